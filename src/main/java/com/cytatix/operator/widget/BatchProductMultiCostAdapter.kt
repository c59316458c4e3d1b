/*
 * Shows a checkable list of cost rows where only checked rows can be edited, keeping the checked
 * costIds in a set outside the views. Each bind clears the recycled row's old listeners and
 * rebinds them to the current item. Edits are written straight into that item's cost. Check
 * changes and edits both fire onCostChanged, and the selection helpers read checked rows back in
 * list order.
 */
package com.cytatix.operator.widget

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductMultiCostModel
import com.cytatix.operator.utils.CostUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.TextInputHelper
import app.keyboard.NumberKeyboardHelper

class BatchProductMultiCostAdapter(private val scale: Int) :
        BaseQuickAdapter<ProductMultiCostModel, BaseViewHolder>(R.layout.item_product_multi_cost, null) {

    /**
     * Check state lives here rather than in the views so it survives recycling; rows sharing a
     * costId share one check state.
     */
    private val checkedIds = linkedSetOf<Long>()
    var keyboardUtil: NumberKeyboardHelper? = null
    var onCostChanged: (() -> Unit)? = null

    /**
     * Filters data rather than the set, so results follow list order, not the order rows were
     * checked.
     */
    val selectedData: List<ProductMultiCostModel>
        get() = data.filter { checkedIds.contains(it.costId) }

    fun hasInvalidCost(): Boolean {
        // Only checked rows count; an unchecked row holding a negative value does not make this
        // true.
        return selectedData.any { it.cost.isNaN() || it.cost.isInfinite() || it.cost < 0.0 }
    }

    override fun convert(helper: BaseViewHolder, item: ProductMultiCostModel) {
        val checkBox = helper.getView<CheckBox>(R.id.cb_cost)
        checkBox.visibility = View.VISIBLE
        checkBox.isEnabled = true
        checkBox.isClickable = true
        // Cleared first, otherwise setting isChecked would fire the previous bind's listener and
        // change the old item's id.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = checkedIds.contains(item.costId)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkedIds.add(item.costId)
            } else {
                checkedIds.remove(item.costId)
            }
            updateEditState(helper, isChecked)
            onCostChanged?.invoke()
        }

        helper.itemView.isClickable = true
        // Row and name clicks use performClick so they toggle the box and run the same listener as
        // a direct tap.
        helper.itemView.setOnClickListener {
            checkBox.performClick()
        }
        helper.getView<View>(R.id.tv_cost_name).setOnClickListener {
            checkBox.performClick()
        }
        helper.setText(R.id.tv_cost_name, item.costName)

        val etCost = helper.getView<NumberEditTextView>(R.id.et_cost)
        // Drops watchers from earlier binds; otherwise typing here would also rewrite a previous
        // item's cost.
        etCost.clearWatchers()
        TextInputHelper.setDecimalInputFilter(etCost, 8, scale)
        // A cost of 0.0 shows as an empty field, and the watcher turns empty text back into 0.0.
        etCost.setTextNotNotify(if (item.cost == 0.0) {
            ""
        } else {
            NumberFormatUtils.format(item.cost, scale)
        })
        etCost.setSelectAllOnFocus(true)
        updateEditState(helper, checkedIds.contains(item.costId))

        keyboardUtil?.attachTo(false, etCost)
        // Added after the text is set, so filling the field during bind does not reach this
        // watcher.
        etCost.addTextChangedListener(CostTextWatcher(item, this))
    }

    private fun updateEditState(helper: BaseViewHolder, checked: Boolean) {
        val etCost = helper.getView<NumberEditTextView>(R.id.et_cost)
        etCost.isEnabled = checked
        etCost.setTextColor(ContextCompat.getColor(mContext,
                if (checked) R.color.black else R.color.color_7F7F7F))
    }

    fun selectedTotal(scale: Int): Double {
        return CostUtils.sumCosts(selectedData, scale)
    }

    private class CostTextWatcher(private val item: ProductMultiCostModel,
                                  private val adapter: BatchProductMultiCostAdapter) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every keystroke, so the item's cost is updated at once, not when focus
            // leaves the field.
            item.cost = if (TextUtils.isEmpty(s)) {
                0.0
            } else {
                NumberUtils.parseDouble(s.toString())
            }
            adapter.onCostChanged?.invoke()
        }
    }
}
