/*
 * Shows a right-aligned dialog with two date pickers and returns a start and an end timestamp
 * through DateRangeListener. The pickers are created in onCreate, so setTimeRange, which sets
 * their allowed range and initial dates and inserts their views, must be called only after the
 * dialog has been created. Confirming turns the picked dates into a start timestamp and an
 * end-of-day timestamp. A reversed range or a span over 366 days is rejected with a toast;
 * otherwise both values go to the listener with the stored filter items. The clear button and the
 * backdrop both just dismiss.
 */
package com.cytatix.operator.widget.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.common.date.DatePickerFactory;
import com.cytatix.operator.databinding.DialogFilterRightTimeBinding;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.BaseDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Right side dialog for choosing a date range.
 */
public class FilterRightTimeDialog extends BaseDialog implements View.OnClickListener {
    private final DialogFilterRightTimeBinding binding;

    private final Activity activity;
    private List<FilterItem> items;
    /**
     * Initial picker dates set by setTimeRange. The confirm button reads the pickers, not these
     * fields.
     */
    private long startTime;
    private long endTime;
    /**
     * Upper bound for the pickers when non-zero. At zero, initPicker uses the end of today
     * instead.
     */
    private long minTime;
    private cn.qqtheme.framework.picker.DatePicker startPicker;
    private cn.qqtheme.framework.picker.DatePicker endPicker;

    private DateRangeListener confirmListener;

    public FilterRightTimeDialog(@NonNull Activity activity) {
        super(activity, R.style.RightDialog);
        Window window = getWindow();
        window.setGravity(Gravity.END);

        binding = DialogFilterRightTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        this.activity = activity;

        binding.view.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            ImmersionBar.with(activity, this)
                    .navigationBarColor(R.color.white)
                    .statusBarColor(R.color.white)
                    .supportActionBar(false)
                    .statusBarDarkFont(true, 1f)
                    .init();
        }
    }

    /**
     * Each picker gets its range first. The calendar then converts the millisecond time to year,
     * month and day, adding 1 because Calendar months count from 0. Old picker views are removed
     * before new ones are added, so repeated calls do not stack them.
     */
    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        final Calendar SHARED_CALENDAR = Calendar.getInstance();
        initPicker(startPicker);
        SHARED_CALENDAR.setTime(new Date(this.startTime));
        startPicker.setSelectedItem(SHARED_CALENDAR.get(Calendar.YEAR), SHARED_CALENDAR.get(Calendar.MONTH) + 1, SHARED_CALENDAR.get(Calendar.DAY_OF_MONTH));
        binding.lyStartDateWrap.removeAllViews();
        binding.lyStartDateWrap.addView(DatePickerFactory.createPickerView(activity, startPicker, 1));

        initPicker(endPicker);
        SHARED_CALENDAR.setTime(new Date(this.endTime));
        endPicker.setSelectedItem(SHARED_CALENDAR.get(Calendar.YEAR), SHARED_CALENDAR.get(Calendar.MONTH) + 1, SHARED_CALENDAR.get(Calendar.DAY_OF_MONTH));
        binding.lyEndDateWrap.removeAllViews();
        binding.lyEndDateWrap.addView(DatePickerFactory.createPickerView(activity, endPicker, 1));
    }

    /**
     * The range end is the date of minTime, or of the end of today when minTime is 0. The range
     * start is the first value DateUtils.monthRange returns for the epoch instant, time 0.
     */
    public void initPicker(cn.qqtheme.framework.picker.DatePicker picker) {
        final Calendar SHARED_CALENDAR = Calendar.getInstance();
        if (minTime == 0) {
            SHARED_CALENDAR.setTimeInMillis(DateUtils.endOfDay(SHARED_CALENDAR.getTime()).getTime());
        } else {
            SHARED_CALENDAR.setTimeInMillis(minTime);
        }
        int eY = SHARED_CALENDAR.get(Calendar.YEAR), eM = SHARED_CALENDAR.get(Calendar.MONTH) + 1, eD = SHARED_CALENDAR.get(Calendar.DAY_OF_MONTH);
        SHARED_CALENDAR.setTime(new Date(0));
        SHARED_CALENDAR.setTimeInMillis(DateUtils.monthRange(SHARED_CALENDAR.getTime())[0]);
        picker.setRangeStart(SHARED_CALENDAR.get(Calendar.YEAR), SHARED_CALENDAR.get(Calendar.MONTH) + 1, SHARED_CALENDAR.get(Calendar.DAY_OF_MONTH));
        picker.setRangeEnd(eY, eM, eD);
    }

    @Override
    public void dismiss() {
        // Only the ImmersionBar setup is released. Unlike FilterRightDialog, no host activity is
        // asked to restore its status bar.
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            ImmersionBar.destroy(activity, this);
        }
        super.dismiss();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
            case R.id.tv_clear:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Year, month and day are joined with hyphens, without zero padding, and parsed
                // with the yyyy-MM-dd pattern. The end date is then passed through
                // DateUtils.endOfDay.
                long startTime = DateUtils.parseDate("yyyy-MM-dd", String.format("%s-%s-%s", startPicker.getSelectedYear(), startPicker.getSelectedMonth(), startPicker.getSelectedDay())).getTime();
                long endTime = DateUtils.endOfDay(DateUtils.parseDate("yyyy-MM-dd", String.format("%s-%s-%s", endPicker.getSelectedYear(), endPicker.getSelectedMonth(), endPicker.getSelectedDay()))).getTime();

                // A reversed range is rejected first. Then the span is limited to 31,622,400,000
                // ms, which is 366 days of 86,400,000 ms. Either failure shows a toast and keeps
                // the dialog open.
                if (startTime > endTime) {
                    Toast.makeText(activity, R.string.start_time_must_less_end_time, Toast.LENGTH_SHORT).show();
                    return;
                }

                // at most 366 days
                if (endTime - startTime > 31622400000L) {
                    Toast.makeText(activity, R.string.date_range_within_one_year, Toast.LENGTH_SHORT).show();
                    return;
                }

                // items is whatever setFilterItems stored, possibly null, and it is passed on
                // unchanged.
                if (confirmListener != null)
                    confirmListener.onConfirm(items, startTime, endTime);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both pickers exist only from this point on, and setTimeRange and the confirm button
        // depend on them.
        startPicker = DatePickerFactory.createDatePicker(activity);
        endPicker = DatePickerFactory.createDatePicker(activity);

        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            // The title is pushed down by a fixed dp_22 plus the status bar height. The cast below
            // to RelativeLayout params requires llBottom's parent in this layout to be a
            // RelativeLayout.
            params.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.dp_22) + statusBarHeight, 0, 0);
            binding.tvTitle.setLayoutParams(params);

            if (ImmersionBar.isNavigationAtBottom(activity)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llBottom.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.llBottom.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void show() {
        KeyboardUtils.hideKeyboardForActivity(activity);
        // Passes -1 to BaseDialog.setWidth before showing, the same as FilterRightDialog does.
        setWidth(-1);
        super.show();
    }

    public void setFilterItems(List<FilterItem> items) {
        this.items = items;
    }

    public void setConfirmListener(DateRangeListener listener) {
        this.confirmListener = listener;
    }

    public interface DateRangeListener {
        void onConfirm(List<FilterItem> filterItems, long startTime, long endTime);
    }
}
