/*
 * Holds everything one keyboard key needs: its index, its position, its characters and strings for
 * each layer (big, small, big digit, small digit), smile codes, an optional punctuation character
 * and its long-press behaviour. The key type is a main value plus per-layer overrides, and
 * getKeyType(KeyboardType) resolves them. getChar and getCharString pick a value by layer, and
 * isLastLine and getCharString also depend on the global Settings.keyboard mode. Some setters
 * change more than their own field: setSmile and setKeyTypeOnlyMain write layer overrides, and
 * setCharPunctuation resets longPressAction.
 */
package com.galsatix.keyboard.keyboard;

import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KbData.Keyboard;
import com.galsatix.keyboard.keyboard.KbData.KeyboardType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.galsatix.keyboard.keyboard.KbData.KeyboardType.*;

public class KeyInfo
{
    /**
     * Set only by the constructors and read back through getIndex.
     */
    private int index;
    private char charSmall, charBig;
    private char digitSmall, digitBig;
    /**
     * Read by position through getSmile and stored together with idSmile by setSmiles, while
     * charSmile is set separately by setSmile.
     */
    private List<Integer> smiles;
    private int idSmile;
    private int charSmile;
    private KeyType keyType = KeyType.Char;
    /**
     * Per-layer overrides of keyType. A layer with no entry falls back to keyType, and entries are
     * replaced rather than stacked because HashMap.put overwrites.
     */
    private Map<KeyboardType, KeyType> keyTypeOther = new HashMap<KeyboardType, KeyType>();
    /**
     * Zero means the key has no punctuation character, which is the test hasPunctuation uses.
     */
    private char charPunctuation = 0;
    private String strSmall, strBig;
    private String strDigitSmall, strDigitBig;
    /**
     * Stays null until setListStr or addCharList runs, and isListStr reports exactly that null
     * check.
     */
    private List<String> listStr;
    private boolean hasExtraChars = false;
    private LongPressAction longPressAction = LongPressAction.None;
    /**
     * Package-private and read by isExtraChar. It defaults to None, so no layer has extra chars
     * until a setter runs.
     */
    ExtraCharType extraCharType = ExtraCharType.None;

    private double x, y;
    /**
     * Public and written outside this class. Here they are only printed by toString.
     */
    public double x0, y0;
    private boolean lastLine = false;

    public static final char KEY_USE_STRING = 3;
    public static final char SEPARATION_CHAR = 0x200C;

    public KeyInfo(int index, double x, double y)
    {
        this.index = index;
        this.x = x;
        this.y = y;
    }

    /**
     * Stores the top edge instead of the centre. For example, y = 100 and height = 40 give y = 80.
     * Any nonzero height, including a negative one, marks the key as being on the last line.
     */
    public KeyInfo(int index, double x, double y, double height)
    {
        this(index, x, y - height / 2);
        this.lastLine = height != 0;
    }

    /**
     * Copies only the index, the position and the main key type. Characters, strings and layer
     * overrides start empty, and setChars(KeyInfo) can bring the letters over afterwards.
     */
    public KeyInfo(KeyInfo keyInfo) {
        this.index = keyInfo.index;
        this.x = keyInfo.x;
        this.y = keyInfo.y;
        this.keyType = keyInfo.keyType;
    }

    public boolean isChar() {
        return keyType == KeyType.Char;
    }

    public boolean isSpace() {
        return keyType == KeyType.Space;
    }

    public boolean isEnter() {
        return keyType == KeyType.Send;
    }

    public boolean isLastLine() {
        // The last-line flag counts only while the character keyboard is the active one.
        return Settings.keyboard == Keyboard.KeyboardChars && lastLine;
    }

    public boolean isExtraChar(KeyboardType type) {
        switch (extraCharType) {
            case None:
                return false;
            case OnlySmall:
                return type == KeyboardTypeSmall;
            case SmallAndBig:
                return type == KeyboardTypeSmall || type == KeyboardTypeBig;
        }
        // Reached only if ExtraCharType gains a constant that the switch above does not handle.
        throw new EnumConstantNotPresentException(ExtraCharType.class, "");
    }

    public void setExtraCharType(ExtraCharType type) {
        this.extraCharType = type;
    }

    public ExtraCharType getExtraCharType() {
        return this.extraCharType;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    /**
     * A Cap key also gets a smile-layer override of Char, so getKeyType(KeyboardTypeSmile) reports
     * Char for it.
     */
    public void setKeyType(KeyType type) {
        this.keyType = type;
        if (type == KeyType.Cap) {
            keyTypeOther.put(KeyboardTypeSmile, KeyType.Char);
        }
    }

    /**
     * Keeps the given type on the letter layers and forces Char on both digit layers and the smile
     * layer. The explicit Big and Small entries also replace any older overrides on those layers.
     */
    public void setKeyTypeOnlyMain(KeyType type) {
        keyType = type;
        keyTypeOther.put(KeyboardTypeDigitBig, KeyType.Char);
        keyTypeOther.put(KeyboardTypeDigitSmall, KeyType.Char);
        keyTypeOther.put(KeyboardTypeSmile, KeyType.Char);
        keyTypeOther.put(KeyboardTypeBig, type);
        keyTypeOther.put(KeyboardTypeSmall, type);
    }

    public void setKeyType(KeyboardType keyboardType, KeyType keyType) {
        // The two digit layers always share one override, so setting either sets both; setKeyTypeOfLayer
        // sets just the given layer.
        if (keyboardType == KeyboardTypeDigitBig || keyboardType == KeyboardTypeDigitSmall) {
            keyTypeOther.put(KeyboardTypeDigitBig, keyType);
            keyTypeOther.put(KeyboardTypeDigitSmall, keyType);
        } else {
            keyTypeOther.put(keyboardType, keyType);
        }
    }

    public void setKeyTypeOfLayer(KeyboardType keyboardType, KeyType keyType) {
        keyTypeOther.put(keyboardType, keyType);
    }

    /**
     * For example, after setKeyType(KeyType.Cap), getKeyType(KeyboardTypeSmile) returns Char and
     * getKeyType(KeyboardTypeBig) returns Cap, because Big has no entry.
     */
    public KeyType getKeyType(KeyboardType kbType) {
        KeyType type = keyTypeOther.get(kbType);
        return type != null ? type : keyType;
    }

    /**
     * Copies the two letters and their strings. Digits, the string list, smiles and the key type
     * are left unchanged.
     */
    public void setChars(KeyInfo keyInfo)
    {
        this.charSmall = keyInfo.charSmall;
        this.charBig = keyInfo.charBig;
        this.strBig = keyInfo.strBig;
        this.strSmall = keyInfo.strSmall;
    }

    /**
     * Keeps strSmall and strBig matching the characters. setStrings can later replace the strings
     * on their own.
     */
    public void setChars(char charSmall, char charBig)
    {
        this.charSmall = charSmall;
        this.charBig = charBig;
        strSmall = Character.toString(charSmall);
        strBig = Character.toString(charBig);
    }

    public boolean isListStr() {
        return listStr != null;
    }

    public void setListStr(List<String> listStr) {
        this.listStr = listStr;
    }

    public void addCharList(String ch) {
        if (this.listStr == null) {
            listStr = new ArrayList<String>();
        }
        listStr.add(ch);
    }

    /**
     * Returns "?" when there is no list or pos is past its end. A negative pos is passed on to
     * List.get.
     */
    public String getCharByList(int pos) {
        if (listStr == null || pos >= listStr.size()) {
            return "?";
        }
        return listStr.get(pos);
    }

    /**
     * The char fields are left as they were, so after this call getChar and getCharString can
     * return different text for the same layer.
     */
    public void setStrings(String small, String big) {
        strSmall = small;
        strBig = big;
    }

    /**
     * setDigitBig fills the big digit layer and setDigitSmall fills the small one.
     */
    public void setDigitBig(char digit) {
        this.digitBig = digit;
        strDigitBig = Character.toString(digit);
    }

    public void setDigitSmall(char digit) {
        this.digitSmall = digit;
        strDigitSmall = Character.toString(digit);
    }

    public double getX() {
        return x;
    }

    public void setX(double d) {
        x = d;
    }

    public double getY() {
        return y;
    }

    public void setY(double d) {
        y = d;
    }

    /**
     * The smile layer and any other layer fall through to '?'.
     */
    public char getChar(KeyboardType kbType) {
        switch (kbType) {
            case KeyboardTypeBig:
                return charBig;
            case KeyboardTypeSmall:
                return  charSmall;
            case KeyboardTypeDigitBig:
                return digitBig;
            case KeyboardTypeDigitSmall:
                return digitSmall;
        }
        return '?';
    }

    public String getCharString(KeyboardType kbType) {
        // In the extra-numbers keyboard the digit layers show the letter strings. For example,
        // KeyboardTypeDigitBig returns strBig here instead of strDigitBig.
        if (Settings.keyboard == Keyboard.KeyboardExtraNumbers) {
            switch (kbType) {
                case KeyboardTypeDigitSmall:
                case KeyboardTypeSmall:
                    return strSmall;
                case KeyboardTypeDigitBig:
                case KeyboardTypeBig:
                    return strBig;
            }
        }
        switch (kbType) {
        case KeyboardTypeBig:
            return strBig;
        case KeyboardTypeSmall:
            return strSmall;
        case KeyboardTypeDigitBig:
            return strDigitBig;
        case KeyboardTypeDigitSmall:
            return strDigitSmall;
        }
        // Reached for the smile layer and any layer not listed above.
        return "?";
    }

    public int getIndex() {
        return index;
    }

    public void setSmiles(List<Integer> smiles, int idSmile) {
        this.smiles = smiles;
        this.idSmile = idSmile;
    }

    /**
     * Marks the key as a smile only on the letter layers, with the digit and smile layers set to
     * Char, and stores the smile code.
     */
    public void setSmile(Integer smile) {
        setKeyTypeOnlyMain(KeyType.CharSmile);
        this.charSmile = smile;
    }

    public int getCharSmile() {
        return charSmile;
    }

    public int getIdSmile() {
        return idSmile;
    }

    /**
     * Returns 0 when no list is set. An out-of-range pos is handed to List.get unchecked.
     */
    public Integer getSmile(int pos) {
        if (smiles == null) {
            return 0;
        }
        return smiles.get(pos);
    }

    public char getCharPunctuation() {
        return charPunctuation;
    }

    /**
     * A nonzero char makes long press insert it, and zero clears the action. A later
     * setLongPressAction call overrides this, so the order of the two calls matters.
     */
    public void setCharPunctuation(char charPunctuation) {
        this.charPunctuation = charPunctuation;
        this.longPressAction = charPunctuation != 0 ? LongPressAction.Char : LongPressAction.None;
    }

    public boolean hasPunctuation() {
        return charPunctuation != 0;
    }

    public boolean isHasExtraChars() {
        return hasExtraChars;
    }

    public void setHasExtraChars(boolean hasExtraChars) {
        this.hasExtraChars = hasExtraChars;
    }

    /**
     * Depends only on extra chars, the space type or a small '.' character. Neither
     * longPressAction nor punctuation is consulted.
     */
    public boolean isLongPressEnabled() {
        return hasExtraChars || isSpace() ||
                charSmall == '.';
    }

    public LongPressAction getLongPressAction() {
        return longPressAction;
    }

    public void setLongPressAction(LongPressAction longPressAction) {
        this.longPressAction = longPressAction;
    }

    @Override
    public String toString() {
        return "KeyInfo{"+
                "index=" + index +
                ", charSmall=" + charSmall +
                ", charBig=" + charBig +
                ", digitSmall=" + digitSmall +
                ", digitBig=" + digitBig +
                ", smiles=" + smiles +
                ", idSmile=" + idSmile +
                ", keyType=" + keyType +
                ", keyTypeOther=" + keyTypeOther +
                ", charPunctuation=" + charPunctuation +
                ", strSmall='" + strSmall + '\'' +
                ", strBig='" + strBig + '\'' +
                ", strDigitSmall='" + strDigitSmall + '\'' +
                ", strDigitBig='" + strDigitBig + '\'' +
                ", listStr=" + listStr +
                ", hasExtraChars=" + hasExtraChars +
                ", longPressAction=" + longPressAction +
                ", extraCharType=" + extraCharType +
                ", x=" + x +
                ", y=" + y +
                ", x0=" + x0 +
                ", y0=" + y0 +
                ", lastLine=" + lastLine +
                '}';
    }

    public enum ExtraCharType {
        None,
        OnlySmall,
        SmallAndBig
    }

    public enum KeyType
    {
        Char,
        CharSmile,
        Space,
        Send,
        Cap,
        TypeAbc123,
        Delete,
        ChangeToSmile,
        Next,
        Prev,
        SeparationKey,
        Lemma,
        Empty,
        CursorLeft,
        CursorRight,
        CursorUp,
        CursorDown,
        SelectAll,
        MoveCursorSelectionMode,
        CursorStart,
        CursorEnd,
        CopyText,
        InsertText,
        CutText,
        HideKeyboard,
        FullKeyboard,
        ControlKeyboard,
        ChangeLanguage,
        Settings,
        SelectKeyboard,
        NumberKeyboard,
        CursorKeyboard,
        MenuKeyboard,
        IncreaseHeight,
        ReduceHeight,
        Dictionary,
        Persian,
        Tab
    }

    enum LongPressAction {
        None,
        Char,
        Speech
    }
}
