/*
 * Shows a bottom dialog that lists merge detail records, one rounded card per record, built by
 * RecordAdapter. Tapping a card's order number opens that order's detail screen. The records are
 * copied when the dialog is built, and the dialog closes when either the cancel text or the empty
 * area is tapped.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailActivity
import com.cytatix.operator.databinding.DialogWorkOrderProductMergeDetailBinding
import com.cytatix.operator.pojo.WorkOrderProductMergeDetail
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.MoneyFormatter

class WorkOrderProductMergeDetailDialog(context: Context, records: List<WorkOrderProductMergeDetail>) : BottomViewBindingDialog<DialogWorkOrderProductMergeDetailBinding>(context), View.OnClickListener {

    /**
     * toList() gives the adapter its own list, so later changes to the caller's list do not show
     * up in this dialog.
     */
    private val adapter: RecordAdapter = RecordAdapter(records.toList())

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

    private class RecordAdapter(list: List<WorkOrderProductMergeDetail>) : BaseQuickAdapter<WorkOrderProductMergeDetail, BaseViewHolder>(R.layout.item_work_order_product_merge_detail, list) {
        override fun convert(helper: BaseViewHolder, item: WorkOrderProductMergeDetail) {
            // The custom order number is used only when it is not null and not empty. An empty
            // custom number falls back to orderNo, and "--" is shown when both are missing.
            helper.setText(R.id.tv_order_no, item.customOrderNo?.takeIf { it.isNotEmpty() } ?: item.orderNo ?: "--")
            helper.setText(R.id.tv_customer_info, item.customerName)
            helper.setGone(R.id.ll_customer_info, item.customerName != null)
            // A time of zero or less counts as unset and shows "--". Both time fields use this
            // same rule.
            helper.setText(R.id.tv_completion_time, if (item.completionTime > 0) DateUtils.formatTime(item.completionTime, "yyyy-MM-dd HH:mm") else "--")
            helper.setText(R.id.tv_create_time, if (item.createTime > 0) DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm") else "--")
            // The decimal count comes from the company product setting. A null unitName adds
            // nothing after the number.
            helper.setText(R.id.tv_quantity, "${MoneyFormatter.format(item.quantity, CorpSettingUtils.getProductSettingCount())}${item.unitName ?: ""}")
            helper.setText(R.id.tv_print_quantity, "${MoneyFormatter.format(item.printQuantity, CorpSettingUtils.getProductSettingCount())}${item.unitName ?: ""}")

            // A new background is built on every bind, with a corner radius of 10 dp. The stroke
            // width truncates density to an int, so with a density of 2.75 the stroke is 2 px, and
            // with 1.5 it is 1 px.
            helper.itemView.background = GradientDrawable().apply {
                cornerRadius = helper.itemView.resources.displayMetrics.density * 10
                setColor(ContextCompat.getColor(mContext, R.color.white))
                setStroke(helper.itemView.resources.displayMetrics.density.toInt(), ContextCompat.getColor(mContext, R.color.color_FFE6E6E6))
            }

            // The click listener is set again on every bind, so a recycled row always opens the
            // order of the item it currently shows.
            helper.getView<TextView>(R.id.tv_order_no).setOnClickListener {
                OrderDetailActivity.start(mContext, item.orderId, 0)
            }
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogWorkOrderProductMergeDetailBinding = DialogWorkOrderProductMergeDetailBinding.inflate(layoutInflater)
}
