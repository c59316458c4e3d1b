package com.cytatix.operator.common.date;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.qqtheme.framework.picker.a_2;
import cn.qqtheme.framework.picker.b_2;
import cn.qqtheme.framework.picker.c;
import cn.qqtheme.framework.widget.WheelView;

import com.cytatix.operator.R;

import java.lang.reflect.Field;

public class DatePickerFactory {

    public static b_2 createDateTimePicker(Activity activity) {
        Resources res = activity.getResources();
        b_2 picker = new b_2(activity, 3);
        picker.u0("", "", "", "", "");
        picker.L(true);
        picker.J(activity.getResources().getColor(R.color.black));
        picker.K(Gravity.CENTER);
        picker.k(true);
        picker.D(null);
        picker.u0(res.getString(R.string.year), res.getString(R.string.month), res.getString(R.string.day), res.getString(R.string.hour), res.getString(R.string.minute));
        picker.E(res.getColor(R.color.black));
        return picker;
    }

    public static a_2 createDatePicker(Activity activity) {
        a_2 picker = new a_2(activity, 0);
        picker.y0("", "", "");
        picker.L(true);
        picker.J(activity.getResources().getColor(R.color.black));
        picker.K(Gravity.CENTER);
        picker.k(true);
        picker.D(null);
        return picker;
    }

    /**
     * Embeds the picker's content in the selection layout and sets the highlight bar's height to
     * the wheel's item spacing. Private library fields are read by name through reflection.
     */
    public static ViewGroup createPickerView(Activity activity, c datePicker, int style) {
        ViewGroup viewGroup = (ViewGroup) (View.inflate(activity, R.layout.layout_datepicker_select, null));
        ViewGroup container = viewGroup.findViewById(R.id.fl_picker);
        // If any step fails, the rest is skipped silently. The view is still returned, possibly
        // without picker content or with the highlight at its layout height.
        try {
            Field centerLabel = cn.qqtheme.framework.popup.b_2.class.getDeclaredField("E");
            centerLabel.setAccessible(true);
            centerLabel.set(datePicker, null);

            ViewGroup content = (ViewGroup) datePicker.B();
            container.addView(content);

            Field itemSpace = WheelView.class.getDeclaredField("q");
            itemSpace.setAccessible(true);
            // Assumes the content's first child is a WheelView and that this field holds a Float.
            float itemSpacing = (Float) itemSpace.get(content.getChildAt(0));
            View chosenTimeView = viewGroup.findViewById(R.id.view_select);
            // Style 2 uses a blue-outlined highlight, and other styles keep the layout's default.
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
