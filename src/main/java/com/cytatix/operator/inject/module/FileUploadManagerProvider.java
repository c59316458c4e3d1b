/*
 * Dagger provider for FileUploadManager. Every get fetches a ManagerRegistry from the injected
 * provider and calls the static provideFileUploadManager. That method delegates to the module's
 * provideSaleManager and turns a null return into a NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FileUploadManager through ManagerModule.provideSaleManager, from the registry its provider gives on every
 * get; nothing is cached.
 */
public final class FileUploadManagerProvider implements Provider<FileUploadManager> {
    private final ManagerModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public FileUploadManagerProvider(ManagerModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public FileUploadManager get() {
        // The registry is asked for anew on each call; nothing is stored between calls.
        return provideFileUploadManager(module, managerRegistryProvider.get());
    }

    /**
     * Static so that a component can call it directly with its own module and registry.
     */
    public static FileUploadManager provideFileUploadManager(ManagerModule instance, ManagerRegistry managerRegistry) {
        return Preconditions.checkNotNullFromProvides(instance.provideSaleManager(managerRegistry));
    }
}
