/*
 * Keeps the operator app's single login session in memory and in a local Realm store, and drives
 * every account, corp and staff login request against the operator API. Requests are built from
 * the current SessionSchema and identity fields, subscribed on a private HandlerThread scheduler
 * and switched to the main thread before callbacks run. Success handlers write tokens, ids and
 * server-supplied URLs back into the session, reconfigure KpOperatorApiManager and persist through
 * saveSession. sessionStatus is held apart from the session and is only copied into it when
 * saveSession runs. saveLoginResult is the central step after a staff login: it stores the result,
 * refreshes managers and the worker thread, and fetches the staff profile. Device identity is
 * loaded lazily and cached by getDevice.
 */
package com.cytatix.operator.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import build.BuildFlags;
import app.resource.StringResourceIds;
import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import printconfig.PrintConfigHolder;
import io.reactivex.Scheduler;
import schema.SessionSchema;
import wechat.WeChatApi;

import com.cytatix.operator.pojo.AppJiaXinInfo;
import com.cytatix.operator.pojo.Device;
import com.cytatix.operator.pojo.LoginInitInfo;
import com.cytatix.operator.pojo.PrintConfig;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.pojo.StaffRead;
import com.cytatix.operator.pojo.VersionConfig;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.DNSHostHelper;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.RetryWithDelayFunc;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.SwitchLoginRequest;
import com.cytatix.operator.remote.model.response.AccountResp;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.remote.model.response.ExchangeResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.remote.model.response.ValidatePwdResp;
import com.cytatix.operator.remote.model.response.ValidateResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.SerializeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.json.JSONObject;

public class SessionManager {

    /**
     * Used as the log tag for every AppLog call in this class.
     */
    public static final String TAG_CACHE_DIR = "kpdev-SessionManager";
    /**
     * DataManager user-object key under which getDevice caches the Device, and which its fallback
     * paths also write.
     */
    public static final String LOCAL_DEVICE_INFO = "local.device.info";
    /**
     * DataManager key for the per-staff login-time list that recordLoginTime keeps, newest entry
     * first.
     */
    public static final String LOCAL_CORPORATION_LOGIN_LOGIN_TIME = "local.corporation.login.login_time";

    /**
     * Posted by onExchangeResp after a token exchange has updated the session.
     */
    public static class SessionChangedEvent {
    }

    /**
     * Posted by handleStaffResp once the staff profile fetched after login has been stored.
     */
    public static class StaffLoggedInEvent {
    }

    /**
     * Posted by checkExchangeStatus when the stored other-device flag is set; message is the text
     * saved under the other-device message key, or empty.
     */
    public static class LoginOtherDeviceEvent {
        public String message;

        public LoginOtherDeviceEvent(String msg) {
            this.message = msg;
        }
    }

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SessionManager instance;
    /**
     * Scheduler, handler and thread all belong to the same worker looper; initWorkerThread
     * replaces all three together.
     */
    Scheduler scheduler;
    HandlerThread handlerThread;
    Handler handler;

    /**
     * Bitmask read by hasFunction; it starts at 0, so no function is available before a login or
     * exchange sets it.
     */
    private int functionFlag = 0;
    private boolean passwordRemind, vipFlag;
    private String showSuperRoles;
    private PrintConfig printConfig;
    /**
     * Raw map taken from the login response; it is replaced on each saveLoginResult, including by
     * null.
     */
    private Map tips;

    private VersionConfig versionConfig;
    /**
     * Stays 0 until a login or exchange response carries a non-zero value, and a zero from the
     * server never overwrites a held value.
     */
    private int requestSize;


    /**
     * 服务端返回的配置文件版本号
     */
    private Integer configVersion = null;
    /**
     * 最后活跃时间
     */
    private long lastActiveTime = 0L;

    /**
     * Live session that every request reads its ids and tokens from. The constructor guarantees it
     * is non-null.
     */
    private SessionSchema session;
    /**
     * Set only by restoreLastSession, so recoverOldSession can return to the session that was
     * current before the switch.
     */
    private SessionSchema backupSession;

    private Staff staff;
    /**
     * staffRead reads staff through this provider, so it always sees the singleton's latest staff
     * rather than a copy taken here.
     */
    private StaffProvider staffProvider = new StaffProvider();
    private StaffRead staffRead = new StaffRead(staffProvider);

    private AppJiaXinInfo jiaXinInfo;
    private String corpIdentifyUrl;
    /**
     * Identity (type and data) gathered during validateCode or registerCorp2, then sent by
     * bindCorp and fetchCurrentLoginCorps.
     */
    private LoginIdentity loginIdentity;
    /**
     * Tri-state: null until a login response carries the value, and cleared to null again by
     * resetSessionForCorp.
     */
    private Boolean needIdentify;

    /**
     * Type follows the checks in this class: 1 for a phone, 2 for an account containing "@" or an
     * email, 3 for a code login whose data is an app id or open id.
     */
    public static class LoginIdentity {
        public int type;
        public String data = "";
    }

    public static class LogoutEvent {
    }

    public static class CorpChangedEvent {
    }

    /** Posted when a login or token exchange brings a functionFlag other than the one held. */
    public static class FunctionFlagUpdateEvent {
    }

    public static class SessionClearedEvent {
    }

    /**
     * Counts how many times checkExchangeStatus has posted LoginOtherDeviceEvent. The count lasts
     * for the life of the singleton.
     */
    private int loginOtherDeviceRetries = 0;


    public static SessionManager getInstance() {
        // Double-checked locking: the unsynchronized null test skips the lock once the instance
        // exists, and the second test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public int getRequestSize() {
        return requestSize;
    }


    private SessionManager() {
        // Runs before any session exists, so the state change logged here starts from the int
        // default of 0.
        setSessionStatus(0);

        Realm realm = SyncSchemaManager.getInstance().getCommRealm();
        try {
            // 恢复上一次的session
            List<SessionSchema> sessions = realm.where(SessionSchema.class).sort("lastLoginTime", Sort.DESCENDING).findAll();
            if (sessions.size() > 0) {
                // Copied out of Realm so the object stays usable after the realm is closed in the
                // finally block.
                session = SyncSchemaManager.getInstance().copyFromRealm(1, sessions.get(0));
                // A stored status of 0 is treated as unusable, so a fresh blank session replaces
                // it; resetSessionForCorp stores exactly that status before it clears the session.
                if (session.getStatus() == 0) {  // 恢复session失败
                    session = new SessionSchema();
                }
            } else {
                session = new SessionSchema();
            }
        } finally {
            if (realm != null) {
                // Closed on every path, including when the query throws, because the session is a
                // detached copy.
                realm.close();
            }
        }
        // Brings the in-memory status into line with the restored session, or with a blank
        // session's own status.
        setSessionStatus(session.getStatus());
        // Must come after the session is set up, because every request method subscribes on the
        // scheduler created here.
        initWorkerThread();
        loginIdentity = new LoginIdentity();
    }

    /**
     * ==========================基础操作=====================================
     */


    private ApiResp<LoginResp> onLoginSuccess(boolean nextAsk, long toCorpId, long staffId, String password, String bigToken, ApiResp<LoginResp> loginResp) throws Exception {
        // With corpExpireType 1 and no permission to go on, nothing is saved. The login data,
        // password and staffId travel as JSON in an ApiException with code 21, so the caller can
        // retry with nextAsk true.
        if (loginResp.data.corpExpireType == 1 && !nextAsk) {
            throw new ApiException(21, "", "", JsonHelper.getInstance().toJson(new LoginInitInfo(loginResp, password, staffId)));
        }
        // A non-zero toCorpId means the login moves to another corp. The old session is stored and
        // replaced first, then seeded with the target corp, so saveLoginResult fills the new
        // session rather than the old one.
        if (toCorpId != 0) {
            resetSessionForCorp();

            // The account id is passed as 0 here; saveLoginResult overwrites it with the
            // response's accountId straight after.
            saveSessionInfo(0, toCorpId, staffId, password, bigToken);
        }
        saveLoginResult(loginResp, password, staffId);
        savePrintConfig(loginResp.data.localImagePrintConf);
        return loginResp;
    }

    private ApiResp<LoginResp> onSwitchLoginResp(boolean nextAsk, Long staffId,
                                                 ApiResp<LoginResp> loginResp) throws Exception {
        // Same expiry gate as onLoginSuccess, but only when the server sent no forceMsg; a
        // forceMsg always takes the other branch.
        if (TextUtils.isEmpty(loginResp.data.forceMsg) && loginResp.data.corpExpireType == 1 && !nextAsk) {
            throw new ApiException(21, "", "", JsonHelper.getInstance().toJson(new LoginInitInfo
                    (loginResp, loginResp.data.staffPassword, staffId == null ? loginResp
                            .data.staffId : staffId)));
        } else {
            // An empty forceMsg means the switch completed, so the full result is saved. Otherwise
            // only the staff id is recorded and the message goes to the callback through
            // onSwitchForceMsg. A null staffId falls back to the response's staffId.
            if (TextUtils.isEmpty(loginResp.data.forceMsg)) {
                saveLoginResult(loginResp, loginResp.data.staffPassword,
                        staffId == null ? loginResp.data.staffId : staffId);
            } else {
                session.setStaffId(staffId == null ? loginResp.data.staffId : staffId);
            }
        }
        // Runs on both branches, but a null config leaves the current print config as it is.
        savePrintConfig(loginResp.data.localImagePrintConf);
        return loginResp;
    }

    private void savePrintConfig(PrintConfig config) {
        if (config == null) {
            return;
        }
        // Kept both locally and in PrintConfigHolder, so getPrintConfig and the holder agree after
        // each save.
        printConfig = config;
        PrintConfigHolder.getInstance().setPrintConfig(config);
    }

    private void recordLoginTime(long staffId) {
        // The list is ordered most recent first. For example, [A, B, C] with B logging in becomes
        // [B, A, C].
        List<StaffLoginTime> loginTimes = DataManager.getInstance().loadUserJsonList(LOCAL_CORPORATION_LOGIN_LOGIN_TIME, StaffLoginTime.class);
        StaffLoginTime loginTime = new StaffLoginTime();
        loginTime.staffId = staffId;
        // Reads lastLoginTime, so this must run after saveLoginResult has stored it.
        loginTime.time = session.getLastLoginTime();
        Iterator<StaffLoginTime> it = loginTimes.iterator();
        // Removes every earlier entry for this staff, so each staff appears at most once.
        while (it.hasNext()) {
            StaffLoginTime item = it.next();
            if (item.staffId == loginTime.staffId) {
                it.remove();
            }
        }
        loginTimes.add(0, loginTime);
        DataManager.getInstance().saveUserJsonList(LOCAL_CORPORATION_LOGIN_LOGIN_TIME, loginTimes);

    }


    private void onRegisterCorpResp(Callback callback, ApiResp<LoginCorpResp> resp) throws Exception {
        // Registration only stores the temporary token returned; the session is not persisted
        // here.
        setSessionStatus(2);
        session.setToken(resp.data.tmpToken);
        KpOperatorApiManager.getInstance().config();
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private void onValidateResp(int type, String account, Callback callback, ApiResp<ValidateResp> resp) throws Exception {
        // loginIdentity.type was set by validateCode before the request; only its data is filled
        // in here. The callback is called without a null check, so callers must pass one.
        setSessionStatus(1);
        session.setToken(resp.data.token);
        KpOperatorApiManager.getInstance().config();
        // For type 3 the account argument is an app id, so the identity comes from the openId
        // returned instead.
        if (type == 3) {
            loginIdentity.data = resp.data.openId;
        } else {
            loginIdentity.data = account;
        }
        callback.onSuccess(resp.data.token);
    }


    private void onUpdateAccountResp(Callback callback, ApiResp<AccountResp> resp) throws Exception {
        session.setAccountId(resp.data.accountId);
        // fetchStaff is asynchronous, so the callback fires before the refreshed profile arrives.
        fetchStaff();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onValidateAccountResp(Callback callback, ApiResp<AccountResp> resp) throws Exception {
        session.setAccountId(resp.data.accountId);
        fetchStaff();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }


    private void onUnbindWxResp(Callback callback, ApiVoidResp resp) throws Exception {
        // Re-fetches the profile so the staff's binding fields reflect the unbinding. The callback
        // does not wait for that.
        fetchStaff();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }


    private void onBindWxResp(Callback callback, ApiResp<BindWxResp> resp) throws Exception {
        fetchStaff();
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }


    void initWorkerThread() {
        // quitSafely lets messages already due on the old looper finish, so work still running on
        // it, such as a login response being saved, is not cut off.
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        // A new thread replaces the old one each time, and requests subscribed afterwards use the
        // new scheduler.
        handlerThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
        handler = new Handler(handlerThread.getLooper());
        scheduler = AndroidSchedulers.from(handlerThread.getLooper());
    }


    public SessionSchema getSession() {
        return session;
    }

    public int getSessionState() {
        // Reads the persisted copy, which can lag sessionStatus until saveSession next runs.
        return session.getStatus();
    }

    public long getStaffId() {
        return session.getStaffId();
    }

    public Staff getStaffCopy() {
        // Deep copy, so callers can edit the result without changing the shared staff.
        return SerializeUtils.deepCopy(staff);
    }

    public void setCurrentStaff(Staff s) {
        // Authority preprocessing runs before the staff is published; s must not be null, unlike
        // in setStaffSafely.
        s.preProcessAuthority();
        staff = s;
    }

    public Staff getCurrentStaff() {
        // Returns null while the held staff belongs to another staff id, for example after a
        // switch and before fetchStaff returns.
        return isCurrentStaffValid() ? staff : null;
    }

    /** The logged-in staff as last set, whether or not it still matches the session's staff id. */
    public Staff getStaff() {
        return staff;
    }

    public boolean isCurrentStaffValid() {
        return staff != null && staff.staffId == session.getStaffId();
    }

    public StaffRead getStaffRead() {
        return staffRead;
    }

    public Map getTips() {
        return tips;
    }

    public VersionConfig getVersionConfig() {
        return versionConfig;
    }

    public String getShowSuperRoles() {
        return showSuperRoles;
    }

    /**
     * 判断功能是否能使用
     */
    public boolean hasFunction(int function) {
        // True if any requested bit is set. With functionFlag 6 (binary 110), hasFunction(2) and
        // hasFunction(3) are true and hasFunction(1) is false.
        return (function & functionFlag) != 0;
    }

    private void updateFunctionFlag(int flag) {
        // Posts only on a real change, so a first login that brings flag 0 posts nothing.
        if (flag != functionFlag) {
            functionFlag = flag;
            TaskDispatcher.getInstance().post(new FunctionFlagUpdateEvent());
        }
    }

    public boolean isNeedIdentify() {
        // Null counts as false.
        return needIdentify != null && needIdentify;
    }

    public boolean isPasswordRemind() {
        return passwordRemind;
    }

    public AppJiaXinInfo getJiaXinInfo() {
        return jiaXinInfo;
    }

    public String getCorpIdentifyUrl() {
        return corpIdentifyUrl;
    }

    public PrintConfig getPrintConfig() {
        return printConfig;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }


    /**
     * Changes only the in-memory status; saveSession is what writes it into the session and the
     * store.
     */
    public void setSessionStatus(int status) {
        AppLog.logInfoArgs(TAG_CACHE_DIR, "setSessionStatus %s -> %s", sessionStatus, status);
        sessionStatus = status;
    }

    private int sessionStatus;


    public void updateStaffIfCurrent(Staff s) {
        // Replaces the held staff only when the ids match; the held staff is dereferenced, so this
        // expects a staff to be loaded.
        if (s.staffId == staff.staffId) {  // 更新当前账号信息
            setCurrentStaff(s);
        }
    }

    /**
     * Accepts null, which clears the staff; preprocessing is skipped for null.
     */
    public void setStaffSafely(Staff s) {
        if (s != null) {
            s.preProcessAuthority();
        }
        staff = s;
    }


    /**
     * ==========================平台=====================================
     */

    public void saveSessionInfo(long accountId, long corpId, long staffId, String pwd, String token) {
        // Updates the session and API configuration but does not persist; callers such as
        // onLoginSuccess save later through saveLoginResult.
        session.setBigToken(token);
        session.setStaffId(staffId);
        session.setAccountId(accountId);
        session.setStaffPassword(pwd);
        session.setCorpId(corpId);
        KpOperatorApiManager.getInstance().config();
    }


    // 核心方法 保存一次普通登录结果
    public void saveLoginResult(ApiResp<LoginResp> resp, String staffPassword, Long staffId) {
        // Closes the timer that login2 starts before sending the request.
        AppLog.endSecondTimer();
        setSessionStatus(4);
        session.setStaffPassword(staffPassword);
        session.setStaffId(staffId);
        session.setToken(resp.data.token);
        session.setAccountId(resp.data.accountId);
        session.setPortCode(resp.data.portCode);
        session.setPortId(resp.data.portId);
        session.setPortStatus(resp.data.portStatus);
        session.setExpireTime(resp.data.expireTime);
        session.setExpireType(resp.data.expireType);
        session.setWhiteSnStatus(resp.data.whiteSnStatus);
        // 服务器未返回时间时使用本地时间
        session.setLastLoginTime(resp.currentTimeMillis == 0 ? LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() : resp.currentTimeMillis);
        // Persists status 4 and the new tokens before the in-memory extras below are updated.
        saveSession();
        updateLastActive();
        tips = resp.data.tips;
        vipFlag = resp.data.vipFlag;
        passwordRemind = resp.data.passwordRemind == 1;
        // needIdentify and corpIdentifyUrl are overwritten only when the response carries them, so
        // values from an earlier login remain otherwise.
        if (resp.data.needIdentify != null) {
            needIdentify = resp.data.needIdentify;
        }

        if (!TextUtils.isEmpty(resp.data.corpIdentifyUrl)) {
            corpIdentifyUrl = resp.data.corpIdentifyUrl;
        }

        showSuperRoles = resp.data.showSuperRoles;
        // May post FunctionFlagUpdateEvent, so it runs after the session is already saved.
        updateFunctionFlag(resp.data.functionFlag);
        applyUrls(resp.data.apiUrl, resp.data.reportUrl, resp.data.superUrl, resp.data.miniCustomUrl,
                resp.data.decorationUrl, resp.data.vipUrl, resp.data.uniUrl, resp.data.mallUrl, resp.data.configVersion, resp.data.requestSize);
        //保存dns域名
        DNSHostHelper.addCacheHost(resp.data.apiUrl, resp.data.ossUrl);

        // functionConfig is a JSON object whose "android" member holds the VersionConfig. A
        // missing key or bad JSON is logged and leaves versionConfig null, the same as an empty
        // field.
        if (!TextUtils.isEmpty(resp.data.functionConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(resp.data.functionConfig);
                versionConfig = JsonHelper.getInstance().fromJson(jsonObject.getString("android"), VersionConfig.class);
            } catch (Exception e) {
                AppLog.logException(e);
                versionConfig = null;
            }
        } else {
            versionConfig = null;
        }

        AppLog.logMessage(TAG_CACHE_DIR, "baseOssUrl：" + resp.data.ossUrl);
        FileUploadManager.setCustomBaseUrl(resp.data.ossUrl);
        DNSHostHelper.initOssUrl(resp.data.ossUrl);
        // Managers are rebuilt, a new worker thread is made and the staff is fetched, in that
        // order, so the fetch is subscribed on the fresh scheduler.
        ManagerRegistry.getInstance().reinitialize();
        initWorkerThread();
        fetchStaff();

        jiaXinInfo = resp.data.customerConfigMap.app;
        // Placed after setLastLoginTime, whose value it records.
        recordLoginTime(staffId);
        DeviceInfo.setEnabled(resp.data.whiteSnStatus == 1);
        // Clears the other-device flag and message, so checkExchangeStatus can run token exchanges
        // again.
        DataManager.getInstance().saveString("local.staff.login_other_device", String.valueOf(false), false);
        DataManager.getInstance().saveString("local.staff.login_other_device_msg", "", false);
        AppLog.logInfoArgs(TAG_CACHE_DIR, "login staffId %s accountId %s", session.getStaffId(), session.getAccountId());
        // 0 means no port was sent, so the previous default printer port stays.
        if (resp.data.scanPort != 0) { //设置默认的标签打印机端口号
            PrintManager.defaultPort = resp.data.scanPort;
            AppLog.logInfoArgs(TAG_CACHE_DIR, "default port:  %s", resp.data.scanPort);
        }
    }


    public void applyUrls(String apiUrl, String reportUrl, String superUrl, String miniCustomUrl, String decUrl, String vipUrl, String uniUrl, String mallUrl, int configVersion, int requestSize) {
        AppLog.logInfoArgs(TAG_CACHE_DIR, "apiUrl %s", apiUrl);
        AppLog.logInfoArgs(TAG_CACHE_DIR, "reportUrl %s", reportUrl);
        AppLog.logInfoArgs(TAG_CACHE_DIR, "superUrl %s", superUrl);
        AppLog.logInfoArgs(TAG_CACHE_DIR, "miniCustomUrl", miniCustomUrl);
        AppLog.logInfoArgs(TAG_CACHE_DIR, "vipUrl", vipUrl);
        AppLog.logInfoArgs(TAG_CACHE_DIR, "configVersion %s", configVersion);

        // A build_type stored in default preferences overrides the app's configured build type.
        String mallPath = SpUtil.getDefaultPreferences().getString("build_type", AppConfig.getInstance().getBuildType());
        if (mallPath.equals("release_foreign")) {
            // Only the release_foreign build rewrites the default API host prefix to that build's
            // entry in BASE_URL_MAP; any other host passes through.
            apiUrl = apiUrl.replace("https://api.operator-cloud.example/", BaseApiManager.BASE_URL_MAP.get("release_foreign"));
            AppLog.logInfoArgs(TAG_CACHE_DIR, "replace apiUrl %s", apiUrl);
        }

        //预发布强制配置
        if (checkPreviewBuild()) {
            // Checked after the foreign rewrite, so on a preview build the preview URL always
            // wins, whatever the server sent.
            apiUrl = BaseApiManager.BASE_URL_MAP.get("_preview");
        }

        // Always overwritten, unlike requestSize, where 0 keeps the held value.
        this.configVersion = configVersion;

        if (requestSize != 0) {
            this.requestSize = requestSize;
        }

        // Empty URLs are skipped, so each endpoint keeps its last value. config() then runs once
        // after all the setters.
        if (!TextUtils.isEmpty(apiUrl)) {
            KpOperatorApiManager.getInstance().setBaseUrl(apiUrl);
        }
        if (!TextUtils.isEmpty(reportUrl)) {
            KpOperatorApiManager.getInstance().setReportUrl(reportUrl);
        }
        if (!TextUtils.isEmpty(superUrl)) {
            KpOperatorApiManager.getInstance().setSuperUrl(superUrl);
        }
        if (!TextUtils.isEmpty(miniCustomUrl)) {
            KpOperatorApiManager.getInstance().setMiniCustomerUrl(miniCustomUrl);
        }
        if (!TextUtils.isEmpty(decUrl)) {
            KpOperatorApiManager.getInstance().setDecorationUrl(decUrl);
        }
        if (!TextUtils.isEmpty(vipUrl)) {
            KpOperatorApiManager.getInstance().setVipUrl(vipUrl);
        }
        if (!TextUtils.isEmpty(uniUrl)) {
            KpOperatorApiManager.getInstance().setUniUrl(uniUrl);
        }
        KpOperatorApiManager.getInstance().config();
    }


    /**
     * Keeps the warning to one showing per process for this singleton, however many times URLs are
     * applied.
     */
    private volatile boolean previewToastShown = false;

    private boolean checkPreviewBuild() {
        boolean isPreviewBuild = BuildFlags.IS_PREVIEW_BUILD;
        if (isPreviewBuild && !previewToastShown) {
            previewToastShown = true;
            // 主线程里面显示预发布的提醒
            TaskDispatcher.getInstance().runOnMain(SessionManager::showPreviewToast);
        }
        return isPreviewBuild;
    }

    private static void showPreviewToast() {
        ToastUtil.showLongToastText("当前为预发布包，请勿带外发布");
    }


    public String getConfigVersionString() {
        // Empty until the first applyUrls, as the field starts null.
        return configVersion == null ? "" : String.valueOf(configVersion);
    }


    /**
     * 切换为上一次登录的session，并备份当前session
     */
    public boolean restoreLastSession() {
        Realm commRealm = SyncSchemaManager.getInstance().getCommRealm();
        try {
            // Unlike the constructor, this takes the newest stored session whatever its status.
            List<SessionSchema> sessions = commRealm.where(SessionSchema.class).sort("lastLoginTime", Sort.DESCENDING).findAll();
            if (sessions.size() <= 0) {
                // Nothing is stored, so neither the current session nor the backup is changed.
                return false;
            }
            // A deep copy, so later edits to the new session cannot alter the backup.
            backupSession = SerializeUtils.deepCopy(session);
            session = SyncSchemaManager.getInstance().copyFromRealm(1, sessions.get(0));
            AppLog.logInfoArgs(TAG_CACHE_DIR, "switch use last sessionExt corpID:%s staffId:%s", session.getCorpId(), session.getStaffId());
            return true;
        } finally {
            if (commRealm != null) {
                commRealm.close();
            }
        }
    }


    public void recoverOldSession() {
        // No-op unless restoreLastSession has run. The backup stays set, so recovery can be
        // repeated. sessionStatus is not touched by either method.
        if (backupSession != null) {
            session = SerializeUtils.deepCopy(backupSession);
            AppLog.logMessage(TAG_CACHE_DIR, "recover use old sessionExt");
        }
    }


    public static class StaffProvider {
        public Staff getStaff2() {
            // Reads the field on each call, so StaffRead sees staff changes made after it was
            // built.
            return SessionManager.getInstance().staff;
        }
    }

    private static void onCodeIdResp(Callback callback, ApiResp<FlowerCodeIdResp> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data.codeId);
        }
    }

    private static void onQrCodeResp(Callback callback, ApiResp<QrCode> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data.bytes);
        }
    }


    private static void onCheckExitCorpResp(Callback callback, ApiResp<LoginCorpResp> resp) throws Exception {
        // The callback is used without a null check, as in several handlers below.
        callback.onSuccess(resp.data);
    }

    private static void onCheckServerErrorResp(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }


    private static void onPerfectCorpResp(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }


    private static void onLoginCorpsListResp(Callback<List<LoginCorpResp>> callback, ApiRespList<LoginCorpResp> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    private static void onCurrentCorpsResp(Callback<List<LoginCorpResp>> callback, ApiRespList<LoginCorpResp> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    private static void onLoginTokenResp(Callback<String> callback, ApiResp<LoginResp> resp) throws Exception {
        callback.onSuccess(resp.data.token);
    }

    private static void onLogoutCorpResp(Callback<Void> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    private static void onLogoutStaffResp(Callback<Void> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(null);

        }
    }

    private void onBindCorpDirect(Callback<BindResp> callback, ApiResp<BindResp> bindResp) throws Exception {
        // Used by switchBindCorp, which leaves the session untouched and only stamps the response.
        applyBindResult(callback, bindResp);
    }

    private void onBindCorpResult(Callback<BindResp> callback, ApiResp<BindResp> resp) throws Exception {
        // Used by bindCorp, which first writes the bound ids and tokens into the session.
        onBindResp(callback, resp);
    }

    private static void onSwitchForceMsg(Callback<String> callback, ApiResp<LoginResp> resp) throws Exception {
        // forceMsg may be empty when the switch completed; the caller tells the two cases apart by
        // this value.
        callback.onSuccess(resp.data.forceMsg);
    }

    private void onExchangeResp(Callback<String> callback, ApiResp<ExchangeResp> resp) throws Exception {
        // The exchanged token and flags replace the held ones, and the session is saved
        // afterwards, so the new token persists along with the current status.
        savePrintConfig(resp.data.localImagePrintConf);
        session.setToken(resp.data.token);
        updateFunctionFlag(resp.data.functionFlag);
        showSuperRoles = resp.data.showSuperRoles;
        session.setWhiteSnStatus(resp.data.whiteSnStatus);
        DeviceInfo.setEnabled(resp.data.whiteSnStatus == 1);

        // 0 keeps the held requestSize, matching applyUrls.
        if (resp.data.requestSize != 0) {
            requestSize = resp.data.requestSize;
        }

        // Only these two URLs can change on exchange; empty values leave them as they were.
        if (!TextUtils.isEmpty(resp.data.superUrl)) {
            KpOperatorApiManager.getInstance().setSuperUrl(resp.data.superUrl);
        }
        if (!TextUtils.isEmpty(resp.data.miniCustomUrl)) {
            KpOperatorApiManager.getInstance().setMiniCustomerUrl(resp.data.miniCustomUrl);
        }
        TaskDispatcher.getInstance().post(new SessionChangedEvent());
        KpOperatorApiManager.getInstance().config();
        saveSession();
        updateLastActive();
        if (callback != null) {
            callback.onSuccess(resp.data.token);
        }
    }

    private static void onValidatePwdResp(Callback<String> callback, ApiResp<ValidatePwdResp> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data.code);
        }
    }

    private void onResetPwdResp(long staffId, String staffPassword, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        // The stored password changes only when the reset staff is the session's staff. newPwd is
        // the MD5 hex form that loginAuto later sends unchanged.
        if (staffId == getStaffId()) {
            session.setStaffPassword(staffPassword);
            saveSession();
        }
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void onEmailSentResp(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onSmsSentResp(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private void onUpdatePwdResp(String staffPassword, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        // Stores the MD5 hex form that updatePassword sent, keeping auto-login in step with the
        // server.
        session.setStaffPassword(staffPassword);
        saveSession();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onDelPwdResp(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        // After this, loginAuto sends an empty password.
        session.setStaffPassword("");
        saveSession();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Resolves the API object on each get(), so a rebuilt KpOperatorApi is picked up.
     */
    protected Provider<KpOperatorApi> kpApiProvider = SessionManager::getKpApi;

    private static KpOperatorApi getKpApi() {
        return KpOperatorApiManager.getInstance().getKpApi();
    }


    /**
     * ==========================业务部分=====================================
     */

    private void handleStaffResp(ApiResp<Staff> staffResApiResult) throws Exception {
        // setCurrentStaff runs authority preprocessing before the event tells listeners that the
        // staff is ready.
        setCurrentStaff(staffResApiResult.data);
        AppLog.logInfoArgs(TAG_CACHE_DIR, "current login staff %s", JsonHelper.getInstance().toJson(staff));
        TaskDispatcher.getInstance().post(new StaffLoggedInEvent());
    }


    public void clearStaffSession() {
        AppLog.logMessage(TAG_CACHE_DIR, "logoutStaff");
        // Status 3 is persisted, but the corp session (ids, tokens) stays, unlike
        // resetSessionForCorp.
        setSessionStatus(3);
        saveSession();
        ManagerRegistry.getInstance().resetAll();
    }

    /**
     * The session's paid seat (port) was released: its id, number and state are cleared and the
     * session is saved, so no screen counts this device as holding the seat. The staff stays
     * logged in; the callback runs on the main thread afterwards.
     */
    public Disposable clearCurrentPort(Callback<Void> callback) {
        AppLog.logInfoArgs(TAG_CACHE_DIR, "clear current port %s", session.getPortId());
        session.setPortId(0L);
        session.setPortCode(0);
        session.setPortStatus(0);
        saveSession();
        // The callback is invoked without a null check, so callers must pass one.
        return TaskDispatcher.getInstance().scheduleOnMain(() -> callback.onSuccess(null), 0L);
    }

    public void resetSessionForCorp() {
        AppLog.logMessage(TAG_CACHE_DIR, "logoutCorporation");
        // The old session is stored with status 0 before being replaced. If it is the newest
        // stored session, the constructor discards it on the next start.
        setSessionStatus(0);
        saveSession();
        session = new SessionSchema();
        // Identity-check data belongs to the old corp, so it is cleared along with the session.
        needIdentify = null;
        corpIdentifyUrl = null;
        KpOperatorApiManager.getInstance().config();
        // Managers are destroyed here, whereas clearStaffSession only resets them.
        ManagerRegistry.getInstance().destroy();
    }

    private Device cachedDevice;


    @NonNull
    public Disposable switchLogin2(String account, Long staffId, String code, int type, int forceLogin, boolean useLogin, Callback<String> callback) {
        SwitchLoginRequest req = new SwitchLoginRequest();
        req.account = account;
        // The corp-level big token, corp and port come from the current session, so a switch stays
        // within the session's corp.
        req.bigToken = session.getBigToken();
        req.code = code;
        req.corpId = session.getCorpId();
        req.forceLogin = forceLogin;
        req.portId = session.getPortId();
        req.staffId = staffId;
        req.type = type;
        req.deviceInfo = DeviceInfo.getDeviceName();
        req.imei = DeviceInfo.getImei2();
        req.snNo = DeviceInfo.getSnNo();
        // deviceType 3 is sent on pad devices and 1 otherwise, as in every request here that
        // carries device data.
        if (DeviceUtils.FeatureFlags.isPadDevice()) {
            req.deviceType = 3;
        } else {
            req.deviceType = 1;
        }

        return KpOperatorApiManager.getInstance().getKpApi().switchLogin(req)
                .subscribeOn(scheduler)
                .map(loginResp -> onSwitchLoginResp(useLogin, staffId, loginResp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResp -> onSwitchForceMsg(callback, loginResp), new SimpleErrorConsumer(callback));
    }

    @NonNull
    public Disposable switchLogin(String account, String code, long staffId, int forceLogin, Callback<String> callback) {
        return switchLogin2(account, staffId, code, account.contains("@") ? 2 : 1, forceLogin, false, callback);
    }

    @NonNull
    public Disposable switchLoginByCode(String code, int forceLogin, boolean useQq, Callback<String> callback) {
        // With forceLogin 0, staffId is null, so onSwitchLoginResp takes the staff id from the
        // response. A forced retry pins the session's current staff.
        if (forceLogin == 0) {
            return switchLogin2(useQq ? WeChatApi.getOpenAppId() : WeChatApi.getAppId(), null, code, 3, forceLogin, true, callback);
        }
        return switchLogin2(useQq ? WeChatApi.getOpenAppId() : WeChatApi.getAppId(), session.getStaffId(), code, 3, forceLogin, true, callback);
    }

    /**
     * 账号登录，自动登录
     */
    public Disposable loginAuto(int forceLogin, boolean loginNext, Callback<String> callback) {
        AppLog.logMessage(TAG_CACHE_DIR, "loginAuto");
        // Sends the stored password unchanged, which is already the hashed form saved by an
        // earlier login; loginType 1, no corp change, force dialog allowed.
        return login2(session.getCorpId(), 0, session.getStaffId(), session.getStaffPassword(), session.getBigToken(), session.getPortId(), 1, forceLogin, loginNext, callback, true);
    }

    /**
     * 账号登录，手动登录
     */
    public Disposable loginManual(int forceLogin, long staffId, @NonNull String staffPassword, boolean needEX, Callback<String> callback) {
        AppLog.logInfoArgs(SessionManager.TAG_CACHE_DIR, "loginManual %s", staffId);
        String sn = staffPassword;
        // Hashes to MD5 hex unless the password is empty or needEX is set, in which case it is
        // sent as given. An empty password stays empty.
        if (!TextUtils.isEmpty(staffPassword) && !needEX) {
            sn = CodecUtil.md5HexOfString(staffPassword);
        }

        return login2(session.getCorpId(), 0, staffId, sn, session.getBigToken(), session.getPortId(), 2, forceLogin, false, callback, true);
    }

    @NonNull
    public Disposable login2(long corpId, long toCorpId, long staffId, String pwd, String bigToken, long portId, int loginType, int forceLogin, boolean loginNext, Callback<String> callback, boolean showForceDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", corpId);
        params.put("toCorpId", toCorpId);
        params.put("staffId", staffId);
        params.put("loginType", loginType);
        params.put("bigToken", bigToken);
        params.put("password", pwd);
        params.put("forceLogin", forceLogin);
        params.put("portId", portId);
        params.put("imei", DeviceInfo.getImei2());
        params.put("snNo", DeviceInfo.getSnNo());
        if (DeviceUtils.FeatureFlags.isPadDevice()) {
            params.put("deviceType", 3);
        } else {
            params.put("deviceType", 1);
        }
        params.put("deviceInfo", DeviceInfo.getDeviceName());
        // Paired with endSecondTimer in saveLoginResult; a login that fails leaves the timer open.
        AppLog.beginSecondTimer();
        return KpOperatorApiManager.getInstance().getKpApi().login(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .map(loginResp -> onLoginSuccess(loginNext, toCorpId, staffId, pwd, bigToken, loginResp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResp -> onLoginTokenResp(callback, loginResp), new SimpleErrorConsumer(callback, true, showForceDialog));
    }


    @SuppressLint("CheckResult")
    public void checkExchangeStatus(final Callback<String> callback) {
        AppLog.logInfoArgs(TAG_CACHE_DIR, "exchange status %s", sessionStatus);
        // The flag is stored as the string "true" or "false"; a missing value defaults to false.
        boolean loginOtherDevice = Boolean.parseBoolean(DataManager.getInstance().loadCurrentUserString("local.staff.login_other_device", false, String.valueOf(false)));
        // Exchanges only for status 4, which saveLoginResult sets, and only while the other-device
        // flag is clear.
        if (sessionStatus == 4 && !loginOtherDevice) {
            Map<String, Object> params = new HashMap<>();
            params.put("staffId", session.getStaffId());
            params.put("accountId", session.getAccountId());
            params.put("bigToken", session.getBigToken());
            params.put("portId", session.getPortId());
            if (DeviceUtils.FeatureFlags.isPadDevice()) {
                params.put("deviceType", 3);
            } else {
                params.put("deviceType", 1);
            }
            params.put("imei", DeviceInfo.getImei2());
            params.put("snNo", DeviceInfo.getSnNo());
            params.put("deviceInfo", DeviceInfo.getDeviceName());
            KpOperatorApiManager.getInstance().getKpApi().exchangeToken(KpOperatorApiManager.create(params))
                    .subscribeOn(scheduler)
                    .retryWhen(new RetryWithDelayFunc(3, 3 * 1000))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(exchangeResApiResult -> onExchangeResp(callback, exchangeResApiResult), new SimpleErrorConsumer(null));
        } else if (loginOtherDevice && loginOtherDeviceRetries < 3) {
            String msg = DataManager.getInstance().loadCurrentUserString("local.staff.login_other_device_msg", false, "");
            TaskDispatcher.getInstance().post(new LoginOtherDeviceEvent(msg));
            loginOtherDeviceRetries++;
        } else if (loginOtherDeviceRetries >= 3) {
            ToastUtil.showShortToast(StringResourceIds.login_other_device_toast_hint);
        }
    }

    public Disposable getClusterConfigDns(Callback<ClusterConfigResp> callback) {
        AppLog.beginFirstTimer();
        Map<String, Object> params = new HashMap<>();
        return KpOperatorApiManager.getInstance().getKpApi().getClusterConfig(KpOperatorApiManager.create(params))
                .subscribe(resp -> onClusterConfigWithDns(callback, resp), new SimpleErrorConsumer(callback, false, false));
    }

    public Disposable getClusterConfigDefault() {
        // The null callback means only the URLs are applied.
        return getClusterConfig2(null);
    }

    public Disposable getClusterConfig2(Callback<ClusterConfigResp> callback) {
        AppLog.beginFirstTimer();
        Map<String, Object> params = new HashMap<>();
        return KpOperatorApiManager.getInstance().getKpApi().getClusterConfig(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onClusterConfigResp(callback, resp), new SimpleErrorConsumer(callback, false, false));
    }

    private void onClusterConfigResp(Callback<ClusterConfigResp> callback, ApiResp<ClusterConfigResp> resp) throws Exception {
        applyUrls(resp.data.apiUrl, resp.data.reportUrl, resp.data.superUrl, resp.data.miniCustomUrl,
                resp.data.decorationUrl, resp.data.vipUrl, resp.data.uniUrl, resp.data.mallUrl, resp.data.configVersion, 0);
        if (callback != null) {
            callback.onSuccess(resp.data);
        }

    }

    private void onClusterConfigWithDns(Callback<ClusterConfigResp> callback, ApiResp<ClusterConfigResp> resp) throws Exception {
        applyUrls(resp.data.apiUrl, resp.data.reportUrl, resp.data.superUrl, resp.data.miniCustomUrl,
                resp.data.decorationUrl, resp.data.vipUrl, resp.data.uniUrl, resp.data.mallUrl, resp.data.configVersion, 0);
        DNSHostHelper.addCacheHost(resp.data.apiUrl, resp.data.ossUrl);
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }


    public Disposable checkExitCorp2(String data, Callback<LoginCorpResp> callback) {
        Map<String, Object> params = new HashMap<>();
        int type = 1;
        // Same account rule as switchLogin: "@" means type 2 (email), otherwise 1.
        if (data.contains("@")) {
            type = 2;
        }
        params.put("type", type);
        params.put("data", data);
        return KpOperatorApiManager.getInstance().getKpApi().checkExitCorp(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onCheckExitCorpResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable perfectCorpInfo2(LoginCorpResp loginCorpResp, Callback<VoidResp> callback) {
        return KpOperatorApiManager.getInstance().getKpApi().perfectCorpInfo(loginCorpResp)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onPerfectCorpResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable logoutCorp2(Callback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only tells the server; local session state is unchanged here.
        params.put("imei", DeviceInfo.getImei2());
        params.put("snNo", DeviceInfo.getSnNo());
        return KpOperatorApiManager.getInstance().getKpApi().logoutCorp(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onLogoutCorpResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable logoutStaff2(Callback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        // Sends the session's staff id; the local session is left as it is.
        params.put("staffId", session.getStaffId());
        return KpOperatorApiManager.getInstance().getKpApi().logoutStaff(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onLogoutStaffResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * ================================以下为登录指定公司有账号方法===============================
     **/
    public Disposable bindCorp(LoginCorpResp resp, Callback<BindResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // The corp id is written into the session before the request, so it stays even if binding
        // fails.
        session.setCorpId(resp.corpId);
        params.put("corpId", resp.corpId);
        // Relies on loginIdentity having been filled by validateCode or registerCorp2.
        params.put("type", loginIdentity.type);
        params.put("data", loginIdentity.data);

        if (DeviceUtils.FeatureFlags.isPadDevice()) {
            params.put("deviceType", 3);
        } else {
            params.put("deviceType", 1);
        }
        params.put("imei", DeviceInfo.getImei2());
        params.put("snNo", DeviceInfo.getSnNo());
        params.put("deviceInfo", DeviceInfo.getDeviceName());
        return KpOperatorApiManager.getInstance().getKpApi().bind(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bindResApiResult -> onBindCorpResult(callback, bindResApiResult), new SimpleErrorConsumer(callback));
    }

    public Disposable switchBindCorp(LoginCorpResp resp, Callback<BindResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", session.getCorpId());
        params.put("toCorpId", resp.corpId);
        // The identity comes from the current staff, not from loginIdentity. With no valid staff
        // it is type 0 with empty data.
        LoginIdentity identity = buildLoginIdentity();
        params.put("type", identity.type);
        params.put("data", identity.data);

        if (DeviceUtils.FeatureFlags.isPadDevice()) {
            params.put("deviceType", 3);
        } else {
            params.put("deviceType", 1);
        }
        params.put("imei", DeviceInfo.getImei2());
        params.put("snNo", DeviceInfo.getSnNo());
        params.put("deviceInfo", DeviceInfo.getDeviceName());
        return KpOperatorApiManager.getInstance().getKpApi().bind(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bindResApiResult -> onBindCorpDirect(callback, bindResApiResult), new SimpleErrorConsumer(callback, true, false));
    }

    private void onBindResp(Callback<BindResp> callback, ApiResp<BindResp> bindRespApiResult) {
        // Status 3 and the bound ids and tokens are set in memory but not saved here.
        setSessionStatus(3);
        saveSessionInfo(bindRespApiResult.data.accountId, bindRespApiResult.data.corpId, bindRespApiResult.data.staffId, bindRespApiResult.data.staffPassword, bindRespApiResult.data.bigToken);
        applyBindResult(callback, bindRespApiResult);
    }

    private void applyBindResult(Callback<BindResp> callback, ApiResp<BindResp> bindRespApiResult) {
        // Stamps the response itself: status 2 and the server time from the envelope. The callback
        // is not null-checked.
        bindRespApiResult.data.status = 2;
        bindRespApiResult.data.serverTime = bindRespApiResult.currentTimeMillis;
        callback.onSuccess(bindRespApiResult.data);
    }

    public Disposable validateCode(int type, String account, String code, Boolean useWxSdk, Callback<String> callback) {
        // A fresh identity holds the type now; its data is filled only when validation succeeds.
        loginIdentity = new SessionManager.LoginIdentity();
        loginIdentity.type = type;
        // Clears the token and corp before validating, and reconfigures the API manager to match.
        session.setToken("");
        session.setCorpId(0);
        KpOperatorApiManager.getInstance().config();
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("account", account);
        params.put("code", code);
        // Any non-null useWxSdk, true or false, adds validateType 1.
        if (useWxSdk != null) {
            params.put("validateType", 1);
        }

        return KpOperatorApiManager.getInstance().getKpApi().validate(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onValidateResp(type, account, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getCustomCodeId2(String extra, int type, Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("type", type);
        // Reads the held staff directly, so a staff must be loaded before this is called.
        params.put("staffId", staff.staffId);
        // Test builds add env "trial" to the request, as getQrCode2 does.
        if (AppConfig.isTestBuild()) {
            params.put("env", "trial");
        }
        return KpOperatorApiManager.getInstance().getKpApi().getCustomCodeId(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onCodeIdResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getQrCode2(String content, Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // Fixed page path and version; only the scene text varies per call.
        params.put("page", "pages/main/index");
        params.put("kpVersion", "7");
        params.put("scene", content);
        params.put("width", 0);
        params.put("qrCodeType", 1);
        if (AppConfig.isTestBuild()) {
            params.put("env", "trial");
        }

        return KpOperatorApiManager.getInstance().getKpApi().getQrCode(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onQrCodeResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable validatePwd2(String pwd, Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // The password is hashed to MD5 hex before sending, as with all password requests here.
        String newPwd = CodecUtil.md5HexOfString(pwd);

        params.put("staffId", session.getStaffId());
        params.put("staffPassword", newPwd);

        return KpOperatorApiManager.getInstance().getKpApi().validatePwd(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onValidatePwdResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable registerCorp2(String account, String code, Callback<LoginCorpResp> callback) {
        loginIdentity = new SessionManager.LoginIdentity();
        loginIdentity.data = account;

        Map<String, Object> params = new HashMap<>();
        // Email accounts are sent as "email" with type 2, others as "phone" with type 1; both
        // types match the other account checks.
        if (account.contains("@")) {
            loginIdentity.type = 2;
            params.put("email", account);
        } else {
            loginIdentity.type = 1;
            params.put("phone", account);
        }
        params.put("code", code);
        return KpOperatorApiManager.getInstance().getKpApi().registerCorp(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onRegisterCorpResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable sendEmailCode(String email, int type, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("type", type);
        return KpOperatorApiManager.getInstance().getKpApi().sendEmail(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onEmailSentResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable sendSmsCode(String phone, int type, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        return KpOperatorApiManager.getInstance().getKpApi().sendSms(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onSmsSentResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable checkServerError2(Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();

        return KpOperatorApiManager.getInstance().getKpApi().checkServerError(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onCheckServerErrorResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable validateCurrentAccount(boolean useQq, String code, Callback<String> callback) {
        if (useQq) {
            // Type 3 uses the app id as the account; onValidateResp then stores the returned
            // openId as identity data.
            return validateByType(3, WeChatApi.getOpenAppId(), code, callback);
        }
        return validateByType(3, WeChatApi.getAppId(), code, callback);
    }

    public Disposable validateByType(int type, String account, String code, Callback<String> callback) {
        return validateCode(type, account, code, null, callback);
    }

    public Disposable changePwdByPhone(String code, String pwd, Callback<VoidResp> callback) {
        // Type 2 proves the change with an SMS code; changePwdByOld uses type 1 with the code "0".
        return updatePassword(2, code, pwd, callback);
    }

    public Disposable delPwd2(String code, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("staffId", session.getStaffId());
        return KpOperatorApiManager.getInstance().getKpApi().delPwd(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onDelPwdResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable resetPwd2(int type, String code, String pwd, String account, long staffId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        String newPwd = CodecUtil.md5HexOfString(pwd);
        params.put("type", type);
        params.put("code", code);
        params.put("staffPassword", newPwd);
        // The account travels under the key "member".
        params.put("member", account);
        params.put("staffId", staffId);
        return KpOperatorApiManager.getInstance().getKpApi().resetPwd(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onResetPwdResp(staffId, newPwd, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable changePwdByOld(String pwd, Callback<VoidResp> callback) {
        return updatePassword(1, "0", pwd, callback);
    }

    private Disposable updatePassword(int type, String code, String pwd, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // The session stores this hashed value on success, so auto-login uses the new password.
        String newPwd = CodecUtil.md5HexOfString(pwd);
        params.put("type", type);
        params.put("code", code);
        params.put("staffId", session.getStaffId());
        params.put("staffPassword", newPwd);
        return KpOperatorApiManager.getInstance().getKpApi().updatePwd(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onUpdatePwdResp(newPwd, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 绑定微信
     */
    public Disposable bindWx2(String code, String appId, Callback<BindWxResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("accountId", session.getAccountId());
        params.put("appId", appId);
        return KpOperatorApiManager.getInstance().getKpApi().bindWx(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onBindWxResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 解绑微信
     */
    public Disposable unbindWx2(Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", session.getAccountId());
        return KpOperatorApiManager.getInstance().getKpApi().unbindWx(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onUnbindWxResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 添加手机|邮箱
     */
    public Disposable validateAccount2(int type, String account, String code, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("code", code);
        // For both add and change, the phone or email is sent under "number".
        params.put("number", account);
        params.put("staffId", session.getStaffId());
        params.put("accountId", session.getAccountId());
        return KpOperatorApiManager.getInstance().getKpApi().validateAccount(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onValidateAccountResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 更换手机号
     */
    public Disposable updateAccount2(int type, String account, String code, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("code", code);
        params.put("number", account);
        params.put("staffId", session.getStaffId());
        params.put("accountId", session.getAccountId());
        return KpOperatorApiManager.getInstance().getKpApi().updateAccount(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onUpdateAccountResp(callback, resp), new SimpleErrorConsumer(callback));
    }


    /**
     * ================================以下为私有方法===============================
     **/
    private void updateLastActive() {
        // Wall-clock time, set after each saved login or exchange.
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * 保存
     */
    public void saveSession() {
        // The status is copied in just before persisting, which is the only point where
        // sessionStatus reaches the stored session.
        session.setStatus(sessionStatus);
        // Written through SyncSchemaManager with the same first argument used when sessions are
        // read back.
        SyncSchemaManager.getInstance().saveObject(1, session);
    }

    /**
     * 获取员工资料
     */
    @SuppressLint("CheckResult")
    public void fetchStaff() {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", session.getStaffId());
        // Fire-and-forget: errors are swallowed, and on success handleStaffResp stores the staff
        // and posts StaffLoggedInEvent.
        KpOperatorApiManager.getInstance().getKpApi().getStaff(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(staffResApiResult -> handleStaffResp(staffResApiResult), new SimpleErrorConsumer(null));
    }

    public Disposable fetchLoginCorps(LoginIdentity identity, Callback<List<LoginCorpResp>> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("type", identity.type);
        params.put("data", identity.data);

        // Takes the identity as a parameter, whereas fetchCurrentLoginCorps uses the one collected
        // during validation.
        return KpOperatorApiManager.getInstance().getKpApi().getLoginCorporations(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listApiResult -> onLoginCorpsListResp(callback, listApiResult), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchCurrentLoginCorps(Callback<List<LoginCorpResp>> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("type", loginIdentity.type);
        params.put("data", loginIdentity.data);

        return KpOperatorApiManager.getInstance().getKpApi().getLoginCorporations(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listApiResult -> onCurrentCorpsResp(callback, listApiResult), new SimpleErrorConsumer(callback));
    }

    public LoginIdentity buildLoginIdentity() {
        LoginIdentity identity = new LoginIdentity();
        // Reads through getCurrentStaff, so a staff whose id differs from the session yields an
        // empty identity.
        Staff staff = SessionManager.getInstance().getCurrentStaff();
        if (staff == null) {
            return identity;
        }
        // Phone has priority, then email, then open id. A staff with none of these gives type 0
        // and empty data.
        if (!TextUtils.isEmpty(staff.staffPhone)) {
            identity.type = 1;
            identity.data = staff.staffPhone;
        } else if (!TextUtils.isEmpty(staff.staffEmail)) {
            identity.type = 2;
            identity.data = staff.staffEmail;
        } else if (!TextUtils.isEmpty(staff.wxOpenId)) {
            identity.type = 3;
            identity.data = staff.wxOpenId;
        }
        return identity;
    }

    public Device getDevice() {
        // Cached after the first success. The lock is taken only while the cache is empty, and the
        // null test is repeated inside it.
        if (cachedDevice == null) {
            try {
                synchronized (this) {
                    if (cachedDevice == null) {
                        // The user-object store is tried first; the uuid files are read only if it
                        // holds nothing.
                        cachedDevice = DataManager.getInstance().loadUserObject(LOCAL_DEVICE_INFO, Device.class);
                        if (cachedDevice == null) {
                            boolean needSave = false;
                            File file = new File(AppFileUtil.getDataDir() + "/uuid");
                            if (cachedDevice == null && file.exists()) {
                                try {
                                    String fileContent = AppFileUtil.readUtf8File(AppFileUtil.getDataDir() + "/uuid");
                                    // The uuid file's text is turned into bytes by
                                    // CodecUtil.encodeToBytes and parsed as the Device JSON.
                                    byte[] base64Bytes = CodecUtil.encodeToBytes(fileContent);

                                    Device fileDevice = JsonHelper.getInstance().fromJson(new String(base64Bytes), Device.class);

                                    // The signature ties the content hash to the file's
                                    // modification time, so a file whose time changes no longer
                                    // matches its stored sign.
                                    String signCheck = CodecUtil.sha1HexOfString(CodecUtil.md5HexOfBytes(base64Bytes) + file.lastModified());
                                    String signFile = AppFileUtil.readUtf8File(AppFileUtil.getDataDir() + "/uuid_sign");
                                    if (!TextUtils.isEmpty(signFile)) {
                                        if (signCheck.equals(signFile)) {
                                            AppLog.logInfoArgs(TAG_CACHE_DIR, "device file valid %s %d/%d", fileDevice.uuid, fileDevice.modifyTime, file.lastModified());
                                            cachedDevice = fileDevice;
                                        } else if (DeviceUtils.FeatureFlags.isUuidChanged() && fileDevice != null) {
                                            AppLog.logInfoArgs(TAG_CACHE_DIR, "device file invalid but isUUIDChanged %s %d/%d", fileDevice.uuid, fileDevice.modifyTime, file.lastModified());
                                            cachedDevice = fileDevice;
                                        } else {
                                            AppLog.logInfoArgs(TAG_CACHE_DIR, "device file invalid %s %d/%d", fileDevice.uuid, fileDevice.modifyTime, file.lastModified());
                                            // A mismatched or unsigned file is not used, and the
                                            // device is regenerated and rewritten below.
                                            needSave = true;
                                        }
                                    } else {
                                        AppLog.logInfoArgs(TAG_CACHE_DIR, "device file invalid no sign %s %d/%d", fileDevice.uuid, fileDevice.modifyTime, file.lastModified());
                                        needSave = true;
                                    }
                                } catch (Exception e) {
                                    // Read or parse failures are logged and fall through to
                                    // creating a new device.
                                    AppLog.logException(e);
                                }
                            }

                            // Reached when no cached object or usable file was found; the new
                            // device is always saved to the files.
                            if (cachedDevice == null) {
                                needSave = true;
                                cachedDevice = Device.create();
                                AppLog.logInfoArgs(TAG_CACHE_DIR, "device file generate %s %d", cachedDevice.uuid, cachedDevice.modifyTime);
                            }

                            if (needSave) {
                                saveDeviceFile();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.logMessage(TAG_CACHE_DIR, "device file no permission");
                if (cachedDevice == null) {
                    cachedDevice = Device.create();
                    AppLog.logInfoArgs(TAG_CACHE_DIR, "device file no permission,create %s %d", cachedDevice.uuid, cachedDevice.modifyTime);
                }
                DataManager.getInstance().saveUserObject(LOCAL_DEVICE_INFO, cachedDevice);
                AppLog.logException(e);
            }
        }
        return cachedDevice;
    }

    private void saveDeviceFile() {
        try {
            String deviceJson = JsonHelper.getInstance().toJson(cachedDevice);
            String deviceEncode = CodecUtil.encodeStringToBase64(deviceJson);
            // The uuid file must be written before the sign, because the sign includes that file's
            // modification time after the write.
            AppFileUtil.writeUtf8ToFile(AppFileUtil.getDataDir() + "/uuid", deviceEncode);
            File file = new File(AppFileUtil.getDataDir() + "/uuid");

            // Hashes the JSON bytes plus the uuid file's modification time, then stores the result
            // in uuid_sign for getDevice to check.
            String sign = CodecUtil.sha1HexOfString(CodecUtil.md5HexOfBytes(deviceJson.getBytes()) + file.lastModified());
            AppFileUtil.writeUtf8ToFile(AppFileUtil.getDataDir() + "/uuid_sign", sign);
            AppLog.logInfoArgs(TAG_CACHE_DIR, "device file save %s %s %d/%d %s", cachedDevice.uuid, cachedDevice.imei, cachedDevice.modifyTime, file.lastModified(), sign);
        } catch (Exception e) {
            AppLog.logException(e);
            // On a write failure the device is still stored in the DataManager user object, so
            // later calls can find it there.
            if (cachedDevice == null) {
                cachedDevice = Device.create();
                AppLog.logInfoArgs(TAG_CACHE_DIR, "device file no permission,create %s %d", cachedDevice.uuid, cachedDevice.modifyTime);
            }
            DataManager.getInstance().saveUserObject(LOCAL_DEVICE_INFO, cachedDevice);
        }
    }

}
