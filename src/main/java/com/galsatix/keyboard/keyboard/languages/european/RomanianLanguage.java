/*
 * Defines the Romanian keyboard. init sets the locale data and the capital and small key strings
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

public class RomanianLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Romanian;
        fullLocale = "Română";
        locale = "ro";
        abc = "ABC";
        keyboard = "QWERTZUIOPĂÎASDFGHJKLŞŢÂYXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTZUIOPĂÎASDFGHJKLŞŢÂYXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        // The QWERTY layout reorders the letters and appends punctuation, so its key positions
        // differ from those in keyboard.
        keyboardQwerty = "QETUOĂWRZIPÎADGJLŢSFHKŞÂYCBM.,XVN!?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape) {
            // The twelve characters of "(1234567890)" fill one row at the landscape countX of 12.
            keyboardLand = "(1234567890)QWERTZUIOPĂÎASDFGHJKLŞŢÂ;YXCVBNM.,!?";
        } else {
            keyboardLand = "QWERTZUIOPĂÎASDFGHJKLŞŢÂ;YXCVBNM.,!?";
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
        // init and this method must see the same Settings.show123InLandscape value for the string
        // and the row count to agree.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
