/*
 * Records a payment against one stock order. initData reads the serialized order, a remembered pay
 * type, the warehouses and the current time, and initViews uses them to fill the screen, so
 * initData has to run first. The presenter calls back into showPayTypes, showSupplierTrade,
 * onReceiptSuccess, showVersionExpiredDialog and showErrorDialog. The amount field, the need-pay
 * field, the discount dialog and the balance switch all read and write the shared fields
 * unpaidAmount and discount. On confirm, onClick checks the amount and submitPayment builds an
 * AddStockOrderFinanceRequest for the presenter.
 */
package com.cytatix.operator.biz.stockorder.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityStockOrderPayBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import app.keyboard.NumberKeyboardHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class StockOrderPayActivity extends
    StockOrderPayComponentActivity<ActivityStockOrderPayBinding, StockOrderPayPresenter> implements
    View.OnClickListener {

  /**
   * Created lazily by refreshRemarkImages the first time it runs, and reused on later calls.
   */
  private OrderDetailRemarkImageAdapter remarkImageAdapter;
  private SimpleTextWatcher amountWatcher;
  private BottomListDialog<PayType> payTypeDialog;
  private BottomListDialog<Warehouse> warehouseDialog;
  /**
   * Starts as the pay type stored under "local.stock_order.pay.type" and is replaced by the dialog
   * choice. It is null until one of these supplies a value.
   */
  protected PayType payType;
  /**
   * The list used to build warehouseDialog. onClick reloads it when no dialog exists.
   */
  private List<Warehouse> warehouses;
  private Warehouse warehouse;
  private StockOrder order;
  /**
   * Part of the unpaid amount that will not be paid. The need-pay watcher sets it as unpaidAmount
   * minus the entered pay, and onDiscountChanged sets it from the dialog's second value. It is
   * sent as discountAmount.
   */
  private double discount;
  /**
   * Order payable amount minus the amount already paid, rounded to payPrecision. Every check on
   * the entered amount compares against it.
   */
  private double unpaidAmount;
  /**
   * Epoch milliseconds. It starts at the current locale time and only the date part is shown.
   */
  private long payTime;
  /**
   * Number of decimal places for parsing, rounding and formatting money. initData sets it to 2.
   */
  private int payPrecision;
  /**
   * Set only by showSupplierTrade. submitPayment reads its supplierBalance when the balance switch
   * is on.
   */
  private SupplierTradeCollect supplierTradeCollect;
  private DiscountDialog discountDialog;
  /**
   * Comma-separated image paths, as returned by the remark screen and sent unchanged in the
   * request.
   */
  private String remarkImages;

  private void refreshOrderInfo() {
    // Shows the company alone when there is no supplier name, otherwise joins name and company
    // with the dot2 format.
    binding.tvSupplierName.setText(
        TextUtils.isEmpty(order.supplierName) ? order.supplierCompany
            : getString(R.string.dot2, order.supplierName, order.supplierCompany));
    binding.tvSupplierPhone.setVisibility(TextUtils.isEmpty(order.supplierPhone)
        ? View.GONE : View.VISIBLE);
    binding.tvSupplierPhone.setText(order.supplierPhone);

    binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
    // Starts the discount label at 0 and 100%. The watchers replace it once an amount is entered.
    binding.tvDiscount.setText(String.format("%s%s(%s%s)",
        getString(R.string.preferential), 0, 100, "%"));

    //填充应付款和本次付款的值
    unpaidAmount = DoubleUtil
        .subtractScaled(payPrecision, order.payableAmount, order.realPayAmount);
    final String unpaid = NumberFormatUtils.formatAmount(unpaidAmount, payPrecision);
    // A non-zero debt pre-fills both the pay field and the need-pay field. A zero debt leaves both
    // as they are, so the need-pay watcher is not triggered.
    if (unpaidAmount != 0) {
      binding.tvDebt.setText(unpaid);
      binding.etMoney.setText(unpaid);
      binding.tvNeedPay.setText(unpaid);
      TextInputHelper.moveCursorToEnd(binding.etMoney);
    } else {
      binding.tvDebt.setText("0");
    }
    String trimMoney = Objects.requireNonNull(binding.etMoney.getText()).toString().trim();
    // Runs the balance-switch check once against the pre-filled amount, because setting the text
    // here may come before the pay-field watcher added in afterInit.
    updateBalanceSwitch(trimMoney);
  }

  private void setupPayTypeDialog(List<PayType> payTypeList) {
    List<PayType> typeList = new ArrayList<>();
    boolean selected = false;
    // Marks only the entry whose payTypeId matches the remembered pay type and clears the flag on
    // all others, so the dialog shows one selected row.
    for (int index = 0; index < payTypeList.size(); index++) {
      PayType current = payTypeList.get(index);
      if (payType != null && current.payTypeId == payType.payTypeId) {
        current.setSelected(true);
        binding.tvPayTypeName.setText(current.getTitle());
        selected = true;
      } else {
        current.setSelected(false);
      }
      typeList.add(current);
    }
    // With no match, the first entry becomes the current pay type. With an empty list, payType
    // keeps its earlier value.
    if (!selected && !typeList.isEmpty()) {
      typeList.get(0).setSelected(true);
      payType = typeList.get(0);
      binding.tvPayTypeName.setText(payType.getTitle());
    }
    payTypeDialog = new BottomListDialog<>(hostActivity, typeList,
        getString(R.string.choose_pay_type),
        true, true, R.style.BottomDialog);
    payTypeDialog.setOnItemSelectListener(
        (index, data) -> onPayTypeSelected(index, data));
  }

  private void setupWarehouse() {
    // A single warehouse is chosen silently and its row is hidden, so warehouseDialog stays null.
    if (warehouses.size() == 1) {
      binding.llWarehouse.setVisibility(View.GONE);
      warehouse = warehouses.get(0);
      return;
    }

    // With two or more, the first is preselected both in the field and in its selected flag, so
    // the dialog opens with a checked row.
    if (warehouses.size() >= 2) {
      binding.llWarehouse.setVisibility(View.VISIBLE);
      warehouse = warehouses.get(0);
      warehouses.get(0).selected = true;
      binding.tvWarehouseName.setText(warehouses.get(0).warehouseName);

      warehouseDialog = new BottomListDialog<>(hostActivity, warehouses,
          getString(R.string.choose_warehouse), R.style.BottomDialog);
      warehouseDialog.setOnItemSelectListener((pos, data) -> onWarehouseSelected(pos, data));
    } else {
      // No warehouses means the request is sent with a null warehouse id and name.
      warehouse = null;
      binding.llWarehouse.setVisibility(View.GONE);
    }
  }

  private void initAmountInput() {
    String hint = getString(R.string.pay_money);
    SpannableStringBuilder builder = new SpannableStringBuilder(hint);
    // Only the hint is drawn at 17sp. Typed text is sized by the watcher in afterInit, which
    // switches between 17 and 25.
    builder.setSpan(new AbsoluteSizeSpan(17, true), 0, hint.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(new TypefaceSpan("serif"), 0, hint.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.etMoney.setHint(builder);
    // Uses either the system keyboard or the in-app number keyboard attached to the root view,
    // depending on the device flag.
    if (DeviceUtils.FeatureFlags.useSystemKeyboard()) {
      TextInputHelper.enableSystemKeyboard(binding.etMoney);
    } else {
      new NumberKeyboardHelper(hostActivity, binding.getRoot()).attach(binding.etMoney);
    }
    // Limits decimal places to payPrecision so typed amounts match the rounding used everywhere
    // else.
    TextInputHelper.setDecimalInputFilter(binding.etMoney, 10, payPrecision);
    binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
  }

  private void refreshRemarkImages() {
    if (remarkImageAdapter == null) {
      RecyclerView recyclerView = binding.rvRemarkImage;
      recyclerView.addItemDecoration(new SpaceItemDecoration(10, 4));
      recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
      remarkImageAdapter = new OrderDetailRemarkImageAdapter();
      recyclerView.setAdapter(remarkImageAdapter);
      remarkImageAdapter.setOnItemClickListener(
          (adapter, view, position) -> onRemarkImageClick(adapter, view, position));
    }
    // An empty or null remarkImages clears the grid. Otherwise each comma-separated path becomes
    // one cell.
    List<String> data = new ArrayList<>();
    if (!TextUtils.isEmpty(remarkImages)) {
      Collections.addAll(data, remarkImages.split(","));
    }
    remarkImageAdapter.setNewData(data);
  }

  private void onPayTypeSelected(int pos, PayType result) {
    payType = result;
    binding.tvPayTypeName.setText(payType.getTitle());
  }

  private void onWarehouseSelected(int pos, Warehouse data) {
    warehouse = data;
    binding.tvWarehouseName.setText(warehouse.getTitle());
  }

  /**
   * Opens the preview at the tapped position, passing every shown path wrapped as a MediaBean.
   */
  private void onRemarkImageClick(BaseQuickAdapter adapter, View view,
                                  int position) {
    ArrayList<MediaBean> data = new ArrayList<>();
    for (String s : remarkImageAdapter.getData()) {
      data.add(new MediaBean(s, false));
    }
    Intent intent = new Intent(this, ProductImagePreviewActivity.class);
    intent.putExtra("isProduct", false);
    intent.putExtra("product_photo_look", true);
    intent.putExtra("imagePath", data);
    intent.putExtra("selected_image", position);
    startActivity(intent);
  }

  private void onPayTimeChanged(long dateTime) {
    payTime = dateTime;
    binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
  }

  /**
   * pos carries the result code here. The remark text row is hidden when the returned remark is
   * empty, and the image grid is rebuilt from the returned comma-separated paths.
   */
  private void onRemarkResult(int pos, Intent data) {
    if (pos == RESULT_OK && pos == RESULT_OK && data != null) {
      String remarkText = data.getStringExtra("productRemark");
      if (TextUtils.isEmpty(remarkText)) {
        binding.tvRemark.setVisibility(View.GONE);
      } else {
        binding.tvRemark.setVisibility(View.VISIBLE);
        binding.tvRemark.setText(remarkText);
      }
      remarkImages = data.getStringExtra("remark_image");
      refreshRemarkImages();
    }
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.rlRemark, binding.llPayTypeName, binding.tvOk,
        binding.llWarehouse, binding.llPayTime, binding.llDiscount, binding.tvClear);
    // Pay-field watcher. Empty text is shown at 17 and any text at 25.
    binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (TextUtils.isEmpty(s)) {
          binding.etMoney.setTextSize(17);
        } else {
          binding.etMoney.setTextSize(25);
        }
        String current = s.toString();
        // A leading minus is removed by setting the text again. That re-runs this watcher, and the
        // balance check happens on that second pass.
        if (current.startsWith("-")) {
          binding.etMoney.setText(current.substring(1));
        } else {
          updateBalanceSwitch(current);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
        binding.etMoney.setTextSize(17);
      }
    });
    // Need-pay watcher. With 200 unpaid and 150 in need-pay, discount becomes 50 and the label
    // shows 75%. The formatted value is then copied into the pay field. A zero debt skips the
    // division and shows 100%.
    amountWatcher = new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        double inputPay = NumberParser.parseDouble(s.toString());
        discount = DoubleUtil.subtractScaled(payPrecision, unpaidAmount, inputPay);
        if (unpaidAmount == 0) {
          binding.tvDiscount.setText(String.format("%s%s(%s%s)",
              getString(R.string.preferential),
              NumberFormatUtils.formatNumber(discount, payPrecision), 100, "%"));
        } else {
          binding.tvDiscount.setText(String.format("%s%s(%s%s)",
              getString(R.string.preferential),
              NumberFormatUtils.formatNumber(discount, payPrecision),
              NumberFormatUtils.formatNumber(inputPay / unpaidAmount * 100, payPrecision), "%"));
        }
        binding.etMoney.setText(NumberFormatUtils.formatNumber(inputPay, payPrecision));
        TextInputHelper.moveCursorToEnd(binding.etMoney);
      }
    };
    binding.tvNeedPay.addTextChangedListener(amountWatcher);
  }

  @Override
  protected void initViews() {
    setStatusBarColorRes(true, R.color.activity_background);
    initAmountInput();
    refreshOrderInfo();
    setupWarehouse();
    // Only non-visitor orders fetch supplier trade data. Visitor orders load pay types directly,
    // and supplierTradeCollect stays null for them.
    if (!order.isVisitor()) {
      presenter.loadTradeCollect(order.supplierId);
    } else {
      presenter.loadPayTypes();
    }
  }


  @Override
  protected void initData() {
    payPrecision = 2;
    byte[] bytes = getIntent().getByteArrayExtra("order");
    // The caller must pass the order as a serialized byte array under "order".
    order = (StockOrder) SerializeUtils.deserialize(bytes);
    // Loads the pay type stored under this key. setupPayTypeDialog preselects it if it appears in
    // the loaded list.
    payType = DataManager.getInstance().loadObject("local.stock_order.pay.type",
        PayType.class, false);
    warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
    payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
  }

  @Override
  protected void initContent(@Nullable Bundle savedInstance) {
    // The theme has to be set before super builds the content so that the views use the blue
    // switch style.
    setTheme(R.style.BlueColorSwitchStyle);
    super.initContent(savedInstance);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_pay_time:
        SingleDateChooseDialog
            .newBuilder(hostActivity)
            .setTitle3(hostActivity.getString(R.string.select_pay_date))
            .setSelectedDate(payTime)
            .setInitialDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())
            .setDateType(2)
            .setOnDateSelectedListener(dateTime -> onPayTimeChanged(dateTime))
            .setCancelable(true).show();
        break;
      case R.id.ll_warehouse:
        // When no dialog exists, the warehouses are fetched again and setupWarehouse decides
        // whether a dialog is needed.
        if (warehouseDialog != null) {
          warehouseDialog.show();
        } else {
          warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
          setupWarehouse();
        }
        break;
      case R.id.ll_pay_type_name:
        // Pay types are loaded on first tap. The presenter's showPayTypes builds the dialog, and
        // later taps just show it.
        if (payTypeDialog == null) {
          presenter.loadPayTypes();
        } else {
          payTypeDialog.show();
        }
        break;
      case R.id.ll_discount:
        //抹零
        if (discountDialog == null) {
          // Created once and reused. Each opening gets fresh values: the unpaid amount and the
          // current unpaid minus discount.
          discountDialog = new DiscountDialog(hostActivity, payPrecision, false);
          discountDialog.setOnDiscountListener((discountAmount, ratio) ->
              onDiscountChanged(discountAmount, ratio));
        }
        discountDialog.setValues(unpaidAmount,
            DoubleUtil.subtractScaled(payPrecision, unpaidAmount, discount));
        discountDialog.showDialog();
        break;
      case R.id.rl_remark:
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("productRemark", binding.tvRemark.getText().toString());
        intent.putExtra("add_remark_type", 73);
        intent.putExtra("remark_image", remarkImages);
        // The remark screen gets the current text, type 73 and the image paths. Its result comes
        // back through onRemarkResult.
        ActivityLauncher.forFragmentActivity(this)
            .launch(intent, (pos, data) -> onRemarkResult(pos, data));
        break;
      case R.id.tv_ok:
        String money = binding.etMoney.getText().toString().trim();
        double money1 = NumberParser.parseDouble(money);
        // A zero amount is allowed only when the balance switch is on, so a payment can be covered
        // fully from the supplier balance.
        if (!binding.scBalance.isChecked() && money1 == 0) {
          showMessage(getString(R.string.please_input_receipt_money));
          return;
        }

        if (order.isVisitor()) {
          // Visitor orders cannot be overpaid. The field is reset to the unpaid amount and the
          // toast shows that limit.
          if (unpaidAmount != 0 && money1 > unpaidAmount) {
            String payMoney = NumberFormatUtils.formatAmount(unpaidAmount, payPrecision);
            showToastMessage(String.format(getString(R.string.input_pay_between), payMoney));
            binding.etMoney.setText(payMoney);
            TextInputHelper.moveCursorToEnd(binding.etMoney);
            return;
          }
          // A visitor order with nothing owed cannot take a payment, so the screen closes.
          if (unpaidAmount == 0) {
            showToastRes(R.string.cannot_pay_default_supplier_order);
            finish();
            return;
          }
        } else {
          //输入的收款金额不能小于0
          if (money1 < 0) {
            showToastRes(R.string.input_pay_larger_than_zero);
            binding.etMoney.setText(NumberFormatUtils.formatNumber(unpaidAmount, payPrecision));
            TextInputHelper.moveCursorToEnd(binding.etMoney);
            return;
          }
        }

        // Overpaying a non-visitor order needs a confirmation first. With 80 unpaid and 100
        // entered, the dialog shows 20 and submits only when confirmed.
        if (!order.isVisitor() && money1 > unpaidAmount) {
          OneButtonDialog dialog = new OneButtonDialog.Builder()
              .setTitle(
                  String.format(getString(R.string.pay_much_money_format),
                      NumberFormatUtils
                          .formatNumber(DoubleUtil.subtractScaled(payPrecision, money1, unpaidAmount),
                              payPrecision)))
              .setButtonText(getString(R.string.know_and_confirm))
              .build(hostActivity);
          dialog.setClickListener(view -> onOverpayConfirmed(money1, view));
          dialog.show();
          return;
        }
        submitPayment(money1);
        break;
      case R.id.tv_clear:
        // Trims trailing zeros in the need-pay field. If the text changes, the need-pay watcher
        // runs again and recomputes the discount and the pay field.
        TextInputHelper.stripTrailingZerosView(binding.tvNeedPay);
        break;
      default:
        break;
    }
  }

  private void onOverpayConfirmed(double money1, View view) {
    submitPayment(money1);
  }

  private void submitPayment(double money1) {
    AddStockOrderFinanceRequest request = new AddStockOrderFinanceRequest();
    request.corpId = DIProvider.getStaffManager().getCurrentStaff().corpId;
    //判断开关是不是打开状态
    if (binding.scBalance.isChecked()) {
      // Adds payment, discount and supplier balance. For 100 unpaid, 60 paid, 5 discount and a
      // balance of 50, the sum is 115, so the deduction is 100 − 60 − 5 = 35. With a balance of 20
      // the sum is 85, and the whole 20 is deducted.
      double percentAmount = DoubleUtil
          .addThreeScaled(payPrecision, money1, discount, supplierTradeCollect.supplierBalance);
      //如果所有的钱加起来大于欠款，实际结算金额为欠款-本次付款-抹零
      if (percentAmount > unpaidAmount) {
        request.deductionAmount = DoubleUtil
            .subtractThreeScaled(payPrecision, unpaidAmount, money1, discount);
      }
      //否则实际结算金额为供应商余额
      else {
        request.deductionAmount = supplierTradeCollect.supplierBalance;
      }
    }
    //如果开关没有打开，实际结算金额为0
    else {
      request.deductionAmount = 0;
    }
    request.orderId = order.orderId;
    // payType must be non-null here. It comes from the stored value or from setupPayTypeDialog.
    request.payTypeId = payType.payTypeId;
    request.payTypeName = payType.payTypeName;
    request.payTime = payTime;
    request.realPayAmount = money1;
    request.discountAmount = discount;
    request.staffId = DIProvider.getStaffManager().getCurrentStaff().staffId;
    request.payReMark = binding.tvRemark.getText().toString();
    request.remarkImage = remarkImages;
    request.sysVersion = order.sysVersion;
    // Both warehouse fields stay null when no warehouse was set.
    request.warehouseId = warehouse == null ? null : warehouse.warehouseId;
    request.warehouseName = warehouse == null ? null : warehouse.warehouseName;
    presenter.submitPayment(request);
  }

  /**
   * Turns the balance switch off and locks it when the payable amount is negative, or when the
   * entered amount plus discount already covers the debt. With 100 unpaid and 5 discount, entering
   * 95 locks it and entering 90 enables it, left unchecked.
   */
  private void updateBalanceSwitch(String inputTradeAmount) {
    double inputTradeAmount1 = NumberParser.parseDouble(inputTradeAmount);
    double tradeAmount = DoubleUtil.roundTo(order.payableAmount, payPrecision);
    double tradeAmount3 = DoubleUtil
        .addScaled(payPrecision, inputTradeAmount1, discount); //当前输入的付款金额+抹零金额
    if ((tradeAmount < 0 || unpaidAmount <= tradeAmount3)) {
      binding.scBalance.setChecked(false);
      binding.scBalance.setEnabled(false);
    } else {
      binding.scBalance.setEnabled(true);
    }
  }

  public void onBackClicked() {
    onBackPressed();
  }

  public void showPayTypes(List<PayType> payTypes) {
    setupPayTypeDialog(payTypes);
  }

  public void showSupplierTrade(SupplierTradeCollect supplierTradeCollect) {
    // Without trade data the balance deduction cannot be worked out, so the screen closes after a
    // toast.
    if (supplierTradeCollect == null) {
      ToastUtil.showShortToast(R.string.get_supplier_trade_failed);
      onBackPressed();
      return;
    }
    this.supplierTradeCollect = supplierTradeCollect;
    // A zero balance hides the balance row. Any other value, negative included, is shown formatted
    // to payPrecision.
    if (supplierTradeCollect.supplierBalance == 0) {
      binding.llBalance.setVisibility(View.GONE);
    } else {
      binding.llBalance.setVisibility(View.VISIBLE);
      String s = getString(R.string.available_balance) + " " + NumberFormatUtils
          .formatAmount(this.supplierTradeCollect.supplierBalance, payPrecision);
      binding.tvSupplierBalance.setText(s);
    }
  }

  /**
   * The dialog's first value becomes the pay amount and its second becomes the discount. The
   * percentage is first value / unpaid × 100, so 150 of 200 shows 75%.
   */
  private void onDiscountChanged(double discountA, double ratio) {
    discount = ratio;
    binding.etMoney.setText(NumberFormatUtils.formatNumber(discountA, payPrecision));
    // The need-pay watcher is detached while need-pay is reset to the unpaid amount, so it cannot
    // recompute the discount and overwrite the values just set.
    binding.tvNeedPay.removeTextChangedListener(amountWatcher);
    binding.tvNeedPay.setText(NumberFormatUtils.formatNumber(unpaidAmount, payPrecision));
    binding.tvNeedPay.addTextChangedListener(amountWatcher);
    if (unpaidAmount == 0) {
      binding.tvDiscount.setText(String.format("%s%s(%s%s)",
          getString(R.string.preferential), NumberFormatUtils.formatNumber(discount, payPrecision), 100,
          "%"));
    } else {
      binding.tvDiscount
          .setText(String.format("%s%s(%s%s)",
              getString(R.string.preferential),
              NumberFormatUtils.formatNumber(discount, payPrecision),
              NumberFormatUtils.formatNumber(discountA / unpaidAmount * 100, payPrecision),
              "%"));
    }
  }

  public void showVersionExpiredDialog() {
    OneButtonDialog dialog = new OneButtonDialog.Builder()
        .setTitle(hostActivity.getString(R.string.order_system_version_expire)).build(hostActivity);
    // Cannot be cancelled, so the only way out is the button, which closes the screen.
    dialog.setCancelable(false);
    dialog.show();
    dialog.setClickListener(view -> onVersionExpireConfirm(view));
  }

  public void showErrorDialog(String error) {
    new OneButtonDialog.Builder().setTitle(error).build(hostActivity).show();
  }

  /**
   * 收款成功
   */
  public void onReceiptSuccess() {
    showMessage(getString(R.string.receipt_success));
    // RESULT_OK is set before closing so the launching screen receives it.
    setResult(RESULT_OK);
    onBackPressed();
  }

  private void onVersionExpireConfirm(View view) {
    // Also returns RESULT_OK, so the caller gets the same result as after a successful payment
    // even though none was recorded.
    setResult(RESULT_OK);
    onBackPressed();
  }

  @Override
  protected StockOrderPayPresenter createPresenter() {
    return new StockOrderPayPresenter();
  }

  @Override
  protected ActivityStockOrderPayBinding createBinding() {
    return ActivityStockOrderPayBinding.inflate(getLayoutInflater());
  }
}
