/*
 * Sets up the Bengali (Bangladesh) keyboard by filling the inherited layout strings and the
 * long-press map, then sizing the key grids. init() builds one string per form factor: portrait,
 * qwerty, landscape and round. It also maps a base key to its alternative strings in extraChars.
 * initIndexPort() and initIndexLand() set grid dimensions before calling the base setup, then
 * shift a few key indices. Settings.show123InLandscape is read both in init() and in
 * initIndexLand(), so the landscape strings and the landscape row count only agree while both
 * calls see the same flag value.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each key is one char of a layout string, and the long-press alternatives are kept per base char
 * in extraChars.
 */
public class BengaliBangladeshLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.BengaliBangladesh;
        fullLocale = "\u09ac\u09be\u0982\u09b2\u09be (\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6)";
        locale = "bn-bd";
        abc = "\u0995\u0996\u0997";
        // The qwerty strings carry their own punctuation: a '.' among the letters and ",?!;:" at
        // the end. Those marks take key positions like any letter.
        keyboardSmallQwerty = "\u09a7\u09c7\u09a4\u09c1\u09cb\u0986\u09a5\u09b0\u09df\u09bf\u09aa\u09be\u09a6\u0997\u099c\u09b2\u0989\u09b8\u09c3\u09cd\u0995\u0987\u09af\u099a\u09ac\u09ae\u0993.\u09b7\u09ad\u09a8\u098f,?!;:";
        keyboardQwerty = "\u09a2\u09c8\u099f\u09c2\u09cc\u098b\u09a0\u09dc\u099e\u09c0\u09ab\u0985\u09a1\u0998\u099d\u09ce\u098a\u09b6\u09dd\u09b9\u0996\u0988\u0964\u099b\u0981\u0982\u0994.\u0999\u0983\u09a3\u0990,?!;:";
        // With digits enabled, both landscape strings gain the 11-character prefix "1234567890`".
        // That matches countX = 11 in initIndexLand(), so the prefix fills exactly one extra row,
        // and countY rises from 4 to 5 there.
        if (!Settings.show123InLandscape) {
            keyboardSmallLand = "\u09a7\u09a5\u09c7\u09b0\u09a4\u09df\u09c1\u09bf\u09cb\u09aa\u0986\u09be\u09b8\u09a6\u09c3\u0997\u09cd\u099c\u0995\u09b2\u0987\u0989\u09af\u09b7\u099a\u09ad\u09ac\u09a8\u09ae\u098f\u0993";
            keyboardLand = "\u09a2\u09a0\u09c8\u09dc\u099f\u099e\u09c2\u09c0\u09cc\u09ab\u098b\u0985\u09b6\u09a1\u09dd\u0998\u09b9\u099d\u0996\u09ce\u0988\u098a\u0964\u0999\u099b\u0983\u0981\u09a3\u0982\u0990\u0994";
        } else {
            keyboardSmallLand = "1234567890`\u09a7\u09a5\u09c7\u09b0\u09a4\u09df\u09c1\u09bf\u09cb\u09aa\u0986\u09be\u09b8\u09a6\u09c3\u0997\u09cd\u099c\u0995\u09b2\u0987\u0989\u09af\u09b7\u099a\u09ad\u09ac\u09a8\u09ae\u098f\u0993";
            keyboardLand = "1234567890`\u09a2\u09a0\u09c8\u09dc\u099f\u099e\u09c2\u09c0\u09cc\u09ab\u098b\u0985\u09b6\u09a1\u09dd\u0998\u09b9\u099d\u0996\u09ce\u0988\u098a\u0964\u0999\u099b\u0983\u0981\u09a3\u0982\u0990\u0994";
        }
        // The portrait strings are the no-digit landscape strings with ",?!;:" appended. For
        // example, 31 letters become 36 keys.
        keyboard = "\u09a2\u09a0\u09c8\u09dc\u099f\u099e\u09c2\u09c0\u09cc\u09ab\u098b\u0985\u09b6\u09a1\u09dd\u0998\u09b9\u099d\u0996\u09ce\u0988\u098a\u0964\u0999\u099b\u0983\u0981\u09a3\u0982\u0990\u0994,?!;:";
        keyboardSmall = "\u09a7\u09a5\u09c7\u09b0\u09a4\u09df\u09c1\u09bf\u09cb\u09aa\u0986\u09be\u09b8\u09a6\u09c3\u0997\u09cd\u099c\u0995\u09b2\u0987\u0989\u09af\u09b7\u099a\u09ad\u09ac\u09a8\u09ae\u098f\u0993,?!;:";
        // Round layouts alias whichever landscape strings were just chosen, so they include the
        // digit row when the flag is on.
        keyboardRound = keyboardLand;
        keyboardSmallRound = keyboardSmallLand;

        extraChars.put('\u09a7', new ArrayList<String>(Arrays.asList(new String[]{"\u09e7","\u09a7\u09cd\u09ac","\u09a7\u09cd\u09af","\u09a7\u09cd\u09b0"})));
        extraChars.put('\u09a5', new ArrayList<String>(Arrays.asList(new String[]{"\u09e8","\u09a5\u09cd\u09af","\u09a5\u09cd\u09b0"})));
        extraChars.put('\u09c7', new ArrayList<String>(Arrays.asList(new String[]{"\u09e9","\u098f"})));
        extraChars.put('\u09a4', new ArrayList<String>(Arrays.asList(new String[]{"\u09a4\u09cd\u09ae","\u09a4\u09cd\u09a8","\u09a4\u09cd\u09ac","\u09a4\u09cd\u09a4","\u09eb","\u09ce"})));
        extraChars.put('\u09df', new ArrayList<String>(Arrays.asList(new String[]{"\u09ec"})));
        extraChars.put('\u09c1', new ArrayList<String>(Arrays.asList(new String[]{"\u09ed","\u0989"})));
        extraChars.put('\u09bf', new ArrayList<String>(Arrays.asList(new String[]{"\u09ee","\u0987"})));
        extraChars.put('\u09cb', new ArrayList<String>(Arrays.asList(new String[]{"\u09ef","\u0993"})));
        extraChars.put('\u09aa', new ArrayList<String>(Arrays.asList(new String[]{"\u09aa\u09cd\u09b8","\u09aa\u09cd\u09b2","\u09aa\u09cd\u09b0","\u09aa\u09cd\u09af","\u09aa\u09cd\u09aa","\u09aa\u09cd\u09a8","\u09aa\u09cd\u09a4"})));
        extraChars.put('\u09be', new ArrayList<String>(Arrays.asList(new String[]{"\u0986"})));
        extraChars.put('\u09b8', new ArrayList<String>(Arrays.asList(new String[]{"\u09b8\u09cd\u09ac","\u09b8\u09cd\u09a4","\u09b8\u09cd\u099f","\u09b8\u09cd\u0995","\u09b8\u09cd\u09aa"})));
        extraChars.put('\u09a6', new ArrayList<String>(Arrays.asList(new String[]{"\u09a6\u09cd\u09ae","\u09a6\u09cd\u09af","\u09a6\u09cd\u09b0","\u09a6\u09cd\u09ac","\u09a6\u09cd\u09a6","\u09a6\u09cd\u09a7","\u09a6\u09cd\u09ad"})));
        extraChars.put('\u09c3', new ArrayList<String>(Arrays.asList(new String[]{"\u098b"})));
        extraChars.put('\u0997', new ArrayList<String>(Arrays.asList(new String[]{"\u0997\u09cd\u09b2","\u0997\u09cd\u09a7","\u0997\u09cd\u09b0","\u0997\u09cd\u09a8"})));
        // This list starts with a two-char string that has no base letter. It ends with the key's
        // own char, so that char is offered among its alternatives.
        extraChars.put('\u099c', new ArrayList<String>(Arrays.asList(new String[]{"\u09cd\u09b0","\u099c\u09cd\u09af","\u099c\u09cd\u099e","\u099c\u09cd\u099c","\u099c\u09cd\u09ac","\u099c"})));
        extraChars.put('\u0995', new ArrayList<String>(Arrays.asList(new String[]{"\u0995\u09cd\u09b0","\u0995\u09cd\u09b8","\u0995\u09cd\u09b2","\u0995\u09cd\u099f","\u0995\u09cd\u09b7","\u0995\u09cd\u0995","\u0995\u09cd\u09a4"})));
        extraChars.put('\u09b2', new ArrayList<String>(Arrays.asList(new String[]{"\u09b2\u09cd\u09b2","\u09b2\u09cd\u09ae","\u09b2\u09cd\u09ab","\u09b2\u09cd\u09ac","\u09b2\u09cd\u09aa","\u09b2\u09cd\u09a7","\u09b2\u09cd\u09a4","\u09b2\u09cd\u09a6","\u09b2\u09cd\u09a1","\u09b2\u09cd\u099f","\u09b2\u09cd\u0995","\u09b2\u09cd\u0997"})));
        extraChars.put('\u09af', new ArrayList<String>(Arrays.asList(new String[]{"\u09cd\u09af"})));
        extraChars.put('\u09b7', new ArrayList<String>(Arrays.asList(new String[]{"\u09b7\u09cd\u09aa","\u09b7\u09cd\u09ab","\u09b7\u09cd\u09ae","\u09b7\u09cd\u09a0","\u09b7\u09cd\u0995","\u09b7\u09cd\u099f","\u09b7\u09cd\u09a3"})));
        extraChars.put('\u099a', new ArrayList<String>(Arrays.asList(new String[]{"\u099a\u09cd\u099a","\u099a\u09cd\u099b"})));
        extraChars.put('\u09ad', new ArrayList<String>(Arrays.asList(new String[]{"\u09ad\u09cd\u09b2","\u09ad\u09cd\u09af","\u09ad\u09cd\u09b0"})));
        // Single code points are mixed in this list with clusters and with one two-char string
        // that lacks a base letter, so entries differ in length.
        extraChars.put('\u09ac', new ArrayList<String>(Arrays.asList(new String[]{"\u09f1","\u09ac\u09cd\u09ac","\u09ac\u09cd\u09b2","\u09f0","\u09ac\u09cd\u09a7","\u09ac\u09cd\u099c","\u09cd\u09ac","\u09ac\u09cd\u09b0","\u09ac\u09cd\u09a6"})));
        extraChars.put('\u09a8', new ArrayList<String>(Arrays.asList(new String[]{"\u09a8\u09cd\u09b8","\u09a8\u09cd\u09ac","\u09a8\u09cd\u09a1","\u09a8\u09cd\u09a8","\u09a8\u09cd\u09ae","\u09a8\u09cd\u09a7","\u09a8\u09cd\u099f","\u09a8\u09cd\u09a4","\u09a8\u09cd\u09a5","\u09a8\u09cd\u09a6"})));
        extraChars.put('\u09ae', new ArrayList<String>(Arrays.asList(new String[]{"\u09ae\u09cd\u09ae","\u09ae\u09cd\u09b0","\u09ae\u09cd\u09b2","\u09ae\u09cd\u09ac","\u09ae\u09cd\u09a8","\u09ae\u09cd\u09aa","\u09ae\u09cd\u09ad"})));
        extraChars.put('\u09c8', new ArrayList<String>(Arrays.asList(new String[]{"\u0990"})));
        extraChars.put('\u099f', new ArrayList<String>(Arrays.asList(new String[]{"\u099f\u09cd\u09ac","\u09f3","\u099f\u09cd\u099f","\u099f\u09cd\u09ae"})));
        extraChars.put('\u099e', new ArrayList<String>(Arrays.asList(new String[]{"\u099e\u09cd\u099c","\u099e\u09cd\u099a","\u099e\u09cd\u099b"})));
        extraChars.put('\u09c2', new ArrayList<String>(Arrays.asList(new String[]{"\u098a"})));
        extraChars.put('\u09c0', new ArrayList<String>(Arrays.asList(new String[]{"\u0988"})));
        extraChars.put('\u09cc', new ArrayList<String>(Arrays.asList(new String[]{"\u0994","\u09d7"})));
        extraChars.put('\u09ab', new ArrayList<String>(Arrays.asList(new String[]{"\u09ab\u09cd\u09b2","\u09ab\u09cd\u09b0","\u09ab\u09cd","\u09ab\u09cd\u099f"})));
        // This key maps only to single code points, with no clusters.
        extraChars.put('\u098b', new ArrayList<String>(Arrays.asList(new String[]{"\u09e3","\u09e2","\u09f6","\u09f5","\u09f4","\u09e1","\u098c"})));
        extraChars.put('\u09b6', new ArrayList<String>(Arrays.asList(new String[]{"\u09b6\u09cd\u09ac","\u09b6\u09cd\u09ae","\u09b6\u09cd\u09b0","\u09b6\u09cd\u09b2","\u09b6\u09cd\u099a","\u09b6\u09cd\u099b","\u09b6\u09cd\u09a4","\u09b6\u09cd\u09a8"})));
        extraChars.put('\u09a1', new ArrayList<String>(Arrays.asList(new String[]{"\u09a1\u09cd\u09a1"})));
        extraChars.put('\u09b9', new ArrayList<String>(Arrays.asList(new String[]{"\u09b9\u09cd\u09ae","\u09b9\u09cd\u09b0","\u09b9\u09cd\u09b2","\u09b9\u09cd\u09a8","\u09bd","\u09b9\u09cd\u09a3","\u09b9\u09cd\u09ac"})));
        extraChars.put('\u0964', new ArrayList<String>(Arrays.asList(new String[]{"\u0965"})));
        extraChars.put('\u0999', new ArrayList<String>(Arrays.asList(new String[]{"\u0999\u09cd\u0997","\u0999\u09cd\u0995","\u0999\u09cd\u0996"})));
        extraChars.put('\u09a3', new ArrayList<String>(Arrays.asList(new String[]{"\u09a3\u09cd\u09a3","\u09a3\u09cd\u099f","\u09a3\u09cd\u09a1"})));
    }

    @Override
    public void initIndexPort() {
        // Dimensions are assigned before initPort() so that call works on this language's 6-by-8
        // portrait grid.
        countX = 6;
        isTheSameX = false;
        countY = 8;
        initPort();
        // Order matters: indexSeparation takes the indexSmile value that initPort() computed, and
        // only then is indexSmile moved. For example, initPort() might leave indexSmile at 40 and
        // indexDelete at 47. Then separation becomes 40 and smile becomes 46. Swapping the two
        // lines would set both to 46.
        indexSeparation = indexSmile;
        indexSmile = indexDelete-1;
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        // Five rows are needed with the digit prefix and four without it, matching the strings
        // chosen in init().
        countY = Settings.show123InLandscape?5:4;
        initLand();
        // Unlike portrait, indexSmile is left as initLand() set it, and the separator goes just
        // before it.
        indexSeparation = indexSmile-1;
    }

    /**
     * The symbol string is concatenated onto KbLayout.keyboardNumbersBengali each time this is
     * called.
     */
    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // isSmall is ignored; Bengali digits come first, followed by a fixed symbol set.
        return KbLayout.keyboardNumbersBengali+".,'?!\"+-:@_()/%&*#;~`|\u2022\u221A\u03C0\u00F7\u00D7\u00B6\u2206$\u00A3\u20AC={}\u00A5\u00A2^\u00B0\\\u00A9\u00AE\u2122\u2105\u00A1[]<>\u2116\u00A4\u00A6\u00A7\u00A8\u00AA\u00AB\u00BB\u00B1\u00B5\u00BF\u00BA\u00BC\u00BD\u00BE\u03B1\u03B2\u03B3\u03B4\u03B5\u03B6\u03B7\u03B8\u03B9\u03BA\u03BB\u03BD\u03BE\u03BF\u03C1\u03C2\u03C3\u03C4\u03C5\u03C6\u0276";
    }

    /**
     * isSmall is passed through to the base class unchanged.
     */
    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        if (!Settings.show123InLandscape) {
            return super.getNumberKeyboardLand(isSmall);
        }
        // ASCII digits are prepended only when the landscape letter layouts also carry a digit
        // row.
        return "1234567890"+super.getNumberKeyboardLand(isSmall);
    }

    String  getEmptyCustomRow() {
        return "";
    }
}
