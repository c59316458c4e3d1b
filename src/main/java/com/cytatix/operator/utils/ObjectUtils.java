package com.cytatix.operator.utils;

/**
 * Runs an action with a value only when the value is there (see {@link CallbackUtils}).
 */
public class ObjectUtils {

    public static <T> void ifNotNull(T value, CallbackUtils.Action<? super T> action) {
        CallbackUtils.ifNotNull(value, action);
    }
}
