/*
 * Dagger provider for CommonManager. On each get it pulls a fresh ManagerRegistry from its
 * provider and hands it, with the module, to the static provideCommonManager. That method calls
 * the module's provideCoreManager and rejects a null result with a NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CommonManager through ManagerModule.provideCoreManager, from the registry its provider gives on every
 * get; nothing is cached.
 */
public final class CommonManagerProvider implements Provider<CommonManager> {
    private final ManagerModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public CommonManagerProvider(ManagerModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public CommonManager get() {
        // Each call asks the registry provider again, so it sees whatever registry that provider
        // supplies at the time.
        return provideCommonManager(module, managerRegistryProvider.get());
    }

    /**
     * Static so that generated components can call it without building a provider instance.
     */
    public static CommonManager provideCommonManager(ManagerModule instance, ManagerRegistry managerRegistry) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreManager(managerRegistry));
    }
}
