package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters for the delivery screen's injected fields. Each method writes to a field whose
 * name differs from the method's.
 */
public final class DeliveryOperationActivity_MembersInjector implements MembersInjector<DeliveryOperationActivity> {

    public static void injectManager(DeliveryOperationActivity deliveryOperationActivity, ManagerRegistry manager) {
        deliveryOperationActivity.shopManager = manager;
    }

    /**
     * Sets the screen's presenter field, injectedPresenter.
     */
    public static void injectDeliveryHelper(DeliveryOperationActivity deliveryOperationActivity, DeliveryOperationPresenter deliveryOperationHelper) {
        deliveryOperationActivity.injectedPresenter = deliveryOperationHelper;
    }

    /**
     * Stores the StockFlagChecker in featureManager.
     */
    public static void injectConfigManager(DeliveryOperationActivity deliveryOperationActivity, StockFlagChecker manager) {
        deliveryOperationActivity.featureManager = manager;
    }
}
