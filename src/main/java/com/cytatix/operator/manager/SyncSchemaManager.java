package com.cytatix.operator.manager;

import com.cytatix.operator.base.KpApp;

import app.callback.RealmHelper;
import io.realm.Realm;
import io.realm.RealmObject;

/**
 * The realm schema and store manager: opens the common store ("comm", flag 1) at start-up and the
 * store of the current company ("corp_&lt;id&gt;", flag 2) for the session in use. The one instance
 * is {@link RealmCacheStore}, which holds the schema version and its migration.
 */
public abstract class SyncSchemaManager extends RealmHelper {

    private boolean realmInitialized = false;

    public static SyncSchemaManager getInstance() {
        return RealmCacheStore.getInstance();
    }

    /**
     * Start-up: opens the common store once, then configures the company store of the restored
     * session (if any).
     */
    public synchronized void sync() {
        if (!realmInitialized) {
            initRealm(KpApp.getAppContext());
            realmInitialized = true;
        }
        configCorpRealm();
    }

    /**
     * Session or company changed: points the company store at the current company.
     */
    public void reset() {
        sync();
    }

    /**
     * Makes sure the stores are ready before reading cached records.
     */
    public void initialize() {
        sync();
    }

    /**
     * Managers restart after login: same as {@link #sync()}.
     */
    public void start() {
        sync();
    }

    /**
     * The current company's store; null while no company is configured. The caller closes it.
     */
    public Realm getRealm() {
        return getCorpRealm();
    }

    /**
     * Same as {@link #getRealm()}.
     */
    public Realm openRealm() {
        return getCorpRealm();
    }

    /**
     * Detached copy of the first record whose long field equals the value, or null.
     */
    public <T extends RealmObject> T queryOne(int flag, Class<T> clazz, String field, long value) {
        return findCopyByLong(flag, clazz, field, value);
    }

    /**
     * Same as {@link #queryOne}.
     */
    public <T extends RealmObject> T findFirst(int flag, Class<T> clazz, String field, long value) {
        return findCopyByLong(flag, clazz, field, value);
    }

    /**
     * Detached copy of the first record whose string field equals the value, or null.
     */
    public <T extends RealmObject> T findFirstByField(int flag, Class<T> clazz, String field, String value) {
        return findCopyByString(flag, clazz, field, value);
    }

    /**
     * Deletes the first record whose string field equals the value.
     */
    public <T extends RealmObject> void deleteByField(int flag, Class<T> clazz, String field, String value) {
        deleteFirst(flag, clazz, field, value);
    }

    /**
     * Inserts or updates the record in the chosen store.
     */
    public void save(int flag, RealmObject object) {
        saveObject(flag, object);
    }
}
