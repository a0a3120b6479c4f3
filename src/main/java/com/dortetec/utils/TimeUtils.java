package com.dortetec.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server writes them, "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public String getCurrentTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * The time from one moment to a later one as {days, hours, minutes, seconds}; all 0 when the
     * later moment has passed or a time cannot be read.
     */
    public static long[] getTimeDiff(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        long diff;
        try {
            diff = (format.parse(to).getTime() - format.parse(from).getTime()) / 1000;
        } catch (ParseException e) {
            diff = 0;
        }
        if (diff < 0) {
            diff = 0;
        }
        return new long[]{diff / 86400, diff % 86400 / 3600, diff % 3600 / 60, diff % 60};
    }

    /**
     * The time cut to its first fields (year, month, day, hour, minute, second), e.g. 4 gives
     * "yyyy-MM-dd HH".
     */
    public String formatTime(String time, int fields) {
        int[] ends = {4, 7, 10, 13, 16, 19};
        int end = ends[Math.max(1, Math.min(fields, ends.length)) - 1];
        return time.length() < end ? time : time.substring(0, end);
    }
}
