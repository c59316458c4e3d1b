package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOfflineDaoFactory implements Provider<OfflineOrderManager> {
    /**
     * Returns the OfflineOrderManager from module.provideOfflineDao for the given worker, through
     * Preconditions.d.
     */
    public static OfflineOrderManager create(OfflineModule module, OfflineManager worker) {
        return Preconditions.d(module.provideOfflineDao(worker));
    }
}
