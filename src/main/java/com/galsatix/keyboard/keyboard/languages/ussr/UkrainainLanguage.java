/*
 * Defines the Ukrainian Cyrillic layout. init fills the locale names and one uppercase letter
 * string for each layout variant, each with a lowercase twin. The two index methods set the grid
 * column and row counts before handing over to initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class UkrainainLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Ukrainian;

        fullLocale = "Українська";
        locale = "uk";
        abc = "АБВ";

        keyboard = "ЙЦУКЕНГШЩЗХЇФІВАПРОЛДЖЄҐЯЧСМИТЬБЮ'";
        // String.toLowerCase leaves the apostrophe as it is, so each small string keeps every
        // character at the same position as in its capital string.
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЦКНЩЙУЕШХІАРГЗЇФВПОЛДЄЯСИЬЮЖЧМТБҐ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЩХЦКНШЗЇФВПОДЄІАРЛЖҐЯСИЬЮ'ЧМТБ.,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        if (Settings.show123InLandscape) {
            keyboardLand = "Ґ1234567890'ЙЦУКЕНГШЩЗХЇ.ФІВАПРОЛДЖЄ,ЯЧСМИТЬБЮ!?_-:;";
        } else {
            keyboardLand = "ЙЦУКЕНГШЩЗХЇҐФІВАПРОЛДЖЄ'ЯЧСМИТЬБЮ:.,?!/";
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
        countX = 12;
        // This reads the same flag that chose keyboardLand in init, giving five rows with the
        // digit row and four without. The two match only if the flag does not change between the
        // init and initIndexLand calls.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
