/*
 * Callbacks that the detail presenter uses to update its screen: showing the order and its id,
 * listing products with a has-more flag, asking for confirmation through a callback, refreshing,
 * hiding progress, and closing.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.RepairOrderEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface RepairOrderDetailView extends BaseView {

    void refreshView();

    void hideProgress();

    void finishView();

    void showOrderId(long repairId);

    void showOrder(RepairOrderEntity orderEntity);

    void showProducts(List<? extends ProductExtend> products, boolean hasMore);

    void showConfirmDialog(Function0<Unit> checkDone);
}
