/*
 * Dagger members injector for ReceiveOrderDetailActivity. Its only work is to take one
 * ReceiveOrderSkuPresenterImpl from the provider and store it in the activity's
 * receiveOrderDetailPresenter field.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceiveOrderDetailMembersInjector implements MembersInjector<com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity> {
  private final Provider<com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuPresenterImpl> presenterProvider;

  public ReceiveOrderDetailMembersInjector(Provider<com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity instance) {
    // get() is called on every injection, so instance sharing depends on how the provider is
    // bound.
    injectReceiveOrderPresenter(instance, presenterProvider.get());
  }

    /**
     * Static, so the field can be set without an injector instance. The presenter implementation
     * type here is ReceiveOrderSkuPresenterImpl, and it is stored in receiveOrderDetailPresenter.
     */
    public static void injectReceiveOrderPresenter(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity receiveOrderDetailActivity, com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuPresenterImpl presenter) {
        receiveOrderDetailActivity.receiveOrderDetailPresenter = presenter;
    }
}
