/*
 * Runs a soft keyboard inside an EditText: the view owns a KbLayout, KbView and KbController,
 * draws the keyboard beneath its own text in onDraw, and passes touch events to the controller.
 * Key output goes through putChar, which lets Korean, Japanese and Thai handlers compose text
 * before putCharDirect forwards the code to the SoftKeyboardSuggesion instance. In full-screen
 * mode the field copies the host text around the cursor, and later edits are applied by posted
 * runnables on the UI thread. A two-finger hold lasting ResizeKeyboardTimer milliseconds starts a
 * resize gesture that changes the view height and can switch between window types. A Handler loop
 * drives redraws, and startAnimation sets its rate.
 */
package com.galsatix.keyboard.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.IKeyboardViewImp;
import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.ResourceUtil;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.languages.Thai;
import com.galsatix.keyboard.keyboard.locale.Japan;
import com.galsatix.keyboard.keyboard.locale.Korean;

/**
 * Only a single-argument constructor exists, so the lint check for XML-inflatable view
 * constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public class FullEditText extends EditText implements IKeyboardViewImp{	

    public static final String TAG = MainActivity.TAG;
    /**
     * Gates all debug logging in this class.
     */
    public static final boolean TRACE = MainActivity.TRACE;

    /**
     * Shared by the view and the controller; it is created once in createKeyboard and reloaded in
     * place by initLyaoutInternal.
     */
    public KbLayout layout;
    private KbView view;
    /**
     * Holds the keyboard that was selected when a resize step ran; it is written back into
     * Settings.keyboard after a window type switch.
     */
    static public  KbData.Keyboard keyboardLast;
    private KbController controller;
    /**
     * Milliseconds two fingers must stay down before a two-finger move starts changing the height.
     */
    public  static int ResizeKeyboardTimer = 1000;
    /**
     * Static, so it is shared by every instance. While set, onDraw feeds the current height to the
     * layout and schedules no next frame, and onLayout only re-enables drawing.
     */
    public static boolean isMove = false;
    private final int startInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    private Typeface robotoTypeface;
    private Context context;
    /**
     * Bound to the thread that creates the view; it runs the invalidate callbacks of the redraw
     * loop.
     */
    private Handler mHandler = new Handler();
    /**
     * Wall-clock time in ms at which the current animation ends; 0 means no animation is pending.
     */
    private long endAnimation = 0;
    /**
     * Frame counter and summed draw time; every 50 frames the average is logged and both are
     * reset.
     */
    int fpsCount = 0;
    int fpsTime = 0;
    /**
     * Factor applied to (1000 minus draw time) to get the next redraw delay, so smaller values
     * mean faster redraws. startAnimation only lowers it; onDraw sets it to 0.6 when idle in a
     * non-windowed mode.
     */
    private double targetFps = KbData.NORMAL_FPS;
    /**
     * Row count of the current layout; setFontSize divides the view height by it to space text
     * lines.
     */
    private int maxLines;
    private int viewHeight;
    private int viewWidth;
    /**
     * Refreshed on each layout reload; it selects the Gujarati font and widens line spacing.
     */
    private boolean hasGujarati;
    private float fontHeight;
    /**
     * Extra pixels added to each text line so that lines follow key rows.
     */
    private int extraFontHeight;

    /**
     * Assigned in StartKeyboard; while it is null, putCharDirect drops every key.
     */
    public SoftKeyboardSuggesion softKeyboard;

    public FullEditText(Context c) {
        super(c);
        context = c;
        // The keyboard objects must exist before anything below can trigger a layout reload that
        // uses them.
        createKeyboard(c);
        setGravity(Gravity.TOP);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // The chosen typeface is kept in robotoTypeface so initLyaoutInternal can restore it after
        // a Gujarati or Chinese font was used.
        if(Settings.boldKeys)
            robotoTypeface = ResourceUtil.getFontRobotoBold();
        else
            robotoTypeface = ResourceUtil.getFontRoboto();
        setTypeface(robotoTypeface);
        setManualCursor();
        postDelayed(new Runnable() {
            public void run() {
                setManualCursor();
            }
        }, 300);
    }

    @Override
    public void announceKeyboard(String word) {
    }

    /**
     * KbView takes the layout in its constructor, so the layout is built first; afterwards the
     * layout knows the view, the view knows the controller and the controller knows the layout.
     */
    private void createKeyboard(Context context) {
        layout = new KbLayout(this);
        view = new KbView(layout, context);
        layout.setView(view);
        controller = new KbController();
        controller.setLayout(layout);
        view.setController(controller);
    }

    public KbController getController() {
        return controller;
    }

    public void setManualCursor() {

    }

    Paint paintContextMenu = new Paint();

    /**
     * Copies the editor's IME options, input type and shift state into the static Settings, then
     * sets this field's own input type. Full-screen uses a multi-line visible-password type
     * without suggestions and shows the cursor; other modes use plain multi-line text and hide it.
     * It ends with a full layout reload.
     */
    public void setAttribute(int imeOptions, int inputType, boolean shifted) {

        if (Settings.imeOptions != imeOptions)
            Settings.imeOptions = imeOptions;
        if (Settings.inputType != inputType)
            Settings.inputType = inputType;
        if (Settings.shifted != shifted)
            Settings.shifted = shifted;

        if (Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        else
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setCursorVisible(Settings.windowedType == SoftKeyboard.WindowedType.FullScreen);
        initLyaoutInternal(true, context);
    }


    public KbLayoutBase getKbLayout() {
        return layout;
    }

    public KbView getKbView() {
        return view;
    }

    public void resetPressed() {
        controller.reset(context);
    }

    /**
     * Clears waitUpdate, picks the font for the current language, reloads the layout geometry,
     * rebinds view and controller, sizes the text to the key rows, and resets the controller.
     * setFontSize must follow layout.initLayoutInternal because it reads the freshly loaded font
     * height, key height and row count.
     */
    public void initLyaoutInternal(boolean reload, Context context) {
        waitUpdate = false;
        hasGujarati = Settings.isGujarati();
        if (hasGujarati)
            setTypeface(ResourceUtil.getFontGujarati());
        else if (Settings.isChinese() )
            setTypeface(ResourceUtil.getFontDroidsans());
        else
            setTypeface(robotoTypeface);
        view.setLayout(layout);
        layout.initLayoutInternal(reload, context);
        controller.setLayout(layout);
        setFontSize(layout.getFontTextHeight(), layout.getH() * 2.0, layout.getCountY(), KbData.isHexStyle());
        controller.reset(context);
        // The background is reset on every reload from Settings.backgroundColor.
        setBackgroundColor(Settings.backgroundColor);
    }

    /**
     * Settings.needChangeLayout works as a frame countdown: each draw decrements it, and the draw
     * that brings it to zero reloads the layout without a full reload. A value of 1, as set by the
     * resize gesture, therefore reloads on the next frame.
     */
    public void drawKeyboard(Canvas canvas) {
        if(Settings.needChangeLayout > 0) {
            Settings.needChangeLayout--;
            if(Settings.needChangeLayout <= 0) {
                initLyaoutInternal(false, SoftKeyboardSuggesion.getInstance());
            }
        }
        KbView kbView = getKbView();
        if (kbView != null)
            kbView.draw(canvas);
        // While a resize is in progress, the move overlay is drawn over the view's current bounds.
        if(isMove && kbView != null)
            kbView.drawMove(canvas, new Rect(getLeft(), getTop(), getRight(), getBottom()));
        // While the trial dialog is shown, a translucent black rectangle covers the whole keyboard
        // area, and onTouchEvent swallows every touch.
        if (softKeyboard != null && softKeyboard.isTrialDialog()) {
            paintContextMenu.setColor(0x55000000);
            paintContextMenu.setStrokeWidth(0);
            paintContextMenu.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, KbData.swidth, KbData.sheight, paintContextMenu);
        }

    }

    public void nativeStartKeyboard(boolean finishPrev) {
        getKbLayout().setMessage(finishPrev);
    }

    int getCursor() {
        return isDarkBackground() ? R.drawable.cursor_white : R.drawable.cursor_black;
    }

    /**
     * Converts Settings.backColor to HSV and treats a value (brightness) below 0.5 as dark; for
     * example, 0xFF333333 has V = 0x33/255, about 0.2, so it counts as dark.
     */
    boolean isDarkBackground() {
		float hsbvals[] = new float[3];
        Color.colorToHSV(Settings.backColor, hsbvals);
        return hsbvals[2] < 0.5;
	}

    public boolean waitUpdate = false;
    /**
     * Fetches the service instance first so that later key output has a target. In full-screen
     * mode it copies up to 500 chars on each side of the host cursor and puts the cursor between
     * them; for example, before "ab" and after "cd" give "abcd" with the cursor at 2. A null
     * instance returns before the text color is set.
     */
    public void StartKeyboard(boolean finishPrev) {
        softKeyboard = SoftKeyboardSuggesion.getInstance();
        nativeStartKeyboard(finishPrev);
        if(Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
            if (softKeyboard == null) {
                return;
            }
            CharSequence before = softKeyboard.getTextBeforeCursor(500);
            CharSequence after = softKeyboard.getTextAfterCursor(500);
            // Both sides must be non-null, otherwise the field keeps its current text.
            if (before != null && after != null) {
                setText(before.toString() + after.toString());
                setSelection(before.length());
            }
        }
        setTextColor(Settings.textColor);
    }

    private int topPadding;
    private int topScroll;

    /**
     * Sizes the text so its pixel height tracks the key font height. setTextSize takes sp units,
     * which are scaled by density times the system font scale, so dividing by fontScale and
     * multiplying by 160/dpi cancels both. For example, 60 px at fontScale 1.5 and 480 dpi gives
     * 40 × 1/3 = 13.33 sp, and 13.33 × 3 × 1.5 = 60 px.
     */
    public void setFontSize(double dheight, double maxWidth, int countY, boolean isHex) {
        maxLines = countY;
        float scale = getResources().getDisplayMetrics().scaledDensity;

        float fontScale = android.provider.Settings.System.getFloat(SoftKeyboard.getInstance().getContentResolver(),
                android.provider.Settings.System.FONT_SCALE, 1);
        double heightWithoutFontScale = dheight / fontScale;
        if (TRACE)
            Log.e(TAG, "scale11=" + fontScale);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double dpPerPx = 160f / dm.densityDpi;
        if (TRACE)
            Log.e(TAG, "scale=" + dpPerPx);

        setTextSize((float) (dpPerPx * heightWithoutFontScale));

        fontHeight = getTextSize();

        int lineHeight = getPaint().getFontMetricsInt(null);

        // Spreads 96% of the view height over maxLines rows and adds the surplus over one font
        // line as line spacing. For example, sheight 400, 4 rows and lineHeight 50 give round(96 -
        // 50) = 46. For Gujarati the compound assignment truncates back to int: 46 × 1.5 = 69, or
        // 46 × 1.8 = 82.8, which becomes 82.
        extraFontHeight = (int) Math.round(KbData.sheight * .96 / maxLines - lineHeight);
        if(hasGujarati) {
            if(Settings.keyboardType == 4)
                extraFontHeight *= 1.5;
            else
                extraFontHeight *= 1.8;

        }
        setLineSpacing(extraFontHeight, 1f);

        // The left inset is 20% of the unscaled font height.
        int left = (int) (heightWithoutFontScale * .2);
        getTextSize();
        topPadding = 0;
        // Bottom padding is 0.8 of a line for the hex style and 0.4 otherwise; onDraw also shifts
        // the text down by this same amount.
        topScroll = (int) (getLineHeight() * .8F);
        if(!isHex)
            topScroll = (int) (getLineHeight() * .4F);

        setPadding(left, topPadding, 0, topScroll);
        setMaxLines(maxLines);
        // Resets scrolling to the first line and takes focus after every resize of the text.
        scrollTo(0, 0);
        requestFocus();
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        if (TRACE) {
            Log.i(TAG, "onScrollChanged from " + oldVert + " to " + vert);
        }
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if(vert == 0) {
            return;
        }
        // snap the scroll position to a whole line
        int lineHeight = getLineHeight();
        int top = lineHeight;
        for (int i = 0; i < 1000; i++) {
            if (top >= vert)
                break;
            top += lineHeight;
        }
        int fix = top;
        if (fix != vert) {
            if (TRACE)  {
                Log.i(TAG, "Scroll to " + fix + " from " + oldVert + ", vert=" + vert);
            }
            scrollTo(0, fix);
        }
    }

    public void updateBackgroundColor() {
        // Windowed mode uses backgroundColor, other modes use backColor.
        setBackgroundColor(Settings.isWindowed() ? Settings.backgroundColor : Settings.backColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // While resizing, the layout is updated to the live height on every frame.
        if(isMove) {
            Log.i("moveLayout", "height " + getHeight());
            layout.updateHeight(getHeight());
        }

        long start = System.currentTimeMillis();
        int offset = getScrollY();
        if (offset != 0) {
            canvas.save();
            canvas.translate(0, getScrollY());
        }
        drawKeyboard(canvas);
        if (offset != 0) {
            canvas.restore();
        }

        // Text is drawn only in non-windowed mode with KbData.drawKeysText set, shifted down by
        // the same topScroll used as bottom padding.
        if (!Settings.isWindowed() && KbData.drawKeysText) {
            canvas.save();
            canvas.translate(0, topScroll);
            super.onDraw(canvas);
            canvas.restore();
        }
        KbView view = getKbView();
        if (view != null) {
            if (view.isNeedDrawEnd()) {
                if (offset != 0) {
                    canvas.save();
                    canvas.translate(0, getScrollY());
                }
                view.drawEnd(canvas);
                if (offset != 0) {
                    canvas.restore();
                }
            }
        }

        // Accumulates draw time and logs the average over each group of 50 frames when tracing.
        long time = System.currentTimeMillis() - start;
        fpsCount++;
        fpsTime += time;
        if (fpsCount >= 50) {
            if (TRACE) {
                Log.e(TAG, "Draw time: " + (fpsTime / 50));
            }
            fpsCount = fpsTime = 0;
        }
        if(isMove) {
            return;
        }

        // Decides whether to schedule another frame. An animation that has just ended gets one
        // more frame. With no animation in non-windowed mode, the loop keeps running at factor
        // 0.6. In windowed mode the loop stops until startAnimation restarts it.
        boolean needNextDraw = false;
        if (endAnimation > 0 && System.currentTimeMillis() > endAnimation) {
            needNextDraw = true;
            endAnimation = 0;
        }
        if (endAnimation == 0 && !Settings.isWindowed())
            targetFps = 0.6;
        else if(endAnimation <= 0 && needNextDraw == false)
            return;
        // The delay is (1000 - draw time) × targetFps, floored at 20 ms; for example, a 10 ms draw
        // at 0.6 gives 990 × 0.6 = 594 ms.
        int delay = (int) (((1000 - time) * targetFps));
        if (delay < 20)
            delay = 20;

        mHandler.postDelayed(new Runnable() {
            public void run() {
                invalidate();
            }
        }, delay);
    }

    @Override
    public void startAnimation(int duration, double targetFps) {
        long time = System.currentTimeMillis();
        boolean newAnimation = endAnimation == 0;
        time += duration;
        if (time > endAnimation)
            endAnimation = time;
        if (this.targetFps > targetFps)
            this.targetFps = targetFps;
        if (newAnimation) {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    invalidate();
                }
            }, 20);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(isMove) {
            setWillNotDraw(false);
            return;
        }
        if(TRACE)
            Log.i(TAG, "onLayout: changed="+changed+", "+left+", "+top+", "+right+", "+bottom);

        if(SoftKeyboardSuggesion.finishingInput) {
            Log.e("main", "onLayout skeep: finishingInput");
            return;
        }

        if(right == 0) {
            right = context.getResources().getDisplayMetrics().widthPixels;
            if(TRACE)
                Log.e(TAG, "w==0, new w = "+right);
        }else if(bottom == 0) {
            bottom = context.getResources().getDisplayMetrics().heightPixels;
            if(TRACE)
                Log.e(TAG, "h==0, new h = " + bottom);
        }

        KbData.swidth = right - left;
        KbData.sheight = bottom - top;
        if(KbData.sheight == 0)
            return;

        if (changed) {
            initLyaoutInternal(true, context);
        }
        setWillNotDraw(false);
    }

    @Override
    public void putChar(int ch) {
        if (LocaleHelper.isKorean()) {
            CharSequence text = softKeyboard.getCurrentText();
            if (text != null) {
                boolean done = Korean.putChar(ch, text.toString(), this);
                if (done)
                    return;
            }
        } else if (LocaleHelper.isJapan()) {
            CharSequence text = softKeyboard.getCurrentText();
            if (text != null) {
                boolean done = Japan.putChar(ch, text.toString(), this);
                if (done)
                    return;
            }
        } else if (LocaleHelper.isThai()) {
            CharSequence text = softKeyboard.getLastChar();
            if (text != null) {
                boolean done = Thai.putChar(ch, text.toString());
                if (done) {
                    putCharDirect(' ');
                }
            }
        }
        putCharDirect(ch);
    }

    @Override
    public void putCharDirect(int ch) {
        if(ch == 0)
            return;
        if(softKeyboard != null) {
            if(ch == -2)
                deleteChar();
            else
                softKeyboard.putChar(ch);
        }
    }

    public void deleteChar() {
        getKbLayout().doDeleteChar(false);
    }

    /**
     * Replaces everything before the cursor with ch, keeps the text after it, and puts the cursor
     * right after ch; for example, "hello| world" with ch "hi" becomes "hi| world". The change is
     * posted to the UI thread, and the selection is read when the runnable runs. Windowed mode
     * skips it.
     */
    public void setTextInEditText(final CharSequence ch) {
        if(Settings.isWindowed())
            return;

        post(new Runnable() {
            public void run() {
                CharSequence cur = getText();
                int selecton = getSelectionEnd();
                if (cur.length() == getSelectionEnd()) {
                    setText(ch);
                    setSelection(ch.length());
                } else {
                    CharSequence last = cur.subSequence(selecton, cur.length());
                    setText(ch.toString() + last.toString());
                    setSelection(ch.length());
                }
            }
        });
    }

    public void appendText(String str) {
        if(!Settings.isWindowed())
            append(str);
    }

    /**
     * After 100 ms on the main thread, it compares the field with the service's string and
     * overwrites it, cursor at the end, only when the lengths differ by more than 2. Smaller
     * differences, including text of the same length with different content, are left unchanged.
     */
    public void updateText() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SoftKeyboard.getInstance() == null)
                    return;
                String seTxt = SoftKeyboard.getInstance().getString();
                String viewTxt = getText().toString();
                if (Math.abs(seTxt.length() - viewTxt.length()) > 2) {
                    setText(seTxt);
                    setSelection(seTxt.length());
                }
            }
        }, 100);

    }

    /**
     * Applies a key to the field's own text at the cursor, on the UI thread. Code -2 deletes count
     * chars before the cursor, and any other negative code deletes one char, or two when they form
     * a surrogate pair. A non-negative code inserts the code point, which Character.toChars turns
     * into one or two chars. Windowed mode skips it.
     */
    public void sendCharInEdidText(final int ch, final int count) {
        if(Settings.isWindowed())
            return;
        final FullEditText tv = this;
        tv.post(new Runnable() {
            public void run() {
                int selection;
                String text = tv.getText().toString();
                int maxLen = text.length();
                if (ch == -2) {
                    selection = tv.getSelectionEnd();
                    // Needs at least count chars before the cursor; for example, "abcdef" with the
                    // cursor at 4 and count 2 gives "abef" with the cursor at 2.
                    if (selection > 0 && selection - count > -1) {
                        String last = text.substring(0, selection - count);
                        if (selection != maxLen)
                            last += text.substring(selection);
                        tv.setText(last);
                        tv.setSelection(selection - count);
                    }

                } else {
                    if (ch < 0) {
                        if (TRACE)
                            Log.i("delete", "delete FullEditText");
                        selection = tv.getSelectionEnd();
                        // a surrogate pair (emoji) is removed as a whole
                        int del = 1;
                        // Looks at the char two positions before the cursor; if isSmile accepts
                        // it, the last two chars are one surrogate pair and both are removed, so
                        // "a" followed by a paired emoji with the cursor at 3 becomes "a".
                        if (selection > 1) {
                            char last = text.substring(selection - 2, selection - 1).charAt(0);
                            Log.i("Main", "" + (int) last);
                            if (isSmile(last))
                                del = 2;
                        }
                        if (selection > 0) {
                            String last = text.substring(0, selection - del);
                            if (selection != maxLen)
                                last += text.substring(selection);
                            tv.setText(last);
                            tv.setSelection(selection - del);
                        }
                    } else {
                        // Insertion starts at selectionStart, while deletion uses selectionEnd, so
                        // any selected text is kept after the new char and the cursor lands just
                        // past the inserted chars.
                        selection = tv.getSelectionStart();
                        StringBuffer sb = new StringBuffer().append(Character.toChars(ch));
                        String last = text.substring(0, selection) + sb.toString();
                        if (selection != maxLen)
                            last += text.substring(selection);
                        tv.setText(last);
                        tv.setSelection(selection + sb.length());
                    }

                }
                    if (TRACE)
                        Log.i(TAG, "FullEditText: " + tv.getText());
            }
        });
    }

    /**
     * Maps a masked action to a readable name for logging; any other action gives "?".
     */
    private static String getActionName(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
            case MotionEvent.ACTION_CANCEL:
                return "ACTION_CANCEL";
            case MotionEvent.ACTION_POINTER_DOWN:
                return "ACTION_POINTER_DOWN";
            case MotionEvent.ACTION_POINTER_UP:
                return "ACTION_POINTER_UP";
        }
        return "?";
    }

    /**
     * Last screen-relative Y and view X of the two fingers, updated on each resize step.
     */
    float mLastRawY1;
    float mLastRawY2;
    float mLastX1;
    float mLastX2;
    /**
     * Set by the first two-finger move and cleared on every up or cancel; while set, startMove
     * holds when the hold began.
     */
    boolean isWaitMove = false;
    /**
     * Pinch-in distance accumulated in full-screen mode, reset when it triggers a switch.
     */
    float deltaMoveHeight = 0;

    @Override
    public boolean onTouchEvent(MotionEvent me) {

        if (softKeyboard != null && softKeyboard.isTrialDialog()) {
            return true;
        }

        int fullAction = me.getAction();
        int action = fullAction & MotionEvent.ACTION_MASK;
        int pointersCount = me.getPointerCount();

        switch (action) {
        case MotionEvent.ACTION_DOWN:

            int pointerId = me.getPointerId(0);
            float x = me.getX(0);
            float y = me.getY(0);
            startAnimation(550, KbData.NORMAL_FPS);
            controller.handleActionDown(pointerId, x, y);

            break;
        case MotionEvent.ACTION_POINTER_DOWN:

            // The pointer index sits in the action's bits above the low byte, as defined by
            // MotionEvent's pointer index shift of 8.
            int pointerIndex = me.getAction() >> 8;
            pointerId = me.getPointerId(pointerIndex);
            x = me.getX(pointerIndex);
            y = me.getY(pointerIndex);
            startAnimation(550, KbData.NORMAL_FPS);
            controller.handleActionDown(pointerId, x, y);

            break;

        case MotionEvent.ACTION_MOVE: {
            // Only single-pointer moves reach the controller; two-finger moves are kept for
            // resizing.
            if (pointersCount == 1) {
                for (int i = 0; i < me.getPointerCount(); i++) {
                    controller.handleActionMove(me.getPointerId(i), me.getX(i), me.getY(i));
                }
            }

            // two-finger gesture held long enough resizes the keyboard
            if (pointersCount == 2 && Settings.resizeKeyboard) {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();

                float y1 = me.getY(0);
                float y2 = me.getY(1);

                float x1 = me.getX(0);
                float x2 = me.getX(1);

                // getRawY is the first pointer's screen Y, so subtracting y1 gives the view's
                // screen offset, which is the same for both fingers. Adding each finger's y back
                // gives screen positions that do not shift while the view itself resizes.
                float currentRawY1 = me.getRawY() - y1;
                float currentRawY2 = me.getRawY() - y1;

                // The first two-finger move only records baselines and the start time; later moves
                // are consumed without effect until ResizeKeyboardTimer ms have passed.
                if (!isWaitMove) {
                    deltaMoveHeight = 0;
                    mLastRawY1 = y1 + currentRawY1;
                    mLastRawY2 = y2 + currentRawY2;
                    mLastX1 = x1;
                    mLastX2 = x2;
                    startMove = System.currentTimeMillis();
                    isWaitMove = true;
                    return true;
                } else if (System.currentTimeMillis() - startMove < ResizeKeyboardTimer)
                    return true;

                // Once the resize begins, pressed keys are cancelled so no key fires from the
                // gesture.
                isMove = true;
                layout.countResize = 2;
                controller.handleActionCancel();

                currentRawY1 = y1 + currentRawY1;
                currentRawY2 = y2 + currentRawY2;

                float deltaY1 = currentRawY1 - mLastRawY1;
                float deltaY2 = currentRawY2 - mLastRawY2;
                // The change in the fingers' vertical gap, with its sign fixed by which finger is
                // higher, so spreading is positive: y1 moving -10 and y2 +10 give -20, negated to
                // +20.
                float deltaY = deltaY1 - deltaY2;
                if (y1 < y2)
                    deltaY = -deltaY;

                float deltaX1 = x1 - mLastX1;
                float deltaX2 = x2 - mLastX2;
                float deltaX = deltaX1 - deltaX2;
                if (x1 < x2)
                    deltaX = -deltaX;

                mLastRawY1 = currentRawY1;
                mLastRawY2 = currentRawY2;

                mLastX1 = x1;
                mLastX2 = x2;

                // The step is the length of (deltaX, deltaY), made negative when their sum is
                // negative; for example, 6 and 8 give 10, and -6 and -8 give -10.
                double delta = Math.sqrt(deltaY * deltaY + deltaX * deltaX);
                if (deltaY + deltaX < 0)
                    delta = -delta;

                int newHeight = (int) (params.height + delta);
                keyboardLast = Settings.keyboard;
                // In normal windowed mode, heights below the minimum are ignored. Beyond 3.6 × the
                // minimum outside the editor, the keyboard leaves windowed mode. Beyond the
                // maximum, the editor leaves windowed mode, and other cases switch to
                // FullScreenMinus. Otherwise the new height is applied below the ads strip.
                if (Settings.windowedType == SoftKeyboard.WindowedType.NormalWindowed) {
                    if (newHeight < SoftKeyboard.MinWindowedHeight)
                        return true;
                    else if (!SoftKeyboard.isEditor && newHeight > (int) (SoftKeyboard.MinWindowedHeight * 3.6f)) {
                        SoftKeyboard.getInstance().setIsWindowed(false, 0);
                        Settings.keyboard = keyboardLast;
                        Settings.needChangeLayout = 1;
                        return true;
                    } else if (newHeight > SoftKeyboard.MaxWindowedHeight) {

                        if(SoftKeyboard.isEditor) {
                            SoftKeyboard.getInstance().setIsWindowed(false, 0);
                            if(keyboardLast != KbData.Keyboard.KeyboardExtraCursor && keyboardLast != KbData.Keyboard.KeyboardExtraCursor && keyboardLast != KbData.Keyboard.KeyboardExtraNumbers && keyboardLast != KbData.Keyboard.KeyboardPunctuation)
                                Settings.keyboard = keyboardLast;
                            Settings.needChangeLayout = 1;
                        }else {
                            Settings.windowedType = SoftKeyboard.WindowedType.FullScreenMinus;
                            Settings.keyboard = keyboardLast;
                            Settings.needChangeLayout = 1;
                        }
                        return true;

                    } else {
                        params.height = newHeight;
                        params.topMargin = SoftKeyboard.adsHeightKb;
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) SoftKeyboard.getInstance().getKeyboardLayout().getLayoutParams();
                        // The parent frame grows with the view so that the ads strip stays above
                        // it.
                        params1.height = params.height + SoftKeyboard.adsHeightKb;
                    }
                } else if (Settings.windowedType == SoftKeyboard.WindowedType.FullScreen) {
                    // Pinch-in steps are negative, so this sum grows as fingers close; once it
                    // exceeds MinFullScreenHeight the keyboard becomes windowed at that much less
                    // height.
                    deltaMoveHeight -= delta;
                    if (deltaMoveHeight > SoftKeyboard.MinFullScreenHeight) {
                        deltaMoveHeight = 0;
                        SoftKeyboard.getInstance().setIsWindowed(true, params.height - SoftKeyboard.MinFullScreenHeight);
                        return true;
                    }
                } else if (Settings.windowedType == SoftKeyboard.WindowedType.FullScreenMinus) {
                    // Any pinch-in step leaves FullScreenMinus for windowed mode at 100 px less
                    // height.
                    if (delta < 0) {
                        SoftKeyboard.getInstance().setIsWindowed(true, params.height - 100);
                        Settings.keyboard = keyboardLast;
                        Settings.needChangeLayout = 1;
                    }
                }
                this.requestLayout();
            }
        }

        break;
        case MotionEvent.ACTION_POINTER_UP:

            // Ending a resize saves and applies the height and records the window type. isMove
            // stays set only when two pointers were down and the first one lifted. The relayout
            // and redraw are delayed by 200 ms.
            if(isMove) {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                Settings.saveKeyboardHeight(SoftKeyboard.getInstance(), params.height);
                layout.updateHeight(params.height);

                SoftKeyboard.getInstance().setLastIsWindowed(Settings.windowedType);
                if(pointersCount != 2 || me.getActionIndex() != 0)
                    isMove = false;

                isWaitMove = false;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLayout();
                        postInvalidate();
                    }
                }, 200);
                return true;
            }else {
                isMove = false;
                isWaitMove = false;

                // up pointerId
                pointerIndex = me.getAction() >> 8;
                pointerId = me.getPointerId(pointerIndex);
                x = me.getX(pointerIndex);
                y = me.getY(pointerIndex);
                controller.handleActionUp(pointerId, x, y);
            }

            break;

        case MotionEvent.ACTION_CANCEL:
            // A cancelled resize is dropped without saving the height.
            if(isMove) {
                isMove = false;
                isWaitMove = false;
                this.requestLayout();
                return true;
            }
            isWaitMove = false;
            isMove = false;
            controller.handleActionCancel();
            break;

        case MotionEvent.ACTION_UP:

            // Lifting the last finger after a resize saves the height and window type just as a
            // pointer-up does, but relayouts at once.
            if(isMove) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                Settings.saveKeyboardHeight(SoftKeyboard.getInstance(), params.height);
                layout.updateHeight(params.height);
                SoftKeyboard.getInstance().setLastIsWindowed(Settings.windowedType);
                isMove = false;
                isWaitMove = false;
                this.requestLayout();
                return true;
            }
            isMove = false;
            isWaitMove = false;

            pointerId = me.getPointerId(0);
            x = me.getX(0);
            y = me.getY(0);
            controller.handleActionUp(pointerId, x, y);

            break;
        }

        return true;
    }

    long startMove = 0;

    @Override
    public void drawOnce() {
        startAnimation(100, KbData.IDLE_FPS);
    }

    @Override
    public boolean onHoverEvent(MotionEvent me) {
        return super.onHoverEvent(me);
    }

    /**
     * True for two high-surrogate values; sendCharInEdidText uses it to remove both chars of such
     * a pair.
     */
    boolean isSmile(int ch) {
        return ch == 0xD83D || ch == 0xD83C;
    }


}
