/*
 * Static route to AppModule's SessionManager provider, which returns SessionManager.getInstance().
 * A null result throws NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;

import dagger.internal.Preconditions;


public final class ProvideMainManagerFactory {
    /**
     * Returns module.provideMainManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static SessionManager create(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainManager());
    }
}
