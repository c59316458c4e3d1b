/*
 * Dagger module that splits the injected OfflineManager into its component managers. Each provider
 * returns one of the worker's getters, and nothing here is scoped or cached.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class OfflineModule {

    @Provides
    @Named("offline")
    CommonManager provideOfflineBase(OfflineManager worker) {
        return worker.getAccountComponent();
    }

    @Provides
    OfflineCorpManager provideOfflineSync(OfflineManager worker) {
        return worker.getProfileComponent();
    }

    @Provides
    OfflineOrderManager provideOfflineDao(OfflineManager worker) {
        return worker.getSettingsComponent();
    }

    /**
     * Same qualifier, keeping this PrintManager apart from ManagerModule's unqualified binding.
     */
    @Provides
    @Named("offline")
    PrintManager provideOfflineCache(OfflineManager worker) {
        return worker.getSyncComponent();
    }

    @Provides
    OfflineProductManager provideOfflineTask(OfflineManager worker) {
        return worker.getPrintComponent();
    }

}
