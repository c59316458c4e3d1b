package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The input helpers of {@link KeyboardUtils} under the name most screens use, plus the few that
 * only these screens need (system keyboard switches, number filters, the "erase change" cut).
 */
public class TextInputHelper extends KeyboardUtils {

    /** Lets the system soft keyboard open again on focus (undoes disableSoftInput). */
    public static void enableSystemKeyboard(EditText editText) {
        if (editText != null) {
            editText.setShowSoftInputOnFocus(true);
        }
    }

    /** Sets the field up for typing a number with the system keyboard. */
    public static void setupSoftInput(EditText editText) {
        if (editText != null) {
            setNumberInputType(editText);
            editText.setShowSoftInputOnFocus(true);
        }
    }

    /** Decimal numbers, positive or negative. */
    public static void setNumberInputType(EditText editText) {
        if (editText != null) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
    }

    /** At most {@code integerCount} integer digits and {@code decimalCount} decimals. */
    public static void setDecimalLimit(EditText editText, int integerCount, int decimalCount) {
        setDecimalInputFilter(editText, integerCount, decimalCount);
    }

    public static void setDecimalFilter(EditText editText, int integerCount, int decimalCount) {
        setDecimalInputFilter(editText, integerCount, decimalCount);
    }

    public static void setAmountFilter(EditText editText, int integerCount, int decimalCount) {
        setDecimalInputFilter(editText, integerCount, decimalCount);
    }

    /** Cuts the small change off the amount in the field (see stripTrailingZerosEdit). */
    public static void truncateDecimals(EditText editText) {
        stripTrailingZerosEdit(editText);
    }

    /** The text with the key part in the accent colour. */
    public static SpannableStringBuilder highlight(String text, String key) {
        return highlightTextOrange(text, key);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboardForActivity(activity);
    }

    /** Opens the soft keyboard for the view that has the focus in the activity. */
    public static void showSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
