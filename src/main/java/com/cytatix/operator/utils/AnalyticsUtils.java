package com.cytatix.operator.utils;

import app.logger.AppLog;

/**
 * Usage events. There is no analytics service in this build, so the events go to the app log.
 */
public class AnalyticsUtils {

    public static void trackPageEnd(String pageName) {
        AppLog.logInfo("Analytics", "page end " + pageName);
    }

    public static void trackPageStart(String pageName) {
        AppLog.logInfo("Analytics", "page start " + pageName);
    }
}
