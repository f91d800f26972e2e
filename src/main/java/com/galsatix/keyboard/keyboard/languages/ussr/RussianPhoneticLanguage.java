/*
 * Provides a variant of the Russian keyboard. init first runs RussianLanguage.init, keeping its
 * locale type, names and labels, then overwrites only the key strings with a different
 * arrangement. The landscape and number getter overrides, including the ₽ insertion and the
 * appended punctuation, are inherited unchanged.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.Settings;

public class RussianPhoneticLanguage extends RussianLanguage {
    public RussianPhoneticLanguage() {
        super();
    }

    @Override
    public void init()
    {
        super.init();

        keyboard = "ЯЕТУОШВРЫИПАДГЙЛЩСФЧКЬЗЦБМЭХЖНЮ?!";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЯЕТУОШВРЫИПАДГЙЛЩСФЧКЗЦБМЭЪХЖНЮ?!";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЯЕТУОШВРЫИПЩАДГЙЛЪСФЧКЬ.ЗЦБМЭЁХЖНЮ,?!:;-";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if(Settings.show123InLandscape) {
            keyboardLand = "1234567890`ЯВЕРТЫУИОПШАСДФГЧЙКЛЬЭЗХЦЖБНМЮЩ.,!?";
        } else {
            keyboardLand = "ЯВЕРТЫУИОПШАСДФГЧЙКЛЬЭЗХЦЖБНМЮЩ.,!?";
        }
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
        // Eleven columns, against twelve in RussianLanguage. The digit branch in init prepends
        // "1234567890`", which is exactly eleven characters, so the extra row from countY 5
        // matches it.
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
