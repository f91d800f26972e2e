/*
 * Sets up the Kannada layouts and the alternative characters for each key. init fills the layout
 * fields, picks the landscape content from Settings.show123InLandscape, and then fills extraChars.
 * The index methods run the base builders and then move indexSeparation and indexSmile.
 * initIndexLand reads the same setting to choose its row count, so that setting must have one
 * value across both calls.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class KannadaNewLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Kannada;

        this.fullLocale = "ಕನ್ನಡ";
        this.locale = "kn";
        this.abc = "ಅಆಇ";

        // The regular, small and round strings are identical, 32 characters each.
        this.keyboard = "ೌೈಾೀೂಬಹಗದಜಡೋೇ್ಿುಪರಕತಚಟೆಂಮನವಲಸಋಷಯ";
        this.keyboardSmall = "ೌೈಾೀೂಬಹಗದಜಡೋೇ್ಿುಪರಕತಚಟೆಂಮನವಲಸಋಷಯ";

        this.keyboardRound = "ೌೈಾೀೂಬಹಗದಜಡೋೇ್ಿುಪರಕತಚಟೆಂಮನವಲಸಋಷಯ";
        this.keyboardSmallRound = "ೌೈಾೀೂಬಹಗದಜಡೋೇ್ಿುಪರಕತಚಟೆಂಮನವಲಸಋಷಯ";

        // Qwerty mode uses a different key order and adds a "." key.
        this.keyboardQwerty = "ೌಾೂಹದಡೈೀಬಗಜೋ್ುರತಟೇಿಪಕಚೆಮವಸಷ.ಂನಲಋಯ";
        this.keyboardSmallQwerty = "ೌಾೂಹದಡೈೀಬಗಜೋ್ುರತಟೇಿಪಕಚೆಮವಸಷ.ಂನಲಋಯ";

        // With the flag set, an 11-key digit-and-backtick row comes first, giving 43 keys, and the
        // ".,?!" tail is dropped; without it the layout has 32 plus 4, which is 36 keys.
        if (Settings.show123InLandscape) {
            this.keyboardLand = "೧೨೩೪೫೬೭೮೯೦`ೌೈಾೀೂಬಹಗದಜಡೋೇ್ಿುಪರಕತಚಟೆಂಮನವಲಸಋಷಯ" + getEmptyCustomRow();
        } else {
            this.keyboardLand = "ೌೈಾೀೂಬಹಗದಜಡೋೇ್ಿುಪರಕತಚಟೆಂಮನವಲಸಋಷಯ" + getEmptyCustomRow() + ".,?!";
        }

        // Kannada, Kannada digits and these symbols have no case, so this gives a string equal to
        // keyboardLand.
        this.keyboardSmallLand = keyboardLand.toLowerCase();

        // Runs last, after every layout field is set.
        initExtras();
    }

    @Override
    public void initIndexPort() {
        // isTheSameX is reset to false here, so the portrait grid is 6 by 8.
        countX = 6; countY = 8; isTheSameX = false;
        initPort();
        // This must run before the next line, which overwrites indexSmile; for example, smile 45
        // and delete 47 after initPort become separation 45 and smile 46.
        indexSeparation = indexSmile;
        indexSmile = indexDelete -1;
    }

    @Override
    public void initIndexLand() {
        // The grid gets 5 rows when the digit row is present and 4 when it is not, matching the
        // two strings built in init.
        countX = 11; countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
        // Only the separator moves, to one slot before indexSmile; indexSmile keeps the value
        // initLand gave it.
        indexSeparation = indexSmile -1;
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        // Puts the same 11-key Kannada digit row used in the landscape letters in front of the
        // base number layout, for both sizes.
        return "೧೨೩೪೫೬೭೮೯೦`" + super.getNumberKeyboardLand(isSmall);
    }

    /**
     * Maps a key's character to a list of alternative strings. Values are Strings, not chars,
     * because some entries are several code points long, such as the conjuncts at the end. A later
     * put for the same key would replace the earlier list.
     */
    void initExtras() {
        extraChars.put('ೌ', new ArrayList<>(Arrays.asList("ಔ", "\u0ce7")));
        extraChars.put('ೈ', new ArrayList<>(Arrays.asList("ಐ", "\u0ce8")));
        extraChars.put('ಾ', new ArrayList<>(Arrays.asList("ಆ", "\u0ce9")));
        extraChars.put('ೀ', new ArrayList<>(Arrays.asList("ಈ", "\u0cea")));
        extraChars.put('ೂ', new ArrayList<>(Arrays.asList("ಊ", "\u0ceb")));

        extraChars.put('ಬ', new ArrayList<>(Arrays.asList("ಭ", "\u0cec")));
        extraChars.put('ಹ', new ArrayList<>(Arrays.asList("ಙ", "\u0ced")));
        extraChars.put('ಗ', new ArrayList<>(Arrays.asList("ಘ", "\u0cee")));
        extraChars.put('ದ', new ArrayList<>(Arrays.asList("ಧ", "\u0cef")));
        extraChars.put('ಜ', new ArrayList<>(Arrays.asList("\u0ce6", "ಝ")));

        extraChars.put('ಡ', new ArrayList<>(Arrays.asList("ಢ")));
        extraChars.put('ೋ', new ArrayList<>(Arrays.asList("ಓ")));
        extraChars.put('ೇ', new ArrayList<>(Arrays.asList("ಏ")));
        extraChars.put('್', new ArrayList<>(Arrays.asList("ಅ")));
        extraChars.put('ು', new ArrayList<>(Arrays.asList("ಉ")));
        extraChars.put('ಪ', new ArrayList<>(Arrays.asList("ಫ")));
        extraChars.put('ರ', new ArrayList<>(Arrays.asList("ಱ", "ೃ")));
        extraChars.put('ಕ', new ArrayList<>(Arrays.asList("ಖ")));
        extraChars.put('ತ', new ArrayList<>(Arrays.asList("ಥ")));
        extraChars.put('ಚ', new ArrayList<>(Arrays.asList("ಛ")));
        extraChars.put('ಟ', new ArrayList<>(Arrays.asList("ಠ")));
        extraChars.put('ೆ', new ArrayList<>(Arrays.asList("ಒ")));
        extraChars.put('ಂ', new ArrayList<>(Arrays.asList("ಎ")));
        extraChars.put('ನ', new ArrayList<>(Arrays.asList("ಣ")));
        extraChars.put('ಲ', new ArrayList<>(Arrays.asList("ಳ")));
        extraChars.put('ಸ', new ArrayList<>(Arrays.asList("ಶ")));

        // These three keys offer multi-character sequences rather than single letters.
        extraChars.put('ಋ', new ArrayList<>(Arrays.asList("್ರ")));
        extraChars.put('ಷ', new ArrayList<>(Arrays.asList("ಕ್ಷ")));
        extraChars.put('ಯ', new ArrayList<>(Arrays.asList("ಜ್ಞ")));
    }

    /**
     * Package-private and returns an empty string, so both landscape strings gain no keys from it.
     */
    String getEmptyCustomRow() {
        return "";
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // isSmall is ignored; the layout starts with the Kannada digit row and then the ASCII
        // digits.
        return "೧೨೩೪೫೬೭೮೯೦`1234567890.,'?!\"+-:@_()/%&*#;~`|•√π÷×¶∆$£€={}¥¢^°\\©®™℅¡[]<>№¤¦§¨ª«»±µ¿º¼½¾αβγδεζηθικλνξορςστυφɶ";
    }
}
