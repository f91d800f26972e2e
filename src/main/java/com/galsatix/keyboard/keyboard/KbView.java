package com.galsatix.keyboard.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.inputmethod.EditorInfo;

import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.ResourceUtil;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.languages.AmharicHelperLanguage;
import com.galsatix.keyboard.keyboard.languages.Bengali;
import com.galsatix.keyboard.keyboard.languages.Punjabi;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.common.LanguageSuggestion;

import java.util.ArrayList;
import java.util.List;

public class KbView extends KbViewBase {
    private final String pageOneOfTwo = "1/2";
    private final String pageTwoOfTwo = "2/2";
    private final String strGo = "Go";
    private final String strNext = "Next";
    private final String strPrev = "Prev";
    private final String strSend = "Send";
    private Bitmap bitmapSystemKey = null;
    public static final double SMALL_KEYS_SCALE_UP = 2.0;
    public static final double SMALL_KEYS_SCALE_DOWN = 3.0;
    public static float extraScale = 0.8f;
    private ColorFilter filter = new LightingColorFilter(Settings.backColor, 0);
    private ColorFilter filterExtraKeys = new LightingColorFilter(Settings.sysBackColor, 0);
    private KbLayout layout;
    private static String[] systemBitmaps = new String[58];
    private final int SYS_SPRITES_SPACE = 0;
    private final int SYS_SPRITES_123 = 1;
    private final int SYS_SPRITES_ABC = 2;
    private final int SYS_SPRITES_DELETE = 3;
    private static final int SYS_SPRITE_ENTER = 4;
    private static final int SYS_SPRITE_DONE = 5;
    private final int SYS_SPRITES_CAP1 = 6;
    private final int SYS_SPRITES_CAP2 = 7;
    private final int SYS_SPRITES_CAP3 = 8;
    private static final int SYS_SPRITES_SEARCH = 9;
    private static final int SYS_SPRITES_SEND = 10;
    private static final int SYS_SPRITES_ARROW_LEFT = 11;
    private static final int SYS_SPRITES_ARROW_RIGHT = 12;
    private static final int SYS_SPRITES_KEYBOARD = 13;
    private static final int SYS_SPRITES_SPEECH = 14;
    private final int SYS_SPRITES_SMILE = 15;
    private final int SYS_SPRITES_SMILE_ANIM = 16;
    private final int SYS_SPRITES_SMILE_SPORT = 17;
    private final int SYS_SPRITES_SMILE_FOOD = 18;
    private final int SYS_SPRITES_SMILE_TRANS = 19;
    private final int SYS_SPRITES_SMILE_OTHER = 20;
    private final int SYS_SPRITES_SPACE2 = 21;
    private final int SYS_SPRITES_SPACE_MATERIAL = 22;
    private final int SYS_SPRITES_DELETE_MATERIAL = 23;
    private final int SYS_SPRITES_ENTER_MATERIAL = 24;
    private final int SYS_SPRITES_LEFT = 25;
    private final int SYS_SPRITES_RIGHT = 26;
    private final int SYS_SPRITES_LANGUAGE = 27;
    private final int SYS_SPRITES_LEMMA = 28;
    private final int SYS_SPRITES_SETTING = 29;
    private final int SYS_SPRITES_COPY = 30;
    private final int SYS_SPRITES_PASTE = 31;
    private final int SYS_SPRITES_CURSOR = 32;
    private final int SYS_SPRITES_NUMBERS = 33;
    private final int SYS_SPRITES_CURSOR_UP = 34;
    private final int SYS_SPRITES_CURSOR_DOWN = 35;
    private final int SYS_SPRITES_CURSOR_START = 36;
    private final int SYS_SPRITES_CURSOR_END = 37;
    private final int SYS_SPRITES_SELECT_ALL = 38;
    private final int SYS_SPRITES_SELECT = 39;
    private final int SYS_SPRITES_CUT = 40;
    private final int SYS_SPRITES_CURSOR_LEFT = 41;
    private final int SYS_SPRITES_CURSOR_RIGHT = 42;
    private final int SYS_SPRITES_HIDE_KEYBOARD = 43;
    private final int SYS_SPRITES_FULL_KEYBOARD = 44;
    private final int SYS_SPRITES_CONTROL_KEYBOARD = 45;
    private final int SYS_SPRITES_SELECT_KEYBOARD = 46;
    private final int SYS_SPRITES_INCREASE_HEIGHT = 47;
    private final int SYS_SPRITES_REDUCE_HEIGHT = 48;
    private final int SYS_SPRITES_DICTIONARY = 49;
    private final int SYS_SPRITES_SELECT_ON_MOVE = 50;
    private final int SYS_SPRITES_SPACE_EMPTY = 51;
    private final int SYS_SPRITES_SPACE_1_EMPTY = 52;
    private final int SYS_SPRITES_SEND_NEW = 53;
    private final int SYS_SPRITES_NEXT_NEW = 54;
    private final int SYS_CIRCLE_PERSIAN = 55;
    private final int SYS_SPRITES_SEPARATION = 56;
    private final int SYS_TAB = 57;
    private static Bitmap[] systemBitmapsDrawable = new Bitmap[43];
    private static Rect bounds = new Rect();
    protected Rect dst = new Rect();
    protected Rect dst2 = new Rect();
    private double iconScale;
    private double newWidth, newHeight;
    private Rect srcSystem;
    Paint paintEnterKey, paintText, paintMove = new Paint();
    private Paint paintLanguageTime;
    private long drawLanguageTime;
    private final int LANG_SHOW_TIMEOUT = 500;
    private final int LANG_SHOW_TIMEOUT_KEYBOARD = 1000;
    String textEnterKey;
    final List<String> emptyList = new ArrayList<>();
    final String tempOne = "1";
    final String strEmpty = "";
    // draw upper-case labels on the small keyboard when the layout starts in normal shift state and cap keys are drawn
    public boolean showOnlyBigKeys;
    String tmp;
    boolean isExtraChars;
    List<String> keyboard;
    KbData.KeyboardType keyboardTypeToShow;
    char tempKey;

    KeyInfo.KeyType keyType;

    public KbView(KbData data, Context context) {
        super(data, context);
        if (data instanceof KbLayout) {
            layout = (KbLayout) data;
        } else {
            layout = null;
        }

        for (int i = 0; i < systemBitmaps.length; i++) {
            systemBitmaps[i] = null;
        }

        for (int i = 0; i < systemBitmapsDrawable.length; i++) {
            systemBitmapsDrawable[i] = null;
        }

        systemBitmaps[SYS_SPRITES_SPACE] = "Images/sys_keyboard_space.png";
        systemBitmaps[SYS_SPRITES_SPACE2] = "Images/sys_keyboard_space2.png";
        systemBitmaps[SYS_SPRITES_DELETE] = "Images/sys_keyboard_delete.png";
        systemBitmaps[SYS_SPRITE_ENTER] = "Images/sys_keyboard_enter.png";
        systemBitmaps[SYS_SPRITE_DONE] = "Images/sys_keyboard_done.png";
        systemBitmaps[SYS_SPRITES_CAP1] = "Images/1.png";
        systemBitmaps[SYS_SPRITES_CAP2] = "Images/2.png";
        systemBitmaps[SYS_SPRITES_CAP3] = "Images/3.png";
        systemBitmaps[SYS_SPRITES_SEARCH] = "Images/sys_search.png";
        systemBitmaps[SYS_SPRITES_SPACE_MATERIAL] = "Images/sys_keyboard_space0.png";
        systemBitmaps[SYS_SPRITES_DELETE_MATERIAL] = "Images/sys_keyboard_delete0.png";
        systemBitmaps[SYS_SPRITES_ENTER_MATERIAL] = "Images/sys_keyboard_enter0.png";
        systemBitmaps[SYS_SPRITES_SPEECH] = "Images/speech.png";
        systemBitmaps[SYS_SPRITES_SMILE] = "Images/arrow_left.png";
        systemBitmaps[SYS_SPRITES_ARROW_LEFT] = "Images/arrow_left.png";
        systemBitmaps[SYS_SPRITES_ARROW_RIGHT] = "Images/arrow_right.png";
        systemBitmaps[SYS_SPRITES_LANGUAGE] = "Images/language.png";
        systemBitmaps[SYS_SPRITES_LEMMA] = "Images/food.png";
        systemBitmaps[SYS_SPRITES_SETTING] = "Images/settings.png";
        systemBitmaps[SYS_SPRITES_COPY] = "Images/content_copy.png";
        systemBitmaps[SYS_SPRITES_PASTE] = "Images/content_paste.png";
        systemBitmaps[SYS_SPRITES_CURSOR] = "Images/cursor.png";
        systemBitmaps[SYS_SPRITES_NUMBERS] = "Images/numbers.png";
        systemBitmaps[SYS_SPRITES_CURSOR_UP] = "Images/cursor_up.png";
        systemBitmaps[SYS_SPRITES_CURSOR_DOWN] = "Images/cursor_down.png";
        systemBitmaps[SYS_SPRITES_CURSOR_START] = "Images/cursor_start.png";
        systemBitmaps[SYS_SPRITES_CURSOR_END] = "Images/cursor_end.png";
        systemBitmaps[SYS_SPRITES_SELECT_ALL] = "Images/select_on.png";
        systemBitmaps[SYS_SPRITES_SELECT] = "Images/select_off.png";
        systemBitmaps[SYS_SPRITES_CUT] = "Images/cut.png";
        systemBitmaps[SYS_SPRITES_CURSOR_LEFT] = "Images/cursor_left.png";
        systemBitmaps[SYS_SPRITES_CURSOR_RIGHT] = "Images/cursor_right.png";
        systemBitmaps[SYS_SPRITES_HIDE_KEYBOARD] = "Images/keyboard_hide.png";
        systemBitmaps[SYS_SPRITES_FULL_KEYBOARD] = "Images/fullscreen.png";
        systemBitmaps[SYS_SPRITES_CONTROL_KEYBOARD] = "Images/control.png";
        systemBitmaps[SYS_SPRITES_SELECT_KEYBOARD] = "Images/keyboard.png";
        systemBitmaps[SYS_SPRITES_INCREASE_HEIGHT] = "Images/increase_height.png";
        systemBitmaps[SYS_SPRITES_REDUCE_HEIGHT] = "Images/reduce_height.png";
        systemBitmaps[SYS_SPRITES_DICTIONARY] = "Images/dictionary.png";
        systemBitmaps[SYS_SPRITES_SELECT_ON_MOVE] = "Images/select_off_2.png";
        systemBitmaps[SYS_SPRITES_SPACE_EMPTY] = "Images/sys_keyboard_space_1.png";
        systemBitmaps[SYS_SPRITES_SPACE_1_EMPTY] = "Images/sys_keyboard_space0_1.png";
        systemBitmaps[SYS_SPRITES_SEND_NEW] = "Images/ic_send.png";
        systemBitmaps[SYS_SPRITES_NEXT_NEW] = "Images/ic_keyboard_tab.png";
        systemBitmaps[SYS_CIRCLE_PERSIAN] = "Images/dotted_shape.png";
        systemBitmaps[SYS_SPRITES_SEPARATION] = "Images/separation.png";
        systemBitmaps[SYS_TAB] = "Images/tab_key.png";
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Bitmap bitmap;
        if (Settings.newGraphics) {
            for (int i = 0; i < systemBitmaps.length; i++) {
                if (systemBitmaps[i] != null)
                    ResourceUtil.Instance.free(context, systemBitmaps[i]);
            }

            if (systemBitmapsDrawable[0] == null)
                initBitmapsDrawable(context);
            bitmap = systemBitmapsDrawable[0];
        } else {
            for (int i = 0; i < systemBitmapsDrawable.length; i++) {
                if (systemBitmapsDrawable[i] != null) {
                    systemBitmapsDrawable[i].recycle();
                    systemBitmapsDrawable[i] = null;
                }
            }

            for (int i = 0; i < systemBitmaps.length; i++) {
                if (systemBitmaps[i] != null)
                    ResourceUtil.Instance.load(context, systemBitmaps[i]);
            }
            ResourceUtil.BitmapInfo bi = ResourceUtil.Instance.get(context, systemBitmaps[SYS_SPRITES_DELETE]);
            bitmap = bi.bitmap;
        }

        scaleSmile = data.getStepX() > data.getStepY() ? data.getStepY() : data.getStepX();
        scaleSmile = scaleSmile * 0.8f / 128.0f;

        boolean isXbiggerY = data.getStepX() > data.getStepY() * 1.5f;
        scaleBitmapWidth = bitmap.getWidth();
        scale = (isXbiggerY ? data.getStepY() * 1.5f : data.getStepX()) * 0.33F / scaleBitmapWidth;
        if (isXbiggerY && Settings.roundedCorners == 2) {
            scale *= 0.85f;
        }

        boolean customFont = Settings.isGujarati();
        boolean isChinese = Settings.isChinese();
        paintLanguageTime = new Paint();
        if (customFont) {
            paintLanguageTime.setTypeface(ResourceUtil.getFontGujarati());
        }

        if (isChinese){
            paintLanguageTime.setTypeface(ResourceUtil.getFontDroidsans());
        }

        showOnlyBigKeys = false;
        if (KbView.data.startShiftState == ShiftKeyBehavior.StartShiftState.Normal && Settings.drawCapKeys) {
            showOnlyBigKeys = true;
        }

        if (!Settings.isWindowed()) {
            scale *= 0.8f;
            scaleSmile *= 0.8f;
        }

        filterSystemKeys = new LightingColorFilter(Settings.sysBackColor, 0);
        filterSystemKeysCursor = new LightingColorFilter(Settings.textColor, 0);
        filter = new LightingColorFilter(Color.LTGRAY, 0);
        filterExtraKeys = new LightingColorFilter(Color.rgb(238, 238, 238), 0);
    }

    private LightingColorFilter filterSystemKeys = new LightingColorFilter(Settings.sysBackColor, 0);
    private LightingColorFilter filterSystemKeysCursor = new LightingColorFilter(Settings.backColor, 0);

    public boolean isExtraChars() {
        if (data instanceof KbLayout) {
            keyboard = ((KbLayout) data).getExtraChars();
        } else {
            keyboard = emptyList;
        }
        isExtraChars = true;

        if (keyboard == null || keyboard.isEmpty()) {
            isExtraChars = false;
        }
        return isExtraChars;
    }

    public List<String> getKeyboard() {
        return keyboard;
    }

    @Override
    public void draw(Canvas canvas) {
        if (pressAnimation == null) {
            return;
        }
        if (KbView.data.isKeyboardAnimation && KbView.data instanceof KbLayout) {
            ((KbLayout)KbView.data).updateAnimation();
        }

        if (KbData.isHexStyle() && Settings.roundedCorners < 4) {
            drawHexBoard(canvas, 0, 0);
        } else if (Settings.isWindowed()) {
            drawRectBoard(canvas);
        }

        if (KbView.data instanceof KbLayout) {
            keyboard = ((KbLayout)KbView.data).getExtraChars();
        } else {
            keyboard = emptyList;
        }
        isExtraChars = true;
        if (keyboard == null || keyboard.isEmpty()) {
            isExtraChars = false;
        }

        this.paintText = Paints.getPaints().getPaintText();
        keyboardTypeToShow = KbData.getKeyboardType();
        if (keyboardTypeToShow == KbData.KeyboardType.KeyboardTypeSmall && showOnlyBigKeys) {
            keyboardTypeToShow = KbData.KeyboardType.KeyboardTypeBig;
        }

        // language specific suggestions on the char keys
        boolean showBengalySuggestions = Settings.keyboard == KbData.Keyboard.KeyboardChars &&
                (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall || KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig) &&
                (LocaleHelper.isBengali() || LocaleHelper.isPunjabi());

        boolean showSuggestions = showBengalySuggestions || LocaleHelper.isAmharic() || layout.isShowListChars();

        tmp = tempOne;

        paintText.setTextSize((float) KbView.data.getFontKeyHeight());
        paintText.getTextBounds(tmp, 0, tmp.length(), bounds);
        boundstop = bounds.top;

        List<KeyInfo> currentKeyboardKeys = KbView.data.getCurrentKeyboardKeys();
        for (KeyInfo key : currentKeyboardKeys) {
            if (KbLayout.keyboardType == KbData.Keyboard.KeyboardNumbers) {
                keyType = key.getKeyType();
            } else {
                keyType = key.getKeyType(KbData.getKeyboardType());
            }

            boolean isExtraChar = (key.getIndex() == 0) && (keyType == KeyInfo.KeyType.Tab) && isExtraChars;
            if (isSystemKey(key) && !isExtraChar) {
                drawSystemKeys(canvas, key, paintText);
                continue;
            }
            paintText.setColorFilter(null);
            paintText.setColor(Settings.keyColor);

            tmp = strEmpty;
            char keyCh = key.getChar(keyboardTypeToShow);
            if (key.isListStr() && layout.isShowListChars()) {
                if (keyCh == '\u0003') {
                    tmp = key.getCharString(keyboardTypeToShow);
                } else {
                    tmp = key.getCharByList(KbData.numberPage);
                }

                String listCh = LanguageSuggestion.getSuggestion(key.getIndex(),
                        (LanguageListInterface) KeyboardHelper.currentLanguage);
                tempKey = tmp != null && tmp.length() > 0 ? tmp.charAt(0) : keyCh;

                // on the first page the language suggestion replaces the key label
                if (listCh != null && KbData.numberPage == 0) {
                    tmp = listCh;
                    tempKey = 0;
                }

            } else {
                tmp = key.getCharString(keyboardTypeToShow);
                tempKey = tmp != null && tmp.length() > 0 ? tmp.charAt(0) : keyCh;
                if (tempKey == ' ' && tmp != null && tmp.length() == 3) {
                    tempKey = tmp.charAt(1);
                }
                if (tempKey == 0) {
                    continue;
                }

                if (tmp == null) {
                    tmp = String.valueOf(tempKey);
                }
            }
            double textHeight = KbView.data.getFontKeyHeight();

            if (isExtraChars) {
                if (key.getIndex() < keyboard.size()) {
                    tmp = keyboard.get(key.getIndex());
                    tempKey = (tmp.isEmpty() || tmp.length() > 1) ? 0 : tmp.charAt(0);
                } else if (keyType == KeyInfo.KeyType.Char) {
                    continue;
                }
            }

            // Amharic, Bengali and Punjabi suggestions
            if (showSuggestions && key.getIndex() < 12 && !isExtraChars && LocaleHelper.isAmharic()) {
                String listCh = AmharicHelperLanguage.getSuggestion(key.getIndex(), KbData.getKeyboardPage());
                if (listCh != null) {
                    tmp = listCh;
                    tempKey = 0;
                }
            } else if (showSuggestions && key.getIndex() < 10 && !isExtraChars) {
                if (LocaleHelper.isBengali()) {
                    String listCh = Bengali.getSuggestion(key.getIndex(), KbData.getKeyboardPage());
                    if (listCh != null) {
                        tmp = listCh;
                        tempKey = 0;
                    }
                } else if (LocaleHelper.isPunjabi()) {
                    String listCh = Punjabi.getSuggestion(key.getIndex(), KbData.getKeyboardPage());
                    if (listCh != null) {
                        tmp = listCh;
                        tempKey = 0;
                    }
                }
            }

            paintText.setTextAlign(Paint.Align.CENTER);
            drawSimbols(key, keyCh, textHeight, canvas);
        }

        pressAnimation.draw(canvas);
        textPopupAnimation.draw(canvas);
    }

    double boundstop;

    void drawSimbols(KeyInfo key, char keyCh, double textHeight, Canvas canvas) {
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setAntiAlias(true);
        double x = key.getX();
        double y = key.getY();
        data.getStepX();
        float extraScaleNumbers = 1;
        if (Settings.keyboard == KbData.Keyboard.KeyboardExtraNumbers && Settings.isLanscape) {
            extraScaleNumbers = 0.8f;
        }

        paintText.setColor(Settings.keyColor);
        if (isExtraChar(key, key.getIndex()) && (Settings.roundedCorners == 3 || !Settings.isWindowed())) {
            paintText.setColor(Settings.sysBackColor);
        }

        if (tempKey == '.' && keyCh != '\u0003') {
            paintText.setTextSize((float) (textHeight * (double) SMALL_KEYS_SCALE_DOWN));
            canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.4), paintText);
        } else if (tempKey == ',') {
            paintText.setTextSize((float) (textHeight * (double) 2.5) * extraScaleNumbers);
            canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.2), paintText);
        } else if (isNeedScaleUpKey(tempKey)) {
            paintText.setTextSize((float) (textHeight * (double) SMALL_KEYS_SCALE_UP));
            canvas.drawText(tmp, (int) (x), (int) (y + textHeight * (Settings.roundedCorners >= 4 ? 1f : 1.2f)), paintText);
        } else {

            if (tempKey == '+') {
                paintText.setTextSize((float) (textHeight * 1.5) * extraScale * extraScaleNumbers);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.5 * extraScale * extraScaleNumbers), paintText);
            } else if (tempKey == '#') {
                paintText.setTextSize((float) (textHeight * 1.2f) * extraScale * extraScaleNumbers);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.4f), paintText);
            } else if (tempKey == '*') {
                paintText.setTextSize((float) (textHeight * 1.8f) * extraScale * extraScaleNumbers);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * extraScale * extraScaleNumbers * 0.9f), paintText);
            } else if (tempKey == '-') {
                paintText.setTextSize((float) textHeight * 2f * extraScale);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.6), paintText);
            } else if (tempKey == '\u0301') {
                paintText.setTextSize((float) textHeight);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.2), paintText);
            } else if (tempKey == '_') {
                paintText.setTextSize((float) textHeight * extraScale);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.25), paintText);
            } else if (isLaotianUp(tempKey)) {
                paintText.setTextSize((float) textHeight * 1.5f);
                canvas.drawText(tmp, (int) (x + KbData.swidth * 0.025), (int) (y + textHeight * 0.8f), paintText);
            } else if (isLaotianDown(tempKey)) {
                paintText.setTextSize((float) textHeight * 1.5f);
                canvas.drawText(tmp, (int) (x + KbData.swidth * 0.025), (int) (y + textHeight * 0.3), paintText);
            } else if (isUpThaiChar(tempKey)) {
                paintText.setTextSize((float) textHeight * 1.2f);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.2), paintText);
            } else if (isBengaliChar(tempKey)) {
                paintText.setTextSize((float) textHeight * 0.6f);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.2), paintText);
            } else if (tempKey == '\u06d4') {
                paintText.setTextSize((float) textHeight * 2);
                canvas.drawText(tmp, (int) x, (int) (y + textHeight * 0.4), paintText);
            } else if (isUpUdru(tempKey)) {
                paintText.setTextSize((float) textHeight * 3f);
                canvas.drawText(tmp, (int) x, (int) (y + textHeight * 2.2f), paintText);
            } else if (isUrduChar(tempKey)) {
                paintText.setTextSize((float) textHeight * 1.1f);
                canvas.drawText(tmp, (int) (x), (int) (y + textHeight * 0.4), paintText);
            } else if (isHebrewChar(tempKey)) {
                paintText.setTextSize((float) textHeight * 2.0f);
                canvas.drawText(tmp, (int) x, (int) (y - textHeight * 0.2f), paintText);
            } else if (isHebrewUpChar(tempKey)) {
                paintText.setTextSize((float) textHeight * 2.0f);
                canvas.drawText(tmp, (int) x, (int) (y + textHeight * 1.5f), paintText);
            } else if (tmp.equals("\u094b\u0902")) {
                paintText.setTextSize((int) textHeight * extraScale * 0.8f);
                canvas.drawText(tmp, (int) x, (int) (y + textHeight * 0.35f), paintText);
            } else if (tempKey == '\u05bc') {
                paintText.setTextSize((float) textHeight * 2.0f);
                canvas.drawText(tmp, (int) x, (int) (y + textHeight), paintText);
            } else if (tempKey == '\u06d4') {
                paintText.setTextSize((float) textHeight * 1.5f);
                canvas.drawText(tmp, (int) x, (int) (y + textHeight * 0.5f), paintText);
            } else if (isDownThaiChar(tempKey)) {
                paintText.setTextSize((float) textHeight * 1.2f);
                canvas.drawText(tmp, (int) x, (int) (y + textHeight * 0.7), paintText);
            } else if (isLeftChar(tempKey)) {
                paintText.setTextSize((float) textHeight);
                canvas.drawText(tmp, (int) (x - KbData.swidth * 0.007), (int) (y + textHeight * 0.4), paintText);
            } else if (isRightChar(tempKey)) {
                paintText.setTextSize((float) textHeight);
                canvas.drawText(tmp, (int) (x + KbData.swidth * 0.007), (int) (y + textHeight * 0.4), paintText);
            } else if (tempKey == '\u309c' || tempKey == '\u309b') {
                paintText.setTextSize((float) (textHeight * 2.0) * extraScale);
                canvas.drawText(tmp, (int) (x + KbData.swidth * 0.03), (int) (y + textHeight * 1.2), paintText);
            } else if (tempKey == '\u3002' && KbLayout.keyboardType == KbData.Keyboard.KeyboardChars) {
                paintText.setTextSize((float) textHeight * extraScale * 1.5f);
                canvas.drawText(tmp, (int) (x + textHeight * extraScale * 0.1), (int) (y - extraScale * 0.5 * boundstop / 2.0), paintText);
            } else if (tempKey == '\u3002' || tempKey == '\u3001') {
                paintText.setTextSize((float) textHeight * extraScale * 1.5f);
                canvas.drawText(tmp, (int) (x + textHeight * extraScale * 0.1), (int) (y - extraScale * 0.5 * boundstop / 2.0), paintText);
            } else {
                double textSize = extraScale * textHeight * 0.8f;
                if (LocaleHelper.isTamil() && (!Settings.isWindowed() || Settings.isLanscape)) {
                    textSize *= 0.8f;
                }
                paintText.setTextSize((float) textSize);
                int textY = (int) (y - extraScale * boundstop / 2.0);
                int textOffset = 0;

                // shrink long labels so they fit into the key
                if (tmp.length() > 1 || (LocaleHelper.isMalayalam() && Settings.windowedType == SoftKeyboard.WindowedType.FullScreen)) {
                    paintText.getTextBounds(tmp, 0, tmp.length(), bounds);
                    double scale = data.stepX * 0.9 / bounds.width();

                    if (tmp.length() > 2 && tmp.startsWith(".")) {
                        paintText.getTextBounds(".com", 0, 4, bounds);
                        scale = data.stepX * 0.85 / bounds.width();
                    }
                    if (scale < 1) {
                        paintText.setTextSize((float) ((textSize) * scale));
                    }

                    textOffset = (int) (0.1f * textHeight);
                }

                if (isPersianKey(tempKey)) {
                    drawDottedCircle(canvas, key, paintText);
                    paintText.setTextSize((float) textHeight * 1.6f);
                    textOffset = (int) (isDownPersianKey(tempKey) ? 0 : -textHeight * 0.4);
                    canvas.drawText(tmp, (int) (x), textY - textOffset, paintText);
                } else if (isYakut(tmp)) {
                    canvas.drawText("\u0301", (int) x * 1.03f, textY * 0.9f - textOffset, paintText);
                    canvas.drawText("" + tmp.charAt(0), (int) (x), textY - textOffset, paintText);
                } else if (isYakutLeft(tmp)) {
                    canvas.drawText("\u0301", (int) (x + KbData.swidth * 0.017), textY * 0.9f - textOffset, paintText);
                    canvas.drawText("" + tmp.charAt(0), (int) (x), textY - textOffset, paintText);
                } else {
                    canvas.drawText(tmp, (int) (x), textY - textOffset, paintText);
                }

                if (isExtraArabic(tempKey) && Settings.showExtraChars != Settings.ShowExtraCharType.None) {
                    paintText.setTextSize((float) textHeight * 0.8f);
                    paintText.setColor(Settings.sysBackColor);
                    if (Settings.isLanscape) {
                        canvas.drawText(".", (int) (x - KbData.swidth * 0.02), (int) (y - textOffset - textHeight * 0.3), paintText);
                    } else {
                        canvas.drawText(".", (int) (x - KbData.swidth * 0.04), (int) (y - textOffset - textHeight * 0.3), paintText);
                    }
                }

            }
        }

        double scale = data.a * 0.8;
        if (Settings.ShowLongPressIcons && !isExtraChars && KbLayout.keyboardType == KbData.Keyboard.KeyboardChars) {
            if (key.getCharPunctuation() != 0) {
                if (keyboardTypeToShow == KbData.KeyboardType.KeyboardTypeBig || keyboardTypeToShow == KbData.KeyboardType.KeyboardTypeSmall) {
                    int yy = (int) (y - data.a + 0.9f * scale);
                    paintText.setTextSize((float) scale * 0.6f);
                    paintText.setColor(getLongPressColor(key));
                    canvas.drawText(String.valueOf(key.getCharPunctuation()), (int) (data.h * 0.45 + x), yy, paintText);
                }
            }
            if ((key.getLongPressAction() == KeyInfo.LongPressAction.Speech) && (keyboardTypeToShow == KbData.KeyboardType.KeyboardTypeBig || keyboardTypeToShow == KbData.KeyboardType.KeyboardTypeSmall)) {
                float scaleSmall = Settings.isLanscape && !Settings.isWindowed() ? 0.7f : 1f;
                int xSmall = (int) (x + data.h * 0.45 * scaleSmall + (scaleSmall != 1 ? data.h * 0.2 : 0.0));
                int ySmall = (int) (y - data.a * scaleSmall + 0.7f * scale * scaleSmall);
                int smallIconSize = (int) (scale * 0.3 * scaleSmall);

                dst.set(xSmall - smallIconSize, ySmall - smallIconSize, xSmall + 2 * smallIconSize, ySmall + 2 * smallIconSize);
                Paint paint = Paints.getPaints().getPaint();
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Settings.sysBackColor);
                paint.setColorFilter(filterSystemKeys);
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                ResourceUtil.drawBitmap(canvas, systemBitmaps[SYS_SPRITES_SPEECH], dst, paint);
            }
        }
    }

    boolean isShowActionIcon() {
        return Settings.showActionIcon && Settings.keyboard == KbData.Keyboard.KeyboardChars && !KbLayout.isNumberInputType() &&
                (keyboardTypeToShow == KbData.KeyboardType.KeyboardTypeBig || keyboardTypeToShow == KbData.KeyboardType.KeyboardTypeSmall) &&
                !isExtraChars;
    }

    int getLongPressColor(KeyInfo key) {
        return isExtraChar(key, key.getIndex()) ? Settings.backColor : Settings.sysBackColor;
    }

    boolean isLaotianUp(char tempKey) {
        return LocaleHelper.isLaotian() && (tempKey == '\u0eb6' || tempKey == '\u0eb7' || tempKey == '\u0ecc' || tempKey == '\u0eca' || tempKey == '\u0ec9' ||
                tempKey == '\u0ecb' || tempKey == '\u0ebb' || tempKey == '\u0eb5' || tempKey == '\u0ecd' || tempKey == '\u0eb4' || tempKey == '\u0eb1' ||
                tempKey == '\u0ec9' || tempKey == '\u0ec8');
    }

    boolean isLaotianDown(char tempKey) {
        return LocaleHelper.isLaotian() && (tempKey == '\u0ebc' || tempKey == '\u0eb8' || tempKey == '\u0eb9');
    }


    boolean isYakut(String s) {
        return s.equals("\u0415\u0301") || s.equals("\u042f\u0301") || s.equals("\u042e\u0301") || s.equals("\u04b6\u0301") || s.equals("\u041e\u0301");
    }

    boolean isYakutLeft(String s) {
        return s.equals("\u0410\u0301") || s.equals("\u0423\u0301") || s.equals("\u0418\u0301") || s.equals("\u042d\u0301") || s.equals("\u042b\u0301");
    }

    boolean isLeftChar(char tempKey) {
        return LocaleHelper.isJapan() && (tempKey == '\u3010' || tempKey == '\u3014' || tempKey == '\u300c' || tempKey == '\u300e');
    }

    boolean isRightChar(char tempKey) {
        return LocaleHelper.isJapan() && (tempKey == '\u3011' || tempKey == '\u3015' || tempKey == '\u300d' || tempKey == '\u300f');
    }

    boolean isHebrewChar(char tempKey) {
        return LocaleHelper.isHebrew() && (tempKey == '\u05b5' || tempKey == '\u05b4' || tempKey == '\u05b1' || tempKey == '\u05b6' ||
                tempKey == '\u05b2' || tempKey == '\u05b7' || tempKey == '\u05bb' || tempKey == '\u05b8' || tempKey == '\u05b3');
    }

    boolean isHebrewUpChar(char tempKey) {
        return LocaleHelper.isHebrew() && (tempKey == '\u05ab' || tempKey == '\u05f2' || tempKey == '\u05bf');
    }

    boolean isUpThaiChar(char tempKey) {
        return LocaleHelper.isThai() && (tempKey == '\u0e3a' || tempKey == '\u0e39' || tempKey == '\u0e38');
    }

    boolean isBengaliChar(char tempKey) {
        return LocaleHelper.isBengali() && (tempKey == '\u09bc' || tempKey == '\u09c3' || tempKey == '\u0981' || tempKey == '\u0982' || tempKey == '\u0983');
    }

    boolean isDownThaiChar(char tempKey) {
        return LocaleHelper.isThai() && (tempKey == '\u0e4a' || tempKey == '\u0e4b' || tempKey == '\u0e47' || tempKey == '\u0e4c' || tempKey == '\u0e36' ||
                tempKey == '\u0e4d' || tempKey == '\u0e35' || tempKey == '\u0e31' || tempKey == '\u0e48' || tempKey == '\u0e49' || tempKey == '\u0e34' ||
                tempKey == '\u0e37');
    }

    boolean isExtraArabic(char tempKey) {

        if (LocaleHelper.isArabic() && (tempKey == '\u062c' || tempKey == '\u0634' || tempKey == '\u064a' || tempKey == '\u0628' || tempKey == '\u0644' || tempKey == '\u0627' ||
                tempKey == '\u0643' || tempKey == '\u0649' || tempKey == '\u0632' || tempKey == '\u0642' || tempKey == '\u0641' || tempKey == '\u0647')) {
            return true;
        }
        if (LocaleHelper.isMalay() && (tempKey == '\u0632' || tempKey == '\u0635' || tempKey == '\u0627' || tempKey == '\u0633' || tempKey == '\u0626' || tempKey == '\u0637')) {
            return true;
        }
        if (LocaleHelper.isPersian() && (tempKey == '\u0648' || tempKey == '\u06A9' || tempKey == '\u062A' || tempKey == '\u0627' ||
                tempKey == '\u06CC' || tempKey == '\u0647')) {
            return true;
        }
        return LocaleHelper.isUrdu() && (tempKey == '\u0632' || tempKey == '\u06D2' || tempKey == '\u06CC' || tempKey == '\u0621' || tempKey == '\u06C1' || tempKey == '\u0648');
    }


    Path pathMove = new Path();

    public void drawMove(Canvas canvas, Rect drawCorRect) {
        drawCorRect.top -= SoftKeyboard.adsHeightKb;
        drawCorRect.bottom -= SoftKeyboard.adsHeightKb;

        paintMove.setColor(Settings.sysBackColor);
        paintMove.setPathEffect(corEffectRect);
        paintMove.setStyle(Paint.Style.STROKE);
        paintMove.setStrokeWidth(4.0f);
        paintMove.setAntiAlias(true);
        paintMove.setFilterBitmap(true);
        paintMove.setDither(true);
        canvas.drawRect(drawCorRect, paintMove);

        paintMove.setStyle(Paint.Style.FILL);
        float y = drawCorRect.top + drawCorRect.height() * 0.25f;
        float cx = drawCorRect.width() * 0.2f;
        float width = drawCorRect.width() * 0.18f;
        float heightArrow = drawCorRect.height() * 0.1f;
        float heightRect = drawCorRect.height() * 0.3f;
        pathMove.reset();
        pathMove.moveTo(cx - width / 2, y);
        pathMove.lineTo(cx - width / 2, y - 10);
        pathMove.lineTo(cx + width / 2, y - 10);
        pathMove.lineTo(cx + width / 2, y);
        pathMove.close();
        canvas.drawPath(this.pathMove, paintMove);

        pathMove.reset();
        pathMove.moveTo(cx, y);
        pathMove.lineTo(cx - width / 2, y + heightArrow);
        pathMove.lineTo(cx + width / 2, y + heightArrow);
        pathMove.close();
        canvas.drawPath(this.pathMove, paintMove);

        pathMove.reset();
        pathMove.moveTo(cx - width / 6, y + heightArrow - 10);
        pathMove.lineTo(cx - width / 6, y + heightRect + 10);
        pathMove.lineTo(cx + width / 6, y + heightRect + 10);
        pathMove.lineTo(cx + width / 6, y + heightArrow - 10);
        pathMove.close();
        canvas.drawPath(this.pathMove, paintMove);

        float bottomY = y + (heightRect + heightArrow);
        pathMove.reset();
        pathMove.moveTo(cx, bottomY);
        pathMove.lineTo(cx - width / 2, bottomY - heightArrow);
        pathMove.lineTo(cx + width / 2, bottomY - heightArrow);
        pathMove.close();
        canvas.drawPath(this.pathMove, paintMove);

        pathMove.reset();
        pathMove.moveTo(cx - width / 2, bottomY);
        pathMove.lineTo(cx - width / 2, 10 + bottomY);
        pathMove.lineTo(cx + width / 2, 10 + bottomY);
        pathMove.lineTo(cx + width / 2, bottomY);
        pathMove.close();
        canvas.drawPath(this.pathMove, paintMove);
    }

    void drawSystemKeys(Canvas canvas, KeyInfo key, Paint paint) {
        Paints.getPaints().initPaintText();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColorFilter(filterSystemKeys);

        if (!Settings.newGraphics || key.getKeyType() == KeyInfo.KeyType.Tab) {
            drawSystemKeysBitmap(canvas, key, paint);
        } else {
            drawSystemKeysOnVector(canvas, key, paint);
        }
    }

    public static boolean isSystemKey(KeyInfo key) {
        return key.getKeyType(KbData.getKeyboardType()) != KeyInfo.KeyType.Char;
    }

    public String getTextChangeSmile() {
        return (KbLayout.keyboardType == KbData.Keyboard.KeyboardNumbers ? KeyboardHelper.get123() : KeyboardHelper.getABC());
    }

    String getType123() {
        if (Settings.keyboard == KbData.Keyboard.KeyboardChars) {
            return (KbLayout.keyboardType == KbData.Keyboard.KeyboardNumbers ? "*#" : KeyboardHelper.get123());
        } else {
            return (KbLayout.isNumberInputType() ? KeyboardHelper.get123() : KeyboardHelper.getABC());
        }
    }

    private String getShiftString() {
        if (layout.isShowListChars()) {
            return (KbData.numberPage + 1) + "/" + KbData.maxNumberPage;
        }

        tmp = (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig ? pageOneOfTwo : pageTwoOfTwo);
        if (KbView.data.startShiftState != ShiftKeyBehavior.StartShiftState.Normal) {
            if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig) {
                tmp = (KbView.data.startShiftState == ShiftKeyBehavior.StartShiftState.StartSmall ? pageTwoOfTwo : pageOneOfTwo);
            } else if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall) {
                tmp = (KbView.data.startShiftState != ShiftKeyBehavior.StartShiftState.StartSmall ? pageTwoOfTwo : pageOneOfTwo);
            }
        }
        return tmp;
    }


    void drawDottedCircle(Canvas canvas, KeyInfo key, Paint paint) {
        double scaleSp = scale * extraScale;

        paint.setColorFilter(filterSystemKeys);

        double x = key.getX();
        double y = key.getY();
        ResourceUtil.BitmapInfo bi = ResourceUtil.Instance.get(null, systemBitmaps[SYS_CIRCLE_PERSIAN]);
        if (bi == null) {
            return;
        }

        double width = bi.getSrc().width() * scaleSp;
        double height = bi.getSrc().height() * scaleSp;

        dst.left = (int) (x - width * 0.5);
        dst.top = (int) (y - height * 0.5);
        dst.right = (int) (x + width * 0.5);
        dst.bottom = (int) (y + height * 0.5);

        ResourceUtil.Instance.render(canvas, bi, dst, paint);
    }


    private void drawSystemKeysOnVector(Canvas canvas, KeyInfo key, Paint paint) {
        iconScale = scale * 1.8;
        bitmapSystemKey = null;

        double x = key.getX();
        double y = key.getY();

        if (keyType == KeyInfo.KeyType.ChangeToSmile) {
            if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile) {
                drawText(canvas, key, getType123(), paint);
                return;
            } else {
                bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_SMILE];
            }
        } else if (keyType == KeyInfo.KeyType.TypeAbc123) {
            if (KbData.getKeyboardType() != KbData.KeyboardType.KeyboardTypeBig &&
                    KbData.getKeyboardType() != KbData.KeyboardType.KeyboardTypeSmall &&
                    KbData.getKeyboardType() != KbData.KeyboardType.KeyboardTypeSmile) {
                drawText(canvas, key, getType123(), paint);
                return;
            }
            drawText(canvas, key, getType123(), paint);
        } else if (keyType == KeyInfo.KeyType.Delete) {
            if (KbLayout.keyboardType == KbData.Keyboard.KeyboardMenu) {
                iconScale *= 0.5;
            }
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_DELETE];
        } else if (keyType == KeyInfo.KeyType.Send) {
            bitmapSystemKey = initEnterKeyVector();
            if (bitmapSystemKey == null) {
                initEnterKey(canvas, key);
                return;
            }
        } else if (keyType == KeyInfo.KeyType.Cap) {
            if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig ||
                    KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall ||
                    KbView.data.startShiftState != ShiftKeyBehavior.StartShiftState.Normal || layout.isShowListChars()) {
                drawText(canvas, key, getShiftString(), paint);
                return;
            } else {
                if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig && KbData.isHardBigFont()) {
                    bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CAP3];
                } else if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig) {
                    bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CAP2];
                } else {
                    bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CAP1];
                }
            }
        } else if (keyType == KeyInfo.KeyType.Space && key.getIndex() == KbLayout.indexSpace) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_SPACE];
            iconScale *= (1.0f + 0.5f * (KbLayout.spaceCount - 1));
            x += KbView.data.getH() * (KbLayout.spaceCount - 1);

            newWidth = (double) bitmapSystemKey.getWidth() * 1.5 * iconScale;
        } else if (keyType == KeyInfo.KeyType.CursorLeft) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CURSOR_LEFT];
        } else if (keyType == KeyInfo.KeyType.CursorRight) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CURSOR_RIGHT];
        } else if (keyType == KeyInfo.KeyType.CursorUp) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CURSOR_UP];
        } else if (keyType == KeyInfo.KeyType.CursorDown) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CURSOR_DOWN];
        } else if (keyType == KeyInfo.KeyType.CursorStart) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CURSOR_START];
        } else if (keyType == KeyInfo.KeyType.CursorEnd) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CURSOR_END];
        } else if (keyType == KeyInfo.KeyType.SelectAll) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_SELECT_ALL];
        } else if (keyType == KeyInfo.KeyType.CutText) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CUT];
        } else if (keyType == KeyInfo.KeyType.CursorKeyboard) {
            bitmapSystemKey = systemBitmapsDrawable[SYS_SPRITES_CURSOR];
        }

        if (bitmapSystemKey != null) {
            newWidth = (double) bitmapSystemKey.getWidth() * iconScale;
            newHeight = (double) bitmapSystemKey.getHeight() * iconScale;

            dst.left = (int) (x - newWidth * 0.5);
            dst.top = (int) (y - newHeight * 0.5);
            dst.right = (int) (x + newWidth * 0.5);
            dst.bottom = (int) (y + newHeight * 0.5);

            srcSystem = new Rect(0, 0,
                    bitmapSystemKey.getWidth(), bitmapSystemKey.getHeight());
            canvas.drawBitmap(bitmapSystemKey, srcSystem, dst, paint);
        }
    }

    private void drawSystemKeysBitmap(Canvas canvas, KeyInfo key, Paint paint) {
        double scaleSp = scale * extraScale;

        double x = key.getX();
        double y = key.getY();

        keyType = key.getKeyType(KbData.getKeyboardType());
        String strBitMap = null;
        String actionIcon = null;
        if (keyType == KeyInfo.KeyType.ChangeToSmile) {
            scaleSp *= 2.0;
            if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile &&
                    Settings.keyboard != KbData.Keyboard.KeyboardMenu) {
                drawText(canvas, key, getType123(), paint);
                return;
            }
            strBitMap = systemBitmaps[SYS_SPRITES_SMILE];
        } else if (keyType == KeyInfo.KeyType.Space && key.getIndex() == KbLayout.indexSpace) {
            if (isNeedDrawEnd()) {
                drawLanguageOnSpace(canvas);
                return;
            } else if (Settings.keyboard == KbData.Keyboard.KeyboardChars || Settings.keyboard == KbData.Keyboard.KeyboardExtraCursor) {
                strBitMap = systemBitmaps[SYS_SPRITES_SPACE_MATERIAL];
            } else {
                strBitMap = systemBitmaps[SYS_SPRITES_SPACE_1_EMPTY];
            }
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.TypeAbc123) {
            if (KbData.getKeyboardType() != KbData.KeyboardType.KeyboardTypeBig &&
                    KbData.getKeyboardType() != KbData.KeyboardType.KeyboardTypeSmall) {
                drawText(canvas, key, getTextChangeSmile(), paint);
                return;
            } else {
                drawText(canvas, key, getType123(), paint);
                return;
            }
        } else if (keyType == KeyInfo.KeyType.SeparationKey) {
            strBitMap = systemBitmaps[SYS_SPRITES_SEPARATION];
            scaleSp *= 2.0;
        } else if (keyType == KeyInfo.KeyType.Delete) {
            if (KbLayout.keyboardType != KbData.Keyboard.KeyboardMenu) {
                scaleSp *= 2;
            } else {
                scaleSp *= 1.5;
            }

            strBitMap = systemBitmaps[SYS_SPRITES_DELETE_MATERIAL];
        } else if (keyType == KeyInfo.KeyType.Cap) {
            if (KbData.getKeyboardType() != KbData.KeyboardType.KeyboardTypeSmile) {
                drawShiftSprite(key, canvas, scaleSp * 2, Paints.getPaints().getMaterialPaintText(true));
            }
            return;
        } else if (keyType == KeyInfo.KeyType.Send) {
            strBitMap = initEnterKeyOld(canvas, key);
            if (strBitMap != null) {
                scaleSp *= 2;
            } else {
                scaleSp *= 1;
            }
            actionIcon = systemBitmaps[SYS_SPRITES_CURSOR];

        } else if (keyType == KeyInfo.KeyType.ChangeLanguage) {
            strBitMap = systemBitmaps[SYS_SPRITES_LANGUAGE];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.Settings) {
            strBitMap = systemBitmaps[SYS_SPRITES_SETTING];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CursorLeft) {
            strBitMap = systemBitmaps[SYS_SPRITES_CURSOR_LEFT];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CursorRight) {
            strBitMap = systemBitmaps[SYS_SPRITES_CURSOR_RIGHT];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CursorUp) {
            strBitMap = systemBitmaps[SYS_SPRITES_CURSOR_UP];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CursorDown) {
            strBitMap = systemBitmaps[SYS_SPRITES_CURSOR_DOWN];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CursorStart) {
            strBitMap = systemBitmaps[SYS_SPRITES_CURSOR_START];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CursorEnd) {
            strBitMap = systemBitmaps[SYS_SPRITES_CURSOR_END];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.SelectAll) {
            strBitMap = systemBitmaps[SYS_SPRITES_SELECT_ALL];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.MoveCursorSelectionMode) {
            strBitMap = systemBitmaps[Settings.MoseCursorSelectionMode ? SYS_SPRITES_SELECT_ON_MOVE : SYS_SPRITES_SELECT];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CutText) {
            strBitMap = systemBitmaps[SYS_SPRITES_CUT];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CopyText) {
            strBitMap = systemBitmaps[SYS_SPRITES_COPY];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.InsertText) {
            strBitMap = systemBitmaps[SYS_SPRITES_PASTE];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.HideKeyboard) {
            strBitMap = systemBitmaps[SYS_SPRITES_HIDE_KEYBOARD];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.FullKeyboard) {
            strBitMap = systemBitmaps[SYS_SPRITES_FULL_KEYBOARD];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.CursorKeyboard) {
            strBitMap = systemBitmaps[SYS_SPRITES_CURSOR];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.ControlKeyboard) {
            strBitMap = systemBitmaps[SYS_SPRITES_CONTROL_KEYBOARD];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.SelectKeyboard) {
            strBitMap = systemBitmaps[SYS_SPRITES_SELECT_KEYBOARD];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.NumberKeyboard) {
            strBitMap = systemBitmaps[SYS_SPRITES_NUMBERS];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.IncreaseHeight) {
            strBitMap = systemBitmaps[SYS_SPRITES_INCREASE_HEIGHT];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.ReduceHeight) {
            strBitMap = systemBitmaps[SYS_SPRITES_REDUCE_HEIGHT];
            scaleSp *= 1.5;
        } else if (keyType == KeyInfo.KeyType.Dictionary) {
            strBitMap = systemBitmaps[SYS_SPRITES_DICTIONARY];
            scaleSp *= 2.2f;
        } else if (keyType == KeyInfo.KeyType.Tab) {
            strBitMap = systemBitmaps[SYS_TAB];
            scaleSp *= 1.5;
        }

        if (strBitMap == null) {
            return;
        }

        ResourceUtil.BitmapInfo bi = ResourceUtil.Instance.get(null, strBitMap);
        if (bi == null) {
            return;
        }
        double width = bi.getSrc().width() * scaleSp;
        double height = bi.getSrc().height() * scaleSp;

        if (keyType == KeyInfo.KeyType.Space && KbLayout.indexSpace == key.getIndex() && KbLayout.spaceCount > 1) {
            width = bi.getSrc().width() * 1.5 * scaleSp;
            if (KbLayout.spaceCount > 2) {
                width = KbView.data.getH() * (KbLayout.spaceCount + 3);
            }

            if (Settings.isShapeKeyCyrcle() && (Settings.hasIndentKeyboard && KbData.countY % 2 == 0 ||
                    KbLayout.keyboardType == KbData.Keyboard.KeyboardNumbers || !Settings.hasIndentKeyboard || (Settings.isLanscape && Settings.isWindowed()))) {
                y += KbView.data.getA() * 0.165f;
            }
            x += KbView.data.getH() * (KbLayout.spaceCount - 1);
        }

        drawActionIcon(canvas, actionIcon, keyType, paint, x, y, scaleSp);

        dst.left = (int) (x - width * 0.5);
        dst.top = (int) (y - height * 0.5);
        dst.right = (int) (x + width * 0.5);
        dst.bottom = (int) (y + height * 0.5);

        ResourceUtil.Instance.render(canvas, bi, dst, paint);
    }

    private void drawActionIcon(Canvas canvas, String actionIcon, KeyInfo.KeyType keyType, Paint paint, double x, double y, double scaleSp) {
        if (actionIcon != null && Settings.showActionIcon && Settings.keyboard == KbData.Keyboard.KeyboardChars) {
            ResourceUtil.BitmapInfo bi = ResourceUtil.Instance.get(null, actionIcon);
            double width = bi.getSrc().width() * scaleSp * 0.6;
            double height = bi.getSrc().height() * scaleSp * 0.6;

            if (keyType == KeyInfo.KeyType.Space || keyType == KeyInfo.KeyType.Send) {
                dst2.left = (int) (x + 2.5 * width);
                dst2.top = (int) (y - height);
                dst2.right = (int) (x + 3.5 * width);
                dst2.bottom = (int) (y);
            }

            ResourceUtil.Instance.render(canvas, bi, dst2, paint);
        }
    }

    private void drawText(Canvas canvas, KeyInfo key, String text, Paint paint) {
        paint.setColorFilter(null);
        paint.setTextAlign(Paint.Align.CENTER);
        float fontFactor = Settings.isLanscape ? 0.75f : 0.8f;
        float maxWidth = data.getStepX() * 0.8f;
        paint.setTextSize((float) (data.getFontKeyHeight() * fontFactor) * extraScale);
        paint.getTextBounds(text, 0, text.length(), bounds);
        if (Settings.isLanscape && KbLayout.keyboardType != KbData.Keyboard.KeyboardChars) {
            float maxSize = data.getStepX() * 0.4f;
            paint.setTextSize(Math.min((float) data.getFontKeyHeight(), maxSize) * extraScale);
            paint.getTextBounds(text, 0, text.length(), bounds);
        }
        if (bounds.width() > maxWidth) {
            paint.setTextSize(paint.getTextSize() * maxWidth / bounds.width());
            paint.getTextBounds(text, 0, text.length(), bounds);
        }

        // vertical correction for labels of scripts that sit above or below the baseline
        float textOffset;
        if (text.equals("\u3131\u3134\u3137")) {
            textOffset = bounds.height() * 0.2f;
        } else if (text.equals("\u0627\u0628\u062c")) {
            textOffset = -bounds.height() * 0.2f;
        } else if (text.equals("\u1000\u1001")) {
            textOffset = bounds.height() * 0.2f;
        } else if (text.equals("\u10d0\u10eb\u10d2")) {
            textOffset = -bounds.height() * 0.2f;
        } else if (text.equals("\u06f3\u06f2\u06f1")) {
            textOffset = bounds.height() * 0.2f;
        } else if (text.equals("\u0915\u0916\u0917")) {
            textOffset = bounds.height() * 0.2f;
        } else if (text.equals("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd")) {
            textOffset = -bounds.height() * 0.15f;
        } else {
            textOffset = 0;
        }

        paint.setColor(Settings.sysBackColor);
        canvas.drawText(text, (int) key.getX(), (int) (key.getY() + bounds.height() * 0.5 + textOffset), paint);
    }

    private void drawShiftSprite(KeyInfo key, Canvas canvas, double scaleSp, Paint paint) {
        paint.setColorFilter(new LightingColorFilter(Settings.sysBackColor, 0));
        if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmile) {
            scaleSp *= 2;
            String bitmapName = systemBitmaps[SYS_SPRITES_RIGHT];
            ResourceUtil.BitmapInfo bi = ResourceUtil.Instance.get(null, bitmapName);

            double width = bi.getSrc().width() * scaleSp;
            double height = bi.getSrc().height() * scaleSp;

            int x = (int) key.getX();
            int y = (int) key.getY();

            dst.left = (int) (x - width * 0.5);
            dst.top = (int) (y - height * 0.5);
            dst.right = (int) (x + width * 0.5);
            dst.bottom = (int) (y + height * 0.5);

            ResourceUtil.Instance.render(canvas, bi, dst, paint);
        } else if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig ||
                KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall
                || KbView.data.startShiftState != ShiftKeyBehavior.StartShiftState.Normal || layout.isShowListChars()) {
            paint.setColorFilter(null);
            paint.setColor(Settings.sysBackColor);
            tmp = getShiftString();
            drawText(canvas, key, tmp, paint);
        } else {
            String bitmapName = systemBitmaps[KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig ?
                    SYS_SPRITES_CAP1 : SYS_SPRITES_CAP2];
            if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig && KbData.isHardBigFont()) {
                bitmapName = systemBitmaps[SYS_SPRITES_CAP3];
            }
            ResourceUtil.BitmapInfo bi = ResourceUtil.Instance.get(null, bitmapName);
            double width = bi.getSrc().width() * scaleSp;
            double height = bi.getSrc().height() * scaleSp;

            int x = (int) key.getX();
            int y = (int) key.getY();

            dst.left = (int) (x - width * 0.5);
            dst.top = (int) (y - height * 0.45);
            dst.right = (int) (x + width * 0.5);
            dst.bottom = (int) (y + height * 0.55);

            ResourceUtil.Instance.render(canvas, bi, dst, paint);
        }
    }

    public boolean isNeedScaleUpKey(char tempKey) {
        return tempKey == '\'' || tempKey == '"';
    }

    public boolean isUrduChar(char tempKey) {
        String keys = KbLayout.keyboardNumbersPersian
                + "\u062d\u062c\u0679\u067e\u0627\u0686\u062b\u062a\u0628\u0622\u0635\u0633\u0691\u0630\u062f\u0634\u0632\u0631\u0688\u062e\u0644\u06a9\u0641\u0639\u0637\u06af\u0642\u063a\u0638\u0636\u06d2\u0621\u06c1\u06ba\u0645\u06cc\u06be\u0648\u0646\u06d4";
        if (LocaleHelper.isUrdu()) {
            char[] chars = keys.toCharArray();
            for (int counter = 0; counter < chars.length; counter++) {
                if (tempKey == chars[counter]) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean isDownPersianKey(char tempKey) {
        return tempKey == '\u064d' | tempKey == '\u0656' | tempKey == '\u0650' | tempKey == '\u0655';
    }

    public boolean isPersianKey(char tempKey) {
        if (tempKey == ' ') {
            return false;
        }

        char[] chars = " \u064b\u0656\u0670\u0653\u0650\u0659\u064f\u064e\u0655\u0654\u0652\u064d\u064c\u0651\u0651".toCharArray();
        for (int counter = 0; counter < chars.length; counter++) {
            if (chars[counter] == tempKey) {
                return true;
            }
        }
        return false;
    }

    boolean isUpUdru(char tempKey) {
        return LocaleHelper.isUrdu() && ('\u0610' == tempKey || tempKey == '\u0611' || tempKey == '\u0612' || tempKey == '\u0613' || tempKey == '\u0614');
    }

    @Override
    public boolean isNeedDrawEnd() {
        return drawLanguageTime > 0;
    }

    @Override
    public void drawEnd(Canvas canvas) {
        if (Settings.keyboard != KbData.Keyboard.KeyboardChars && Settings.keyboard != KbData.Keyboard.KeyboardPunctuation
                && Settings.keyboard != KbData.Keyboard.KeyboardExtraCursor) {
            drawLanguageTime(canvas);
        }
    }

    private void drawRectBoard(Canvas canvas) {
        KbData.KeyboardType keyboardTypeToShow = KbData.getKeyboardType();

        if (Settings.isLemmaOn() &&
                (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig || KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall) &&
                Settings.keyboard == KbData.Keyboard.KeyboardChars) {
            lemmas = SoftKeyboardSuggesion.lemmas;
        } else {
            lemmas = null;
        }

        List<String> extraKeys;

        if (KbView.data instanceof KbLayout) {
            extraKeys = ((KbLayout)KbView.data).getExtraChars();
        } else {
            extraKeys = null;
        }

        Paint paint = Paints.getPaints().getPaint();
        List<KeyInfo> currentKeyboardKeys = KbView.data.getCurrentKeyboardKeys();
        if (bitmap != null) {
            int counter = 0;
            for(KeyInfo key : currentKeyboardKeys) {
                if (key.getKeyType() == KeyInfo.KeyType.Send && getTypeEnterKey() == EditorInfo.IME_ACTION_SEND &&
                        SoftKeyboard.getInstance().getString().isEmpty()) {
                    continue;
                }

                if (key.getKeyType() != KeyInfo.KeyType.Empty){
                    needDrawLem = false;
                    currentKey = Character.toLowerCase(key.getChar(keyboardTypeToShow));
                    isNeedDrawLem(key, extraKeys);
                    if (!needDrawLem) {
                        double x = key.getX();
                        double y = key.getY();

                        double keyWidth = KbView.data.getStepX();
                        double keyHeight = KbView.data.getStepY();
                        dst.left = (int) (x - keyWidth * 0.5);
                        dst.top = (int) (y - keyHeight * 0.5);
                        dst.right = (int) (x + keyWidth * 0.5);
                        dst.bottom = (int) (y + keyHeight * 0.5);

                        paint.setColorFilter(null);
                        if (isExtraChar(key, counter)) {
                            paint.setColorFilter(new LightingColorFilter(Settings.sysBackColor, 0));
                        } else {
                            paint.setColorFilter(new LightingColorFilter(Settings.backColor, 0));
                        }

                        ResourceUtil.drawBitmap(canvas, bitmap, dst, paint);
                        counter++;
                        continue;
                    }
                }
                counter++;
            }
        } else {
            for (KeyInfo key : currentKeyboardKeys) {
                if (key.isExtraChar(KbData.getKeyboardType())) {
                    drawRectSysKey(canvas, key);
                }
            }
        }
    }

    private void drawLanguageTime(Canvas canvas) {
        if (drawLanguageTime <= 0) {
            return;
        }

        if (System.currentTimeMillis() > drawLanguageTime) {
            drawLanguageTime = 0;
            return;
        }

        float width;
        if (Settings.isLanscape) {
            width = KbData.swidth * 0.4f;
        } else {
            width = KbData.swidth * 0.6f;
        }

        String lang = LocaleHelper.getFullLocale();
        float fontKeyHeight = (float) KbView.data.getFontKeyHeight();
        float textSize;

        if (Settings.keyboard != KbData.Keyboard.KeyboardChars){
            textSize = fontKeyHeight * 0.4f;
        } else if (KbLayout.isNumberInputType()) {
            textSize = fontKeyHeight * 0.6f;
        } else {
            textSize = (float) (fontKeyHeight / (Settings.KeyFontHeightFactor / 100.0));
        }

        paintLanguageTime.setTextSize(textSize);
        paintLanguageTime.getTextBounds(lang, 0, lang.length(), bounds);
        if ((bounds.right - bounds.left) > width * 0.9) {
            width = 1.2f * (bounds.right - bounds.left);
        }

        float height = (float) (KbView.data.getStepY() * 0.9);
        float y = (float) (KbData.sheight * 0.1);
        float x = (KbData.swidth - width) / 2;
        if (Settings.keyboard != KbData.Keyboard.KeyboardChars){
            height = (float) (KbView.data.getStepY() * 0.4);
        }

        if (Settings.isRound) {
            y = (float) (KbData.sheight * 0.4);
        }

        paintLanguageTime.setStyle(Paint.Style.FILL);
        paintLanguageTime.setStrokeWidth(0);
        paintLanguageTime.setColor(Color.WHITE);
        canvas.drawRect(x, y, x + width, y + height + 10, paintLanguageTime);
        paintLanguageTime.setStyle(Paint.Style.STROKE);
        paintLanguageTime.setStrokeWidth(2);
        paintLanguageTime.setColor(Color.BLACK);
        canvas.drawRect(x, y, x + width, y + height + 10, paintLanguageTime);

        paintLanguageTime.setColor(Color.BLACK);
        paintLanguageTime.setTextAlign(Paint.Align.CENTER);
        paintLanguageTime.setStyle(Paint.Style.FILL);
        paintLanguageTime.setAntiAlias(true);
        paintLanguageTime.setSubpixelText(true);
        paintLanguageTime.setTextSize(textSize);
        canvas.drawText(lang, (int) (KbData.swidth * 0.5f), (int) (y + height * 0.5 + textSize * 0.5), paintLanguageTime);
    }

    private void drawLanguageOnSpace(Canvas canvas) {
        if (drawLanguageTime <= 0) {
            return;
        }

        if (System.currentTimeMillis() > drawLanguageTime) {
            drawLanguageTime = 0;
            return;
        }

        String language = LocaleHelper.getFullLocale();
        float fontKeyHeight = (float) KbView.data.getFontKeyHeight();

        if (Settings.isLanscape) {
            fontKeyHeight *= 0.8f;
        }

        float textSize;
        if (Settings.keyboard != KbData.Keyboard.KeyboardChars || KbLayout.isNumberInputType()) {
            textSize = fontKeyHeight * 0.6f;
        } else {
            textSize = (float) (fontKeyHeight / (Settings.KeyFontHeightFactor / 100.0));
        }

        paintLanguageTime.setColor(Settings.keyColor);
        paintLanguageTime.setTextAlign(Paint.Align.CENTER);
        paintLanguageTime.setStyle(Paint.Style.FILL);
        paintLanguageTime.setAntiAlias(true);
        paintLanguageTime.setSubpixelText(true);
        paintLanguageTime.setTextSize(textSize);

        int index = KbLayout.spaceCount < 3 ? language.indexOf(" ") : -1;
        if (index > 0) {
            float scale = !KbLayout.isSpaceDowble(KbLayout.indexSpace) || !KbLayout.isSmallOval() ? 0.7f : 0.6f;
            paintLanguageTime.setTextSize(textSize * scale);
        }

        String language2 = null;
        if (index > 0) {
            language2 = language.substring(index);
            language = language.substring(0, index);
        }
        paintLanguageTime.getTextBounds(language, 0, language.length(), bounds);
        if (index > 0 && language2 != null && language2.length() > language.length()) {
            paintLanguageTime.getTextBounds(language2, 0, language2.length(), bounds);
        }
        float width = KbLayout.spaceCount * KbView.data.getStepX() * 0.8f;

        if (bounds.width() > width) {
            paintLanguageTime.setTextSize(paintLanguageTime.getTextSize() * width / bounds.width());
            paintLanguageTime.getTextBounds(language, 0, language.length(), bounds);
        }

        int y = (int) (0.4f * bounds.height());
        if (index > 0) {
            y = -(int) (0.25f * bounds.height());
        }

        if (LocaleHelper.isTelugu()) {
            y += bounds.height() * 0.1f;
        }

        checkSpaceX();
        canvas.drawText(language, (int) spaceX, (int) (spaceY + y), paintLanguageTime);

        if (language2 != null) {
            int y2 = (int) (1.1 * ((double) bounds.height()));
            canvas.drawText(language2, (int) spaceX, (int) (spaceY + y2 + y), paintLanguageTime);
        }
    }

    public static Bitmap initEnterKeyVector() {
        data.enterKeyType = KbView.getTypeEnterKey();

        switch (data.enterKeyType) {
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_PREVIOUS:
                return null;
            case EditorInfo.IME_ACTION_SEARCH:
                return systemBitmapsDrawable[SYS_SPRITES_SEARCH];
            case EditorInfo.IME_ACTION_SEND:
                return systemBitmapsDrawable[SYS_SPRITES_SEND];
            case EditorInfo.IME_ACTION_DONE:
                return systemBitmapsDrawable[SYS_SPRITE_DONE];
            default:
                data.enterKeyType = EditorInfo.IME_ACTION_NONE;
                return systemBitmapsDrawable[SYS_SPRITE_ENTER];
        }
    }

    public String initEnterKey(Canvas canvas, KeyInfo key) {
        data.enterKeyType = KbView.getTypeEnterKey();
        paintEnterKey = Paints.getPaints().getMaterialPaintText(false);
        paintEnterKey.setTextAlign(Paint.Align.CENTER);
        paintEnterKey.setColorFilter(null);
        paintEnterKey.setColor(Settings.sysBackColor);

        float textSize = (float) (KbView.data.getStepX() * 0.4);
        float textSizeMax = (float) KbView.data.getFontKeyHeight();
        textSize = (textSizeMax < textSize ? textSizeMax : textSize);

        switch (data.enterKeyType) {
            case EditorInfo.IME_ACTION_GO:
                textEnterKey = strGo;
                paintEnterKey.setTextSize(textSize * 1.2f * extraScale);
                paintEnterKey.getTextBounds(textEnterKey, 0, textEnterKey.length(), bounds);
                canvas.drawText(textEnterKey, (int) key.getX(),
                        (int) (key.getY() - bounds.top * 0.5), paintEnterKey);
                return null;

            case EditorInfo.IME_ACTION_NEXT:
                textEnterKey = strNext;
                paintEnterKey.setTextSize(textSize * extraScale);
                paintEnterKey.getTextBounds(textEnterKey, 0, textEnterKey.length(), bounds);
                canvas.drawText(textEnterKey, (int) key.getX(),
                        (int) (key.getY() - bounds.top * 0.5), paintEnterKey);
                return null;
            case EditorInfo.IME_ACTION_PREVIOUS:
                textEnterKey = strPrev;
                paintEnterKey.setTextSize(textSize * extraScale);
                paintEnterKey.getTextBounds(textEnterKey, 0, textEnterKey.length(), bounds);
                canvas.drawText(textEnterKey, (int) key.getX(),
                        (int) (key.getY() - bounds.top * 0.5), paintEnterKey);
                return null;
            case EditorInfo.IME_ACTION_SEND:
                textEnterKey = strSend;
                paintEnterKey.setTextSize(textSize * extraScale);
                paintEnterKey.getTextBounds(textEnterKey, 0, textEnterKey.length(), bounds);
                canvas.drawText(textEnterKey, (int) key.getX(),
                        (int) (key.getY() - bounds.top * 0.5), paintEnterKey);
                return null;
            default:
                break;
        }
        return "";
    }

    public static int getTypeEnterKey() {
        int enterKeyType = Settings.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        return enterKeyType;
    }

    private String initEnterKeyOld(Canvas canvas, KeyInfo key) {
        data.enterKeyType = Settings.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

        switch (data.enterKeyType) {
            case EditorInfo.IME_ACTION_GO:
                return initEnterKey(canvas, key);
            case EditorInfo.IME_ACTION_SEARCH:
                return systemBitmaps[SYS_SPRITES_SEARCH];
            case EditorInfo.IME_ACTION_SEND:
                data.enterKeyType = EditorInfo.IME_ACTION_SEND;
                return systemBitmaps[SYS_SPRITES_SEND_NEW];
            case EditorInfo.IME_ACTION_NEXT:
                data.enterKeyType = EditorInfo.IME_ACTION_NEXT;
                return systemBitmaps[SYS_SPRITES_NEXT_NEW];
            case EditorInfo.IME_ACTION_DONE:
                return systemBitmaps[SYS_SPRITE_DONE];
            case EditorInfo.IME_ACTION_PREVIOUS:
                return initEnterKey(canvas, key);
            default:
                data.enterKeyType = EditorInfo.IME_ACTION_NONE;
                return systemBitmaps[SYS_SPRITES_ENTER_MATERIAL];
        }
    }

    private String getSmileShiftString() {
        return "1/4";
    }

    @Override
    public void startDrawLanguage() {
        drawLanguageTime = System.currentTimeMillis() + (KbData.isAlfaKeyboard() ? LANG_SHOW_TIMEOUT_KEYBOARD : LANG_SHOW_TIMEOUT);
    }

    void initBitmapsDrawable(Context context) {
    }

}
