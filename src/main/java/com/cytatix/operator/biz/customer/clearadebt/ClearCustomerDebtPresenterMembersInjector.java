package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

public final class ClearCustomerDebtPresenterMembersInjector implements MembersInjector<ClearCustomerDebtPresenter> {
    public static void injectCustomerPointManager(ClearCustomerDebtPresenter instance, CommonManager customerPointManager) {
        instance.customerPointManager = customerPointManager;
    }

    public static void injectCustomerManager(ClearCustomerDebtPresenter instance, CorporationManager customerManager) {
        instance.customerManager = customerManager;
    }

    public static void injectShopSettingManager(ClearCustomerDebtPresenter instance, FinanceManager shopSettingManager) {
        instance.shopSettingManager = shopSettingManager;
    }

    public static void injectClearDebtManager(ClearCustomerDebtPresenter instance, OrderManager clearDebtManager) {
        instance.clearDebtManager = clearDebtManager;
    }
}
