/*
 * Holds one product being received back from repair together with its SKU entries, and derives the
 * product's key, barcode, unit name and totals from them. Each total method starts at 0.0 and
 * folds one SKU field with DoubleUtil.add2, so an empty skuList gives 0.0. skuList is filled from
 * outside, and removeFinishedSku prunes it.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive

import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DoubleUtil

/**
 * 维修收货商品项
 */
class RepairReceiveProduct(
  val productExtend: ProductExtend = ProductExtend()
) {
  companion object {
    fun buildKey(productExtend: ProductExtend): String {
      val product = productExtend.product
      val repairProduct = productExtend.repairProduct
      // A missing product id or repair product id becomes 0. For example, product 12 with no
      // repair product gives "12_0".
      return String.format("%s_%s", product?.productId ?: 0L, repairProduct?.repairProductId ?: 0L)
    }
  }

  val skuList = mutableListOf<RepairReceiveSkuItem>()

  val key: String
    get() = buildKey(productExtend)

  val repairBarcode: String
    get() = (productExtend.repairProduct?.barcode ?: "").trim()

  fun findSkuByBarcode(barcode: String): RepairReceiveSkuItem? {
    // SKU barcodes are trimmed before comparison but the argument is used as given. The first
    // matching SKU is returned.
    if (barcode.isEmpty()) return null
    return skuList
      .filter { it.sku.barcode?.trim() == barcode }
      .firstOrNull()
  }

  fun totalQuantity(): Double {
    var total = 0.0
    for (item in skuList) {
      // Adds up unqualifiedQty. totalCost sums qualifiedQty, totalDiscount sums receivable aux
      // qty, totalRepaired sums receivable qty, totalPending sums unqualifiedAuxQty and
      // totalReturned sums qualifiedAuxQty.
      total = DoubleUtil.add2(total, item.unqualifiedQty)
    }
    return total
  }

  fun totalCost(): Double {
    var total = 0.0
    for (item in skuList) {
      total = DoubleUtil.add2(total, item.qualifiedQty)
    }
    return total
  }

  fun totalDiscount(): Double {
    var total = 0.0
    for (item in skuList) {
      total = DoubleUtil.add2(total, item.getReceivableAuxQty())
    }
    return total
  }

  fun totalRepaired(): Double {
    var total = 0.0
    for (item in skuList) {
      total = DoubleUtil.add2(total, item.getReceivableQty())
    }
    return total
  }

  fun getUnitName(): String {
    val product = productExtend.product
    val unitIndex = (productExtend.repairProduct?.unitIndex ?: 0).let {
      // A missing or out-of-range index falls back to 0. For example, index 3 with two units uses
      // unit 0, and an empty unit list yields "".
      if (it < 0 || it >= product.unitList.size) 0 else it
    }
    return product.unitList.getOrNull(unitIndex)?.unitName ?: ""
  }

  fun totalPending(): Double {
    var total = 0.0
    for (item in skuList) {
      total = DoubleUtil.add2(total, item.unqualifiedAuxQty)
    }
    return total
  }

  fun totalReturned(): Double {
    var total = 0.0
    for (item in skuList) {
      total = DoubleUtil.add2(total, item.qualifiedAuxQty)
    }
    return total
  }

  fun hasRepairedSku(): Boolean {
    return skuList.any { item -> item.hasQuantity() }
  }

  fun needsBarcodeInput(): Boolean {
    val product = productExtend.product
    // Any one of the three conditions makes the adapter show a read-only row instead of a quantity
    // entry.
    return product.checkProductStatus(4) ||
      skuList.size > 1 ||
      skuList.any { it.specName.isNotEmpty() }
  }

  fun hasPartiallyReceived(): Boolean {
    return skuList.any { item -> item.hasQuantity() && item.getQualifiedTotal() > item.getReceivableQty() }
  }

  fun removeFinishedSku(): Boolean {
    // Drops SKUs whose receivable quantity is zero or less. A false result means nothing is left
    // to receive for this product.
    skuList.removeAll { it.getReceivableQty() <= 0.0 }
    return skuList.isNotEmpty()
  }

  fun isTrackable(): Boolean {
    val product = productExtend.product
    return CorpSettingUtils.hasAuxiliaryUnit(product)
  }
}
