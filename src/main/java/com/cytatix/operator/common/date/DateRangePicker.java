/*
 * Configures and shows a popup for choosing a date range, either from preset buttons or from
 * custom start and end pickers. Callers get a Builder from createBuilder, chain setters, call
 * build and then show. build completes the settings, and the Builder itself is handed to the
 * popup, which reads its fields. The chosen item reaches the OnDateSelectListener, and each
 * DateRangeValidator can veto a custom range by returning true.
 */
package com.cytatix.operator.common.date;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangePicker {
    private final DateRangePopup popup;

    private DateRangePicker(DateRangePicker.Builder builder) {
        popup = new DateRangePopup(builder);
    }

    public void show(Activity activity, View view) {
        // Resetting first returns the popup to the preset grid and lets fixed items recompute
        // their ranges against the current time.
        popup.showRangeList();
        ScreenUtil.showPopupAdjusted(activity, view, popup);
    }

    public static DateRangePicker.Builder createBuilder(Activity activity) {
        return new DateRangePicker.Builder(activity);
    }

    public static class Builder {
        List<DateRangeItem> items = new ArrayList<>();
        int selectedType = -1;
        long selectedStartTime;
        long selectedEndTime;
        int spanCount = 4;
        DateRangePicker.OnDateSelectListener listener;
        /**
         * Every builder starts with the start-before-end validator, so it runs before any
         * validator added later.
         */
        List<DateRangePicker.DateRangeValidator> validators = new ArrayList<>();
        PopupWindow.OnDismissListener dismissListener;
        long minTime;
        long maxTime;
        Activity activity;
        int style = 1;
        /**
         * Number of years added to the current time to form maxTime in build.
         */
        int maxYearOffset = 2;
        int tabIndex = 0;
        boolean withTabs = false;

        public Builder(Activity activity) {
            this.activity = activity;
            validators.add(DateRangeUtils.createStartBeforeEndValidator());
        }

        public DateRangePicker.Builder setSelectedRange(long startTime, long endTime) {
            // Negative times are clamped to 0 before they are stored.
            this.selectedStartTime = startTime < 0 ? 0 : startTime;
            this.selectedEndTime = endTime < 0 ? 0 : endTime;
            return this;
        }

        public DateRangePicker.Builder setTabIndex(int tabIndex) {
            this.tabIndex = tabIndex;
            return this;
        }

        public DateRangePicker.Builder addValidator(DateRangePicker.DateRangeValidator validator) {
            validators.add(validator);
            return this;
        }

        public DateRangePicker build() {
            // A zero maxTime means unset; with maxYearOffset 2 it becomes the current moment two
            // years ahead.
            if (maxTime == 0) {
                //默认最大时间为2年后
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + maxYearOffset);
                maxTime = calendar.getTime().getTime();
            }

            // minTime stays 0 unless setMinTime is called, so this check fails only when a minimum
            // later than the computed maximum was given.
            if (maxTime < minTime) {
                throw new IllegalArgumentException("Start time must be greater than or equal to end time");
            }
            // When no custom item (type 1) exists, one is appended as the last item and seeded
            // with the selected range; the popup takes the last item as its custom item. build
            // appends to the same list that was passed to setItems.
            boolean existCustom = false;
            for (DateRangeItem rangeItem : items) {
                if (rangeItem.type == 1) {
                    existCustom = true;
                    break;
                }
            }
            if (!existCustom) {
                DateRangeItem item = new DateRangeItem(activity.getString(R.string.user_define), false, 1);
                item.setEndTime(selectedEndTime);
                item.setStartTime(selectedStartTime);
                items.add(item);
                // Only the first item whose type equals selectedType is marked, and only in this
                // branch, where the custom item was just appended.
                if (selectedType != -1) {
                    final DateRangePicker.Builder self = this;
                    DateRangeItem selected = Stream.of(items).filter(self::isSelectedType).findFirst().orElse(null);
                    if (selected != null) selected.setSelected(true);
                }
            }
            return new DateRangePicker(this);
        }

        private boolean isSelectedType(DateRangeItem item) {
            return item.type == selectedType;
        }

        public DateRangePicker.Builder setOnSelectListener(DateRangePicker.OnDateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public DateRangePicker.Builder addOneYearLimit() {
            DateRangePicker.DateRangeValidator oneYearValidator = DateRangeUtils.createOneYearValidator();
            return addValidator(oneYearValidator);
        }

        public DateRangePicker.Builder addThreeYearLimit() {
            DateRangePicker.DateRangeValidator threeYearValidator = DateRangeUtils.createThreeYearValidator();
            return addValidator(threeYearValidator);
        }

        public DateRangePicker.Builder setSelectedType(int dateRange) {
            this.selectedType = dateRange;
            return this;
        }

        public DateRangePicker.Builder setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /** Columns of the preset grid (4 unless set). */
        public DateRangePicker.Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public DateRangePicker.Builder setWithTabs(boolean withTabs) {
            this.withTabs = withTabs;
            return this;
        }

        public DateRangePicker.Builder setMinTime(long minTime) {
            this.minTime = minTime < 0 ? 0 : minTime;
            return this;
        }

        public DateRangePicker.Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * The list is kept by reference; build may append to it, and the popup edits the flags and
         * times of its items.
         */
        public DateRangePicker.Builder setItems(List<DateRangeItem> items) {
            this.items = items;
            return this;
        }
    }

    public interface OnDateSelectListener {
        void onSelected(DateRangeItem item);
    }

    /**
     * Returning true rejects the range, and the popup then stays open without notifying the
     * listener.
     */
    public interface DateRangeValidator {
        boolean validate(long startDate, long endDate);
    }
}
