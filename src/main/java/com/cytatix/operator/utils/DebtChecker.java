package com.cytatix.operator.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * A payment may be submitted only once the customer's (or supplier's) debt has been loaded and
 * shown.
 */
public class DebtChecker {

    /** The debt view shows a loaded amount (a number, grouping commas allowed). */
    public static boolean check(TextView debtView) {
        if (debtView == null) {
            return false;
        }
        String text = debtView.getText().toString().trim().replace(",", "");
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
