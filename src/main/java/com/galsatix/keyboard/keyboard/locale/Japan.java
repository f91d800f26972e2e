/*
 * Supplies Japanese kana key layouts and merges a kana with a following voicing mark for the
 * keyboard view. The hiragana layout strings are fixed; the four katakana strings start empty and
 * are built together on the first katakana request by mapping each hiragana through two parallel
 * key tables. The getters pick a string by locale, a case flag and, for the alphabetic layout,
 * Settings.keyboardType. putChar runs the last two typed characters through compose and, when they
 * merge into one character, hands the view -1 followed by the merged character.
 */
package com.galsatix.keyboard.keyboard.locale;

import android.util.Log;

import com.galsatix.keyboard.IKeyboardViewImp;
import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KeyInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Japan {

    /**
     * The S strings are returned when lowerCase is true and the B strings otherwise; the Full pair
     * is used only by getKeyboardKyesSimpleAlfa when keyboardType is 2 or 3. initKatakana converts
     * all four, so a character missing from keysHiragana stays unchanged in the katakana copy.
     */
    private static final String keyboardJapanHiraganaB = "しきくぁぅぇぉゃゅょをっぃはまのりれけさそひこみもねるめ。゛";

    private static final String keyboardJapanHiraganaFullB = "ろぬふぁぅぇぉゃゅょをっぃほへたてすかんなにらせむちとしきくぁぅぇぉゃゅょをっぃはまのりれけさそひこみもねるめ。゛";
    private static final String keyboardJapanHiraganaFullS = "ろぬふあうえおやゆよわついほへたてすかんなにらせむちとしきくぁぅぇぉゃゅょをっぃはまのりれけさそひこみもねるめ。゛";

    private static final String keyboardJapanHiraganaS = "ろぬふあうえおやゆよわついほへたてすかんなにらせむちとー。゛";

    private static final boolean TRACE = MainActivity.TRACE;
    private static final String TAG = MainActivity.TAG + ".jp";

    /**
     * compose turns any of these into its voiced form by adding 1 to the code point, e.g. 'か' plus
     * '゛' gives 'が'.
     */
    private static char [] dakuten     = {'か','き','く','け','こ','さ','し','す','せ','そ','た','ち','つ','て','と','は','ひ','ふ','へ','ほ','ゝ',
            'カ','キ','ク','ケ','コ','サ','シ','ス','セ','ソ','タ','チ','ツ','テ','ト','ハ','ヒ','フ','ヘ','ホ','ヽ'};
    /**
     * compose adds 2 to the code point for these, e.g. 'は' plus '゜' gives 'ぱ', skipping the voiced
     * form at +1.
     */
    private static char [] handakuten  = {'は','ひ','ふ','へ','ほ','ハ','ヒ','フ','ヘ','ホ'};
    // Kana whose dakuten form is not the next code point
    private static Map<Integer, Integer> combineMap = new HashMap<Integer, Integer>()  {{
        put(0x3046, 0x3094);
        put(0x30a6, 0x30f4);
        put(0x30ef, 0x30f7);
        put(0x30f0, 0x30f8);
        put(0x30f1, 0x30f9);
        put(0x30f2, 0x30fa);
    }};

    /**
     * Empty until initKatakana runs; the getters test only keyboardJapanKatakanaS for emptiness,
     * which works because initKatakana assigns all four together.
     */
    public static String keyboardJapanKatakanaS = "";
    public static String keyboardJapanKatakanaB = "";
    public static String keyboardJapanKatakanaFullS = "";
    public static String keyboardJapanKatakanaFullB = "";

    /**
     * Each entry pairs a position index with an unshifted and a shifted character, such as '1' and
     * '!'.
     */
    private static CharInfo [] keysEn = {
            new CharInfo(0, '`', '~'), new CharInfo(1, '1', '!'), new CharInfo(2, '2', '@'), new CharInfo(3, '3', '#'), new CharInfo(4, '4', '$'),
            new CharInfo(5, '5', '%'), new CharInfo(6, '6', '^'), new CharInfo(7, '7', '&'), new CharInfo(8, '8', '*'), new CharInfo(9, '9', '('),
            new CharInfo(10, '0', ')'), new CharInfo(11, '-', '_'), new CharInfo(12, '=', '+'), new CharInfo(13, 'q', 'Q'), new CharInfo(14, 'w', 'W'),
            new CharInfo(15, 'e', 'E'), new CharInfo(16, 'r', 'R'), new CharInfo(17, 't', 'T'), new CharInfo(18, 'y', 'Y'), new CharInfo(19, 'u', 'U'),
            new CharInfo(20, 'i', 'I'), new CharInfo(21, 'o', 'O'), new CharInfo(22, 'p', 'P'), new CharInfo(23, '[', '{'), new CharInfo(24, ']', '}'),
            new CharInfo(25, '\\', '|'), new CharInfo(26, 'a', 'A'), new CharInfo(27, 's', 'S'), new CharInfo(28, 'd', 'D'), new CharInfo(29, 'f', 'F'),
            new CharInfo(30, 'g', 'G'), new CharInfo(31, 'h', 'H'), new CharInfo(32, 'j', 'J'), new CharInfo(33, 'k', 'K'), new CharInfo(34, 'l', 'L'),
            new CharInfo(35, ';', ':'), new CharInfo(36, ',', '"'), new CharInfo(37, 'z', 'Z'), new CharInfo(38, 'x', 'X'), new CharInfo(39, 'c', 'C'),
            new CharInfo(40, 'v', 'V'), new CharInfo(41, 'b', 'B'), new CharInfo(42, 'n', 'N'), new CharInfo(43, 'm', 'M'), new CharInfo(44, ',', '<'),
            new CharInfo(45, '.', '>'), new CharInfo(46, '/', '?'), new CharInfo(47, '\\', '|')
    };
    /**
     * The index of each entry equals its array position, and keysKatakana must keep the same
     * order, because initKatakana looks up the katakana partner with that index. Entries built
     * with two arguments leave charS at its default value.
     */
    private static CharInfo [] keysHiragana = {
            new CharInfo(0, 'ろ'), new CharInfo(1, 'ぬ'), new CharInfo(2, 'ふ'), new CharInfo(3, 'あ', 'ぁ'), new CharInfo(4, 'う', 'ぅ'),
            new CharInfo(5, 'え', 'ぇ'), new CharInfo(6, 'お', 'ぉ'), new CharInfo(7, 'や', 'ゃ'), new CharInfo(8, 'ゆ', 'ゅ'), new CharInfo(9, 'よ', 'ょ'),
            new CharInfo(10, 'わ', 'を'), new CharInfo(11, 'ほ', 'ー'), new CharInfo(12, 'へ'), new CharInfo(13, 'た'), new CharInfo(14, 'て'),
            new CharInfo(15, 'い', 'ぃ'), new CharInfo(16, 'す'), new CharInfo(17, 'か'), new CharInfo(18, 'ん'), new CharInfo(19, 'な'),
            new CharInfo(20, 'に'), new CharInfo(21, 'ら'), new CharInfo(22, 'せ'), new CharInfo(23, '゛', '「'), new CharInfo(24, '゜', '」'),
            new CharInfo(25, 'む'), new CharInfo(26, 'ち'), new CharInfo(27, 'と'), new CharInfo(28, 'し'), new CharInfo(29, 'は'),
            new CharInfo(30, 'き'), new CharInfo(31, 'く'), new CharInfo(32, 'ま'), new CharInfo(33, 'の'), new CharInfo(34, 'り'),
            new CharInfo(35, 'れ'), new CharInfo(36, 'け'), new CharInfo(37, 'つ', 'っ'), new CharInfo(38, 'さ'), new CharInfo(39, 'そ'),
            new CharInfo(40, 'ひ'), new CharInfo(41, 'こ'), new CharInfo(42, 'み'), new CharInfo(43, 'も'), new CharInfo(44, 'ね', '、'),
            new CharInfo(45, 'る', '。'), new CharInfo(46, 'め', '・'), new CharInfo(47, 'む')
    };

    private static CharInfo [] keysKatakana = {
            new CharInfo(0, 'ロ'), new CharInfo(1, 'ヌ'), new CharInfo(2, 'フ'), new CharInfo(3, 'ア', 'ァ'), new CharInfo(4, 'ウ', 'ゥ'),
            new CharInfo(5, 'エ', 'ェ'), new CharInfo(6, 'オ', 'ォ'), new CharInfo(7, 'ヤ', 'ャ'), new CharInfo(8, 'ユ', 'ュ'), new CharInfo(9, 'ヨ', 'ョ'),
            new CharInfo(10, 'ワ', 'ヲ'), new CharInfo(11, 'ホ', 'ー'), new CharInfo(12, 'ヘ'), new CharInfo(13, 'タ'), new CharInfo(14, 'テ'),
            new CharInfo(15, 'イ', 'ィ'), new CharInfo(16, 'ス'), new CharInfo(17, 'カ'), new CharInfo(18, 'ン'), new CharInfo(19, 'ナ'),
            new CharInfo(20, 'ニ'), new CharInfo(21, 'ラ'), new CharInfo(22, 'セ'), new CharInfo(23, '゛', '「'), new CharInfo(24, '゜', '」'),
            new CharInfo(25, 'ム'), new CharInfo(26, 'チ'), new CharInfo(27, 'ト'), new CharInfo(28, 'シ'), new CharInfo(29, 'ハ'),
            new CharInfo(30, 'キ'), new CharInfo(31, 'ク'), new CharInfo(32, 'マ'), new CharInfo(33, 'ノ'), new CharInfo(34, 'リ'),
            new CharInfo(35, 'レ'), new CharInfo(36, 'ケ'), new CharInfo(37, 'ツ', 'ッ'), new CharInfo(38, 'サ'), new CharInfo(39, 'ソ'),
            new CharInfo(40, 'ヒ'), new CharInfo(41, 'コ'), new CharInfo(42, 'ミ'), new CharInfo(43, 'モ'), new CharInfo(44, 'ネ', '、'),
            new CharInfo(45, 'ル', '。'), new CharInfo(46, 'メ', '・'), new CharInfo(47, 'ム')
    };



    /**
     * Returns true only when the new character merged with the one before it. Example: curT "か"
     * and c '゛' give "か゛", which compose reduces to "が", so the view gets -1 and then 'が'. A
     * non-positive c, or fewer than two characters after appending, returns false without touching
     * the view.
     */
    public static boolean putChar(int c, String curT, IKeyboardViewImp keyboardView){
        if(c > 0){
            curT += (char) c;
            if(TRACE) Log.e(TAG,"------- cur: " +  curT);
            if(curT.length() < 2) return false;
            String cur2 = curT.substring(curT.length() - 2, curT.length());
            String out2 = compose(cur2);
            // compose keeps a two-character input at length two unless the pair merged, so a
            // length of one signals a merge.
            if(out2.length() == 1) {
                if(TRACE) Log.e(TAG,"------- change jp: " +  cur2 + " to: " + out2);
                keyboardView.putCharDirect(-1);
                keyboardView.putCharDirect(out2.charAt(0));
                return true;
            }
        }
        return false;
    }

    /**
     * Only positions 23 and 24 are changed in landscape, and 28 and 29 otherwise. In portrait the
     * method returns at the first level with fewer than 30 keys, which leaves every later level
     * unchanged as well.
     */
    public static void  initExtraKeys(List<List<KeyInfo>> levels){
        if(Settings.isLanscape){
            for ( List<KeyInfo> keys :   levels) {
                keys.get(23).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                keys.get(24).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
            }
        }else{
            for ( List<KeyInfo> keys :   levels) {
                if(keys.size() < 30) return;
                keys.get(28).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                keys.get(29).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
            }
        }
    }

    /**
     * Linear scan that returns the first matching index, or -1 when the value is absent or the
     * array is empty.
     */
    public static int branah_util_indexOf(char[] array, char value) {
        final int N = array.length;
        for (int i = 0; i < N; i++) {
            if (array[i] == value) return i;
        }
        return -1;
    }

    // Merges kana followed by a dakuten or handakuten mark into the voiced form
    public static String compose(String str) {
        // sb always holds the last character of result, so a mark is tested against what was just
        // emitted, including an already merged character.
        int n = str.length();
        if (n == 0) return "";
        int sb = (int) str.charAt(0);
        String result = String.valueOf((char) sb);
        for (int i = 1; i < n; i++) {
            int ch = (int) str.charAt(i);
            // The dakuten table is checked before combineMap, so a combineMap entry is only
            // reached for kana outside that table. A second mark, as in "か゛゛", is appended as is,
            // because 'が' is in neither table.
            if (ch == (int) '゛' && branah_util_indexOf(dakuten, (char) sb) != -1) {
                sb += 1;
                result = result.substring(0, result.length() - 1) + String.valueOf((char) sb);
            } else if (ch == (int) '゜' && branah_util_indexOf(handakuten, (char) sb) != -1) {
                sb += 2;
                result = result.substring(0, result.length() - 1) + String.valueOf((char) sb);
            } else if (ch == (int) '゛' && combineMap.containsKey(sb)) {
                sb = combineMap.get(sb);
                result = result.substring(0, result.length() - 1) + String.valueOf((char) sb);
            } else {
                result = result + String.valueOf((char) ch);
                sb = ch;
            }
        }
        return result;
    }

    public static String getKeyboardKyesSimpleQwerty(LocaleType locale, boolean lowerCase) {
        if (locale == LocaleType.JapanHiragana) {
            return lowerCase ? keyboardJapanHiraganaS : keyboardJapanHiraganaB;
        } else {
            if (keyboardJapanKatakanaS.isEmpty())  initKatakana();
            return lowerCase ? keyboardJapanKatakanaS : keyboardJapanKatakanaB;
        }
    }

    /**
     * layout and letters do not affect the result; only the locale and lowerCase choose the
     * string.
     */
    public static String getKeyboardKeys(LocaleType locale, int layout, boolean letters, boolean lowerCase) {
        if (locale == LocaleType.JapanHiragana) {
            return lowerCase ? keyboardJapanHiraganaS : keyboardJapanHiraganaB;
        } else {
            if (keyboardJapanKatakanaS.isEmpty())  initKatakana();
            return lowerCase ? keyboardJapanKatakanaS : keyboardJapanKatakanaB;
        }
    }

    /**
     * keyboardType 2 or 3 selects the Full strings, which are longer than the regular ones; any
     * other value selects the regular pair.
     */
    public static String getKeyboardKyesSimpleAlfa(LocaleType locale, boolean lowerCase) {
        if (locale == LocaleType.JapanHiragana) {
            if(Settings.keyboardType != 2 && Settings.keyboardType != 3) {
                return lowerCase ? keyboardJapanHiraganaS : keyboardJapanHiraganaB;
            }else{
                return lowerCase ? keyboardJapanHiraganaFullS : keyboardJapanHiraganaFullB;
            }
        } else {
            if (keyboardJapanKatakanaS.isEmpty())  initKatakana();
            if(Settings.keyboardType != 2 && Settings.keyboardType != 3) {
                return lowerCase ? keyboardJapanKatakanaS : keyboardJapanKatakanaB;
            }else{
                return lowerCase ? keyboardJapanKatakanaFullS : keyboardJapanKatakanaFullB;
            }
        }
    }

    public static String getRoundKeyboard37(LocaleType locale, boolean lowerCase) {
        if (locale == LocaleType.JapanHiragana) {
            return lowerCase ? keyboardJapanHiraganaS : keyboardJapanHiraganaB;
        } else {
            if (keyboardJapanKatakanaS.isEmpty())  initKatakana();
            return lowerCase ? keyboardJapanKatakanaS : keyboardJapanKatakanaB;
        }
    }

    /**
     * Every key contributes two pairs, its charN and its charS to the katakana at the same index.
     * For example, 'あ' maps to 'ア' and 'ぁ' maps to 'ァ'. Marks such as 'ー' or '。' map to the same
     * character in both tables. Index 47 repeats 'む', and both entries map it to 'ム'.
     */
    private static void initKatakana() {
        Map<Character, Character> conversionMap = new HashMap<>();

        for (CharInfo hiragana : keysHiragana) {
            CharInfo katakana = keysKatakana[hiragana.index];
            conversionMap.put(hiragana.charN, katakana.charN);
            conversionMap.put(hiragana.charS, katakana.charS);

        }
        keyboardJapanKatakanaS = processString(keyboardJapanHiraganaS, conversionMap);
        keyboardJapanKatakanaB = processString(keyboardJapanHiraganaB, conversionMap);

        keyboardJapanKatakanaFullS = processString(keyboardJapanHiraganaFullS, conversionMap);
        keyboardJapanKatakanaFullB = processString(keyboardJapanHiraganaFullB, conversionMap);
    }

    /**
     * Builds a string of the same length, replacing each character found in the map and copying
     * every other character unchanged.
     */
    private static String processString(String input, Map<Character, Character> conversionMap) {
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);
            Character mappedChar = conversionMap.get(currentChar);
            char resultChar = (mappedChar != null) ? mappedChar : currentChar;

            result.append(resultChar);
        }

        return result.toString();
    }

    /**
     * One key position with its main character charN and an optional second character charS; the
     * index links the entries of parallel tables.
     */
    static class CharInfo{
        int index;
        char charN;
        char charS;

        CharInfo(int ind, char n, char s){
            index = ind;
            charN = n;
            charS = s;
        }

        CharInfo(int ind, char n){
            index = ind;
            charN = n;
        }
    }
}
