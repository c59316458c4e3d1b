package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.manager.TransferManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTransferManagerFactory {
    /**
     * Returns the TransferManager from module.provideTransferManager for the given
     * SessionManager2, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TransferManager create(ManagerModule module, SessionManager2 managerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideTransferManager(managerProvider));
    }
}
