package com.cytatix.operator.biz.customer.receipt;

import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

/**
 * Assigns presenter19 and printerManager directly, so those fields must stay visible to this
 * package.
 */
public final class RechargeMembersInjector implements MembersInjector<CustomerRechargeActivity> {
    public static void injectPresenter(CustomerRechargeActivity instance, CustomerRechargePresenter presenter) {
        instance.presenter19 = presenter;
    }

    public static void injectDataManager(CustomerRechargeActivity instance, PrintManager2 dataManager) {
        instance.printerManager = dataManager;
    }
}
