/*
 * Binds each ServiceOrder to a row of the renew record list. convert fills in the time, number,
 * amount and status texts. It then picks which optional rows and buttons to show from orderStatus
 * and payStatus, and restyles the contract button. The two lookups return an empty string for any
 * code they don't list.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class RenewRecordAdapter extends BaseQuickAdapter<ServiceOrder, BaseViewHolder> {

  protected int mMoneyScale = 2;

  RenewRecordAdapter(int layoutResId, @Nullable List<ServiceOrder> data) {
    super(layoutResId, data);
  }

  /**
   * 获取订单状态
   */
  private String getOrderStatusStr(int orderStatus) {
    // Status 3 maps to renew_wait_pay and 6 to completed; an unlisted value such as 7 matches no
    // case and returns the empty string, leaving the status text blank.
    String orderStatusStr = "";
    switch (orderStatus) {
      case 3:
        orderStatusStr = mContext.getString(R.string.renew_wait_pay);
        break;
      case 6:
        orderStatusStr = mContext.getString(R.string.completed);
        break;
      case 14:
        orderStatusStr = mContext.getString(R.string.returning);
        break;
      case 15:
        orderStatusStr = mContext.getString(R.string.returned);
        break;
      case 16:
        orderStatusStr = mContext.getString(R.string.canceled);
        break;
    }
    return orderStatusStr;
  }

  /**
   * 获取支付状态
   */
  private String getPayStatusStr(int payStatus) {
    // Pay status 1 maps to renew_wait_pay, 2 to renew_paid and 3 to returned_money; any other
    // value gives an empty string.
    String payStatusStr = "";
    switch (payStatus) {
      case 1:
        payStatusStr = mContext.getString(R.string.renew_wait_pay);
        break;
      case 2:
        payStatusStr = mContext.getString(R.string.renew_paid);
        break;
      case 3:
        payStatusStr = mContext.getString(R.string.returned_money);
        break;
    }
    return payStatusStr;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ServiceOrder item) {
    helper.setText(R.id.tv_order_time, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));
    helper.setText(R.id.tv_order_number, item.orderNo);
    helper.setText(R.id.tv_order_status, getOrderStatusStr(item.orderStatus));
    helper.setText(R.id.tv_order_money, LanguageUtils.getYuanSymbol() + NumberFormatUtils.format(item.totalAmount, mMoneyScale));
    // In this adapter, setGone with true shows a view and false hides it. So the pay-way row
    // appears only for pay status 2, and its text is filled only when the order status is also 6.
    helper.setText(R.id.tv_pay_status, getPayStatusStr(item.payStatus));
    // 已支付才显示支付方式
    helper.setGone(R.id.ll_pay_way, item.payStatus == 2);
    // 只有在已完成状态则显示支付类型
    helper.setText(R.id.tv_pay_way, item.orderStatus == 6 ? item.payTypeName : "");
    // 订单已取消状态，显示取消时间
    if (item.orderStatus == 16) {
      // Cancellation is checked before pay status, so an order with status 16 and pay status 2
      // shows the cancel time, not the pay time.
      helper.setGone(R.id.ll_modify_time, true);
      helper.setText(R.id.tv_time_type, R.string.cancel_time);
      helper.setText(R.id.tv_modify_time, DateUtils.formatTime(item.modifyTime, "yyyy-MM-dd HH:mm:ss"));
    } else if (item.payStatus == 2) {
      // 支付状态是已支付，显示支付时间
      helper.setGone(R.id.ll_modify_time, true);
      helper.setText(R.id.tv_time_type, R.string.renew_pay_time);
      // A paid order that is not yet completed, for example status 3 with pay status 2, shows the
      // pay-time label with an empty value.
      helper.setText(R.id.tv_modify_time, item.orderStatus == 6 ? DateUtils.formatTime(item.payTime, "yyyy-MM-dd HH:mm:ss") : "");
    } else if (item.payStatus == 3) {
      // 支付状态是已退款，显示退款时间
      helper.setGone(R.id.ll_modify_time, true);
      helper.setText(R.id.tv_time_type, R.string.return_time);
      helper.setText(R.id.tv_modify_time, DateUtils.formatTime(item.modifyTime, "yyyy-MM-dd HH:mm:ss"));
    } else {
      helper.setGone(R.id.ll_modify_time, false);
    }

    // Rows are recycled, so both branches set visibility, text color and background explicitly;
    // without that, a previous order's styling would carry over to this row.
    TextView tvSeeDetail = helper.getView(R.id.tv_look_contract);
    // 待付款状态
    if (item.orderStatus == 3) {
      // 可取消订单和付款
      helper.setGone(R.id.tv_cancel_order, true);
      helper.setGone(R.id.tv_go_pay, true);
      // 则查看合同按钮的样式更改为描边
      tvSeeDetail.setTextColor(ContextCompat.getColor(mContext, R.color.kpOrange));
      tvSeeDetail.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);
    } else {
      // 不能取消订单和付款
      helper.setGone(R.id.tv_cancel_order, false);
      helper.setGone(R.id.tv_go_pay, false);
      // 则查看合同按钮的样式更改为背景
      tvSeeDetail.setTextColor(ContextCompat.getColor(mContext, R.color.white));
      tvSeeDetail.setBackgroundResource(R.drawable.shape_kporange_round_4dp);
    }

    // Taps on the three buttons reach the adapter's item-child click listener.
    helper.addOnClickListener(R.id.tv_cancel_order, R.id.tv_go_pay, R.id.tv_look_contract);
  }
}
