/*
 * Callbacks the receipt presenter uses to hand pay types to the screen and report a recorded
 * receipt.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;

import java.util.List;

interface ReceiptView extends BaseView {
  void onReceiptSuccess(OrderFinanceReq req);
  void showPayTypes(List<PayType> payTypes);
}
