/*
 * Base for last-transaction price records: subclasses supply the price, quantity and unit values
 * through the abstract getters, and the concrete methods turn them into display text.
 * getPriceValue uses bit 0x80 of productStatus to choose between one last price and the minPrice
 * to maxPrice range. Both formatters take their decimal places from CorpSettingUtils, so output
 * changes with corp settings.
 */
package com.cytatix.operator.remote.model.response

import android.text.TextUtils
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils

abstract class LastPriceDetail(
    /**
     * 单据id
     */
    var orderId: Long = 0,

    /**
     * 单号
     */
    var orderNum: String = "",

    /**
     * 订单完结时间
     */
    var completeStatusTime: Long = 0,

    /**
     * 最大价格
     */
    var maxPrice: Double = 0.0,

    /**
     * 最小价格
     */
    var minPrice: Double = 0.0,

    /**
     * 商品状态 位1 0100 多规格
     */
    var productStatus: Int = 0,

    /**
     * 最后一次交易 多规格 数量
     */
    var quantity: Double = 0.0,

    /**
     * 单据状态 1 << 3 = 00001000 作废
     */
    var orderStatus: Int = 0
) {
    /**
     * 是否作废单据
     */
    abstract fun isInvalid(): Boolean

    /**
     * 获取最后交易价格
     */
    abstract fun getLastPrice(): Double

    /**
     * 获取最后交易数量
     */
    abstract fun getLastQuantity(): Double

    /**
     * 获取最后交易单位
     */
    abstract fun getQtyUnitName(): String?

    /**
     * 获取价格单位
     */
    abstract fun getPriceUnitName(): String?

    /**
     * 换算基本单位后交易数量
     */
    abstract fun getQuantityBaseUnit(): Double

    /**
     * 获取最后交易价格描述
     */
    fun getPriceValue(): String {
        // One decimal count from corp settings is used for every price in the returned string.
        val count = CorpSettingUtils.getCorpAttrCount()
        var text = if (!isMultiSpecPrice()) {
            NumberFormatUtils.formatMoney(getLastPrice(), count)
        } else if (minPrice != maxPrice) {
            String.format(
                "%s~%s",
                NumberFormatUtils.formatMoney(minPrice, count),
                NumberFormatUtils.formatMoney(maxPrice, count)
            )
        } else {
            NumberFormatUtils.formatMoney(minPrice, count)
        }
        val unitName = getPriceUnitName()
        // The price unit is appended after a slash only when it is non-empty, giving text shaped
        // like price/unit.
        if (!TextUtils.isEmpty(unitName)) {
            text += "/$unitName"
        }
        return text
    }

    /**
     * 获取交易数量描述
     */
    fun getQryValue(): String {
        var text = NumberFormatUtils.formatQuantity(
            getLastQuantity(),
            CorpSettingUtils.getProductSettingCount()
        )
        val unitName = getQtyUnitName()
        if (!TextUtils.isEmpty(unitName)) {
            // The quantity unit is appended directly, with no separator.
            text += unitName
        }
        return text
    }

    /**
     * 是否多规格
     */
    fun isMultiSpec() = (productStatus and 4) != 0

    /**
     * 是否多规格价格
     */
    fun isMultiSpecPrice() = (productStatus and 0x80) != 0
}
