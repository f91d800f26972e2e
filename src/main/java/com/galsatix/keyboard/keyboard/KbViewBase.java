/*
 * Draws key shapes onto an Android Canvas and starts the press and text-popup animations for the
 * layout held in a static KbData shared by every instance. drawHexBoard walks the current keys and
 * builds each key's outline into one reused Path, according to the chosen key shape and whether
 * the key is part of a merged space bar. It then paints that outline through drawKeyPath, or
 * through drawLemmaChars when isNeedDrawLem flags the key. The fields currentX, currentY,
 * currentH, currentA, currentKey, needDrawLem and lemmas are written by one step of that loop and
 * read by the next, so the order of calls matters. init must run before startPress or
 * startTextAnimation, because it creates both animations.
 */
package com.galsatix.keyboard.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.PressAnimation;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KbViewBase {
    /**
     * Logging tag and trace switch come from MainActivity; TRACE gates every Log call in this
     * class.
     */
    public static final String TAG = MainActivity.TAG;
    public static final boolean TRACE = MainActivity.TRACE;
    public int scaleBitmapWidth = 0;
    protected KbController controller;
    protected static double scale;
    protected double scaleSmile;
    /**
     * Static, so the constructor or setLayout of any instance replaces the layout seen by all of
     * them.
     */
    protected static KbData data;
    protected String bitmap;
    /**
     * Anchor of the text popup over the space bar; a zero in either coordinate makes checkSpaceX
     * recompute both.
     */
    protected double spaceY = 0;
    protected double spaceX;
    protected PressAnimation pressAnimation;
    protected PressAnimation textPopupAnimation;
    protected Rect dst = new Rect();
    /**
     * Reused for every key outline: each shape branch resets it, rebuilds it and closes it before
     * painting.
     */
    private Path _path = new Path();
    private Path _path2 = new Path();

    /**
     * The context is not used; the constructor only stores the layout into the static field.
     */
    public KbViewBase(KbData data, Context context) {
        this.data = data;
    }

    Paint currentPaint;
    /**
     * Holds SoftKeyboardSuggesion.lemmas only while lemma drawing applies, otherwise null;
     * isNeedDrawLem tests characters against it.
     */
    Set<Character> lemmas = new HashSet<>();
    /**
     * Corner radius for the rounded key shape comes from Settings; the other two effects use fixed
     * radii of 20 and 10 pixels.
     */
    CornerPathEffect corEffect = new CornerPathEffect(Settings.radiousCorners);
    CornerPathEffect corEffectSpace = new CornerPathEffect(20);
    CornerPathEffect corEffectRect = new CornerPathEffect(10);
    /**
     * LightingColorFilter multiplies the RGB channels by sysBackColor and adds nothing;
     * drawKeyPath leaves this filter on the paint when it finishes.
     */
    LightingColorFilter currentFilter = new LightingColorFilter(Settings.sysBackColor, 0);

    /**
     * Paints the outline already held in _path in up to three passes: a fill for a pressed key, a
     * fill for an unpressed non-extra key in windowed mode, and an outline of width 6 in windowed
     * mode. With the rounded shape a merged space bar gets no path effect, because its arcs are
     * already round. With the hex shape no effect is set here, so the paint keeps whatever effect
     * it last had.
     */
    private void drawKeyPath(Canvas canvas, boolean isPressed, boolean isExtra, boolean isDowble) {

        currentPaint = Paints.getPaints().getPaint();

        if ((Settings.isShapeKeyCyrcle() ) && (!isDowble)) {
            currentPaint.setPathEffect(corEffect);
        } else if ((Settings.isShapeKeyCyrcle() ) && (isDowble)) {
            currentPaint.setPathEffect(null);
        } else if ((Settings.isShapeKeyRect() )) {
            currentPaint.setPathEffect(corEffectRect);
        }

        if (isPressed) {
            if(Settings.notShowShapeKeys){
                currentPaint.setStrokeWidth(0);
            }else {
                currentPaint.setStrokeWidth(3);
            }
            currentPaint.setColorFilter(null);
            currentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // A pressed key is filled with backColor when shapes are hidden or the view is not
            // windowed, and with backgroundColor otherwise.
            if(Settings.notShowShapeKeys || !Settings.isWindowed()) {
                currentPaint.setColor(Settings.backColor);
            }else{
                currentPaint.setColor(Settings.backgroundColor);
            }
            canvas.drawPath(_path, currentPaint);
        }
        if (!isPressed && !isExtra) {
            // Unpressed keys get a fill only when the view is windowed and shapes are shown;
            // inside this branch isWindowed is true, so the stroke width is 3.
            if(Settings.isWindowed() && !Settings.notShowShapeKeys) {
                    if (!Settings.isWindowed())
                        currentPaint.setStrokeWidth(0);
                    else
                        currentPaint.setStrokeWidth(3);
                    currentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    currentPaint.setColor(Settings.backColor);
                    canvas.drawPath(_path, currentPaint);
            }
        }
        // The closing stroke pass in backgroundColor traces the key edge and is drawn only in
        // windowed mode; the filter is cleared first so the colour is applied unchanged.
        currentPaint.setColorFilter(null);
        currentPaint.setColor(Settings.backgroundColor);
        currentPaint.setStyle(Paint.Style.STROKE);
        currentPaint.setStrokeWidth(6);
        if(Settings.isWindowed()) {
            canvas.drawPath(_path, currentPaint);
        }
        currentPaint.setColorFilter(currentFilter);
    }

    /**
     * Fills the outline of a lemma-flagged key with backgroundColor, overwriting the shared
     * current geometry fields with this key's values. Unlike drawHexBoard it always uses the full
     * data.getA() height, even for keys on the last line.
     */
    void drawLemmaChars (Canvas canvas, KeyInfo keyInfo, float ph, float pv) {

        currentPaint = Paints.getPaints().getPaint();

        currentH = data.getH();
        currentA = data.getA();
        currentX = keyInfo.getX() + ph;
        currentY = keyInfo.getY() + pv;

        _path.reset();

        boolean isSpaceDowble = KbLayout.isSpaceDowble(keyInfo.getIndex());

        _path.reset();
        // Rectangle outline spans from -H to +H, or to +3H for a merged space bar, and ±0.75A
        // vertically. Example: with X=100, Y=50, H=20, A=24 the corners are (120,68), (120,32),
        // (80,32) and (80,68).
        if (Settings.isShapeKeyRect()) {
            _path.moveTo((float) (currentX + currentH * (isSpaceDowble ? 3 : 1)), (float) (currentY + currentA * 0.75));
            _path.lineTo((float) (currentX + currentH * (!isSpaceDowble ? 1 : 3)), (float) (currentY - currentA * 0.75));
            _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY - currentA * 0.75));
            _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY + currentA * 0.75));
        } else if ((Settings.isShapeKeyCyrcle()) || (Settings.isShapeKeyHex() &&  (!isSpaceDowble))) {
            _path.moveTo((float) (currentX + currentH * (isSpaceDowble ? 1 : 0)), (float) (currentY + currentA));
            _path.lineTo((float) (currentX + currentH * (isSpaceDowble ? 3 : 1)), (float) (currentY + currentA * 0.5));
            _path.lineTo((float) (currentX + currentH * (!isSpaceDowble ? 1 : 3)), (float) (currentY - currentA * 0.5));
            _path.lineTo((float) (currentX + currentH * (isSpaceDowble ? 1 : 0)), (float) (currentY - currentA));
            _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY - currentA * 0.5));
            _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY + currentA * 0.5));
            _path.lineTo((float) (currentX + currentH * (isSpaceDowble ? 1 : 0)), (float) (currentY + currentA));
        } else if (Settings.isShapeKeyHex() && isSpaceDowble) {
            int scale = 1;
            _path.moveTo((float) (currentX + currentH * 0), (float) (currentY + currentA));
            _path.lineTo((float) (currentX + currentH * (scale * 1)), (float) (currentY + currentA * 0.5));
            _path.lineTo((float) (currentX + currentH * (scale * 2)), (float) (currentY + currentA));
            _path.lineTo((float) (currentX + currentH * (scale * 3)), (float) (currentY + currentA * 0.5));
            _path.lineTo((float) (currentX + currentH * (scale * 3)), (float) (currentY - currentA * 0.5));
            _path.lineTo((float) (currentX + currentH * (scale * 2)), (float) (currentY - currentA));
            _path.lineTo((float) (currentX + currentH * (scale * 1)), (float) (currentY - currentA * 0.5));
            _path.lineTo((float) (currentX + currentH * (scale * 0)), (float) (currentY - currentA));
            _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY - currentA * 0.5));
            _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY + currentA * 0.5));
            _path.lineTo((float) (currentX + currentH * (scale * 0)), (float) (currentY + currentA));
        }


        _path.close();

        // The hex shape gets no path effect here, so its corners stay sharp unless the paint
        // already carries one.
        if (Settings.isShapeKeyCyrcle()) {
            currentPaint.setPathEffect(corEffect);
        } else if (Settings.isShapeKeyRect()) {
            currentPaint.setPathEffect(corEffectRect);
        }
        currentPaint.setColorFilter(null);
        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint.setColor(Settings.backgroundColor);
        canvas.drawPath(_path, currentPaint);
    }

    /**
     * Geometry of the key being drawn: the centre plus the half-width H and the vertical unit A,
     * all in canvas pixels.
     */
    double currentX;
    double currentY;
    double currentH;
    double currentA;

    /**
     * Lowercased character of the current key; drawHexBoard must set it before calling
     * isNeedDrawLem.
     */
    char currentKey;
    boolean needDrawLem;
    /**
     * Characters that never get the lemma fill when the key has no extra-character entry.
     */
    String puntuactions = ".,!?:;_-'@";

    /**
     * Sets needDrawLem and leaves it untouched when lemmas is null or empty, so the caller resets
     * it first. The flag is forced false for Telugu, Sinhala and Nepali. When the layout has extra
     * strings, a key index inside the list is flagged if that string's first lowercased character
     * is not a lemma and the key is a Char. An index past the list is flagged for any Char key.
     * Every extra string must be non-empty because charAt(0) is read.
     */
    void isNeedDrawLem (KeyInfo keyInfo, List<String> extraChar) {
        if (LocaleHelper.isTelugu() || LocaleHelper.isSinhala() || LocaleHelper.isNepali()){
            needDrawLem = false;
            return;
        }
        boolean needDrawLemExtraNumberKey = false;
        if (lemmas != null && lemmas.size() > 0) {
            needDrawLemExtraNumberKey = true;
            if (extraChar != null && !extraChar.isEmpty()) {
                if (keyInfo.getIndex() < extraChar.size())
                    needDrawLem = !lemmas.contains(extraChar.get(keyInfo.getIndex()).toLowerCase().charAt(0)) && keyInfo.getKeyType() == KeyInfo.KeyType.Char;
                else
                    needDrawLem = keyInfo.getKeyType() == KeyInfo.KeyType.Char;
            } else {
                // Without extra strings, a key is flagged when its character is not a lemma, the
                // key is absent from data.allChars and it is not punctuation.
                if (!lemmas.contains(currentKey) && !data.allChars.contains(keyInfo) && puntuactions.indexOf(currentKey) == -1)
                    needDrawLem = true;
                needDrawLemExtraNumberKey = false;
            }
        }
        // In landscape with the 123 row shown on the chars keyboard, number keys lose the flag
        // unless it came from the extra-string path.
        if (Settings.keyboard == KbData.Keyboard.KeyboardChars && Settings.isLanscape && Settings.show123InLandscape &&  KeyboardHelper.isNumber(currentKey) && !needDrawLemExtraNumberKey)
            needDrawLem = false;
    }

    /**
     * Replaces the static layout used by all instances; the animations keep the layout they were
     * given in init, because setData is not called again here.
     */
    public void setLayout(KbData data) {
        this.data = data;
    }


    public void setController(KbController controller) {
        this.controller = controller;
    }

    public KbController getController() {
        return controller;
    }


    /**
     * Builds both animations, marks the text popup to ignore return, and zeroes the space anchor
     * so checkSpaceX recomputes it. The text popup is always 400×300. In hex style the press
     * animation is 2H×2A with the blankr2 image; otherwise it is three quarters of one key step
     * with the blank image.
     */
    public void init(Context context) {
        if (TRACE) Log.i(TAG, "-------KbViewBase constr ---------");
        pressAnimation = new PressAnimation(context);
        pressAnimation.setData(data);

        textPopupAnimation = new PressAnimation(context);
        textPopupAnimation.setData(data);
        textPopupAnimation.setIgnoreReturn(true);
        spaceY = 0;
        spaceX = 0;
        Paints.getPaints().init();

        pressAnimation.stop();
        textPopupAnimation.stop();
        if (KbData.isHexStyle()) {
            textPopupAnimation.setSize(400, 300, context, "Images/blankr2.png");
            pressAnimation.setSize(data.getH() * 2, data.getA() * 2, context, "Images/blankr2.png");
        } else {
            textPopupAnimation.setSize(400, 300, context, "Images/blank.png");
            pressAnimation.setSize(data.getStepX() * 0.75f, data.getStepY() * 0.75f, context, "Images/blank.png");
        }
    }

    public float measureText(String text) {
        return Paints.getPaints().getPaint().measureText(text);
    }

    public void setTextSize(float size) {
        Paints.getPaints().getPaint().setTextSize(size);
    }

    /**
     * Indices outside the current key list and Empty keys start nothing. Index 0 uses the overload
     * without a key index. A space key with spaceCount 1 animates itself. With several segments
     * and roundedCorners of at least 4, every segment from indexSpace is animated; for example,
     * spaceCount 3 with indexSpace 30 animates keys 30, 31 and 32. Otherwise only the first
     * segment at indexSpace is animated.
     */
    public void startPress(int index) {
        if (TRACE) Log.i(TAG, "startPress: " + index);
        if (index >= 0 && index < data.getCurrentKeyboardKeys().size()) {
            KeyInfo ki = data.getCurrentKeyboardKeys().get(index);
            if (ki.getKeyType() == KeyInfo.KeyType.Empty) {
                return;
            }
            if (index == 0) {
                KeyInfo ki1 = data.getCurrentKeyboardKeys().get(index);
                pressAnimation.startAnimation(ki1.getX(), ki1.getY(), ki1.isLastLine());
            } else {
                if (ki.getKeyType() != KeyInfo.KeyType.Space) {
                    pressAnimation.startAnimation(ki.getX(), ki.getY(), ki.getIndex(), ki.isLastLine());
                } else {
                    if (KbLayout.spaceCount == 1) {
                        pressAnimation.startAnimation(ki.getX(), ki.getY(), ki.getIndex(), ki.isLastLine());
                    } else if (Settings.roundedCorners >= 4) {
                        for (int i = 0; i < KbLayout.spaceCount; i++) {
                            ki = data.getCurrentKeyboardKeys().get(KbLayout.indexSpace + i);
                            pressAnimation.startAnimation(ki.getX(), ki.getY(), ki.isLastLine());
                        }

                    } else {
                        ki = data.getCurrentKeyboardKeys().get(KbLayout.indexSpace);
                        pressAnimation.startAnimation(ki.getX(), ki.getY(), KbLayout.indexSpace, ki.isLastLine());
                    }
                }
            }
        }

    }

    /**
     * While the keyboard animates, the anchor is cleared so it is recomputed on every call,
     * because key positions move. The anchor X is the middle of the merged bar: first segment X +
     * stepX × (spaceCount − 1) / 2. Example: X=200, stepX=80 and spaceCount 3 give 280.
     */
    protected void checkSpaceX() {
        if (data.isKeyboardAnimation) {
            spaceX = 0;
            spaceY = 0;
        }

        if (spaceX == 0 || spaceY == 0) {
            // A negative indexSpace means the layout has no space key, so the anchor stays at
            // zero.
            if (KbLayout.indexSpace < 0 || KbLayout.indexSpace > data.getCurrentKeyboardKeys().size())
                return;

            KeyInfo ki = data.getCurrentKeyboardKeys().get(KbLayout.indexSpace);
            spaceX = ki.getX() + data.getStepX() * (KbLayout.spaceCount - 1) / 2f;
            spaceY = ki.getY();
            // A merged small-oval bar is drawn with its top lowered, so the popup anchor moves
            // down by 0.165A to match.
            boolean isPopup = KbLayout.isSpaceDowble(ki.getIndex()) ? (KbLayout.isSmallOval() ? true : false) : false;
            if (isPopup)
                spaceY += data.getA() * 0.165f;
        }
    }

    /**
     * Null or empty text shows nothing; otherwise the popup is centred over the space bar computed
     * by checkSpaceX.
     */
    public void startTextAnimation(CharSequence name) {
        if (name == null || name.length() == 0)
            return;
        checkSpaceX();
        textPopupAnimation.startTextAnimation(spaceX, spaceY, name.toString());
    }



//Draw
    public static void reset() {
    }

    /**
     * True only on the chars keyboard when extra-chars mode is off. A key is extra either when it
     * is marked extra for the current keyboard type, or when the layout shows list chars, the key
     * index is below the language's predicted-extras count and the page is 0. That second test
     * casts currentLanguage to LanguageListInterface.
     */
    public boolean isExtraChar (KeyInfo keyInfo, int index) {
        if (Settings.keyboard == KbData.Keyboard.KeyboardChars && !SoftKeyboard.getInstance().isExtraChars()) {
            if (keyInfo.isExtraChar(KbData.getKeyboardType()) ||
                    ((data instanceof KbLayout && ((KbLayout) data).isShowListChars()) && (index < (((LanguageListInterface) KeyboardHelper.currentLanguage).getCountPredictExtras()) && KbData.numberPage == 0)))
                return true;
            else
                return false;
        } else
            return false;
    }

    protected void drawRectSysKey(Canvas canvas, KeyInfo keyInfo) {
        drawRectSysKey(canvas, keyInfo, 0, 0);
    }

    /**
     * Fills a rectangle one step wide and one step high, centred on the key and shifted by ph and
     * pv. Example: x=100, stepX=80 and ph=0 give left 60 and right 140. The key turns
     * pressBackColor only when it is the selected key, a press is active and highlighting is on.
     */
    protected void drawRectSysKey(Canvas canvas, KeyInfo keyInfo, int ph, int pv) {
        double x = keyInfo.getX();
        double y = keyInfo.getY();
        double stepX = data.getStepX();
        double stepY = data.getStepY();
        dst.left = (int) (x - 0.5 * stepX + ph);
        dst.top = (int) (y - 0.5 * stepY + pv);
        dst.right = (int) (x + 0.5 * stepX + ph);
        dst.bottom = (int) (y + 0.5 * stepY + pv);
        Paint p = Paints.getPaints().getPaint();

        p.setStyle(Paint.Style.FILL);
        p.setColor(Settings.sysBackColor);

        if (controller.getSelectedIndexRound() == keyInfo.getIndex() && controller.isPressed() && Settings.highlight) {
            p.setColor(Settings.pressBackColor);
        }

        canvas.drawRect(dst, p);
    }

    /**
     * Draws every visible key of the current layout, offset by ph and pv, choosing for each key
     * its pressed state, extra state, outline and painter.
     */
    protected void drawHexBoard(Canvas canvas, float ph, float pv) {
        KbData.KeyboardType keyboardType = KbData.getKeyboardType();
        needDrawLem = false;

        boolean isSmallOval = false;

        boolean needDrawLemForChars = false;
        // Lemma drawing applies only to the big or small keyboard types on the chars keyboard;
        // elsewhere lemmas becomes null, which leaves needDrawLem false.
        if(Settings.isLemmaOn()) {
            if ((KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig || KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall) && (Settings.keyboard == KbData.Keyboard.KeyboardChars))
                needDrawLemForChars = true;
        }
        lemmas = (needDrawLemForChars ? SoftKeyboardSuggesion.lemmas : null);

        KbData data = this.data;
        List<String> extraChar = null;
        if (data instanceof KbLayout) {
            extraChar = ((KbLayout) data).getExtraChars();
        }

        for (KeyInfo keyInfo : data.getCurrentKeyboardKeys()) {
            //Enter
            if (keyInfo.getKeyType() == KeyInfo.KeyType.Send && KbView.getTypeEnterKey() == 4) {
                // When the enter key is of type 4, the Send key is hidden while the text field is
                // empty.
                if (SoftKeyboard.getInstance().getString().isEmpty()) continue;
            }

            if (keyInfo.getKeyType() == KeyInfo.KeyType.Empty )
                continue;

            boolean isPressed = false;
            needDrawLem = false;
            boolean isExtra = false;
            boolean isChar;

            int index = keyInfo.getIndex();
            if (keyInfo.getKeyType(keyboardType) != KeyInfo.KeyType.Char) {
                isChar = false;
                if (Settings.highlight && controller.isPressed()) {
                    // A non-char key counts as pressed if it is the selected key, or if it is a
                    // space segment while the selected key is a space, so the whole merged bar
                    // highlights. The >= 0 check keeps get() from being called with -1.
                    if ((index == controller.getSelectedIndexRound()) || (keyInfo.getKeyType() == KeyInfo.KeyType.Space && controller.getSelectedIndexRound() >= 0 && ((KeyInfo)data.getCurrentKeyboardKeys().get(controller.getSelectedIndexRound())).isSpace())){
                        isPressed = true;
                    }
                }
            } else {
                isChar = true;
                if (Settings.highlight && controller.isPressed() && index == controller.getSelectedIndexRound()) {
                    isPressed = true;
                }
                // Only char keys are tested for the extra state.
                isExtra = isExtraChar (keyInfo, index);
            }

            if (isChar) {
                isSystemKey(index);
            }

            currentH = data.getH();
            // Keys on the last line are scaled vertically by newHeightSpace.
            currentA = (!keyInfo.isLastLine() ? data.getA() : data.getA() * Settings.newHeightSpace);
            currentX = keyInfo.getX() + ph;
            currentY = keyInfo.getY() + pv;

            boolean isSpaceDowble = KbLayout.isSpaceDowble(keyInfo.getIndex());
            isSmallOval = ((isSpaceDowble) && (KbLayout.isSmallOval()));

            // On the hex shape with an indented keyboard, the upper side vertices of last-line
            // keys move up by 0.13A, truncated to int; A=24 gives 3 pixels.
            int shiftLastLine = Settings.isShapeKeyHex() && (keyInfo.isLastLine()) && Settings.hasIndentKeyboard  ? (int) (data.getA() * 0.13f) : 0;
            // hex keys outside the chars keyboard are drawn flattened
            boolean isHexNotChars = Settings.isShapeKeyHex() && Settings.keyboard != KbData.Keyboard.KeyboardChars;

            _path.reset();
            if ((Settings.isShapeKeyRect())) {
                // A merged rectangle bar reaches X + H × (2 × spaceCount − 1); with spaceCount 3
                // and H=20 the right edge is X+100, so the bar is 6H wide, three keys of 2H each.
                _path.moveTo((float) (currentX + currentH * (isSpaceDowble ? KbLayout.spaceCount * 2 - 1 : 1)), (float) (currentY + currentA * 0.75));
                _path.lineTo((float) (currentX + currentH * (isSpaceDowble ? KbLayout.spaceCount * 2 - 1 : 1)), (float) (currentY - currentA * 0.75));
                _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY - currentA * 0.75));
                _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY + currentA * 0.75));
            } else if ((Settings.isShapeKeyCyrcle() && isSpaceDowble)) {
                // A merged rounded bar is a stadium made of two half-ellipse arcs joined by lines.
                // The left arc is centred on X and the right arc on X + 2H × (spaceCount − 1), so
                // spaceCount 3 puts it at X+4H. A small oval raises the arcs' top by 0.22A.
                _path.moveTo((float) (currentX), (float) (currentY + currentA * 0.85));
                RectF rect1 = new RectF((float) (currentX - currentH), (float) (currentY - currentA * 0.85 + currentA * (isSmallOval ? 0.22f : 0)), (float) (currentX + currentH), (float) (currentY + currentA * 0.85));
                _path.arcTo(rect1, 90, 180, false);

                rect1 = new RectF((float) (currentX + currentH * ((KbLayout.spaceCount - 1) * 2 - 1)), (float) (currentY - currentA * 0.85 + currentA * (isSmallOval ? 0.22f : 0)), (float) (currentX + currentH * ((KbLayout.spaceCount - 1) * 2 - 1 + 2)), (float) (currentY + currentA * 0.85));
                _path.arcTo(rect1, 270, 180, false);

            } else if (((Settings.isShapeKeyCyrcle() && !isSpaceDowble)) || (Settings.isShapeKeyHex() &&  (!isSpaceDowble)) || (Settings.isShapeKeyHex() &&  (isSpaceDowble) && isHexNotChars)) {
                _path.moveTo((float) (currentX + currentH * (isSpaceDowble ? 1 : 0)), (float) (currentY + currentA - currentA * (isHexNotChars ? 0.15f : 0f)));
                _path.lineTo((float) (currentX + currentH * (isSpaceDowble ? 3 : 1)), (float) (currentY + currentA * 0.5 + currentA * (isSmallOval ? 0.12f : 0f)));
                _path.lineTo((float) (currentX + currentH * (!isSpaceDowble ? 1 : 3)), (float) (currentY - currentA * 0.5 + currentA * (isSmallOval ? 0.12f : 0f) - shiftLastLine));
                _path.lineTo((float) (currentX + currentH * (isSpaceDowble ? 1 : 0)), (float) (currentY - currentA + currentA * (isSmallOval ? 0.36f : 0f) + currentA * (isHexNotChars ? 0.15f : 0f)));
                _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY - currentA * 0.5 + currentA * (isSmallOval ? 0.12f : 0f) - shiftLastLine));
                _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY + currentA * 0.5 + currentA * (isSmallOval ? 0.12f : 0f)));
                _path.lineTo((float) (currentX + currentH * (isSpaceDowble ? 1 : 0)), (float) (currentY + currentA - currentA * (isHexNotChars ? 0.15f : 0f)));
            } else if (Settings.isShapeKeyHex() && (isSpaceDowble)) {
                int scale = 1;
                _path.moveTo((float) (currentX + currentH * 0), (float) (currentY + currentA));
                _path.lineTo((float) (currentX + currentH * (scale * 1)), (float) (currentY + currentA * 0.5));
                _path.lineTo((float) (currentX + currentH * (scale * 2)), (float) (currentY + currentA));
                _path.lineTo((float) (currentX + currentH * (scale * 3)), (float) (currentY + currentA * 0.5));
                if (KbLayout.spaceCount == 4) {
                    _path.lineTo((float) (currentX + currentH * (scale * 4)), (float) (currentY + currentA));
                    _path.lineTo((float) (currentX + currentH * (scale * 5)), (float) (currentY + currentA * 0.5));
                    _path.lineTo((float) (currentX + currentH * (scale * 6)), (float) (currentY + currentA));
                    _path.lineTo((float) (currentX + currentH * (scale * 7)), (float) (currentY + currentA * 0.5));
                    _path.lineTo((float) (currentX + currentH * (scale * 7)), (float) (currentY - currentA * 0.5) - shiftLastLine);
                    _path.lineTo((float) (currentX + currentH * (scale * 6)), (float) (currentY - currentA));
                    _path.lineTo((float) (currentX + currentH * (scale * 5)), (float) (currentY - currentA * 0.5) - shiftLastLine);
                    _path.lineTo((float) (currentX + currentH * (scale * 4)), (float) (currentY - currentA));
                }

                _path.lineTo((float) (currentX + currentH * (scale * 3)), (float) (currentY - currentA * 0.5) - shiftLastLine);
                _path.lineTo((float) (currentX + currentH * (scale * 2)), (float) (currentY - currentA));
                _path.lineTo((float) (currentX + currentH * (scale * 1)), (float) (currentY - currentA * 0.5) - shiftLastLine);
                _path.lineTo((float) (currentX + currentH * (scale * 0)), (float) (currentY - currentA));
                _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY - currentA * 0.5) - shiftLastLine);
                _path.lineTo((float) (currentX - currentH * 1.0), (float) (currentY + currentA * 0.5));
                _path.lineTo((float) (currentX + currentH * (scale * 0)), (float) (currentY + currentA));
            }

            _path.close();

            // Must be set before isNeedDrawLem, which reads currentKey.
            currentKey = Character.toLowerCase(keyInfo.getChar(keyboardType));
            isNeedDrawLem(keyInfo, extraChar);
            if (!needDrawLem) {
                // The merged bar is painted once, at indexSpace, so the other space segments are
                // skipped.
                boolean skip = keyInfo.isSpace() && keyInfo.getIndex() != KbLayout.indexSpace;
                if (skip) continue;
                // initHexSysKey prepares the shared paint for this key's state before drawKeyPath
                // paints the outline built above.
                Paints.getPaints().initHexSysKey(isPressed, false, isExtra);
                drawKeyPath(canvas, isPressed, false, isSpaceDowble);
            }else{
                drawLemmaChars(canvas, keyInfo, ph, pv);
            }
        }
    }

    /**
     * Renders the drawable into a new ARGB_8888 bitmap of its intrinsic size times scale,
     * truncated to int; for example 48×48 at 1.5 gives 72×72. The drawable needs a positive
     * intrinsic size, because createBitmap throws when a dimension is zero or less.
     */
    public static Bitmap getBitmapFromDrawable(Drawable d, float scale){
        Bitmap bitmap;

        Canvas canvas = new Canvas();
        bitmap = Bitmap.createBitmap((int)(d.getIntrinsicWidth()*scale), (int)(d.getIntrinsicHeight()*scale), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        d.setBounds(0, 0, (int)(d.getIntrinsicWidth()*scale), (int)(d.getIntrinsicHeight()*scale));
        d.draw(canvas);
        return bitmap;
    }


    /**
     * Both draw hooks paint nothing in this class.
     */
    public void draw(Canvas canvas) {
    }

    public void drawEnd(Canvas canvas) {
    }

    /**
     * Reports that no end pass is needed.
     */
    public boolean isNeedDrawEnd() {
        return false;
    }

    /**
     * Treats no key as a system key.
     */
    public boolean isSystemKey(int i) {
        return false;
    }

    /**
     * Does nothing in this class.
     */
    public void startDrawLanguage() {
    }

}
