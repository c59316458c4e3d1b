/*
 * Screen for choosing which products of an existing order, and in what quantities, go into a split
 * order. initData reads the order id and sys version from the intent. initViews sets up the list
 * and asks the presenter to load the order. loadProductStates then builds one SplitOrderItem per
 * product. The adapter and the spec dialog report quantity edits through the listener methods.
 * These round the value into the editable copy of the product, recompute the row's selection and
 * refresh the selected-count label. Confirm hands orderId, sysVersion and stateList to
 * saveDraftSplitOrder. showSplitSuccess sets an OK result and offers to open the new order.
 */
package com.cytatix.operator.biz.order.splitOrder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.databinding.ActivitySplitOrderBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;

import app.keyboard.NumberKeyboardHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 拆单 选择商品
 **/
public class SplitOrderActivity extends
    Hilt_SplitOrderBaseActivity<ActivitySplitOrderBinding, SplitOrderPresenter> implements
    SplitOrderAdapter.SplitOrderAdapterListener, SplitOrderSpecAdapter.SpecQuantityListener {

  /**
   * Intent extra keys shared by newIntent and initData; both extras read as 0 when absent.
   */
  private static final String PARAM_ORDER_ID = "order_id";
  private static final String PARAM_SYS_VERSION = "sys_version";

  @Inject
  SplitOrderPresenter presenter;

  private SplitOrderAdapter adapter;
  private NumberKeyboardHelper keyboardUtil;
  private long orderId;
  private long sysVersion;

  /**
   * productList holds the editable copies shown in the list. stateList keeps one SplitOrderItem
   * per loaded product in load order. stateMap indexes the same items by saleProductId for row
   * lookups. loadProductStates rebuilds all three together.
   */
  private final List<ProductExtend> productList = new ArrayList<>();
  private final List<SplitOrderItem> stateList = new ArrayList<>();
  private final Map<Long, SplitOrderItem> stateMap = new HashMap<>();

  @Override
  protected ActivitySplitOrderBinding createBinding() {
    return ActivitySplitOrderBinding.inflate(getLayoutInflater());
  }

  @Override
  protected SplitOrderPresenter createPresenter() {
    // Returns the injected field rather than building a new presenter, so the base class and this
    // activity share one instance.
    return presenter;
  }

  @Override
  protected void initData() {
    orderId = getIntent().getLongExtra(PARAM_ORDER_ID, 0);
    sysVersion = getIntent().getLongExtra(PARAM_SYS_VERSION, 0);
  }

  @Override
  protected void afterInit() {
    mBinding.actionBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
    mBinding.ivSearch.setOnClickListener(this::onSearchClick);
    mBinding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change passes the full productList and the whole current text, so deleting
        // characters can widen the result again.
        presenter.searchProducts(productList, s.toString());
      }
    });
    mBinding.tvConfirm.setOnClickListener(this::onConfirmClick);
  }

  @Override
  protected void initViews() {
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mBinding.recyclerView.setHasFixedSize(true);
    mBinding.recyclerView.addItemDecoration(
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    // keyboardUtil stays null when the numeric keyboard is disabled, and that null is passed on to
    // the adapter and its quantity views.
    if (!DeviceUtils.FeatureFlags.isNumericKeyboardDisabled()) {
      keyboardUtil = new NumberKeyboardHelper(this);
      keyboardUtil.setEnabledState(true);
      keyboardUtil.hideKeyboard();
    }
    adapter = new SplitOrderAdapter(this, keyboardUtil, getScreenHeight());
    // Only taps on v_check toggle selection; rows lacking a saleProduct or a state are ignored. A
    // row ticked at quantity 0 is not added to the count by updateSelectedCount.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      ProductExtend productExtend = this.adapter.getItem(position);
      if (productExtend != null && productExtend.saleProduct != null) {
        SplitOrderItem state = stateMap.get(productExtend.saleProduct.saleProductId);
        if (state != null && view.getId() == R.id.v_check) {
          state.selected = !state.selected;
          this.adapter.notifyItemChanged(position);
          updateSelectedCount();
        }
      }
    });
    mBinding.recyclerView.setAdapter(adapter);
    // Loading starts only after the adapter is attached, because loadProductStates writes into it.
    presenter.loadOrderDetails(orderId);
  }

  /**
   * 初始化加载商品数据
   */
  public void loadProductStates(List<ProductExtend> products) {
    // All three collections are cleared first, so a reload replaces the data rather than appending
    // to it.
    productList.clear();
    stateList.clear();
    stateMap.clear();

    for (ProductExtend product : products) {
      if (product.saleProduct == null) continue;
      // Two independent deep copies are made. baseProduct keeps the order's original quantities
      // for the order-quantity label. currentProduct is the one edited and shown, so edits never
      // change the baseline.
      ProductExtend baseProduct = SerializeUtils.deepCopy(product);
      ProductExtend currentProduct = SerializeUtils.deepCopy(product);
      currentProduct.saleProduct.getTotalQty();
      baseProduct.saleProduct.getTotalQty();

      SplitOrderItem item = new SplitOrderItem(baseProduct, currentProduct);
      stateList.add(item);
      // If two products share a saleProductId, the later item replaces the earlier one in stateMap
      // while both stay in stateList.
      stateMap.put(currentProduct.saleProduct.saleProductId, item);
      productList.add(currentProduct);
    }

    // States are handed over before the data, so rows bound by setNewData can already find their
    // state.
    adapter.setStates(stateMap);
    adapter.setNewData(productList);
    // The empty image shows when no product with a saleProduct was loaded.
    mBinding.ivEmptyImage.setVisibility(productList.isEmpty() ? View.VISIBLE : View.GONE);
    updateSelectedCount();
  }

  /**
   * Shows a subset, such as search results, without rebuilding the state collections; rows still
   * find their state by saleProductId.
   */
  public void showProductList(List<ProductExtend> products) {
    this.adapter.setNewData(products);
    mBinding.ivEmptyImage.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
  }

  public void showEmptyImage() {
    mBinding.ivEmptyImage.setVisibility(View.VISIBLE);
  }

  public void showChooseProductToast() {
    ToastUtil.showShortToast(R.string.choose_product);
  }

  public void showSplitSuccess(long newOrderId) {
    Intent data = new Intent();
    data.putExtra("split_order_success", true);
    // The result is set before the dialog appears, so the caller receives split_order_success as
    // true whichever button is pressed.
    setResult(RESULT_OK, data);

    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setMessage(getString(R.string.split_order_created))
        .setNegativeText(getString(R.string.no))
        .setPositiveText(getString(R.string.look))
        .build(this);
    dialog.setListener(new TwoButtonDialog.ButtonClickListener() {
      @Override
      public void onLeftClick(View v) {
        finish();
      }

      @Override
      public void onRightClick(View v) {
        // Opens the new order's details, then closes this screen.
        OrderDetailActivity.start(SplitOrderActivity.this, newOrderId, 0);
        finish();
      }
    });
    dialog.show();
  }

  @Override
  public void onQuantityChanged(SplitOrderItem state, SaleOrderData.Detail detail, double value) {
    // Quantities at or below zero are stored as 0; the row's selection is then recomputed from its
    // totals.
    detail.quantity = roundQuantity(value);
    refreshItemState(state);
  }

  @Override
  public void onProductQuantityChanged(SplitOrderItem state, SaleOrderData.Detail detail, double value) {
    // Rows without detail lines pass null here, so the edit is dropped and the selection stays as
    // it was.
    if (detail == null) {
      return;
    }
    detail.quantity = roundQuantity(value);
    refreshItemState(state);
  }

  @Override
  public void onAuxiliaryQuantityChanged(SplitOrderItem state, SaleOrderData.Detail detail,
      double value) {
    if (detail == null) {
      return;
    }
    // The value goes to the auxiliary quantity of the detail passed in, the row's first detail
    // line.
    detail.auxiliaryQuantity = roundQuantity(value);
    refreshItemState(state);
  }

  @Override
  public void onAuxQuantityChanged(SplitOrderItem state, SaleOrderData.Detail detail, double value) {
    detail.auxiliaryQuantity = roundQuantity(value);
    refreshItemState(state);
  }

  @Override
  public void onSpecClick(SplitOrderItem state) {
    // The dialog works on state.item, the editable copy. This activity is given to
    // SplitOrderSpecAdapter as its SpecQuantityListener, so spec edits arrive in onQuantityChanged
    // and onAuxQuantityChanged.
    SpecDetailDialog specDetailDialog = new SpecDetailDialog(this,
        state.item, 0, CorpSettingUtils.getProductSettingCount());
    specDetailDialog.showPopup();
    SplitOrderSpecAdapter splitOrderSpecAdapter = new SplitOrderSpecAdapter(state, this,
        specDetailDialog.getPopup());
    specDetailDialog.setRecyclerAdapter(splitOrderSpecAdapter);
    // On dismissal only the matching row is rebound, so its spec total shows the edits.
    specDetailDialog.setOnDismissListener(dialog -> SplitOrderActivity.this.onSpecDialogDismissed(state, dialog));
    specDetailDialog.show();
  }

  @Override
  public void onBatchUnsupported() {
    ToastUtil.showShortToast(R.string.split_order_batch_quantity_not_supported);
  }

  public void onSplitDismissed() {
  }

  /**
   * These static accessors give other classes in this package the live lists and values, not
   * copies.
   */
  static List getProductList(SplitOrderActivity splitOrderActivity) {
    return splitOrderActivity.productList;
  }

  static long getOrderId(SplitOrderActivity splitOrderActivity) {
    return splitOrderActivity.orderId;
  }

  static List getStateList(SplitOrderActivity splitOrderActivity) {
    return splitOrderActivity.stateList;
  }

  static long getSysVersion(SplitOrderActivity splitOrderActivity) {
    return splitOrderActivity.sysVersion;
  }

  /**
   * Builds the launch intent; initData reads back the same two extras.
   */
  public static Intent newIntent(Activity activity, long orderId, long sysVersion) {
    return new Intent(activity, SplitOrderActivity.class)
        .putExtra(PARAM_ORDER_ID, orderId)
        .putExtra(PARAM_SYS_VERSION, sysVersion);
  }

  private void onBackClick(View view) {
    // Back first closes an open search bar. Clearing the text fires the watcher, which searches
    // productList with an empty string. Only a second back finishes the screen.
    if (mBinding.llSearch.getVisibility() == View.VISIBLE) {
      mBinding.etSearch.setText("");
      mBinding.llSearch.setVisibility(View.GONE);
    } else {
      finish();
    }
  }

  private void onSearchClick(View view) {
    mBinding.llSearch.setVisibility(View.VISIBLE);
  }

  private void onConfirmClick(View view) {
    showConfirmDialog();
  }

  /**
   * Counts rows that are selected and still have a positive main or auxiliary total; for example,
   * a ticked row with both totals at 0 is not counted.
   */
  private void updateSelectedCount() {
    int selectedCount = 0;
    for (SplitOrderItem state : stateList) {
      if (state.selected && state.item.saleProduct != null
          && (state.item.saleProduct.totalQty > 0 || state.item.saleProduct.totalAuxQty > 0)) {
        selectedCount++;
      }
    }
    mBinding.tvSelectCount.setText(getString(R.string.split_order_selected_count, selectedCount));
  }

  private void refreshItemState(SplitOrderItem state) {
    // selected is forced to match whether any quantity remains. Entering 2 ticks the row and
    // entering 0 unticks it, overriding a manual toggle.
    state.item.saleProduct.getTotalQty();
    state.selected = state.item.saleProduct.totalQty > 0
        || state.item.saleProduct.totalAuxQty > 0;
    updateSelectedCount();
  }

  /**
   * Zero and negative input both become 0, e.g. -1.5 gives 0. Positive values are rounded by
   * DoubleUtil.roundTo with the product setting count, the same figure the adapter uses for
   * display.
   */
  private double roundQuantity(double value) {
    if (value <= 0) {
      return 0;
    }
    return DoubleUtil.roundTo(value, CorpSettingUtils.getProductSettingCount());
  }

  private void showConfirmDialog() {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setMessage(getString(R.string.split_order_confirm_hint))
        .setNegativeText(getString(R.string.no))
        .setPositiveText(getString(R.string.yes))
        .build(this);
    dialog.setListener(new TwoButtonDialog.ButtonClickListener() {
      @Override
      public void onLeftClick(View v) {
      }

      @Override
      public void onRightClick(View v) {
        // The left button does nothing and leaves the screen open. The right one sends the whole
        // stateList, unselected rows included, to the presenter.
        presenter.saveDraftSplitOrder(orderId, sysVersion, stateList);
      }
    });
    dialog.show();
  }

  private void onSpecDialogDismissed(SplitOrderItem stateEntity, DialogInterface dialogInterface) {
    // Rebinds only the row whose saleProductId matches the edited item.
    adapter.refreshProduct(stateEntity.item.saleProduct.saleProductId);
  }
}
