/*
 * Defines the Macedonian Cyrillic keyboard. init sets the locale data and the capital and small
 * key strings for each layout. The index methods set the portrait or landscape grid size before
 * calling the base class builders.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

/**
 * Language keyboard
 *
 */

public class MacedonianLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Macedonian;
        fullLocale = "Македонски";
        locale = "mk";
        abc = "ABC";
        keyboard = "ЉЊЕРТЅУИОПШАСДФГХЈКЛЧЌЗЏЦВБНМЃЖ";
        // String.toLowerCase uses the device's default locale rather than a fixed one.
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ЉЊЕРТЅУИОПШАСДФГХЈКЛЧЌЗЏЦВБНМЃЖ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ЉЕТУОШЊРЅИПАДГЈЛЌСФХКЧЗЦБМЖ.ЏВНЃ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        if(Settings.show123InLandscape) {
            // The prefix "1234567890`" is eleven characters, which fills one row at the landscape
            // countX of 11.
            keyboardLand = "1234567890`ЉЊЕРТЅУИОПШАСДФГХЈКЛЧЌЗЏЦВБНМЃЖ.,!?";
        } else {
            keyboardLand = "ЉЊЕРТЅУИОПШАСДФГХЈКЛЧЌЗЏЦВБНМЃЖ.,!?";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        // isTheSameX is cleared for this layout before initPort runs.
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
