/*
 * Creates a FinanceManager on each get() by taking a ManagerRegistry from the registry provider
 * and calling the static a(). That method invokes the module's provideReportManager and passes the
 * result through checkNotNullFromProvides, so a null result throws instead of reaching the caller.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

public final class ProductManagerProvider implements Provider<FinanceManager> {
    private final ManagerModule module;
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public ProductManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public FinanceManager get() {
        // No result is stored here; every call goes through the registry provider and the module
        // again.
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static FinanceManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReportManager(managerRegistry));
    }
}
