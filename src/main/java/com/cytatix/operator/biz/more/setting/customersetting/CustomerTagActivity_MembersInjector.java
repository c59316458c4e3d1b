/*
 * Static setters that place a CorporationManager and a CustomerTagPresenterImpl into a
 * CustomerTagActivity's injected fields.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.manager.CorporationManager;

public final class CustomerTagActivity_MembersInjector {
    public static void injectManager(CustomerTagActivity instance, CorporationManager manager) {
        instance.manager = manager;
    }

    public static void injectPresenter(CustomerTagActivity instance, CustomerTagPresenterImpl tagPresenter) {
        instance.tagPresenter = tagPresenter;
    }
}
