/*
 * Fills a grouped list of debt orders in which itemType 0 rows are month headers and itemType 1
 * rows are individual orders. receiveMode picks which amount, number and time fields of DebtOrder
 * are shown. selectMode switches rows between a summary layout and a selectable layout with a
 * check icon and lock hint. The check icon's drawable level encodes locked, chosen or unchosen
 * state. Taps on a row's icon and a header's "choose this month" label are registered as child
 * clicks for the host to handle.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;

import java.util.List;

public class ChooseDebtAdapter extends BaseMultiItemQuickAdapter<DebtOrder, BaseViewHolder> {
    /**
     * When true the adapter uses receivable/received, orderNum and completeStatusTime; otherwise
     * it uses payableAmount/realPayAmount, orderNo and createTime.
     */
    private boolean receiveMode;
    /**
     * Fixed at 2 in the constructor and never changed, so every amount is formatted with two
     * decimals.
     */
    private int decimalPlaces;
    /**
     * Read on every bind, so a change through setSelectMode shows only on rows that are bound
     * again.
     */
    private boolean selectMode;

    ChooseDebtAdapter(List<DebtOrder> orderList, boolean receiveMode, boolean selectMode) {
        super(orderList);
        // An order whose itemType is neither 0 nor 1 matches no case in bindOrder and gets nothing
        // bound.
        addItemType(0, R.layout.item_of_debt_order_title);
        addItemType(1, R.layout.item_of_debt_order_content);

        this.receiveMode = receiveMode;
        this.decimalPlaces = 2;
        this.selectMode = selectMode;
    }

    void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, DebtOrder order) {
        bindOrder(helper, order);
    }

    protected void bindOrder(BaseViewHolder helper, DebtOrder order) {
        switch (order.itemType) {
            case 1:
                ImageView ivSelect = helper.getView(R.id.iv_select);
                ivSelect.setSelected(selectMode);

                double expense;
                double receiveOrDebt;
                // Orders of type 2 show the initial-debt label instead of an order number.
                helper.setText(R.id.tv_order_number, order.type == 2
                        ? mContext.getString(R.string.init_debt)
                        : receiveMode ? order.orderNum : order.orderNo);

                String time = DateUtils.formatTime(receiveMode ? order.completeStatusTime : order.createTime, "MM-dd HH:mm");
                if (!TextUtils.isEmpty(order.followName)) {
                    // A follow-up name, when present, is joined after the time through the
                    // space_format string.
                    time = String.format(mContext.getString(R.string.space_format), time, order.followName);
                }
                helper.setText(R.id.tv_time, time);
                // Outstanding amount, for example receivable 100 minus received 30 gives 70.
                if (receiveMode) {
                    receiveOrDebt = order.receivable - order.received;
                } else {
                    receiveOrDebt = order.payableAmount - order.realPayAmount;
                }
                // 欠款
                helper.setText(R.id.tv_order_debt, MoneyFormatter.format(receiveOrDebt, decimalPlaces));
                // A false orderStatus marks the order as locked; it gets icon level 2, and the
                // lock hint appears only in select mode.
                if (!order.orderStatus) { // 已经被锁单
                    ivSelect.getDrawable().setLevel(2);
                    helper.setGone(R.id.tv_lock_hint, selectMode);
                    helper.setText(R.id.tv_lock_hint, buildLockHint(order));
                } else {
                    if (order.choose) {
                        // A chosen order gets level 1 in receive mode and level 3 in pay mode; an
                        // unchosen one gets level 0.
                        ivSelect.getDrawable().setLevel(receiveMode ? 1 : 3);
                        helper.setGone(R.id.tv_lock_hint, false);
                    } else {
                        ivSelect.getDrawable().setLevel(0);
                        helper.setGone(R.id.tv_lock_hint, false);
                    }
                }
                // 收入
                helper.setText(R.id.tv_income, MoneyFormatter.format(receiveMode ? order.receivable : order.payableAmount, decimalPlaces));
                // Computed from the same fields as receiveOrDebt, so tv_expense and tv_order_debt
                // show the same value.
                if (receiveMode) {
                    expense = order.receivable - order.received;
                } else {
                    expense = order.payableAmount - order.realPayAmount;
                }
                // 支出
                helper.setText(R.id.tv_expense, MoneyFormatter.format(expense, decimalPlaces));
                // In select mode the per-order debt and check icon are shown; otherwise the
                // receive/debt block is shown.
                helper.setGone(R.id.ll_receive_and_debt, !selectMode);
                helper.setGone(R.id.tv_order_debt, selectMode);
                helper.setGone(R.id.iv_select, selectMode);

                int position = helper.getAdapterPosition();
                // Hides the divider under the last order of a month. With positions header, row,
                // row, header, row, the rows at positions 2 and 4 lose the line, and row 1 keeps
                // it.
                if (position == mData.size() - 1 || (position < mData.size() - 1 && mData.get(position + 1).itemType == 0)) {
                    helper.setVisible(R.id.line_view, false);
                } else {
                    helper.setVisible(R.id.line_view, true);
                }

                helper.addOnClickListener(R.id.iv_select);
                break;
            case 0:
                helper.setText(R.id.tv_date, DateUtils.formatTime(receiveMode ? order.completeStatusTime : order.createTime, "yyyy-MM"));
                helper.setText(R.id.tv_choose_this_month, order.choose ?
                        R.string.cancel_choose_this_month : R.string.choose_this_month);
                helper.setText(R.id.tv_receive, receiveMode ? R.string.should_receive : R.string.payable);
                helper.addOnClickListener(R.id.tv_choose_this_month);
                // The summary bar is shown only on the very first header, and only outside select
                // mode.
                helper.setGone(R.id.ll_normal, !selectMode && helper.getAdapterPosition() == 0);
                helper.setGone(R.id.ll_choose, selectMode);
                break;

        }
    }

    /**
     * Requires a non-null staffName unless lockType is 3. For example, staffName "Alexander" with
     * lockType 2 yields "Ale" followed by the receiving text; lockType 0 or any value outside 0 to
     * 4 adds no action text.
     */
    private String buildLockHint(DebtOrder order) {
        StringBuilder builder = new StringBuilder();
        if (order.lockType == 3) {
            builder.append(mContext.getString(R.string.customer));
        } else {
            if (order.staffName.length() > 3) {
                builder.append(order.staffName.substring(0, 3));
            } else {
                builder.append(order.staffName);
            }
        }
        switch (order.lockType) {
            case 0:
                break;
            case 1:
                builder.append(mContext.getString(R.string.editing));
                break;
            case 2:
                builder.append(mContext.getString(R.string.receiving));
                break;
            case 3:
                builder.append(mContext.getString(R.string.paying));
                break;
            case 4:
                builder.append(mContext.getString(R.string.sending));
                break;
        }
        return builder.toString();
    }
}
