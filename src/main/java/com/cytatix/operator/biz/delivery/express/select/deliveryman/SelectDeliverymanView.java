/*
 * View contract for choosing a deliveryman, showing a list of Staff or its subtypes.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

public interface SelectDeliverymanView extends BaseView {
    void showDeliverymen(List<? extends Staff> staffList);
}
