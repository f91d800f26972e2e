/*
 * Supplies the Punjabi keyboard definition in the same shape as the other language classes here.
 * init does not call super.init(); it assigns the locale fields and layout strings directly, turns
 * suggestions on and fills extraChars. The index methods set grid sizes, call the base routines
 * and then shift the smile and separation slots. The number methods place two fixed signs ahead of
 * the base landscape page or the KbLayout portrait block.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class PunjabiLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Punjabi;
        fullLocale = "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40";
        locale = "pa";
        abc = "\u0a05\u0a73";
        // Forty-seven escaped characters plus a trailing '|' give 48 keys, and the small, round
        // and landscape variants below all point to this same string.
        keyboard = "\u0a05\u0a06\u0a07\u0a08\u0a09\u0a0a\u0a0f\u0a10\u0a13\u0a14\u0a73\u0a72\u0a38\u0a39\u0a15\u0a16\u0a17\u0a18\u0a70\u0a02\u0a1a\u0a1b\u0a1c\u0a1d\u0a1f\u0a20\u0a21\u0a22\u0a23\u0a71\u0a24\u0a25\u0a26\u0a27\u0a28\u0a2a\u0a2b\u0a2c\u0a2d\u0a2e\u0a2f\u0a30\u0a32\u0a35\u0a5c\u0a4d\u0a3c|";
        keyboardSmall = keyboard;
        keyboardRound = keyboard;
        keyboardSmallRound = keyboard;
        // Both qwerty strings are 30 characters long and share their first ten. The remaining
        // twenty differ, so the small qwerty variant carries a different set of letters plus '|',
        // ':' and ';' rather than a subset.
        keyboardQwerty = "\u0a05\u0a07\u0a09\u0a0f\u0a13\u0a06\u0a08\u0a0a\u0a10\u0a14\u0a73\u0a38\u0a15\u0a17\u0a70\u0a72\u0a39\u0a16\u0a18\u0a02\u0a1a\u0a1c\u0a1f\u0a21\u0a23\u0a1b\u0a1d\u0a20\u0a22\u0a71";
        keyboardSmallQwerty = "\u0a05\u0a07\u0a09\u0a0f\u0a13\u0a06\u0a08\u0a0a\u0a10\u0a14\u0a24\u0a26\u0a28\u0a2b\u0a2d\u0a25\u0a27\u0a2a\u0a2c\u0a2e\u0a2f\u0a32\u0a5c\u0a4d\u0a3c\u0a30\u0a35|:;";
        keyboardLand = keyboard;
        keyboardSmallLand = keyboard;
        hasSuggestion = true;
        // Called after every layout string is assigned; it only writes extraChars.
        initExtras();
    }

    @Override
    public void initIndexPort() {
        // Unlike PersianLanguage, isTheSameX is not touched here; only the five-by-eight grid is
        // set before initPort().
        countX = 5;
        countY = 8;
        initPort();
        // indexSeparation takes over the slot initPort() gave the smile key, and the smile key
        // moves one place before it: an indexSmile of 37 makes separation 37 and smile 36.
        // Swapping the two lines would read indexSeparation before it is set here.
        indexSeparation = indexSmile;
        indexSmile = indexSeparation - 1;
    }

    @Override
    public void initIndexLand() {
        // Ten columns by six rows make 60 cells, against the 48-character letter string.
        countX = 10;
        countY = 6;
        initLand();
        // Puts the separation key just before the smile key as initLand() placed it.
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        // The base landscape page is kept whole with two fixed signs in front, so the result is
        // always two characters longer than the base page.
        return "\u0a74\u0a03" + super.getNumberKeyboardLand(isSmall);
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // Portrait page: KbLayout's Punjabi number block, the same two signs as the landscape
        // page, then the shared punctuation and symbol run. Unlike PersianLanguage, no ASCII
        // digits are added before that run.
        return KbLayout.keyboardNumbersPunjabi + "\u0a74\u0a03.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";
    }

    void initExtras() {
        extraChars.put('\u0a38', new ArrayList<>(Arrays.asList("\u0a38\u0a4d\u0a35", "\u0a38\u0a4d\u0a39", "\u0a38\u0a4d\u0a30", "\u0a38\u0a4d\u0a2f", "\u0a38\u0a4d\u0a24")));
        extraChars.put('\u0a39', new ArrayList<>(Arrays.asList("\u0a39\u0a4d\u0a2f", "\u0a39\u0a4d\u0a30", "\u0a39\u0a4d\u0a35")));
        extraChars.put('\u0a15', new ArrayList<>(Arrays.asList("\u0a15\u0a4d\u0a15", "\u0a15\u0a4d\u0a35", "\u0a15\u0a4d\u0a39", "\u0a15\u0a4d\u0a30", "\u0a15\u0a4d\u0a2f")));
        extraChars.put('\u0a16', new ArrayList<>(Arrays.asList("\u0a16\u0a4d\u0a35", "\u0a16\u0a4d\u0a39", "\u0a16\u0a4d\u0a30", "\u0a16\u0a4d\u0a2f")));
        extraChars.put('\u0a17', new ArrayList<>(Arrays.asList("\u0a17\u0a4d\u0a35", "\u0a17\u0a4d\u0a39", "\u0a17\u0a4d\u0a30", "\u0a17\u0a4d\u0a2f")));
        extraChars.put('\u0a18', new ArrayList<>(Arrays.asList("\u0a18\u0a4d\u0a2f", "\u0a18\u0a4d\u0a35", "\u0a18\u0a4d\u0a39", "\u0a18\u0a4d\u0a30")));
        extraChars.put('\u0a1a', new ArrayList<>(Arrays.asList("\u0a1a\u0a4d\u0a39", "\u0a1a\u0a4d\u0a30", "\u0a1a\u0a4d\u0a35", "\u0a1a\u0a4d\u0a2f", "\u0a1a\u0a4d\u0a1a")));
        extraChars.put('\u0a1c', new ArrayList<>(Arrays.asList("\u0a1c\u0a4d\u0a35", "\u0a1c\u0a4d\u0a39", "\u0a1c\u0a4d\u0a30", "\u0a1c\u0a4d\u0a2f")));
        extraChars.put('\u0a1f', new ArrayList<>(Arrays.asList("\u0a1f\u0a4d\u0a35", "\u0a1f\u0a4d\u0a39", "\u0a1f\u0a4d\u0a30", "\u0a1f\u0a4d\u0a2f")));
        extraChars.put('\u0a21', new ArrayList<>(Arrays.asList("\u0a21\u0a4d\u0a35", "\u0a21\u0a4d\u0a39", "\u0a21\u0a4d\u0a30", "\u0a21\u0a4d\u0a2f")));
        extraChars.put('\u0a24', new ArrayList<>(Arrays.asList("\u0a24\u0a4d\u0a39", "\u0a24\u0a4d\u0a30", "\u0a24\u0a4d\u0a35", "\u0a24\u0a4d\u0a2f")));
        extraChars.put('\u0a25', new ArrayList<>(Arrays.asList("\u0a25\u0a4d\u0a39", "\u0a25\u0a4d\u0a30", "\u0a25\u0a4d\u0a35", "\u0a25\u0a4d\u0a2f")));
        extraChars.put('\u0a26', new ArrayList<>(Arrays.asList("\u0a26\u0a4d\u0a35", "\u0a26\u0a4d\u0a39", "\u0a26\u0a4d\u0a30", "\u0a26\u0a4d\u0a2f")));
        extraChars.put('\u0a27', new ArrayList<>(Arrays.asList("\u0a27\u0a4d\u0a35", "\u0a27\u0a4d\u0a39", "\u0a27\u0a4d\u0a30", "\u0a27\u0a4d\u0a2f")));
        extraChars.put('\u0a28', new ArrayList<>(Arrays.asList("\u0a28\u0a4d\u0a35", "\u0a28\u0a4d\u0a39", "\u0a28\u0a4d\u0a30", "\u0a28\u0a4d\u0a2f", "\u0a28\u0a4d\u0a39\u0a4d\u0a39", "\u0a19", "\u0a1e")));
        extraChars.put('\u0a2a', new ArrayList<>(Arrays.asList("\u0a2a\u0a4d\u0a35", "\u0a2a\u0a4d\u0a39", "\u0a2a\u0a4d\u0a30", "\u0a2a\u0a4d\u0a28", "\u0a2a\u0a4d\u0a2f", "\u0a2a\u0a4d\u0a2d")));
        extraChars.put('\u0a2b', new ArrayList<>(Arrays.asList("\u0a2b\u0a4d\u0a35", "\u0a2b\u0a4d\u0a39", "\u0a2b\u0a4d\u0a30", "\u0a2b\u0a4d\u0a2f")));
        extraChars.put('\u0a2c', new ArrayList<>(Arrays.asList("\u0a2c\u0a4d\u0a2f", "\u0a2c\u0a4d\u0a35", "\u0a2c\u0a4d\u0a39", "\u0a2c\u0a4d\u0a30")));
        extraChars.put('\u0a2d', new ArrayList<>(Arrays.asList("\u0a2d\u0a4d\u0a2f", "\u0a2d\u0a4d\u0a35", "\u0a2d\u0a4d\u0a30", "\u0a2d\u0a4d\u0a39")));
        extraChars.put('\u0a2e', new ArrayList<>(Arrays.asList("\u0a2e\u0a4d\u0a35", "\u0a2e\u0a4d\u0a30", "\u0a2e\u0a4d\u0a39", "\u0a2e\u0a4d\u0a2f", "\u0a2e\u0a4d\u0a2e", "\u0a2e\u0a4d\u0a39\u0a4d\u0a39")));
        extraChars.put('\u0a30', new ArrayList<>(Arrays.asList("\u0a30\u0a4d\u0a39", "\u0a30\u0a4d\u0a35", "\u0a30\u0a4d\u0a2f", "\u0a30\u0a4d\u0a2d", "\u0a30\u0a4d\u0a17")));
        extraChars.put('\u0a32', new ArrayList<>(Arrays.asList("\u0a32\u0a4d\u0a35", "\u0a32\u0a4d\u0a39", "\u0a32\u0a4d\u0a30", "\u0a32\u0a4d\u0a38", "\u0a32\u0a4d\u0a2f", "\u0a32\u0a4d\u0a2e")));
        extraChars.put('\u0a35', new ArrayList<>(Arrays.asList("\u0a35\u0a4d\u0a2f", "\u0a35\u0a4d\u0a39", "\u0a35\u0a4d\u0a30")));
        // The last of 24 keys, and the only list with a single string.
        extraChars.put('\u0a5c', new ArrayList<>(Arrays.asList("\u0a5c\u0a4d\u0a39")));
    }

}
