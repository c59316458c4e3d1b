/*
 * Request body pairing a corporation id with the process, product, supplier and SKU ids to price.
 */
package com.cytatix.operator.pojo

import java.util.ArrayList

class ProdWoProcessPriceBatchRequest {
    var corpId: Long = 0
    var processList: MutableList<ProcessSku> = ArrayList()

    class ProcessSku {
        var processId: Long = 0
        var productId: Long = 0
        var supplierId: Long = 0
        var skuId: Long = 0
    }
}
