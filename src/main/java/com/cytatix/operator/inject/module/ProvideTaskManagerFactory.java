package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.RealmCacheStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTaskManagerFactory implements Provider<RealmCacheStore> {
    /**
     * Returns module.provideTaskManager, passed through Preconditions.d.
     */
    public static RealmCacheStore create(AppModule module) {
        return Preconditions.d(module.provideTaskManager());
    }
}
