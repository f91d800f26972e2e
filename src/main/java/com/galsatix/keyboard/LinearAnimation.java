/*
 * Interpolates linearly from start to end over a time span that the caller advances through update
 * steps, capped at the full span.
 */
package com.galsatix.keyboard;

public class LinearAnimation {
    private int scaleTime;
    private int curTime;
    private double scaleStart;
    private double scaleEnd;
    private LinearAnimation() {

    }

    public static LinearAnimation create(double start, double end, int time) {
        LinearAnimation animation = new LinearAnimation();
        animation.scaleStart = start;
        animation.scaleEnd = end;
        animation.scaleTime = time;
        return animation;
    }

    public void update(int diff) {
        curTime += diff;
        if (curTime > scaleTime) {
            curTime = scaleTime;
        }
    }

    public boolean isEnd() {
        return curTime >= scaleTime;
    }

    public double getScale() {
        // For example, with start 1.0, end 2.0 and time 200, after update(50) this gives 1.0 + 1.0
        // * 50 / 200 = 1.25.
        return scaleStart + (scaleEnd - scaleStart) * curTime / (double)scaleTime;
    }

    public void stop() {
        scaleTime = 0;
    }
}
