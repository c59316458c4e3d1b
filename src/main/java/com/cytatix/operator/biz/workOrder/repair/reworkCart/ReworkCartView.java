/*
 * View callbacks for the rework cart screen: cart and count display, paged product lists with
 * total and hasMore, single-item updates by position, and scan results with their code.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.RepairCartEntity;

import java.util.List;

public interface ReworkCartView extends BaseView {
    void notifyListChanged();

    void showCount(int count);

    void updateItem(int position, ProductExtend productExtend);

    void showScanResult(ProductExtend productExtend, String code);

    void showProductList(List<? extends ProductExtend> list, int total, boolean hasMore);

    void showLoading();

    void showCart(RepairCartEntity repairCartEntity);
}
