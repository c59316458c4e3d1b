/*
 * Hands out an OrderManager: get() obtains a ManagerRegistry from the registry provider and passes
 * it, with the module, to the static a(). That method returns the module's provideTagManager
 * result after a null check that throws if nothing was produced.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;

import javax.inject.Provider;

public final class OrderManagerProvider implements Provider<OrderManager> {
    private final ManagerModule module;
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public OrderManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public OrderManager get() {
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static OrderManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        // a() is the only place the module is called, so get() and any direct caller of a() share
        // the same null check.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTagManager(managerRegistry));
    }

}
