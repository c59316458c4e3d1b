/*
 * Shows the offline product list, which can be filtered, sorted, searched and fed by barcode
 * scans, and opens order placing or multiple selection from a row. The setters setSearchMode and
 * setBatchMode change flags that initContent reads to choose the row layout, which views show and
 * whether to load at once. initRequest then builds the one OfflineProductRequest that every later
 * load sends through the presenter. Filter view callbacks, search and setCategory change that
 * shared request in place and reload. The presenter answers through showProducts,
 * showSearchResult, onCartChanged and showAddToCartError.
 */
package com.cytatix.operator.biz.offline.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.FragmentOfflineProductListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.filter.FilterItem;

import java.util.List;

import javax.inject.Inject;

import scanner.ScanGate;
import scanner.ScanHost;
import selection.ProductFilterListener;
import selection.ProductPickerListener;
import selection.SelectableItem;

public class OfflineProductListFragment
        extends OfflineProductInjectFragment<FragmentOfflineProductListBinding, OfflineProductPresenter>
        implements ScanHost.ScanStateListener, OfflineProductView, ProductFilterListener, ProductPickerListener {

    /**
     * Looks up the stored offline extend record for a product id, both on a row click and after a
     * scan.
     */
    @Inject
    OfflineOrderManager offlineProductManager;
    /**
     * Handed to the base class through createPresenter and passed to the adapter in initContent.
     */
    @Inject
    OfflineProductPresenterImpl presenter;
    private OfflineProductListAdapter adapter;

    /**
     * Told which filter changed (0 category, 1 sort, 2 other filter groups) and told again after
     * every list update in showProducts.
     */
    private ProductListFragment2.FilterChangeListener listener;
    /**
     * Chooses the quantity-entry row layout; turned on by search mode and scan results, and off by
     * multiple select mode.
     */
    private boolean showAddQtyView;
    private boolean multipleSelect;
    /**
     * Set by setBatchMode; hides the batch bar, action bar and filter view, and selects the second
     * row layout.
     */
    private boolean selectOnly;
    /**
     * True only when hosted by OfflineScanCodeProductActivity; the initial load is then skipped
     * and rows come from setScanResults.
     */
    private boolean fromScanCode;
    private boolean searchMode;
    /**
     * Current keyword, taken from the "number" extra or from search, and forwarded to the multiple
     * select screen.
     */
    private String searchContent;
    private Category category;
    private List<FilterItem> filterGroups;
    /**
     * Comes from the intent, from setBatchMode or from the filter view's last sort; it is
     * serialized into the search and multiple select intents.
     */
    private ListSelectBean sortBean = null;

    /**
     * Built once in initRequest and then changed in place; null until initContent has run, so
     * search returns early before that.
     */
    private OfflineProductRequest request;
    /**
     * Kept current only in search mode, where the keyboard listener is registered.
     */
    private boolean keyboardShown;

    @Override
    protected void initViews() {
        fromScanCode = getActivity() instanceof OfflineScanCodeProductActivity;
        Intent intent = requireActivity().getIntent();
        searchContent = intent.getStringExtra("number");
        // These extras are SerializeUtils byte arrays under the same keys that openMultipleSelect
        // writes, so a fragment opened that way gets back the caller's search, sort, category and
        // filters.
        sortBean = (ListSelectBean) SerializeUtils.deserialize(intent.getByteArrayExtra("sortKey"));
        category = (Category) SerializeUtils.deserialize(intent.getByteArrayExtra("choose_category"));
        filterGroups = (List<FilterItem>) SerializeUtils.deserialize(
                getActivity().getIntent().getByteArrayExtra("filter_entity_list"));
    }

    @Override
    protected void initData() {
        // Uses the adapter, so initContent must already have created it, since it is assigned
        // nowhere else.
        binding.btBatch.setOnClickListener(this::onBatchClick);
        binding.actionBar.setRightOnClickListener(this::onRightClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initContent() {
        // setMultipleSelectMode shows this left area again when not in search mode.
        binding.actionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Row layout order: select-only takes item2, then no quantity view takes item1, otherwise
        // item3. For example, search mode sets showAddQtyView, so a non-select-only search list
        // uses item3.
        adapter = new OfflineProductListAdapter(selectOnly ? R.layout.adapter_productlist_item2
                : !showAddQtyView ? R.layout.adapter_productlist_item1 : R.layout.adapter_productlist_item3, presenter,
                showAddQtyView, selectOnly);
        binding.recyclerView.setAdapter(adapter);
        if (!TextUtils.isEmpty(searchContent)) {
            adapter.setSearchText(searchContent);
        }
        // Registers listeners only in search mode.
        setupKeyboardListener();

        // Search mode without select-only hides the body and filter until a keyword arrives (see
        // search). Scan mode hides the batch bar and filter for good.
        if (fromScanCode || searchMode) {
            binding.actionBar.setVisibility(View.GONE);
            if (searchMode && !selectOnly) {
                binding.rlBody.setVisibility(View.GONE);
                binding.productListFilterView.setVisibility(View.GONE);
            }
            if (fromScanCode) {
                binding.slBatch.setVisibility(View.GONE);
                binding.productListFilterView.setVisibility(View.GONE);
            }
        }
        // In select-only mode the filter listener is never installed, so no filter callback can
        // reload the list.
        if (selectOnly) {
            binding.slBatch.setVisibility(View.GONE);
            binding.actionBar.setVisibility(View.GONE);
            binding.productListFilterView.setVisibility(View.GONE);
        } else {
            initFilterView();
        }
        // The request must exist before any load. Callbacks such as search return early
        // while it is null.
        initRequest();
        // Parsed as (searchMode && !selectOnly) || fromScanCode; such a search list waits for
        // search() and a scan list waits for setScanResults, while every other list loads now.
        if (searchMode && !selectOnly || fromScanCode) {

        } else {
            requestProducts();
        }
        // Only updates what the filter view shows; initRequest has already copied these values
        // into the request.
        if (category != null || filterGroups != null) {
            binding.productListFilterView.setCategoryAndFilters(category, filterGroups);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupKeyboardListener() {
        if (searchMode) {
            // 监听键盘弹出事件，列表滑动时收起键盘
            ((BaseActivity) getActivity()).getImmersionBar().keyboardEnable(true).setOnKeyboardListener((
                    isPopup, keyboardHeight) -> {
                onKeyboardChanged(isPopup, keyboardHeight);
            }).init();
            // On a drag the touch listener hides a shown keyboard, and it returns false so the
            // list still scrolls.
            binding.recyclerView.setOnTouchListener((v, event) -> onListTouch(v, event));
        }
    }

    /**
     * Starts a fresh request from the current fields. The category and filter groups are applied
     * without reloading, because the caller decides whether to load.
     */
    private void initRequest() {
        request = new OfflineProductRequest();
        request.searchContent = searchContent;
        applyCategory(category, false);
        applyFilterGroups(filterGroups, false);
        // An explicit sort wins over the filter view's last sort. The field itself is overwritten,
        // so later search and multiple select intents carry whichever sort was used.
        sortBean = this.sortBean == null ? binding.productListFilterView.getLastSelectSortKey() : this.sortBean;
        if (sortBean != null) {
            request.sortKey = sortBean.getSubtitle();
            // Order 1 maps to sortType 0 and any other order to 1; with no sort at all the request
            // falls back to createTime with sortType 0.
            request.sortType = sortBean.getOrder() == 1 ? 0 : 1;
        } else {
            request.sortType = 0;
            request.sortKey = "createTime";
        }
    }

    /**
     * A category id of -4 is treated the same as no category.
     */
    private void applyCategory(Category category, boolean needRefresh) {
        if (category != null && category.categoryId == -4) {
            category = null;
        }
        setCategoryFilter(category, needRefresh);
    }

    /**
     * Stores the category and translates it into the request. Null gives categoryId 0 and
     * filterRecommend null, id 2 gives categoryId 0 with filterRecommend true, and any other id,
     * for example 15, gives categoryId 15 with filterRecommend null.
     */
    private void setCategoryFilter(Category category, boolean needRefresh) {
        this.category = category;
        long categoryId = 0;
        Boolean isFilterRecommend = null;
        if (category != null) {
            if (category.categoryId != 2) {
                categoryId = category.categoryId;
            } else {
                isFilterRecommend = true;
            }
        }
        request.categoryId = categoryId;
        request.filterRecommend = isFilterRecommend;
        if (needRefresh) {
            requestProducts();
        }
    }

    /**
     * A null list leaves the request untouched and skips the reload even when needRefresh is true.
     * Each known group type resets its own request field before reading the selections, so
     * clearing a choice removes it, and unknown types are ignored.
     */
    private void applyFilterGroups(List<FilterItem> groups, boolean needRefresh) {
        if (groups == null) {
            return;
        }
        for (FilterItem group : groups) {
            switch (group.getType()) {
                // Price reads only the first child, so the group needs at least one; an empty
                // bound string leaves that bound null.
                case 1:
                    request.maxPrice = null;
                    request.minPrice = null;
                    List<CommonSelect> priceGroups = (List<CommonSelect>) (List) group.getChildren();
                    CommonSelect priceGroup = priceGroups.get(0);
                    if (!TextUtils.isEmpty(priceGroup.getContent1())) {
                        request.minPrice = NumberUtils.parseDouble(priceGroup.getContent1());
                    }
                    if (!TextUtils.isEmpty(priceGroup.getContent2())) {
                        request.maxPrice = NumberUtils.parseDouble(priceGroup.getContent2());
                    }
                    break;
                // cloudStates takes the type of the last selected child. If every child is
                // selected, or none is, it stays null, so no cloud filter is sent.
                case 2:
                    boolean isAllCloudSelected = true;
                    request.cloudStates = null;
                    List<CommonListSelect> cloud = (List<CommonListSelect>) (List) group.getChildren();
                    for (CommonListSelect c : cloud) {
                        if (c.getSelected()) {
                            request.cloudStates = c.getType();
                        } else {
                            isAllCloudSelected = false;
                        }
                    }
                    if (isAllCloudSelected) {
                        request.cloudStates = null;
                    }
                    break;

                // syncStatus is true when the last selected child's type is -8 and false for any
                // other selected type; all or none selected leaves it null.
                case 3:
                    boolean isAllSyncedSelected = true;
                    request.syncStatus = null;
                    List<SelectableItem> synchronize = (List<SelectableItem>) (List) group.getChildren();
                    for (SelectableItem c : synchronize) {
                        if (c.getSelected()) {
                            request.syncStatus = ((CommonListSelect) c).getType() == -8;
                        } else {
                            isAllSyncedSelected = false;
                        }
                    }
                    if (isAllSyncedSelected) {
                        request.syncStatus = null;
                    }
                    break;
                // batchStatus is 0 when the last selected child's type is -11 and 1 otherwise; all
                // or none selected leaves it null.
                case 4:
                    boolean isAllBatchSelected = true;
                    request.batchStatus = null;
                    List<SelectableItem> batch = (List<SelectableItem>) (List) group.getChildren();
                    for (SelectableItem commonListSelect : batch) {
                        if (commonListSelect.getSelected()) {
                            request.batchStatus = ((CommonListSelect) commonListSelect).getType() == -11 ? 0 : 1;
                        } else {
                            isAllBatchSelected = false;
                        }
                    }
                    if (isAllBatchSelected) {
                        request.batchStatus = null;
                    }
                    break;
                // Manufacturers and brands replace the whole list with the selected titles; unlike
                // the groups above, selecting every child still sends them all.
                case 9:
                    request.productManufacturer.clear();
                    List<SelectableItem> manufacturerList = (List<SelectableItem>) (List) group.getChildren();
                    for (SelectableItem manufacturer : manufacturerList) {
                        if (manufacturer.getSelected()) {
                            request.productManufacturer.add(manufacturer.getTitle());
                        }
                    }
                    break;
                case 8:
                    request.productBrand.clear();
                    List<SelectableItem> brandList = (List<SelectableItem>) (List) group.getChildren();
                    for (SelectableItem brand : brandList) {
                        if (brand.getSelected()) {
                            request.productBrand.add(brand.getTitle());

                        }
                    }
                    break;
                default:
                    break;
            }

        }
        // One reload after all groups are applied, not one per group.
        if (needRefresh) {
            requestProducts();
        }
    }

    private void initFilterView() {
        binding.productListFilterView.setPageType(1, selectOnly, false);
        binding.productListFilterView.setOnItemSelectListener(new ProductListFilterView.OnItemSelectListener() {
            @Override
            public void onCategorySelected(Category category) {
                // Each callback reports its filter type to the listener before changing the
                // request.
                if (listener != null) {
                    listener.onFilterTypeChanged(0);
                }
                applyCategory(category, true);
            }

            @Override
            public void onPriceTypeSelected(SelectableItem priceType) {

            }

            @Override
            public void onFilterChanged(List<FilterItem> items) {
                if (listener != null) {
                    listener.onFilterTypeChanged(2);
                }
                applyFilterGroups(items, true);
            }

            @Override
            public void onSortSelected(ListSelectBean sort) {
                if (listener != null) {
                    listener.onFilterTypeChanged(1);
                }
                sortBean = sort;
                // Persists the chosen sort under "local.product.sortKey" before reloading.
                DataManager.getInstance().saveObject("local.product.sortKey", sortBean, false);
                // A cleared sort falls back to modifyTime with sortType 0, which differs from
                // initRequest's createTime default.
                String sortKey = "modifyTime";
                int sortType = 0;
                if (sort != null) {
                    sortKey = sort.getSubtitle();
                    sortType = sort.getOrder() == 1 ? 0 : 1;
                }
                request.sortKey = sortKey;
                request.sortType = sortType;
                requestProducts();
            }

            @Override
            public void onDismiss() {
                // Rebinds all rows after the filter panel closes.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The multiple-choice control opens multiple select whatever the position.
        if (view.getId() == R.id.ll_multiple_choice) {
            openMultipleSelect();
            return;
        }
        // Position -1 means the row is no longer bound, so the click is ignored.
        if (position == -1) {
            return;
        }
        Product product = (Product) this.adapter.getData().get(position);
        OfflineProductExtend productExtend = offlineProductManager.findProductExtend(String.valueOf(product.productId));
        // Uses the stored record's eid when one exists, otherwise the product id as text.
        String eid = productExtend == null ? String.valueOf(product.productId) : productExtend.eid;

        openOrderPlacing(eid);
    }

    private void openOrderPlacing(String eid) {
        startOrderPlacing(eid, null);
    }

    private void startOrderPlacing(String eid, String scanCode) {
        // An empty id opens nothing.
        if (eid.isEmpty()) {
            return;
        }
        Intent intent = new Intent(getActivity(), OfflineOrderPlacingActivity.class);
        intent.putExtra("product_id", eid);
        // The barcode extra is added only when a code is given; openOrderPlacing passes null, so
        // row clicks never add it.
        if (!TextUtils.isEmpty(scanCode)) {
            intent.putExtra("barcode", scanCode);
        }
        startActivity(intent);
    }

    private void requestProducts() {
        // Every load goes through here with the shared request, so request must be built first.
        mPresenter.loadProducts(request);
    }

    @Override
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
        // Search mode also switches to quantity-entry rows; both flags take effect only if set
        // before initContent.
        this.showAddQtyView = searchMode;
    }

    /**
     * Before initContent only the keyword is stored, and initRequest copies it later. A null
     * keyword, as from clear, removes the highlight and reloads without a search term.
     */
    @Override
    public void search(String keyword) {
        searchContent = keyword;
        if (adapter != null) {
            adapter.setSearchText(keyword);
    }
        if (request == null) {
            return;
    }
        if (searchMode && !selectOnly) {
            // In non-select-only search mode the body and filter show only while there is a
            // keyword.
            int showSearch = TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE;
            binding.rlBody.setVisibility(showSearch);
            binding.productListFilterView.setVisibility(showSearch);
    }
        request.searchContent = searchContent;
        requestProducts();
    }

    @Override
    public void showProducts(List<Product> products) {
        // The rows are not replaced once OfflineManager reports destroyed, but the listener is
        // still notified.
        if (!OfflineManager.getInstance().isDestroyed()) {
            adapter.setNewData(products);
    }
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    @Override
    public void onProductSelected(ProductExtend productExtend) {

    }

    @Override
    public void setSearchKeys(List<SearchKey> searchKeyList) {

    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void clear() {
        // Same as searching for nothing: clears the keyword, hides the body in search mode and
        // reloads.
        search(null);
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.productListFilterView.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    public void setCategory(Category category) {
        // Reloads at once, so initContent must have built the request.
        applyCategory(category, true);
    }

    public void openMultipleSelect() {
        // Passes the current search, sort, category and filters in the form initViews reads back.
        Intent intent = new Intent(getActivity(), OfflineProductMultipleSelectActivity.class);
        if (!TextUtils.isEmpty(searchContent)) {
            intent.putExtra("number", searchContent);
        }
        if (sortBean != null) {
            intent.putExtra("sortKey", SerializeUtils.serialize(sortBean));
        }
        if (category != null) {
            intent.putExtra("choose_category", SerializeUtils.serialize(category));
        }
        // The filter list is sent only when the filter view was set up, that is, outside
        // select-only mode.
        if (!selectOnly) {
            intent.putExtra("filter_entity_list",
                    SerializeUtils.serialize(binding.productListFilterView.getFilterEntityList()));
        }
        startActivity(intent);
    }

    private void onRightClick(Object o) throws Exception {
        openSearch(null);
    }

    private void onBatchClick(View v) {
        openMultipleSelect();
    }

    private boolean onListTouch(View v, MotionEvent event) {
        // Only drags hide the keyboard; taps pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (keyboardShown) {
                KeyboardUtils.hideKeyboardForActivity(getActivity());
            }
        }
        return false;
    }

    private void onKeyboardChanged(boolean isPopup, int keyboardHeight) {
        keyboardShown = isPopup;
    }

    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        // A hardware key that maps to text opens search prefilled with that character; other keys
        // fall through to the base handling.
        String key = KeyCodeUtils.keyCodeToText(keyCode);
        if (!TextUtils.isEmpty(key)) {
            // 如果是通过键盘输入的字符，跳转到搜索界面，并将当前输入的字符传过去
            openSearch(key);
            return true;
        }
        return super.interceptKeyDown(keyCode, event);
    }

    private void openSearch(String text) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        if (sortBean != null) {
            intent.putExtra("sortKey", SerializeUtils.serialize(sortBean));
        }
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra("number", text);
        }
        // The search type follows the multiple select flag, and the current sort goes with it.
        SearchActivity.start(intent, getActivity(),
                multipleSelect ? SearchActivity.Type.OFFLINE_MULTIPLE_SELECT_PRODUCT
                        : SearchActivity.Type.OFFLINE_PRODUCT, 0);
    }

    public void setScanResults(List<Product> products) {
        // Returns without effect if the view is not created yet.
        if (binding == null || binding.actionBar == null) {
            return;
        }
        showAddQtyView = true;
        binding.actionBar.setVisibility(View.GONE);
        binding.productListFilterView.setVisibility(View.GONE);
        if (adapter != null) {
            // The row layout was fixed when the adapter was built, so only the adapter's quantity
            // flag changes here.
            adapter.setShowAddQtyView(showAddQtyView);
            adapter.setNewData(products);
        }
    }

    @Override
    protected OfflineProductPresenter createPresenter() {
        return presenter;
    }

    /**
     * Touches the binding directly, so it needs the view created. The batch bar is hidden when the
     * mode turns on and is not shown again when it turns off.
     */
    public void setMultipleSelectMode(boolean isMultipleSelect) {
        multipleSelect = isMultipleSelect;
        showAddQtyView = false;
        if (searchMode) {
            binding.actionBar.setVisibility(View.GONE);
        } else {
            binding.actionBar.setTitle(R.string.multiple_product_hint);
            binding.actionBar.getLeftRelativeLayout().setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.setMultipleSelect(isMultipleSelect);
            adapter.setShowAddQtyView(showAddQtyView);
        }
        if (multipleSelect) {
            binding.slBatch.setVisibility(View.GONE);
        }
    }

    public void setBatchMode(boolean selectOnly) {
        this.selectOnly = selectOnly;
        // A fixed modifyTime sort with order 1, which initRequest turns into sortKey "modifyTime"
        // and sortType 0.
        sortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.modify_time), null, "modifyTime",
                0, true);
        sortBean.setEnabled(true);
        sortBean.setOrder(1);
    }

    public OfflineProductListAdapter getAdapter() {
        return adapter;
    }

    public void setListener(ProductListFragment2.FilterChangeListener listener) {
        this.listener = listener;
    }

    public void scrollToTop() {
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected FragmentOfflineProductListBinding inflateBinding(LayoutInflater inflater,
                                                               @Nullable ViewGroup container,
                                                               @Nullable Bundle savedInstanceState
    ) {
        return FragmentOfflineProductListBinding.inflate(getLayoutInflater());
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        // Scanned barcodes come back to onScanResult; the presenter answers through
        // showSearchResult.
        return this;
    }

    @Override
    public void onScanResult(String barCode) {
        mPresenter.searchProducts(barCode);
    }

    @Override
    public void showSearchResult(List<Product> products, String barcode) {
        ProductUtils.handleScanResult(getActivity(), products, barcode,
                (removed, multiplySpecs, quantity, product, saleProduct) -> {
                    if (!removed) {
                        OfflineProductExtend productExtend;
                        // Scan mode 3 always starts from an empty record. Other modes start from
                        // SerializeUtils.deepCopy of the stored record when one exists.
                        if (CorporationManager.getScanSettings().scanMode != 3) {
                            OfflineProductExtend offlineProductExtend =
                                    offlineProductManager.findProductExtend(String.valueOf(product.productId));
                            if (offlineProductExtend == null) {
                                productExtend = new OfflineProductExtend();
                            } else {
                                productExtend = SerializeUtils.deepCopy(offlineProductExtend);
                            }
                        } else {
                            productExtend = new OfflineProductExtend();
                        }
                        productExtend.product = product;
                        productExtend.saleProduct = saleProduct;
                        // Position -1 marks an item with no list row, and showAddToCartError
                        // ignores -1.
                        mPresenter.addToCart(productExtend, -1);
                    }
                });
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    /**
     * Rebinds all rows so cart quantities show, unless OfflineManager reports destroyed.
     */
    @Override
    public void onCartChanged() {
        if (!OfflineManager.getInstance().isDestroyed()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddToCartError(int position) {
        if (position != -1) {
            // Rebinds only the failed row; scan additions at -1 have no row to rebind.
            adapter.notifyItemChanged(position);
        }
    }
}
