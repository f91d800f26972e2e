/*
 * Blink state for a rectangle, driven by wall-clock time: create stamps the start time, and update
 * stores the elapsed time capped at the duration. isDraw and isEnd only read that stored value, so
 * update must run before each check.
 */
package com.galsatix.keyboard;

import android.graphics.Rect;
import android.util.Log;

public class BlinkAnimation {
    private int time;
    private int curTime;
    private Rect dst;
    private long startAnimation;
    private boolean full;

    private BlinkAnimation() {

    }

    public static BlinkAnimation create(Rect Dst, int Time, boolean full) {
        BlinkAnimation animation = new BlinkAnimation();
        animation.dst = Dst;
        animation.time = Time;
        animation.startAnimation = System.currentTimeMillis();
        animation.full = full;

        return animation;
    }

    public void update() {
        long cur = System.currentTimeMillis();
        // Sets curTime to the time since creation; curTime is clamped to time.
        curTime = (int) (cur - startAnimation);
        if (curTime > time) {
            curTime = time;
        }
    }

    public boolean isDraw() {

        if (MainActivity.TRACE)
            Log.i(MainActivity.TAG, "curTime=" + curTime + ", curTime % 1000=" + (curTime % 1000));


        // Visible during the first half of each second: curTime 1250 gives 250, so it is drawn;
        // 1700 gives 700, so it is hidden.
        return curTime % 1000 < 500;
    }

    public boolean isEnd() {
        return curTime >= time;
    }

    public Rect getDst() {
        return dst;
    }

    public boolean isFull() {
        return full;
    }
}
