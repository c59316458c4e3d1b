/*
 * Static route to AppModule's OfflineManager provider, backed by OfflineManager.getInstance(). A
 * null result throws NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.internal.Preconditions;


public final class ProvideOfflineWorkerFactory {
    /**
     * Returns module.provideOfflineWorker, passed through Preconditions.checkNotNullFromProvides.
     */
    public static OfflineManager create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineWorker());
    }
}
