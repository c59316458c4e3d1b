/*
 * Builds a popup for choosing a date range, pairing a grid of quick-range items with two wheel
 * date pickers (start and end) that share one FrameLayout and are swapped by a pair of radio
 * buttons. The public create methods only choose a layout and a max-range value of 1 or -1 before
 * reaching createDatePopupWithFlag, which assembles the views and wires every handler. All
 * handlers of one popup share a two-element long array holding start and end millis: picker events
 * write it and the confirm handler reads it. Results reach the caller through DateRangeListener,
 * from a tapped quick item or from a validated confirm, and each dismissal calls onDismiss when a
 * listener is given.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.widget.HintPopup;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static factory methods and helpers; each call builds an independent popup whose state
 * lives in that call's local variables.
 */
public class DatePickerUtil {

    /**
     * Uses the pw_select_date_bottom layout instead of pw_select_date; checkMaxRange true passes a
     * max range of 1 to the confirm check, and false passes -1, which switches that check off.
     */
    public static PopupWindow createBottomDatePopup(Activity activity, boolean checkMaxRange, Date minDate, Date maxDate,
                                                    Date defaultDate, int lineCount, List<DateRangeItem> dateRangItems,
                                                    DateRangeListener listener) {
        int maxRange = checkMaxRange ? 1 : -1;
        return createDatePopupWithFlag(activity, R.layout.pw_select_date_bottom, maxRange, minDate, maxDate,
                defaultDate, lineCount, dateRangItems, listener);
    }

    /**
     * Same as createDatePopup with the max-range check switched off.
     */
    public static PopupWindow createDateRangePopup(Activity activity, Date minDate, Date maxDate, Date defaultDate,
                                                   int lineCount, List<DateRangeItem> dateRangItems, DateRangeListener listener) {
        return createDatePopup(activity, false, minDate, maxDate, defaultDate, lineCount, dateRangItems, listener);
    }

    /**
     * Maps the flag to a max range of 1 or -1 (-1 disables the check in onConfirmClick) and uses
     * the pw_select_date layout.
     */
    public static PopupWindow createDatePopup(Activity activity, boolean checkMaxRange, Date minDate, Date maxDate,
                                              Date defaultDate, int lineCount, List<DateRangeItem> dateRangItems,
                                              DateRangeListener listener) {
        int maxRange = checkMaxRange ? 1 : -1;
        return createDatePopupWithMaxRange(activity, maxRange, minDate, maxDate, defaultDate, lineCount,
                dateRangItems, listener);
    }

    /**
     * maxRange is handed to DateRangeUtils.checkMaxRange on confirm unless it is -1.
     */
    public static PopupWindow createDatePopupWithMaxRange(Activity activity, int maxRange, Date minDate, Date maxDate,
                                                          Date defaultDate, int lineCount,
                                                          List<DateRangeItem> dateRangItems, DateRangeListener listener) {
        return createDatePopupWithFlag(activity, R.layout.pw_select_date, maxRange, minDate, maxDate, defaultDate,
                lineCount, dateRangItems, listener);
    }

    /**
     * The layout must contain every id looked up below, because the findViewById results are used
     * without null checks; dateRangItems must not be null, and the same list goes to the adapter
     * and to the handlers, which set its selected flags.
     */
    public static PopupWindow createDatePopupWithFlag(Activity activity, int layoutId, int maxRange, Date minDate, Date
            maxDate, Date defaultDate, int lineCount, List<DateRangeItem> dateRangItems, DateRangeListener listener) {
        // Only the first item flagged selected counts; with none selected, the initial dates come
        // from maxDate and defaultDate.
        DateRangeItem selectedItem = null;
        for (DateRangeItem dateRangeItem : dateRangItems) {
            if (dateRangeItem.selected) {
                selectedItem = dateRangeItem;
                break;
            }
        }

        long[] selectedTimes = null;
        if (selectedItem != null) {
            selectedTimes = DateUtils.getRangeByType(selectedItem.rangeType);
        }

        // Without a selected quick item the start picker opens on maxDate and the end picker on
        // defaultDate, each falling back to now when null.
        Date startDate = maxDate == null ? new Date() : maxDate;
        Date endDate = defaultDate == null ? new Date() : defaultDate;

        // A selected quick item overrides both, so the pickers open on that item's range.
        if (selectedTimes != null) {
            startDate = new Date(selectedTimes[0]);
            endDate = new Date(selectedTimes[1]);
        }

        // Shared mutable state, with index 0 as the start and index 1 as the end in epoch millis;
        // every picker callback writes here and onConfirmClick reads it, so all the lambdas must
        // capture this one array.
        long[] selectTimeL = new long[]{startDate.getTime(), endDate.getTime()};
        // One formatter produces both radio button labels, with zero-padded year-month-day text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        View contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        // 快速选择日期的适配器
        DateRangeAdapter adapter = new DateRangeAdapter(R.layout.item_of_date_rang, dateRangItems, lineCount);

        RecyclerView dateRangeRv = contentView.findViewById(R.id.rv_date_rang);
        // lineCount sets the grid's column count and is also passed to the spacing decoration and
        // the adapter.
        dateRangeRv.setLayoutManager(new GridLayoutManager(activity, lineCount));
        dateRangeRv.setHasFixedSize(true);
        dateRangeRv.setItemAnimator(new DefaultItemAnimator());
        dateRangeRv.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R
                .dimen.dp_10), activity.getResources().getDimensionPixelOffset(R.dimen.dp_19), lineCount));
        dateRangeRv.setAdapter(adapter);

        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        TextView confirm = contentView.findViewById(R.id.tv_confirm);
        FrameLayout layout = contentView.findViewById(R.id.fl_date_picker);
        RadioButton rbStart = contentView.findViewById(R.id.rb_start_date);
        RadioButton rbEnd = contentView.findViewById(R.id.rb_end_date);
        RadioGroup radioGroup = contentView.findViewById(R.id.radioGroup);


        // Both pickers share the same lower bound; each opens on its own date, which
        // createDatePicker clamps into the wheel range.
        DatePicker dateStartPicker = createDatePicker(activity, minDate, startDate);
        View pickerStartView = dateStartPicker.makeCenterView();
        DatePicker dateEndPicker = createDatePicker(activity, minDate, endDate);
        View pickerEndView = dateEndPicker.makeCenterView();

        // Set on each picker so a completed pick updates the same slot and label that wheel
        // scrolling does.
        DatePicker.OnYearMonthDayPickListener dateStartListener = (year, month, day) -> {
            updateStartDate(selectTimeL, rbStart, sdf, year, month, day);
        };
        DatePicker.OnYearMonthDayPickListener dateEndListener = (year, month, day) -> {
            updateEndDate(selectTimeL, rbEnd, sdf, year, month, day);
        };

        // Switching radio buttons only swaps which picker is visible; both pickers keep their
        // selections.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onDateTypeChecked(pickerStartView, pickerEndView, group, checkedId);
        });

        dateStartPicker.setOnDatePickListener(dateStartListener);
        // Each wheel callback rebuilds the start date from the wheeled value plus the picker's
        // other current selections, keeping the previous time of day, and writes it back to slot 0
        // so the label follows scrolling live.
        dateStartPicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int i, String s) {
                // Calendar is lenient by default, so a day beyond the month's length rolls into
                // the following month instead of throwing.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(selectTimeL[0]);
                // Picker months are 1-based strings; subtracting 1 gives Calendar's 0-based month,
                // e.g. "03" becomes 2 for March.
                c.set(Integer.parseInt(dateStartPicker.getSelectedYear()), Integer.parseInt(dateStartPicker.getSelectedMonth()) - 1, Integer
                        .parseInt(s));
                selectTimeL[0] = c.getTime().getTime();
                rbStart.setText(sdf.format(selectTimeL[0]));
            }

            @Override
            public void onMonthWheeled(int i, String s) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(selectTimeL[0]);
                c.set(Integer.parseInt(dateStartPicker.getSelectedYear()), Integer.parseInt(s) - 1, Integer.parseInt
                        (dateStartPicker.getSelectedDay()));
                selectTimeL[0] = c.getTime().getTime();
                rbStart.setText(sdf.format(selectTimeL[0]));
            }

            @Override
            public void onYearWheeled(int i, String s) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(selectTimeL[0]);
                c.set(Integer.parseInt(s), Integer.parseInt(dateStartPicker.getSelectedMonth()) - 1, Integer.parseInt
                        (dateStartPicker.getSelectedDay()));
                selectTimeL[0] = c.getTime().getTime();
                rbStart.setText(sdf.format(selectTimeL[0]));
            }
        });

        // Mirrors the start listener, writing slot 1 and the end label.
        dateEndPicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int i, String s) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(selectTimeL[1]);
                c.set(Integer.parseInt(dateEndPicker.getSelectedYear()), Integer.parseInt(dateEndPicker.getSelectedMonth()) - 1, Integer
                        .parseInt(s));
                selectTimeL[1] = c.getTime().getTime();
                rbEnd.setText(sdf.format(selectTimeL[1]));
            }

            @Override
            public void onMonthWheeled(int i, String s) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(selectTimeL[1]);
                c.set(Integer.parseInt(dateEndPicker.getSelectedYear()), Integer.parseInt(s) - 1, Integer.parseInt
                        (dateEndPicker.getSelectedDay()));
                selectTimeL[1] = c.getTime().getTime();
                rbEnd.setText(sdf.format(selectTimeL[1]));
            }

            @Override
            public void onYearWheeled(int i, String s) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(selectTimeL[1]);
                c.set(Integer.parseInt(s), Integer.parseInt(dateEndPicker.getSelectedMonth()) - 1, Integer.parseInt
                        (dateEndPicker.getSelectedDay()));
                selectTimeL[1] = c.getTime().getTime();
                rbEnd.setText(sdf.format(selectTimeL[1]));
            }
        });
        dateEndPicker.setOnDatePickListener(dateEndListener);

        layout.addView(pickerStartView); //添加dateStartPickerView到FrameLayout
        layout.addView(pickerEndView); //添加dateEndPickerView到FrameLayout
        // Both views stack in the FrameLayout and visibility decides which shows, starting with
        // the start picker to match rbStart being checked below.
        pickerEndView.setVisibility(View.GONE);


        rbStart.setText(sdf.format(selectTimeL[0]));
        rbEnd.setText(sdf.format(selectTimeL[1]));
        // The group listener is already attached, so this check runs onDateTypeChecked and leaves
        // the start picker visible and the end picker hidden.
        rbStart.setChecked(true);
        HintPopup popup = new HintPopup(activity, contentView, true);
        PopupWindow popupWindow = popup.getPopupWindow();


        // An empty click listener makes the root clickable, so taps on the panel itself are
        // consumed there rather than passed on.
        popupWindow.getContentView().findViewById(R.id.cl_date_picker_root).setOnClickListener(v -> onRootClick(v));
        // Runs on every dismissal path, including confirm, cancel and quick-item taps, so
        // onDismiss follows any onDateRangeSelected from this popup.
        popupWindow.setOnDismissListener(() -> notifyDismiss(listener));
        cancel.setOnClickListener(v -> onCancelClick(popupWindow, v));
        // Confirm validates the shared range and may leave the popup open; see onConfirmClick.
        confirm.setOnClickListener(v -> onConfirmClick(selectTimeL, activity, maxRange, listener, dateRangItems,
                adapter, popupWindow, v));
        // 快速选择日期的点击事件
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemSelected(dateRangItems, listener,
                adapter, popupWindow, baseAdapter, view, position));

        return popupWindow;
    }

    /**
     * Marks only the tapped item selected, reports that item's predefined range at once and closes
     * the popup, ignoring the wheel selections; the flags change even when there is no listener.
     */
    private static void onItemSelected(List<DateRangeItem> dateRangItems, DateRangeListener listener, DateRangeAdapter
            adapter, PopupWindow popupWindow, BaseQuickAdapter baseAdapter, View view, int position) {
        for (int k = 0; k < dateRangItems.size(); k++) {
            dateRangItems.get(k).selected = k == position;
        }

        if (listener != null) {
            // Indexes 0 and 1 of the returned array are taken as start and end millis.
            long[] selectedTimes = DateUtils.getRangeByType(dateRangItems.get(position).rangeType);
            listener.onDateRangeSelected(selectedTimes[0], selectedTimes[1], dateRangItems.get(position).label,
                    dateRangItems.get(position).rangeType);
        }

        // Refreshes the grid so the new flags render.
        adapter.notifyDataSetChanged();
        popupWindow.dismiss();
    }

    /**
     * Normalises the shared range to whole days, validates it, then reports it together with the
     * first quick item whose range matches.
     */
    private static void onConfirmClick(long[] selectTimeLong, Activity activity, int maxRange, DateRangeListener
            listener, List<DateRangeItem> dateRangItems, DateRangeAdapter adapter, PopupWindow popupWindow, View v) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(selectTimeLong[1]);
        mCalendar.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR) - 1);
        // Start snaps to the beginning of its day and end to the end of its day, so the same day
        // picked on both wheels gives a one-day range that passes the check below; the time of day
        // kept by the wheel callbacks drops out here.
        long startTime = DateUtils.startOfDayOf(selectTimeLong[0]).getTime();
        long endTime = DateUtils.endOfDayOf(selectTimeLong[1]).getTime();

        // The popup stays open after the toast, so the dates can be corrected.
        if (startTime > endTime) {
            Toast.makeText(activity, R.string.start_time_must_less_end_time, Toast.LENGTH_SHORT).show();
            return;
        }

        // When checkMaxRange returns true the popup also stays open and no listener call is made.
        if (maxRange != -1 && DateRangeUtils.checkMaxRange(startTime, endTime, maxRange)) {
            return;
        }

        if (listener != null) {
            boolean selected = false;
            // Only the first matching item is reported and flagged; later matches and all
            // non-matching items are cleared, so at most one stays selected.
            for (int i = 0, size = dateRangItems.size(); i < size; i++) {
                DateRangeItem dateRangeItem = dateRangItems.get(i);
                if (!selected && dateRangeItem.matchesRange(startTime, endTime)) {
                    listener.onDateRangeSelected(startTime, endTime, dateRangeItem.label, dateRangeItem.rangeType);
                    selected = true;
                    dateRangeItem.selected = true;
                } else {
                    dateRangeItem.selected = false;
                }
            }
            if (!selected) {
                // A custom range matching no item is reported with an empty label and range type
                // 1.
                listener.onDateRangeSelected(startTime, endTime, "", 1);
            }
            // Selection flags are updated and redrawn only when a listener is given.
            adapter.notifyDataSetChanged();
        }

        popupWindow.dismiss();
    }

    /**
     * Ids other than the two radio buttons leave visibility unchanged.
     */
    private static void onDateTypeChecked(View startPView, View endPView, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_start_date:
                startPView.setVisibility(View.VISIBLE);
                endPView.setVisibility(View.GONE);
                break;
            case R.id.rb_end_date:
                startPView.setVisibility(View.GONE);
                endPView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts from the current moment, so the stored start carries the current time of day until
     * onConfirmClick snaps it to the start of the day.
     */
    private static void updateStartDate(long[] selectTimeLong, RadioButton rbStart, SimpleDateFormat sdf, String year,
                                        String month, String day) {
        Calendar c = Calendar.getInstance();
        c.set(Integer.parseInt(year), Integer.parseInt(month) - 1,
                Integer.parseInt(day));
        selectTimeLong[0] = c.getTime().getTime();
        rbStart.setText(sdf.format(selectTimeLong[0]));
    }

    /**
     * Same as updateStartDate for slot 1 and the end label; the time of day is snapped to the end
     * of the day on confirm.
     */
    private static void updateEndDate(long[] selectTimeLong, RadioButton rbEnd, SimpleDateFormat sdf, String year, String month, String day) {
        Calendar c = Calendar.getInstance();
        c.set(Integer.parseInt(year), Integer.parseInt(month) - 1,
                Integer.parseInt(day));
        selectTimeLong[1] = c.getTime().getTime();
        rbEnd.setText(sdf.format(selectTimeLong[1]));
    }

    private static void onCancelClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
    }

    private static void onRootClick(View v) {
    }

    /**
     * Runs from the dismiss listener; a null listener is ignored.
     */
    private static void notifyDismiss(DateRangeListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The maxDate parameter is the date the picker opens on, not an upper bound. The lower bound
     * is minDate or now, the upper bound is the current month, widened later to cover the opening
     * date, and the wheels extend three years past that.
     */
    private static DatePicker createDatePicker(Activity activity, Date minDate, Date maxDate) {
        Calendar minCalendar = Calendar.getInstance();
        if (minDate != null) {
            minCalendar.setTime(minDate);
        }
        Calendar defaultCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        // A minDate in the future is dropped: both calendars become the current time, so the range
        // starts at now.
        if (minCalendar.getTime().getTime() > maxCalendar.getTime().getTime()) {
            Calendar c = Calendar.getInstance();
            c.setTime(c.getTime());
            minCalendar = maxCalendar;
            maxCalendar = c;
        }

        if (maxDate == null) {
            maxDate = new Date();
        }
        // Both bounds are replaced by values from DateUtils.monthRange for their month, the first
        // value for the lower bound and the second for the upper.
        minCalendar.setTimeInMillis(DateUtils.monthRange(minCalendar.getTime())[0]);
        maxCalendar.setTimeInMillis(DateUtils.monthRange(maxCalendar.getTime())[1]);

        // 如果指定时间比最小还小，或者比最大还大时，重新选择一下时间
        if (maxDate.before(minCalendar.getTime())) {
            // Below the lower bound the opening date moves up to it; above the upper bound it is
            // the bound that moves, out to the opening date.
            maxDate = minCalendar.getTime();
        } else if (maxDate.after(maxCalendar.getTime())) {
            maxCalendar.setTime(maxDate);
        }

        DatePicker dateStartPicker = new DatePicker(activity, 0);
        dateStartPicker.setTextSize(16);
        defaultCalendar.setTime(maxDate);
        // The range setters take 1-based months, hence the +1 on Calendar.MONTH.
        dateStartPicker.setRangeStart(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH) + 1, minCalendar
                .get(Calendar.DATE));
        // Adding 3 to the year lets the wheels reach three years past the upper bound, e.g. an
        // upper bound in month M of year Y allows scrolling to month M of year Y+3.
        dateStartPicker.setRangeEnd(maxCalendar.get(Calendar.YEAR) + 3, maxCalendar.get(Calendar.MONTH) + 1, maxCalendar.get
                (Calendar.DATE));
        // The opening date is applied only when it lies between the two calendars; otherwise the
        // picker keeps its own initial selection.
        if (defaultCalendar.getTime().getTime() >= minCalendar.getTime().getTime() && defaultCalendar.getTime()
                .getTime() <= maxCalendar.getTime().getTime()) {
            dateStartPicker.setSelectedItem(defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH) + 1,
                    defaultCalendar.get(Calendar.DATE));
        }
        dateStartPicker.setLabel("", "", "");
        dateStartPicker.setCycleDisable(true);
        dateStartPicker.setTopBackgroundColor(activity.getResources().getColor(R.color.white));
        dateStartPicker.setTopLineColor(activity.getResources().getColor(R.color.color_D4D4D4));
        dateStartPicker.setCancelTextColor(activity.getResources().getColor(R.color.kpOrange));
        dateStartPicker.setSubmitTextColor(activity.getResources().getColor(R.color.kpOrange));
        dateStartPicker.setPressedTextColor(activity.getResources().getColor(R.color.color_F5F5F5));
        dateStartPicker.setBackgroundColor(activity.getResources().getColor(R.color.white));
        dateStartPicker.setTextColor(activity.getResources().getColor(R.color.black));
        // Replaces the size 16 set just after construction.
        dateStartPicker.setTextSize(20);
        dateStartPicker.setUseWeight(true);
        dateStartPicker.setGravity(Gravity.TOP);

        return dateStartPicker;
    }


    /**
     * One quick-range option: label is shown in the grid, selected drives its highlighted state,
     * and rangeType is passed to DateUtils.getRangeByType to get its start and end.
     */
    public static class DateRangeItem {
        public String label;
        public boolean selected;
        public int rangeType;

        public DateRangeItem(String label, boolean selected, int rangeType) {
            this.label = label;
            this.selected = selected;
            this.rangeType = rangeType;
        }

        /**
         * Compares at whole-second precision through integer division, e.g. a start of
         * 1,700,000,000,499 ms matches a range start of 1,700,000,000,000 ms because both give
         * 1,700,000,000.
         */
        boolean matchesRange(long start, long end) {
            long[] range = DateUtils.getRangeByType(rangeType);
            return start / 1000 == range[0] / 1000 && end / 1000 == range[1] / 1000;
        }
    }

    /**
     * Grid adapter for the quick-range items; lineCount only decides the item background.
     */
    public static class DateRangeAdapter extends BaseQuickAdapter<DateRangeItem, BaseViewHolder> {
        int lineCount;

        DateRangeAdapter(int layoutResId, @Nullable List<DateRangeItem> data, int lineCount) {
            super(layoutResId, data);
            this.lineCount = lineCount;
        }

        @Override
        protected void convert(BaseViewHolder helper, DateRangeItem item) {
            helper.setText(R.id.tv_date_rang, item.label);
            helper.getView(R.id.tv_date_rang).setSelected(item.selected);
            // With three or fewer columns each item gets the selector_orange_gray_round_xl
            // background; with more, the layout's own background stays.
            if (lineCount <= 3)
                helper.getView(R.id.tv_date_rang).setBackgroundResource(R.drawable
                        .selector_orange_gray_round_xl);
        }
    }

    /**
     * 选中日期监听
     */
    public interface DateRangeListener {

        /**
         * Called whenever the popup is dismissed, after any onDateRangeSelected from the same
         * action.
         */
        void onDismiss();

        /**
         * Times are epoch millis, day-aligned when they come from confirm; the fourth argument
         * carries the item's rangeType, or 1 for a range matching no item, not a list position.
         */
        void onDateRangeSelected(long startTime, long endTime, String rangeName, int selectPosition);
    }

}
