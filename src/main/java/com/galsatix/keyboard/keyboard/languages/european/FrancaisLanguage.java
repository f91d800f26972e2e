/*
 * Defines the AZERTY French keyboard with the accented letters and apostrophe after the base
 * letters. init fills each layout and derives its lowercase form, and the index methods set countX
 * and countY before the inherited builders run. FrancaisABCLanguage reuses this init and these
 * counts.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class FrancaisLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Francais;
        fullLocale = "Français (AZERTY)";
        locale = "fr";
        abc = "ABC";

        keyboard = "AZERTYUIOPQSDFGHJKLMWXCVBNÂÀÇÉÊÈËÎÏÔÛÙÜŸ'";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "AZERTYUIOPQSDFGHJKLMWXCVBNÂÀÇÉÊÈËÎÏÔÛÙÜŸ'";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        // Rows are split into alternate keys: AZERTYUIOP becomes AETUO then ZRYIP, and QSDFGHJKLM
        // becomes QDGJL then SFHKM. The accented letters appear only in the other sets.
        keyboardQwerty = "AETUOZRYIPQDGJLSFHKMWCB'.XVN,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape)
            keyboardLand = "1234567890ÉÈËAZERTYUIOPÔÂÀQSDFGHJKLMÇÊWXCVBNÎÏÛÙÜŸ.',!?-";
        else keyboardLand = "AZERTYUIOPÔÂ'ÀQSDFGHJKLMÇ.ÊWXCVBNÉÈËÎÏÛÙÜŸ:;";
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // Both branches use 13 columns, and only the row count follows show123InLandscape, the
        // flag that also chose the keyboardLand string in init.
        if(Settings.show123InLandscape){
            countX = 13;
            countY = 5;
        } else {
            countX = 13;
            countY = 4;
        }
        initLand();
    }
}
