/*
 * Presenter contract for the refund screen, covering reloading its data and submitting a refund
 * for a stock order.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import com.cytatix.operator.base.Presenter;

public interface StockOrderRefundPresenter extends Presenter<StockOrderRefundView> {

    void refresh();

    void submitRefund(long stockOrderId, double refundMoney, long payTypeId, String payTypeName, String remark, long orderId);

}
