package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager2;

import dagger.internal.Preconditions;


public final class ProvideCoreManagerFactory {
    /**
     * Returns module.provideCoreManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static SessionManager2 create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCoreManager());
    }
}
