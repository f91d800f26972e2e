package com.galsatix.keyboard.keyboard;

/**
 * Moves a point linearly from start to end while time counts down from duration to 0. Calls to
 * update advance it, and further segments can be queued through next.
 */
public class MoveAnimation {
    public double time = 0;
    public double duration = 0;
    private double startDelay = 0;
    public Point start = new Point(0, 0);
    public Point end = new Point(0, 0);
    private Point tmp = new Point(0,0);

    public MoveAnimation next = null;

    public double getLength() {
        double d = Math.sqrt((end.x - start.x) * (end.x - start.x) + (end.y - start.y) * (end.y - start.y));
        return d;
    }

    /**
     * A positive startDelay is used up first, and any part of delta left over carries into the
     * countdown. For example, startDelay 5 and delta 8 leave 3. When time reaches 0, the next
     * segment is copied into this object and the chain shifts up by one.
     */
    public void update(double delta) {
        if (startDelay > 0) {
            startDelay -= delta;
            if (startDelay < 0) {
                delta = -startDelay;

            }
            else {
                return;
            }
        }
        if (time > 0) {
            time -= delta;
            if (time <= 0) {
                time = 0;
                if (next != null) {
                    time = next.time;
                    duration = next.duration;
                    start = next.start;
                    end = next.end;

                    // pull the following animation one step forward
                    if (next.next != null) {
                        next.start = next.next.start;
                        next.end = next.next.end;
                        next.duration = next.next.duration;
                        next.time = next.next.time;
                        next.next = next.next.next;
                    } else {
                        next = null;
                    }
                }
            }
        }
    }

    /**
     * Interpolates by time / duration, so time == duration gives start. For example, start 0, end
     * 100, time 25 and duration 100 give 75. The tmp object is reused on every call, so copy the
     * result before calling again.
     */
    public Point getPosition() {
        if (time == 0) return end;

        double x = (start.x-end.x) * time / duration + end.x;
        double y = (start.y-end.y) * time / duration + end.y;
        tmp.x = x;
        tmp.y = y;
        return tmp;
    }

    public static class Point {
        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public double x, y;
    }
}
