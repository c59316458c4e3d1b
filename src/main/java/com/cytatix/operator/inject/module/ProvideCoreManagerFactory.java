/*
 * Static route to AppModule's ManagerRegistry provider. A null registry throws
 * NullPointerException here instead of being returned.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;


public final class ProvideCoreManagerFactory {
    /**
     * Returns module.provideCoreManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static ManagerRegistry create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCoreManager());
    }
}
