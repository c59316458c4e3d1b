/*
 * Callbacks for the order detail screen: the order itself, a page of its products with a
 * more-pages flag, and a loading state.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.AccessoryOrderEntity;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

public interface MaterialOrderDetailView extends BaseView {
    void showOrder(AccessoryOrderEntity order);

    void showProducts(List<? extends ProductExtend> products, boolean hasMore);

    void showLoading();
}
