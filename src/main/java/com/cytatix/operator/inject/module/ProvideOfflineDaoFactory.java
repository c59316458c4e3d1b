package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.internal.Preconditions;


public final class ProvideOfflineDaoFactory {
    /**
     * Returns the OfflineOrderManager from module.provideOfflineDao for the given worker, through
     * Preconditions.checkNotNullFromProvides.
     */
    public static OfflineOrderManager create(OfflineModule module, OfflineManager worker) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineDao(worker));
    }
}
