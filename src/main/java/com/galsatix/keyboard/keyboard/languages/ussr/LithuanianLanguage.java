/*
 * Defines the Lithuanian Latin layout. In the portrait strings, init appends the accented letters
 * Ą Č Ę Ė Į Š Ų Ū Ž after the base Latin rows. The index methods choose a 7-by-7 portrait grid or
 * a 12-column landscape grid before calling initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class LithuanianLanguage extends BaseLanguage {

    public LithuanianLanguage() {
        super();
    }

    @Override
    public void init()
    {
        localeType = LocaleType.Lithuanian;
        fullLocale = "Lietùvių";
        locale = "lt";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMĄČĘĖĮŠŲŪŽ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);

        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMĄČĘĖĮŠŲŪŽ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        keyboardQwerty = "QETUOĄČWRYIPĘADGJLĖĮSFHKŠŲZCBMŪŽ.XVN,!?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);

        // The digit variant is the other string with "(1234567890)" in front. That prefix is 12
        // characters, the same as countX, and initIndexLand adds one row under the same flag. The
        // lowercase copies are hand-written literals, so both literals in a branch must change
        // together.
        if(Settings.show123InLandscape) {
            keyboardLand = "(1234567890)QWERTYUIOPĄČ!ASDFGHJKLĘĖ?ZXCVBNMĮŠŲŪŽ:";
            keyboardSmallLand = "(1234567890)qwertyuiopąč!asdfghjklęė?zxcvbnmįšųūž:";
        } else {
            keyboardLand = "QWERTYUIOPĄČ!ASDFGHJKLĘĖ?ZXCVBNMĮŠŲŪŽ:";
            keyboardSmallLand = "qwertyuiopąč!asdfghjklęė?zxcvbnmįšųūž:";
        }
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
