package com.cytatix.operator.manager;

import com.cytatix.operator.base.KpApp;

import app.callback.RealmHelper;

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

}
