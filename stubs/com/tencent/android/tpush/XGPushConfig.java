// Stand-in for the unserved Tencent XG/TPNS push SDK: records the push settings the app makes.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static boolean debug;
    private static boolean reportApplist = true;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void setReportApplistEnable(Context context, boolean enable) {
        reportApplist = enable;
    }

    public static boolean isEnableDebug(Context context) {
        return debug;
    }
}
