/*
 * Sets up a Catalan Latin keyboard whose letter rows end with Ç. Each lowercase layout is derived
 * from its uppercase string through LanguageUtils.toLowerCase(). When show123InLandscape is on,
 * the landscape layout gains a leading digit row, and initIndexLand() raises countY from 4 to 5 to
 * match.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class CatalanLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Catalan;
        fullLocale = "Català";
        locale = "ca";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLÇZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLÇZXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        // The qwerty string is in a different key order from the standard layout and includes a
        // '.' key.
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÇZCBM.XVN";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890QWERTYUIOPASDFGHJKLÇZXCVBNM";
        } else {
            keyboardLand = "QWERTYUIOPASDFGHJKLÇZXCVBNM";
        }
        // Derived after the branch, so the lowercase landscape layout always matches whichever
        // uppercase string was chosen, digits included.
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
        countY = Settings.show123InLandscape?5:4;
        initLand();
    }
}
