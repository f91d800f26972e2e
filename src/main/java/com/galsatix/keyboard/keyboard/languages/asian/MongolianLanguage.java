/*
 * Defines the Mongolian Cyrillic keyboard. init sets the capital layout strings and derives each
 * small variant with toLowerCase. The index methods set grid sizes before calling initPort or
 * initLand. Long-press alternatives are worked out per key in getExtraCharsList rather than stored
 * in extraChars, and they depend on global Settings: orientation, window type and the active
 * locale type.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.List;

public class MongolianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Mongolian;
        fullLocale = "Монгол";
        locale = "mn";
        abc = "АБВ";

        keyboard = "ФЦУЖЭНГШҮЗКЕЙЫБӨАХРОЛДПЮЯЧЁСМИТЬВ";
        // Small layouts are derived, so an edit to a capital string carries over to its small
        // form.
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ФЦУЖЭНГШҮЗКЕЙЫБӨАХРОЛДПЮЯЧЁСМИТЬВ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ФУЭГҮКЦЖНШЗЕЙБАРЛПЫӨХОДЮЯЁМТВ.ЧСИЬ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        if (Settings.show123InLandscape) {
            // The 12 leading keys (ten digits and two brackets) match countX 12 in initIndexLand.
            // Seven punctuation keys follow the letters in both landscape forms.
            keyboardLand = "1234567890()ФЦУЖЭНГШҮЗКЕЙЫБӨАХРОЛДПЮЯЧЁСМИТЬВ.,?!/_-";
        } else {

            keyboardLand = "ФЦУЖЭНГШҮЗКЕЙЫБӨАХРОЛДПЮЯЧЁСМИТЬВ.,?!/_-";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    @Override
    public List<String> getExtraCharsList(char key, boolean lowerCase) {
        String rVowel = null;
        // З and Ь get an alternative here only in landscape or full-screen mode, and not while the
        // global Settings.localeType is Chuvash.
        if ((Settings.isLanscape || Settings.windowedType == SoftKeyboard.WindowedType.FullScreen)
                && Settings.localeType != LocaleType.Chuvash) {
            if (key == 'З' || key == 'з') {
                rVowel = "Ж";
            } else if (key == 'Ь' || key == 'ь') {
                rVowel = "Ъ";
            }
        }

        // This chain runs after the block above and overwrites its result for Ь/ь. Capital Ь
        // always gets Ъ, while lowercase ь under Chuvash ends up with nothing.
        if (key == 'Ч' || key == 'ч') {
            rVowel = "Ц";
        } else if (key == 'В' || key == 'в') {
            rVowel = "Б";
        } else if (key == 'Ш' || key == 'ш') {
            rVowel = "Щ";
        } else if (key == 'Ь' || (key == 'ь' && Settings.localeType != LocaleType.Chuvash)) {
            rVowel = "Ъ";
        }

        // Example: key 'ш' with lowerCase true gives "Щ", which is lowered to "щ" and passed to
        // stringToArray. Keys without an alternative return null, not an empty list.
        if (lowerCase) {
            if (rVowel != null)
                rVowel = rVowel.toLowerCase();
        }
        return rVowel != null ? stringToArray(rVowel) : null;
    }

    @Override
    public String getNumberKeyboard(boolean lowerCase) {
        // Digits, then one extra sign, then the shared symbol set; lowerCase is ignored.
        return "1234567890\u20ae.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6" +
                "\u0276";
    }

    @Override
    public boolean hasExtraChars() {
        return true;
    }
}
