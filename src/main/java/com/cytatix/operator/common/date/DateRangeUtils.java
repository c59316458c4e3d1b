/*
 * Helpers for date-range pickers: they build preset items from type codes and provide validators
 * that reject a range by returning true after showing a toast. isOutOfRange measures a span
 * against a limit in calendar years counted back from the end time, and checkMaxRange adds the
 * toast. The three create*Validator methods wrap these checks and the start-before-end check for
 * DateRangePicker.Builder.
 */
package com.cytatix.operator.common.date;

import android.content.res.Resources;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ToastUtil;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangeUtils {

    /**
     * Counts maxYear years back from midnight of the end's calendar day; a start earlier than that
     * point is out of range, so a start exactly at that midnight passes. Example: with maxYear 1
     * and an end at 15:00 on some day, the cutoff is 00:00 on the same month and day one year
     * earlier, and a start one millisecond before that returns true.
     */
    public static boolean isOutOfRange(long startTime, long endTime, int maxYear) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(endTime);
        // Calendar months start at 0, so month 1 is February; a 29th moved into a non-leap year
        // would roll into March, so it is pinned to the 28th first.
        if (cal.get(Calendar.MONTH) == 1 && cal.get(Calendar.DAY_OF_MONTH) == 29) {
            cal.set(Calendar.DAY_OF_MONTH, 28);
        }
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - maxYear);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return startTime < cal.getTime().getTime();
    }

    public static boolean checkMaxRange(long startTime, long endTime, int maxYear) {
        boolean outOfMaxYear = isOutOfRange(startTime, endTime, maxYear);
        if (outOfMaxYear) {
            // The max_time_tip string is formatted with maxYear as its argument.
            ToastUtil.showShortToastText(String.format(AppConfig.getInstance().getResources().getString(R.string.max_time_tip), maxYear));
        }
        return outOfMaxYear;
    }

    /**
     * Maps a type code to its label resource, and unknown codes get an empty label. Every item,
     * including type 1, is an unselected FixedDateRangeItem whose times come from
     * DateUtils.getRangeByType on first read.
     */
    public static DateRangeItem createRangeItem(int type) {
        Resources res = AppConfig.getInstance().getResources();
        String label;
        switch (type) {
            case 2:
                label = res.getString(R.string.today);
                break;
            case 3:
                label = res.getString(R.string.last_day);
                break;
            case 4:
                label = res.getString(R.string.this_month);
                break;
            case 5:
                label = res.getString(R.string.last_month);
                break;
            case 8:
                label = res.getString(R.string.this_year);
                break;
            case 17:
                label = res.getString(R.string.near_three_year);
                break;
            case 7:
                label = res.getString(R.string.near_three_month);
                break;
            case 20:
                label = res.getString(R.string.near_seven_day);
                break;
            case 16:
                label = res.getString(R.string.near_two_year);
                break;
            case 21:
                label = res.getString(R.string.before_last_year);
                break;
            case 1:
                label = res.getString(R.string.user_define);
                break;
            case 12:
                label = res.getString(R.string.last_year);
                break;
            case 11:
                label = res.getString(R.string.the_last_year);
                break;
            case 10:
                label = res.getString(R.string.the_last_six_months);
                break;
            case 9:
                label = res.getString(R.string.last_30_days);
                break;
            case 18:
                label = res.getString(R.string.last_quarter);
                break;
            case 6:
                label = res.getString(R.string.season);
                break;
            case 13:
                label = res.getString(R.string.all);
                break;
            case 14:
                label = res.getString(R.string.last_90_days);
                break;
            case 15:
                label = res.getString(R.string.last_180_days);
                break;
            case 19:
                label = res.getString(R.string.this_week);
                break;
            default:
                label = "";
                break;
        }
        return createFixedItem(label, false, type);
    }

    /**
     * Items keep the order of the given codes, and no codes gives an empty list.
     */
    public static List<DateRangeItem> createRangeItems(int... types) {
        List<DateRangeItem> items = new ArrayList<>();
        for (int type : types) {
            items.add(createRangeItem(type));
        }
        return items;
    }

    public static DateRangePicker.DateRangeValidator createStartBeforeEndValidator() {
        // Rejects only when the start is strictly after the end, so equal times pass.
        return (startTime, endTime) -> isStartAfterEnd(startTime, endTime);
    }

    /**
     * Rejects spans that start before the one-year cutoff computed by isOutOfRange, and shows a
     * toast.
     */
    public static DateRangePicker.DateRangeValidator createOneYearValidator(){
        return (startTime, endTime) -> isOutOfOneYear(startTime, endTime);
    }

    /**
     * Same check with a three-year limit.
     */
    public static DateRangePicker.DateRangeValidator createThreeYearValidator(){
        return (startTime, endTime) -> isOutOfThreeYears(startTime, endTime);
    }

    private static DateRangeItem createFixedItem(String label, boolean selected, int type) {
        return new FixedDateRangeItem(label, selected, type);
    }

    private static boolean isStartAfterEnd(long startTime, long endTime) {
        // Shows the start_time_must_less_end_time toast before rejecting.
        if (startTime > endTime) {
            ToastUtil.showShortToast(R.string.start_time_must_less_end_time);
            return true;
        }else{
            return false;
        }
    }

    private static boolean isOutOfOneYear(long startTime, long endTime) {
        return checkMaxRange(startTime, endTime, 1);
    }

    private static boolean isOutOfThreeYears(long startTime, long endTime) {
        return checkMaxRange(startTime, endTime, 3);
    }
}
