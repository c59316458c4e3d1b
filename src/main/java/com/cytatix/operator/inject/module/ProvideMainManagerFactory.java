package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMainManagerFactory implements Provider<SessionManager> {
    /**
     * Returns module.provideMainManager, passed through Preconditions.d.
     */
    public static SessionManager create(AppModule module) {
        return Preconditions.d(module.provideMainManager());
    }
}
