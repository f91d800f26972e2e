/*
 * Fills the BaseLanguage layout fields for the JapanKatakana locale type. init takes the portrait
 * and round layouts from Japan and writes the landscape layouts as literals. The two index methods
 * size the grid for their orientation and then defer to the base builders.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.locale.Japan;

public class JapanKatakanaLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.JapanKatakana;

        this.fullLocale = "日本語 (カタカナ)";
        this.locale = "ja-k";
        this.abc = "ABC";

        // Each layout is requested twice from Japan, with isSmall false and then true; the qwerty
        // fields alias these results instead of holding separate strings.
        this.keyboard = Japan.getKeyboardKyesSimpleQwerty(localeType, false);
        this.keyboardSmall = Japan.getKeyboardKyesSimpleQwerty(localeType, true);

        this.keyboardRound = Japan.getRoundKeyboard37(localeType, false);
        this.keyboardSmallRound = Japan.getRoundKeyboard37(localeType, true);

        this.keyboardQwerty = keyboard;
        this.keyboardSmallQwerty = keyboardSmall;

        // Unlike the hiragana variant, neither landscape string adds a custom row or a punctuation
        // tail; both end at the last key.
        this.keyboardLand = "\u30ed\u30cc\u30d5\u30a1\u30a5\u30a7\u30a9\u30e3\u30e5\u30e7\u30f2\u30fc\u30d8\u30bf\u30c6\u30a3\u30b9\u30ab\u30f3\u30ca\u30cb\u30e9\u30bb\u300c\u300d+\u30c1\u30c8\u30b7\u30cf\u30ad\u30af\u30de\u30ce\u30ea\u30ec\u30b1\u30e0\u30c3\u30b5\u30bd\u30d2\u30b3\u30df\u30e2\u30e1\u3001\u3002\u30fb";
        this.keyboardSmallLand = "ロヌフアウエオヤユヨワホヘタテイスカンナニラセ゛゜+チトシハキクマノリレケムツサソヒコミモネル。・";
    }

    @Override
    public void initIndexPort() {
        // The grid is set to 6 by 7 before initPort, as in the hiragana layout.
        countX = 6; countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // 13 columns by 5 rows, with isTheSameX turned on before initLand runs.
        countX = 13; countY = 5; isTheSameX = true;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // The flag has no effect, and the landscape number keyboard returns this identical string.
        return "1234567890【】〔〕「」『』。、|.,'?!\"+-:@_()/%&*#;~`|•√π÷×¶∆$£€={}¥¢^°\\©®™℅¡[]<>№¤¦§¨ª«»±µ¿º¼½¾αβγδεζηθικλνξορςστυφɶ";
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        return "1234567890【】〔〕「」『』。、|.,'?!\"+-:@_()/%&*#;~`|•√π÷×¶∆$£€={}¥¢^°\\©®™℅¡[]<>№¤¦§¨ª«»±µ¿º¼½¾αβγδεζηθικλνξορςστυφɶ";
    }
}
