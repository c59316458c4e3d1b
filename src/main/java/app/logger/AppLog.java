/*
 * Static logging facade over the Mars Xlog library. initLogger loads the native libraries and
 * installs Xlog. On Android 13 or later, or with the write-storage permission, it also opens a
 * file appender in the log directory. Every other method forwards to Log at error or info level.
 * Seven independent begin/end timer pairs follow one pattern: each keeps its start time in its own
 * static field and logs the elapsed milliseconds when ended. initLogger is where Xlog is
 * installed, so it has to run before the other methods for their output to go through Xlog.
 */
package app.logger;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.SystemUtils;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import app.config.AppConfig;

public class AppLog {
    /**
     * Start time in epoch milliseconds for the first timer. It is 0 before any begin and -1 after
     * an end, so an end only measures when a begin came after the last end. The six fields below
     * follow the same rule.
     */
    private static long firstTimerStart;
    private static long secondTimerStart;
    private static long thirdTimerStart;
    private static long fourthTimerStart;
    private static long fifthTimerStart;
    private static long sixthTimerStart;
    private static long seventhTimerStart;

    public static void initLogger(Context context) {

        // libc++_shared is loaded before marsxlog.
        System.loadLibrary("c++_shared");
        // The order matters, as the comment above says: marsxlog needs c++_shared to be loaded
        // first.
        System.loadLibrary("marsxlog");

        // Every log method in this class writes through this implementation from here on.
        Log.setLogImp(new Xlog());

        // The file appender is opened only on Android 13 or later or when write permission is
        // granted. Without either, nothing is written to files and only console output is toggled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String processName = SystemUtils.getCurrentProcessName(context);
            String rootDir = FileManager.getLogDir();
            // Builds the log file name prefix from the current process name returned above.
            String namePrefix = !processName.contains("") ? "kptech" : ("kptech_" + processName.substring(processName.indexOf("") + 1));
            // Debuggable builds pass a different first argument to appenderOpen and keep console
            // output on. Other builds send output to the file appender only.
            if (AppConfig.getInstance().isDebuggable()) {
                Log.appenderOpen(1, 0, "", rootDir, namePrefix, 0);
                Log.setConsoleLogOpen(true);
            } else {
                Log.appenderOpen(2, 0, "", rootDir, namePrefix, 0);
                //在此模式下,android Console上面是看不到日志输出的.
                Log.setConsoleLogOpen(false);
            }
        } else {
            // No file appender here, so console output is the only place logs go, and only in
            // debuggable builds.
            Log.setConsoleLogOpen(AppConfig.getInstance().isDebuggable());
        }
    }

    /**
     * 结束第七次计时,  只能够单独配对计时.
     */
    public static void endSeventhTimer() {
        // Only a positive start, meaning a begin since the last end, is measured. Begin at 1000
        // and end at 1250 logs 250. A second end without a new begin logs nothing because the
        // field is now -1.
        if (seventhTimerStart > 0) {
            AppLog.logInfo("", "" + (System.currentTimeMillis() - seventhTimerStart) + "");
        }
        // Reset even when nothing was logged. Calling begin twice just restarts the timer from the
        // later time.
        seventhTimerStart = -1;
    }

    /**
     * 开始第七次计时,  只能够单独配对计时.
     */
    public static void beginSeventhTimer() {
        // The marker is logged before the clock is read, so the cost of this logging call is not
        // counted in the elapsed time.
        AppLog.logInfo("", "");
        seventhTimerStart = System.currentTimeMillis();
    }

    /**
     * 结束第一次计时,  只能够单独配对计时.
     */
    public static void endFirstTimer() {
        // Same pairing rule as the seventh timer. An end before any begin sees the initial 0 and
        // logs nothing.
        if (firstTimerStart > 0) {
            AppLog.logInfo("", "" + (System.currentTimeMillis() - firstTimerStart) + "");
        }
        firstTimerStart = -1;
    }

    /**
     * 开始第一次计时,  只能够单独配对计时.
     */
    public static void beginFirstTimer() {
        AppLog.logInfo("", "");
        firstTimerStart = System.currentTimeMillis();
    }

    /**
     * 结束第二次计时,  只能够单独配对计时.
     */
    public static void endSecondTimer() {
        if (secondTimerStart > 0) {
            AppLog.logInfo("", "" + (System.currentTimeMillis() - secondTimerStart) + "");
        }
        secondTimerStart = -1;
    }

    /**
     * 开始第二次计时,  只能够单独配对计时.
     */
    public static void beginSecondTimer() {
        AppLog.logInfo("", "");
        secondTimerStart = System.currentTimeMillis();
    }

    /**
     * 结束第六次计时,  只能够单独配对计时.
     */
    public static void endSixthTimer() {
        if (sixthTimerStart > 0) {
            AppLog.logInfo("", "" + (System.currentTimeMillis() - sixthTimerStart) + "");
        }
        sixthTimerStart = -1;
    }

    /**
     * 开始第六次计时,  只能够单独配对计时.
     */
    public static void beginSixthTimer() {
        AppLog.logInfo("", "");
        sixthTimerStart = System.currentTimeMillis();
    }

    /**
     * 结束第五次计时,  只能够单独配对计时.
     */
    public static void endFifthTimer() {
        if (fifthTimerStart > 0) {
            AppLog.logInfo("", "" + (System.currentTimeMillis() - fifthTimerStart) + "");
        }
        fifthTimerStart = -1;
    }

    /**
     * 开始第五次计时,  只能够单独配对计时.
     */
    public static void beginFifthTimer() {
        AppLog.logInfo("", "");
        fifthTimerStart = System.currentTimeMillis();
    }

    /**
     * 结束第四次计时,  只能够单独配对计时.
     */
    public static void endFourthTimer() {
        if (fourthTimerStart > 0) {
            AppLog.logInfo("", "" + (System.currentTimeMillis() - fourthTimerStart) + "");
        }
        fourthTimerStart = -1;
    }

    /**
     * 开始第四次计时,  只能够单独配对计时.
     */
    public static void beginFourthTimer() {
        AppLog.logInfo("", "");
        fourthTimerStart = System.currentTimeMillis();
    }

    /**
     * 结束第三次计时,  只能够单独配对计时.
     */
    public static void endThirdTimer() {
        // Same rule as the other timers; the seven pairs never share state.
        if (thirdTimerStart > 0) {
            AppLog.logInfo("", "" + (System.currentTimeMillis() - thirdTimerStart) + "");
        }
        thirdTimerStart = -1;
    }

    /**
     * 开始第三次计时,  只能够单独配对计时.
     */
    public static void beginThirdTimer() {
        AppLog.logInfo("", "");
        thirdTimerStart = System.currentTimeMillis();
    }

    /**
     * Logs the stack trace at error level. When the trace string comes back empty, the throwable's
     * own message is logged instead.
     */
    public static void logException(Throwable throwable) {
        String trace = android.util.Log.getStackTraceString(throwable);
        AppLog.logErrorArgs("", "",
                TextUtils.isEmpty(trace) ? throwable.getMessage() : trace);
    }

    public static void logError(String tag, String message) {
        // Passing null for the varargs hands Log.e a null array, not a one-element array holding
        // null.
        AppLog.logErrorArgs(tag, message, null);
    }

    /**
     * Short alias that must stay equivalent to logError.
     */
    public static void e(String tag, String message) {
        logError(tag, message);
    }

    public static void log(String tag, String message) {
        logInfo(tag, message);
    }

    /**
     * The log overloads choose by argument: text goes to info level, a throwable goes to error
     * level with its stack trace.
     */
    public static void log(Throwable throwable) {
        logException(throwable);
    }

    /**
     * 记录异常日志
     */
    public static void logErrorArgs(String tag, String message, Object... args) {
        // Every error-level path in this class ends here.
        Log.e(tag, message, args);
    }

    public static void flushAppender() {
        // Forwards to the library's flush. flushAppenderSync below calls the library's sync
        // variant with false as its argument.
        Log.appenderFlush();
    }

    public static void flushAppenderSync() {
        Log.appenderFlushSync(false);
    }

    /**
     * 记录流程日志 (login, logout and session steps), at info level.
     */
    public static void logMessage(String tag, String message) {
        logInfo(tag, message);
    }

    public static void logInfo(String tag, String message) {
        // Same null-varargs behaviour as logError, at info level.
        AppLog.logInfoArgs(tag, message, null);
    }

    public static void logInfoArgs(String tag, String message, Object... args) {
        // Every info-level path, including the timer messages, ends here.
        Log.i(tag, message, args);
    }
}
