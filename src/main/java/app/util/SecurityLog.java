/*
 * Writes info and error messages to the Android log, with a fixed prefix put before each tag.
 */
package app.util;

import android.util.Log;

public class SecurityLog {

    private static String prefixTag(String tag) {
        return "SecurityComp10200303: " + tag;
    }

    public static void logInfo(String tag, String msg) {
        Log.i(prefixTag(tag), msg);
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
        Log.e(prefixTag(tag), msg);
    }

}
