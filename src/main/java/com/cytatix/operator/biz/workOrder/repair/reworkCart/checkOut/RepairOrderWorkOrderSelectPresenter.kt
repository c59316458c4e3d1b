/*
 * Drives the repair cart checkout view: it loads the cart, suppliers and staff, then saves the
 * cart and creates or updates a repair order. loadCart records isEdit and orderId from the cart it
 * gets. Those two fields later decide whether commitOrder updates an existing order or adds a new
 * one. submitCart sets shouldSubmit only after the save succeeds and then calls commitOrder, which
 * clears the flag before sending, so each successful save leads to at most one order request.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut

import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.RepairCartEntity
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Supplier
import javax.inject.Inject

class RepairOrderWorkOrderSelectPresenter @Inject constructor(
    private val repairManager: RepairManager,
    private val corporationManager: CorporationManager,
) : BasePresenter<RepairOrderCheckOutView>() {

    /**
     * Filled by setCartEntity. They stay false and 0 until a cart has been loaded, so commitOrder
     * takes the add path before that.
     */
    private var isEdit = false
    private var orderId = 0L
    private var shouldSubmit = false
    private fun setCartEntity(entity: RepairCartEntity) {
        this.isEdit = entity.isEdit
        this.orderId = entity.orderId
    }

    /**
     * Calls repairManager.loadCart. Neither callback changes presenter state; they only notify the
     * view.
     */
    fun saveRepairCart() {
        view.showErrorCode(R.string.saving)
        addDisposable2(repairManager.loadCart(object : Callback<RepairCartEntity> {
            override fun onSuccess(response: RepairCartEntity) {
                view.hideKeyboard()
                view.hideLoading()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    fun loadSuppliers(processId: Long, showLoading: Boolean) {
        if (showLoading) {
            view.showToast("")
        }
        // The callback carries processId and showLoading so that the view can match the supplier
        // list to its process.
        addDisposable2(corporationManager.querySupplierByProcess2(processId, SupplierListCallback(showLoading, processId)))
    }

    fun loadCart() {
        // A cached cart copy is shown at once. Otherwise the cart is fetched, and the fields are
        // set only when that fetch succeeds.
        val cartCopy = repairManager.getCurrentCartCopy()
        if (cartCopy != null) {
            setCartEntity(cartCopy)
            view.showRepairCart(cartCopy)
        } else {
            view.showToast("")
            addDisposable2(repairManager.getRepairCart(object : Callback<RepairCartEntity> {
                override fun onSuccess(response: RepairCartEntity) {
                    setCartEntity(response)
                    view.hideKeyboard()
                    view.showRepairCart(response)
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                }
            }))
        }
    }

    fun submitCart(
        supplierId: Long,
        processName: String?,
        processNo: String?,
        workingHours: Long,
        workingContent: String?,
        staffId: Long,
        staffName: String?,
        deliveryWay: Int,
        woOrderList: List<RepairCartEntity.WoOrder>,
        creatorId: Long,
        creatorName: String?,
        remark: String?,
        deliveryRemark: String?,
        actualPayTime: Long,
        actualPayMoney: Long
    ) {
        // The flag is cleared first so that commitOrder stays a no-op until this particular save
        // succeeds.
        shouldSubmit = false
        view.showErrorCode(R.string.saving)
        addDisposable2(
            repairManager.saveRepairCart(
                supplierId,
                processName,
                processNo,
                workingHours,
                workingContent,
                staffId,
                staffName,
                deliveryWay,
                woOrderList.toMutableList(),
                creatorId,
                creatorName,
                remark,
                deliveryRemark,
                actualPayTime,
                actualPayMoney,
                object : Callback<RepairCartEntity> {
                    override fun onSuccess(response: RepairCartEntity) {
                        shouldSubmit = true
                        commitOrder()
                    }

                    override fun onError(e: Throwable) {
                        view.hideKeyboard()
                    }

                })
        )
    }

    /**
     * Errors still reach showSupplierList, with a null list, so the view gets one call per request
     * either way.
     */
    inner class SupplierListCallback(private val showLoading: Boolean, private val processId: Long) : Callback<List<Supplier>> {
        override fun onSuccess(response: List<Supplier>?) {
            if (showLoading) {
                view.hideKeyboard()
            }
            view.showSupplierList(processId, response, showLoading)
        }

        override fun onError(e: Throwable?) {
            if (showLoading) {
                view.hideKeyboard()
            }
            view.showSupplierList(processId, null, showLoading)
        }
    }

    /**
     * The flag is cleared before the request is sent, so a second call does not send the order
     * twice.
     */
    fun commitOrder() {
        if (!shouldSubmit) {
            return
        }
        shouldSubmit = false
        // Editing sends the stored orderId to updateRepairOrder, otherwise addRepairOrder is
        // called. Both report response.orderId to the view.
        addDisposable2(if (isEdit) {
            repairManager.updateRepairOrder(orderId, object : Callback<RepairManager.OrderWithCart> {
                override fun onSuccess(response: RepairManager.OrderWithCart) {
                    view.hideKeyboard()
                    view.showOrderId(response.orderId)
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                }
            })
        } else {
            repairManager.addRepairOrder(object : Callback<RepairManager.OrderWithCart> {
                override fun onSuccess(response: RepairManager.OrderWithCart) {
                    view.hideKeyboard()
                    view.showOrderId(response.orderId)
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                }
            })
        })
    }

    fun loadStaffs() {
        addDisposable2(corporationManager.fetchStaffs(true, object : Callback<List<Staff>> {
            override fun onSuccess(response: List<Staff>?) {
                view.showStaffList(response)
            }

            // A failed fetch is passed to the view as a null list.
            override fun onError(e: Throwable?) {
                view.showStaffList(null)
            }

        }))
    }
}
