/*
 * Shows a checkout sheet for a shopping cart. The user sets receivable and received amounts, picks
 * a handler and a pay type, and adds a remark, then saves, saves a draft or cancels through
 * CheckOutCallback. All taps arrive at onViewClicked, which either acts at once or opens helper
 * dialogs. The handler and pay-type pickers are built lazily: loadStaffs and loadPayTypes fetch
 * lists whose success callbacks pass through showHandlerChooser and showPayTypeChooser.
 * refreshInfo applies an OrderSettingBean to row visibility and focus. The chosen staff and pay
 * type are kept across picker rebuilds, so a rebuild marks the earlier choice again.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.OrderSettingsActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import app.callback.Callback;
import menu.OrderSettingBean;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.MoneyUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.OptionPickerDialog;
import com.cytatix.operator.widget.OrderPriceBottomDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class CheckOutDialog extends BaseDialog {

  /**
   * onSave comes from tv_save. onSaveDraftOrCancel receives true from ll_cancel_order, after the
   * sheet is dismissed, and false from ll_save_draft, with the sheet left open.
   */
  public interface CheckOutCallback {
    void onSaveDraftOrCancel(boolean isCancel);

    void onSave();
  }

  /**
   * May be null; each call site checks it, so save, draft and cancel taps then do only their local
   * work.
   */
  private CheckOutCallback callback;

  @BindView(R.id.et_receivable)
  NumberEditTextView etReceivable;
  @BindView(R.id.et_received)
  NumberEditTextView etReceived;
  @BindView(R.id.sj_handler)
  SettingJumpItem sjHandler;
  @BindView(R.id.sj_pay_type)
  SettingJumpItem sjReceiveMoneyWay;

  @BindView(R.id.tv_save_draft)
  TextView tvSaveDraft;
  @BindView(R.id.iv_cancel_order)
  ImageView ivCancelOrder;
  @BindView(R.id.tv_cancel_order)
  TextView tvCancelOrder;

  @BindView(R.id.ll_last_received)
  LinearLayout llLastReceived;
  @BindView(R.id.tv_last_received)
  TextView tvLastReceived;

  @BindView(R.id.ll_last_debt)
  LinearLayout llLastDebt;
  @BindView(R.id.tv_last_debt)
  TextView tvLastDebt;
  @BindView(R.id.tv_last_debt_title)
  TextView tvLastDebtTitle;

  @BindView(R.id.ll_save_draft)
  LinearLayout llSaveDraft;

  @BindView(R.id.ll_remark)
  LinearLayout llRemark;

  @BindView(R.id.ll_received)
  LinearLayout llRceived;

  @BindView(R.id.tv_remark)
  TextView tvRemark;


  @BindView(R.id.tv_total_money1)
  TextView tvTotalMoney1;

  @BindView(R.id.tv_discount)
  TextView tvDiscount;

  @BindView(R.id.line_last_debt)
  View lineLastDebt;
  @BindView(R.id.line_remark)
  View lineRemark;
  @BindView(R.id.line_handler)
  View lineHandler;

  /**
   * shoppingCart is dereferenced by refreshInfo and by the sj_handler and ll_discount branches, so
   * it must be non-null before any of them runs. selectedStaff and selectedPayType decide which
   * item is marked when a picker is rebuilt.
   */
  private ShoppingCart shoppingCart;
  private Staff selectedStaff;
  private PayType selectedPayType;

  /**
   * The pickers stay null until their load succeeds, and onViewClicked treats null as the signal
   * to load instead of show. Each successful staff load replaces handlerDialog. priceDialog is
   * built on the first discount tap and then reused.
   */
  private OptionPickerDialog handlerDialog;
  private OptionPickerDialog payTypeDialog;
  private OrderPriceBottomDialog priceDialog;
  private OrderSettingBean checkOutInfo;
  private int decimalDigits;


  @OnClick({R.id.empty, R.id.rl_body, R.id.iv_cancel, R.id.iv_int,
      R.id.ll_cancel_order, R.id.ll_save_draft,
      R.id.ll_add_remark, R.id.iv_history, R.id.ll_setting, R.id.ll_discount, R.id.tv_save,
      R.id.sj_handler, R.id.sj_pay_type})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.sj_handler:
        // When canOperate returns false, this branch returns without any further action.
        if (!ViewUtils.canOperate(1L)) {
          return;
        }
        // Only a draft cart may change its handler; for any other cart a toast is shown and no
        // picker opens.
        if (!shoppingCart.isDraft()) {
          showToast(R.string.chaneg_handler_error);
          break;
        }
        // handlerDialog exists only after loadStaffs has succeeded. Before that, or after a failed
        // load, a tap starts the load again and the picker opens on a later tap.
        if (handlerDialog != null) {
          handlerDialog.show();
        } else {
          loadStaffs();
        }
        break;
      case R.id.sj_pay_type:
        if (payTypeDialog == null) {
          loadPayTypes();
        } else {
          payTypeDialog.show();
        }
        break;
      case R.id.tv_save: {
        if (callback != null) {
          callback.onSave();
        }
        break;
      }
      case R.id.ll_save_draft: {
        if (callback != null) {
          callback.onSaveDraftOrCancel(false);
        }
        break;
      }
      case R.id.iv_history: {
        // A new history sheet is built on every tap. The cast requires the dialog's context to be
        // an Activity, as the price sheet below does too. Picking an entry copies its attr text
        // into the remark row.
        final HistoryBottomDialog historyBottomDialog = new HistoryBottomDialog((Activity) context, decimalDigits);
        historyBottomDialog.setListener((history, attr) -> {
          tvRemark.setText(attr);
        });
        historyBottomDialog
            .showHistory(context.getString(R.string.remark), "local.order.checkout.productRemark");
        historyBottomDialog.showDialog();
        break;
      }
      case R.id.ll_setting:
        context.startActivity(new Intent(context, OrderSettingsActivity.class));
        break;
      case R.id.ll_discount:
        // The sheet is built once, but its prices are reset on every open from the cart amount and
        // the current receivable text, so values typed by hand into etReceivable show up the next
        // time it opens.
        if (priceDialog == null) {
          priceDialog = new OrderPriceBottomDialog((Activity) context, decimalDigits, true);
          priceDialog
              .setPriceListener(totalDiscount -> {
                // The chosen total is formatted with decimalDigits, and the cursor moves to the
                // end so typing continues after the value.
                etReceivable.setText(MoneyFormatter.formatMoney(totalDiscount, decimalDigits));
                EditTextUtils.focusToEnd(etReceivable);
              });
        }
        priceDialog.setPrices(
            shoppingCart.amount, MoneyUtils.parseMoney(etReceivable.getText().toString()), 0.0);
        priceDialog.showDialog();
        break;
      case R.id.iv_int:
        formatAmount(etReceivable);
        break;
      case R.id.ll_add_remark: {
        Intent it = new Intent(context, AddRemarkActivity.class);
        it.putExtra("add_remark_type", 26);
        String oriRemark = tvRemark.getText().toString();
        // The add_remark string doubles as the placeholder for no remark, so it is sent as an
        // empty string. An empty result restores the placeholder.
        it.putExtra("productRemark",
            oriRemark.equals(context.getString(R.string.add_remark)) ? "" : oriRemark);
        ActivityResultHelper.with(context).startForResult(it, (resultCode, data) -> {
          // A result other than RESULT_OK, or one with no data, leaves the remark unchanged.
          if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            tvRemark.setText(TextUtils.isEmpty(remark) ? context.getString(R.string.add_remark) : remark);
          }
        });
        break;
      }
      case R.id.ll_cancel_order:
        // Dismissing first means the callback runs with the sheet already closed.
        dismiss();
        if (callback != null) {
          callback.onSaveDraftOrCancel(true);
        }
        break;
      case R.id.empty:
      case R.id.iv_cancel:
      case R.id.rl_body:
        dismiss();
        break;
      default:
        break;
    }
  }


  /**
   * Example: with showHandler true, showRemark false and the placeholder still shown, the handler
   * row and lineHandler are visible while the remark row and lineRemark are gone. With both rows
   * visible, both lines show. When showHandler is true, each call fetches the staff list again.
   */
  public void refreshInfo(OrderSettingBean info) {
    this.checkOutInfo = info;
    if (info.showHandler) {
      sjHandler.setVisibility(View.VISIBLE);
      loadStaffs();
    } else {
      sjHandler.setVisibility(View.GONE);
    }
    // The remark row stays visible when requested or when a remark has been entered
    if (info.showRemark || !tvRemark.getText().toString().trim().equals(context.getString(R.string.add_remark))) {
      llRemark.setVisibility(View.VISIBLE);
      lineRemark.setVisibility(sjHandler.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    } else {
      llRemark.setVisibility(View.GONE);
      lineRemark.setVisibility(View.GONE);
    }
    lineHandler.setVisibility(sjHandler.getVisibility() == View.VISIBLE || llRemark.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

    // Focus goes to the received field only for a draft cart; otherwise the receivable field takes
    // focus with the cursor at its end.
    if (info.focusReceived && shoppingCart.isDraft()) {
      etReceived.requestFocus();
    } else {
      EditTextUtils.focusToEnd(etReceivable);
    }
  }


  // Drops the decimal part, otherwise zeroes the last non-zero digit
  private void formatAmount(EditText editText) {
    // Commas are stripped first, so "1,234.56" becomes "1234.56", and the decimal branch then
    // keeps and reformats "1234".
    String textString = editText.getText().toString().trim().replace(",", "");
    if (textString.isEmpty()) {
      return;
    }
    int index = textString.indexOf(".");
    if (index >= 0) {
      editText.setText(MoneyFormatter.formatNumber(textString.substring(0, index)));
      EditTextUtils.focusToEnd(editText);
    } else if (!textString.endsWith("00")) {
      char[] chars = textString.toCharArray();
      int lastIndex = textString.length() - 1;
      while (lastIndex >= 0 && chars[lastIndex] == '0') {
        lastIndex--;
      }
      // Returns when the only non-zero digit is the first one, or when every digit is zero, so
      // "5", "50" and "0" stay unchanged.
      if (lastIndex <= 0) {
        return;
      }
      chars[lastIndex] = '0';
      editText.setText(MoneyFormatter.formatNumber(new String(chars)));
      EditTextUtils.focusToEnd(editText);
    }
  }

  private void loadStaffs() {
    DIProvider.getShopManager().getSaleManager().queryStaffList(true, 256L, new Callback<List<Staff>>() {
      @Override
      public void onSuccess(List<Staff> staffList) {
        // Staff are sorted by ascending role. The first one whose staffId matches the session's
        // staff gets choose set, and the loop stops there.
        Collections.sort(staffList, (o1, o2) -> Integer.compare(o1.role, o2.role));
        if (staffList.size() > 0) {
          for (Staff staff : staffList) {
            if (staff.staffId == SessionManager.getInstance().getStaffId()) {
              staff.choose = true;
              break;
            }
          }
        }
        showHandlerChooser(staffList);
      }

      @Override
      public void onError(Throwable throwable) {
      }
    });
  }

  private void loadPayTypes() {
    DIProvider.getShopManager().getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
      @Override
      public void onSuccess(List<PayType> payTypes) {
        // The first pay type is marked choose; showPayTypeChooser may then mark a different one
        // through setSelected.
        if (payTypes.size() > 0) {
          payTypes.get(0).choose = true;
        }
        showPayTypeChooser(payTypes);
      }

      @Override
      public void onError(Throwable throwable) {
      }
    });
  }


  private void showHandlerChooser(List<Staff> staffs) {
    // On the first build the session's staff becomes the handler and its name is shown. On later
    // builds each item is marked selected when its staffId matches the current handler.
    if (selectedStaff == null) {
      selectedStaff = SessionManager.getInstance().getStaff();
      sjHandler.setSettingText(selectedStaff.staffName);
    } else {
      for (Staff item : staffs) {
        item.setSelected(item.staffId == selectedStaff.staffId);
      }
    }
    // The list is copied into a new ArrayList, and a fresh picker replaces any earlier one. Its
    // listener records the picked staff and updates the row text.
    handlerDialog = new OptionPickerDialog<>(context, new ArrayList(staffs),
        context.getString(R.string.choose_handler_person), R.style.BottomDialog);
    handlerDialog.setOnItemSelectedListener((resultCode, data) -> {
      selectedStaff = (Staff) data;
      sjHandler.setSettingText(selectedStaff.staffName);
    });
  }


  private void showPayTypeChooser(List<PayType> payTypes) {
    boolean isChoose = false;
    // Selection order: the current choice if it is in the list; otherwise, on the first build, the
    // pay type stored under local.pay.type if its id matches; otherwise the first item. Example: a
    // stored id 3 with ids 1 and 2 loaded clears both, then falls back to id 1.
    if (selectedPayType == null && payTypes.size() > 0) {
      PayType lastPayType = DataManager.getInstance().loadObject("local.pay.type", PayType.class, false);
      if (null != lastPayType) {
        for (PayType payType : payTypes) {
          if (payType.payTypeId == lastPayType.payTypeId) {
            payType.setSelected(true);
            selectedPayType = payType;
            isChoose = true;
          } else {
            payType.setSelected(false);
          }
        }
      }
    } else {
      // This branch also runs for an empty list with no selection; the loop then has nothing to
      // read, so the null selectedPayType is never dereferenced.
      for (PayType item : payTypes) {
        if (!isChoose) {
          isChoose = item.payTypeId == selectedPayType.payTypeId;
        }
        item.setSelected(item.payTypeId == selectedPayType.payTypeId);
      }
    }
    if (!isChoose && payTypes.size() > 0) {
      selectedPayType = payTypes.get(0);
      selectedPayType.setSelected(true);
    }
    // selectedPayType is still null here only when the list is empty and nothing was chosen
    // before; the row text then stays as it was.
    if (selectedPayType != null) {
      sjReceiveMoneyWay.setSettingText(selectedPayType.payTypeName);
    }
    payTypeDialog = new OptionPickerDialog<>(context, new ArrayList(
        payTypes), context.getString(R.string.choose_pay_type), R.style.BottomDialog);
    payTypeDialog.setOnItemSelectedListener((resultCode, data) -> {
      selectedPayType = (PayType) data;
      sjReceiveMoneyWay.setSettingText(selectedPayType.payTypeName);
    });
  }

  private void showToast(int resId) {
    ToastUtils.show(resId);
  }


  protected int getLayoutId() {
    return R.layout.dialog_check_out;
  }

  /**
   * Protected and passing null to BaseDialog, so instances come only from subclasses or code in
   * the same package.
   */
  protected CheckOutDialog() {
    super(null);
  }
}
