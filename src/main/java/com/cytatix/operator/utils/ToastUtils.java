package com.cytatix.operator.utils;

import android.widget.Toast;

import app.config.AppConfig;

/**
 * The toast helpers of {@link ToastUtil} under the name most screens use, plus show() for a
 * string resource or a text.
 */
public class ToastUtils extends ToastUtil {

    public static void show(int stringId) {
        showShortToast(stringId);
    }

    public static void show(String text) {
        showShortToastText(text);
    }

    public static void showShortToast(String text) {
        showShortToastText(text);
    }

    public static void showLongToast(String text) {
        showToast(AppConfig.getInstance().getContext(), text, Toast.LENGTH_LONG);
    }
}
