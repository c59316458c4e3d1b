/*
 * Dagger provider for PrintManager built from the offline side. Each get takes an OfflineManager
 * from the injected provider and calls the static providePrintManager. That method asks the
 * module's provideOfflineCache for the manager and throws a NullPointerException if it returns
 * null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.offline.OfflineManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the offline print manager through OfflineModule.provideOfflineCache, from the offline
 * registry its provider gives on every get; nothing is cached.
 */
public final class OfflinePrintManagerProvider implements Provider<PrintManager> {
    private final OfflineModule module;
    private final Provider<OfflineManager> offlineManagerProvider;

    public OfflinePrintManagerProvider(OfflineModule module, Provider<OfflineManager> offlineManagerProvider) {
        this.module = module;
        this.offlineManagerProvider = offlineManagerProvider;
    }

    @Override
    public PrintManager get() {
        // The OfflineManager is fetched anew on each call.
        return providePrintManager(module, offlineManagerProvider.get());
    }

    /**
     * Static, so a component can call it directly with an OfflineModule and an OfflineManager.
     */
    public static PrintManager providePrintManager(OfflineModule instance, OfflineManager offlineManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideOfflineCache(offlineManager));
    }
}
