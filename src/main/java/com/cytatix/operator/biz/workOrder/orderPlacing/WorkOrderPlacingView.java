/*
 * Callbacks the placing presenter drives. They show a loaded product, attribute options, staff and
 * suppliers, one or several process prices, running orders, work orders, selected ids, and save
 * success.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.ProcessSupplier;
import com.cytatix.operator.pojo.ProdWoProcessPrice;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductRunningOrder;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderProduct;

import java.util.List;

public interface WorkOrderPlacingView extends BaseView {
    void hideLoading12();

    /**
     * The wildcard lets callers pass a list of any CorpAttr.CorpAttrOption subtype.
     */
    void showAttrOptions(List<? extends CorpAttr.CorpAttrOption> list);

    void showProcessPrice(ProdWoProcessPrice prodWoProcessPrice);

    void showProcessPrices(List<ProdWoProcessPrice> list);

    void showProduct(Product product);

    void showRunningOrders(List<ProductRunningOrder> list);

    void showSaveSuccess();

    void showSelectedIds(List<Long> list);

    /**
     * The wildcard lets callers pass a list of any Staff subtype.
     */
    void showStaffs(List<? extends Staff> list);

    void showSuppliers(List<ProcessSupplier> list);

    void showWorkOrderProduct(WorkOrderProduct workOrderProduct);

    void showWorkOrders(List<WorkOrder> list);
}
