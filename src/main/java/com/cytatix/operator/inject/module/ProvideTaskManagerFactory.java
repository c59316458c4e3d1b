/*
 * Static route to AppModule's RealmCacheStore provider, backed by RealmCacheStore.getInstance(). A
 * null result throws NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.RealmCacheStore;

import dagger.internal.Preconditions;


public final class ProvideTaskManagerFactory {
    /**
     * Returns module.provideTaskManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static RealmCacheStore create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTaskManager());
    }
}
