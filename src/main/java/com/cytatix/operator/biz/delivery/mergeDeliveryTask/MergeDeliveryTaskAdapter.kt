/*
 * Binds each DvyCustomerExtend to a swipeable list row showing customer name and phone, address, a
 * picked marker, print status, an optional company line and an optional amount. The root view
 * reports clicks through the adapter's child-click mechanism. The cloud print, local print and
 * delivery order buttons first close the row's SwipeMenuLayout and then forward to the same
 * item-child-click listener with the row position.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.view.hide
import app.core.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.DvyCustomerExtend
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.SwipeMenuLayout

class MergeDeliveryTaskAdapter(layoutResId: Int, val showPrice: Boolean, val mPriceScale: Int, list: List<DvyCustomerExtend>?) :
    BaseQuickAdapter<DvyCustomerExtend, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, dvyCustomerExtend: DvyCustomerExtend) {
        helper.addOnClickListener(R.id.root)
        // These three buttons get their own listeners instead of addOnClickListener so the swipe
        // menu can be closed before the click is passed on.
        helper.getView<LinearLayout>(R.id.ll_cloud_print).setOnClickListener { view -> onViewClicked(helper, view) }
        helper.getView<LinearLayout>(R.id.ll_local_print).setOnClickListener { view -> onViewClicked(helper, view) }
        helper.getView<LinearLayout>(R.id.ll_delivery_order).setOnClickListener { view -> onViewClicked(helper, view) }
        val customerName = dvyCustomerExtend.customerName
        val customerPhone = dvyCustomerExtend.customerPhone
        // A null phone becomes an empty string, leaving the name followed by a single trailing
        // space.
        helper.setText(R.id.tv_customer_name, customerName + " " + (customerPhone ?: ""))
        helper.setText(R.id.tv_customer_address, dvyCustomerExtend.customerAddress)
        helper.setText(R.id.tv_shipper, if (dvyCustomerExtend.picked) String.format("[%s]", helper.itemView.context.getString(R.string.has_been_picking)) else "")
        // printedCount is checked first, so a row with both counts at 0 shows unprinted. With
        // printedCount 2 and unPrintedCount 3, the format string receives 2 and 3.
        val printedNumber: String = when {
            dvyCustomerExtend.printedCount == 0 -> helper.itemView.context.getString(R.string.order_unprinted)
            dvyCustomerExtend.unPrintedCount == 0 -> helper.itemView.context.getString(R.string.printed)
            else -> {
                val text = helper.itemView.context.getString(R.string.merger_picking_task_print_format)
                String.format(text, dvyCustomerExtend.printedCount, dvyCustomerExtend.unPrintedCount)
            }
        }
        helper.setText(R.id.tv_print_number, printedNumber)
        val company: TextView = helper.getView(R.id.tv_company)
        if (!TextUtils.isEmpty(dvyCustomerExtend.customerCompany)) {
            company.show()
            company.text = String.format("@%s", dvyCustomerExtend.customerCompany)
        } else {
            company.hide()
        }

        // When showPrice is false this block is skipped and the amount view's visibility and text
        // are left unchanged.
        if (showPrice) {
            helper.setGone(R.id.tv_total_amount, true)
            // The amount is formatted by NumberFormatUtils using mPriceScale as the scale.
            val amount = NumberFormatUtils.formatNumber(dvyCustomerExtend.totalAmount, mPriceScale)
            helper.setText(R.id.tv_total_amount, String.format("%s: %s", helper.itemView.context.getString(R.string.amount), amount))
        }
    }

    fun onViewClicked(helper: BaseViewHolder, view: View) {
        helper.getView<SwipeMenuLayout>(R.id.swipe_layout).smoothClose()
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is no longer bound to an
        // adapter position.
        onItemChildClickListener?.onItemChildClick(this@MergeDeliveryTaskAdapter, view, helper.adapterPosition)
    }
}
