/*
 * German QWERTZ layout. init sets the locale fields and an uppercase string for each keyboard
 * shape, with lowercase variants from LanguageUtils.toLowerCase, which leaves ß unchanged.
 * initIndexPort and initIndexLand set the grid size and clear isTheSameX before calling initPort
 * or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class DeutschLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Deutsch;
        fullLocale = "Deutsch";
        locale = "de";
        abc = "ABC";
        keyboard = "QWERTZUIOPASDFGHJKLYXCVBNMÄÖßÜ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTZUIOPASDFGHJKLYXCVBNMÄÖßÜ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOÜWRZIPADGJLÄSFHKÖYCBMß.XVN,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        // With digits the string begins "1234567890ß", eleven keys, the same as countX = 11.
        // Without them it begins "QWERTZUIOPÄ", which is also eleven.
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890ßQWERTZUIOPASDFGHJKLÜ.YXCVBNMÖÄ,?!";
        } else {
            keyboardLand = "QWERTZUIOPÄASDFGHJKLß.YXCVBNMÖÜ,?!";
        }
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
        countX = 11;
        countY = Settings.show123InLandscape ? 5:4;
        isTheSameX= false;
        initLand();
    }
}
