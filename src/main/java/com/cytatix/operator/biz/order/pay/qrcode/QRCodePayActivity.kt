/*
 * Shows a payment QR code for an order and waits for the customer to pay. start serializes the
 * order status into the intent, and initData reads it back. initViews picks the layout from the
 * first enabled pay config. getQRCode asks the presenter for a code: a debt-clearing request when
 * payFromType is 3, otherwise a micro-pay. The presenter answers through showScanPayInfo or
 * onClearDebtPaySuccess, which draw the code and start status polling; a status of 2 or 7 opens
 * the result screen. The back button prints any pending print data, then asks the server to close
 * the pay order, and the screen finishes only once that succeeds.
 */
package com.cytatix.operator.biz.order.pay.qrcode

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailActivity
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.databinding.ActivityQrCodePayBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.PrintOrderData
import com.cytatix.operator.remote.model.request.OrderPayReq
import com.cytatix.operator.remote.model.response.OrderPayStatusResp
import com.cytatix.operator.utils.LifecycleUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.QrCodeUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.VoicePlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class QRCodePayActivity : Hilt_QRCodePayActivity<ActivityQrCodePayBinding, QRCodePayPresenter>(), QRCodePayView {

    /**
     * Parsed in initData before any other use; showQrCode later writes the server's ids into it so
     * that refreshes and the close request refer to the same pay order.
     */
    private lateinit var status: OrderPayStatusResp

    /**
     * Taken from the last scan-pay info and put back onto the polled status before it goes to the
     * result screen.
     */
    private var payAmount: Double = 0.toDouble()

    /**
     * 3 selects the debt-clearing request and close type 1; 1 opens the order detail after
     * closing; a missing extra reads as 1.
     */
    private var payFromType: Int = 0

    /**
     * Filled by the sticky print event and consumed by printOrder when leaving through the back
     * button.
     */
    private var printOrderData: PrintOrderData? = null

    /**
     * Null until the first code is shown; afterwards it is sent with every new micro-pay request
     * and with the close request.
     */
    private var thirdOrderId: String? = null

    @Inject
    lateinit var printManager: PrintManager

    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var qRCodePayPresenter: QRCodePayPresenter

    /**
     * The ordinal is sent as the pay type (WECHAT 0, ALI 1), so reordering the entries changes
     * what the server receives.
     */
    enum class QRCodeType {
        WECHAT, ALI
    }

    companion object {

        @JvmStatic
        fun start(context: Context, status: OrderPayStatusResp, payFromType: Int) {
            val intent = Intent(context, QRCodePayActivity::class.java)
            // The status travels as a byte array, so initData must parse it back with the same
            // SerializeUtils.
            intent.putExtra("order_pay_status", SerializeUtils.serialize(status))
            intent.putExtra("pay_from_type", payFromType)
            context.startActivity(intent)
        }

    }


    override fun createPresenter(): QRCodePayPresenter {
        return qRCodePayPresenter
    }

    /**
     * Stays null unless the chooser layout is used; requests then send pay type 0.
     */
    private var qrCodeType: QRCodeType? = null

    override fun createBinding(): ActivityQrCodePayBinding {
        return ActivityQrCodePayBinding.inflate(layoutInflater)
    }

    override fun applyStatusBarStyle(immersionBar: ImmersionBar, transparent: Boolean, darkIcon: Int) {
        immersionBar.run {
            fitsSystemWindows(true).statusBarColor(R.color.kpOrange).supportActionBar(false)
            statusBarDarkFont(false, 0F)

        }
    }

    override fun initData() {
        // The cast throws if the parsed object is not an OrderPayStatusResp.
        status = SerializeUtils.parseFrom(intent.getByteArrayExtra("order_pay_status")) as OrderPayStatusResp
        payFromType = intent.getIntExtra("pay_from_type", 1)
    }

    private fun showScanTips() {
        // Only called from switchQRCodeType right after the type is assigned, so it is non-null
        // here.
        val tupleTip = when (qrCodeType!!) {
            QRCodeType.WECHAT -> Pair(getString(R.string.we_chat), R.color.color_09BB07)
            QRCodeType.ALI -> Pair(getString(R.string.ali), R.color.color_06B4FD)
        }

        SpannableString(getString(R.string.customer_pay_with_format, tupleTip.first)).let {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, tupleTip.second))
            // Finds the inserted pay name in the formatted sentence so only that name is coloured.
            val position = it.indexOf(tupleTip.first)
            it.setSpan(colorSpan, position, position + tupleTip.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvScanTips.text = it
        }

    }

    private fun showQrCode(resp: OrderPayStatusResp) {
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_pay_logo)
        val widthPercent = 0.14444445f
        val bitmap = QrCodeUtils.createQRCodeWithLogo(resp.codeUri, 500, 0, icon, widthPercent)
        binding.ivQRCode.setImageBitmap(bitmap)
        val orderPayReq = OrderPayReq()
        // Copying the returned ids into status lets the back button close this exact pay order and
        // lets a refresh reuse it.
        thirdOrderId = resp.thirdOrderId
        status.orderId = resp.orderId
        status.thirdOrderId = resp.thirdOrderId
        status.clearPayOrderId = resp.clearPayOrderId

        orderPayReq.orderId = resp.orderId
        orderPayReq.clearPayOrderId = resp.clearPayOrderId
        orderPayReq.thirdOrderId = resp.thirdOrderId
        // pollPayStatus drops any earlier poll first, so switching type or refreshing keeps one
        // poll running.
        qRCodePayPresenter.pollPayStatus(orderPayReq)
    }

    override fun initViews() {
        EventBus.getDefault().register(this)
        // Only the first config with configStatus 1 decides the layout; with no such config, or no
        // configs, no code is requested here.
        corporationManager.corpSettingRead.payConfigs?.run {
            val config = this.firstOrNull {
                it.configStatus == 1
            } ?: return@run
            // Merchant type 8 shows the WeChat/Alipay chooser and starts on WeChat, which fetches
            // the first code through switchQRCodeType; other types fetch one code with no type
            // chosen.
            if (config.merchantType == 8) {
                binding.ivAliPay.visibility = View.GONE
                binding.ivWxPay.visibility = View.GONE
                binding.tvScanTips.visibility = View.VISIBLE
                binding.tvTips.visibility = View.GONE
                binding.clType.visibility = View.VISIBLE
                switchQRCodeType(QRCodeType.WECHAT)
            } else {
                binding.ivAliPay.visibility = View.VISIBLE
                binding.ivWxPay.visibility = View.VISIBLE
                binding.tvScanTips.visibility = View.GONE
                binding.tvTips.visibility = View.VISIBLE
                binding.clType.visibility = View.GONE
                getQRCode()
            }
        }

        // Bit 0x20 of voiceBroadcast turns on the spoken prompt; for example 0x21 plays it and
        // 0x01 does not.
        if ((corporationManager.staffConfig.voiceBroadcast and 0x20) != 0) {
            VoicePlayer.getInstance().play("customers_scan_code")
        }
    }

    override fun afterInit() {
        binding.run {
            ivBack.setOnClickListener {
                onBackClick(it)
            }
            ivRefresh.setOnClickListener {
                onRefreshClick(it)
            }
            llAli.setOnClickListener {
                onAliClick(it)
            }
            llWechat.setOnClickListener {
                onWechatClick(it)
            }
        }
    }


    private fun onRefreshClick(view: View) {
        getQRCode()
    }

    private fun onAliClick(view: View) {
        switchQRCodeType(QRCodeType.ALI)
    }

    private fun onWechatClick(view: View) {
        switchQRCodeType(QRCodeType.WECHAT)
    }

    /**
     * Prints first, then closes the pay order; the activity finishes only in onPayFinished after
     * the close succeeds, and a failed close leaves it open.
     */
    private fun onBackClick(view: View) {
        printOrder()
        val orderId = status.orderId
        val clearPayOrderId = status.clearPayOrderId
        qRCodePayPresenter.requestClosePayOrder(orderId, clearPayOrderId, thirdOrderId, null, if (payFromType == 3) 1 else 0)
    }

    /**
     * System back does nothing, so the screen is left only through the back button's close flow or
     * a pay result.
     */
    override fun onBackPressed() {}

    /**
     * 切换二维码生成的类型
     *
     */
    private fun switchQRCodeType(newType: QRCodeType) {
        // Re-selecting the current type is ignored, so repeated taps do not request a new code.
        if (qrCodeType == newType) return
        qrCodeType = newType
        binding.llWechat.isSelected = newType == QRCodeType.WECHAT
        binding.llAli.isSelected = newType == QRCodeType.ALI
        // The unselected option is dimmed to half opacity.
        binding.llWechat.alpha = if (newType == QRCodeType.WECHAT) 1f else 0.5f
        binding.llAli.alpha = if (newType == QRCodeType.ALI) 1f else 0.5f
        showScanTips()
        getQRCode()
    }

    override fun showScanPayInfo(orderScanPayResp: OrderPayStatusResp) {
        binding.tvPrice.text = MoneyFormatter.format(orderScanPayResp.payAmount, 2)
        binding.tvPriceSymbol.visibility = View.VISIBLE
        payAmount = orderScanPayResp.payAmount
        showQrCode(orderScanPayResp)
    }

    private fun getQRCode() {
        // The request is sent only from inside the permission callback.
        LifecycleUtils.requestPhoneLocationPermission(this) {
            if (payFromType == 3) {
                // Copies the current pay-order ids and pay type into the stored debt request, so
                // each refresh reuses the same server order.
                status.clearDebtOrderRequest.run {
                    thirdOrderId = this@QRCodePayActivity.status.thirdOrderId
                    clearPayOrderId = this@QRCodePayActivity.status.clearPayOrderId
                    orderPayType = qrCodeType?.ordinal ?: 0
                    qRCodePayPresenter.requestClearDebt(this@QRCodePayActivity.status.clearDebtOrderRequest)
                }
            } else {
                qRCodePayPresenter.requestOrderPayQRCode(status, thirdOrderId, qrCodeType?.ordinal ?: 0)
            }
        }
    }

    override fun onPayStatusChanged(orderPayStatusResp: OrderPayStatusResp) {
        // Only statuses 2 and 7 end the screen; any other status is ignored and polling goes on.
        when (orderPayStatusResp.payStatus) {
            2, 7 -> {
                // Polling stops before the result screen opens, so no further status arrives for
                // this finished activity.
                qRCodePayPresenter.disposeRequest()
                orderPayStatusResp.payAmount = payAmount
                orderPayStatusResp.clearDebtOrderRequest = status.clearDebtOrderRequest
                PayStatusActivity.start(this, orderPayStatusResp, payFromType)
                finish()
            }
        }
    }

    override fun onClearDebtPaySuccess(orderPayStatusResp: OrderPayStatusResp) {
        showScanPayInfo(orderPayStatusResp)
    }

    override fun onPayFinished() {
        // Only payFromType 1 opens the order detail; every type finishes this screen.
        if (payFromType == 1) {
            val intent = Intent(hostActivity, OrderDetailActivity::class.java)
            intent.putExtra("order_id", status.orderId)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Sticky, so print data posted before this activity registers in initViews is still delivered.
     */
    @Subscribe(sticky = true)
    fun onPrintOrderDataEvent(event: PrintOrderData.PrintOrderDataEvent) {
        printOrderData = event.data
    }

    fun printOrder() {
        printOrderData?.run {
            if (isStartLocalPrint) {
                PrintEntryActivity.startOrderPrintByOrderSimple(this@QRCodePayActivity, this.order, true)
            }
            if (isStartCloudPrint) {
                PrintEntryActivity.startOrderPrintCloudSimple(this@QRCodePayActivity, this.order.orderId, true)
            }
            if (isStartRemotePrint) {
                printManager.pushRemoteOrderPrint(this.order.orderId, 0, null)
            }

            if (isStartDeliverPrint) {
                DeliveryPrintEntryActivity.start(this@QRCodePayActivity, this.order.orderId, this.deliverNum, false)
            }
        }

        // The sticky event is removed so that a later subscriber does not print the same order
        // again.
        EventBus.getDefault().removeStickyEvent(PrintOrderData.PrintOrderDataEvent::class.java)
    }
}
