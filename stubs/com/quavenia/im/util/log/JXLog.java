// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// log lines go to android.util.Log under the tag "JXIM".
package com.quavenia.im.util.log;

public final class JXLog {
    private static final String TAG = "JXIM";

    private JXLog() {
    }

    public static void d(String message) {
        android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable e) {
        android.util.Log.e(TAG, String.valueOf(message), e);
    }
}
