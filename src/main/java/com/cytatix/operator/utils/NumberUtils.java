package com.cytatix.operator.utils;

/**
 * Number parsing and checks under the name most screens use; the parsing is done by
 * {@link NumberParser} (bad or empty text gives 0 or the given default).
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static double parseDouble(String text) {
        return NumberParser.parseDouble(text);
    }

    public static double parseDoubleOr(String text, double defaultValue) {
        return NumberParser.parseDoubleOr(text, defaultValue);
    }

    public static int parseInt(String text) {
        return NumberParser.parseInt(text);
    }

    public static int toInt(String text) {
        return NumberParser.parseInt(text);
    }

    public static long parseLong(String text) {
        return NumberParser.parseLong(text);
    }

    /** |value| is below one unit of the last decimal: with precision 2, below 0.01. */
    public static boolean isZeroWithinPrecision(double value, int precision) {
        return NumberParser.isZeroWithinPrecision(value, precision);
    }

    public static boolean isZero(double value, int precision) {
        return NumberParser.isZeroWithinPrecision(value, precision);
    }

    public static boolean isDigitsOnly(String text) {
        return NumberParser.isDigitsOnly(text);
    }

    public static boolean isValidNumberInput(String text) {
        return NumberParser.isValidNumberInput(text);
    }

    /** The text is a decimal number, optionally signed ("-12", "3.50", ".5"). */
    public static boolean isNumber(String text) {
        return text != null && text.trim().matches("^[+-]?(\\d+(\\.\\d*)?|\\.\\d+)$");
    }
}
