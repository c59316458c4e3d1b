/*
 * Binds one payment record per row of the order's income timeline. It re-anchors the vertical
 * line, then fills in the date, payment type, handler name and signed amount. When a different
 * operator performed the operation, it also shows that operator's name.
 */
package com.cytatix.operator.biz.order.log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

/**
 * 单据详情 -- 收款记录
 */
public class OrderIncomeAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

  /**
   * Read once when the adapter is built and used as the scale for every formatted amount.
   */
  protected int mMoneyScale = CorpSettingUtils.getCorpAttrCount();

  OrderIncomeAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, FinanceFlow item) {
    ConstraintLayout layout = helper.getView(R.id.root);
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(layout);
    // Recycled rows keep their old top anchor, so it is cleared first.
    constraintSet.clear(R.id.line, ConstraintSet.TOP);
    // Row 0 hangs its line from the bottom of its dot, so nothing shows above the first entry;
    // later rows start the line at the top of the row.
    if (helper.getBindingAdapterPosition() != 0) {
      constraintSet.connect(R.id.line, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
    } else {
      constraintSet.connect(R.id.line, ConstraintSet.TOP, R.id.iv_oval, ConstraintSet.BOTTOM, 0);
    }
    constraintSet.applyTo(layout);

    helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"));
    helper.setText(R.id.tv_pay_way, item.payTypeName);
    helper.setText(R.id.tv_handler_person, String.format(mContext.getString(R.string.format_operate_name), item.followName));
    // The sign is split off: an amount of -12.5 puts 12.5, formatted, in the number view and a
    // minus before the currency symbol.
    helper.setText(R.id.tv_money, NumberFormatUtils.format(Math.abs(item.amount), mMoneyScale));
    helper.setText(R.id.tv_money_char, ((item.amount < 0) ? "-" : "") + LanguageUtils.getCurrencySymbol());

    TextView operationNameTv = helper.getView(R.id.tv_operation_name);
    // Hidden when no operator id is set (0) or it equals followId; for example, followId 7 with
    // factOperationId 9 shows the name.
    if (item.factOperationId == 0 || item.followId == item.factOperationId) {
      operationNameTv.setVisibility(View.GONE);
    } else {
      operationNameTv.setVisibility(View.VISIBLE);
      operationNameTv.setText(String.format("%s: %s", helper.itemView.getContext().getString(R.string.operation), item.factOperationName));
    }
  }
}
