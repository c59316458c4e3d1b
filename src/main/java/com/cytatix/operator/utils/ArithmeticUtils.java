package com.cytatix.operator.utils;

/**
 * Decimal-exact sums and differences (see {@link DoubleUtil}): 0.1 + 0.2 gives 0.3.
 */
public class ArithmeticUtils {

    public static double add(double a, double b) {
        return DoubleUtil.add2(a, b);
    }

    public static double subtract(double a, double b) {
        return DoubleUtil.subtract2(a, b);
    }
}
