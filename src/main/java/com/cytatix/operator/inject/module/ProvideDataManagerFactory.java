package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.LocalManager;

import dagger.internal.Preconditions;


public final class ProvideDataManagerFactory {
    /**
     * Returns module.provideDataManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static LocalManager create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDataManager());
    }
}
