/*
 * Declares static event, page and setup entry points whose bodies are all empty, so every call
 * returns without effect.
 */
package com.cytatix.operator.utils;

import android.content.Context;

public class NoOpHelper {
    public static void logEvent(Context context, String eventName) {
    }

    public static void logEventWithParam(Context context, String eventName) {
    }

    public static void trackPage(String pageName) {
    }

    public static void trackPageEnd(String pageName) {
    }

    public static void initSdk(Context context) {
    }

    public static void initPlugins(Context context) {
    }

}
