/*
 * Binds each UnitRule to an item_of_unit_rule row showing its price and quantity unit names. It
 * registers the edit and delete views as child click targets, so the activity's item-child
 * listener receives their taps.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.UnitRule

class UnitRuleAdapter(unitRuleList: MutableList<UnitRule>) : BaseQuickAdapter<UnitRule, BaseViewHolder>(
    R.layout.item_of_unit_rule,
    unitRuleList
) {

    override fun convert(helper: BaseViewHolder, item: UnitRule) {
        helper.setText(R.id.tv_offer_unit, item.priceUnitName)
            .setText(R.id.tv_order_unit, item.quantityUnitName)
            .addOnClickListener(R.id.tv_edit, R.id.tv_delete)
    }
}
