/*
 * Gives month-day labels for today and each of the six days before it, all built by one shared
 * helper.
 */
package com.dortetec.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Day labels ("MM-dd") for today and the six days before it.
 */
public class TimeUtils2 {

    private static String dayAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting on the calendar, in the default time zone, rolls across month and year ends,
        // e.g. one day before 01-01 gives 12-31.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("MM-dd").format(calendar.getTime());
    }

    public static String getDayAgo0() {
        return dayAgo(0);
    }

    public static String getDayAgo1() {
        return dayAgo(1);
    }

    public static String getDayAgo2() {
        return dayAgo(2);
    }

    public static String getDayAgo3() {
        return dayAgo(3);
    }

    public static String getDayAgo4() {
        return dayAgo(4);
    }

    public static String getDayAgo5() {
        return dayAgo(5);
    }

    public static String getDayAgo6() {
        return dayAgo(6);
    }
}
