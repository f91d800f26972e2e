/*
 * Defines the Swedish keyboard. init() writes upper-case strings and derives every lower-case one
 * from them. Portrait uses a six-column grid with isTheSameX cleared; landscape uses ten columns,
 * plus a row when digits are shown.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class SvenskaLanguage extends BaseLanguage {
    @Override
    public void init() {
        this.localeType = LocaleType.Svenska;
        this.fullLocale = "Svenska";
        this.locale = "sv";
        this.abc = "ABC";
        // The 26 Latin letters are followed by Å, Ö and Ä, giving 29 keys. These fit six columns
        // by seven rows, which is 42 slots.
        this.keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÅÖÄ";
        this.keyboardSmall = LanguageUtils.toLowerCase(this.keyboard);
        this.keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÅÖÄ";
        this.keyboardSmallRound = LanguageUtils.toLowerCase(this.keyboardRound);
        this.keyboardQwerty = "QETUOÅWRYIPADGJLÄSFHKÖZCBM.,XVN!?";
        this.keyboardSmallQwerty = LanguageUtils.toLowerCase(this.keyboardQwerty);
        if (Settings.show123InLandscape) {
            // Landscape moves Å, Ö and Ä to the ends of the three letter rows. The digit variant
            // prepends 1234567890.
            this.keyboardLand = "1234567890QWERTYUIOPÅASDFGHJKLÖZXCVBNMÄ";
        } else {
            this.keyboardLand = "QWERTYUIOPÅASDFGHJKLÖZXCVBNMÄ";
        }
        this.keyboardSmallLand = LanguageUtils.toLowerCase(this.keyboardLand);
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 7;
        // isTheSameX is assigned before initPort() is called, together with the counts.
        this.isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 10;
        this.countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
