/*
 * Builds the service popup. It inflates popup_window_service, sends clicks anywhere on the content
 * to the given listener, and wraps the content in a wrap-content window. That window takes
 * touches, does not take focus, stays open on outside touches and uses service_pop_animation.
 */
package com.cytatix.operator.common.screenShot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cytatix.operator.R;

public class ServicePopupFactory {

    private static View inflateContentView(Context context, View.OnClickListener listener) {
        // Inflated without a parent, so the window's wrap-content size, not layout params from
        // XML, decides the popup's size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_service, null);
        contentView.setOnClickListener(listener);
        return contentView;
    }

    /**
     * The context is used only to inflate the layout.
     */
    public static PopupWindow createServicePopup(Context context, View.OnClickListener listener) {
        View content = inflateContentView(context, listener);
        return configurePopupWindow(content);
    }

    private static PopupWindow configurePopupWindow(View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // 点击事件穿透
        popupWindow.setFocusable(false);
        // 外部不会消失
        popupWindow.setOutsideTouchable(false);
        // 自定义动画
        popupWindow.setAnimationStyle(R.style.service_pop_animation);
        return popupWindow;
    }
}
