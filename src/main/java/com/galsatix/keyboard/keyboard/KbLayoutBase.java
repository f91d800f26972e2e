/*
 * Base keyboard layout that handles taps, builds key geometry and fills keys with letters and
 * digits; most input hooks here have empty bodies. Taps reach handleActionUp, which screens out
 * double taps, then calls processKeyPress and restarts the view animation through the
 * IKeyboardViewImp given to the constructor. initRound5 lays out one page of 19 hexagonally packed
 * keys, and fillKeys and fillNumbers then assign letters, symbols and two digit layers to the Char
 * keys in the inherited keyboardKeys. Case changes go through updateKeyboardType, which either
 * switches the layout case or rewrites the last typed character, depending on the shift settings.
 */
package com.galsatix.keyboard.keyboard;

import android.content.Context;
import android.util.Log;

import com.galsatix.keyboard.IKeyboardViewImp;
import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.languages.asian.MarathiLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.locale.Hindi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KbLayoutBase extends KbData {
    /**
     * Static, so it is shared by every layout instance; set to -1 and then to the position of the
     * first '.' in the small letters each time the four-argument fillKeys runs.
     */
    public static int indexPoint = -1;
    protected KbViewBase view;
    protected boolean soundLemma = false;

    /**
     * Shift state captured just before each processKeyPress call, so a subclass can compare the
     * state before and after handling the key.
     */
    protected KbData.ShiftState oldShiftState;
    protected IKeyboardViewImp keyboard;
    /**
     * When true, the next tap that would count as a double tap is consumed once without any
     * action.
     */
    protected boolean skeepDoublePress = false;
    protected boolean charTyped = false;

    /**
     * The given view is kept as the target for putChar and startAnimation calls.
     */
    public KbLayoutBase(IKeyboardViewImp view) {
        keyboard = view;
    }

    public void onLongPress(int index) {
    }

    public void onLongPressPoint(float x, float y) {
    }

    public void swipeHorizontal(boolean left) {
    }

    public void swipeVertical(boolean up) {
    }

    public void setMessage(boolean comletion) {
    }

    /**
     * Called from handleActionUp once a tap is not treated as a double tap; index is the current
     * key and indexOldKey, time and oldTime describe the previous tap.
     */
    public void processKeyPress(int index, int indexOldKey, long time, long oldTime) {
    }

    public void setView(KbViewBase view) {
        this.view = view;
    }

    public KbViewBase getView() {
        return view;
    }

    public boolean onDoubleTap(int index) {
        return false;
    }

    /**
     * Processing is skipped entirely while the skip flag is set, but the animation restart at the
     * end still runs in every case.
     */
    public void handleActionUp(int index, int indexOldKey, long time, long oldTime) {
        if (!isSkeepProcessKeyPress()) {
            // A double tap means the same key index tapped again within 350 ms; for example taps
            // at 1000 and 1300 ms on key 4 qualify, and 1000 and 1400 ms do not.
            if (index == indexOldKey && time - oldTime < 350) {
                // A pending skip consumes this double tap and returns without resetting shift or
                // processing the key.
                if (skeepDoublePress) {
                    skeepDoublePress = false;
                    return;
                }
                // When a subclass handles the double tap, the skip flag is set so later processing
                // ignores this press.
                if (onDoubleTap(index)) {
                    setSkeepProcessKeyPress(true);
                    return;
                }
            }
            // Any tap that reaches this point clears a pending skip, so the skip only applies to
            // the very next quick repeat.
            skeepDoublePress = false;

            oldShiftState = shiftState;
            processKeyPress(index, indexOldKey, time, oldTime);
        }

        // Runs after every tap, including one ignored because of the skip flag.
        keyboard.startAnimation(100, KbData.IDLE_FPS);
    }

    /**
     * Builds a hexagonal key grid of 19 keys in rows of 3, 4, 5, 4 and 3 keys, all on one page.
     */
    protected void initRound5() {
        roundCellCount = 19;

        // Key size a is 0.93 of one eighth of the screen width; for swidth 320 that gives 40 times
        // 0.93, which is 37.2.
        a = swidth / 8;
        a *= 0.93;

        countY = 5;
        countX = 5;
        stepY = (float) (1.5 * a);
        // h is the height of an equilateral triangle with side a, so keys in a row sit 2h apart
        // horizontally and rows sit 1.5a apart vertically, which packs them as hexagons.
        h = 0.5 * Math.sqrt(3) * a;
        // Vertical offset of the round layout is 1.6 row steps, reduced to 1.4 on the device that
        // isMoto360 reports.
        roundOffsetY = 1.6 * stepY;

        if (MainActivity.isMoto360())
            roundOffsetY = 1.4 * stepY;


        // Existing pages are dropped so that only the single page built below remains.
        keyboardKeys.clear();

        List<KeyInfo> keysInfo = new ArrayList<KeyInfo>();
        keyboardKeys.add(keysInfo);
        // row 0 : 3 keys

        keysInfo.add(new KeyInfo(0, -2 * h, 3 * a));
        keysInfo.add(new KeyInfo(1, 0 * h, 3 * a));
        keysInfo.add(new KeyInfo(2, 2 * h, 3 * a));

        // row 1 : 4 keys

        keysInfo.add(new KeyInfo(3, -3 * h, 1.5 * a));
        keysInfo.add(new KeyInfo(4, -1 * h, 1.5 * a));
        keysInfo.add(new KeyInfo(5, 1 * h, 1.5 * a));
        keysInfo.add(new KeyInfo(6, 3 * h, 1.5 * a));

        // row 2 : 5 keys

        keysInfo.add(new KeyInfo(7, -4 * h, 0 * a));
        keysInfo.add(new KeyInfo(8, -2 * h, 0 * a));
        keysInfo.add(new KeyInfo(9, 0 * h, 0 * a));
        keysInfo.add(new KeyInfo(10, 2 * h, 0 * a));
        keysInfo.add(new KeyInfo(11, 4 * h, 0 * a));

        // row 3 : 4 keys

        keysInfo.add(new KeyInfo(12, -3 * h, -1.5 * a));
        keysInfo.add(new KeyInfo(13, -1 * h, -1.5 * a));
        keysInfo.add(new KeyInfo(14, 1 * h, -1.5 * a));
        keysInfo.add(new KeyInfo(15, 3 * h, -1.5 * a));

        // row 4 : 3 keys

        keysInfo.add(new KeyInfo(16, -2 * h, -3 * a));
        keysInfo.add(new KeyInfo(17, 0 * h, -3 * a));
        keysInfo.add(new KeyInfo(18, 2 * h, -3 * a));

        // Per-row horizontal adjustment, one entry for each of the five rows from top to bottom.
        lineRoundDx[0] = (float) (1.8 * h);
        lineRoundDx[1] = (float) (0.8 * h);
        lineRoundDx[2] = (float) (0.3 * h);
        lineRoundDx[3] = (float) (1.0 * h);
        lineRoundDx[4] = (float) (3.0 * h);
    }


    /**
     * Distributes the current language's character strings round-robin over the Char keys of page
     * 0, each pass over the keys adding one more string per key, and counts the passes as pages.
     */
    void fillKeys() {
        List<String> curkeyboard;
        // Landscape and portrait take separate character lists from the current language, which
        // must implement LanguageListInterface.
        if (Settings.isLanscape) {
            curkeyboard = ((LanguageListInterface) KeyboardHelper.currentLanguage).getListCharsLand();
        } else {
            curkeyboard = ((LanguageListInterface) KeyboardHelper.currentLanguage).getListChars();
        }

        List<KeyInfo> ki = keyboardKeys.get(0);
        int size = ki.size();
        int nextIdx = 0;
        int idx = 0;
        int kp = 0;

        // Worked example with 19 Char keys and 30 strings: strings 0 to 18 fill one pass, the wrap
        // at string 18 raises kp to 1, strings 19 to 29 go on keys 0 to 10, and nextIdx ends at
        // 11.
        for (int i = 0; i < curkeyboard.size(); i++) {
            String s = curkeyboard.get(i);

            KeyInfo info = ki.get(idx);
            KeyInfo.KeyType keyType = info.getKeyType(getKeyboardType());
            // Keys that are not Char in the current keyboard type are skipped; moving past the
            // last key wraps to key 0 and counts a new page.
            while (keyType != KeyInfo.KeyType.Char) {
                idx++;
                if (idx == size) {
                    kp++;
                }

                info = ki.get(idx % size);
                keyType = info.getKeyType(getKeyboardType());
            }
            info.addCharList(s);
            nextIdx = idx + 1;
            // A wrap after the last string does not count a page, since no string follows it.
            if (nextIdx == size && i + 1 < curkeyboard.size()) {
                kp++;
            }
            idx = nextIdx % size;
        }
        // fill the remaining keys with symbols
        for (int i = nextIdx; i < size; i++) {
            // The last partial pass is padded with symbols starting at keyboardSimbols2 index 0;
            // in the example above keys 11 to 18 get its first 8 symbols.
            char c = KbLayout.keyboardSimbols2.charAt((i - nextIdx));

            KeyInfo info = ki.get(idx);
            KeyInfo.KeyType keyType = info.getKeyType(getKeyboardType());
            while (keyType != KeyInfo.KeyType.Char) {
                idx++;
                info = ki.get(idx % size);
                keyType = info.getKeyType(getKeyboardType());
            }
            info.addCharList(String.valueOf(c));
            idx++;
            idx = idx % size;

        }

        // One more for the page in progress, so the example gives two pages and an empty list
        // gives one.
        kp++;
        KbData.maxNumberPage = kp;
    }

    /**
     * Assigns letters (smallChars and bigChars, in step) to Char keys across all pages, then two digit layers
     * (setDigitBig, setDigitSmall) from digits or altDigits. bigChars must be at least as long as smallChars. Keys past the
     * end of smallChars get spaces.
     */
    protected void fillKeys(String bigChars, String smallChars, String digits, String altDigits) {
        // Reset so that a layout without '.' in its small letters leaves indexPoint at -1.
        indexPoint = -1;
        String altDigitsUsed;
        // For Hindi, the alternative digit set is digits with the ASCII digit run swapped for Hindi
        // digits.
        if (LocaleHelper.isIndiaHindi()) {
            altDigitsUsed = digits.replace("1234567890", Hindi.keyboardHindiDigit);
        } else if (LocaleHelper.isFilipino()) {
            altDigitsUsed = altDigits;
            // For Filipino the peso sign is inserted right after each dollar sign in the digit
            // string.
            digits = digits.replace("$", "$₱");
        } else {
            altDigitsUsed = altDigits;
        }
        int pages = keyboardKeys.size();
        int index = 0;
        char c1, c2;
        Set<Character> charsKeys = new HashSet<>();
        for (int p = 0; p < pages; p++) {
            List<KeyInfo> ki = keyboardKeys.get(p);
            for (int j = 0; j < ki.size(); j++) {
                KeyInfo info = ki.get(j);
                if (info.getKeyType() == KeyInfo.KeyType.Char) {
                    // Letter keys past the end of smallChars still count toward index, which keeps
                    // later keys aligned with positions in the strings.
                    if (index < smallChars.length()) {
                        c1 = smallChars.charAt(index);
                        c2 = bigChars.charAt(index);

                        // Only the first '.' is recorded; its value is a count of Char keys across
                        // pages, not a key index within a page.
                        if (c1 == '.' && indexPoint == -1) {
                            indexPoint = index;
                        }
                    } else {
                        c1 = ' ';
                        c2 = ' ';
                    }
                    // Both cases of every letter placed are collected so the digit layers can
                    // avoid repeating them on a single-page layout.
                    charsKeys.add(c1);
                    charsKeys.add(c2);
                    info.setChars(c1, c2);
                    index++;
                }
            }
        }

        index = 0;
        // The alternative digit string is used only when it is non-empty and differs from digits.
        boolean keepCurrent = altDigitsUsed != null && !altDigitsUsed.isEmpty() && !altDigitsUsed.equals(digits);
        if (TRACE)
            Log.i(TAG, "fillKeys, pageCount=" + pages + ", keyboardNumbers=" + digits + ", keyboardNumbersS=" + altDigitsUsed);

        // In portrait, '.' and ',' are taken out of the letter set so they may still appear in the
        // digit layers.
        if (!Settings.isLanscape) {
            charsKeys.remove('.');
            charsKeys.remove(',');
        }
        Set<Character> digitsKeys = new HashSet<>();
        // first digit of each key
        D1:
        for (int p = 0; p < pages; p++) {
            List<KeyInfo> ki = keyboardKeys.get(p);
            for (int j = 0; j < ki.size(); j++) {
                KeyInfo info = ki.get(j);
                if (info.getKeyType(KeyboardType.KeyboardTypeDigitBig) == KeyInfo.KeyType.Char) {
                    // The first layer stops once index passes the end of digits, even when the
                    // alternative string is longer.
                    if (index >= digits.length()) {
                        break D1;
                    }

                    do {
                        // Reads from the alternative string when it is in use, otherwise from
                        // digits; a position past the end of the chosen string yields '?'.
                        if ((keepCurrent && index < altDigitsUsed.length()) || (!keepCurrent && index < digits.length())) {
                            if (keepCurrent) c1 = altDigitsUsed.charAt(index);
                            else c1 = digits.charAt(index);
                        } else {
                            c1 = '?';
                        }
                        // The candidate is accepted on multi-page layouts, when no letter key
                        // already shows it, or when it belongs to the Laotian digit set; otherwise
                        // it is skipped and the next one is tried.
                        if (pages > 1 || !charsKeys.contains(c1) || KbLayout.keyboardNumbersLaotian.indexOf(c1) != -1) {
                            break;
                        }
                        ++index;
                    } while (index < altDigitsUsed.length());

                    // digitsKeys records every first-layer character so the second layer can avoid
                    // repeating it.
                    info.setDigitBig(c1);
                    digitsKeys.add(c1);
                    ++index;
                }
            }
        }

        // For Marathi, page 0 Char keys whose small character equals (char) 3 get
        // MarathiLanguage.KEY_STRING as both their strings.
        if (Settings.localeType == LocaleType.Marathi) {
            List<KeyInfo> ki = keyboardKeys.get(0);
            for (KeyInfo info : ki) {
                if (info.getKeyType() == KeyInfo.KeyType.Char) {
                    if (info.getChar(KeyboardType.KeyboardTypeSmall) == (char) 3) {
                        info.setStrings(MarathiLanguage.KEY_STRING, MarathiLanguage.KEY_STRING);
                    }
                }
            }
        }

        // second digit of each key
        D2:
        for (int p = 0; p < pages; p++) {
            // The second layer continues from where the first stopped in digits. index2 counts Char
            // keys within the current page only.
            int index2 = 0;
            List<KeyInfo> ki = keyboardKeys.get(p);
            for (int j = 0; j < ki.size(); j++) {
                KeyInfo info = ki.get(j);
                if (info.getKeyType(KeyboardType.KeyboardTypeDigitBig) == KeyInfo.KeyType.Char) {
                    if (index >= digits.length()) {
                        break D2;
                    }
                    // Without an alternative string, the second layer simply continues along
                    // digits, skipping on single-page layouts anything already shown on a letter
                    // key.
                    if (keepCurrent == false) {
                        do {
                            c1 = digits.charAt(index);
                            ++index;
                        } while (pages <= 1 && charsKeys.contains(c1));
                    } else {
                        c1 = digits.charAt(index2);
                        // Where digits and the alternative string agree at this key, take the next
                        // digits char not yet used as a first digit. Otherwise keep the digits char at
                        // index2 and just advance index.
                        if (c1 == altDigitsUsed.charAt(index2)) {
                            do {
                                c1 = digits.charAt(index);
                                ++index;
                            } while (digitsKeys.contains(c1) || (pages <= 1 && charsKeys.contains(c1)));
                        } else {
                            ++index;
                        }
                    }
                    // Example with the Hindi alternative: where the alternative holds a Hindi
                    // digit at index2, the big layer shows that digit and the small layer gets the
                    // digits character at index2, so one key carries both forms.
                    info.setDigitSmall(c1);
                    ++index2;
                }
            }
        }
        if (TRACE) Log.i("main", "Index Point " + indexPoint);
    }

    /**
     * Fills only the two digit layers of existing Char keys, following the same first-layer then
     * second-layer order as the four-argument fillKeys but without assigning letters.
     */
    void fillNumbers(String digits, String altDigits) {
        if (LocaleHelper.isIndiaHindi())
            altDigits = digits.replace("1234567890", Hindi.keyboardHindiDigit);
        else if (LocaleHelper.isFilipino()) {
            digits = digits.replace("$", "$₱");
        }
        // An alternative equal to digits is treated as absent, so keepCurrent is then false.
        if (altDigits == null || altDigits.isEmpty() || altDigits.equals(digits))
            altDigits = "";

        // index is shared by both loops below, so the second layer starts where the first stopped
        // along digits.
        boolean keepCurrent = !altDigits.isEmpty();
        int pages = keyboardKeys.size();
        int index = 0;
        char c1;
        Set<Character> charsKeys = new HashSet<Character>();
        Set<Character> digitsKeys = new HashSet<Character>();
        D1:
        for (int p = 0; p < pages; p++) {
            List<KeyInfo> ki = keyboardKeys.get(p);
            for (int j = 0; j < ki.size(); j++) {
                KeyInfo info = ki.get(j);
                // Keys are tested for the Char type as seen in the big digit keyboard, not in the
                // current type.
                if (info.getKeyType(KeyboardType.KeyboardTypeDigitBig) == KeyInfo.KeyType.Char) {
                    if (index >= digits.length()) {
                        break D1;
                    }
                    // Unlike fillKeys, index advances inside this loop, and no '?' fallback is
                    // used.
                    do {
                        if (keepCurrent)
                            c1 = altDigits.charAt(index);
                        else
                            c1 = digits.charAt(index);
                        ++index;
                    } while (pages <= 1 && charsKeys.contains(c1) && index < altDigits.length());
                    info.setDigitBig(c1);
                    digitsKeys.add(c1);
                }
            }
        }
        D2:
        for (int p = 0; p < pages; p++) {
            int index2 = 0;
            List<KeyInfo> ki = keyboardKeys.get(p);
            for (int j = 0; j < ki.size(); j++) {
                KeyInfo info = ki.get(j);
                if (info.getKeyType(KeyboardType.KeyboardTypeDigitBig) == KeyInfo.KeyType.Char) {
                    if (index >= digits.length()) {
                        break D2;
                    }
                    // Same rule as in fillKeys: without an alternative string, the second layer
                    // keeps reading digits in order.
                    if (keepCurrent == false) {
                        do {
                            c1 = digits.charAt(index);
                            ++index;
                        } while (pages <= 1 && charsKeys.contains(c1));
                    } else {
                        // index2 restarts at 0 on each page, so pages compare digits and the
                        // alternative from their first position.
                        c1 = digits.charAt(index2);
                        if (c1 == altDigits.charAt(index2)) {
                            do {
                                c1 = digits.charAt(index);
                                ++index;
                            } while (digitsKeys.contains(c1) || (pages <= 1 && charsKeys.contains(c1)));
                        } else {
                            ++index;
                        }
                    }
                    info.setDigitSmall(c1);
                    ++index2;
                }
            }
        }

    }

    public void setHint(String hint) {
        hintMessage = hint;
    }

    /**
     * Non-forced update, so an active HardShift keeps the current keyboard type.
     */
    public void updateKeyboardType() {
        updateKeyboardType(false);
    }

    /**
     * force resets a one-shot shift (HardShift stays) and flips case via flipCase. Without force,
     * HardShift locks the current type.
     */
    public void updateKeyboardType(boolean force) {
        if (force) {
            if (shiftState != ShiftState.HardShift) {
                setShiftState(ShiftState.None);
            }
            flipCase();
            if (TRACE) Log.i(TAG, "updateKeyboardType end, keyboardType=" + getKeyboardType());
            return;
        } else if (shiftState == ShiftState.HardShift) {
            if (TRACE) Log.i(TAG, "updateKeyboardType exit shift" + getKeyboardType());
            return;
        }

        // With the BigToSmall behaviour, a big layout drops to small after a key press and nothing
        // else changes.
        if (shiftBehaviorAfterPress == ShiftKeyBehavior.ShiftBehaviorAfterPress.BigToSmall) {
            if (getKeyboardType() == KeyboardType.KeyboardTypeBig) {
                setNewKeyboardType(KeyboardType.KeyboardTypeSmall);
            }
            return;
        }

        // With the None behaviour, the keyboard type is never changed after a press.
        if (shiftBehaviorAfterPress == ShiftKeyBehavior.ShiftBehaviorAfterPress.None) {
            return;
        }

        updateKeyboardTypeNotForse();
    }


    /**
     * Chooses the case for the next character from whether the text is at a point where capitals
     * are expected, as reported by isLastDot.
     */
    public void updateKeyboardTypeNotForse() {
        isLastDotNow = isLastDot();
        if (getKeyboardType() == KeyboardType.KeyboardTypeBig) {
            KeyboardType type = KeyboardType.KeyboardTypeSmall;

            // A big layout stays big only with auto-capitalisation on and a capital expected; it
            // is then marked Pressed as a one-shot shift.
            if (Settings.autoCap && isLastDotNow)
                type = KeyboardType.KeyboardTypeBig;

            if (type != getKeyboardType()) {
                setNewKeyboardType(type);
            } else {
                setShiftState(ShiftState.Pressed);
            }
        } else if (getKeyboardType() == KeyboardType.KeyboardTypeSmall) {
            // A small layout moves to big only with auto-capitalisation on and a capital expected,
            // and is set back to small again when Settings.shifted is false.
            if (isLastDotNow) {
                if (Settings.autoCap) {
                    setNewKeyboardType(KeyboardType.KeyboardTypeBig);
                    if (!Settings.shifted) {
                        setNewKeyboardType(KeyboardType.KeyboardTypeSmall);
                    }
                }
            }
        }

        // In the big digit layout the case is left alone and only the shift state is marked
        // Pressed where a capital is expected.
        if (getKeyboardType() == KeyboardType.KeyboardTypeDigitBig) {
            if (isLastDotNow && shiftState == ShiftState.None) {
                setShiftState(ShiftState.Pressed);
            }
        }
    }


    /**
     * With classic shift the layout case is toggled; otherwise the last typed character is
     * rewritten in its other case.
     */
    private void flipCase() {

        if (TRACE)
            Log.i(TAG, "flipCase, isShiftClassic=" + ShiftKeyBehavior.isShiftClassic());
        // HardShift always forces the big layout here, so a repeated flip while locked cannot
        // switch to small.
        if (ShiftKeyBehavior.isShiftClassic()) {
            if (shiftState != ShiftState.HardShift) {
                if (getKeyboardType() == KeyboardType.KeyboardTypeBig)
                    setNewKeyboardType(KeyboardType.KeyboardTypeSmall, true);
                else if (getKeyboardType() == KeyboardType.KeyboardTypeSmall)
                    setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
            } else {
                // The second argument true is passed on every classic-shift switch in this method.
                setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
            }
            return;
        }

        // A zero char means no last character is available, and nothing changes.
        char c = SoftKeyboardSuggesion.getInstance().getLatsChar();
        if (c != 0) {
            boolean bigKeyboard = false;
            // Full big and small strings are built once and cached in the inherited fields; both
            // are assumed to list the same letters at the same positions.
            if (fullKeyboardStringB == null) {
                fullKeyboardStringB = KeyboardHelper.getFullString(false);
                fullKeyboardStringS = KeyboardHelper.getFullString(true);
            }
            // Finding the char in the big string means it is uppercase, so its lowercase twin at
            // the same position is used; for example an index of 3 in the big string selects char
            // 3 of the small string.
            int index = fullKeyboardStringB.indexOf(c);
            if (index < 0) {
                index = fullKeyboardStringS.indexOf(c);
            } else
                bigKeyboard = true;

            if (index >= 0) {
                // replace the last typed char with its other-case variant
                updateCursorPosition(1);
                String curKeyboard;
                if (bigKeyboard)
                    curKeyboard = fullKeyboardStringS;
                else
                    curKeyboard = fullKeyboardStringB;

                // Guards against the two full strings differing in length.
                if (index >= curKeyboard.length()) {
                    if (TRACE) Log.e(TAG, "curKeyboard overflow");
                    return;
                }

                c = curKeyboard.charAt(index);
                updateCursorPosition(c);
            } else if (TRACE) {
                Log.e(TAG, "Failed find char: " + c);
            }
        }
    }

    /**
     * Returns false at once, without querying the suggestion engine, when shifted,
     * cap-before-space and all-cap are all off; otherwise it also caches the result in
     * isLastDotNow.
     */
    protected boolean isLastDot() {
        if (!Settings.shifted && !Settings.isCapBeforeSpace() && !Settings.isAllCap()) {
            return false;
        }
        isLastDotNow = checkIsLastDot();
        return isLastDotNow;
    }

    /**
     * False when the suggestion singleton does not exist yet.
     */
    protected boolean checkIsLastDot() {
        SoftKeyboardSuggesion skb = SoftKeyboardSuggesion.getInstance();
        return skb != null && skb.isShiftedNow();
    }

    /**
     * 0 sends nothing, 1 and 2 are sent as -1 and -2, and any other value goes to putChar
     * unchanged, so a character code of 1 or 2 would also be sent as -1 or -2.
     */
    protected void updateCursorPosition(int nextIndex) {
        if (nextIndex == 1) {
            keyboard.putChar(-1);
        } else if (nextIndex == 2) {
            keyboard.putChar(-2);
        } else if (nextIndex != 0) {
            keyboard.putChar(nextIndex);
        }
    }


    public void doDeleteChar(boolean deleteAll) {

    }

    protected void doSendSms() {
        //send sms or messages

    }

    public void initLayoutInternal(boolean cleanWords, Context context) {
    }

    /**
     * dx is truncated to an int, and the call does nothing while no SoftKeyboard instance exists.
     */
    public void setIsWindowed(boolean isWindowed, double dx, boolean switchKeyboard) {
        SoftKeyboard softKeyboard = SoftKeyboard.getInstance();
        if (softKeyboard == null)
            return;
        softKeyboard.setIsWindowed(isWindowed, (int) dx, switchKeyboard);
    }

    /**
     * Commits text through the SoftKeyboard singleton with the search flag and does nothing when
     * that instance is absent.
     */
    public void setMessageToApp(boolean setSearch) {
        SoftKeyboard softKeyboard = SoftKeyboard.getInstance();
        if (softKeyboard == null)
            return;

        softKeyboard.commitText(setSearch);
    }

    /**
     * Passes straight through to the keyboard view given to the constructor.
     */
    public void startAnimation(int duration, double predicted_fps) {
        keyboard.startAnimation(duration, predicted_fps);
    }
}
