/*
 * Holds one SKU's planned, actual, unqualified and loss quantities in base and auxiliary units,
 * plus prices and loss amounts. It is a mutable record mapped by Gson, with every field defaulting
 * to zero or null.
 */
package com.cytatix.operator.pojo

import com.google.gson.annotations.SerializedName

data class WorkOrderProcessSku(
    var processSkuId: Long = 0,

    var skuId: Long = 0,

    // 商品名称
    var skuName: String? = null,

    var plannedQuantity: Double = 0.0,

    var actualQuantity: Double = 0.0,

    var plannedAuxiliaryQuantity: Double = 0.0,

    var actualAuxiliaryQuantity: Double = 0.0,

    // 基础单位不合格数量
    @SerializedName(value = "unqualifiedQty", alternate = ["unQualifiedQty"])
    var unqualifiedQty: Double = 0.0,

    //辅助单位不合格数量
    @SerializedName(value = "unqualifiedAuxQty", alternate = ["unQualifiedAuxQty"])
    var unqualifiedAuxQty: Double = 0.0,

    //基础单位损耗数量
    @SerializedName(value = "lossAty", alternate = ["lossQty"])
    var lossQty: Double = 0.0,

    //辅助单位损耗数量
    var lossAuxQty: Double = 0.0,

    var price: Double = 0.0,

    var barcode: String? = null,

    var roughPrice: Double = 0.0,

    //损耗金额
    var lossAmount: Double = 0.0,

    var roughLossAmount: Double = 0.0
)
