/*
 * Binds each procedure row with its name, and sets the iv_select icon's visibility from whether
 * the row's key equals mSelectFlowableKey.
 */
package com.cytatix.operator.biz.product.add.procedure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Procedure

class ProcedureAdapter(var mSelectFlowableKey: String? = null) :
  BaseQuickAdapter<Procedure, BaseViewHolder>(R.layout.item_flowable, null) {

  override fun convert(helper: BaseViewHolder, item: Procedure) {
    helper.setText(R.id.tv_title, item.name)
    helper.setGone(R.id.iv_select, item.key == mSelectFlowableKey)
  }
}
