package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters that fill the presenter's manager fields.
 */
public final class DeliveryOperationHelper_MembersInjector implements MembersInjector<DeliveryOperationPresenter> {

    public static void injectManager(DeliveryOperationPresenter deliveryOperationHelper, ManagerRegistry manager) {
        deliveryOperationHelper.dataManager = manager;
    }

    /**
     * Stores the ProductManager in stockManager.
     */
    public static void injectSettingsManager(DeliveryOperationPresenter deliveryOperationHelper, ProductManager productManager) {
        deliveryOperationHelper.stockManager = productManager;
    }

    /**
     * Stores the SessionManager in userManager.
     */
    public static void injectRepositoryManager(DeliveryOperationPresenter deliveryOperationHelper, SessionManager sessionManager) {
        deliveryOperationHelper.userManager = sessionManager;
    }
}
