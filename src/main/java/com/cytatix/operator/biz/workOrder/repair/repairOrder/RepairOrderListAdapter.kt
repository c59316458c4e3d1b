/*
 * Binds each repair order entity into a swipeable list row showing the order number with staff,
 * relative creation time, supplier, quantity, amount, process, status and remark. Quantity is
 * formatted with the scale passed to the constructor, and amount with the scale read from corp
 * settings. The row root and the two print buttons in the swipe menu all report to the one
 * item-child click listener, which tells them apart by the clicked view's id.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.view.hide
import app.core.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.RepairOrderEntity
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.SwipeMenuLayout

/**
 * @function 维修单列表适配器
 */
class RepairOrderListAdapter(private val qtyScale: Int) :
    BaseQuickAdapter<RepairOrderEntity, BaseViewHolder>(R.layout.adapter_repair_order_list_item) {

    /**
     * Read once when the adapter is created, so a later change to the corp setting does not reach
     * an existing adapter.
     */
    private val mMoneyScale = CorpSettingUtils.getCorpAttrCount()

    /**
     * Statuses 4 and 5 show a fixed icon; any other status shows the formatted status text
     * instead.
     */
    private fun updateStatusView(holder: BaseViewHolder, status: Int) {
        val statusIconRes = when (status) {
            4 -> R.mipmap.ic_complete1
            5 -> R.mipmap.ic_cancelled
            else -> 0
        }

        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // Rows are recycled, so each branch sets the visibility of both views; otherwise a
        // previous row's icon or text could stay visible.
        if (statusIconRes != 0) {
            ivStatus.setImageResource(statusIconRes)
            ivStatus.show()
            tvStatus.hide()
        } else {
            ivStatus.hide()
            tvStatus.show()
            tvStatus.text = RepairOrderFormatter.getStatusText(mContext, status)
        }
    }

    override fun convert(helper: BaseViewHolder, item: RepairOrderEntity) {
        helper.addOnClickListener(R.id.root)

        // 订单编号+员工
        helper.setText(
            R.id.tv_order_no,
            String.format(mContext.getString(R.string.space_format), item.orderNo, item.staffName)
        )
        // 订单日期
        helper.setText(
            R.id.tv_order_time,
            DateUtils.formatRelativeTime(item.createTime)
        )
        
        // 供应商
        helper.setText(R.id.tv_supplier_name, item.getSupplierNameStr(mContext.getString(R.string.dot2)))
        
        // 维修件数
        helper.setText(R.id.tv_qty, NumberFormatUtils.format(item.totalQty, qtyScale))
        
        // 费用金额
        val tvAmountText = helper.getView<TextView>(R.id.tv_amount_text)
        val tvTotalAmount = helper.getView<TextView>(R.id.tv_total_amount)
        // Exact comparison: only a total of exactly 0.0 hides the label and value, and any other
        // total, including a negative one, is shown.
        if (item.totalAmount == 0.0) {
            tvAmountText.hide()
            tvTotalAmount.hide()
        } else {
            tvAmountText.show()
            tvTotalAmount.show()
            tvTotalAmount.text = NumberFormatUtils.format(item.totalAmount, mMoneyScale)
        }
        
        // 修复流程
        helper.setText(R.id.tv_process_name, item.processName)
        
        // 单据状态
        updateStatusView(helper, item.status)
        
        // 备注
        val tvRemark = helper.getView<TextView>(R.id.tv_remark)
        val lineRemark = helper.getView<View>(R.id.line_remark)
        // A null or empty remark hides both the text and its divider line, and a non-empty one
        // shows both.
        if (!TextUtils.isEmpty(item.remark)) {
            tvRemark.text = item.remark
            tvRemark.show()
            lineRemark.show()
        } else {
            tvRemark.hide()
            lineRemark.hide()
        }

        // 打印按钮
        val slMenu = helper.getView<SwipeMenuLayout>(R.id.swipe_layout)
        // The position is read when the click happens, not at bind time, so it follows later
        // moves; it can be NO_POSITION if the row is no longer bound.
        helper.getView<LinearLayout>(R.id.ll_print).setOnClickListener {
            // The swipe menu is closed before the click is forwarded, so the row does not stay
            // open after a print tap.
            slMenu.smoothClose()
            onItemChildClickListener?.onItemChildClick(
                this,
                it,
                helper.bindingAdapterPosition
            )
        }

        // Same forwarding as the print button; the listener tells them apart by the view passed as
        // it.
        helper.getView<LinearLayout>(R.id.ll_service_print).setOnClickListener {
            slMenu.smoothClose()
            onItemChildClickListener?.onItemChildClick(
                this,
                it,
                helper.bindingAdapterPosition
            )
        }
    }
}
