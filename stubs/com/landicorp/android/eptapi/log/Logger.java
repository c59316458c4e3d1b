// Stand-in for the unserved Landi EPT device SDK's logger: writes debug lines to android.util.Log
// under the owning class's simple name.
package com.landicorp.android.eptapi.log;

public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }

    public void debug(String message) {
        android.util.Log.d(tag, message == null ? "null" : message);
    }
}
