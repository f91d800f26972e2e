/*
 * Defines the Slovak QWERTZ keyboard. init() fills the upper- and lower-case key strings for the
 * standard, round, alternate and landscape arrangements. The two index methods set the grid column
 * and row counts before handing off to the inherited initPort() and initLand().
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class SlovakLanguage extends BaseLanguage {
    @Override
    public void init() {
        this.localeType = LocaleType.Slovak;
        this.fullLocale = "Slovenčina";
        this.locale = "sk";
        this.abc = "ABC";
        // The standard and round lower-case strings are derived from their upper-case partners, so
        // editing one literal keeps both cases in step.
        this.keyboard = LanguageUtils.toUpperCase("qwertzuiopasdfghjklyxcvbnm");
        this.keyboardSmall = LanguageUtils.toLowerCase(this.keyboard);
        this.keyboardRound = LanguageUtils.toUpperCase("qwertzuiopasdfghjklyxcvbnm");
        this.keyboardSmallRound = LanguageUtils.toLowerCase(this.keyboardRound);
        // The alternate string stores each letter row split by position; for example, qwertzuiop
        // becomes qetuo followed by wrzip.
        this.keyboardQwerty = LanguageUtils.toUpperCase("qetuowrzipadgjlsfhk.ycbm,xvn");
        this.keyboardSmallQwerty = "qetuowrzipadgjlsfhk.ycbm,xvn";
        // With digits enabled, the ten digits go in front, giving 39 characters instead of 29. The
        // return skips the digit-free assignment below.
        if (Settings.show123InLandscape) {
            this.keyboardLand = LanguageUtils.toUpperCase("1234567890qwertzuiopasdfghjkl:yxcvbnm.,");
            this.keyboardSmallLand = "1234567890qwertzuiopasdfghjkl:yxcvbnm.,";
            return;
        }
        this.keyboardLand = LanguageUtils.toUpperCase("qwertzuiopasdfghjkl:yxcvbnm.,");
        this.keyboardSmallLand = "qwertzuiopasdfghjkl:yxcvbnm.,";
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
        // One extra row when digits are shown matches the ten added characters at countX = 10.
        this.countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
