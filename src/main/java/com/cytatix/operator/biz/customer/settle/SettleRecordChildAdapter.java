/*
 * Binds the payment lines nested inside a settlement record row, showing the payment type name and
 * the amount with two decimals. The amount is red for a refunded parent record and black
 * otherwise.
 */
package com.cytatix.operator.biz.customer.settle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.MoneyFormatter;

import java.util.List;

public class SettleRecordChildAdapter extends BaseQuickAdapter<SettleRecord.DetailRecordBean, BaseViewHolder> {

    /**
     * Fixed per adapter instance; the parent adapter creates a new one on each bind with the
     * current record's refund state.
     */
    private final boolean mRefund;

    public SettleRecordChildAdapter(int layoutResId, @Nullable List<SettleRecord.DetailRecordBean> data, boolean refund) {
        super(layoutResId, data);
        mRefund = refund;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleRecord.DetailRecordBean item) {
        helper.setText(R.id.tv_pay_type_name, item.payTypeName);
        helper.setText(R.id.tv_money, MoneyFormatter.format(item.amount, 2));
        // Unlike the parent rows, the amount is shown without a currency symbol.
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, mRefund ? R.color.kpRed : R.color.black));
    }
}
