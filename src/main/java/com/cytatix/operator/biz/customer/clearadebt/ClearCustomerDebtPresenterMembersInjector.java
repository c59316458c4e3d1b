/*
 * Fills the four manager fields of a ClearCustomerDebtPresenter from Providers captured at
 * construction. injectMembers pulls one value from each Provider at call time and writes it
 * through a static helper. The helpers assign the package-private fields directly, so this class
 * must stay in the presenter's package. Each Provider is queried once per injectMembers call, so
 * whether two presenters share a manager depends on how each Provider is scoped.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClearCustomerDebtPresenterMembersInjector implements MembersInjector<ClearCustomerDebtPresenter> {
  private final Provider<CommonManager> customerPointManagerProvider;
  private final Provider<CorporationManager> customerManagerProvider;
  private final Provider<FinanceManager> shopSettingManagerProvider;
  private final Provider<OrderManager> clearDebtManagerProvider;

  public ClearCustomerDebtPresenterMembersInjector(Provider<CommonManager> customerPointManagerProvider, Provider<CorporationManager> customerManagerProvider, Provider<FinanceManager> shopSettingManagerProvider, Provider<OrderManager> clearDebtManagerProvider) {
    this.customerPointManagerProvider = customerPointManagerProvider;
    this.customerManagerProvider = customerManagerProvider;
    this.shopSettingManagerProvider = shopSettingManagerProvider;
    this.clearDebtManagerProvider = clearDebtManagerProvider;
  }

  @Override
  public void injectMembers(ClearCustomerDebtPresenter instance) {
    // Order does not matter here: each helper assigns one field and reads nothing from the
    // instance.
    injectCustomerPointManager(instance, customerPointManagerProvider.get());
    injectCustomerManager(instance, customerManagerProvider.get());
    injectShopSettingManager(instance, shopSettingManagerProvider.get());
    injectClearDebtManager(instance, clearDebtManagerProvider.get());
  }

    /**
     * Each helper overwrites its field unconditionally with whatever value it is given.
     */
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
