/*
 * Static setters that place a CorporationManager and an OrderManager into a
 * CustomerSettingActivity's injected fields, one method per field.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;

public final class CustomerSettingActivity_MembersInjector {
    public static void injectCorpDataManager(CustomerSettingActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }

    public static void injectOrderManager(CustomerSettingActivity instance, OrderManager cartManager) {
        // The OrderManager argument is stored in the field named cartManager.
        instance.cartManager = cartManager;
    }
}
