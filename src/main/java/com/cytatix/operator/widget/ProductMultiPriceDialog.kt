/*
 * Bottom dialog that lists a product's multi-price entries, one row per price definition, and
 * returns the chosen models with the selected unit applied. The incoming models decide which rows
 * start selected and, in read-only mode, which rows appear at all. refreshPrices pairs each built
 * model with the definition at the same index to form MultiPriceItem rows for
 * ProductMultiPriceAdapter. In editable mode a NumberKeyboardHelper handles price input and a unit
 * picker may appear. Confirm first asks the adapter about invalid prices, then notifies the
 * listener and dismisses.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogProductMultiPriceBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.pojo.CorporationMultiPrice
import com.cytatix.operator.pojo.ProductMultiPriceModel
import com.cytatix.operator.utils.ProductMultiPriceUtil
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.popwindow.ListSelectPopup
import app.keyboard.NumberKeyboardHelper

/**
 * Description: 选择多价格弹窗
 */
class ProductMultiPriceDialog(
    context: Context,
    unitList: List<String>,
    list: List<ProductMultiPriceModel>?,
    private val definitions: List<CorporationMultiPrice>,
    private val productId: Long,
    private val pricePrecision: Int,
    private val editable: Boolean,
    private val productWeight: Double
) : BottomViewBindingDialog<DialogProductMultiPriceBinding>(context) {

    interface OnConfirmListener {
        fun onConfirm(models: List<ProductMultiPriceModel>)
    }

    private var confirmListener: OnConfirmListener? = null

    // 单位列表为空时用一个空单位占位
    private val units: List<String> = if (unitList.isEmpty()) listOf("") else unitList

    private val models: List<ProductMultiPriceModel> = ProductMultiPriceUtil.copyMultiPriceModels(list)

    /**
     * Ids of the models passed in; a row whose id is in this set starts selected, and in read-only
     * mode only these rows are shown.
     */
    private val multiPriceIds = models.map { it.multiPriceId }.toSet()

    private val adapter = ProductMultiPriceAdapter(editable, pricePrecision)

    /**
     * Stays null when the dialog is not editable or its context is not an Activity; the adapter
     * receives it either way.
     */
    private var keyboardHelper: NumberKeyboardHelper? = null

    private var unitIndex = 0

    init {
        adjustBottomMargin()
        if (editable) {
            val dialogContext = this.context
            if (dialogContext is Activity) {
                val helper = NumberKeyboardHelper(dialogContext, binding.root)
                keyboardHelper = helper
                helper.setAutoHide(true)
            }
        }
        unitIndex = models.firstOrNull()?.unitIndex ?: 0
        // A stored index outside the unit list falls back to the first unit. For example,
        // unitIndex 2 with only the empty placeholder unit becomes 0.
        if (unitIndex !in 0 until units.size) {
            unitIndex = 0
        }
        binding.llUnit.visibility = if (editable && units.size >= 2) View.VISIBLE else View.GONE
        binding.rvPrice.layoutManager = LinearLayoutManager(this.context)
        binding.rvPrice.adapter = adapter
        adapter.productWeight = productWeight
        adapter.setKeyboardUtil(keyboardHelper)
        binding.ivCancel.setOnClickListener { dismiss() }
        binding.llUnit.setOnClickListener { showUnitSelect() }
        binding.bottomContainer.visibility = if (!editable || definitions.isEmpty()) View.GONE else View.VISIBLE
        binding.tvConfirm.setOnClickListener {
            // An invalid price blocks confirmation with a toast and keeps the dialog open.
            if (adapter.hasInvalidPrice()) {
                ToastUtils.show(R.string.product_multi_price_invalid)
                return@setOnClickListener
            }
            confirmListener?.onConfirm(getSelectedModels())
            dismiss()
        }
        refreshPrices()
    }

    private fun getSelectedModels(): List<ProductMultiPriceModel> {
        val selected = adapter.getSelectedItems().toList()
        // The chosen unit is written onto the models only here, so a unit change takes effect at
        // confirm time. The adapter's own model objects are changed in place.
        selected.forEach { it.unitIndex = unitIndex }
        return selected
    }

    // 导航栏在底部时，为底部布局留出导航栏高度
    private fun adjustBottomMargin() {
        // Each of the three guards returns early and leaves the bottom margin unchanged.
        val activity = context as? Activity ?: return
        if (!ImmersionBar.isNavigationAtBottom(activity)) {
            return
        }
        val params = binding.llBottom.layoutParams as? LinearLayout.LayoutParams ?: return
        params.bottomMargin = ImmersionBar.getNavigationBarHeight(activity)
        binding.llBottom.layoutParams = params
    }

    private fun getUnitName(index: Int): String {
        var name = units[index]
        // An empty unit name, including the placeholder used when no units exist, is shown as the
        // generic unit string.
        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.unit)
        }
        return name
    }

    private fun refreshPrices() {
        binding.tvUnit.text = getUnitName(unitIndex)
        val items = ProductMultiPriceUtil.buildProductMultiPriceModels(definitions, models, productId).mapIndexedNotNull { index, model ->
            val price = definitions.getOrNull(index)
            if (!editable && !multiPriceIds.contains(model.multiPriceId)) {
                null
            } else {
                MultiPriceItem(
                    price?.priceName ?: "",
                    price?.pricingMethod ?: 0,
                    model,
                    multiPriceIds.contains(model.multiPriceId),
                    price?.fixPrice ?: 0.0
                )
            }
        }
        adapter.setNewData(items)
        binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvPrice.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showUnitSelect() {
        if (editable && units.size >= 2) {
            // Each unit becomes a popup entry, and the current one is flagged as selected.
            val beans = units.mapIndexed { index, _ -> ListSelectBean(getUnitName(index), index == unitIndex) }
            val popup = ListSelectPopup(context, beans)
            popup.setOnItemSelectListener { index, _ -> onUnitSelected(index) }
            val dialogContext = context
            // The popup appears, anchored to the header, only when the context is an Activity.
            if (dialogContext is Activity) {
                popup.show(dialogContext, binding.header)
            }
        }
    }

    private fun onUnitSelected(index: Int) {
        // Choosing a unit only changes the label and the stored index; the rows are not rebuilt.
        if (index != unitIndex) {
            unitIndex = index
            binding.tvUnit.text = getUnitName(index)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogProductMultiPriceBinding {
        return DialogProductMultiPriceBinding.inflate(layoutInflater)
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        confirmListener = listener
    }
}
