/*
 * Runs the login screen for a staff member whose corporation is already known. It shows the cached
 * corporation logo and name, then hands the login check to the presenter along with the skip_check
 * flag from the launching intent. The public methods show dialogs that either retry the login
 * request, save the login result on a background thread and move on to data loading, or return to
 * the choose-login screen. Offline mode is offered only when canEnterOfflineMode accepts the staff
 * record and corp config cached locally. Network-change events reach
 * onNetworkOutageShowDialogEvent through the default EventBus, which initViews registers.
 */
package com.cytatix.operator.biz.login;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.config.AppConfig;
import app.entity.CacheRecord;
import app.logger.AppLog;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.databinding.ActivityHaveCorporationLoginBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.LoginInitInfo;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import image.ImageLoadManager;

import json.JsonParser;

import javax.inject.Inject;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

public class HaveCorporationLoginActivity extends HaveCorporationLoginActivityBase<ActivityHaveCorporationLoginBinding, HaveCorporationLoginPresenter> {

    /**
     * createPresenter returns this field as it is, so it is null unless injection has run before
     * the base class asks for the presenter.
     */
    @Inject
    HaveCorporationLoginPresenter presenter;
    /**
     * Read once in initData and passed unchanged to checkLoginState and to both requestLogin
     * calls.
     */
    private boolean skipCheck = false;

    @Override
    protected HaveCorporationLoginPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityHaveCorporationLoginBinding createBinding() {
        return ActivityHaveCorporationLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Defaults to false when the launching intent has no skip_check extra.
        skipCheck = getIntent().getBooleanExtra("skip_check", false);
    }

    @Override
    protected void initViews() {
        // Registration lets onNetworkOutageShowDialogEvent receive NetworkManager.WifiEvent posts
        // while this activity exists.
        EventBus.getDefault().register(this);
        // TextUtils.isEmpty is true for both null and "", so either case hides the logo and gives
        // the name a 20dp top margin in place of the 14dp used beside a visible logo.
        if (TextUtils.isEmpty(DIProvider.getStaffManager().getSession().getCorpLogo())) {
            binding.ivCorporationLogo.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) binding.tvCorporationName.getLayoutParams()).topMargin = getResources
                    ().getDimensionPixelOffset(R.dimen.dp_20);
        } else {
            binding.ivCorporationLogo.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) binding.tvCorporationName.getLayoutParams()).topMargin = getResources
                    ().getDimensionPixelOffset(R.dimen.dp_14);
        }
        // The load runs even when the view was just hidden; the default enterprise image serves as
        // both the placeholder and the error image.
        ImageLoadManager.getInstance().loadWithPlaceholder("avatar_small",
                DIProvider.getStaffManager().getSession().getCorpLogo(), binding.ivCorporationLogo, R
                .mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
        binding.tvCorporationName.setText(DIProvider.getStaffManager().getSession().getCorpName());

        // Called last, after the header views are filled in, and with the flag that initData
        // already read.
        basePresenter.checkLoginState(skipCheck);
    }

    @Override
    protected void afterInit() {
    }

    /**
     * Always leads to the data-loading screen, which clears the task.
     */
    public void onLoginFinished() {
        goToDataLoading();
    }


    /**
     * The dialog can't be cancelled, so its one button, which goes back to choose-login, is the
     * only way out.
     */
    public void showErrorDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setContent(message)
                .build(hostActivity);
        dialog.setClickListener(view -> onOfflineDialogCancel(view));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Cancel resets the corp session and goes to choose-login; confirm sends a new login request
     * with first argument 1, while the network-error retry sends 0.
     */
    public void showLoginConfirmDialog(String message) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .setConfirmText(getString(R.string.confirm_login))
                .build(hostActivity);
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                goToChooseLogin();
            }

            @Override
            public void onConfirmClick(View v) {
                basePresenter.requestLogin(1, skipCheck);
            }
        });
        dialog.show();
    }

    /**
     * Auto-dismiss is off: the left button dismisses the dialog, skips the corp check and saves the
     * login. The right button runs the corp check, which may open the port chooser; the dialog
     * stays for when the user comes back from it.
     */
    public void showPortPastDueDialog(LoginInitInfo info) {
        // Both listeners capture the same info object, which is later handed to saveLoginInfo or
        // unpacked in navigateAfterCorpCheck.
        ChooseDialog.builder(this).setTitle(R.string.all_port_past_due)
                .setLeftText(getString(R.string.not_renew_just_cloud))
                .setRightText(getString(R.string.renew_now))
                .setCancelable(false)
                .setTextSize(15)
                .setAutoDismiss(false)
                //继续登陆
                .setLeftClickListener(dialog -> onPastDueContinue(info, dialog))
                //去续费
                .setRightClickListener(dialog -> onPastDueRenew(info, dialog))
                .show();
    }

    public void showOfflineEntryPrompt() {
        // The staff comes from the local cache, not from the server, and is null when no cached
        // record exists.
        Staff staff = getStaffById(DIProvider.getStaffManager().getStaffId());
        if (staff != null) {
            // Runs before canEnterOfflineMode, which asks this object for its order authorities.
            staff.preProcessAuthority();
        }
        CorpSyncResp cachedCorpConfig = getCachedCorpConfig();
        // When offline mode isn't allowed, a one-button notice is shown instead, and its button
        // resets the session and returns to choose-login.
        if (canEnterOfflineMode(staff, cachedCorpConfig)) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(hostActivity.getString(R.string.service_off_line_hint))
                    .setContent(hostActivity.getString(R.string.service_off_line_dialog_content))
                    .setConfirmText(hostActivity.getString(R.string.enter_off_line))
                    .setContentGravity(Gravity.START)
                    .setCancelVisible(false)
                    .build(hostActivity);
            dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onCancelClick(View v) {
                    AppLog.logError("HaveCorporationLoginActivity", "HaveCorp cancel enter service off line");
                    goToChooseLogin();
                }

                @Override
                public void onConfirmClick(View v) {
                    // canEnterOfflineMode reads this key back as a string and refuses entry when
                    // it parses to true, so the flag is written before switching modes.
                    DataManager.getInstance().saveUserObject("local.offline.model", Boolean.TRUE);
                    enterOfflineMode();
                    // staff and cachedCorpConfig can't be null here, because canEnterOfflineMode
                    // returned true only after checking both.
                    AppLog.logErrorArgs("HaveCorporationLoginActivity", "HaveCorp enter service off line corpId:%s corpName:%s " +
                                    "staffId:%s",
                            cachedCorpConfig.corporation.corpId, cachedCorpConfig.corporation.corpName, staff
                                    .staffId);
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setContent(getString(R.string.login_service_off_line_hint)).build(hostActivity);
            dialog.setClickListener(view -> onOfflineServiceDialogConfirm(view));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Every registered instance receives the event, so each one returns early unless it is the top
     * activity. When offline mode isn't allowed, nothing is shown at all.
     */
    @Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.WifiEvent event) {
        if (!(KpActivityManager.getInstance().getTopActivity() instanceof HaveCorporationLoginActivity)) {
            return;
        }
        Staff staff = getStaffById(DIProvider.getStaffManager().getStaffId());
        if (staff != null) {
            staff.preProcessAuthority();
        }

        CorpSyncResp cachedCorpConfig = getCachedCorpConfig();
        if (canEnterOfflineMode(staff, cachedCorpConfig)) {
            // This path and the offline branch of showNetworkErrorDialog record 2; the branch
            // where offline mode isn't allowed records 1.
            AppConfig.setX5Progress(2);
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.dialog_network_timeout_off_line))
                    .setTitleGravity(Gravity.START)
                    .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                    .setContentGravity(Gravity.START)
                    .setConfirmText(getString(R.string.enter_off_line))
                    .setCancelText(getString(R.string.guide_know))
                    .build(this);
            dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onConfirmClick(View v) {
                    DataManager.getInstance().saveUserObject("local.offline.model", Boolean.TRUE);
                    enterOfflineMode();
                    AppLog.logErrorArgs("HaveCorporationLoginActivity", "HaveCorp enter service off line corpId:%s corpName:%s " +
                                    "staffId:%s",
                            cachedCorpConfig.corporation.corpId, cachedCorpConfig.corporation.corpName, staff
                                    .staffId);
                }

                @Override
                public void onCancelClick(View v) {
                    // Cancelling only logs; the user stays on this screen and no navigation
                    // happens.
                    AppLog.logError("HaveCorporationLoginActivity", "HaveCorp cancel enter service off line");
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * The retry dialog is always shown. Its confirm button repeats the login request with first
     * argument 0, and its cancel button returns to choose-login.
     */
    public void showNetworkErrorDialog(int responseCode) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.network_error_title))
                .setContent(getString(R.string.network_error_hint))
                .setConfirmText(getString(R.string.try_again))
                .setCancelText(getString(R.string.return_choose_login))
                .build(hostActivity);
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                goToChooseLogin();
            }

            @Override
            public void onConfirmClick(View v) {
                basePresenter.requestLogin(0, skipCheck);
            }
        });
        dialog.show();

        // Only for response code 1002 is a second dialog shown on top of the retry dialog: either
        // an offer to go offline or a plain outage notice. Any other code leaves just the retry
        // dialog.
        if (responseCode == 1002) {
            Staff staff = getStaffById(DIProvider.getStaffManager().getStaffId());
            if (staff != null) {
                staff.preProcessAuthority();
            }
            CorpSyncResp cachedCorpConfig = getCachedCorpConfig();
            if (canEnterOfflineMode(staff, cachedCorpConfig)) {
                AppConfig.setX5Progress(2);

                // 网络连接中断, 询问是否进入离线模式提示.
                TwoButtonDialog offlineDialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.dialog_network_outage_please_check_and_enter_off_line))
                        .setTitleGravity(Gravity.START)
                        .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                        .setContentGravity(Gravity.START)
                        .setConfirmText(getString(R.string.enter_off_line))
                        .setCancelText(getString(R.string.go_setting_network))
                        .setCloseVisible(true)
                        .build(this);
                // FullClickListener adds onCloseClick, which the close button enabled by
                // setCloseVisible(true) needs.
                offlineDialog.setButtonClickListener(new TwoButtonDialog.FullClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        AppLog.logError("HaveCorporationLoginActivity", "HaveCorp cancel enter service off line");
                        // 打开系统网络设置.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        // Same order as the other offline entries: the flag is written, the mode
                        // switches, and then the log entry is made with values that are known to
                        // be non-null.
                        DataManager.getInstance().saveUserObject("local.offline.model", Boolean.TRUE);
                        enterOfflineMode();
                        AppLog.logErrorArgs("HaveCorporationLoginActivity", "HaveCorp enter service off line corpId:%s corpName:%s " +
                                        "staffId:%s",
                                cachedCorpConfig.corporation.corpId, cachedCorpConfig.corporation.corpName, staff
                                        .staffId);
                    }

                    @Override
                    public void onCloseClick(View v) {
                        AppLog.logError("HaveCorporationLoginActivity", "HaveCorp cancel enter service off line");
                    }
                });
                offlineDialog.setCancelable(false);
                offlineDialog.show();
            } else {
                AppConfig.setX5Progress(1);

                // 无法进入离线模式, 网络连接中断
                TwoButtonDialog outageDialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.network_outage_please_check))
                        .setConfirmText(getString(R.string.guide_know))
                        .setCancelText(getString(R.string.go_setting_network))
                        .build(this);
                outageDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        // 打开系统网络设置.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }

                    // Confirm has no action of its own; the retry dialog under it stays available.
                    @Override
                    public void onConfirmClick(View v) {
                    }
                });
                outageDialog.setCancelable(false);
                outageDialog.show();
            }
        }
    }

    /**
     * 是否允许进入离线模式: 1. 未开启离线模式. 2. 离线缓存数据成功. 3. 存在有效员工信息. 4. 员工拥有相应的订单权限.
     *
     * @param staff      - 当前员工.
     * @param corpConfig - 企业配置信息
     * @return true - 允许进入离线模式.
     */
    private boolean canEnterOfflineMode(Staff staff, CorpSyncResp corpConfig) {
        // Every condition must hold: the offline flag isn't "true", the offline sync flag is
        // "true", the staff exists, the staff has order authority 32 or extended authority 32768,
        // the corp config exists, its corpType isn't 1, the session corpId is above 0, and the
        // corpStatus is 0. For example, on a fresh install neither flag is stored, so both default
        // to "false". The first test passes, the second fails, and the result is false.
        // parseBoolean ignores case and treats anything but "true" as false.
        return !Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault(
                "local.offline.model", "false")) && Boolean.parseBoolean(DataManager.getInstance()
                .loadUserStringOrDefault("local.offline.sync.success2", "false")) && staff != null &&
                (staff.hasOrderAuthority(32L) || staff.hasOrderExtendAuthority
                        (32768L)) && corpConfig != null &&
                corpConfig.corporation.corpType != 1 && DIProvider.getStaffManager().getSession().getCorpId() > 0L &&
                DIProvider.getStaffManager().getSession().getCorpStatus() == 0;
    }

    /**
     * 获取本地缓存的企业配置信息.
     *
     * @return 企业配置信息.
     */
    public static CorpSyncResp getCachedCorpConfig() {
        // Callers pass the result to canEnterOfflineMode, which treats null as not allowed.
        return DataManager.getInstance().loadUserObject("local.offline.corp.config", CorpSyncResp.class);
    }

    private void goToChooseLogin() {
        // The corp session is reset before leaving, so choose-login starts without the corporation
        // this screen showed.
        SessionManager.getInstance().resetSessionForCorp();
        startActivity(new Intent(this, ChooseLoginActivity.class));
        finish();
    }

    public void enterOfflineMode() {
        // Managers and the sticky OfflineCorpManager flag event are cleared before the offline
        // loader starts. The clear-task flags then also remove this activity, which is why there
        // is no finish call.
        ManagerRegistry.getInstance().destroy();
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        AppConfig.setInitialized(true);
        Intent intent = new Intent(hostActivity, OfflineDataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void goToDataLoading() {
        Intent dataLoadIntent = new Intent(this, DataLoadingActivity.class);
        // Clearing the task means back navigation can't return to any login screen once data
        // loading begins.
        dataLoadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dataLoadIntent);
        finish();
    }

    private void goToSwitchStaff() {
        // Unlike the data-loading and offline paths, this keeps the rest of the task and only
        // finishes this screen.
        startActivity(new Intent(hostActivity, SwitchStaffActivity.class));
        finish();
    }

    public static Staff getStaffById(long staffId) {
        // Looks up a cached record whose id column matches staffId. It returns null when no record
        // exists, and otherwise parses the record's JSON data into a Staff.
        CacheRecord record = SyncSchemaManager.getInstance().findCopyByLong(2, CacheRecord.class,
                "id", staffId);
        if (record == null) {
            return null;
        }
        return JsonParser.fromJson(record.getData(), Staff.class);
    }

    public void switchStaff() {
        goToSwitchStaff();
    }


    private void navigateAfterCorpCheck(LoginInitInfo info) {
        // Walks info.resp.data.loginCheckCorpExecRes and assumes each level is present. The
        // corporation gets the admin phone copied onto it, and a Staff is built from just the id
        // and name, both for the port chooser.
        LoginResp loginResp = info.resp.data;
        CorpServiceErrorRes.LoginCheckCorpExecResBean loginCheckCorpExecRes = loginResp.loginCheckCorpExecRes;
        ServiceFee serviceFee = loginCheckCorpExecRes.checkCorpExecRes;
        Corporation corporation = loginCheckCorpExecRes.corporationEntity;
        corporation.adminPhone = loginCheckCorpExecRes.adminPhone;
        Staff staff = new Staff(loginCheckCorpExecRes.staffId, loginCheckCorpExecRes.staffName);
        // The session is restored with the check's token and saved, and the API manager is
        // reconfigured, before either branch. This way the port chooser and the login save both
        // run under that session.
        DIProvider.getStaffManager().getSession().restoreLastSession(loginResp.loginCheckCorpExecRes.token);
        DIProvider.getStaffManager().saveSession();
        KpOperatorApiManager.getInstance().config();
        // A service fee type of 1 opens the port chooser with the fee's template and maximum
        // renewable port count. Any other type saves the login right away.
        if (serviceFee.type == 1) {
            ChoosePortActivity.start(this, serviceFee.templateId, serviceFee.renewMaxPortNum, true, false, staff,
                    corporation);
        }
        //继续
        else {
            startLoginTask(info);
        }
    }

    private void startLoginTask(LoginInitInfo info) {
        // Saving runs on the io scheduler and the result is delivered on the main thread.
        // addDisposable ties the subscription to this screen's disposables.
        addDisposable(Observable.fromCallable(() -> saveLoginInfo(info))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loginResult -> onLoginSuccess(loginResult), throwable -> onLoginError(throwable)));
    }

    private void onLoginSuccess(Boolean loginResult) throws Exception {
        onLoginFinished();
    }

    /**
     * A failed save is swallowed and navigation goes on exactly as it does on success.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        onLoginFinished();
    }

    /**
     * Returns true only because RxJava 2's fromCallable must produce a non-null value; a null
     * return would be delivered as an error.
     */
    private static Boolean saveLoginInfo(LoginInitInfo info) throws Exception {
        DIProvider.getStaffManager().saveLoginResult(info.resp, info.password, info.staffId);
        return true;
    }

    private void onOfflineDialogCancel(View view) {
        goToChooseLogin();
    }

    private void onPastDueContinue(LoginInitInfo info, Dialog dialog1) {
        // Dismissed by hand because the dialog was built with auto-dismiss off.
        dialog1.dismiss();
        startLoginTask(info);
    }

    private void onPastDueRenew(LoginInitInfo info, Dialog dialog1) {
        navigateAfterCorpCheck(info);
    }

    /**
     * Same outcome as the offline error dialog's button: the corp session is reset and the user
     * returns to choose-login.
     */
    private void onOfflineServiceDialogConfirm(View view) {
        goToChooseLogin();
    }
}
