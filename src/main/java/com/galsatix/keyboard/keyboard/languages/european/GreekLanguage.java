/*
 * Defines the Greek keyboard, starting with ς where Q sits on QWERTY, and its accent alternatives.
 * init fills the layouts and lowercases them, and the index methods set countX and countY before
 * the inherited builders run. Instead of an extraChars map, getExtraCharsList computes the
 * accented options per key, and hasExtraChars reports that such options exist.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

import java.util.List;

public class GreekLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Greek;
        fullLocale = "Ελληνικά";
        locale = "el";
        abc = "\u0410\u0412\u0413";
        keyboard = "ςΕΡΤΥΘΙΟΠΑΣΔΦΓΗΞΚΛΖΧΨΩΒΝΜ";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "ςΕΡΤΥΘΙΟΠΑΣΔΦΓΗΞΚΛΖΧΨΩΒΝΜ";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        // The portrait order interleaves keys, like the other languages, but mixes letters across
        // rows; Ω sits in the first block.
        keyboardQwerty = "ςΡΥΙΠΕΤΘΟΩΑΔΓΞΛΣΦΗΚ.ΖΨΒΝΜΧ,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);

        if(Settings.show123InLandscape)
            keyboardLand = "1234567890ςΕΡΤΥΘΙΟΠ:ΑΣΔΦΓΗΞΚΛΖΧΨΩΒΝΜ.,?";
        else keyboardLand = "ςΕΡΤΥΘΙΟΠ:ΑΣΔΦΓΗΞΚΛΖΧΨΩΒΝΜ.,?";
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    /**
     * Accepts either case of the seven listed letters. For Ε, Ο, Α, Η and Ω the accented form is
     * chosen by isLower, while Υ and Ι use a fixed three-character string. Example: 'α' with
     * isLower true gives "ά", which toLowerCase leaves unchanged, and stringToArray turns it into
     * a list. Any other key returns null.
     */
    @Override
    public List<String> getExtraCharsList(char key, boolean isLower) {
        String chars = null;
        if (key == 'Ε' || key == 'ε') chars = !isLower ? "Έ" : "έ";
        else if (key == 'Υ' || key == 'υ') chars = "\u03AB\u038E\u03B0";
        else if (key == 'Ι' || key == 'ι') chars = "\u0390\u03AA\u038A";
        else if (key == 'Ο' || key == 'ο') chars = !isLower ? "\u038C" : "ό";
        else if (key == 'Α' || key == 'α') chars = !isLower ? "\u0386" : "ά";
        else if (key == 'Η' || key == 'η') chars = !isLower ? "\u0389" : "ή";
        else if (key == 'Ω' || key == 'ω') chars = !isLower ? "\u038F" : "ώ";
        // Needed for Υ and Ι, whose strings are written in a single fixed form.
        if (isLower && chars != null) chars = chars.toLowerCase();
        if (chars != null) return stringToArray(chars);
        return null;
    }

    @Override
    public boolean hasExtraChars() {
        // Returns true even though only seven letters produce a list; for other keys
        // getExtraCharsList returns null.
        return true;
    }
}
