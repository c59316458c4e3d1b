/*
 * Shows one purchase order in detail: header figures, supplier, warehouse, remark text and images,
 * cost expenses, a paged product list, and a bottom action bar that depends on the order status
 * and the user's permissions. initData reads the intent extras and module flags, and initViews
 * builds the product list and asks the presenter for the order. The presenter answers through the
 * view callbacks: showOrderInfo stores stockOrder and rebinds the page, and showOrderDetail fills
 * the products. Clicks and popup items either call the presenter or launch other screens, and a
 * successful result from pay, refund or remark reloads the order. stockOrder and popupItems are
 * shared by most methods and are rebuilt on every bind.
 */
package com.cytatix.operator.biz.stockorder.detail;

import app.callback.TaskDispatcher;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.expense.OrderDetailExpenseAdapter;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityStockOrderDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductMenuDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.itemListPop.ListPopItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * 采购单明细
 */
@Deprecated
public class StockOrderDetailActivity extends BaseMvpBindingActivity<ActivityStockOrderDetailBinding, StockOrderDetailPresenterImpl>
    implements StockOrderDetailView, View.OnClickListener {

  /**
   * Overflow actions for the "more" menu. addButtonOrPopupItem fills it and ProductMenuDialog
   * shows it. It is cleared on every status refresh so entries do not pile up.
   */
  private List<ListPopItem> popupItems;
  private ProductMenuDialog itemListPopup;
  /**
   * All nine bottom buttons, so setActionButtons can hide every one before showing the set for the
   * current status.
   */
  private List<TextView> statusButtons;
  private StockOrderDetailProductAdapter productAdapter;
  /**
   * Starts true so the first load-more pull asks the presenter for rows. showOrderDetail then sets
   * it from each response.
   */
  private boolean hasMore = true;
  private OrderDetailRemarkImageAdapter remarkImageAdapter;
  /**
   * Intent extra "from_type". The value 41 puts the screen in view-only mode: no product
   * drill-down, no bottom bar, no log, and only the tip icon reacts to clicks.
   */
  private int fromType;

  protected boolean supplierModuleEnabled;

  /**
   * Intent extra "order_id", 0 when absent. It is passed to the presenter, the log screen and the
   * remark screen.
   */
  private long orderId;
  private List<ProductExtend> productList;
  /**
   * Null until showOrderInfo delivers an order, so load-more and the remark row check it first.
   */
  private StockOrder stockOrder;

  @Override
  protected void initData() {
    super.initData();

    popupItems = new ArrayList<>();
    productList = new ArrayList<>();
    statusButtons = new ArrayList<>();
    orderId = getIntent().getLongExtra("order_id", 0);
    fromType = getIntent().getIntExtra("from_type", 0);

    // True only when bits 0 and 1 of moduleFlag are both set. For example, flag 3 gives true,
    // while 1 or 2 gives false. It controls the supplier-related header rows and the discount row.
    supplierModuleEnabled =
        ((DIProvider.getShopManager().getSaleManager().getCorporationSetting().moduleFlag & (1L << 0)) != 0)
            && ((DIProvider.getShopManager().getSaleManager().getCorporationSetting().moduleFlag & (1L << 1)) != 0);
  }

  @Override
  protected ActivityStockOrderDetailBinding createBinding() {
    return ActivityStockOrderDetailBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void afterInit() {
    // One listener, this activity, handles every bottom button and the more, supplier, remark and
    // tip views. onClick dispatches on the view id.
    setClickListeners(this, binding.ivMore, binding.tvChangeSupplier, binding.rlRemark,
        binding.tvLocalPrint, binding.tvReturn, binding.tvEdit, binding.tvPay, binding.tvInStock,
        binding.tvInvalid, binding.tvCopy, binding.tvRefund, binding.tvCloudPrint, binding.ivTip);

    binding.topBar.getRightRelativeLayout().setOnClickListener(v -> {
      //采购日志

      openLog();
    });

    // productAdapter is created in initViews, so this line requires initViews to have run already.
    productAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (fromType == 41) {
        return;
      }
      ProductExtend productExtend = productList.get(position);
      // Only the first SKU is checked. If it has no spec elements, there is nothing to show on the
      // spec screen and the tap is ignored. The call also assumes the product has at least one
      // SKU.
      if (productExtend.stockOrderProduct.skuList.get(0).elements.isEmpty()) {
        return;
      }
      Intent intent = new Intent(hostActivity, StockOrderProductSpecActivity.class);
      // The product is sent as serialized bytes under "product" for the spec screen to read back.
      intent.putExtra("product", SerializeUtils.serialize(productExtend));
      startActivity(intent);
    });

    binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      if (hasMore) {
        if (stockOrder != null) {
          // It uses the loaded order's id and passes false, unlike the first request in initViews.
          // Before any order arrives, the pull does not call the presenter.
          presenter.loadOrderDetail(stockOrder.orderId, false);
        }
      } else {
        // With no more pages, the spinner is closed at once so it does not keep spinning.
        refreshLayout.finishLoadMore();
      }
    });
  }

  @Override
  protected void initViews() {
    binding.llTopLeft.setVisibility(supplierModuleEnabled ? View.VISIBLE : View.GONE);
    binding.topLine.setVisibility(supplierModuleEnabled ? View.VISIBLE : View.GONE);
    binding.llTopMiddle.setVisibility(supplierModuleEnabled ? View.VISIBLE : View.GONE);
    binding.supplierLine.setVisibility(supplierModuleEnabled ? View.VISIBLE : View.GONE);
    binding.llSupplier.setVisibility(supplierModuleEnabled ? View.VISIBLE : View.GONE);

    // The payable and debt rows become INVISIBLE rather than GONE, so they keep their space, under
    // the authority check with code 32.
    AuthorityUtils.applyVisibility(View.INVISIBLE, 32L,
        binding.llPayable, binding.llDebt);

    statusButtons.addAll(
        Arrays.asList(binding.tvCloudPrint, binding.tvLocalPrint, binding.tvInvalid, binding.tvReturn,
            binding.tvCopy, binding.tvEdit, binding.tvPay, binding.tvInStock, binding.tvRefund));
    // The adapter holds the same productList instance, so showOrderDetail changes that list in
    // place and then notifies the adapter.
    productAdapter = new StockOrderDetailProductAdapter(productList, 1);
    binding.rvProduct.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    binding.rvProduct.addItemDecoration(
        new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 1));
    binding.rvProduct.setAdapter(productAdapter);

    //请求采购详情
    presenter.reloadOrder(orderId);
    // The order and its product rows are requested separately. The load-more listener later
    // repeats loadOrderDetail with false.
    presenter.loadOrderDetail(orderId, true);
  }

  @Override
  public void showOrderInfo(StockOrder stockOrder) {
    //这个采购单可能已经不存在了
    if (stockOrder != null) {
      this.stockOrder = stockOrder;
      bindOrderDetail();
    } else {
      // A null order means it can no longer be found, so the screen tells the user and closes.
      showToastRes(R.string.no_order);
      finish();
    }
  }

  @Override
  public void showOrderDetail(List<ProductExtend> productList, boolean hasMore, int next) {
    // It drives both the load-more switch and the listener's own hasMore check.
    this.hasMore = hasMore;
    binding.refreshLayout.setEnableLoadMore(hasMore);
    // The list is replaced, not appended, so each delivery must hold every row that should be
    // visible.
    this.productList.clear();
    this.productList.addAll(productList);
    productAdapter.notifyDataSetChanged();
    binding.refreshLayout.finishLoadMore();
  }

  private void refreshExpenseSection() {
    // The section appears only when the order has at least one expense. Otherwise the whole block
    // is GONE.
    List<ExpenseInfo> otherFinances = stockOrder.otherFinances;
    if (otherFinances != null && !otherFinances.isEmpty()) {
      binding.llExpense.setVisibility(View.VISIBLE);
      binding.clExpenseTotal.setVisibility(View.VISIBLE);

      // Amounts are summed pairwise with DoubleUtil.add2. For example, 10.5 and 4.25 give 14.75,
      // shown with the currency symbol and formatted to 2 places. reduce is non-empty here because
      // the list was checked as non-empty.
      Double reduce = Stream.of(stockOrder.otherFinances)
          .map(expenseInfo -> expenseInfo.amount)
          .reduce((aDouble, aDouble2) -> DoubleUtil.add2(aDouble, aDouble2))
          .orElse(null);

      binding.tvOtherExpense.setText(
          String.format("%s%s", LanguageUtils.getCurrencySymbol(),
              NumberFormatUtils.format(reduce, 2)));
      // allocateType 2 labels the split as by price, and any other value labels it as by quantity.
      binding.tvExpenseMode.setText(String.format(getString(R.string.brackets_format),
          getString((stockOrder.allocateType == 2) ? R.string.allocate_by_price
              : R.string.allocate_by_quantity)));

      // allocateType 0 hides both the split label and its tip icon, so an order without an
      // allocation mode shows only the total.
      binding.tvExpenseMode.setVisibility((stockOrder.allocateType != 0) ? View.VISIBLE : View.GONE);
      binding.ivTip.setVisibility((stockOrder.allocateType != 0) ? View.VISIBLE : View.GONE);

      binding.rvExpense.setLayoutManager(new LinearLayoutManager(hostActivity));
      // A new adapter is attached on every bind, so a reloaded order shows its current expense
      // list.
      binding.rvExpense.setAdapter(
          new OrderDetailExpenseAdapter(stockOrder.otherFinances, R.layout.item_of_order_detail_expense, true));
    } else {
      binding.llExpense.setVisibility(View.GONE);
    }
  }

  private void bindOrderDetail() {
    binding.tvPayable.setText(NumberFormatUtils.format(stockOrder.payableAmount, getScreenWidth()));
    binding.tvQuantity.setText(NumberFormatUtils.format(stockOrder.quantity, getScreenHeight()));
    // Outstanding debt is payable minus paid. For example, 100 payable and 60 paid shows 40.
    binding.tvDebt.setText(NumberFormatUtils.format(DoubleUtil.subtract2(stockOrder.payableAmount, stockOrder.realPayAmount), getScreenWidth()));
    // The percentage is payable / total × 100, formatted to 2 places. For example, payable 80 of
    // total 100 gives 80. When totalAmount is 0 the division is skipped and payableAmount × 100 is
    // used. The last format argument supplies the "%" sign.
    binding.tvDiscount.setText(String.format(hostActivity.getString(R.string.order_discount),
        NumberFormatUtils.format(stockOrder.discountAmount, getScreenWidth()),
        NumberFormatUtils.format(stockOrder.totalAmount == 0 ? stockOrder.payableAmount * 100 : stockOrder.payableAmount / stockOrder.totalAmount * 100, 2), "%"));

    //订单金额有折扣且供应商管理模块启用时显示折扣金额
    if (stockOrder.discountAmount != 0 && supplierModuleEnabled) {
      binding.llDiscount.setVisibility(View.VISIBLE);
    } else {
      binding.llDiscount.setVisibility(View.GONE);
    }

    binding.tvSupplierName.setText(stockOrder.getSupplier());
    // Changing the supplier is offered only for a visitor order that is still pending, that is,
    // status 0.
    binding.tvChangeSupplier.setVisibility(stockOrder.isVisitor() && stockOrder.orderStatus == 0 ?
        View.VISIBLE : View.GONE);
    //采购时间
    binding.tvTime.setText(DateUtils.formatTime(stockOrder.createTime, "yyyy-MM-dd HH:mm"));
    //单号
    binding.tvOrderNumber.setText(stockOrder.orderNo);
    //经手人
    binding.tvHandlerPerson.setText(stockOrder.followerName);
    //打印次数
    binding.tvPrintNumber.setText(
        String.format(getString(R.string.n_times), stockOrder.printCount));
    //是否显示仓库
    if (DIProvider.getShopManager().getSaleManager().isOnlineFlagSet() &&
        !TextUtils.isEmpty(stockOrder.warehouseName)) {
      // The warehouse row needs both the online flag and a non-empty warehouse name.
      binding.tvWarehouseName.setText(stockOrder.warehouseName);
      binding.llWarehouse.setVisibility(View.VISIBLE);
    } else {
      binding.llWarehouse.setVisibility(View.GONE);
    }
    //是否显示备注
    if (TextUtils.isEmpty(stockOrder.remark)) {
      binding.tvRemark.setVisibility(View.GONE);
    } else {
      binding.tvRemark.setVisibility(View.VISIBLE);
      binding.tvRemark.setText(stockOrder.remark);
    }

    // The remark images, expenses and buttons are refreshed on every bind, so a reload after any
    // result keeps them all in sync with the order.
    refreshRemarkImages();
    // 入库单添加成本费用
    refreshExpenseSection();

    // This runs last because the visibility checks read fields of the stockOrder just bound.
    refreshButtonsByStatus();
  }

  private void refreshRemarkImages() {
    // The grid, spacing and click handler are set up only once. Later calls only swap the data, so
    // no item decorations are added twice.
    if (remarkImageAdapter == null) {
      binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
      binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
      remarkImageAdapter = new OrderDetailRemarkImageAdapter();
      binding.rvRemarkImage.setAdapter(remarkImageAdapter);
      remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> {
        List<MediaBean> mediaBeans = new ArrayList<>();
        // All remark image URLs are wrapped as MediaBean so the preview can page through them,
        // starting at the tapped position.
        List<String> urlList = remarkImageAdapter.getData();
        for (String url : urlList) {
          mediaBeans.add(new MediaBean(url, false));
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", (java.io.Serializable) mediaBeans);
        intent.putExtra("selected_image", position);

        startActivity(intent);
      });
    }

    List<String> remarkImages = new ArrayList<>();
    if (!TextUtils.isEmpty(stockOrder.remarkImage)) {
      // remarkImage is a comma-separated list. For example, "a.jpg,b.jpg" gives two tiles, and an
      // empty value clears the grid.
      Collections.addAll(remarkImages, stockOrder.remarkImage.split(","));
    }
    remarkImageAdapter.setNewData(remarkImages);
  }

  private void refreshButtonsByStatus() {

    // setActionButtons appends overflow entries to this list, so it must start empty for each
    // status.
    popupItems.clear();

    // Status 0 is pending stock-in, 1 is stocked in and 2 is voided. Any other value leaves the
    // previous status text and buttons as they were.
    switch (stockOrder.orderStatus) {
      case 0:
        binding.tvOrderStatus.setText(R.string.order_pending_stock);//待入库
        binding.llBottom.setVisibility(View.VISIBLE);
        // The order of the arguments sets the priority: the first three visible buttons stay on
        // the bar and the rest go to the more menu.
        setActionButtons(binding.tvInStock, binding.tvPay,
            binding.tvEdit, binding.tvCopy, binding.tvInvalid, binding.tvLocalPrint,
            binding.tvCloudPrint, binding.tvRefund);
        break;
      case 1:
        binding.tvOrderStatus.setText(R.string.in_stocked);//已入库
        binding.llBottom.setVisibility(View.VISIBLE);
        setActionButtons(binding.tvPay, binding.tvCopy, binding.tvReturn, binding.tvInvalid,
            binding.tvLocalPrint, binding.tvCloudPrint, binding.tvRefund);
        break;
      case 2:
        binding.tvOrderStatus.setText(R.string.order_invalid);//已作废
        setActionButtons(binding.tvCopy);
        binding.llBottom.setVisibility(View.VISIBLE);

        break;
    }

    // This runs after the status switch so that view-only mode overrides whatever the status made
    // visible.
    if (fromType == 41) {
      //只是用来看看的
      binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
      binding.llBottom.setVisibility(View.GONE);
      binding.ivRemark.setVisibility(View.INVISIBLE);
    }
  }

  @SuppressLint("CheckResult")
  private void setActionButtons(TextView... buttons) {
    // Every bottom button is hidden first, so buttons from an earlier status do not stay on
    // screen.
    for (TextView button : statusButtons) {
      button.setVisibility(View.GONE);
    }

    List<TextView> visibleButtons = new ArrayList<>();
    // Observable.fromArray without a scheduler emits synchronously during subscribe. So
    // visibleButtons and popupItems are complete before the ivMore check below, and the
    // single-button layout is applied in onComplete. errors are swallowed by ignoreError.
    addDisposable(Observable.fromArray(buttons)
        .filter(button -> isButtonVisible(button))
        .subscribe(
            button -> addButtonOrPopupItem(visibleButtons, button),
            error -> ignoreError(error),
            () -> setSingleButtonFullWidth(visibleButtons)));

    // The more icon appears only if at least one button overflowed into a popup entry.
    if (popupItems.isEmpty()) {
      binding.ivMore.setVisibility(View.GONE);
    } else {
      binding.ivMore.setVisibility(View.VISIBLE);
    }
  }

  private boolean isButtonVisible(TextView button) throws Exception {
    switch (button.getId()) {
      case R.id.tv_pay:
        // Paying needs order permission 256. A visitor order also needs a positive outstanding
        // amount. For example, payable 100 and paid 60 leaves 40, so the button shows.
        return AuthorityUtils.isOrderAllowed(256L)
            && (!stockOrder.isVisitor()
            || DoubleUtil.subtract2(stockOrder.payableAmount, stockOrder.realPayAmount) > 0);
      case R.id.tv_in_stock:
        if (!AuthorityUtils.isOrderAllowed(64L)) {
          return false;
        }
        // Stock-in needs permission 64, and the order's warehouse must be among the warehouses
        // returned by getWarehouses(true). An empty list hides the button.
        List<Warehouse> warehouses =
            DIProvider.getShopManager().getSaleManager().getWarehouses(true);
        for (Warehouse warehouse : warehouses) {
          if (warehouse.warehouseId == stockOrder.warehouseId) {
            return true;
          }
        }
        return false;
      case R.id.tv_edit:
        return AuthorityUtils.hasOtherCommonPermission(1L);
      case R.id.tv_refund:
        if (!AuthorityUtils.isOrderAllowed(256L)) {
          return false;
        }
        // Refund is hidden when nothing has been paid on a non-negative order, or when a negative
        // order is fully settled. For example, payable 100 paid 0 hides it, payable 100 paid 50
        // shows it, and payable -30 paid -30 hides it.
        return !((stockOrder.payableAmount >= 0 && stockOrder.realPayAmount == 0)
            || stockOrder.payableAmount < 0 && stockOrder.realPayAmount == stockOrder.payableAmount);
      case R.id.tv_invalid:
        return AuthorityUtils.hasOtherCommonPermission(2L);
      default:
        // Ids not listed, such as copy, return and both print buttons, are always shown.
        return true;
    }
  }

  private void addButtonOrPopupItem(List<TextView> textViewList, TextView button) throws Exception {
    // The first three visible buttons go on the bar. The first is the primary one: white on blue,
    // 135dp wide. The next two are 90dp with the outlined background.
    if (textViewList.size() < 3) {
      button.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) button.getLayoutParams();
      if (textViewList.isEmpty()) {
        button.setTextColor(getResources().getColor(R.color.white));
        button.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.kpBlue));

        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_135);
      } else {
        button.setTextColor(getResources().getColor(R.color.color_191919));
        button.setBackgroundResource(R.drawable.bg_order_bottom_button);
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_90);
      }
      button.setLayoutParams(layoutParams);
      textViewList.add(button);
    } else {
      // Overflow is stored as menu entries. Only cloud print, copy, void, local print and refund
      // have an entry, so any other button that overflows appears nowhere. The icon resource is
      // what onPopupItemSelected uses to identify the action.
      switch (button.getId()) {
        case R.id.tv_cloud_print:
          popupItems.add(new ListPopItem(getString(R.string.cloud_print), R.mipmap.ic_cloud_print));
          break;
        case R.id.tv_copy:
          popupItems.add(new ListPopItem(getString(R.string.copy_order), R.mipmap.copy));
          break;
        case R.id.tv_invalid:
          popupItems.add(new ListPopItem(getString(R.string.invalid), R.mipmap.discard_28));
          break;
        case R.id.tv_local_print:
          popupItems.add(new ListPopItem(getString(R.string.local_print), R.mipmap.print));
          break;
        case R.id.tv_refund:
          popupItems.add(new ListPopItem(getString(R.string.refund), R.mipmap.ic_refund));
          break;
      }
    }
  }

  private static void setSingleButtonFullWidth(List<TextView> textViewList) throws Exception {
    if(textViewList.size() == 1) {
      TextView button = textViewList.get(0);
      // New params with MATCH_PARENT and weight 1 replace the fixed width set earlier, so a lone
      // button fills the bar.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
      button.setLayoutParams(params);
    }
  }

  private static void ignoreError(Throwable error) throws Exception {
    //no op
  }

  @Override
  public void showStockCheck(CheckStockOrderResp checkStockOrderResp) {
    // A false result skips the choice dialog and goes straight to the stock-in confirmation.
    if (checkStockOrderResp.result) {
      // Without product permission 32, the user gets only the automatic purchase-price hint and no
      // extra tip.
      if (!AuthorityUtils.hasProductPermission(32L)) {
        showInStockChooseDialog(getString(R.string.auto_purchase_price_hint), null);
      } else {
        showInStockChooseDialog(
            getString(
                (DIProvider.getShopManager().getSaleManager().getCorporationSetting().costCalculationType == 1 || !checkStockOrderResp.includeCostResult)
                    ? R.string.in_stock_price_hint
                    : R.string.in_stock_cost_hint),
            (DIProvider.getShopManager().getSaleManager().getCorporationSetting().costCalculationType == 1 || !checkStockOrderResp.includeCostResult)
                ? null
                : getString(R.string.to_set_exclude_cost_hint));
      }
    } else {
      showInStockConfirmDialog();
    }
  }

  private void onSupplierSelected(int resultCode, Intent data) {
    if (resultCode == RESULT_OK && data != null) {
      // The chosen supplier arrives as serialized bytes under "supplier". If it cannot be read
      // back, nothing is saved.
      Supplier supplier = (Supplier) SerializeUtils.deserialize(data.getByteArrayExtra("supplier"));
      if (supplier == null) {
        return;
      }
      presenter.saveOrderSupplier(stockOrder, supplier);
    }
  }

  private void onPayResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // Payment changes the paid and debt figures, so the whole order is fetched again.
      presenter.reloadOrder(orderId);
    }
  }

  private void onRemarkResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      //修改备注会刷新整个页面
      presenter.reloadOrder(orderId);
    }
  }


  @Override
  protected StockOrderDetailPresenterImpl createPresenter() {
    return new StockOrderDetailPresenterImpl();
  }


  @Override
  public void showNeedRefresh() {
    // The dialog cannot be dismissed, so the user must confirm. Confirming posts an order event
    // and closes this screen.
    OneButtonDialog obsoleteDialog = new OneButtonDialog.Builder().setTitle(
        getString(R.string.order_is_obsoleted)).build(hostActivity);
    obsoleteDialog.setCancelable(false);
    obsoleteDialog.setClickListener(v -> onObsoleteConfirmed(v));
    obsoleteDialog.show();
  }

  private void onObsoleteConfirmed(View v) {
    TaskDispatcher.getInstance()
        .post(new StockManager.OrderEvent(4, orderId));
    finish();
  }

  @Override
  public void showSaveSucceeded() {
    onBackPressed();
  }

  @Override
  public void showElectronicBill(ElectronicBillResp resp) {
    //no op
  }

  @Override
  public void showPrintTemplates(List<PrintTemplate> templates) {
    //no op
  }

  @Override
  public void showPrintFailed() {
    //no op
  }

  @Override
  public void showExportResult(String url) {
    //no op
  }

  @Override
  public void showCartCleared() {
    // The load-more spinner is stopped before finishing so it is not left running.
    binding.refreshLayout.finishLoadMore();
    finish();
  }

  @Override
  public void showValidateFailure(String result) {
    TwoButtonDialog tipDialog = new TwoButtonDialog.Builder()
        .setMessage(result)
        .setTitle(getString(R.string.force_edit)).build(hostActivity);
    tipDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
      @Override
      public void onLeftClick(View v) {
        //no op
      }

      @Override
      public void onRightClick(View v) {
        // The right button skips the failed validation and continues as if it had passed.
        showValidatePassed();
      }
    });
    tipDialog.show();
  }

  @Override
  public void showValidatePassed() {
    //验证通过后，如果有商品，弹窗提示
    if (DIProvider.getShopManager().getSyncManager().copyShoppingCart().productCount > 0) {
      TwoButtonDialog tipDialog = new TwoButtonDialog.Builder()
          .setMessage(getString(R.string.clear_stock_cart_hint)).build(hostActivity);

      tipDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
        @Override
        public void onLeftClick(View v) {
          //no op
        }

        @Override
        public void onRightClick(View v) {
          presenter.resetShoppingCart(orderId);
        }
      });
      tipDialog.show();
    } else {
      presenter.resetShoppingCart(orderId);
    }
  }

  @Override
  public void showValidateResult(ValidateResult validateResult) {
    //no op
  }

  @Override
  public void showPayTypes(List<PayType> payTypeList) {
    long payTypeId = 0;
    String payTypeName = "";
    // Only the first pay type is used. An empty list leaves id 0 and an empty name, which makes
    // showObsoleteConfirmDialog fall back to the plain void message.
    if (payTypeList.size() > 0) {
      payTypeId = payTypeList.get(0).payTypeId;
      payTypeName = payTypeList.get(0).payTypeName;
    }

    showObsoleteConfirmDialog(payTypeId, payTypeName);
  }

  @Override
  public void showWarningMessage(String warningMessage) {
    // Confirming the warning saves the order through onNoInStockConfirmed.
    ChooseDialog.builder(this).setMessage(warningMessage)
        .setRightListener(this::onNoInStockConfirmed).show();
  }

  @Override
  public void showErrorMessage(String errorMessage) {
    new OneButtonDialog.Builder().setTitle(errorMessage).build(hostActivity).show();
  }

  private void onNoInStockConfirmed(Dialog dialog) {
    presenter.saveOrder(orderId);
  }

  //-----------------------------------------------业务----------------------------------------------
  public void openLog() {
    Intent intent = new Intent(hostActivity, StockOrderLogActivity.class);
    intent.putExtra("order_id", orderId);
    startActivity(intent);
  }


  public void returnOrder() {
    // If the purchase cart already holds products, the user must confirm before updateOrderInfo is
    // called with this order's warehouse.
    if (DIProvider.getShopManager().getSyncManager().copyShoppingCart().productCount > 0) {
      ChooseDialog.builder(this)
          .setMessageRes(R.string.clear_stock_cart_hint)
          .setRightListener(this::onWarehouseChosen).show();
    } else {
      presenter.updateOrderInfo(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
    }
  }

  public void copyOrder() {
    // Copy uses the same flow as returnOrder.
    returnOrder();
  }

  private void openRefund() {
    ActivityLauncher.forFragmentActivity(hostActivity)
        .launch(StockOrderRefundActivity.createIntent(this, stockOrder),
            ((resultCode, data) -> onRefundResult(resultCode, data)));
  }

  private void onRefundResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // On success, order event code 2 is posted for this order and the order is reloaded, so paid
      // and debt figures update.
      TaskDispatcher.getInstance()
          .post(new StockManager.OrderEvent(2, orderId));
      presenter.reloadOrder(orderId);
    }
  }

  private void onWarehouseChosen(Dialog dialog) {
    presenter.updateOrderInfo(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
  }


  public void openEdit() {
    presenter.validateOrder(orderId);
  }

  public void invalidateOrder() {
    // A negative payable order first loads pay types. showPayTypes then opens the confirmation
    // naming the first pay type. Other orders are confirmed with the plain message.
    if (stockOrder.payableAmount < 0) {
      presenter.loadPayTypes();
    } else {
      showObsoleteConfirmDialog(0, "");
    }
  }

  /**
   * @param payTypeName 当payTypeId为0时，不显示
   */
  private void showObsoleteConfirmDialog(long payTypeId, String payTypeName) {
    String tipMsg = "";
    // Pay type id 0 selects the plain void message. Any other id puts payTypeName into the
    // return-void message.
    if (payTypeId == 0) {
      tipMsg = getString(R.string.stock_order_obsolete_confirm);
    } else {
      tipMsg = String.format(getString(R.string.stock_order_return_obsolete_confirm),
          payTypeName);
    }
    TwoButtonDialog tipDialog = new TwoButtonDialog.Builder()
        .setMessage(tipMsg).build(hostActivity);
    tipDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
      @Override
      public void onRightClick(View view) {
        // Only the right button acts: it asks the presenter to reverse this order.
        presenter.reverseOrder(orderId);
      }
    });
    tipDialog.show();
  }

  public void openInStock() {
    // The presenter's check result comes back through showStockCheck, which decides which dialog
    // to show.
    presenter.checkStockOrder(orderId);
  }

  public void openPay() {
    Intent intent = new Intent(hostActivity, StockOrderPayActivity.class);
    // The whole order is serialized under "order" for the pay screen. A successful result reloads
    // the order through onPayResult.
    intent.putExtra("order", SerializeUtils.serialize(stockOrder));
    ActivityLauncher.forFragmentActivity(hostActivity).launch(intent,
        ((resultCode, data) -> onPayResult(resultCode, data)));
  }

  public void printLocal(boolean isDiff) {
    PrintEntryActivity.startStockOrderPrintSimple(this, stockOrder, false);
  }


  //-----------------------------------------------展示----------------------------------------------

  private void showInStockConfirmDialog() {
    // The warehouse clause is filled in only when the online flag is set. Otherwise an empty
    // string goes into the message.
    TwoButtonDialog tipDialog = new TwoButtonDialog.Builder()
        .setTitle(
            getString(R.string.confirm_in_stock))
        .setMessage(
            String.format(getString(R.string.in_stock_hint),
                DIProvider.getShopManager().getSaleManager().isOnlineFlagSet() ?
                    String.format(
                        getString(R.string.in_stock_hint_warehouse_name),
                        stockOrder.warehouseName) : ""))
        .build(
            hostActivity);

    tipDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
      @Override
      public void onRightClick(View view) {
        // Confirming calls presenter.deleteOrder with this order id.
        presenter.deleteOrder(orderId);
      }
    });
    tipDialog.show();
  }

  private void showMorePopup() {
    // The dialog is built once and reused. It gets popupItems again before every show because the
    // list changes with each status refresh.
    if (itemListPopup == null) {
      itemListPopup = new ProductMenuDialog(hostActivity, popupItems);
      itemListPopup.setOnItemClickListener(this::onPopupItemSelected);
    }

    itemListPopup.setMenuItems(popupItems);
    itemListPopup.show();
  }

  private void onPopupItemSelected(int icRes) {
    // Entries are identified by their icon resource, which must match the icons set in
    // addButtonOrPopupItem.
    switch (icRes) {
      case R.mipmap.copy:
        copyOrder();
        break;
      case R.mipmap.discard_28:
        invalidateOrder();
        break;
      case R.mipmap.ic_cloud_print:
        openCloudPrint();
        break;
      case R.mipmap.ic_refund:
        openRefund();
        break;
      case R.mipmap.print:
        printLocal(false);
        break;
    }
  }

  /* 打开小票 */
  private void openCloudPrint() {
    // The cloud print screen gets only the order id and true, unlike local print, which gets the
    // whole order.
    PrintEntryActivity.startStockOrderCloudPrintSimple(this, orderId, true);
  }

  private void showInStockChooseDialog(String message, String tips) {
    ChooseDialog dialog = ChooseDialog
        .builder(this)
        .setLeftText(getString(R.string.no_in_stock))
        .setRightText(getString(R.string.to_in_stock))
        .setMessage(message)
        .setRightListener(this::onInStockChooseConfirmed)
        .build();
    // A non-empty tips value replaces the builder's message with the exclude-cost hint.
    if (!TextUtils.isEmpty(tips)) {
      dialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
    }
    dialog.show();
  }

  /**
   * Choosing to stock in leads to the final confirmation rather than acting at once.
   */
  private void onInStockChooseConfirmed(Dialog dialog) {
    showInStockConfirmDialog();
  }

  //-----------------------------------------------事件----------------------------------------------
  @Override
  public void onClick(View view) {
    // In view-only mode every click except the cost-split tip is ignored.
    if (fromType == 41 && view.getId() != R.id.iv_tip) {
      return;
    }

    switch (view.getId()) {
      case R.id.iv_more:
        showMorePopup();
        break;
      case R.id.iv_tip:
        ChooseDialog.builder(this).singleButton()
            .setRightText(getString(R.string.guide_know))
            .setMessage(getString(R.string.share_cost_hint)).show();

        break;
      case R.id.rl_remark:
        // The remark editor needs the loaded remark text and images, so taps before the order
        // arrives do nothing.
        if (stockOrder == null) {
          return;
        }

        Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
        intent.putExtra("productRemark", stockOrder.remark);
        // Remark type 39 and the order id go to the remark screen. A successful result reloads the
        // whole order.
        intent.putExtra("add_remark_type", 39);
        intent.putExtra("order_id", orderId);
        intent.putExtra("remark_image", stockOrder.remarkImage);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent,
            ((resultCode, data) -> onRemarkResult(resultCode, data)));
        break;
      case R.id.tv_change_supplier:
        Intent selectSupplierIntent = new Intent(this, SupplierListActivity.class);
        // The supplier list opens in selection mode, and its result goes to onSupplierSelected.
        selectSupplierIntent.putExtra("select_supplier", true);
        ActivityLauncher.forFragmentActivity(this).launch(selectSupplierIntent,
            ((resultCode, data) -> onSupplierSelected(resultCode, data)));

        break;
      case R.id.tv_cloud_print:
        openCloudPrint();
        break;
      case R.id.tv_copy:
        copyOrder();
        break;
      case R.id.tv_edit:
        openEdit();
        break;
      case R.id.tv_in_stock:
        openInStock();
        break;
      case R.id.tv_invalid:
        invalidateOrder();
        break;
      case R.id.tv_local_print:
        printLocal(false);
        break;
      case R.id.tv_pay:
        openPay();
        break;
      case R.id.tv_refund:
        openRefund();
        break;
      case R.id.tv_return:
        // The return button goes through the cart check in confirmCartClear, unlike copy, which
        // goes through returnOrder.
        confirmClearCart();
        break;
    }
  }

  public void confirmClearCart() {
    // A non-empty purchase cart is deleted only after the user confirms. An empty cart goes
    // straight to deleteShoppingCart for this order.
    if (DIProvider.getShopManager().getSyncManager().copyShoppingCart().productCount > 0) {
      TwoButtonDialog tipDialog = new TwoButtonDialog.Builder()
          .setMessage(getString(R.string.clear_stock_cart_hint)).build(hostActivity);
      tipDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
        @Override
        public void onLeftClick(View v) {
          //no op
        }

        @Override
        public void onRightClick(View v) {
          presenter.deleteShoppingCart(orderId);
        }
      });
      tipDialog.show();
    } else {
      presenter.deleteShoppingCart(orderId);
    }
  }
}
