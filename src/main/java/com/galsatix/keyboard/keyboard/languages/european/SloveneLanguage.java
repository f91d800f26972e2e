/*
 * Defines the Slovene QWERTZ keyboard with the same structure as the other European layouts.
 * init() picks landscape strings that also carry ? and !. The index methods set grid counts, then
 * call the inherited initPort() or initLand().
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class SloveneLanguage extends BaseLanguage {
    @Override
    public void init() {
        this.localeType = LocaleType.Slovene;
        this.fullLocale = "Slovenščina";
        this.locale = "sl";
        this.abc = "ABC";
        this.keyboard = LanguageUtils.toUpperCase("qwertzuiopasdfghjklyxcvbnm");
        this.keyboardSmall = LanguageUtils.toLowerCase(this.keyboard);
        this.keyboardRound = LanguageUtils.toUpperCase("qwertzuiopasdfghjklyxcvbnm");
        this.keyboardSmallRound = LanguageUtils.toLowerCase(this.keyboardRound);
        this.keyboardQwerty = LanguageUtils.toUpperCase("qetuowrzipadgjlsfhk.ycbm,xvn");
        this.keyboardSmallQwerty = "qetuowrzipadgjlsfhk.ycbm,xvn";
        if (Settings.show123InLandscape) {
            // The branch sets only the lower-case landscape string; its upper-case partner is
            // derived after the if.
            this.keyboardSmallLand = "1234567890qwertzuiopasdfghjkl:yxcvbnm.,?!";
        } else {
            this.keyboardSmallLand = "qwertzuiopasdfghjkl:yxcvbnm.,?!";
        }
        // Deriving the upper-case landscape string here means each branch needs one literal. For
        // example, the 41-character digit variant yields a 41-character upper-case string.
        this.keyboardLand = LanguageUtils.toUpperCase(this.keyboardSmallLand);
    }

    @Override
    public void initIndexPort() {
        this.countX = 5;
        this.countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 10;
        // With digits there are five rows of ten instead of four.
        this.countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
