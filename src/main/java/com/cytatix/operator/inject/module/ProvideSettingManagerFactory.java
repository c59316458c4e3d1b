package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingManagerFactory {
    /**
     * Returns the CorporationManager from module.provideProductManager, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static CorporationManager create(ManagerModule module, SessionManager2 managerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideProductManager(managerProvider));
    }
}
