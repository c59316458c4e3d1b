/*
 * Records one express shipment for a sale order or a delivery order. The tracking number comes
 * from a scan or typing, and a scan or search key asks the presenter for matching companies.
 * showExpressList then preselects the first match, and the user may switch company or pick a
 * deliveryman in other screens. The complete button stays enabled only while a company is selected
 * and the number is non-empty. Submitting ends in onOrderExpressAdded, which either opens
 * ExpressListActivity or returns the saved record to the caller.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityInputLogisticsBinding;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import javax.inject.Inject;

import scanner.ScanGate;
import scanner.ScanHost;

public class InputExpressActivity extends
    InputExpressActivityHiltBase<ActivityInputLogisticsBinding, InputExpressPresenter>
    implements DeliveryExpressView, ScanHost.ScanStateListener, View.OnClickListener {

  /**
   * Set from the first query match or from the company picker, and required before submitting.
   */
  private ExpressInfo selectedExpress; // 默认选中的物流信息
  private Staff selectedDeliveryman; // 选中的配送员
  /**
   * Candidates from the last query; if this is non-empty, the picker shows only these.
   */
  private List<ExpressInfo> expressList;
  /**
   * Any value other than 0 makes a successful submit show a toast.
   */
  private int expressType;
  private long orderId;
  private long deliveryOrderId; // 配送单ID
  private boolean toExpressList; // 是否直接跳转物流列表页面
  private boolean fromDeliver;   // 是否配送

  /**
   * Its type must be assignable to InputExpressPresenter, since createPresenter returns it.
   */
  @Inject
  DeliveryExpressPresenter presenter;

  @Inject
  StockFlagChecker permissionChecker;

  @Override
  protected void onViewsReady() {
    setClickListeners(this, binding.ivScan, binding.viewCourier, binding.viewDeliveryman, binding.tvComplete);
    // Re-checking on every edit keeps the complete button in line with the text.
    binding.etTrackingNumber.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateCompleteButton();
      }
    });

    binding.etTrackingNumber.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

    hideKeyboardDelayed(binding.etTrackingNumber);
  }

  @Override
  public void onScanResult(String result) {
    binding.etTrackingNumber.setText(result);
    // setText has already triggered the watcher, and the query then uses the field's current text.
    presenter.queryExpress(binding.etTrackingNumber.getText().toString(), orderId, deliveryOrderId);
  }

  @Override
  protected void initData() {
    // Keys must match those written in createIntent, and the ids default to 0 when absent.
    expressType = getIntent().getIntExtra("express_type", 0);
    orderId = getIntent().getLongExtra("order_id", 0);
    deliveryOrderId = getIntent().getLongExtra("delivery_order_id", 0);
    toExpressList = getIntent().getBooleanExtra("to_express_list", false);
    fromDeliver = getIntent().getBooleanExtra("is_from_deliver", false);
  }

  @Override
  public void onOrderExpressAdded(OrderExpressInfo expressInfo) {
    if (expressType != 0) {
      showToastRes(R.string.input_succeed);
    }
    // The list page opens only if an id is known; otherwise the record goes back to the caller
    // serialized under "express".
    if (toExpressList && (orderId != 0 || deliveryOrderId != 0)) {
      // 跳转到快递单列表
      ExpressListActivity.start(this, orderId, deliveryOrderId, true);
      finish();
    } else {
      Intent intent = new Intent();
      intent.putExtra("express", SerializeUtils.serialize(expressInfo));
      // Example: startFromSaleOrder(ctx, 1, 100, false) toasts because the type is 1, then returns
      // this result, since toExpressList is false.
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_scan:
        QrCodeManager.startExpressScan(this, true);
        break;
      case R.id.view_courier:
        openCourierPicker();
        break;
      case R.id.view_deliveryman:
        openDeliverymanPicker();
        break;
      case R.id.tv_complete:
        // The button is enabled only when selectedExpress is set and the text is non-empty.
        presenter.submitExpress(selectedExpress, binding.etTrackingNumber.getText().toString(),
            expressType, orderId, deliveryOrderId, selectedDeliveryman);
        break;
    }
  }

  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      // 查询物流信息
      presenter.queryExpress(v.getText().toString(), orderId, deliveryOrderId);
      TextInputHelper.hideSoftInput(binding.etTrackingNumber);
      // Returning true consumes the search action so the IME does nothing more with it.
      return true;
    }
    return false;
  }

  private void openCourierPicker() {
    Intent intent;
    if (expressList != null && !expressList.isEmpty()) {
      intent = ResultExpressListActivity.newIntent(this, expressList);
    } else {
      intent = new Intent(this, ExpressCompanyListActivity.class);
    }
    ActivityLauncher.forFragmentActivity(this).launch(intent, this::onCourierResult);
  }

  private void onCourierResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK && data != null) {
      byte[] serializeExpress = data.getByteArrayExtra("express");
      // The picker returns the chosen company serialized under "express".
      selectedExpress = (ExpressInfo) SerializeUtils.deserialize(serializeExpress);
      showCourier(selectedExpress.expName, getString(R.string.switch_courier));
    }
  }

  @Override
  public void showExpressList(List<ExpressInfo> expressList) {
    this.expressList = expressList;
    // An empty result leaves selectedExpress null, which disables the complete button until a
    // company is picked.
    selectedExpress = (ExpressInfo) Stream.of(expressList).findFirst().orElse(null);
    if (selectedExpress != null) {
      showCourier(selectedExpress.expName, getString(R.string.switch_courier));
    } else {
      showCourier(getString(R.string.cant_find_express), getString(R.string.choose_express_corp));
    }
  }

  public void showCourier(String courierName, String switchText) {
    binding.tvSwitchCourier.setVisibility(View.VISIBLE);
    binding.tvCourierName.setText(courierName);
    binding.tvSwitchCourier.setText(switchText);
    // Needed because the caller may have just changed selectedExpress.
    updateCompleteButton();
  }

  private void openDeliverymanPicker() {
    Intent intent = SelectDeliverymanActivity.newIntent(this);
    ActivityLauncher.forFragmentActivity(this).launch(intent, this::onDeliverymanResult);
  }

  private void onDeliverymanResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK && data != null) {
      // The picker returns the chosen staff serialized under "select_deliveryman".
      selectedDeliveryman = (Staff) SerializeUtils.deserialize(data.getByteArrayExtra("select_deliveryman"));
      binding.tvDeliveryman.setText(selectedDeliveryman.staffName);
    }
  }

  private void updateCompleteButton() {
    binding.tvComplete.setEnabled(selectedExpress != null &&
        !TextUtils.isEmpty(binding.etTrackingNumber.getText().toString()));
  }

  public static Intent createIntent(Context context, int deliveredFrom, long orderId, long deliveryOrderId,
      boolean toExpressList, boolean isFromDeliver) {
    Intent intent = new Intent(context, InputExpressActivity.class);
    intent.putExtra("order_id", orderId);
    intent.putExtra("delivery_order_id", deliveryOrderId);
    intent.putExtra("express_type", deliveredFrom);
    intent.putExtra("to_express_list", toExpressList);
    intent.putExtra("is_from_deliver", isFromDeliver);
    return intent;
  }

  public static void start(Context context, int deliveredFrom, long orderId, long deliveryOrderId,
      boolean toExpressList, boolean isFromDeliver) {
    context.startActivity(createIntent(context, deliveredFrom, orderId, deliveryOrderId, toExpressList, isFromDeliver));
  }

  // 配送单录入物流
  public static void startFromDelivery(Context context, int deliveredFrom, long deliveryOrderId, boolean toExpressList) {
    // Delivery entry passes orderId 0 and marks the screen as coming from delivery, which can
    // reveal the deliveryman row.
    start(context, deliveredFrom, 0, deliveryOrderId, toExpressList, true);
  }

  // 出库单录入物流
  public static void startFromSaleOrder(Context context, int deliveredFrom, long orderId, boolean toExpressList) {
    // Sale order entry passes deliveryOrderId 0, so the deliveryman row stays hidden.
    start(context, deliveredFrom, orderId, 0, toExpressList, false);
  }

  @Override
  public boolean isScanEnabled() {
    return ScanGate.canScan(this);
  }

  @Override
  public ScanHost.ScanStateListener getDefaultScanCallback() {
    return this;
  }

  @Override
  protected void initViews() {
    // The row is shown only when both the launch flag and the checker allow it.
    binding.groupDeliveryman.setVisibility(fromDeliver && permissionChecker.isModuleFlag512Enabled() ?
        View.VISIBLE : View.GONE);
  }

  @Override
  protected InputExpressPresenter createPresenter() {
    return presenter;
  }

  @Override
  protected ActivityInputLogisticsBinding createBinding() {
    return ActivityInputLogisticsBinding.inflate(getLayoutInflater());
  }
}
