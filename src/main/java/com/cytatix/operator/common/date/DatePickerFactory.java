/*
 * Builds and styles wheel pickers from the qqtheme picker library and wraps a picker's wheel row
 * in an inflated layout so it can be embedded. Both factory methods return unattached pickers with
 * cycling disabled, black text, weighted wheels and no divider. createPickerView then asks the
 * picker for its center view, adds it to the layout's fl_picker container and sizes the
 * view_select highlight to one wheel row. A caller therefore creates a picker first and passes it
 * in here.
 */
package com.cytatix.operator.common.date;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.cytatix.operator.R;

import java.lang.reflect.Field;

public class DatePickerFactory {

    /**
     * Five wheels, year through minute, whose labels come from the year, month, day, hour and
     * minute string resources and are drawn in black.
     */
    public static DateTimePicker createDateTimePicker(Activity activity) {
        Resources res = activity.getResources();
        DateTimePicker picker = new DateTimePicker(activity, 3);
        picker.setLabel("", "", "", "", "");
        picker.setCycleDisable(true);
        picker.setTextColor(activity.getResources().getColor(R.color.black));
        picker.setTextSize(Gravity.CENTER);
        picker.setUseWeight(true);
        picker.setDividerConfig(null);
        picker.setLabel(res.getString(R.string.year), res.getString(R.string.month), res.getString(R.string.day), res.getString(R.string.hour), res.getString(R.string.minute));
        picker.setLabelTextColor(res.getColor(R.color.black));
        return picker;
    }

    public static DatePicker createDatePicker(Activity activity) {
        DatePicker picker = new DatePicker(activity, 0);
        // Blank labels leave the three date wheels showing bare numbers.
        picker.setLabel("", "", "");
        picker.setCycleDisable(true);
        picker.setTextColor(activity.getResources().getColor(R.color.black));
        picker.setTextSize(Gravity.CENTER);
        picker.setUseWeight(true);
        picker.setDividerConfig(null);
        return picker;
    }

    public static ViewGroup createPickerView(Activity activity, WheelPicker datePicker, int style) {
        ViewGroup viewGroup = (ViewGroup) (View.inflate(activity, R.layout.layout_datepicker_select, null));
        ViewGroup container = viewGroup.findViewById(R.id.fl_picker);
        try {
            // Uses reflection to clear ConfirmPopup's private headerView field on the picker
            // before its center view is built.
            Field centerLabel = cn.qqtheme.framework.popup.ConfirmPopup.class.getDeclaredField("headerView");
            centerLabel.setAccessible(true);
            centerLabel.set(datePicker, null);

            ViewGroup content = (ViewGroup) datePicker.makeCenterView();
            container.addView(content);

            // The wheel's private itemHeight is read from the first child of the center view, so
            // the highlight matches the height of one row.
            Field itemSpace = WheelView.class.getDeclaredField("itemHeight");
            itemSpace.setAccessible(true);
            float itemSpacing = (Float) itemSpace.get(content.getChildAt(0));
            View chosenTimeView = viewGroup.findViewById(R.id.view_select);
            if (style == 2) {
                chosenTimeView.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kpblue);
            }
            ViewGroup.LayoutParams layoutParams = chosenTimeView.getLayoutParams();
            layoutParams.height = (int) itemSpacing;
        } catch (Exception ignored) {
        }
        return viewGroup;
    }
}
