/*
 * Binds each CorpAttr option row by writing its optionValue into tv_title. The list starts with no
 * data until setNewData supplies it.
 */
package com.cytatix.operator.biz.more.setting.workorder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.CorpAttr

class WorkOrderCommonRemarkAdapter : BaseQuickAdapter<CorpAttr.CorpAttrOption, BaseViewHolder>(R.layout.item_work_order_common_remark, null) {
  override fun convert(helper: BaseViewHolder, item: CorpAttr.CorpAttrOption) {
    helper.setText(R.id.tv_title, item.optionValue)
  }
}
