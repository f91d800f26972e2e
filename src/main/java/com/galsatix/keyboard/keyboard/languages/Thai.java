/*
 * Decides whether a typed code should be placed as-is during Thai input. putChar combines a lookup
 * of the code in keyboardSmall with a substring test of the current word against keyboardThai, and
 * both strings are fixed.
 */
package com.galsatix.keyboard.keyboard.languages;

public class Thai {

    private static final String keyboardThai = "~\u0e45\u0e20\u0e16\u0e38\u0e36\u0e04\u0e15\u0e08\u0e02\u0e0a\u0e46\u0e44\u0e33\u0e1e\u0e30\u0e31\u0e35\u0e23\u0e19\u0e22\u0e1a\u0e25\u0e1f\u0e2b\u0e01\u0e14\u0e40\u0e49\u0e48\u0e32\u0e2a\u0e27\u0e07\u0e03\u0e1c\u0e1b\u0e41\u0e2d\u0e34\u0e37\u0e17\u0e51\u0e52\u0e53\u0e54\u0e39\u0e3f\u0e55\u0e56\u0e57\u0e58\u0e59\u0e50\u0e0e\u0e11\u0e18\u0e4d\u0e4a\u0e13\u0e2f\u0e0d\u0e10\u0e24\u0e06\u0e0f\u0e42\u0e0c\u0e47\u0e4b\u0e29\u0e28\u0e0b\u0e05\u0e09\u0e2e\u0e3a\u0e4c\u0e12\u0e2c\u0e26\u0e1d\u0e21\u0e43";
    private static final String keyboardSmall = "\u0e38 \u0e36\u0e31\u0e35\u0e49\u0e48\u0e34\u0e37 \u0e4d \u0e4a \u0e47 \u0e4b \u0e3a \u0e4c \u0e39";


    // True when the code is a Thai combining mark and the word is not made of Thai keyboard characters
    public static boolean putChar(int primaryCode, String word) {
        if (isThaiCharacter(primaryCode)) {
            if (!isThaiCharacter(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * String.contains needs the word as one contiguous run in keyboardThai: "~" gives true, but
     * keyboard characters in an order the string lacks give false. A null word throws.
     */
    public static boolean isThaiCharacter(String word) {
        return keyboardThai.contains(word);
    }

    public static boolean isThaiCharacter(int primaryCode) {
        char[] chars = keyboardSmall.toCharArray();
        for (char aChar : chars) {
            // keyboardSmall separates its entries with spaces, so this check keeps code 32 from
            // matching.
            if (aChar != ' ' && aChar == primaryCode) return true;
        }
        return false;
    }
}
