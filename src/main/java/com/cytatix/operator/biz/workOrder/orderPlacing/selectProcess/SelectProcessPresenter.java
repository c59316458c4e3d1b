/*
 * Contract for the process-selection presenter, which loads processes and routes and can show a
 * given list of processes.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.WorkOrderProcess;

import java.util.List;

public interface SelectProcessPresenter extends Presenter<SelectProcessView> {
    void loadProcesses();

    void loadRoutes();

    void showProcesses(List<WorkOrderProcess> list);
}
