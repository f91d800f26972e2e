/*
 * Defines the Malay keyboard by filling the inherited layout strings, long-press map and grid
 * sizes that the base language class reads. init sets the letter strings for the portrait, round,
 * qwerty and landscape modes, and chooses the landscape string by Settings.show123InLandscape.
 * initIndexPort and initIndexLand set the grid counts, delegate to initPort or initLand, and then
 * adjust the separator and smile key indices. The two number-sheet methods build symbol strings
 * around KbLayout.keyboardNumbersArabic.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class MalayLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Malay;
        fullLocale = "بهاس ملايو";
        locale = "ms";
        abc = "ابج";
        keyboard = "\u0642\u0648\u0639\u0631\u062a\u064a\u06a0\u0624\u0647\u06a4\u0634\u0623\u0627\u0633\u062f\u0641\u06ac\u062d\u062c\u0643\u0644\u0626\u0637\u0632\u062e\u0686\u06cf\u0628\u0646\u06bd\u0645\u0635";
        // Each small layout is the same object as its capital layout, so shift gives no different
        // letters.
        keyboardSmall = keyboard;
        keyboardRound = "\u0642\u0648\u0639\u0631\u062a\u064a\u06a0\u0624\u0647\u06a4\u0634\u0623\u0627\u0633\u062f\u0641\u06ac\u062d\u062c\u0643\u0644\u0626\u0637\u0632\u062e\u0686\u06cf\u0628\u0646\u06bd\u0645\u0635";
        keyboardSmallRound = keyboardRound;
        keyboardQwerty = "\u0642\u0639\u062a\u06a0\u0647\u0634\u0648\u0631\u064a\u0624\u06a4\u0623\u0633\u0641\u062d\u0643\u0626\u0627\u062f\u06ac\u062c\u0644\u0637\u062e\u06cf\u0646\u0645.\u0632\u0686\u0628\u06bd\u0635";
        keyboardSmallQwerty = keyboardQwerty;
        if (Settings.show123InLandscape) {
            keyboardLand = KbLayout.keyboardNumbersArabic +
                    "\u0630\u0642\u0648\u0639\u0631\u062a\u064a\u06a0\u0624\u0647\u06a4\u0634\u0623\u0627\u0633\u062f\u0641\u06ac\u062d\u062c\u0643\u0644\u0626\u0637\u0632\u062e\u0686\u06cf\u0628\u0646\u06bd\u0645\u0635" + getEmptyCustomRow();
        } else {
            keyboardLand = "\u0642\u0648\u0639\u0631\u062a\u064a\u06a0\u0624\u0647\u06a4\u0634\u0623\u0627\u0633\u062f\u0641\u06ac\u062d\u062c\u0643\u0644\u0626\u0630\u0637\u0632\u062e\u0686\u06cf\u0628\u0646\u06bd\u0645\u0635" + getEmptyCustomRow();
        }
        keyboardSmallLand = keyboardLand;

        extraChars.put('\u0632', new ArrayList<>(Arrays.asList("\u0630")));
        extraChars.put('\u0635', new ArrayList<>(Arrays.asList("\u0636")));
        extraChars.put('\u0627', new ArrayList<>(Arrays.asList("\u0622")));
        extraChars.put('\u0633', new ArrayList<>(Arrays.asList("\u062b")));
        extraChars.put('\u0626', new ArrayList<>(Arrays.asList("\u0621")));
        extraChars.put('\u0637', new ArrayList<>(Arrays.asList("\u0638")));
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 8;
        isTheSameX = false;
        // initPort needs countX, countY and isTheSameX set first. indexSeparation must copy
        // indexSmile before indexSmile moves. For example, smile 40 and delete 45 become
        // separation 40 and smile 44.
        initPort();
        indexSeparation = indexSmile;
        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        // Five rows when the landscape letter string starts with a number row, four otherwise.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
        // The separator takes the slot just before the smile key, and indexSmile stays where
        // initLand put it.
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean lowerCase) {
        // lowerCase is ignored. The Arabic-script digit string comes first, then Latin digits and
        // a fixed symbol set.
        return KbLayout.keyboardNumbersArabic + "\u066a1234567890\ufd3e\ufd3f\u061b\u061f\u060c.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6" +
                "\u0276";
    }

    @Override
    public String getNumberKeyboardLand(boolean lowerCase) {
        // The base sheet is split after its 10th character, so it must be at least 10 long or
        // substring throws. super is called twice, and both calls must return the same string.
        if (!Settings.show123InLandscape) {
            return KbLayout.keyboardNumbersArabic + "\u066a" +
                    super.getNumberKeyboardLand(lowerCase).substring(0, 10) + "\ufd3e\ufd3f\u061b\u061f\u060c\ufdfc" + super.getNumberKeyboardLand(lowerCase).substring(10);
        } else {
            return "1234567890\u066a\ufd3e\ufd3f\u061b\u061f\u060c\ufdfc" +
                    super.getNumberKeyboardLand(lowerCase);
        }
    }

    /**
     * Contributes no characters, so keyboardLand is just the optional number string plus the
     * letters.
     */
    String getEmptyCustomRow() {
        return "";
    }
}
