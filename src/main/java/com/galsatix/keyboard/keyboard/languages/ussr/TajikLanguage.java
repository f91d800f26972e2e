/*
 * Defines the Tajik Cyrillic layout, with the letters Ғ Ӣ Қ Ӯ Ҳ Ҷ placed in the rows. init assigns
 * the labels and key strings and derives every lowercase copy with String.toLowerCase, which uses
 * the default locale. initIndexPort and initIndexLand set the grid size before calling initPort or
 * initLand.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class TajikLanguage extends BaseLanguage {

    public TajikLanguage() {
        super();
    }

    @Override
    public void init()
    {
        localeType = LocaleType.Tajik;
        fullLocale = "Тоҷикӣ";
        locale = "tg";
        abc = "АБВ";

        keyboard = "ЙҚУКЕНГШҲЗХЪФҶВАПРОЛДЖЭҒЁЯЧСМИТӢБЮӮ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙҚУКЕНГШҲЗХЪФҶВАПРОЛДЖЭҒЁЯЧСМИТӢБЮӮ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГҲХҒҚКНШЗЪФВПОДЭӮҶАРЛЖ.ЁЧМТБ,!ЯСИӢЮ?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // With digits on, the ten digits lead and Ғ Ӯ follow them; in the other branch those two
        // letters sit mid-string.
        if(Settings.show123InLandscape) {
            keyboardLand = "1234567890ҒӮЙҚУКЕНГШҲЗХЪ.ФҶВАПРОЛДЖЭ,ЁЯЧСМИТӢБЮ?!";
        } else {
            keyboardLand = "ЙҚУКЕНГШҲЗХЪҒФҶВАПРОЛДЖЭӮЁЯЧСМИТӢБЮ?!";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 7;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

}
