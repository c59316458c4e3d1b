package com.cytatix.operator.utils;

/**
 * Decimal-exact products and quotients (see {@link DoubleUtil}).
 */
public class BaseActivity2 {

    public static double multiply2(double a, double b) {
        return DoubleUtil.multiply2(a, b);
    }

    public static double divide2(double a, double b) {
        return DoubleUtil.divide2(a, b);
    }
}
