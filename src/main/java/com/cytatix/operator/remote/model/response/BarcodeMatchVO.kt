/*
 * Holds a barcode string and the product list matched to it.
 */
package com.cytatix.operator.remote.model.response

import com.cytatix.operator.pojo.Product

data class BarcodeMatchVO(
    var barcode: String = "",
    var productList: List<Product> = emptyList()
)
