/*
 * Binds one WorkOrderAssign per list row: order numbers, quantities formatted with qtyScale and
 * followed by the unit name, and an optional customer line. qtyScale is a var, so a new value
 * applies to rows bound after the change.
 */
package com.cytatix.operator.biz.workOrder.detail

import android.text.TextUtils
import android.widget.TextView
import app.core.view.hide
import app.core.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.WorkOrderAssign
import com.cytatix.operator.utils.NumberFormatUtils

class WorkOrderAssignAdapter(
    var qtyScale: Int,
    list: List<WorkOrderAssign>? = null
) : BaseQuickAdapter<WorkOrderAssign, BaseViewHolder>(R.layout.item_work_order_assign, list) {

    override fun convert(helper: BaseViewHolder, item: WorkOrderAssign) {
        // Registers the order number as a child click target, so taps on it go to the adapter's
        // child click listener.
        helper.addOnClickListener(R.id.tv_order_no)
        // A null unit name becomes empty, so quantities then show with no suffix.
        val unitName = item.getUnitName() ?: ""
        helper.setText(R.id.tv_order_no, item.orderNo ?: "")
            .setText(R.id.tv_custom_order_no, item.customOrderNo ?: "")
            .setText(
                R.id.tv_quantity,
                NumberFormatUtils.format(item.quantity, qtyScale) + unitName
            )

        // The custom order number row is visible only when that number is non-empty; otherwise it
        // is gone.
        helper.setGone(R.id.ll_custom_order_no, !TextUtils.isEmpty(item.customOrderNo))


        val customerInfoTv = helper.getView<TextView>(R.id.tv_customer_info)
        if (item.customerName.isNullOrEmpty()) {
            customerInfoTv.hide()
        } else {
            customerInfoTv.show()
            customerInfoTv.text = String.format(
                "%s: %s",
                customerInfoTv.context.getString(R.string.customer_info),
                item.customerName
            )
        }

        val tvOrderQuantity = helper.getView<TextView>(R.id.tv_order_quantity)
        val baseText: String = tvOrderQuantity.context.getString(R.string.order_quantity) + ": " +
                NumberFormatUtils.format(item.orderQuantity, qtyScale) + unitName

        // The assigned part is appended only when assignedQuantity is positive. For example, order
        // 10, assigned 4 and unit kg give "<order label>: 10kg, <assigned label>: 4kg", while
        // assigned 0 leaves only the first part.
        val additionalText: String = if (item.assignedQuantity > 0) ", " + tvOrderQuantity.context
            .getString(R.string.assigned_quantity) + ": " +
                NumberFormatUtils.format(item.assignedQuantity, qtyScale) + unitName else ""
        tvOrderQuantity.text = baseText + additionalText

    }
}
