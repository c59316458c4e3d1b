package com.cytatix.operator.base;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.pojo.BaseConst;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import app.logger.AppLog;

/**
 * The application of the app (named by SophixStubApplication's @SophixEntry). BaseApplication
 * builds the component and injects the schema manager and the global session event handler.
 */
public class KpApp extends BaseApplication {
    private static final String TAG = "KpApp";

    /**
     * Two back presses closer than this exit the app.
     */
    private static final long EXIT_INTERVAL = 2000;

    /**
     * Notification channel that SessionEventHandler's reminders are posted to.
     */
    private static final String DEFAULT_CHANNEL_ID = "default_channel_id";

    /**
     * The version the app reports (splash screen, statistics parameters, crash reports).
     */
    private static final String VERSION_NAME = "7.8.56";
    private static final int VERSION_CODE = 7644;

    public static KpApp instance;
    public static Resources appResources;
    /**
     * Debug switch of the current launch; the splash screen turns it off when it moves on.
     */
    public static boolean enableDebug = false;
    /**
     * Channel name sent with scan payments; CellInfoHelper replaces it with the device's channel.
     */
    public static String channelName = "android";

    /**
     * Injected by KpAppMembersInjector: the realm schema manager.
     */
    SyncSchemaManager sessionManager;
    /**
     * Injected by KpAppMembersInjector: the global API error and push event handler. Built at
     * injection, it registers itself with EventBus.
     */
    SessionEventHandler accountManager;

    private long lastBackPressedTime = 0;

    public static KpApp getInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return appResources;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The application's resources (short form kept for its callers).
     */
    public static Resources q() {
        return getAppResources();
    }

    @Override
    public void onCreate() {
        instance = this;
        appResources = getResources();
        initAppConfig();
        // Injection (in BaseApplication.onCreate) builds SessionEventHandler, which subscribes to
        // the app events at once.
        super.onCreate();
        // The common realm store must be open before the session is first read (SessionManager
        // restores the last session from it); the splash screen's start-up syncs it again.
        sessionManager.sync();
        initLogger();
        registerActivityLifecycleCallbacks(KpActivityManager.getInstance().getLifecycleCallbacks());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(KpActivityManager.getInstance());
        createNotificationChannel();
        initTabletFontSize();
    }

    /**
     * The process-wide settings that the rest of the app reads (context, package, version and release code, build
     * type chosen in the saved "build_type", debuggable flag).
     */
    private void initAppConfig() {
        AppConfig.getInstance()
                .setContext(this)
                .setPackageName(getPackageName())
                .setVersionName(VERSION_NAME)
                .setAppKey(VERSION_NAME) // the release code: kp-version header, update check (shown as "Android V%s")
                .setVersionCode(VERSION_CODE)
                .setBuildType(SpUtil.getDefaultPreferences().getString("build_type", "release"))
                .setDebuggable((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEntryClass(SplashActivity.class)
                .setChannel(channelName);
    }

    private void initLogger() {
        try {
            AppLog.initLogger(this);
        } catch (UnsatisfiedLinkError e) {
            // The xlog native library is not packed for every ABI; logs then go to logcat only.
            android.util.Log.w(TAG, "xlog not available: " + e.getMessage());
        }
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && notificationManager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /**
     * On a large screen, scales the display density by the saved "tablet_font" choice (large,
     * medium or small; see BaseConst.TabletFontType). Phones keep the system density.
     */
    public void initTabletFontSize() {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = system.density;
        float scaledDensity = system.scaledDensity;
        int densityDpi = system.densityDpi;
        if (ScreenUtil.isLargeScreen(this)) {
            float scale;
            switch (SpUtil.getDefaultPreferences().getInt("tablet_font", BaseConst.TabletFontType.LARGE)) {
                case BaseConst.TabletFontType.MIDDLE:
                    scale = 0.9f;
                    break;
                case BaseConst.TabletFontType.SMALL:
                    scale = 0.8f;
                    break;
                default:
                    scale = 1.0f;
                    break;
            }
            density *= scale;
            scaledDensity *= scale;
            densityDpi = (int) (densityDpi * scale);
        }
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
        Configuration configuration = resources.getConfiguration();
        configuration.densityDpi = densityDpi;
    }

    /**
     * Bugly crash callback: adds the session (corporation, staff) and the top screen to the
     * crash report and writes the crash to the app log.
     */
    public CrashReport.CrashHandleCallback getCrashCallback() {
        return new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                Map<String, String> extras = new HashMap<>();
                try {
                    SessionManager session = SessionManager.getInstance();
                    extras.put("corpId", String.valueOf(session.getSession().getCorpId()));
                    extras.put("staffId", String.valueOf(session.getStaffId()));
                } catch (Exception e) {
                    // No session yet (crash before login).
                }
                Activity top = KpActivityManager.getInstance().getTopActivity();
                extras.put("topActivity", top == null ? "" : top.getClass().getName());
                AppLog.logInfoArgs(TAG, "crash type %s %s: %s", crashType, errorType, errorMessage);
                AppLog.flushAppenderSync();
                return extras;
            }
        };
    }

    /**
     * Back press on a main screen (drawer host): with the drawer open, a first press asks for a
     * second one and a second press within two seconds exits the app. With the drawer closed the
     * caller opens it.
     */
    public void onDrawerBackPressed(Activity activity, DrawerLayout drawerLayout) {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            onBackPressedExit();
        }
    }

    /**
     * Older main screens' back press: same as {@link #onDrawerBackPressed}.
     */
    public void handleBackPressed(Activity activity, DrawerLayout drawerLayout) {
        onDrawerBackPressed(activity, drawerLayout);
    }

    /**
     * First press shows the hint; a second press within two seconds closes every screen.
     */
    public void onBackPressedExit() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressedTime > EXIT_INTERVAL) {
            lastBackPressedTime = now;
            ToastUtil.showShortToast(R.string.press_again_to_exit);
        } else {
            lastBackPressedTime = 0;
            KpActivityManager.getInstance().finishAll();
        }
    }

    /**
     * Records whether a forced update is pending (a failed download clears it), so the session
     * handler holds back its other dialogs meanwhile.
     */
    public void showForceUpdate(boolean forceUpdate) {
        if (accountManager != null) {
            accountManager.setForceUpdate(forceUpdate);
        }
    }

    /**
     * The company or this account was disabled by the backend (push type 15): a dialog that
     * cannot be dismissed, whose button logs out to the login screen.
     */
    public void showDisabledDialog() {
        Activity activity = KpActivityManager.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            SessionManager.getInstance().resetSessionForCorp();
            return;
        }
        ChooseDialog.builder(activity)
                .setLeftHidden()
                .setTitleRes(R.string.account_disabled_hint)
                .setCancelable(false)
                .setRightListener(dialog -> logoutToLogin(activity))
                .buildAndShow();
    }

    private static void logoutToLogin(Activity activity) {
        SessionManager.getInstance().resetSessionForCorp();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
