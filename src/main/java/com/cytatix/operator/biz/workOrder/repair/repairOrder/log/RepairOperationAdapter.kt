/*
 * Renders a repair order's operation log as a timeline, one entry per RepairOperationEntity.
 * convert reanchors the row's connector line and fills the date, operator and operation label.
 * initDetail then fills a nested list with the entry's sub-content lines through
 * RepairOperationDetailAdapter. operationTypeDesc prefers a type name carried on the entity and
 * falls back to a string chosen by type code.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.RepairOperationEntity
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.widget.ListDividerDecoration
import app.core.view.hide
import app.core.view.show

class RepairOperationAdapter :
    BaseQuickAdapter<RepairOperationEntity, BaseViewHolder>(R.layout.item_repair_operation, null) {

    private fun initDetail(helper: BaseViewHolder, steps: List<String>? = null) {
        val detailView = helper.getView<RecyclerView>(R.id.rv_detail)
        // A null list and empty strings are dropped. For example, ["qty changed", "", "note"]
        // leaves two lines, and a null or all-empty list hides the nested list.
        val subContent = steps?.filter { !TextUtils.isEmpty(it) } ?: emptyList()
        if (subContent.isEmpty()) {
            detailView.hide()
        } else {
            detailView.show()
            detailView.setHasFixedSize(true)
            detailView.itemAnimator = DefaultItemAnimator()
            detailView.layoutManager = LinearLayoutManager(mContext)
            // The nested RecyclerView is reused with its row, so the divider is added only once
            // instead of stacking one per bind.
            if (detailView.itemDecorationCount == 0) {
                detailView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4, true))
            }
            // A new detail adapter is created on every bind, holding a mutable copy of the
            // filtered lines.
            detailView.adapter = RepairOperationDetailAdapter(subContent.toMutableList())
        }
    }

    private fun operationTypeDesc(entity: RepairOperationEntity): String {
        val typeName = entity.typeName
        if (!typeName.isNullOrEmpty()) {
            return typeName
        }
        // With no type name, the code picks the label: type 5 gives the print string, and codes
        // outside 1 to 9 give an empty label.
        return when (entity.type) {
            1 -> mContext.getString(R.string.add_new1)
            2 -> mContext.getString(R.string.edit)
            3 -> mContext.getString(R.string.change_remark)
            4 -> mContext.getString(R.string.dialog_cancel)
            5 -> mContext.getString(R.string.print)
            6 -> mContext.getString(R.string.change_status)
            7 -> mContext.getString(R.string.repair_edit_expected_date_title)
            8 -> mContext.getString(R.string.repair_receive)
            9 -> mContext.getString(R.string.repair_obsolete_receive)
            else -> ""
        }
    }

    override fun convert(helper: BaseViewHolder, item: RepairOperationEntity) {
        val constraintLayout = helper.getView(R.id.root) as ConstraintLayout
        val constraintSet = ConstraintSet()
        // The set is cloned from the row's current constraints, so only the line's top anchor
        // changes.
        constraintSet.clone(constraintLayout)
        // Clearing first drops whichever top anchor a recycled row kept from its previous
        // position.
        constraintSet.clear(R.id.line, ConstraintSet.TOP)
        // The first entry's timeline line starts at its dot, the others run from the top
        if (helper.bindingAdapterPosition == 0) {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, R.id.iv_oval, ConstraintSet.BOTTOM, 0)
        } else {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        }
        constraintSet.applyTo(constraintLayout)

        helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"))
        // A null operator name shows as empty text rather than leaving the previous row's name.
        helper.setText(R.id.tv_person_name, item.operatorName ?: "")
        helper.setText(R.id.tv_opera_type, operationTypeDesc(item))
        initDetail(helper, item.subContent)
    }
}
