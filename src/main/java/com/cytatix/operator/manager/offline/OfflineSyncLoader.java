/*
 * Runs the offline data sync as a singleton on a dedicated handler thread. startLoad passes a
 * fixed list of sync loaders, ending with a SyncTaskWrapper, to a LoaderChain. Their shared
 * loaderCallback records the outcome in DataManager and, except on cancel, schedules the next run
 * after the stored poll time. requestSync, requestStop and invalidate post tasks to that handler,
 * and the volatile loading flag keeps a second full run from starting while one is active. It also
 * resets per-user sync switches in Realm and uploads single offline orders, deleting the local
 * copy after the server call succeeds.
 */
package com.cytatix.operator.manager.offline;

import android.os.Handler;
import android.os.HandlerThread;

import app.callback.Callback;
import app.entity.SyncConfig;
import app.entity.SyncSwitch;
import app.logger.AppLog;
import app.sync.CategorySyncLoader;
import app.sync.CorpSyncLoader;
import app.sync.CustomFlowTypeSyncLoader;
import app.sync.CustomerSyncLoader;
import app.sync.CustomerTagSyncLoader;
import app.sync.LoaderChain;
import app.sync.ProductSyncLoader;
import app.sync.StaffSyncLoader;
import app.sync.StoreSyncLoader;
import app.sync.SyncTaskWrapper;
import app.sync.WarehouseSyncLoader;
import app.task.ProgressCallback;
import app.task.Task;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.manager.RealmCacheStore;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.VoidResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfflineSyncLoader {
    private static volatile OfflineSyncLoader instance;
    /**
     * Shared by every loader in the full chain. Error, progress and finish all end in
     * scheduleSync, while cancel only clears loading, so a cancelled run schedules nothing.
     */
    private final ProgressCallback loaderCallback = new ProgressCallback() {
        @Override
        public void onError(Throwable t) {
            AppLog.logInfoArgs("SyncLoader", "data load error: %s", t.getMessage());
            scheduleSync();
        }

        @Override
        public void onProgress(int state) {
            AppLog.logInfoArgs("SyncLoader", "data load discontinue , code is : %d", state);
            // State -1 records nothing. Other states are saved as the discontinue code only while
            // no full sync has succeeded; after a success, the saved code stays as onFinish left
            // it.
            if (state != -1) {
                boolean loaded = Boolean.parseBoolean(DataManager.getInstance()
                        .loadCurrentUserString("local.offline.sync.success2", true, "false"));
                if (!loaded) {
                    DataManager.getInstance().saveObject("local.offline.sync.discontinue", state, true);
                }
            }
            scheduleSync();
        }

        @Override
        public void onFinish() {
            AppLog.logInfo("SyncLoader", "data load done!");
            // Marks a full success and resets the discontinue code to 0.
            DataManager.getInstance().saveUserObject("local.offline.sync.success2", Boolean.TRUE);
            DataManager.getInstance().saveObject("local.offline.sync.discontinue", 0, true);
            scheduleSync();
        }

        @Override
        public void cancel() {
            AppLog.logInfo("SyncLoader", "data load cancel");
            setLoadingFlag(false);
        }
    };
    private HandlerThread loaderThread;
    private Handler handler;
    /**
     * Kept as fields so removeCallbacks can find the exact Runnable posted earlier.
     */
    private Runnable loadTask = this::startLoad;
    private Runnable stopTask = this::stopLoad;
    private Runnable pollTask = this::loadDefaultPart;
    private List<Task> loaders;
    private volatile boolean loading = false;
    /**
     * The corp loader started by loadDefaultPart, kept so a later poll or stop can cancel it.
     */
    private Task currentLoader;

    /**
     * Every task goes through one handler on one looper, so they run one at a time in posting
     * order. The SyncTaskWrapper is added after initLoaders, making it the last entry.
     */
    private OfflineSyncLoader() {
        loaderThread = HandlerThreadProvider.getInstance().getHandlerThread(this.getClass().getSimpleName());
        handler = new Handler(loaderThread.getLooper());
        initLoaders();
        loaders.add(new SyncTaskWrapper(loaderCallback));
    }

    /**
     * Clears loading first so startLoad's guard does not skip the delayed run. The delay is the
     * stored poll time in milliseconds, 3600000 (one hour) when none is stored; a non-numeric
     * stored value makes parseLong throw.
     */
    private void scheduleSync() {
        this.setLoadingFlag(false);
        long delayMill = Long.parseLong(DataManager.getInstance()
                .loadCurrentUserString("local.offline.poll.time", true, "3600000"));
        handler.postDelayed(loadTask, delayMill);
    }

    /**
     * Double-checked locking; instance is volatile so another thread sees a fully built loader.
     */
    public static OfflineSyncLoader getInstance() {
        if (instance == null) {
            synchronized (OfflineSyncLoader.class) {
                if (instance == null) {
                    instance = new OfflineSyncLoader();
                }
            }
        }
        return instance;
    }

    private void initLoaders() {
        loaders = new ArrayList<>();
        loaders.add(new CorpSyncLoader(loaderCallback));
        loaders.add(new StaffSyncLoader(loaderCallback));
        loaders.add(new StoreSyncLoader(loaderCallback));
        loaders.add(new WarehouseSyncLoader(loaderCallback));
        loaders.add(new CustomerSyncLoader(loaderCallback));
        loaders.add(new CategorySyncLoader(loaderCallback));
        loaders.add(new ProductSyncLoader(loaderCallback));
        loaders.add(new CustomerTagSyncLoader(loaderCallback));
        loaders.add(new CustomFlowTypeSyncLoader(loaderCallback));
    }

    /**
     * Runs on the loader thread; the loading check drops a run posted while another is active.
     */
    private void startLoad() {
        if (loading) {
            return;
        }
        setLoadingFlag(true);
        new LoaderChain(loaders, 0).onComplete();
    }

    /**
     * The standalone corp loader is cancelled even when no full run is active; the full list is
     * cancelled only while loading.
     */
    private void stopLoad() {
        if (currentLoader != null) {
            currentLoader.cancel();
            currentLoader = null;
        }
        if (!loading) {
            return;
        }
        for (Task loader : loaders) {
            loader.cancel();
        }
        setLoadingFlag(false);
    }

    /**
     * Cancels any earlier standalone corp loader, then chains a fresh CorpSyncLoader and
     * SyncTaskWrapper. Neither gets loaderCallback, and loading is neither checked nor set here.
     */
    private void loadDefaultPart() {
        if (currentLoader != null) {
            currentLoader.cancel();
        }
        currentLoader = new CorpSyncLoader(null);
        new LoaderChain(Arrays.asList(currentLoader, new SyncTaskWrapper(null)), 0).onComplete();
    }

    /**
     * Runs in one Realm transaction under this object's lock. The switch is keyed by user id and
     * created if missing; the config is keyed by company id.
     */
    public void updateSyncFlags() {
        synchronized (this) {
            Realm realm = RealmCacheStore.getInstance().getCorpRealm();
            try (Realm tmp = realm) {
                tmp.beginTransaction();

                long userId = SessionManager.getInstance().getSession().getUserId();
                SyncSwitch syncSwitch = tmp
                        .where(SyncSwitch.class)
                        .equalTo("id", userId)
                        .findFirst();
                if (syncSwitch == null) {
                    syncSwitch = tmp.createObject(SyncSwitch.class, SessionManager.getInstance().getSession().getUserId());
                }

                SyncConfig config = tmp
                        .where(SyncConfig.class)
                        .equalTo("id", SessionManager.getInstance().getSession().getCorpId())
                        .findFirst();

                if (config == null) {
                    //默认开启
                    syncSwitch.setEnabled(true);
                    syncSwitch.setVisible(true);
                } else {
                    //已经开启过的重新开启的时候同步游标和时间恢复默认
                    if (!syncSwitch.isEnabled()) {
                        // Only a stored time later than the constant is changed; an earlier time
                        // and its cursor are left as they are.
                        if (config.getSyncTime() > 1615910400000L) {
                            config.setSyncTime(1615910400000L);
                            config.setSyncCursor(0L);
                        }

                        syncSwitch.setEnabled(true);
                    }

                    //离线开关关闭在开启,需要化为同步状态
                    if (!syncSwitch.isVisible()) {
                        // Clearing the success flag lets onProgress record discontinue codes
                        // again.
                        DataManager.getInstance().saveUserObject("local.offline.sync.success2", Boolean.FALSE);
                        syncSwitch.setVisible(true);
                    }
                }

                tmp.commitTransaction();
            }
        }
    }

    public synchronized void requestSync() {
        if (loading) {
            return;
        }
        // Removing a pending delayed run before posting keeps a single loadTask queued.
        handler.removeCallbacks(loadTask);
        handler.post(loadTask);
    }

    public synchronized void requestStop() {
        // Queued full and poll runs are dropped before the stop is posted, so nothing already
        // queued starts after it.
        handler.removeCallbacks(loadTask);
        handler.removeCallbacks(pollTask);
        handler.post(stopTask);
    }

    private void setLoadingFlag(boolean flag) {
        loading = flag;
    }

    /**
     * The company's settings changed: pulls its offline corp config again (the corp loader only).
     */
    public void invalidate() {
        handler.post(pollTask);
    }

    /**
     * On server success, the local order collection for this order id is deleted inside map, and
     * the caller then receives VoidResp.DEFAULT on the main thread; errors go to
     * SimpleErrorConsumer.
     */
    public Disposable syncOrder2(OfflineOrder offlineOrder, Callback<VoidResp> callback) {
        return KpOperatorApiManager.getInstance().getKpApi().syncOrder(offlineOrder)
                .map(resp -> deleteOrderCollection(offlineOrder, resp)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifyResult(callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * Opens the company Realm only for this delete and closes it through the collection
     * afterwards.
     */
    private static ApiVoidResp deleteOrderCollection(OfflineOrder offlineOrder, ApiVoidResp resp) throws Exception {
        Realm realm = RealmCacheStore.getInstance().getCorpRealm();
        RealmOrderCollection collection = new RealmOrderCollection(offlineOrder.saleEntity.orderId, realm);
        collection.delete();
        collection.realm.close();
        return resp;
    }

    /**
     * Ignores the server response and always reports the default empty result.
     */
    private static void notifyResult(Callback<VoidResp> callback, ApiVoidResp r) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }
}
