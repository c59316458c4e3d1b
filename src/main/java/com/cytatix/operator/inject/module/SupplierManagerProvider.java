/*
 * Returns a FileUploadManager whenever get() runs: the registry provider supplies a
 * ManagerRegistry, and the static a() passes it to the module's provideSaleManager. The result is
 * run through checkNotNullFromProvides, which throws if the module returned null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

public final class SupplierManagerProvider implements Provider<FileUploadManager> {
    private final ManagerModule module;
    /**
     * Read on each get(), so a registry provider that returns a new registry per call yields a new
     * registry for every manager built.
     */
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public SupplierManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public FileUploadManager get() {
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static FileUploadManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSaleManager(managerRegistry));
    }

}
