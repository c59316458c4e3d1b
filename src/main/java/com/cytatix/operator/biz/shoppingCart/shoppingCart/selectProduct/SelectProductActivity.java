/*
 * Lets the user pick products from a product list filtered by category, by search text and,
 * online, by a set of search keys. The product list is a fragment created in onStart: a
 * SearchProductListFragment online or an OfflineProductListFragment offline. Every filter change
 * goes to it through the ProductFilterListener in productListView. The category column starts with
 * built-in entries, which loadCategories replaces once its callback arrives. Clicking a top row
 * inserts its second-level children below it, and a second-level row with children opens a third
 * level shown as tabs plus a grid. Search text that comes before the fragment or the search keys
 * exist is parked in hasPendingSearch/pendingSearchText and replayed by onProductListReady,
 * onSearchCategoryLoaded or onProductCategoryLoadFailed, whichever finds both ready.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivitySelectProductBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ProductSearchSetting;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SearchKeyUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.MultiSelectListPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import com.flyco.tablayout.listener.OnTabSelectListener;
import selection.ProductFilterListener;

public class SelectProductActivity extends BaseSelectProductActivity<ActivitySelectProductBinding> implements View.OnClickListener {

    @Inject
    ManagerRegistry sessionManager;
    private Fragment currentFragment;
    private ProductFilterListener productListView;
    private MultiSelectListPopupWindow<SearchKey> searchKeyPopup;
    /**
     * Keys loaded from the server's productStateList, narrowed to the keywords saved under
     * "local.product.attr.switch"; this is the list the popup shows.
     */
    private List<SearchKey> searchKeys = new ArrayList<>();
    /**
     * Keys pushed to the product fragment as its search-key filter; rebuilt from searchKeys
     * whenever they change.
     */
    private List<SearchKey> selectedSearchKeys = new ArrayList<>();
    /**
     * Set on success and on failure of the online category load; until then online non-empty
     * searches are deferred, not run.
     */
    private boolean searchKeysLoaded;
    /**
     * True while pendingSearchText holds a keyword that could not be searched yet, because
     * productListView was null or the search keys were not loaded.
     */
    private boolean hasPendingSearch;
    private String pendingSearchText;
    private boolean inlineSearchEnabled;
    private boolean offlineMode;

    private CategoryFilterAdapter categoryFilterAdapter;
    private ThreeLevelCategoryAdapter threeLevelAdapter;
    private boolean comboMode;
    private boolean boughtMode;
    private List<String> threeLevelTitles;
    private ArrayList<Fragment> threeLevelFragments;
    private List<Category> threeLevelCategories;
    /**
     * Delay before onResume re-selects the search text; initData raises it to 200 ms on devices
     * that DeviceUtils reports as low performance.
     */
    private int searchDelayMillis = 100;
    /**
     * Last category passed to selectCategory; ThreeLevelCategoryAdapter compares ids against it to
     * colour the chosen grid cell.
     */
    private Category selectedCategory;

    /**
     * Wires the listeners; it uses categoryFilterAdapter and threeLevelAdapter, so initViews must
     * have created them first.
     */
    @Override
    public void onViewsReady() {
        setClickListeners(this, binding.etSearch, binding.ivDrop, binding.bg);
        // The search-key button only gets a listener when it is visible, which initViews allows
        // only online with inline search.
        if (!offlineMode && inlineSearchEnabled) {
            binding.ivSearchKey.setOnClickListener(this);
        }
        if (inlineSearchEnabled) {
            // Each text change runs searchProducts, so an emptied field clears the list and a
            // filled one searches or is parked.
            binding.etSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    searchProducts(s.toString());
                }
            });
            binding.etSearch.setOnClearListener(this::hideKeyboard);
        }

        binding.ivScan.setOnClickListener(this);

        binding.simpleActionbar.setRightOnClickListener(this::onBackClick);

        categoryFilterAdapter.setOnItemClickListener(this::onFilterItemClick);

        // Tabs exist only after showChildCategories has filled threeLevelCategories, so the tab
        // position indexes that list directly.
        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                selectCategory(threeLevelCategories.get(position));
            }
        });

        threeLevelAdapter.setOnItemClickListener(this::onThreeLevelItemClick);
    }

    /**
     * Reads the mode flags from the intent extras "combo", "bought" and "offline", then builds
     * both category lists.
     */
    @Override
    protected void initViews() {
        comboMode = getIntent().getBooleanExtra("combo", false);
        boughtMode = getIntent().getBooleanExtra("bought", false);
        offlineMode = getIntent().getBooleanExtra("offline", false);
        inlineSearchEnabled = ProductSearchSetting.isProductSearchInPage();
        if (comboMode) {
            binding.simpleActionbar.setTitle(R.string.select_child_product);
        }
        if (inlineSearchEnabled) {
            binding.etSearch.clearFocus();
            binding.getRoot().requestFocus();
        } else {
            binding.etSearch.setInputType(InputType.TYPE_NULL);
            binding.etSearch.requestFocus();
        }

        binding.rvThreeLevelCategory.addItemDecoration(new SpaceItemDecoration(10, 3));

        binding.rvThreeLevelCategory.setLayoutManager(new GridLayoutManager(this, 3));
        threeLevelAdapter = new ThreeLevelCategoryAdapter();
        binding.rvThreeLevelCategory.setAdapter(threeLevelAdapter);

        binding.rvCategoryFilter.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCategoryFilter.setHasFixedSize(true);
        categoryFilterAdapter = new CategoryFilterAdapter();
        binding.rvCategoryFilter.setAdapter(categoryFilterAdapter);
        binding.ivSearchKey.setVisibility(offlineMode || !inlineSearchEnabled ? View.GONE : View.VISIBLE);
        // Stays disabled until onSearchCategoryLoaded finds at least one search key.
        binding.ivSearchKey.setEnabled(false);

        // The category request runs asynchronously; meanwhile populateCategoryFilter(null) shows
        // the built-in entries alone ("all", "unclassified" and so on) so the column is never
        // empty.
        loadCategories();
        populateCategoryFilter(null);
    }

    @Override
    protected void initData() {
        if (DeviceUtils.DeviceChecker.isLowPerformance()) {
            searchDelayMillis = 200;
        }
    }

    @Override
    protected ActivitySelectProductBinding createBinding() {
        return ActivitySelectProductBinding.inflate(getLayoutInflater());
    }

    /**
     * Online, resets the purchase manager's exchange sale product id to 0 when this screen
     * releases its resources.
     */
    @Override
    protected void onReleaseResources() {
        if (!offlineMode && sessionManager != null && sessionManager.getPurchaseManager() != null) {
            sessionManager.getPurchaseManager().setExchangeSaleProductId(0L);
        }
        super.onReleaseResources();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                startScan();
                break;
            case R.id.et_search:
                if (inlineSearchEnabled) {
                    TextInputHelper.showSoftKeyboard(binding.etSearch);
                } else {
                    openSearchActivity(null);
                }
                break;
            case R.id.iv_drop:
                // The drop arrow toggles the third-level grid and its backdrop together, deciding
                // from the grid's current visibility.
                setCategoryPanelVisible(binding.rvThreeLevelCategory.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            // bg is the backdrop behind the grid; tapping it only closes the panel.
            case R.id.bg:
                setCategoryPanelVisible(View.GONE);
                break;
            case R.id.iv_search_key:
                showSearchKeyPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Turns key presses (KeyCodeUtils.getKeyText gives their text) into search input.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        String value = KeyCodeUtils.getKeyText(keyCode);
        if (inlineSearchEnabled) {
            // A focused field already receives the character itself, so it is appended here only
            // when focus is elsewhere. setText then fires the text watcher and starts a search.
            if (!TextUtils.isEmpty(value) && !binding.etSearch.hasFocus()) {
                String text = binding.etSearch.getText().toString() + value;
                binding.etSearch.setText(text);
                binding.etSearch.setSelection(text.length());
                binding.etSearch.setClearIconVisible(true);
                return true;
            }
        } else if (!TextUtils.isEmpty(value)) {
            // Without inline search the first character opens SearchActivity and is handed over as
            // its "number" extra.
            openSearchActivity(value);
            return true;
        }
        if (KeyCodeUtils.isBackKey(keyCode)) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * On return with text still in the field, the keyboard is shown and the whole text selected
     * after searchDelayMillis, so the next key press replaces the old keyword.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (binding == null) {
            return;
        }
        if (!inlineSearchEnabled) {
            return;
        }
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            return;
        }
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::selectSearchText, searchDelayMillis));
    }

    /**
     * Runs on every start. The fragment is created only once and reused afterwards, while the
     * search-key filter is re-sent each time once the keys are loaded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (comboMode) {
            // In combo mode each start resets the shared price type index to its default.
            ProductUtils.setSelectedIndex(ProductUtils.getDefaultPriceTypeIndex());
        }
        if (currentFragment == null) {
            if (!offlineMode) {
                SearchProductListFragment searchProductListFragment = new SearchProductListFragment();
                if (inlineSearchEnabled) {
                    searchProductListFragment.setForceSearch(true);
                }
                // Only the online fragment reports readiness; onProductListReady then picks the
                // first category and replays a parked search.
                searchProductListFragment.setReadyListener(this::onProductListReady);
                currentFragment = searchProductListFragment;
            } else {
                OfflineProductListFragment fragment = new OfflineProductListFragment();
                fragment.setBatchMode(true);
                currentFragment = fragment;
            }
            // Both fragment classes must implement ProductFilterListener, or this cast throws
            // ClassCastException.
            productListView = (ProductFilterListener) currentFragment;
            productListView.setSelectMode(true);
            if (!offlineMode && searchKeysLoaded) {
                applySearchKeyFilter();
            }
            KpActivityManager.showFragmentAsync(getSupportFragmentManager(), currentFragment, R.id.fragment_container);
        } else {
            productListView = (ProductFilterListener) currentFragment;
            if (!offlineMode && searchKeysLoaded) {
                applySearchKeyFilter();
            }
            KpActivityManager.showFragmentAsync(getSupportFragmentManager(), currentFragment, R.id.fragment_container);
        }
    }

    /**
     * Runs delayed from onResume, so it first checks that the activity is still alive.
     */
    private void selectSearchText() {
        if (!isFinishing() && binding != null) {
            TextInputHelper.showSoftKeyboard(binding.etSearch);
            binding.etSearch.selectAll();
        }
    }

    /**
     * The check for the "bought" entry matches populateCategoryFilter, so the first filter applied
     * (id -7) is the row that adapter already highlights. Otherwise the list starts unfiltered.
     */
    private void onProductListReady() {
        if (!comboMode && boughtMode && sessionManager.getPurchaseManager().getCartRead() != null && !sessionManager.getPurchaseManager().getCartRead().isVisitor()) {
            Category category = new Category();
            category.categoryName = KpApp.getInstance().getString(R.string.bought);
            category.categoryId = -7L;
            selectCategory(category);
        } else {
            selectCategory(null);
        }
        // The replay waits for the search keys as well. If they are not loaded yet,
        // onSearchCategoryLoaded replays the search later instead.
        if (hasPendingSearch && !TextUtils.isEmpty(pendingSearchText) && searchKeysLoaded) {
            searchProducts(pendingSearchText);
            hasPendingSearch = false;
        }
    }

    /**
     * Called by the popup with its raw selection list.
     */
    private void onSearchKeysSelected(List list) {
        selectedSearchKeys = SearchKeyUtils.copyKeys(list);
        applySearchKeyFilter();
        // Joins the chosen key names with a trailing comma, e.g. keys "A" and "B" give "A,B,". The
        // string is saved and used again at once, here and on the next load, to narrow searchKeys.
        StringBuilder builder = new StringBuilder();
        for (SearchKey key : selectedSearchKeys) {
            builder.append(key.searchKey)
                    .append(",");
        }
        DataManager.getInstance().saveString("local.product.attr.switch", builder.toString(), true);
        List<SearchKey> filteredKeys = SearchKeyUtils.selectByKeywords(searchKeys, builder.toString());
        searchKeys = filteredKeys;
        selectedSearchKeys = SearchKeyUtils.copySelectedKeys(filteredKeys);
        applySearchKeyFilter();
        // Re-runs the current keyword so the list reflects the new key filter, or parks it if the
        // fragment does not exist yet.
        String keyword = binding.etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            if (productListView == null) {
                hasPendingSearch = true;
                pendingSearchText = keyword;
            } else {
                searchProducts(keyword);
            }
        }
    }

    private void hideSoftInput() {
        TextInputHelper.hideSoftInput(binding.etSearch);
    }

    /**
     * Does nothing while productListView is null; onStart sends the keys once the fragment exists.
     */
    private void applySearchKeyFilter() {
        if (productListView != null) {
            productListView.setSearchKeys(SearchKeyUtils.copyKeys(selectedSearchKeys));
        }
    }

    private void onBackClick(Object o) throws Exception {
        onBackPressed();
    }

    /**
     * Request code 1 is used normally and 7 in combo mode, so the results of the two modes can be
     * told apart when they come back.
     */
    private void openSearchActivity(String number) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("number", number);
        }
        int requestCode = 1;
        SearchActivity.start(
                intent,
                this,
                offlineMode ? SearchActivity.Type.OFFLINE_PRODUCT : SearchActivity.Type.SEARCH_PRODUCT,
                comboMode ? 7 : requestCode);
    }

    /**
     * Handles a click in the category column, where level 0/1 rows are top categories and level-2
     * rows are the children inserted beneath the selected one.
     */
    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = categoryFilterAdapter.getItem(position);
        if (category == null) {
            return;
        }
        // Clicking the top category that is already selected is ignored, so its children are not
        // loaded and inserted twice.
        if (category.categoryLevel == 1 || category.categoryLevel == 0) {
            if (category.categoryId == categoryFilterAdapter.getCategory1Id()) {
                return;
            }

            boolean hasSubCategoryLevel2 = false;
            // Collapses the earlier expansion by removing every level-2 row.
            for (Iterator<Category> iterator = categoryFilterAdapter.getData().iterator(); iterator.hasNext(); ) {
                Category cate = iterator.next();
                if (cate.categoryLevel == 2) {
                    iterator.remove();
                    hasSubCategoryLevel2 = true;
                }
            }
            // Removing rows above the clicked one moves its index. Example: rows [All, A, A-all,
            // a1, B]; clicking B at 4 leaves B at 2 after removal, so its children go in at 3.
            if (hasSubCategoryLevel2) {
                position = categoryFilterAdapter.getData().indexOf(category);
            }
            setCategoryPanelVisible(View.GONE);
            binding.rlThreeLevelCategory.setVisibility(View.GONE);
            categoryFilterAdapter.setCategory1Id(category.categoryId);
            // -6 means no second-level row is chosen, which makes the adapter mark the top row
            // itself as the selection.
            categoryFilterAdapter.setCategory2Id(-6L);
            // The top category is applied at once; its children only appear once they arrive.
            if (category.childrenCount > 0) {
                loadChildCategories(category, position + 1);
            }
            selectCategory(category);
        } else {
            // A second-level click keeps category1Id, so the parent row stays highlighted as well.
            if (category.categoryId == categoryFilterAdapter.getCategory2Id()) {
                return;
            }
            setCategoryPanelVisible(View.GONE);
            binding.rlThreeLevelCategory.setVisibility(View.GONE);
            categoryFilterAdapter.setCategory2Id(category.categoryId);
            if (category.childrenCount > 0) {
                // A child with its own children is applied by showChildCategories, which selects
                // the first third-level entry.
                loadChildCategories(category, position);
            } else {
                // the "all" entry of a second level stands for its parent category
                if (category.categoryId == -5L) {
                    category = SerializeUtils.deepCopy(category);
                    category.categoryId = category.parentId;
                }
                selectCategory(category);
            }
        }
        // Both ids may have changed, so every row is redrawn to move the bold, colour and check
        // mark.
        categoryFilterAdapter.notifyDataSetChanged();
    }

    /**
     * The grid and the tab pager both hold threeLevelCategories in the same order, so a grid
     * position is also the page index.
     */
    private void onThreeLevelItemClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = threeLevelAdapter.getItem(position);
        if (category != null) {
            setCategoryPanelVisible(View.GONE);
            binding.viewPager.setCurrentItem(position);
            selectCategory(category);
        }
    }

    /**
     * position is the row index where the children will be inserted in the category column; it
     * matters only for top-level parents.
     */
    private void loadChildCategories(Category category, int position) {
        if (!offlineMode) {
            DIProvider.getShopManager().getCustomerManager().getCategoryProductCount2(category, false, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> categoryList) {
                    showChildCategories(categoryList, category, position);
                }

                @Override
                public void onError(Throwable e) {
                    // If loading a second-level category's children fails, that category is
                    // applied on its own so the list still follows the click.
                    if (category.categoryLevel == 2) {
                        selectCategory(category);
                    }
                }
            });
        } else {
            DIProvider.getOfflineManager().getPrintComponent().fetchChildCategories(category, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> list) {
                    // Deep-copied because showChildCategories may add a synthetic "all" row to the
                    // list it gets.
                    List<Category> categoryList = SerializeUtils.deepCopy(list);
                    showChildCategories(categoryList, category, position);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Does nothing on an empty result, so a childless answer leaves the column and the current
     * filter as they were.
     */
    private void showChildCategories(List<Category> categoryList, Category category, int position) {
        if (categoryList.isEmpty()) {
            return;
        }
        if (category.categoryLevel == 1) {
            // For a top category, a synthetic "all" child with id -5 and the parent's id goes
            // first and becomes the selected second level. onFilterItemClick later maps it back to
            // the parent.
            Category allCategory = new Category();
            allCategory.categoryLevel = 2;
            allCategory.parentId = category.categoryId;
            allCategory.categoryId = -5L;
            allCategory.categoryName = KpApp.getInstance().getString(R.string.all);
            categoryList.add(0, allCategory);
            categoryFilterAdapter.setCategory2Id(-5L);
            categoryFilterAdapter.getData().addAll(position, categoryList);
            categoryFilterAdapter.notifyDataSetChanged();
        } else {
            // For a second-level parent, the children become tabs and grid cells. Each page is a
            // SimpleFragment built from the title; the product list itself stays in
            // fragment_container.
            binding.rlThreeLevelCategory.setVisibility(View.VISIBLE);
            threeLevelTitles = new ArrayList<>();
            threeLevelFragments = new ArrayList<>();
            threeLevelCategories = categoryList;
            for (int index = 0; index < categoryList.size(); index++) {
                threeLevelTitles.add(categoryList.get(index).getTitle());
                threeLevelFragments.add(SimpleFragment.newInstance(categoryList.get(index).getTitle()));
            }
            ViewPagerAdapter vpAdapter =
                    new ViewPagerAdapter(getSupportFragmentManager(), threeLevelTitles, threeLevelFragments);
            binding.viewPager.setCurrentItem(0);
            binding.viewPager.setAdapter(vpAdapter);
            // Keeps every page alive, e.g. 4 children give a limit of 3.
            binding.viewPager.setOffscreenPageLimit(threeLevelFragments.size() - 1);
            binding.slidingTabLayout.setViewPager(binding.viewPager);
            binding.slidingTabLayout.setCurrentTab(0);
            binding.slidingTabLayout.notifyDataSetChanged();
            threeLevelAdapter.setNewData(threeLevelCategories);
            // The first third-level child is applied at once, matching tab 0.
            selectCategory(threeLevelCategories.get(0));
        }
    }

    private void loadCategories() {
        if (!offlineMode) {
            // Online the request delivers both the category tree and the search keys. The keys are
            // used only with inline search, since only then is there a field to filter.
            addDisposable(DIProvider.getShopManager().getCustomerManager().initProductFilterDefault(false, new Callback<ProductSearchCategoryList>() {
                @Override
                public void onSuccess(ProductSearchCategoryList t) {
                    if (!isFinishing() && binding != null) {
                        if (inlineSearchEnabled) {
                            onSearchCategoryLoaded(t);
                        }
                        List<Category> categoryList = null;
                        if (t != null && t.categoryList != null) {
                            // Copied into a new list because populateCategoryFilter adds its
                            // built-in entries to the list it is given.
                            categoryList = new ArrayList<>(t.categoryList);
                        }
                        onCategoryListLoaded(categoryList);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isFinishing() || binding == null) {
                        return;
                    }
                    // Without inline search a failure is silent and the column keeps the built-in
                    // entries from initViews.
                    if (inlineSearchEnabled) {
                        onProductCategoryLoadFailed();
                    }
                }
            }));
        } else {
            // Offline, a null parent fetches the top categories; failures are ignored.
            DIProvider.getOfflineManager().getPrintComponent().fetchChildCategories(null, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> list) {
                    List<Category> categoryList = SerializeUtils.deepCopy(list);
                    onCategoryListLoaded(categoryList);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    private void onCategoryListLoaded(List<Category> categoryList) {
        populateCategoryFilter(categoryList);
    }

    /**
     * Narrows the loaded keys to the keywords last saved by onSearchKeysSelected.
     */
    private void onSearchCategoryLoaded(ProductSearchCategoryList categoryList) {
        List<SearchKey> keyList = categoryList != null ? categoryList.productStateList : null;
        List<SearchKey> filteredKeys =
                SearchKeyUtils.selectByKeywords(keyList, DataManager.getInstance().loadUserString("local.product.attr.switch"));
        searchKeys = filteredKeys;
        selectedSearchKeys = SearchKeyUtils.copySelectedKeys(filteredKeys);
        searchKeysLoaded = true;
        binding.ivSearchKey.setEnabled(!searchKeys.isEmpty());
        applySearchKeyFilter();
        // Replays a search parked while the keys were loading, provided the fragment exists;
        // otherwise onProductListReady replays it.
        if (hasPendingSearch && !TextUtils.isEmpty(pendingSearchText) && productListView != null) {
            String keyword = pendingSearchText;
            hasPendingSearch = false;
            searchProducts(keyword);
        }
    }

    /**
     * Marks the keys as loaded, though empty and disabled, so later searches stop being parked. A
     * parked keyword is then searched without any key filter.
     */
    private void onProductCategoryLoadFailed() {
        searchKeysLoaded = true;
        binding.ivSearchKey.setEnabled(false);
        showToastRes(R.string.load_data_error);
        if (hasPendingSearch && productListView != null) {
            String keyword = pendingSearchText;
            hasPendingSearch = false;
            if (!TextUtils.isEmpty(keyword)) {
                productListView.search(keyword);
            }
        }
    }

    /**
     * Scan request code 61 is used in combo mode and 35 otherwise; only the non-combo online scan
     * reports event 9.
     */
    private void startScan() {
        if (offlineMode) {
            QrCodeManager.startOfflineScan(this);
        } else {
            if (comboMode) {
                QrCodeManager.startScan(this, 61, null);
            } else {
                QrCodeManager.startScan(this, 35, null);
                sessionManager.getCustomerManager().reportScanEvent(9);
            }
        }
    }

    /**
     * Central entry for search text. Example: online, with keys still loading, typing "tea" only
     * parks it; onSearchCategoryLoaded later runs it.
     */
    private void searchProducts(String keyword) {
        if (productListView == null) {
            hasPendingSearch = true;
            pendingSearchText = keyword;
            return;
        }
        // An empty keyword always clears the list at once, even before keys load, so clearing the
        // field never waits.
        if (offlineMode || searchKeysLoaded || TextUtils.isEmpty(keyword)) {
            if (TextUtils.isEmpty(keyword)) {
                productListView.clear();
            } else {
                productListView.search(keyword);
            }
        } else {
            hasPendingSearch = true;
            pendingSearchText = keyword;
        }
    }

    /**
     * Needs productListView to be set; every caller runs after onStart has created the fragment.
     */
    private void selectCategory(Category category) {
        selectedCategory = category;
        // The built-in "all" entry (-4) maps to a null category, i.e. no category filter.
        if (category != null && category.categoryId == -4L) {
            productListView.setCategory(null);
        } else {
            productListView.setCategory(category);
            if (threeLevelAdapter != null) {
                threeLevelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the column in this order: the "bought" entry if present, "all", the given categories,
     * "unclassified", then online-only entries. Those are combo, the cloud pair and "recommend"
     * when the corporation has cloud, then the two stock entries. The list passed in is changed in
     * place.
     */
    private void populateCategoryFilter(List<Category> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        Category allCategory = new Category();
        allCategory.categoryName = KpApp.getInstance().getString(R.string.all);
        allCategory.categoryId = -4L;
        list.add(0, allCategory);
        if (!comboMode && !offlineMode) {
            if (boughtMode && sessionManager.getPurchaseManager().getCartRead() != null && !sessionManager.getPurchaseManager().getCartRead().isVisitor()) {
                Category boughtCategory = new Category();
                boughtCategory.categoryName = KpApp.getInstance().getString(R.string.bought);
                boughtCategory.categoryId = -7L;
                list.add(0, boughtCategory);
                // With this entry present it, not "all", starts highlighted, matching the first
                // filter picked in onProductListReady.
                categoryFilterAdapter.setCategory1Id(boughtCategory.categoryId);
            }
        }
        Category uncategorizedCategory = new Category();
        uncategorizedCategory.categoryName = KpApp.getInstance().getString(R.string.unclassified);
        uncategorizedCategory.categoryId = -1L;
        list.add(uncategorizedCategory);
        if (!offlineMode) {
            if (!comboMode && hasComboProducts()) {
                Category comboCategory = new Category();
                comboCategory.categoryName = KpApp.getInstance().getString(R.string.combo_product);
                comboCategory.categoryId = 64;
                list.add(comboCategory);
            }
            if (CorpSettingUtils.getCorpInfo().isHasCloud()) {
                Category cloudOnlineCategory = new Category();
                cloudOnlineCategory.categoryName = KpApp.getInstance().getString(R.string.store_online);
                cloudOnlineCategory.categoryId = 1L;
                Category cloudOfflineCategory = new Category();
                cloudOfflineCategory.categoryName = KpApp.getInstance().getString(R.string.store_offline);
                cloudOfflineCategory.categoryId = 0L;
                list.add(cloudOnlineCategory);
                list.add(cloudOfflineCategory);

                Category recommendCategory = new Category();
                recommendCategory.categoryName = KpApp.getInstance().getString(R.string.recommend_product);
                recommendCategory.categoryId = 2L;
                list.add(recommendCategory);

            }
            Category stockRemainCategory = new Category();
            stockRemainCategory.categoryName = KpApp.getInstance().getString(R.string.stock_more);
            stockRemainCategory.categoryId = -3;
            list.add(stockRemainCategory);
            Category stockLessCategory = new Category();
            stockLessCategory.categoryName = KpApp.getInstance().getString(R.string.stock_less);
            stockLessCategory.categoryId = -2;
            list.add(stockLessCategory);
        }
        categoryFilterAdapter.setNewData(list);
    }

    /**
     * True when bit 4096 of the corporation's productFlag is set or its combineProductCount is
     * positive.
     */
    private boolean hasComboProducts() {
        CorporationManager saleManager = sessionManager.getSaleManager();
        return (saleManager.getCorporationSetting().productFlag & 4096L) != 0 || saleManager.getCorporationSetting().combineProductCount > 0;
    }

    /**
     * The grid and its backdrop always share one visibility.
     */
    private void setCategoryPanelVisible(int visibility) {
        binding.bg.setVisibility(visibility);
        binding.rvThreeLevelCategory.setVisibility(visibility);
    }

    /**
     * The popup is created once, but its data is refreshed on every opening because
     * onSearchKeysSelected replaces searchKeys.
     */
    private void showSearchKeyPopup() {
        if (!searchKeysLoaded || searchKeys.isEmpty()) {
            return;
        }
        if (searchKeyPopup == null) {
            searchKeyPopup = new MultiSelectListPopupWindow<>(this, SearchKeyUtils.copyKeys(searchKeys));
            searchKeyPopup.setListener(list -> onSearchKeysSelected(list));
        }
        searchKeyPopup.setData(SearchKeyUtils.copyKeys(searchKeys));
        searchKeyPopup.show(this, binding.ivSearchKey);
    }

    /**
     * Grid of third-level categories; the highlight follows selectedCategory and is refreshed by
     * selectCategory.
     */
    class ThreeLevelCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        ThreeLevelCategoryAdapter() {
            super(R.layout.adapter_three_level_category, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Category item) {
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            tvCategoryName.setText(item.categoryName);
            tvCategoryName.setTextColor(ContextCompat.getColor(tvCategoryName.getContext(),
                    selectedCategory != null && item.categoryId == selectedCategory.categoryId
                            ? R.color.kpOrange : R.color.black));
        }
    }

    /**
     * Renders the category column from two selection ids: category1Id for the top row and
     * category2Id for the second level, where -6 means none.
     */
    class CategoryFilterAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        /**
         * Starts at -4, the id of the built-in "all" entry, so that row is selected before any
         * click.
         */
        private long category1Id = -4L;
        private long category2Id = -6L;

        CategoryFilterAdapter() {
            super(R.layout.adapter_category_filter_item1, null);
        }

        private void setTitleBold(boolean isBold, TextView... textViews) {
            for (TextView tv : textViews) {
                tv.getPaint().setFakeBoldText(isBold);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            TextView tvCheck = helper.getView(R.id.tv_selected);
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            LinearLayout llRoot = helper.getView(R.id.ll_category_filter);
            tvCategoryName.setText(item.categoryName);
            boolean isBold = false;
            int topBgR = -1;
            int textColorR = -1;
            // Bold marks the selected row on either level, so a chosen child and its parent are
            // both bold.
            if (category1Id == item.categoryId || category2Id == item.categoryId) {
                isBold = true;
            }
            setTitleBold(isBold, tvCategoryName);
            // Top rows that are not selected get a grey background. Their text is orange only when
            // no child is chosen, otherwise the orange text moves to the child.
            if (item.categoryLevel == 0 || item.categoryLevel == 1) {
                topBgR = R.color.white;
                if (category1Id != item.categoryId) {
                    topBgR = R.color.color_EBEBEB;
                }
                if (category1Id == item.categoryId && category2Id == -6L) {
                    textColorR = R.color.kpOrange;
                } else {
                    textColorR = R.color.black;
                }
            } else if (item.categoryLevel == 2) {
                topBgR = R.color.white;
                if (category2Id == item.categoryId) {
                    textColorR = R.color.kpOrange;
                } else {
                    textColorR = R.color.color_7F7F7F;
                }
            }
            llRoot.setBackgroundResource(topBgR);
            // The check mark sits on the row that is actually filtering: the top row when
            // category2Id is -6, else the chosen child.
            int visibility = category1Id == item.categoryId && category2Id == -6L ?
                    View.VISIBLE :
                    category2Id == item.categoryId ? View.VISIBLE : View.INVISIBLE;
            tvCheck.setVisibility(visibility);

            tvCategoryName.setTextColor(ContextCompat.getColor(tvCategoryName.getContext(), textColorR));
        }

        public long getCategory1Id() {
            return category1Id;
        }

        public long getCategory2Id() {
            return category2Id;
        }

        public void setCategory1Id(long category1Id) {
            this.category1Id = category1Id;
        }

        public void setCategory2Id(long category2Id) {
            this.category2Id = category2Id;
        }
    }
}
