/*
 * Static route to ManagerModule's CorporationManager binding, taken from the given registry's
 * getSaleManager. A null from that getter throws NullPointerException rather than reaching the
 * caller.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingManagerFactory {
    /**
     * Returns the CorporationManager from module.provideProductManager, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static CorporationManager create(ManagerModule module, ManagerRegistry managerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideProductManager(managerProvider));
    }
}
