/*
 * Supplies the Kazakh layouts to BaseLanguage. init() sets the locale data and the key sequences,
 * with the landscape small variants written out in full rather than lower-cased. The index methods
 * set a wider grid than the other layouts here before the base class builds it.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class KazakhLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Kazakh;
        fullLocale = "Қазақ";
        locale = "kk";
        abc = "АБВ";

        keyboard = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖЯСИЬЮЧМТБЁӘІҢҒҮҰҚӨҺ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖЯСИЬЮЧМТБЁӘІҢҒҮҰҚӨҺ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЩХҚЦКНШЗЪФВПОДЭӨЫАРЛЖ`ЯСИЬЮҺ.ЧМТБЁ,ӘІҢҒҮҰ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if (Settings.show123InLandscape) {
            // Ё, ten digits, Һ and Ғ make the thirteen-key first row that countX = 13 expects.
            keyboardLand = "Ё1234567890ҺҒЙЦУКЕНГШЩЗХЪҮФЫВАПРОЛДЖЭІҰЯЧСМИТЬБЮӘҢҚӨ";
            keyboardSmallLand = "ё1234567890һғйцукенгшщзхъүфывапролджэіұячсмитьбюәңқө";
        } else {
            keyboardLand = "ЙЦУКЕНГШЩЗХЪҮФЫВАПРОЛДЖЭІҰЯЧСМИТЬБЮӘҢҚӨЁ\u04baҒ";
            keyboardSmallLand = "йцукенгшщзхъүфывапролджэіұячсмитьбюәңқөёһғ";
        }
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 8;
        // This is the only layout here that sets isTheSameX to false, and it does so before
        // initPort() runs.
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 13;
        countY = (Settings.show123InLandscape) ? 5 : 4;
        initLand();
    }
}
