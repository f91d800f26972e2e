/*
 * Defines the Turkmen Latin layout. init assigns labels and key strings containing Ä Ç Ň Ö Ş Ü Ý Ž
 * and lowers each with LanguageUtils.toLowerCase. initIndexPort and initIndexLand set the grid
 * size before calling initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class TurkmenLanguage extends BaseLanguage {

    public TurkmenLanguage() {
        super();
    }

    @Override
    public void init()
    {
        localeType = LocaleType.Turkmen;
        fullLocale = "Türkmen";
        locale = "tk";
        abc = "ABC";
        keyboard = "ÄETUOPWRYIÖAŞFHKSDGJLZÜÝNMŽÇBŇ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);

        // The round and qwerty strings are identical, so a change meant for both must be made
        // twice.
        keyboardRound = "ÄETUOPWRYIÖ~AŞFHK.SDGJL,ZÜÝNM!ŽÇBŇ?";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        keyboardQwerty = "ÄETUOPWRYIÖ~AŞFHK.SDGJL,ZÜÝNM!ŽÇBŇ?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);

        if(Settings.show123InLandscape) {
            // The digit branch prepends "1234567890`", eleven characters, matching countX = 11 in
            // initIndexLand; the remaining letters are the same in both branches.
            keyboardLand = "1234567890`ÄWERTYUIOÖPAŞDFGHJKL:ZŽÜÇÝBNŇM.";
        } else {
            keyboardLand = "ÄWERTYUIOÖPAŞDFGHJKL:ZŽÜÇÝBNŇM.";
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
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
