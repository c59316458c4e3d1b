/*
 * Presenter contract for the receipt screen: loading pay types for display and submitting a
 * receipt with store, order and request.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;

interface ReceiptPresenter extends Presenter<ReceiptView> {
  void submitReceipt(long storeId, String storeName, long orderId, OrderFinanceReq req);
  void loadPayTypes();
}
