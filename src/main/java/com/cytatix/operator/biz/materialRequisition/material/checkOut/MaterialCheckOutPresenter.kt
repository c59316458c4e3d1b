/*
 * Backs the checkout screen by loading the cart, fetching staff, filtering warehouses, and
 * submitting or resetting the order through MaterialManager. Each returned subscription is
 * registered with addDisposable, and results flow back through the MaterialCheckOutView callbacks.
 * submitOrder records non-empty remarks under the same key the remark dialog uses. A save failure
 * with one specific error code shows a blocking message and posts a cart-change event.
 */
package com.cytatix.operator.biz.materialRequisition.material.checkOut

import android.text.TextUtils
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.MaterialManager
import com.cytatix.operator.pojo.AccessoryCartEntity
import com.cytatix.operator.pojo.AccessoryOrderAddRes
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.ApiException
import app.callback.Callback
import app.callback.TaskDispatcher
import javax.inject.Inject

class MaterialCheckOutPresenter @Inject constructor() :
    BasePresenter<MaterialCheckOutView>() {

    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var materialManager: MaterialManager

    fun loadCart() {
        // A local cart copy takes priority, and the server is queried only when copyCart returns
        // null.
        val cart = materialManager.copyCart()
        if (cart != null) {
            view.showCart(cart)
            return
        }

        view.showToast("")
        addDisposable(materialManager.getAccessoryCart(object : Callback<AccessoryCartEntity> {
            override fun onSuccess(result: AccessoryCartEntity?) {
                view.hideKeyboard()
                // A null cart from the server calls hideLoading, which in the checkout screen
                // closes it.
                if (result != null) {
                    view.showCart(result)
                } else {
                    view.hideLoading()
                }
            }

            override fun onError(e: Throwable) {
                // On failure only the keyboard is hidden, so the screen stays open without a cart.
                view.hideKeyboard()
            }
        }))
    }

    fun loadOperators() {
        addDisposable(corporationManager.fetchStaffs(true, object : Callback<List<Staff>> {
            override fun onSuccess(result: List<Staff>?) {
                view.hideKeyboard()
                // A null list is passed on unchanged, and the view reports the load failure
                // itself.
                view.showStaffList(result)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        }))
    }

    fun getAvailableWarehouses(): MutableList<Warehouse>? {
        // Takes the warehouse list and keeps only entries matching status value 4. A null or empty
        // result makes the activity fall back to the first warehouse.
        val list = corporationManager.getWarehouses(true)
        return corporationManager.filterWarehousesByStatus(list, 4)
    }

    fun submitOrder(warehouse: Warehouse, receiver: Staff, remark: String) {
        view.showErrorCode(R.string.saving)
        // Empty remarks are not added to the recent list.
        if (!TextUtils.isEmpty(remark)) {
            DataManager.getInstance().addRecentItem(
                "local.material.order.remark", remark, false
            )
        }

        // Sends both the id and the name of the warehouse and of the receiver.
        addDisposable(materialManager.addAccessoryOrder(warehouse.warehouseId, warehouse.warehouseName, receiver.staffId,
            receiver.staffName, remark, object : Callback<AccessoryOrderAddRes> {
                override fun onSuccess(result: AccessoryOrderAddRes) {
                    view.hideKeyboard()
                    view.onOrderAdded(result)
                }

                override fun onError(e: Throwable) {
                    // Every save failure is routed to handleSaveError.
                    handleSaveError(e)
                }
            }))
    }

    /**
     * Resets the accessory cart on the server. On success, hideLoading closes the checkout screen.
     */
    fun submitCart() {
        view.showErrorCode(R.string.saving)
        addDisposable(materialManager.resetAccessoryCart(object : Callback<AccessoryCartEntity> {
            override fun onSuccess(result: AccessoryCartEntity) {
                view.hideKeyboard()
                view.hideLoading()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }))
    }

    private fun handleSaveError(error: Throwable) {
        view.hideKeyboard()
        val exception = ApiException.wrap(error)
        // Only code 920014 shows a message, whose button finishes the activity, and any other
        // error just hides the keyboard. If no local cart copy exists, the elvis return exits
        // before the event is posted, after the message has already been shown.
        if (exception.code == 920014) {
            view.showErrorMessage(exception.msg)
            TaskDispatcher.getInstance().post(
                MaterialManager.AccessoryCartChangeEvent
                    (materialManager.copyCart() ?: return)
            )
        }
    }
}
