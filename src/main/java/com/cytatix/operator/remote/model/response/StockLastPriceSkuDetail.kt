/*
 * Turns a stock SKU's last purchase price record into display text: a price with a "/unit" suffix,
 * a quantity with its unit, and up to three spec names joined by spaces.
 */
package com.cytatix.operator.remote.model.response

import android.text.TextUtils
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils

data class StockLastPriceSkuDetail(
    var quantity: Double = 0.0,
    var purchasePrice: Double = 0.0,
    var baseUnitQuantity: Double = 0.0,
    var priceUnitName: String?,
    var quantityUnitName: String?,
    var productSpecElementName1: String?,
    var productSpecElementName2: String?,
    var productSpecElementName3: String?

) : LastPriceSkuDetail() {
    override fun getPriceValue(): String {
            val count = CorpSettingUtils.getCorpAttrCount()
            var result: String = NumberFormatUtils.formatPrice(purchasePrice, count)
            // The unit follows a slash, so if formatPrice yields "12.50" and the unit is "box",
            // the result is "12.50/box"; if the unit is null or empty, only the number is
            // returned.
            if (!TextUtils.isEmpty(priceUnitName)) {
                result += "/$priceUnitName"
            }
            return result
        }

    override fun getQryValue(): String {
            var quantityStr: String = NumberFormatUtils.formatQuantity(
                quantity,
                CorpSettingUtils.getProductSettingCount()
            )
            if (!TextUtils.isEmpty(quantityUnitName)) {
                // The unit is appended with no separator, so "3" with "pcs" gives "3pcs".
                quantityStr += quantityUnitName
            }
            return quantityStr
        }

    override fun getSpecStr(): String {
            var spec = ""
            if (!TextUtils.isEmpty(productSpecElementName1)) {
                spec += productSpecElementName1
            }
            // Only later names get a leading space, so if name1 is empty and name2 is "Red", the
            // result is " Red".
            if (!TextUtils.isEmpty(productSpecElementName2)) {
                spec += " $productSpecElementName2"
            }
            if (!TextUtils.isEmpty(productSpecElementName3)) {
                spec += " $productSpecElementName3"
            }
            return spec
        }

    override fun getQuantityOfBaseUnit(): Double = baseUnitQuantity
}
