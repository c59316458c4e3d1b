/*
 * A bottom sheet that lists multi-price entries for choosing and pricing several at once. The
 * constructor turns each CorporationMultiPrice into a BatchProductMultiPriceItem with a zeroed
 * request and loads it into the adapter. The constructor also toggles the empty view, the list and
 * the confirm button from the adapter's data. On confirm, the adapter's selection is checked for
 * being non-empty and for valid prices, in that order. A copy of the selected request objects then
 * goes to the listener, and the dialog closes.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.NumberKeyboardHelper
import com.gyf.immersionbar.ImmersionBar
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogBatchProductMultiPriceBinding
import com.cytatix.operator.pojo.CorporationMultiPrice
import com.cytatix.operator.pojo.ProductMultiPricePriceReq
import com.cytatix.operator.utils.ToastUtils

class BatchProductMultiPriceDialog(
    context: Context,
    multiPrices: List<CorporationMultiPrice>,
    private val priceScale: Int
) : BottomViewBindingDialog<DialogBatchProductMultiPriceBinding>(context) {
    private var listener: OnSelectListener? = null
    /**
     * Receives priceScale, so the rows share the dialog's decimal scale.
     */
    private val adapter: BatchProductMultiPriceAdapter = BatchProductMultiPriceAdapter(priceScale)
    private var keyboardHelper: NumberKeyboardHelper? = null

    init {
        adjustBottomMargin()
        // The number keyboard needs an Activity. For other contexts the adapter receives a null
        // helper.
        if (context is Activity) {
            keyboardHelper = NumberKeyboardHelper(context, binding.root).apply {
                setEnabledState(true)
            }
        }

        binding.rvCost.layoutManager = LinearLayoutManager(context)
        binding.rvCost.adapter = adapter
        adapter.keyboardUtil = keyboardHelper
        // Every request starts with the price's multiPriceId and zeros, and fixPrice becomes the
        // row's baseDefinePrice.
        val items: MutableList<BatchProductMultiPriceItem> = ArrayList(multiPrices.size)
        for (price in multiPrices) {
            items.add(
                BatchProductMultiPriceItem(
                    price.priceName,
                    price.pricingMethod,
                    ProductMultiPricePriceReq(price.multiPriceId, 0.0, 0.0, 0),
                    price.fixPrice
                )
            )
        }
        adapter.setNewData(items)
        // An empty list shows only the empty text and hides the confirm button, so the click
        // handler below cannot run with no rows.
        binding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        binding.rvCost.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        binding.tvConfirm.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE

        binding.ivCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            if (adapter.getSelectedData().isEmpty()) {
                ToastUtils.showShortToast(R.string.product_multi_price_select_empty)
                return@setOnClickListener
            }
            if (adapter.hasInvalidPrice()) {
                ToastUtils.showShortToast(R.string.product_multi_price_invalid)
                return@setOnClickListener
            }
            // A copy is passed, so later adapter changes do not alter the list the listener
            // received.
            listener?.onSelected(ArrayList(adapter.getSelectedData()))
            dismiss()
        }
    }

    // 导航栏在底部时，底部区域留出导航栏高度
    private fun adjustBottomMargin() {
        // Returns without changes when the context is not an Activity, the navigation bar is not
        // at the bottom, or the params are not LinearLayout params.
        val activity = context as? Activity ?: return
        if (!ImmersionBar.isNavigationAtBottom(activity)) {
            return
        }
        val layoutParams = binding.llBottom.layoutParams as? LinearLayout.LayoutParams ?: return
        layoutParams.bottomMargin = ImmersionBar.getNavigationBarHeight(activity)
        binding.llBottom.layoutParams = layoutParams
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogBatchProductMultiPriceBinding {
        return DialogBatchProductMultiPriceBinding.inflate(layoutInflater)
    }

    /**
     * Declared fun interface so callers can pass a lambda.
     */
    fun interface OnSelectListener {
        fun onSelected(selected: List<ProductMultiPricePriceReq?>?)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }
}
