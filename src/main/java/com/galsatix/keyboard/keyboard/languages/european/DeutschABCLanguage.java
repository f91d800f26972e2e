/*
 * German layout with the letters in alphabetical order. super.init() first supplies
 * DeutschLanguage's locale fields, and only the letter strings are then replaced, so the grid
 * sizes are inherited unchanged. LanguageUtils.toLowerCase maps Ä, Ö and Ü to ä, ö and ü and
 * leaves ß as written.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class DeutschABCLanguage extends DeutschLanguage {

    @Override
    public void init() {
        super.init();

        keyboard = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜß";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜß";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄ.ÖÜß,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890ßABCDEFGHIJKLMNOPQRSTÜ.UVWXYZÄÖ,?!";
        } else {
            keyboardLand = "ABCDEFGHIJKLMNOPQRST.UVWXYZÄÖÜß,?!";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }
}
