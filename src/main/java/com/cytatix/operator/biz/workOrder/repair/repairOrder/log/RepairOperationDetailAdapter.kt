/*
 * Shows each string of its list as one row of the operate-record detail layout. Each row has text
 * only, because the remark-image view is hidden on every bind.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import android.view.View
import app.core.view.setVisibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R

class RepairOperationDetailAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_operate_record_detail, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_opera_text, item)
        helper.getView<View>(R.id.rv_remark_image).setVisibleOrGone(false)
    }
}
