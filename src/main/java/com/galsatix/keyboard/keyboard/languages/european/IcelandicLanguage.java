/*
 * Defines the Icelandic keyboard, QWERTY plus Ð, Æ, Ö and Þ, on six portrait columns and eleven
 * landscape columns. init fills each layout and derives its lowercase form before the index
 * methods set the counts and call the inherited builders.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class IcelandicLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Icelandic;
        fullLocale = "Íslenska";
        locale = "is";
        abc = "ABC";
        keyboard = "QWERTYUIOPÐASDFGHJKLÆÖZXCVBNMÞ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPÐASDFGHJKLÆÖZXCVBNMÞ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        // Rows split into alternate keys: QWERTYUIOPÐ gives QETUOÐ then WRYIP, and ASDFGHJKLÆÖ
        // gives ADGJLÖ then SFHKÆ.
        keyboardQwerty = "QETUOÐWRYIPADGJLÖSFHKÆZCBM.,XVNÞ";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape)
            keyboardLand = "~1234567890QWERTYUIOPÐASDFGHJKLÆÖZXCVBNMÞ";
        else keyboardLand = "QWERTYUIOPÐASDFGHJKLÆÖZXCVBNMÞ";
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        // Cleared here, where the half-rows hold six and five keys in turn.
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
