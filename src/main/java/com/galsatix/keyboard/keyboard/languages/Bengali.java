package com.galsatix.keyboard.keyboard.languages;

import android.util.Log;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.KeyInfo;

import java.util.List;

public class Bengali {
    private static final boolean TRACE = MainActivity.TRACE;
    private static final String TAG = MainActivity.TAG+".bn";

    /**
     * Ten chars. The literal in getSuggestion holds the same ten in another order.
     */
    private static final String startKeyboard1 = "\u0985\u098a\u0986\u098f\u0987\u0990\u0988\u0993\u0989\u0994";
    /**
     * 37 chars. Round mode appends them after startKeyboard1 to make a 47-char key string, and
     * isMask treats each of them as taking a sign.
     */
    private static final String startKeyboard2S = "\u0995\u0996\u0997\u0998\u0999\u099a\u099b\u099c\u099d\u099e\u099f\u09a0\u09a1\u09a2\u09a3\u09a4\u09a5\u09a6\u09a7\u09a8\u09aa\u09ab\u09ac\u09ad\u09ae\u09af\u09b0\u09b2\u09b6\u09b7\u09b8\u09b9\u09dc\u09dd\u09ce\u09cd\u098b";
    /**
     * Ten signs separated by single spaces, 19 chars in all, so the sign for row r sits at index
     * 2*r: row 0 reads index 0 and row 9 reads index 18.
     */
    private static final String maskKeyboard = "\u09cc \u09cb \u09c8 \u09c7 \u09c2 \u09c1 \u09c0 \u09bf \u09be \u09c3";
    /**
     * Stop set, which includes space and newline: after any of these chars no suggestion is
     * offered.
     */
    private static final String maskKeyboard2 = "\u09cd\u09bc\u09c3\u0981\u0982\u0983 \n";

    /**
     * Returns true for U+200C or any char of maskKeyboard2. Because getSuggestion calls this
     * before isMask, a char present in both sets gets null rather than a sign.
     */
    static boolean isMaskNull(char c){
        if(c == '\u200c') return true;
        char stopKeys[] = maskKeyboard2.toCharArray();
        for (char a : stopKeys)
            if (c == a)
                return true;
        return false;
    }

    static boolean isMask(char c){
        if(c == '\u200c') return true;
        char stopKeys[] = startKeyboard2S.toCharArray();
        for (char a : stopKeys)
            if (c == a)
                return true;
        return false;
    }

    /**
     * Neither parameter affects the result. Round mode gets the 47-char string. Otherwise types 0
     * and 1 get the ten-key "12345678+-" row, and every other type gets startKeyboard1.
     */
    public static String getKeyboardKyes(LocaleType localeType, boolean isSmall) {
        if(Settings.isRound) {
            return startKeyboard1 + startKeyboard2S;
        }else{
            if (Settings.keyboardType == 0 || Settings.keyboardType == 1) {
                return "12345678+-";
            }else if(Settings.keyboardType == 2 || Settings.keyboardType == 3) {
                return startKeyboard1;
            }else
                return startKeyboard1;
        }
    }

    /**
     * Type 2 or 3 marks only page 0: 10 keys when round, 11 otherwise. Any other type leaves cntSE
     * at 10, so the loop below marks the first 10 keys of every page. Each touched page must hold
     * that many keys, or get throws IndexOutOfBoundsException.
     */
    public static void initExtraKeys(List<List<KeyInfo>> keys) {
        if(TRACE) Log.i(TAG, "initExtraKeys, pages="+keys.size());

        int cntSE = 10;
        if(Settings.isRound){
            if(Settings.keyboardType == 2 || Settings.keyboardType == 3) {
                cntSE = 10;
                List<KeyInfo> keyList = keys.get(0);
                for (int i = 0; i < cntSE; i++) {
                    KeyInfo key = keyList.get(i);
                    key.setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                }
                cntSE = 0;
            }
        }else{
            if (Settings.keyboardType == 0 || Settings.keyboardType == 1) {
                //use standart functional.
            } else if (Settings.keyboardType == 2 || Settings.keyboardType == 3) {
                cntSE = 11;
                List<KeyInfo> keyListM = keys.get(0);
                for (int i = 0; i < cntSE; i++) {
                    KeyInfo key = keyListM.get(i);
                    key.setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                }
                cntSE = 0;
            }
        }
        if(cntSE>0) {
            for (List<KeyInfo> keyList : keys) {
                for (int i = 0; i < cntSE; i++) {
                    KeyInfo key = keyList.get(i);
                    key.setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                }
            }
        }
        // Needs page 0 to hold at least one key.
        if(TRACE) {
            List<KeyInfo> keyList = keys.get(0);
            KeyInfo key = keyList.get(0);
            Log.i(TAG, "isExtraChar="+key.isExtraChar(KbData.KeyboardType.KeyboardTypeBig));
        }
    }

    public static String getSuggestion(int row, int column) {
        String suggestion = null;
        // Returns null unless the chars keyboard is shown, row is 0-9, column is 0 or 1, extra
        // chars are off and the input is not numeric. The row bound keeps substring inside the
        // ten-char strings.
        if(Settings.keyboard == KbData.Keyboard.KeyboardChars && row<10 && column<2 && !SoftKeyboard.getInstance().isExtraChars() && !KbLayout.isNumberInputType()) {
            String lastChar = SoftKeyboardSuggesion.getInstance().getLastChar();
            // Only the first char of lastChar is classified. A null, empty or stop-set value
            // leaves the result null.
            if(lastChar != null && lastChar.length()>0 && !isMaskNull(lastChar.charAt(0))) {
                if(!isMask(lastChar.charAt(0))) {
                    // independent vowels in suggestion order
                    suggestion = "\u0985\u0986\u0987\u0988\u0989\u098a\u098f\u0990\u0993\u0994".substring(row,row+1);
                }else{
                    // Example: the last char is the first char of startKeyboard2S and row is 2, so
                    // the sign at index 4 is appended, giving a two-char suggestion.
                    suggestion = lastChar + maskKeyboard.substring(row*2,row*2+1);
                }
            }
        }
        return suggestion;
    }

    public static String getKeyboardKyesSimpleQwerty(LocaleType localeType, boolean isSmall) {
        return startKeyboard1;
    }

    public static String getRoundKeyboard37(LocaleType localeType, boolean isSmall) {
        return startKeyboard1;
    }
}
