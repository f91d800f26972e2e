/*
 * Builds an Esperanto keyboard on QWERTY positions, with Ŝ, Ĝ, Ŭ and Ĉ in the places of Q, W, Y
 * and X and Ĵ after L. init fills the portrait, round and landscape strings, derives their
 * lowercase forms, then registers alternative characters for each uppercase key and passes them to
 * extraCharsToLower. The index methods set countX and countY before the inherited initPort or
 * initLand runs. No symbol keyboard is defined here, so the inherited one is used.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class EsperantoLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Esperanto;
        fullLocale = "Esperanto";
        locale = "esperanto";
        abc = "ABC";

        // Each row is stored as alternate keys: ŜĜERTŬUIOP becomes ŜETUO then ĜRŬIP. keyboard and
        // keyboardRound reuse this same interleaved string rather than a straight row order.
        keyboardQwerty = "ŜETUOĜRŬIPADGJLSFHKĴZCBM.ĈVN,";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        keyboardRound = keyboardQwerty;
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboard = keyboardQwerty;
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        if(Settings.show123InLandscape)
            keyboardLand = "1234567890ŜĜERTŬUIOPASDFGHJKLĴZĈCVBNM";
        else keyboardLand = "ŜĜERTŬUIOPASDFGHJKLĴZĈCVBNM";
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);

        // Keys are uppercase chars and values are option strings, some longer than one char, such
        // as "SS". Ŝ, Ĝ and Ĉ offer back the Latin letters Q, W and X whose places they take, and
        // V also offers W.
        extraChars.put('Ŝ', new ArrayList<>(Arrays.asList("Q")));
        extraChars.put('Ĝ', new ArrayList<>(Arrays.asList("W", "Ŵ")));
        extraChars.put('R', new ArrayList<>(Arrays.asList("Ŕ", "Ř", "Ŗ")));
        extraChars.put('T', new ArrayList<>(Arrays.asList("Ŧ", "Ț", "Ť", "Ţ")));
        extraChars.put('Ŭ', new ArrayList<>(Arrays.asList("Þ", "Ŷ", "Ÿ", "Ý", "Y")));
        extraChars.put('U', new ArrayList<>(Arrays.asList("Ű", "Ų", "\u039C", "Ū", "Ü", "Ù", "Ũ", "Ů", "Ú", "Û")));
        extraChars.put('I', new ArrayList<>(Arrays.asList("Ĳ", "Ī", "Ì", "Į", "I", "Ĩ", "Î", "Í", "Ï")));
        extraChars.put('O', new ArrayList<>(Arrays.asList("º", "Ō", "Ő", "Ø", "Œ", "Ò", "Õ", "Ô", "Ö", "Ó")));
        extraChars.put('E', new ArrayList<>(Arrays.asList("Ë", "Ę", "Ė", "Ē", "Ě", "É", "È", "Ê")));
        extraChars.put('A', new ArrayList<>(Arrays.asList("Ă", "Ą", "ª", "Æ", "Ã", "Å", "Ā", "Á", "À", "Â", "Ä")));
        extraChars.put('S', new ArrayList<>(Arrays.asList("SS", "Š", "Ś", "Ș", "Ş")));
        extraChars.put('D', new ArrayList<>(Arrays.asList("Đ", "Ð", "Ď")));
        extraChars.put('G', new ArrayList<>(Arrays.asList("Ģ", "Ğ", "Ġ")));
        extraChars.put('H', new ArrayList<>(Arrays.asList("Ĥ", "Ħ")));
        extraChars.put('K', new ArrayList<>(Arrays.asList("Ķ", "ĸ")));
        extraChars.put('L', new ArrayList<>(Arrays.asList("Ł", "Ŀ", "Ľ", "Ĺ", "Ļ")));
        extraChars.put('Z', new ArrayList<>(Arrays.asList("Ź", "Ż", "Ž")));
        extraChars.put('Ĉ', new ArrayList<>(Arrays.asList("X")));
        extraChars.put('C', new ArrayList<>(Arrays.asList("Ç", "Ć", "Č", "Ċ")));
        extraChars.put('V', new ArrayList<>(Arrays.asList("W", "Ŵ")));
        extraChars.put('N', new ArrayList<>(Arrays.asList("Ŋ", "Ň", "\u02bcN", "Ņ", "Ñ", "Ń")));

        // Called last, once every uppercase entry above is in place.
        extraCharsToLower();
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
        // Five rows when the digit line leads keyboardLand, four without it; init picks that
        // string from the same flag.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
