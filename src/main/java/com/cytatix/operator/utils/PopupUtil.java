package com.cytatix.operator.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a popup under an anchor, kept clear of the navigation bar (see
 * {@link ScreenUtil#showPopupAdjusted}).
 */
public class PopupUtil {

    public static void show(Activity activity, View anchor, PopupWindow popupWindow) {
        ScreenUtil.showPopupAdjusted(activity, anchor, popupWindow);
    }
}
