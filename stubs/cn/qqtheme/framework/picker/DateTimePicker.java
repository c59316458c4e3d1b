// Stand-in for the unserved AndroidPicker (cn.qqtheme.framework:WheelPicker): year/month/day and
// hour/minute wheels limited to a range; the wheels follow each other (days per month, range
// ends).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DateTimePicker extends WheelPicker {

    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    /** Told which wheel turned and to what value. */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);

        void onHourWheeled(int index, String hour);

        void onMinuteWheeled(int index, String minute);
    }

    /** Told the picked date and time when submit is tapped. */
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    protected final int dateMode;
    protected final int timeMode;
    protected String yearLabel = "年";
    protected String monthLabel = "月";
    protected String dayLabel = "日";
    protected String hourLabel = "时";
    protected String minuteLabel = "分";

    private int startYear;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear;
    private int endMonth = 12;
    private int endDay = 31;

    protected int selectedYear;
    protected int selectedMonth;
    protected int selectedDay;
    protected int selectedHour;
    protected int selectedMinute;

    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;
    private WheelView hourView;
    private WheelView minuteView;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    private OnWheelListener onWheelListener;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR) - 10;
        endYear = now.get(Calendar.YEAR) + 10;
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    /** First selectable date. */
    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        clampSelection();
    }

    /** Last selectable date. */
    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        clampSelection();
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
        clampSelection();
        refreshWheels();
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return fillZero(selectedMonth);
    }

    public String getSelectedDay() {
        return fillZero(selectedDay);
    }

    public String getSelectedHour() {
        return fillZero(selectedHour);
    }

    public String getSelectedMinute() {
        return fillZero(selectedMinute);
    }

    protected static String fillZero(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int firstMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay(int year, int month) {
        int max = daysIn(year, month);
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    /** Moves the selection into the range. */
    private void clampSelection() {
        if (endYear < startYear) {
            endYear = startYear;
        }
        selectedYear = Math.max(startYear, Math.min(selectedYear, endYear));
        selectedMonth = Math.max(firstMonth(selectedYear), Math.min(selectedMonth, lastMonth(selectedYear)));
        selectedDay = Math.max(firstDay(selectedYear, selectedMonth), Math.min(selectedDay, lastDay(selectedYear, selectedMonth)));
        selectedHour = Math.max(0, Math.min(selectedHour, 23));
        selectedMinute = Math.max(0, Math.min(selectedMinute, 59));
    }

    @Override
    public View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        clampSelection();
        if (dateMode == YEAR_MONTH_DAY || dateMode == YEAR_MONTH) {
            yearView = addWheel(layout, yearLabel, index -> {
                selectedYear = years.get(index);
                clampSelection();
                refreshMonths();
                refreshDays();
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(index, getSelectedYear());
                }
            });
        }
        if (dateMode != NONE) {
            monthView = addWheel(layout, monthLabel, index -> {
                selectedMonth = months.get(index);
                clampSelection();
                refreshDays();
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(index, getSelectedMonth());
                }
            });
        }
        if (dateMode == YEAR_MONTH_DAY || dateMode == MONTH_DAY) {
            dayView = addWheel(layout, dayLabel, index -> {
                selectedDay = days.get(index);
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(index, getSelectedDay());
                }
            });
        }
        if (timeMode != NONE) {
            hourView = addWheel(layout, hourLabel, index -> {
                selectedHour = index;
                if (onWheelListener != null) {
                    onWheelListener.onHourWheeled(index, getSelectedHour());
                }
            });
            minuteView = addWheel(layout, minuteLabel, index -> {
                selectedMinute = index;
                if (onWheelListener != null) {
                    onWheelListener.onMinuteWheeled(index, getSelectedMinute());
                }
            });
        }
        refreshWheels();
        return layout;
    }

    private WheelView addWheel(LinearLayout layout, String label, WheelView.OnItemSelectListener listener) {
        WheelView wheelView = createWheelView();
        wheelView.setLabel(label);
        wheelView.setOnItemSelectListener(listener);
        LinearLayout.LayoutParams params = useWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(wheelView, params);
        return wheelView;
    }

    /** Refills every wheel from the range and the selection. */
    private void refreshWheels() {
        if (yearView != null) {
            years.clear();
            List<String> labels = new ArrayList<>();
            for (int y = startYear; y <= endYear; y++) {
                years.add(y);
                labels.add(String.valueOf(y));
            }
            yearView.setItems(labels, years.indexOf(selectedYear));
        }
        refreshMonths();
        refreshDays();
        if (hourView != null) {
            hourView.setItems(numbers(0, 23, null), selectedHour);
            minuteView.setItems(numbers(0, 59, null), selectedMinute);
        }
    }

    private void refreshMonths() {
        if (monthView == null) {
            return;
        }
        List<String> labels = numbers(firstMonth(selectedYear), lastMonth(selectedYear), months);
        monthView.setItems(labels, months.indexOf(selectedMonth));
    }

    private void refreshDays() {
        if (dayView == null) {
            return;
        }
        List<String> labels = numbers(firstDay(selectedYear, selectedMonth), lastDay(selectedYear, selectedMonth), days);
        dayView.setItems(labels, days.indexOf(selectedDay));
    }

    private static List<String> numbers(int from, int to, List<Integer> values) {
        if (values != null) {
            values.clear();
        }
        List<String> labels = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            if (values != null) {
                values.add(i);
            }
            labels.add(fillZero(i));
        }
        return labels;
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay(),
                    getSelectedHour(), getSelectedMinute());
        }
    }
}
