/*
 * Alphabetical version of the AZERTY French keyboard. It keeps the identity fields and the grid
 * counts of FrancaisLanguage and replaces only the layout strings.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class FrancaisABCLanguage extends FrancaisLanguage {

    @Override
    public void init() {
        // Must run first, so that the assignments below overwrite the AZERTY strings it sets.
        super.init();
        keyboard = "ABCDEFGHIJKLMNOPQRSTUVWXYZÂÀÇÉÊÈËÎÏÔÛÙÜŸ'";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "ABCDEFGHIJKLMNOPQRSTUVWXYZÂÀÇÉÊÈËÎÏÔÛÙÜŸ'";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        // Plain alphabetical order, with the apostrophe after S and the period and comma among the
        // last letters.
        keyboardQwerty = "ABCDEFGHIJKLMNOPQRS'TUVW.XYZ,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape)
            keyboardLand = "1234567890ÂÀ'ABCDEFGHIJKLMNOPQRSTUVWXYZÇÉÊÈËÎÏÔÛÙÜŸ.,!?:-";
        else keyboardLand = "ÂÀABCDEFGHIJ'KLMNOPQRSTUVWXYZÇÉÊÈËÎÏÔÛÙÜŸ";
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }
}
