package com.cytatix.operator.inject.module;

import com.cytatix.operator.utils.KpActivityManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideActivityManagerFactory implements Provider<KpActivityManager> {
    /**
     * Returns module.provideActivityManager, passed through Preconditions.d.
     */
    public static KpActivityManager create(AppModule module) {
        return Preconditions.d(module.provideActivityManager());
    }
}
