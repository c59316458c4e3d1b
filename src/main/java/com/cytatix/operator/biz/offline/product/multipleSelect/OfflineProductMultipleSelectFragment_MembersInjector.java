/*
 * Fills the multiple-select fragment's injected fields from three providers: the presenter, the
 * offline order manager and the offline product manager. injectMembers asks each provider once per
 * call, in that order, and passes each value to a static method that writes exactly one field.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineProductMultipleSelectFragment_MembersInjector
    implements MembersInjector<OfflineProductMultipleSelectFragment> {
  private final Provider<MultipleSelectPresenter> presenterProvider;
  private final Provider<OfflineOrderManager> offlineManagerProvider;
  private final Provider<OfflineProductManager> secondaryManagerProvider;

  public OfflineProductMultipleSelectFragment_MembersInjector(Provider<MultipleSelectPresenter> presenterProvider, Provider<OfflineOrderManager> offlineManagerProvider, Provider<OfflineProductManager> secondaryManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.secondaryManagerProvider = secondaryManagerProvider;
  }

  @Override
  public void injectMembers(OfflineProductMultipleSelectFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
    injectSecondaryManager(instance, secondaryManagerProvider.get());
  }

  public static void injectPresenter(
      OfflineProductMultipleSelectFragment instance, MultipleSelectPresenter presenter) {
    instance.multipleSelectPresenter = presenter;
  }

  /**
   * The order manager lands in the fragment's cartManager field, not in a field named after the
   * parameter.
   */
  public static void injectOfflineManager(
      OfflineProductMultipleSelectFragment instance, OfflineOrderManager offlineManager) {
    instance.cartManager = offlineManager;
  }

  /**
   * The product manager is written to productManager.
   */
  public static void injectSecondaryManager(
      OfflineProductMultipleSelectFragment instance, OfflineProductManager secondaryManager) {
    instance.productManager = secondaryManager;
  }
}
