/*
 * Defines the Norwegian keyboard. init sets the locale data and the key strings for each layout,
 * then fills the base class's extraChars map with accented alternatives for some keys.
 * getExtraCharsList first forces the pressed key into the requested case, so it matches one of the
 * map's per-case keys, and then leaves the lookup to the base class. The index methods set the
 * grid size before calling the base builders.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Language keyboard
 *
 */

public class NorwegianLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Norwegian;
        fullLocale = "Norsk bokmål";
        locale = "no";
        abc = "ABC";
        keyboard = "QWERTYUIOPÅASDFGHJKLØÆZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPÅASDFGHJKLØÆZXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOÅWRYIPADGJLÆSFHKØZCBM.,XVN!?";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if(Settings.show123InLandscape) {
            // "|1234567890" is eleven characters, which fills one row at the landscape countX of
            // 11.
            keyboardLand = "|1234567890QWERTYUIOPÅASDFGHJKLØÆZXCVBNM";
        } else {
            keyboardLand = "QWERTYUIOPÅASDFGHJKLØÆZXCVBNM";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
        // Extra characters are registered during init, so they exist before any lookup through
        // getExtraCharsList.
        initExtra();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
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
    public List<String> getExtraCharsList(char c, boolean isLowerCase) {
        // The character goes through a one-character string and charAt(0) keeps only the first
        // result, so a letter whose case mapping is longer (for example 'ß' to "SS") becomes just
        // 'S'. For example, 'a' with isLowerCase false becomes 'A', whose list starts with "Å".
        // 'å' becomes 'Å', which initExtra does not register as a key.
        if(isLowerCase) {
            c = ("" + c).toLowerCase().charAt(0);
        } else {
            c = ("" + c).toUpperCase().charAt(0);
        }
        return super.getExtraCharsList(c, isLowerCase);
    }

    /**
     * Registers each alternative list twice: once under the capital key and once under the small
     * key with small characters, so a lookup in either case finds a list. Each list is copied into
     * a new ArrayList, so it can be resized, unlike the fixed-size view from Arrays.asList.
     */
    void initExtra() {
        extraChars.put('E', new ArrayList<String>(Arrays.asList("È", "É", "Ê", "Ė", "Ë", "Ę", "Ē")));
        extraChars.put('U', new ArrayList<String>(Arrays.asList("Û", "Ü", "Ū", "Ù", "Ú")));
        extraChars.put('O', new ArrayList<String>(Arrays.asList("Ò", "Ô", "Ö", "Ò", "Õ", "Ó", "Œ", "Ō")));
        extraChars.put('A', new ArrayList<String>(Arrays.asList("Å", "Æ", "Ä", "À", "Á", "Â", "Ã", "Ā")));
        // Ø and Æ each get a single alternative, and their small forms below mirror them.
        extraChars.put('Ø', new ArrayList<String>(Arrays.asList("Ö")));
        extraChars.put('Æ', new ArrayList<String>(Arrays.asList("Ä")));
        extraChars.put('e', new ArrayList<String>(Arrays.asList("è", "é", "ê", "ė", "ë", "ę", "ē")));
        extraChars.put('u', new ArrayList<String>(Arrays.asList("û", "ü", "ū", "ù", "ú")));
        extraChars.put('o', new ArrayList<String>(Arrays.asList("ò", "ô", "ö", "ò", "õ", "ó", "œ", "ō")));
        extraChars.put('a', new ArrayList<String>(Arrays.asList("å", "æ", "ä", "à", "á", "â", "ã", "ā")));
        extraChars.put('ø', new ArrayList<String>(Arrays.asList("ö")));
        extraChars.put('æ', new ArrayList<String>(Arrays.asList("ä")));
    }
}
