/*
 * A sale-side last-price record for one SKU that turns its raw price, quantity and spec fields
 * into display strings through the LastPriceSkuDetail overrides. Price and quantity are rounded to
 * decimal counts read from CorpSettingUtils on every call. Each is then suffixed with its own unit
 * name only when that name is non-empty.
 */
package com.cytatix.operator.remote.model.response

import android.text.TextUtils
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils

data class SaleLastPriceSkuDetail(
    var skuId: Long = 0,
    var skuRemark: String = "",
    var specElement1Id: Long = 0,
    var specElement1Name: String = "",
    var specElement2Id: Long = 0,
    var specElement2Name: String = "",
    var specElement3Id: Long = 0,
    var specElement3Name: String = "",
    var quantity: Double = 0.0,
    private var quantityOfBaseUnit: Double = 0.0, // 所选计量单位的基本数量
    var selectPrice: Double = 0.0,  // 所选计量单位所对应的价格
    var priceUnitName: String = "",  // 价格所用单位
    var quantityUnitName: String = "" // 数量所用单位
) : LastPriceSkuDetail() {
    override fun getPriceValue(): String {
        val digit = CorpSettingUtils.getCorpAttrCount()
        val price = NumberFormatUtils.formatPrice(selectPrice, digit)
        // With price "12.50" and unit "box" this gives "12.50/box"; an empty unit name leaves just
        // "12.50".
        return if (!TextUtils.isEmpty(priceUnitName)) "$price/$priceUnitName" else price
    }

    override fun getQryValue(): String {
        val quantityStr = NumberFormatUtils.formatQuantity(
            quantity,
            CorpSettingUtils.getProductSettingCount()
        )
        // The unit is appended with no separator, unlike the slash used for price: "3" and "kg"
        // give "3kg".
        return if (!TextUtils.isEmpty(quantityUnitName)) "$quantityStr" + quantityUnitName else quantityStr
    }

    override fun getSpecStr(): String {
        // Empty names are skipped and the rest are joined by spaces; if only the first is empty,
        // the result starts with a space, such as " L".
        var spec = ""
        if (!TextUtils.isEmpty(specElement1Name)) {
            spec = specElement1Name
        }
        if (!TextUtils.isEmpty(specElement2Name)) {
            spec = "$spec $specElement2Name"
        }
        if (!TextUtils.isEmpty(specElement3Name)) {
            spec = "$spec $specElement3Name"
        }
        return spec
    }

    override fun getQuantityOfBaseUnit(): Double {
        // The field is private, so this override is its only reader.
        return quantityOfBaseUnit
    }
}
