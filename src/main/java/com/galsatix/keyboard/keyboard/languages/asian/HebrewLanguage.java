/*
 * Defines the Hebrew layouts for a keyboard built on BaseLanguage. init fills the shared layout
 * strings and the extraChars map, and the two index methods set the grid size before handing off
 * to initPort or initLand. Each layout is a flat string of key characters, and the small and round
 * variants are derived from the main ones. Settings.show123InLandscape decides whether the
 * landscape layout gains a digit row.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class HebrewLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Hebrew;
        fullLocale = "\u05e2\u05d1\u05e8\u05d9\u05ea";
        locale = "he";
        abc = "\u05d0\u05d1\u05d2";

        keyboard = "\u05e7\u05e8\u05d0\u05d8\u05d5\u05df\u05dd\u05e4\u05e9\u05d3\u05d2\u05db\u05e2\u05d9\u05d7\u05dc\u05da\u05e3\u05d6\u05e1\u05d1\u05d4\u05e0\u05de\u05e6\u05ea\u05e5" + getEmptyCustomRow();
        // The small and round variants are derived from keyboard, so keyboard must be assigned
        // first. The qwerty and landscape pairs below follow the same order.
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();

        // The qwerty string holds 35 keys: the 27 letters of the main layout in another order, the
        // marks ' and - placed among them, and six punctuation keys at the end.
        keyboardQwerty = "'\u05e7\u05d0\u05d5\u05dd-\u05e8\u05d8\u05df\u05e4\u05e9\u05d2\u05e2\u05d7\u05da\u05d3\u05db\u05d9\u05dc\u05e3\u05d6\u05d1\u05e0\u05e6\u05e5\u05e1\u05d4\u05de\u05ea" + getEmptyCustomRow() + ".,!?:;";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // With show123InLandscape the string gains a 10-character digit prefix, so it has 39 keys
        // instead of 29. This matches the extra row that initIndexLand adds by raising countY from
        // 4 to 5 at 10 columns.
        keyboardLand = Settings.show123InLandscape ? "1234567890'-\u05e7\u05e8\u05d0\u05d8\u05d5\u05df\u05dd\u05e4\u05e9\u05d3\u05d2\u05db\u05e2\u05d9\u05d7\u05dc\u05da\u05e3\u05d6\u05e1\u05d1\u05d4\u05e0\u05de\u05e6\u05ea\u05e5" + getEmptyCustomRow() : "'-\u05e7\u05e8\u05d0\u05d8\u05d5\u05df\u05dd\u05e4\u05e9\u05d3\u05d2\u05db\u05e2\u05d9\u05d7\u05dc\u05da\u05e3\u05d6\u05e1\u05d1\u05d4\u05e0\u05de\u05e6\u05ea\u05e5" + getEmptyCustomRow();
        keyboardSmallLand = keyboardLand.toLowerCase();

        initExtra();
    }

    @Override
    public void initIndexPort() {
        // A 5-by-8 grid gives 40 cells for the 27 letters of keyboard.
        countX = 5;
        countY = 8;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    void initExtra() {
        // Each alternatives list is copied into an ArrayList because Arrays.asList returns a
        // fixed-size list. put replaces any earlier entry for the same key, and the 14 keys here
        // are all distinct.
        extraChars.put('\u05ea', new ArrayList<>(Arrays.asList("\u05ea\u05f3")));
        extraChars.put('\u05e6', new ArrayList<>(Arrays.asList("\u05e6\u05f3", "\u05b5")));
        extraChars.put('\u05e5', new ArrayList<>(Arrays.asList("\u05e5\u05f3")));
        extraChars.put('\u05d7', new ArrayList<>(Arrays.asList("\u05d7\u05f3", "\u05b4", "\u05b9")));
        extraChars.put('\u05d6', new ArrayList<>(Arrays.asList("\u05d6\u05f3")));
        extraChars.put('\u05e1', new ArrayList<>(Arrays.asList("\u05b1", "\u05b6")));
        extraChars.put('\u05e4', new ArrayList<>(Arrays.asList("\u05b2", "\u05b7")));
        extraChars.put('\u05d3', new ArrayList<>(Arrays.asList("\u05bc")));
        extraChars.put('\u05d2', new ArrayList<>(Arrays.asList("\u05d2\u05f3")));
        extraChars.put('\u05e2', new ArrayList<>(Arrays.asList("\u05ab")));
        extraChars.put('\u05d9', new ArrayList<>(Arrays.asList("\u05f2\u05b7")));
        extraChars.put('\u05d5', new ArrayList<>(Arrays.asList("\u05d5\u05bc", "\u05d5\u05b9")));
        extraChars.put('\u05e8', new ArrayList<>(Arrays.asList("\u05bf")));
        extraChars.put('\u05e7', new ArrayList<>(Arrays.asList("\u05bb", "\u05b8", "\u05b3")));
    }

    /**
     * Returns an empty string, so each layout that appends it gets no extra characters from it.
     */
    String getEmptyCustomRow() {
        return "";
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // isSmall is not used: both cases get the same symbol string, which starts with the ten
        // ASCII digits.
        return "1234567890\u20aa.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";
    }
}
