/*
 * Defines the Polish keyboard. init sets the locale data and the capital and small key strings for
 * each layout. The index methods set the portrait or landscape grid size before calling the base
 * class builders.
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

public class PolishLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.English;
        fullLocale = "Polski";
        locale = "pl";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMĄĆĘŁŃÓŚŹŻ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        // The round layout uses its own letter order, starting with WRYI, so its key positions
        // differ from those in keyboard.
        keyboardRound = "WRYIQETUOSFHKLPADGJBNMZXCVĄĆĘŁŃÓŚŹŻ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOWRYIPADGJLSFHK.ZCBM,XVN!";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape) {
            // The ten digits fill one row at the landscape countX of 10. The two branches also put
            // different punctuation at the row ends.
            keyboardLand = "1234567890QWERTYUIOP!ASDFGHJKL?ZXCVBNM.";
        } else {
            keyboardLand = "QWERTYUIOP:ASDFGHJKL;ZXCVBNM.";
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
        // Both this method and init read Settings.show123InLandscape, so changing it between the
        // calls leaves the string and row count out of step.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
