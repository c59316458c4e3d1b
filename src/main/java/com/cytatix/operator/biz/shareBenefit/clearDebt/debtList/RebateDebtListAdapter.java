/*
 * Binds the flat list built by RebateDebtListPresenter.groupByMonth, where itemType 1 rows are
 * month headers and itemType 0 rows are orders. Both kinds register child clicks, which
 * RebateDebtListActivity handles to toggle choices.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class RebateDebtListAdapter extends BaseMultiItemQuickAdapter<RebateOrder, BaseViewHolder> {

    public RebateDebtListAdapter(List<RebateOrder> data) {
        super(data);
        addItemType(1, R.layout.item_of_rebate_choose);
        addItemType(0, R.layout.item_of_rebate_order);
    }

    private void setData(BaseViewHolder helper, RebateOrder item) {
        // Order rows show month, day and time, such as 03-15 14:30, followed by the follow-up name
        // when one is set.
        String date = DateUtils.formatTime(item.createTime, "MM-dd HH:mm");
        if (!TextUtils.isEmpty(item.followName)) {
            date = String.format(mContext.getString(R.string.space_format), date, item.followName);
        }
        helper.setText(R.id.tv_num, item.orderNum)
                .setText(R.id.tv_time, date)
                .setText(R.id.tv_money, String.valueOf(item.money))
                .addOnClickListener(R.id.ll_root);

        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The selected state mirrors isChoose, which the presenter flips before the list is
        // redrawn.
        ivSelect.setSelected(item.isChoose);
    }

    private void setTime(BaseViewHolder helper, RebateOrder item) {
        // Header rows show only year and month, and the label switches to the cancel text once the
        // whole month is chosen.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "yyyy-MM"))
                .setText(R.id.tv_choose_this_month,
                        item.isChoose ? R.string.cancel_choose_this_month : R.string.choose_this_month)
                .addOnClickListener(R.id.tv_choose_this_month);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RebateOrder item) {
        if (item.getItemType() == 0) {
            setData(helper, item);
        } else {
            setTime(helper, item);
        }
    }
}
