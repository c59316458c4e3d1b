/*
 * Performs double arithmetic by converting each operand through String.valueOf into BigDecimal, so
 * the decimal text of a double is used rather than its binary value. For example, add2(0.1, 0.2)
 * gives 0.3 instead of 0.30000000000000004. The plain methods return an unrounded double, and the
 * Scaled ones round that result with setScale and HALF_UP. calculateRate builds on divide2 and
 * multiply2. Inside the try blocks any exception, such as the NumberFormatException from a NaN or
 * infinite operand, yields 0.
 */
package com.cytatix.operator.utils;

import com.tencent.mars.xlog.Log;

import java.math.BigDecimal;

public class DoubleUtil {

    /**
     * 提供浮点运算操作
     */

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1, double v2) {
        double result;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            result = b1.add(b2).doubleValue();
        } catch (Exception e) {
            result = 0;
        }

        return result;
    }

    public static double addThree(double v1, double v2, double v3) {
        double result;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            BigDecimal b3 = new BigDecimal(String.valueOf(v3));

            // The sum runs left to right in BigDecimal, so no rounding happens until doubleValue.
            result = b1.add(b2).add(b3).doubleValue();
        } catch (Exception e) {
            result = 0;
        }

        return result;
    }

    /**
     * 将结果按照 scale 方式四舍五入
     *
     * @param scale 四舍五入的位数
     * @param v1    被加数
     * @param v2    加数
     * @return 两个参数的和
     */
    public static double addScaled(int scale, double v1, double v2) {
        // Rounds the exact sum, e.g. addScaled(2, 1.005, 0.0) gives 1.01 because 1.005 keeps its
        // decimal text.
        return BigDecimal.valueOf(DoubleUtil.add2(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double addThreeScaled(int scale, double v1, double v2, double v3) {
        return BigDecimal.valueOf(addThree(v1, v2, v3)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的除法运算。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2) {
        double result;
        try {
            // A zero divisor is replaced by 1, so divide2(5, 0) returns 5 rather than throwing;
            // -0.0 also compares equal to 0 here.
            v2 = v2 == 0 ? 1 : v2;
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            // 精确到小数点后10位，后面多余的位数四舍五入
            result = b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            result = 0;
        }

        return result;
    }

    /**
     * 将结果按照 scale 方式四舍五入
     *
     * @param scale 四舍五入的位数
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    public static double divideScaled(int scale, double v1, double v2) {
        // Rounds twice, first to 10 places inside divide2 and then to scale. For example,
        // divideScaled(2, 2, 3) goes 0.6666666667, then 0.67.
        return BigDecimal.valueOf(DoubleUtil.divide2(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 精确到指定的小数位,四舍五入
     */
    public static double roundTo(double v, int scale) {
        // String.valueOf keeps the shortest decimal text, so roundTo(2.675, 2) gives 2.68, where
        // new BigDecimal(2.675) would round to 2.67. With no try block, a NaN or infinite v throws
        // NumberFormatException.
        return new BigDecimal(String.valueOf(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1, double v2) {
        double result;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            result = b1.multiply(b2).doubleValue();
        } catch (Exception e) {
            result = 0;
        }

        return result;
    }

    /**
     * 将结果按照 scale 方式四舍五入
     *
     * @param scale 四舍五入的位数
     * @param v1    被乘数
     * @param v2    乘数
     * @return 两个参数的积
     */
    public static double multiplyScaled(int scale, double v1, double v2) {
        return BigDecimal.valueOf(DoubleUtil.multiply2(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double subtract2(double v1, double v2) {
        double result;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));

            result = b1.subtract(b2).doubleValue();
        } catch (Exception e) {
            result = 0;
            // Unlike the add, multiply and divide helpers, this also logs the failure through xlog
            // before returning 0.
            Log.d("DoubleUtil", e.toString());
        }
        return result;
    }

    public static double subtractThree(double v1, double v2, double v3) {
        double result;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            BigDecimal b3 = new BigDecimal(String.valueOf(v3));
            // Computes v1 - v2 - v3, left to right.
            result = b1.subtract(b2).subtract(b3).doubleValue();
        } catch (Exception e) {
            result = 0;
            Log.d("DoubleUtil", e.toString());
        }
        return result;
    }

    /**
     * 将结果按照 scale 方式四舍五入
     *
     * @param scale 四舍五入的位数
     * @param v1    被减数
     * @param v2    减数
     * @return 两个参数的差
     */
    public static double subtractScaled(int scale, double v1, double v2) {
        return BigDecimal.valueOf(subtract2(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double subtractThreeScaled(int scale, double v1, double v2, double v3) {
        return BigDecimal.valueOf(subtractThree(v1, v2, v3)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double negate2(double v) {
        // Uses new BigDecimal(v), the exact binary value, not the string form. Negation is exact,
        // so the result equals -v. A NaN or infinite v throws NumberFormatException.
        return new BigDecimal(v).negate().doubleValue();
    }

    /**
     * 计算占比
     * @param num 份数
     * @param base 基数
     */
    public static double calculateRate(double num, double base, int digit) {
        // Computes num / base * 100, e.g. calculateRate(1, 4, 2) gives 0.25 and then 25.0.
        double result = multiply2(divide2(num, base), 100);

        // A base judged zero at the given digit overrides the divide2 fallback, so the rate is 100
        // whatever num is.
        if (NumberParser.isZeroWithinPrecision(base, digit)) {
            result = 100;
        }

        return result;
    }
}
