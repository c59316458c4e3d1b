/*
 * Presenter contract for the multi-select order screen, whose view is a CloudOrderView, adding one
 * operation that batch-confirms a list of orders.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Order;

import java.util.List;

public interface CloudOrderMultipleSelectPresenter extends Presenter<CloudOrderView> {
    /**
     * 批量确认
     */
    void batchConfirm(List<Order> orders);
}
