/*
 * Defines the Hungarian keyboard. init sets the locale data and the capital and small key strings
 * for each layout. The index methods set the portrait or landscape grid size, which depends on the
 * digit-row setting, before calling the base class builders.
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

public class MagyarLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Magyar;
        fullLocale = "Magyar";
        locale = "hu";
        abc = "ABC";
        keyboard = "QWERTZUIOPÁÉASDFGHJKLÓÖŐYXCVBNMÚÜŰ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTZUIOPÁÉASDFGHJKLÓÖŐYXCVBNMÚÜŰ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        // The QWERTY string holds the same letters in a different order, plus punctuation, so it
        // is not a copy of keyboard.
        keyboardQwerty = "QETUOÁWRZIPÉADGJLÓSFHKÖŐYCVBNMXÚÜŰ.,!?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape) {
            // The twelve-character "(1234567890)" fills one row at countX 12, matching the extra
            // row initIndexLand adds.
            keyboardLand = "(1234567890)QWERTZUIOPÁÉ.ASDFGHJKLÓÖ,YXCVBNMŐÚÜŰ?!";
        } else {
            keyboardLand = "QWERTZUIOPÁÉ.ASDFGHJKLÓÖ,YXCVBNMŐÚÜŰ?!";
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
        countX = 12;
        // Settings.show123InLandscape is read both here and in init, so it has to hold the same
        // value for both calls.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
