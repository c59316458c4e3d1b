/*
 * Singleton that takes server push messages, filters them, and turns each message type into an
 * event posted through TaskDispatcher or into a direct call on another manager. Messages come one
 * at a time to handlePushMessage, or in batches from pullPushMessages, which sorts them and feeds
 * them to the same handler. lastPushTime is the highest handled timestamp and is sent back on
 * every pull. init resets the retry count, starts a one-thread scheduler that runs periodicTask
 * every 10 seconds after a 3 second delay, and then registers with the XG push SDK. Registration
 * retries on that scheduler.
 */
package com.cytatix.operator.manager;

import app.callback.Callback;
import app.callback.SimpleCallback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import app.resource.StringResourceIds;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.PushMsg;
import com.cytatix.operator.pojo.PushMsgRequest;
import com.cytatix.operator.pojo.RemotePrintTask;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.PushBulletin;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.LicenseState;
import com.cytatix.operator.utils.MoneyVoiceHelper;
import com.cytatix.operator.utils.NetworkUtil;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ToastUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送管理者
 */
public class PushManager {

    public static class ShopOpenEvent {
    }

    public static class LogoutEvent {
    }

    public static class DailyResetEvent {
    }

    public static class ToastEvent {
        public String message;

        public ToastEvent(String message) {
            this.message = message;
        }
    }

    public static class OnlineStatusEvent {
        public boolean online;

        public OnlineStatusEvent(boolean online) {
            this.online = online;
        }
    }

    public static class PushRefreshEvent {
    }

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile PushManager instance = null;
    /**
     * Counts registerPush attempts since the last init. Attempts 1 to 5 run and the sixth returns
     * at once.
     */
    private int retryCount = 0;
    /**
     * Inner type of the last type-13 message. It lets a second type-13 message with the same t
     * still be handled if its inner type differs.
     */
    private int lastPushType = 0;
    /**
     * Highest t seen so far, starting at 0. It is sent as "t" on each pull and, as the accept
     * check in handlePushMessage shows, stops older messages from being dispatched.
     */
    private long lastPushTime;
    /**
     * Time of the last pull attempt. Periodic pulls within 5 seconds of it are skipped.
     */
    private long lastPullTime = 0;
    /**
     * While true, handlePushMessage dispatches nothing but still raises lastPushTime. Messages
     * that arrive during a pause are dropped, not queued.
     */
    private volatile boolean paused = false;

    private PushManager() {

    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * startScheduler must run before registerPush, because the retry callbacks in registerPush
     * schedule on the scheduler field. Resetting retryCount gives each init five new attempts.
     */
    public void init() {
        AppLog.logInfo("kpdev-PushManager", "PushManager init");
        retryCount = 0;
        startScheduler();
        registerPush();
    }

    /**
     * 设置推送标识
     *
     * @param deviceToken 推送平台返回的设备标识
     */
    private Disposable requestRegisterPush(String deviceToken, Callback<VoidResp> callback) {

        // deviceType is fixed at 1. Other values come from the current SessionManager device and
        // session, so a session must exist before registration.
        Map<String, Object> data = new HashMap<>();

        data.put("deviceType", 1);
        data.put("deviceUuid", SessionManager.getInstance().getDevice().uuid);
        data.put("portId", SessionManager.getInstance().getSession().getPortId());
        data.put("pushToken", deviceToken);
        data.put("staffId", SessionManager.getInstance().getStaffId());

        // On success, notifyRegisterSuccess reports VoidResp.DEFAULT and not the server body.
        // Errors go to SimpleErrorConsumer, and both are delivered on the main thread.
        return KpOperatorApiManager.getInstance().getKpApi().registerPush(KpOperatorApiManager.create(data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiVoidResp -> notifyRegisterSuccess(callback, apiVoidResp), new SimpleErrorConsumer(callback, false));
    }

    /**
     * 获取推送数据列表
     */
    private void handlePushList(boolean online, ApiRespList timestamp) throws Exception {
        // The flag is posted sticky, so subscribers that register later still get the last server
        // online status.
        if ((Boolean) timestamp.extend.get("serverOnlineStatus")) {
            EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(true));
        } else {
            EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(false));
        }
        // The online argument here is onlineServer from pullPushMessages, that is
        // AppConfig.isInitialized(). The pulled list is dispatched only when that is false;
        // otherwise only the status flag changes.
        if (!online) {
            pushListCallback.onSuccess(timestamp.data);
        }

    }


    /**
     * Sorts the list in place by PushMsg's own ordering, turns each message back into JSON and
     * handles it with fromPush false. Order matters: once one message raises lastPushTime, a later
     * one in the loop with a smaller t fails the t check and is skipped. This callback also
     * receives pull errors.
     */
    Callback<List<PushMsg>> pushListCallback = new SimpleCallback<List<PushMsg>>() {
        @Override
        public void onSuccess(List<PushMsg> pushMessages) {
            Collections.sort(pushMessages);
            for (PushMsg msg : pushMessages) {
                String msgjson = JsonHelper.getInstance().toJson(msg);
                handlePushMessage(msgjson, false);
            }
        }
    };

    /**
     * Only periodic pulls (online true) are throttled. For example, a pull at 9000 ms followed by
     * a tick at 12000 ms differs by 3000 < 5000, so it returns null. Manual pulls always go.
     * Math.abs also throttles when the clock moves backward. Callers must expect null.
     */
    public Disposable pullPushMessages(boolean online) {
        long now = System.currentTimeMillis();
        if (online && (Math.abs(now - lastPullTime) < 5000)) {
            return null;
        }
        // Set before the network check, so a failed attempt also starts the 5 second window.
        lastPullTime = now;
        boolean onlineServer = AppConfig.isInitialized();
        // With AppConfig initialized and no network, the server is marked offline. Only a manual
        // pull shows the error toast, and it does so on the main thread.
        if (onlineServer && !NetworkUtil.isNetworkConnected()) {
            EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(false));
            if (!online) {
                TaskDispatcher
                        .getInstance().runOnMain(PushManager::showNetworkError);
            }
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("t", lastPushTime);
        params.put("staffId", SessionManager.getInstance().getStaffId());
        // onlineStatus is sent as the string "1" or "0".
        params.put("onlineStatus", onlineServer ? "1" : "0");
        return KpOperatorApiManager.getInstance().getKpApi().getPushMessageList(KpOperatorApiManager.create(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(respList -> handlePushList(onlineServer, respList), new SimpleErrorConsumer(pushListCallback, false, false));
    }

    /**
     * Builds a request for a single staff id in the session's corp and reports the result on the
     * main thread.
     */
    public Disposable sendPushMsg(int pushType, long staffId, Callback<ApiVoidResp> callback) {
        PushMsgRequest pushMsgRequest = new PushMsgRequest();
        pushMsgRequest.setPushBiz(pushType);
        pushMsgRequest.getStaffIds().add(staffId);
        pushMsgRequest.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return KpOperatorApiManager.getInstance().getKpApi().pushMsg(pushMsgRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public void postEvent(Object event) {
        TaskDispatcher.getInstance().post(event);
    }


    /**
     * 处理推送的消息信息
     *
     * @param msg 推送的信息
     */
    public void handlePushMessage(String msg, boolean fromPush) {
        // Only JSONException is caught here. Other failures, such as NumberFormatException from a
        // parsed id or a null data object on types that read it, reach the caller, and
        // lastPushTime is then not updated.
        try {
            // Messages without a corpId pass the corp check.
            boolean sameCorpId = true;
            AppLog.logInfoArgs("kpdev-PushManager", "fromPush %s msg %s", fromPush, msg);
            JSONObject json = new JSONObject(msg);
            JSONObject data = null;
            // Session state 4 is the same state periodicTask and registerPush treat as online.
            boolean started = SessionManager.getInstance().getSessionState() == 4;

            // A missing or non-object data field is logged and data stays null. Only types 17, 18
            // and 22 check it for null.
            try {
                data = json.getJSONObject("data");
            } catch (Exception e) {
                AppLog.logException(e);
            }

            if (json.has("corpId")) {
                sameCorpId = json.getLong("corpId") == ManagerRegistry.getInstance().getSaleManager().getCorpRead().getCorpId();
            }

            // With lastPushTime at 1000, a message with t 1001 is handled and t 999 is skipped. A
            // message with t 1000 is handled only if it is type 13 and its inner data type differs
            // from lastPushType. That equal-t branch reads data, so it needs data present.
            if (started && sameCorpId && !paused && (json.getLong("t") > lastPushTime || (json.getLong("t") == lastPushTime && json.getInt("type") == 13 && lastPushType != data.getInt("type")))) {
                // Types with no case, such as 6, 9 or 16, fall to default and do nothing, but they
                // still advance lastPushTime below.
                switch (json.getInt("type")) {
                    case 1:
                        postEvent(new OrderManager.SyncEvent());
                        break;
                    case 2:
                        postEvent(new OrderManager.StringEvent(data.getString("msg")));
                        break;
                    case 3:
                        postEvent(new SessionManager.SessionClearedEvent());
                        postEvent(new OrderManager.CartReloadEvent());
                        CorporationManager.clearSharedHelper();
                        break;
                    case 4:
                        postEvent(new CorporationManager.SupplierOptions());
                        break;
                    case 5:
                        postEvent(new StockManager.TextEvent(data.getString("msg")));
                        break;
                    // Types 7, 10 and 12 share one event carrying data.msg.
                    case 7:
                    case 10:
                    case 12:

                        postEvent(new DeliveryManager.TextRecord(data.getString("msg")));
                        break;
                    case 8:
                        // staffId arrives as a string and is parsed to a long.
                        postEvent(new OrderManager.LongEvent(Long.parseLong(data.getString("staffId"))));
                        break;
                    case 11:
                        postEvent(new DeliveryManager.TextPayload(data.getString("msg")));
                        break;
                    case 14:
                        postEvent(new OrderManager.NameEvent(data.getString("money")));
                        break;
                    case 15:
                        // The message is posted as an ApiException event with code 1, not thrown.
                        ApiException error = new ApiException(1, data.getString("msg"), "0", null);
                        postEvent(error);
                        break;
                    case 17:
                        if (data != null) {
                            // Both bits 0x40 and 0x80 of the stock order flag must be set. For
                            // example, 0xC0 passes and 0x40 alone does not.
                            CorpSettingRead corpSetting = ManagerRegistry.getInstance().getSaleManager().getCorpSettingRead();
                            if ((corpSetting.getStockOrderFlag() & 0x40L) != 0 &&
                                    (corpSetting.getStockOrderFlag() & 0x80L) != 0) {
                                long fastOrderId = data.getLong("fastOrderId");
                                AppLog.logInfoArgs("kpdev-PushManager", "FastOrderId %s", fastOrderId);
                                postEvent(new StockManager.IdEvent(fastOrderId));
                            }
                        }
                        break;
                    case 13:
                        // Saved first so the equal-t check above can compare it, then handed to
                        // ManagerRegistry.
                        lastPushType = data.getInt("type");
                        ManagerRegistry.getInstance().dispatchCommand(lastPushType);
                        break;
                    case 20:
                        postEvent(new OrderManager.DebtRefreshEvent());
                        break;
                    case 18: {
                        if (data != null) {
                            PushBulletin bulletin = new Gson().fromJson(data.toString(), PushBulletin.class);
                            postEvent(bulletin);
                        }
                    }
                    break;
                    case 22: {
                        if (data != null) {
                            // Gson maps the data JSON onto the task. time is filled from the
                            // envelope's t, because that value lives outside data.
                            RemotePrintTask task = new Gson().fromJson(data.toString(), RemotePrintTask.class);
                            JSONObject r = new JSONObject(msg);
                            task.time = r.getLong("t");
                            postEvent(task);
                        }
                    }
                    break;
                    case 24: {
                        // Fetches the cart asynchronously and posts a snapshot on success. A fetch
                        // error is ignored.
                        ManagerRegistry.getInstance().getPurchaseManager().fetchCart(new Callback<ShoppingCart>() {
                            @Override
                            public void onSuccess(ShoppingCart result) {
                                postEvent(new OrderManager.CartSnapshot(result));
                            }

                            @Override
                            public void onError(Throwable error) {

                            }
                        });
                    }
                    break;
                    case 23: {
                        ManagerRegistry.getInstance().getTaskManager().loadCart(null);
                        postEvent(new TransferManager.SearchKeyEvent(data.getString("msg")));
                    }
                    break;
                    case 26:
                    case 27:
                        // Applied only when newer than the session's last sync time, so changes
                        // the last full sync already covered are skipped. portId comes as a string
                        // and is parsed to a long.
                        if (json.getLong("t") > SessionManager.getInstance().getSession().getLastSyncTime()) {
                            postEvent(new CorporationManager.ConfigChangedEvent(Long.parseLong(data.getString("portId")), data.getString("msg")));
                        }
                        break;
                    case 28:
                        if (json.getLong("t") > SessionManager.getInstance().getSession().getLastSyncTime()) {
                            CorporationManager.CodePayload p = new CorporationManager.CodePayload(data.getString("msg"));
                            postEvent(p);
                        }
                        break;
                    case 29:
                        postEvent(new BulletinConfig.ConfigChange());
                        break;
                    case 30:
                        postEvent(new ForceRefreshEvent());
                        break;
                    case 32:
                    case 43: {
                        // Bit 0x20 of the staff voiceBroadcast setting enables voice. Type 32
                        // speaks a receipt, and type 43 speaks a price tagged "statement_payment".
                        boolean enable = (ManagerRegistry.getInstance().getSaleManager().getStaffConfig().voiceBroadcast &
                                0x20) != 0;
                        if (enable) {
                            if (json.getInt("type") == 32) {
                                MoneyVoiceHelper.speakReceipt(data.getString("money"));
                            } else {
                                MoneyVoiceHelper.speakPrice(data.getString("money"), "statement_payment");
                            }
                        }
                    }
                    break;
                    case 42:
                        postEvent(new CorporationManager.KeyPayload(AppConfig.getInstance().getContext().getString(StringResourceIds.corp_log_off_account_unavailable)));
                        break;
                    case 34: {
                        // Passes the whole data object, which may be null.
                        CorporationManager.JsonPayload p = new CorporationManager.JsonPayload(data);
                        postEvent(p);
                    }
                    break;
                    case 35: {
                        // Attribute constants are reloaded only when brand or manufacturer
                        // attributes are in use.
                        if (ManagerRegistry.getInstance().getSaleManager().hasBrandOrManufacturerAttr()) {
                            ManagerRegistry.getInstance().getSaleManager().loadProAttrConsts(null, null);
                        }
                    }
                    break;
                    case 36:
                        ManagerRegistry.getInstance().getSaleManager().loadUniSupplierCorpList(null);
                        break;
                    case 38:
                        CorporationManager.TextPayload msgPayload = new CorporationManager.TextPayload(data.getString("content"));
                        postEvent(msgPayload);
                        break;
                    case 45: {
                        String localizedMsg = data.getString("msg");
                        //设置为英文时，返回英文信息
                        if (LanguageUtils.getLanguageType() == 3) {
                            localizedMsg = data.getString("enMmsg");
                            //设置为俄文时，返回俄文信息
                        } else if (LanguageUtils.getLanguageType() == 4) {
                            localizedMsg = data.getString("rUmsg");
                        } else if (LanguageUtils.getLanguageType() == 5) {
                            localizedMsg = data.getString("vNmsg");
                        }
                        CorporationManager.NamePayload msgPayload2 = new CorporationManager.NamePayload(localizedMsg);
                        postEvent(msgPayload2);
                    }
                    break;
                    case 46: {
                        postEvent(new PushRefreshEvent());
                    }
                    break;
                    case 47:
                        postEvent(new OnlineStatusEvent(true));
                        break;
                    case 48:
                        postEvent(new ToastEvent(data.getString("msg")));
                        break;
                    default:
                        break;
                }
            }
            // Runs whether or not the message was dispatched (not started, other corp, paused or
            // old t), but only if nothing above threw.
            updateLastPushTime(msg);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
    }

    private void updateLastPushTime(String msg) throws JSONException {
        JSONObject json = new JSONObject(msg);
        long jt;
        jt = json.getLong("t");
        // Never moves backward. For example, with lastPushTime at 1000 and jt at 900, it stays
        // 1000.
        lastPushTime = Math.max(lastPushTime, jt);
    }

    /**
     * Single thread, created once by startScheduler. It runs periodicTask and the registration
     * retries.
     */
    private ScheduledExecutorService scheduler = null;
    /**
     * Goes up by one per periodicTask run, so tickCount % N == 0 fires about every N×10 s: 12 is 2
     * minutes, 30 is 5 minutes, 180 is 30 minutes, 360 is an hour and 720 is 2 hours. Tick 0 fires
     * every check.
     */
    private int tickCount;

    private static void showNetworkError() {
        ToastUtil.showShortToast(StringResourceIds.network_and_enter_online_error);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * The null check makes repeat calls no-ops. With a fixed delay, the next run starts 10 s after
     * the previous one ends, so slow runs stretch every interval.
     */
    public void startScheduler() {
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
            tickCount = 0;
            this.scheduler.scheduleWithFixedDelay(this::periodicTask, 3, 10, TimeUnit.SECONDS);
        }
    }

    /**
     * Every step sits inside the catch, because a scheduled task that throws is never run again by
     * ScheduledExecutorService.
     */
    private void periodicTask() {
        try {
            boolean isOnline = SessionManager.getInstance().getSessionState() == 4;

            //30分钟检测日结
            if (isOnline && tickCount % 180 == 0 && !AppConfig.isInitialized()) {
                ManagerRegistry.getInstance().getFinanceManager().checkDailySettlement();
            }

            //1小时检测汇率
            if (tickCount % 360 == 0 && !AppConfig.isInitialized()) {
                SessionManager.getInstance().checkExchangeStatus(null);
            }

            //5分钟记录App使用状况
            if (tickCount % 30 == 0) {
                ManagerRegistry.getInstance().logAppStatus();
            }

            // 2 hours upload pda device info
            if (tickCount % 720 == 0 && DeviceUtils.FeatureFlags.isPdaDevice()) {

                // An upload happens when no date is stored or the stored yyyy/MM/dd differs from
                // today.
                String finishUpload = SpUtil.getDefaultPreferences().getString("upload_pda_device_info_time", null);

                // 保证一天上传一次
                if (TextUtils.isEmpty(finishUpload) ||
                        !finishUpload.equals(DateUtils.formatTime(System.currentTimeMillis(), "yyyy/MM/dd"))) {
                    ManagerRegistry.getInstance().getSaleManager().savePdaDeviceInfo(null);
                }
            }

            //2分钟执行一次
            if (LicenseState.Companion.getInstance().isActive() && tickCount % 12 == 0) {
                ManagerRegistry.getInstance().resumeManagers();
            }

            // Periodic pull, subject to the 5 second throttle and the session check.
            if (isOnline) {
                pullPushMessages(true);
            }

            //Auto reset the daily date
            String now = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm:ss");
            // Matches 05:01:00 to 05:01:09. Runs are at least 10 s apart, so at most one run lands
            // in that window each day, and a slow run can step over it. The event goes straight to
            // EventBus.
            if (now.contains("05:01:0")) {
                EventBus.getDefault().post(new DailyResetEvent());
            }

        } catch (Exception e) {
            AppLog.logException(e);
        }
        // Outside the try, so the counter advances even when a step fails.
        tickCount += 1;
    }

    private void registerPush() {
        // The pre-increment counts this attempt before the check. An attempt made while the
        // session is not in state 4 also uses up one of the five.
        if (++retryCount > 5) {
            return;
        }
        boolean isOnline = SessionManager.getInstance().getSessionState() == 4;
        if (isOnline) {
            //XG push
            XGPushConfig.enableDebug(AppConfig.getInstance().getContext(), AppConfig.getInstance().isDebuggable());
            XGPushConfig.setReportApplistEnable(AppConfig.getInstance().getContext(), false);
            AppLog.logInfo("kpdev-PushManager", "registerPush start");
            XGPushManager.registerPush(AppConfig.getInstance().getContext(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    AppLog.logInfoArgs("kpdev-PushManager", "registerPush success %s flag %s", data, flag);
                    // The SDK token is sent to the server. If that request fails, registration
                    // starts over after 3 seconds.
                    registerPushToken(PushManager.this, data.toString(), new Callback<VoidResp>() {
                        @Override
                        public void onSuccess(VoidResp result) {

                        }

                        @Override
                        public void onError(Throwable error) {
                            scheduler.schedule(() -> retryRegister(PushManager.this), 3, TimeUnit.SECONDS);
                        }
                    });
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    AppLog.logErrorArgs("kpdev-PushManager", "registerPush failed %s msg %s", errCode, msg);
                    // An SDK failure also retries after 3 seconds until retryCount passes 5.
                    scheduler.schedule(() -> retryRegister(PushManager.this), 3, TimeUnit.SECONDS);
                }
            });
        }
    }

    static void retryRegister(PushManager pushmanager) {
        pushmanager.registerPush();
    }

    static Disposable registerPushToken(PushManager pushmanager, String token, Callback<VoidResp> callback) {
        return pushmanager.requestRegisterPush(token, callback);
    }

    /**
     * The server response is ignored and VoidResp.DEFAULT is reported. A null callback is allowed.
     */
    private static void notifyRegisterSuccess(Callback<VoidResp> callback, ApiVoidResp result) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Posted for push type 30.
     */
    public static class ForceRefreshEvent {
    }

}
