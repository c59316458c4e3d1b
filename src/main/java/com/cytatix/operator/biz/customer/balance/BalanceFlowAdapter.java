/*
 * Binds each FinanceFlow row of the balance flow list: time, handler, an amount coloured by its
 * sign, balance type, and a title and subtitle chosen by flowType, plus an optional remark.
 * convert first hides the optional views, then the flowType switch shows only what that kind of
 * flow uses. The subtitle is built in a local string across the switch. Clicks on the extra info
 * area are only registered here, and the activity decides whether to open an order.
 */
package com.cytatix.operator.biz.customer.balance;

import android.text.TextUtils;
import android.view.View;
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

public class BalanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    /**
     * Fixed at 2 here and not set from the activity's moneyScale field.
     */
    private int mMoneyScale = 2;

    BalanceFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
        helper.setText(R.id.tv_handler, item.followName);
        TextView tvExpense = helper.getView(R.id.tv_expense);
        tvExpense.setText(NumberFormatUtils.formatMoney(item.amount, mMoneyScale));

        // A zero amount counts as positive and is shown in green.
        if (item.amount >= 0) {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpGreen));
        } else {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpRed));
        }

        // Same orderId test the activity uses before opening an order, so the arrow appears only
        // on rows that will open an order.
        boolean clickable = item.orderId != 0;
        // Rows are recycled, so these views are hidden on every bind and only turned back on by
        // the matching case below.
        helper.setGone(R.id.tv_action, false);
        helper.setGone(R.id.ll_extra_info, false);
        helper.setGone(R.id.tv_flow_no, false);
        helper.setGone(R.id.iv_next, clickable);
        helper.addOnClickListener(R.id.ll_extra_info);

        // Subtitle text: it starts empty and then becomes the flow number plus a space when one
        // exists. The cases below either append the pay type name or replace it with the order
        // number; for example "F12 " followed by a pay type name "Card" gives "F12 Card".
        String sub = "";
        // Any balanceType other than 1 is labelled as real charge.
        helper.setText(R.id.tv_balance_type, mContext.getString(item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum));

        if (!TextUtils.isEmpty(item.balanceFlowNum)) {
            sub = item.balanceFlowNum + " ";
        }

        // A flowType with no case here leaves the title, extra info and tv_action2 as they were
        // before this bind.
        switch (item.flowType) {
            case 9:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                break;
            case 11:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    sub += item.payTypeName;
                }
                break;
            case 10:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    sub = item.orderNum;
                }
                helper.setGone(R.id.tv_action2, false);
                break;
            case 0:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                // orderMark 1, 2 and 3 show change order, invalid and sales return; any other
                // value leaves tv_action hidden.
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
                        break;
                }
                break;
            case 1:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    sub += item.payTypeName;
                }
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
                        break;
                }
                break;
            case 2:
                helper.setText(R.id.tv_flow_title, R.string.init_balance);
                break;
            case 3:
                helper.setText(R.id.tv_flow_title, R.string.customer_recharge);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    sub += item.payTypeName;
                }
                // For payTypeId 996 the amount text shows the negated amount, but its colour was
                // already chosen from the original sign.
                if (item.payTypeId == 996L) {
                    tvExpense.setText(NumberFormatUtils.formatMoney(-item.amount, mMoneyScale));
                }
                break;
            case 4:
                helper.setText(R.id.tv_flow_title, R.string.customer_refund);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    sub += item.payTypeName;
                }
                break;
            // Cases 5, 6 and 7 differ only in the tv_action2 label: sales return, change order and
            // invalid.
            case 5:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                // When an order number exists it replaces the subtitle, so the flow number moves
                // to tv_flow_no instead of the prefix.
                if (!TextUtils.isEmpty(item.orderNum)) {
                    sub = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.sales_return);
                break;
            case 6:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    sub = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.change_order);
                break;
            case 7:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    sub = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.invalid);
                break;
            case 8:
                helper.setText(R.id.tv_flow_title, R.string.balance_expense);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // For payTypeId 995 or 994 the pay type name is appended to the subtitle; for
                // other ids the flow number goes to tv_flow_no and the order number, if present,
                // replaces the subtitle.
                if (item.payTypeId == 995L ||
                        item.payTypeId == 994L) {
                    if (!TextUtils.isEmpty(item.payTypeName)) {
                        sub += item.payTypeName;
                    }
                } else {
                    if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                        helper.setGone(R.id.tv_flow_no, true);
                        helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                    }
                    if (!TextUtils.isEmpty(item.orderNum)) {
                        sub = item.orderNum;
                    }
                }
                break;
            case 14:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // The clear debt label is always appended, after any flow number prefix.
                sub += mContext.getString(R.string.clear_debt);
                break;
            case 15:
                helper.setText(R.id.tv_flow_title, R.string.invalid_balance_out);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (item.payTypeId == 995L ||
                        item.payTypeId == 994L) {
                    if (!TextUtils.isEmpty(item.payTypeName)) {
                        sub += item.payTypeName;
                    }
                } else {
                    if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                        helper.setGone(R.id.tv_flow_no, true);
                        helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                    }
                    if (!TextUtils.isEmpty(item.orderNum)) {
                        sub = item.orderNum;
                    }
                }
                break;
        }
        helper.setVisible(R.id.tv_flow_title2, true);
        // The subtitle view is hidden when no case produced any text, for example flowType 2 with
        // no flow number.
        if (!TextUtils.isEmpty(sub)) {
            helper.setText(R.id.tv_flow_title2, sub);
        } else {
            helper.setVisible(R.id.tv_flow_title2, false);
        }

        TextView tvRemark = helper.getView(R.id.tv_remark);
        // The remark line is hidden when the remark is null or empty.
        if (TextUtils.isEmpty(item.remark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(item.remark);
        }
    }
}
