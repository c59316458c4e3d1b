/*
 * Binds each expense entry to a list row, showing its type name and its amount formatted to two
 * decimals, with the currency symbol put in front only when the adapter was built with
 * needCurrency true.
 */
package com.cytatix.operator.biz.stockorder.detail.expense

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.utils.LanguageUtil
import com.cytatix.operator.utils.NumberFormatUtils

class OrderDetailExpenseAdapter(dataList: MutableList<ExpenseInfo>, @LayoutRes layoutResId: Int, private val needCurrency: Boolean) :
    BaseQuickAdapter<ExpenseInfo, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(helper: BaseViewHolder, item: ExpenseInfo) {
        // When needCurrency is false the prefix is an empty string, so the row shows only the
        // formatted amount.
        helper.setText(R.id.tv_expense_type, item.flowTypeName)
            .setText(
                R.id.tv_expense,
                String.format(
                    "%s%s",
                    if (needCurrency) LanguageUtil.getCurrencySymbol() else "",
                    NumberFormatUtils.format(item.amount, 2)
                )
            )
    }
}
