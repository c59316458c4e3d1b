/*
 * Dialog that lets the user pick one calendar day between a start date and an end date, and
 * reports it as epoch milliseconds. The Builder collects options and copies them into a new dialog
 * through its setters. show() then works out the picker range and selection from those fields and
 * inserts a fresh picker view. The confirm button reads the picker's year, month and day, parses
 * them back into a timestamp, passes it to the listener and dismisses, while cancel only
 * dismisses. Setters take effect at the next show().
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.common.date.DatePickerFactory;
import com.cytatix.operator.databinding.DialogDateChooseBinding;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class SingleDateChooseDialog extends BaseDialog {
    private cn.qqtheme.framework.picker.DatePicker picker;
    private long initialDate;
    private long startDate;

    private long selectedDate;
    private OnDateSelectedListener callback;
    private final Activity activity;
    private int dateType;

    private DialogDateChooseBinding binding;

    public SingleDateChooseDialog(@NonNull Activity activity) {
        this(activity, 0);
    }

    /**
     * Views are inflated and listeners bound here, so binding is ready before Builder.build calls
     * setTitle.
     */
    public SingleDateChooseDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        initViews();
        bindListeners();
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
    }

    private void onConfirmClick(View v) {
        // With no callback set, confirm does nothing and the dialog stays open.
        CallbackUtils.ifNotNull(callback, cb -> notifyDateSelected(cb));
    }

    private void notifyDateSelected(OnDateSelectedListener cb) {
        // The parts are not zero-padded, so month 3 and day 5 appear as 3 and 5 in a string that
        // is parsed with the pattern yyyy-MM-dd.
        String date = String.format("%s-%s-%s", picker.getSelectedYear(), picker.getSelectedMonth(), picker.getSelectedDay());
        Date d = DateUtils.parseDate("yyyy-MM-dd", date);

        selectedDate = d.getTime();
        cb.onDateSelected(selectedDate);
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setCallback(OnDateSelectedListener callback) {
        this.callback = callback;
    }

    public void setInitialDate(long initialDate) {
        this.initialDate = initialDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
    }

    private void updatePickers() {
        Calendar cal = Calendar.getInstance();
        // The range end is initialDate, or the end of the current day when initialDate is 0.
        long time = initialDate == 0 ? DateUtils.endOfDay(cal.getTime()).getTime() : initialDate;
        cal.setTimeInMillis(time);
        int currYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based and is turned into the 1-based month given to the picker, e.g.
        // 2 becomes 3.
        int currMonth = cal.get(Calendar.MONTH) + 1;
        int currDay = cal.get(Calendar.DAY_OF_MONTH);

        // A startDate of 0 puts the range start at the epoch instant, read in the default time
        // zone.
        cal.setTime(new Date(startDate));
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH) + 1;
        int startDay = cal.get(Calendar.DAY_OF_MONTH);

        picker.setRangeStart(startYear, startMonth, startDay);
        picker.setRangeEnd(currYear, currMonth, currDay);

        // A selectedDate of 0 likewise selects the epoch day.
        cal.setTime(new Date(selectedDate));
        currYear = cal.get(Calendar.YEAR);
        currMonth = cal.get(Calendar.MONTH) + 1;
        currDay = cal.get(Calendar.DAY_OF_MONTH);
        picker.setSelectedItem(currYear, currMonth, currDay);
    }

    public void bindListeners() {
        binding.tvLeft.setOnClickListener(this::onCancelClick);
        binding.tvRight.setOnClickListener(this::onConfirmClick);
    }

    public void initViews() {
        binding = DialogDateChooseBinding.inflate(getLayoutInflater());
        // Gives the window a transparent background, so only the inflated layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        setContentView(binding.getRoot());

        picker = DatePickerFactory.createDatePicker(activity);
    }

    @Override
    public void show() {
        // super.show() runs first. The range and selection are then recomputed from the current
        // fields on every call, and the wrap container is emptied so that repeated shows hold a
        // single picker view.
        super.show();

        // dateType 1 recolors the confirm text to kpOrange; other values keep the layout's color.
        if (dateType == 1) {
            binding.tvRight.setTextColor(ContextCompat.getColor(activity, R.color.kpOrange));
        }

        updatePickers();
        binding.lyDateWrap.removeAllViews();
        binding.lyDateWrap.addView(DatePickerFactory.createPickerView(activity, picker, dateType));
    }

    /**
     * Fields default to cancelable, dateType 2 and zero timestamps. build() creates a new dialog
     * each time, so every call to show() or show2() creates and shows a separate dialog.
     */
    public static class Builder {
        private boolean cancelable = true;
        private Activity activity;
        private OnDateSelectedListener listener;
        private String title;
        private long selectedDate;
        private long initialDate;
        private long startDate;
        private int dateType = 2;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public SingleDateChooseDialog build() {
            SingleDateChooseDialog dialog = new SingleDateChooseDialog(activity);

            dialog.setCallback(listener);
            dialog.setTitle(title);
            dialog.setSelectedDate(selectedDate);
            dialog.setInitialDate(initialDate);
            dialog.setStartDate(startDate);
            dialog.setCancelable(cancelable);
            dialog.setDateType(dateType);
            // The single cancelable flag governs both back-button cancel and outside-touch cancel.
            dialog.setCanceledOnTouchOutside(cancelable);

            return dialog;
        }

        public SingleDateChooseDialog show2() {
            SingleDateChooseDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public SingleDateChooseDialog show() {
            return show2();
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            return setListener(listener);
        }

        public Builder setTitle3(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectedDate(long selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public Builder setDateType(int dateType) {
            this.dateType = dateType;
            return this;
        }

        public Builder setInitialDate(long initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setStartDate(long startDate) {
            this.startDate = startDate;
            return this;
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(long timestamp);
    }
}
