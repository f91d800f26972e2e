/*
 * Defines the Serbian Latin keyboard. init sets the locale data and the capital and small key
 * strings for each layout. The index methods set the portrait or landscape grid size before
 * calling the base class builders.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

/**
 * Language keyboard
 *
 */

public class SerbianLatinLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.SerbianLatin;
        fullLocale = "Srpski (Latin)";
        // "sr-l" keeps this layout apart from the Cyrillic layout, which uses "sr".
        locale = "sr-l";
        abc = "ABC";
        keyboard = "QWERTZUIOPŠASDFGHJKLČĆYXCVBNMĐŽ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTZUIOPŠASDFGHJKLČĆYXCVBNMĐŽ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOŠWRZIPČADGJLĆSFHKŽĐYCBM.!XVN,?'";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape) {
            // "1234567890`" is eleven characters, which fills one row at the landscape countX of
            // 11.
            keyboardLand = "1234567890`QWERTZUIOPŠ:ASDFGHJKLČĆYXCVBNMĐŽ";
        } else {
            // Without digits, the string ends with "." and leaves out the ":" that follows Š in
            // the other branch.
            keyboardLand = "QWERTZUIOPŠASDFGHJKLČĆYXCVBNMĐŽ.";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        // init reads the same flag, so it must not change between the two calls.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
