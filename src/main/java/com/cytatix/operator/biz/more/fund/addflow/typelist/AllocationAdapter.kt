/*
 * Renders each allocation method as a row showing its title. A type of 1 picks orange drawables
 * and any other value picks blue. AllocationDialog changes the selected flags in this same list
 * and then rebinds.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.AllocationMethod

class AllocationAdapter(data: List<AllocationMethod>, val type: Int) :
    BaseQuickAdapter<AllocationMethod, BaseViewHolder>(R.layout.item_of_allocation, data) {

    override fun convert(helper: BaseViewHolder, item: AllocationMethod) {
        helper.setBackgroundRes(
            R.id.cl_root,
            if (type == 1) R.drawable.selector_of_allocation_item_orange else R.drawable.selector_of_allocation_item_blue
        )
        helper.setBackgroundRes(
            R.id.cb_select,
            if (type == 1) R.drawable.selector_multiple_check else R.drawable.selector_multiple_check_blue
        )
        helper.setText(R.id.tv_allocation, item.title)
        // The row's selected state follows item.selected, so the selector backgrounds show the
        // current choice after each rebind.
        helper.getView<ConstraintLayout>(R.id.cl_root).isSelected = item.selected
    }

}
