/*
 * Fills the Albanian letter layouts and their grid sizes. init builds upper-case strings and
 * derives each lower-case twin with LanguageUtils.toLowerCase, and the initIndex methods set
 * column and row counts before calling the base init routines.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class AlbanianLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Albanian;
        fullLocale = "Shqip";
        locale = "sq";
        abc = "ABC";
        keyboard = "QWERTZUIOPÇASDFGHJKLËYXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = keyboard;
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOÇWRZIPADGJL:SFHKËYCBM.,XVN";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        // Each landscape row holds 11 keys: without the number row the string has 33 characters,
        // and the backtick and digit row adds 11 more for 44.
        if (Settings.show123InLandscape) {
            keyboardLand = "`1234567890QWERTZUIOP\u00c7ASDFGHJKL\u00cb;YXCVBNM.,!?" + getEmptyCustomRow();
        } else {
            keyboardLand = "QWERTZUIOP\u00c7ASDFGHJKL\u00cb;YXCVBNM.,!?" + getEmptyCustomRow();
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        // Must match the choice made in init: 5 rows of 11 when the number row is shown, else 4.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    String getEmptyCustomRow() {
        return "";
    }
}
