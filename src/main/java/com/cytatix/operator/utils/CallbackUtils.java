package com.cytatix.operator.utils;

import android.text.TextUtils;

/**
 * Small guards for callbacks: run an action only when a value is there or a condition holds.
 */
public final class CallbackUtils {

    private CallbackUtils() {
    }

    /** Takes the value that passed the guard. */
    public interface Action<T> {
        void accept(T value);
    }

    /** Runs {@code action} with {@code value} when the value is not null. */
    public static <T> void ifNotNull(T value, Action<? super T> action) {
        if (value != null && action != null) {
            action.accept(value);
        }
    }

    /** Same as {@link #ifNotNull}, for listeners that may be missing. */
    public static <T> void safeInvoke(T listener, Action<? super T> action) {
        ifNotNull(listener, action);
    }

    /** Runs {@code action} with {@code text} when the text is neither null nor empty. */
    public static <T extends CharSequence> void ifNotEmpty(T text, Action<? super T> action) {
        if (!TextUtils.isEmpty(text) && action != null) {
            action.accept(text);
        }
    }

    public static void runIfTrue(boolean condition, Runnable action) {
        if (condition && action != null) {
            action.run();
        }
    }
}
