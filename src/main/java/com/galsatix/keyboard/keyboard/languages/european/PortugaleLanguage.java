/*
 * Defines the Portuguese keyboard. init sets the locale data and the capital and small key strings
 * for each layout. The index methods set the portrait or landscape grid size before calling the
 * base class builders.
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

public class PortugaleLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Francais;
        fullLocale = "Português";
        locale = "pt";
        abc = "ABC";
        // Ç, º and ª follow the 26 Latin letters in the plain and round strings.
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÇºª";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÇºª";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÇZCBM.XVN,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape) {
            // The ten digits fill one row at the landscape countX of 10. Without them, the string
            // ends with ".,?!" instead.
            keyboardLand = "1234567890QWERTYUIOPÇASDFGHJKLºZXCVBNMª";
        } else {
            keyboardLand = "QWERTYUIOPÇASDFGHJKLºZXCVBNMª.,?!";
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
        // The row count follows the same flag init used, so the flag must not change between the
        // two calls.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
