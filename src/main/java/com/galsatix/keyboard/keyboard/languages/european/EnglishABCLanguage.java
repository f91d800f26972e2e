/*
 * English layout with the letters in alphabetical order. super.init() first supplies
 * EnglishLanguage's locale fields, and only the letter strings are then replaced, so the grid
 * sizes stay those of EnglishLanguage. Punctuation such as ".", "," and "!" sits between the
 * letters and passes through toLowerCase unchanged.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class EnglishABCLanguage extends EnglishLanguage {

    @Override
    public void init() {
        super.init();

        keyboard = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "ABCDEFGHIJKLMNOPQRS.TUVW,XYZ!";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890ABCDEFGHIJKLMNOPQRST?UVWXYZ.,";
        } else {
            keyboardLand = "ABCDEFGHIJKLMNOPQRST.UVWXYZ,?!@";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }
}
