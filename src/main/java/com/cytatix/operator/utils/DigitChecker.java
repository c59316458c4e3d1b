/*
 * Tests for ASCII digits 0-9 only; an empty string passes and null throws NullPointerException.
 */
package com.cytatix.operator.utils;

import java.util.regex.Pattern;

/**
 * 校验是否都是数字
 */

public class DigitChecker {

    /**
     * 是否全是数字
     * @param str
     * @return
     */
    public static boolean isDigitsOnly(String str) {
        return Pattern.matches("^[0-9]*$", str);
    }
}
