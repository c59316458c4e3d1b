/*
 * Breaks one product's multi-price detail into three bottom-sheet sections, all built once in
 * init. Entries come from detail.multiPrices and are sorted by pricing method through
 * ProductMultiPriceUtil into weight-priced, auxiliary-unit (method four) and price-only lists.
 * Each list gets its own header line and adapter, and its section is hidden when the list is
 * empty. A total row follows; it uses the caller's totalAmount when given and is otherwise
 * computed from the detail, product and quantities.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogMultiPriceDetailBinding
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.SaleProductMultiPriceDetail
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductMultiPriceUtil

class MultiPriceDetailDialog(
    context: Context,
    productName: String,
    detail: SaleProductMultiPriceDetail?,
    product: Product?,
    digitCount: Int,
    priceDigitCount: Int,
    totalQty: Double,
    auxiliaryQty: Double,
    unitName: String?,
    multiPriceIndex: Int,
    totalAmount: Double?
) : BottomViewBindingDialog<DialogMultiPriceDetailBinding>(context), View.OnClickListener {

    init {
        binding.tvProductName.text = productName
        binding.tvProductName.visibility =
            if (TextUtils.isEmpty(productName)) View.GONE else View.VISIBLE

        // The three unit suffixes are worked out once and given to all three adapters alike.
        val displayWeightUnit = ProductMultiPriceUtil.getDisplayWeightUnit(product)
        // A weight unit of "kg" yields "/kg", while an empty or null unit yields no suffix, since
        // TextUtils.isEmpty accepts null.
        val weightUnitSuffix = if (TextUtils.isEmpty(displayWeightUnit)) "" else "/$displayWeightUnit"
        // A null detail falls back to unit index 0.
        val displayUnitSuffix = ProductMultiPriceUtil.getUnitSuffix(product, detail?.unitIndex ?: 0)
        val auxiliaryUnitSuffix = ProductMultiPriceUtil.getAuxiliaryUnitSuffix(product)

        val priceEntries = ArrayList<MultiPriceEntry>()
        val detailPrices = detail?.multiPrices ?: emptyList()
        for (multiPrice in detailPrices) {
            priceEntries.add(
                MultiPriceEntry(
                    multiPrice.priceName,
                    multiPrice.price,
                    multiPrice.resolveEffectivePricingMethod()
                )
            )
        }

        // Standard methods go to the weight list, non-standard method-four entries go to the
        // auxiliary list, and the rest are price-only, so every entry lands in exactly one
        // section.
        val weightEntries = priceEntries.filter { ProductMultiPriceUtil.isStandardPricingMethod(it.pricingMethod) }
        val auxiliaryEntries = priceEntries.filter { !ProductMultiPriceUtil.isStandardPricingMethod(it.pricingMethod) && ProductMultiPriceUtil.isPricingMethodFour(it.pricingMethod) }
        val priceOnlyEntries = priceEntries.filter { !ProductMultiPriceUtil.isStandardPricingMethod(it.pricingMethod) && !ProductMultiPriceUtil.isPricingMethodFour(it.pricingMethod) }

        // boxed so the weight goes through the boxed-number overload
        val weightValue: Double? = detail?.weight ?: 0.0
        // The weight header uses detail.weight, or 0.0 when the detail or weight is null, followed
        // directly by the unit with no separator.
        binding.llPriceWeight.visibility = if (weightEntries.isEmpty()) View.GONE else View.VISIBLE
        if (weightEntries.isNotEmpty()) {
            binding.tvWeightInfo.text =
                context.getString(
                    R.string.multi_price_weight_format,
                    String.format("%s%s", NumberFormatUtils.formatNumber(weightValue, digitCount), displayWeightUnit)
                )
        }

        // Each RecyclerView is set up even when its section is hidden, so each adapter always
        // receives its list, empty or not.
        binding.rvPriceWeight.layoutManager = LinearLayoutManager(context)
        binding.rvPriceWeight.setHasFixedSize(true)
        binding.rvPriceWeight.itemAnimator = DefaultItemAnimator()
        val weightAdapter = MultiPriceDetailAdapter(priceDigitCount).apply {
            this.weightUnitText = weightUnitSuffix
            this.unitName = displayUnitSuffix
            this.auxUnitName = auxiliaryUnitSuffix
        }
        binding.rvPriceWeight.adapter = weightAdapter
        weightAdapter.setNewData(weightEntries)

        binding.llPrice.visibility = if (priceOnlyEntries.isEmpty()) View.GONE else View.VISIBLE
        if (priceOnlyEntries.isNotEmpty()) {
            // The price-only header shows totalQty with the caller's unitName, not the product's
            // unit.
            binding.tvQtyInfo.text =
                context.getString(
                    R.string.multi_price_qty_format,
                    String.format("%s%s", NumberFormatUtils.formatNumber(totalQty, digitCount), unitName ?: "")
                )
        }
        binding.rvPrice.layoutManager = LinearLayoutManager(context)
        binding.rvPrice.setHasFixedSize(true)
        binding.rvPrice.itemAnimator = DefaultItemAnimator()
        val priceAdapter = MultiPriceDetailAdapter(priceDigitCount).apply {
            this.weightUnitText = weightUnitSuffix
            this.unitName = displayUnitSuffix
            this.auxUnitName = auxiliaryUnitSuffix
        }
        binding.rvPrice.adapter = priceAdapter
        priceAdapter.setNewData(priceOnlyEntries)

        // This is checked across all entries, not just the auxiliary ones, and it picks which
        // string formats the auxiliary quantity header.
        val hasSimplePricing = priceEntries.any { entry ->
            !ProductMultiPriceUtil.isStandardPricingMethod(entry.pricingMethod) &&
                    ProductMultiPriceUtil.isSimplePricingMethod(entry.pricingMethod)
        }
        binding.llPriceAux.visibility = if (auxiliaryEntries.isEmpty()) View.GONE else View.VISIBLE
        if (auxiliaryEntries.isNotEmpty()) {
            binding.tvAuxQtyInfo.text =
                context.getString(
                    if (hasSimplePricing) R.string.multi_price_aux_qty_format else R.string.multi_price_qty_format,
                    String.format("%s%s", NumberFormatUtils.formatNumber(auxiliaryQty, digitCount), product?.auxiliaryUnitName ?: "")
                )
        }
        binding.rvPriceAux.layoutManager = LinearLayoutManager(context)
        binding.rvPriceAux.setHasFixedSize(true)
        binding.rvPriceAux.itemAnimator = DefaultItemAnimator()
        val auxiliaryAdapter = MultiPriceDetailAdapter(priceDigitCount).apply {
            this.weightUnitText = weightUnitSuffix
            this.unitName = displayUnitSuffix
            this.auxUnitName = auxiliaryUnitSuffix
        }
        binding.rvPriceAux.adapter = auxiliaryAdapter
        auxiliaryAdapter.setNewData(auxiliaryEntries)

        // The empty view and the total row are mutually exclusive, and both depend only on whether
        // the detail had any prices.
        binding.tvEmpty.visibility = if (priceEntries.isEmpty()) View.VISIBLE else View.GONE
        val showTotal = priceEntries.isNotEmpty()
        binding.lineTotal.visibility = if (showTotal) View.VISIBLE else View.GONE
        binding.llTotal.visibility = if (showTotal) View.VISIBLE else View.GONE
        if (showTotal) {
            // Only a null totalAmount triggers calculation; a supplied 0.0 is shown as is. The
            // total is formatted with priceDigitCount.
            val total = totalAmount ?: ProductMultiPriceUtil.calculateTotalWithUnit(
                detail,
                product,
                totalQty,
                multiPriceIndex,
                auxiliaryQty
            )
            binding.tvTotal.text = NumberFormatUtils.formatMoney(total, priceDigitCount)
        }

        setClickListeners(this, binding.vEmpty, binding.tvCancel)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogMultiPriceDetailBinding {
        return DialogMultiPriceDetailBinding.inflate(layoutInflater)
    }

    override fun onClick(view: View) {
        // Only vEmpty and tvCancel get this listener, so any click that reaches here closes the
        // sheet.
        dismiss()
    }

}
