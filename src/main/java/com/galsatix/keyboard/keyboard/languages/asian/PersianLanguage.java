/*
 * Supplies the Persian keyboard definition. init fills the inherited locale fields, the layout
 * strings and extraChars. The two index methods set grid sizes, call the base index routines and
 * then move the smile and separation slots. The two number methods build symbol pages from the
 * base pages or from KbLayout. Settings.show123InLandscape is read both in init and in
 * getNumberKeyboardLand, so the eleven-character row sits on the landscape letter page when it is
 * on and on the landscape number page when it is off.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class PersianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Persian;
        fullLocale = "\u0641\u0627\u0631\u0633\u06cc";
        locale = "fa";
        abc = "\u0627\u0628\u067e";
        // The portrait string has "!?" after its 32 letters, which the round variant below leaves
        // out.
        keyboard = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686" + "!?";
        // The small portrait variant points to the same string, so both layouts always show
        // identical keys.
        keyboardSmall = keyboard;
        keyboardRound = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
        keyboardSmallRound = keyboardRound;
        // The qwerty string uses a different key order from the portrait string and includes a '.'
        // key; the small qwerty string below is an identical copy.
        keyboardQwerty = "\u0636\u062b\u0641\u0639\u062e\u062c\u0635\u0642\u063a\u0647\u062d\u0634\u06cc\u0644\u062a\u0645\u06af\u0633\u0628\u0627\u0646\u06a9\u0638\u0698\u0631\u062f\u0648.\u0637\u0632\u0630\u067e\u0686";
        keyboardSmallQwerty = "\u0636\u062b\u0641\u0639\u062e\u062c\u0635\u0642\u063a\u0647\u062d\u0634\u06cc\u0644\u062a\u0645\u06af\u0633\u0628\u0627\u0646\u06a9\u0638\u0698\u0631\u062f\u0648.\u0637\u0632\u0630\u067e\u0686";
        // With the setting on, both landscape strings start with the same eleven characters (the
        // ten from U+06F0 to U+06F9 plus one more) ahead of the 32 letters, one full row of
        // eleven, which matches the extra row initIndexLand adds.
        if (Settings.show123InLandscape) {
            keyboardLand = "\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9\u06f0\ufdfc\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
            keyboardSmallLand = "\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9\u06f0\ufdfc\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
        } else {
            keyboardLand = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
            keyboardSmallLand = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
        }
        // Runs last, once every layout string is set; it only writes extraChars.
        initExtraChars();
    }

    @Override
    public void initIndexPort() {
        // Grid size and isTheSameX are assigned before initPort() so that call runs with these
        // values in place.
        countX = 6;
        countY = 8;
        isTheSameX = false;
        initPort();
        // Order matters: indexSeparation copies indexSmile as initPort() left it, before
        // indexSmile is overwritten; with indexSmile 40 and indexDelete 47, separation becomes 40
        // and smile 46.
        indexSeparation = indexSmile;
        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        // Five rows only when the landscape letter page carries the extra eleven-key row from
        // init.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
        // The separation key takes the slot just before the smile key, so an indexSmile of 38
        // gives an indexSeparation of 37.
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // Orientation comes from Settings.isLanscape, not from isSmall, which only reaches the
        // base call.
        if (Settings.isLanscape)
            return super.getNumberKeyboard(isSmall);
        else {
            // Portrait page: the Persian number block from KbLayout, then one extra sign, the
            // ASCII digits 1 to 9 and 0 and a few more signs, followed by the punctuation and
            // symbol run that PunjabiLanguage also uses.
            return KbLayout.keyboardNumbersPersian + "\u066a1234567890\ufd3e\ufd3f\u061b\u061f\u060c\ufdfc.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";
        }

    }

    void initExtraChars() {

        // Each value is copied into a new ArrayList because Arrays.asList returns a fixed-size
        // list; the copy can later grow or shrink.
        extraChars.put('\u0648', new ArrayList<>(Arrays.asList("\u0624")));
        extraChars.put('\u06a9', new ArrayList<>(Arrays.asList("\u0643")));
        extraChars.put('\u062a', new ArrayList<>(Arrays.asList("\u0629")));
        // This key gets five alternatives, the most in this map.
        extraChars.put('\u0627', new ArrayList<>(Arrays.asList("\u0671", "\u0621", "\u0622", "\u0623", "\u0625")));
        extraChars.put('\u06cc', new ArrayList<>(Arrays.asList("\u0626", "\u064a")));
        // Two of these alternatives are two-character strings, one of them ending in U+200D, the
        // zero width joiner.
        extraChars.put('\u0647', new ArrayList<>(Arrays.asList("\u0629", "\u0647\u200d", "\u0647\u0654")));
    }

    @Override
    public String getNumberKeyboardLand(boolean small) {
        // substring(10) drops the first ten characters of the base landscape page and throws
        // StringIndexOutOfBoundsException if that page is shorter than ten.
        String numbers = super.getNumberKeyboardLand(small).substring(10);
        // One sign is always prepended, and the eleven-character row is added here only when init
        // left it off the letter page. A 40-character base page gives 31 characters with the
        // setting on and 42 with it off.
        return "\u066a" + (Settings.show123InLandscape
                ? numbers
                : "\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9\u06f0\ufdfc" + numbers);
    }
}
