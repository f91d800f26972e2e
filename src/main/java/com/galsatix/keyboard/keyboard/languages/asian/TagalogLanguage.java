/*
 * Sets up a Latin QWERTY keyboard for Tagalog with Ñ: init fills every key string, deriving the
 * lowercase ones from the uppercase ones, and each initIndex method sets the grid size before
 * initPort or initLand places the keys. Landscape reads Settings.show123InLandscape in both init
 * and initIndexLand, so the key string and row count change together.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

/**
 * Latin QWERTY with Ñ, which the Tagalog alphabet adds, on the key CatalanLanguage gives Ç.
 */
public class TagalogLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Tagalog;
        fullLocale = "Tagalog";
        locale = "tl";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLÑZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLÑZXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÑZCBM.XVN";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890QWERTYUIOPASDFGHJKLÑZXCVBNM";
        } else {
            keyboardLand = "QWERTYUIOPASDFGHJKLÑZXCVBNM";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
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
        // The digit row that init puts before the letters needs a fifth row.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
