/*
 * Supplies a DeliveryManager on request: get() pulls a ManagerRegistry from the injected registry
 * provider and hands it, with the stored ManagerModule, to the static a(). That method calls the
 * module's provideStockManager and passes the result through checkNotNullFromProvides, so a null
 * from the module throws rather than being returned.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

public final class CustomerManagerProvider implements Provider<DeliveryManager> {
    private final ManagerModule module;
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public CustomerManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public DeliveryManager get() {
        // Nothing is cached, so the registry lookup and the module's provideStockManager both run
        // again on every call.
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static DeliveryManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStockManager(managerRegistry));
    }

}
