/*
 * Screen and window measurement helpers plus popup placement. Display width and height are read
 * from the default display and cached in static fields, and the large-screen answer is cached too;
 * a zero or null cache means not yet read. getContentHeight subtracts action bar and status bar
 * heights from the cached display height, and reads some of these through reflection on internal
 * resource ids. The popup methods place a window just below an anchor view and size it to reach
 * the bottom of the usable decor height.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import app.config.AppConfig;
import app.logger.AppLog;

import java.lang.reflect.Method;

/**
 * 屏幕状态-获取屏幕相关信息，如屏幕分辨率
 * 屏幕宽度是指手机屏幕像素x轴
 * 屏幕高度是指手机屏幕像素y轴
 */
public class ScreenUtil {

    /**
     * Evaluated once at class load; it decides whether getContentHeight subtracts the extra height
     * from getActionBarHeight.
     */
    private static boolean hasSmartBar = detectSmartBar();

    /**
     * Zero means not yet read; being public, these can be reset to zero to force a fresh read.
     */
    public static int cachedDisplayWidth = 0;
    public static int cachedDisplayHeight = 0;

    /**
     * Starts from the display height and subtracts the smart-bar height when detected, then the
     * support action bar height, then the status bar height. E.g. 1920 minus 168 and 72 gives
     * 1680.
     */
    public static int getContentHeight(AppCompatActivity activity) {

        int contentHeight = 0;

        int displayHeight = getDisplayHeight(activity);
        contentHeight = displayHeight;

        if (hasSmartBar) {
            contentHeight -= getActionBarHeight(activity);
        }

        if (activity.getSupportActionBar() != null) {
            int actionBarHeight = activity.getSupportActionBar().getHeight();
            // A bar that has not been laid out reports 0, so the theme's actionBarSize is used
            // instead; the TypedArray must be recycled after reading.
            if (actionBarHeight == 0) {
                TypedArray tv = activity.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
                actionBarHeight = (int) tv.getDimension(0, 0);
                tv.recycle();
            }
            contentHeight -= actionBarHeight;
        }
        int statusBarHeight = getInternalStatusBarHeight(activity);
        contentHeight -= statusBarHeight;

        return contentHeight;
    }

    /**
     * 获取屏幕显示宽度
     */
    public static int getDisplayWidth(Context context) {
        // The window size is read only while the cache is zero; a null context leaves the cache
        // unchanged and returns it, possibly 0. A display reporting width 0 is queried again on
        // later calls.
        if (cachedDisplayWidth == 0 && context != null) {
            WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int displayWidth = 0;
            if (mWindowManager != null && mWindowManager.getDefaultDisplay() != null) {
                Point outSize = new Point();
                mWindowManager.getDefaultDisplay().getSize(outSize);
                displayWidth = outSize.x;
            }
            cachedDisplayWidth = displayWidth;
            AppLog.logInfoArgs("ScreenUtil", "displayWidth %s", displayWidth);
        }

        return cachedDisplayWidth;
    }

    // 获取虚拟导航（Navigation Bar）高度
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Looks the dimension up by name in the android package; when the id is not found (0), the
        // result stays 0.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取手机显示高度
     *
     * @param context 上下文
     * @return 高度
     */
    public static int getDisplayHeight(Context context) {
        // Unlike the width, the cache is written only when a display was found; the log line runs
        // in both cases.
        if (cachedDisplayHeight == 0 && context != null) {
            WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mWindowManager != null && mWindowManager.getDefaultDisplay() != null) {
                Point outSize = new Point();
                mWindowManager.getDefaultDisplay().getSize(outSize);
                cachedDisplayHeight = outSize.y;
            }
            AppLog.logInfoArgs("ScreenUtil", "displayHeight %s", cachedDisplayHeight);
        }
        return cachedDisplayHeight;
    }

    /**
     * Not cached: metrics are read from the default display on every call, so the context must
     * supply a window service.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Reads a field of the internal R$dimen class by reflection, parses its value as a resource id
     * and returns that dimension in pixels. Any failure, such as the field not existing, yields 0,
     * as does a missing action bar.
     */
    private static int getActionBarHeight(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            try {
                Class mzClass = Class.forName("com.android.internal.R$dimen");
                Object action_button_min_height = mzClass.newInstance();
                String act = mzClass.getField("mz_action_button_min_height").get(action_button_min_height).toString();
                int actionBarHeight = Integer.parseInt(act);
                return activity.getResources().getDimensionPixelSize(actionBarHeight);
            } catch (Exception e) {
                AppLog.logException(e);
                actionBar.getHeight();
                return 0;
            }
        }
        return 0;
    }


    /**
     * Uses the public name lookup on the AppConfig resources and, unlike
     * getInternalStatusBarHeight, has no fallback for an id that is not found.
     */
    public static int getStatusBarHeight() {

        int statusBarHeight = 0;
        int resourceId = AppConfig.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = AppConfig.getInstance().getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * Gets the status bar dimension id from internal R$dimen by reflection; any reflection or
     * lookup failure gives 0.
     */
    private static int getInternalStatusBarHeight(AppCompatActivity activity) {
        int statusBarHeight = 0;
        try {

            Class c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            String statusbarHeightLab = c.getField("status_bar_height").get(o).toString();
            statusBarHeight = Integer.parseInt(statusbarHeightLab);
            statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    /**
     * 当前是否是大屏幕
     */
    public static boolean isLargeScreen(Context context) {

        // Computed from the given context on first use only; later calls ignore the context until
        // setLargeScreenCache replaces or clears the value.
        if (largeScreenCache == null) {
            largeScreenCache = checkLargeScreen(context);
        }
        return largeScreenCache;
    }

    private static Boolean largeScreenCache = null;

    /**
     * Hides the keyboard, then shows the popup under the anchor; below API 24 it simply drops
     * down. Otherwise, with a decor height of 1920 and a 144 navigation bar, the usable height is
     * 1776. An anchor at y 400 with height 100 then gives a popup height of 1276 (API 25 and up),
     * shown at y 500.
     */
    public static void showPopupAdjusted(final Activity activity, final View view, final PopupWindow popupWindow) {

        try {
            TextInputHelper.hideKeyboardForActivity(activity);

            if (Build.VERSION.SDK_INT < 24) {
                popupWindow.showAsDropDown(view);
            } else {
                // 获取控件的位置信息
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                int screenHeight = activity.getWindow().getDecorView().getHeight();
                if (ImmersionBar.hasNavigationBar(activity) && !DeviceUtils.FeatureFlags.isNavigationBarIgnored()) {
                    screenHeight -= ImmersionBar.getNavigationBarHeight(activity);
                } else if (ImmersionBar.hasNotchScreen(activity)) {
                    screenHeight -= 50;
                }

                if (Build.VERSION.SDK_INT >= 25) {
                    popupWindow.setHeight(screenHeight - location[1] - view.getHeight());
                }
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
            }

        } catch (Exception ex) {
            // Any exception while measuring or showing is logged and not rethrown.
            AppLog.logException(ex);
        }
    }

    /**
     * Same sizing as showPopupAdjusted, but it uses window coordinates and can shift the x
     * position; the content view is measured with unspecified size specs first.
     */
    public static void showPopupWithOffset(final Activity activity, final View view, final PopupWindow popupWindow, boolean showCenterHorizontal) {

        try {
            TextInputHelper.hideKeyboardForActivity(activity);

            if (Build.VERSION.SDK_INT < 24) {
                popupWindow.showAsDropDown(view);
            } else {

                popupWindow.getContentView().measure(0, 0);

                // 获取控件的位置信息
                int[] location = new int[2];
                view.getLocationInWindow(location);

                int screenHeight = activity.getWindow().getDecorView().getHeight();
                if (ImmersionBar.hasNavigationBar(activity) && !DeviceUtils.FeatureFlags.isNavigationBarIgnored()) {
                    screenHeight -= ImmersionBar.getNavigationBarHeight(activity);
                } else if (ImmersionBar.hasNotchScreen(activity)) {
                    screenHeight -= 50;
                }

                if (Build.VERSION.SDK_INT >= 25) {
                    popupWindow.setHeight(screenHeight - location[1] - view.getHeight());
                }
                // 在控件下方显示
                int paddingLeft = 0;
                if (showCenterHorizontal) {
                    // Moves right by a quarter of the anchor's measured width, e.g. x 100 and
                    // width 400 place the popup at x 200.
                    paddingLeft = location[0] + view.getMeasuredWidth() / 4;
                } else {
                    paddingLeft = location[0];
                }
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, paddingLeft, location[1] + view.getHeight());
            }
        } catch (Exception ex) {
            AppLog.logException(ex);
        }
    }

    /**
     * 获取应用宽度
     */
    public static int getAppScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取应用高度
     */
    public static int getAppScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取宽高比
     */
    public static float getScreenRatio(Context context) {
        // Width over height as a float, e.g. 1080 by 1920 gives 0.5625.
        return 1.0F * getAppScreenWidth(context) / getAppScreenHeight(context);
    }

    /**
     * getMethod either returns a method or throws, so finding hasSmartBar on Build means true and
     * any exception means false.
     */
    private static boolean detectSmartBar() {
        try {
            Method method = Build.class.getMethod("hasSmartBar", new Class[0]);

            if (method != null) {
                return true;
            }
        } catch (Exception localException) {
        }

        return false;
    }

    public static boolean checkLargeScreen(Context context) {
        // Masks the size bits of screenLayout; LARGE and XLARGE count as large, while UNDEFINED,
        // SMALL and NORMAL do not.
        int screenLayoutSize = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        return screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 缓存是否是大屏幕
     */
    public static void setLargeScreenCache(Boolean isLargeScreen) {
        largeScreenCache = isLargeScreen;
    }

}
