/*
 * Supplies the Chechen layouts to BaseLanguage. init() sets the locale data and the key sequences
 * for each layout, and the two index methods choose the grid size before the base class builds it.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class ChechenLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Chechen;
        fullLocale = "Нохчийн мотт";
        locale = "ce";
        abc = "АБВ";

        keyboard = "ЯШЕРТЫУИОПЮЩЭАСДФГЧЙКЛЬЖЗХЦВБНМІЪЁ";
        // Only the first part is lower-cased, and Іъё is appended by hand, so І stays capital in
        // the small layout while Ъ and Ё become ъ and ё.
        keyboardSmall = "ЯШЕРТЫУИОПЮЩЭАСДФГЧЙКЛЬЖЗХЦВБНМ".toLowerCase() + "Іъё";

        keyboardRound = "ЯШЕРТЫУИОПЮЩЭАСДФГЧЙКЛЬЖЗХЦВБНМІЪЁ";
        keyboardSmallRound = "ЯШЕРТЫУИОПЮЩЭАСДФГЧЙКЛЬЖЗХЦВБНМ".toLowerCase() + "Іъё";

        keyboardQwerty = "ЯЕТУОЮШРЫИПЩАДГЙЛЖСФЧКЬЭЗЦБМХЁВНІЪ";
        keyboardSmallQwerty = "ЯЕТУОЮШРЫИПЩАДГЙЛЖСФЧКЬЭЗЦБМХЁВН".toLowerCase() + "Іъ";

        if (Settings.show123InLandscape) {
            keyboardLand = "Ё1234567890ЪЯШЕРТЫУИОПЮЩАСДФГЧЙКЛЬЖЭ.ЗХЦВБНМІ,!?";
            keyboardSmallLand = "ё1234567890ъяшертыуиопющасдфгчйкльжэ.зхцвбнмІ,!?";
        } else {
            keyboardLand = "ЯШЕРТЫУИОПЮЩАСДФГЧЙКЛЬЖЭЪЗХЦВБНМІЁ.,!?";
            keyboardSmallLand = "яшертыуиопющасдфгчйкльжэъзхцвбнмІё.,!?";
        }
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
        // Twelve columns fit the digit row Ё1234567890Ъ, and the flag also adds a fifth row for
        // it.
        countY = (Settings.show123InLandscape) ? 5 : 4;
        initLand();
    }
}
