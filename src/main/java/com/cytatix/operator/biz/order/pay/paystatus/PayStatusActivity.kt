/*
 * Shows the result of an order payment and decides where the operator goes next. initViews decodes
 * the status from the intent and copies its fields into payReq. It then starts a barcode payment
 * (or a clearance when the source is 3) if an auth code is present, and otherwise starts polling
 * the payment status straight away. Presenter callbacks all end in showPayStatus, which records
 * payStatus and updates the icon and text; status 7 starts a one-time countdown that closes the
 * screen. The button handler and finish() both read payStatus, so the last status shown decides
 * whether the screen rescans, retries or prints.
 */
package com.cytatix.operator.biz.order.pay.paystatus

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayView
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.common.scan.QrCodeManager
import com.cytatix.operator.databinding.ActivityPayStatusBinding
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.PrintOrderData
import com.cytatix.operator.remote.model.request.OrderPayReq
import com.cytatix.operator.remote.model.response.OrderPayStatusResp
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PayStatusActivity :
    Hilt_PayStatusActivity<ActivityPayStatusBinding, QRCodePayPresenter>(), QRCodePayView {
    /**
     * Set in initViews; the button handler passes it on when it reopens a payment screen. Reading
     * it before initViews runs throws UninitializedPropertyAccessException.
     */
    private lateinit var status: OrderPayStatusResp
    @Inject
    lateinit var printManager: PrintManager
    /**
     * Falls back to 1 when the intent has no extra. It also selects the countdown label and
     * whether a barcode payment goes to requestClearDebt.
     */
    private var payFromType = 0
    /**
     * True when the incoming status carried an auth code. On failure this flag picks the scanner
     * instead of the QR code screen.
     */
    private var hasAuthCode = false
    private var payReq = OrderPayReq()
    /**
     * The status last passed to showPayStatus.
     */
    private var payStatus = 0
    /**
     * Guard for startPaySuccessCountdown, so that repeated status-7 reports post the event and
     * start the timer only once.
     */
    private var SubManger = false
    /**
     * Comes from the sticky event; when it is null, finish() prints nothing.
     */
    private var printData: PrintOrderData? = null

    @Inject
    lateinit var qRCodePayPresenter: QRCodePayPresenter

    override fun finish() {
        // Printing happens only after a shown status of 7. On any other status the sticky print
        // event is left in place.
        if (payStatus == 7) {
            // 只有成功支付才会打印
            if (printData != null) {
                // The four flags are independent, so one successful payment can start several
                // print paths.
                val printOrderData = printData
                if (printOrderData!!.isStartLocalPrint) {
                    printOrderData.order.let { PrintEntryActivity.startOrderPrintByOrderSimple(this, it, true) }
                }
                if (printOrderData.isStartCloudPrint) {
                    PrintEntryActivity.startOrderPrintCloudSimple(this, printOrderData.order.orderId, true)
                }
                if (printOrderData.isStartRemotePrint) {
                    printManager.pushRemoteOrderPrint(printOrderData.order.orderId, 0, null)
                }
                if (printOrderData.isStartDeliverPrint) {
                    DeliveryPrintEntryActivity.start(
                        this,
                        printOrderData.order.orderId,
                        printOrderData.deliverNum,
                        false
                    )
                }
            }
            // Removed so the same order data is not delivered to a later subscriber.
            EventBus.getDefault().removeStickyEvent(PrintOrderData.PrintOrderDataEvent::class.java)
        }
        super.finish()
    }

    override fun afterInit() {
        // Every branch closes this screen, so failed attempts do not pile up on the back stack.
        binding.btnNext.setOnClickListener {
            // 7 支付成功；4、8 支付失败；-1 付款码识别失败
            when (payStatus) {
                8 -> {
                    // Payments made without an auth code go back to the QR code screen; barcode
                    // payments reopen the scanner.
                    if (!hasAuthCode) {
                        QRCodePayActivity.start(this, status, payFromType)
                    } else {
                        QrCodeManager.startPayScan(
                            this@PayStatusActivity,
                            status,
                            payFromType
                        )
                    }
                    finish()
                }

                // Same routing as status 8.
                4 -> {
                    if (!hasAuthCode) {
                        QRCodePayActivity.start(this, status, payFromType)
                    } else {
                        QrCodeManager.startPayScan(
                            this@PayStatusActivity,
                            status,
                            payFromType
                        )
                    }
                    finish()
                }

                7 -> {
                    finish()
                }

                -1 -> {
                    // A code that could not be recognised always reopens the scanner, whatever
                    // hasAuthCode holds.
                    QrCodeManager.startPayScan(
                        this@PayStatusActivity,
                        status,
                        payFromType
                    )
                    finish()
                }

                else -> finish()
            }
        }
    }

    override fun initViews() {
        // Expects the bytes written by start(); the cast fails if the payload is another type.
        status =
            SerializeUtils.parseFrom(intent.getByteArrayExtra("order_pay_status")) as OrderPayStatusResp
        payFromType = intent.getIntExtra(
            "pay_from_type",
            1
        )
        // Runs before any request is made, so an incoming status of 7 starts the success flow at
        // once.
        showPayStatus(status)
        // payReq is what the presenter receives; onScanPaySuccess later replaces its order ids.
        payReq.orderId = status.orderId
        payReq.authCode = status.authCode
        payReq.thirdOrderId = status.thirdOrderId
        payReq.clearPayOrderId = status.clearPayOrderId
        payReq.scanPayAmount = status.scanPayAmount
        payReq.store = status.store
        payReq.staff = status.staff
        // 判断是扫码还是条码支付
        if (!TextUtils.isEmpty(status.authCode)) {
            hasAuthCode = true
            // 条码调用扫码支付接口；来源 3 走清欠
            if (payFromType == 3) {
                // Clearance sends status.clearDebtOrderRequest rather than payReq.
                qRCodePayPresenter.requestClearDebt(status.clearDebtOrderRequest)
            } else {
                qRCodePayPresenter.requestScanPay(payReq)
            }
        } else {
            // 扫码调用扫码支付状态
            binding.tvPrice.text = NumberFormatUtils.format(status.payAmount, 2)
            qRCodePayPresenter.pollPayStatus(payReq)
        }
    }

    /**
     * Source 1 maps to the cart label, source 2 to the order label, and any other value to the
     * customer detail label.
     */
    private val countdownTitleResId: Int
        get() = when (payFromType) {
            1 -> R.string.return_shopping_cart_time
            2 -> R.string.back_order_time
            else -> R.string.back_customer_detail_time
        }

    private fun startPaySuccessCountdown() {
        // 已订阅，防重复触发
        if (SubManger) return
        SubManger = true

        // 发送支付成功事件
        val clearDebtReq = status.clearDebtOrderRequest
        // payTime falls back to 0L when there is no clearance request.
        EventBus.getDefault().post(FinanceManager.CountedKey(payFromType, clearDebtReq?.payTime ?: 0L))

        // 10秒倒计时
        addDisposable(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(10L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sec ->
                    binding.btnNext.text = String.format(getString(countdownTitleResId), 10 - sec)
                }, {}, {
                    finish()
                })
        )
    }

    //扫码支付成功
    override fun onScanPaySuccess(orderPayStatusResp: OrderPayStatusResp) {
        // Takes the order ids from the payment response before polling, so the poll uses the ids
        // returned by the server.
        binding.tvPrice.text = NumberFormatUtils.format(orderPayStatusResp.payAmount, 2)
        binding.tvPriceSymbol.visibility = View.VISIBLE
        payReq.thirdOrderId = orderPayStatusResp.thirdOrderId
        payReq.clearPayOrderId = orderPayStatusResp.clearPayOrderId
        payReq.orderId = orderPayStatusResp.orderId
        qRCodePayPresenter.pollPayStatus(payReq)
    }

    override fun showScanPayInfo(orderScanPayResp: OrderPayStatusResp) {
    }

    override fun onPayFinished() {}
    /**
     * A failed request is shown as status -1 through the normal display path.
     */
    override fun onPayFailed() {
        val resp = OrderPayStatusResp()
        resp.payStatus = -1
        showPayStatus(resp)
    }

    /**
     * A successful clearance continues on the same polling path as a scan payment.
     */
    override fun onClearDebtPaySuccess(orderPayStatusResp: OrderPayStatusResp) {
        onScanPaySuccess(orderPayStatusResp)
    }

    override fun onPayStatusChanged(orderPayStatusResp: OrderPayStatusResp) {
        showPayStatus(orderPayStatusResp)
    }

    private fun showPayStatus(resp: OrderPayStatusResp) {
        // The button is hidden first; only 7, 8, 4 and -1 show it again. Status 2 and unknown
        // statuses leave no way out, since back is also ignored.
        binding.btnNext.visibility = View.GONE
        // A zero amount keeps the price already shown.
        if (resp.payAmount != 0.0) {
            binding.tvPriceSymbol.visibility = View.VISIBLE
            binding.tvPrice.text = NumberFormatUtils.format(resp.payAmount, 2)
        }
        payStatus = resp.payStatus

        when (payStatus) {
            7 -> {
                binding.btnNext.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.payment_success)
                binding.ivStatus.setImageResource(R.mipmap.ic_pay_success)
                // Only the final statuses 7, 8 and 4 call disposeRequest; -1 and 2 do not.
                qRCodePayPresenter.disposeRequest()
                startPaySuccessCountdown()
            }

            8, 4 -> {
                binding.btnNext.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.payment_failure)
                binding.btnNext.text = getString(R.string.re_scan)
                binding.ivStatus.setImageResource(R.mipmap.ic_pay_fail)
                qRCodePayPresenter.disposeRequest()
            }

            -1 -> {
                binding.btnNext.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.payment_code_identification_failed)
                binding.btnNext.text = getString(R.string.re_scan)
                binding.ivStatus.setImageResource(R.mipmap.ic_pay_fail)
            }

            2 -> {
                binding.ivStatus.setImageResource(R.mipmap.ic_pay_wait)
                binding.tvStatus.text = getString(R.string.during_the_payment)
            }
        }
    }

    override fun createBinding(): ActivityPayStatusBinding {
        return ActivityPayStatusBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): QRCodePayPresenter {
        // Returns the injected instance, so the base class and this activity work with the same
        // presenter.
        return qRCodePayPresenter
    }

    @Subscribe(sticky = true)
    fun onPrintOrderDataEvent(event: PrintOrderData.PrintOrderDataEvent) {
        printData = event.data
    }

    /**
     * Back does nothing, so the screen closes only through the button or the countdown.
     */
    override fun onBackPressed() {}

    companion object {
        @JvmStatic
        fun start(context: Context, orderPayStatusResp: OrderPayStatusResp, payFromType: Int) {
            val intent = Intent(context, PayStatusActivity::class.java)
            intent.putExtra(
                "order_pay_status",
                SerializeUtils.serialize(orderPayStatusResp)
            )
            intent.putExtra("pay_from_type", payFromType)
            context.startActivity(intent)
        }
    }
}
