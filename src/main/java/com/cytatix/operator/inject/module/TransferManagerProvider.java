/*
 * Dagger provider for TransferManager. get takes a ManagerRegistry from its provider on every call
 * and passes it to the static provideTransferManager. That method calls the module's method of the
 * same name and turns a null result into a NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TransferManager through ManagerModule.provideTransferManager, from the registry its provider gives on every
 * get; nothing is cached.
 */
public final class TransferManagerProvider implements Provider<TransferManager> {
    private final ManagerModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public TransferManagerProvider(ManagerModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public TransferManager get() {
        // No result is kept between calls, so each call repeats the lookup.
        return provideTransferManager(module, managerRegistryProvider.get());
    }

    /**
     * Static, so components can use it without this provider.
     */
    public static TransferManager provideTransferManager(ManagerModule instance, ManagerRegistry managerRegistry) {
        return Preconditions.checkNotNullFromProvides(instance.provideTransferManager(managerRegistry));
    }
}
