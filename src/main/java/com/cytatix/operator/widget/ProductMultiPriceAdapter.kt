/*
 * Shows a product's price entries as a list of rows the user can check and edit, and writes each
 * edit straight back into the entry's model. For each row, convert sets up the checkbox, the
 * pricing-method label and any fixed price. It then hands off to two helpers: convertSinglePrice
 * fills a single price field, and convertByOrderPriceTypePrice fills a weight/quantity pair for
 * pricing method 3. productWeight and the keyboard helper are shared by all rows and are set by
 * the caller. getSelectedItems and hasInvalidPrice read the edited models back after input.
 */
package com.cytatix.operator.widget

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductMultiPriceModel
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.TextInputHelper
import app.keyboard.NumberKeyboardHelper

/**
 * editable decides whether the checkboxes and fields take input; scale is the number of decimal
 * places used by the input filter, the display formatting and formatPrice rounding.
 */
class ProductMultiPriceAdapter(
    private val editable: Boolean,
    private val scale: Int
) : BaseQuickAdapter<MultiPriceItem, BaseViewHolder>(R.layout.item_product_multi_price, null) {
    private var keyboardUtil: NumberKeyboardHelper? = null
    /**
     * When above 0, this links the two prices of a method-3 row: price 2.5 with weight 4 gives
     * price2 10.0. At 0 or below, the two prices are edited independently.
     */
    var productWeight: Double = 0.0

    /**
     * Only fields bound after this call are attached to the keyboard; with null, no attachment is
     * made.
     */
    fun setKeyboardUtil(keyboardUtil: NumberKeyboardHelper?) {
        this.keyboardUtil = keyboardUtil
    }

    /**
     * Returns the models held by the rows, so later edits to a row show up in them.
     */
    fun getSelectedItems(): List<ProductMultiPriceModel> = data.filter { it.selected }.map { it.model }

    // A selected price is invalid when it is negative, NaN or infinite
    fun hasInvalidPrice(): Boolean {
        return getSelectedItems().any { model ->
            listOf(model.price, model.price2).any { it < 0.0 || it.isNaN() || it.isInfinite() }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiPriceItem) {
        val cbPrice = helper.getView<CheckBox>(R.id.cb_price)
        cbPrice.visibility = if (editable) View.VISIBLE else View.GONE
        cbPrice.isEnabled = editable
        // Recycled holders keep the previous row's listener, so it is removed before isChecked is
        // set; otherwise setting the state would write selection into another item.
        cbPrice.setOnCheckedChangeListener(null)
        cbPrice.isChecked = item.selected
        cbPrice.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked
            updateEditState(helper, item, isChecked)
        }
        helper.itemView.isClickable = editable
        helper.itemView.setOnClickListener {
            cbPrice.performClick()
        }
        helper.getView<View>(R.id.tv_price_name).setOnClickListener {
            if (editable) cbPrice.performClick()
        }

        helper.setText(R.id.tv_price_name, item.priceName)
        // Pricing method 3 uses the weight/quantity price pair instead of a single price
        val hasOtherPricingMethod = item.pricingMethod == 3
        helper.setGone(R.id.tv_pricing_method, !hasOtherPricingMethod)
        if (!hasOtherPricingMethod) {
            helper.setText(R.id.tv_pricing_method, getPricingMethodText(item.pricingMethod))
        }

        // A nonzero fixPrice zeroes both model prices on every bind, so a selected fixed-price
        // entry reports 0 for price and price2.
        val hasFixPrice = item.fixPrice != 0.0
        if (hasFixPrice) {
            item.model.price = 0.0
            item.model.price2 = 0.0
        }
        helper.setGone(R.id.tv_fix_price, hasFixPrice)
        if (hasFixPrice) {
            helper.setText(R.id.tv_fix_price, mContext.getString(R.string.multi_price_fix_price_format, NumberFormatUtils.format(item.fixPrice, scale)))
        }

        convertSinglePrice(helper, item, hasOtherPricingMethod, hasFixPrice)
        convertByOrderPriceTypePrice(helper, item, hasOtherPricingMethod, hasFixPrice)
    }

    private fun convertSinglePrice(
        helper: BaseViewHolder,
        item: MultiPriceItem,
        hasOtherPricingMethod: Boolean,
        hasFixPrice: Boolean
    ) {
        val etPrice = helper.getView<NumberEditTextView>(R.id.et_price)
        // Watchers are cleared before the early return so a recycled field never keeps a watcher
        // that writes into another item's model.
        etPrice.clearWatchers()
        etPrice.visibility = if (hasOtherPricingMethod) View.GONE else View.VISIBLE
        if (hasOtherPricingMethod) return

        TextInputHelper.setDecimalInputFilter(etPrice, 8, scale)
        // A price of 0 is shown as empty text, and empty text parses back to 0.0, so the round
        // trip keeps the value.
        etPrice.setTextNotNotify(if (item.model.price == 0.0) "" else NumberFormatUtils.format(item.model.price, scale))
        etPrice.setSelectAllOnFocus(true)
        etPrice.isEnabled = editable && item.selected && !hasFixPrice
        // Grey marks an unchecked row only in editable mode; read-only rows stay black.
        etPrice.setTextColor(ContextCompat.getColor(mContext, if (editable && !item.selected) R.color.color_7F7F7F else R.color.black))
        keyboardUtil?.attachTo(false, etPrice)
        if (editable && !hasFixPrice) {
            // The watcher is added only when the field can be edited, so read-only and fixed-price
            // rows never change their model.
            etPrice.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    item.model.price = if (TextUtils.isEmpty(s)) 0.0 else NumberParser.parseDouble(s.toString())
                }
            })
        }
    }

    private fun convertByOrderPriceTypePrice(
        helper: BaseViewHolder,
        item: MultiPriceItem,
        hasOtherPricingMethod: Boolean,
        hasFixPrice: Boolean
    ) {
        val etPriceWeight = helper.getView<NumberEditTextView>(R.id.et_price_weight)
        val etPriceQuantity = helper.getView<NumberEditTextView>(R.id.et_price_quantity)
        etPriceWeight.clearWatchers()
        etPriceQuantity.clearWatchers()

        helper.setGone(R.id.ll_price2, hasOtherPricingMethod)
        if (!hasOtherPricingMethod) return
        if (!editable) helper.setGone(R.id.cb_price2_invisible, false)

        val editableState = editable && item.selected && !hasFixPrice
        val textColor = ContextCompat.getColor(mContext, if (editable && !item.selected) R.color.color_7F7F7F else R.color.black)
        listOf(etPriceWeight, etPriceQuantity).forEach { editText ->
            TextInputHelper.setDecimalInputFilter(editText, 8, scale)
            editText.setSelectAllOnFocus(true)
            editText.isEnabled = editableState
            editText.setTextColor(textColor)
        }

        // Both fields show the stored prices without triggering watchers, so binding leaves the
        // model unchanged.
        etPriceWeight.setTextNotNotify(if (item.model.price == 0.0) "" else NumberFormatUtils.format(item.model.price, scale))
        etPriceQuantity.setTextNotNotify(if (item.model.price2 == 0.0) "" else NumberFormatUtils.format(item.model.price2, scale))
        keyboardUtil?.attachTo(false, etPriceWeight, etPriceQuantity)

        // With a known product weight, each price is derived from the other
        if (editable && !hasFixPrice) {
            etPriceWeight.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    item.model.price = if (TextUtils.isEmpty(s)) 0.0 else NumberParser.parseDouble(s.toString())
                    // Without a positive weight, only the edited price is stored and the other
                    // field is left as it is.
                    if (productWeight <= 0.0) return
                    item.model.price2 = formatPrice(DoubleUtil.multiply2(item.model.price, productWeight))
                    // setTextNotNotify keeps the quantity watcher from firing and recomputing
                    // price, which would bounce edits between the two fields.
                    etPriceQuantity.setTextNotNotify(if (item.model.price2 == 0.0) "" else NumberFormatUtils.format(item.model.price2, scale))
                }
            })
            etPriceQuantity.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    item.model.price2 = if (TextUtils.isEmpty(s)) 0.0 else NumberParser.parseDouble(s.toString())
                    if (productWeight <= 0.0) return
                    // Example: price2 10 with weight 4 gives price 2.5, rounded to scale decimals.
                    item.model.price = formatPrice(DoubleUtil.divide2(item.model.price2, productWeight))
                    etPriceWeight.setTextNotNotify(if (item.model.price == 0.0) "" else NumberFormatUtils.format(item.model.price, scale))
                }
            })
        }
    }

    /**
     * Runs on checkbox toggles, so it only changes enabled state and colour; watchers were
     * attached at bind time and are not re-added. It updates all three fields, whether or not they
     * are visible.
     */
    private fun updateEditState(helper: BaseViewHolder, item: MultiPriceItem, selected: Boolean) {
        val editableState = editable && selected && item.fixPrice == 0.0
        val textColor = ContextCompat.getColor(mContext, if (editable && !selected) R.color.color_7F7F7F else R.color.black)
        listOf(
            helper.getView<NumberEditTextView>(R.id.et_price),
            helper.getView<NumberEditTextView>(R.id.et_price_weight),
            helper.getView<NumberEditTextView>(R.id.et_price_quantity)
        ).forEach { editText ->
            editText.isEnabled = editableState
            editText.setTextColor(textColor)
        }
    }

    /**
     * Rounds to the adapter's scale.
     */
    private fun formatPrice(value: Double): Double = DoubleUtil.roundTo(value, scale)

    /**
     * Method 3 never reaches here because its label is hidden; any value other than 1, 2 or 4
     * falls back to the quantity text.
     */
    private fun getPricingMethodText(pricingMethod: Int): Int = when (pricingMethod) {
        1 -> R.string.price_times_weight_times_quantity
        2 -> R.string.price_times_weight
        4 -> R.string.price_times_aux_quantity
        else -> R.string.price_times_quantity
    }
}
