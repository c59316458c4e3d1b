/*
 * Presenter for the refund screen. refresh loads pay types into showPayTypes, and submitRefund
 * builds a RefundStockOrderReq from the screen's values and sends it through StockManager. Both
 * calls hide the keyboard when they finish, and refund failures go through handleError, which maps
 * API error codes to view messages. Each subscription is added to compositeDisposable.
 */
package com.cytatix.operator.biz.stockorder.orderrefund

import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.request.RefundStockOrderReq
import com.cytatix.operator.utils.ToastUtil
import extensions.addToComposite
import javax.inject.Inject

class StockOrderRefundPresenterImpl @Inject constructor(
    private val corporationManager: CorporationManager, private val stockManager: StockManager
) : BasePresenter<StockOrderRefundView>(), StockOrderRefundPresenter {
    override fun submitRefund(
        orderId: Long,
        amount: Double,
        payTypeId: Long,
        payTypeName: String,
        payRemark: String,
        sysVersion: Long
    ) {
        view.showToast("")
        val req = RefundStockOrderReq()
        req.amount = amount
        req.orderId = orderId
        req.payRemark = payRemark
        req.payTypeId = payTypeId
        req.payTypeName = payTypeName
        req.sysVersion = sysVersion
        // Success goes to showProgress, which on this screen reports the save and closes it.
        stockManager.refundStockOrder2(req, object : Callback<ApiVoidResp?> {
            override fun onSuccess(resp: ApiVoidResp?) {
                view.hideKeyboard()
                view.showProgress()
            }

            override fun onError(e: Throwable) {
                view.hideKeyboard()
                handleError(e)
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * Wraps the throwable with ApiException to read its code. One code is shown through
     * showRefundSuccess and four others as a dialog or toast, while any other code is dropped
     * without feedback.
     */
    fun handleError(throwable: Throwable) {
        val code = ApiException.wrap(throwable).code
        when (code) {
            100005 -> view.showRefundSuccess()
            380006 -> view.showMessage(R.string.order_is_obsoleted)
            380008 -> view.showMessage(R.string.order_is_editing)
            380018 -> view.showMessage(R.string.order_lock_for_pay)
            380015 -> ToastUtil.showShortToast(
                R.string.balance_not_enough
            )
            else -> {}
        }
    }

    override fun refresh() {
        view.showToast("")
        corporationManager.loadPayTypes(true, object :
            Callback<List<PayType>> {
            override fun onSuccess(response: List<PayType>) {
                view.hideKeyboard()
                view.showPayTypes(response)
            }

            // A failed load only hides the keyboard and leaves payTypeDialog null, so the next tap
            // on the pay type retries.
            override fun onError(e: Throwable) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }
}
