/*
 * Supplies the Cyrillic Uzbek layout in the same shape as UkrainainLanguage. init assigns the
 * locale data and the letter strings for each variant, including lowercased copies, and the index
 * methods set grid sizes before calling initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class UzbekLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Uzbek;

        fullLocale = "Ўзбек";
        // the suffix is the Cyrillic letter "с"
        locale = "uz_\u0441";
        abc = "АБВ";

        keyboard = "ЙЦУКЕНГШЎЗХЪФҚВАПРОЛДЖЭЩЯЧСМИТЬБЮЁҒҲЫ";
        keyboardSmall = keyboard.toLowerCase();

        // The round variant reuses exactly the same letter sequence as keyboard.
        keyboardRound = "ЙЦУКЕНГШЎЗХЪФҚВАПРОЛДЖЭЩЯЧСМИТЬБЮЁҒҲЫ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЎХҲЦКНШЗЪФВПОДЭ.ҚАРЛЖҒЯСИЬЮЁЩЧМТБЫ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if (Settings.show123InLandscape) {
            keyboardLand = "(1234567890)ЙЦУКЕНГШЎЗХЪФҚВАПРОЛДЖЭЩЯЧСМИТЬБЮЁҒҲЫ";
        } else {
            keyboardLand = "ЙЦУКЕНГШЎЗХЪФҚВАПРОЛДЖЭЩЯЧСМИТЬБЮЁҒҲЫ.,?";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 7;
        // Unlike UkrainainLanguage, this class clears isTheSameX. It is assigned along with both
        // counts before initPort runs.
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        // There are five landscape rows with the digit row and four without, following the same
        // flag that picked keyboardLand in init.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
