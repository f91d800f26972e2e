/*
 * Czech layout that inherits SlovakLanguage's letter strings and its initIndexPort and
 * initIndexLand. It overwrites only the four locale identity fields, after super.init().
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;

public class ChezhLanguage extends SlovakLanguage {

    @Override
    public void init() {
        super.init();

        localeType = LocaleType.Chezh;
        fullLocale = "Čeština";
        locale = "cs";
        abc = "ABC";
    }
}
