/*
 * Binds each requisition order to a list row: order number with receiver, relative creation time,
 * warehouse, quantity, print status, an optional remark and a void tag. The row root is registered
 * as a child-click view. The two swipe-menu print buttons close the menu and then call the same
 * item-child click listener, so one listener handles all three.
 */
package com.cytatix.operator.biz.materialRequisition.order

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.AccessoryOrderEntity
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.SwipeMenuLayout

/**
 * qtyScale is passed to NumberFormatUtils.format for every row's quantity, so all rows use the
 * same scale.
 */
class MaterialOrderListAdapter(private val qtyScale: Int) :
    BaseQuickAdapter<AccessoryOrderEntity, BaseViewHolder>(R.layout.adapter_material_order_list_item) {
    override fun convert(helper: BaseViewHolder, item: AccessoryOrderEntity) {
        helper.addOnClickListener(R.id.root)
        helper.setText(R.id.tv_order_no, item.orderNo + "  " + item.receiverName)
        helper.setText(R.id.tv_order_time, DateUtils.formatRelativeTime(item.createTime))
        helper.setText(R.id.tv_warehouse_name, item.warehouseName)
        helper.setText(R.id.tv_qty, NumberFormatUtils.format(item.quantity, qtyScale))

        val tvPrintNumber = helper.getView<TextView>(R.id.tv_print_number)
        val res = tvPrintNumber.context.resources
        // A print count of zero shows the unprinted label in orange. Any other count, for example
        // 3, is formatted into the printed-count string in grey.
        if (item.printCount == 0) {
            tvPrintNumber.setText(R.string.unprinted)
            tvPrintNumber.setTextColor(
                ContextCompat.getColor(
                    tvPrintNumber.context,
                    R.color.color_FF9800
                )
            )
        } else {
            tvPrintNumber.text =
                String.format(res.getString(R.string.have_to_print_format), item.printCount)
            tvPrintNumber.setTextColor(
                ContextCompat.getColor(
                    tvPrintNumber.context,
                    R.color.color_7F7F7F
                )
            )
        }

        val tvRemark = helper.getView<TextView>(R.id.tv_remark)
        val lineRemark = helper.getView<View>(R.id.line_remark)
        // The remark text and its divider are shown or hidden together. A null or empty remark
        // hides both.
        if (!TextUtils.isEmpty(item.remark)) {
            tvRemark.text = item.remark
            tvRemark.show()
            lineRemark.show()
        } else {
            tvRemark.hide()
            lineRemark.hide()
        }

        val tvOrderStatusObsolete = helper.getView<TextView>(R.id.tv_order_status_obsolete)
        // The void tag appears only for status 2, the same value the presenter's invalid tab
        // carries.
        tvOrderStatusObsolete.setVisibleOrGone(item.orderStatus == 2)
        val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_layout)
        // The position is read when the click happens, not at bind time, so it stays current if
        // rows move after binding.
        helper.getView<LinearLayout>(R.id.ll_print).setOnClickListener {
            swipeMenuLayout.smoothClose()
            onItemChildClickListener?.onItemChildClick(this, it, helper.bindingAdapterPosition)
        }
        helper.getView<LinearLayout>(R.id.ll_service_print).setOnClickListener {
            swipeMenuLayout.smoothClose()
            onItemChildClickListener?.onItemChildClick(this, it, helper.bindingAdapterPosition)
        }
    }
}
