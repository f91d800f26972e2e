/*
 * Supplies the Estonian Latin layouts to BaseLanguage. init() sets the locale data and the capital
 * key sequences, deriving the small variants through LanguageUtils.toLowerCase, and the index
 * methods set the grid before initPort or initLand runs.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class EstonianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Estonian;
        fullLocale = "Eesti";
        locale = "et";
        abc = "ABC";

        keyboard = "QWERTYUIOPÜÕASDFGHJKLÖÄZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);

        keyboardRound = "QWERTYUIOPÜÕASDFGHJKLÖÄZXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        keyboardQwerty = "QETUOÜWRYIPÕADGJLÄSFHKÖ'ZCBM.,XVN!?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);

        // With the flag set, the first row is the ten digits between parentheses, which makes
        // twelve keys for countX = 12, and countY gains a fifth row.
        if (Settings.show123InLandscape) {
            keyboardLand = "(1234567890)QWERTYUIOPÜÕASDFGHJKLÖÄ;!ZXCVBNM.,?";
        } else {
            keyboardLand = "QWERTYUIOPÜÕASDFGHJKLÖÄ;ZXCVBNM.,?!";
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
        countX = 12;
        countY = (Settings.show123InLandscape) ? 5 : 4;
        initLand();
    }
}
