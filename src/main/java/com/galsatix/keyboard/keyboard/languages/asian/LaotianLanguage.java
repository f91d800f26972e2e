/*
 * Supplies the Lao layouts. Unlike the other languages, it provides alternative characters by
 * filling the inherited extraChars map in initExtra, called at the end of init, rather than by
 * overriding getExtraCharsList. It also supplies its own number keyboards: the landscape one
 * extends the base string, and the portrait one replaces it.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class LaotianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Laotian;
        fullLocale = "ພາສາລາວ";
        locale = "lo";
        abc = "ກຂຄ";
        keyboard = "\u0e9c\u0ec1\u0eb6\u0e97\u0ec3\u0e9b\u0ead\u0eb7\u0ea1\u0e9d\u0ed1\u0ed3\u0ecc\u0ed5\u0ed7\u0ed9\u0ed2\u0ed4\u0ebc\u0ed6\u0ed8\u0eb3\u0edc\u0eab\u0ed0\u0eca\u0ea3\u0ebd\u201d^\u20ad\u0ecb\u0eaf.,";
        keyboardSmall = "\u0ea2\u0ec2\u0eb8\u0e84\u0e88\u0e8a\u0e9f\u0e96\u0eb9\u0e95\u0e82\u0ecd\u0ebb\u0eb0\u0eb5\u0e99\u0e9a\u0ec4\u0e9e\u0eb4\u0eae\u0e8d\u0ea5\u0eb1\u0e81\u0ec0\u0ec8\u0eaa\u0e87\u0e94\u0ec9\u0eb2\u0ea7.,";
        keyboardRound = "\u0e9c\u0ec1\u0eb6\u0e97\u0ec3\u0e9b\u0ead\u0eb7\u0ea1\u0e9d\u0ed1\u0ed3\u0ecc\u0ed5\u0ed7\u0ed9\u0ed2\u0ed4\u0ebc\u0ed6\u0ed8\u0eb3\u0edc\u0eab\u0ed0\u0eca\u0ea3\u0ebd\u201d^\u20ad\u0ecb\u0eaf.,";
        keyboardSmallRound = "\u0ea2\u0ec2\u0eb8\u0e84\u0e88\u0e8a\u0e9f\u0e96\u0eb9\u0e95\u0e82\u0ecd\u0ebb\u0eb0\u0eb5\u0e99\u0e9a\u0ec4\u0e9e\u0eb4\u0eae\u0e8d\u0ea5\u0eb1\u0e81\u0ec0\u0ec8\u0eaa\u0e87\u0e94\u0ec9\u0eb2\u0ea7.,";
        keyboardQwerty = "\u0e9c\u0ec1\u0eb6\u0e97\u0ec3\u0e9b\u0ead\u0eb7\u0ea1\u0e9d\u0ed1\u0ed3\u0ecc\u0ed5\u0ed7\u0ed9\u0ed2\u0ed4\u0ebc\u0ed6\u0ed8\u0eb3\u0edc\u0eab\u0ed0\u0eca\u0ea3\u0ebd\u201d.^\u20ad\u0ecb\u0eaf,";
        keyboardSmallQwerty = "\u0ea2\u0ec2\u0eb8\u0e84\u0e88\u0e8a\u0e9f\u0e96\u0eb9\u0e95\u0e82\u0ecd\u0ebb\u0eb0\u0eb5\u0e99\u0e9a\u0ec4\u0e9e\u0eb4\u0eae\u0e8d\u0ea5\u0eb1\u0e81\u0ec0\u0ec8\u0eaa\u0e87.\u0e94\u0ec9\u0eb2\u0ea7,";
        keyboardLand = "\u0ea2\u0e9f\u0ec2\u0e96\u0eb8\u0eb9\u0e84\u0e95\u0e88\u0e82\u0e8a\u0ec4\u0eb3\u0e9e\u0eb0\u0eb5\u0eae\u0e99\u0e8d\u0e9a\u0ea5\u0eb1\u0eab\u0e81\u0e94\u0ec0\u0ec8\u0eb2\u0eaa\u0ea7\u0e87\u201c\u0e9c\u0e9b\u0ec1\u0ead\u0e97\u0ea1\u0ec3\u0e9d";
        keyboardSmallLand = "\u0ed1\u0ed2\u0ed3\u0ed4\u0ecc\u0ebc\u0ed5\u0ed6\u0ed7\u0ed8\u0ed9\u0ec8\u0ebb\u0ed0\u0eb3\u0ec9+\u0eb4\u0ea3\u0edc\u0ebd\u0eab\u201d\u0eca\u0ecb%=\u201c\u20ad(\u0eaf\u0eb6\u0eb7\u0ec6\u0edd$)\u0ecd^`";
        // Runs after the layout strings are set. Its entries are keyed by characters that appear
        // in keyboardSmall.
        initExtra();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // Unlike the Khmer and Korean landscape grids, this size does not depend on
        // show123InLandscape. The digit row is instead added through getNumberKeyboardLand.
        countX = 11;
        countY = 5;
        initLand();
    }

    /**
     * Maps nine letters to one alternative character each. Because put replaces any existing
     * value, calling init again overwrites these entries instead of duplicating them. A fresh
     * mutable list is created for each key, so a change to one entry does not affect the others.
     */
    void initExtra() {
        extraChars.put('ຢ', new ArrayList<>(Arrays.asList("໑")));
        extraChars.put('ຟ', new ArrayList<>(Arrays.asList("໒")));
        extraChars.put('ໂ', new ArrayList<>(Arrays.asList("໓")));
        extraChars.put('ຖ', new ArrayList<>(Arrays.asList("໔")));
        extraChars.put('ຄ', new ArrayList<>(Arrays.asList("໕")));
        extraChars.put('ຕ', new ArrayList<>(Arrays.asList("໖")));
        extraChars.put('ຈ', new ArrayList<>(Arrays.asList("໗")));
        extraChars.put('ຂ', new ArrayList<>(Arrays.asList("໘")));
        extraChars.put('ຊ', new ArrayList<>(Arrays.asList("໙")));
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        // Puts eleven characters in front of the base landscape number string. With
        // show123InLandscape set, ten ASCII digits are added after them as well. isSmall is only
        // passed through to super.
        if (Settings.show123InLandscape)
            return "໑໒໓໔໕໖໗໘໙໐~1234567890"+ super.getNumberKeyboardLand(isSmall);
        else
            return "໑໒໓໔໕໖໗໘໙໐~"+ super.getNumberKeyboardLand(isSmall);
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // Replaces the base layout entirely. super is never called and isSmall is ignored,
        // so changes to the base number keyboard do not reach this layout.
        return "1234567890.,\u0ed1\u0ed2\u0ed3\u0ed4\u0ed5\u0ed6\u0ed7\u0ed8\u0ed9\u0ed0'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";
    }

}
