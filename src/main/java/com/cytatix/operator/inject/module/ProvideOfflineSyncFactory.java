package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOfflineSyncFactory implements Provider<OfflineCorpManager> {
    /**
     * Returns the OfflineCorpManager from module.provideOfflineSync for the given worker, through
     * Preconditions.d.
     */
    public static OfflineCorpManager create(OfflineModule module, OfflineManager worker) {
        return Preconditions.d(module.provideOfflineSync(worker));
    }
}
