/*
 * Presents work-order verification. Each of the three network calls shows a toast first, registers
 * its request through addDisposable2, and calls hideKeyboard on both success and error before
 * handing any result to the view. getWarehouses is synchronous: it reshapes the manager's
 * warehouse list according to the work order's originOrderType.
 */
package com.cytatix.operator.biz.workOrder.verify

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.VerifyWorkOrderProcessReq
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.pojo.WorkOrder
import javax.inject.Inject

class WorkOrderVerifyPresenter @Inject constructor(
    private val stockManager: StockManager,
    private val corporationManager: CorporationManager
) : BasePresenter<WorkOrderVerifyView>(), WorkOrderVerifyPresenterContract {

    /**
     * showLoading decides whether the toast appears and is also passed to showProcessSuppliers. On
     * error, the view receives no suppliers.
     */
    override fun verifyWorkOrders(processIds: List<Long>, showLoading: Boolean) {
        if (showLoading) {
            view.showToast("")
        }
        addDisposable2(
            corporationManager.batchQuerySupplierByProcess(processIds, object : Callback<List<ProcessSupplier>?> {
                override fun onSuccess(result: List<ProcessSupplier>?) {
                    view.hideKeyboard()
                    view.showProcessSuppliers(result, showLoading)
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                }
            })
        )
    }

    /**
     * message is never sent to the server. It is shown after any success, because the returned
     * Boolean, even false or null, is not checked.
     */
    override fun submitVerification(request: VerifyWorkOrderProcessReq, message: String) {
        view.showToast("")
        addDisposable2(
            stockManager.verifyWorkOrderProcess2(request, object : Callback<Boolean?> {
                override fun onSuccess(result: Boolean?) {
                    view.hideKeyboard()
                    view.showVerifyMessage(message)
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                }
            })
        )
    }

    override fun getWarehouses(workOrder: WorkOrder): List<Warehouse> {
        // Copies the manager's list into a new ArrayList, so the removals and insertions below
        // don't touch the manager's list.
        val result = ArrayList(corporationManager.getWarehouses(true))
        // When originOrderType is 4, the first work-order warehouse is dropped, and the default
        // warehouse is put first if no backup warehouse is present. For any other type, every
        // backup warehouse is removed.
        if (workOrder.originOrderType == 4) {
            // Only the first matching entry is removed; later ones flagged isWorkOrderWarehouse
            // stay.
            val workOrderWarehouseIndex = result.indexOfFirst { it.isWorkOrderWarehouse }
            if (workOrderWarehouseIndex >= 0) {
                result.removeAt(workOrderWarehouseIndex)
            }

            if (result.none { it.isWorkOrderBackupWarehouse }) {
                // Index 0 puts the default at the top; a null default adds nothing.
                corporationManager.getDefaultWarehouse()?.let { result.add(0, it) }
            }
        } else {
            result.removeIf { it.isWorkOrderBackupWarehouse }
        }
        return result
    }

    override fun updateVerifyStatus(workOrderProcessId: Int, warehouseId: Long) {
        view.showToast("")
        addDisposable2(
            stockManager.getVerifyWorkOrderProcess2(
                workOrderProcessId,
                warehouseId,
                object : Callback<WorkOrder?> {
                override fun onSuccess(result: WorkOrder?) {
                    view.hideKeyboard()
                    // A null result is treated like an error and shows the empty state.
                    if (result == null) {
                        view.showEmptyState()
                    } else {
                        view.showWorkOrder(result)
                    }
                }

                override fun onError(t: Throwable) {
                    view.hideKeyboard()
                    view.showEmptyState()
                }
            })
        )
    }
}
