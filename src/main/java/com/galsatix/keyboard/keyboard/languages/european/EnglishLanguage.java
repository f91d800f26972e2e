/*
 * English QWERTY layout. init sets the locale fields and an uppercase string for each keyboard
 * shape, with lowercase variants from LanguageUtils.toLowerCase. initIndexPort and initIndexLand
 * set a five-by-seven portrait grid or a ten-wide landscape grid before calling initPort or
 * initLand.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class EnglishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.English;
        fullLocale = "English";
        locale = "en";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "WRYIQETUOSFHKLPADGJBNMZXCV";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        // Each QWERTY row is listed odd positions first, then even. QWERTYUIOP gives QETUO then
        // WRYIP, and ASDFGHJKL gives ADGJL then SFHK.
        keyboardQwerty = "QETUOWRYIPADGJLSFHK.ZCBM,XVN!";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890QWERTYUIOP.ASDFGHJKL,ZXCVBNM?!";
        } else {
            keyboardLand = "QWERTYUIOPASDFGHJKL`.ZXCVBNM,?!@";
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
        countY = Settings.show123InLandscape ? 5:4;
        initLand();
    }
}
