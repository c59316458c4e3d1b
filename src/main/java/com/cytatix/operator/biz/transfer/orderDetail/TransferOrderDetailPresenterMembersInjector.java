package com.cytatix.operator.biz.transfer.orderDetail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

public final class TransferOrderDetailPresenterMembersInjector implements MembersInjector<TransferOrderDetailPresenter> {
  @Override
  public void injectMembers(TransferOrderDetailPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * Injects the field {@code warehouseService}
   */
  public static void injectWarehouseService(TransferOrderDetailPresenter instance,
      CorporationManager warehouseService) {
    instance.warehouseService = warehouseService;
  }

  /**
   * Injects the field {@code printManager}
   */
  public static void injectPrintManager(TransferOrderDetailPresenter instance,
      PrintManager printManager) {
    instance.printManager = printManager;
  }

  /**
   * Injects the field {@code transferService}
   */
  public static void injectTransferService(TransferOrderDetailPresenter instance,
      TransferManager transferService) {
    instance.transferService = transferService;
  }
}
