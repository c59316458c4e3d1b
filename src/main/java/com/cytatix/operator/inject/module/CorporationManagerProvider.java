/*
 * Dagger provider for CorporationManager. Each get takes a ManagerRegistry from the injected
 * provider and calls the static provideCorporationManager. That method delegates to the module's
 * provideProductManager and turns a null result into a NullPointerException through
 * checkNotNullFromProvides.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CorporationManager through ManagerModule.provideProductManager, from the registry its provider gives on every
 * get; nothing is cached.
 */
public final class CorporationManagerProvider implements Provider<CorporationManager> {
    private final ManagerModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public CorporationManagerProvider(ManagerModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public CorporationManager get() {
        // The registry is fetched on every call, not stored.
        return provideCorporationManager(module, managerRegistryProvider.get());
    }

    /**
     * Usable directly by a component, with no provider instance needed.
     */
    public static CorporationManager provideCorporationManager(ManagerModule instance, ManagerRegistry managerRegistry) {
        return Preconditions.checkNotNullFromProvides(instance.provideProductManager(managerRegistry));
    }
}
