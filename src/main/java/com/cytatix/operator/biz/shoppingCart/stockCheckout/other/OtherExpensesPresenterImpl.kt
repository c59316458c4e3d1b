/*
 * Fetches pay types and flow types for OtherExpensesView through the two managers and shows a
 * loading state before each request. On success, each callback hides the keyboard and hands the
 * list to the view; on error it calls hideLoading. Each request is added to compositeDisposable.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.PayType
import extensions.addToComposite
import javax.inject.Inject

class OtherExpensesPresenterImpl @Inject constructor(
        private val financeManager: FinanceManager,
        private val corporationManager: CorporationManager) : BasePresenter<OtherExpensesView>(), OtherExpensesPresenter {

    override fun loadData() {
        view.showLoading("")
        corporationManager.loadPayTypes(true, object : Callback<List<PayType>> {
            override fun onSuccess(data: List<PayType>) {
                // showPayTypes then calls selectFlowType, so on the first load flow types are
                // fetched only after pay types succeed.
                view.hideKeyboard()
                view.showPayTypes(data)
            }

            override fun onError(t: Throwable?) = view.hideLoading()
        }).addToComposite(compositeDisposable)
    }

    override fun selectFlowType(flowType: Int) {
        view.showLoading("")
        financeManager.getFlowTypeList(flowType,
                object : Callback<List<CustomFlowType>> {
                    override fun onSuccess(customFlowTypeList: List<CustomFlowType>) {
                        view.hideKeyboard()
                        view.showFlowTypes(customFlowTypeList)
                    }

                    // Errors end in hideLoading, which the activity implements by finishing.
                    override fun onError(t: Throwable) = view.hideLoading()
                }).addToComposite(compositeDisposable)
    }
}
