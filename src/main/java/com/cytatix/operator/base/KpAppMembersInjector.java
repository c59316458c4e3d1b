package com.cytatix.operator.base;

import com.cytatix.operator.manager.SyncSchemaManager;

import dagger.MembersInjector;

/**
 * Static setters that write directly into KpApp fields. Each call overwrites the previous value.
 */
public final class KpAppMembersInjector implements MembersInjector<KpApp> {
    public static void injectDataManager(KpApp instance, SyncSchemaManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectAppHelper(KpApp instance, SessionEventHandler accountManager) {
        instance.accountManager = accountManager;
    }
}
