/*
 * Yields a PrintManager: get() resolves the current ManagerRegistry and forwards it, with the
 * stored module, to the static a(). That method calls the module's provideOrderManager and runs
 * the value through checkNotNullFromProvides, throwing when the module gives null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.PrintManager;

import javax.inject.Provider;

public final class PaymentManagerProvider implements Provider<PrintManager> {
    private final ManagerModule module;
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public PaymentManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        // Both arguments are kept as given; a null module or registry provider only fails later,
        // when get() dereferences it.
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public PrintManager get() {
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static PrintManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderManager(managerRegistry));
    }

}
