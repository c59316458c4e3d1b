/*
 * Binds each custom flow type to a list row: it shows the name, registers the row root and delete
 * icon as child click targets, and sets the allocation label's visibility from whether
 * shareCostType is 1.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.CustomFlowType

class DialogCustomTypeAdapter(data: List<CustomFlowType>) :
        BaseQuickAdapter<CustomFlowType, BaseViewHolder>(R.layout.item_of_dialog_custom_type, data) {

    override fun convert(helper: BaseViewHolder, item: CustomFlowType) {
        helper.setText(R.id.tv_type_name, item.flowTypeName).addOnClickListener(R.id.root, R.id.iv_delete)
        helper.setGone(R.id.tv_allocation,item.shareCostType == 1)
    }
}
