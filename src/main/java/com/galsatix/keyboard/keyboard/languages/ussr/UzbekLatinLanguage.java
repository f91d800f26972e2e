/*
 * Supplies the Latin-script Uzbek layout. It differs from UzbekLanguage in using the locale "uz"
 * instead of the Cyrillic-suffixed code, and in lowercasing every variant through
 * LanguageUtils.toLowerCase rather than String.toLowerCase.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class UzbekLatinLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.UzbekLatin;

        fullLocale = "O'zbek";
        locale = "uz";
        abc = "ABC";

        // ʻ and ʼ are distinct characters, and each gets its own key. The qwerty variant also
        // carries a plain ASCII apostrophe as a separate key.
        keyboard = "QWERTYUIOPʻASDFGHJKLʼZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);

        // The round variant repeats exactly the same sequence as keyboard.
        keyboardRound = "QWERTYUIOPʻASDFGHJKLʼZXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        keyboardQwerty = "QETUOʻWRYIPADGJL'SFHKʼZCBM.,XVN";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);

        if (Settings.show123InLandscape) {
            keyboardLand = "~1234567890QWERTYUIOPʻASDFGHJKLʼ`ZXCVBNM.,?";
        } else {
            keyboardLand = "QWERTYUIOPʻASDFGHJKLʼ`ZXCVBNM.,?";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // This uses eleven landscape columns, one fewer than UzbekLanguage and UkrainainLanguage.
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
