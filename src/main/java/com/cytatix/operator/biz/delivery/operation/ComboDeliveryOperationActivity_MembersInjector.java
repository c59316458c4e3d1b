package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

/**
 * Static setters that fill the combo screen's injected fields.
 */
public final class ComboDeliveryOperationActivity_MembersInjector implements MembersInjector<ComboDeliveryOperationActivity> {

    /**
     * Stores the ManagerRegistry in the field userManager.
     */
    public static void injectManager(ComboDeliveryOperationActivity comboDeliveryOperationActivity, ManagerRegistry manager) {
        comboDeliveryOperationActivity.userManager = manager;
    }

}
