/*
 * Spanish layout with the letters in alphabetical order and Ñ placed after N. super.init()
 * supplies EspanolLanguage's locale fields, and its initIndexPort and initIndexLand are inherited
 * unchanged. LanguageUtils.toLowerCase turns Ñ into ñ, so each lowercase string lines up character
 * for character with its uppercase one.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class EspanolABCLanguage extends EspanolLanguage {

    @Override
    public void init() {
        super.init();

        keyboard = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "ABCDEFGHIJKLMNÑOPQRSTUVW.XYZ,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890ABCDEFGHIJ!KLMNÑOPQR?STUVWXYZ.";
        } else {
            keyboardLand = "ABCDEFGHIJKLMNÑOPQR:STUVWXYZ.";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }
}
