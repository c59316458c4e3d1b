/*
 * Produces a ProductManager: get() asks the registry provider for a ManagerRegistry, then the
 * static a() feeds it to the module's providePrintManager. The result goes through
 * checkNotNullFromProvides, which throws if the module returned null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.ProductManager;

import javax.inject.Provider;

public final class InventoryManagerProvider implements Provider<ProductManager> {
    private final ManagerModule module;
    /**
     * Held as a provider rather than a registry so that the registry is resolved lazily, at each
     * get() instead of at construction time.
     */
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public InventoryManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public ProductManager get() {
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static ProductManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePrintManager(managerRegistry));
    }

}
