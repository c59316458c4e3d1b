/*
 * Dagger module that exposes seven app-wide objects. Each provider just returns that class's
 * getInstance(), so injection gives whatever getInstance gives and builds nothing itself. Dagger
 * binds by return type, so names such as provideTaskManager for RealmCacheStore or
 * provideOfflineWorker for OfflineManager do not change what is bound. The ManagerRegistry and
 * OfflineManager that the other modules take as arguments are provided here.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.RealmCacheStore;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.KpActivityManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    
    @Provides
    KpOperatorApiManager provideApiManager() {
        return KpOperatorApiManager.getInstance();
    }
    
    @Provides
    ManagerRegistry provideCoreManager() {
        return ManagerRegistry.getInstance();
    }
    
    @Provides
    RealmCacheStore provideTaskManager() {
        return RealmCacheStore.getInstance();
    }
    
    @Provides
    KpActivityManager provideActivityManager() {
        return KpActivityManager.getInstance();
    }
    
    @Provides
    DataManager provideDataManager() {
        return DataManager.getInstance();
    }
    
    @Provides
    OfflineManager provideOfflineWorker() {
        return OfflineManager.getInstance();
    }
    
    @Provides
    SessionManager provideMainManager() {
        return SessionManager.getInstance();
    }
    
}
