/*
 * Static route to AppModule's API-manager provider. checkNotNullFromProvides throws
 * NullPointerException on a null result, so callers never receive null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.internal.Preconditions;


public final class ProvideApiManagerFactory {
    /**
     * Returns module.provideApiManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static KpOperatorApiManager create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideApiManager());
    }
}
