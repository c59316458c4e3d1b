/*
 * Fills the dependency fields of a SessionEventHandler from four providers given at construction.
 * injectMembers hands three of them over as Provider objects, so those dependencies are looked up
 * only when the handler calls get() on them, while the cache store is resolved once, at injection
 * time. Each static setter writes one field of the handler directly and can be called on its own.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.RealmCacheStore;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppHelperMembersInjector implements MembersInjector<SessionEventHandler> {
    private final Provider<ManagerRegistry> dataRepositoryProvider;
    private final Provider<SessionManager> loginManagerProvider;
    private final Provider<KpOperatorApiManager> apiManagerProvider;
    private final Provider<RealmCacheStore> databaseHelperProvider;

    public AppHelperMembersInjector(Provider<ManagerRegistry> dataRepositoryProvider,
                                    Provider<SessionManager> loginManagerProvider,
                                    Provider<KpOperatorApiManager> apiManagerProvider,
                                    Provider<RealmCacheStore> databaseHelperProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    @Override
    public void injectMembers(SessionEventHandler instance) {
        // The registry, session manager and API manager stay deferred; the order of these calls
        // does not matter, since each writes a separate field.
        injectServiceProvider(instance, dataRepositoryProvider);
        injectUserManagerProvider(instance, loginManagerProvider);
        injectApiManagerProvider(instance, apiManagerProvider);
        // get() runs here, so the cache store must be obtainable at the moment the handler is
        // injected.
        injectDataManager(instance, databaseHelperProvider.get());
    }

    public static void injectApiManagerProvider(SessionEventHandler instance,
                                                Provider<KpOperatorApiManager> apiManagerProvider) {
        instance.apiManagerProvider = apiManagerProvider;
    }

    public static void injectServiceProvider(SessionEventHandler instance,
                                             Provider<ManagerRegistry> dataRepositoryProvider) {
        instance.dataRepositoryProvider = dataRepositoryProvider;
    }

    public static void injectDataManager(SessionEventHandler instance, RealmCacheStore databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }

    public static void injectUserManagerProvider(SessionEventHandler instance,
                                                 Provider<SessionManager> loginManagerProvider) {
        instance.loginManagerProvider = loginManagerProvider;
    }
}
