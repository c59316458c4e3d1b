/*
 * Binds finance-flow records to list rows: relative pay time, amount, pay-type labels, customer
 * line, optional warehouse tag, order-number line and optional remark. Flow type 12 and order mark
 * 2 change the name order, the colours and which identifier heads the order-number line. Each
 * visibility and colour is set in both branches, so a reused row keeps nothing from its previous
 * record.
 */
package com.cytatix.operator.biz.more.fund.payflow;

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

public class PayFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    PayFlowAdapter(int layoutId, @Nullable List<FinanceFlow> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FinanceFlow flow) {
        // Kept as locals because their text colours are switched below according to the order
        // mark.
        TextView tvCustomerName = baseViewHolder.getView(R.id.tv_customer_name);
        TextView tvMoney = baseViewHolder.getView(R.id.tv_money);
        baseViewHolder.setText(R.id.tv_order_time, DateUtils.formatRelativeTime(flow.payTime));
        baseViewHolder.setText(R.id.tv_money, NumberFormatUtils.format(flow.amount, 2));

        // setGone gets true when a view should show, as the remark branch passes false for an
        // empty remark; the logo shows only for one exact pay-type name.
        baseViewHolder.setGone(R.id.tv_pay_type_name_left, flow.payTypeName != null);
        baseViewHolder.setGone(R.id.tv_pay_type_name_right, flow.payTypeName != null);
        baseViewHolder.setGone(R.id.iv_pay_type_logo, flow.payTypeName != null && flow.payTypeName.equals("\u5feb\u6279\u652f\u4ed8"));

        baseViewHolder.setText(R.id.tv_pay_way, flow.payTypeName);
        // Type 12 puts the supplier name first in the dot2 pattern, while other types put the
        // company first; with no company, only the name is shown.
        if (flow.flowType == 12) {
            if (TextUtils.isEmpty(flow.supplierCompany)) {
                baseViewHolder.setText(R.id.tv_customer_name, flow.supplierName);
            } else {
                baseViewHolder.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), flow.supplierName, flow.supplierCompany));
            }
            // For type 12 the warehouse slot is always shown and holds the share_benefit label
            // instead of a warehouse name.
            baseViewHolder.setGone(R.id.tv_warehouse, true);
            baseViewHolder.setText(R.id.tv_warehouse, R.string.share_benefit);
        } else {
            if (TextUtils.isEmpty(flow.supplierCompany)) {
                baseViewHolder.setText(R.id.tv_customer_name, flow.supplierName);
            } else {
                baseViewHolder.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), flow.supplierCompany, flow.supplierName));
            }
            baseViewHolder.setGone(R.id.tv_warehouse, !TextUtils.isEmpty(flow.warehouseName) && DIProvider.getShopManager().getSaleManager().isBranchEnabled());
            // Names longer than four characters are cut to their first four and passed through
            // dot_format; a five-character name keeps four, while a four-character name is shown
            // unchanged.
            baseViewHolder.setText(R.id.tv_warehouse, flow.warehouseName != null && flow.warehouseName.length() > 4 ? String.format(mContext.getString(R.string.dot_format), flow.warehouseName.substring(0, 4)) : flow.warehouseName);
        }

        if (flow.orderMark == 2) {
            baseViewHolder.setGone(R.id.tv_order_state, true);
            tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            // An empty follow name becomes an empty string, because String.format would otherwise
            // print null into the line.
            baseViewHolder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), flow.orderNum, TextUtils.isEmpty(flow.followName) ? "" : flow.followName));
        } else {
            baseViewHolder.setGone(R.id.tv_order_state, false);
            tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // isCustomFlowType is tested before types 11 and 13, so a type it accepts takes the
            // financeNo-or-orderNum path; an unmatched type falls back to the my_balance label.
            if (flow.flowType == 12) {
                baseViewHolder.setText(R.id.tv_order_number, TextUtils.isEmpty(flow.followName) ? "" : flow.followName);
            } else if (flow.flowType == 1) {
                baseViewHolder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), flow.orderNum, TextUtils.isEmpty(flow.followName) ? "" : flow.followName));
            } else if (flow.flowType == 3 || flow.flowType == 4) {
                baseViewHolder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), flow.balanceFlowNum, TextUtils.isEmpty(flow.followName) ? "" : flow.followName));
            } else if (flow.isCustomFlowType()) {
                baseViewHolder.setText(R.id.tv_order_number,
                        String.format(mContext.getString(R.string.space_format),
                                TextUtils.isEmpty(flow.financeNo) ? flow.orderNum : flow.financeNo,
                                TextUtils.isEmpty(flow.followName) ? "" : flow.followName));
            } else if (flow.flowType == 11 || flow.flowType == 13) {
                // With no finance number, types 11 and 13 show the clear_debt label instead.
                baseViewHolder.setText(R.id.tv_order_number,
                        String.format(mContext.getString(R.string.space_format),
                                TextUtils.isEmpty(flow.financeNo) ? mContext.getString(R.string.clear_debt) : flow.financeNo,
                                TextUtils.isEmpty(flow.followName) ? "" : flow.followName));
            } else {
                baseViewHolder.setText(R.id.tv_order_number,
                        String.format(mContext.getString(R.string.space_format),
                                mContext.getString(R.string.my_balance),
                                TextUtils.isEmpty(flow.followName) ? "" : flow.followName));
            }
        }

        // TextUtils.isEmpty also covers a null remark; a reused row's old remark text stays but is
        // hidden.
        if (TextUtils.isEmpty(flow.remark)) {
            baseViewHolder.setGone(R.id.tv_remark, false);
        } else {
            baseViewHolder.setGone(R.id.tv_remark, true);
            baseViewHolder.setText(R.id.tv_remark, flow.remark);
        }
    }
}
