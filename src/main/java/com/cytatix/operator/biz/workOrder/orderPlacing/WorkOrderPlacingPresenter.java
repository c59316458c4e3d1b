/*
 * Contract for the placing presenter bound to a WorkOrderPlacingView. It loads initial data and
 * products, queries process prices singly or in a batch, and fetches a product's running orders.
 * It also edits the chosen processes, resets the form, and saves work orders or schedules.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ProdWoProcessPriceBatchRequest;
import com.cytatix.operator.pojo.ProdWoProcessPriceRequest;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductRunningOrderReq;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderProcess;
import com.cytatix.operator.pojo.WorkOrderProductSku;

import java.util.List;

public interface WorkOrderPlacingPresenter extends Presenter<WorkOrderPlacingView> {
    /**
     * Takes the product, its SKU list and an index into that list, and returns warehouses directly
     * instead of through the view.
     */
    List<Warehouse> getWarehouseList(Product product, List<WorkOrderProductSku> list, int index);

    void loadInitialData();

    void loadProduct(long productId);

    void queryBatchProcessPrice(ProdWoProcessPriceBatchRequest prodWoProcessPriceBatchRequest);

    void queryProcessLastPrice(ProdWoProcessPriceRequest prodWoProcessPriceRequest);

    void queryRunningOrders(ProductRunningOrderReq productRunningOrderReq);

    /**
     * The process to remove is identified by both product id and process id.
     */
    void removeProcessItem(long productId, long processId);

    void resetForm();

    void saveScheduleByOrderProduct(List<WorkOrder> list);

    void saveWorkOrders(List<WorkOrder> list);

    void showProcesses(List<WorkOrderProcess> list);
}
