/*
 * Lists products for one stock count sheet, with paging, filtering and barcode scans. A single
 * mutable ProductPageRequest holds the sheet, warehouse, category and stock filters, search text
 * and paging cursor; each change rebuilds the relevant fields and asks the presenter for a page.
 * Taps and scans go to the presenter, whose replies come back through showScanResult,
 * onConfirmResult and showInventoryProduct. These open a detail activity or dialog, or finish the
 * host activity with the scanned product as its result. EventBus inventory events, subscribed
 * between onCreate and onDestroy, update single rows in place.
 */
package com.cytatix.operator.biz.product.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailDialog;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.databinding.FragmentStockCountSearchProductListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.CategoryPopWindow;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import scanner.ScanGate;
import scanner.ScanHost;
import selection.ProductFilterListener;
import selection.ProductPickerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class StockCountSearchProductListFragment extends
    HiltMvpBindingFragment<FragmentStockCountSearchProductListBinding, SearchProductPresenter>
    implements SearchProductView, ProductFilterListener, ProductPickerListener, ScanHost.ScanStateListener {
  /**
   * Handed to the base class through createPresenter, so it must be injected before the presenter
   * is first needed.
   */
  @Inject
  SearchProductPresenterImpl searchProductPresenter;

  /**
   * A presenter is fetched for each detail dialog that is shown.
   */
  @Inject
  Provider<StockProductDetailPresenter> stockProductDetailPresenterProvider;
  /**
   * May be null; every use is guarded.
   */
  private StockCountCallback callbackStockCount;
  private StockCountSearchProductListAdapter adapter;
  /**
   * This list instance is handed to the adapter, so it is changed in place with clear and addAll
   * and never reassigned.
   */
  private List<ProductExtend> productList = new ArrayList<>();
  private final List<ListSelectBean> unStockOptions = new ArrayList<>();
  /**
   * Taken from the last page delivered; onLoadMore uses it to decide whether to ask for another
   * page.
   */
  private boolean hasNext;
  /**
   * Reused for every query; refreshes and load-more pages both read its current filters and
   * cursor.
   */
  private ProductPageRequest request = new ProductPageRequest();
  private long stocktakeNo;
  /**
   * Created on the first tap of the category bar.
   */
  private CategoryPopWindow categoryPopup;
  private Category selectedCategory;
  private SelectListPopup<ListSelectBean> unStockPopup;
  /**
   * Index in the unstocked popup: 0 shows all products, 1 shows only products without inventory.
   */
  private int unStockType = 0;
  /**
   * True when arriving categories should open the popup, as when the user tapped and no list was
   * cached.
   */
  private boolean isCategoryLoad;
  /**
   * Time of the last tap that was accepted, for the one-second debounce.
   */
  private long lastClickTime;
  private long warehouseId;
  private boolean isInventoryPattern;
  /**
   * A non-empty value means the list came from a scan; taps then go through scanBarcode instead of
   * the detail path. Changing a category, filter or search clears it.
   */
  private String barcode;
  private String searchText;

  /**
   * Can be called before the views exist; beforeInitViews copies the value into the request again
   * if it is positive.
   */
  public void setStocktakeNo(long stocktakeNo, boolean isInventoryPattern) {
    this.isInventoryPattern = isInventoryPattern;
    this.stocktakeNo = stocktakeNo;
    if (request != null) {
      request.stockInventorySheetId = stocktakeNo;
    }
  }

  public void setWarehouseId(long id) {
    this.warehouseId = id;
    if (request != null) {
      request.warehouseId = id;
    }
  }

  @Override
  protected void initViews() {
    adapter = new StockCountSearchProductListAdapter(getActivity(), productList);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.recyclerView.addItemDecoration(
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.recyclerView.setAdapter(adapter);
    adapter.setListener(new StockCountSearchProductListAdapterListener(this));
  }

  @Override
  protected void beforeInitViews() {
    // Defaults are newest first by creation time, and combineType 1, which categoryRequest also
    // treats as its reset value.
    request.sortKey = "createTime";
    request.sortDirection = "DESC";
    request.combineType = 1;
    request.enableSearch = true;
    // Zero or negative ids are not copied, so request keeps whatever value it already had.
    if (warehouseId > 0) {
      request.warehouseId = warehouseId;
    }
    if (stocktakeNo > 0) {
      request.stockInventorySheetId = stocktakeNo;
    }
    request.queryInventoryProduct = true;
  }

  @Override
  protected void afterInitViews() {
    super.afterInitViews();
    initRefresh();
    binding.rlCategory.setOnClickListener(this::onCategoryClick);
    binding.rlUnStock.setOnClickListener(this::onUnStockClick);
    adapter.setOnItemClickListener(this::onItemClick);
  }

  private void onProductClick(ProductExtend productExtend) {
    // In inventory mode a plain tap confirms the product first, with an empty barcode;
    // onConfirmResult then goes on to openProductDetail.
    if (isInventoryPattern && TextUtils.isEmpty(barcode)) {
      presenter.confirmProduct(stocktakeNo, productExtend.product.productId, productExtend, "");
    } else {
      openProductDetail(productExtend);
    }
  }

  private void openProductDetail(ProductExtend productExtend) {
    if (TextUtils.isEmpty(barcode)) {
      // A product already on the sheet is loaded as an inventory product and shown in a dialog;
      // otherwise the detail activity opens, and setOkResult runs when it returns a result.
      if (productExtend.stockInventorySheetProduct != null) {
        presenter.loadInventoryProduct(stocktakeNo,
            productExtend.stockInventorySheetProduct.stockInventorySheetProductId);
      } else {
        StockProductDetailActivity.startForResult(hostActivity, productExtend.product.productId, stocktakeNo, null,
            this::setOkResult);
      }
    } else {
      // After a scan, the tapped product id is sent together with the scanned barcode.
      presenter.scanBarcode(barcode, stocktakeNo, warehouseId, productExtend.product.productId);
    }
  }

  private void initRefresh() {
    binding.ptrLayout.setEnableLoadMore(true);
    binding.ptrLayout.setOnRefreshListener(this::onRefreshStart);
    binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
  }

  private void showCategoryPopup() {
    binding.ivCategoryDrop.setImageResource(R.mipmap.up_small_black);
    categoryPopup.show(getActivity(), binding.rlCategory);
  }

  private void setCategoryLoad(boolean isFinished) {
    // Categories are always reloaded; the flag only decides whether the popup opens when they
    // arrive.
    isCategoryLoad = isFinished;
    presenter.loadCategories();
  }

  @Override
  public void setSearchMode(boolean isActive) {
  }

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void showProducts(List<ProductExtend> list, boolean hasNext) {
    this.hasNext = hasNext;
    // Load-more stays enabled only while the server reports another page.
    binding.ptrLayout.setEnableLoadMore(hasNext);
    // The shown list is replaced, not appended to.
    productList.clear();
    productList.addAll(list);
    if (productList.isEmpty()) {
      binding.recyclerView.setVisibility(View.GONE);
      binding.llEmpty.setVisibility(View.VISIBLE);
    } else {
      binding.recyclerView.setVisibility(View.VISIBLE);
      binding.llEmpty.setVisibility(View.GONE);
    }
    adapter.notifyDataSetChanged();
    // Keep the paging cursor and the ids already shown with the same time
    if (productList != null && !productList.isEmpty()) {
      Product lastProduct = productList.get(productList.size() - 1).product;
      boolean sort = request.sortKey.equals("createTime");
      request.nextTime = sort ? lastProduct.createTime : lastProduct.modifyTime;
      request.listDbExcludeIds = new ArrayList<>();
      request.listDbExcludeIds.add(lastProduct.productId + "");
      if (productList.size() > 1) {
        // Walks back from the second-to-last item while the items share the cursor time. For
        // example, times [900, 700, 700] give nextTime 700; the last two ids are excluded, and the
        // loop stops at 900.
        for (int i = productList.size() - 2; i >= 0; i--) {
          Product p = productList.get(i).product;
          long productNextTime = sort ? p.createTime : p.modifyTime;
          if (productNextTime != request.nextTime) {
            break;
          }
          request.listDbExcludeIds.add(p.productId + "");
        }
      }
    }
  }

  @Override
  public void showCategories(List<Category> categories) {
    fillCategories(isCategoryLoad, categories);
  }

  /**
   * Adds pseudo categories with sentinel ids that categoryRequest maps to filters: -4 for all
   * products at the front, then -1, -3 and -2 at the end, and 2 when the corp has cloud. The
   * passed list must be mutable.
   */
  private void fillCategories(boolean needShowPopup, List<Category> categories) {
    Category category = new Category();
    category.categoryName = getString(R.string.all_category);
    category.categoryId = -4L;
    categories.add(0, category);
    Category none = new Category();
    none.categoryName = getString(R.string.unclassified);
    none.categoryId = -1L;
    categories.add(none);
    Category moreStock = new Category();
    moreStock.categoryName = KpApp.getAppResources().getString(R.string.stock_more);
    moreStock.categoryId = -3L;
    categories.add(moreStock);
    Category lessStock = new Category();
    lessStock.categoryName = KpApp.getAppResources().getString(R.string.stock_less);
    lessStock.categoryId = -2L;
    categories.add(lessStock);
    if (CorpSettingUtils.getCorpInfo().isHasCloud()) {
      Category cloud = new Category();
      cloud.categoryName = getString(R.string.recommend_product);
      cloud.categoryId = 2L;
      cloud.categoryLevel = 1;
      cloud.childrenCount = 3;
      categories.add(cloud);
    }
    categoryPopup.updateCategories(categories);
    if (needShowPopup) {
      showCategoryPopup();
    }
  }

  @Override
  public void showCategoriesError() {
    // Only reacts if the user is waiting for the popup: a cached list is shown again, or else the
    // popup opens with just the pseudo categories.
    if (isCategoryLoad) {
      List<Category> categoryList = categoryPopup.getCategoryList();
      if (categoryList != null && !categoryList.isEmpty()) {
        showCategoryPopup();
      } else {
        fillCategories(true, new ArrayList<>());
      }
    }
  }

  @Override
  public Category getCategory() {
    return selectedCategory;
  }

  @Override
  public void setCategory(Category category) {
    // A null category shows the all-categories label; the barcode is cleared so that taps use the
    // normal path again.
    selectedCategory = category;
    binding.tvCategory.setText(
        category == null ? getString(R.string.all_category) : category.categoryName);
    barcode = null;
    categoryRequest();
    loadProducts(true);
  }

  private void initUnStockOptions() {
    unStockOptions.clear();
    unStockOptions.add(new ListSelectBean(getString(R.string.all), unStockType == 0));
    unStockOptions.add(
        new ListSelectBean(getString(R.string.no_inventory), unStockType == 1));
    unStockPopup = new SelectListPopup<>(getActivity(), unStockOptions);
    // The index matches the option order; choosing the current option again does nothing.
    unStockPopup.setSelectListener((index, item) -> {
      if (unStockType == index) {
        return;
      }
      unStockType = index;
      binding.tvUnStock.setText(item.getTitle());
      barcode = null;
      categoryRequest();
      loadProducts(true);
    });
    unStockPopup.setDismissListener(this::resetUnStockArrow);
  }

  /**
   * Resets category, stockStatus, openFlag, closeFlag, combineType, queryInventoryProduct and
   * categoryIds before applying the current choices, so an earlier category does not linger in
   * these fields.
   */
  private void categoryRequest() {
    request.category = 0L;
    request.stockStatus = 0;
    request.openFlag = 0L;
    request.closeFlag = 0L;
    request.combineType = 1;
    request.queryInventoryProduct = true;
    request.categoryIds.clear();
    if (selectedCategory != null) {
      // Ids above 100 are real categories and are sent in categoryIds. For example, 150 gives
      // category 1 and categoryIds [150]. Ids with no case, such as -4, keep only the reset
      // values.
      if (selectedCategory.categoryId > 100) {
        request.category = 1L;
        request.categoryIds.add(selectedCategory.categoryId);
      } else {
        switch ((int) selectedCategory.categoryId) {
          case -1:
            request.category = selectedCategory.categoryId;
            break;
          case -2:
            request.stockStatus = -1;
            break;
          case -3:
            request.stockStatus = 1;
            break;
          case 0:
            request.closeFlag = 1L;
            break;
          case 1:
            request.openFlag = 1L;
            break;
          case 64:
            request.combineType = 2;
            break;
          case -12:
            request.queryInventoryProduct = false;
            break;
          case 2:
            request.openFlag = 2L;
            break;
        }
      }
    }

    // Applied after the switch, so the no-inventory filter overrides any category's
    // queryInventoryProduct setting.
    if (unStockType == 1) {
      request.queryInventoryProduct = false;
    }
  }

  @Override
  public void search(String text) {
    searchText = text;
    // Clearing the barcode makes later taps follow the normal detail path.
    barcode = null;
    request.searchText = text;
    loadProducts(true);
  }

  @Override
  public void setSearchKeys(List<SearchKey> searchKeys) {
    List<String> keys = new ArrayList<>();
    // A null key list becomes an empty list, not null.
    if (searchKeys != null) {
      for (SearchKey item : searchKeys) {
        keys.add(item.searchKey);
      }
    }
    request.searchKey = keys;
  }

  @Override
  public void setMatchedProduct(ProductExtend productExtend) {
    selectedCategory = null;
    binding.tvCategory.setText(getString(R.string.all_category));
    categoryRequest();
    request.updateSearchImageParameter(productExtend);
    // A single included id means the match is already known, so it is shown directly, with paging
    // off and no request.
    if (request.includeIds != null && request.includeIds.size() == 1) {
      showProducts(Collections.singletonList(productExtend), false);
    } else {
      loadProducts(true);
    }
  }

  @Override
  public void onScanResult(String barcode) {
    // Kept so that later taps on the listed products go through scanBarcode.
    this.barcode = barcode;
    presenter.scanBarcodeByName(barcode, stocktakeNo, warehouseId, 0L);
  }

  @Override
  public boolean isScanEnabled() {
    return ScanGate.canScan(this);
  }

  @Override
  public void showInventoryProduct(InventoryProduct inventoryProduct) {
    StockProductDetailDialog stockProductDetailDialog =
        new StockProductDetailDialog(requireActivity(), inventoryProduct, null,
            true, stockProductDetailPresenterProvider.get());
    stockProductDetailDialog.show();
  }

  @Override
  public void showScanResult(ScanCodeAddProductResp scanCodeAddProductResp, String barcode) {
    // Scene 3 runs an inventory search by barcode, which answers through showSearchResult. Scene 4
    // means no product was found and, in callback mode 1, also closes the screen.
    if (scanCodeAddProductResp.scene == 3) {
      presenter.searchProductForInventory(barcode, warehouseId);
      return;
    } else if (scanCodeAddProductResp.scene == 4) {
      ToastUtil.showShortToast(R.string.no_product);
      if (callbackStockCount != null && callbackStockCount.getMode() == 1) {
        requireActivity().finish();
      }
      return;
    }
    // A zero productId skips confirmation, and the response is returned to the caller unchanged.
    if (isInventoryPattern && scanCodeAddProductResp.productId != 0) {
      presenter.confirmProduct(stocktakeNo, scanCodeAddProductResp.productId,
          scanCodeAddProductResp, barcode);
    } else {
      returnScannedProduct(scanCodeAddProductResp, barcode);
    }
  }

  @Override
  public void onConfirmResult(boolean existRelation, Object data, String barcode) {
    // When a relation exists, only the dialog's confirm action continues to handleResult.
    if (existRelation) {
      ChooseDialog.newInstance(hostActivity).setContentText(R.string.exist_relation_product)
          .setOnConfirmListener((dialog) -> onExistRelationConfirmed(data, barcode, dialog))
          .showDialog();
    } else {
      handleResult(data, barcode);
    }
  }

  private void onExistRelationConfirmed(Object data, String barcode,
      Dialog dialog) {
    handleResult(data, barcode);
  }


  private void handleResult(Object data, String barcode) {
    // The data is a tapped ProductExtend or a ScanCodeAddProductResp from a scan; any other type
    // is ignored.
    if (data instanceof ProductExtend) {
      openProductDetail((ProductExtend) data);
    } else if (data instanceof ScanCodeAddProductResp) {
      returnScannedProduct((ScanCodeAddProductResp) data, barcode);
    }
  }

  private void returnScannedProduct(ScanCodeAddProductResp scanCodeAddProductResp,
      String barcode) {
    Intent intent = new Intent();
    // The caller reads the serialized response under "scan_code_add_product" and the raw code
    // under "barcode".
    intent.putExtra("scan_code_add_product", SerializeUtils.serialize(scanCodeAddProductResp));
    intent.putExtra("barcode", barcode);
    requireActivity().setResult(Activity.RESULT_OK, intent);
    requireActivity().finish();
  }

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void showSearchResult(List<ProductExtend> productList, String barcode) {
    // An empty result only shows a toast and keeps the current list. The paging cursor and
    // empty-state views are left as they are.
    if (productList == null || productList.isEmpty()) {
      ToastUtil.showShortToast(R.string.no_product);
    } else {
      if (callbackStockCount != null) {
        callbackStockCount.setRefreshing(false);
      }
      this.productList.clear();
      this.productList.addAll(productList);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void close() {
    requireActivity().setResult(Activity.RESULT_CANCELED);
    requireActivity().finish();
  }

  @Override
  public void clear() {
    // With a category chosen the search text becomes an empty string, and otherwise null, so the
    // request carries a different value in each case.
    if (getCategory() != null) {
      search("");
    } else {
      search(null);
    }
  }

  @Override
  public void stopLoading() {
    // A delay of zero ends both the refresh and load-more indicators at once.
    binding.ptrLayout.finishRefresh(0);
    binding.ptrLayout.finishLoadMore(0);
  }

  private void onItemClick(View view, int position) {
    // Ignore taps that come within one second of the previous one
    long now = System.currentTimeMillis();
    // Ignored taps do not move lastClickTime. For example, taps at 10,000, 10,800 and 11,100 ms
    // run the first and third only.
    if (now - lastClickTime < 1000) {
      return;
    }
    lastClickTime = now;
    ProductExtend productExtend = productList.get(position);
    onProductClick(productExtend);
  }

  private void onRefreshStart(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    // A sale host is first told its shopping cart changed, with null, and then the first page
    // reloads.
    if (getActivity() instanceof SaleActivity) {
      ((SaleActivity) getActivity()).onShoppingCartProductUpdate(null);
    }
    loadProducts(true);
  }

  private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    if (hasNext) {
      loadProducts(false);
    } else {
      // Without a next page the spinner is simply stopped.
      refreshLayout.finishLoadMore();
    }
  }

  private void onCategoryClick(View view) {
    toggleCategoryPopup();
  }

  private void toggleCategoryPopup() {
    // The popup is built once; selecting a category both closes it and applies the filter through
    // setCategory.
    if (categoryPopup == null) {
      categoryPopup = new CategoryPopWindow(getActivity(), false);
      categoryPopup.setSelectListener(category -> {
        categoryPopup.onCategoryClick(category);
        categoryPopup.dismiss();
        setCategory(category);
      });
      categoryPopup.setDismissListener(this::resetCategoryArrow);
    }
    List<Category> categoryList = categoryPopup.getCategoryList();
    boolean category = categoryList != null && !categoryList.isEmpty();
    // With a cached list the popup shows at once and categories refresh in the background without
    // reopening it; otherwise it opens when the load finishes.
    if (category) {
      showCategoryPopup();
      setCategoryLoad(false);
    } else {
      setCategoryLoad(true);
    }
  }

  private void onUnStockClick(View view) {
    showUnStockPopup();
  }

  private void showUnStockPopup() {
    if (unStockPopup == null) {
      initUnStockOptions();
    }
    binding.ivUnStockDrop.setImageResource(R.mipmap.up_small_black);
    unStockPopup.show(getActivity(), binding.rlUnStock);
  }

  private void resetUnStockArrow() {
    // Dismiss can arrive after the view is destroyed, when binding is null.
    if (binding != null) {
      binding.ivUnStockDrop.setImageResource(R.mipmap.drop_small_black);
    }
  }

  private void resetCategoryArrow() {
    if (binding != null) {
      binding.ivCategoryDrop.setImageResource(R.mipmap.drop_small_black);
    }
  }

  private void setOkResult() {
    // Marks the activity result as OK without finishing, so the user stays on the list.
    requireActivity().setResult(Activity.RESULT_OK);
  }

  private void loadProducts(boolean isRefresh) {
    // true requests the first page; false continues from the cursor that showProducts last stored.
    presenter.loadProductPage(request, isRefresh);
  }

  public void setBarcode(String text) {
    // A barcode set before the activity is created is scanned in onActivityCreated.
    this.barcode = text;
  }

  public void setCallbackStockCount(StockCountCallback callback) {
    this.callbackStockCount = callback;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Replays a barcode that was passed in before the views were ready.
    if (!TextUtils.isEmpty(barcode)) {
      onScanResult(barcode);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A ScanActivity host sends its scans to this fragment's onScanResult.
    if (getActivity() instanceof ScanActivity) {
      ((ScanActivity) getActivity()).setScanCallback(getScanCodeCallback());
    }
    // Paired with unregister in onDestroy, so events stop once the fragment is destroyed.
    EventBus.getDefault().register(this);
  }

  @Subscribe
  public void onEvent(StockManager.InventoryProductEvent e) {
    // Only the first row with the same productId is updated, and only that row is redrawn.
    if (e.product != null) {
      for (int i = 0; i < productList.size(); i++) {
        ProductExtend p = productList.get(i);
        if (p.product.productId == e.product.productId) {
          p.stockInventorySheetProduct = e.product;
          adapter.notifyItemChanged(i);
          break;
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  public ScanHost.ScanStateListener getScanCodeCallback() {
    return this;
  }

  @Override
  protected SearchProductPresenter createPresenter() {
    return searchProductPresenter;
  }

  @Override
  protected FragmentStockCountSearchProductListBinding createBinding(
      LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return FragmentStockCountSearchProductListBinding.inflate(inflater, container, false);
  }

  /**
   * Links the fragment to its host: setRefreshing(false) is called when search results arrive, and
   * getMode() 1 closes the screen when a scan finds no product.
   */
  public interface StockCountCallback {
    void setRefreshing(boolean refresh);

    int getMode();
  }
}
