/*
 * Runs the network calls for the QR pay screen through FinanceManager and reports the results to
 * QRCodePayView. Each one-shot request shows loading, goes into compositeDisposable and calls
 * hideKeyboard before reporting either outcome. Status polling is held separately in disposable.
 * This lets it be stopped on its own: by disposeRequest, by starting a new poll, or in onDestroy.
 */
package com.cytatix.operator.biz.order.pay.qrcode

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest
import com.cytatix.operator.remote.model.request.OrderPayReq
import com.cytatix.operator.remote.model.response.OrderPayStatusResp
import extensions.addToComposite
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class QRCodePayPresenter @Inject constructor(
    private val financeManager: FinanceManager
) : BasePresenter<QRCodePayView>() {

    /**
     * Holds only the current status poll, which is kept out of compositeDisposable so it can be
     * cancelled without touching other requests.
     */
    private var disposable: Disposable? = null


    override fun onDestroy() {
        super.onDestroy()
        disposeRequest()
    }

    /**
     * Does nothing when no poll exists or it is already disposed, so it can be called repeatedly.
     */
    fun disposeRequest() {
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * 清偿欠款
     */
    fun requestClearDebt(clearDebtOrderRequest: ClearDebtOrderRequest) {
        view.showLoading("")
        financeManager.clearDebtOrder(clearDebtOrderRequest, object : Callback<OrderPayStatusResp> {
            override fun onSuccess(response: OrderPayStatusResp) {
                view.hideKeyboard()
                view.onClearDebtPaySuccess(response)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.onPayFailed()
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * The activity passes closeType 1 for debt clearing and 0 otherwise; success leads to
     * onPayFinished, which finishes the screen.
     */
    fun requestClosePayOrder(orderId: Long, clearPayOrderId: Long, thirdOrderId: String?, authCode: String?, closeType: Int) {
        view.showLoading("")
        financeManager.closePayOrder(orderId, clearPayOrderId, thirdOrderId, authCode, closeType, object : Callback<ApiVoidResp> {
            override fun onSuccess(apiVoidResp: ApiVoidResp?) {
                view.hideKeyboard()
                view.onPayFinished()
            }

            override fun onError(e: Throwable?) {
                // A failed close hides the prompt and shows the server's message; the screen stays
                // open.
                view.hideKeyboard()
                view.showMessage(ApiException.wrap(e).toastMsg)
            }
        }).addToComposite(compositeDisposable)
    }

    fun requestOrderPayQRCode(status: OrderPayStatusResp, thirdOrderId: String?, orderPayType: Int) {
        view.showLoading("")
        // A failure only hides the prompt and sends no message, so the previous code, if any,
        // stays on screen.
        financeManager.microPay(status.orderId, thirdOrderId, orderPayType, KpApp.channelName, status.scanPayAmount, status.store, status.staff, object : Callback<OrderPayStatusResp> {
            override fun onSuccess(response: OrderPayStatusResp) {
                view.hideKeyboard()
                view.showScanPayInfo(response)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * 请求付款
     */
    fun requestScanPay(orderPayReq: OrderPayReq) {
        view.showLoading("")
        financeManager.scanPay(orderPayReq.orderId, orderPayReq.authCode, orderPayReq.scanPayAmount,
                orderPayReq.store, orderPayReq.staff, KpApp.channelName, object : Callback<OrderPayStatusResp> {
            override fun onSuccess(response: OrderPayStatusResp) {
                view.hideKeyboard()
                view.onScanPaySuccess(response)
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.onPayFailed()
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * Disposing first means at most one poll reports status at a time.
     */
    fun pollPayStatus(orderPayReq: OrderPayReq) {
        disposeRequest()
        disposable = financeManager.pollPayOrderStatus(orderPayReq.orderId, orderPayReq.clearPayOrderId, orderPayReq.thirdOrderId, object : Callback<OrderPayStatusResp> {
            override fun onSuccess(response: OrderPayStatusResp) {
                view.onPayStatusChanged(response)
            }

            // Poll errors are ignored, and the view receives no callback for them.
            override fun onError(e: Throwable?) {

            }
        })
    }

}
