/*
 * Binds each flow type row: it sets the name and registers click targets for the row and its
 * delete button. The cost-sharing label is shown only when shareCostType is 1.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.CustomFlowType

class FlowTypeListAdapter(list: MutableList<CustomFlowType>) :
    BaseQuickAdapter<CustomFlowType, BaseViewHolder>(R.layout.item_of_flow_type, list) {

    override fun convert(helper: BaseViewHolder, item: CustomFlowType) {
        helper.setText(R.id.tv_type_name, item.flowTypeName)
            .addOnClickListener(R.id.root, R.id.tv_del)
            .setGone(R.id.tv_allocation, item.shareCostType == 1)
    }

}
