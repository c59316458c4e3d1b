package com.cytatix.operator.biz.workOrder.repair.reworkCart;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.RepairCartEntity;

import java.util.List;

public interface ReworkCartView extends BaseView {
    void dismissLoading();

    void updateSelectedCount(int count);

    /**
     * Rows are updated by position, while the presenter removes items by item id.
     */
    void updateItem(int position, ProductExtend productExtend);

    void onProductScanned(ProductExtend productExtend, String code);

    void showProducts(List<? extends ProductExtend> list, int total, boolean hasMore);

    void showLoading();

    void showCart(RepairCartEntity repairCartEntity);
}
