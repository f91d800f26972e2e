package com.galsatix.keyboard.keyboard.locale;

/**
 * Indic key strings shared by layouts: the Devanagari digits for the Hindi digit row
 * (KbLayoutBase) and the Gujarati letter rows of IndiaGujaratiLanguage.
 */
public class Hindi {

    /**
     * Devanagari digits 1..9 then 0, in the order of "1234567890" they replace.
     */
    public static final String keyboardHindiDigit = "\u0967\u0968\u0969\u096a\u096b\u096c\u096d\u096e\u096f\u0966";

    /**
     * Gujarati digits 1..9 then 0.
     */
    public static final String keyboardGujaratiDigit = "\u0ae7\u0ae8\u0ae9\u0aea\u0aeb\u0aec\u0aed\u0aee\u0aef\u0ae6";

    /**
     * The Hindi rows of IndiaHindiLanguage (11, 11 and 10 keys) in Gujarati letters, key for key,
     * up to their last key, the danda. Big holds the shifted letters (keyboardLand there), Small
     * the plain ones (keyboardSmallLand): 31 characters each. Gujarati has no letters for the
     * Hindi ऱ and ऩ keys; those keys hold ઋ and ઙ.
     */
    public static final String keyboardGujaratiBig = "\u0a94\u0a90\u0a86\u0a88\u0a8a\u0aad\u0a83\u0a98\u0aa7\u0a9d\u0aa2"
            + "\u0a93\u0a8f\u0a85\u0a87\u0a89\u0aab\u0a8b\u0a96\u0aa5\u0a9b\u0aa0"
            + "\u0a91\u0a81\u0aa3\u0a99\u0ab3\u0ab6\u0ab7\u0ac3\u0a9e";
    public static final String keyboardGujaratiSmall = "\u0acc\u0ac8\u0abe\u0ac0\u0ac2\u0aac\u0ab9\u0a97\u0aa6\u0a9c\u0aa1"
            + "\u0acb\u0ac7\u0acd\u0abf\u0ac1\u0aaa\u0ab0\u0a95\u0aa4\u0a9a\u0a9f"
            + "\u0ac9\u0a82\u0aae\u0aa8\u0ab5\u0ab2\u0ab8\u0aaf\u0abc";

    /**
     * The key in the danda's place: candra E, shifted ઍ and plain ૅ, for which the Hindi rows have
     * no key (Marathi's rows carry ॅ). Big plus BigExt is 32 characters, which the punctuation
     * IndiaGujaratiLanguage adds brings to the 40 letter keys of its 10 by 5 landscape grid.
     */
    public static final String keyboardGujaratiBigExt = "\u0a8d";
    public static final String keyboardGujaratiSmallExt = "\u0ac5";
}
