/*
 * Binds each multi-price entry to a row with its name and its price, formatted to the scale given
 * at construction and followed by a unit chosen by the entry's pricing method. The three unit
 * fields start empty and are set by the caller; while one is empty, rows using it show the amount
 * alone.
 */
package com.cytatix.operator.widget

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductMultiPriceUtil

class MultiPriceDetailAdapter(private val scale: Int) :
    BaseQuickAdapter<MultiPriceEntry, BaseViewHolder>(R.layout.item_multi_price_detail, null) {

    /** 称重批发重量单位 */
    @JvmField
    var weightUnitText: String = ""
    @JvmField
    var unitName: String = ""
    @JvmField
    var auxUnitName: String = ""

    override fun convert(helper: BaseViewHolder, item: MultiPriceEntry) {
        helper.setText(R.id.tv_price_name, item.priceName)
        // Standard pricing uses the weight unit, method four uses the auxiliary unit, and every
        // other method uses the base unit.
        val priceUnitText = when {
            ProductMultiPriceUtil.isStandardPricingMethod(item.pricingMethod) -> weightUnitText
            ProductMultiPriceUtil.isPricingMethodFour(item.pricingMethod) -> auxUnitName
            else -> unitName

        }

        // The unit is appended with no space: an amount formatted as "12.50" with unit "kg" shows
        // "12.50kg".
        val price = if (TextUtils.isEmpty(priceUnitText)) {
            NumberFormatUtils.formatAmount(item.price, scale)
        } else {
            String.format("%s%s", NumberFormatUtils.formatAmount(item.price, scale), priceUnitText)
        }

        helper.setText(R.id.tv_price_amount, price)
    }
}
