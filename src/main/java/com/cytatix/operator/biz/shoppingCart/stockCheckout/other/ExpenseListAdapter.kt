/*
 * Shows each ExpenseInfo as a numbered charge row with a pay-type label, an amount field and a tag
 * strip for choosing its type from typeList. A tag click copies the chosen type's flowType and
 * flowTypeName into the item and redraws the strip's selection. Amount edits are parsed into
 * item.amount and reported through AmountChangeListener. Delete, type, pay-type and arrow clicks
 * go to the owner as child clicks.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.text.InputType
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.R
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.SuperEditText
import com.cytatix.operator.widget.searchTagView.TagFlowLayout

class ExpenseListAdapter(
    expenseInfoList: MutableList<ExpenseInfo>,
    val keyboardUtil: NumberKeyboardHelper
) : BaseQuickAdapter<ExpenseInfo, BaseViewHolder>(
    R.layout.item_of_expense_info,
    expenseInfoList
) {

    private val scale = 2
    var onAmountChangeListener: AmountChangeListener? = null
    /**
     * Shared by every row; each bind builds a fresh tag adapter over it, so a new list shows only
     * after rows are rebound.
     */
    var typeList: List<CustomFlowType> = ArrayList()

    override fun convert(helper: BaseViewHolder, item: ExpenseInfo) {
        initViewInfo(helper, item)
        AuthorityUtils.applyVisibility(3, 131072L, helper.getView(R.id.iv_type))
        // The label is the charge string followed by the 1-based position, e.g. the third row
        // reads "<charge>3".
        helper.setText(R.id.tv_name, helper.itemView.context.getString(R.string.charge) + (helper.adapterPosition + 1))
            .setText(R.id.tv_pay_type, item.payTypeName)
            .addOnClickListener(R.id.tv_delete, R.id.iv_type, R.id.tv_pay_type, R.id.iv_arrow)
    }

    private fun initViewInfo(helper: BaseViewHolder, item: ExpenseInfo) {
        val tagFlowLayout: TagFlowLayout = helper.getView(R.id.fl_type)
        // A new adapter per bind, so the selected tag reflects this row's item and not one from a
        // recycled row.
        val expenseTypeAdapter = ExpenseTypeAdapter(typeList)
        expenseTypeAdapter.setSelectedExpense(item)
        tagFlowLayout.setAdapter(expenseTypeAdapter)
        tagFlowLayout.setOnTagClickListener { _, position, _ ->
            val customFlowType = expenseTypeAdapter.dataList[position]
            item.flowType = customFlowType.flowType
            item.flowTypeName = customFlowType.flowTypeName
            // Redraws the strip so the selection moves to the tag just clicked.
            expenseTypeAdapter.notifyDataChanged()
            false
        }
        val editText: SuperEditText = helper.getView(R.id.et_money)
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Cleared before setText so the restored amount does not reach watchers bound to a
        // previous item.
        editText.clearWatchers()
        TextInputHelper.setDecimalInputFilter(editText, 8, scale)
        this.keyboardUtil.attach(editText)
        editText.setText(NumberFormatUtils.format(item.amount, scale))
        editText.addTextChangedListener(editText.textWatcher)
        // Added after setText, so restoring the value does not trigger an amount callback.
        editText.addTextChangedListener(AmountTextWatcher(item, this))

    }

    class AmountTextWatcher(private val info: ExpenseInfo, val adapter: ExpenseListAdapter) :
        SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Empty text becomes 0.0; otherwise the text is parsed with NumberParser.
            if (!TextUtils.isEmpty(sequence)) {
                info.amount = NumberParser.parseDouble(sequence.toString())
            } else {
                info.amount = 0.0
            }
            this.adapter.onAmountChangeListener?.onAmountChanged()
        }
    }

    interface AmountChangeListener {
        fun onAmountChanged()
    }

}
