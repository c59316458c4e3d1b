/*
 * A purchase-side last-price record that maps its price and quantity unit indexes onto five stored
 * unit names. It also exposes price, quantity and status to LastPriceDetail callers. The unit
 * ratios are held here but are not read by this class.
 */
package com.cytatix.operator.remote.model.response

data class StockLastPriceDetail(
    var purchasePrice: Double = 0.0,
    var priceQuantity: Double = 0.0,
    var priceUnitIndex: Int = 0,  // 价格所用单位
    var quantityUnitIndex: Int = 0, // 数量所用单位
    var unit1Name: String?,
    var unit2Name: String?,
    var unit3Name: String?,
    var unit4Name: String?,
    var unit5Name: String?,
    var unit2Ratio: Double = 0.0,
    var unit3Ratio: Double = 0.0,
    var unit4Ratio: Double = 0.0,
    var unit5Ratio: Double = 0.0
) : LastPriceDetail() {
    override fun getPriceUnitName(): String? {
        // Indexes 0 to 4 select unit1Name to unit5Name; any other index, or an unset name, yields
        // null.
        return when (priceUnitIndex) {
            0 -> unit1Name
            1 -> unit2Name
            2 -> unit3Name
            3 -> unit4Name
            4 -> unit5Name
            else -> null
        }
    }

    override fun getQtyUnitName(): String? {
        return when (quantityUnitIndex) {
            0 -> unit1Name
            1 -> unit2Name
            2 -> unit3Name
            3 -> unit4Name
            4 -> unit5Name
            else -> null
        }
    }

    override fun getLastPrice(): Double {
        return purchasePrice
    }

    override fun getLastQuantity(): Double {
        // The last quantity is priceQuantity, which is separate from the inherited base-unit
        // quantity.
        return priceQuantity
    }

    override fun getQuantityBaseUnit(): Double {
        return quantity
    }

    override fun isInvalid(): Boolean {
       // Only an orderStatus equal to 2 marks the record invalid.
       return orderStatus == 2
    }
}
