/*
 * Static route to AppModule's KpActivityManager provider. A null result raises a
 * NullPointerException here rather than being handed on.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.utils.KpActivityManager;

import dagger.internal.Preconditions;


public final class ProvideActivityManagerFactory {
    /**
     * Returns module.provideActivityManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static KpActivityManager create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideActivityManager());
    }
}
