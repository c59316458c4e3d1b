/*
 * Parses numeric text leniently: it trims, drops thousands commas and, when parsing fails, logs
 * the exception and falls back to a default. extractNumber pulls the first decimal or integer run
 * out of free text. The remaining helpers check the shape of raw input or compare a double with
 * zero at a given number of decimal places.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import app.logger.AppLog;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NumberParser {

    private NumberParser() {

    }

    private static final char[] chineseDigits = new char[]{'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};
    private static final String[] currencyUnits = new String[]{"圆", "角", "分", "整"};
    private static final String[] chineseTens = new String[]{"", "拾", "佰", "仟"};
    private static final String[] chineseBigUnits = new String[]{"", "万", "亿"};

    /**
     * 从字符串提取数字
     *
     * @param str
     * @return
     */
    public static String extractNumber(String str) {
        String target = "";

        //小数
        Pattern pattern = Pattern.compile("(\\d+\\.\\d+)");
        // The decimal pattern is tried over the whole string first, so for a3b4.5 the result is
        // 4.5, not 3. Text with no digits gives an empty string, and null throws.
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            if (matcher.group(1) != null) {
                target = matcher.group(1);
            }
        } else {
            //非小数
            pattern = Pattern.compile("(\\d+)");
            matcher = pattern.matcher(str);
            if (matcher.find() && matcher.group(1) != null) {
                target = matcher.group(1);
            }
        }

        return target;
    }

    /**
     * 判断是否是合法的数字输入
     *
     * @param amount
     * @return
     */
    public static boolean isValidNumberInput(String amount) {
        //去掉空格 去掉千分位的,号
        String cleanAmount = amount.trim().replace(",", "");
        // Only unfinished shapes are rejected: empty, 12. or a lone sign. Other characters are not
        // checked here, and a null amount throws.
        return !TextUtils.isEmpty(cleanAmount) && !cleanAmount.endsWith(".") && !cleanAmount.equals("+") && !cleanAmount.equals("-");
    }

    /**
     * 当前的值在精度允许的、可接受的最大值之内，就认为是0
     *
     * @param value     被检测的值
     * @param precision 被检测的值的精度，精度是指小数点后面几位的是有效的
     * @return
     */
    public static boolean isZeroWithinPrecision(double value, int precision) {
        //可接受的最大值
        double maxEnduranceValue = BigDecimal.valueOf(0.1).pow(precision).doubleValue();
        // 0.1^precision is computed in BigDecimal: precision 2 gives 0.01, so 0.004 counts as zero
        // and 0.01 does not. A negative precision makes pow throw ArithmeticException.
        return Math.abs(value) < maxEnduranceValue;
    }

    /**
     * 解析double类型数据
     */
    public static double parseDouble(String valueStr) {
        return parseDoubleOr(valueStr, 0);
    }

    public static double parseDoubleOr(String valueStr, double defaultValue) {
        double doubleValue = defaultValue;
        // Input of only spaces passes isEmpty but is empty after trim, so charAt(-1) throws and
        // the catch returns the default. A trailing dot is removed before parsing, so 12. parses
        // as 12.0.
        if (!TextUtils.isEmpty(valueStr)) {
            try {
                //去掉空格 去掉千分位的,号
                String numberStr = valueStr.trim().replace(",", "");
                //若是以.结尾，去掉，不然解析NumberFormatException
                doubleValue = Double.parseDouble(numberStr.charAt(numberStr.length() - 1) == '.' ? numberStr.replace(".", "") : numberStr);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return doubleValue;
    }

    /**
     * 解析int类型
     */
    public static int parseInt(String valueStr) {
        return parseIntOr(valueStr, 0);
    }

    public static int parseIntOr(String valueStr, int defaultValue) {
        int value = defaultValue;
        try {
            //去掉空格 去掉千分位的,号
            if (!TextUtils.isEmpty(valueStr)) {
                valueStr = valueStr.trim();
                valueStr = valueStr.replace(",", "");
                // 1,234 parses as 1234. Values outside the int range, such as 3000000000, throw
                // NumberFormatException, which is logged and yields the default.
                value = Integer.parseInt(valueStr);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return value;
    }

    /**
     * 解析long类型
     */
    public static long parseLong(String valueStr) {
        return parseLongOr(valueStr, 0);
    }

    /**
     * defaultValue is an int widened to long, so a default beyond the int range cannot be passed.
     */
    public static long parseLongOr(String valueStr, int defaultValue) {
        long value = defaultValue;
        try {
            if (!TextUtils.isEmpty(valueStr)) {
                //去掉空格 去掉千分位的,号
                valueStr = valueStr.trim();
                valueStr = valueStr.replace(",", "");
                // Same cleanup as parseIntOr, with the long range.
                value = Long.parseLong(valueStr);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return value;
    }

    /**
     * 是否全是数字
     *
     * @param str
     * @return
     */
    public static boolean isDigitsOnly(String str) {
        // Same check as DigitChecker.isDigitsOnly: an empty string passes and null throws.
        return str.matches("^[0-9]*$");
    }

}
