/*
 * Sets the two injectable fields of a StockOrderWarehousingActivity, shopManager and
 * presenterImpl, from Dagger providers. injectMembers takes one value from each provider and
 * passes it to a static setter that writes the field directly, so both fields must stay visible to
 * this package.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WarehousingActivityMembersInjector implements MembersInjector<StockOrderWarehousingActivity> {
  private final Provider<CorporationManager> managerProvider;
  private final Provider<WarehousingPresenterImpl> presenterProvider;

  public WarehousingActivityMembersInjector(Provider<CorporationManager> managerProvider, Provider<WarehousingPresenterImpl> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockOrderWarehousingActivity instance) {
    // shopManager is set before presenterImpl. Repeating the call fetches new values and
    // overwrites both fields.
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * <ul>
   * <li>{@link StockOrderWarehousingActivity#shopManager}
   * </ul>
   */
  public static void injectManager(StockOrderWarehousingActivity instance, CorporationManager manager) {
    instance.shopManager = manager;
  }

  /**
   * <ul>
   * <li>{@link StockOrderWarehousingActivity#presenterImpl}
   * </ul>
   */
  public static void injectPresenter(StockOrderWarehousingActivity instance,
      WarehousingPresenterImpl presenter) {
    instance.presenterImpl = presenter;
  }
}
