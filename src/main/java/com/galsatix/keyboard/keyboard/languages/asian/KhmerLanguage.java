/*
 * Supplies the Khmer layouts and alternative characters for the keyboard framework in
 * BaseLanguage. init fills the locale names and the portrait, round and qwerty layout strings. It
 * picks the landscape strings from Settings.show123InLandscape. initIndexPort and initIndexLand
 * set the key grid size before handing off to the base initPort and initLand. getExtraCharsList
 * answers per-character lookups for alternative characters. The landscape string that init chooses
 * and the row count that initIndexLand chooses both read the same setting, so they must see the
 * same value or the grid will not match its string.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.List;

public class KhmerLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Khmer;
        fullLocale = "ភាសាខ្មែរ";
        locale = "km";
        abc = "កខគ";
        keyboard = "\u17d7\u17db%\u17cd\u17d0\u17cf()\u17cc\u17ce\u17c7\u17c9\u1788\u17ba\u17c2\u17ac\u1791\u17bd\u17bc\u17b8\u17c5\u1797\u17bf\u17b0\u17b6\u17c6\u17c3\u178c\u1792\u17a2\u1789\u1782\u17a1\u17af\u178d\u1783\u1787\u17c1\u1796\u178e\u17bb\u17d5\u17ca\u17d8.,";
        keyboardSmall = "\u17e1\u17e2\u17e3\u17e4\u17e5\u17e6\u17e7\u17e8\u17e9\u17e0\u17a5\u17b2\u1786\u17b9\u17c1\u179a\u178f\u1799\u17b7\u17c4\u1795\u17c0\u17aa\u17b6\u179f\u178a\u1790\u1784\u17a0\u17d2\u1780\u179b\u17be\u17cb\u17ae\u178b\u1781\u1785\u179c\u1794\u1793\u1798\u17d4`.,";
        keyboardRound = "\u17d7\u17db%\u17cd\u17d0\u17cf()\u17cc\u17ce\u17c7\u17c9\u1788\u17ba\u17c2\u17ac\u1791\u17bd\u17bc\u17b8\u17c5\u1797\u17bf\u17b0\u17b6\u17c6\u17c3\u178c\u1792\u17a2\u17c7\u1789\u1782\u17a1\u17c4\u17af\u178d\u1783\u1787\u17c1\u17c7\u1796\u178e\u17c6\u17bb\u17c7\u17d5";
        keyboardSmallRound = "\u17e1\u17e2\u17e3\u17e4\u17e5\u17e6\u17e7\u17e8\u17e9\u17e0\u17a5\u17b2\u1786\u17b9\u17c1\u179a\u178f\u1799\u17bb\u17b7\u17c4\u1795\u17c0\u17aa\u17b6\u179f\u178a\u1790\u1784\u17a0\u17d2\u1780\u179b\u17be\u17cb\u17ae\u178b\u1781\u1785\u179c\u1794\u1793\u1798\u17d4`.,";
        keyboardQwerty = "`%\u17d0(\u17cc\u17d7\u17db\u17cd\u17cf)\u17ce\u1782\u1788\u17c2\u1791\u17bc\u17c5\u17bf\u17ba\u17ac\u17bd\u17b8\u1797\u17b0\u17b6\u17c6\u178c\u17a2\u1789\u17a1\u17c9\u17c3\u1792\u17af\u178d\u1787\u1796\u17d5\u1783\u17c7\u178e\u17d8\u1793";
        keyboardSmallQwerty = "\u17e1\u17e3\u17e5\u17e7\u17e9\u17a5\u17e2\u17e4\u17e6\u17e8\u17e0\u17b2\u1786\u17c1\u178f\u17bb\u17c4\u17c0\u17b9\u179a\u1799\u17b7\u1795\u17aa\u178a\u1784\u17d2\u179b\u17cb\u179f\u1790\u17a0\u1780\u17be\u17ae\u178b\u1785\u1794\u1798\u17d4\u1781\u179c\u17ca";
        // The show123 branch prefixes each landscape string with a twelve-character row of digits,
        // backtick and tilde. At twelve columns that is exactly one extra row, which is why
        // initIndexLand uses six rows here and five otherwise. The two branches also end with the
        // last two punctuation characters in opposite order.
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890`~\u17d7\u17db%\u17cd\u17d0\u17cf()\u17cc\u17ce\u17c7\u17c9\u1788\u17ba\u17c2\u17ac\u1791\u17bd\u17bc\u17b8\u17c5\u1797\u17bf\u17b0\u17b6\u17c6\u17c3\u178c\u1792\u17a2\u1789\u1782\u17a1\u17c4\u17af\u178d.,\u1783\u1787\u1796\u178e\u17d5\u17ca\u17d8!?"
                    + getEmptyCustomRow() + "_-\":;";
            keyboardSmallLand = "1234567890`~\u17e1\u17e2\u17e3\u17e4\u17e5\u17e6\u17e7\u17e8\u17e9\u17e0\u17a5\u17b2\u1786\u17b9\u17c1\u179a\u178f\u1799\u17bb\u17b7\u1795\u17c0\u17aa\u179f\u178a\u1790\u1784\u17a0\u17d2\u1780\u179b\u17be\u17cb\u17ae\u178b\u1781.,\u1785\u179c\u1794\u1793\u1798\u17d4`!?"
                    + getEmptyCustomRow() + "_-\":;";
        } else {
            keyboardLand = "\u17d7\u17db%\u17cd\u17d0\u17cf()\u17cc\u17ce\u17c7\u17c9\u1788\u17ba\u17c2\u17ac\u1791\u17bd\u17bc\u17b8\u17c5\u1797\u17bf\u17b0\u17b6\u17c6\u17c3\u178c\u1792\u17a2\u1789\u1782\u17a1\u17c4\u17af\u178d.,\u1783\u1787\u1796\u178e\u17d5\u17ca\u17d8!?"
                    + getEmptyCustomRow() + "_-\";:";
            keyboardSmallLand = "\u17e1\u17e2\u17e3\u17e4\u17e5\u17e6\u17e7\u17e8\u17e9\u17e0\u17a5\u17b2\u1786\u17b9\u17c1\u179a\u178f\u1799\u17bb\u17b7\u1795\u17c0\u17aa\u179f\u178a\u1790\u1784\u17a0\u17d2\u1780\u179b\u17be\u17cb\u17ae\u178b\u1781.,\u1785\u179c\u1794\u1793\u1798\u17d4`!?"
                    + getEmptyCustomRow() + "_-\";:";
        }
    }

    @Override
    public void initIndexPort() {
        // Sets a portrait grid of six columns by nine rows, so the base initPort is working with
        // 54 positions.
        countX = 6;
        countY = 9;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        // Must stay in step with the branch in init: the digit row adds twelve characters, and
        // twelve columns turn those into exactly one more row.
        countY = Settings.show123InLandscape ? 6 : 5;
        initLand();
    }

    @Override
    public boolean hasExtraChars() {
        return true;
    }

    @Override
    public List<String> getExtraCharsList(char prev, boolean isSmall) {
        String result = null;
        if (prev == '១') {
            result = "៱";
        } else if (prev == '២') {
            result = "៲";
        } else if (prev == '៣') {
            result = "៳";
        } else if (prev == '៤') {
            result = "៴";
        } else if (prev == '៥') {
            result = "៵";
        } else if (prev == '៦') {
            result = "៶";
        } else if (prev == '៧') {
            result = "៷";
        } else if (prev == '៨') {
            result = "៸";
        } else if (prev == '៩') {
            result = "៹";
        } else if (prev == '\u17a5') {
            result = "\u17a6";
        } else if (prev == '០') {
            result = "៰";
        } else if (prev == 'ឲ') {
            result = "ឱ";
        } else if (prev == '\u17aa') {
            result = "\u17a8\u17a9\u17b3\u17b1\u17a7";
        } else if (prev == 'ឮ') {
            result = "ឰ";
        } else if (prev == '"') {
            result = "៑";
        } else if (prev == '%') {
            result = "៖";
        } else if (prev == '៍') {
            result = "៙";
        } else if (prev == '័') {
            result = "៚";
        } else if (prev == '៏') {
            result = "ៗ";
        } else if (prev == '\u1788') {
            result = "\u17dc";
        } else if (prev == '\u17ba') {
            result = "\u17dd";
        } else if (prev == '\u17ac') {
            result = "\u17ab";
        } else if (prev == 'គ') {
            result = "ឝ";
        } else if (prev == '\u17c7') {
            result = "\u17c8";
        } else if (prev == '\u1796') {
            result = "\u179e";
        }
        // Any character outside the chain yields null rather than an empty list, so callers must
        // null-check the result.
        return result != null ? stringToArray(result) : null;
    }

    /**
     * Returns an empty string, so it adds nothing to the landscape strings built in init.
     */
    String getEmptyCustomRow() {
        return "";
    }

}
