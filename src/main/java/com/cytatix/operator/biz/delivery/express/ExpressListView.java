/*
 * Callbacks the express list presenter makes into its screen, on top of BaseView's toast and
 * keyboard calls.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

public interface ExpressListView extends BaseView {

  void showExpressList(List<OrderExpressInfo> expressInfos);

  void removeExpressAt(int position);

  void showExpressDetail(ExpressDetail expressInfos);

  void close();
}
