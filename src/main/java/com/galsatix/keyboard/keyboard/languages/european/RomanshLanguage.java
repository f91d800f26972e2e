/*
 * Defines the Romansh keyboard. init sets the locale data and the key strings, writing several of
 * them in small letters and deriving the capital ones. The index methods set the portrait or
 * landscape grid size before calling the base class builders.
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

public class RomanshLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Romansh;
        fullLocale = "Rumantsch";
        locale = "rm";
        abc = "ABC";
        // The capital strings are derived with LanguageUtils.toUpperCase from small-letter
        // literals.
        keyboard = LanguageUtils.toUpperCase("qwertzuiopasdfghjklyxcvbnm");
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = LanguageUtils.toUpperCase("qwertzuiopasdfghjklyxcvbnm");
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = LanguageUtils.toUpperCase("qetuowrzipadgjlsfhk.ycbm,xvn");
        // The small QWERTY string is the literal itself, while its capital counterpart above is
        // built from the same literal, so the two must be edited together.
        keyboardSmallQwerty = "qetuowrzipadgjlsfhk.ycbm,xvn";
        if(Settings.show123InLandscape) {
            // Here the small landscape string is chosen first. The ten digits fill one row at
            // countX 10.
            keyboardSmallLand = "1234567890qwertzuiopasdfghjkl:yxcvbnm.,";
        } else {
            keyboardSmallLand = "qwertzuiopasdfghjkl:yxcvbnm.,";
        }
        // Computed after the branch, so it follows whichever small string was chosen.
        keyboardLand = LanguageUtils.toUpperCase(keyboardSmallLand);
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
