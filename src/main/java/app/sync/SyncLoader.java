/*
 * Runs an incremental download for one data type and keeps its cursor in a per-company SyncConfig
 * row in Realm. start() builds the request from the stored cursor, then repeats fetchRemote() on
 * the io scheduler until a response sets the done flag. Each response is saved by the subclass's
 * saveData, its cursor is written back to Realm and into the request, and its syncStatus decides
 * whether to sleep and poll again, finish, or stop. A finished run calls the Task completion; a
 * stopped run disposes the subscription and reports its status through the ProgressCallback
 * instead.
 */
package app.sync;

import app.entity.SyncConfig;
import json.JsonParser;
import app.logger.AppLog;
import io.reactivex.Observable;
import app.task.ProgressCallback;
import app.task.Task;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.RetryWithDelayFunc;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OfflineReq;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

/**
 * A loader that use to load data from server
 * loader can handle local cursor-data
 */
abstract class SyncLoader<T> implements Task {

    /**
     * Subscription created by start(); cancel() and disposeAndNotify() dispose it.
     */
    private Disposable disposable;

    /**
     * Source of the company Realm that every read and write here opens and closes again.
     */
    private Provider<SyncSchemaManager> sessionProvider = SyncSchemaManager::getInstance;
    /**
     * Subclasses call this in fetchRemote() to reach the remote API.
     */
    protected Provider<KpOperatorApi> apiProvider = SyncLoader::fetchApi;
    /**
     * Status reported through onProgress when a run stops: -1 when the server is offline for type
     * 0, otherwise the syncStatus 2 or 3 that stopped it.
     */
    private int stopStatus = -1;
    /**
     * Volatile because markStopped writes it on the io thread that handles responses, while
     * prepareRequest resets it on the thread calling start().
     */
    private volatile boolean stopped = false;
    /**
     * May be null; every use is guarded.
     */
    private ProgressCallback callback;
    /**
     * Chooses the numbered SyncConfig fields, 0 to 11; any other value reads as a first sync from
     * zero and writes no cursor fields.
     */
    private int syncType;
    /**
     * http request param object
     */
    OfflineReq request;

    SyncLoader(ProgressCallback callback, int syncType) {
        this.callback = callback;
        this.syncType = syncType;
    }

    /**
     * Must run inside a write transaction; creates the row keyed by the session's company id with
     * the first-sync flag set for all twelve types.
     */
    private SyncConfig createSyncRecord(Realm realm) {
        SyncConfig config = realm.createObject(SyncConfig.class, SessionManager.getInstance().getSession().getCorpId());
        config.setFirstSyncType1(true);
        config.setFirstSyncType6(true);
        config.setFirstSyncType0(true);
        config.setFirstSyncType4(true);
        config.setFirstSyncType5(true);
        config.setFirstSyncType3(true);
        config.setFirstSyncType2(true);
        config.setFirstSyncType7(true);
        config.setFirstSyncType8(true);
        config.setFirstSyncType9(true);
        config.setFirstSyncType10(true);
        config.setFirstSyncType11(true);
        return config;
    }

    /**
     * Disposes only a subscription that is still live, then reports the given status.
     */
    private void disposeAndNotify(int stopStatus) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (callback != null) {
            callback.onProgress(stopStatus);
        }
    }

    /**
     * The flag is the repeatUntil condition: true ends the loop after this response, false
     * resubscribes. Status 0 sleeps and repeats, status 1 clears the first-sync flag, sleeps and
     * finishes, statuses 2 and 3 stop with that status, and any other status repeats at once
     * without sleeping. For type 0 an offline server stops the run with -1 before syncStatus is
     * read.
     */
    private void handleSyncStatus(AtomicReference<Boolean> atomic_setDirtyFlag, OfflineExtend offlineExtend) {
        AppLog.logInfoArgs("SyncLoader", "loader: %s , requestSleepTime: %s, syncStatus: %d",
                getClass().getSimpleName(), "" + offlineExtend.requestSleepTime, offlineExtend.syncStatus);
        if (syncType == 0 && !offlineExtend.serverOnlineStatus) {
            //Cloud database is not online
            markStopped(-1);
            atomic_setDirtyFlag.set(true);
            return;
        }
        switch (offlineExtend.syncStatus) {
            case 1: {
                //Clear the first-sync flag
                markFirstSyncDone();
                //Synchronization ends, dormancy, then continue to poll requests
                sleep(offlineExtend.requestSleepTime);
                //Setting as End
                atomic_setDirtyFlag.set(true);
                AppLog.logInfoArgs("SyncLoader", "loader: %s is load end", getClass().getSimpleName());
            }
            break;
            case 0: {
                //Synchronization has not ended, dormancy, continue to send requests
                sleep(offlineExtend.requestSleepTime);
            }
            break;
            case 2:
            case 3: {
                atomic_setDirtyFlag.set(true);
                //Synchronization terminated
                markStopped(offlineExtend.syncStatus);
                AppLog.logInfoArgs("SyncLoader", "loader: %s is load discontinue", getClass().getSimpleName());
            }
        }
    }

    /**
     * Read local data synchronization point
     */
    private SyncState readLocalState() {
        // Values are copied into a plain SyncState before the finally closes the Realm, since
        // Realm objects cannot be read after their Realm is closed. A missing row is created
        // first, so a new company starts with first-sync set for every type.
        Realm tempRealm = openRealm();
        try {
            boolean firstSync;
            long lastId;
            long modifyTime;
            int version;
            //Query local synchronization configurations
            SyncConfig syncConfig = tempRealm.where(SyncConfig.class)
                    .equalTo("id", SessionManager.getInstance().getSession().getCorpId())
                    .findFirst();
            if (syncConfig == null) {
                tempRealm.beginTransaction();
                syncConfig = createSyncRecord(tempRealm);
                tempRealm.commitTransaction();
            }

            //Obtain the corresponding local data synchronization point according to the module
            switch (syncType) {
                case 0:
                    firstSync = syncConfig.isFirstSyncType0();
                    lastId = syncConfig.getLastIdType0();
                    modifyTime = syncConfig.getModifyTimeType0();
                    version = 0;
                    break;
                case 1:
                    firstSync = syncConfig.isFirstSyncType1();
                    lastId = syncConfig.getLastIdType1();
                    modifyTime = syncConfig.getModifyTimeType1();
                    version = 0;
                    break;
                case 2:
                    firstSync = syncConfig.isFirstSyncType2();
                    lastId = syncConfig.getLastIdType2();
                    modifyTime = syncConfig.getModifyTimeType2();
                    version = 0;
                    break;
                case 3:
                    firstSync = syncConfig.isFirstSyncType3();
                    lastId = syncConfig.getLastIdType3();
                    modifyTime = syncConfig.getModifyTimeType3();
                    version = 0;
                    break;
                case 4:
                    firstSync = syncConfig.isFirstSyncType4();
                    lastId = syncConfig.getLastIdType4();
                    modifyTime = syncConfig.getModifyTimeType4();
                    version = 0;
                    break;
                case 5:
                    firstSync = syncConfig.isFirstSyncType5();
                    lastId = syncConfig.getLastIdType5();
                    modifyTime = syncConfig.getModifyTimeType5();
                    version = 0;
                    break;
                case 6:
                    firstSync = syncConfig.isFirstSyncType6();
                    lastId = syncConfig.getLastIdType6();
                    modifyTime = syncConfig.getModifyTimeType6();
                    version = 0;
                    break;
                case 7:
                    firstSync = syncConfig.isFirstSyncType7();
                    lastId = syncConfig.getLastIdType7();
                    modifyTime = syncConfig.getModifyTimeType7();
                    version = 0;
                    break;
                // Types 8 to 11 track a version instead of a modify time, so modifyTime is sent as
                // 0 for them; types 0 to 7 send version 0.
                case 8:
                    firstSync = syncConfig.isFirstSyncType8();
                    lastId = syncConfig.getLastIdType8();
                    modifyTime = 0;
                    version = syncConfig.getVersionType8();
                    break;
                case 9:
                    firstSync = syncConfig.isFirstSyncType9();
                    lastId = syncConfig.getLastIdType9();
                    modifyTime = 0;
                    version = syncConfig.getVersionType9();
                    break;
                case 10:
                    firstSync = syncConfig.isFirstSyncType10();
                    lastId = syncConfig.getLastIdType10();
                    modifyTime = 0;
                    version = syncConfig.getVersionType10();
                    break;
                case 11:
                    firstSync = syncConfig.isFirstSyncType11();
                    lastId = syncConfig.getLastIdType11();
                    modifyTime = 0;
                    version = syncConfig.getVersionType11();
                    break;
                // An unknown type is sent as a first sync from id 0.
                default:
                    firstSync = true;
                    lastId = 0;
                    modifyTime = 0;
                    version = 0;
                    break;
            }
            return new SyncState(firstSync, lastId, version, modifyTime);
        } finally {
            tempRealm.close();
        }
    }

    /**
     * Request parameter loading and configuration before initiating network request
     */
    private void prepareRequest() {
        // Runs at the start of every start() call, so a reused loader begins with a fresh request
        // and a cleared stop state; stopStatus keeps its old value but is only read after
        // markStopped sets both fields again.
        AppLog.logInfoArgs("SyncLoader", "loader: %s is begin load", getClass().getSimpleName());
        //Set up as continue status
        stopped = false;
        //Request parameters to be reloaded
        request = new OfflineReq();
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        request.uuid = SessionManager.getInstance().getDevice().uuid;
        //Configure data synchronization points from local databases
        SyncState syncState = readLocalState();
        request.firstSync = syncState.firstSync;
        request.lastId = syncState.lastId;
        request.modifyTime = syncState.modifyTime;
        request.version = syncState.version;
    }

    /**
     * Request to successfully respond to handler
     */
    private void onResponse(AtomicReference atomic_setDirtyFlag, ApiRespExt<T, OfflineExtend> t) throws Exception {
        //Save cloud data to the local database
        saveData(t.data, t.extend);
        //Save cloud synchronization points to local databases and update data synchronization states
        saveSyncCursor(t.extend);
        //Confirm the status of the synchronization data
        handleSyncStatus(atomic_setDirtyFlag, t.extend);
    }

    /**
     * Notification synchronization to end status
     */
    private void notifyComplete(Task.Completion completion) {
        // Runs when repeatUntil ends the stream; a stopped run reports stopStatus through
        // onProgress and never calls completion.onComplete().
        if (stopped) {
            disposeAndNotify(stopStatus);
        } else {
            completion.onComplete();
        }
    }

    /**
     * Mark the end of this data synchronization
     */
    private void markFirstSyncDone() {
        // Only a first sync has a flag to clear; the check uses the request, so it reflects the
        // state read when start() began.
        if (!request.firstSync) {
            return;
        }
        Realm tempRealm = openRealm();
        try {
            //Clear this module's first-sync flag
            SyncConfig syncConfig = tempRealm.where(SyncConfig.class)
                    .equalTo("id", SessionManager.getInstance().getSession().getCorpId())
                    .findFirst();
            tempRealm.beginTransaction();
            if (syncConfig == null) {
                return;
            }
            switch (syncType) {
                case 0:
                    syncConfig.setFirstSyncType0(false);
                    break;
                case 1:
                    syncConfig.setFirstSyncType1(false);
                    break;
                case 2:
                    syncConfig.setFirstSyncType2(false);
                    break;
                case 3:
                    syncConfig.setFirstSyncType3(false);
                    break;
                case 4:
                    syncConfig.setFirstSyncType4(false);
                    break;
                case 5:
                    syncConfig.setFirstSyncType5(false);
                    break;
                case 6:
                    syncConfig.setFirstSyncType6(false);
                    break;
                case 7:
                    syncConfig.setFirstSyncType7(false);
                    break;
                case 8:
                    syncConfig.setFirstSyncType8(false);
                    break;
                case 9:
                    syncConfig.setFirstSyncType9(false);
                    break;
                case 10:
                    syncConfig.setFirstSyncType10(false);
                    break;
                case 11:
                    syncConfig.setFirstSyncType11(false);
                    break;
            }
            tempRealm.commitTransaction();
        } finally {
            tempRealm.close();
        }
    }

    /**
     * Update the new synchronization point to the synchronization configuration table
     */
    private void saveSyncCursor(OfflineExtend extend) {
        // Boxed values let a missing cursor field be told apart from zero.
        Long cloudModifyTime = extend.modifyTime;
        Long cloudLastId = extend.lastId;
        Integer cloudVersion = extend.version;
        //If there is no new synchronization point, go out
        if (cloudModifyTime == null && cloudLastId == null) {
            return;
        }
        //If there is no revised point of time in the cloud, use the local one
        if (cloudModifyTime == null) {
            cloudModifyTime = request.modifyTime;
        }
        //If there is no local synchronization point in the cloud, use the local one
        if (cloudLastId == null) {
            cloudLastId = request.lastId;
        }
        if (cloudVersion == null) {
            cloudVersion = request.version;
        }
        //Refresh new data synchronization points in the request
        request.modifyTime = cloudModifyTime;
        request.lastId = cloudLastId;
        request.version = cloudVersion;

        Realm realm = openRealm();
        try {
            SyncConfig config = realm.where(SyncConfig.class)
                    .equalTo("id", SessionManager.getInstance().getSession().getCorpId())
                    .findFirst();
            realm.beginTransaction();
            // A missing row is recreated inside the already open transaction, which
            // createSyncRecord needs.
            if (config == null) {
                //Create the record if it is missing
                config = createSyncRecord(realm);
            }
            //Update data update points
            switch (syncType) {
                case 0:
                    config.setModifyTimeType0(cloudModifyTime);
                    config.setLastIdType0(cloudLastId);
                    break;
                case 1:
                    config.setModifyTimeType1(cloudModifyTime);
                    config.setLastIdType1(cloudLastId);
                    break;
                case 2:
                    config.setModifyTimeType2(cloudModifyTime);
                    config.setLastIdType2(cloudLastId);
                    break;
                case 3:
                    config.setModifyTimeType3(cloudModifyTime);
                    config.setLastIdType3(cloudLastId);
                    break;
                case 4:
                    config.setModifyTimeType4(cloudModifyTime);
                    config.setLastIdType4(cloudLastId);
                    break;
                case 5:
                    config.setModifyTimeType5(cloudModifyTime);
                    config.setLastIdType5(cloudLastId);
                    break;
                case 6:
                    config.setModifyTimeType6(cloudModifyTime);
                    config.setLastIdType6(cloudLastId);
                    break;
                case 7:
                    config.setModifyTimeType7(cloudModifyTime);
                    config.setLastIdType7(cloudLastId);
                    break;
                // Types 8 to 11 store lastId and version; no modify time is kept for them.
                case 8:
                    config.setLastIdType8(cloudLastId);
                    config.setVersionType8(cloudVersion);
                    break;
                case 9:
                    config.setLastIdType9(cloudLastId);
                    config.setVersionType9(cloudVersion);
                    break;
                case 10:
                    config.setLastIdType10(cloudLastId);
                    config.setVersionType10(cloudVersion);
                    break;
                case 11:
                    config.setLastIdType11(cloudLastId);
                    config.setVersionType11(cloudVersion);
                    break;
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }

    }

    /**
     * Marks the loader as stopped with the given status
     */
    private void markStopped(int loaderStatusByLocal) {
        stopped = true;
        stopStatus = loaderStatusByLocal;
    }

    /**
     * Each call makes its own done flag. No observeOn is applied, so onResponse and its sleeps run
     * on an io thread and a sleep holds back the next resubscription. retryWhen sits after
     * repeatUntil and receives errors with RetryWithDelayFunc(3, 5000); an error it passes on, or
     * an exception thrown while handling a response, ends the subscription in onError and
     * completion is never called.
     */
    @Override
    public final void start(Task.Completion completion) {
        //Preparation of synchronized requests
        prepareRequest();
        //Use the mark of synchronization completion
        AtomicReference<Boolean> atomic_setDirtyFlag = new AtomicReference<>(false);
        disposable = fetchRemote()
                .subscribeOn(Schedulers.io())
                .repeatUntil(atomic_setDirtyFlag::get)
                .retryWhen(retryPolicy())
                .subscribe(t -> this.onResponse(atomic_setDirtyFlag, t), throwable -> this.onError(throwable), () -> this.onComplete(completion));
    }

    @Override
    public void cancel() {
        // callback.cancel() runs only when a live subscription is disposed, so cancelling before
        // start() or after disposal does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            if (callback != null) {
                callback.cancel();
            }
        }
    }

    /**
     * Writes upserts and deletions in one transaction on the company Realm. dataObj must not be
     * null, deleteIds may be; deletions match the field "id" of aclass and run after the upsert,
     * so an id in both lists ends up deleted.
     */
    void persistRecords(List<? extends RealmModel> dataObj, List<Long> deleteIds, Class<? extends RealmModel> aclass) {
        Realm realm = openRealm();
        try {
            realm.beginTransaction();
            //Update and Delete Data
            if (!dataObj.isEmpty()) {
                realm.insertOrUpdate(dataObj);
            }

            if (deleteIds != null && !deleteIds.isEmpty()) {
                realm.where(aclass)
                        .in("id", deleteIds.toArray(new Long[deleteIds.size()]))
                        .findAll()
                        .deleteAllFromRealm();
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Receives errors passed on by the retry policy and exceptions thrown while handling a
     * response.
     */
    private void onError(Throwable throwable) {
        //Request error
        if (callback != null) {
            callback.onError(throwable);
        }
    }

    private Realm openRealm() {
        return sessionProvider.get().getCorpRealm();
    }

    /**
     * A new policy object is made for each start() call.
     */
    private RetryWithDelayFunc retryPolicy() {
        return new RetryWithDelayFunc(3, 5000);
    }

    private void onComplete(Task.Completion completion) throws Exception {
        //Synchronization completed
        notifyComplete(completion);
    }

    /**
     * Default for apiProvider; the lookup repeats on every get().
     */
    private static KpOperatorApi fetchApi() {
        return KpOperatorApiManager.getInstance().getKpApi();
    }

    /**
     * An interrupted sleep ends early and the loop carries on.
     */
    private void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Getting remote data
     */
    abstract Observable<ApiRespExt<T, OfflineExtend>> fetchRemote();

    /**
     * Write to realm file
     */
    abstract void saveData(T data, OfflineExtend offlineExtend);

    /**
     * Subclasses store records as JSON text made by JsonParser.
     */
    protected String serialize(Object obj) {
        return JsonParser.toJson(obj);
    }

    /**
     * Snapshot of one type's cursor copied out of Realm so it outlives the closed instance;
     * version applies to types 8 to 11 and modifyTime to types 0 to 7.
     */
    public static class SyncState {
        public boolean firstSync;
        public long lastId;
        public int version;
        public long modifyTime;

        public SyncState(boolean firstSync, long lastId, int version, long modifyTime) {
            this.firstSync = firstSync;
            this.lastId = lastId;
            this.version = version;
            this.modifyTime = modifyTime;
        }
    }
}
