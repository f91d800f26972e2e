/*
 * Sets up the Arabic layouts, number pages and long-press alternates. init builds the letter
 * strings, the landscape one depending on Settings.show123InLandscape, and initIndexLand picks its
 * row count from the same setting. The number pages place KbLayout.keyboardNumbersArabic and added
 * punctuation around the base class result, and long-press lookups go through a fixed if-chain
 * that ignores isSmall.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.List;

public class ArabicLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Arabic;
        fullLocale = "\u0627\u0644\u0639\u0631\u0628\u064a\u0629";
        locale = "ar";
        abc = "\u0627\u0628\u062c";
        keyboard = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0630\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "\u0636\u062b\u0641\u0639\u062e\u062c\u0635\u0642\u063a\u0647\u062d\u0634\u064a\u0644\u062a\u0645\u0637\u0633\u0628\u0627\u0646\u0643\u0630\u0624\u0649\u0648\u0638.\u0621\u0631\u0629\u0632\u062f";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if (Settings.show123InLandscape) {
            // With the number row on, the last letter of the other variant moves to the front,
            // ahead of KbLayout.keyboardNumbersArabic.
            keyboardLand = "\u0630" + KbLayout.keyboardNumbersArabic + "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d'\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0626\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f" + getEmptyCustomRow();
        } else {
            keyboardLand = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d'\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0626\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f\u0630" + getEmptyCustomRow();
        }
        // Copied as is rather than lower-cased, so both landscape variants share one string.
        keyboardSmallLand = keyboardLand;
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        // Portrait uses a 6 by 8 grid of 48 cells, one row more than the Albanian and Amharic
        // portrait grids.
        countY = 8;
        isTheSameX = false;

        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // isSmall is ignored, and the layout always starts with KbLayout.keyboardNumbersArabic.
        return KbLayout.keyboardNumbersArabic + "\u066a1234567890\ufd3e\ufd3f\u061b\u061f\u060c.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        if (!Settings.show123InLandscape) {
            // Splits the base result at index 10 and calls super twice: a base result
            // "ABCDEFGHIJKL" becomes the Arabic digits, one added character, "ABCDEFGHIJ", six
            // more added characters, then "KL". A base result shorter than 10 characters makes
            // substring throw StringIndexOutOfBoundsException.
            return KbLayout.keyboardNumbersArabic
                    + "\u066a" + super.getNumberKeyboardLand(isSmall).substring(0, 10)
                    + "\ufd3e\ufd3f\u061b\u061f\u060c\ufdfc" + super.getNumberKeyboardLand(isSmall).substring(10);
        }
        // With the number row shown, ASCII digits and seven added characters go in front of the
        // base result instead.
        return "1234567890\u066a\ufd3e\ufd3f\u061b\u061f\u060c\ufdfc" + super.getNumberKeyboardLand(isSmall);
    }

    @Override
    public List<String> getExtraCharsList(char primaryCode, boolean isSmall) {
        // isSmall is ignored, so letter and number layouts share one lookup.
        return getExtrasList(primaryCode);
    }

    @Override
    public boolean hasExtraChars() {
        return true;
    }

    /**
     * Maps one base letter to its alternates. Three branches build and return their own list, two
     * of them holding two-character entries; every other path sets or keeps extras and hands it to
     * stringToArray, including a code that matches no branch.
     */
    private static List<String> getExtrasList(char primaryCode) {
        String extras = "";

        if (primaryCode == '\u062c') {
            extras = "\u0686";
        } else if (primaryCode == '\u0634') {
            extras = "\u069c";
        } else if (primaryCode == '\u0642') {
            extras = "\u06a8";
        } else if (primaryCode == '\u0641') {
            List<String> extras2 = new ArrayList<>();
            extras2.add("\u06a5");
            extras2.add("\u06a4");
            extras2.add("\u06a2");
            return extras2;
        } else if (primaryCode == '\u064a') {
            extras = "\u0626";
        } else if (primaryCode == '\u0647') {
            List<String> extras2 = new ArrayList<>();
            extras2.add("\u0647\u200d");
            return extras2;
        } else if (primaryCode == '\u0628') {
            extras = "\u067e";
        } else if (primaryCode == '\u0644') {
            List<String> extras2 = new ArrayList<>();
            extras2.add("\u0644\u0625");
            extras2.add("\u0644\u0627");
            extras2.add("\u0644\u0623");
            extras2.add("\u0644\u0622");
            return extras2;
        } else if (primaryCode == '\u0627') {
            extras = "\u0671\u0625\u0623\u0621\u0622";
        } else if (primaryCode == '\u0643') {
            extras = "\u06af\u06a9";
        } else if (primaryCode == '\u0649') {
            extras = "\u0626";
        } else if (primaryCode == '\u0632') {
            extras = "\u0698";
        }

        if (extras != null) return stringToArray(extras);
        return null;
    }

    String getEmptyCustomRow() {
        return "";
    }
}
