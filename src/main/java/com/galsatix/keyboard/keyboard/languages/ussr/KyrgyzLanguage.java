/*
 * Defines the Kyrgyz Cyrillic layout. init fills the locale labels and the uppercase key strings
 * for the plain, round, qwerty and landscape keyboards. It derives the portrait lowercase copies
 * with String.toLowerCase, which uses the default locale. The two initIndex methods set a portrait
 * or landscape grid size before handing off to the inherited initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class KyrgyzLanguage extends BaseLanguage {

    public KyrgyzLanguage() {
        super();
    }

    @Override
    public void init()
    {
        localeType = LocaleType.Kyrgyz;
        fullLocale = "Кыргыз";
        locale = "ky";
        abc = "АБВ";
        keyboard = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁӨҢҮ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁӨҢҮ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖ.ЯСИЬЮЁЧМТБ,?ӨҢҮ!';";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // The landscape lowercase strings are written out by hand rather than derived, so any edit
        // to an uppercase landscape string must be mirrored in its lowercase twin. The same flag
        // also decides countY in initIndexLand.
        if(Settings.show123InLandscape) {
            keyboardLand = "Ё1234567890.ЙЦУКЕНГШЩЗХЪ?ФЫВАПРОЛДЖЭ!ЯЧСМИТЬБЮ,ӨҢҮ?:";
            keyboardSmallLand = "ё1234567890.йцукенгшщзхъ?фывапролджэ!ячсмитьбю,өңү?:";
        } else {
            keyboardLand = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЁ.ЯЧСМИТЬБЮ,ӨҢҮ?!:";
            keyboardSmallLand = "йцукенгшщзхъфывапролджэё.ячсмитьбю,өңү?!:";
        }
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 8;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
