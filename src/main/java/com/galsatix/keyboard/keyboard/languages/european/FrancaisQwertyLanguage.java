/*
 * Defines a QWERTY French keyboard under locale "fr-ca", with the same accented letters and the
 * same grid counts as FrancaisLanguage but its own key order. init fills each layout and
 * lowercases it, and the index methods set countX and countY before the inherited initPort or
 * initLand.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class FrancaisQwertyLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Francais_Qwerty;
        fullLocale = "Français (QWERTY)";
        locale = "fr-ca";
        abc = "ABC";

        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÂÀÇÉÊÈËÎÏÔÛÙÜŸ'";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÂÀÇÉÊÈËÎÏÔÛÙÜŸ'";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        // ASDFGHJKL splits into ADGJL and SFHK followed by the apostrophe, which fills the fifth
        // slot of that half.
        keyboardQwerty = "QETUOWRYIPADGJLSFHK'ZCBM.XVN,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape)
            keyboardLand = "1234567890ÉÈËQWERTYUIOPÔÂÀASDFGHJKLÇÊÎÏZXCVBNMÛÙÜŸ.',!?-";
        else keyboardLand = "QWERTYUIOPÔÂ'ÀASDFGHJKLÇÉ.ÊZXCVBNMÈËÎÏÛÙÜŸ:;";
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
        // Both branches use 13 columns, and only the row count depends on whether the digit line
        // was put into keyboardLand.
        if(Settings.show123InLandscape) {
            countX = 13;
            countY = 5;
        } else {
            countX = 13;
            countY = 4;
        }
        initLand();
    }
}
