package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.TransferManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTransferManagerFactory {
    /**
     * Returns the TransferManager from module.provideTransferManager for the given
     * ManagerRegistry, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TransferManager create(ManagerModule module, ManagerRegistry managerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideTransferManager(managerProvider));
    }
}
