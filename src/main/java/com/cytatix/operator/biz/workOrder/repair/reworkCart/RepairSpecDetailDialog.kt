/*
 * Presents a bottom dialog for one product and wires its sku rows to a summary header. The view is
 * built on construction: product name, attributes and image, then the sku list, then a first fill
 * of the totals. Each sku edit in the adapter updates the repair product's totals. The dialog then
 * redraws the summary and passes the same ProductExtend to the listener given through setListener,
 * which may be registered after construction. If the product has no repairProduct, nothing is
 * bound.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderFormatter
import com.cytatix.operator.databinding.DialogSpecDetailBinding
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.widget.BottomViewBindingDialog
import com.cytatix.operator.widget.ListDividerDecoration
import image.ImageLoadManager

/**
 * Bottom dialog showing a repair product's spec details with editable sku quantities.
 */
class RepairSpecDetailDialog(
    private val activity: Activity,
    private val productExtend: ProductExtend
) : BottomViewBindingDialog<DialogSpecDetailBinding>(activity), View.OnClickListener {

    private var listener: ((ProductExtend) -> Unit)? = null
    private var adapter: RepairSpecDetailAdapter? = null
    /**
     * The price scale that getPriceText receives; it is read once.
     */
    private val moneyScale = CorpSettingUtils.getCorpAttrCount()

    init {
        initView()
    }

    /**
     * count is the decimal scale for quantity text. The totals come from repairProduct, which the
     * adapter keeps current.
     */
    private fun bindProductInfo(count: Int) {
        val repairProduct = productExtend.repairProduct ?: return
        val product = productExtend.product
        val idx = repairProduct.unitIndex
        val unitName = if (idx >= 0 && idx < product.unitList.size) {
            product.unitList.get(idx).unitName ?: ""
        } else ""

        val unitQty = ProductUtils.getUnitQuantityForIndex(product, repairProduct.qty, idx)
        // A result of -1.0 from getUnitQuantityForIndex hides the unit total line instead of
        // printing it.
        if (unitQty != -1.0) {
            val text = String.format("(%s)", ProductUtils.formatProductQuantity(unitQty, product, count))
            binding.tvQtyUnitTotal.text = text
            binding.tvQtyUnitTotal.setVisibility(View.VISIBLE)
        } else {
            binding.tvQtyUnitTotal.setVisibility(View.GONE)
        }

        var auxText = ""
        // Aux text is shown only when the product has an auxiliary unit; otherwise the label is
        // cleared even if the skus hold aux quantities.
        if (CorpSettingUtils.hasAuxiliaryUnit(product)) {
            auxText = String.format(
                "(%s%s)",
                NumberFormatUtils.formatNumber(repairProduct.auxQty, count), product.auxiliaryUnitName
            )
        }
        binding.tvAuxQty.text = auxText

        val format = activity.getString(R.string.x_format_3)
        val qtyText = String.format(
            format,
            NumberFormatUtils.formatNumber(repairProduct.qty, count),
            if (!TextUtils.isEmpty(unitName)) unitName else ""
        )
        binding.tvOrderQty.text = qtyText

        val priceText = RepairOrderFormatter.getPriceText(repairProduct, moneyScale, true)
        // An empty price text hides the whole price row, so no lone currency symbol or unit suffix
        // is shown.
        if (priceText.length == 0) {
            binding.llPrice.setVisibility(View.GONE)
        } else {
            binding.llPrice.setVisibility(View.VISIBLE)
            binding.tvMoneySymbol.text = RepairOrderFormatter.getCurrencySymbol()
            binding.tvPrice.text = priceText
            binding.tvProductUnit.text = RepairOrderFormatter.prefixWithSlash(unitName)
        }
    }

    private fun initView() {
        val repairProduct = productExtend.repairProduct ?: return
        // The product setting count is read once and shared by the first bind and every later
        // rebind.
        val count = CorpSettingUtils.getProductSettingCount()

        binding.tvProductName.text = productExtend.product.productName
        binding.tvProductAttr.text = ProductUtils.getProductAttrsDisplay(productExtend.product)
        ImageLoadManager.getInstance().loadGoodsLogo(
            "product_img_small",
            productExtend.product.firstImage,
            binding.ivProductImage
        )

        binding.rvRecyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.rvRecyclerView.setHasFixedSize(true)
        binding.rvRecyclerView.setItemAnimator(DefaultItemAnimator())
        binding.rvRecyclerView.addItemDecoration(
            ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true)
        )

        // On each sku change the header is redrawn before the listener runs, so the dialog shows
        // the new totals by the time the listener acts on productExtend.
        adapter = RepairSpecDetailAdapter(
            repairProduct,
            productExtend.product
        ) {
            bindProductInfo(count)
            listener?.invoke(productExtend)
        }
        binding.rvRecyclerView.setAdapter(adapter)
        // The first bind runs after the adapter is attached, so the header shows the totals the
        // product had on entry.
        bindProductInfo(count)

        // Tapping the empty area outside the sheet or the close icon dismisses the dialog.
        setClickListeners(this, binding.vEmpty, binding.ivClose)
    }

    override fun onClick(v: View) {
        // Any other clicked view is ignored.
        when (v.getId()) {
            R.id.iv_close, R.id.v_empty -> dismiss()
            else -> {}
        }
    }

    fun setListener(listener: (ProductExtend) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one. Changes made before
        // any listener is set reach no one.
        this.listener = listener
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogSpecDetailBinding {
        return DialogSpecDetailBinding.inflate(inflater)
    }
}
