/*
 * Sets up the Hindi layouts as hand-written strings for every variant, with no toLowerCase
 * derivation: each small layout is written out beside its big one. init also fills extraChars with
 * up to four alternatives per key, covering keys from both the big and the small layers. Portrait
 * uses a 6-by-8 grid with isTheSameX cleared, and landscape an 11-by-4 grid. Each is finished by
 * the base class's initPort or initLand.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class IndiaHindiLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.IndiaHindi;
        fullLocale = "\u0939\u093f\u0928\u094d\u0926\u0940";
        locale = "hi";
        abc = "\u0915\u0916\u0917";

        // keyboardSmallLand holds 32 escaped characters plus ".", 33 keys in all, which fill
        // exactly three rows of the 11 landscape columns. keyboardLand also has 32 escaped
        // characters plus ".".
        keyboardSmallLand = "\u094c\u0948\u093e\u0940\u0942\u092c\u0939\u0917\u0926\u091c\u0921\u094b\u0947\u094d\u093f\u0941\u092a\u0930\u0915\u0924\u091a\u091f\u0949\u0902\u092e\u0928\u0935\u0932\u0938\u092f\u093c\u0964" + getEmptyCustomRow() + ".";
        keyboardLand = "\u0914\u0910\u0906\u0908\u090a\u092d\u0903\u0918\u0927\u091d\u0922\u0913\u090f\u0905\u0907\u0909\u092b\u0931\u0916\u0925\u091b\u0920\u0911\u0901\u0923\u0929\u0933\u0936\u0937\u0943\u091e\u0964" + getEmptyCustomRow() + ".";

        // The small qwerty string holds the same 33 characters as keyboardSmall in a different
        // order, with "." moved from the end to just after the 27th character.
        keyboardSmallQwerty = "\u094c\u093e\u0942\u0939\u0926\u0921\u0948\u0940\u092c\u0917\u091c\u094b\u094d\u0941\u0930\u0924\u091f\u0947\u093f\u092a\u0915\u091a\u0949\u092e\u0935\u0938\u093c.\u0902\u0928\u0932\u092f\u0964";
        keyboardQwerty = "\u0914\u0906\u090a\u0903\u0927\u0922\u0910\u0908\u092d\u0918\u091d\u0913\u0905\u0909\u0931\u0925\u0920\u090f\u0907\u092b\u0916\u091b\u0911\u0923\u0933\u0937\u091e.\u0901\u0929\u0936\u0943\u0964";
        // The portrait strings match the landscape ones in content. On the 6-column portrait grid
        // their 33 keys take five full rows and half of a sixth.
        keyboardSmall = "\u094c\u0948\u093e\u0940\u0942\u092c\u0939\u0917\u0926\u091c\u0921\u094b\u0947\u094d\u093f\u0941\u092a\u0930\u0915\u0924\u091a\u091f\u0949\u0902\u092e\u0928\u0935\u0932\u0938\u092f\u093c\u0964.";
        keyboard = "\u0914\u0910\u0906\u0908\u090a\u092d\u0903\u0918\u0927\u091d\u0922\u0913\u090f\u0905\u0907\u0909\u092b\u0931\u0916\u0925\u091b\u0920\u0911\u0901\u0923\u0929\u0933\u0936\u0937\u0943\u091e\u0964.";
        // The round layouts reuse the landscape strings, so those must be assigned above this
        // point.
        keyboardRound = keyboardLand;
        keyboardSmallRound = keyboardSmallLand;

        extraChars.put('\u094c', new ArrayList<>(Arrays.asList("\u094c\u0902", "\u0967")));
        extraChars.put('\u0948', new ArrayList<>(Arrays.asList("\u0948\u0902", "\u0968")));
        extraChars.put('\u093e', new ArrayList<>(Arrays.asList("\u0969", "\u093e\u0902", "\u093e\u0901")));
        extraChars.put('\u0940', new ArrayList<>(Arrays.asList("\u0940\u0902", "\u096a")));
        extraChars.put('\u0942', new ArrayList<>(Arrays.asList("\u096b", "\u0942\u0902", "\u0942\u0901")));
        extraChars.put('\u092c', new ArrayList<>(Arrays.asList("\u092c\u0952", "\u096c")));
        extraChars.put('\u0939', new ArrayList<>(Arrays.asList("\u096d")));
        extraChars.put('\u0917', new ArrayList<>(Arrays.asList("\u0917\u0952", "\u091c\u094d\u091e", "\u0917\u093c", "\u096e")));
        extraChars.put('\u0926', new ArrayList<>(Arrays.asList("\u096f")));
        extraChars.put('\u091c', new ArrayList<>(Arrays.asList("\u0966", "\u091c\u093c", "\u091c\u094d\u091e", "\u091c\u0952")));
        extraChars.put('\u0921', new ArrayList<>(Arrays.asList("\u0921\u093c", "\u0921\u0952")));
        extraChars.put('\u094b', new ArrayList<>(Arrays.asList("\u094b\u0902", "\u0949", "\u094a")));
        extraChars.put('\u0947', new ArrayList<>(Arrays.asList("\u0947\u0902")));
        extraChars.put('\u093f', new ArrayList<>(Arrays.asList("\u093f\u0902")));
        extraChars.put('\u0941', new ArrayList<>(Arrays.asList("\u0941\u0902", "\u0941\u0901")));
        extraChars.put('\u0930', new ArrayList<>(Arrays.asList("\u0960", "\u090b", "\u0930\u093c")));
        extraChars.put('\u0915', new ArrayList<>(Arrays.asList("\u0915\u093c")));
        extraChars.put('\u0924', new ArrayList<>(Arrays.asList("\u0924\u094d\u0930")));
        extraChars.put('\u092e', new ArrayList<>(Arrays.asList("\u0950")));
        extraChars.put('\u0928', new ArrayList<>(Arrays.asList("\u0928\u093c", "\u091e", "\u0919")));
        extraChars.put('\u0932', new ArrayList<>(Arrays.asList("\u090c", "\u0961")));
        extraChars.put('\u092f', new ArrayList<>(Arrays.asList("\u095f")));
        extraChars.put('\u093c', new ArrayList<>(Arrays.asList("\u093d", "\u0970", "\u097d")));
        // The keys from here on come from the big layer's strings and get their own entries. The
        // entries above come from the small layer.
        extraChars.put('\u0914', new ArrayList<>(Arrays.asList("\u0912\u0902")));
        extraChars.put('\u0910', new ArrayList<>(Arrays.asList("\u0910\u0902")));
        extraChars.put('\u0906', new ArrayList<>(Arrays.asList("\u0906\u0902", "\u0906\u0901")));
        extraChars.put('\u0908', new ArrayList<>(Arrays.asList("\u0908\u0902")));
        extraChars.put('\u090a', new ArrayList<>(Arrays.asList("\u090a\u0902", "\u090a\u0901")));
        extraChars.put('\u0927', new ArrayList<>(Arrays.asList("\u0915\u094d\u0937", "\u0936\u094d\u0930")));
        extraChars.put('\u0913', new ArrayList<>(Arrays.asList("\u0913\u0902", "\u0912", "\u0911")));
        extraChars.put('\u090f', new ArrayList<>(Arrays.asList("\u090f\u0902", "\u090f\u0901", "\u090d", "\u090e")));
        extraChars.put('\u0905', new ArrayList<>(Arrays.asList("\u0905\u0902", "\u0905\u0901")));
        extraChars.put('\u0907', new ArrayList<>(Arrays.asList("\u0907\u0902", "\u0907\u0901")));
        extraChars.put('\u0909', new ArrayList<>(Arrays.asList("\u0909\u0902", "\u0909\u0901")));
        extraChars.put('\u092b', new ArrayList<>(Arrays.asList("\u092b\u093c")));
        extraChars.put('\u0931', new ArrayList<>(Arrays.asList("\u094d\u0930", "\u0930\u094d")));
        extraChars.put('\u0916', new ArrayList<>(Arrays.asList("\u0916\u093c")));
        extraChars.put('\u0901', new ArrayList<>(Arrays.asList("\u0945")));
        extraChars.put('\u0933', new ArrayList<>(Arrays.asList("\u0934")));
        extraChars.put('\u0943', new ArrayList<>(Arrays.asList("\u0944")));
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 8;
        // isTheSameX is cleared before initPort is called, so the base setup runs with it false
        // for this language.
        isTheSameX = false;

        initPort();
    }

    @Override
    public void initIndexLand() {
        // The row count stays at 4 whether or not show123InLandscape is set, because no Hindi
        // landscape string gets a digit prefix.
        countX = 11;
        countY = 4;
        initLand();
    }

    /**
     * Returns an empty string, so the landscape strings keep their 33 keys.
     */
    String getEmptyCustomRow() {
        return "";
    }
}
