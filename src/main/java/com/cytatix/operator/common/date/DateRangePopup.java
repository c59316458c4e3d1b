/*
 * Popup window that shows a grid of range presets and, for the custom entry, start and end wheel
 * pickers, sharing one list of DateRangeItem objects with the builder. Clicking a preset applies
 * it at once, while clicking the custom entry switches to the pickers. Confirm turns the picker
 * values into epoch times, runs the validators, stores the range in the custom item and applies
 * either a preset with the same range or the custom item. The last list item serves as the custom
 * item and mirrors whichever range was applied last, so the pickers open on that range. Applying a
 * range marks one item selected, clears the others, notifies any listener and dismisses the popup.
 */
package com.cytatix.operator.common.date;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.PwDatePickerBinding;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import app.logger.AppLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import menu.SimpleTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

class DateRangePopup extends PopupWindow implements View.OnClickListener {
    private DateRangePicker.OnDateSelectListener listener;
    PwDatePickerBinding binding;
    final Activity activity;
    private List<DateRangeItem> items;
    final private DateRangeItem customItem;
    private DateRangeAdapter adapter;
    private long minTime;
    private long maxTime;
    private int spanCount;
    private List<DateRangePicker.DateRangeValidator> validators;
    private DateTimePicker startPicker;
    private DateTimePicker endPicker;
    private int style;
    private int tabIndex;
    private boolean withTabs;


    public DateRangePopup(DateRangePicker.Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.minTime = builder.minTime;
        this.maxTime = builder.maxTime;
        this.items = builder.items;
        this.spanCount = builder.spanCount;
        this.listener = builder.listener;
        this.validators = builder.validators;
        // Takes the last element as the custom item; build appends the custom item last when the
        // list has none.
        customItem = items.get(items.size() - 1);
        this.style = builder.style;
        this.tabIndex = builder.tabIndex;
        this.withTabs = builder.withTabs;

        // initViews must run first, because it creates the binding and the adapter that
        // bindListeners uses.
        initViews();
        bindListeners();
        setOnDismissListener(builder.dismissListener);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindListeners() {
        // Both the backdrop root and the cancel button dismiss the popup, while the confirm button
        // goes through confirm().
        setClickListeners(this, binding.tvCancel, binding.tvConfirm, binding.root);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void setupTabs() {
        // Pickers for the starting tab are created here, but they are filled and added to the
        // layout only when openPickers runs.
        createPickers(tabIndex);
        if (style == 2) {
            int blue = ContextCompat.getColor(activity, R.color.kpBlue);
            binding.tabLayout.setIndicatorColor(blue);
            binding.tabLayout.setTextSelectColor(blue);
        }
        ArrayList<CustomTabEntity> tabData = new ArrayList<>();
        // Tab 0 is labelled with date units only and tab 1 adds hour and minute, matching the
        // date-only and date-time pickers that createPickers builds for each position.
        tabData.add(new SimpleTabEntity(String.format("%s%s%s", activity.getString(R.string.year), activity.getString(R.string.month), activity.getString(R.string.day))));
        tabData.add(new SimpleTabEntity(String.format("%s%s%s%s%s", activity.getString(R.string.year), activity.getString(R.string.month), activity.getString(R.string.day), activity.getString(R.string.hour), activity.getString(R.string.minute))));
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.tabLayout.setTextBold(1);
        binding.tabLayout.setTabData(tabData);
        binding.tabLayout.setCurrentTab(tabIndex);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs replaces both pickers and shows them at once, refilled from the
                // custom item's times.
                DateRangePopup.this.createPickers(position);
                DateRangePopup.this.openPickers();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initViews() {
        binding = PwDatePickerBinding.inflate(LayoutInflater.from(activity), null, false);
        setContentView(binding.getRoot());
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the screen over a translucent backdrop; a click on the root view, which is wired
        // to onClick, dismisses the popup.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_000000_25)));
        if (style == 2) {
            binding.tvConfirm.setBackgroundResource(R.drawable.selector_blue_radius);
        }
        adapter = new DateRangeAdapter(items, style);
        binding.rvRang.setLayoutManager(new GridLayoutManager(activity, spanCount));
        binding.rvRang.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                activity.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                spanCount));
        binding.rvRang.setAdapter(adapter);

        // The first item already flagged as selected seeds the custom item, so the pickers open on
        // its range.
        DateRangeItem selectedItem = Stream.of(items).filter(DateRangePopup::isSelected).findFirst().orElse(null);
        copyToCustom(selectedItem);
        // Without tabs, both pickers are date-only and stay that way for the life of the popup.
        if (!withTabs) {
            startPicker = DatePickerFactory.createDatePicker(activity);
            endPicker = DatePickerFactory.createDatePicker(activity);
        } else {
            setupTabs();
        }
    }

    private static boolean isSelected(DateRangeItem item) {
        return item.selected;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Presets apply immediately; the custom entry opens the pickers and leaves the selection
        // unchanged until Confirm.
        if (items.get(position).type != 1) {
            applySelection(items.get(position));
        } else {
            openPickers();
            this.adapter.notifyDataSetChanged();
        }
    }

    private boolean isSameAsCustom(DateRangeItem item) {
        // Compared at whole-second precision: dividing by 1000 drops milliseconds, so an end 999
        // ms into a second equals one at 0 ms of the same second.
        return item.getStartTime() / 1000 == customItem.getStartTime() / 1000
                && item.getEndTime() / 1000 == customItem.getEndTime() / 1000;
    }

    private void confirm() {
        long startTime, endTime;
        // DatePicker is the date-only kind; its values give the start of the first day and the end
        // of the last day, so choosing the same day for both covers that whole day.
        if (startPicker instanceof DatePicker) {
            startTime = DateUtils.parseDate("yyyy-MM-dd",
                    String.format("%s-%s-%s", startPicker.getSelectedYear(), startPicker.getSelectedMonth(), startPicker.getSelectedDay())).getTime();
            endTime = DateUtils.parseDate("yyyy-MM-dd",
                    String.format("%s-%s-%s", endPicker.getSelectedYear(), endPicker.getSelectedMonth(), endPicker.getSelectedDay())).getTime();
            startTime = DateUtils.startOfDayOf(startTime).getTime();
            endTime = DateUtils.endOfDayOf(endTime).getTime();
        } else {
            // Date-time pickers give minute precision, so both times fall on a whole minute.
            String sStart = String.format("%s-%s-%s %s:%s", startPicker.getSelectedYear(), startPicker.getSelectedMonth(),
                    startPicker.getSelectedDay(), startPicker.getSelectedHour(), startPicker.getSelectedMinute());
            String sEnd = String.format("%s-%s-%s %s:%s", endPicker.getSelectedYear(), endPicker.getSelectedMonth(),
                    endPicker.getSelectedDay(), endPicker.getSelectedHour(), endPicker.getSelectedMinute());
            startTime = DateUtils.parseDate("yyyy-MM-dd HH:mm", sStart).getTime();
            endTime = DateUtils.parseDate("yyyy-MM-dd HH:mm", sEnd).getTime();
        }

        // Validators run in list order; the first one that returns true aborts the confirm,
        // leaving the popup open and the custom item untouched.
        for (DateRangePicker.DateRangeValidator validator : validators) {
            if (validator.validate(startTime, endTime)) {
                return;
            }
        }
        customItem.startTime = startTime;
        customItem.endTime = endTime;
        // Because the custom item is last in the list and always matches itself, any earlier
        // preset whose range is the same to the second is applied instead.
        DateRangeItem rangeItem = Stream.of(items).filter(this::isSameAsCustom).findFirst().orElse(null);
        if (rangeItem == null) {
            rangeItem = customItem;
        }
        applySelection(rangeItem);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applySelection(DateRangeItem item) {
        item.setSelected(true);
        // Format mode 1 (date and time) is used only when tabs are enabled and a time picker is in
        // use; otherwise the item formats dates only.
        item.setFormatMode(withTabs && !(startPicker instanceof DatePicker) ? 1 : 0);
        // Copying the applied range into the custom item makes the pickers open on it next time.
        copyToCustom(item);
        // Leaves the applied item as the only selected one.
        Stream.of(items).filter(selected -> selected != item).forEach(DateRangePopup::deselect);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSelected(item);
        }
        dismiss();
    }

    private void copyToCustom(DateRangeItem selectedItem) {
        // A null selection leaves the custom item's times unchanged.
        if (selectedItem == null) return;
        customItem.startTime = selectedItem.getStartTime();
        customItem.endTime = selectedItem.getEndTime();
    }

    private static void deselect(DateRangeItem dateRangeItem) {
        dateRangeItem.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            confirm();
        }
    }

    /**
     * 显示日期选择器
     */
    private void openPickers() {
        // Hides the preset grid and swaps fresh picker views into both frames, removing the
        // previous views so that repeated opens don't stack them.
        binding.clRang.setVisibility(View.GONE);
        binding.clDatePicker.setVisibility(View.VISIBLE);
        fillPickers();
        binding.flStartTime.removeAllViews();
        binding.flEndTime.removeAllViews();
        binding.flStartTime.addView(DatePickerFactory.createPickerView(activity, startPicker, style));
        binding.flEndTime.addView(DatePickerFactory.createPickerView(activity, endPicker, style));
    }

    /**
     * 切换tab的时候重新创建新的日期与时间选择器
     */
    private void createPickers(int position) {
        if (position == 0) {
            startPicker = DatePickerFactory.createDatePicker(activity);
            endPicker = DatePickerFactory.createDatePicker(activity);
        } else {
            startPicker = DatePickerFactory.createDateTimePicker(activity);
            endPicker = DatePickerFactory.createDateTimePicker(activity);
        }
    }


    /**
     * 设置时间选择器的可选范围及当前选中的时间
     */
    private void fillPickers() {
        Calendar calendar = Calendar.getInstance();
        // A zero maxTime leaves the calendar at the current time, and the upper bound becomes the
        // end of that day.
        if (maxTime != 0) {
            calendar.setTime(new Date(maxTime));
        }
        calendar.setTimeInMillis(DateUtils.endOfDay(calendar.getTime()).getTime());
        int maxYear = calendar.get(Calendar.YEAR);
        int maxMonth = calendar.get(Calendar.MONTH) + 1;
        int maxDay = calendar.get(Calendar.DATE);

        // A minTime of 0 puts the lower bound at the first day of the epoch.
        calendar.setTimeInMillis(minTime);
        int minYear = calendar.get(Calendar.YEAR);
        int minMonth = calendar.get(Calendar.MONTH) + 1;
        int minDay = calendar.get(Calendar.DATE);

        startPicker.setDateRangeStart(minYear, minMonth, minDay);
        startPicker.setDateRangeEnd(maxYear, maxMonth, maxDay);
        endPicker.setDateRangeStart(minYear, minMonth, minDay);
        endPicker.setDateRangeEnd(maxYear, maxMonth, maxDay);

        // Initial selections come from the custom item; a failure on either picker is logged and
        // does not stop the other.
        calendar.setTime(new Date(customItem.startTime));
        if (startPicker instanceof DatePicker) {
            DatePicker sPicker = (DatePicker) startPicker;
            DatePicker ePicker = (DatePicker) endPicker;
            try {
                sPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            } catch (Exception e) {
                AppLog.logException(e);
            }

            try {
                calendar.setTime(new Date(customItem.endTime));
                ePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            } catch (Exception e) {
                AppLog.logException(e);
            }
        } else {
            try {
                startPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            } catch (Exception e) {
                AppLog.logException(e);
            }
            try {
                calendar.setTime(new Date(customItem.endTime));
                endPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    public void showRangeList() {
        binding.clRang.setVisibility(View.VISIBLE);
        binding.clDatePicker.setVisibility(View.GONE);
        // Fixed items drop their cached ranges so they recompute on the next read, while the
        // custom item keeps its times.
        Stream.of(items).forEach(DateRangeItem::reset);
    }

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
