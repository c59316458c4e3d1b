package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOfflineTaskFactory implements Provider<OfflineProductManager> {
    /**
     * Returns the OfflineProductManager from module.provideOfflineTask for the given worker,
     * through Preconditions.d.
     */
    public static OfflineProductManager create(OfflineModule module, OfflineManager worker) {
        return Preconditions.d(module.provideOfflineTask(worker));
    }
}
