/*
 * Dagger provider for StockManager. Each get pulls a ManagerRegistry from its provider and calls
 * the static provideStockManager. That method calls the module's provideSyncManager and throws a
 * NullPointerException when the result is null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies StockManager through ManagerModule.provideSyncManager, from the registry its provider gives on every
 * get; nothing is cached.
 */
public final class StockManagerProvider implements Provider<StockManager> {
    private final ManagerModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public StockManagerProvider(ManagerModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public StockManager get() {
        // The registry and the module are consulted on every call; nothing is stored.
        return provideStockManager(module, managerRegistryProvider.get());
    }

    /**
     * Static helper that a component can call directly.
     */
    public static StockManager provideStockManager(ManagerModule instance, ManagerRegistry managerRegistry) {
        return Preconditions.checkNotNullFromProvides(instance.provideSyncManager(managerRegistry));
    }
}
