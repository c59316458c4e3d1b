/*
 * Sets the activity's injected fields one by one through static methods; injectMembers itself
 * leaves the instance unchanged.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class TransferOrderDetailActivityMembersInjector implements MembersInjector<TransferOrderDetailActivity> {
  @Override
  public void injectMembers(TransferOrderDetailActivity instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * Injects the field {@code settingManager}
   */
  public static void injectWarehouseService(TransferOrderDetailActivity instance,
      CorporationManager settingManager) {
    // Assigns the field directly, with no null check on the manager.
    instance.settingManager = settingManager;
  }

  public static void injectPresenter(TransferOrderDetailActivity instance,
      TransferOrderDetailPresenter presenter) {
    // Replaces any presenter already set on the activity; a null argument is stored as is.
    instance.presenter = presenter;
  }
}
