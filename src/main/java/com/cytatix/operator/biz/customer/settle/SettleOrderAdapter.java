/*
 * Binds the orders attached to a settlement. Each row shows an order number, time, amount and a
 * received or refunded status. The mixType value chooses which number and timestamp are used and
 * the colour of the number. obsoleteTag marks the number as invalid, and refundTag drives both the
 * amount colour and the status label. Taps on the order number are reported as child clicks.
 */
package com.cytatix.operator.biz.customer.settle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SettleOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.MoneyFormatter;

import java.util.List;

public class SettleOrderAdapter extends BaseQuickAdapter<SettleOrder, BaseViewHolder> {

    public SettleOrderAdapter(int layoutResId, @Nullable List<SettleOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleOrder item) {
        String orderNum;
        // mixType 4 shows recordNo with createTime in black; every other value shows orderNum with
        // completeStatusTime in color_0082FF.
        if (item.mixType == 4) {
            if (item.obsoleteTag == 1) {
                // For obsoleteTag 1 the number and the order_invalid text are combined through the
                // format_two_string resource; any other tag shows the plain number.
                orderNum = mContext.getString(R.string.format_two_string, item.recordNo, mContext.getString(R.string.order_invalid));
            } else {
                orderNum = item.recordNo;
            }
            helper.setText(R.id.tv_order_num, orderNum);
            helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
            helper.setTextColor(R.id.tv_order_num, ContextCompat.getColor(mContext, R.color.black));
        } else {
            if (item.obsoleteTag == 1) {
                orderNum = mContext.getString(R.string.format_two_string, item.orderNum, mContext.getString(R.string.order_invalid));
            } else {
                orderNum = item.orderNum;
            }
            helper.setText(R.id.tv_order_num, orderNum);
            helper.setText(R.id.tv_time, DateUtils.formatTime(item.completeStatusTime, "MM-dd HH:mm"));
            helper.setTextColor(R.id.tv_order_num, ContextCompat.getColor(mContext, R.color.color_0082FF));
        }
        helper.setText(R.id.tv_money, LanguageUtils.getCurrencySymbol() + MoneyFormatter.format(item.amount, 2));
        // Only refundTag 1 gives kpRed and the refund label; every other value, including 0, gives
        // color_2EB82F and receive_money.
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, item.refundTag == 1 ? R.color.kpRed : R.color.color_2EB82F));
        helper.setText(R.id.tv_status, item.refundTag == 1 ? R.string.refund : R.string.receive_money);

        // Registered on every row, including rows drawn in black for mixType 4.
        helper.addOnClickListener(R.id.tv_order_num);
    }
}
