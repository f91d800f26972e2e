/*
 * Builds a typing suggestion by joining the last typed character with one predict extra.
 * getSuggestion reads the last two characters from the SoftKeyboardSuggesion instance and the
 * extras from the language. isMask then returns null for characters that should not start a
 * suggestion. The helper checks cover fixed characters, symbols, a shifted code range and the
 * first characters of the extras.
 */
package com.galsatix.keyboard.keyboard.languages.common;

import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.KbLayout;

import java.util.List;

public class LanguageSuggestion {
    /**
     * The caller must pass a non-empty s. Only the first character is tested against the fixed
     * set; the last character is compared with the first character of each mask and predict extra.
     * Example: maskExtras ["xy"] and s "ax" give true.
     */
    private static boolean isMask(String s, List<String> predictExtras, List<String> maskExtras ){
        char ch = s.charAt(0);
        if (KbLayout.isSimbol(s) || s.equals(" ") || s.equals("\n") || s.equals("\t") || s.equals("\uFEFF") || s.equals("\u0c05") || isSmile(ch) || ch == (char)8204 || isMalaylam(s) || isCom(s)){
            return true;
        }
        char ch2 = s.charAt(s.toCharArray().length-1);
        if (maskExtras != null && maskExtras.size() > 0){
            for (String v: maskExtras){
                if (v.length() > 0 && v.charAt(0) == ch2)
                    return true;
            }
        }
        if (predictExtras != null && predictExtras.size() > 0){
            for (String v: predictExtras){
                if (v.length() > 0 && v.charAt(0) == ch2)
                    return true;
            }
        }
        return false;
    }

    static boolean isMalaylam(String s){
        return (s.equals("\u0d7a") || s.equals("\u0d7b") || s.equals("\u0d7e") || s.equals("\u0d7d"));
    }

    static boolean isCom(String s){
        if (s.equals("m"))
            return true;
        return false;
    }

    static boolean isTamilChar(String ch1, String ch2){
        return LocaleHelper.isTamil() && ch1 != null && ch2 != null && ch1.equals("\u0bb7") && ch2.equals("\u0bcd");
    }

    /**
     * Returns null when there is no last character, when it is masked, or when listPredict has no
     * entry at index. Example: ch1 "a" and listPredict ["b","c"] with index 1 give "ac". In the
     * Tamil case a fixed three-character prefix replaces ch1.
     */
    public static String getSuggestion(int index, LanguageListInterface language){
        String ch1 = SoftKeyboardSuggesion.getInstance().getLastChar();
        String ch2 = SoftKeyboardSuggesion.getInstance().getPreviousLastChar();
        List<String> listPredict = language.getPredictExtras();
        List<String> listMask = language.getMaskExtras();
        if (ch1 != null && ch1.length() > 0 && listPredict != null && listPredict.size() > index) {
            if (isMask(ch1, listPredict, listMask)) {
                return null;
            } else if (isTamilChar(ch1,ch2)){
                return "\u0b95\u0bcd\u0bb7" + listPredict.get(index);
            }
            return ch1 + listPredict.get(index);
        }
        return null;
    }

    // Shifted range covers the surrogate halves used by emoji
    static boolean isSmile(int ch){
        // Example: ch 55320 becomes 127000, the bottom of the range. Unshifted values from 55320
        // to 57820 pass.
        ch = ch  + 71680;
        return (ch  >= 127000 && ch  <= 129500);

    }
}
