package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.internal.Preconditions;


public final class ProvideOfflineSyncFactory {
    /**
     * Returns the OfflineCorpManager from module.provideOfflineSync for the given worker, through
     * Preconditions.checkNotNullFromProvides.
     */
    public static OfflineCorpManager create(OfflineModule module, OfflineManager worker) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineSync(worker));
    }
}
