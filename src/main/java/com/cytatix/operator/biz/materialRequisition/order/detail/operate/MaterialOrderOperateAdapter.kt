/*
 * Renders operation log entries as timeline rows with one view type, 0. The vertical line starts
 * below the dot on the first row and at the parent top on every other row, and each row shows the
 * time, operator, content and an action label chosen by type.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail.operate

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.AccessoryOperationEntity
import com.cytatix.operator.utils.DateUtils

class MaterialOrderOperateAdapter(data: MutableList<AccessoryOperationEntity>?) :
    BaseMultiItemQuickAdapter<AccessoryOperationEntity, BaseViewHolder>(data) {

    init {

        // Only view type 0 has a layout registered here.
        addItemType(0, R.layout.item_of_sale_order_opera_normal)
    }

    override fun convert(holder: BaseViewHolder, item: AccessoryOperationEntity) {
        val root = holder.getView<ConstraintLayout>(R.id.root)
        // The constraints are rebuilt on each bind because a recycled holder may carry the other
        // row's line anchor, so the old top constraint is cleared before a new one is connected.
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.clear(R.id.line, ConstraintSet.TOP)
        // Anchoring the first row's line to the bottom of the dot keeps the timeline from
        // extending above the first entry.
        if (holder.bindingAdapterPosition == 0) {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, R.id.iv_oval, ConstraintSet.BOTTOM, 0)
        } else {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        }
        constraintSet.applyTo(root)
        holder.setText(
            R.id.tv_date,
            DateUtils.formatTime(item.createTime!!, "yyyy-MM-dd HH:mm")
        )
        holder.setText(R.id.tv_person_name, item.operatorName)
        holder.setText(R.id.tv_opera_text, item.content)
        // Types 1 to 4 map to the create, change remark, print and obsolete labels, and any other
        // type sets no label here.
        when (item.type) {
            1 -> {
                // 创建辅料单
                holder.setText(R.id.tv_opera_name, R.string.create_accessory_order)
            }
            2 -> {
                // 修改备注
                holder.setText(R.id.tv_opera_name, R.string.change_remark)
            }
            3 -> {
                // 打印
                holder.setText(R.id.tv_opera_name, R.string.print)
            }
            4 -> {
                // 作废订单
                holder.setText(R.id.tv_opera_name, R.string.obsolete_accessory_order)

            }
        }
    }


}
