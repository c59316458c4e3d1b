/*
 * Shows each ExpenseInfo as a row with a type name, a pay-type label and an amount field, and
 * writes edits to the amount back into that item. Each bind clears the field's watchers, restores
 * the stored amount to two decimals, and then adds a watcher. That watcher parses the typed text
 * into item.amount and notifies the single AmountChangeListener, so its owner can recompute
 * totals. Clicks on the pay-type label and the arrow go to the owner as child clicks.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.text.InputType
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.SuperEditText

class ExpenseAdapter(
    expenseInfoList: MutableList<ExpenseInfo>,
    val keyboardUtil: NumberKeyboardHelper,
    val showPayType: Boolean
) : BaseQuickAdapter<ExpenseInfo, BaseViewHolder>(
    R.layout.item_of_other_cost,
    expenseInfoList
) {

    /**
     * Decimal places used both by the input filter and when formatting the stored amount back into
     * the field.
     */
    private val scale = 2
    var onAmountChangeListener: AmountChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: ExpenseInfo) {
        initViewInfo(helper, item)
        helper.setText(R.id.tv_type_name, item.flowTypeName)
            .setText(R.id.tv_pay_type, item.payTypeName)
            .addOnClickListener(R.id.tv_pay_type, R.id.iv_arrow)
            .setGone(R.id.tv_allocation, item.shareCostType == 1)
            .setGone(R.id.iv_arrow, showPayType)
            .setGone(R.id.tv_pay_type, showPayType)
    }

    private fun initViewInfo(helper: BaseViewHolder, item: ExpenseInfo) {
        val editText: SuperEditText = helper.getView(R.id.et_money)
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Clearing runs before setText and before new watchers are added, so restoring this item's
        // amount does not reach watchers left from an earlier bind of this recycled row.
        editText.clearWatchers()
        TextInputHelper.setDecimalInputFilter(editText, 8, scale)
        this.keyboardUtil.attach(editText)
        editText.setSelectAllOnFocus(true)
        editText.setText(NumberFormatUtils.format(item.amount, scale))
        // The field's own watcher is added back first, then the one tied to this item.
        editText.addTextChangedListener(editText.textWatcher)
        editText.addTextChangedListener(AmountTextWatcher(item, this))

    }

    class AmountTextWatcher(private val info: ExpenseInfo, val adapter: ExpenseAdapter) :
        SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Empty text stores 0.0 rather than being parsed, so clearing "12.50" sets the amount
            // to 0.0.
            if (!TextUtils.isEmpty(sequence)) {
                info.amount = NumberParser.parseDouble(sequence.toString())
            } else {
                info.amount = 0.0
            }
            // The watcher is added after setText in initViewInfo, so restoring the amount does not
            // fire this; only later edits do.
            this.adapter.onAmountChangeListener?.onAmountChanged()
        }
    }

    interface AmountChangeListener {
        fun onAmountChanged()
    }

}
