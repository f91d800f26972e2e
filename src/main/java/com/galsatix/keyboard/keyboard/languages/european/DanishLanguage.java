/*
 * Danish key layout with Å, Æ and Ø. init sets the locale fields and an uppercase string for each
 * keyboard shape, lowering each through LanguageUtils.toLowerCase to get å, æ and ø. initIndexPort
 * and initIndexLand size the grid, six by seven in portrait and ten wide in landscape, and then
 * call initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class DanishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Danish;
        fullLocale = "Dansk";
        locale = "da";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÅÆØ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÅÆØ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOÅWRYIPADGJLØSFHKÆZCBM.,XVN!";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        // Only the variant without the digit row ends in ".,?!", so the landscape punctuation keys
        // appear only when digits are hidden.
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890QWERTYUIOPÅASDFGHJKLÆZXCVBNMØ";
        } else {
            keyboardLand = "QWERTYUIOPÅASDFGHJKLÆZXCVBNMØ.,?!";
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
        countX = 10;
        countY = Settings.show123InLandscape ? 5:4;
        initLand();
    }
}
