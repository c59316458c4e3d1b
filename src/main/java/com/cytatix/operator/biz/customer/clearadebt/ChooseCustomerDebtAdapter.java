/*
 * Renders the debt-order list as two row kinds: month headers (itemType 0) with a toggle for the
 * whole month, and order rows (itemType 1) with a selection icon, amounts and a swipe menu. It
 * shares the activity's orders list and reads choose, part and debt, which the activity changes
 * before calling notifyDataSetChanged. Clicks on the month toggle, the row body, its footer and
 * the partial-clear button all go to the activity's item-child listener. getLockHint builds the
 * toast text shown for locked rows.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class ChooseCustomerDebtAdapter extends BaseMultiItemQuickAdapter<DebtOrder, BaseViewHolder> {
    /**
     * Decimal places for the amounts shown in rows.
     */
    private final int mMoneySale;

    ChooseCustomerDebtAdapter(List<DebtOrder> mData) {
        super(mData);
        addItemType(0, R.layout.item_of_debt_order_title);
        addItemType(1, R.layout.item_of_debt_order_content);
        mMoneySale = 2;
    }


    /**
     * Lock type 5 has its own fixed text. Otherwise the message starts with a subject: the
     * customer label for type 3, or the first three characters of staffName for other types. An
     * action follows for types 1 to 4; any other type gets the subject alone. Example: staffName
     * "ABCDE" with type 2 gives "ABC" followed by the receiving text.
     */
    public String getLockHint(DebtOrder debtOrder) {
        if (debtOrder.lockType == 5) {
            return mContext.getString(R.string.scan_pay_order_cant_no_select);
        }

        StringBuilder builder = new StringBuilder();
        if (debtOrder.lockType == 3) {
            builder.append(mContext.getString(R.string.customer));
        } else {
            if (debtOrder.staffName.length() > 3) {
                builder.append(debtOrder.staffName.substring(0, 3));
            } else {
                builder.append(debtOrder.staffName);
            }
        }
        switch (debtOrder.lockType) {
            case 4:
                builder.append(mContext.getString(R.string.sending));
                break;
            case 3:
                builder.append(mContext.getString(R.string.paying));
                break;
            case 2:
                builder.append(mContext.getString(R.string.receiving));
                break;
            case 1:
                builder.append(mContext.getString(R.string.editing));
                break;
        }

        return builder.toString();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DebtOrder item) {
        switch (item.itemType) {
            case 0:
                holder.setText(R.id.tv_date,
                        DateUtils.formatTime(item.completeStatusTime, "yyyy-MM"));
                holder.setText(R.id.tv_choose_this_month,
                        item.choose ? R.string.cancel_choose_this_month
                                : R.string.choose_this_month);
                holder.addOnClickListener(R.id.tv_choose_this_month);
                break;
            case 1:
                ImageView ivSelect = holder.getView(R.id.iv_select);
                // Drawable level 2 marks a locked order, 1 a chosen one, and 0 one that can be
                // chosen but is not.
                if (!item.orderStatus) {
                    ivSelect.getDrawable().setLevel(2);
                } else if (item.choose) {
                    ivSelect.getDrawable().setLevel(1);
                } else {
                    ivSelect.getDrawable().setLevel(0);
                }

                holder.setText(R.id.tv_order_number,
                        item.type == 2 ? mContext.getString(R.string.init_debt) :
                                item.orderNum);
                String dateTime =
                        DateUtils.formatTime(item.completeStatusTime, "MM-dd HH:mm");
                if (!TextUtils.isEmpty(item.followName)) {
                    holder.setText(R.id.tv_time, String.format(mContext.getString(R.string.space_format), dateTime, item.followName));
                } else {
                    holder.setText(R.id.tv_time, dateTime);
                }
                // Shows the full outstanding amount. A partial amount appears separately in
                // tv_clear_debt, whose visibility follows part.
                holder.setText(R.id.tv_order_debt,
                        NumberFormatUtils.format(item.receivable - item.received, mMoneySale));
                holder.setGone(R.id.tv_clear_debt, item.part);
                holder.setText(R.id.tv_clear_debt,
                        mContext.getString(R.string.this_order_clear_format, NumberFormatUtils.format(item.debt, mMoneySale)));

                int position = holder.getAdapterPosition();
                // The divider is hidden on the last row and on any row followed by a month header,
                // so lines appear only between orders of the same month.
                if (position != mData.size() - 1
                        && !(position < mData.size() - 1 && mData.get(position + 1).itemType == 0)) {
                    holder.setVisible(R.id.line_view, true);
                } else {
                    holder.setVisible(R.id.line_view, false);
                }
                SwipeMenuLayout cardView = holder.getView(R.id.swipe_layout);
                // ll_part gets its own listener, which first closes the swipe menu and then
                // forwards to the same child-click listener. The position check drops clicks on a
                // row no longer bound to the adapter.
                holder.getView(R.id.ll_part).setOnClickListener(v -> {
                    cardView.smoothClose();
                    if (holder.getAdapterPosition() == -1) {
                        return;
                    }

                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(ChooseCustomerDebtAdapter.this, v, holder.getAdapterPosition());
                    }
                });

                holder.addOnClickListener(R.id.view_click);
                holder.addOnClickListener(R.id.rl_foot);
                break;
            default:
                break;
        }
    }
}
