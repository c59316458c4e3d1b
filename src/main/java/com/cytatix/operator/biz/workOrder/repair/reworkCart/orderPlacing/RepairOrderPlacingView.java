/*
 * Callbacks the order-placing screen implements: cart saved, dialog dismissal, empty state, adding
 * a product, a product's remark changing, a full refresh and submit success.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;

public interface RepairOrderPlacingView extends BaseView {
    void onRepairCartSaved();

    void dismissDialog();

    void showEmptyView();

    void addProduct(Product product);

    /**
     * Receives both the product and the new remark, so the view can update that one entry rather
     * than refreshing everything.
     */
    void updateProductRemark(ProductExtend product, String remark);

    void refreshView();

    void showSubmitSuccess();
}
