/*
 * Sale-side last price record that fills the base getters from its own fields: factPrice is the
 * last price, the inherited quantity is the last quantity, and quantityOfBaseUnit is the converted
 * quantity.
 */
package com.cytatix.operator.remote.model.response

/**
 * 商品最后一次交易价格信息
 */
data class SaleLastPriceDetail(
    /**
     * 该笔价格总金额
     */
    var amount: Double = 0.0,

    /**
     * 商品实际价格
     */
    var factPrice: Double = 0.0,

    /**
     * 数量
     */
    var quantityOfBaseUnit: Double = 0.0,

    /**
     * 最后一次交易基本单位
     */
    var unitName: String?,

    /**
     * 价格单位
     */
    private var priceUnitName: String?
) : LastPriceDetail() {

    /**
     * 作废验证
     */
    override fun isInvalid(): Boolean {
        // Bit 3 (value 8) of orderStatus marks a voided order.
        return (orderStatus and 8) != 0
    }

    /**
     * 获取最后一次交易价格
     */
    override fun getLastPrice() = factPrice

    /**
     * 获取最后一次交易数量
     */
    override fun getLastQuantity() = quantity

    /**
     * 获取价格单位
     */
    override fun getPriceUnitName() = priceUnitName

    /**
     * 获取数量单位
     */
    override fun getQtyUnitName() = unitName

    /**
     * 获取换算单位数量
     */
    override fun getQuantityBaseUnit() = quantityOfBaseUnit
}
