/*
 * Supplies a StockManager: get() resolves a ManagerRegistry from the registry provider and
 * delegates to the static a(), which calls the module's provideSyncManager. The value is passed
 * through checkNotNullFromProvides, so a null from the module throws.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;

import javax.inject.Provider;

public final class SyncManagerProvider implements Provider<StockManager> {
    private final ManagerModule module;
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public SyncManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public StockManager get() {
        // get() adds no caching or locking, so concurrent calls each go through the module
        // separately.
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static StockManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyncManager(managerRegistry));
    }

}
