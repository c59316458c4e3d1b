/*
 * Binds each debt flow row, reading sale fields in customer mode and purchase fields otherwise.
 */
package com.cytatix.operator.biz.customer.debtflow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class DebtFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

  private final int mMoneyScale;
  private final boolean mIsSale;

  DebtFlowAdapter(int layoutRedId, @Nullable List<FinanceFlow> data, int moneyScale, boolean isSale) {
    super(layoutRedId, data);
    mMoneyScale = moneyScale;
    mIsSale = isSale;
  }

  @Override
  protected void convert(BaseViewHolder helper, FinanceFlow item) {
    // Type 2 rows are titled as the initial debt; others use orderNum when mIsSale is set and
    // orderNo otherwise.
    helper.setText(R.id.tv_flow_title,
        item.type == 2 ? mContext.getString(R.string.init_debt) : mIsSale ? item.orderNum : item.orderNo);
    // The flow type label is hidden on every row.
    helper.setGone(R.id.tv_flow_type, false);
    helper.setText(R.id.tv_time, DateUtils.formatTime(mIsSale ? item.completeStatusTime : item.createTime, "MM-dd HH:mm"));
    helper.setText(R.id.tv_handler, mIsSale ? item.followName : item.followerName);
    helper.setText(R.id.tv_income, NumberFormatUtils.format(mIsSale ? item.receivable : item.payableAmount, mMoneyScale));
    // The expense column shows what is still outstanding: receivable 100 and received 30 give 70;
    // in purchase mode it is payableAmount minus realPayAmount.
    helper.setText(R.id.tv_expense,
        NumberFormatUtils.format(mIsSale ? item.receivable - item.received : item.payableAmount - item.realPayAmount, mMoneyScale));
  }

}
