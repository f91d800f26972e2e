/*
 * Sets up an Urdu keyboard on top of BaseLanguage. init fills the layout strings for the standard,
 * round, qwerty and landscape modes, then registers alternate characters. The index methods set
 * grid sizes before calling the base initPort or initLand, then adjust the separation and smile
 * key indices. The number-page methods build symbol strings. Both init and initIndexLand branch on
 * Settings.show123InLandscape, so the landscape layout and its grid height depend on the same
 * flag.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class UrduLanguage extends BaseLanguage
{
    @Override
    public void init() {
        localeType = LocaleType.Urdu;
        fullLocale = "\u0627\u0631\u062f\u0648";
        locale = "ur";
        abc = "\u0627\u0628\u067e";

        keyboard = "\u062d\u0686\u062c\u062b\u0679\u062a\u067e\u0628\u0627\u0622\u0635\u0634\u0633\u0632\u0691\u0631\u0630\u0688\u062f\u062e\u0644\u06af\u06a9\u0642\u0641\u063a\u0639\u0638\u0637\u0636\u06d2\u06cc\u0621\u06be\u06c1\u0648\u06ba\u0646\u0645\u06d4";
        // The script has no letter case, so the small layout reuses the same string.
        keyboardSmall = keyboard;

        keyboardRound = "\u062d\u0686\u062c\u062b\u0679\u062a\u067e\u0628\u0627\u0622\u0635\u0634\u0633\u0632\u0691\u0631\u0630\u0688\u062f\u062e\u0644\u06af\u06a9\u0642\u0641\u063a\u0639\u0638\u0637\u0636\u06d2\u06cc\u0621\u06be\u06c1\u0648\u06ba\u0646\u0645\u06d4";
        keyboardSmallRound = keyboardRound;

        keyboardQwerty = "\u062d\u062c\u0679\u067e\u0627\u0686\u062b\u062a\u0628\u0622\u0635\u0633\u0691\u0630\u062f\u0634\u0632\u0631\u0688\u062e\u0644\u06a9\u0641\u0639\u0637\u06af\u0642\u063a\u0638\u0636\u06d2\u0621\u06c1\u06ba\u0645\u06cc\u06be\u0648\u0646\u06d4";
        // toLowerCase leaves these caseless letters unchanged, so both qwerty strings end up with
        // the same content.
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if (Settings.show123InLandscape){
            // Prefixing the Persian number row adds one row, which matches countY of 6 in
            // initIndexLand.
            keyboardLand = KbLayout.keyboardNumbersPersian + keyboard;
            keyboardSmallLand = keyboardLand;
        }
        else {
            keyboardLand = keyboard;
            keyboardSmallLand = keyboardLand;
        }

        initExtraChars();
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 10;
        initPort();

        // Order matters: separation takes the smile index computed by initPort before smile is
        // moved to the key just before delete.
        indexSeparation = indexSmile;
        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        if (Settings.show123InLandscape) {
            countY = 6;
        }
        else {
            countY = 5;
        }
        initLand();

        // In landscape, smile keeps the index from initLand and separation sits one key before it.
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean lowerCase) {
        return KbLayout.keyboardNumbersPersian +
                "1234567890" +
                "\ufd3e\ufd3f\u06d4\u061b\u061f\u060c\ufdfc\u066a\u20b9\u0600\ufdfa" +
                ".,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        String str;
        if (Settings.show123InLandscape){
            // When the letter page already shows numbers, this page starts with digits and a tilde
            // instead of the Persian number prefix.
            str = "1234567890~";
        }
        else {
            str = KbLayout.keyboardNumbersPersian +
                    "1234567890";
        }

        // substring(10) drops the first ten characters of the base landscape page and puts the
        // prefix and these punctuation marks in their place.
        return str + "\ufd3e\ufd3f\u061b\u061f\u060c\ufdfc\u066a\u20b9\u06d4\u0600\ufdfa" +
                super.getNumberKeyboardLand(isSmall).substring(10);
    }

    /**
     * Maps a key character to the alternative strings offered for it. One key gets two
     * alternatives and the others get one each.
     */
    void initExtraChars() {

        extraChars.put('\u0632', new ArrayList<>(Arrays.asList("\u0698")));
        extraChars.put('\u06d2', new ArrayList<>(Arrays.asList("\u06d3")));
        extraChars.put('\u06cc', new ArrayList<>(Arrays.asList("\u0626")));
        extraChars.put('\u0621', new ArrayList<>(Arrays.asList("\u0654")));
        extraChars.put('\u06c1', new ArrayList<>(Arrays.asList("\u06c2", "\u06c3")));
        extraChars.put('\u0648', new ArrayList<>(Arrays.asList("\u0624")));
    }
}
