/*
 * Supplies the key strings and per-key extra-char flags for one language layout, and maps the last
 * typed char to its variants for key labels. allKeyboard lists 34 base chars and initListArray
 * builds maskList with 34 variant rows in the same order. getChar therefore uses a base char's
 * index in allKeyboard as the row and the key position as the column. initExtraKeys builds
 * maskList before marking keys, so getChar and getSuggestion depend on it having run first. The
 * key-string getters choose among fixed strings by Settings.isRound and Settings.keyboardType.
 */
package com.galsatix.keyboard.keyboard.languages;

import android.util.Log;

import com.galsatix.keyboard.IKeyboardViewImp;
import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.KeyInfo;

import java.util.ArrayList;
import java.util.List;

public class AmharicHelperLanguage
{
    private static final boolean TRACE = MainActivity.TRACE;
    private static final String TAG = MainActivity.TAG + ".am";

    /**
     * The char at index k selects maskList.get(k), so adding, removing or moving one means
     * changing both in step.
     */
    private static final String allKeyboard = "\u1205\u120d\u1215\u121d\u1225\u122d\u1235\u123d\u1245\u1265\u126d\u1275\u127d\u1285\u1295\u129d\u12a5\u12ad\u12bd\u12cd\u12d5\u12dd\u12e5\u12ed\u12f5\u1305\u130d\u1325\u132d\u1335\u133d\u1345\u134d\u1355";

    /**
     * Null until initListArray runs. Each call replaces it with a new list.
     */
    private static ArrayList<String> maskList;
    /**
     * Space and newline, the only chars isMaskNull accepts.
     */
    private static final String maskKeyboard2 = " \n";
    private static final String startKeyboard2S = "\u1245\u1265\u126d\u1275\u127d\u1285\u1295\u129d\u12a5\u1205\u120d\u1215\u12ad\u12bd\u12cd\u12d5\u12dd\u12e5\u12ed\u12f5\u1305\u121d\u1225\u122d\u130d\u1325\u132d\u1335\u133d\u1345\u134d\u1355\u1235\u123d\u1365\u1364\u1362\u1363\u1361";
    /**
     * Ten chars, the same count as the "12345678+-" string returned for keyboard types 0 and 1.
     */
    private static final String startKeyboard1 = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372";

    public static String getKeyboardKyesSimpleQwerty(LocaleType localeType, boolean type)
    {
        return startKeyboard1;
    }

    public static String getKeyboardKyes(LocaleType localeType, int type, boolean isStartsFromExtraChar, boolean isExtraCharsOn)
    {
        // Round layouts take precedence and get startKeyboard1 followed by startKeyboard2S
        // whatever keyboardType is. Otherwise types 0 and 1 get the fixed digits string and every
        // other type gets startKeyboard1.
        if (Settings.isRound)
        {
            return startKeyboard1 + startKeyboard2S;
        }

        if (Settings.keyboardType == 0 || Settings.keyboardType == 1)
        {
            return "12345678+-";
        }
        return startKeyboard1;
    }

    public static String getRoundKeyboard37(LocaleType localeType, boolean isFastTyper)
    {
        String keyboard = "";

        return startKeyboard1 + keyboard;
    }

    static void initListArray()
    {
        maskList = new ArrayList<>();
        maskList.add("\u1200\u1201\u1202\u1203\u1204\u1206");
        maskList.add("\u1208\u1209\u120a\u120b\u120c\u120e\u120f");
        maskList.add("\u1210\u1211\u1212\u1213\u1214\u1216\u1217");
        maskList.add("\u1218\u1219\u121a\u121b\u121c\u121e\u1359\u121f");
        maskList.add("\u1220\u1221\u1222\u1223\u1224\u1226\u1227");
        maskList.add("\u1228\u1229\u122a\u122b\u122c\u122e\u1358\u122f");
        maskList.add("\u1230\u1231\u1232\u1233\u1234\u1236\u1237");
        maskList.add("\u1238\u1239\u123a\u123b\u123c\u123e\u123f");
        maskList.add("\u1240\u1241\u1242\u1243\u1244\u1246\u1248\u124a\u124b\u124c\u124d");
        maskList.add("\u1260\u1261\u1262\u1263\u1264\u1266\u1267");
        maskList.add("\u1268\u1269\u126a\u126b\u126c\u126e\u126f");
        maskList.add("\u1270\u1271\u1272\u1273\u1274\u1276\u1277");
        maskList.add("\u1278\u1279\u127a\u127b\u127c\u127e\u127f");
        maskList.add("\u1280\u1281\u1282\u1283\u1284\u1286\u1288\u128a\u128b\u128c\u128d");
        maskList.add("\u1290\u1291\u1292\u1293\u1294\u1296\u1297");
        maskList.add("\u1298\u1299\u129a\u129b\u129c\u129e\u129f");
        maskList.add("\u12a0\u12a1\u12a2\u12a3\u12a4\u12a6\u12a7");
        maskList.add("\u12a8\u12a9\u12aa\u12ab\u12ac\u12ae\u12b0\u12b2\u12b3\u12b4\u12b5");
        maskList.add("\u12b8\u12b9\u12ba\u12bb\u12bc\u12be\u12c0\u12c2\u12c3\u12c4\u12c5");
        maskList.add("\u12c8\u12c9\u12ca\u12cb\u12cc\u12ce");
        maskList.add("\u12d0\u12d1\u12d2\u12d3\u12d4\u12d6");
        maskList.add("\u12d8\u12d9\u12da\u12db\u12dc\u12de\u12df");
        maskList.add("\u12e0\u12e1\u12e2\u12e3\u12e4\u12e6\u12e7");
        maskList.add("\u12e8\u12e9\u12ea\u12eb\u12ec\u12ee");
        maskList.add("\u12f0\u12f1\u12f2\u12f3\u12f4\u12f6\u12f7");
        maskList.add("\u1300\u1301\u1302\u1303\u1304\u1306\u1307");
        maskList.add("\u1308\u1309\u130a\u130b\u130c\u130e\u1310\u1312\u1313\u1314\u1315");
        maskList.add("\u1320\u1321\u1322\u1323\u1324\u1326\u1327");
        maskList.add("\u1328\u1329\u132a\u132b\u132c\u132e\u132f");
        maskList.add("\u1330\u1331\u1332\u1333\u1334\u1336\u1337");
        maskList.add("\u1338\u1339\u133a\u133b\u133c\u133e\u133f");
        maskList.add("\u1340\u1341\u1342\u1343\u1344\u1346");
        maskList.add("\u1348\u1349\u134a\u134b\u134c\u134e\u135a\u134f");
        maskList.add("\u1350\u1351\u1352\u1353\u1354\u1356\u1357");
    }

    public static void initExtraKeys(List<List<KeyInfo>> pageKeys)
    {
        // Rebuilt on every call before any key is marked, so getChar always sees a full list after
        // this.
        initListArray();

        if (TRACE) Log.i(TAG, "initExtraKeys, pages=" + pageKeys.size());
        // Number of leading keys marked on every page. The branches below set it to 0 when they
        // have marked page 0 themselves.
        int nExtra = 12;


        // Заполняем экстра символами некоторые кнопки
        if (Settings.isRound)
        {
            if (Settings.keyboardType == 2 || Settings.keyboardType == 3)
            {
                // Round types 2 and 3 mark only page 0, 12 keys. The page must hold at least 12
                // keys or get throws IndexOutOfBoundsException.
                List<KeyInfo> page = pageKeys.get(0);
                for (int i = 0; i < 12; i++)
                {
                    KeyInfo keyInfo = page.get(i);
                    keyInfo.setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                }
                nExtra = 0;
            }
        }
        else
        {
            // Types 0 and 1 do nothing here, so nExtra stays 12 and the loop below marks the first
            // 12 keys of every page.
            if (Settings.keyboardType == 0 || Settings.keyboardType == 1)
            {
            }
            else if (Settings.keyboardType == 2 || Settings.keyboardType == 3)
            {
                // Here page 0 gets 13 keys marked instead of the round layout's 12, and no other
                // page is touched.
                List<KeyInfo> page = pageKeys.get(0);
                for (int i = 0; i < 13; i++)
                {
                    KeyInfo keyInfo = page.get(i);
                    keyInfo.setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                }
                nExtra = 0;
            }
        }

        // Reached for every type other than 2 and 3, round or not. Each page must hold at least
        // nExtra keys.
        if (nExtra > 0) //Add for all keys
        {
            for (List<KeyInfo> page : pageKeys)
            {
                for (int i = 0; i < nExtra; i++)
                {
                    KeyInfo keyInfo = page.get(i);
                    keyInfo.setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                }
            }
        }

        if (TRACE) Log.i(TAG, "isExtraChar=" + pageKeys.get(0).get(0).isExtraChar(KbData.KeyboardType.KeyboardTypeBig));
    }

    public static boolean isAmharicNumber()
    {
        String lastChar = SoftKeyboardSuggesion.getInstance().getLastChar();
        // True when there is no last char, or when it is neither a base char nor the zero-width
        // non-joiner. This is exactly the opposite of the check getSuggestion makes before giving
        // a variant.
        return lastChar == null || lastChar.length() <= 0 || !isMask(lastChar.charAt(0));
    }

    // Variant of the last typed base char for the key at position pos
    public static String getSuggestion(int pos, int line)
    {
        if (Settings.keyboard == KbData.Keyboard.KeyboardChars
                && (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig
                || KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall)
                && pos < 12 && line < 2
                && !SoftKeyboard.getInstance().isExtraChars() && !KbLayout.isNumberInputType())
        {
            String lastChar = SoftKeyboardSuggesion.getInstance().getLastChar();
            if (lastChar != null && lastChar.length() > 0 && isMask(lastChar.charAt(0)))
            {
                // After the zero-width non-joiner, isMask is true but getChar finds no row. The
                // key then gets "" rather than null.
                return getChar(lastChar.charAt(0), pos);
            }
        }
        return null;
    }

    static boolean isMaskNull(char ch)
    {
        for (char c : maskKeyboard2.toCharArray())
        {
            // True only for space or newline.
            if (ch == c) return true;
        }

        return false;
    }
    /**
     * True for each base char in allKeyboard and for the zero-width non-joiner, which has no
     * maskList row.
     */
    static boolean isMask(char ch)
    {
        if (ch == 0x200c) return true; //Zero width non-joiner

        for (char c : allKeyboard.toCharArray())
        {
            if (ch == c) return true;
        }

        return false;
    }

    public static String getChar(char ch, int i)
    {
        // maskList must already be built. A char outside allKeyboard, or a position past the end
        // of its row, gives "", e.g. position 6 on a six-char row.
        int index = allKeyboard.indexOf(ch);
        if (index < 0) return "";

        // Only the upper bound is checked, so a negative i passes and substring throws. Otherwise
        // substring(i, i + 1) yields exactly one char.
        if (maskList.get(index).length() > i)
            return maskList.get(index).substring(i, i + 1);
        return "";
    }

    public static boolean putChar(int keyCode, String textOre, IKeyboardViewImp keyboardView)
    {
        return false;
    }

    static String composeNewChars(String textOre)
    {
        textOre.length();
        return "";
    }
}
