/*
 * Callbacks the process-selection presenter uses to show product processes, process routes and
 * suppliers.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProcessRoute;
import com.cytatix.operator.pojo.ProcessSupplier;
import com.cytatix.operator.pojo.ProdProcess;

import java.util.List;

public interface SelectProcessView extends BaseView {
    void showProdProcesses(List<ProdProcess> list);

    void showRoutes(List<ProcessRoute> list);

    void showSuppliers(List<ProcessSupplier> list);
}
