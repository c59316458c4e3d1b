/*
 * Fills one row of the balance flow list from a FinanceFlow record: time, handler name, a signed
 * amount colored by its sign, and titles and labels chosen by the record's flow type. Rows are
 * reused, so each bind first hides the optional views, and each flow type case shows only the
 * views it needs. The isCustomer flag given at construction picks between customer wording and own
 * wording for receipt and refund rows.
 */
package com.cytatix.operator.biz.customer.balanceflow;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;

import java.util.List;

public class BalanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

  /**
   * Digits after the decimal point for amounts; nothing in this class changes it from 2.
   */
  private int decimalPlaces = 2;

  private final boolean isCustomer;

  /**
   * isCustomer is fixed for the adapter's life and is read only for flow types 3 and 4.
   */
  BalanceFlowAdapter(int layoutResId, List<FinanceFlow> data, boolean isCustomer) {
    super(layoutResId, data);
    this.isCustomer = isCustomer;
  }

  @Override
  protected void convert(BaseViewHolder helper, FinanceFlow item) {
    helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
    helper.setText(R.id.tv_handler, item.followName);
    // setGone with false hides a view and with true shows it; the income column is always hidden
    // here, and amounts of both signs go to tv_expense.
    helper.setGone(R.id.tv_income, false);

    TextView amountTv = helper.getView(R.id.tv_expense);
    amountTv.setText(MoneyFormatter.format(item.amount, decimalPlaces));
    amountTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    // Zero counts as income: an amount of 0 is shown green, while -15 would be shown red.
    if (item.amount >= 0) {
      helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.green_2F));
    } else {
      helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.red));
    }
    // Hide the action label and the second info line, which an earlier record bound to this reused
    // row may have shown.
    helper.setGone(R.id.tv_action, false);
    helper.setGone(R.id.ll_extra_info, false);

    // Flow types 0 and 1 are titled with the order number and show a change, invalid or return
    // label for orderMark 1, 2 or 3; any other orderMark leaves the label hidden.
    switch (item.flowType) {
      case 0:
        helper.setText(R.id.tv_flow_title, item.orderNum);
        switch (item.orderMark) {
          case 1: {
            helper.setGone(R.id.tv_action, true).setText(R.id.tv_action, R.string.change_order);
            break;
          }
          case 2: {
            helper.setGone(R.id.tv_action, true).setText(R.id.tv_action, R.string.invalid);
            break;
          }
          case 3: {
            helper.setGone(R.id.tv_action, true).setText(R.id.tv_action, R.string.sales_return);
            break;
          }
          default:
            break;
        }
        break;
      // Type 1 also shows the payment type name on the second line, with the second label hidden.
      case 1:
        helper.setText(R.id.tv_flow_title, item.orderNum);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        switch (item.orderMark) {
          case 1: {
            helper.setGone(R.id.tv_action, true).setText(R.id.tv_action, R.string.change_order);
            break;
          }
          case 2: {
            helper.setGone(R.id.tv_action, true).setText(R.id.tv_action, R.string.invalid);
            break;
          }
          case 3: {
            helper.setGone(R.id.tv_action, true).setText(R.id.tv_action, R.string.sales_return);
            break;
          }
          default:
            break;
        }
        break;
      case 2:
        // 余额初始化
        helper.setText(R.id.tv_flow_title, R.string.init_balance);
        break;
      case 3:
        // 收款
        helper.setText(R.id.tv_flow_title, isCustomer ? R.string.customer_receipt : R.string.my_pay);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        break;
      case 4:
        // 退款
        helper.setText(R.id.tv_flow_title, isCustomer ? R.string.customer_refund : R.string.my_refund);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        break;
      // Types 5 to 7 share the balance income title and put the order number on the second line;
      // they differ only in the second label's text.
      case 5:
        // 退货
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.sales_return);
        break;
      case 6:
        // 订单更改
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.change_order);
        break;
      case 7:
        // 订单作废
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.invalid);
        break;
      // The second line shows the order number when arrearId is 0 and the debt-initialisation text
      // for any other arrearId, for example 12.
      case 8:
        helper.setText(R.id.tv_flow_title, R.string.balance_expense);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.arrearId == 0 ? item.orderNum : mContext.getString(R.string.init_debt));
        break;
      case 9:
        // 欠款初始化
        helper.setText(R.id.tv_flow_title, R.string.init_debt);
        break;
      // Like types 5 to 7, but the second label reads init.
      case 10:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_action2, R.string.init);
        break;
      case 11:
        helper.setText(R.id.tv_flow_title, R.string.init_debt);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        break;
      default:
        break;
    }
  }
}
