/*
 * Dagger provider for DeliveryManager. get obtains a ManagerRegistry from its provider each time
 * and passes it with the module to the static provideDeliveryManager. That method calls the
 * module's provideStockManager and throws a NullPointerException if the module returns null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DeliveryManager through ManagerModule.provideStockManager, from the registry its provider gives on every
 * get; nothing is cached.
 */
public final class DeliveryManagerProvider implements Provider<DeliveryManager> {
    private final ManagerModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public DeliveryManagerProvider(ManagerModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public DeliveryManager get() {
        // No result is kept, so repeated calls repeat the module call.
        return provideDeliveryManager(module, managerRegistryProvider.get());
    }

    /**
     * Static entry point that a component can use without this provider.
     */
    public static DeliveryManager provideDeliveryManager(ManagerModule instance, ManagerRegistry managerRegistry) {
        return Preconditions.checkNotNullFromProvides(instance.provideStockManager(managerRegistry));
    }
}
