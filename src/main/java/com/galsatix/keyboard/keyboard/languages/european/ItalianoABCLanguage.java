/*
 * Italian alphabetical keyboard that keeps all EnglishABCLanguage layouts and changes only the
 * locale identity after super.init.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;

public class ItalianoABCLanguage extends EnglishABCLanguage {

    @Override
    public void init() {
        super.init();
        localeType = LocaleType.Italiano;
        fullLocale = "Italiano";
        locale = "it";
    }
}
