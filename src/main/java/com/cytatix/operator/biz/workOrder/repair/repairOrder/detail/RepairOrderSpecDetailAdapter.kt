/*
 * Binds one row per RepairSku of the repair product's skuList: a spec name, a quantity line, an
 * optional storage location and an optional price. The unit name is resolved once at construction
 * and reused for the quantity and the price unit of every row. Each visibility toggle is applied
 * in both directions, so a recycled row does not keep the previous sku's shown or hidden state.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderFormatter
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.RepairProduct
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils

class RepairOrderSpecDetailAdapter(
    private val repairProduct: RepairProduct,
    private val product: Product,
    private val qtyScale: Int,
    private val priceScale: Int
) : BaseQuickAdapter<RepairProduct.RepairSku, BaseViewHolder>(R.layout.adapter_repair_order_detail_spec, repairProduct.skuList) {

    /**
     * An out-of-range unitIndex or a null unitName yields an empty string, and quantities then
     * show without a unit.
     */
    private val unitName = product.unitList.getOrNull(repairProduct.unitIndex)?.unitName ?: ""

    override fun convert(helper: BaseViewHolder, item: RepairProduct.RepairSku) {
        // A sku with an empty spec name is labelled with the product name.
        helper.setText(R.id.tv_spec_name, item.getSpecName().ifEmpty { product.productName })

        var qtyText = "${NumberFormatUtils.format(item.qty, qtyScale)}$unitName"
        // The auxiliary amount is appended only when the corp setting enables auxiliary units for
        // this product and the amount is non-zero. For example, with unitName "box", if format
        // renders qty as "5" and auxQty as "2", the text becomes "5box(2" followed by the
        // auxiliary unit name and ")".
        if (CorpSettingUtils.isAuxiliaryUnitStatusEnabled(product) && item.auxQty != 0.0) {
            qtyText += "(${NumberFormatUtils.format(item.auxQty, qtyScale)}${product.auxiliaryUnitName ?: ""})"
        }
        // The loss suffix is added only when hasNonZeroValue reports a non-zero loss amount at
        // this scale.
        if (RepairOrderFormatter.hasNonZeroValue(item.lossQty, item.lossAuxQty, qtyScale)) {
            qtyText += String.format(
                mContext.getString(R.string.repair_loss_qty_format),
                RepairOrderFormatter.formatAmountPair(item.lossQty, item.lossAuxQty, qtyScale)
            )
        }
        helper.setText(R.id.tv_spec_qty, String.format(mContext.getString(R.string.repair_spec_qty_format), qtyText, ""))

        // Storage locations are looked up only when isUltimateDepartment is true. Otherwise the
        // text is empty and the location row is hidden.
        val storageLocation = if (CorpSettingUtils.isUltimateDepartment()) {
            ProductUtils.getLocationsBySkuId(product, item.skuId)
        } else ""
        helper.setGone(R.id.tv_location, storageLocation.isNotEmpty())
        if (storageLocation.isNotEmpty()) {
            helper.setText(
                R.id.tv_location,
                String.format("%s: %s", mContext.getString(R.string.storage_location), storageLocation)
            )
        }

        // The price row appears for any non-zero price, negative values included.
        helper.setGone(R.id.ll_spec_price, item.price != 0.0)
        if (item.price != 0.0) {
            helper.setText(R.id.tv_spec_price_symbol, RepairOrderFormatter.getCurrencySymbol())
            helper.setText(R.id.tv_spec_price, NumberFormatUtils.format(item.price, priceScale))
            helper.setText(R.id.tv_spec_price_unit, RepairOrderFormatter.prefixWithSlash(unitName))
        }
    }
}
