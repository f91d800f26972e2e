/*
 * Dutch AZERTY layout under the locale code "nl_be". init sets the locale fields and an uppercase
 * string for each keyboard shape, lowering each through LanguageUtils.toLowerCase. initIndexPort
 * and initIndexLand set a five-by-seven portrait grid or a ten-wide landscape grid before calling
 * initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class DutchAzertyLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Dutch_Azerty;
        fullLocale = "Nederlands (AZERTY)";
        locale = "nl_be";
        abc = "ABC";
        keyboard = "AZERTYUIOPQSDFGHJKLMWXCVBN";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "AZERTYUIOPQSDFGHJKLMWXCVBN";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "AETUOZRYIPQDGJLSFHKMWCB.,XVN!?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if (Settings.show123InLandscape) {
            // Both landscape variants end with the same ".,?" punctuation, so the digit row is the
            // only difference. countY in initIndexLand follows the same flag.
            keyboardLand = "1234567890AZERTYUIOPQSDFGHJKLMWXCVBN.,?";
        } else {
            keyboardLand = "AZERTYUIOPQSDFGHJKLMWXCVBN.,?";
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
