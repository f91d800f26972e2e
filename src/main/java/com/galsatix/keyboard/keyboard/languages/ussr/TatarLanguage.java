/*
 * Defines the Tatar Cyrillic layout. init assigns labels and key strings that mix in Ә Ө Ү Җ Ң Һ.
 * The index methods set a 7-by-7 portrait grid with isTheSameX true, or a 13-column landscape
 * grid, before calling initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class TatarLanguage extends BaseLanguage {

    public TatarLanguage() {
        super();
    }

    @Override
    public void init()
    {
        localeType = LocaleType.Tatar;
        fullLocale = "Татар";
        locale = "tt";
        abc = "АБВ";

        keyboard = "ЙӨУКЕНГШЩӘЗХЪҮФЫВАПРОЛДҢҺЭЬЯЧСМИТҖБЁ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙӨУКЕНГШЩӘЗХЪҮФЫВАПРОЛДҢҺЭЬЯЧСМИТҖБЁ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕҢГЩХЦКҺНШЗЪФВПӨОДЭЫАӘРЛЖЁЯСҮИЬЮ.ЧМҖТБ,?!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // The digit branch only prepends "Ё1234567890Ъ!" to the plain string. That prefix is
        // thirteen characters, matching countX = 13, and countY grows by one row under the same
        // flag.
        if(Settings.show123InLandscape) {
            keyboardLand = "Ё1234567890Ъ!ЙЦУКЕҺҢНГШЩЗХФЫВАПӘӨРОЛДЖЭЯЧСМҮҖИТЬБЮ.,";
            keyboardSmallLand = keyboardLand.toLowerCase();
        } else {
            keyboardLand = "ЙЦУКЕҺҢНГШЩЗХФЫВАПӘӨРОЛДЖЭЯЧСМҮҖИТЬБЮ.,";
            keyboardSmallLand = keyboardLand.toLowerCase();
        }
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 7;
        isTheSameX = true;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 13;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
