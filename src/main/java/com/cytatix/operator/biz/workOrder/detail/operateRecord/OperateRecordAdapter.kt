/*
 * Binds each row of a vertical timeline of operation records: date, operation type label,
 * operator, optional sub-order number and a nested list of detail entries. convert rewires the
 * timeline line's top constraint by adapter position, fills the text fields, and then calls
 * initDetail. initDetail builds a WorkOrderOperationDetailAdapter for the row's details, or hides
 * the nested list when there are none.
 */
package com.cytatix.operator.biz.workOrder.detail.operateRecord

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.core.view.hide
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.pojo.WorkOrderOperation
import com.cytatix.operator.pojo.WorkOrderOperationDetail
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.widget.ListDividerDecoration

class OperateRecordAdapter : BaseQuickAdapter<WorkOrderOperation, BaseViewHolder>(R.layout.item_operate_record, null) {
    /**
     * Maps operation type codes 1 through 16 to string resources; any other code, such as 0 or 17,
     * yields an empty label.
     */
    private fun getOperationTypeDesc(type: Int): String {
        return when (type) {
            1 -> mContext.getString(R.string.edit_work_order)
            2 -> mContext.getString(R.string.edit_process)
            3 -> mContext.getString(R.string.print)
            4 -> mContext.getString(R.string.scan_factory)
            5 -> mContext.getString(R.string.report)
            6 -> mContext.getString(R.string.work_order_verify)
            7 -> mContext.getString(R.string.cancel_work_order)
            8 -> mContext.getString(R.string.recoverl_work_order)
            9 -> mContext.getString(R.string.rework)
            10 -> mContext.getString(R.string.end_rework)
            11 -> mContext.getString(R.string.cancel_rework)
            12 -> mContext.getString(R.string.complete_work_order)
            13 -> mContext.getString(R.string.complete_report)
            14 -> mContext.getString(R.string.complete_process)
            15 -> mContext.getString(R.string.app_scan)
            16 -> mContext.getString(R.string.split_order)
            else -> ""
        }
    }

    /**
     * Runs on every bind, so a recycled row must be reset: a null or empty list hides the nested
     * view, otherwise a fresh adapter replaces whatever the previous record left there.
     */
    private fun initDetail(holder: BaseViewHolder, list: MutableList<WorkOrderOperationDetail>? = null) {
        val detailRv = holder.getView<RecyclerView>(R.id.rv_detail)
        if (list.isNullOrEmpty()) {
            detailRv.hide()
        } else {
            detailRv.show()
            detailRv.setHasFixedSize(true)
            detailRv.itemAnimator = DefaultItemAnimator()
            detailRv.layoutManager = LinearLayoutManager(mContext)
            // Recycled holders keep their decorations, so the divider is added only when none
            // exists; without this check each rebind would stack another divider.
            if (detailRv.itemDecorationCount == 0) {
                detailRv.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4, true))
            }
            detailRv.adapter = WorkOrderOperationDetailAdapter(list)
        }
    }

    override fun convert(helper: BaseViewHolder, item: WorkOrderOperation) {
        val root = helper.getView<ConstraintLayout>(R.id.root)
        // The first item's timeline line starts below its dot, later items run from the top
        val constraintSet = ConstraintSet()
        // Cloning the current layout keeps every other constraint and replaces only the line's
        // top. This has to happen on each bind because a recycled row may still carry the
        // constraint set for the other position.
        constraintSet.clone(root)
        constraintSet.clear(R.id.line, ConstraintSet.TOP)
        if (helper.bindingAdapterPosition != 0) {
            constraintSet.connect(
                R.id.line,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
        } else {
            constraintSet.connect(
                R.id.line,
                ConstraintSet.TOP,
                R.id.iv_oval,
                ConstraintSet.BOTTOM,
                0
            )
        }
        constraintSet.applyTo(root)
        // The pattern drops seconds, so two operations within the same minute show the same time.
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"))
        helper.setText(R.id.tv_opera_type, getOperationTypeDesc(item.operationType))
        helper.setText(R.id.tv_person_name, item.operatorName)
        helper.setText(R.id.tv_sub_orderNo, item.subOrderNo ?: "")
        // In this library's setGone the second argument means visible, so the sub-order number
        // shows only when it is non-empty and collapses otherwise.
        helper.setGone(R.id.tv_sub_orderNo, !TextUtils.isEmpty(item.subOrderNo))
        initDetail(helper, item.details)
    }
}
