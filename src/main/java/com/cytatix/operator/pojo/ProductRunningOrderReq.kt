/*
 * Request carrying a corporation id and the product and SKU entries to look up.
 */
package com.cytatix.operator.pojo

import java.util.ArrayList

class ProductRunningOrderReq {
    var corpId: Long? = null

    var skuList: MutableList<SkuInfo> = ArrayList()

    class SkuInfo {
        var productId: Long? = null

        var skuId: Long? = null

        var skuName: String? = null
    }
}
