/*
 * Fills the presenter's injected fields. injectMembers creates a new OrderManager, PrintManager,
 * StockManager and TransferManager on every call, plus a transfer page request from its factory,
 * so presenters injected this way never share those objects. Each static setter assigns a single
 * field and can be called on its own.
 */
package com.cytatix.operator.biz.print.label.orderPrintLabel;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;

import dagger.MembersInjector;

public final class OrderPrintLabelPresenter_MembersInjector
    implements MembersInjector<OrderPrintLabelPresenter> {

  public OrderPrintLabelPresenter_MembersInjector() {}

  @Override
  public void injectMembers(OrderPrintLabelPresenter instance) {
    injectShoppingCartManager(instance, new OrderManager());
    injectLabelManager(instance, new PrintManager());
    injectStockShoppingCartManager(instance, new StockManager());
    injectTransferCartManager(instance, new TransferManager());
    // This request becomes the page request returned by createPageRequest for type 3, so sort and
    // paging changes on it stay with this one presenter.
    injectTransferCartRequest(instance, TransferShoppingCartPageRequest_Factory.newInstance());
  }

  public static void injectShoppingCartManager(OrderPrintLabelPresenter instance,
      OrderManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }

  public static void injectLabelManager(OrderPrintLabelPresenter instance,
      PrintManager labelManager) {
    instance.labelManager = labelManager;
  }

  public static void injectStockShoppingCartManager(OrderPrintLabelPresenter instance,
      StockManager stockShoppingCartManager) {
    instance.stockShoppingCartManager = stockShoppingCartManager;
  }

  public static void injectTransferCartManager(OrderPrintLabelPresenter instance,
      TransferManager transferCartManager) {
    instance.transferCartManager = transferCartManager;
  }

  public static void injectTransferCartRequest(OrderPrintLabelPresenter instance,
      TransferShoppingCartPageRequest transferCartRequest) {
    instance.transferCartRequest = transferCartRequest;
  }
}
