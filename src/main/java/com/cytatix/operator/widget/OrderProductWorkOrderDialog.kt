/*
 * Bottom dialog listing the work orders of a finished-product order, with number, creation time,
 * planned quantity and status. The list is copied into the adapter at construction. convert builds
 * each row's card background and status badge in code. Only the order number of a row with a
 * positive id is tappable; it hands the whole work order to the callback, and this dialog does not
 * dismiss itself on that tap. The cancel button and the empty area close it through onClick.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogOrderProductWorkOrderBinding
import com.cytatix.operator.pojo.OrderWorkOrder
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils

/**
 * 成品单相关工单弹窗
 */
class OrderProductWorkOrderDialog(
    context: Context,
    private val workOrders: List<OrderWorkOrder>,
    private val onWorkOrderClick: (OrderWorkOrder) -> Unit
) : BottomViewBindingDialog<DialogOrderProductWorkOrderBinding>(context), View.OnClickListener {

    private val adapter = object : BaseQuickAdapter<OrderWorkOrder, BaseViewHolder>(
        R.layout.item_order_product_work_order,
        workOrders.toList()
    ) {
        override fun convert(helper: BaseViewHolder, item: OrderWorkOrder) {
            helper.setText(R.id.tv_order_no, item.workOrderNo ?: "--")

            // A create time of zero or less shows "--"; other values are formatted to the minute.
            helper.setText(R.id.tv_time, if (item.createTime > 0) DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm") else "--")
            // The number of decimal places comes from CorpSettingUtils.getProductSettingCount().
            helper.setText(R.id.tv_planned_quantity, NumberFormatUtils.formatNumber(item.plannedQuantity, CorpSettingUtils.getProductSettingCount()))

            (helper.itemView).background = GradientDrawable().apply {
                // A radius of 10 dp and a stroke of 1 dp truncated to whole pixels: density 2.75
                // gives a 27.5 px radius and a 2 px stroke.
                cornerRadius = helper.itemView.resources.displayMetrics.density * 10

                setStroke(
                    helper.itemView.resources.displayMetrics.density.toInt(),
                    ContextCompat.getColor(mContext, R.color.color_FFE6E6E6)
                )
            }

            // 工单状态
            val isFinished = (item.status and 4) != 0
            // Status is tested by the bit with value 4: status 5 (binary 101) has it and shows
            // completed, status 3 (binary 011) lacks it and shows producing.
            helper.setText(R.id.tv_status, mContext.getString(if (isFinished) R.string.completed else R.string.producing))
            // Both states share the same orange text and the same badge background.
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.kpOrange))
            helper.getView<View>(R.id.tv_status).background = GradientDrawable().apply {
                cornerRadius = helper.itemView.resources.displayMetrics.density * 12
                setColor(ContextCompat.getColor(mContext, R.color.color_FFFFF2E8))
                setStroke(
                    helper.itemView.resources.displayMetrics.density.toInt(),
                    ContextCompat.getColor(mContext, R.color.color_FFE6E6E6)
                )
            }

            // The listener sits on the order number view, not the whole row, and ignores ids of
            // zero or less.
            helper.getView<View>(R.id.tv_order_no).setOnClickListener {
                if (item.workOrderId > 0) {
                    onWorkOrderClick(item)
                }
            }
        }
    }

    init {
        binding.rvRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.rvRecyclerView.setHasFixedSize(true)
        binding.rvRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rvRecyclerView.adapter = adapter

        setClickListeners(this, binding.vEmpty, binding.tvCancel)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel, R.id.v_empty -> dismiss()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogOrderProductWorkOrderBinding {
        return DialogOrderProductWorkOrderBinding.inflate(layoutInflater)
    }

}
