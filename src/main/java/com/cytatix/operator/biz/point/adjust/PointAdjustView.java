/*
 * View callback that receives a customer's CustomerPoint to display.
 */
package com.cytatix.operator.biz.point.adjust;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomerPoint;

public interface PointAdjustView extends BaseView {
    void showCustomerPoint(CustomerPoint customerPoint);
}
