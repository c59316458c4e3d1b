/*
 * Binds each ProductMultiCostModel row to a name label and a cost field. Typed costs are written
 * straight back into the model, and onCostChanged fires after every edit. The owning dialog sets
 * keyboardUtil and onCostChanged. A field is enabled, attached to the keyboard and watched only
 * when editable is true.
 */
package com.cytatix.operator.widget

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductMultiCostModel
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.NumberUtils
import app.keyboard.NumberKeyboardHelper

class ProductMultiCostAdapter(private val editable: Boolean, private val scale: Int) :
    BaseQuickAdapter<ProductMultiCostModel, BaseViewHolder>(R.layout.item_product_multi_cost, null) {

    var keyboardUtil: NumberKeyboardHelper? = null

    var onCostChanged: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: ProductMultiCostModel) {
        helper.setText(R.id.tv_cost_name, item.costName)
        val costEditText = helper.getView<NumberEditTextView>(R.id.et_cost)
        // Rows are recycled, so old watchers are cleared before setText. Otherwise filling this
        // row could write its text into the model of an item bound to it earlier.
        costEditText.clearWatchers()
        KeyboardUtils.setDecimalInputFilter(costEditText, 8, scale)
        costEditText.setText(MoneyFormatter.format(item.cost, scale))
        costEditText.isEnabled = editable
        if (editable) {
            costEditText.setSelectAllOnFocus(true)
            keyboardUtil?.attachTo(false, costEditText)
            // The watcher is added after setText, so the initial fill does not fire onCostChanged.
            costEditText.addTextChangedListener(CostTextWatcher(item, this))
        }
    }

    private class CostTextWatcher(private val model: ProductMultiCostModel, private val adapter: ProductMultiCostAdapter) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty text counts as 0.0. For example, clearing the field sets the model's cost to
            // zero before the total is recalculated.
            model.cost = if (TextUtils.isEmpty(s)) 0.0 else NumberUtils.parseDouble(s.toString())
            adapter.onCostChanged?.invoke()
        }
    }
}
