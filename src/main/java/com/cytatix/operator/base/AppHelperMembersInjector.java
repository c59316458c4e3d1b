package com.cytatix.operator.base;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static setters that assign injected dependencies directly to SessionEventHandler fields. Each
 * call replaces the earlier value.
 */
public final class AppHelperMembersInjector implements MembersInjector<SessionEventHandler> {
    /**
     * A Provider is stored instead of an instance, so each lookup happens when get() is called.
     */
    public static void injectApiManagerProvider(SessionEventHandler instance,
                                                Provider<KpOperatorApiManager> apiManagerProvider) {
        instance.apiManagerProvider = apiManagerProvider;
    }

    public static void injectServiceProvider(SessionEventHandler instance,
                                             Provider<ManagerRegistry> dataRepositoryProvider) {
        instance.dataRepositoryProvider = dataRepositoryProvider;
    }

    /**
     * Unlike the other setters, this one receives the instance itself, not a Provider.
     */
    public static void injectDataManager(SessionEventHandler instance, SyncSchemaManager databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }

    public static void injectLoginManagerProvider(SessionEventHandler instance,
                                                  Provider<SessionManager> loginManagerProvider) {
        instance.loginManagerProvider = loginManagerProvider;
    }
}
