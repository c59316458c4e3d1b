/*
 * Static route to AppModule's DataManager provider, which returns DataManager.getInstance(). A
 * null result throws NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager;

import dagger.internal.Preconditions;


public final class ProvideDataManagerFactory {
    /**
     * Returns module.provideDataManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static DataManager create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDataManager());
    }
}
