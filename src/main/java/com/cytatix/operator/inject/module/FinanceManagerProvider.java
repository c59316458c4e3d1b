/*
 * Dagger provider for FinanceManager. get pulls a ManagerRegistry from its provider on each call
 * and passes it to the static provideFinanceManager. That method calls the module's
 * provideReportManager and throws a NullPointerException when the module yields null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FinanceManager through ManagerModule.provideReportManager, from the registry its provider gives on every
 * get; nothing is cached.
 */
public final class FinanceManagerProvider implements Provider<FinanceManager> {
    private final ManagerModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public FinanceManagerProvider(ManagerModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public FinanceManager get() {
        // Each call re-reads the registry provider and repeats the module call.
        return provideFinanceManager(module, managerRegistryProvider.get());
    }

    /**
     * Static helper that components can call without holding this provider.
     */
    public static FinanceManager provideFinanceManager(ManagerModule instance, ManagerRegistry managerRegistry) {
        return Preconditions.checkNotNullFromProvides(instance.provideReportManager(managerRegistry));
    }
}
