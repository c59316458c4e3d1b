/*
 * Request body for receiving repaired goods: one order and staff header holds products, each
 * product holds its SKUs, and each SKU splits its amounts into qualified and unqualified
 * quantities.
 */
package com.cytatix.operator.remote.model.request

class RepairReceiveRequest {
    var corpId: Long = 0
    var orderId: Long = 0
    var staffId: Long = 0
    var staffName: String? = null
    var remark: String? = null
    var remarkImages: String? = null
    /**
     * Starts as an empty list rather than null, as does each product's skuList.
     */
    var productList: List<Product> = ArrayList()

    class Product {
        var repairProductId: Long = 0
        var productId: Long = 0
        var skuList: List<Sku> = ArrayList<Sku>()
    }

    class Sku {
        var repairSkuId: Long = 0
        var skuId: Long = 0
        var qualifiedQty: Double = 0.0
        var qualifiedAuxQty: Double = 0.0
        var unqualifiedQty: Double = 0.0
        var unqualifiedAuxQty: Double = 0.0
    }
}
