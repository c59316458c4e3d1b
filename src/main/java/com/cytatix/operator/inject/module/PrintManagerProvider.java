/*
 * Dagger provider for PrintManager from the ManagerRegistry. get fetches a registry from its
 * provider every time and calls the static providePrintManager. That method delegates to the
 * module's provideOrderManager and rejects a null result with a NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PrintManager through ManagerModule.provideOrderManager, from the registry its provider gives on every
 * get; nothing is cached.
 */
public final class PrintManagerProvider implements Provider<PrintManager> {
    private final ManagerModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public PrintManagerProvider(ManagerModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public PrintManager get() {
        // Nothing is kept, so the module is consulted on every call.
        return providePrintManager(module, managerRegistryProvider.get());
    }

    /**
     * Static entry point for components that skip the provider instance.
     */
    public static PrintManager providePrintManager(ManagerModule instance, ManagerRegistry managerRegistry) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrderManager(managerRegistry));
    }
}
