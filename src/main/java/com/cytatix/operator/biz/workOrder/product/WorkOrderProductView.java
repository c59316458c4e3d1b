/*
 * Callbacks a presenter drives: loading, product pages with a refresh flag, merge success and
 * details, two count displays, and the end of a refresh.
 */
package com.cytatix.operator.biz.workOrder.product;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.WorkOrderProduct;
import com.cytatix.operator.pojo.WorkOrderProductMergeDetail;

import java.util.List;

public interface WorkOrderProductView extends BaseView {
    void showLoading();

    void onMergeSuccess();

    void showProducts(List<WorkOrderProduct> products, boolean requestRefresh);

    void showTotalCount(int size);

    void showMergeDetails(List<WorkOrderProductMergeDetail> details);

    void showCount(int totalCount);

    void finishRefresh();
}
