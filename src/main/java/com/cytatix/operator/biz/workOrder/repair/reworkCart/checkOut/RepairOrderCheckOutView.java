/*
 * Display callbacks the checkout presenter side drives: the work order id, a supplier list with a
 * preselected supplier and a local-address flag, the staff list, and the repair cart.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Supplier;

import java.util.List;

public interface RepairOrderCheckOutView extends BaseView {

    void showOrderId(long workOrderId);

    /**
     * The list accepts any Supplier subtype. selectedSupplierId names the entry to show as
     * selected.
     */
    void showSupplierList(long selectedSupplierId, List<? extends Supplier> list, boolean isLocalIpAddress);

    void showStaffList(List<? extends Staff> staffList);

    void showRepairCart(RepairCartEntity repairCartEntity);

}
