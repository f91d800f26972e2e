/*
 * Defines the Marathi keyboard by filling the inherited layout strings and long-press map that the
 * base language class reads. init builds a single landscape letter string and reuses it for the
 * portrait and round layouts, so those follow the landscape number setting too. Only the qwerty
 * layout has its own key order. The index methods set grid sizes and delegate to initPort or
 * initLand without changing any key index. Both number-sheet methods can prepend
 * KbLayout.keyboardNumbersMarathi and one extra sign to a shared symbol list; the landscape one
 * does so only when the letter layout lacks them.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class MarathiLanguage extends BaseLanguage {
    public static String KEY_STRING = "\u0915\u094d\u0937";

    @Override
    public void init() {
        localeType = LocaleType.Marathi;
        fullLocale = "\u092e\u0930\u093e\u0920\u0940";
        locale = "mr";
        abc = "\u0905\u0915";
        // Qwerty rows plus '.', with the char value 3 appended as the final element.
        // keyboardQwerty shares this string, so shift leaves the letters unchanged.
        keyboardSmallQwerty = "\u094c\u093e\u0942\u0939\u0926\u0921\u0948\u0940\u092c\u0917\u091c\u094b\u094d\u0941\u0930\u0924\u091f\u0947\u093f\u092a\u0915\u091a\u0949\u0902\u0928\u0932\u092f.\u0945\u092e\u0935\u0938" + (char)3;
        keyboardQwerty = keyboardSmallQwerty;
        // Five groups of 11, 7, 5, 6 and 2 letters plus char 3, 32 elements in all. keyboardLand
        // adds the empty custom row, so it starts out equal to this string.
        keyboardSmallLand = "\u094c\u0948\u093e\u0940\u0942\u092c\u0939\u0917\u0926\u091c\u0921" + "\u094b\u0947\u094d\u093f\u0941\u092a\u0930" + "\u0915\u0924\u091a\u091f\u0949" + "\u0945\u0902\u092e\u0928\u0935\u0932" + "\u0938\u092f" + (char)3;
        keyboardLand = keyboardSmallLand + getEmptyCustomRow();
        // This prefix runs before the assignments below. As a result, the portrait and round
        // layouts also begin with the digits and the sign whenever show123InLandscape is set.
        if (Settings.show123InLandscape) {
            keyboardLand = KbLayout.keyboardNumbersMarathi + "\u20b9" + keyboardLand;
            keyboardSmallLand = KbLayout.keyboardNumbersMarathi + "\u20b9" + keyboardSmallLand;
        }
        // Portrait copies the small landscape string, while capital round copies keyboardLand; the
        // two differ only by getEmptyCustomRow.
        keyboard = keyboardSmallLand;
        keyboardSmall = keyboardSmallLand;
        keyboardRound = keyboardLand;
        keyboardSmallRound = keyboardSmallLand;
        // Lists hold one to three entries, and some entries are several characters long, so each
        // entry must be handled as a String, not a char. A repeated key would replace its earlier
        // list.
        extraChars.put('\u094c', new ArrayList<>(Arrays.asList("\u0967")));
        extraChars.put('\u0948', new ArrayList<>(Arrays.asList("\u0910", "\u0968")));
        extraChars.put('\u093e', new ArrayList<>(Arrays.asList("\u0906", "\u0969")));
        extraChars.put('\u0940', new ArrayList<>(Arrays.asList("\u0908", "\u096a")));
        extraChars.put('\u0942', new ArrayList<>(Arrays.asList("\u090a", "\u096b")));
        extraChars.put('\u092c', new ArrayList<>(Arrays.asList("\u092d", "\u096c")));
        extraChars.put('\u0939', new ArrayList<>(Arrays.asList("\u096d")));
        extraChars.put('\u0917', new ArrayList<>(Arrays.asList("\u0918", "\u096e")));
        extraChars.put('\u0926', new ArrayList<>(Arrays.asList("\u0927", "\u096f")));
        extraChars.put('\u091c', new ArrayList<>(Arrays.asList("\u0966","\u091c\u094d\u091e","\u091d")));
        extraChars.put('\u0921', new ArrayList<>(Arrays.asList("\u0922")));
        extraChars.put('\u094b', new ArrayList<>(Arrays.asList("\u0913", "")));
        extraChars.put('\u0947', new ArrayList<>(Arrays.asList("\u090f", "")));
        extraChars.put('\u094d', new ArrayList<>(Arrays.asList("\u0905", "")));
        extraChars.put('\u093f', new ArrayList<>(Arrays.asList("\u0907", "")));
        extraChars.put('\u0941', new ArrayList<>(Arrays.asList("\u0909", "")));
        extraChars.put('\u092a', new ArrayList<>(Arrays.asList("\u092b", "")));
        extraChars.put('\u0930', new ArrayList<>(Arrays.asList("\u0943", "\u0931", "\u090b")));
        extraChars.put('\u0915', new ArrayList<>(Arrays.asList("\u0916", "")));
        extraChars.put('\u0924', new ArrayList<>(Arrays.asList("\u0925", "\u0924\u094d\u0930")));
        extraChars.put('\u091a', new ArrayList<>(Arrays.asList("\u091b", "")));
        extraChars.put('\u091f', new ArrayList<>(Arrays.asList("\u0920", "")));
        extraChars.put('\u0949', new ArrayList<>(Arrays.asList("\u0911", "")));
        extraChars.put('\u0945', new ArrayList<>(Arrays.asList("\u090d", "")));
        extraChars.put('\u0902', new ArrayList<>(Arrays.asList("\u0903", "\u0901")));
        extraChars.put('\u0928', new ArrayList<>(Arrays.asList("\u0919","\u0923", "\u091e")));
        extraChars.put('\u0932', new ArrayList<>(Arrays.asList("\u0933", "")));
        extraChars.put('\u0938', new ArrayList<>(Arrays.asList("\u0936\u094d\u0930", "\u0936", "\u0937")));
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 8;
        isTheSameX = false;
        // Unlike the other index fields, the indices stay exactly as initPort sets them; only the
        // counts and isTheSameX are chosen here.
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        // Five rows when the landscape letter string carries the number prefix, four otherwise.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    @Override
    public String getNumberKeyboardLand(boolean lowerCase) {
        // The digits and sign lead this sheet only when show123InLandscape is off. That way each
        // landscape setting shows them on exactly one of the letter or number sheets.
        return (!Settings.show123InLandscape ? KbLayout.keyboardNumbersMarathi + "\u20b9" : "") +
                "1234567890.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6" +
                "\u0276";
    }

    @Override
    public String getNumberKeyboard(boolean lowerCase) {
        // Always prefixed, whatever show123InLandscape is, and lowerCase is ignored. With the
        // setting on, the portrait letter layout carries the same prefix as well.
        return KbLayout.keyboardNumbersMarathi + "\u20b91234567890.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6" +
                "\u0276";
    }

    String getEmptyCustomRow() {
        // Adds nothing, so keyboardLand equals keyboardSmallLand before the optional number
        // prefix.
        return "";
    }
}
