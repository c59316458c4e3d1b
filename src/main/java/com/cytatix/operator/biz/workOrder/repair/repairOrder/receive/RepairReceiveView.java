package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

public interface RepairReceiveView extends BaseView {
    void onReceiveSuccess();

    void onReceiveFailed();

    /**
     * The scanned code is passed along with the matching products so the view knows which scan
     * produced them.
     */
    void onProductsScanned(List<? extends ProductExtend> products, String code);

    void onProductsCleared();

    void onProductsLoaded(List<? extends ProductExtend> products);
}
