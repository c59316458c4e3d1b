package com.cytatix.operator.utils;

import java.util.Calendar;

/**
 * Date ranges ending now, as {start, end} in milliseconds, and date formatting.
 */
public class DateRangeUtils {

    /** From the start of the day {@code months} months ago to now. */
    public static long[] lastMonthsRange(int months) {
        Calendar c = Calendar.getInstance();
        long end = c.getTimeInMillis();
        c.add(Calendar.MONTH, -months);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new long[]{c.getTimeInMillis(), end};
    }

    public static long[] getLastThreeMonths() {
        return lastMonthsRange(3);
    }

    public static long[] getLastSixMonths() {
        return lastMonthsRange(6);
    }

    /** From the start of this day a year ago to now. */
    public static long[] getLastYear() {
        return DateUtils.yearsAgoRange(1);
    }

    public static String formatDate(long millis, String pattern) {
        return DateUtils.formatTime(millis, pattern);
    }
}
