/*
 * Basque key layout. init sets the locale fields inherited from BaseLanguage and an uppercase
 * letter string for each keyboard shape. Every lowercase variant is derived with
 * LanguageUtils.toLowerCase, which maps Ñ to ñ. initIndexPort and initIndexLand then set the grid
 * size, countX by countY, before handing off to the base class's initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class BasqueLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Basque;
        fullLocale = "Euskara";
        locale = "eu";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLÑZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLÑZXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÑZCBM.XVN";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        // The digit row is prepended only when Settings.show123InLandscape is set. initIndexLand
        // reads the same flag and then uses 5 rows instead of 4.
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890QWERTYUIOP!ASDFGHJKL?ZXCVBNMÑ";
        } else {
            keyboardLand = "QWERTYUIOP!ASDFGHJKL?ZXCVBNMÑ";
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
