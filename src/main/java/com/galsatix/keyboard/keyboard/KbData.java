/*
 * Holds the keyboard's shared layout state and the rules for changing it. The shift state, current
 * keyboard type, page index and several counters are static, so every KbData instance sees the
 * same values. keyboardKeys holds one list of KeyInfo per page. setKeyboardPageCount fills in
 * pages by copying page 0, and setKeyType then writes per-layer key types at one key position on
 * every page. setDatas stores the step sizes and hexagon metrics that the getters return, and
 * setNewKeyboardType keeps the shift state in step with the chosen type.
 */
package com.galsatix.keyboard.keyboard;

import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KbData {
    public static final boolean TRACE = MainActivity.TRACE;
    public static final String TAG = MainActivity.TAG;
    /**
     * Sizes lineRoundDx, so getLineRoundDx only accepts indexes 0 to 19; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int LINES_COUNT = 20;
    public static int LAYOUT_TIMER = 2;
    public static boolean drawKeysText = true;
    /**
     * Starts as KeyboardTypeBig, so isBigKeyboard returns true before any type change even while
     * shiftState is None.
     */
    private static KeyboardType keyboardType = KeyboardType.KeyboardTypeBig;
    protected static boolean isHexStyle = true;

    public ShiftKeyBehavior.StartShiftState startShiftState;
    public KeyboardType lastType;

    public boolean isKeyboardAnimation = true;
    protected ShiftKeyBehavior.ShiftBehaviorAfterPress shiftBehaviorAfterPress;
    protected static int countX;
    protected static int countY;
    protected KeyboaldSize settingsKeyboardType;
    final public Set<KeyInfo> allChars = new HashSet<KeyInfo>();
    /**
     * The outer index is the page (keyboardPage selects one) and the inner index is the key
     * position used by setKeyType.
     */
    protected List<List<KeyInfo>> keyboardKeys = new ArrayList<List<KeyInfo>>();
    // hexagon side length
    protected double a;
    // hexagon height: a * sqrt(3) / 2
    protected double h;
    protected double fontTextHeight;
    protected int roundCellCount;
    protected double roundOffsetY;
    protected float stepX;
    protected float stepY;
    protected float[] lineRoundDx = new float[LINES_COUNT];
    protected String fullKeyboardStringS;
    protected String fullKeyboardStringB;
    protected boolean isNeedSetFullScreen = false;
    protected int enterKeyType;
    protected double fontKeyHeight;
    protected double fontKey2Height;
    protected static boolean isLastDotNow;
    protected static boolean isTheSameX;

    public static double DELETE_FPS = 0.200 / 6.0;
    public static double IDLE_FPS = 1.500 / 3.0;
    private static double NORMAL2_FPS = 0.2;
    public static double NORMAL_FPS = 0.200 / 3.0;
    public static double PRESS_FPS = 0.200 / 5.0;

    protected String hintMessage;
    public static int endSelectCursor = -1;
    public static int startSelectCursor = -1;

    public static void resetShiftState() {
        setShiftState(ShiftState.None);
    }

    public static boolean isHexStyle() {
        return isHexStyle;
    }

    public enum ShiftState {
        None, Pressed, HardShift;
    }

    public enum Keyboard {
        KeyboardChars, KeyboardMenu, KeyboardNumbers, KeyboardPunctuation, KeyboardExtraNumbers,
        KeyboardExtraCursor, KeyboardControl;
    }

    public enum KeyboardType {
        KeyboardTypeBig, KeyboardTypeSmall,
        KeyboardTypeDigitBig, KeyboardTypeDigitSmall,
        KeyboardTypeSmile
    }

    /**
     * Static and written here only through setShiftState, which also mirrors the value into
     * Settings.lastShiftState.
     */
    protected static ShiftState shiftState = ShiftState.None;
    protected static int keyboardPage = 0;
    public static int indexDelete;
    public static int indexSmile = -1;
    public static int maxNumberPage;
    public static int numberPage;
    public static int maxSmileNumberPage = 1;
    public static int numberSmilePage;
    protected int cursorPosX;
    protected int cursorPosY;
    public static int numKeysSmile = 1;
    public static int swidth;
    public static int sheight;

    /**
     * The first argument is the Y step and the second the X step, so callers must not swap them.
     * The side a takes the X step and h is derived from it: a step of 60 gives h = 60 * 1.732 / 2
     * ≈ 51.96.
     */
    public void setDatas(int _stepY, int _stepX) {
        a = _stepX;
        h = a * Math.sqrt(3) * 0.5;
        stepX = _stepX;
        stepY = _stepY;
    }

    public float getStepX() {
        return stepX;
    }

    public float getStepY() {
        return stepY;
    }

    public int getCountX() {
        return countX;
    }

    public int getCountY() {
        return countY;
    }

    public double getA() {
        return a;
    }

    public double getH() {
        return h;
    }

    public double getFontTextHeight() {
        return fontTextHeight;
    }

    /**
     * Reads the global Settings.imeOptions, not instance state, and is true only when the editor
     * set IME_FLAG_NO_ENTER_ACTION.
     */
    public boolean isEditorText() {
        return (Settings.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
    }

    /**
     * Adds pages until there are newcount of them, each built from a new KeyInfo per key of page
     * 0; with 1 page and newcount 3, two copies are appended. It never removes pages, and page 0
     * must already exist or get(0) throws IndexOutOfBoundsException.
     */
    public void setKeyboardPageCount(int newcount) {
        while (keyboardKeys.size() < newcount) {
            List<KeyInfo> oldkeys = keyboardKeys.get(0);
            List<KeyInfo> newkeyboardKey = new ArrayList<KeyInfo>();
            for (KeyInfo key : oldkeys) {
                newkeyboardKey.add(new KeyInfo(key));
            }
            keyboardKeys.add(newkeyboardKey);
        }
    }

    public void setKeyType(int pos, KeyInfo.KeyType type) {
        // A negative position, for example an index that was never assigned, is ignored.
        if (pos < 0) return;
        // The Tab branch writes through setKeyTypeOfLayer on every page without checking pos
        // against the page size: only the small digit layer becomes Tab, and the other three
        // layers become Char.
        if (type == KeyInfo.KeyType.Tab) {
            for (List<KeyInfo> keys : keyboardKeys) {
                keys.get(pos).setKeyTypeOfLayer(KeyboardType.KeyboardTypeDigitBig, KeyInfo.KeyType.Char);
                keys.get(pos).setKeyTypeOfLayer(KeyboardType.KeyboardTypeDigitSmall, KeyInfo.KeyType.Tab);
                keys.get(pos).setKeyTypeOfLayer(KeyboardType.KeyboardTypeBig, KeyInfo.KeyType.Char);
                keys.get(pos).setKeyTypeOfLayer(KeyboardType.KeyboardTypeSmall, KeyInfo.KeyType.Char);
            }
        } else {
            // For the listed locales, and for some more only in landscape or full-screen mode, Cap
            // stays Cap on both digit layers and becomes Char on the letter layers; type is then
            // rewritten to Char so the steps below treat the key as a character key.
            if (type == KeyInfo.KeyType.Cap) {
                if (LocaleHelper.isUrdu() || LocaleHelper.isPersian() ||
                        LocaleHelper.isGeorgian() || LocaleHelper.isArabic() || LocaleHelper.isHebrew()||
                        LocaleHelper.isGeorgian() || LocaleHelper.isMalay() || LocaleHelper.isTamil()||
                        LocaleHelper.isSinhala() || LocaleHelper.isMarathi() || LocaleHelper.isKannada() ||
                        Settings.isLanscape && (
                                LocaleHelper.isMarathi() || LocaleHelper.isPunjabi() || LocaleHelper.isBengali()
                                        || LocaleHelper.isKorean() || LocaleHelper.isAmharic() || LocaleHelper.isTelugu()
                                        || LocaleHelper.isMalayalam()
                        ) ||
                        Settings.windowedType == SoftKeyboard.WindowedType.FullScreen &&
                                (
                                        LocaleHelper.isMarathi() || LocaleHelper.isPunjabi() || LocaleHelper.isAmharic() ||
                                                LocaleHelper.isBengali()
                                )
                ) {
                    for (List<KeyInfo> keys : keyboardKeys) {
                        keys.get(pos).setKeyType(KeyboardType.KeyboardTypeDigitBig, KeyInfo.KeyType.Cap);
                        keys.get(pos).setKeyType(KeyboardType.KeyboardTypeDigitSmall, KeyInfo.KeyType.Cap);
                        keys.get(pos).setKeyType(KeyboardType.KeyboardTypeBig, KeyInfo.KeyType.Char);
                        keys.get(pos).setKeyType(KeyboardType.KeyboardTypeSmall, KeyInfo.KeyType.Char);
                    }
                    type = KeyInfo.KeyType.Char;
                }
            }
            // A Char key at KbLayout.indexCap only gets its Smile layer set to Char, and the early
            // return skips the general setKeyType(type) below.
            if (type == KeyInfo.KeyType.Char && pos == KbLayout.indexCap) {
                for (List<KeyInfo> keys : keyboardKeys) {
                    keys.get(pos).setKeyType(KbData.KeyboardType.KeyboardTypeSmile, KeyInfo.KeyType.Char);
                }
                return;
            }

            for (List<KeyInfo> keys : keyboardKeys) {
                // Skips pages too short to have this position instead of throwing.
                if (pos < keys.size())
                    keys.get(pos).setKeyType(type);
            }
            //set for all level siled key
            if (type == KeyInfo.KeyType.SeparationKey) {
                for (List<KeyInfo> keys : keyboardKeys) {
                    if (pos < keys.size()) {
                        KeyInfo keyInfo = keys.get(pos);
                        keyInfo.setKeyType(KeyboardType.KeyboardTypeDigitBig, KeyInfo.KeyType.Char);
                        keyInfo.setKeyType(KeyboardType.KeyboardTypeSmile, KeyInfo.KeyType.Char);

                        keyInfo.setChars('\u200c', '\u200c');
                    }
                }
            }
            // Outside the extra cursor keyboard, the smile switch key becomes an ordinary Char key
            // on both digit layers.
            if (type == KeyInfo.KeyType.ChangeToSmile && Settings.keyboard != Keyboard.KeyboardExtraCursor) {
                for (List<KeyInfo> keys : keyboardKeys) {
                    if (pos < keys.size()) {
                        KeyInfo keyInfo = keys.get(pos);
                        keyInfo.setKeyType(KeyboardType.KeyboardTypeDigitBig, KeyInfo.KeyType.Char);
                        keyInfo.setKeyType(KeyboardType.KeyboardTypeDigitSmall, KeyInfo.KeyType.Char);
                    }
                }
            }
        }
    }

    public List<KeyInfo> getKeyboardKeys(int pos) {
        return keyboardKeys.get(pos);
    }

    /**
     * Returns the page at keyboardPage and throws if that index is past the last page. When there
     * are no pages at all, the error is logged and a fresh empty list is returned, so anything
     * added to it is not stored.
     */
    public List<KeyInfo> getCurrentKeyboardKeys() {
        if (keyboardKeys.size() != 0)
            return keyboardKeys.get(keyboardPage);
        else {
            Log.e(TAG, "getCurrentKeyboardKeys error: keyboardKeys.size() == 0");
            return new ArrayList<KeyInfo>();
        }
    }

    public int getRoundCellCount() {
        return roundCellCount;
    }

    public static KeyboardType getKeyboardType() {
        return keyboardType;
    }

    /**
     * Punctuation counts as alphabetic here, together with the character keyboard.
     */
    public static boolean isAlfaKeyboard() {
        return Settings.keyboard == Keyboard.KeyboardChars || Settings.keyboard == Keyboard.KeyboardPunctuation;
    }

    public double getFontKeyHeight() {
        return fontKeyHeight;
    }

    public double getFontKey2Height() {
        return fontKey2Height;
    }

    public static boolean isHardBigFont() {
        return shiftState == ShiftState.HardShift;
    }

    public static int getKeyboardPage() {
        return keyboardPage;
    }

    enum KeyboaldSize {
        KeyboaldSize6, KeyboaldSize5, KeyboaldSize4
    }

    /**
     * Locale decides which character counts as the sentence point: U+3002 for Japanese, U+06D4 for
     * Urdu, otherwise '.'. Japanese is checked first.
     */
    public static boolean isPointChar(char ch) {
        if (LocaleHelper.isJapan()) {
            return ch == 0x3002;
        }
        if (LocaleHelper.isUrdu()) {
            return ch == 0x6D4;
        }
        return ch == '.';
    }

    private boolean skeepProcessKeyPress;

    public boolean isSkeepProcessKeyPress() {
        return skeepProcessKeyPress;
    }

    public void setSkeepProcessKeyPress(boolean skeepProcessKeyPress) {
        this.skeepProcessKeyPress = skeepProcessKeyPress;
    }

    public double getRoundOffsetY() {
        return roundOffsetY;
    }


    public float getLineRoundDx(int index) {
        return lineRoundDx[index];
    }

    public String getHintMessage() {
        return hintMessage;
    }

    public void setHintMessage(
            String hintMessage) {
        this.hintMessage = hintMessage;
    }

    public static int getIndexDelete() {
        return indexDelete;
    }

    /**
     * True when shift is pressed or locked, or when the type is Big even with shift off.
     */
    public static boolean isBigKeyboard() {
        return shiftState == ShiftState.Pressed ||
                shiftState == ShiftState.HardShift
                || keyboardType == KeyboardType.KeyboardTypeBig;
    }

    protected void setNewKeyboardType(KeyboardType type) {
        setNewKeyboardType(type, false);
    }

    /**
     * Unless forced, this does nothing at all, not even storing the type, when the shift behavior
     * is None. A hard shift is never cleared here; Big sets Pressed and Small sets None, while
     * digit and smile types leave the shift state unchanged.
     */
    protected void setNewKeyboardType(KeyboardType type, boolean isForce) {
        if (!isForce && shiftBehaviorAfterPress == ShiftKeyBehavior.ShiftBehaviorAfterPress.None) return;
        keyboardType = type;
        if (shiftState != ShiftState.HardShift) {
            if (keyboardType == KeyboardType.KeyboardTypeBig)
                setShiftState(ShiftState.Pressed, isForce);
            else if (keyboardType == KeyboardType.KeyboardTypeSmall)
                setShiftState(ShiftState.None, isForce);
        }
    }

    public static void setShiftState(ShiftState state) {
        setShiftState(state, false);
    }

    /**
     * isForce is not used in the body, and the state is always copied into Settings.lastShiftState
     * as well as the static field.
     */
    public static void setShiftState(ShiftState state, boolean isForce) {
        Settings.lastShiftState = state;
        shiftState = state;
    }

    public static boolean isLastDotNowF() {
        return isLastDotNow;
    }

    public static ShiftState getShiftState() {
        return shiftState;
    }

    /**
     * Tests for the UTF-16 high surrogates 0xD83C and 0xD83D, which begin code points U+1F000 to
     * U+1F7FF, so this checks only the first unit of a pair.
     */
    public static boolean isSmileChar(int ch) {
        return ch == 0xD83D || ch == 0xD83C;
    }

    /**
     * Pairs a string with a width. It is a non-static inner class, so creating one needs an
     * enclosing KbData instance.
     */
    class StringLineInfo {
        String str;
        float width;

        StringLineInfo(
                String _str, float _width) {
            str = _str;
            width = _width;
        }
    }

    public static void updateShiftState() {
    }
}
