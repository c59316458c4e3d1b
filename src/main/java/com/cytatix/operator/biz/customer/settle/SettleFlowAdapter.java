/*
 * Binds rows of a settlement's payment flow, where each SettleFlow item is shown in one of two
 * forms. If settleOrder is absent, the row shows a detail record: payment type, finance number and
 * amount. Otherwise it shows a deduction paid from an order, with the order number and a next
 * arrow. In both cases the order-number area is registered for child clicks.
 */
package com.cytatix.operator.biz.customer.settle;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SettleFlow;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.MoneyFormatter;

import java.util.List;

public class SettleFlowAdapter extends BaseQuickAdapter<SettleFlow, BaseViewHolder> {
    public SettleFlowAdapter(int layoutResId, @Nullable List<SettleFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleFlow item) {
        // With no settleOrder the row is read from detailRecord, so detailRecord must be non-null
        // in that case.
        if (item.settleOrder == null) {
            helper.setText(R.id.tv_pay_type_name, item.detailRecord.payTypeName);
            // setVisible hides with INVISIBLE, which keeps the row height the same whether or not
            // a finance number exists.
            helper.setVisible(R.id.ll_order_num, !TextUtils.isEmpty(item.detailRecord.financeNo));
            // In this library setGone(id, false) removes the arrow from layout and setGone(id,
            // true) shows it.
            helper.setGone(R.id.iv_next, false);
            // An empty string is written when financeNo is null or empty, so a recycled row never
            // keeps an earlier number.
            helper.setText(R.id.tv_order_num, TextUtils.isEmpty(item.detailRecord.financeNo) ? "" : item.detailRecord.financeNo);
            // Amounts are shown with two decimals and the current currency symbol in front.
            helper.setText(R.id.tv_money, LanguageUtils.getCurrencySymbol() + MoneyFormatter.format(item.detailRecord.amount, 2));
        } else {
            helper.setText(R.id.tv_pay_type_name, R.string.payment_of_deduction);
            helper.setVisible(R.id.ll_order_num, true);
            helper.setGone(R.id.iv_next, true);
            helper.setText(R.id.tv_order_num, item.settleOrder.orderNum);
            helper.setText(R.id.tv_money, LanguageUtils.getCurrencySymbol() + MoneyFormatter.format(item.settleOrder.amount, 2));
        }
        helper.addOnClickListener(R.id.ll_order_num);
    }
}
