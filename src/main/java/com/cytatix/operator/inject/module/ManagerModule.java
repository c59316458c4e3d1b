/*
 * Dagger module that exposes the individual managers held by ManagerRegistry. Every provider takes
 * the registry, which AppModule provides, and returns one of its getters. Dagger matches by return
 * type, not by method or getter name. For example, getFinanceManager supplies CommonManager and
 * getCashManager supplies PrintManager, so changing a binding means changing the getter call.
 * Nothing here is scoped, so each injection calls the getter again.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.MaterialManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.RepairManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StatisticManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ManagerModule {
    
    @Provides
    CommonManager provideCoreManager(ManagerRegistry managerProvider) {
        return managerProvider.getFinanceManager();
    }
    
    @Provides
    CorporationManager provideProductManager(ManagerRegistry managerProvider) {
        return managerProvider.getSaleManager();
    }
    
    @Provides
    DeliveryManager provideStockManager(ManagerRegistry managerProvider) {
        return managerProvider.getDeliveryManager();
    }
    
    @Provides
    FileUploadManager provideSaleManager(ManagerRegistry managerProvider) {
        return managerProvider.getStockManager();
    }
    
    @Provides
    FinanceManager provideReportManager(ManagerRegistry managerProvider) {
        return managerProvider.getProductManager();
    }
    
    @Provides
    MaterialManager provideMaterialManager(ManagerRegistry managerProvider) {
        return managerProvider.getMaterialManager();
    }
    
    @Provides
    OrderManager provideTagManager(ManagerRegistry managerProvider) {
        return managerProvider.getPurchaseManager();
    }
    
    /**
     * An injection site without a qualifier gets this PrintManager, not the offline one.
     */
    @Provides
    PrintManager provideOrderManager(ManagerRegistry managerProvider) {
        return managerProvider.getCashManager();
    }
    
    @Provides
    ProductManager providePrintManager(ManagerRegistry managerProvider) {
        return managerProvider.getCustomerManager();
    }
    @Provides
    RepairManager provideRepairManager(ManagerRegistry managerProvider) {
        return managerProvider.getRepairManager();
    }
    
    @Provides
    StatisticManager provideStatisticsManager(ManagerRegistry managerProvider) {
        return managerProvider.getReportManager();
    }
    
    @Provides
    StockManager provideSyncManager(ManagerRegistry managerProvider) {
        return managerProvider.getSyncManager();
    }
    
    @Provides
    TransferManager provideTransferManager(ManagerRegistry managerProvider) {
        return managerProvider.getTaskManager();
    }
}
