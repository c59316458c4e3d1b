/*
 * Drives the work order detail screen. Each action starts an asynchronous call on StockManager or
 * CorporationManager with a Callback, registers the returned disposable through addDisposable2,
 * and reports the outcome to the view. Actions that change the order reload it through
 * loadWorkOrderDetail. Some of these reloads use the shared workOrderId field, so
 * loadWorkOrderDetail must run before them. Every error handler hides the keyboard, and some also
 * end a refresh or call other view methods. getWarehousesForOrder is the only synchronous method:
 * it filters the cached warehouse list in place.
 */
package com.cytatix.operator.biz.workOrder.detail

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.ProdWoProcessPrice
import com.cytatix.operator.pojo.ProdWoProcessPriceHistoryRequest
import com.cytatix.operator.pojo.Repair
import com.cytatix.operator.pojo.SaveWorkOrderExtraConfigReq
import com.cytatix.operator.pojo.SplitWorkOrderReq
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderExtraConfig
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.remote.model.ApiRespPageList
import javax.inject.Inject

class WorkOrderDetailPresenter @Inject constructor(
    private val stockManager: StockManager,
    private val printManager: PrintManager,
    private val corporationManager: CorporationManager
) : BasePresenter<WorkOrderDetailView>(), WorkOrderDetailPresenterContract {
    /**
     * This is the id of the order most recently passed to loadWorkOrderDetail, and it stays 0
     * until then. The status, split and warehouse handlers reload with this value rather than with
     * an id of their own.
     */
    private var workOrderId = 0L

    override fun loadWorkOrderDetail(workOrderId: Long) {
        // The id is stored before the request is sent, so later reloads target this order even if
        // this load fails.
        this.workOrderId = workOrderId
        view.showToast("")
        addDisposable2(stockManager.getWorkOrderDetail2(workOrderId, object : Callback<WorkOrder> {
            override fun onSuccess(s: WorkOrder?) {
                view.hideKeyboard()
                view.showWorkOrder(s!!)
            }

            override fun onError(throwable: Throwable?) {
                view.hideKeyboard()
            }
        }))
    }

    /**
     * The request goes through unchanged, and the returned page list is handed to the view without
     * further processing.
     */
    override fun loadProcessPriceHistory(request: ProdWoProcessPriceHistoryRequest) {
        addDisposable2(
            stockManager.queryProcessPriceHistoryList2(
                request,
                object : Callback<ApiRespPageList<ProdWoProcessPrice>> {
                    override fun onSuccess(response: ApiRespPageList<ProdWoProcessPrice>) {
                        view.hideKeyboard()
                        view.showPriceHistory(response)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                        view.showLoading()
                    }

                }
            )
        )
    }

    override fun changeWorkOrderStatus(id: Long, status: Int) {
        view.showToast("")
        addDisposable2(
            stockManager.updateWorkOrderStatus2(
                id,
                status,
                object : Callback<Boolean> {
                    // The Boolean result is not checked. Any successful call reloads the order
                    // stored in workOrderId, which can differ from the id argument.
                    override fun onSuccess(s: Boolean?) {
                        loadWorkOrderDetail(workOrderId)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                    }
                }
            )
        )
    }

    override fun saveExtraConfig(workOrderId: Long, extraConfigList: List<WorkOrderExtraConfig>) {
        view.showToast("")
        addDisposable2(
            stockManager.saveWorkOrderExtraConfig2(
                SaveWorkOrderExtraConfigReq(
                    workOrderId = workOrderId,
                    extraList = extraConfigList.toMutableList()
                ),
                object : Callback<Boolean> {
                    override fun onSuccess(s: Boolean?) {
                        view.hideKeyboard()
                        // Only an explicit true hides the loading view; false or null leave it as
                        // it is, while the keyboard is hidden in every case.
                        if (s == true) {
                            view.hideLoadingView()
                        }
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                    }
                }
            )
        )
    }


    /**
     * Fetches the extra config list of the given order and hands it to the view; a null result is
     * shown as an empty list.
     */
    override fun cancelWorkOrder(workOrderId: Long) {
        view.showToast("")
        addDisposable2(
            stockManager.getWorkOrderExtraConfig2(
                workOrderId,
                object : Callback<List<WorkOrderExtraConfig>> {
                    override fun onSuccess(s: List<WorkOrderExtraConfig>?) {
                        view.hideKeyboard()
                        view.showExtraConfig(s ?: emptyList())
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                    }
                }
            )
        )
    }

    override fun saveWorkOrderProcesses(processIds: List<WorkOrderProcess>) {
        view.showToast("")
        addDisposable2(
            corporationManager.batchQuerySupplierByProcess(
                processIds.map { it.processId }, object : Callback<List<ProcessSupplier>> {
                    override fun onSuccess(t: List<ProcessSupplier>?) {
                        view.hideKeyboard()
                        view.showProcessSuppliers(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                    }
                }
            )
        )
    }

    override fun updateProcessRemark(id: Long, notes: String, notesImages: String) {
        addDisposable2(
            stockManager.updateWorkOrder2(
                id,
                notes,
                notesImages,
                object : Callback<Boolean> {
                    override fun onSuccess(response: Boolean?) {
                        // Remember non-empty notes as a recent entry
                        if (notes.isNotEmpty()) {
                            DataManager.getInstance().addRecentItem("local.work_order.notes", notes, false)
                        }
                        // Reloading with id also makes this order the stored workOrderId.
                        loadWorkOrderDetail(id)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                    }
                }
            )
        )
    }

    /**
     * Works on a copy made by toMutableList, so the removals and inserts do not touch the list
     * held by the manager. Example: from [A (work order warehouse), B, C (backup)], origin type 4
     * gives [B, C], and any other type gives [A, B].
     */
    override fun getWarehousesForOrder(workOrder: WorkOrder): List<Warehouse> {
        val warehouses = corporationManager.getWarehouses(true).toMutableList()
        if (workOrder.originOrderType == 4) {
            // Only the first warehouse flagged isWorkOrderWarehouse is removed; later ones with
            // the flag stay in the list.
            warehouses.indexOfFirst {
                it.isWorkOrderWarehouse
            }.takeIf {
                it >= 0
            }?.also {
                warehouses.removeAt(it)
            }
            // The default warehouse is put first when nothing is left or no backup warehouse
            // remains. If there is no default warehouse, the list is returned as it is, even if
            // empty.
            if (warehouses.isEmpty() || warehouses.none {
                    it.isWorkOrderBackupWarehouse
                }) {
                corporationManager.getDefaultWarehouse()?.also {
                    warehouses.add(0, it)
                }
            }
        } else {
            // For every other origin type, all backup warehouses are removed.
            warehouses.removeIf {
                it.isWorkOrderBackupWarehouse
            }

        }
        return warehouses
    }

    override fun repairWorkOrder(repair: Repair) {
        view.showToast("")
        addDisposable2(
            stockManager.repairWorkOrder2(repair,
                object : Callback<Boolean> {
                    override fun onSuccess(success: Boolean) {
                        // Reloading with repair.workOrderId also makes that order the stored
                        // workOrderId.
                        loadWorkOrderDetail(repair.workOrderId)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                        view.onRefreshComplete()
                    }
                })
        )
    }

    override fun splitWorkOrder(splitWorkOrderReq: SplitWorkOrderReq) {
        view.showToast("")
        addDisposable2(
            stockManager.splitWorkOrder2(splitWorkOrderReq,
                object : Callback<Boolean> {
                    override fun onSuccess(success: Boolean) {
                        loadWorkOrderDetail(workOrderId)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                    }
                })
        )
    }

    override fun changeWarehouse(workOrderId: Long, warehouseId: Int, warehouse: Warehouse?) {
        view.showToast("")
        addDisposable2(
            stockManager.batchCompleteWorkOrder2(
                listOf(workOrderId),
                warehouseId,
                warehouse,
                object : Callback<Int> {
                    override fun onSuccess(integer: Int?) {
                        // The qualifier is needed because the parameter of the same name shadows
                        // the field. The reload therefore uses the order loaded last, not the
                        // workOrderId argument.
                        loadWorkOrderDetail(this@WorkOrderDetailPresenter.workOrderId)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                    }
                }
            )
        )
    }

    override fun updateWorkOrderProcess(workOrderProcess: WorkOrderProcess) {
        view.showToast("")
        addDisposable2(
            stockManager.updateWorkOrderProcess2(workOrderProcess, object : Callback<Boolean> {
                override fun onSuccess(s: Boolean) {
                    view.hideKeyboard()
                    // A false result only ends the refresh, and true reports a successful save; an
                    // error also ends the refresh.
                    if (!s) {
                        view.onRefreshComplete()
                    } else {
                        view.onSaveSuccess()
                    }
                }

                override fun onError(throwable: Throwable?) {
                    view.hideKeyboard()
                    view.onRefreshComplete()
                }
            })
        )
    }

    override fun updateWorkOrderProcessRemark(workOrderProcess: WorkOrderProcess) {
        view.showToast("")
        addDisposable2(
            stockManager.updateWorkOrderProcessRemark2(
                workOrderProcess,
                object : Callback<Boolean> {
                    override fun onSuccess(s: Boolean) {
                        view.hideKeyboard()
                        if (!s) {
                            view.onRefreshComplete()
                        } else {
                            view.onSaveSuccess()
                        }
                    }

                    override fun onError(throwable: Throwable?) {
                        view.hideKeyboard()
                        view.onRefreshComplete()
                    }
                }
            )
        )
    }
}
