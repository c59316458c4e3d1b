/*
 * Operations InputExpressActivity calls with its current tracking text and selections.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.Staff;

public interface InputExpressPresenter extends Presenter<DeliveryExpressView> {

  /**
   * Called after a scan or a search key press; one of the two ids may be 0.
   */
  void queryExpress(String expressNo, long saleOrderId, long deliveryOrderId);

  /**
   * Called from the complete button; selectedDeliveryman may be null when none was picked.
   */
  void submitExpress(ExpressInfo selectedExpress, String expressNo, int expressType,
                                                   long orderId, long deliveryOrderId, Staff selectedDeliveryman);

}
