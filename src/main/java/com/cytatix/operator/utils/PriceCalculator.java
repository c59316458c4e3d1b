package com.cytatix.operator.utils;

/**
 * Price sums and percentage prices, decimal-exact (see {@link DoubleUtil}).
 */
public class PriceCalculator {

    /** {@code percent} percent of the base price: 80 of 12.5 gives 10. */
    public static double applyRate(double basePrice, double percent) {
        return DoubleUtil.divide2(DoubleUtil.multiply2(basePrice, percent), 100d);
    }

    /** {@code num} as a percentage of {@code base}: 25 of 200 gives 12.5 (100 for a zero base). */
    public static double calcPercent(double num, double base, int digits) {
        return DoubleUtil.calculateRate(num, base, digits);
    }

    public static double divide(double a, double b) {
        return DoubleUtil.divide2(a, b);
    }

    public static double add(double a, double b) {
        return DoubleUtil.add2(a, b);
    }
}
