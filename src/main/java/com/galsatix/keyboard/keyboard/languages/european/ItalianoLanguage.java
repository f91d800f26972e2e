/*
 * Defines the Italian keyboard. init fills the capital and small key strings for the plain, round,
 * QWERTY and landscape layouts. The two index methods set the portrait or landscape grid size and
 * then call the matching base class builder.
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

public class ItalianoLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Italiano;
        fullLocale = "Italiano";
        locale = "it";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÀÈÉÌÍÎÒÓÙÚ";
        // Each small-letter string is derived from its capital twin rather than typed out, so a
        // key added to the capital string carries over.
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÀÈÉÌÍÎÒÓÙÚ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOWRYIPADGJLSFHK.ZCBM,XVN!";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape) {
            // The prefix "(1234567890)" is twelve characters, which fills one full row at the
            // landscape countX of 12.
            keyboardLand = "(1234567890)QWERTYUIOPÀÈASDFGHJKLÉÌÍZXCVBNMÎÒÓÙÚ";
        } else {
            keyboardLand = "QWERTYUIOPÀÈASDFGHJKLÉÌÍZXCVBNMÎÒÓÙÚ";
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
        countX = 12;
        // init and this method both read Settings.show123InLandscape, so the flag must not change
        // between the two calls, or the key string and the row count disagree.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
