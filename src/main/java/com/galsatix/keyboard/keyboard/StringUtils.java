/*
 * String helpers for keyboard code: removing one occurrence per character, testing for all
 * capitals, and replacing matched characters in order.
 */
package com.galsatix.keyboard.keyboard;

import android.text.TextUtils;

public class StringUtils
{
    // Для каждого символа из str2 удаляем его первое вхождение в str
    public static String removeStr2FromStr1(String str, String str2)
    {
        StringBuilder sb = new StringBuilder(str);
        // Each search runs in the already shortened builder, so a repeated char in str2 removes
        // that many copies: "abca" with str2 "aa" gives "bc".
        for (int i = 0; i < str2.length(); i++)
        {
            String str3 = str2.charAt(i) + "";
            int index = sb.indexOf(str3);
            if (index >= 0)
            {
                sb.replace(index, index + 1, "");
            }
        }

        return sb.toString();
    }
    public static String removeStr2FromStr1(String str, String str2, int len2)
    {
        StringBuilder sb = new StringBuilder(str);
        // len2 greater than str2.length() makes charAt throw StringIndexOutOfBoundsException.
        for (int i = 0; i < len2; i++)
        {
            String str3 = str2.charAt(i) + "";
            int index = sb.indexOf(str3);
            if (index >= 0)
            {
                sb.replace(index, index + 1, "");
            }
        }

        return sb.toString();
    }

    public static boolean isAllUpperCase(CharSequence cs) {
        if (cs == null || TextUtils.isEmpty(cs)) {
            return false;
        }
        int sz = cs.length();
        // A single char gives false even when it is a capital. "AB" gives true, while "A1" gives
        // false because digits are not upper case.
        if (sz == 1) {
            return false;
        }
        for (int i = 0; i < sz; i++) {
            if (!Character.isUpperCase(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String replaceFromStringStr1toStr2(String strExtra, String keyOutputText, String selectionText)
    {
        //Заменяем буквы из keyOutputText на selectionText по порядку
        int n = 0; //Порядок замены нового символа
        int pos = 0;
        // The nth char of strExtra found in keyOutputText becomes selectionText's nth char. For
        // example, "abc" with keyOutputText "ac" and selectionText "XY" gives "XbY". If
        // selectionText is shorter than the number of matches, charAt throws.
        for (int i = 0; i < strExtra.length(); i++)
        {
            char ch = strExtra.charAt(i);
            String chStr = Character.toString(ch);
            if (keyOutputText.contains(chStr))
            {
                StringBuilder sb = new StringBuilder(strExtra);
                // pos never passes i, so the search always finds a char and never returns -1. It
                // also skips positions already replaced.
                pos = strExtra.indexOf(ch, pos);
                sb.setCharAt(pos, selectionText.charAt(n));
                strExtra = sb.toString();
                n++;
                pos++; //Теперь дальше будем искать
            }
        }
        return strExtra;
    }
}
