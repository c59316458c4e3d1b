package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOfflineCacheFactory implements Provider<PrintManager2> {
    /**
     * Returns the PrintManager2 from module.provideOfflineCache for the given worker, through
     * Preconditions.d.
     */
    public static PrintManager2 create(OfflineModule module, OfflineManager worker) {
        return Preconditions.d(module.provideOfflineCache(worker));
    }
}
