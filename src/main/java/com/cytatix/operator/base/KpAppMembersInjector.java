/*
 * Injects a KpApp with a SessionEventHandler and a SyncSchemaManager, resolving both providers
 * immediately when injectMembers runs. The static setters write KpApp's fields directly:
 * injectDataManager fills sessionManager and injectAppHelper fills accountManager.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.manager.SyncSchemaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KpAppMembersInjector implements MembersInjector<KpApp> {
    private final Provider<SessionEventHandler> appHelperProvider;
    /**
     * The wildcard accepts a provider of any SyncSchemaManager subtype; get() still yields a
     * SyncSchemaManager.
     */
    private final Provider<? extends SyncSchemaManager> dataManagerProvider;

    public KpAppMembersInjector(Provider<SessionEventHandler> appHelperProvider,
                                Provider<? extends SyncSchemaManager> dataManagerProvider) {
        this.appHelperProvider = appHelperProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(KpApp instance) {
        injectAppHelper(instance, appHelperProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectDataManager(KpApp instance, SyncSchemaManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectAppHelper(KpApp instance, SessionEventHandler accountManager) {
        instance.accountManager = accountManager;
    }
}
