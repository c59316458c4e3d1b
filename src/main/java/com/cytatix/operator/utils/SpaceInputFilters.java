/*
 * Builds single-filter arrays for EditText.setFilters that strip spaces, or spaces and newlines,
 * from typed or pasted text. Each filter looks only at the inserted slice source[start,end) and
 * returns a cleaned copy when something must go.
 */
package com.cytatix.operator.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * @describe 空格/换行过滤器
 */
public class SpaceInputFilters {

    /**
     * 整个文本框禁空格和换行
     */
    public static InputFilter[] createNoSpaceNewlineFilters() {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = (source, start, end, dest, dstart, dend) -> filterSpaceAndNewline(source, start, end, dest, dstart, dend);
        return inputFilters;
    }

    private static CharSequence filterSpaceAndNewline(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (text.indexOf(' ') >= 0 || text.indexOf('\n') >= 0) {
            return text.replace(" ", "").replace("\n", "");
        }
        // Null tells the framework to accept the inserted text unchanged; pasting "a b\nc" here
        // yields "abc".
        return null;
    }

    /**
     * 整个文本框禁空格
     */
    public static InputFilter[] createNoSpaceFilters() {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = (source, start, end, dest, dstart, dend) -> filterSpace(source, start, end, dest, dstart, dend);
        return inputFilters;
    }

    private static CharSequence filterSpace(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (text.indexOf(' ') >= 0) {
            return text.replace(" ", "");
        }
        return null;
    }
}
