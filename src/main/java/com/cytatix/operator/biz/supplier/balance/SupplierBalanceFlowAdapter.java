/*
 * Binds each FinanceFlow record to one row of a supplier balance list. Every bind first writes the
 * time, the handler and the signed amount, which is green for zero or more and red below zero. It
 * then resets the optional views and picks the title, secondary title and action labels by
 * flowType, with orderMark and payTypeId refining some cases. getFlowTypeName builds the secondary
 * title for several flow types by putting a document number in front of the pay type name.
 */
package com.cytatix.operator.biz.supplier.balance;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class SupplierBalanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {
    /**
     * Number of decimal places for every amount shown; it is never changed here.
     */
    private int mMoneyScale = 2;

    SupplierBalanceFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    /**
     * Uses financeNo as the prefix, else balanceFlowNum; TextUtils.isEmpty treats null and ""
     * alike. E.g. financeNo "F1" with payTypeName "Cash" gives "F1 Cash"; an empty financeNo with
     * balanceFlowNum "B2" gives "B2 Cash"; with both empty, payTypeName is returned as is.
     */
    public String getFlowTypeName(FinanceFlow item) {
        String flowName = item.payTypeName;
        if (!TextUtils.isEmpty(item.financeNo)) {
            flowName = item.financeNo + " " + flowName;
        } else if (!TextUtils.isEmpty(item.balanceFlowNum)) {
            flowName = item.balanceFlowNum + " " + flowName;
        }

        return flowName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
        helper.setText(R.id.tv_handler, item.followName);
        TextView tvExpense = helper.getView(R.id.tv_expense);
        tvExpense.setText(NumberFormatUtils.formatAmount(Double.valueOf(item.amount), mMoneyScale));
        // Zero counts with the positive amounts and is shown in green.
        if (item.amount >= 0) {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpGreen));
        } else {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpRed));
        }
        // Rows are recycled, so these views are reset on every bind, and only the cases below turn
        // them back on.
        helper.setGone(R.id.tv_action, false);
        helper.setGone(R.id.ll_extra_info, false);
        // The next arrow shows only when the flow is linked to an order, that is, when orderId is
        // not 0.
        helper.setGone(R.id.iv_next, item.orderId != 0L);
        // Taps on the extra-info block are reported to the adapter's item-child click listener;
        // the block is gone unless a case below shows it.
        helper.addOnClickListener(R.id.ll_extra_info);
        // A flowType not matched below keeps the reset views and sets no title.
        switch (item.flowType) {
            case 9:
                // 期初往来欠款
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                break;
            case 2:
                // 期初余额
                helper.setText(R.id.tv_flow_title, R.string.init_balance);

                break;
            case 0:
                // 订单
                helper.setText(R.id.tv_flow_title, item.orderNum);

                // orderMark 1, 2 and 3 show tv_action with the matching label; any other value
                // leaves it hidden by the reset above.
                switch (item.orderMark) {
                    case 1:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.sales_return);
                        break;
                    default:
                }
                break;
            // Works like case 0, but also shows the extra-info block, hides tv_action2 and fills
            // the secondary title from getFlowTypeName.
            case 1:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                helper.setText(R.id.tv_flow_title2, getFlowTypeName(item));

                switch (item.orderMark) {
                    case 1:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.sales_return);
                        break;
                    default:
                }
                break;
            case 3:
                helper.setText(R.id.tv_flow_title, R.string.my_pay);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                helper.setText(R.id.tv_flow_title2, getFlowTypeName(item));
                // Only the text is negated; the color was already chosen from the original sign.
                // So an amount of 30 is formatted from -30 but stays green.
                if (item.payTypeId == 996L) {
                    tvExpense.setText(NumberFormatUtils.formatAmount(Double.valueOf(-item.amount), mMoneyScale));
                }
                break;
            case 4:
                helper.setText(R.id.tv_flow_title, R.string.my_refund);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                helper.setText(R.id.tv_flow_title2, getFlowTypeName(item));
                break;
            // Cases 5, 6 and 7 differ only in the tv_action2 label; each one shows it and uses
            // orderNum as the secondary title.
            case 5:
                // 往来余额收入
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setText(R.id.tv_action2, R.string.sales_return);
                break;
            case 6:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setText(R.id.tv_action2, R.string.change_order);
                break;
            case 7:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setText(R.id.tv_action2, R.string.invalid);
                break;
            // Case 15 falls through into case 8 and shares its body; the ternary below tells the
            // two apart by title only.
            case 15:
                // 作废付款
            case 8:
                // 往来余额支出
                helper.setText(R.id.tv_flow_title, item.flowType == 8 ? R.string.balance_expense : R.string.invalid_balance_out);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // For payTypeId 995 the secondary title comes from getFlowTypeName; any other pay
                // type shows the order number instead.
                if (item.payTypeId == 995L) {
                    helper.setText(R.id.tv_flow_title2, getFlowTypeName(item));
                } else {
                    helper.setText(R.id.tv_flow_title2, item.orderNum);
                }
                break;
            case 11:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                helper.setText(R.id.tv_flow_title2, getFlowTypeName(item));
                break;
            // Like the income cases above, but tv_action2 stays hidden and no action label is set.
            case 10:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setGone(R.id.tv_action2, false);
                break;
            case 14:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // The text is fetched through mContext, the adapter's context, and set as a string
                // rather than by resource id.
                helper.setText(R.id.tv_flow_title2, mContext.getString(R.string.clear_debt));
                break;
            default:
        }
    }
}
