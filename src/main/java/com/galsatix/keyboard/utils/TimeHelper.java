package com.galsatix.keyboard.utils;

import java.util.Date;

public class TimeHelper {
    /**
     * Whole hours from one date to the other; negative when to is before from.
     */
    public static long hoursDiffer(Date from, Date to) {
        return (to.getTime() - from.getTime()) / (60 * 60 * 1000);
    }
}
