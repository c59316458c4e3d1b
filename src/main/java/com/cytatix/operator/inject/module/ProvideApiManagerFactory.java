package com.cytatix.operator.inject.module;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideApiManagerFactory implements Provider<KpOperatorApiManager> {
    /**
     * Returns module.provideApiManager, passed through Preconditions.d.
     */
    public static KpOperatorApiManager create(AppModule module) {
        return Preconditions.d(module.provideApiManager());
    }
}
