/*
 * Static route to ManagerModule's CommonManager binding, supplied by the registry passed in. A
 * null from that getter throws NullPointerException rather than reaching the caller.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCoreManagerBaseFactory {
    /**
     * Returns the CommonManager from module.provideCoreManager, passed through Preconditions.checkNotNullFromProvides.
     */
    public static CommonManager create(ManagerModule module, ManagerRegistry managerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideCoreManager(managerProvider));
    }
}
