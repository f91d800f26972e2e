/*
 * Builds the Gujarati layouts from strings held in the Hindi locale class, then inserts
 * punctuation into the qwerty strings to form the landscape layouts. init sets these strings and
 * fills extraChars with multi-character alternatives. initIndexPort and initIndexLand size the
 * grid, call the base index setup, then move the separator and smiley positions.
 * getNumberKeyboardLand puts a digit row in front, chosen by the same landscape setting.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.locale.Hindi;

import java.util.ArrayList;
import java.util.Arrays;

public class IndiaGujaratiLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.IndiaGujarati;
        fullLocale = "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 (\u0917\u0941\u091c\u0930\u093e\u0924\u0940)";
        locale = "gu";
        abc = "\u0ab0\u0aaa\u0a95";

        // The portrait big and small layouts both end with the small extension, while
        // keyboardQwerty below uses the big extension.
        keyboard = Hindi.keyboardGujaratiBig + Hindi.keyboardGujaratiSmallExt;
        keyboardSmall = Hindi.keyboardGujaratiSmall + Hindi.keyboardGujaratiSmallExt;
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardSmall;

        keyboardQwerty = Hindi.keyboardGujaratiBig + Hindi.keyboardGujaratiBigExt;
        keyboardSmallQwerty = Hindi.keyboardGujaratiSmall + Hindi.keyboardGujaratiSmallExt;

        // Inserts ".," before the last three characters and appends "?!-_". For a qwerty string
        // "ABCDEFG" this gives "ABCD.,EFG?!-_". A string shorter than three characters would make
        // substring throw.
        String big = keyboardQwerty.substring(0, keyboardQwerty.length() - 3) + ".,"
                + keyboardQwerty.substring(keyboardQwerty.length() - 3) + "?!-_" + getEmptyCustomRow();
        String small = keyboardSmallQwerty.substring(0, keyboardSmallQwerty.length() - 3) + ".,"
                + keyboardSmallQwerty.substring(keyboardSmallQwerty.length() - 3) + "?!-_" + getEmptyCustomRow();

        // The 10-character digit prefix fills the extra landscape row: at 10 columns,
        // initIndexLand raises countY from 5 to 6.
        if (Settings.show123InLandscape) {
            keyboardLand = "\u0967\u0968\u0969\u096a\u096b\u096c\u096d\u096e\u096f\u0966" + big + ":;";
            keyboardSmallLand = "\u0967\u0968\u0969\u096a\u096b\u096c\u096d\u096e\u096f\u0966" + small + ":;";
        } else {
            keyboardLand = big + ":;";
            keyboardSmallLand = small + ":;";
        }

        initExtras();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;

        initPort();

        // indexSmile is copied to indexSeparation before it is overwritten. The separator takes
        // the smiley's old position and the smiley moves to just before delete. Swapping these two
        // lines would lose the old position. Both read the values as they stand after initPort.
        indexSeparation = indexSmile;
        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = Settings.show123InLandscape ? 6 : 5;
        initLand();

        // In landscape only the separator moves, to the cell just before the smiley position that
        // initLand left.
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        // When the letter layout already shows digits, the number layout starts with ASCII digits.
        // Otherwise it starts with the digit string from Hindi. Either prefix goes ahead of the
        // base class's landscape number keys.
        String num = Settings.show123InLandscape ? "1234567890" : Hindi.keyboardGujaratiDigit;
        return num + super.getNumberKeyboardLand(isSmall);
    }

    void initExtras() {
        extraChars.put('\u0a95', new ArrayList<>(Arrays.asList("\u0a95\u0acd\u0aa8", "\u0a95\u0acd\u0a9a", "\u0a95\u0acd\u0a9b", "\u0a95\u0acd\u0aac", "\u0a95\u0acd\u0ab2", "\u0a95\u0acd\u0aaf", "\u0a95\u0acd\u0aae", "\u0a95\u0acd\u0ab0", "\u0a95\u0acd\u0ab6", "\u0a95\u0acd\u0ab5", "\u0a95\u0acd\u0ab8")));
        extraChars.put('\u0a9b', new ArrayList<>(Arrays.asList("\u0a9b\u0acd\u0aaf")));
        extraChars.put('\u0a9c', new ArrayList<>(Arrays.asList("\u0a9c\u0acd\u0aa8", "\u0a9c\u0acd\u0a9e", "\u0a9c\u0acd\u0a9c", "\u0a9c\u0acd\u0aae", "\u0a9c\u0acd\u0ab5", "\u0a9c\u0acd\u0aaf", "\u0a9c\u0acd\u0ab0")));
        extraChars.put('\u0a9f', new ArrayList<>(Arrays.asList("\u0a9f\u0acd\u0aa0", "\u0a9f\u0acd\u0a95", "\u0a9f\u0acd\u0a9f", "\u0a9f\u0acd\u0aaf", "\u0a9f\u0acd\u0ab5", "\u0a9f\u0acd\u0ab0", "\u0a9f\u0acd\u0ab2", "\u0a9f\u0acd\u0ab8")));
        extraChars.put('\u0aa0', new ArrayList<>(Arrays.asList("\u0aa0\u0acd\u0aa0", "\u0aa0\u0acd\u0aaf")));
        extraChars.put('\u0aa1', new ArrayList<>(Arrays.asList("\u0aa1\u0acd\u0ab8", "\u0aa1\u0acd\u0ab5", "\u0aa1\u0acd\u0ab0", "\u0aa1\u0acd\u0aa1", "\u0aa1\u0acd\u0aaf")));
        extraChars.put('\u0aa2', new ArrayList<>(Arrays.asList("\u0aa2\u0acd\u0aa2", "\u0aa2\u0acd\u0aaf")));
        extraChars.put('\u0aa3', new ArrayList<>(Arrays.asList("\u0aa3\u0acd\u0aaf")));
        extraChars.put('\u0aa4', new ArrayList<>(Arrays.asList("\u0aa4\u0acd\u0a95", "\u0aa4\u0acd\u0a96", "\u0aa4\u0acd\u0aa4", "\u0aa4\u0acd\u0aa5", "\u0aa4\u0acd\u0aa8", "\u0aa4\u0acd\u0aae", "\u0aa4\u0acd\u0aaa", "\u0aa4\u0acd\u0aaf", "\u0aa4\u0acd\u0ab0", "\u0aa4\u0acd\u0ab5", "\u0aa4\u0acd\u0ab8")));
        extraChars.put('\u0aa5', new ArrayList<>(Arrays.asList("\u0aa5\u0acd\u0aa5", "\u0aa5\u0acd\u0aaf", "\u0aa5\u0acd\u0ab0", "\u0aa5\u0acd\u0ab2", "\u0aa5\u0acd\u0ab5", "\u0aa5\u0acd\u0ab8")));
        extraChars.put('\u0aa6', new ArrayList<>(Arrays.asList("\u0aa6\u0acd\u0aa6", "\u0aa6\u0acd\u0a97", "\u0aa6\u0acd\u0a98", "\u0aa6\u0acd\u0aa7", "\u0aa6\u0acd\u0aae", "\u0aa6\u0acd\u0aa8", "\u0aa6\u0acd\u0aad", "\u0aa6\u0acd\u0aaf", "\u0aa6\u0acd\u0ab5", "\u0aa6\u0acd\u0ab0", "\u0aa6\u0acd\u0ab2")));
    }

    /**
     * Returns an empty string, so the layouts that append it gain nothing from it.
     */
    String getEmptyCustomRow() {
        return "";
    }
}
