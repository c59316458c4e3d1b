/*
 * Passes an EditText on to TextInputHelper, so several differently named methods reach the same
 * helper call. The four decimal-limit methods all call setDecimalInputFilter with the same
 * arguments, and the four focus methods all call moveCursorToEnd. Only setMaxLength does its own
 * work, while prepare and useNumberKeyboard chain two helper calls in a fixed order.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Input field set-up shared by the money and quantity screens; the work is done by
 * {@link TextInputHelper}.
 */
public class EditTextUtils {

    /**
     * integerCount and decimalCount reach the helper unchanged; setDecimalLimit, limitDecimal and
     * the int-int setInputLimit make the same call under other names.
     */
    public static void setDecimalFilter(EditText editText, int integerCount, int decimalCount) {
        TextInputHelper.setDecimalInputFilter(editText, integerCount, decimalCount);
    }

    public static void setDecimalLimit(EditText editText, int integerCount, int decimalCount) {
        TextInputHelper.setDecimalInputFilter(editText, integerCount, decimalCount);
    }

    public static void limitDecimal(EditText editText, int integerCount, int decimalCount) {
        TextInputHelper.setDecimalInputFilter(editText, integerCount, decimalCount);
    }

    public static void setInputLimit(EditText editText, int integerCount, int decimalCount) {
        TextInputHelper.setDecimalInputFilter(editText, integerCount, decimalCount);
    }

    /** At most {@code maxLength} characters. */
    public static void setInputLimit(EditText editText, int maxLength, Context context) {
        setMaxLength(editText, maxLength);
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // setFilters replaces every filter the field had, so any filter set on it earlier is gone
        // and only the length cap remains.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void moveCursorToEnd(EditText editText) {
        TextInputHelper.moveCursorToEnd(editText);
    }

    public static void focusToEnd(EditText editText) {
        TextInputHelper.moveCursorToEnd(editText);
    }

    /**
     * focus and requestFocus, like focusToEnd, only run the cursor helper; nothing here calls the
     * view's own requestFocus.
     */
    public static void focus(EditText editText) {
        TextInputHelper.moveCursorToEnd(editText);
    }

    public static void requestFocus(EditText editText) {
        TextInputHelper.moveCursorToEnd(editText);
    }

    public static void disableSoftInput(EditText editText) {
        TextInputHelper.disableSoftInput(editText);
    }

    public static void disableSystemKeyboard(EditText editText) {
        TextInputHelper.disableSoftInput(editText);
    }

    public static void enableSystemKeyboard(EditText editText) {
        TextInputHelper.enableSystemKeyboard(editText);
    }

    public static void setupSystemKeyboard(EditText editText) {
        TextInputHelper.setupSoftInput(editText);
    }

    /** For devices with hardware keys: no soft keyboard, cursor at the end of the text. */
    public static void prepare(EditText editText) {
        // Soft input is turned off first and the cursor moved second, so cursor placement is the
        // last change made to the field.
        TextInputHelper.disableSoftInput(editText);
        TextInputHelper.moveCursorToEnd(editText);
    }

    public static void prepareEditText(EditText editText) {
        prepare(editText);
    }

    /** Numbers typed on the device's own keys. */
    public static void useNumberKeyboard(EditText editText) {
        // The number input type is set before soft input is turned off, so the second helper's
        // changes are applied after the input type.
        TextInputHelper.setNumberInputType(editText);
        TextInputHelper.disableSoftInput(editText);
    }

    /** Colours the keyword where it occurs in the view's text. */
    public static boolean highlight(TextView textView, String keyword) {
        return TextInputHelper.highlightKeyword(textView, keyword);
    }
}
