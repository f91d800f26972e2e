/*
 * Supplies the Spanish letter layouts, with Ñ, and a symbol set to the shared BaseLanguage code.
 * init fills every layout string and derives each lowercase set from its uppercase one. The index
 * methods set countX and countY before calling the inherited initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class EspanolLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Espanol;
        fullLocale = "Español";
        locale = "es";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÑ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÑ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        // Rows are stored split into alternate keys: QWERTYUIOP becomes QETUO then WRYIP, and
        // ASDFGHJKLÑ becomes ADGJL then SFHKÑ, giving halves of five keys; portrait uses countX =
        // 5.
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÑZCBM.XVN,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape)
            keyboardLand = "1234567890QWERTYUIOP!ASDFGHJKL?ZXCVBNMÑ.";
        else keyboardLand = "QWERTYUIOPASDFGHJKL:ZXCVBNMÑ.";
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
        countX = 10;
        // Five rows when show123InLandscape puts the digit line in front of keyboardLand, four
        // otherwise; init reads the same flag.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // isSmall is ignored, so both cases get the same symbol string.
        return "1234567890.,'?!¡¿\"+-:@_()#%&*;/<>\\~$=^№{}[]|¢£€¤¥¦§¨©ª«»®±\u00b5¶º¼½¾°αβγδεζηθικλνξοπρςστυφ\u0276";
    }
}
