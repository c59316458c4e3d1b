/*
 * Static route to OfflineModule's OfflineProductManager binding, which the given worker supplies
 * through getPrintComponent. A null component throws NullPointerException here rather than
 * reaching the caller.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.internal.Preconditions;


public final class ProvideOfflineTaskFactory {
    /**
     * Returns the OfflineProductManager from module.provideOfflineTask for the given worker,
     * through Preconditions.checkNotNullFromProvides.
     */
    public static OfflineProductManager create(OfflineModule module, OfflineManager worker) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineTask(worker));
    }
}
