/*
 * Defines the Serbian Cyrillic keyboard. init sets the locale data and the capital and small key
 * strings for each layout. The index methods set the portrait or landscape grid size before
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

public class SerbianLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Serbian;
        fullLocale = "Српски (ћирилица)";
        locale = "sr";
        // abc holds the Cyrillic letters АБВ rather than the Latin ABC used by the other layouts.
        abc = "АБВ";
        keyboard = "ЉЊЕРТЗУИОПШЂАСДФГХЈКЛЧЋЖЅЏЦВБНМ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ЉЊЕРТЗУИОПШЂАСДФГХЈКЛЧЋЖЅЏЦВБНМ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ЉЕТУОШЊРЗИПЂАДГЈЛЋСФХКЧЖЅЦБМ.,ЏВН!?'";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        if(Settings.show123InLandscape) {
            // "1234567890()" is twelve characters, which fills one row at the landscape countX of
            // 12.
            keyboardLand = "1234567890()ЉЊЕРТЗУИОПШЂАСДФГХЈКЛЧЋЖЅЏЦВБНМ.,?!";
        } else {
            keyboardLand = "ЉЊЕРТЗУИОПШЂАСДФГХЈКЛЧЋЖЅЏЦВБНМ.,?!";
        }
        // String.toLowerCase here uses the device's default locale.
        keyboardSmallLand = keyboardLand.toLowerCase();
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
        // The flag must match the value init saw, or the key string and the row count disagree.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
