/*
 * Supplies the Belorussian Cyrillic layouts to BaseLanguage. init() sets the locale data and the
 * capital key sequences for the standard, round, qwerty and landscape layouts, and derives each
 * small variant through LanguageUtils.toLowerCase. initIndexPort and initIndexLand set the grid
 * size, then hand off to the base class to build the layout.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class BelorussianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Belorussian;
        fullLocale = "Беларуская";
        locale = "be";
        abc = "АБВ";

        keyboard = "ЙЦУКЕНГШЎЗХФЫВАПРОЛДЖЭЯЧСМІТЬБЮЁ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);

        keyboardRound = "ЙЦУКЕНГШЎЗХФЫВАПРОЛДЖЭЯЧСМІТЬБЮЁ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        keyboardQwerty = "ЙУЕГЎХЦКНШЗЁФВПОДЭЫАРЛЖ.ЯСІЬЮ,ЧМТБ!?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);

        // With the flag set, the first row is Ё plus ten digits, which makes eleven keys to match
        // countX = 11 below, and countY gains a fifth row.
        if (Settings.show123InLandscape) {
            keyboardLand = "Ё1234567890ЙЦУКЕНГШЎЗХФЫВАПРОЛДЖЭЯЧСМІТЬБЮ'";
        } else {
            keyboardLand = "ЙЦУКЕНГШЎЗХФЫВАПРОЛДЖЭЯЧСМІТЬБЮЁ'.,?";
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
        countY = (Settings.show123InLandscape) ? 5 : 4;
        initLand();
    }
}
