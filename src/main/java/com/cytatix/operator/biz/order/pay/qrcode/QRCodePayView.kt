/*
 * Callbacks the presenter uses to drive the QR pay screen; onScanPaySuccess and onPayFailed have
 * empty defaults, so implementers need only override the rest.
 */
package com.cytatix.operator.biz.order.pay.qrcode

import com.cytatix.operator.base.BaseView
import com.cytatix.operator.remote.model.response.OrderPayStatusResp

interface QRCodePayView : BaseView {

    fun showLoading(msg: String)

    fun showScanPayInfo(orderScanPayResp: OrderPayStatusResp)

    fun onScanPaySuccess(orderPayStatusResp: OrderPayStatusResp) {}

    fun onPayStatusChanged(orderPayStatusResp: OrderPayStatusResp)

    fun onPayFinished()

    fun onPayFailed() {}

    fun onClearDebtPaySuccess(orderPayStatusResp: OrderPayStatusResp)

}
