/*
 * Croatian QWERTZ layout. Unlike most layouts here, the lowercase strings are the literals, and
 * each uppercase variant is derived from them with LanguageUtils.toUpperCase. Under its fixed
 * locale, š, č, ć, đ and ž become Š, Č, Ć, Đ and Ž. initIndexPort and initIndexLand set the grid
 * size, clearing isTheSameX for portrait, before calling the base class's initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class CroatianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Croatian;
        fullLocale = "Hrvatski";
        locale = "hr";
        abc = "ABC";
        keyboard = LanguageUtils.toUpperCase("qwertzuiopšasdfghjklčćyxcvbnmđž");
        keyboardSmall = "qwertzuiopšasdfghjklčćyxcvbnmđž";
        keyboardRound = LanguageUtils.toUpperCase("qwertzuiopšasdfghjklčćyxcvbnmđž");
        keyboardSmallRound = "qwertzuiopšasdfghjklčćyxcvbnmđž";
        keyboardQwerty = LanguageUtils.toUpperCase("qetuošwrzipadgjlćsfhkčycbmžxvnđ");
        keyboardSmallQwerty = "qetuošwrzipadgjlćsfhkčycbmžxvnđ";
        // Both landscape strings start with an eleven-character stretch that matches countX = 11:
        // "`1234567890" with the digit row, and "qwertzuiopš" without it.
        if (Settings.show123InLandscape) {
            keyboardLand = LanguageUtils.toUpperCase("`1234567890qwertzuiopšasdfghjklčćyxcvbnmđž");
            keyboardSmallLand = "`1234567890qwertzuiopšasdfghjklčćyxcvbnmđž";
        } else {
            keyboardLand = LanguageUtils.toUpperCase("qwertzuiopšasdfghjklčćyxcvbnmđž");
            keyboardSmallLand = "qwertzuiopšasdfghjklčćyxcvbnmđž";
        }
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
        countY = Settings.show123InLandscape ? 5:4;
        initLand();
    }
}
