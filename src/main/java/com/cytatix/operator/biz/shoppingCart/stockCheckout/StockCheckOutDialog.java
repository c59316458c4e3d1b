/*
 * Shows a checkout dialog for a stock order: the total and remark views are bound by ButterKnife
 * annotations, and six click targets share onViewClicked, which branches on the view id. Cancel
 * and save are handed to an OnActionListener that the caller registers with setOnActionListener.
 * The remark is edited in AddRemarkActivity or picked from a history dialog, and it is kept only
 * as tvRemark's text, with the add_remark string standing for no remark. updateRemarkVisibility
 * shows or hides the remark row based on an OrderSettingBean.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.OrderSettingsActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import menu.OrderSettingBean;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;

/**
 * 进销存订单结算对话框
 *
 */
@Deprecated
public class StockCheckOutDialog extends BaseDialog {

  @BindView(R.id.tv_total_money)
  TextView tvTotalMoney;
  @BindView(R.id.tv_cancel_order)
  TextView tvCancelOrder;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.ll_total_money)
  LinearLayout llTotalMoney;
  @BindView(R.id.ll_remark)
  LinearLayout llRemark;
  @BindView(R.id.line_remark)
  View lineRemark;
  @BindView(R.id.iv_cancel_order)
  ImageView ivCancelOrder;
  @BindView(R.id.tv_total_qty)
  TextView tvTotalQty;
  /**
   * Passed unchanged to HistoryBottomDialog when the history icon is clicked.
   */
  private int historyType;

  /**
   * May be null; each callback that uses it checks for null first.
   */
  private OnActionListener listener;

  public void setOnActionListener(OnActionListener listener) {
    this.listener = listener;
  }

  /**
   * info must be non-null. For example, showRemark false with tvRemark showing the add_remark text
   * (after trimming) hides the row and its divider; any other text, or showRemark true, shows
   * both.
   */
  public void updateRemarkVisibility(OrderSettingBean info) {
    // 未开启备注显示且未填写备注时，隐藏备注栏。
    boolean visible = true;
    if (!info.showRemark && tvRemark.getText().toString().trim().equals(context.getString(R.string.add_remark))) {
      visible = false;
    }

    // 根据是否需要展示，来进行显隐操作。
    int visibility = visible ? View.VISIBLE : View.GONE;
    llRemark.setVisibility(visibility);
    lineRemark.setVisibility(visibility);
  }

  protected int getLayoutId() {
    return R.layout.dialog_stock_check_out;
  }

  protected StockCheckOutDialog() {
    super(null);
  }

  public interface OnActionListener {
    void onCancelOrder();

    void onSave();
  }

  @OnClick({
      R.id.ll_cancel_order, R.id.iv_cancel,
      R.id.tv_save, R.id.ll_add_remark, R.id.ll_setting,
      R.id.iv_history
  })
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.ll_cancel_order:
        // Dismisses before notifying, so the listener runs with the dialog already closed.
        this.dismiss();
        if (null != this.listener) {
          this.listener.onCancelOrder();
        }
        break;
      // Closes without notifying the listener.
      case R.id.iv_cancel:
        dismiss();
        break;
      case R.id.ll_add_remark:
        // 备注
        Intent remarkIntent = new Intent(context, AddRemarkActivity.class);
        remarkIntent.putExtra("add_remark_type", 26);
        // The placeholder is sent as an empty remark, and an empty result puts the placeholder
        // back, so the placeholder text never reaches AddRemarkActivity as a real remark.
        String remark = tvRemark.getText().toString();
        remarkIntent.putExtra("productRemark",remark.equals(context.getString(R.string.add_remark)) ? "" : remark);
        ActivityResultHelper.of(context).startForResult(remarkIntent, (resultCode, data) -> {
          // A cancelled result, or one without data, leaves the current remark unchanged.
          if (resultCode == Activity.RESULT_OK && data != null) {
            String newRemark = data.getStringExtra("productRemark");
            tvRemark.setText(TextUtils.isEmpty(newRemark) ? context.getString(R.string.add_remark)
                : newRemark);
          }
        });
        break;
      case R.id.iv_history:
        // 修改备注
        HistoryBottomDialog dialog = new HistoryBottomDialog((Activity) context, historyType);
        // Whatever value the history dialog returns replaces the remark text; status is ignored.
        dialog.setListener((status, value) -> tvRemark.setText(value));
        dialog.showHistory(context.getString(R.string.remark), "local.stock.order.checkout.productRemark");
        dialog.show();
        break;
      case R.id.tv_save:
        // 保存
        if (this.listener != null) {
          this.listener.onSave();
        }
        break;
      case R.id.ll_setting:
        // The settings screen is started without a result callback, so nothing here refreshes the
        // remark row when settings change; updateRemarkVisibility has to be called for that.
        Intent intent = new Intent(context, OrderSettingsActivity.class);
        intent.putExtra("stock", true);
        context.startActivity(intent);
        break;
      default:
        break;
    }
  }
}
