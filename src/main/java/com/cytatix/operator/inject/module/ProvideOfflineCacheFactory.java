package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.internal.Preconditions;


public final class ProvideOfflineCacheFactory {
    /**
     * Returns the PrintManager2 from module.provideOfflineCache for the given worker, through
     * Preconditions.checkNotNullFromProvides.
     */
    public static PrintManager2 create(OfflineModule module, OfflineManager worker) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineCache(worker));
    }
}
