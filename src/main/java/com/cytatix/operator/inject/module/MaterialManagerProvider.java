/*
 * Builds a MaterialManager each time get() is called by resolving a ManagerRegistry from its
 * provider and delegating to the static a(). That method runs the module's provideMaterialManager
 * and checks the result with checkNotNullFromProvides, so a null from the module ends in an
 * exception.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.MaterialManager;
import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

public final class MaterialManagerProvider implements Provider<MaterialManager> {
    private final ManagerModule module;
    private final javax.inject.Provider<ManagerRegistry> managerRegistryProvider;

    public MaterialManagerProvider(ManagerModule module, javax.inject.Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    public MaterialManager get() {
        // The registry is requested before the module is called, so any failure inside the
        // registry provider surfaces here first.
        return a(module, managerRegistryProvider.get());
    }

    /**
     * Static so it can be called without a provider instance; the module result passes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before return.
     */
    public static MaterialManager a(ManagerModule instance, ManagerRegistry managerRegistry) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMaterialManager(managerRegistry));
    }
}
