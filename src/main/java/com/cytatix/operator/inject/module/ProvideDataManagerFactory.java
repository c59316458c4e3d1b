package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.LocalManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDataManagerFactory implements Provider<LocalManager> {
    /**
     * Returns module.provideDataManager, passed through Preconditions.d.
     */
    public static LocalManager create(AppModule module) {
        return Preconditions.d(module.provideDataManager());
    }
}
