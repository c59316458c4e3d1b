package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.internal.Preconditions;


public final class ProvideOfflineCacheFactory {
    /**
     * Returns the PrintManager from module.provideOfflineCache for the given worker, through
     * Preconditions.checkNotNullFromProvides.
     */
    public static PrintManager create(OfflineModule module, OfflineManager worker) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineCache(worker));
    }
}
