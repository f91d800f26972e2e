package com.galsatix.keyboard.keyboard;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.IKeyboardViewImp;
import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.SoundManager;
import com.galsatix.keyboard.keyboard.languages.AmharicHelperLanguage;
import com.galsatix.keyboard.keyboard.languages.Bengali;
import com.galsatix.keyboard.keyboard.languages.Punjabi;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.common.LanguageSuggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KbLayout extends KbLayoutBase {
    public static boolean hardSmilePinyin;
    public static int countResize = 2;
    public static int indexCap = -1, indexKeyboardType = -1, indexCom = -1, indexSpace = -1;
    public static int topSpaceY;
    private static String keyboardSimbolsEmail = ".@,?!-:'\"_()<>/\\;~#$%^&*=+1234567890№{}[]|¡¢£€¤¥¦§¨©ª«»®±µ¶¿º¼½¾°";
    private static boolean isSmileKeyboard = true;
    private static boolean isIndentKeyboard;
    public static KbData.Keyboard keyboardType;
    public static int spaceCount = 1;
    public static boolean needFillStrings;
    private List<String> extraChars = new ArrayList<>();
    boolean isAnimated = false;
    boolean enterDigit = false;

    private static int lastNumberPage;
    private Timer processCapAction;

    private static String strEditExtraBig = ".,!?@";
    private static String strEditExtraBigConst = ".,!?@";

    private static String strEditExtraSmall = ".,";
    private static String strGoExtraBig = ".,_-/@";
    private static String strGoExtraBigConst = ".,_-/@";
    private static String strGoExtraSmall = "./";

    public static String keyboardNumbers = "1234567890=-#*+/.,^";
    public static String keyboardNumbersPort = "*123-#456+/789=.0,^";

    public static String keyboardSimbols2 = ".,?!-:@'\"_()<>/\\;~#$%^&*=+1234567890№{}[]|¡¢£€¤¥¦§¨©ª«»®±µ¶¿º¼½¾°`~";
    private static String keyboardSimbolsOnly = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~¡¢£€¤¥¦§¨©ª«»®±µ¶¿º¼½¾°αβγδεζηθικλνξοπρςστυφɶ";

    public static String keyboardNumbersPersian = "۱۲۳۴۵۶۷۸۹۰";
    public static String keyboardNumbersArabic = "١٢٣٤٥٦٧٨٩٠";
    public static String keyboardNumbersPersianPort = "*۱۲۳-#۴۵۶+/۷۸۹=.۰,^";

    public static String keyboardNumbersAmharic = "፩፫፭፯፱፪፬፮፰፲";
    public static String keyboardNumbersLaotian = "໑໒໓໔໕໖໗໘໙໐";

    public static String keyboardNumbersBengali = "১২৩৪৫৬৭৮৯০";
    public static String keyboardNumbersBengaliPort = "*১২৩-#৪৫৬+/৭৮৯=.০,^";
    public static String keyboardNumbersPunjabi = "੧੨੩੪੫੬੭੮੯੦";
    public static String keyboardNumbersPunjabiPort = "*੧੨੩-#੪੫੬+/੭੮੯=.੦,^";

    public static String keyboardNumbersMarathi = "१२३४५६७८९०";
    public static String keyboardNumbersMarathiPort = "*१२३-#४५६+/७८९=.०,^";

    public static String keyboardNumbersBurmese = "၁၂၃၄၅၆၇၈၉၀";
    private char extraCharsCurChar;
    private char extraCharsLongPress;
    int indexSend = -1;
    int indexSpeech = -1;

    public static String getEditExtra() {
        if (LocaleHelper.isArabic() || LocaleHelper.isPersian() || LocaleHelper.isUrdu()) {
            return ".؟،!@";
        } else if (LocaleHelper.isMalay()) {
            return ".،؟!@";
        } else if (LocaleHelper.isIndiaHindi()) {
            return ".,!?@:;'\"-_`";
        } else {
            return ".,!?@";
        }
    }

    int countInit = 0;

    public KbLayout(IKeyboardViewImp view) {
        super(view);
    }

    public void updateHeight(int sheight) {
        KbLayout.sheight = sheight;
        if (keyboardType != KbData.Keyboard.KeyboardChars && keyboardType != KbData.Keyboard.KeyboardNumbers) {
            stepX = swidth / countX;
            stepY = KbLayout.sheight / countY;
            double rh = Math.sqrt(3) * 0.5;
            a = swidth / (countX * 2 * rh + rh);
            h = Math.sqrt(3) * a * 0.5;
            stepX = (int) Math.round(2 * h);
            a = KbLayout.sheight / (countY * 1.5 + 1.0);

            if (Settings.isWindowed()) {
                fontKeyHeight = stepY * .65;

                if (KbData.sheight > SoftKeyboard.InitialHeight) {
                    fontKeyHeight -= stepY * .5 * (KbData.sheight - SoftKeyboard.InitialHeight) / KbData.sheight;
                }
            } else {
                fontKeyHeight = stepY * .5;
            }

            if (Settings.keyboard == KbData.Keyboard.KeyboardChars) {
                fontKeyHeight *= Settings.KeyFontHeightFactor / 100.0;
            }

            List<KeyInfo> keys = getCurrentKeyboardKeys();
            int count = 0;
            for (int y = 0; y < countY; y++) {
                for (int x = 0; x < countX; x++) {
                    KeyInfo kp = keys.get(count++);
                    kp.setY(stepY * 0.5 + y * stepY);
                }
            }
        } else {
            float extraStrSpicing = KbLayout.sheight * 0.0225f;
            float additionalYIndent = isIndentKeyboard ? -KbLayout.sheight * 0.00625f : 0;
            a = KbLayout.sheight / (countY * 1.5 + 0.5) + additionalYIndent;
            stepY = (int) Math.round(1.5 * a);
            float newHeightSpace;
            if (isIndentKeyboard) {
                newHeightSpace = stepY * Settings.newHeightSpace - stepY;
            } else {
                newHeightSpace = 0;
            }
            a = (KbLayout.sheight - newHeightSpace) / (countY * 1.5 + 0.5) + additionalYIndent;
            stepY = (int) Math.round(1.5 * a);

            if (Settings.isWindowed()) {
                fontKeyHeight = stepY * .65;

                if (KbData.sheight > SoftKeyboard.InitialHeight) {
                    fontKeyHeight -= stepY * .5 * (KbData.sheight - SoftKeyboard.InitialHeight) / KbData.sheight;
                }
            } else {
                fontKeyHeight = stepY * .5;
            }

            if (Settings.keyboard == KbData.Keyboard.KeyboardChars) {
                fontKeyHeight *= Settings.KeyFontHeightFactor / 100.0;
            }

            List<KeyInfo> keys = getCurrentKeyboardKeys();
            if (keys.size() == 0) {
                return;
            }

            int middleRow = countY / 2;
            int count = 0;
            for (int y = 0; y < countY; y++) {
                int rowCountX = !isTheSameX && y % 2 != 0 ? countX - 1 : countX;
                float alignToCenter = 0f;
                for (int x = 0; x < rowCountX; x++) {
                    KeyInfo kp = keys.get(count++);
                    float offset;
                    if (y % 2 == 0) {
                        if (y != 0 && isIndentKeyboard) {
                            int row = y / 2;
                            alignToCenter = row * extraStrSpicing;
                            if (row == middleRow) {
                                alignToCenter += 2;
                            }
                        }
                        offset = alignToCenter;
                    } else if (y != 0 && isIndentKeyboard) {
                        int row = y / 2;
                        offset = row * extraStrSpicing + alignToCenter;
                        if (row == middleRow) {
                            offset += 2;
                        }
                    } else {
                        offset = 0;
                    }
                    double ry = KbLayout.sheight - (a * 1.0 + y * a * 1.5) - offset;
                    double lastRowOffset = y == countY - 1 ? newHeightSpace * 0.5f : 0;
                    kp.setY(ry - lastRowOffset);

                    double y1 = kp.getY();
                    kp.setY(KbLayout.sheight - y1);
                }
            }
        }

        float stepWidth = getStepX();
        float stepHeight = getStepY() * 1.5f;
        boolean isWide = stepWidth > stepHeight;
        KbViewBase.scale = (stepWidth > stepHeight ? stepHeight : stepWidth) * 0.33f / view.scaleBitmapWidth;
        if (!Settings.isWindowed()) {
            KbViewBase.scale *= 0.8f;
            if (isWide && Settings.roundedCorners == 2) {
                KbViewBase.scale *= 0.85f;
            }
        }
    }

    @Override
    public void initLayoutInternal(boolean forse, Context context) {
        setSkeepProcessKeyPress(true);
        if (swidth == 0) {
            return;
        }
        enterDigit = false;

        if (numberPage != 0) {
            if (forse) {
                numberPage = 0;
            }
        }

        if (Settings.playSound) {
            SoundManager.loadSound(context, "sounds/tap1.ogg", 10);
            SoundManager.loadSound(context, "sounds/tap2.ogg", 11);
            SoundManager.loadSound(context, "sounds/tap3.ogg", 12);
        }

        if (SoftKeyboardSuggesion.getInstance() == null) {
            return;
        }

        if (SoftKeyboardSuggesion.lemmas != null) {
            SoftKeyboardSuggesion.lemmas.clear();
        }

        if (countInit > 0 && forse) {
            countInit = 0;
            drawKeysText = true;
        } else {
            countInit++;
        }

        extraChars.clear();

        KeyboardHelper.initCurrentKeyboard(Settings.localeType);
        shiftBehaviorAfterPress = ShiftKeyBehavior.getShiftBehaviorAfterPress();
        startShiftState = ShiftKeyBehavior.getStartShiftState();

        keyboardKeys.clear();

        if (Settings.isRound || Settings.keyboardType == 4) {
            isHexStyle = true;
        } else {
            isHexStyle = false;
        }

        if (TRACE) {
            Log.i(TAG, "initLayoutInternal, style=" + Settings.style + ", isHexStyle=" + isHexStyle);
        }

        Settings.needChangeLayout = 0;
        enterKeyType = Settings.imeOptions & EditorInfo.IME_MASK_ACTION;
        if (TRACE) {
            Log.i(TAG, "enterKeyType=" + enterKeyType);
        }
        keyboardPage = 0;
        if (isHexStyle && Settings.keyboard == KbData.Keyboard.KeyboardChars) {
            initWidthRound();
        } else {
            initRectKeyboard();
        }

        List<KeyInfo> lines = null;
        if (keyboardKeys.size() > 0) {
            lines = keyboardKeys.get(0);
        }
        topSpaceY = 0;
        if (keyboardType == KbData.Keyboard.KeyboardChars && lines != null && (indexSpace > 9 && indexSpace < lines.size())) {
            if (!Settings.isLanscape && isIndentKeyboard) {
                topSpaceY = (int) (lines.get(indexSpace).getY() - a * (Settings.newHeightSpace + 0.1));
            } else {
                topSpaceY = (int) (lines.get(indexSpace).getY() - stepY * .5);
            }
        }

        if (keyboardType == KbData.Keyboard.KeyboardChars) {
            if (LocaleHelper.isBengali()) {
                Bengali.initExtraKeys(keyboardKeys);
            } else if (LocaleHelper.isPunjabi()) {
                Punjabi.initExtraKeys(keyboardKeys);
            } else if (LocaleHelper.isAmharic()) {
                AmharicHelperLanguage.initExtraKeys(keyboardKeys);
            }
        }

        if (LocaleType.Thai == Settings.localeType && keyboardKeys.size() > 0) {
            for (KeyInfo kp : keyboardKeys.get(0)) {
                if (kp.getChar(KbData.KeyboardType.KeyboardTypeBig) != '\u0003') {
                    kp.setStrings(" " + kp.getChar(KbData.KeyboardType.KeyboardTypeSmall) + " ",
                            " " + kp.getChar(KbData.KeyboardType.KeyboardTypeBig) + " ");
                }
            }
        }

        if (!Settings.isRound) {
            for (int i = 0; i < countY; i++) {
                lineRoundDx[i] = 3.0f;
            }
        }

        if (TRACE) {
            Log.i(TAG, "initLayoutInternal " + countX + "x" + countY);
        }
        Settings.lastLanguage = Settings.locale;

        initKeyboardType();
        if (Settings.isWindowed()) {
            fontKeyHeight = stepY * .65;

            if (KbData.sheight > SoftKeyboard.InitialHeight) {
                fontKeyHeight -= stepY * .5 * (KbData.sheight - SoftKeyboard.InitialHeight) / KbData.sheight;
            }
        } else {
            fontKeyHeight = stepY * .5;
        }

        if (Settings.keyboard == KbData.Keyboard.KeyboardChars || Settings.keyboard == KbData.Keyboard.KeyboardPunctuation) {
            fontKeyHeight *= Settings.KeyFontHeightFactor / 100.0;
        }

        fontTextHeight = stepY * 0.5;
        view.init(context);
        if (isNeedSetFullScreen) {
            isNeedSetFullScreen = false;
        }
        if (TRACE) {
            Log.e(TAG, "countX=" + countX + ", countY=" + countY + ", stepX=" + stepX + ", stepY=" + stepY + ", swidth=" + swidth + ", sheight=" + sheight);
        }
        isKeyboardAnimation = false;
        KbView.extraScale = Settings.roundedCorners <= 3 ? 1 : (float) 0.8;
        Settings.MoseCursorSelectionMode = false;

        if (Settings.keyboard == KbData.Keyboard.KeyboardChars) {
            int lastIndex = 9;
            int startIndex = 0;
            for (KeyInfo kp : getCurrentKeyboardKeys()) {
                char ch = kp.getChar(KbData.KeyboardType.KeyboardTypeSmall);
                if (ch == 'm' || ch == 'м' || ch == 'M') {
                    kp.setLongPressAction(KeyInfo.LongPressAction.Speech);
                }

                if (!Settings.isLanscape) {
                    if (Settings.windowedType != SoftKeyboard.WindowedType.FullScreen
                            && (LocaleHelper.isBengali()
                            || LocaleHelper.isPunjabi())) {
                        lastIndex = 19;
                        startIndex = 10;
                    }
                    // digits 1..9 and 0 on the top row as long-press characters
                    if (kp.getIndex() < lastIndex && kp.getIndex() >= startIndex) {
                        kp.setCharPunctuation((char) ('1' + kp.getIndex() - (startIndex > 0 ? 10 : 0)));
                    }
                    if (kp.getIndex() == lastIndex) {
                        kp.setCharPunctuation('0');
                    }
                }

                if (ch != '.' && KeyboardHelper.getExtraCharsList(ch, true) != null) {
                    kp.setHasExtraChars(true);
                }
            }
        }

        allChars.clear();
        for (KeyInfo kp : getCurrentKeyboardKeys()) {
            Character.isLetter(kp.getChar(KbData.KeyboardType.KeyboardTypeSmall));
            if (kp.getKeyType(KbData.KeyboardType.KeyboardTypeSmall) != KeyInfo.KeyType.Char) {
                allChars.add(kp);
            }
        }

        updateShiftState();
    }

    private void initRectKeyboard() {
        keyboardType = Settings.keyboard;
        indexDelete = -1;
        String keyboardNumbers = "";
        String keyboardNumbersCur = "";
        String keyboardNumbersShift = "";
        String keyboardNumbersShiftCur = "";
        if (Settings.isLanscape) {
            if (keyboardType == KbData.Keyboard.KeyboardExtraNumbers) {
                keyboardNumbers = NumberKeyboardHelper.getExtraNumbers();
                countX = 10;
                countY = 2;
                indexKeyboardType = 10;
                indexDelete = countX * countY - 1;
                indexSpace = -1;
                spaceCount = 1;
                keyboardNumbersShift = keyboardNumbers;
                keyboardNumbersCur = keyboardNumbers;
            } else if (keyboardType == KbData.Keyboard.KeyboardExtraCursor) {
                countX = 10;
                countY = 2;
                indexKeyboardType = 10;
            } else if (keyboardType == KbData.Keyboard.KeyboardPunctuation) {
                keyboardNumbers = KeyboardHelper.getPunctuation();
                keyboardNumbersShift = KeyboardHelper.getPunctuation();
                countY = KeyboardHelper.getCountY(true);
                countX = KeyboardHelper.getCountX(true);
                indexKeyboardType = countX * countY - countX;
                keyboardNumbersCur = keyboardNumbers;
            }
            keyboardNumbersShiftCur = keyboardNumbersCur;
        } else {
            if (keyboardType == KbData.Keyboard.KeyboardExtraNumbers) {
                countX = 5;
                countY = 4;
                indexKeyboardType = (countY - 1) * countX;
                indexDelete = countX * countY - 1;
                spaceCount = 1;
            } else if (keyboardType == KbData.Keyboard.KeyboardExtraCursor) {
                countX = 5;
                countY = 4;
                spaceCount = 1;
                indexKeyboardType = countY * countX - 5;
            } else if (keyboardType == KbData.Keyboard.KeyboardPunctuation) {
                countX = KeyboardHelper.getCountX(false);
                countY = KeyboardHelper.getCountY(false);
                spaceCount = 1;
                isTheSameX = true;

                indexKeyboardType = (countY - 1) * countX;
            }
            if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
                keyboardNumbers = NumberKeyboardHelper.getNumberKeyboard();
                keyboardNumbersCur = NumberKeyboardHelper.getNumberKeyboard();
            } else if (keyboardType == KbData.Keyboard.KeyboardExtraNumbers) {
                keyboardNumbers = NumberKeyboardHelper.getExtraNumbers();
                keyboardNumbersCur = NumberKeyboardHelper.getExtraNumbers();
            } else if (keyboardType == KbData.Keyboard.KeyboardPunctuation) {
                keyboardNumbers = KeyboardHelper.getPunctuation();
                keyboardNumbersCur = keyboardNumbers;
            }

            if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
                keyboardNumbersShiftCur = NumberKeyboardHelper.getNumberKeyboardPage2();
            } else if (keyboardType == KbData.Keyboard.KeyboardExtraNumbers) {
                keyboardNumbersShiftCur = NumberKeyboardHelper.getExtraNumbers();
            } else if (keyboardType == KbData.Keyboard.KeyboardPunctuation) {
                keyboardNumbersShiftCur = KeyboardHelper.getPunctuation();
            }
        }
        keyboardKeys.clear();
        List<KeyInfo> lines = new ArrayList<>();
        keyboardKeys.add(lines);
        stepX = swidth / countX;
        float punctuationOffsetY = (Settings.keyboard == KbData.Keyboard.KeyboardPunctuation && countY == 5) ? 0.5f : 0;
        stepY = sheight / (countY + punctuationOffsetY);
        double rh = Math.sqrt(3) * 0.5;
        a = swidth / (countX * 2 * rh);
        h = Math.sqrt(3) * a * 0.5;
        stepX = (int) Math.round(2 * h);

        a = sheight / ((1.5 * (countY + punctuationOffsetY)) + 1.0);

        int count = 0;
        for (int y = 0; y < countY; y++) {
            for (int x = 0; x < countX; x++) {
                double rx = h * 1;
                rx += (h * 2 * x);
                double ry = (stepY * 0.5) + y * stepY * (punctuationOffsetY > 0 ? 1.1 : 1);
                lines.add(new KeyInfo(count++, rx, ry));
            }
        }

        if (Settings.keyboard == KbData.Keyboard.KeyboardExtraCursor) {
            initCursorMenu();
        }

        if (indexKeyboardType != -1) {
            setKeyType(indexKeyboardType, KeyInfo.KeyType.TypeAbc123);
        }

        if (indexDelete != -1) {
            setKeyType(indexDelete, KeyInfo.KeyType.Delete);
        }

        if (isShowListChars()) {
            fillKeys();
            fillNumbers(keyboardNumbersShiftCur, keyboardNumbersShift);
            needFillStrings = false;
        } else {
            fillKeys(keyboardNumbers, keyboardNumbersCur, keyboardNumbersShiftCur, keyboardNumbersShift);
            needFillStrings = false;
        }
        updateSystemKeyCount();
    }

    void initCursorMenu() {
        if (Settings.isLanscape) {
            setKeyType(0, KeyInfo.KeyType.CopyText);
            setKeyType(1, KeyInfo.KeyType.InsertText);
            setKeyType(2, KeyInfo.KeyType.CutText);
            setKeyType(3, KeyInfo.KeyType.MoveCursorSelectionMode);
            setKeyType(4, KeyInfo.KeyType.CursorStart);
            setKeyType(5, KeyInfo.KeyType.CursorUp);
            setKeyType(6, KeyInfo.KeyType.CursorEnd);
            setKeyType(7, KeyInfo.KeyType.Settings);
            setKeyType(8, KeyInfo.KeyType.IncreaseHeight);

            setKeyType(11, KeyInfo.KeyType.SelectAll);
            setKeyType(12, KeyInfo.KeyType.Space);
            setKeyType(13, KeyInfo.KeyType.Space);
            setKeyType(14, KeyInfo.KeyType.CursorLeft);
            setKeyType(15, KeyInfo.KeyType.CursorDown);
            setKeyType(16, KeyInfo.KeyType.CursorRight);
            setKeyType(17, KeyInfo.KeyType.ChangeLanguage);
            setKeyType(18, KeyInfo.KeyType.ReduceHeight);
            setKeyType(19, KeyInfo.KeyType.NumberKeyboard);

            indexDelete = 9;
            indexSpace = 12;
            spaceCount = 2;
        } else {
            setKeyType(0, KeyInfo.KeyType.CursorStart);
            setKeyType(1, KeyInfo.KeyType.CursorUp);
            setKeyType(2, KeyInfo.KeyType.CursorEnd);
            setKeyType(3, KeyInfo.KeyType.CopyText);
            setKeyType(4, KeyInfo.KeyType.IncreaseHeight);
            setKeyType(5, KeyInfo.KeyType.CursorLeft);
            setKeyType(6, KeyInfo.KeyType.CursorDown);
            setKeyType(7, KeyInfo.KeyType.CursorRight);
            setKeyType(8, KeyInfo.KeyType.InsertText);
            setKeyType(9, KeyInfo.KeyType.ReduceHeight);
            setKeyType(10, KeyInfo.KeyType.ChangeLanguage);
            setKeyType(11, KeyInfo.KeyType.SelectAll);
            setKeyType(12, KeyInfo.KeyType.MoveCursorSelectionMode);
            setKeyType(13, KeyInfo.KeyType.CutText);
            setKeyType(14, KeyInfo.KeyType.Settings);
            setKeyType(16, KeyInfo.KeyType.Space);
            setKeyType(17, KeyInfo.KeyType.Space);
            setKeyType(18, KeyInfo.KeyType.NumberKeyboard);
            setKeyType(19, KeyInfo.KeyType.Delete);

            indexSpace = 16;
            spaceCount = 2;
            indexDelete = 19;
            indexKeyboardType = 15;
        }
    }

    void initMenu() {
        spaceCount = 1;
        if (Settings.isLanscape) {
            setKeyType(0, KeyInfo.KeyType.NumberKeyboard);
            setKeyType(1, KeyInfo.KeyType.CursorKeyboard);
            setKeyType(2, KeyInfo.KeyType.SelectKeyboard);
            setKeyType(3, KeyInfo.KeyType.IncreaseHeight);
            setKeyType(5, KeyInfo.KeyType.ChangeLanguage);
            setKeyType(4, KeyInfo.KeyType.SelectKeyboard);
            setKeyType(6, KeyInfo.KeyType.Settings);
            setKeyType(7, KeyInfo.KeyType.ReduceHeight);

            indexKeyboardType = 4;
        } else {
            setKeyType(0, KeyInfo.KeyType.NumberKeyboard);
            setKeyType(1, KeyInfo.KeyType.CursorKeyboard);
            setKeyType(4, KeyInfo.KeyType.Settings);
            setKeyType(7, KeyInfo.KeyType.SelectKeyboard);
            setKeyType(3, KeyInfo.KeyType.ChangeLanguage);
            setKeyType(2, KeyInfo.KeyType.IncreaseHeight);
            setKeyType(5, KeyInfo.KeyType.ReduceHeight);
            setKeyType(8, KeyInfo.KeyType.Delete);

            indexDelete = 8;
        }
    }

    private void initWidthRound() {
        if (TRACE) {
            Log.i(TAG, "initWidthRound: " + swidth + "x" + sheight);
        }
        if (Settings.isLanscape) {
            Settings.isQwerty = true;
        }
        indexCap = -1;
        indexKeyboardType = -1;
        indexDelete = -1;
        spaceCount = 1;
        indexSpace = -1;
        indexSend = -1;
        indexSmile = -1;
        keyboardType = Settings.keyboard;

        if (isNumberInputType()) {
            keyboardType = KbData.Keyboard.KeyboardNumbers;
        }

        if (keyboardType != KbData.Keyboard.KeyboardChars) {
            setNewKeyboardType(KbData.KeyboardType.KeyboardTypeSmall);
            extraChars.clear();
        }

        String keyboardLatinCur = "";
        String keyboardLatinCurS = "";

        if (keyboardType == KbData.Keyboard.KeyboardChars) {
            keyboardLatinCur = KeyboardHelper.getKeyboardKeys(Settings.localeType, 5, isTheSameX, false);
            keyboardLatinCurS = KeyboardHelper.getKeyboardKeys(Settings.localeType, 5, isTheSameX, true);
        } else if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
            keyboardLatinCur = NumberKeyboardHelper.getNumberKeyboard();
            keyboardLatinCurS = NumberKeyboardHelper.getNumberKeyboard();
        }

        boolean isEditorText = isEditorText();

        int keysCount = keyboardLatinCur.length() + (keyboardType == KbData.Keyboard.KeyboardChars ? 6 : 0);

        if (TRACE) {
            Log.i(TAG, "keysCount=" + keysCount);
        }

        if (TRACE) {
            Log.i(TAG, "+++ keyboardLatinCur=" + keyboardLatinCur + ", keyboardLatinCurS=" + keyboardLatinCurS);
        }

        if (keyboardType != KbData.Keyboard.KeyboardNumbers) {
            if (enterKeyType == EditorInfo.IME_ACTION_NONE && enterKeyType == EditorInfo.IME_ACTION_DONE
                    && enterKeyType == EditorInfo.IME_ACTION_UNSPECIFIED) {
                if (isEditorText) {
                    keysCount += strEditExtraSmall.length();
                }
            } else {
                keysCount += strGoExtraSmall.length();
            }
        }

        isTheSameX = true;
        double rh = Math.sqrt(3) * 0.5;

        String keyboardNumbersShiftCur = "", keyboardNumbersShift = "";
        if (Settings.isLanscape) {
            if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
                keyboardNumbersShiftCur = NumberKeyboardHelper.getNumberKeyboardPage2();
                keyboardNumbersShift = keyboardNumbersShiftCur;
                countX = 8;
                countY = 2;
                indexDelete = 14;
                indexSpace = 12;
                spaceCount = 2;
                if (keyboardNumbersShiftCur.length() > 0) {
                    indexKeyboardType = 11;
                }
                indexSend = 15;
            } else {
                KeyboardHelper.currentLanguage.initIndex();
                keyboardLatinCur = KeyboardHelper.currentLanguage.getKeyboardLand(false);
                keyboardLatinCurS = KeyboardHelper.currentLanguage.getKeyboardLand(true);

                spaceCount = 4;

                keyboardNumbersShiftCur = KeyboardHelper.currentLanguage.getNumberKeyboardLand(false);
                keyboardNumbersShift = KeyboardHelper.currentLanguage.getNumberKeyboardLand(true);

                initIndexLayout();
                initCountXY();
                stepX = (float) swidth / countX;
                stepY = (float) sheight / countY;
                float hightOffset = stepY * Settings.newHeightSpace - stepY;
                stepY = (sheight - hightOffset) / countY;
            }
        } else {
            spaceCount = 2;
            if (Settings.isQwertLayout && KeyboardHelper.isSupportLanguage()
                    && (Settings.isWindowed() || KeyboardHelper.currentLanguage.isListChars())
                    && keyboardType == KbData.Keyboard.KeyboardChars) {
                //Qwert layout
                isTheSameX = true;
                spaceCount = 2;
                initCountXY();

                keyboardNumbersShiftCur = KeyboardHelper.currentLanguage.getNumberKeyboard(false);
                keyboardNumbersShift = KeyboardHelper.currentLanguage.getNumberKeyboard(true);
            } else {
                countX = 3;

                if (TRACE) {
                    Log.i(TAG, "keysCount=" + keysCount + ", keyboardLatinCur=" + keyboardLatinCur);
                }

                if (TRACE) {
                    Log.i(TAG, "sheight=" + sheight + ", swidth=" + swidth);
                }

                // grow the column count until the hexagon grid holds all keys
                for (int i = 0; i < 10; i++) {
                    countY = (int) Math.round((countX * 2 * sheight * rh + sheight * rh - swidth * 0.5) / (swidth * 1.5));
                    if (TRACE) {
                        Log.i(TAG, "i=" + i + ", countY=" + countY + ", countX=" + countX);
                    }
                    if (countX * countY > keysCount) {
                        break;
                    }

                    countY = (int) Math.round((countX * 2 * sheight * rh + sheight * rh - swidth * 0.5) * 1.18f / (swidth * 1.5));
                    if (TRACE) {
                        Log.i(TAG, "countX=" + countX + ", countY=" + countY);
                    }
                    if (countX * countY >= keysCount || (countX * countY == keysCount - 1)) {
                        break;
                    }
                    countX++;
                }

                if (countY == 0) {
                    countY = 1;
                }

                if (countX >= 8) {
                    countX = 7;
                    countY = (int) ((float) keysCount / countX + 0.49);
                }

                int index = countX * countY - keysCount;
                int delta = countY / 2;
                if (countY % 2 == 0) {
                    delta++;
                }

                isTheSameX = index < delta;

                if (index - delta > countX) {
                    countY--;
                }

                if (index < 0) {
                    countY++;
                }

                if (!Settings.isLanscape) {
                    if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
                        countX = 4;
                        countY = 4;
                        isTheSameX = true;
                        spaceCount = 1;
                    }
                } else if (Settings.isLanscape) {
                    countX = 8;
                    countY = 2;
                }

                if (TRACE) {
                    Log.i(TAG, "countX=" + countX + ", countY=" + countY);
                }

                if (TRACE) {
                    Log.i(TAG, "keyboardLatinCur=" + keyboardLatinCur);
                }

                if (TRACE) {
                    Log.i(TAG, "keyboardLatinCurS=" + keyboardLatinCurS);
                }

                if (keyboardType == KbData.Keyboard.KeyboardChars) {
                    keyboardLatinCur = KeyboardHelper.getKeyboardKeys(Settings.localeType, countX, isTheSameX, false);
                    keyboardLatinCurS = KeyboardHelper.getKeyboardKeys(Settings.localeType, countX, isTheSameX, true);
                } else if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
                    keyboardLatinCur = NumberKeyboardHelper.getNumberKeyboard();
                    keyboardLatinCurS = NumberKeyboardHelper.getNumberKeyboard();
                }

                if (TRACE) {
                    Log.i(TAG, "keyboardLatinCur=" + keyboardLatinCur);
                }
                if (TRACE) {
                    Log.i(TAG, "keyboardLatinCurS=" + keyboardLatinCurS);
                }
                keyboardNumbersShiftCur = KeyboardHelper.currentLanguage.getNumberKeyboard(false);
                keyboardNumbersShift = KeyboardHelper.currentLanguage.getNumberKeyboard(true);
                if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
                    keyboardNumbersShiftCur = NumberKeyboardHelper.getNumberKeyboardPage2();
                    keyboardNumbersShift = keyboardNumbersShiftCur;
                }
            }
        }

        a = swidth / (countX * 2 * rh + rh);
        h = (Math.sqrt(3) * a * 0.5);
        if (!isTheSameX) {
            h = swidth / (2 * countX);
        }
        stepX = (int) Math.round(2 * h);
        roundCellCount = 0;

        float extraDeltaHeight = sheight * 0.0225f;
        isIndentKeyboard = (Settings.isWindowed()
                && Settings.keyboard == KbData.Keyboard.KeyboardChars && !Settings.isLanscape && Settings.hasIndentKeyboard);
        float additionalYIndent = isIndentKeyboard ? -sheight * 0.00625f : 0;
        a = sheight / ((1.5 * countY) + (0.5)) + additionalYIndent;
        stepY = (int) Math.round(1.5 * a);
        float newHeightSpace;

        if (isIndentKeyboard) {
            newHeightSpace = stepY * Settings.newHeightSpace - stepY;
        } else {
            newHeightSpace = 0;
        }
        a = (sheight - newHeightSpace) / ((1.5 * countY) + (0.5)) + additionalYIndent;
        stepY = (int) Math.round(1.5 * a);

        keyboardKeys.clear();
        List<KeyInfo> lines = new ArrayList<>();
        keyboardKeys.add(lines);

        int count = 0;
        int middleRow = countY / 2;
        for (int y = 0; y < countY; y++) {
            int rowCountX = isTheSameX ? countX : (y % 2 == 0 ? countX : countX - 1);
            if (TRACE) {
                Log.i(TAG, "Count x: " + rowCountX);
            }
            float alignToCenter = 0f;
            for (int x = 0; x < rowCountX; x++) {
                if (y % 2 == 0) {
                    if (y != 0 && isIndentKeyboard) {
                        int row = y / 2;
                        alignToCenter = row * extraDeltaHeight;
                        alignToCenter += row == middleRow ? 2 : 0;
                    }
                    double rx = h * 1;
                    rx += (h * 2 * x);
                    double ry = sheight - (a * 1.0 + y * a * 1.5) - alignToCenter;
                    lines.add(new KeyInfo(count, rx, ry, y == countY - 1 ? newHeightSpace : 0));
                } else {
                    float rowOffset;
                    if (y != 0 && isIndentKeyboard) {
                        int row = y / 2;
                        rowOffset = row * extraDeltaHeight + alignToCenter;
                        rowOffset += row == middleRow ? 2 : 0;
                    } else {
                        rowOffset = 0;
                    }

                    double rx = h * 2 * 1;
                    rx += (h * 2 * x);
                    double ry = sheight - (a * 1.0 + y * a * 1.5) - rowOffset;
                    lines.add(new KeyInfo(count, rx, ry, y == countY - 1 ? newHeightSpace : 0));
                }

                double y1 = lines.get(count).getY();
                lines.get(count).setY(sheight - y1);
                count++;
            }
        }

        roundCellCount = count;
        // keys in the last row and in the row before it
        int countXLast = countX;
        int countX1 = countX;
        if (!isTheSameX && countY % 2 == 0) {
            countXLast--;
        }

        if (!isTheSameX && (countY - 1) % 2 == 0) {
            countX1--;
        }

        if (!Settings.isLanscape) {
            if (spaceCount == 2) {
                if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
                    indexSend = roundCellCount - 1;
                    indexCap = -1;
                    indexSpace = roundCellCount - 3;
                    if (keyboardNumbersShiftCur.length() > 0) {
                        indexKeyboardType = roundCellCount - 5;
                    }
                    indexDelete = roundCellCount - 2;
                } else if (Settings.isQwertLayout && KeyboardHelper.isSupportLanguage()
                        && Settings.isWindowed() && keyboardType == KbData.Keyboard.KeyboardChars) {
                    initIndexLayout();
                } else {
                    indexSpeech = -1;
                    indexSend = roundCellCount - 1;

                    if (countXLast == 3) {
                        indexSpace = roundCellCount - 3;
                        indexDelete = roundCellCount - countXLast - 1;
                        indexCap = roundCellCount - countXLast - countX1;
                        indexKeyboardType = roundCellCount - countXLast - countX1 + 1;
                        if (isSmileKeyboard) {
                            indexSmile = roundCellCount - countXLast - 2;
                        }
                        if (Settings.isSpeechGoogleOn()) {
                            indexSpeech = roundCellCount - countXLast - 3;
                        }
                    } else if (countXLast == 4) {
                        indexSpace = roundCellCount - 3;
                        indexCap = roundCellCount - 4;
                        indexDelete = roundCellCount - countXLast - 1;
                        indexKeyboardType = roundCellCount - countXLast - countX1;
                        if (isSmileKeyboard) {
                            indexSmile = roundCellCount - countXLast - 2;
                        }
                        if (Settings.isSpeechGoogleOn()) {
                            indexSpeech = roundCellCount - countXLast - 3;
                        }
                        if ((LocaleHelper.isPersian() || LocaleHelper.isGeorgian() || LocaleHelper.isArabic()
                                || LocaleHelper.isMalay()
                                || LocaleHelper.isMarathi() || LocaleHelper.isKannada() || LocaleHelper.isIndiaGujarati())
                                && Settings.windowedType == SoftKeyboard.WindowedType.FullScreen
                                || LocaleHelper.isHebrew()
                                ) {
                            indexCap = roundCellCount - countXLast - countX1;
                            indexKeyboardType = roundCellCount - 4;
                        }

                        if (KeyboardHelper.currentLanguage.indexSeparation > 0) {
                            if (indexSmile > 0) {
                                KeyboardHelper.currentLanguage.indexSeparation = indexSmile;
                                indexSmile--;
                            } else
                                KeyboardHelper.currentLanguage.indexSeparation = indexDelete - 1;
                        }
                    } else if (countXLast == 5) {
                        indexSpace = roundCellCount - 3;
                        indexCap = roundCellCount - 4;
                        indexDelete = roundCellCount - countXLast - 1;
                        indexKeyboardType = roundCellCount - 5;
                        if (isSmileKeyboard) {
                            indexSmile = roundCellCount - countXLast - 2;
                        }
                        if (Settings.isSpeechGoogleOn()) {
                            indexSpeech = roundCellCount - countXLast - 3;
                        }
                        if ((LocaleHelper.isPersian() || LocaleHelper.isGeorgian() || LocaleHelper.isHebrew()
                                || LocaleHelper.isArabic()
                                || LocaleHelper.isMalay()
                                || LocaleHelper.isMarathi() || LocaleHelper.isKannada() || LocaleHelper.isIndiaGujarati())
                                && Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
                            indexCap = roundCellCount - 5;
                            indexKeyboardType = roundCellCount - 4;
                        }
                        if (KeyboardHelper.currentLanguage.indexSeparation > 0) {
                            if (indexSmile > 0) {
                                KeyboardHelper.currentLanguage.indexSeparation = indexSmile;
                                indexSmile--;
                            } else
                                KeyboardHelper.currentLanguage.indexSeparation = indexDelete - 1;
                        }
                    } else {
                        indexDelete = roundCellCount - countXLast - 1;
                        indexSpace = roundCellCount - 4;
                        indexCap = roundCellCount - countXLast + 1;
                        indexKeyboardType = roundCellCount - countXLast;
                        if (isSmileKeyboard) {
                            indexSmile = roundCellCount - 2;
                        }
                        if (Settings.isSpeechGoogleOn()) {
                            indexSpeech = roundCellCount - countXLast - 2;
                        }
                        if ((LocaleHelper.isPersian() || LocaleHelper.isGeorgian() || LocaleHelper.isHebrew()
                                || LocaleHelper.isArabic()
                                || LocaleHelper.isMalay()
                                || LocaleHelper.isMarathi() || LocaleHelper.isKannada() || LocaleHelper.isIndiaGujarati())
                                && Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
                            indexCap = roundCellCount - countXLast;
                            indexKeyboardType = roundCellCount - countXLast + 1;
                        }

                        if (KeyboardHelper.currentLanguage.indexSeparation > 0) {
                            if (indexSmile > 0) {
                                KeyboardHelper.currentLanguage.indexSeparation = indexSmile;
                                indexSmile = indexDelete - 1;
                            } else
                                KeyboardHelper.currentLanguage.indexSeparation = indexDelete - 1;
                        }
                    }
                }
            } else {
                if (keyboardType == KbData.Keyboard.KeyboardNumbers) {
                    indexSend = roundCellCount - 1;
                    indexCap = -1;
                    indexSpace = roundCellCount - 4;
                    spaceCount = 2;
                    if (keyboardNumbersShiftCur.length() > 0) {
                        indexKeyboardType = roundCellCount - 5;
                    }
                    indexDelete = roundCellCount - 2;
                } else if (Settings.isQwertLayout && KeyboardHelper.isSupportLanguage()
                        && Settings.isWindowed() && keyboardType == KbData.Keyboard.KeyboardChars) {
                    initIndexLayout();
                } else {
                    indexSend = roundCellCount - 1;
                    indexDelete = roundCellCount - countXLast - 1;
                    indexSpace = roundCellCount - 3;
                    if (isSmileKeyboard) {
                        indexSmile = roundCellCount - 2;
                    }
                    if (Settings.isSpeechGoogleOn()) {
                        indexSpeech = roundCellCount - countXLast - 2;
                    }
                    if (countXLast == 3) {
                        indexSpace = roundCellCount - 2;
                        indexDelete = roundCellCount - countXLast - 1;
                        indexCap = roundCellCount - 3;
                        indexKeyboardType = roundCellCount - countXLast - countX1;
                        if (isSmileKeyboard) {
                            indexSmile = roundCellCount - countXLast - 2;
                        }
                        if (Settings.isSpeechGoogleOn()) {
                            indexSpeech = roundCellCount - countXLast - 3;
                        }
                    } else if (countXLast == 4) {
                        indexCap = roundCellCount - 4;
                        indexKeyboardType = roundCellCount - countXLast - countX1;
                        if ((LocaleHelper.isGeorgian() || LocaleHelper.isHebrew() || LocaleHelper.isArabic()
                                || LocaleHelper.isIndiaGujarati())
                                && Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
                            indexCap = roundCellCount - countXLast - countX1;
                            indexKeyboardType = roundCellCount - 4;
                        }
                        if (isSmileKeyboard) {
                            indexSmile = roundCellCount - countXLast - 2;
                        }

                        if (KeyboardHelper.currentLanguage.indexSeparation > 0) {
                            if (indexSmile > 0) {
                                KeyboardHelper.currentLanguage.indexSeparation = indexSmile;
                                indexSmile = KeyboardHelper.currentLanguage.indexSeparation - 1;
                            } else KeyboardHelper.currentLanguage.indexSeparation = indexDelete - 1;
                        }

                        indexSpace = roundCellCount - 3;
                        spaceCount = 2;
                    } else if (countXLast == 5) {
                        indexSpace = roundCellCount - 3;
                        indexCap = roundCellCount - 4;
                        indexDelete = roundCellCount - countXLast - 1;
                        indexKeyboardType = roundCellCount - 5;
                        if (isSmileKeyboard) {
                            indexSmile = roundCellCount - countXLast - 2;
                        }
                        if (Settings.isSpeechGoogleOn()) {
                            indexSpeech = roundCellCount - countXLast - 3;
                        }
                        if ((LocaleHelper.isPersian() || LocaleHelper.isGeorgian() || LocaleHelper.isHebrew()
                                || LocaleHelper.isArabic()
                                || LocaleHelper.isMalay()
                                || LocaleHelper.isKannada() || LocaleHelper.isIndiaGujarati())
                                && Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
                            indexCap = roundCellCount - 5;
                            indexKeyboardType = roundCellCount - 4;
                        }

                        if (KeyboardHelper.currentLanguage.indexSeparation > 0) {
                            if (indexSmile > 0) {
                                KeyboardHelper.currentLanguage.indexSeparation = indexSmile;
                                indexSmile--;
                            } else
                                KeyboardHelper.currentLanguage.indexSeparation = indexDelete - 1;
                        }
                    } else {
                        indexCap = roundCellCount - countX1 + 1;
                        indexKeyboardType = roundCellCount - countX1;
                        indexSpace = roundCellCount - 5;
                        spaceCount = 2;
                        if ((LocaleHelper.isIndiaGujarati()) || (LocaleHelper.isGeorgian()) || (LocaleHelper.isArabic()) || LocaleHelper.isAmharic()) {
                            indexSpace = roundCellCount - 3;
                            indexCap = roundCellCount - countX1 * 2;
                        }
                    }
                }
            }
        }

        if (keyboardType == KbData.Keyboard.KeyboardChars) {
            String strEditExtra = getEditExtra();
            if (!Settings.isWindowed() || !LocaleHelper.isThai()) {
                keyboardLatinCur = StringUtils.replaceFromStringStr1toStr2(keyboardLatinCur, strEditExtra, getSimbols());
                keyboardLatinCurS = StringUtils.replaceFromStringStr1toStr2(keyboardLatinCurS, strEditExtra, getSimbols());
            }

            strEditExtraBig = StringUtils.removeStr2FromStr1(strEditExtra, keyboardLatinCur);

            strGoExtraBig = StringUtils.removeStr2FromStr1(strGoExtraBigConst, keyboardLatinCur);
            if (enterKeyType == EditorInfo.IME_ACTION_GO) {
                keyboardLatinCur += StringUtils.removeStr2FromStr1(strGoExtraBig, keyboardLatinCur, keyboardLatinCur.length());
                keyboardLatinCurS += StringUtils.removeStr2FromStr1(strGoExtraBig, keyboardLatinCurS, keyboardLatinCurS.length());
                keyboardLatinCur += StringUtils.removeStr2FromStr1(getSimbols(), keyboardLatinCur, keyboardLatinCur.length());
                keyboardLatinCurS += StringUtils.removeStr2FromStr1(getSimbols(), keyboardLatinCurS, keyboardLatinCurS.length());
            } else {

                if (enterKeyType == EditorInfo.IME_ACTION_NONE && enterKeyType == EditorInfo.IME_ACTION_DONE
                        && enterKeyType == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (isEditorText) {
                        keyboardLatinCur += strEditExtraBig;
                        keyboardLatinCurS += strEditExtraBig;
                        keyboardLatinCur += StringUtils.removeStr2FromStr1(getSimbols(), strEditExtra, strEditExtra.length());
                        keyboardLatinCurS += StringUtils.removeStr2FromStr1(getSimbols(), strEditExtra, strEditExtra.length());
                    } else {
                        keyboardLatinCur += getSimbols();
                        keyboardLatinCurS += getSimbols();
                    }
                } else {
                    keyboardLatinCur += strEditExtraBig;
                    keyboardLatinCurS += strEditExtraBig;
                    keyboardLatinCur += StringUtils.removeStr2FromStr1(getSimbols(), strEditExtra, strEditExtra.length());
                    keyboardLatinCurS += StringUtils.removeStr2FromStr1(getSimbols(), strEditExtra, strEditExtra.length());
                }
            }

            if (keyboardNumbersShift.isEmpty()) {
                keyboardNumbersShift = keyboardNumbersShiftCur;
            }

            if (TRACE) {
                Log.i(TAG, "-----------------------------------spaceCount=" + spaceCount);
            }

            if (indexCap > 0) {
                setKeyType(indexCap, KeyInfo.KeyType.Cap);
            }
            if (LocaleHelper.isTamil() && Settings.isWindowed() && !Settings.isLanscape) {
                indexSmile = indexDelete - 1;
            }
        }

        if (keyboardType == KbData.Keyboard.KeyboardChars || (keyboardType != KbData.Keyboard.KeyboardChars && keyboardNumbersShiftCur.length() > 0)) {
            setKeyType(indexKeyboardType, KeyInfo.KeyType.TypeAbc123);
        }

        setKeyType(indexDelete, KeyInfo.KeyType.Delete);
        for (int i = 0; i < spaceCount; i++) {
            setKeyType(indexSpace + i, KeyInfo.KeyType.Space);
        }

        if (indexSend > 0) {
            setKeyType(indexSend, KeyInfo.KeyType.Send);
        }
        if (KeyboardHelper.currentLanguage.indexSeparation > 0) {
            setKeyType(KeyboardHelper.currentLanguage.indexSeparation, KeyInfo.KeyType.SeparationKey);
        }

        if (Settings.keyboard == KbData.Keyboard.KeyboardExtraCursor) {
            initCursorMenu();
        }
        setKeyType(indexCap, KeyInfo.KeyType.Cap);
        setKeyType(0, KeyInfo.KeyType.Tab);

        if (isShowListChars()) {
            fillKeys();
            fillNumbers(keyboardNumbersShiftCur, keyboardNumbersShift);
            needFillStrings = false;
        } else {
            fillKeys(keyboardLatinCur, keyboardLatinCurS, keyboardNumbersShiftCur, keyboardNumbersShift);
            needFillStrings = false;
        }

        // URI input: the comma key types ".com"
        int input = Settings.inputType & InputType.TYPE_MASK_CLASS;
        int v = Settings.inputType & InputType.TYPE_MASK_VARIATION;
        if (input == InputType.TYPE_CLASS_TEXT && v == InputType.TYPE_TEXT_VARIATION_URI) {
            KeyInfo keyInfo = null;
            if (KeyboardHelper.currentLanguage.isListChars()) {
                for (KeyInfo key : lines) {
                    if (key.getCharByList(numberPage).equals(",")
                            && !(LocaleHelper.isTelugu() && !Settings.isLanscape) || (LocaleHelper.isTelugu() && !Settings.isLanscape && key.getCharByList(numberPage).equals("~"))) {
                        indexCom = lines.indexOf(key);
                        keyInfo = key;
                        break;
                    }
                }
            } else {
                for (KeyInfo key : lines) {
                    if (key.getChar(KbData.KeyboardType.KeyboardTypeSmall) == ',') {
                        indexCom = lines.indexOf(key);
                        keyInfo = key;
                        break;
                    }
                }
            }
            if (keyInfo != null) {
                keyInfo.setChars((char) 3, (char) 3);
                keyInfo.setStrings(".com", ".com");
            }
        }

        updateSystemKeyCount();

    }

    String getSimbols() {
        String simbols = Settings.isEmailInputType() ? keyboardSimbolsEmail : keyboardSimbols2;
        if (LocaleHelper.isUkrainian()) {
            simbols = simbols.replace("'", "");
        }
        return simbols;
    }

    private void updateSystemKeyCount() {
        if (!isHexStyle) {
            roundCellCount = countX * countY;
        }
    }

    public static boolean isNumberInputType() {
        int input = Settings.inputType & InputType.TYPE_MASK_CLASS;
        return input == InputType.TYPE_CLASS_NUMBER || input == InputType.TYPE_CLASS_DATETIME
                || input == InputType.TYPE_CLASS_PHONE;
    }

    @Override
    public boolean isEditorText() {
        return (Settings.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
    }

    private void initKeyboardType() {
        if (countResize-- > 0) {
            return;
        }

        if (hardSmilePinyin && getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile) {
            return;
        }

        if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig || getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile) {
            boolean lastDot = getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile;

            setNewKeyboardType(KbData.KeyboardType.KeyboardTypeBig, lastDot);
            if (lastDot) {
                updateKeyboardTypeNotForse();
            }
        } else if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall) {
            setNewKeyboardType(KbData.KeyboardType.KeyboardTypeSmall);
        }
    }

    private void switchKeyboardType() {
        if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig && shiftState != KbData.ShiftState.HardShift) {
            setShiftState(KbData.ShiftState.Pressed);
        }
        if (shiftState != KbData.ShiftState.HardShift &&
                (Settings.keyboard == KbData.Keyboard.KeyboardExtraCursor || Settings.keyboard == KbData.Keyboard.KeyboardPunctuation)) {
            setNewKeyboardType(isLastDot() ? KbData.KeyboardType.KeyboardTypeBig : KbData.KeyboardType.KeyboardTypeSmall, true);
        } else if (Settings.keyboard != KbData.Keyboard.KeyboardExtraNumbers &&
                (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig || getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall)) {
            setNewKeyboardType(KbData.KeyboardType.KeyboardTypeDigitBig, true);
        } else if (startShiftState == ShiftKeyBehavior.StartShiftState.StartBig) {
            setNewKeyboardType(KbData.KeyboardType.KeyboardTypeBig, true);
        } else if (startShiftState == ShiftKeyBehavior.StartShiftState.StartSmall) {
            setNewKeyboardType(KbData.KeyboardType.KeyboardTypeSmall, true);
        } else {
            if (Settings.autoCap) {
                boolean digit = getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig
                        || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall;
                if (!digit && (shiftState == KbData.ShiftState.HardShift || shiftState == KbData.ShiftState.Pressed)) {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeBig, true);
                } else if (digit && (shiftState == KbData.ShiftState.HardShift)) {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeBig, true);
                } else {
                    setNewKeyboardType(isLastDot() ? KbData.KeyboardType.KeyboardTypeBig : KbData.KeyboardType.KeyboardTypeSmall, true);
                }
            } else {
                if (shiftState == KbData.ShiftState.HardShift) {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeBig, true);
                } else {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeSmall, true);
                }
            }
        }
    }


    public List<String> getExtraChars() {
        return extraChars;
    }

    @Override
    public void onLongPress(int pos) {
        boolean small = getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall;
        boolean fill = !extraChars.isEmpty();
        if (pos >= 0 && getCurrentKeyboardKeys().size() > pos) {
            KeyInfo kp = getCurrentKeyboardKeys().get(pos);
            char ch = kp.getChar(getKeyboardType());
            boolean digit = getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall
                    || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig;
            if (digit && keyboardType == KbData.Keyboard.KeyboardChars) {
                KeyboardHelper.getExtraForDigits(ch);
            } else {
                KeyboardHelper.getExtraCharsList(ch, small);
            }
            boolean com = ch == '\u0003' && indexCom > -1 && indexCom == pos && getCurrentKeyboardKeys().get(indexCom).getCharString(getKeyboardType()).equals(".com");

            if (kp.getKeyType() != KeyInfo.KeyType.Delete && kp.getKeyType() != KeyInfo.KeyType.Send) {
                if (kp.getKeyType() == KeyInfo.KeyType.Cap) {
                    if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile ||
                            getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig ||
                            getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall ||
                            startShiftState != ShiftKeyBehavior.StartShiftState.Normal) {
                        return;
                    }
                    doublePressShift();
                    setSkeepProcessKeyPress(true);
                    extraChars.clear();
                    if (fill) {
                        fillExtraChars(kp, extraCharsLongPress, extraCharsCurChar, small);
                    }
                } else if (kp.getKeyType() == KeyInfo.KeyType.CursorUp) {
                    SoftKeyboard.getInstance().goCursorPosition(CursorDirection.PageUpEnd);
                    setSkeepProcessKeyPress(true);
                } else if (kp.getKeyType() == KeyInfo.KeyType.CursorDown) {
                    SoftKeyboard.getInstance().goCursorPosition(CursorDirection.PageDownEnd);
                    setSkeepProcessKeyPress(true);
                } else if (kp.getKeyType() == KeyInfo.KeyType.Space) {
                    Log.i("main", "LongPress Space");

                    if (keyboardType == KbData.Keyboard.KeyboardChars
                            || keyboardType == KbData.Keyboard.KeyboardNumbers) {
                        if (Settings.windowedType != SoftKeyboard.WindowedType.FullScreen) {
                            Settings.keyboard = KbData.Keyboard.KeyboardExtraCursor;
                            FullEditText.keyboardLast = KbData.Keyboard.KeyboardExtraCursor;
                            updateKeyboard();
                        } else {
                            SoftKeyboard.getInstance().initSettingsActivity();
                        }
                        setSkeepProcessKeyPress(true);
                        return;
                    }
                } else if (kp.getKeyType() == KeyInfo.KeyType.MenuKeyboard) {
                    if (keyboardType == KbData.Keyboard.KeyboardChars) {
                        Settings.keyboard = KbData.Keyboard.KeyboardMenu;
                        FullEditText.keyboardLast = KbData.Keyboard.KeyboardMenu;
                        updateKeyboard();
                        return;
                    }
                } else if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile) {
                    setSkeepProcessKeyPress(false);
                } else if (kp.getKeyType(getKeyboardType()) == KeyInfo.KeyType.Char) {
                    char curChar = kp.getChar(getKeyboardType());
                    if (!extraChars.isEmpty()) {
                        String extra = pos < extraChars.size() ? extraChars.get(pos) : null;
                        if (fill && extra != null) {
                            for (int i = 0; i < extra.length(); i++) {
                                updateCursorPosition(extra.charAt(i));
                            }
                            setSkeepProcessKeyPress(true);
                            updateKeyboardType();
                        }
                        return;
                    }
                    char keyChar = kp.getChar(getKeyboardType());
                    boolean letters = getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall
                            || getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig;
                    boolean isAddPoint = Settings.keyboard == KbData.Keyboard.KeyboardChars && isPointChar(keyChar) && letters;

                    if (kp.isListStr() && letters) {
                        String str = kp.getCharByList(numberPage);
                        curChar = str.charAt(0);
                        if (Settings.showExtraChars == Settings.ShowExtraCharType.LongPress) {
                            if (str.equals("க்ஷ")) {
                                for (int i = 0; i < str.length(); i++) {
                                    updateCursorPosition(str.charAt(i));
                                }
                                setSkeepProcessKeyPress(true);
                                updateKeyboardType();
                                return;
                            }
                            if (curChar == '\uFEFF' && str.length() > 1) {
                                curChar = str.charAt(1);
                            }
                        }
                        if (isPointChar(str.charAt(0))) {
                            keyChar = '.';
                            isAddPoint = true;
                        }
                    }

                    boolean isAddPointFull = isPointChar(keyChar) && Settings.windowedType != SoftKeyboard.WindowedType.FullScreen
                            && (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig || getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall);

                    boolean isAddPointWidth = isPointChar(keyChar) && (keyboardType == KbData.Keyboard.KeyboardPunctuation
                            || (keyboardType == KbData.Keyboard.KeyboardChars && Settings.windowedType == SoftKeyboard.WindowedType.FullScreen
                            && getKeyboardType() != KbData.KeyboardType.KeyboardTypeDigitBig
                            && getKeyboardType() != KbData.KeyboardType.KeyboardTypeDigitSmall));

                    boolean isDigit = getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig
                            || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall;

                    boolean isAddNeedHint = isCanSuggestion() && getChar(kp).isEmpty();

                    if (!isNumberInputType() && hasExtraKeys(isAddPointFull, isAddPointWidth, isDigit, com, isAddPoint)
                            && Settings.keyboard != KbData.Keyboard.KeyboardExtraNumbers &&
                            (!isAddNeedHint || com || (isAddPoint && !Settings.isWindowed()) || LocaleHelper.isBengali())) {
                        if (!fillExtraChars(kp, kp.getCharPunctuation(), curChar, small)) {
                            if (kp.getCharPunctuation() > 0 && Settings.keyboard == KbData.Keyboard.KeyboardChars && !Settings.isLanscape
                                    && (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig
                                    || getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall)) {
                                updateCursorPosition(kp.getCharPunctuation());
                                setSkeepProcessKeyPress(true);
                                updateKeyboardType();
                            }
                            return;
                        }
                        keyboard.startAnimation(1000, KbData.NORMAL_FPS);
                        setSkeepProcessKeyPress(true);
                        return;
                    }
                    if (isAddPoint && Settings.windowedType != SoftKeyboard.WindowedType.FullScreen
                            && keyboardType == KbData.Keyboard.KeyboardChars) {
                        Settings.keyboard = KbData.Keyboard.KeyboardPunctuation;
                        FullEditText.keyboardLast = KbData.Keyboard.KeyboardMenu;
                        updateKeyboard();
                        return;
                    }

                    if (kp.getCharPunctuation() > 0 && (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig
                            || getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall)) {
                        updateCursorPosition(kp.getCharPunctuation());
                        setSkeepProcessKeyPress(true);
                        updateKeyboardType();
                        return;
                    }
                    if (startShiftState != ShiftKeyBehavior.StartShiftState.Normal) {
                        return;
                    }
                    updateCursorPosition(getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall
                            ? (int) kp.getChar(KbData.KeyboardType.KeyboardTypeBig) : (int) curChar);
                    updateKeyboardType();
                    setSkeepProcessKeyPress(true);
                }
            }
            keyboard.startAnimation(100, KbData.IDLE_FPS);
        }
    }

    public boolean hasExtraKeys(boolean isAddPointFull, boolean isAddPointWidth, boolean isDigit, boolean com, boolean isAddPoint) {

        return Settings.showExtraChars == Settings.ShowExtraCharType.LongPress
                && (!isAddPointFull || isAddPointWidth)
                || isDigit || com || (isAddPoint && Settings.windowedType == SoftKeyboard.WindowedType.FullScreen);
    }

    private boolean fillExtraChars(KeyInfo kp, char longPressChar, char curChar, boolean small) {
        if (Settings.drawCapKeys && small) {
            small = false;
        }
        boolean com = (curChar == '\u0003' || LocaleHelper.isTamil() || LocaleHelper.isTelugu() || LocaleHelper.isBengali() || LocaleHelper.isMalayalam() ||
                LocaleHelper.isSinhala() || LocaleHelper.isBurmese() || LocaleHelper.isNepali())
                && indexCom > -1 && kp != null && kp.getIndex() == indexCom && ".com".equals(getCurrentKeyboardKeys().get(indexCom).getCharString(getKeyboardType()));
        List<String> extras;
        boolean digit = getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall
                || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig;
        if (digit && keyboardType == KbData.Keyboard.KeyboardChars) {
            extras = KeyboardHelper.getExtraForDigits(curChar);
        } else extras = KeyboardHelper.getExtraCharsList(curChar, small);
        String longPr = String.valueOf(longPressChar);

        if (longPressChar > -1 && kp != null && getChar(kp).equals("") && kp.getChar(getKeyboardType()) != '\0') {
            if (extras == null) {
                extras = new ArrayList<>();
            }

            if (longPressChar != '\0'
                    && !extras.contains(longPr.toLowerCase())
                    && !extras.contains(longPr.toUpperCase())
                    && !(getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig
                    || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall)) {
                extras.add(0, longPr);
            }
        }
        if (com) {
            extras = new ArrayList<>();
        } else if (extras == null) {
            return false;
        }

        if (longPressChar > 0 && !digit) {
            if (extras.size() > 0 && !extraChars.contains(String.valueOf(longPressChar).toLowerCase())
                    && !extraChars.contains(String.valueOf(longPressChar).toUpperCase())) {
                extraChars.add(0, String.valueOf(longPressChar));
            }
        }

        for (String s : extras) {
            if (!extraChars.contains(s) || s.equals("I")) {
                extraChars.add(s);
            }
        }

        if (com) {
            extraChars.clear();
            extraChars.add(".com");
            extraChars.add(".ru");
            extraChars.add(".net");
            extraChars.add(".gov");
            extraChars.add(".org");
            extraChars.add(".edu");
            extraChars.add(".рф");
            extraChars.add(".ua");
        }

        extraCharsCurChar = curChar;
        extraCharsLongPress = longPressChar;
        if (extraChars.size() == 0) {
            return false;
        }
        if (extraChars.size() == 1
                && (LocaleHelper.isPersian() || LocaleHelper.isArabic()
                || LocaleHelper.isMalay())) {
            boolean isNumber = false;
            try {
                Integer.parseInt(extraChars.get(0));
                isNumber = true;
            } catch (Exception ex) {

            }
            if (isNumber) {
                extraChars = new ArrayList<>();
                return false;
            }
        }

        if (extraChars.size() < 2 && !LocaleHelper.isPersian() && !LocaleHelper.isArabic()
                && !LocaleHelper.isMalay()) {
            extraChars = new ArrayList<>();
            return false;
        }

        return true;
    }

    private void doublePressShift() {
        if (startShiftState != ShiftKeyBehavior.StartShiftState.Normal) {
            return;
        }
        if (shiftState != KbData.ShiftState.HardShift) {
            setShiftState(KbData.ShiftState.HardShift);
            if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall) {
                setNewKeyboardType(KbData.KeyboardType.KeyboardTypeBig);
            } else if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall) {
                setNewKeyboardType(KbData.KeyboardType.KeyboardTypeDigitBig);

            }
        } else {
            setShiftState(isLastDot() ? KbData.ShiftState.Pressed : KbData.ShiftState.None);
            if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig) {
                setNewKeyboardType(shiftState == KbData.ShiftState.Pressed ? KbData.KeyboardType.KeyboardTypeBig : KbData.KeyboardType.KeyboardTypeSmall);
            } else if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig) {
                setNewKeyboardType(shiftState == KbData.ShiftState.Pressed ? KbData.KeyboardType.KeyboardTypeDigitBig : KbData.KeyboardType.KeyboardTypeDigitSmall);

            }
        }
        updateShiftState();
    }

    private void switchLanguage(boolean forward) {
        int i = Settings.localesList.indexOf(Settings.locale);
        if (forward) {
            i++;
        } else {
            i += i == 0 ? Settings.localesList.size() - 1 : -1;
        }

        Settings.locale = Settings.localesList.get(i % Settings.localesList.size());
        Settings.localeType = LocaleHelper.getLocaleType(Settings.locale);
        if (numberPage != 0) {
            numberPage = 0;
        }

        view.startDrawLanguage();

        SoftKeyboard softKeyboard = SoftKeyboard.getInstance();
        if (softKeyboard == null) {
            return;
        }
        Settings.needChangeLayout = 1;

        if (MainActivity.TRACE) {
            Log.i("locale", "Settings.locale :" + Settings.locale);
        }

        PreferenceManager.getDefaultSharedPreferences(softKeyboard).edit().putString("lastLanguage", Settings.locale).commit();
        LemmaOn();
        if (Settings.isTalkbackMode) {
            keyboard.announceKeyboard(softKeyboard.getString(R.string.talkback_change_language) + " "
                    + LocaleHelper.getFullLocale());
        }
        if (Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
            setIsWindowed(false, 0, false);
        }

        setMessage(true);
    }

    void LemmaOn() {
        if (Settings.lemmaOn) {
            SoftKeyboard softKeyboard = SoftKeyboard.getInstance();
            softKeyboard.mGLSurfaceView.updateBackgroundColor();
        }
    }

    @Override
    public void swipeVertical(boolean swipeTop) {
        if (swipeTop) {
            if (Settings.windowedType == SoftKeyboard.WindowedType.NormalWindowed) {
                setIsWindowed(false, 0, true);
            }
        } else {
            //swipe down
            if (Settings.windowedType != SoftKeyboard.WindowedType.NormalWindowed) {
                if (Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
                    setMessageToApp(false);
                }
                setIsWindowed(true, 0, true);
            }
        }

        if (Settings.isWindowed()) {
            KbData.drawKeysText = false;
        }
    }

    @Override
    public void swipeHorizontal(boolean right) {
        if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile) {
            if (!right) {
                numberSmilePage = ((numberSmilePage - 1 < 0) ? maxSmileNumberPage : numberSmilePage) - 1;
            } else {
                numberSmilePage = (numberSmilePage + 1 >= maxSmileNumberPage) ? 0 : numberSmilePage + 1;
            }
        } else if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig || KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall) {
            if (Settings.localesList.size() > 1 && keyboardType == KbData.Keyboard.KeyboardChars) {
                switchLanguage(right);
                keyboard.startAnimation(1100, NORMAL_FPS);
            }
        } else if (keyboardType == KbData.Keyboard.KeyboardChars) {
            if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig) {
                setNewKeyboardType(KbData.KeyboardType.KeyboardTypeDigitSmall, true);
            } else if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall) {
                setNewKeyboardType(KbData.KeyboardType.KeyboardTypeDigitBig, true);
            }
        }
    }

    @Override
    public void setMessage(boolean forse) {
        KbData.KeyboardType type;
        if (forse) {
            type = KbData.KeyboardType.KeyboardTypeSmall;
        } else {
            type = getKeyboardType();
        }

        if (forse) {
            int input = Settings.inputType & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            if (input != 0) {
                setShiftState(KbData.ShiftState.HardShift);
            } else {
                setShiftState(KbData.ShiftState.None);
            }

            SoftKeyboard.getInstance().hideContextMenu();
            Settings.needChangeLayout = LAYOUT_TIMER;
            if (!FullEditText.isMove) {
                numberSmilePage = 0;
            }

            String lang = Settings.chooseLanguage();
            if (!lang.isEmpty()) {
                Settings.locale = lang;
                Settings.localeType = LocaleHelper.getLocaleType(Settings.locale);
            }

            ShiftKeyBehavior.StartShiftState startShiftState = ShiftKeyBehavior.getStartShiftState();
            if (startShiftState == ShiftKeyBehavior.StartShiftState.StartSmall) {
                type = KbData.KeyboardType.KeyboardTypeSmall;
            } else if (startShiftState == ShiftKeyBehavior.StartShiftState.StartBig) {
                type = KbData.KeyboardType.KeyboardTypeBig;
            } else {
                type = isLastDot() || shiftState == KbData.ShiftState.HardShift ? KbData.KeyboardType.KeyboardTypeBig : KbData.KeyboardType.KeyboardTypeSmall;
                if (!Settings.shifted) {
                    type = KbData.KeyboardType.KeyboardTypeSmall;
                }

                if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig
                        || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall) {
                    type = getKeyboardType();
                }
            }
        } else {
            if (shiftBehaviorAfterPress == ShiftKeyBehavior.ShiftBehaviorAfterPress.BigToSmall) {
                if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig && shiftState != KbData.ShiftState.HardShift && shiftState != KbData.ShiftState.Pressed) {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeSmall, true);
                }
                return;
            } else if (shiftBehaviorAfterPress == ShiftKeyBehavior.ShiftBehaviorAfterPress.None) {
                return;
            }

            if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig || getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall) {
                if (shiftState == KbData.ShiftState.HardShift) {
                    type = KbData.KeyboardType.KeyboardTypeBig;
                } else if (isLastDot()) {
                    type = KbData.KeyboardType.KeyboardTypeBig;
                } else {
                    type = KbData.KeyboardType.KeyboardTypeSmall;
                }
            }
        }

        if (type != getKeyboardType()) {
            setNewKeyboardType(type, forse);
            keyboard.drawOnce();
        }
    }

    public void updateExtraChar() {
        if (!extraChars.isEmpty()) {
            boolean small = getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall;
            extraChars.clear();
            fillExtraChars(null, extraCharsLongPress, extraCharsCurChar, small);
        }
    }

    @Override
    public void doDeleteChar(boolean longPress) {
        setHint(null);
        updateCursorPosition(longPress ? 2 : 1);

        if (Settings.isAllCap()) {
            setShiftState(KbData.ShiftState.HardShift);
            updateKeyboardType(true);
        }

        if (!Settings.isWindowed()) {
            SoftKeyboard.getInstance().mGLSurfaceView.updateText();
        }
    }

    @Override
    public boolean onDoubleTap(int pos) {
        List<KeyInfo> keys = getCurrentKeyboardKeys();
        if (pos >= 0 && pos < keys.size()) {
            KeyInfo key =
                    keys.get(pos);
            String extra = pos < extraChars.size() ? extraChars.get(pos) : null;
            boolean fill = !extraChars.isEmpty();
            if (key.getKeyType() == KeyInfo.KeyType.Cap && fill) {
                return false;
            }
            extraChars.clear();
            setHint(null);

            if (key.getKeyType() == KeyInfo.KeyType.Cap) {
                if (startShiftState != ShiftKeyBehavior.StartShiftState.Normal
                        || getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile
                        || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig
                        || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall) {
                    return false;
                }
                doublePressShift();
                setSkeepProcessKeyPress(true);
                return true;
            }
            if (key.getKeyType() == KeyInfo.KeyType.TypeAbc123) {
                if (LocaleType.IndiaHindi == Settings.localeType
                        && (Settings.keyboardType == 2 || Settings.keyboardType == 3)) {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeBig, true);
                    setSkeepProcessKeyPress(true);
                    return true;
                }
            } else if (key.getKeyType() == KeyInfo.KeyType.Char) {
                char ch = key.getChar(getKeyboardType());
                if (extra != null) {
                    for (int i = 0; i < extra.length(); i++) {
                        updateCursorPosition(extra.charAt(i));
                    }
                    updateKeyboardType();
                    return true;
                }

                char keyChar = key.getChar(getKeyboardType());
                boolean com = ch == '\u0003' && indexCom != -1 && keys.get(indexCom).getCharString(getKeyboardType()).equals(".com");
                boolean small = getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall
                        || getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig;
                if (Settings.showExtraChars == Settings.ShowExtraCharType.DoublePress
                        && key.isListStr() && (small)) {
                    int np = lastNumberPage == 0 ? numberPage : lastNumberPage;
                    String str = key.getCharByList(np);
                    ch = str.charAt(0);
                    charTyped = true;
                    if (str.equals("க்ஷ")) {
                        for (int i = 0; i < str.length(); i++) {
                            updateCursorPosition(str.charAt(i));
                        }
                        setSkeepProcessKeyPress(true);
                        updateKeyboardType();
                        return true;
                    }
                    if (ch == '\uFEFF' && str.length() > 1) {
                        ch = str.charAt(1);
                    }
                    if (ch == '.') {
                        keyChar = '.';
                    }
                    if (lastNumberPage != 0) {
                        numberPage = lastNumberPage;
                        lastNumberPage = 0;
                    }
                }

                boolean digit = getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig
                        || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall;

                if (Settings.showExtraChars == Settings.ShowExtraCharType.DoublePress && !isPointChar(keyChar) && !com
                        && !digit) {
                    if (fillExtraChars(key, key.getCharPunctuation(), ch, false)) {
                        if (TRACE) Log.i(TAG, "onDoubleTap, oldShiftState: " + oldShiftState);
                        if (charTyped) {
                            updateCursorPosition(1);
                            charTyped = false;
                        }

                        extraChars.clear();
                        boolean small1 = getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall
                                || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall;
                        fillExtraChars(key, key.getCharPunctuation(), ch, small1);
                        setSkeepProcessKeyPress(true);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void processKeyPress(int pos, int prevPos, long time, long prevTime) {
        if (pos < 0) {
            return;
        }
        charTyped = false;
        String extra = pos < extraChars.size() ? extraChars.get(pos) : null;
        boolean fill = !extraChars.isEmpty();
        extraChars.clear();
        setHint(null);
        if (pos >= getCurrentKeyboardKeys().size()) {
            return;
        }
        KeyInfo key = getCurrentKeyboardKeys().get(pos);
        KeyInfo.KeyType keyType = key.getKeyType(getKeyboardType());
        boolean skipDouble = false;
        if (key.getIndex() == 0 && keyType == KeyInfo.KeyType.Tab) {
            skipDouble = fill;
        }
        if (keyType == KeyInfo.KeyType.Space) {
            Log.i("main", "keyPress Space");

            boolean isDigitInput = (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig)
                    && keyboardType == KbData.Keyboard.KeyboardChars;

            SoftKeyboardSuggesion si = isDigitInput ? SoftKeyboardSuggesion.getInstance() : null;
            char prev = si != null ? si.getLatsChar() : '\0';
            updateCursorPosition(32);
            if (!Settings.isCapBeforeSpace() && isDigitInput && enterDigit) {
                enterDigit = false;
                if (prev != '\0' && !Character.isDigit(prev)) {
                    switchKeyboardType();
                }
            }

        } else if (keyType == KeyInfo.KeyType.SeparationKey) {
            updateCursorPosition(8204);
        } else if (keyType == KeyInfo.KeyType.Delete) {
            // handled elsewhere
        } else if (keyType == KeyInfo.KeyType.TypeAbc123) {
            FullEditText.keyboardLast = KbData.Keyboard.KeyboardChars;
            if (keyboardType != KbData.Keyboard.KeyboardChars && keyboardType != KbData.Keyboard.KeyboardNumbers) {
                Settings.keyboard = KbData.Keyboard.KeyboardChars;
                Settings.needChangeLayout = 1;

                keyboard.startAnimation(1000, KbData.NORMAL_FPS);
                setSkeepProcessKeyPress(true);

                if (KeyboardHelper.currentLanguage.isListChars()) {
                    initKeyboardType();
                    needFillStrings = true;
                }
                return;
            } else if (LocaleType.IndiaHindi == Settings.localeType
                    && (Settings.keyboardType == 2 || Settings.keyboardType == 3)) {
                if (time - prevTime < 400L) {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeBig, true);
                    setSkeepProcessKeyPress(true);
                    return;
                }
            }

            keyboardPage = 0;
            switchKeyboardType();
            if (KeyboardHelper.currentLanguage.isListChars() &&
                    (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig ||
                    getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall)) {
                Settings.needChangeLayout = 1;
                keyboard.startAnimation(300, KbData.NORMAL_FPS);
            }
        } else if (keyType == KeyInfo.KeyType.Send) {
            if (enterKeyType == EditorInfo.IME_ACTION_NONE) {
                updateCursorPosition(10);
            } else {
                if (SoftKeyboardSuggesion.lemmas != null) {
                    SoftKeyboardSuggesion.lemmas.clear();
                }
                setMessageToApp(true);
            }

        } else if (keyType == KeyInfo.KeyType.CursorLeft) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                if (keyboard.isSelectedText()) {
                    keyboard.inscreaseSelection(false);
                } else {
                    keyboard.goCursorPosition(CursorDirection.Left);
                }
            }
        } else if (keyType == KeyInfo.KeyType.CursorRight) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                if (keyboard.isSelectedText()) {
                    keyboard.inscreaseSelection(true);
                } else {
                    keyboard.goCursorPosition(CursorDirection.Right);
                }
            }
        } else if (keyType == KeyInfo.KeyType.CursorStart) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.goCursorPosition(CursorDirection.ToStart);
            }
        } else if (keyType == KeyInfo.KeyType.CursorEnd) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.goCursorPosition(CursorDirection.ToEnd);
            }
        } else if (keyType == KeyInfo.KeyType.CursorUp) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.goCursorPosition(CursorDirection.PageUp);
            }
        } else if (keyType == KeyInfo.KeyType.CursorDown) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.goCursorPosition(CursorDirection.PageDown);
            }
        } else if (keyType == KeyInfo.KeyType.CopyText) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.copyText();
            }
        } else if (keyType == KeyInfo.KeyType.InsertText) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.pastText();
            }
        } else if (keyType == KeyInfo.KeyType.CutText) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.cutText();
            }
        } else if (keyType == KeyInfo.KeyType.SelectAll) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.selectAll();
            }
        } else if (keyType == KeyInfo.KeyType.MoveCursorSelectionMode) {
            Settings.MoseCursorSelectionMode = !Settings.MoseCursorSelectionMode;
            keyboard.drawOnce();
        } else if (keyType == KeyInfo.KeyType.HideKeyboard) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.hideKeyboard();
            }
        } else if (keyType == KeyInfo.KeyType.FullKeyboard) {
            if (Settings.windowedType == SoftKeyboard.WindowedType.NormalWindowed) {
                setIsWindowed(false, 0, false);
            } else if (Settings.windowedType != SoftKeyboard.WindowedType.NormalWindowed) {
                setIsWindowed(true, 0, false);
            }
        } else if (keyType == KeyInfo.KeyType.ChangeLanguage) {
            if (Settings.localesList.size() == 2) {
                switchLanguage(true);
                if (Settings.keyboard == KbData.Keyboard.KeyboardMenu) {
                    switchKeyboardType();
                }
                Settings.keyboard = KbData.Keyboard.KeyboardChars;
                updateKeyboard();
                return;
            } else if (Settings.localesList.size() == 1)  {
                SoftKeyboard softKeyboard = SoftKeyboard.getInstance();
                if (softKeyboard == null) {
                    return;
                }
                Intent intent = new Intent(softKeyboard, MainActivity.class);
                intent.putExtra("SelectLanguage", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                softKeyboard.startActivity(intent);
                softKeyboard.hideKeyboard();
            } else {
                switchLanguage(true);

                Settings.needChangeLayout = 1;
                keyboard.startAnimation(1100, KbData.NORMAL_FPS);
                setSkeepProcessKeyPress(true);

            }
        } else if (keyType == KeyInfo.KeyType.Settings) {
            SoftKeyboard softKeyboard = SoftKeyboard.getInstance();
            if (softKeyboard != null) {
                softKeyboard.initSettingsActivity();
            }
        } else if (keyType == KeyInfo.KeyType.SelectKeyboard) {
            SoftKeyboard softKeyboard = SoftKeyboard.getInstance();
            if (softKeyboard != null) {
                softKeyboard.initSelectKeyboard();
            }
        } else if (keyType == KeyInfo.KeyType.CursorKeyboard) {

            if (keyboardType == KbData.Keyboard.KeyboardMenu || keyboardType == KbData.Keyboard.KeyboardChars) {
                Settings.keyboard = KbData.Keyboard.KeyboardExtraCursor;
                FullEditText.keyboardLast = KbData.Keyboard.KeyboardMenu;
                updateKeyboard();
                return;
            }
        } else if (keyType == KeyInfo.KeyType.NumberKeyboard) {
            if (keyboardType == KbData.Keyboard.KeyboardExtraCursor || keyboardType == KbData.Keyboard.KeyboardChars) {
                Settings.keyboard = KbData.Keyboard.KeyboardExtraNumbers;
                FullEditText.keyboardLast = KbData.Keyboard.KeyboardExtraCursor;
                setNewKeyboardType(isLastDot() ? KbData.KeyboardType.KeyboardTypeBig : KbData.KeyboardType.KeyboardTypeSmall, true);
                updateKeyboard();
                return;
            }
        } else if (keyType == KeyInfo.KeyType.IncreaseHeight) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null && Settings.isWindowed()) {
                keyboard.changeKeyboardSize(true);
            }
        } else if (keyType == KeyInfo.KeyType.ReduceHeight) {
            SoftKeyboard keyboard = SoftKeyboard.getInstance();
            if (keyboard != null) {
                keyboard.changeKeyboardSize(false);
            }
        } else if (keyType == KeyInfo.KeyType.Tab && !skipDouble) {
            keyboard.putChar(9);
        } else if (keyType == KeyInfo.KeyType.Cap) {
            if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile) {
                keyboard.putChar(key.getSmile(numberSmilePage));
            } else if (isShowListChars()) {
                numberPage = numberPage + 1 < KbData.maxNumberPage ? numberPage + 1 : 0;
            } else {
                if (processCapAction != null) {
                    processCapAction.cancel();
                    processCapAction = null;
                }
                if (shiftState == KbData.ShiftState.HardShift &&
                        (getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig || getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall)) {
                    setShiftState(KbData.ShiftState.None);
                    updateKeyboardType();
                    skeepDoublePress = true;
                } else if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig) {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeDigitSmall, true);
                } else if (getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall) {
                    setNewKeyboardType(KbData.KeyboardType.KeyboardTypeDigitBig, true);
                } else if (prevPos > -1 && prevPos < getCurrentKeyboardKeys().size()
                        && getCurrentKeyboardKeys().get(prevPos).getKeyType() == KeyInfo.KeyType.Cap
                        && time - prevTime < 400L) {
                    doublePressShift();
                    skeepDoublePress = true;
                    extraChars.clear();
                    if (fill) {
                        boolean small = getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall
                                || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall;
                        fillExtraChars(key, extraCharsLongPress, extraCharsCurChar, small);
                    }
                    updateShiftState();
                    return;
                } else if (shiftState != KbData.ShiftState.HardShift) {
                    if (ShiftKeyBehavior.isShiftClassic()) {
                        updateKeyboardType(true);
                    } else {
                        final Timer capTimer = new Timer();
                        processCapAction = capTimer;
                        processCapAction.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                capTimer.cancel();
                                processCapKeyFn();
                            }
                        }, 400L);
                    }
                }
                if (fill) {
                    boolean small = getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall
                            || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall;
                    fillExtraChars(key, extraCharsLongPress, extraCharsCurChar, small);
                }
                updateShiftState();
            }

        } else if (keyType == KeyInfo.KeyType.CharSmile) {
            keyboard.putChar(key.getCharSmile());
        } else {

            if (isShowListChars() && !fill) {
                String text = LanguageSuggestion.getSuggestion(key.getIndex(),
                        (LanguageListInterface) KeyboardHelper.currentLanguage);
                if (text == null || numberPage != 0) {
                    text = key.getCharByList(numberPage);
                } else {
                    doDeleteChar(false);
                }

                if (key.getChar(getKeyboardType()) == '\u0003') {
                    String str = key.getCharString(getKeyboardType());
                    for (int i = 0; i < str.length(); i++) {
                        keyboard.putCharDirect(str.charAt(i));
                    }
                } else {
                    for (int i = 0; i < text.length(); i++) {
                        keyboard.putCharDirect(text.charAt(i));
                    }
                }
                if (numberPage != 0 && !isSimbol(String.valueOf(text)) && !LocaleHelper.isNepali()
                        && !LocaleHelper.isBurmese()) {
                    lastNumberPage = numberPage;
                    numberPage = 0;
                } else {
                    lastNumberPage = 0;
                }
            } else {
                char ch = getCurChar(key, false);
                if (fill && extra != null) {
                    if (!isBigKeyboard()) {
                        extra = extra.toLowerCase();
                    }
                    for (int i = 0; i < (extra.length()); i++) {
                        if (extra.length() >= 3) {
                            keyboard.putCharDirect(extra.charAt(i));
                        } else {
                            updateCursorPosition(extra.charAt(i));
                        }
                    }
                    updateKeyboardType();
                    skeepDoublePress = true;
                    return;
                }
                charTyped = true;
                if (ch == '\u0003') {
                    String str = key.getCharString(getKeyboardType());
                    for (int i = 0; i < str.length(); i++) {
                        keyboard.putCharDirect(str.charAt(i));
                    }
                } else if (ch != ' ') {
                    if (!fill) {
                        updateCursorPosition(ch);
                    }
                }
                if (keyboardType == KbData.Keyboard.KeyboardPunctuation) {
                    Settings.keyboard = KbData.Keyboard.KeyboardChars;
                    FullEditText.keyboardLast = KbData.Keyboard.KeyboardMenu;
                    updateKeyboard();
                }
                if (keyboardType == KbData.Keyboard.KeyboardChars) {
                    enterDigit = getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall
                            || getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig;
                }
            }
            if (Settings.isAllCap()) {
                setShiftState(KbData.ShiftState.HardShift);
                updateKeyboardType(true);
            }
            if (!Settings.isWindowed()) {
                SoftKeyboard.getInstance().mGLSurfaceView.updateText();
            }
        }
    }

    char getCurChar(KeyInfo key, boolean checkLang) {
        String text = getChar(key);
        char c;
        if (isCanSuggestion() && key.getIndex() < 10 && text.length() > 0) {
            c = text.charAt(text.length() - 1);
            if (LocaleHelper.isAmharic() && !checkLang) {
                doDeleteChar(false);
            }
        } else if (isCanSuggestion() && LocaleHelper.isAmharic() && key.getIndex() < 12) {
            if (text.length() > 0) {
                c = text.charAt(text.length() - 1);
                doDeleteChar(false);
            } else {
                c = AmharicHelperLanguage.isAmharicNumber() || isNumberInputType()
                        ? key.getChar(getKeyboardType()) : ' ';
            }
        } else {
            c = key.getChar(getKeyboardType());
        }
        return c;
    }

    public static boolean isCanSuggestion() {
        return ((Settings.keyboard == KbData.Keyboard.KeyboardChars && getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall || getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig))
                && KeyboardHelper.currentLanguage.hasSuggestion;
    }

    boolean isShowListChars() {
        return KeyboardHelper.currentLanguage.isListChars() && keyboardType == KbData.Keyboard.KeyboardChars &&
                (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall || KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig || needFillStrings);
    }

    public static String getChar(KeyInfo kp) {
        String result = "";
        String suggestion = null;
        if (LocaleHelper.isBengali()) {
            suggestion = Bengali.getSuggestion(kp.getIndex(), getKeyboardPage());
        } else if (LocaleHelper.isPunjabi()) {
            suggestion = Punjabi.getSuggestion(kp.getIndex(), getKeyboardPage());
        } else if (LocaleHelper.isAmharic()) {
            suggestion = AmharicHelperLanguage.getSuggestion(kp.getIndex(), getKeyboardPage());
        }
        if (suggestion != null) {
            result = suggestion;
        }
        return result;
    }

    void updateKeyboard() {
        Settings.needChangeLayout = 1;
        keyboard.startAnimation(1500, KbData.NORMAL_FPS);
        setSkeepProcessKeyPress(true);

        if (Settings.isTalkbackMode) {
            int id
                    = -1;

            Context context = SoftKeyboard.getInstance();
            if (Settings.keyboard == KbData.Keyboard.KeyboardChars) {
                id = R.string.talkback_change_mode_chars;
            } else if (Settings.keyboard == KbData.Keyboard.KeyboardMenu) {
                id = R.string.talkback_change_mode_menu;
            } else if (Settings.keyboard == KbData.Keyboard.KeyboardNumbers) {
                id = R.string.talkback_change_mode_numbers;
            } else if (Settings.keyboard == KbData.Keyboard.KeyboardPunctuation) {
                id = R.string.talkback_change_mode_punctuation;
            } else if (Settings.keyboard == KbData.Keyboard.KeyboardExtraNumbers) {
                id = R.string.talkback_change_mode_extra_numbers;
            } else if (Settings.keyboard == KbData.Keyboard.KeyboardExtraCursor) {
                id = R.string.talkback_change_mode_cursor;
            } else if (Settings.keyboard == KbData.Keyboard.KeyboardControl) {
                id = R.string.talkback_change_mode_control;
            }

            if (context != null && id >= 0) {
                keyboard.announceKeyboard(context.getString(id));
            }

        }
    }

    private void processCapKeyFn() {
        if (processCapAction == null) {
            return;
        }
        processCapAction = null;
        updateKeyboardType(true);
    }

    public static boolean isSpaceDowble(int pos) {
        return (pos == indexSpace && spaceCount > 1);
    }

    public static boolean isSmallOval() {
        if (keyboardType == KbData.Keyboard.KeyboardExtraCursor) {
            return false;
        }
        return Settings.isShapeKeyCyrcle() && ((Settings.hasIndentKeyboard && countY % 2 == 0)
                || (keyboardType != KbData.Keyboard.KeyboardChars)
                || (!Settings.hasIndentKeyboard)
                || (Settings.isLanscape && Settings.isWindowed())) || !isIndentKeyboard;
    }

    void initCountXY() {
        countX = KeyboardHelper.currentLanguage.countX;
        countY = KeyboardHelper.currentLanguage.countY;
        isTheSameX = KeyboardHelper.currentLanguage.isTheSameX;
    }

    void initIndexLayout() {
        indexSpace = KeyboardHelper.currentLanguage.indexSpace - 1;
        indexDelete = KeyboardHelper.currentLanguage.indexDelete;
        indexCap = KeyboardHelper.currentLanguage.indexCap;
        indexSmile = KeyboardHelper.currentLanguage.indexSmile;
        indexKeyboardType = KeyboardHelper.currentLanguage.indexKeyboardType;
        indexSpeech = KeyboardHelper.currentLanguage.indexSpeech;
        indexSend = KeyboardHelper.currentLanguage.indexSend;
    }

    private List<MoveAnimation> anim = new ArrayList<>();

    private void startKeyboardAnimation() {
        anim.clear();
        if (anim.size() > 0) {
            return;
        }
        int sizeKey = countX * 2;
        if (!isTheSameX) {
            sizeKey--;
        }
        double maxTime = 0;
        double speed = 1000.0 / swidth; //ms in pixel x
        double Y = 0;
        int j = 0;
        for (KeyInfo kp : getCurrentKeyboardKeys()) {
            kp.x0 = kp.getX();
            kp.y0 = kp.getY();
            if (j == 0) {
                Y = kp.getY();
            }
            double endX = kp.x0;
            MoveAnimation m = new MoveAnimation();
            double X;

            if (j < countX) {
                X = swidth * 0.7 + j * 4 * h;
            } else {
                X = swidth * 0.7 + h * 2 + (j - countX) * 4 * h;
                m.next = new MoveAnimation();
                m.next.duration = 200;
                m.next.time = m.next.duration;
                m.next.end = new MoveAnimation.Point(kp.x0, kp.y0);
                endX += h;
            }
            m.duration = 10 * 1000;
            m.start = new MoveAnimation.Point(X, Y);
            m.end = new MoveAnimation.Point(endX, Y);
            if (m.next != null) {
                m.next.start = m.end;
            }
            kp.setX(m.start.x);
            kp.setY(m.start.y);
            m.duration = speed * (m.start.x - m.end.x);
            double total = m.duration;
            if (m.next != null) {
                total += m.next.duration;
            }
            if (total > maxTime) {
                maxTime = total;
            }
            m.time = m.duration;
            anim.add(m);
            j++;
            if (j >= sizeKey) j = 0;
        }

        startAnimTime = System.currentTimeMillis();
        prevAnimTime = startAnimTime;

        keyboard.startAnimation((int) maxTime + 300, KbData.PRESS_FPS);
    }

    private long startAnimTime, prevAnimTime;

    public void updateAnimation() {
        if (anim.size() == 0) {
            return;
        }

        long time = System.currentTimeMillis();
        long deltaTime = time - prevAnimTime;
        prevAnimTime = time;
        boolean stop = true;

        for (KeyInfo kp : getCurrentKeyboardKeys()) {

            MoveAnimation animation = anim.get(kp.getIndex());
            if (animation.time > 0) {
                animation.update(deltaTime);
                MoveAnimation.Point point = animation.getPosition();
                kp.setX(point.x);
                kp.setY(point.y);
                stop = false;
            }
        }

        if (stop) {

            anim.clear();
            for (KeyInfo kp : getCurrentKeyboardKeys()) {
                kp.setX(kp.x0);
                kp.setY(kp.y0);
            }
            anim.clear();
            keyboard.drawOnce();
        }
    }

    public static boolean isSimbol(String text) {
        boolean simbol = keyboardSimbols2.indexOf(text) != -1;
        if (!simbol) {
            if (LocaleHelper.isTamil()) {
                simbol = ("₹ஃ௧௨௩௪௫௬௭௮௯௦").indexOf(text) != -1;
            } else if (LocaleHelper.isKannada()) {
                simbol = ("೧೨೩೪೫೬೭೮೯೦").indexOf(text) != -1;
            } else if (LocaleHelper.isTelugu()) {
                simbol = ("౧౨౩౪౫౬౭౮౯౦").indexOf(text) != -1;
            }
        }
        return simbol;
    }
}
