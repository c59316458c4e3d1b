/*
 * Presenter for the point-adjust screen. It submits an adjustment and fetches a customer's current
 * points through the finance manager taken from DIProvider's shop manager. Each request is tracked
 * with addDisposable2 and answers through a Callback that hides the keyboard in both outcomes.
 */
package com.cytatix.operator.biz.point.adjust

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.AdjustPoint
import com.cytatix.operator.pojo.CustomerPoint
import com.cytatix.operator.remote.model.ApiVoidResp
import javax.inject.Inject

class PointAdjustPresenterImpl @Inject constructor() : BasePresenter<PointAdjustView>(),
    PointAdjustPresenter {
    /**
     * Whether the adjustment succeeds or fails, the view only hides the keyboard and the loading
     * indicator; nothing else is reported back.
     */
    override fun adjustPoints(adjustPoint: AdjustPoint) {
        view.showToast("")
        addDisposable2(DIProvider.getShopManager().getFinanceManager().adjustCustomerPoints(adjustPoint,
            object : Callback<ApiVoidResp> {
                override fun onSuccess(response: ApiVoidResp) {
                    view.hideKeyboard()
                    view.hideLoading()
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                    view.hideLoading()
                }
            }))
    }

    /**
     * A successful fetch passes the CustomerPoint to showCustomerPoint, while an error only hides
     * the keyboard and the loading indicator.
     */
    override fun loadCustomerPoint(customerId: Long) {
        view.showToast("")
        addDisposable2(DIProvider.getShopManager().getFinanceManager().fetchCustomerPoint(customerId,
            object : Callback<CustomerPoint> {
                override fun onSuccess(response: CustomerPoint) {
                    view.hideKeyboard()
                    view.showCustomerPoint(response)
                }

                override fun onError(e: Throwable) {
                    view.hideKeyboard()
                    view.hideLoading()
                }
            }))
    }
}
