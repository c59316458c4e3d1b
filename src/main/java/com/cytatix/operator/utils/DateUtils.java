/*
 * Builds calendar boundaries (the start or end of a day, week, month, quarter or year) and rolling
 * windows such as the last 7, 30 or 90 days. Results are Dates or inclusive two-element long
 * arrays of epoch milliseconds, start first. Most methods take a Calendar from
 * LocaleManager.getCurrentCalendar(), treat its time as now, move its fields with set or add, and
 * read back the instant, so results follow that calendar's zone and week rules. getRangeByType
 * maps integer type codes to these builders and, for some codes, moves the end to today's last
 * millisecond. Parsing and most formatting wrap SimpleDateFormat and fall back to a default value
 * or an empty string on failure.
 */
package com.cytatix.operator.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.config.AppConfig;
import app.logger.AppLog;
import app.resource.StringResourceIds;
import com.cytatix.operator.manager.LocaleManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * 获得本年的起始和结束时间（1月1日0点到12月31日23:59:59.999）的毫秒值
     */
    public static long[] thisYearRange() {
        long startTime = startOfYear().getTime();
        long endTime = endOfYear().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * 相对今天偏移dayOffset天的那一天0点的毫秒值。
     */
    public static long dayOffsetMillis(int dayOffset) {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        // add() carries into the month and year, so an offset of -1 on the 1st of a month lands on
        // the last day of the previous month. The time fields are then zeroed to give that day's
        // midnight.
        c.add(Calendar.DATE, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 查找一天的开始时间。例如：
     * 如果在2018-10-22 早上8:20，就返回2018-10-22 00:00:00，
     * 如果在2018-10-22 下午1:20，就返回2018-10-22 00:00:00
     */
    @SuppressLint("WrongConstant")
    public static Date startOfDay(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        // This six-argument set() leaves MILLISECOND untouched, which is why the next line clears
        // it; without it the result would keep the input's milliseconds.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * 指定的时间戳一天的最早的毫秒时间戳
     */
    @SuppressLint("WrongConstant")
    public static Date startOfDayOf(long millis) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // The instant is taken from getCalendarAt(millis) and copied into the current calendar, so
        // the day boundary is worked out with the current calendar's fields.
        Calendar calendarAtMillis = LocaleManager.getInstance().getCalendarAt(millis);
        cal.setTime(calendarAtMillis.getTime());
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * 查找一天的结束时间。例如：
     * 如果在2018-10-22 早上8:20，就返回 23:59:59.999
     * 如果在2018-10-22 下午1:20，就返回 23:59:59.999
     */
    @SuppressLint("WrongConstant")
    public static Date endOfDay(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        // Setting 23:59:59 and then 999 ms makes the end inclusive: a range check with <= against
        // this value covers the whole day and nothing of the next.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * 指定的时间戳所在一天的结束时间 23:59:59
     */
    @SuppressLint("WrongConstant")
    public static Date endOfDayOf(long millis) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        Calendar calendarAtMillis = LocaleManager.getInstance().getCalendarAt(millis);
        cal.setTime(calendarAtMillis.getTime());
        // Moves the same day found through getCalendarAt(millis) to 23:59:59 in the current
        // calendar.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return cal.getTime();
    }

    /**
     * 指定日期当天的0点到23:59:59.999的毫秒值，date为null时取今天
     */
    public static long[] dayRange(Date date) {
        if (date == null) {
            date = new Date();
        }
        // Both ends come from the same date. On a day without a clock change they are 86,399,999
        // ms apart.
        return new long[]{startOfDay(date).getTime(), endOfDay(date).getTime()};
    }

    /**
     * 查找月初。
     */
    @SuppressLint("WrongConstant")
    public static Date startOfMonth(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // For a Gregorian calendar getActualMinimum(DAY_OF_MONTH) is 1, so this moves to the first
        // day after the time has been zeroed.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 查找月末。
     */
    @SuppressLint("WrongConstant")
    public static Date endOfMonth(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The maximum is read after year and month are fixed, so it reflects that month's real
        // length: February gives 28 or 29, April gives 30.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * 查找所在周的开始时间
     */
    @SuppressLint("WrongConstant")
    public static Date startOfWeek(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The calendar's firstDayOfWeek is picked. The day
        // picked stays inside the calendar's current week, whose edges follow its firstDayOfWeek.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 查找所在周的结束时间
     */
    @SuppressLint("WrongConstant")
    public static Date endOfWeek(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // (first + 5) % 7 + 1 yields the weekday just before firstDayOfWeek. SUNDAY (1) gives 6 %
        // 7 + 1 = 7, SATURDAY; MONDAY (2) gives 7 % 7 + 1 = 1, SUNDAY. As in startOfWeek, the
        // chosen weekday stays in the current week, which makes it the week's last day.
        cal.set(Calendar.DAY_OF_WEEK, (cal.getFirstDayOfWeek() + 5) % 7 + 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }


    /**
     * 查找年初
     */
    @SuppressLint("WrongConstant")
    public static Date startOfYear() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // Only the year is read from now. Month, day and time are forced to 1 January 00:00:00,
        // and the next line clears the milliseconds that set() leaves.
        cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 查找年末
     */
    @SuppressLint("WrongConstant")
    public static Date endOfYear() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // December 31 always exists, so no lenient rollover can occur; 999 ms makes the end
        // inclusive.
        cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * 比较两个毫秒时间是否是同一天。
     * isSameDayMillis(1540396138133,1540281189380);
     */
    public static boolean isSameDayMillis(long millis1, long millis2) {
        // Each value is wrapped in a Date and compared by calendar day, not by a 24-hour gap:
        // 23:59 and 00:01 of the next day are 2 minutes apart yet give false.
        return DateUtils.isSameDay(new Date(millis1), new Date(millis2));
    }

    /**
     * 比较两个日期是否是同一天。
     */
    public static boolean isSameDay(Date date1, Date date2) {
        int month1, year1, month2, year2, day1, day2;
        // One calendar is reused for both dates. Year, month and day are read in that calendar's
        // zone, so the answer can differ from a comparison done in UTC.
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        c.setTime(date1);
        month1 = c.get(Calendar.MONTH);
        year1 = c.get(Calendar.YEAR);
        day1 = c.get(Calendar.DAY_OF_MONTH);
        c.setTime(date2);
        month2 = c.get(Calendar.MONTH);
        year2 = c.get(Calendar.YEAR);
        day2 = c.get(Calendar.DAY_OF_MONTH);
        return year1 == year2
                && month1 == month2
                && day1 == day2;
    }

    /**
     * 判断给定的毫秒时间戳是否是昨天。
     *
     * @param timeMill
     * @return
     */
    public static boolean isYesterday(long timeMill) {
        Calendar yesterdayCalendar = LocaleManager.getInstance().getCurrentCalendar();
        // On day 1 this sets DATE to 0, which a lenient calendar resolves to the last day of the
        // previous month, so month and year ends are handled. isWithinDay then spans that whole
        // day.
        yesterdayCalendar.set(Calendar.DATE, yesterdayCalendar.get(Calendar.DATE) - 1);
        return isWithinDay(timeMill, yesterdayCalendar);
    }

    /**
     * 判断是否是同一个月
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameMonth(Date date1, Date date2) {
        int month1, year1, month2, year2;
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        // Like isSameDay, but only year and month are compared; the same month in different years
        // gives false.
        c.setTime(date1);
        month1 = c.get(Calendar.MONTH);
        year1 = c.get(Calendar.YEAR);
        c.setTime(date2);
        month2 = c.get(Calendar.MONTH);
        year2 = c.get(Calendar.YEAR);
        return year1 == year2 && month1 == month2;
    }

    /**
     * 解析日期
     * format is "yyyy-MM-dd"
     */
    public static Date parseDate(String format, String dateString, Date defaultDate) {
        // Delegates with the device default locale, which decides how month and weekday names in
        // the pattern are read.
        return parseDateWithLocale(format, dateString, defaultDate, Locale.getDefault());
    }

    public static Date parseDate(String format, String dateString) {
        // With no default, empty input or a failed parse returns null, so callers get null rather
        // than an exception.
        return parseDate(format, dateString, null);
    }

    public static Date parseDateWithLocale(String format, String dateString, Date defaultDate, Locale locale) {
        Date date = defaultDate;
        // Null or empty input skips parsing and returns defaultDate. Any exception, including a
        // bad pattern or text that cannot be parsed, is printed and also returns defaultDate.
        if (!TextUtils.isEmpty(dateString)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
                // parse(String) reads from the start and can ignore trailing text, and
                // SimpleDateFormat is lenient by default: with yyyy-MM-dd, a month of 13 rolls
                // into January of the next year instead of failing.
                date = sdf.parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * 格式化毫秒时间戳
     *
     * @param time
     * @param format 格式化字符串，ps: yyyy-MM-dd
     * @return
     */
    public static String formatTime(long time, String format) {
        // Uses the device default locale, so localized pattern parts follow the device setting.
        return formatTimeWithLocale(time, format, Locale.getDefault());
    }

    /**
     * Plain alias of formatTime.
     */
    public static String format(long time, String format) {
        return formatTime(time, format);
    }

    public static String formatTimeWithLocale(long timeMills, String format, Locale locale) {
        try {
            Date date = new Date(timeMills);
            date.setTime(timeMills);
            // An invalid pattern makes this constructor throw. The exception is logged below and
            // an empty string is returned instead.
            SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
            return sdf.format(date);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return "";
    }

    /**
     * 格式化日期
     *
     * @param date
     * @param format 格式化字符串，ps: yyyy-MM-dd
     * @return
     */
    public static String formatDate(Date date, String format) {
        // Unlike formatTimeWithLocale there is no catch here: a null date or an invalid pattern
        // throws to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 返回今天的 日期 yyyy-MM-dd
     */
    public static String todayDateString() {
        // Formats the current calendar's instant as yyyy-MM-dd with the default locale; the
        // formatter uses its own default zone, not the calendar's.
        return DateUtils.formatTime(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime(), "yyyy-MM-dd");
    }

    /**
     * 将时间戳格式化：今天显示时分，昨天使用昨天的格式，其余显示完整日期和时分
     *
     * @param millis 单位毫秒
     */
    public static String formatRelativeTime(long millis) {
        // Today is tested first. Then yesterday is tested by comparing with now minus 86,400,000
        // ms, and anything else gets the full date. For example, with now at 09:00 and millis at
        // 22:15 the previous evening, the result is the yesterday resource with 22:15 inserted.
        if (isSameDayMillis(millis, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())) {
            return formatDate(new Date(millis), "HH:mm");
        } else if (isSameDayMillis(millis, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() - 24 * 60 * 60 * 1000)) {
            // The resource string is used as a format pattern, and the HH:mm text fills its first
            // %s.
            return String.format(AppConfig.getInstance().getContext().getResources().getString(StringResourceIds.yesterday_format), formatDate(new Date(millis), "HH:mm"));
        } else {
            return formatDate(new Date(millis), "yyyy-MM-dd HH:mm");
        }
    }

    /**
     * 根据提供的年指定提供的月的第一天的时间戳
     *
     * @param year
     * @param month = month + 1
     * @return
     */
    public static long monthStartMillis(int year, int month) {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // month is 1-based here and is converted to Calendar's 0-based field by month - 1, so
        // month 3 becomes MARCH (2). set() leaves milliseconds unchanged, hence the next line.
        calendar.set(year, month - 1, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 指定月份的最后一天的结束时间戳
     *
     * @param year
     * @param month = month + 1
     * @return
     */
    public static long monthEndMillis(int year, int month) {
        // The end is the first millisecond of the next month minus 1. December wraps to January of
        // year + 1, so (year, 12) gives the last millisecond of 31 December.
        if (month == 12) {
            return monthStartMillis(year + 1, 1) - 1;
        } else {
            return monthStartMillis(year, month + 1) - 1;
        }
    }

    /**
     * 上个月的时间区间
     */
    public static long[] lastMonthRange() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // In January, add() moves into December of the previous year. Only year and month are
        // read, so any clamping of the day has no effect, and + 1 converts to the 1-based month
        // that monthStartMillis expects.
        calendar.add(Calendar.MONTH, -1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        return new long[]{monthStartMillis(year, month), monthEndMillis(year, month)};
    }

    /**
     * 指定日期所在月份的时间区间，date为null时取当前时间
     */
    @SuppressLint("WrongConstant")
    public static long[] monthRange(Date date) {
        // A null date falls back to new Date(). Year and month are read in the current calendar's
        // zone and passed on as 1-based.
        Date targetDate = date == null ? new Date() : date;
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        calendar.setTime(targetDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        return new long[]{monthStartMillis(year, month), monthEndMillis(year, month)};
    }

    /**
     * 上个季度的开始时间and结束时间
     */
    public static long[] previousQuarterRange() {
        return new long[]{startOfPreviousQuarter().getTime(), endOfPreviousQuarter().getTime()};
    }

    /**
     * 计算上个季度的开始时间
     */
    @SuppressLint("WrongConstant")
    public static Date startOfPreviousQuarter() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int month = cal.get(Calendar.MONTH);
        int startMonth;
        // Maps the current month to its quarter's first month: 0, 3, 6 or 9.
        if (month <= Calendar.MARCH) {
            // 第一季度
            startMonth = Calendar.JANUARY;
        } else if (month <= Calendar.JUNE) {
            // 第二季度
            startMonth = Calendar.APRIL;
        } else if (month <= Calendar.SEPTEMBER) {
            // 第三季度
            startMonth = Calendar.JULY;
        } else {
            // 第四季度
            startMonth = Calendar.OCTOBER;
        }
        //上个季度的开始时间
        startMonth = startMonth - 3;
        // After subtracting 3, the first quarter gives JANUARY (0) - 3 = -3, which a lenient
        // calendar resolves to October of the previous year. In May, APRIL (3) - 3 = 0 gives
        // January of this year.
        cal.set(cal.get(Calendar.YEAR), startMonth, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 计算上个季度的最后一天的结束时间
     */
    @SuppressLint("WrongConstant")
    public static Date endOfPreviousQuarter() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int month = cal.get(Calendar.MONTH);
        // endDay 是上个季度最后一个月的天数
        int endMonth, endDay;
        // The branch picks the current quarter's last month and, in endDay, the length of the
        // month three months earlier.
        if (month <= Calendar.MARCH) {
            // 第一季度
            endMonth = Calendar.MARCH;
            endDay = 31;
        } else if (month <= Calendar.JUNE) {
            // 第二季度
            endMonth = Calendar.JUNE;
            endDay = 31;
        } else if (month <= Calendar.SEPTEMBER) {
            // 第三季度
            endMonth = Calendar.SEPTEMBER;
            endDay = 30;
        } else {
            // 第四季度
            endMonth = Calendar.DECEMBER;
            endDay = 30;
        }
        //上个季度的结束时间
        endMonth = endMonth - 3;

        // endMonth is the current quarter's last month minus 3. In the first quarter MARCH (2) - 3
        // = -1, which a lenient calendar turns into December of the previous year, with day 31.
        cal.set(cal.get(Calendar.YEAR), endMonth, endDay, 23, 59, 59);
        return cal.getTime();
    }

    public static long addOneMonth(long time) {
        // Uses Calendar.getInstance(), with the device default zone and locale, not LocaleManager.
        // add() clamps the day, so the 31st of a month followed by a 30-day month becomes the
        // 30th; the time of day is kept.
        Calendar c = Calendar.getInstance();
        Date date = new Date(time);
        c.setTime(date);
        c.add(Calendar.MONTH, 1);
        return c.getTime().getTime();
    }

    /**
     * 查找本季度的开始时间
     */
    @SuppressLint("WrongConstant")
    public static Date startOfCurrentQuarter() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int month = cal.get(Calendar.MONTH);
        int startMonth;
        // Months 0-2 map to JANUARY, 3-5 to APRIL, 6-8 to JULY and 9-11 to OCTOBER. Day 1 at
        // 00:00:00 of this year is then set and the milliseconds are cleared.
        if (month <= Calendar.MARCH) {
            // 第一季度
            startMonth = Calendar.JANUARY;
        } else if (month <= Calendar.JUNE) {
            // 第二季度
            startMonth = Calendar.APRIL;
        } else if (month <= Calendar.SEPTEMBER) {
            // 第三季度
            startMonth = Calendar.JULY;
        } else {
            // 第四季度
            startMonth = Calendar.OCTOBER;
        }

        cal.set(cal.get(Calendar.YEAR), startMonth, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 查找本季度的结束时间
     */
    @SuppressLint("WrongConstant")
    public static Date endOfCurrentQuarter() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int month = cal.get(Calendar.MONTH);
        int endMonth, endDay;
        if (month <= Calendar.MARCH) {
            // 第一季度
            endMonth = Calendar.MARCH;
            endDay = 31;
        } else if (month <= Calendar.JUNE) {
            // 第二季度
            endMonth = Calendar.JUNE;
            endDay = 30;
        } else if (month <= Calendar.SEPTEMBER) {
            // 第三季度
            endMonth = Calendar.SEPTEMBER;
            endDay = 30;
        } else {
            // 第四季度
            endMonth = Calendar.DECEMBER;
            endDay = 31;
        }

        // endDay is the length of the quarter's last month (31, 30, 30, 31), so the set never
        // overflows into the next month; 999 ms makes the end inclusive.
        cal.set(cal.get(Calendar.YEAR), endMonth, endDay, 23, 59, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * 计算本季度的时间区间
     */
    public static long[] currentQuarterRange() {
        return new long[]{startOfCurrentQuarter().getTime(), endOfCurrentQuarter().getTime()};
    }

    /**
     * 当前时间所在周的开始时间和结束时间的毫秒值
     */
    public static long[] currentWeekRange() {
        Calendar currentCalendar = LocaleManager.getInstance().getCurrentCalendar();
        // Both bounds use the same instant, so start and end fall in one week as defined by the
        // calendar's firstDayOfWeek.
        Date now = currentCalendar.getTime();
        long startTime = DateUtils.startOfWeek(now).getTime();
        long endTime = DateUtils.endOfWeek(now).getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * 往前第backOfYear年的1月1日0:00:00到12月31日23:59:59.999
     */
    public static long[] yearRangeBack(int backOfYear) {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        // backOfYear 0 gives this year and 1 gives last year. The set() calls are resolved
        // together at getTime(), so a current 29 February paired with a non-leap target year is
        // replaced by 1 January before any rollover.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - backOfYear);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date startTime = c.getTime();
        // The same calendar is moved to 31 December 23:59:59.999 of the target year; the start was
        // already captured by getTime().
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        c.set(Calendar.DATE, 31);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        Date endTime = c.getTime();
        return new long[]{startTime.getTime(), endTime.getTime()};
    }

    /**
     * 上一年的1月1日0:00:00到12月31日23:59:59.999
     */
    public static long[] lastYearRange() {
        return yearRangeBack(1);
    }

    /**
     * yearsAgo年前的今天0:00:00到当前时间
     */
    public static long[] yearsAgoRange(int yearsAgo) {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        // The current time is captured before any field changes and becomes the range's end.
        Date yesterday = c.getTime();
        // 当前日期为2月29日时改为28日，避免减去年份后日期溢出到3月
        if ((c.get(Calendar.MONTH) == Calendar.FEBRUARY
                && c.get(Calendar.DATE) == 29)) {
            // 注意月份从0开始
            c.set(Calendar.DATE, 28);
        }
        // Years are subtracted after the 29-to-28 change, so the start stays in February. For
        // example, yearsAgo 1 at 15:30 gives 00:00 on the same month and day one year earlier.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - yearsAgo);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date lastyear = c.getTime();
        return new long[]{lastyear.getTime(), yesterday.getTime()};
    }

    /**
     * 最近30天
     */
    public static long[] last30DaysRange() {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        long endTime = c.getTime().getTime();
        // DAY_OF_YEAR - 30 can be zero or negative in early January, and a lenient calendar then
        // rolls into the previous year: day 10 gives -20, which resolves to 11 December of last
        // year, 30 days back. The end stays at now.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 30);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long startTime = c.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * 最近90天
     */
    public static long[] last90DaysRange() {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        long endTime = c.getTime().getTime();
        // Same scheme as last30DaysRange with 90 days: the start is midnight 90 calendar days back
        // and the end is now.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 90);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long startTime = c.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * 最近180天
     */
    public static long[] last180DaysRange() {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        long endTime = c.getTime().getTime();
        // 180 days back at midnight, with the same lenient rollover into the previous year; the
        // end is now.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 180);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long startTime = c.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * 最近7天：7天前的0点到当前时间
     *
     * @return
     */
    public static long[] last7DaysRange() {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        long endTime = c.getTime().getTime();
        // The start is midnight seven days before today, so the range spans eight calendar days
        // counting the partial today: on day 100 of the year the start is day 93.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 7);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long startTime = c.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * 指定时间是否在rangeCalendar所在的那一天之内，会修改rangeCalendar
     *
     * @param timeMill
     * @param rangeCalendar
     * @return
     */
    public static boolean isWithinDay(long timeMill, Calendar rangeCalendar) {
        rangeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        rangeCalendar.set(Calendar.MINUTE, 0);
        rangeCalendar.set(Calendar.SECOND, 0);
        long startTimeMill = rangeCalendar.getTime().getTime();

        rangeCalendar.set(Calendar.HOUR_OF_DAY, 23);
        rangeCalendar.set(Calendar.MINUTE, 59);
        rangeCalendar.set(Calendar.SECOND, 59);
        long endTimeMill = rangeCalendar.getTime().getTime();
        // Both bounds are inclusive, so a time at the day's 23:59:59 still matches.
        return startTimeMill <= timeMill && timeMill <= endTimeMill;
    }

    /**
     * 判断给定的毫秒时间戳是否是今天。
     */
    public static boolean isToday(long timeMill) {
        // Alias of isWithinToday.
        return isWithinToday(timeMill);
    }

    public static boolean isWithinToday(long timeMill) {
        // Today is whatever day getCurrentCalendar() reports, in that calendar's zone.
        return isWithinDay(timeMill, LocaleManager.getInstance().getCurrentCalendar());
    }

    public static long endOfTwoYearsAhead() {
        // Keeps the same month and day two years on, at 23:59:59. Called on 29 February, it relies
        // on leniency: two years later is never a leap year, so the date resolves to 1 March.
        Calendar ca = LocaleManager.getInstance().getCurrentCalendar();
        //2年后的今天
        ca.set(
                ca.get(Calendar.YEAR) + 2,
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DAY_OF_MONTH),
                23, 59, 59);
        return ca.getTime().getTime();
    }

    public static long endOfHundredYearsAhead() {
        // Same as endOfTwoYearsAhead but 100 years on; a 29 February source becomes 1 March when
        // the target year is not a leap year.
        Calendar ca = LocaleManager.getInstance().getCurrentCalendar();
        //100年后的今天
        ca.set(
                ca.get(Calendar.YEAR) + 100,
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DAY_OF_MONTH),
                23, 59, 59);
        return ca.getTime().getTime();
    }

    public static long[] currentMonthRange() {
        // One instant feeds both ends, giving the first day at 00:00:00.000 through the last day
        // at 23:59:59.999 of the current month.
        Date currentDate = LocaleManager.getInstance().getCurrentCalendar().getTime();
        return new long[]{startOfMonth(currentDate).getTime(), endOfMonth(currentDate).getTime()};
    }

    public static long[] getRangeByType(int dateType) {
        // Unknown codes leave this {0, 0} pair, so callers get a zero range instead of an
        // exception.
        long[] dayRange = {0L, 0L};
        //今天
        long[] todayRange = DateUtils.dayRange(new Date());
        switch (dateType) {
            case 2: {
                //今天的0点到24点的毫秒值
                dayRange = todayRange;
                break;
            }
            case 3: {
                //昨天的0点到24点的毫秒值
                dayRange = DateUtils.dayRange(new Date(dayOffsetMillis(-1)));
                break;
            }
            case 20: {
                //最近7天
                dayRange = last7DaysRange();
                break;
            }
            case 9: {
                //最近30天
                dayRange = last30DaysRange();
                // Each builder returns a new array, so overwriting its end here changes no other
                // range.
                dayRange[1] = todayRange[1];
                break;
            }
            case 19: {
                //本周
                dayRange = DateUtils.currentWeekRange();
                break;
            }
            case 4: {
                //本月
                dayRange = DateUtils.currentMonthRange();
                break;
            }
            case 5: {
                //上个月
                dayRange = DateUtils.lastMonthRange();
                break;
            }

            case 6: {
                //本季度
                dayRange = DateUtils.currentQuarterRange();
                break;
            }

            case 18: {
                //上个季度
                dayRange = DateUtils.previousQuarterRange();
                break;
            }
            case 8: {
                //今年(1月1日至12月31日)
                dayRange = DateUtils.thisYearRange();
                break;
            }
            case 7: {
                //最近3个月
                dayRange = DateUtils.lastThreeMonthsRange();
                dayRange[1] = todayRange[1];
                break;
            }
            case 10: {
                //最近六个月
                dayRange = DateUtils.last6MonthsRange();
                dayRange[1] = todayRange[1];
                break;
            }
            case 12: {
                //上一年
                dayRange = DateUtils.lastYearRange();
                break;
            }
            case 11: {
                //最近一年
                dayRange = DateUtils.yearsAgoRange(1);
                dayRange[1] = todayRange[1];
                break;
            }
            case 16: {
                //最近两年
                dayRange = DateUtils.yearsAgoRange(2);
                dayRange[1] = todayRange[1];
                break;
            }
            case 17: {
                //最近三年
                dayRange = DateUtils.yearsAgoRange(3);
                dayRange[1] = todayRange[1];
                break;
            }
            case 14: {
                //最近90天
                dayRange = DateUtils.last90DaysRange();
                dayRange[1] = todayRange[1];
                break;
            }
            case 15: {
                //最近180天
                dayRange = DateUtils.last180DaysRange();
                dayRange[1] = todayRange[1];
                break;
            }
            case 21: {
                //前两年
                dayRange = DateUtils.yearRangeBack(2);
                break;
            }
            default: {
                break;
            }
        }
        return dayRange;
    }

    public static long[] last6MonthsRange() {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        long endTime = c.getTime().getTime();
        // add() rolls back into the previous year when needed. A day the target month lacks is
        // clamped to its last day, e.g. 31 August gives 28 or 29 February.
        c.add(Calendar.MONTH, -6);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The start is midnight six months back and the end is the time captured before add().
        long startTime = c.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    public static long[] lastThreeMonthsRange() {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        long endTime = c.getTime().getTime();
        // Goes three months back through add(), with the same month clamping and year rollover as
        // last6MonthsRange; the end is now.
        c.add(Calendar.MONTH, -3);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long startTime = c.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * Alias of lastThreeMonthsRange.
     */
    public static long[] getLastThreeMonths() {
        return lastThreeMonthsRange();
    }

    /**
     * Alias of last6MonthsRange.
     */
    public static long[] getLastSixMonths() {
        return last6MonthsRange();
    }

    /** From this day one year ago (00:00) to now, like the three- and six-month ranges. */
    public static long[] getLastYear() {
        return yearsAgoRange(1);
    }

}
