/*
 * Hosts the keyboard as a RelativeLayout. It builds and cross-links a KbLayout, a KbView and a
 * KbController, then forwards size, drawing and touch to them. onLayout stores the pixel size in
 * KbData and rebuilds the layout. onDraw clears to the background colour, lets KbView paint, and
 * keeps scheduling invalidate calls until the animation window set by startAnimation has passed.
 * Touch events are copied into plain values and posted to the controller on the view's message
 * queue. Typed codes go through a locale-specific composer when one applies, and otherwise
 * straight to SoftKeyboard.
 */
package com.galsatix.keyboard.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.galsatix.keyboard.IKeyboardViewImp;
import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.SoftKeyboardSuggesion;
import com.galsatix.keyboard.keyboard.languages.AmharicHelperLanguage;
import com.galsatix.keyboard.keyboard.locale.Japan;
import com.galsatix.keyboard.keyboard.locale.Korean;

public class KeyboardView extends RelativeLayout implements IKeyboardViewImp
{
    public static final String TAG = MainActivity.TAG;
    public static final boolean TRACE = MainActivity.TRACE;
    private KbLayout layout;
    private KbView view;
    private KbController controller;
    private int viewWidth, viewHeight;
    private Context context;
    private Handler mHandler = new Handler();
    /**
     * Wall-clock end of the current animation window in milliseconds, where 0 means no animation
     * is running.
     */
    private long endAnimation = 0;
    private long prevDrawTime = 0;

    private boolean fullRepaint = true;
    private double targetFps = KbData.NORMAL_FPS;
    /**
     * Frames counted and draw time summed, in milliseconds, for the average that is logged every
     * 50 frames.
     */
    int fpsCount = 0, fpsTime = 0;
    private Paint paint = new Paint();

    public KeyboardView(Context context)
    {
        super(context);
        this.context = context;

        createKeyboard(context);
    }

    /**
     * The objects reference each other: the layout gets the view, the controller gets the layout
     * and the view gets the controller. All links are in place before onLayout first calls
     * initLyaoutInternal.
     */
    private void createKeyboard(Context context) {
        layout = new KbLayout(this);
        view = new KbView(layout, context);
        layout.setView(view);
        controller = new KbController();
        controller.setLayout(layout);
        view.setController(controller);
    }

    /**
     * Rebuilds the layout first and then resets the controller, so the controller starts from the
     * new key geometry.
     */
    public void initLyaoutInternal(boolean reconstruct, Context context) {
        this.layout.initLayoutInternal(reconstruct, context);
        controller.reset(context);
    }

    public void drawKeyboard(Canvas canvas) {
        // Settings.needChangeLayout works as a frame countdown. For example, a value of 2 is
        // lowered on each draw, and the layout is rebuilt without reconstruction on the second
        // draw, using the SoftKeyboard instance as the Context.
        if (Settings.needChangeLayout > 0) {
            --Settings.needChangeLayout;
            if (Settings.needChangeLayout <= 0) {
                SoftKeyboard kb = SoftKeyboard.getInstance();
                initLyaoutInternal(false, kb);
            }
        }

        view.draw(canvas);
        // The extra end pass runs only when KbView asks for it, after its normal draw.
        if (view.isNeedDrawEnd()) {
            view.drawEnd(canvas);
        }
    }

    public void nativeStartKeyboard(boolean joystinMode)
    {
        layout.setMessage(joystinMode);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int width, int height)
    {
        if (TRACE) Log.i(TAG, "onLayout: "+left +", "+top + ", " + width + ", " + height);
        // The last two arguments are the right and bottom edges; the size is taken from them.
        width -= left;
        height -= top;
        // Only one dimension is replaced from the display metrics. If the width is zero, a zero
        // height stays as it is.
        if (width == 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
            if (TRACE) Log.e(TAG, "w==0, new w = "+width);
        } else if (height == 0) {
            height = context.getResources().getDisplayMetrics().heightPixels;
            if (TRACE) Log.e(TAG, "h==0, new h = "+height);
        }

        KbData.swidth = width;
        KbData.sheight = height;
        // Every layout pass rebuilds the keyboard in full at the new size, after KbData holds that
        // size.
        initLyaoutInternal(true, context);
        // Without this call a ViewGroup skips onDraw, so nothing would be painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        long startTime = System.currentTimeMillis();
        if (prevDrawTime == 0) {
            prevDrawTime = startTime;
        }

        prevDrawTime = startTime;

        boolean animationCompleted = false;
        fullRepaint = false;

        // The shared Paint is reset so that no settings from earlier frames leak into the
        // background fill.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Settings.backColor);
        canvas.drawPaint(paint);

        drawKeyboard(canvas);

        long time = System.currentTimeMillis() - startTime;

        fpsCount++;
        fpsTime += time;
        if (fpsCount >= 50) {
            if (TRACE) Log.i(TAG, "Draw time: "+(fpsTime/fpsCount));
            fpsCount = 0;
            fpsTime = 0;
        }

        // Once the window has passed, it is cleared but still allowed one more scheduled frame, so
        // the final state of the animation gets drawn.
        if (endAnimation > 0 && System.currentTimeMillis() > endAnimation) {
            endAnimation = 0;
            animationCompleted = true;
        }

        if (endAnimation > 0 || animationCompleted) {
            // The delay shrinks as the draw time grows and never goes below 20 ms. For example, a
            // 10 ms draw gives 990 / 15 = 66 ms, and an 800 ms draw gives 13, which is raised to
            // 20.
            int t2 = (int)((1000 - time) / 15.0f);
            if (t2 < 20) t2 = 20;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            }, t2);
        }
    }

    /**
     * Can only lengthen the window and only lower targetFps. For example, if the window ends 200
     * ms from now, a 550 ms call moves the end to 550 ms from now, while a 100 ms call changes
     * nothing.
     */
    @Override
    public void startAnimation(int duration, double newFps) {
        long newEndAnimation = System.currentTimeMillis();
        boolean isCompleted = endAnimation == 0;

        newEndAnimation += duration;
        if (newEndAnimation > endAnimation) {
            endAnimation = newEndAnimation;
        }

        if (targetFps > newFps) {
            targetFps = newFps;
        }

        // invalidate is called only when no window was open. Otherwise the onDraw loop is already
        // rescheduling itself.
        if (isCompleted) {
            invalidate();
        }
    }

    // handle touch events
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int pointerIndex;
        int pCount = event.getPointerCount();
        // Coordinates are copied into arrays and locals because the MotionEvent may be reused
        // after this method returns, while the posted Runnables run later.
        final int[] ids = new int[pCount];
        final float[] xx = new float[pCount];
        final float[] yy = new float[pCount];
        for (int i = 0; i < pCount; ++i) {
            ids[i] = event.getPointerId(i);
            xx[i] = event.getX(i);
            yy[i] = event.getY(i);
        }


        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pointer index sits above the action bits, so shifting it out picks the
                // pointer that went down. That pointer's id and coordinates are then forwarded.
                pointerIndex = event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                final int idPointerDown = event.getPointerId(pointerIndex);
                final float xPointerDown = event.getX(pointerIndex);
                final float yPointerDown = event.getY(pointerIndex);
                // Each new touch opens a 550 ms animation window so that press feedback gets
                // redrawn.
                startAnimation(550, KbData.NORMAL_FPS);
                post(new Runnable() {
                    @Override
                    public void run() {
                        controller.handleActionDown(idPointerDown, xPointerDown, yPointerDown);
                    }
                });
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                final int idPointerUp = event.getPointerId(pointerIndex);
                final float xPointerUp = event.getX(pointerIndex);
                final float yPointerUp = event.getY(pointerIndex);
                post(new Runnable() {
                    @Override
                    public void run() {
                        controller.handleActionUp(idPointerUp, xPointerUp, yPointerUp);
                    }
                });
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel passes every pointer at once so the controller can drop all active
                // touches.
                post(new Runnable() {
                    @Override
                    public void run() {
                        controller.handleActionCancel(ids, xx, yy);
                    }
                });
                break;

            case MotionEvent.ACTION_DOWN:
                int idDown = event.getPointerId(0);
                final float xDown = xx[0];
                final float yDown = yy[0];
                startAnimation(550, KbData.NORMAL_FPS);
                post(new Runnable() {
                    @Override
                    public void run() {
                        controller.handleActionDown(idDown, xDown, yDown);
                    }
                });
                break;

            case MotionEvent.ACTION_UP:
                int idUp = event.getPointerId(0);
                final float xUp = xx[0];
                final float yUp = yy[0];
                post(new Runnable()
                {
                    public void run()
                    {
                        controller.handleActionUp(idUp, xUp, yUp);
                    }
                });
                break;

            case MotionEvent.ACTION_MOVE:
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Each pointer in the move event is forwarded separately, in the order of
                        // its index.
                        for (int i = 0; i < ids.length; ++i) {
                            controller.handleActionMove(ids[i], xx[i], yy[i]);
                        }
                    }
                });
                break;
        }
        // Returning true claims the whole gesture, so the later move and up events also reach this
        // view.
        return true;
    }

    @Override
    public void drawOnce() {
        // Asks for a short 100 ms redraw window at the idle rate.
        startAnimation(100, KbData.IDLE_FPS);
    }

    @Override
    public void putChar(int code) {
        if (LocaleHelper.isKorean()) {
            CharSequence textCursor = SoftKeyboardSuggesion.getInstance().getTextAfterCursor(4);
            if (Korean.putChar(code, textCursor.toString(), this)) {
                return;
            }
        } else if (LocaleHelper.isJapan()) {
            CharSequence textCursor = SoftKeyboardSuggesion.getInstance().getTextAfterCursor(4);
            if (Japan.putChar(code, textCursor.toString(), this)) {
                return;
            }
        }  else if (LocaleHelper.isAmharic()) {
            CharSequence textCursor = SoftKeyboardSuggesion.getInstance().getTextAfterCursor(4);
            if (AmharicHelperLanguage.putChar(code, textCursor.toString(), this)) {
                return;
            }
        }

        putCharDirect(code);
    }

    @Override
    public void putCharDirect(int code) {
        SoftKeyboard kb = SoftKeyboard.getInstance();
        // If there is no SoftKeyboard instance, the code is dropped without any signal.
        if (kb != null) {
            kb.putChar(code);
        }
    }

    @Override
    public void announceKeyboard(String announceText) {
    }
}
