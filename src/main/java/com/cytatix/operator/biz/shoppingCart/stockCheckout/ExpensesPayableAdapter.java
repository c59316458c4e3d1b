/*
 * Binds each ExpenseInfo to one row of a list layout, showing the flow type name as the title and
 * the amount as formatted text, and registers the value text and the edit icon as child click
 * targets.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

public class ExpensesPayableAdapter extends BaseQuickAdapter<ExpenseInfo, BaseViewHolder> {

    public ExpensesPayableAdapter() {
        super(R.layout.adapter_expenses_payable, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpenseInfo expenseInfo) {
        helper.setText(R.id.tv_title, expenseInfo.flowTypeName);
        helper.setText(R.id.tv_value, NumberFormatUtils.format(expenseInfo.amount, CorpSettingUtils.getCorpAttrCount()));
        // Both views report through the adapter's child-click listener, so the host tells them
        // apart by view id.
        helper.addOnClickListener(R.id.tv_value);
        helper.addOnClickListener(R.id.iv_edit);
    }
}
