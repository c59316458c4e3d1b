/*
 * Static forwarders for input fields: each method passes its arguments unchanged to the matching
 * TextInputHelper method and returns its result, if any, so the behaviour lives there.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Input field helpers of the product lists (see {@link TextInputHelper}).
 */
public class InputHelper {

    public static void enableSystemInput(EditText editText) {
        TextInputHelper.enableSystemKeyboard(editText);
    }

    public static boolean highlightKeyword(TextView textView, String keyword) {
        return TextInputHelper.highlightKeyword(textView, keyword);
    }

    public static void setDecimalLimit(EditText editText, int integerCount, int decimalCount) {
        // Arguments keep their order: digits allowed before the point, then after it.
        TextInputHelper.setDecimalInputFilter(editText, integerCount, decimalCount);
    }

    public static void showSoftInput(Activity activity) {
        TextInputHelper.showSoftInput(activity);
    }
}
