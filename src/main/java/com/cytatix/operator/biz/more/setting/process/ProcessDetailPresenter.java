package com.cytatix.operator.biz.more.setting.process;

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.pojo.ProdProcess;

import java.util.List;

/**
 * Operations for the process detail screen, bound to a ProcessDetailView.
 */
public interface ProcessDetailPresenter extends BasePresenter2<ProcessDetailView> {
    void saveProcess(ProdProcess process);

    void updateSuppliers(long processId, List<Long> supplierIds);

    void loadSuppliers(long processId);

    /**
     * Removes one supplier from the process. position is handed back to onSupplierRemoved.
     */
    void removeSupplier(long processId, long supplierId, int position);
}
