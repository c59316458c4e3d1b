// Stand-in for the unserved Tencent Mars xlog SDK's native appender: there is no native log file
// writer here, so every message goes to android.util.Log (logcat) at the matching priority.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    private volatile boolean consoleOpen = true;

    @Override
    public void log(int level, String tag, String message) {
        int priority;
        switch (level) {
            case Log.LEVEL_VERBOSE:
                priority = android.util.Log.VERBOSE;
                break;
            case Log.LEVEL_DEBUG:
                priority = android.util.Log.DEBUG;
                break;
            case Log.LEVEL_INFO:
                priority = android.util.Log.INFO;
                break;
            case Log.LEVEL_WARNING:
                priority = android.util.Log.WARN;
                break;
            default:
                priority = android.util.Log.ERROR;
                break;
        }
        android.util.Log.println(priority, tag == null ? "" : tag, message);
    }

    @Override
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        // No file appender: logcat is the only output.
    }

    @Override
    public void appenderFlush(boolean isSync) {
        // Nothing is buffered.
    }

    @Override
    public void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public boolean isConsoleLogOpen() {
        return consoleOpen;
    }
}
