package com.cytatix.operator.utils;

/**
 * Reading typed amounts: grouping commas are ignored, and empty or bad text counts as 0.
 */
public class MoneyUtils {

    public static double parse(String text) {
        return parseDouble(text);
    }

    public static double parseDouble(String text) {
        return NumberParser.parseDouble(text == null ? null : text.trim().replace(",", ""));
    }

    public static double parseMoney(String text) {
        return parseDouble(text);
    }

    public static int parseInt(String text) {
        return NumberParser.parseInt(text == null ? null : text.trim().replace(",", ""));
    }

    /** The amount rounds to zero at {@code decimals} places. */
    public static boolean isZero(double value, int decimals) {
        return NumberParser.isZeroWithinPrecision(value, decimals);
    }
}
