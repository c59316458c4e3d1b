/*
 * View callbacks for the receive order detail screen, driven by its presenter: save button state,
 * refresh and loading indicators, empty and failure states, the order entity, and product lists
 * with a reset flag.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ReceiveOrderEntity;

import java.util.List;

public interface ReceiveOrderDetailView extends BaseView {
    void setSaveEnabled(boolean enabled);

    void setRefreshing(boolean refreshing);

    void setLoadingVisible(boolean editable);

    void showEmptyView();

    void showSaveFailure();

    void showLoading();

    void showOrderDetail(ReceiveOrderEntity entity);

    void showProductList(List<? extends ProductExtend> list, boolean reset);
}
