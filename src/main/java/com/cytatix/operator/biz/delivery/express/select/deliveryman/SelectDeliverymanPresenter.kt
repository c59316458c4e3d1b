/*
 * Loads staff for the deliveryman picker. fetchStaffs is called with true, and the success
 * callback narrows the result to role 7 before handing it to the view. The returned subscription
 * is added to compositeDisposable.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.Staff
import extensions.addToComposite
import javax.inject.Inject

class SelectDeliverymanPresenter @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<SelectDeliverymanView>() {

    fun loadStaffList() {
        view.showToast("")
        corporationManager.fetchStaffs(true, object : Callback<List<Staff>> {
            override fun onSuccess(response: List<Staff>) {
                view.hideKeyboard()
                // keep only staff with role 7 (deliverymen)
                view.showDeliverymen(response.filter { it.role == 7 }
                    .toMutableList())
            }

            // On failure the view only hides the keyboard and the loading indicator, and no rows
            // are added.
            override fun onError(throwable: Throwable?) {
                view.hideKeyboard()
                view.hideLoading()
            }
        }).addToComposite(compositeDisposable)
    }
}
