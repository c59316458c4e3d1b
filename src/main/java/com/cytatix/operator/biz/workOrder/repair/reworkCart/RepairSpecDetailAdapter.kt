/*
 * Shows one editable row per sku of a repair product and writes every quantity change straight
 * back into that product. Each row edits the sku object it is bound to. It then recomputes the
 * product's totals from all skus and only after that calls the onChanged callback, so the callback
 * always reads up-to-date totals. Number scales and whether the auxiliary column appears are fixed
 * when the adapter is built.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.core.view.hide
import app.core.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderFormatter
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.RepairProduct
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.AddSubView

/**
 * Lists a repair product's skus with editable quantity and auxiliary quantity.
 */
internal class RepairSpecDetailAdapter(
    private val repairProduct: RepairProduct,
    private val product: Product,
    private val onChanged: () -> Unit
) : BaseQuickAdapter<RepairProduct.RepairSku, BaseViewHolder>(
    R.layout.adapter_repair_spec_detail,
    null
) {

    /**
     * Corp settings are read once, so a precision change during the adapter's lifetime is not
     * picked up.
     */
    private val mQtyScale = CorpSettingUtils.getCorpSettingRead().qualityPrecision
    private val mMoneyScale = CorpSettingUtils.getCorpSettingRead().pricePrecision
    /**
     * The auxiliary column also appears when the product has no auxiliary unit but any sku already
     * holds a nonzero aux quantity, so stored values stay visible and editable. It is decided
     * once; editing every aux value to zero later does not hide it.
     */
    private val openAuxUnit = CorpSettingUtils.hasAuxiliaryUnit(product) ||
        repairProduct.skuList.any { it.auxQty != 0.0 }

    init {
        // The rows are the skus of repairProduct itself, so assigning item.qty or item.auxQty
        // changes the repair product's data.
        setNewData(repairProduct.skuList)
    }

    /**
     * Totals are rebuilt from scratch rather than adjusted by the difference. For example, skus
     * with qty 2 and 3.5 give repairProduct.qty 5.5, whichever row changed.
     */
    private fun refreshTotal() {
        var qty = 0.0
        var auxQty = 0.0
        repairProduct.skuList.forEach {
            qty += it.qty
            auxQty += it.auxQty
        }
        repairProduct.qty = qty
        repairProduct.auxQty = auxQty
    }

    /**
     * Gives an empty name when unitIndex is out of range, for example -1, instead of throwing.
     */
    private fun unitName(): String {
        val idx = repairProduct.unitIndex
        return if (idx >= 0 && idx < product.unitList.size) product.unitList[idx].unitName ?: "" else ""
    }

    override fun convert(helper: BaseViewHolder, item: RepairProduct.RepairSku) {
        val specName = item.getSpecName()
        // A sku without a spec name is labelled with the product name.
        helper.setText(R.id.tv_spec_name, if (TextUtils.isEmpty(specName)) product.productName else specName)

        val priceLayout = helper.getView<View>(R.id.ll_spec_price)
        // A zero price hides the whole price group, including the symbol and the unit suffix.
        if (item.price == 0.0) {
            priceLayout.hide()
        } else {
            priceLayout.show()
            helper.setText(R.id.tv_spec_price_symbol, RepairOrderFormatter.getCurrencySymbol())
            helper.setText(R.id.tv_spec_price, NumberFormatUtils.formatNumber(item.price, mMoneyScale))
            helper.setText(R.id.tv_spec_price_unit, RepairOrderFormatter.prefixWithSlash(unitName()))
        }
        val qtyStr = mContext.getString(R.string.repair_spec_qty_format)
        val qtyText = String.format(qtyStr, NumberFormatUtils.formatNumber(item.qty, mQtyScale), unitName())
        helper.setText(R.id.tv_spec_qty, qtyText)

        val addSubView = helper.getView<AddSubView>(R.id.add_sub_view)
        addSubView.applyValues(1.0, mQtyScale, false, true)
        addSubView.setAllowNegative(false)
        addSubView.setQtyText(NumberFormatUtils.formatDouble(item.qty, mQtyScale))
        // The listener is replaced on every bind, so a recycled view holder always writes to the
        // sku it currently shows. The new value is stored before refreshTotal so the sum includes
        // it.
        addSubView.setListener {
            item.qty = it
            addSubView.setQtyText(NumberFormatUtils.formatDouble(it, mQtyScale))
            val newQtyStr = mContext.getString(R.string.repair_spec_qty_format)
            val newQtyText = String.format(newQtyStr, NumberFormatUtils.formatNumber(it, mQtyScale), unitName())
            helper.setText(R.id.tv_spec_qty, newQtyText)
            refreshTotal()
            onChanged.invoke()
        }

        val auxUnitTextView = helper.getView<TextView>(R.id.tv_aux_unit)
        val auxUnitLayout = helper.getView<AddSubView>(R.id.add_sub_view_aux)
        if (openAuxUnit) {
            auxUnitTextView.show()
            auxUnitLayout.show()
            auxUnitTextView.text = product.auxiliaryUnitName
            auxUnitLayout.setAllowNegative(false)
            auxUnitLayout.applyValues(1.0, mQtyScale, false, true)
            auxUnitLayout.setGrayTheme()
            auxUnitLayout.setQtyText(NumberFormatUtils.formatDouble(item.auxQty, mQtyScale))
            // Aux edits refresh the totals and notify the callback the same way as quantity edits,
            // but no row label is rewritten.
            auxUnitLayout.setListener {
                item.auxQty = it
                auxUnitLayout.setQtyText(NumberFormatUtils.formatDouble(it, mQtyScale))
                refreshTotal()
                onChanged.invoke()
            }
        } else {
            // Both the aux label and the aux stepper are hidden, so rows that skip the aux setup
            // never show it.
            auxUnitTextView.hide()
            auxUnitLayout.hide()
        }
    }
}
