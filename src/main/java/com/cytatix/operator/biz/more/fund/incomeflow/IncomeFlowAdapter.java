/*
 * Binds each FinanceFlow of the income list into one row: relative pay time, customer and company,
 * amount, pay type labels, store, order reference and remark. Rows with orderMark 2 are greyed,
 * show the order state label and always use orderNum. Other rows choose their reference by
 * flowType. Every setGone call here treats true as visible and false as gone.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class IncomeFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {
    IncomeFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
        TextView tvCustomerName = helper.getView(R.id.tv_customer_name);
        TextView tvMoney = helper.getView(R.id.tv_money);

        helper.setText(R.id.tv_order_time, DateUtils.formatRelativeTime(item.payTime));
        // With no company, only the customer name shows; otherwise the name and company are filled
        // into the dot2 format.
        helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.customerCompany) ? item.customerName :
                String.format(mContext.getString(R.string.dot2), item.customerName, item.customerCompany));
        helper.setText(R.id.tv_money, NumberFormatUtils.format(item.amount, 2));
        // A null payTypeName hides both side labels; the logo below shows only for one exact pay
        // type name.
        helper.setGone(R.id.tv_pay_type_name_left, item.payTypeName != null);
        helper.setGone(R.id.tv_pay_type_name_right, item.payTypeName != null);
        if (item.payTypeName != null && item.payTypeName.equals("快批支付")) {
            helper.setGone(R.id.iv_pay_type_logo, true);
        } else {
            helper.setGone(R.id.iv_pay_type_logo, false);
        }
        helper.setText(R.id.tv_pay_way, item.payTypeName);

        // The store label shows only when the flow names a store and the sale manager lists more
        // than one store.
        helper.setGone(R.id.tv_warehouse, !TextUtils.isEmpty(item.storeName) && DIProvider.getShopManager().getSaleManager().getStores().size() > 1);

        // Names longer than four characters are cut to their first four and placed in dot_format.
        // For example, a six-character name keeps characters 0 to 3. Shorter names and null pass
        // through unchanged.
        helper.setText(R.id.tv_warehouse, item.storeName != null && item.storeName.length() > 4 ?
                String.format(mContext.getString(R.string.dot_format), item.storeName.substring(0, 4)) :
                item.storeName);

        // orderMark 2 is checked before flowType, so such rows ignore flowType entirely.
        if (item.orderMark == 2) {
            helper.setGone(R.id.tv_order_state, true);
            tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
        } else {
            helper.setGone(R.id.tv_order_state, false);
            tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // Each branch fills space_format with a reference and the follower name, or an empty
            // string when there is none. Branch order matters: isCustomFlowType is tested before
            // 11 and 13, so a custom type that also has one of those values takes the
            // financeNo-or-orderNum path.
            if (item.flowType == 1) {
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
            } else if (item.flowType == 3 || item.flowType == 4) {
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.balanceFlowNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
            } else if (item.isCustomFlowType()) {// 自定义分类
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), TextUtils.isEmpty(item.financeNo) ? item.orderNum : item.financeNo, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
            } else if (item.flowType == 11 || item.flowType == 13) {
                // Without a financeNo, the clear_debt text stands in as the reference.
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), TextUtils.isEmpty(item.financeNo) ? mContext.getString(R.string.clear_debt) : item.financeNo, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
            } else {
                // Any remaining flowType shows the customer_balance text instead of a number.
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), mContext.getString(R.string.customer_balance), !TextUtils.isEmpty(item.followName) ? item.followName : ""));
            }
        }
        // A null or empty remark hides the remark line, so rows without one collapse.
        if (TextUtils.isEmpty(item.remark)) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, item.remark);
        }
    }
}
