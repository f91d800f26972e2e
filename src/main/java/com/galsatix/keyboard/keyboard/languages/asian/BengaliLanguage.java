package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

/**
 * Bengali (India) with the suggestion keys of languages.Bengali: the first ten keys hold the ten
 * vowels in the order Bengali.getSuggestion offers them, and after a consonant they show the
 * consonant with a vowel sign. One 51-character string serves the plain, small, round and
 * landscape layouts, as in PunjabiLanguage.
 */
public class BengaliLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Bengali;
        fullLocale = "\u09ac\u09be\u0982\u09b2\u09be";
        locale = "bn";
        abc = "\u0985\u0995";
        // Ten vowels, the 32 consonants, then ড় ঢ় য় ৎ, the signs ং ঃ ঁ ্ and ঋ.
        keyboard = "\u0985\u0986\u0987\u0988\u0989\u098a\u098f\u0990\u0993\u0994"
                + "\u0995\u0996\u0997\u0998\u0999\u099a\u099b\u099c\u099d\u099e\u099f\u09a0\u09a1\u09a2\u09a3\u09a4"
                + "\u09a5\u09a6\u09a7\u09a8\u09aa\u09ab\u09ac\u09ad\u09ae\u09af\u09b0\u09b2\u09b6\u09b7\u09b8\u09b9"
                + "\u09dc\u09dd\u09df\u09ce\u0982\u0983\u0981\u09cd\u098b";
        keyboardSmall = keyboard;
        keyboardRound = keyboard;
        keyboardSmallRound = keyboard;
        // Both qwerty strings are 32 characters and share the ten vowels; the consonants are split
        // between them.
        keyboardQwerty = "\u0985\u0986\u0987\u0988\u0989\u098a\u098f\u0990\u0993\u0994"
                + "\u0995\u0996\u0997\u0998\u0999\u099a\u099b\u099c\u099d\u099e\u099f\u09a0\u09a1\u09a2\u09a3\u09a4"
                + "\u09a5\u09a6\u09a7\u09a8\u09aa.";
        keyboardSmallQwerty = "\u0985\u0986\u0987\u0988\u0989\u098a\u098f\u0990\u0993\u0994"
                + "\u09ab\u09ac\u09ad\u09ae\u09af\u09b0\u09b2\u09b6\u09b7\u09b8\u09b9"
                + "\u09dc\u09dd\u09df\u09ce\u0982\u0983\u0981\u09cd\u098b\u0964,";
        keyboardLand = keyboard;
        keyboardSmallLand = keyboard;
        hasSuggestion = true;
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 8;
        initPort();
        indexSeparation = indexSmile;
        indexSmile = indexSeparation - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = 6;
        initLand();
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        return KbLayout.keyboardNumbersBengali + ".,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";
    }
}
