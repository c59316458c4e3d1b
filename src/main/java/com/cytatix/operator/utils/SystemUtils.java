/*
 * Wraps a few Android system calls: finding the current process name, drawing a bounded random
 * int, restarting the app through its launch intent and vibrating the device.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import app.config.AppConfig;

import java.util.List;
import java.util.Random;

public class SystemUtils {
    /**
     * 获取进程的名称。
     *
     * @param context
     * @return
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null. Null is also returned when no entry has this
        // pid.
        if (runningProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses) {
            if (info.pid == pid) {
                processName = info.processName;
                break;
            }
        }
        return processName;
    }


    /**
     * 得到一个min到max-1的随机数
     *SystemUtils.randomInRange(min, max) == new Random().nextInt(max-min) + min
     *
     * @param min
     * @param max
     * @return
     */
    public static int randomInRange(int min, int max) {
        if (max > min) {
            // Returns a value in [min, max): min 5 and max 8 give nextInt(3), so 5 to 7. If max -
            // min overflows int, the argument is negative and nextInt throws
            // IllegalArgumentException; max <= min gives 0.
            return new Random().nextInt(max - min) + min;
        }
        return 0;
    }

    /**
     * 应用重启
     */
    public static void restartApp() {
        // Assumes the package has a launch activity, since a null intent would throw at addFlags.
        // System.exit(0) then ends the current process after the activity start is requested.
        Intent intent = AppConfig.getInstance().getContext().getPackageManager().getLaunchIntentForPackage(AppConfig.getInstance().getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppConfig.getInstance().getContext().startActivity(intent);
        System.exit(0);
    }

    public static void vibrate(Activity activity, long milliseconds) {
        if (activity == null) {
            return;
        }
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A null service or a device without a vibrator is skipped silently.
        if (vib != null && vib.hasVibrator()) {
            vib.vibrate(milliseconds);
        }
    }

    public static void vibrateShort(Activity activity) {
        vibrate(activity, 150);
    }
}
