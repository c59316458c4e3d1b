/*
 * Guard helpers that run a callback only when the input passes: runIfTrue needs true, ifNotNull a
 * non-null value, ifNotEmpty a non-null, non-empty string.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

public class DelayUtils {

    public static void runIfTrue(Boolean target, Action action) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        if (target) {
            action.action();
        }
    }

    public static <T> void ifNotNull(T value, ValueConsumer<T> setter) {
        if (value != null) {
            setter.accept(value);
        }
    }

    public static void ifNotEmpty(String value, ValueConsumer<String> consumer) {
        if (!TextUtils.isEmpty(value)) {
            consumer.accept(value);
        }
    }

    public interface ValueConsumer<T> {
        void accept(T t);
    }

    public interface Action {
        void action();
    }
}
