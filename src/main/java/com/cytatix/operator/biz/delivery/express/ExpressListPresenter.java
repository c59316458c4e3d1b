/*
 * Operations ExpressListActivity asks for; each one reports back through ExpressListView.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.ExpressListRequest;

public interface ExpressListPresenter extends Presenter<ExpressListView> {

  void loadExpressList(ExpressListRequest request);  // 加载物流单列表

  /**
   * position is not sent to the server; it is passed back to removeExpressAt on success.
   */
  void deleteExpress(long expressId, long saleOrderId, int position);  // 删除物流单

  /**
   * 查询物流信息
   */
  void loadExpressDetail(long mainOrderId,
      String expressNo,
      long orderId,
      String expressSimpleName);
}
