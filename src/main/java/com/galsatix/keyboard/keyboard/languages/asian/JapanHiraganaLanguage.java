/*
 * Fills the inherited BaseLanguage layout fields for the JapanHiragana locale type. init builds
 * every layout string, taking the portrait and round strings from Japan and writing the landscape
 * strings as literals. initIndexPort and initIndexLand each set the grid size first and then call
 * the base builder for that orientation.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.locale.Japan;

public class JapanHiraganaLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.JapanHiragana;

        this.fullLocale = "日本語 (平仮名)";
        this.locale = "ja-h";
        this.abc = "ABC";

        // The same Japan call gives the regular and small portrait layouts, with only the boolean
        // flag changed; qwerty mode below reuses both strings, so it shows the same keys.
        this.keyboard = Japan.getKeyboardKyesSimpleQwerty(localeType, false);
        this.keyboardSmall = Japan.getKeyboardKyesSimpleQwerty(localeType, true);

        this.keyboardRound = Japan.getRoundKeyboard37(localeType, false);
        this.keyboardSmallRound = Japan.getRoundKeyboard37(localeType, true);

        this.keyboardQwerty = keyboard;
        this.keyboardSmallQwerty = keyboardSmall;

        // getEmptyCustomRow returns an empty string here, so the landscape rows run straight into
        // the "?!_-/'" tail with no extra keys.
        this.keyboardLand = "\u308d\u306c\u3075\u3041\u3045\u3047\u3049\u3083\u3085\u3087\u3092\u30fc\u3078\u305f\u3066\u3043\u3059\u304b\u3093\u306a\u306b\u3089\u305b\u300c\u300d\u3080\u3061\u3068\u3057\u306f\u304d\u304f\u307e\u306e\u308a\u308c\u3051.,\u3080\u3063\u3055\u305d\u3072\u3053\u307f\u3082\u3081\u3001\u3002\u30fb" + getEmptyCustomRow() + "?!_-/'";
        this.keyboardSmallLand = "ろぬふあうえおやゆよわほへたていすかんなにらせ゛゜むちとしはきくまのりれけ.,むつさそひこみもねる。・" + getEmptyCustomRow() + "?!_-/'";
    }

    @Override
    public void initIndexPort() {
        // countX and countY are assigned before initPort runs, so it works with a 6 by 7 portrait
        // grid.
        countX = 6; countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // The landscape grid is 13 by 5, and isTheSameX is set to true before initLand runs.
        countX = 13; countY = 5; isTheSameX = true;
        initLand();
    }

    String getEmptyCustomRow() {
        return "";
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // isSmall is ignored; both sizes, and the landscape method below, return this same string.
        return "1234567890【】〔〕「」『』。、|.,'?!\"+-:@_()/%&*#;~`|•√π÷×¶∆$£€={}¥¢^°\\©®™℅¡[]<>№¤¦§¨ª«»±µ¿º¼½¾αβγδεζηθικλνξορςστυφɶ";
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        return "1234567890【】〔〕「」『』。、|.,'?!\"+-:@_()/%&*#;~`|•√π÷×¶∆$£€={}¥¢^°\\©®™℅¡[]<>№¤¦§¨ª«»±µ¿º¼½¾αβγδεζηθικλνξορςστυφɶ";
    }
}
