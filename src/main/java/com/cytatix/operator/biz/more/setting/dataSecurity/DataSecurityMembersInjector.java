package com.cytatix.operator.biz.more.setting.dataSecurity;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

/**
 * Static setters assign the activity's fields directly, so those fields must stay visible in this
 * package.
 */
public final class DataSecurityMembersInjector implements MembersInjector<DataSecurityActivity> {
    public static void injectCorporationManager(DataSecurityActivity instance, CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    /**
     * Writes productManager; no field named securityManager is set.
     */
    public static void injectSecurityManager(DataSecurityActivity instance, ProductManager securityManager) {
        instance.productManager = securityManager;
    }
}
