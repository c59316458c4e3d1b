/*
 * Declares what the process detail presenter can ask of its screen: showing a process and its
 * suppliers, confirming a supplier removal by list position, and showing a loading dialog.
 */
package com.cytatix.operator.biz.more.setting.process;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.Supplier;

import java.util.List;

public interface ProcessDetailView extends BaseView {
    void showSuppliers(List<? extends Supplier> suppliers);

    void showProcess(ProdProcess process);

    void onSupplierRemoved(int position);

    /**
     * Shows the loading dialog (provided by the activity's BaseBindingActivity).
     */
    void showLoading(String msg);
}
