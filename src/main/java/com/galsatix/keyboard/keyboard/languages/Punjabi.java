/*
 * Supplies key strings, extra-key flags and per-key suggestions, driven by static Settings fields.
 * getKeyboardKyes picks a key string, and initExtraKeys flags leading keys as SmallAndBig.
 * getSuggestion combines the last typed char from SoftKeyboardSuggesion with a row, offering a
 * char or that char plus a sign. Landscape and full-screen windows pair startKeyboard1 with
 * maskKeyboardLand. Other windows pair startKeyboard2 with maskKeyboardPort, which are reordered
 * alike so each char and its sign stay on one row.
 */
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

public class Punjabi {
    private static final boolean TRACE = MainActivity.TRACE;
    private static final String TAG = MainActivity.TAG+".bn";

    /**
     * Ten chars giving the row order for landscape and full-screen windows.
     */
    private static final String startKeyboard1 = "\u0a05\u0a06\u0a07\u0a08\u0a09\u0a0a\u0a0f\u0a10\u0a13\u0a14";
    /**
     * The same ten chars, with the even positions of startKeyboard1 first and the odd ones after.
     * Row r takes index 2*r when r<5, and 2*(r-5)+1 otherwise.
     */
    private static final String startKeyboard2 = "\u0a05\u0a07\u0a09\u0a0f\u0a13\u0a06\u0a08\u0a0a\u0a10\u0a14";
    /**
     * 36 chars ending in '|'. Round mode appends them after startKeyboard1 to make 46 keys, and
     * isMask accepts each of them.
     */
    private static final String startKeyboard2S = "\u0a38\u0a39\u0a15\u0a16\u0a17\u0a18\u0a70\u0a02\u0a1a\u0a1b\u0a1c\u0a1d\u0a1f\u0a20\u0a21\u0a22\u0a23\u0a71\u0a24\u0a25\u0a26\u0a27\u0a28\u0a2a\u0a2b\u0a2c\u0a2d\u0a2e\u0a2f\u0a30\u0a32\u0a35\u0a5c\u0a4d\u0a3c|";
    /**
     * Two spaces, then nine signs spaced apart. Row r reads index 2*r, which gives a sign only for
     * rows 1-9.
     */
    private static final String maskKeyboardLand = "  \u0a3e \u0a3f \u0a40 \u0a41 \u0a42 \u0a47 \u0a48 \u0a4b \u0a4c";
    /**
     * The nine signs of maskKeyboardLand in startKeyboard2 order. Row 5 here holds the row-1 sign
     * of maskKeyboardLand, matching startKeyboard2[5] = startKeyboard1[1].
     */
    private static final String maskKeyboardPort = "  \u0a3f \u0a41 \u0a47 \u0a4b \u0a3e \u0a40 \u0a42 \u0a48 \u0a4c";
    /**
     * Stop set: five chars that also appear in startKeyboard2S, plus space and newline.
     */
    private static final String maskKeyboard2 = "\u0a3c\u0a4d\u0a70\u0a02\u0a71 \n";

    /**
     * '|' and U+200C pass both this check and isMask. Because getSuggestion calls this first, they
     * and the five shared chars yield null.
     */
    static boolean isMaskNull(char c){
        if(c == '|' || c == '\u200c') return true;
        char stopKeys[] = maskKeyboard2.toCharArray();
        for (char a : stopKeys)
            if (c == a)
                return true;
        return false;
    }

    static boolean isMask(char c){
        if(c == '|' || c == '\u200c') return true;
        char stopKeys[] = startKeyboard2S.toCharArray();
        for (char a : stopKeys)
            if (c == a)
                return true;
        return false;
    }

    /**
     * Neither parameter is used. Round mode gets the 46-char string, types 0 and 1 get the ten-key
     * digit row, and other types get startKeyboard1.
     */
    public static String getKeyboardKyes(LocaleType localeType, boolean isSmall) {
        if(Settings.isRound) {
            return startKeyboard1 + startKeyboard2S;
        }else{
            if (Settings.keyboardType == 0 || Settings.keyboardType == 1) {
                return "12345678+-";
            }else
                return startKeyboard1;
        }
    }

    /**
     * Type 2 or 3 marks only page 0: 10 keys round, 11 otherwise. Every other type marks the first
     * 10 keys of every page, so each page needs at least 10 keys.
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
        if(TRACE) {
            List<KeyInfo> keyList = keys.get(0);
            KeyInfo key = keyList.get(0);
            Log.i(TAG, "isExtraChar="+key.isExtraChar(KbData.KeyboardType.KeyboardTypeBig));
        }
    }

    public static String getSuggestion(int row, int column) {
        String suggestion = null;
        // Null unless the chars keyboard is shown, row is 0-9, column is 0 or 1, extra chars are
        // off and the input is not numeric.
        if(Settings.keyboard == KbData.Keyboard.KeyboardChars && row<10 && column<2 && !SoftKeyboard.getInstance().isExtraChars() && !KbLayout.isNumberInputType()) {
            String lastChar = SoftKeyboardSuggesion.getInstance().getLastChar();
            // Only the first char of lastChar is classified. A null or empty value gives null.
            if(lastChar != null && lastChar.length()>0 && !isMaskNull(lastChar.charAt(0))) {
                if(!isMask(lastChar.charAt(0))) {
                    if(Settings.windowedType == SoftKeyboard.WindowedType.FullScreen)
                        suggestion = startKeyboard1;
                    else
                        suggestion = startKeyboard2;
                    // Landscape overrides the window choice, so startKeyboard1 applies in any
                    // landscape window and in full-screen portrait.
                    suggestion = (Settings.isLanscape ? startKeyboard1 : suggestion).substring(row,row+1);
                }else{
                    // Row 0 would read the leading space of either sign string, so the last char
                    // is offered alone.
                    if(row==0)
                        suggestion = lastChar;
                    else {
                        // The sign order follows orientation and window mode, matching the vowel
                        // order chosen above.
                        if(Settings.isLanscape || Settings.windowedType == SoftKeyboard.WindowedType.FullScreen)
                            suggestion = lastChar + maskKeyboardLand.substring(row*2,row*2+1);
                        else
                            suggestion = lastChar + maskKeyboardPort.substring(row*2,row*2+1);
                    }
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
