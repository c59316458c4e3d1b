/*
 * Shows one stock-count sheet with its header fields, remark and images, a paged and filtered list
 * of counted products, and a summary of counts and differences. The user can edit the sheet while
 * its sheetStatus is 1. User actions go to the injected presenter, which answers through the
 * StockCountView callbacks such as showSheet, showProductPage and showSavedSheet. Pull-to-refresh
 * is the common way to reload, since autoRefresh leads to onRefresh and refreshProductList. Two
 * copies of the sheet are kept: sheet is the working copy the UI edits, and savedSheet is the last
 * server copy, used for scans, searches and warehouse changes. Scan, RFID and detail screens end
 * in a refresh, and a scan that finds a product already on the sheet scrolls to its row and
 * briefly highlights it.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityStockCountOrderDetailBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockInventorySheetRelationVO;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.InventorySelectPopupWindow;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import menu.MenuItem2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import scanner.ScanGate;
import scanner.ScanHost;
import selection.SelectOption;

/**
 * The activity serves as the presenter's view, the product detail dialog's dismiss callback and
 * the scan host's default listener, so scanned codes arrive in onScanResult.
 */
public class StockCountOrderDetailActivity
    extends StockCountActivityBase<ActivityStockCountOrderDetailBinding, StockCountPresenter>
    implements StockCountView, StockProductDetailDialog.OnDismissListener,
    ScanHost.ScanStateListener {

  /**
   * Restores the white background of a highlighted row.
   */
  static class HighlightHandler extends Handler {
    /**
     * Used only to resolve the white color when the message arrives, and held by a strong
     * reference.
     */
    Context context;
    /**
     * A weak reference, so a delayed message does not keep a detached row alive; if the row has
     * been collected, the message does nothing.
     */
    WeakReference<ViewGroup> groupRef;

    public HighlightHandler(Context context, ViewGroup group) {
      this.context = context;
      this.groupRef = new WeakReference<>(group);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      // Any message restores the row because the what value is not checked; the sender uses 1.
      ViewGroup group = groupRef.get();
      if (group != null) {
        group.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
      }
    }
  }

  /**
   * Created when the presenter first delivers warehouses and reused on later clicks.
   */
  private BottomListDialog<Warehouse> warehouseDialog;

  /**
   * Created when the presenter first delivers staff and reused on later clicks.
   */
  private BottomListDialog<Staff> handlerDialog;

  /**
   * The working copy, edited in place by the date, handler, remark and related-sheet actions. It
   * comes from the launch intent or the first showSheet call, and it is null until one of them
   * provides it.
   */
  private InventorySheet sheet;

  /**
   * The last server state of the sheet. Scans, searches and warehouse changes read their ids from
   * it, and canEditSheet requires it, so those actions wait until a sheet has been loaded.
   */
  private InventorySheet savedSheet;

  /**
   * Totals from the latest product page; refreshSummary does nothing while this is null.
   */
  private InventoryProductExt summary;

  /**
   * Backing list shared with productAdapter. It is changed in place and each change is followed by
   * notifyDataSetChanged.
   */
  private List<InventoryProduct> products = new ArrayList<>();

  private StockCountOrderDetailAdapter productAdapter;

  private InventorySelectPopupWindow filterPopup;

  /**
   * Read once when the activity is created, so a later change to the setting does not affect an
   * open screen.
   */
  private int decimalPlaces = CorpSettingUtils.getProductSettingCount();

  /**
   * Sheet id used for product paging and for the scan detail screens. It is set from sheet in
   * bindSheet and again before each full refresh.
   */
  private long stockInventorySheetId;

  /**
   * Product row id from the latest scene-1 scan, matched against the first page the server
   * returns.
   */
  private long pendingProductId;

  /**
   * Adapter position to highlight once the row is visible; -1 means nothing is pending.
   */
  private int pendingPosition = -1;

  /**
   * Handler of the latest highlight; its pending message is removed before a new highlight starts.
   */
  private HighlightHandler highlightHandler;

  private OrderDetailRemarkImageAdapter remarkImageAdapter;

  /**
   * Filter type and sort order sent with each product page request. 0 and -1 are the starting
   * values, and an order of -1 also selects the down arrow.
   */
  private int filterType = 0;
  private int filterOrder = -1;

  /**
   * Kept so selectWarehouse can mark the sheet's current warehouse.
   */
  private List<Warehouse> warehouseList;

  @Inject
  StockCountPresenter presenter;

  /**
   * Supplies a fresh presenter for each product detail dialog.
   */
  @Inject
  Provider<StockProductDetailPresenter> productDialogProvider;

  /**
   * The warehouse can change only on an editable sheet with no counted items yet. The first click
   * asks the presenter for the list, and the dialog appears when showWarehouseList answers.
   */
  private void onWarehouseClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      if (sheet.hadCount > 0) {
        return;
      }
      if (warehouseDialog == null) {
        presenter.loadWarehouses(true);
      } else {
        warehouseDialog.show();
      }
    }
  }

  /**
   * Wraps every remark image path in a MediaBean and opens the previewer at the tapped index.
   */
  private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
    List<MediaBean> previewList = new ArrayList<>();
    for (String item : remarkImageAdapter.getData()) {
      previewList.add(new MediaBean(item, false));
    }
    Intent intent = new Intent(this, ProductImagePreviewActivity.class);
    intent.putExtra("isProduct",false);
    intent.putExtra("product_photo_look", true);
    intent.putExtra("imagePath", (ArrayList<MediaBean>) previewList);
    intent.putExtra("selected_image", position);
    startActivity(intent);
  }

  /**
   * Opens the RFID screen for the saved sheet id; a RESULT_OK return reloads the page through
   * onRfidResult.
   */
  private void onRfidScanClick(View v) {
    if (!canEditSheet()) {
      return;
    }
    StockCountRfidScanActivity.start(this, savedSheet.stockInventorySheetId, (resultCode, data) -> onRfidResult(resultCode, data));
  }

  /**
   * Confirmation for the more menu's delete entry. Position and item are ignored because
   * showMoreMenu builds only one entry.
   */
  private void showDeleteConfirm(int position, MenuItem2 item) {
    ChooseDialog dialog = new ChooseDialog.Builder(this)
        .setTitleRes(R.string.inventory_del_title)
        .setMessageRes(R.string.inventory_del_content)
        .setRightTextColor(R.color.kpBlue).build();
    dialog.setRightListener(ok -> onDeleteSheetConfirm(ok));
    dialog.show();
  }

  /**
   * Applies the picked filter, then autoRefresh runs onRefresh so the list reloads from the first
   * page with the new type and order.
   */
  private void onFilterSelected(int position, SelectOption option) {
    ListSelectBean selectBean = (ListSelectBean) option;
    applyFilter(selectBean);
    binding.ptrLayout.autoRefresh();
  }

  /**
   * Changes only the working sheet and its label; the new handler reaches the server when the
   * sheet is saved, for example by the update button or back.
   */
  private void onHandlerSelected(int position, Staff staff) {
    if (this.sheet != null) {
      sheet.followId = staff.staffId;
      sheet.followName = staff.staffName;
      binding.tvHandlerName.setText(sheet.followName);
    }
  }

  /**
   * Local only until the sheet is saved. sheet must be non-null, which onDateClick checks before
   * opening the picker.
   */
  private void onDateSelected(long happenTime) {
    sheet.happenTime = happenTime;
    binding.tvDate.setText(DateUtils.formatTime(happenTime, "yyyy-MM-dd"));
  }

  /**
   * Works on a deep copy of savedSheet, so the working sheet keeps its old warehouse until
   * showSavedSheet copies the saved one back. With no saved sheet the choice is dropped.
   */
  private void onWarehouseSelected(int position, Warehouse warehouse) {
    if (this.savedSheet != null) {
      InventorySheet changed = SerializeUtils.deepCopy(savedSheet);
      changed.warehouseId = warehouse.warehouseId;
      changed.warehouseName = warehouse.warehouseName;
      presenter.saveSheet(changed, false);
    }
  }

  /**
   * Briefly highlights the row at the pending position if it is visible.
   */
  private void highlightPendingItem(){
    // The position is cleared before use, so a scan highlights at most once even though every
    // scroll that comes to rest calls this.
    int position = pendingPosition;
    pendingPosition = -1;
    if (position < 0) {
      return;
    }
    // Only rows currently on screen have views, so a row outside the visible range is not
    // highlighted and the pending position is already gone.
    LinearLayoutManager manager = (LinearLayoutManager) binding.rvProduct.getLayoutManager();
    int begin = manager.findFirstVisibleItemPosition();
    int last = manager.findLastVisibleItemPosition();

    if (begin <= position && last >= position){
      View view = manager.findViewByPosition(position);
      ViewGroup root = view.findViewById(R.id.root);
      if (root != null) {
        root.setBackgroundColor(
            ContextCompat.getColor(this, R.color.color_E2ECFF));
        // Cancels the previous handler's restore message before a new handler is made, and the new
        // restore fires 1500 ms later.
        if(highlightHandler != null){
          highlightHandler.removeMessages(1);
        }
        highlightHandler = new HighlightHandler(this, root);
        highlightHandler.sendEmptyMessageDelayed(1, 1500);
      }
    }
  }

  /**
   * Updates the label, the arrow and the two fields that requestProducts sends; it does not reload
   * by itself.
   */
  private void applyFilter(ListSelectBean bean) {
    binding.tvItemFilter.setText(bean.getTitle());
    binding.ivItemSort
        .setImageResource(bean.getOrder() == -1 ? R.mipmap.arrange_down : R.mipmap.arrange_up);
    this.filterOrder = bean.getOrder();
    // The bean's count value is used as the filter type.
    this.filterType = bean.getCount();
  }

  /**
   * Replaces the dialog with the new list on each call. It marks the staff whose id matches the
   * sheet's followId, where -1 means no handler is set.
   */
  @Override
  public void showStaffList(List<Staff> staffList, boolean showDialog) {
    handlerDialog = new BottomListDialog<>(this, staffList,
        getString(R.string.choose_handler_person),
        R.style.BottomDialog);
    handlerDialog.setOnItemSelectListener((pos, staff) -> onHandlerSelected(pos, staff));

    if (sheet != null && sheet.followId != -1L) {
      for (Staff staff : staffList) {
        if (staff.staffId == sheet.followId) {
          staff.setSelected(true);
          break;
        }
      }
    }

    if (showDialog) {
      handlerDialog.show();
    }
  }

  /**
   * Ignores null. savedSheet gets a deep copy before bindSheet runs, because on the first call
   * bindSheet keeps the given object as the working sheet, and edits to that sheet would otherwise
   * also change savedSheet.
   */
  @Override
  public void showSheet(InventorySheet sheet) {
    if (sheet == null) {
      return;
    }
    savedSheet = SerializeUtils.deepCopy(sheet);
    bindSheet(sheet);
  }

  /**
   * When the scan matches a related product, the user must confirm in a dialog before
   * handleScanResult runs; closing the dialog another way drops the scan.
   */
  @Override
  public void showScanCheckResult(boolean existRelation, ScanCodeAddProductResp resp,
      String barcode) {
    if (existRelation) {
      final boolean[] isConfirmed = {false};
      ChooseDialog.builder(hostActivity)
          .setTitleRes(R.string.exist_relation_product)
          .setRightListener(dialog -> {
                isConfirmed[0] = true;
                handleScanResult(resp, null, barcode);
              }
          ).build()
          .show();
    }else {
      handleScanResult(resp, null, barcode);
    }
  }

  /**
   * Called after a product delete. It removes the row by equality, rebinds the header counts and
   * status from the returned sheet, and redraws the summary from the stored totals.
   */
  @Override
  public void showSheetProduct(InventorySheet sheet, InventoryProduct removed) {
    products.remove(removed);
    productAdapter.notifyDataSetChanged();
    bindSheet(sheet);
    refreshSummary();
  }

  /**
   * Stops both indicators, because the same callback ends both refresh and load-more requests.
   */
  @Override
  public void finishPageLoading() {
    binding.ptrLayout.finishRefresh(0);
    binding.ptrLayout.finishLoadMore(0);
  }

  /**
   * The first call adopts the given sheet as the working copy. Later calls copy only counts, SKU
   * flag, remark, status and related sheets, so local edits to date, handler and warehouse are
   * kept.
   */
  @SuppressLint("SetTextI18n")
  public void bindSheet(InventorySheet sheet) {
    if (this.sheet == null) {
      this.sheet = sheet;
    } else {
      this.sheet.hadCount = sheet.hadCount;
      this.sheet.hadCountProfit = sheet.hadCountProfit;
      this.sheet.countQuantity = sheet.countQuantity;
      this.sheet.countQuantityProfit = sheet.countQuantityProfit;
      this.sheet.countQuantityLoss = sheet.countQuantityLoss;
      this.sheet.existInventorySku = sheet.existInventorySku;
      this.sheet.remark = sheet.remark;
      this.sheet.remarkImage = sheet.remarkImage;
      this.sheet.sheetStatus = sheet.sheetStatus;
      this.sheet.subSheetList = sheet.subSheetList;
    }

    // Arrow shown at the end of tappable fields. setBounds is needed because setCompoundDrawables
    // draws with the drawable's own bounds.
    Drawable drawable = getResources().getDrawable(R.mipmap.next_16_gray);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

    this.stockInventorySheetId = this.sheet.stockInventorySheetId;
    binding.tvOrderNo
        .setText(getString(R.string.stock_count_order_no) + this.sheet.inventorySheetNo);
    binding.tvDate.setText(DateUtils.formatTime(this.sheet.happenTime, "yyyy-MM-dd"));
    binding.tvDate
        .setCompoundDrawables(null, null,
            this.sheet.sheetStatus != 1 ? null : drawable,
            null);
    binding.tvHandlerName.setText(this.sheet.followName);
    binding.tvHandlerName
        .setCompoundDrawables(null, null,
            this.sheet.sheetStatus != 1 ? null : drawable,
            null);
    binding.tvWarehouse.setText(this.sheet.warehouseName);
    // The warehouse arrow also needs hadCount to be 0, matching the check in onWarehouseClick.
    binding.tvWarehouse
        .setCompoundDrawables(null, null,
            this.sheet.sheetStatus != 1 || this.sheet.hadCount != 0 ? null :
                drawable, null);
    refreshRemark();
    binding.tvOrderRelated
        .setText(this.sheet.getSubSheetStr());
    binding.tvOrderRelated
        .setCompoundDrawables(null, null,
            this.sheet.sheetStatus != 1 ? null :
                drawable, null);

    // Confirm needs inventory SKUs on the sheet plus both permission bits.
    binding.tvConfirm.setEnabled(this.sheet.existInventorySku
        && AuthorityUtils.hasProductPermission(16L)
        && AuthorityUtils.hasOtherCommonPermission(512L));

    if (this.sheet.sheetStatus == 1) {
      binding.lyAddProdWrap.setVisibility(View.VISIBLE);
    } else {
      binding.lyAddProdWrap.setVisibility(View.GONE);
    }
    refreshRfidButton();

    // Without the permission, or on a non-editable sheet, the more icon is removed; onMoreClick
    // still checks the status separately.
    if (AuthorityUtils.hasOrderExtendPermission(16L)
        && this.sheet.sheetStatus == 1) {
      binding.topBar.setRightIcon(R.mipmap.more);
    } else {
      binding.topBar.getRightRelativeLayout().removeAllViews();
    }
  }

  @Override
  public void showScanAddProduct(ScanCodeAddProductResp resp, String barcode) {
    // A scene-2 result with a product id, on a sheet that has related sheets, is first checked by
    // the presenter, which answers in showScanCheckResult. All other results go straight to
    // handleScanResult. savedSheet must be non-null here, which canEditSheet ensured before the
    // scan was sent.
    if (resp != null && savedSheet.subSheetList != null && !savedSheet.subSheetList.isEmpty()
        && resp.scene == 2 && resp.productId != 0) {
      presenter.confirmScanProduct(savedSheet.stockInventorySheetId, resp, barcode);
    } else {
      handleScanResult(resp, null, barcode);
    }
  }

  /**
   * Marks only the matching warehouse as selected and clears the rest. It does nothing without a
   * sheet, a warehouse id other than -1, or a loaded list.
   */
  public void selectWarehouse() {
    if (sheet != null && sheet.warehouseId != -1 && warehouseList != null) {
      for (Warehouse warehouse : warehouseList) {
        warehouse.setSelected(warehouse.warehouseId == sheet.warehouseId);
      }
    }
  }

  @Override
  protected void onViewsReady() {
    super.onViewsReady();

    // When a scroll comes to rest, the pending highlight is tried for a row that has just scrolled
    // into view.
    binding.rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          highlightPendingItem();
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });

    // more
    binding.topBar.getRightRelativeLayout().setOnClickListener(v -> onMoreClick(v));
    // refresh
    binding.ptrLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout))
        .setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

    // date
    binding.llDate.setOnClickListener(v -> onDateClick(v));
    binding.tvUpdate.setOnClickListener(v -> onUpdateClick(v));
    binding.tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    binding.llItemFilter.setOnClickListener(v -> onFilterClick(v));
    binding.llHandlerName.setOnClickListener(v -> onHandlerClick(v));
    binding.llWarehouse.setOnClickListener(v -> onWarehouseClick(v));
    binding.llOrderRelated.setOnClickListener(v -> onOrderRelatedClick(v));
    binding.llRemark.setOnClickListener(v -> onRemarkClick(v));

    // Listener 2 handles delete taps on a row, and the plain item listener opens that product's
    // detail.
    binding.lyAdd.setOnClickListener(v -> onAddClick(v));
    binding.lyScan.setOnClickListener(v -> onScanClick(v));
    productAdapter.setOnItemClickListener2((view, position) -> onDeleteItemClick(view, position));
    productAdapter.setOnItemClickListener((view, position) -> onProductItemClick(view, position));
    // First load: onRefresh either loads the current sheet or loads the launch sheet's detail and
    // its first product page.
    binding.ptrLayout.autoRefresh();
  }

  /**
   * Scans are ignored until the sheet is editable and a saved copy exists, since searchBarcode
   * reads ids from savedSheet.
   */
  @Override
  public void onScanResult(String barcode) {
    if (!canEditSheet()) {
      return;
    }
    searchBarcode(barcode);
  }

  @Override
  protected void initViews() {
    // The adapter shares the products list, so later changes to the list only need a notify call.
    productAdapter = new StockCountOrderDetailAdapter(this, products);
    binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
    binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    binding.rvProduct.setAdapter(productAdapter);

    bindRfidClick();
  }

  /**
   * A true finishPage ends the screen with RESULT_OK, as after back or update. Otherwise the
   * returned sheet becomes savedSheet as given, without a copy, and its warehouse, version,
   * related sheets and remark are copied into the working sheet, so later saves of the working
   * sheet include them.
   */
  @Override
  public void showSavedSheet(InventorySheet sheet, boolean finishPage) {
    if (finishPage) {
      setResult(RESULT_OK);
      finish();
    } else {
      savedSheet = sheet;
      this.sheet.warehouseId = sheet.warehouseId;
      this.sheet.warehouseName = sheet.warehouseName;
      this.sheet.sysVersion = sheet.sysVersion;
      this.sheet.subSheetList = sheet.subSheetList;
      this.sheet.remark = sheet.remark;
      this.sheet.remarkImage = sheet.remarkImage;
      refreshRemark();
      binding.tvWarehouse.setText(sheet.warehouseName);
      binding.tvOrderRelated.setText(sheet.getSubSheetStr());
    }
  }

  /**
   * sheet may stay null when the extra is absent; refreshProductList then asks the presenter for
   * the current sheet.
   */
  @Override
  protected void initData() {
    super.initData();
    sheet = (InventorySheet) SerializeUtils
        .deserialize(getIntent().getByteArrayExtra("inventory_sheet_data"));
  }

  @Override
  protected StockCountPresenter createPresenter() {
    return presenter;
  }

  @Override
  protected ActivityStockCountOrderDetailBinding createBinding() {
    return ActivityStockCountOrderDetailBinding.inflate(getLayoutInflater());
  }

  /**
   * A true refresh replaces the list and false appends another page; the summary always comes from
   * the latest page.
   */
  @Override
  public void showProductPage(List<InventoryProduct> productList, InventoryProductExt summary,
      boolean refresh) {
    if (refresh) {
      products.clear();
    }
    products.addAll(productList);
    productAdapter.notifyDataSetChanged();
    this.summary = summary;
    refreshSummary();
  }

  /**
   * Builds a new dialog on each call. Its editable flag follows the working sheet's status, and
   * its dismiss callback is this activity, which reloads in onConfirm.
   */
  @Override
  public void showProductDetail(InventoryProduct product, String barcode) {
    StockProductDetailDialog dialog;
    dialog = new StockProductDetailDialog(this,
        product, barcode, sheet.sheetStatus == 1, productDialogProvider.get());
    dialog.setCallback(this);
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  /**
   * Reloads the sheet and the first page after the detail dialog reports a confirm.
   */
  @Override
  public void onConfirm() {
    binding.ptrLayout.autoRefresh();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 10005 returns a scan response, a product and the barcode. This is the only
    // caller of handleScanResult that passes a product.
    if (resultCode == RESULT_OK && data != null
        && requestCode == 10005) {
      handleScanResult(
          (ScanCodeAddProductResp) SerializeUtils.deserialize(
              data.getByteArrayExtra("scan_code_add_product")),
          (Product) SerializeUtils
              .deserialize(data.getByteArrayExtra("productExtend")),
          data.getStringExtra("barcode")
      );
    }
  }

  @Override
  protected void onReleaseResources() {
    super.onReleaseResources();
  }

  @Override
  public void onBackPressed() {
    // Without a launch sheet the screen returns RESULT_OK at once. With one, an editable sheet is
    // saved with finishPage true, so the screen closes in showSavedSheet or showSaveError rather
    // than here.
    if (getIntent().getByteArrayExtra("inventory_sheet_data") == null) {
      setResult(RESULT_OK);
      super.onBackPressed();
    } else if (sheet != null && sheet.sheetStatus == 1) {
      presenter.saveSheet(sheet, true);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onSheetClosed() {
    // Closes with RESULT_OK without a message of its own.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showSaveError() {
    // Like onSheetClosed, this closes with RESULT_OK and shows no message itself.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showSheetFinished() {
    // Shows a toast first, then closes with RESULT_OK.
    ToastUtil.showShortToast(R.string.order_is_delete);
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showWarehouseList(List<Warehouse> warehouseList, boolean showDialog) {
    // Rebuilds the dialog with the new list and marks the sheet's warehouse before showing it.
    this.warehouseList = warehouseList;
    warehouseDialog = new BottomListDialog<>(this,
        warehouseList, getString(R.string.choose_warehouse), R.style.BottomDialog);
    warehouseDialog.setOnItemSelectListener((pos, warehouse) -> onWarehouseSelected(pos, warehouse));
    selectWarehouse();

    if (showDialog) {
      warehouseDialog.show();
    }
  }

  private void onRfidResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      binding.ptrLayout.autoRefresh();
    }
  }

  /**
   * Confirming the menu's delete entry calls completeSheet with the working sheet's id.
   */
  private void onDeleteSheetConfirm(Dialog dialog) {
    presenter.completeSheet(sheet.stockInventorySheetId);
  }

  private void onMoreClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      showMoreMenu();
    }
  }

  private void onSubSheetResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // Stores the returned related sheets on the working sheet and saves without closing. data is
      // read without a null check once RESULT_OK arrives.
      sheet.subSheetList = (List<StockInventorySheetRelationVO>) SerializeUtils
          .deserialize(data.getByteArrayExtra("subSheetList"));
      binding.tvOrderRelated.setText(sheet.getSubSheetStr());
      presenter.saveSheet(sheet, false);
    }
  }

  private void onOrderRelatedClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      // The current related sheets are passed in, so the picker starts from them.
      StockCountActivity.Companion.start(this, sheet.stockInventorySheetId, sheet.subSheetList, (resultCode, data) -> onSubSheetResult(resultCode, data));
    }
  }

  private void onRemarkResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK && data != null) {
      // Applies the edited remark text and comma-separated image paths, redraws them, then saves
      // without closing.
      sheet.remark = data.getStringExtra("productRemark");
      sheet.remarkImage = data.getStringExtra("remark_image");
      refreshRemark();
      presenter.saveSheet(sheet, false);
    }
  }

  /**
   * Opens the remark editor with the current text and image paths; the add_remark_type value 69 is
   * passed as given.
   */
  private void onRemarkClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      Intent intent = new Intent(this, AddRemarkActivity.class);
      intent.putExtra("add_remark_type", 69);
      intent.putExtra("productRemark", sheet.remark);
      intent.putExtra("remark_image", sheet.remarkImage);
      ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
    }
  }

  /**
   * Needs savedSheet for the warehouse and sheet ids, while the related-sheet flag comes from the
   * working copy.
   */
  private void onAddClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      if (savedSheet == null) {
        return;
      }
      Intent intent = new Intent(this, SearchActivity.class);
      intent.putExtra("warehouseId", savedSheet.warehouseId);
      intent.putExtra("has_sub_sheet_id",
          sheet.subSheetList != null && !sheet.subSheetList.isEmpty());
      intent.putExtra("stock_inventory_sheet_id", savedSheet.stockInventorySheetId);

      SearchActivity.start(intent, this, SearchActivity.Type.STOCK_COUNT_SEARCH_PRODUCT, 0);
    }
  }

  /**
   * Starts a camera scan only once a saved copy exists.
   */
  private void onScanClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      if (savedSheet == null) {
        return;
      }
      QrCodeManager.startScanForResult(this, null);
    }
  }

  /**
   * On a non-editable sheet, a tip toast is shown instead of the delete dialog.
   */
  private void onDeleteItemClick(View view, int position) {
    if (sheet != null && sheet.sheetStatus == 1) {
      ChooseDialog dialog = new ChooseDialog.Builder(this)
          .setTitle2(getString(R.string.stock_count_del_prod_title))
          .setMessage2(getString(R.string.stock_count_del_prod_content))
          .setRightTextColor(R.color.kpBlue)
          .build();
      dialog.setRightListener(ok -> onDeleteProductConfirm(position, ok));
      dialog.show();
    } else {
      ToastUtil.showShortToast(R.string.inventory_del_tips);
    }
  }

  private void onProductItemClick(View v, int position) {
    // Passes no barcode, unlike scene 5 of a scan, which passes the scanned code.
    InventoryProduct product = products.get(position);
    presenter.loadInventoryProduct(product.stockInventorySheetId, product.stockInventorySheetProductId,
        null);
  }

  private void onDateClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      showDatePicker();
    }
  }

  private void onUpdateClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      presenter.saveSheet(sheet, true);
    }
  }

  /**
   * After confirmation, calls presenter.deleteSheet with the working sheet. The button's enabled
   * state, set in bindSheet, also depends on permissions.
   */
  private void onConfirmClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1 && sheet.existInventorySku) {
      ChooseDialog dialog = new ChooseDialog.Builder(this)
          .setTitle2(getString(R.string.stock_count_handle_title))
          .setMessage2(getString(R.string.stock_count_handle_content))
          .setRightTextColor(R.color.kpBlue)
          .build();
      dialog.setRightListener(ok -> presenter.deleteSheet(sheet));
      dialog.show();
    }
  }

  private void onFilterClick(View v) {
    showFilterPopup();
  }

  /**
   * Same pattern as the warehouse: the first click loads staff and the dialog appears in
   * showStaffList, while later clicks reuse the dialog.
   */
  private void onHandlerClick(View v) {
    if (sheet != null && sheet.sheetStatus == 1) {
      if (handlerDialog == null) {
        presenter.loadStaffs(true);
      } else {
        handlerDialog.show();
      }
    }
  }

  /**
   * Uses a date a hundred years ahead as the initial date and the sheet's happenTime as the
   * selected one. The listener only updates the working sheet.
   */
  public void showDatePicker() {
    SingleDateChooseDialog.newBuilder(this)
        .setTitle3(getString(R.string.choose_order_date))
        .setInitialDate(DateUtils.endOfHundredYearsAhead())
        .setSelectedDate(sheet.happenTime)
        .setListener(value -> onDateSelected(value))
        .show();
  }

  /**
   * A single Delete entry, whose dismiss listener does nothing.
   */
  private void showMoreMenu() {
    List<MenuItem2> menuItems = new ArrayList<>();
    menuItems.add(new MenuItem2(this.getString(R.string.delete)));
    ConfigBuilder.create(this).toMenuBuilder(menuItems)
        .setItemClickListener((position, item) -> showDeleteConfirm(position, item))
        .setDismissListener(() -> {
        }).show(binding.topBar.getRightRelativeLayout());
  }

  private void refreshRemark() {
    if (sheet == null) {
      return;
    }
    // The remark row stays visible when it has text or the sheet is editable, so it can still be
    // tapped. Otherwise INVISIBLE keeps its space, and empty text shows the hint string.
    binding.tvRemark
        .setVisibility((!TextUtils.isEmpty(sheet.remark) || sheet.sheetStatus == 1) ? View.VISIBLE : View.INVISIBLE);
    binding.tvRemark.setText(
        TextUtils.isEmpty(sheet.remark) ? getString(R.string.stock_count_remark_hint)
            : sheet.remark);
    Drawable drawable = getResources().getDrawable(R.mipmap.next_16_gray);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    binding.tvRemark
        .setCompoundDrawables(null, null,
            sheet.sheetStatus != 1 ? null : drawable,
            null);
    refreshRemarkImages();
  }

  /**
   * The popup is built once from the presenter's filter items, and its listener is set again on
   * every show.
   */
  private void showFilterPopup() {
    if (filterPopup == null) {
      filterPopup = new InventorySelectPopupWindow(this, presenter.getFilterItems());
    }
    filterPopup
        .setSelectListener((position, option) -> onFilterSelected(position, option));
    filterPopup.show(this, binding.llItemFilter);
  }

  @SuppressLint("DefaultLocale")
  private void refreshSummary() {
    if (summary == null) {
      return;
    }

    // Profit and loss quantities are added. For example, 5 and -2 give 3, shown green; 0 is grey
    // in the title and white in the bottom bar; a negative sum is red.
    double profitQuantity = summary.countQuantityProfit + summary.countQuantityLoss;

    // Status 0 or 1 shows the compact counts in the title plus the action bar; any other status
    // shows the full bottom statistics instead. sheet must be non-null here.
    if (sheet.sheetStatus == 0 || sheet.sheetStatus == 1) {
      binding.llBottom.setVisibility(View.VISIBLE);
      binding.vPlaceholder.setVisibility(View.GONE);
      binding.title.lyMiddleCount.setVisibility(View.VISIBLE);
      binding.vStaticsLine.setVisibility(View.GONE);
      binding.lyBottomCount.setVisibility(View.GONE);
      binding.title.tvCountProfit
          .setText(String.format(getString(R.string.stock_count_count_profit), summary.hadCount,
              NumberFormatUtils.format(summary.hadCountProfit, decimalPlaces)));

      binding.title.tvQtyProfit
          .setText(String.format(getString(R.string.stock_count_qty_profit),
              NumberFormatUtils.format(summary.countQuantity, decimalPlaces)));
      binding.title.tvQtyProfitProfit.setText(NumberFormatUtils
          .format(profitQuantity, decimalPlaces));
      binding.title.tvQtyProfitProfit.setTextColor(ContextCompat.getColor(this,
          profitQuantity == 0 ? R.color.color_7F7F7F
              : (profitQuantity > 0 ? R.color.color_2EB82F : R.color.kpRed)));
    } else {
      binding.llBottom.setVisibility(View.GONE);
      binding.vPlaceholder.setVisibility(View.VISIBLE);
      binding.title.lyMiddleCount.setVisibility(View.GONE);
      binding.vStaticsLine.setVisibility(View.VISIBLE);
      binding.lyBottomCount.setVisibility(View.VISIBLE);
      binding.tvHaveCount.setText(String.format("%d", this.summary.hadCount));
      binding.tvCountQty
          .setText(NumberFormatUtils.format(this.summary.countQuantity, decimalPlaces));
      binding.tvProfitHaveCount
          .setText(NumberFormatUtils.format(this.summary.hadCountProfit, decimalPlaces));
      binding.tvProfitCountQty
          .setText(NumberFormatUtils.format(profitQuantity, decimalPlaces));

      binding.tvProfitCountQty.setTextColor(ContextCompat.getColor(this,
          profitQuantity == 0 ? R.color.white
              : (profitQuantity > 0 ? R.color.color_2EB82F : R.color.kpRed)));

    }
    // With no products, the filter row hides only under the default type 0, so a filter that
    // emptied the list can still be changed; the title counts are hidden either way.
    binding.llItemFilter.setVisibility(View.VISIBLE);
    if (products.isEmpty()) {
      if (filterType == 0) {
        binding.llItemFilter.setVisibility(View.GONE);
      }
      if (binding.title.lyMiddleCount.getVisibility() == View.VISIBLE) {
        binding.title.lyMiddleCount.setVisibility(View.GONE);
      }
    }
  }

  private void refreshRfidButton() {
    // Guards a call made before the binding exists; bindSheet calls this on every rebind.
    if (binding == null) {
      return;
    }
    binding.lyRfidScan.setVisibility(isRfidEnabled() && canEditSheet() ? View.VISIBLE : View.GONE);
  }

  /**
   * A search pre-filled with the scanned barcode. It uses savedSheet's ids and related-sheet flag,
   * and feature type 1.
   */
  @NonNull
  private Intent buildSearchIntent(String barcode) {
    Intent intent = new Intent(this, SearchActivity.class);
    intent.putExtra("warehouseId", savedSheet.warehouseId);
    intent.putExtra("stock_inventory_sheet_id", savedSheet.stockInventorySheetId);
    intent.putExtra("has_sub_sheet_id",
        savedSheet.subSheetList != null && !savedSheet.subSheetList.isEmpty());
    intent.putExtra("barcode", barcode);
    intent.putExtra("search_feature_type", 1);
    return intent;
  }

  private void refreshProductList(boolean isRefresh) {
    // A refresh with no working sheet asks the presenter for the current one. Otherwise the sheet
    // detail and the first page are requested together, and a load-more asks only for the next
    // page.
    if (isRefresh) {
      if (sheet == null) {
        presenter.loadCurrentSheet();
      } else {
        stockInventorySheetId = sheet.stockInventorySheetId;
        presenter.loadSheetDetail(stockInventorySheetId);
        requestProducts(true);
      }
    } else {
      requestProducts(false);
    }
  }

  /**
   * Dispatches on resp.scene. A null resp with a product, as from request 10005, opens that
   * product's detail directly; a null resp with no product does nothing.
   */
  private void handleScanResult(ScanCodeAddProductResp resp, Product product, String barcode) {
    if (resp == null) {
      if (product != null) {
        StockProductDetailActivity.startForResult(this, product.productId, stockInventorySheetId,
            barcode, () -> finishRefreshAfterScan());
      }
      return;
    }

    switch (resp.scene) {
      case 1:  // product is in this sheet: reload the first page and highlight it
        presenter.loadSheetDetail(stockInventorySheetId);
        ScanCodeAddProductResp.FirstPageData firstPage = resp.firstPageData;
        pendingProductId = resp.stockInventorySheetProductId;
        String toast = resp.toast;
        // Resets paging and the filter so the list matches the first page the server sent, which
        // then replaces the current rows.
        presenter.pageNum = 1;
        applyFilter(presenter.getDefaultFilter());
        ToastUtil.showShortToastText(toast);
        showProductPage(firstPage.productList, firstPage.profitQuantityInfo, true);
        // Looks for the scanned row in that page; if it is absent, no highlight happens.
        int index = -1;
        for (int i = 0; i < firstPage.productList.size(); i++) {
          if (firstPage.productList.get(i).stockInventorySheetProductId == pendingProductId) {
            index = i;
            break;
          }
        }

        if (index < 0) {
          return;
        }
        pendingPosition = index;
        // Collapsing the app bar gives the list more room before it scrolls.
        binding.appBarLayout.setExpanded(false);

        LinearLayoutManager manager = (LinearLayoutManager) binding.rvProduct.getLayoutManager();
        if (manager != null) {
          int begin = manager.findFirstVisibleItemPosition();
          int last = manager.findLastVisibleItemPosition();
          int position = pendingPosition;
          // A visible row is highlighted through post, so it runs after the list has laid out the
          // new rows. Otherwise the list scrolls and the idle scroll callback highlights the row;
          // for example, row 12 with rows 0 to 8 visible scrolls first, then highlights at rest.
          if (position >= begin && position <= last) {
            binding.rvProduct.post(()->{
              highlightPendingItem();
            });
          } else {
            binding.rvProduct.smoothScrollToPosition(pendingPosition);
          }
        } else {
          binding.appBarLayout.setExpanded(false);
          binding.rvProduct.smoothScrollToPosition(pendingPosition);
        }
        break;
      // Opens the product's detail page and reloads when it returns.
      case 2:
        StockProductDetailActivity.startForResult(this, resp.productId, stockInventorySheetId,
            barcode, () -> finishRefreshAfterDetail());
        break;
      // Opens the search screen with the barcode and the saved sheet's ids.
      case 3:
        SearchActivity.start(buildSearchIntent(barcode), this,
            SearchActivity.Type.STOCK_COUNT_SEARCH_PRODUCT, 0);
        break;
      case 4:
        ToastUtil.showShortToast(R.string.no_product);
        break;
      case 5:
        // Loads the sheet product with the barcode, so the detail dialog gets the scanned code.
        presenter.loadInventoryProduct(sheet.stockInventorySheetId,
            resp.stockInventorySheetProductId, barcode);
        break;
      default:
        break;
    }
  }

  private void refreshRemarkImages() {
    // The four-column grid and its click listener are set up once. Each call splits the image
    // string on commas, and an empty string hides the grid.
    if (remarkImageAdapter == null) {
      binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
      binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
      remarkImageAdapter = new OrderDetailRemarkImageAdapter();
      binding.rvRemarkImage.setAdapter(remarkImageAdapter);
      remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClick(adapter, view, position));
    }
    List<String> images = new ArrayList<>();
    if (!TextUtils.isEmpty(sheet.remarkImage)) {
      Collections.addAll(images, sheet.remarkImage.split(","));
    }
    remarkImageAdapter.setNewData(images);
    binding.rvRemarkImage.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
  }

  private boolean isRfidEnabled() {
    CorporationSetting setting = CorpSettingUtils.getCorporationSetting();
    // RFID is offered only when the corporation setting exists and has this flag bit set in
    // departmentFlag.
    return setting != null && (setting.departmentFlag & 0x40000000L) != 0L;
  }

  private boolean canEditSheet() {
    // Editable means a working sheet with status 1 and a loaded saved copy.
    return sheet != null && sheet.sheetStatus == 1 && savedSheet != null;
  }

  private void searchBarcode(String barcode) {
    // Scans search within the saved sheet's warehouse, and the last argument is 0.
    presenter.scanBarcode(barcode, savedSheet.stockInventorySheetId, savedSheet.warehouseId, 0L);
  }

  private void requestProducts(boolean reset) {
    // A true reset asks for the first page with the current filter type and order.
    presenter.loadInventoryProducts(stockInventorySheetId, filterType, filterOrder, reset);
  }

  private void bindRfidClick() {
    binding.lyRfidScan.setOnClickListener(v -> onRfidScanClick(v));
  }

  private void finishRefreshAfterScan() {
    binding.ptrLayout.autoRefresh();
  }

  private void finishRefreshAfterDetail() {
    binding.ptrLayout.autoRefresh();
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    refreshProductList(true);
  }

  private void onDeleteProductConfirm(int position, Dialog ok) {
    // Sends the product at the tapped position; showSheetProduct later removes that same object
    // from the list.
    presenter.loadSheetByProduct(sheet.stockInventorySheetId, products.get(position));
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    refreshProductList(false);
  }

  @Override
  public boolean isScanEnabled() {
    // ScanGate decides whether this activity accepts scans.
    return ScanGate.canScan(this);
  }

  /**
   * Barcode errors are ignored here.
   */
  @Override
  public void showBarcodeError(String data) {
  }

  @Override
  public ScanHost.ScanStateListener getDefaultScanCallback() {
    return this;
  }
}
