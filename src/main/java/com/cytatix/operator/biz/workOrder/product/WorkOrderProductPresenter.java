/*
 * Presenter contract for a WorkOrderProductView: paged loading with a refresh flag, merging a
 * product over a start and end time with a state, deleting by a list of ids, offering date ranges,
 * showing details, removing by id and updating a product at a list position.
 */
package com.cytatix.operator.biz.workOrder.product;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.pojo.WorkOrderProduct;
import com.cytatix.operator.pojo.WorkOrderProductPageRequest;

import java.util.List;

public interface WorkOrderProductPresenter extends Presenter<WorkOrderProductView> {


    void loadProducts(WorkOrderProductPageRequest request, boolean isRefresh);

    void mergeProduct(WorkOrderProduct product, long startTime, long endTime,int state);

    void deleteProducts(List<Long> productIds);

    List<DateRangeItem> getDateRanges();

    void showProductDetail(long productId);

    void removeProductById(long productId);

    void updateProduct(WorkOrderProduct product, int position);
}
