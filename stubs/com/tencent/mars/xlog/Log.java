// Stand-in for the unserved Tencent Mars xlog SDK: the static logging front end. Messages are
// formatted (String.format when arguments are given) and passed to the installed LogImp, which by
// default and in Xlog writes to android.util.Log; messages below the appender level are dropped.
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    /** Where formatted messages go. */
    public interface LogImp {
        void log(int level, String tag, String message);

        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays);

        void appenderFlush(boolean isSync);

        void setConsoleLogOpen(boolean open);
    }

    private static volatile LogImp logImp = new Xlog();
    private static volatile int level = LEVEL_VERBOSE;

    public static void setLogImp(LogImp imp) {
        logImp = imp != null ? imp : new Xlog();
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        Log.level = level;
        logImp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays);
    }

    public static void setConsoleLogOpen(boolean open) {
        logImp.setConsoleLogOpen(open);
    }

    public static void appenderFlush() {
        logImp.appenderFlush(false);
    }

    public static void appenderFlushSync(boolean isSync) {
        logImp.appenderFlush(isSync);
    }

    public static void d(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        write(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        write(LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, args);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    private static void write(int msgLevel, String tag, String format, Object[] args) {
        if (msgLevel < level) {
            return;
        }
        String message = format;
        if (format != null && args != null && args.length > 0) {
            try {
                message = String.format(format, args);
            } catch (RuntimeException e) {
                message = format;
            }
        }
        logImp.log(msgLevel, tag, message == null ? "null" : message);
    }
}
