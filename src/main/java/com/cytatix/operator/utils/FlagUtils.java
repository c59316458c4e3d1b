package com.cytatix.operator.utils;

/**
 * Bit flags.
 */
public class FlagUtils {

    /** Any bit of {@code flag} is set in {@code value}. */
    public static boolean hasFlag(long value, long flag) {
        return (value & flag) != 0;
    }
}
