package com.cytatix.operator.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Formats numbers for display. A value is rounded half-up to the given number of decimals and
 * printed with exactly that many decimals and no grouping: format(12.5, 2) gives "12.50",
 * format(3, 0) gives "3". The corp's money and quantity scales are passed in by the callers. A
 * null value counts as 0; NaN and infinities print as 0 too. A negative scale counts as 0.
 */
public class NumberFormatUtils {

    /** The decimals used when a caller gives none. */
    public static final int DEFAULT_SCALE = 2;

    static BigDecimal toDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return BigDecimal.ZERO;
        }
        // valueOf goes through the shortest decimal string, so 1.005 rounds to 1.01.
        return BigDecimal.valueOf(value);
    }

    static BigDecimal toDecimal(Number value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return BigDecimal.valueOf(value.longValue());
        }
        return toDecimal(value.doubleValue());
    }

    static String fixed(BigDecimal value, int scale) {
        return value.setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /** Rounds and drops the zeros at the end: 2.50 gives "2.5", 3.00 gives "3". */
    static String stripped(BigDecimal value, int scale) {
        BigDecimal scaled = value.setScale(Math.max(scale, 0), RoundingMode.HALF_UP);
        if (scaled.signum() == 0) {
            return "0";
        }
        return scaled.stripTrailingZeros().toPlainString();
    }

    public static String format(double value, int scale) {
        return fixed(toDecimal(value), scale);
    }

    public static String format(Number value, int scale) {
        return fixed(toDecimal(value), scale);
    }

    public static String format(double value) {
        return format(value, DEFAULT_SCALE);
    }

    public static String format(Number value) {
        return format(value, DEFAULT_SCALE);
    }

    /** Parses the text as a number first; text that is no number counts as 0. */
    public static String format(String value, int scale) {
        return format(NumberParser.parseDouble(value), scale);
    }

    public static String formatNumber(double value) {
        return format(value, DEFAULT_SCALE);
    }

    /** Whole numbers print without decimals. */
    public static String formatNumber(long value) {
        return String.valueOf(value);
    }

    /**
     * Groups the integer part of a typed number with commas while keeping what was typed after
     * the point: "1234567.5" gives "1,234,567.5", "1234." gives "1,234.".
     */
    public static String formatNumber(String text) {
        if (text == null) {
            return "";
        }
        String plain = text.trim().replace(",", "");
        if (plain.isEmpty()) {
            return plain;
        }
        String sign = "";
        if (plain.startsWith("-") || plain.startsWith("+")) {
            sign = plain.substring(0, 1);
            plain = plain.substring(1);
        }
        int dot = plain.indexOf('.');
        String integer = dot >= 0 ? plain.substring(0, dot) : plain;
        String rest = dot >= 0 ? plain.substring(dot) : "";
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                grouped.append(',');
            }
            grouped.append(integer.charAt(i));
        }
        return sign + grouped + rest;
    }

    public static String formatNumber(double value, int scale) {
        return format(value, scale);
    }

    public static String formatNumber(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatDecimal(double value, int scale) {
        return format(value, scale);
    }

    public static String formatDecimal(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatDecimal(double value) {
        return format(value, DEFAULT_SCALE);
    }

    public static String formatDecimal(Number value) {
        return format(value, DEFAULT_SCALE);
    }

    public static String formatValue(double value, int scale) {
        return format(value, scale);
    }

    public static String formatValue(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatAmount(double value, int scale) {
        return format(value, scale);
    }

    public static String formatAmount(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatMoney(double value, int scale) {
        return format(value, scale);
    }

    public static String formatMoney(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatDouble(double value, int scale) {
        return format(value, scale);
    }

    public static String formatDouble(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatPrice(double value, int scale) {
        return format(value, scale);
    }

    public static String formatPrice(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatQuantity(double value, int scale) {
        return format(value, scale);
    }

    public static String formatQuantity(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatQty(double value, int scale) {
        return format(value, scale);
    }

    public static String formatQty(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatWithScale(double value, int scale) {
        return format(value, scale);
    }

    public static String formatWithScale(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatRefund(double value, int scale) {
        return format(value, scale);
    }

    public static String formatRefund(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatBoxedNumber(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatNullable(Number value, int scale) {
        return format(value, scale);
    }

    public static String formatForDisplay(double value, int scale) {
        return format(value, scale);
    }

    public static String formatForDisplay(Number value, int scale) {
        return format(value, scale);
    }

    /** For text put into an input field: no zeros at the end, so 12.50 becomes "12.5". */
    public static String formatForInput(double value, int scale) {
        return stripped(toDecimal(value), scale);
    }

    public static String formatForInput(Number value, int scale) {
        return stripped(toDecimal(value), scale);
    }

    /** Like {@link #formatForInput(double, int)}: rounded, without zeros at the end. */
    public static String formatPlain(double value, int scale) {
        return stripped(toDecimal(value), scale);
    }

    public static String formatPlain(Number value, int scale) {
        return stripped(toDecimal(value), scale);
    }

    /** Rounds half-up to {@code scale} decimals. */
    public static double round(double value, int scale) {
        return toDecimal(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /** A month or day number with two digits: 5 gives "05". */
    public static String formatTimeField(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public static String formatInteger(int value) {
        return formatTimeField(value);
    }

    /** An 11-digit mobile number is grouped 3-4-4 ("138 1234 5678"); others stay as they are. */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.trim();
        if (digits.length() == 11 && TextUtils.isDigitsOnly(digits)) {
            return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
        }
        return digits;
    }

    /** Hides the middle of a phone number: "13812345678" gives "138****5678". */
    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        if (p.length() >= 11) {
            return p.substring(0, 3) + "****" + p.substring(p.length() - 4);
        }
        if (p.length() > 4) {
            StringBuilder sb = new StringBuilder(p.substring(0, 1));
            for (int i = 1; i < p.length() - 2; i++) {
                sb.append('*');
            }
            return sb.append(p.substring(p.length() - 2)).toString();
        }
        return p;
    }
}
