/*
 * Builds the Latvian layout on top of the English one. init runs EnglishLanguage.init first, then
 * replaces the locale labels and every key string, adding Ķ to the Latin rows. initIndexPort and
 * initIndexLand pick the grid size for each orientation before calling initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;
import com.galsatix.keyboard.keyboard.languages.european.EnglishLanguage;

public class LatvianLanguage extends EnglishLanguage {

    public LatvianLanguage() {
        super();
    }

    @Override
    public void init()
    {
        // Runs first, so any field not assigned below keeps the value EnglishLanguage.init gave
        // it.
        super.init();

        localeType = LocaleType.Latvian;
        fullLocale = "Latviešu";
        locale = "lv";
        abc = "ABC";

        keyboard = "QWERTYUIOPASDFGHJKĶLZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);

        keyboardRound = "WRYIQETUOSFHKLPADGJBNMZXCV";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        keyboardQwerty =  "QETUO:WRYIPADGJL;SFHKĶZCBM.,XVN!";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);

        if(Settings.show123InLandscape) {
            keyboardLand = "1234567890QWERTYUIOPASDFGHJKĶL.ZXCVBNM,?!";
        } else {
            keyboardLand = "QWERTYUIOPASDFGHJKĶL.ZXCVBNM,?!@";
        }
        // Derived once after the branch, so both landscape variants get a matching lowercase
        // string.
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
