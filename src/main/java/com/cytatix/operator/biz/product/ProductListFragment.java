/*
 * Shows a paged, pull-to-refresh product list whose data comes from a ProductItemCallback
 * presenter. Search, sort, category, date and refresh actions call its loadProducts with the
 * fragment's current barcodeMode, selectMode, keyword, sortItem, category and dateRangeIndex, and
 * the presenter answers through showProductList, showScanResult and the per-row update methods.
 * Launch extras read in initViews choose the layout: a plain list, a search-selection list,
 * multi-select batch editing, a recent-product record list or a barcode lookup. They also decide
 * whether row taps lead to sales or stock ordering. In multi-select mode, selectedProducts, the
 * all-select box and the total from the last load decide which products a confirmed batch
 * operation hands to the presenter.
 */
package com.cytatix.operator.biz.product;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.interfaces.FilterItem;
import com.cytatix.operator.interfaces.ProductListView;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.StockActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import scanner.ScanHelper;
import com.cytatix.operator.manager.AppDataManager;
import com.cytatix.operator.manager.SpManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.settings.SortItem;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.StockFormatter;
import com.cytatix.operator.utils.ObjectSerializer;
import com.cytatix.operator.utils.DateRangeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.InputHelper;
import com.cytatix.operator.utils.ViewFlagUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.RefreshLayoutHeader;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.cytatix.operator.widget.FilterPopupWindow;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OnItemChildClickListener;
import com.cytatix.operator.widget.ConfirmDialog;
import com.cytatix.operator.widget.InputDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements ScanCallback and returns itself from getScanListener, so hardware scans arrive in
 * onBarcodeScanned.
 */
public class ProductListFragment extends ScanPerfectFragment implements ProductListView, ScanHelper.ScanCallback {

    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_change_category)
    TextView tvChangeCategory;
    @BindView(R.id.tv_del_product)
    TextView tvDelProduct;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    RefreshLayoutHeader refreshLayoutHeader;

    @BindView(R.id.subTitleActionBar)
    SubTitleActionBar subTitleActionBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_choose_date)
    LinearLayout llChooseDate;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * These live inside the refresh header rather than the fragment layout, so initRefreshHeader
     * looks them up by hand instead of binding them.
     */
    private TextView totalStock, totalStockValue, productCount, totalStockTitle, totalStockValueHint;
    @BindView(R.id.tv_search)
    ClearableEditText tvSearch;

    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.ll_product_filter)
    LinearLayout llProductFilter;
    /**
     * Created near the end of initViews, so methods that may run earlier, such as
     * enterMultiSelectMode and reloadAdapter, check it for null.
     */
    private ProductListAdapter productAdapter;
    /**
     * Copied from each showProductList call; while false, the load-more listener only closes the
     * footer and never asks the presenter for another page.
     */
    private boolean hasMore = true;
    /**
     * Set only by searchByScanNumber; once true, showScanResult backs out of the activity after
     * showing its dialog.
     */
    private boolean barcodeMode = false;
    /**
     * Written by setMultiSelect, so the host must call that before initViews for it to shape the
     * layout, the cart flag and the first auto refresh.
     */
    private boolean selectMode;
    /**
     * True routes orders to OrderPlacingActivity and shows sale value titles; false routes to
     * StockOrderPlacingActivity and shows cost titles. A StockActivity host always forces false.
     */
    private boolean fromType = true;
    private boolean isProductRecord = false;
    /**
     * Only its null state is checked here; the presenter receives dateRangeIndex instead, where 0,
     * 1 and 2 map to three months, six months and one year in setDateRange.
     */
    private long[] dateRange = null;
    private int dateRangeIndex;
    private String searchKeyword = null;
    private SortItem sortItem = null;
    private Category selectedCategory = null;
    private FilterPopupWindow sortPopup;

    /**
     * Target categories returned by ChooseCategoryActivity, turned into level models when batch
     * operation 4 is confirmed.
     */
    private List<Category> selectedCategories = new ArrayList<>();

    @BindView(R.id.tv_offline_product)
    TextView tvOfflineProduct;

    @BindView(R.id.tv_online_product)
    TextView tvOnlineProduct;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createListPresenter();
    }

    /**
     * Protected so a subclass can supply its own callback; every cast of presenter in this class
     * assumes the returned object is a ProductItemCallback.
     */
    protected ProductItemCallback createListPresenter() {
        return new ProductItemCallback();
    }

    /**
     * Only stores the flag and changes no views, so calling it after initViews has no effect on
     * the layout.
     */
    @Override
    public void setMultiSelect(boolean multiSelect) {
        selectMode = multiSelect;
    }

    /**
     * Stores the keyword for later refresh, sort and paging calls, then asks the presenter for the
     * first page. An empty keyword hides the empty view first, so a cleared search does not flash
     * the no-result picture.
     */
    @Override
    public void searchByKeyword(String keyword) {
        searchKeyword = keyword;
        // Only an empty keyword hides the empty view early; for other keywords showProductList
        // shows or hides it once the result arrives.
        if (TextUtils.isEmpty(keyword)) {
            llEmpty.setVisibility(View.GONE);
        }
        productAdapter.setKeyword(keyword);
        ((ProductItemCallback) presenter).loadProducts(barcodeMode, selectMode, true, keyword, sortItem, selectedCategory, dateRangeIndex);

    }

    /**
     * With a category filter active, the list is reloaded inside that category with an empty
     * keyword. Otherwise the keyword is dropped and the list is blanked locally without a
     * presenter call, because null products hide both the list and the empty view.
     */
    @Override
    public void clearFilter() {
        if (getSelectedCategory() != null) {
            searchByKeyword("");
        } else {
            searchKeyword = null;
            showProductList(null, false, 0, 0, 0);
        }
    }

    /**
     * Scans are ignored while rows are being picked for batch operations, so a scan cannot open
     * the order dialog in the middle of a selection.
     */
    @Override
    public void onBarcodeScanned(String barcode) {
        if (!productAdapter.isMultiSelectMode()) {
            ((ProductItemCallback) presenter).queryBarcode(barcode);
        }
    }

    /**
     * Handles taps on row children; the clicked view id picks the action, and any id without its
     * own case (the row body, iv_add, iv_subduction) falls through to ordering.
     */
    OnItemChildClickListener itemChildClickListener = (view, position) -> {
        ProductExtend productExtend = productAdapter.getItem(position);
        if (productExtend == null) {
            return;
        }
        // Rows whose product has sysStatus 1 ignore every tap, including selection in multi-select
        // mode.
        if (productExtend.product.sysStatus == 1L) {
            return;
        }
        switch (view.getId()) {
            // Copy opens the add screen with the source product id; add_product is the inverse of
            // fromType, so in stock mode the screen opens with add_product true.
            case R.id.tv_copy:
                Intent addProductIntent = new Intent(getActivity(), AddProductActivity.class);
                addProductIntent.putExtra("product_id", productExtend.product.productId);
                addProductIntent.putExtra("from_type", fromType);
                addProductIntent.putExtra("add_product", !fromType);
                startActivity(addProductIntent);
                break;
            case R.id.tv_multi_select:
                // Outside select mode, this opens a separate SearchActivity started in multiple
                // mode and carries over the current sort so both lists order products the same
                // way.
                if (!selectMode) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("multiple", true);
                    if (sortItem != null) {
                        intent.putExtra("sortKey", ObjectSerializer.serialize(sortItem));
                    }
                    SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.SEARCH_PRODUCT);
                } else {//多选
                    // Inside select mode, the current list switches to multi-select in place, and
                    // the host's own search bar is hidden so the action bar set by
                    // enterMultiSelectMode is the only title.
                    enterMultiSelectMode();
                    if (getActivity() instanceof SearchActivity) {
                        ((SearchActivity) getActivity()).setTitleBarVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_wechat_share://分享
                // In sales mode the product is serialized and sent to the share-image screen; in
                // stock mode the same button opens the product for editing instead.
                if (fromType) {
                    Intent share = new Intent(getActivity(), ShareProductImageActivity.class);
                    share.putExtra("product", ObjectSerializer.serialize(productExtend.product));
                    startActivity(share);
                } else {
                    Intent addProduct = new Intent(getActivity(), AddProductActivity.class);
                    addProduct.putExtra("product_id", productExtend.product.productId);
                    addProduct.putExtra("add_product", false);
                    addProduct.putExtra("from_type", fromType);
                    startActivity(addProduct);
                }

                break;
            default://下单
                // In multi-select mode a row tap only toggles that product's selection and never
                // opens an order screen.
                if (productAdapter.isMultiSelectMode()) {//多选模式
                    toggleSelect(productExtend.product, position);
                } else {
                    // Outside the draft state, a product already in the cart with a nonzero
                    // conflictStatus is blocked with a toast before any order screen opens.
                    if (!AppDataManager.getInstance().getStateManager().getState().isDraft()) {
                        if (productExtend.saleProduct != null && productExtend.saleProduct.conflictStatus != 0) {
                            showToastRes(R.string.edit_shopping_cart_product_error1);
                            return;
                        }
                    }
                    // The plus and minus buttons pass true, which startOrderPlacing turns into
                    // force 0; a tap on the row body passes false, giving force -1.
                    placeOrder(productExtend, view.getId() == R.id.iv_add || view.getId() == R.id.iv_subduction);
                }

                break;
        }
    };

    @Override
    public void initViews() {
        // fromType must be fixed before the presenter, the header titles and the adapter are set
        // up, since each of them reads it.
        fromType = Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("from_type", true);
        if (getActivity() instanceof StockActivity) {
            fromType = false;
        }

        // Launch with the multiple extra opens the fragment directly in multi-select mode; the
        // same extra later decides the back behaviour and the batch request mode.
        boolean isMultiSelect = Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("multiple", false);
        isProductRecord = Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("product_Record", false);
        // Runs before the adapter exists, but already needs fromType for updateStockTitle.
        initRefreshHeader(isProductRecord);

        ((ProductItemCallback) presenter).setFromType(fromType);
        ((ProductItemCallback) presenter).setProductRecord(isProductRecord);

        subTitleActionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        // Normal modes get search, sort and optional add controls; the product record mode takes
        // the else branch with an inline search field and, in sales mode, a date filter.
        if (!isProductRecord) {
            if (!isMultiSelect) {
                if (!selectMode) {
                    // Hides the action bar's right area and the add icon without the required
                    // permission; when the icon is gone, the search box is given an end margin so
                    // it does not touch the screen edge.
                    ViewFlagUtils.hideWithoutPermission(4, 1L, subTitleActionBar.getRightRelativeLayout(), ivAdd);
                    if (ivAdd.getVisibility() == View.GONE) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlSearch.getLayoutParams();
                        params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.app_padding));
                        rlSearch.setLayoutParams(params);
                    }

                    //  防止弹出软键盘
                    tvSearch.setInputType(InputType.TYPE_NULL);
                    // With input disabled, the focused field only acts as a button that opens
                    // SearchActivity through onViewClicked.
                    tvSearch.requestFocus();

                } else {
                    // In select mode the host provides the search field, so the fragment's own
                    // bars are hidden and a search hint plus a no-result picture are shown
                    // instead.
                    subTitleActionBar.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                    hint.setVisibility(View.VISIBLE);
                    ivEmptyImage.setImageResource(R.mipmap.no_search_results);
                }
            } else {
                // At this point productAdapter is still null, so only the views are switched; the
                // adapter gets multi-select from the isMultiSelect constructor argument further
                // down.
                enterMultiSelectMode();
            }
            //初始化排序面板
            initSortPopup();

            // A sort passed from the launching screen overrides the one initSortPopup picked. The
            // matching popup item is marked selected with its sort direction, and every other item
            // is cleared to unselected with sort type 0.
            byte[] sortKey = Objects.requireNonNull(getActivity()).getIntent().getByteArrayExtra("sortKey");

            if (sortKey != null) {
                sortItem = (SortItem) ObjectSerializer.deserialize(sortKey);
                if (sortItem != null && sortPopup != null) {
                    for (FilterItem item : sortPopup.getItems()) {
                        SortItem sItem = (SortItem) item;
                        if (sItem.getKey().equals(sortItem.getKey())) {
                            sItem.setSelected(true);
                            sItem.setSortType(sortItem.getSortType());
                        } else {
                            sItem.setSelected(false);
                            sItem.setSortType(0);
                        }
                    }
                    sortPopup.refresh();
                }

            }
        } else {
            // The record mode has no add or sort actions, so sortPopup is never created here and
            // showSortPopup must not be reached from this mode.
            resetTitleBar();
            ivAdd.setVisibility(View.GONE);
            ivSort.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            rlSearch.setPadding(getResources().getDimensionPixelSize(R.dimen.app_padding), 0,
                    getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
            tvSearch.setHint(R.string.customer_product_record_hint);
            // Each delayed text change runs a first-page search, so typing in this field filters
            // the record list without opening SearchActivity.
            tvSearch.setDelayTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    searchByKeyword(s.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            subTitleActionBar.setTitle(getString(fromType ? R.string.recently_product : R.string.last_purchase));
            if (fromType) {
                llChooseDate.setVisibility(View.VISIBLE);
                // The last chosen range is restored from preferences; setDateRange falls back to
                // three months when nothing was saved.
                setDateRange(SpManager.getInstance().getString("recent_day", false));
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row count changes do not resize the RecyclerView itself, so fixed size lets it skip
        // relayout on data changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.list_divider_6dp, true));

        // The shoppingCart extra defaults to true. The flag passed to the adapter becomes true
        // when the extra is false, or when neither record nor select mode is on. Example: extra
        // true with isProductRecord true gives false.
        boolean canOperateCart = getActivity().getIntent().getBooleanExtra("shoppingCart", true);
        canOperateCart = !canOperateCart || !isProductRecord && !selectMode;
        // A visitor without flag 32 gets the cart flag set to true no matter what the extras said.
        if (!ViewFlagUtils.checkFlag(32L) && AppDataManager.getInstance().getStateManager().getState().isVisitor()) {
            canOperateCart = true;
        }

        productAdapter = new ProductListAdapter((ProductItemCallback) presenter, isMultiSelect, isProductRecord, canOperateCart,
                fromType, pricePrecision, quantityPrecision);

        productAdapter.setOnItemChildClickListener(itemChildClickListener);
        // The adapter shares the same LongSparseArray instance, so toggleSelect and the all-select
        // handler change what the rows show without copying anything.
        productAdapter.setSelectedProducts(selectedProducts);
        mRecyclerView.setAdapter(productAdapter);
        setupRefreshListeners();
        // A plain select-mode list starts empty and waits for a keyword or category; every other
        // mode loads its first page at once through the refresh listener.
        if (!selectMode || isMultiSelect) {
            refreshLayout.autoRefresh();
        }
        // Without permission 8 the online and offline buttons become invisible but keep their
        // space, so the bottom bar layout does not shift.
        if (!ViewFlagUtils.hasPermission(8L)) {
            tvOnlineProduct.setVisibility(View.INVISIBLE);
            tvOfflineProduct.setVisibility(View.INVISIBLE);
        }

        ViewFlagUtils.hideWithoutPermission(4, 2L, tvChangeCategory);
        ViewFlagUtils.hideWithoutPermission(4, 4L, tvDelProduct);

        // Runs last so a barcode search can replace the title bar that was set up above.
        searchByScanNumber();
    }

    /**
     * 初始化下拉刷新的头部
     */
    private void initRefreshHeader(boolean isProductRecord) {
        // These lookups must happen before showProductList, which writes to the fields without
        // null checks.
        totalStock = refreshLayoutHeader.findViewById(R.id.tv_total_stock);
        totalStockTitle = refreshLayoutHeader.findViewById(R.id.tv_total_stock_title);
        totalStockValue = refreshLayoutHeader.findViewById(R.id.tv_total_stock_value);
        productCount = refreshLayoutHeader.findViewById(R.id.tv_product_count);
        totalStockValueHint = refreshLayoutHeader.findViewById(R.id.tv_total_stock_value_hint);

        // The total stock and stock value rows are hidden when permission 32 is missing or the
        // corp version is 2; the piece count row stays.
        if (!ViewFlagUtils.hasPermission(32L) || AppDataManager.getInstance().getCorpManager().getCorpInfo().corpVersion == 2) {//没权限
            refreshLayoutHeader.findViewById(R.id.ll_total_stock).setVisibility(View.GONE);
            refreshLayoutHeader.findViewById(R.id.ll_total_stock_value).setVisibility(View.GONE);
        }

        // The whole summary view is hidden in record mode or when feature 64 is off.
        if (isProductRecord || !ViewFlagUtils.isFeatureEnabled(64L)) {//记录界面不显示
            refreshLayoutHeader.getRefreshView().setVisibility(View.GONE);
        } else {
            refreshLayoutHeader.getRefreshView().setVisibility(View.VISIBLE);
        }
        updateStockTitle();
    }

    private void updateStockTitle() {
        // The null check lets onPriceTypeChanged call this before the header views have been
        // looked up.
        if (totalStockValueHint != null) {
            if (fromType) {
                totalStockTitle.setText(R.string.total_stock_value);
                ProductSetting productSetting = AppDataManager.getInstance().getCorpManager().getProductSetting();
                // The sales hint names the first configured price type and keeps its previous text
                // when the list is empty; the stock hint always names cost.
                if (productSetting.priceTypeList.size() > 0) {
                    totalStockValueHint.setText(String.format(getString(R.string.total_stock_value_hint), productSetting.priceTypeList.get(0).priceTypeName));
                }
            } else {//进货
                totalStockTitle.setText(R.string.total_stock_cost);
                totalStockValueHint.setText(String.format(getString(R.string.total_stock_value_hint), getString(R.string.cost)));
            }
        }
    }

    /**
     * 设置 dateRange
     *
     * @param date 上一次选的时间 ，默认显示最近三个月的
     */
    private void setDateRange(String date) {
        // The title chosen in the date popup is matched against the three range labels to set both
        // dateRange and dateRangeIndex, and the text view shows the title as given.
        if (!TextUtils.isEmpty(date)) {
            if (date.equals(getString(R.string.last_3_months))) {
                dateRange = DateRangeUtils.getLastThreeMonths();
                dateRangeIndex = 0;
            } else if (date.equals(getString(R.string.last_6_months))) {
                dateRangeIndex = 1;
                dateRange = DateRangeUtils.getLastSixMonths();
            } else if (date.equals(getString(R.string.last_years))) {
                dateRangeIndex = 2;
                dateRange = DateRangeUtils.getLastYear();
            }
            tvDate.setText(date);
        }
        // Applies only while dateRange is still null, so an empty or unknown title on the first
        // call gives three months, index 0. On later calls an unknown title keeps the previous
        // range while tvDate shows the new text.
        if (dateRange == null) {
            dateRangeIndex = 0;
            dateRange = DateRangeUtils.getLastThreeMonths();
            tvDate.setText(R.string.last_3_months);
        }

    }

    private void searchByScanNumber() {
        // Barcode search only applies inside a ScanActivity launched with a nonempty number_key.
        // It sets barcodeMode, puts the code in the title and runs it as the keyword.
        if (getActivity() instanceof ScanActivity) {
            String key = Objects.requireNonNull(getActivity()).getIntent().getStringExtra("number_key");
            if (!TextUtils.isEmpty(key)) {
                barcodeMode = true;
                resetTitleBar();
                subTitleActionBar.setTitle(String.format("%s%s", getString(R.string.search_barcode), key));
                subTitleActionBar.getLeftRelativeLayout().setOnClickListener(view -> getActivity().onBackPressed());
                searchByKeyword(key);
            }
        }
    }

    //进入多选模式
    private void enterMultiSelectMode() {
        // The title bar is reset first so the search and filter bars are gone before the
        // multi-select title and back handler are applied.
        resetTitleBar();
        rlBottom.setVisibility(View.VISIBLE);
        subTitleActionBar.setTitle(getString(R.string.multiple_product_hint));
        // When opened with the multiple extra, back leaves the activity. Otherwise it
        // restores the normal list view, including the category filter bar if a category is set.
        subTitleActionBar.getLeftRelativeLayout().setOnClickListener(view -> {
            if (Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("multiple", false)) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            } else {
                rlBottom.setVisibility(View.GONE);
                subTitleActionBar.setVisibility(View.GONE);
                if (selectedCategory != null) {
                    llProductFilter.setVisibility(View.VISIBLE);
                }
                if (productAdapter != null) {
                    productAdapter.setMultiSelectMode(false);
                }
                if (getActivity() instanceof SearchActivity) {
                    ((SearchActivity) getActivity()).setTitleBarVisibility(View.VISIBLE);
                }
            }
        });
        // This is null when called from initViews; the constructor argument covers that case.
        if (productAdapter != null) {
            productAdapter.setMultiSelectMode(true);
        }
        // Checking the box clears individual picks and marks all rows, with the count showing the
        // full total from the last load. Unchecking shows 0, because the array was just cleared.
        cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //全选
            selectedProducts.clear();
            productAdapter.setAllSelected(isChecked);
            if (isChecked) {
                tvSelectCount.setText(NumberFormatUtils.format(totalAmount, quantityPrecision));
            } else {
                tvSelectCount.setText(String.valueOf(selectedProducts.size()));
            }
            productAdapter.notifyDataSetChanged();
        });
    }

    //重置搜索栏
    private void resetTitleBar() {
        // Used before setting a mode-specific title: hides search and category bars, shows the
        // back area and clears subtitle, drop arrow, right area and actions.
        llSearch.setVisibility(View.GONE);
        llProductFilter.setVisibility(View.GONE);
        subTitleActionBar.setVisibility(View.VISIBLE);
        subTitleActionBar.getLeftRelativeLayout().setVisibility(View.VISIBLE);
        subTitleActionBar.setSubTitle("");
        subTitleActionBar.setDropImageViewVisibility(View.GONE);
        subTitleActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        subTitleActionBar.resetActions();
    }

    private void setupRefreshListeners() {
        // Pull to refresh always asks for the first page (true), and load more asks for the next
        // page (false) with the same keyword, sort, category and date index.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout ->
                ((ProductItemCallback) presenter).loadProducts(barcodeMode, selectMode, true, searchKeyword, sortItem, selectedCategory, dateRangeIndex));
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) layout -> {
            if (hasMore) {
                ((ProductItemCallback) presenter).loadProducts(barcodeMode, selectMode, false, searchKeyword, sortItem, selectedCategory, dateRangeIndex);
            } else {
                layout.finishLoadMore();
            }
        });
    }

    /**
     * Zero delay closes both the header and footer animations as soon as data or an error arrives.
     */
    public void finishRefresh() {
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    public void showProductList(List<ProductExtend> products, boolean hasMore, double totalAmount,
                                double totalStock, double totalStockValue) {
        // totalAmount feeds every selection count and the batch guards, so it must reflect the
        // same query the selection was made in.
        this.totalAmount = totalAmount;
        productCount.setText(NumberFormatUtils.format(totalAmount, quantityPrecision));
        this.totalStock.setText(NumberFormatUtils.format(totalStock, quantityPrecision));
        this.totalStockValue.setText(NumberFormatUtils.format(totalStockValue, pricePrecision));

        this.hasMore = hasMore;
        // Load more is switched off once the presenter reports no further pages, which also stops
        // the footer from appearing.
        refreshLayout.setEnableLoadMore(hasMore);
        finishRefresh();
        // The empty view shows only for a nonempty-null, zero-size list; a null list, used to
        // blank the screen, hides it.
        llEmpty.setVisibility(products != null && products.size() <= 0 ? View.VISIBLE : View.GONE);

        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).setResultVisibility((products != null && products.size() > 0) ? View.VISIBLE : View.GONE);
        }

        productAdapter.setData(products);
    }

    public void showScanResult(List<ProductExtend> products, String barcode) {
        // The dialog reports back with position -1, so the later refreshItem call skips row
        // updates. In sales mode a quantity of exactly 0.0 is passed on as the flag of
        // addSaleProduct.
        StockFormatter.showScanResultDialog(getActivity(), products, barcode, productAdapter.getPrecision(), fromType,
                (cancelled, quantity, productExtend) -> {
                    if (!cancelled) {
                        if (fromType) {
                            ((ProductItemCallback) presenter).addSaleProduct(-1, productExtend, quantity == 0.0);
                        } else {
                            ((ProductItemCallback) presenter).addStockProduct(-1, productExtend);
                        }
                    }
                });
        // In barcode mode the activity is closed right after the dialog is shown, without waiting
        // for its callback.
        if (isBarcodeMode()) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }


    /**
     * Removal clears the cart entry and rebinds the whole row; an update rebinds with the product
     * payload so the adapter can refresh only the cart part. An out-of-range position does
     * nothing.
     */
    public void updateSaleProduct(SaleOrderData saleProduct, int position, boolean isRemoveFromCart) {
        ProductExtend product = productAdapter.getItem(position);
        if (product != null) {
            product.saleProduct = isRemoveFromCart ? null : saleProduct;
            if (isRemoveFromCart) {
                productAdapter.notifyItemChanged(position);
            } else {
                productAdapter.notifyItemChanged(position, "product");
            }
        }
    }

    /**
     * 进货单更新商品方法
     *
     * @param stockOrderProduct 返回更新过后的 stockOrderProduct
     */
    public void updateStockOrderProduct(StockOrderProduct stockOrderProduct, int position, boolean isRemoveFromCart) {
        // Same flow as updateSaleProduct, but for the stock order entry of the row.
        ProductExtend product = productAdapter.getItem(position);
        if (product != null) {
            product.stockOrderProduct = isRemoveFromCart ? null : stockOrderProduct;
            if (isRemoveFromCart) {
                productAdapter.notifyItemChanged(position);
            } else {
                productAdapter.notifyItemChanged(position, "product");
            }
        }
    }

    public void refreshItem(int position, boolean isRemoveFromCart) {
        // Position -1 comes from scan-dialog additions that have no matching row, so nothing is
        // redrawn.
        if (position != -1) {
            productAdapter.notifyItemChanged(position);
        }
    }

    public void showConfirmDialog(String message) {
        // Loading is hidden even when message is null, so a null call only ends the loading state.
        hideLoading();
        if (message != null) {
            InputDialog2 dialog = new InputDialog2.InputDialogBuilder().setMessage(message)
                    .setConfirmText(getString(R.string.sure))
                    .build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public void onSaveSuccess() {
        showToastRes(R.string.save_succeed);
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    public void reloadAdapter() {
        if (productAdapter != null) {
            // reset is called before notify so rows rebind from the adapter's cleared state.
            productAdapter.reset();
            productAdapter.notifyDataSetChanged();
        }
    }

    public void onPriceTypeChanged() {
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        updateStockTitle();
    }

    /**
     * Stored here as well because showProductList and the selection counts format numbers with
     * these fields rather than the adapter's.
     */
    public void setNumberFormat(int pricePrecision, int quantityPrecision) {
        this.quantityPrecision = quantityPrecision;
        this.pricePrecision = pricePrecision;
        productAdapter.setPrecision(pricePrecision, quantityPrecision);
    }

    /**
     * The presenter null check allows calls that arrive after the presenter is gone.
     */
    public void reloadProducts() {
        if (presenter != null) {
            ((ProductItemCallback) presenter).loadProducts(barcodeMode, selectMode, true, searchKeyword, sortItem, selectedCategory, dateRangeIndex);
        }
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * A null argument leaves the stored category and filter bar as they were, yet this one load
     * runs with no category.
     */
    public void setSelectedCategory(Category selectedCategory) {
        if (selectedCategory != null) {
            this.selectedCategory = selectedCategory;
            tvCategoryName.setText(String.format("%s%s", getString(R.string.filter), selectedCategory.categoryName));
            llProductFilter.setVisibility(View.VISIBLE);
        }
        ((ProductItemCallback) presenter).loadProducts(barcodeMode, selectMode, true, searchKeyword, sortItem, selectedCategory, dateRangeIndex);
        // In SearchActivity, choosing a category moves focus to the host's search field and opens
        // the keyboard so the user can narrow the category by keyword.
        if (selectedCategory != null) {
            if (getActivity() instanceof SearchActivity) {
                EditText etSearch = ((SearchActivity) getActivity()).getSearchEditText();
                if (etSearch != null) {
                    etSearch.requestFocus();
                    InputHelper.showSoftInput(getActivity());
                }
            }
        }
    }

    public void updateSortItems(List<FilterItem> list) {
        ((ProductItemCallback) presenter).updateSortItems(list);
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_add, R.id.iv_sort, R.id.ll_all_select, R.id.tv_change_category, R.id.tv_del_product
            , R.id.ll_choose_date, R.id.iv_cancel, R.id.tv_online_product, R.id.tv_offline_product})
    public void onViewClicked(View view) {
        // All clicks bound by ButterKnife come here; the batch buttons only build a message and
        // leave the empty-selection checks to showBatchOperationDialog.
        switch (view.getId()) {
            case R.id.tv_search://搜索商品
                // In record mode the field has its own text watcher, so a tap must not open
                // SearchActivity.
                if (isProductRecord) {
                    return;
                }

                Intent intent2 = new Intent(getActivity(), SearchActivity.class);
                intent2.putExtra("from_type", fromType);
                // The search screen is told not to operate the cart, which in initViews makes the
                // adapter's cart flag true through the negated extra.
                intent2.putExtra("shoppingCart", false);
                if (sortItem != null) {
                    intent2.putExtra("sortKey", ObjectSerializer.serialize(sortItem));
                }
                SearchActivity.start(intent2, getActivity(), SearchActivity.SearchType.SEARCH_PRODUCT);
                break;
            case R.id.iv_add://添加商品
                Intent intent = new Intent(getActivity(), AddProductActivity.class);
                intent.putExtra("from_type", fromType);
                startActivity(intent);
                break;
            case R.id.ll_choose_date:
                ivDrop.setImageResource(R.mipmap.up_small_black);
                // The date popup is built fresh on each tap, with the current index marked through
                // getDateItems.
                FilterPopupWindow datePopup = new FilterPopupWindow(getContext(), ((ProductItemCallback) presenter).getDateItems(dateRangeIndex));
                datePopup.setListener(new FilterPopupWindow.FilterPopupListener() {
                    @Override
                    public void onItemSelected(int position, FilterItem item) {
                        // The chosen title is saved before setDateRange so the next launch
                        // restores the same range, and the reload runs with a null category.
                        SpManager.getInstance().putString("recent_day", item.getTitle(), false);
                        setDateRange(item.getTitle());
                        ((ProductItemCallback) presenter).loadProducts(barcodeMode, selectMode, true, searchKeyword, sortItem, null, dateRangeIndex);
                    }

                    @Override
                    public void onDismiss() {
                        ivDrop.setImageResource(R.mipmap.drop_small_black);
                    }

                    @Override
                    public void onItemsChanged(List<FilterItem> list) {

                    }
                });
                datePopup.showBelow(getActivity(), llChooseDate);
                break;
            case R.id.iv_sort:
                //展示排序框
                showSortPopup(llSearch, true);
                break;
            case R.id.ll_all_select:
                // Flipping the box fires the listener set in enterMultiSelectMode, which resets
                // individual picks.
                cbAllSelect.setChecked(!cbAllSelect.isChecked());
                break;
            case R.id.tv_online_product: {
                // When all are checked the array holds excluded rows, so the count is the total
                // minus them. Example: total 50 with 3 rows tapped gives 47.
                showBatchOperationDialog(1, String.format(getString(R.string.online_product_warning),
                        String.valueOf(cbAllSelect.isChecked() ? NumberFormatUtils
                                .format(totalAmount - selectedProducts.size(), quantityPrecision) : selectedProducts.size())));
                break;
            }
            case R.id.tv_offline_product: {
                showBatchOperationDialog(2, String.format(getString(R.string.offline_product_warning),
                        String.valueOf(cbAllSelect.isChecked() ? NumberFormatUtils
                                .format(totalAmount - selectedProducts.size(), quantityPrecision) : selectedProducts.size())));
                break;
            }
            case R.id.tv_del_product: {
                showBatchOperationDialog(3, String.format(getString(R.string.del_product_warning),
                        String.valueOf(cbAllSelect.isChecked() ? NumberFormatUtils
                                .format(totalAmount - selectedProducts.size(), quantityPrecision) : selectedProducts.size())));
                break;
            }
            case R.id.tv_change_category: {
                // Same guard as showBatchOperationDialog, checked before opening the category
                // picker so an empty selection never starts it.
                if (!cbAllSelect.isChecked() && selectedProducts.size() == 0
                        || cbAllSelect.isChecked() && totalAmount - selectedProducts.size() == 0) {
                    return;
                }
                // The list is cleared first so the picker opens with no preselected categories.
                selectedCategories.clear();
                Intent intentCat = new Intent(mContext, ChooseCategoryActivity.class);
                intentCat.putExtra("changeCategory", true);
                intentCat.putExtra("choose_category", ObjectSerializer.serialize(selectedCategories));
                ActivityResultHelper.with(getActivity()).startForResult(intentCat, (resultCode, resultData) -> {
                    // Only result code 2008 with data continues; other results leave the selection
                    // unchanged.
                    if (resultCode == 2008 && resultData != null) {
                        selectedCategories = (List<Category>) ObjectSerializer.deserialize(resultData.getByteArrayExtra("choose_category"));

                        StringBuilder builder = new StringBuilder();
                        // The unclassified choice uses a fixed label; otherwise an empty category
                        // list cancels the change, and names are joined as 【a】、【b】.
                        if (resultData.getBooleanExtra("unclassified", false)) {
                            builder.append(String.format("【%s】", getString(R.string.unclassified)));
                        } else {
                            if (selectedCategories.size() == 0) {
                                return;
                            }
                            for (int i = 0; i < selectedCategories.size(); i++) {
                                Category category = selectedCategories.get(i);
                                if (i != 0) {
                                    builder.append("、");
                                }
                                builder.append(String.format("【%s】", category.categoryName));
                            }
                        }


                        String message = String.format(getString(R.string.change_category_warning),
                                cbAllSelect.isChecked() ? NumberFormatUtils
                                        .format(totalAmount - selectedProducts.size(), quantityPrecision) : String.valueOf(selectedProducts.size()),
                                builder.toString());
                        // Operation 4 is the category change; the selected categories are read
                        // again inside the confirm handler.
                        showBatchOperationDialog(4, message);
                    }
                });

                break;
            }
            case R.id.iv_cancel: {
                // Removing the category filter reloads by keyword if one exists; with no keyword
                // the list is blanked, and in SearchActivity the search history comes back.
                llProductFilter.setVisibility(View.GONE);
                if (getActivity() instanceof SearchActivity) {
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ((SearchActivity) getActivity()).setHistoryVisibility(View.VISIBLE);
                    }
                }
                selectedCategory = null;
                if (!TextUtils.isEmpty(searchKeyword)) {
                    ((ProductItemCallback) presenter).loadProducts(barcodeMode, selectMode, true, searchKeyword, sortItem, null, dateRangeIndex);
                } else {
                    showProductList(null, false, 0, 0, 0);
                }
                break;
            }
            default:
                break;
        }
    }


    private void placeOrder(ProductExtend productExtend, boolean isAppend2Cart) {
        // Barcode is always null on this path, so no barcode extra is sent.
        startOrderPlacing(productExtend, null, isAppend2Cart);
    }

    private void startOrderPlacing(ProductExtend productExtend, String barcode, boolean isAppend2Cart) {

        if (productExtend != null) {
            Intent intent = new Intent(getActivity(), fromType ? OrderPlacingActivity.class : StockOrderPlacingActivity.class);

            // Plus and minus buttons send force 0, while a tap on the row body sends -1.
            intent.putExtra("force", isAppend2Cart ? 0 : -1);
            intent.putExtra("productExtend", ObjectSerializer.serialize(productExtend));

            if (!TextUtils.isEmpty(barcode)) {
                intent.putExtra("barcode", barcode);
            }
            startActivity(intent);
        }
    }

    /**
     * 初始化排序面板
     */
    private void initSortPopup() {
        // Built once from the presenter's sort items; later calls only re-read which item is
        // selected.
        if (sortPopup == null) {
            sortPopup = new FilterPopupWindow(getContext(), ((ProductItemCallback) presenter).getSortItems());
            sortPopup.setListener(new FilterPopupWindow.FilterPopupListener() {
                @Override
                public void onItemSelected(int position, FilterItem filterItem) {
                    // Choosing a sort reloads the first page and scrolls to the top so the new
                    // order starts in view.
                    sortItem = (SortItem) filterItem;
                    ((ProductItemCallback) presenter).loadProducts(barcodeMode, selectMode, true, searchKeyword, sortItem, selectedCategory, dateRangeIndex);
                    scrollToTop();
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onItemsChanged(List<FilterItem> list) {
                }
            });
        }
        // Picks the first selected item as the current sort; initViews may then replace it with a
        // sort passed in the launch extras.
        if (sortPopup != null) {
            for (FilterItem item : sortPopup.getItems()) {
                SortItem sItem = (SortItem) item;
                if (sItem.getSelected()) {
                    sortItem = sItem;
                    break;
                }
            }
        }
    }


    public void showSortPopup(View view, boolean expand) {
        // sortPopup exists only after initSortPopup ran, which the record mode skips.
        sortPopup.show(getActivity(), view, expand);
    }

    public int getItemCount() {
        return productAdapter.getItemCount();
    }

    /**
     * Keyed by productId. Without all-select it holds the picked products; with all-select on, its
     * entries are subtracted from totalAmount, so it acts as the set left out.
     */
    private LongSparseArray<Product> selectedProducts = new LongSparseArray<>();
    private double totalAmount;

    private void toggleSelect(Product product, int position) {
        // A second tap on the same product removes it, so each product appears at most once.
        if (selectedProducts.get(product.productId) != null) {
            selectedProducts.remove(product.productId);
        } else {
            selectedProducts.put(product.productId, product);
        }
        // The displayed count follows the same rule as the batch messages: total minus entries
        // when all are checked, entry count otherwise.
        tvSelectCount.setText(String.valueOf(cbAllSelect.isChecked() ? NumberFormatUtils.format(totalAmount - selectedProducts.size(), quantityPrecision)
                : selectedProducts.size()));
        productAdapter.notifyItemChanged(position);
    }

    private void showBatchOperationDialog(final int operation, String message) {
        //防误操作
        if ((!cbAllSelect.isChecked() && selectedProducts.size() == 0
                || cbAllSelect.isChecked() && totalAmount - selectedProducts.size() == 0)) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setMessage(message)
                .build(getActivity());
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onConfirm(View v) {
                // Ids are sent in array order; with all-select on, these are the excluded ids and
                // the mode value below tells the presenter how to read them.
                List<Long> products = new ArrayList<>();
                for (int i = 0; i < selectedProducts.size(); i++) {
                    products.add(selectedProducts.valueAt(i).productId);
                }
                List<BatchProductRequest.ProductCategoryLevelModel> levelModelList = null;
                if (operation == 4) {
                    levelModelList = new ArrayList<>();
                    for (Category category : selectedCategories) {
                        BatchProductRequest.ProductCategoryLevelModel levelModel = new BatchProductRequest.ProductCategoryLevelModel();
                        levelModel.categoryLevel = category.categoryLevel;
                        // Each category becomes a level model filled down to its own level. A
                        // level 2 category uses its parent as level 1.
                        if (category.categoryLevel == 1) {//一级分类
                            levelModel.categoryId1 = category.categoryId;
                        } else if (category.categoryLevel == 2) {
                            levelModel.categoryId1 = category.parentId;
                            levelModel.categoryId2 = category.categoryId;
                        } else if (category.categoryLevel == 3) {
                            // For level 3 the first id in the comma list gives level 1 and the
                            // parent gives level 2. Example: sourceIds "10,20", parentId 20,
                            // categoryId 30 gives 10, 20, 30.
                            String[] source = category.sourceIds.split(",");
                            if (source.length > 0) {
                                levelModel.categoryId1 = Long.valueOf(source[0]);
                            }
                            levelModel.categoryId2 = category.parentId;
                            levelModel.categoryId3 = category.categoryId;
                        }
                        levelModelList.add(levelModel);
                    }
                }

                ((ProductItemCallback) presenter).batchOperate(products, operation, cbAllSelect.isChecked() ? Objects.requireNonNull(getActivity()).getIntent()
                        .getBooleanExtra("multiple", false) ? 1 : 2 : 0, levelModelList);
            }
        });
        confirmDialog.show();
    }

    public boolean isBarcodeMode() {
        return barcodeMode;
    }

    @Override
    public ScanHelper.ScanCallback getScanListener() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside select mode, a key that maps to text clears the search field and consumes the
        // event; other keys and select mode go to the parent handler.
        if (!selectMode) {
            String key = KeyCodeUtils.keyCodeToString(keyCode);
            if (!TextUtils.isEmpty(key)) {
                tvSearch.setText("");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onLoadComplete() {

    }
}
