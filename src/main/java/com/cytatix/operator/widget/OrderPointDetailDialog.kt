/*
 * Dialog that shows the points an order earned: the net gain, the points received from payment and
 * the points refunded. showOrderPoint fills the three texts and can be called again to refresh
 * them. Click listeners are attached in loadData, while bindListeners is empty; both the close
 * icon and the acknowledge button only dismiss.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogOrderPointDetailBinding
import com.cytatix.operator.pojo.OrderPoint
import com.cytatix.operator.utils.NumberFormatUtils

/**
 * OrderPointDetailDialog
 *
 * @desc 查看获得积分明细
 */
class OrderPointDetailDialog(context: Context) : BaseViewBindingDialog<DialogOrderPointDetailBinding>(context, R.style.common_dialog) {

    override fun initViews() {

    }

    override fun loadData() {
        binding.tvKnow.setOnClickListener { onKnowClick(it) }
        binding.ivTopClose.setOnClickListener { onCloseClick(it) }
    }

    fun showOrderPoint(orderPoint: OrderPoint) {
        // Zero decimals are requested. A gain of zero or more gets a "+" (15 becomes "+15"); a
        // negative gain gets no extra sign and is shown as the formatter returns it.
        var gain = NumberFormatUtils.formatNumber(orderPoint.gainPoints.toDouble(),0)
        if (orderPoint.gainPoints>= 0) {
            gain =  "+$gain"
        }
        // The point label comes first, followed directly by the signed gain.
        binding.tvTotalPoint.text = String.format("%s%s", context.getString(R.string.point), gain)
        // Payment points always get a "+" prefix, even at zero; refund points get no added sign.
        binding.tvReceive.text = String.format("+%s", NumberFormatUtils.formatNumber(orderPoint.paymentPoints.toDouble(),0))
        binding.tvRefund.text= NumberFormatUtils.formatNumber(orderPoint.refundPoints.toDouble(),0)
    }

    override fun bindListeners() {

    }

    override fun initParams() {

    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogOrderPointDetailBinding {

        return DialogOrderPointDetailBinding.inflate(layoutInflater)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onKnowClick(view: View) {
        dismiss()
    }

}
