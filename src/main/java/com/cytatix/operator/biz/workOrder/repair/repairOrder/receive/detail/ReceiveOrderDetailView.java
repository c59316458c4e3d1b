package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ReceiveOrderEntity;

import java.util.List;

/**
 * The presenter drives loading, refreshing, load-more and editable states as separate calls.
 */
public interface ReceiveOrderDetailView extends BaseView {
    void setLoadMoreEnabled(boolean enabled);

    void setRefreshing(boolean refreshing);

    void setEditable(boolean editable);

    void onReceiveFinished();

    void dismissLoading();

    void showLoading();

    void showOrderDetail(ReceiveOrderEntity entity);

    void showProducts(List<? extends ProductExtend> list, boolean reset);
}
