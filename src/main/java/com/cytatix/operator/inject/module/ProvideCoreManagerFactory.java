package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCoreManagerFactory implements Provider<SessionManager2> {
    /**
     * Returns module.provideCoreManager, passed through Preconditions.d.
     */
    public static SessionManager2 create(AppModule module) {
        return Preconditions.d(module.provideCoreManager());
    }
}
