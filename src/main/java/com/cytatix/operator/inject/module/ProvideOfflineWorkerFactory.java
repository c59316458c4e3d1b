package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOfflineWorkerFactory implements Provider<OfflineManager> {
    /**
     * Returns module.provideOfflineWorker, passed through Preconditions.d.
     */
    public static OfflineManager create(AppModule module) {
        return Preconditions.d(module.provideOfflineWorker());
    }
}
