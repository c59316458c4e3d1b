/*
 * Callbacks a presenter uses to drive the repair receive screen: list refresh, scan results along
 * with the scanned code, product lists, and receive success or failure.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

public interface RepairReceiveView extends BaseView {
    void refreshList();

    void showReceiveFailure();

    void showScanResult(List<? extends ProductExtend> products, String code);

    void showReceiveSuccess();

    void showProductList(List<? extends ProductExtend> products);
}
