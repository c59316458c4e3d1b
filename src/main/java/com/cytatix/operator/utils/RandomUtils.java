package com.cytatix.operator.utils;

/**
 * Random numbers (see {@link SystemUtils#randomInRange}).
 */
public class RandomUtils {

    public static int randomInRange(int min, int max) {
        return SystemUtils.randomInRange(min, max);
    }
}
