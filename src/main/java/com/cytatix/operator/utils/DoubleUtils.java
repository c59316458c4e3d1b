/*
 * Each of the four methods hands both operands unchanged to the DoubleUtil method of the same name
 * with a 2 suffix and returns its result, so every rounding rule lives there.
 */
package com.cytatix.operator.utils;

/**
 * Decimal-exact sums and differences (see {@link DoubleUtil}).
 */
public class DoubleUtils {

    public static double add(double a, double b) {
        return DoubleUtil.add2(a, b);
    }

    public static double subtract(double a, double b) {
        return DoubleUtil.subtract2(a, b);
    }

    public static double multiply(double a, double b) {
        return DoubleUtil.multiply2(a, b);
    }

    public static double divide(double a, double b) {
        return DoubleUtil.divide2(a, b);
    }
}
