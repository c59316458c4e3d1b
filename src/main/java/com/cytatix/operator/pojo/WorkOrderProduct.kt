/*
 * Holds one product line of a work order and turns it into display text or a Product object.
 * getProductAttr reads the attribute settings from the shared sale manager in ManagerRegistry, so
 * its result changes when those settings change. toProduct copies the fields into a new Product,
 * building its image and unit lists from the flat fields here.
 */
package com.cytatix.operator.pojo

import android.text.TextUtils
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.utils.AttrUtils

/**
 * auxiliaryQuantity and printAuxiliaryQuantity have no default values, so every caller must pass
 * them, even if only as null.
 */
data class WorkOrderProduct constructor(
    var corpId: Long = 0,
    var orderId: Long = 0,
    var orderNo: String? = null,
    var customOrderNo: String? = null,
    var orderFlag: Int = 0,
    var productId: Long = 0,
    var productStatus: Long = 0,
    var orderProductId: Long = 0,
    var createTime: Long = 0,
    var completionTime: Long = 0,

    var staffName: String? = null,
    var productName: String? = null,
    var productNo: String? = null,
    var productAttr1: String? = null,
    var productAttr2: String? = null,
    var productAttr3: String? = null,
    var productAttr4: String? = null,
    var productAttr5: String? = null,
    var productAttr6: String? = null,
    var productAttr7: String? = null,
    var productAttr8: String? = null,
    var attrList: List<AttrBean> = emptyList(),


    var productImage: String? = null,
    var innerImageList: MutableList<String>? = null,
    var video: String? = null,
    var unitName: String? = null,
    var unitIndex: Int = 0,
    var unit1Name: String? = null,
    var unit2Name: String? = null,
    var unit2Ratio: Double = 0.0,
    var unit3Name: String? = null,
    var unit3Ratio: Double = 0.0,
    var unit4Name: String? = null,
    var unit4Ratio: Double = 0.0,
    var unit5Name: String? = null,
    var unit5Ratio: Double = 0.0,
    var supplierId: Long = 0,
    var supplierName: String? = null,
    var supplierFlag: Long = 0,
    var quantity: Double = 0.0,
    var printQuantity: Double = 0.0,
    var skus: MutableList<WorkOrderProductSku>? = null,
    var processList: MutableList<ProdProcess>? = null,
    var productSkuModels: MutableList<ProductSkuModel>? = null,
    var remark: String? = null,
    var subAccessories: MutableList<SubAccessories>? = null,
    var mainProductId: Long = 0,
    var customerId: Long = 0,
    var customerName: String? = null,
    var weightUnit: Int = 0,
    var productWeight: Double = 0.0,
    var weightUnitShow: String? = null,
    var auxiliaryUnitName: String? = null,
    var auxiliaryQuantity: Double?,
    var printAuxiliaryQuantity: Double?,
) {

    // Builds one display string from the attributes that are enabled in the settings. Setting
    // position 0 maps to productNo and positions 1 to 8 map to productAttr1 to productAttr8. A
    // value is added only when its position is enabled and the value is non-empty. For example,
    // with three settings where the second is disabled, productNo "A1" and productAttr2 "Red", the
    // result is "A1  |  Red", plus any text that appendOpenedAttrs adds.
    fun getProductAttr(): String {
        val list = mutableListOf<String>()
        val attrList = ManagerRegistry.getInstance().saleManager.productSetting.attrList
        val size = attrList.size
        // Positions past 8 add nothing. A list shorter than 9 leaves the higher fields out even
        // when they hold values.
        for (i in 0 until size) {
            val attr = attrList[i]
            if (!attr.attrStatus) {
                continue
            }
            if (i == 0 && !TextUtils.isEmpty(productNo)) {
                list.add(productNo!!)
            }
            if (i == 1 && !TextUtils.isEmpty(productAttr1)) {
                list.add(productAttr1!!)
            }
            if (i == 2 && !TextUtils.isEmpty(productAttr2)) {
                list.add(productAttr2!!)
            }
            if (i == 3 && !TextUtils.isEmpty(productAttr3)) {
                list.add(productAttr3!!)
            }
            if (i == 4 && !TextUtils.isEmpty(productAttr4)) {
                list.add(productAttr4!!)
            }
            if (i == 5 && !TextUtils.isEmpty(productAttr5)) {
                list.add(productAttr5!!)
            }
            if (i == 6 && !TextUtils.isEmpty(productAttr6)) {
                list.add(productAttr6!!)
            }
            if (i == 7 && !TextUtils.isEmpty(productAttr7)) {
                list.add(productAttr7!!)
            }
            if (i == 8 && !TextUtils.isEmpty(productAttr8)) {
                list.add(productAttr8!!)
            }
        }
        // The fixed fields come first, then whatever appendOpenedAttrs adds from this object's own
        // attrList.
        AttrUtils.appendOpenedAttrs(list, this.attrList)
        // If nothing was collected, the method returns an empty string instead of joining an empty
        // list.
        if (list.isEmpty()) {
            return ""
        }
        return list.joinToString("  |  ")
    }

    fun toProduct(): Product {
        val product = Product()
        product.productId = productId
        product.productName = productName
        product.productNo = productNo
        product.productAttr1 = productAttr1
        product.productAttr2 = productAttr2
        product.productAttr3 = productAttr3
        product.productAttr4 = productAttr4
        product.productAttr5 = productAttr5
        product.productAttr6 = productAttr6
        product.productAttr7 = productAttr7
        product.productAttr8 = productAttr8
        // The attribute list goes through AttrUtils.copyAttrList instead of being assigned
        // directly.
        product.attrList = AttrUtils.copyAttrList(attrList)
        product.productStatus = productStatus
        product.auxiliaryUnitName = auxiliaryUnitName
        product.video = video
        product.processList = processList
        // A null productImage leaves imageList null; otherwise each comma-separated part becomes
        // one entry. innerImageList is rebuilt as a new mutable list, and is empty when the source
        // is null.
        product.imageList = productImage?.split(",")?.toMutableList()
        product.innerImageList = innerImageList?.toMutableList() ?: mutableListOf()
        product.unitList = mutableListOf()
        // Unit 1 is always added with ratio 1.0, even when unit1Name is null. Units 2 to 5 are
        // added only when their names are non-empty. If unit3Name is empty but unit4Name is set,
        // unit 4 lands at index 2, so list indexes do not always match unit numbers.
        product.unitList.add(Product.Unit(unit1Name, 1.0))
        if (!TextUtils.isEmpty(unit2Name)) {
            product.unitList.add(Product.Unit(unit2Name, unit2Ratio))
        }
        if (!TextUtils.isEmpty(unit3Name)) {
            product.unitList.add(Product.Unit(unit3Name, unit3Ratio))
        }
        if (!TextUtils.isEmpty(unit4Name)) {
            product.unitList.add(Product.Unit(unit4Name, unit4Ratio))
        }
        if (!TextUtils.isEmpty(unit5Name)) {
            product.unitList.add(Product.Unit(unit5Name, unit5Ratio))
        }
        if (productSkuModels != null) {
            // The SKU models are appended to the list the new Product already holds, not assigned
            // in its place.
            product.productSkuModels.addAll(productSkuModels!!)
        }
        // supplierId is stored on the Product as woSupplierId.
        product.woSupplierId = supplierId
        product.subAccessories = subAccessories
        return product
    }
}
