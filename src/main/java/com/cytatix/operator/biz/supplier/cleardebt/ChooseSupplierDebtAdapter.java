/*
 * Shows debt orders as two row kinds: month header rows (type 0) with a toggle to choose the whole
 * month, and order rows (type 1). Each order row shows a selection image, order number, time,
 * outstanding amount and an optional clear amount. Clicks on header toggles and order subviews go
 * to the adapter's child click listener. The partial area first closes its swipe menu, then
 * forwards the click by hand. getLockHint builds short text naming who holds a lock on an order
 * and what action is under way.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class ChooseSupplierDebtAdapter extends BaseMultiItemQuickAdapter<DebtOrder, BaseViewHolder> {

    /**
     * Decimal places used for every money value in this adapter, fixed at two.
     */
    private final int mMoneyScale;

    public ChooseSupplierDebtAdapter(List<DebtOrder> data) {
        super(data);
        // Type 0 is a header and type 1 is an order row; the presenter sets itemType on each entry
        // to match these layouts.
        addItemType(0, R.layout.item_of_debt_order_title);
        addItemType(1, R.layout.item_of_debt_order_content);
        mMoneyScale = 2;
    }

    /**
     * Result is holder then action. lockType 3 uses the customer label. Any other type uses
     * staffName cut to three characters, e.g. "Alexander" gives "Ale". That name is followed by
     * the receiving, paying, sending or editing label for types 2, 3, 4 and 1. Other types add no
     * action text, and staffName must be non-null unless lockType is 3.
     */
    public String getLockHint(DebtOrder debtOrder) {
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
            case 2:
                builder.append(mContext.getString(R.string.receiving));
                break;
            case 3:
                builder.append(mContext.getString(R.string.paying));
                break;
            case 4:
                builder.append(mContext.getString(R.string.sending));
                break;
            case 1:
                builder.append(mContext.getString(R.string.editing));
                break;
        }
        return builder.toString();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DebtOrder item) {
        switch (item.itemType) {
            case 0:
                helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime,
                        "yyyy-MM"));
                // The label flips with item.choose, so the presenter or activity must update
                // choose and refresh the row after the toggle is clicked.
                helper.setText(R.id.tv_choose_this_month, item.choose ? R.string.cancel_choose_this_month :
                        R.string.choose_this_month);
                helper.addOnClickListener(R.id.tv_choose_this_month);
                break;
            case 1:
                ImageView selectImage = helper.getView(R.id.iv_select);
                // Drawable levels pick the selection image: level 2 when orderStatus is false,
                // level 3 when chosen, level 0 otherwise.
                if (!item.orderStatus) {
                    selectImage.getDrawable().setLevel(2);
                } else {
                    if (item.choose) {
                        selectImage.getDrawable().setLevel(3);
                    } else {
                        selectImage.getDrawable().setLevel(0);
                    }
                }
                // Rows of type 2 show the initial-debt label in place of an order number.
                helper.setText(R.id.tv_order_number, item.type == 2 ? mContext.getString(R.string.init_debt) : item.orderNo);
                String time = DateUtils.formatTime(item.createTime, "MM-dd HH:mm");
                // A follower name, when present, is joined to the time through the space_format
                // string.
                if (!TextUtils.isEmpty(item.followName)) {
                    time = String.format(mContext.getString(R.string.space_format), time, item.followName);
                }
                helper.setText(R.id.tv_time, time);
                // Outstanding amount is payableAmount minus realPayAmount, e.g. 100.00 minus 30.00
                // shows 70.00 at two decimals.
                helper.setText(R.id.tv_order_debt, MoneyFormatter.format((item.payableAmount - item.realPayAmount),
                        mMoneyScale));
                // Shown only when item.part is true. The label uses item.debt, which can differ
                // from the outstanding amount shown above.
                helper.setGone(R.id.tv_clear_debt, item.part);
                helper.setText(R.id.tv_clear_debt, mContext.getString(R.string.this_order_clear_format, MoneyFormatter.format(item.debt, mMoneyScale)));
                int adapterPosition = helper.getAdapterPosition();
                // Divider is hidden on the last row and on any row whose next row is a header.
                // E.g. with five rows and a header at index 4, row 3 gets no divider.
                helper.setVisible(R.id.line_view, adapterPosition != mData.size() - 1 &&
                        (adapterPosition >= mData.size() - 1 || mData.get(adapterPosition + 1).itemType != 0));
                final SwipeMenuLayout swipeLayout = helper.getView(R.id.swipe_layout);
                // A plain click listener is used here instead of addOnClickListener so the swipe
                // menu closes before the click is forwarded. The position is checked again because
                // the row may have moved or gone.
                helper.getView(R.id.ll_part).setOnClickListener((View view) -> {
                    swipeLayout.smoothClose();
                    if (helper.getAdapterPosition() != RecyclerView.NO_POSITION
                            && getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(ChooseSupplierDebtAdapter.this, view, helper
                                .getAdapterPosition());
                    }
                });
                helper.addOnClickListener(R.id.view_click);
                helper.addOnClickListener(R.id.rl_foot);
                break;
        }
    }
}
