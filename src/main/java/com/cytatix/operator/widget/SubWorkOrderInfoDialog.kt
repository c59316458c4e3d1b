/*
 * Bottom dialog that lists sub work orders as rounded cards, highlighting the one whose
 * workOrderId equals currentId in orange tones. The adapter is built in init over a copy of
 * subWorkOrders and attached to the binding's RecyclerView. Tapping a row passes the matching
 * WorkOrder to onSelect and then dismisses the dialog. Each row shows the order number, a status
 * label from checkStatus, the split process name, the planned quantity formatted with the
 * corporate product count setting plus the unit, and the print count. The empty view and the
 * cancel button both only dismiss.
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
import com.cytatix.operator.databinding.DialogSubWorkOrderInfoBinding
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils

class SubWorkOrderInfoDialog(
    context: Context,
    private val subWorkOrders: List<WorkOrder>,
    private val currentId: Long,
    private val unit: String?,
    private val onSelect: (WorkOrder) -> Unit
) : BottomViewBindingDialog<DialogSubWorkOrderInfoBinding>(context), View.OnClickListener {

    /**
     * Assigned once in init. Its convert reads the constructor's currentId and unit, so those two
     * values affect every bound row.
     */
    private val adapter: BaseQuickAdapter<WorkOrder, BaseViewHolder>

    init {
        adapter = object : BaseQuickAdapter<WorkOrder, BaseViewHolder>(R.layout.item_sub_work_order_info, subWorkOrders.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: WorkOrder) {
                // A missing order number or split process name shows as "--", and a null unit
                // appends nothing after the formatted quantity.
                helper.setText(R.id.tv_order_no, item.workOrderNo ?: "--")
                helper.setText(R.id.tv_status, statusTextOf(item))
                helper.setText(R.id.tv_split_process, "${mContext.getString(R.string.split_process)}：${item.splitProcessName ?: "--"}")
                helper.setText(R.id.tv_planned_quantity, "${NumberFormatUtils.format(item.plannedQuantity, CorpSettingUtils.getProductSettingCount())}${unit ?: ""}")
                helper.setText(R.id.tv_print_count, mContext.getString(R.string.n_times, item.printCount))
                val isCurrent = item.workOrderId == currentId
                val itemView = helper.itemView
                val itemDrawable = GradientDrawable()
                // Pixel sizes come from screen density. At density 3.0 the card corner is 30px and
                // the stroke is 3px; toInt truncates, so density 1.5 gives a 1px stroke.
                itemDrawable.cornerRadius = 10 * helper.itemView.resources.displayMetrics.density
                itemDrawable.setColor(
                    ContextCompat.getColor(
                        mContext,
                        if (isCurrent) {
                            R.color.color_FFFFF5EB
                        } else {
                            R.color.white
                        }
                    )
                )
                itemDrawable.setStroke(
                    helper.itemView.resources.displayMetrics.density.toInt(),
                    ContextCompat.getColor(
                        mContext,
                        if (isCurrent) {
                            R.color.color_FFFF8A00
                        } else {
                            R.color.color_FFE6E6E6
                        }
                    )
                )
                itemView.background = itemDrawable

                // Status 8 takes precedence: a row with it is grey whether or not it also has
                // status 4 or is current. Otherwise the text is green for 4 and orange for
                // anything else, and only the chip background depends on isCurrent.
                val statusColorRes: Int
                val statusBgRes: Int
                // status 8: cancelled, status 4: completed
                if (item.checkStatus(8)) {
                    statusColorRes = R.color.color_7F7F7F
                    statusBgRes = R.color.color_D4D4D4
                } else {
                    statusColorRes = if (item.checkStatus(4)) {
                        R.color.kpGreen
                    } else {
                        R.color.kpOrange
                    }
                    statusBgRes = if (isCurrent) {
                        R.color.white
                    } else {
                        R.color.color_FFFFF2E8
                    }
                }

                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, statusColorRes))
                val statusView = helper.getView<View>(R.id.tv_status)
                val statusDrawable = GradientDrawable()
                // At density 3.0 the status chip corner is 36px.
                statusDrawable.cornerRadius = 12 * helper.itemView.resources.displayMetrics.density
                statusDrawable.setColor(ContextCompat.getColor(mContext, statusBgRes))
                statusView.background = statusDrawable
            }
        }
        binding.rvRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@SubWorkOrderInfoDialog.adapter
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            subWorkOrders.getOrNull(position)?.let {
                onSelect(it)
                dismiss()
            }
        }
        setClickListeners(this, binding.vEmpty, binding.tvCancel)
    }

    private fun statusTextOf(item: WorkOrder): String {
        return when {
            // Uses the same precedence as the colors in convert: 8 wins over 4, and anything else
            // reads as processing.
            item.checkStatus(8) -> context.getString(R.string.cancel)
            item.checkStatus(4) -> context.getString(R.string.complete)
            else -> context.getString(R.string.processing)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.v_empty,
            R.id.tv_cancel -> dismiss()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogSubWorkOrderInfoBinding {
        return DialogSubWorkOrderInfoBinding.inflate(layoutInflater)
    }
}
