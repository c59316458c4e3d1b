/*
 * Binds each FinanceFlow record to one row of a supplier money-flow list. convert fills in the
 * time and handler and puts the formatted amount in the income or expense column according to
 * flowType. It colours both columns by the amount's sign, resets the optional views, then switches
 * on flowType to pick the title, the second title and the tag. mIsSale is fixed at construction
 * and only swaps the labels used for flowType 3 and 4.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;

import java.util.List;

/**
 * 描述: 供应商资金流水
 */
@Deprecated
public class SupplierFinanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {
    //金额显示的小数位数
    private int mMoneyScale = 2;
    /**
     * True picks customer_receipt and customer_refund for flowType 3 and 4; false picks my_pay and
     * my_refund.
     */
    private boolean mIsSale;

    SupplierFinanceFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data, boolean isSale) {
        super(layoutResId, data);
        mIsSale = isSale;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow item) {
        // Creation time is shown as month-day and hour-minute, with no year.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
        helper.setText(R.id.tv_handler, item.followName);

        // 应收
        if (item.flowType == 0 || item.flowType == 9) {
            // Only flowType 0 and 9 land in the income column; every other type goes to expense,
            // and the unused column is blanked so a recycled row keeps no old amount.
            helper.setText(R.id.tv_income, MoneyFormatter.format(item.amount, mMoneyScale));
            helper.setText(R.id.tv_expense, "");
        } else {
            // 应付
            helper.setText(R.id.tv_expense, MoneyFormatter.format(item.amount, mMoneyScale));
            helper.setText(R.id.tv_income, "");
        }

        // Colour follows the amount's sign, not the column: both columns turn green for zero or
        // positive amounts and red for negative ones, e.g. a flowType 3 row of -50 shows in red
        // under expense.
        if (item.amount >= 0) {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpGreen));
            helper.setTextColor(R.id.tv_income, mContext.getResources().getColor(R.color.kpGreen));
        } else {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpRed));
            helper.setTextColor(R.id.tv_income, mContext.getResources().getColor(R.color.kpRed));
        }

        // Rows are recycled, so the action, tag and second-title views are reset with setGone(...,
        // false) before the switch, and only the cases that use them call setGone(..., true).
        helper.setGone(R.id.tv_action, false);
        helper.setGone(R.id.tv_action, false);
        helper.setGone(R.id.tv_action2, false);
        helper.setGone(R.id.tv_flow_title2, false);

        // flowType 0 and 1 are order rows titled by orderNum with a tag from orderMark, 2 and 9
        // show only a fixed title, and the rest add a second title from payTypeName or orderNum.
        // Any other flowType sets no title, so tv_flow_title keeps whatever the recycled row last
        // showed.
        switch (item.flowType) {
            case 0:
                helper.setText(R.id.tv_flow_title, item.orderNum);

                // orderMark values 1 to 5 each show tv_action2 with one tag string; any other
                // value leaves it as the reset above set it.
                switch (item.orderMark) {
                    case 2:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.invalid);
                        break;
                    case 1:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.change_order);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.sales_return);
                        break;
                    case 4:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.receive_discount);
                        break;
                    case 5:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.clear_discount);
                        break;
                    default:
                        break;
                }
                break;

            case 1:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                // Unlike type 0, type 1 also shows the pay type name as a second title; its
                // orderMark tags are the same as type 0's.
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.payTypeName);

                switch (item.orderMark) {
                    case 2:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.invalid);
                        break;
                    case 1:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.change_order);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.sales_return);
                        break;
                    case 4:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.receive_discount);
                        break;
                    case 5:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.clear_discount);
                        break;
                    default:
                        break;
                }

                break;

            case 2:
                helper.setText(R.id.tv_flow_title, R.string.init_balance);
                break;

            case 3:
                helper.setText(R.id.tv_flow_title, mIsSale ? R.string.customer_receipt : R.string.my_pay);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.payTypeName);
                break;

            case 4:
                helper.setText(R.id.tv_flow_title, mIsSale ? R.string.customer_refund : R.string.my_refund);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.payTypeName);
                break;

            // Types 5, 6, 7 and 10 share the balance_income title and the orderNum second title,
            // and differ only in the tag: sales_return, change_order, invalid and init.
            case 5:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_action2, R.string.sales_return);
                break;

            case 6:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_action2, R.string.change_order);
                break;

            case 7:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.tv_action2, true);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setText(R.id.tv_action2, R.string.invalid);
                break;

            case 8:
                helper.setText(R.id.tv_flow_title, R.string.balance_expense);
                helper.setGone(R.id.tv_flow_title2, true);
                // An arrearId of 0 shows the order number; any other value shows the init_debt
                // string instead, e.g. arrearId 12 gives the init_debt label.
                helper.setText(R.id.tv_flow_title2, item.arrearId == 0 ? item.orderNum : mContext.getString(R.string.init_debt));
                break;

            case 9:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                break;

            case 10:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_action2, R.string.init);
                break;

            case 11:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.payTypeName);
                break;
            default:
                break;
        }
    }
}
