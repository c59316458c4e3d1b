/*
 * Callbacks from DeliveryExpressPresenter: a saved or locally built express record, and the
 * companies found for a tracking number.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

interface DeliveryExpressView extends BaseView {
    void onOrderExpressAdded(OrderExpressInfo orderExpressInfo);
    void showExpressList(List<ExpressInfo> data);
}
