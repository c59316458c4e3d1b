/*
 * Provides a RepairManager: get() fetches a ManagerRegistry from its provider and passes it to the
 * static a(), which calls the module's provideRepairManager. Before returning, the value goes
 * through checkNotNullFromProvides, so a null from the module raises an exception.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.RepairManager;

import javax.inject.Provider;

public final class RepairManagerProvider implements Provider<RepairManager> {
    private final ManagerModule module;
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public RepairManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public RepairManager get() {
        // Each call repeats the whole lookup, so whether callers share one RepairManager is
        // decided by the module and the registry provider.
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static RepairManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepairManager(managerRegistry));
    }

}
