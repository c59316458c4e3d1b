/*
 * One row of the batch multi-price dialog, built from a CorporationMultiPrice whose fixPrice
 * becomes baseDefinePrice.
 */
package com.cytatix.operator.widget

import com.cytatix.operator.pojo.ProductMultiPricePriceReq

class BatchProductMultiPriceItem(
    val priceName: String,
    val pricingMethod: Int,
    val reqItem: ProductMultiPricePriceReq,
    val baseDefinePrice: Double
)
