package com.cytatix.operator.utils;

/**
 * Money and quantity text, with the same rules as {@link NumberFormatUtils}: rounded half-up to
 * the given decimals and printed with exactly that many. The one-argument text forms re-print a
 * number that the user typed or that was cut: "12340" stays "12340", "-0" stays "-0".
 */
public class MoneyFormatter {

    public static String format(double value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String format(Number value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    /**
     * Re-prints a number typed as text without its decimal part's trailing zeros and without
     * grouping; text that is no number gives "0".
     */
    public static String format(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "0";
        }
        double value;
        try {
            value = Double.parseDouble(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return "0";
        }
        if (value == 0) {
            // Keeps the sign of a negative zero, as "-0", so callers can spot it.
            return 1 / value < 0 ? "-0" : "0";
        }
        return NumberFormatUtils.stripped(NumberFormatUtils.toDecimal(value), 10);
    }

    public static String formatNumber(String text) {
        return format(text);
    }

    public static String formatNumber(double value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatNumber(Number value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatDecimal(double value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatDecimal(Number value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatMoney(double value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatMoney(Number value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatPrice(double value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatPrice(Number value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatQuantity(double value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    public static String formatQuantity(Number value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    /** Keeps the sign: a negative amount prints with its "-". */
    public static String formatSigned(double value, int scale) {
        return NumberFormatUtils.format(value, scale);
    }

    /** The amount after the corp's currency symbol, e.g. "¥12.50". */
    public static String formatCurrency(double value, int scale) {
        return LanguageUtils.getCurrencySymbol() + NumberFormatUtils.format(value, scale);
    }

    public static String formatCurrency(Number value, int scale) {
        return LanguageUtils.getCurrencySymbol() + NumberFormatUtils.format(value, scale);
    }
}
