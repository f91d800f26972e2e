/*
 * Defines the Finnish keyboard, QWERTY plus Å, Ö and Ä, on wider grids than the ten-column
 * languages: six columns in portrait and eleven in landscape. Every lowercase set is derived from
 * its uppercase string.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class FinnishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Finnish;
        fullLocale = "Suomi";
        locale = "fi";
        abc = "ABC";

        keyboard = "QWERTYUIOPÅASDFGHJKLÖÄZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPÅASDFGHJKLÖÄZXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        // Eleven-key rows split into alternate keys: QWERTYUIOPÅ gives QETUOÅ (six) then WRYIP
        // (five).
        keyboardQwerty = "QETUOÅWRYIPADGJLÄSFHKÖZCBM.,XVN!?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape)
            keyboardLand = "§1234567890QWERTYUIOPÅASDFGHJKLÖÄZXCVBNM";
        else keyboardLand = "QWERTYUIOPÅASDFGHJKLÖÄZXCVBNM";
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        // Cleared here, where the half-rows hold six and five keys in turn.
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
