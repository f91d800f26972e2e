/*
 * Supplies key strings, extra-key flags and per-key suggestions, with the mode read from static
 * Settings fields. getKeyboardKyes picks the key string, and initExtraKeys flags leading keys as
 * SmallAndBig. getSuggestion maps a row to a char, or to the last typed char plus a sign.
 * Full-screen windows use the row order of startKeyboard1, while other windows use startKeyboard2.
 * The sign lookup is remapped through indexOf so that both orders agree.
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

// 0     1    2   3  4  5   6   7   8   9
// अ    आ   इ ई  उ ऊ  ए ऐ  ओ   औ
public class Marathi {
    private static final boolean TRACE = MainActivity.TRACE;
    private static final String TAG = MainActivity.TAG+".mr";

    /**
     * Ten chars indexed by row in full-screen mode. Indexes 1-9 line up with the signs in
     * maskKeyboard.
     */
    private static final String startKeyboard1 = "\u0905\u0906\u0907\u0908\u0909\u090a\u090f\u0910\u0913\u0914";
    /**
     * The same ten chars as startKeyboard1, with positions 0,2,4,6,8 first and 1,3,5,7,9 after.
     * Row r therefore maps to startKeyboard1 index 2*r when r<5, and to 2*(r-5)+1 otherwise.
     */
    private static final String startKeyboard2 = "\u0905\u0907\u0909\u090f\u0913\u0906\u0908\u090a\u0910\u0914";
    /**
     * 37 chars, appended after startKeyboard1 in round mode. isMask treats each of them as taking
     * a sign.
     */
    private static final String startKeyboard2S = "\u0915\u0916\u0917\u0918\u091a\u091b\u091c\u091d\u093c\u0902\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0932\u0935\u0936\u0933\u0937\u0938\u0939\u091e\u094d\u0942";
    /**
     * Two leading spaces, then nine signs separated by spaces, 19 chars in all. Index i reads
     * position 2*i, so index 0 reads a space.
     */
    private static final String maskKeyboard = "  \u093e \u093f \u0940 \u0941 \u0942 \u0947 \u0948 \u094b \u094c";
    private static final String maskKeyboard2 = "\u093c\u0902\u094d \n";

    /**
     * Checked before isMask, so the three chars of maskKeyboard2 that also appear in
     * startKeyboard2S yield null, as do space and newline.
     */
    static boolean isMaskNull(char c){
        char stopKeys[] = maskKeyboard2.toCharArray();
        for (char a : stopKeys)
            if (c == a)
                return true;
        return false;
    }

    static boolean isMask(char c){
        char stopKeys[] = startKeyboard2S.toCharArray();
        for (char a : stopKeys)
            if (c == a)
                return true;
        return false;
    }

    /**
     * Neither parameter is used. Round mode returns the 47-char string, types 0 and 1 get the
     * ten-key digit row, and any other type gets startKeyboard1.
     */
    public static String getKeyboardKyes(LocaleType localeType, boolean isSmall) {
        if(Settings.isRound){
            return startKeyboard1 + startKeyboard2S;
        }else{
            if (Settings.keyboardType == 0 || Settings.keyboardType == 1) {
                return "12345678+-";
            }else
                return startKeyboard1;
        }
    }

    /**
     * Type 2 or 3 marks only page 0: 10 keys round, 11 otherwise. Other types mark the first 10
     * keys of every page, and each such page must hold at least that many keys.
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
        // Yields null unless the chars keyboard is shown, row is 0-9, column is 0 or 1, extra
        // chars are off and the input is not numeric.
        if(Settings.keyboard == KbData.Keyboard.KeyboardChars && row<10 && column<2 && !SoftKeyboard.getInstance().isExtraChars() && !KbLayout.isNumberInputType()) {
            String lastChar = SoftKeyboardSuggesion.getInstance().getLastChar();
            if(lastChar != null && lastChar.length()>0 && !isMaskNull(lastChar.charAt(0))) {
                if(!isMask(lastChar.charAt(0))) {
                    if(Settings.windowedType == SoftKeyboard.WindowedType.FullScreen)
                        suggestion = startKeyboard1.substring(row,row+1);
                    else
                        suggestion = startKeyboard2.substring(row,row+1);
                }else{
                    // Example outside full screen, row 5: startKeyboard2[5] sits at startKeyboard1
                    // index 1, so idx is 1 and maskKeyboard index 2 supplies the first sign. This
                    // is the same pairing as full-screen row 1.
                    int idx = row;
                    if(Settings.windowedType != SoftKeyboard.WindowedType.FullScreen)
                        idx = startKeyboard1.indexOf(startKeyboard2.charAt(row));
                    // idx 0 would read the leading space of maskKeyboard, so the last char is
                    // offered unchanged.
                    if(idx==0)
                        suggestion = lastChar;
                    else
                        suggestion = lastChar + maskKeyboard.substring(idx*2,idx*2+1);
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
