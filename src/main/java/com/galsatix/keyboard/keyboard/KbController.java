package com.galsatix.keyboard.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewConfiguration;

import com.galsatix.keyboard.AppHelper;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoundManager;

import java.util.List;

/**
 * Turns the touches on the keyboard into layout calls. One finger is followed at a time: a new
 * finger going down first releases the one already down. The key is the one whose centre is
 * nearest to where the finger went down.
 */
public class KbController {
    private static final String TAG = MainActivity.TAG;
    private static final boolean TRACE = MainActivity.TRACE;
    /**
     * Deletes done while the delete key is held, the first one included; 0 when it is not held.
     */
    public static int deleteCounter = 0;
    private static final int DeleteRepeatTime = 100;
    /**
     * A move longer than this many key steps along its main axis is a swipe.
     */
    private static final float SwipeSteps = 2f;

    private KbLayoutBase layout;
    // Timers run on the UI thread, whatever thread the touches come from.
    private Handler handler = new Handler(Looper.getMainLooper());
    private int touchSlop = 0;
    private boolean pressed = false;
    private int pointerId = -1;
    private int selectedIndex = -1;
    private boolean isDelete = false;
    private float downX, downY;
    private int prevIndex = -1;
    private long prevTime = 0;

    /**
     * Held for Settings.LongPressTime: delete repeats, every other key gets its long press.
     */
    private Runnable holdAction = new Runnable() {
        @Override
        public void run() {
            if (!pressed)
                return;
            if (isDelete) {
                deleteCounter++;
                layout.doDeleteChar(true);
                handler.postDelayed(this, DeleteRepeatTime);
            } else {
                layout.onLongPress(selectedIndex);
            }
        }
    };

    public void setLayout(KbLayoutBase layout) {
        this.layout = layout;
    }

    /**
     * Drops the press in progress; the keys may have changed.
     */
    public void reset(Context context) {
        handler.removeCallbacks(holdAction);
        pressed = false;
        selectedIndex = -1;
        deleteCounter = 0;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isPressed() {
        return pressed;
    }

    public int getSelectedIndexRound() {
        return selectedIndex;
    }

    public void handleActionDown(int pointerId, float x, float y) {
        if (pressed)
            handleActionUp(this.pointerId, downX, downY);

        int index = findKey(x, y);
        if (TRACE) Log.i(TAG, "handleActionDown: " + pointerId + ", key " + index);
        if (index < 0)
            return;
        this.pointerId = pointerId;
        selectedIndex = index;
        downX = x;
        downY = y;
        pressed = true;
        layout.setSkeepProcessKeyPress(false);
        layout.getView().startPress(index);

        KeyInfo.KeyType type = layout.getCurrentKeyboardKeys().get(index).getKeyType(KbData.getKeyboardType());
        isDelete = type == KeyInfo.KeyType.Delete;
        if (Settings.playSound) {
            SoundManager.playSfx(type == KeyInfo.KeyType.Space ? SoundManager.TapSpaceSound
                    : isDelete ? SoundManager.TapDeleteSound : SoundManager.TapKeySound);
        }
        if (Settings.vibration)
            AppHelper.vibrate(Settings.vibrationForce / 2);

        if (isDelete) {
            deleteCounter = 1;
            layout.doDeleteChar(false);
        }
        handler.postDelayed(holdAction, Settings.LongPressTime);
    }

    /**
     * Moving the finger past the touch slop ends the hold: no long press, no delete repeat.
     */
    public void handleActionMove(int pointerId, float x, float y) {
        if (!pressed || pointerId != this.pointerId)
            return;
        if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)
            handler.removeCallbacks(holdAction);
    }

    public void handleActionUp(int pointerId, float x, float y) {
        if (!pressed || pointerId != this.pointerId)
            return;
        handler.removeCallbacks(holdAction);
        pressed = false;
        deleteCounter = 0;

        float dx = x - downX;
        float dy = y - downY;
        if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) > SwipeSteps * layout.getStepX()) {
            prevIndex = -1;
            layout.swipeHorizontal(dx > 0);
            layout.startAnimation(100, KbData.IDLE_FPS);
        } else if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > SwipeSteps * layout.getStepY()) {
            prevIndex = -1;
            layout.swipeVertical(dy < 0);
            layout.startAnimation(100, KbData.IDLE_FPS);
        } else {
            long time = SystemClock.uptimeMillis();
            layout.handleActionUp(selectedIndex, prevIndex, time, prevTime);
            prevIndex = selectedIndex;
            prevTime = time;
        }
    }

    /**
     * The gesture was taken away (e.g. by the resize): the press ends and no key is processed.
     */
    public void handleActionCancel() {
        handler.removeCallbacks(holdAction);
        deleteCounter = 0;
        if (pressed) {
            pressed = false;
            layout.startAnimation(100, KbData.IDLE_FPS);
        }
    }

    public void handleActionCancel(int[] ids, float[] x, float[] y) {
        for (int id : ids) {
            if (id == pointerId)
                handleActionCancel();
        }
    }

    private int findKey(float x, float y) {
        List<KeyInfo> keys = layout.getCurrentKeyboardKeys();
        int index = -1;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < keys.size(); i++) {
            double dx = keys.get(i).getX() - x;
            double dy = keys.get(i).getY() - y;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                index = i;
            }
        }
        return index;
    }
}
