/*
 * Runs the launch screen: it captures any deep link, gets the terms accepted, then starts
 * background setup while an optional ad counts down. Two gates, initFinished from the
 * cluster-config callback and countdownFinished from the ad, must both be open before tryProceed
 * moves on once, guarded by proceeded. The target is the corporation login screen or the
 * choose-login screen, depending on the session state. All gate changes and navigation run on the
 * main thread.
 */
package com.cytatix.operator.biz.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.camera.CameraHelper;
import app.logger.AppLog;
import permission.PermissionRequester;
import io.reactivex.Observable;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.databinding.ActivitySplashBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.utils.DeepLinkHelper;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.widget.TermsServiceDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import wechat.WeChatApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 描述：启动页
 */
public class SplashActivity extends SplashActivityBase<ActivitySplashBinding> {
    /**
     * Set when the ad countdown completes, is skipped, fails, or when there is no ad to show.
     */
    private boolean countdownFinished = false;
    /**
     * Set once the cluster-config request ends, whether it succeeded or failed.
     */
    private boolean initFinished = false;
    /**
     * Makes navigation happen at most once, even if a gate is opened again, for example by
     * onResume after an ad click.
     */
    private boolean proceeded = false;

    @Inject
    SyncSchemaManager schemaManager;
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    Provider<SessionManager> sessionProvider;
    /**
     * Millisecond clock value taken in initData. It is used for the bulletin window, the
     * last-shown stamp and the startup-cost log.
     */
    private long startTime;
    /**
     * Null means no ad is shown and the countdown gate opens at once.
     */
    private Bulletin bulletin;
    private boolean adClicked;
    private Disposable countdownDisposable;

    /**
     * Returns null unless the session is in corporation mode, a stored bulletin parses, startTime
     * lies inside its window, and the frequency interval has passed since the last showing.
     */
    private Bulletin getValidBulletin() {
        Bulletin bulletin = null;
        if (!isCorporationMode()) {
            return bulletin;
        }
        // A missing key yields the empty default, so bulletin stays null.
        String json = SpUtil.getDefaultPreferences().getString("flash_bulletin", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                bulletin = JsonHelper.getInstance().fromJson(json, Bulletin.class);
            } catch (Exception e) {
                // A JSON parse failure is only logged and is treated as no bulletin.
                AppLog.logException(e);
            }
        }
        if (bulletin == null) {
            return bulletin;
        }

        // Both window ends are inclusive: startTime equal to endTime still shows the ad.
        if (startTime < bulletin.startTime || startTime > bulletin.endTime) {
            return null;
        }

        // A frequency of 0 shows the ad on every launch.
        if (bulletin.position6Frequency == 0) {
            return bulletin;
        }
        //2.当frequency不为0时与上次发送时比较时间间隔
        long lastShowedTime = SpUtil.getDefaultPreferences().getLong("show_flash_bulletin_time", 0);
        // The long literal keeps the product in long arithmetic. For example, a frequency of 2
        // gives 7,200,000 ms, so a last showing 5,000,000 ms ago returns null.
        if (startTime - lastShowedTime < bulletin.position6Frequency * (60 * 60 * 1000L)) {
            return null;
        }
        return bulletin;
    }

    private String getPrivacyTermsUrl() {
        // Built from the "webview." base URL for the stored build type, which defaults to
        // "release", with the locale code appended as a query parameter.
        String baseUrl = DIProvider.getApiManager().getBaseUrl("webview.", SpUtil.getDefaultPreferences().getString("build_type", "release"));
        return baseUrl + "home/terms_of_privacy_android.html?language=" + LanguageUtils.getLocaleCode();
    }

    private String getServiceTermsUrl() {
        String baseUrl = DIProvider.getApiManager().getBaseUrl("webview.", SpUtil.getDefaultPreferences().getString("build_type", "release"));
        return baseUrl + "home/terms_of_service.html?language=" + LanguageUtils.getLocaleCode();
    }

    /**
     * Does nothing when called from the splash itself. Otherwise, NEW_TASK with CLEAR_TASK drops
     * the existing back stack, so the splash starts as the task root.
     */
    public static void launchSplash(Activity activity) {
        if (activity instanceof SplashActivity) {
            return;
        }
        activity.startActivity(new Intent(activity, SplashActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(KpApp.getInstance());
        strategy.setCrashHandleCallback(KpApp.getInstance().getCrashCallback());
        strategy.setEnableRecordAnrMainStack(false);
        strategy.setAppPackageName("com.cytatix.operator(build7644)");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * The launch intent's link is stored before anything else. Only when the stored
     * "terms_service" flag is true does the terms dialog get skipped.
     */
    @Override
    protected void initViews() {
        handleOpenIntent(getIntent());

        binding.tvVersionName
                .setText(String.format(getString(R.string.version), "7.8.56"));
        boolean serviceTerms = SpUtil.getDefaultPreferences().getBoolean("terms_service", false);
        if (serviceTerms) {
            checkPermissions();
        } else {
            showTermsDialog();
        }
    }

    /**
     * 展示广告页
     */
    private void showAdvertise() {
        if (this.bulletin == null) {
            markCountdownFinished();
            return;
        }
        // The skip label is always wired up, but the image is clickable only when position6Jump is
        // set and there is a detail URI or a mini program.
        binding.rlAdvertise.setVisibility(View.VISIBLE);
        binding.tvDelayPrompt.setOnClickListener(view -> onSkipClick(view));
        if (!bulletin.position6Jump || (TextUtils.isEmpty(bulletin.detailUri) && bulletin.getMiniProgram() == null)) {
            //不跳转
        } else {
            binding.ivAdvertise.setOnClickListener(view -> onAdvertiseClick(view));
        }
        Glide.with(this).load(FileUploadManager.getFileUrl(bulletin.position6Image))
                .into(binding.ivAdvertise);

        //广告停留秒数
        long advertiseStay = bulletin.position6Persistence;
        // For a stay of 3, interval emits 0 to 3 and take(4) stops it. The text shows 3, 2, 1, 0
        // and then completion opens the gate, while an error is treated as a skip.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(advertiseStay + 1)
                .map(tick -> remainingSeconds(advertiseStay, tick))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCountdownText, e -> onCountdownError(e), this::markCountdownFinished);
        // Written only when an ad is actually shown; getValidBulletin reads it on later launches
        // for the frequency check.
        SpUtil.getDefaultPreferences().edit().putLong("show_flash_bulletin_time", startTime).apply();
    }

    private void markCountdownFinished() {
        countdownFinished = true;
        tryProceed();
    }

    /**
     * Disposing first stops further ticks and the completion callback, so the gate opens only
     * through the call below.
     */
    public void skipCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        markCountdownFinished();
    }

    private void showExitDialog() {
        // The dialog is not cancelable, so the user must choose: the left button finishes every
        // activity, and the right one reopens the terms dialog.
        TwoButtonDialog mTwoButtonDialog = new TwoButtonDialog.TwoButtonDialogBuilder().setMessage(getString(R.string.agree_terms_hint))
                .setRightText(getString(R.string.look_terms))
                .setLeftText(getString(R.string.exit_app))
                .build(hostActivity);

        mTwoButtonDialog.setButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View v) {
                KpActivityManager.getInstance().finishAll();
            }

            @Override
            public void onRightClick(View v) {
                showTermsDialog();
            }
        });
        mTwoButtonDialog.setCancelable(false);
        mTwoButtonDialog.show();
    }

    private void showTermsDialog() {
        TermsServiceDialog termsServiceDialog = new TermsServiceDialog(hostActivity);
        termsServiceDialog.setCancelable(false);
        // Agreeing moves on to the permission check. The two links open the terms pages, and
        // refusing leads to the exit dialog.
        termsServiceDialog.setTermsListener(new TermsServiceDialog.TermsServiceDialogListener() {
            @Override
            public void onAgree() {
                checkPermissions();
            }

            @Override
            public void onPrivacyClick() {
                KPTermsOfServiceWebViewActivity.start(hostActivity, getPrivacyTermsUrl(), getString(R.string.terms_of_privacy), true);
            }

            @Override
            public void onServiceClick() {
                KPTermsOfServiceWebViewActivity.start(hostActivity, getServiceTermsUrl(), getString(R.string.terms_of_service), true);
            }

            @Override
            public void onRefuse() {
                showExitDialog();
            }
        });
        termsServiceDialog.show();
    }

    private void checkPermissions() {
        // When the phone permission is needed, setup waits for the request result.
        // onPermissionChecked then proceeds whether or not the permission was granted.
        if (DeviceUtils.FeatureFlags.needPhonePermission()) {
            PermissionRequester.with(this).permission(Manifest.permission.READ_PHONE_STATE)
                    .request((allowed, granted, denied) -> onPermissionChecked(allowed, granted, denied));
        } else {
            startBackgroundInit();
            showAdvertise();
        }
    }

    private void gotoChooseLogin() {
        startActivity(new Intent(this, ChooseLoginActivity.class));
        // Replaces the default exit animation with a fade-out before this screen finishes.
        overridePendingTransition(0, android.R.anim.fade_out);
        finish();
    }

    public void tryProceed() {
        // Proceeds only when both gates are open, whichever opens last triggers it, and only on
        // the first such call.
        if (initFinished && countdownFinished && !proceeded) {
            proceeded = true;
            if (isCorporationMode()) {
                gotoHaveCorporationLogin();
            } else {
                gotoLoginPage();
            }
        }
    }

    public void gotoLoginPage() {
        if (isExitBlocked()) {
            return;
        }
        // Turns on DeepLinkHelper so the link kept by handleOpenIntent can be acted on from the
        // login flow.
        DeepLinkHelper.INSTANCE.setEnabled(true);
        gotoChooseLogin();
    }

    public void updateCountdownText(Long time) {
        // Shows the skip label followed by the remaining seconds, for example "<guide_jump> 2".
        binding.tvDelayPrompt.setText(
                String.format("%s %s", getString(R.string.guide_jump), "" + time));
    }

    @Override
    protected void applyStatusBarStyle(ImmersionBar bar, boolean nightMode, int statusBarAlpha) {
        // Hides the status bar and uses a transparent color so the splash fills the screen.
        bar.fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarDarkFont(true, 0.0f)
                .statusBarColor(R.color.transparent).init();
    }

    @Override
    protected void initData() {
        NoOpHelper.initSdk(this);
        // startTime must be set before getValidBulletin, which compares it against the bulletin
        // window.
        startTime = System.currentTimeMillis();
        bulletin = getValidBulletin();
    }

    @Override
    protected ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleOpenIntent(intent);
    }

    /**
     * Keeps the link the app was opened with (its data URI) for DeepLinkHelper, which handles it
     * once enabled after login.
     */
    private void handleOpenIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            DeepLinkHelper.INSTANCE.setPendingUri(intent.getData());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears KpApp.enableDebug whenever the splash loses the foreground;
        // gotoHaveCorporationLogin clears it as well.
        KpApp.enableDebug = false;
    }

    @Override
    protected void onDestroy() {
        // Stops countdown ticks so that no text updates or navigation run after destruction.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After an ad click, returning here hides the countdown and opens the gate, because the
        // click disposed the countdown.
        if (adClicked) {
            binding.tvDelayPrompt.setVisibility(View.GONE);
            markCountdownFinished();
        }
    }

    public void gotoHaveCorporationLogin() {
        if (isExitBlocked()) {
            return;
        }
        startActivity(new Intent(this, HaveCorporationLoginActivity.class));

        KpApp.enableDebug = false;
        finish();
        // Logs the milliseconds between initData and leaving for the corporation login.
        AppLog.logInfoArgs("kpdev", "splash start cost %s", System.currentTimeMillis() - startTime);
    }

    private boolean isExitBlocked() {
        return false;
    }

    public String buildDetailQuery() {
        // Returns a query that starts with "?". Text values are URI-encoded, numeric values are
        // written as they are, and source is always 1.
        return String.format("?token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&deviceName=%s&sysVersion=%s",
                Uri.encode(sessionProvider.get().getSession().getToken()),
                Long.valueOf(sessionProvider.get().getSession().getCorpId()),
                Integer.valueOf(1),
                Uri.encode(sessionProvider.get().getDevice().uuid),
                Long.valueOf(sessionProvider.get().getStaffId()),
                Uri.encode(LanguageUtils.getLocaleCode()),
                Uri.encode(sessionProvider.get().getDevice().name),
                "7.8.56");
    }

    private void loadClusterConfig() {
        // Both callbacks open the init gate, so a failed config lookup never keeps the user on the
        // splash.
        addDisposable(sessionProvider.get().getClusterConfigDns(new Callback<ClusterConfigResp>() {
            @Override
            public void onSuccess(ClusterConfigResp data) {
                onClusterConfigDone();
            }

            @Override
            public void onError(Throwable throwable) {
                onClusterConfigDone();
            }
        }));
    }

    private void onClusterConfigDone() {
        // Sends the gate update through TaskDispatcher.runOnMain, the same thread where the
        // countdown callbacks run.
        TaskDispatcher.getInstance().runOnMain(this::onInitFinished);
    }

    private void onInitFinished() {
        initFinished = true;
        tryProceed();
    }

    private void initAppServices() {
        // Runs on a background thread. If any step throws, the steps after it are skipped, the
        // error is logged and the config lookup still runs, so the gate opens.
        try {
            String buildType = SpUtil.getDefaultPreferences().getString("build_type", "release");
            schemaManager.sync();
            apiManager.init(buildType);
            NoOpHelper.initPlugins(hostActivity);
            initCrashReport();
            NetworkManager.getInstance().release();
            CameraHelper.getInstance().clearCache();
            loadClusterConfig();
        } catch (Exception e) {
            AppLog.logException(e);
            loadClusterConfig();
        }
    }

    private void startBackgroundInit() {
        TaskDispatcher.getInstance().runInBackground(this::initAppServices);
    }

    private void onAdvertiseClick(View view) {
        // Works only on the first click. It disposes the countdown so navigation waits until
        // onResume after the user returns.
        if (adClicked) {
            return;
        }
        adClicked = true;
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // A mini program is opened in preference to the detail URI.
        if (bulletin.getMiniProgram() != null) {
            WeChatApi.getInstance().launchProgram(bulletin.getMiniProgram());
        } else {
            String query = buildDetailQuery();
            // If the URI already has a query, the leading "?" is replaced by "&": "a?x=1" becomes
            // "a?x=1&token=…".
            KpWebViewActivity.startWithNoActionBar(this, bulletin.detailUri + (bulletin.detailUri.contains("?") ? "&" + query.substring(1) : query)
                    , bulletin.title, true, true);
        }
    }

    private void onSkipClick(View view) {
        skipCountdown();
    }

    private void onPermissionChecked(boolean allowed, List granted, List denied) {
        startBackgroundInit();
        showAdvertise();
    }

    /**
     * Converts the tick count into remaining seconds: a stay of 5 at tick 2 gives 3.
     */
    private static Long remainingSeconds(long advertiseStay, Long aLong) throws Exception {
        return advertiseStay - aLong;
    }

    /**
     * A countdown error is handled like the user pressing skip.
     */
    private void onCountdownError(Throwable e) throws Exception {
        skipCountdown();
    }

    // 会话状态为 3 或 4 时视为已有企业
    private boolean isCorporationMode() {
        // The state is fetched through the provider on every call and is not cached in the
        // activity.
        int sessionState = sessionProvider.get().getSessionState();
        return sessionState == 3
                || sessionState == 4;
    }
}
