/*
 * Hosts a search screen whose result list is a fragment chosen by the Type passed in the intent,
 * and wraps it with a search box, history list, category filter, search-key popup, barcode scan
 * and image search. initData reads the intent extras and builds the delete dialog, initViews picks
 * the fragment and sets up the header, and onViewsReady attaches listeners that depend on both.
 * Typed text goes to currentFragment through its ProductPickerListener view. The presenter loads
 * history, categories and search keys and calls back into the public show and match methods. Image
 * search runs from permission checks to a picker, then through onActivityResult to the presenter
 * and back to onProductMatched.
 */
package com.cytatix.operator.biz.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.more.setting.moresetting.revertProduct.RevertProductFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoiceFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceFragment;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityCommonSearchBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils.FeatureFlags;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.SearchKeyUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.MultiSelectListPopupWindow;
import com.lzy.imagepicker.bean.MediaItem;

import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import image.ImageLoadManager;
import permission.PermissionRequester;
import app.camera.CameraHelper;
import selection.ProductFilterListener;
import selection.ProductPickerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 通用搜索
 */
public class SearchActivity extends InjectableScanActivity<ActivityCommonSearchBinding, SearchPresenter>
        implements View.OnClickListener {

    /**
     * Supplies the customer manager used to report the scan event in onClick.
     */
    @Inject
    ManagerRegistry managerRegistry;
    /**
     * Returned by createPresenter, so the base class's presenter is this injected instance.
     */
    @Inject
    SearchPresenter injectedPresenter;
    /**
     * Read from the intent in initData and passed to the stock-count fragment together with
     * stockInventorySheetId.
     */
    private boolean hasSubSheetId;
    /**
     * searchNumber mirrors the current search text; it is first set from the "number" extra and
     * then replaced on every text change.
     */
    private String searchNumber, barcode;
    /**
     * Feature mode for STOCK_COUNT_SEARCH_PRODUCT, from the "search_feature_type" extra; 1
     * switches to barcode handoff and anything else uses the default setup.
     */
    private int searchFeatureType = 0;
    private BaseFragment currentFragment;
    /**
     * The selected search keys, set from the presenter's results and replaced when the user picks
     * keys in the popup.
     */
    private List<SearchKey> searchKeys;
    /**
     * Created lazily on the first showSearchKeys call and reused after that; the drop icon does
     * nothing while it is null.
     */
    private MultiSelectListPopupWindow<SearchKey> keyPopupWindow;
    /**
     * Lets the first selectSearchText call skip select-all, so only later resumes highlight
     * existing text.
     */
    private boolean firstResume = true;
    /**
     * maxHistoryCount is 100, or 200 in large-data mode, and is also passed as the scheduling
     * argument in onResume. module defaults to 1 and controls the scan module mapping and the
     * auxiliary category flag.
     */
    private int maxHistoryCount = 100, module;
    /**
     * currentFragment cast to ProductPickerListener in initViews; the text watcher, key selection
     * and image match all drive the list through it.
     */
    private ProductPickerListener productFragment;
    private long warehouseId, stockInventorySheetId;
    private TwoButtonDialog deleteHintDialog;
    private Type searchType;
    /** The binding created in createBinding, under the name this screen reads. */
    private ActivityCommonSearchBinding viewBinding;

    /**
     * Forwards a scanned code to the base class's default scan callback, and does nothing if there
     * is none.
     */
    private void handleScanResult(String code) {
        AppLog.logInfo("kpdev-SearchActivity", "扫码结果处理中");
        if (getDefaultScanCallback() != null) {
            getDefaultScanCallback().onScanResult(code);
        }
    }

    @Override
    protected ActivityCommonSearchBinding createBinding() {
        // Assigns the field while returning, so the rest of the class can use viewBinding instead
        // of the base class's binding.
        return viewBinding = ActivityCommonSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchPresenter createPresenter() {
        return injectedPresenter;
    }

    /**
     * Sent as the "search_type" serializable extra by start() and read back in initData; initViews
     * switches on it to pick the fragment and header setup.
     */
    public enum Type {
        SEARCH_PRODUCT, // 搜索货品
        SEARCH_PRODUCT_RECORD, // 搜索货品记录
        SHOPPING_CART_MULTIPLE_SELECT, // 搜索购物车-多选
        SEARCH_VISITOR, // 搜索访客
        STOCK,
        PRODUCT_MULTIPLE, // 搜索货品-多选
        REVERT_PRODUCT,
        OFFLINE_PRODUCT, // 离线搜索货品
        OFFLINE_MULTIPLE_SELECT_PRODUCT, //离线批量搜索货品
        OFFLINE_SHOPPING_CART_MULTIPLE_SELECT, //离线搜索购物车-多选
        STOCK_COUNT_SEARCH_PRODUCT, // 库存盘点搜索货品
        BATCH_PRINT_LABEL, // 批量打印价签 搜索货品
        BATCH_QUOTED_PRICE, //批量报价搜索货品
    }

    /**
     * Offline header: hides the search-key drop icon, and loads offline categories only when the
     * filter is shown, so the offline product types get no category list.
     */
    private void setupOfflineSearch(boolean showCategoryFilter) {
        viewBinding.search.ivDrop.setVisibility(View.GONE);
        viewBinding.search.searchEdit.setHint(R.string.search_filter);
        if (showCategoryFilter) {
            presenter.loadOfflineCategories();
            viewBinding.categoryFilter.setFilterVisibility(View.VISIBLE);
            viewBinding.categoryFilter.setOnCategorySelectListener(this::onCategorySelected);
        }
        viewBinding.historyView.setHistoryHeight(getResources().getDimensionPixelSize(R.dimen.dp_100));
    }

    /**
     * Online header: shows the drop icon and always asks the presenter for product search
     * categories, passing the flag so it knows whether a filter will be shown.
     */
    private void setupNormalSearch(boolean showCategoryFilter) {
        viewBinding.search.ivDrop.setVisibility(View.VISIBLE);
        viewBinding.search.searchEdit.setHint(R.string.search_filter);
        presenter.loadProductSearchCategories(showCategoryFilter);
        viewBinding.historyView.setHistoryHeight(getResources().getDimensionPixelSize(R.dimen.dp_100));
        if (showCategoryFilter) {
            viewBinding.categoryFilter.setFilterVisibility(View.VISIBLE);
            viewBinding.categoryFilter.setOnCategorySelectListener(this::onCategorySelected);
        }
    }

    private void setupDefaultSearch() {
        setupNormalSearch(false);
    }

    /**
     * Shows the image-search entry only when the department flag has the 0x1000000 bit set; for
     * example a flag of 0x1000001 shows it and 0x0FFFFFF hides it.
     */
    private void refreshImageSearchVisibility() {
        long flag = CorpSettingUtils.getCorpSettingRead().getDepartmentFlag();
        viewBinding.search.clImageSearch.setVisibility((flag & 0x1000000L) != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the scan icon and sets the search row's margins to left 0, top dp_7, right app_padding
     * and bottom dp_7.
     */
    private void adjustSearchLayoutMargin() {
        viewBinding.search.ivScan.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) viewBinding.search.rlSearch.getLayoutParams()).setMargins(0,
                getResources().getDimensionPixelSize(R.dimen.dp_7), getResources().getDimensionPixelSize(R.dimen.app_padding), getResources().getDimensionPixelSize(R.dimen.dp_7));
    }

    /**
     * Needs initData to have created deleteHintDialog and initViews to have set productFragment,
     * because the listeners below use both.
     */
    @Override
    protected void onViewsReady() {
        bindClickListeners(this, viewBinding.search.ivLeftSearch, viewBinding.search.ivDrop, viewBinding.ivCancel,
                viewBinding.search.ivScan, viewBinding.search.clImageSearch
        );
        viewBinding.historyView.setOnHistoryItemClickListener(this::onHistoryItemClick);

        // Empty text clears the fragment and shows history again unless a category chip is active.
        // Non-empty text runs the fragment search and hides history and the category filter.
        viewBinding.search.searchEdit.addNetTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchNumber = s.toString();
                if (TextUtils.isEmpty(searchNumber)) {
                    // Only the list is cleared here; history is saved later from
                    // onSearchEditCleared, not on each keystroke.
                    productFragment.clear();
                    // 分类搜索不显示历史记录
                    if (currentFragment instanceof ProductFilterListener && ((ProductFilterListener) currentFragment).getCategory() != null) {
                        //不做处理
                    } else {
                        // 显示历史记录
                        updateViewVisibility(View.VISIBLE);
                        presenter.loadSearchHistory();
                    }
                } else {
                    productFragment.search(searchNumber);
                    updateViewVisibility(View.GONE);
                }
            }
        }, AppConfig.isInitialized());
        // Saves the text that was present before the clear into history.
        viewBinding.search.searchEdit.setOnClearListener(this::onSearchEditCleared);

        deleteHintDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Deletes the stored history through the presenter, then hides and empties the
                // history view.
                presenter.clearSearchHistory();
                viewBinding.historyView.setVisibility(View.GONE);
                viewBinding.historyView.clearHistory();
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    @Override
    protected void initViews() {
        // Stays null for REVERT_PRODUCT, PRODUCT_MULTIPLE, BATCH_PRINT_LABEL and
        // BATCH_QUOTED_PRICE, so setKeyword receives null for them.
        String searchKey = null;
        // Needs searchType, warehouseId, stockInventorySheetId, hasSubSheetId, barcode and
        // searchFeatureType from initData.
        switch (searchType) {
            case SEARCH_PRODUCT:
                currentFragment = new SearchProductListFragment();
                searchKey = "local.product.search";
                setupDefaultSearch();
                refreshImageSearchVisibility();
                break;
            case STOCK:
                searchKey = "local.stock.shoppingCart.search";
                currentFragment = new StockMultipleChoiceFragment();
                setupNormalSearch(true);
                // setupNormalSearch shows the drop icon, so these cart types hide it again
                // afterwards.
                viewBinding.search.ivDrop.setVisibility(View.GONE);
                break;
            case SHOPPING_CART_MULTIPLE_SELECT:
                searchKey = "local.order.shoppingCart.search";
                currentFragment = new ShoppingCartMultipleSelectFragment();
                setupNormalSearch(true);
                viewBinding.search.ivDrop.setVisibility(View.GONE);
                break;
            case OFFLINE_SHOPPING_CART_MULTIPLE_SELECT:
                searchKey = "local.order.shoppingCart.search";
                currentFragment = new OfflineShoppingCartMultipleSelectFragment();
                setupOfflineSearch(true);
                break;
            case REVERT_PRODUCT:
                adjustSearchLayoutMargin();
                currentFragment = new RevertProductFragment();
                setupDefaultSearch();
                break;
            case PRODUCT_MULTIPLE:
                currentFragment = new ProductMultipleChoiceFragment();
                setupDefaultSearch();
                break;
            case SEARCH_PRODUCT_RECORD:
                searchKey = "local.product.search";
                currentFragment = new ProductRecordFragment();
                setupDefaultSearch();
                break;
            case SEARCH_VISITOR:
                searchKey = "local.product.visitor";
                currentFragment = new VisitorRecordFragment();
                // Visitor search calls no setup method, so no categories are loaded and the back
                // arrow is hidden.
                viewBinding.search.searchEdit.setHint(R.string.search_visitor_order_hint);
                viewBinding.search.ivLeftSearch.setVisibility(View.GONE);
                break;
            case OFFLINE_PRODUCT:
                searchKey = "local.product.search";
                // 离线搜索货品
                currentFragment = new OfflineProductListFragment();
                setupOfflineSearch(false);
                break;
            case OFFLINE_MULTIPLE_SELECT_PRODUCT:
                searchKey = "local.product.search";
                currentFragment = new OfflineProductMultipleSelectFragment();
                setupOfflineSearch(false);
                break;
            case STOCK_COUNT_SEARCH_PRODUCT:
                // 搜索货品库存盘点
                StockCountSearchProductListFragment fragment = new StockCountSearchProductListFragment();
                fragment.setWarehouseId(warehouseId);
                fragment.setStocktakeNo(stockInventorySheetId, hasSubSheetId);
                // The callback hides the category filter when refreshing stops and does nothing
                // when it starts.
                fragment.setCallbackStockCount(new StockCountSearchProductListFragment.StockCountCallback() {

                    @Override
                    public void setRefreshing(boolean visible) {
                        if (!visible) {
                            viewBinding.categoryFilter.setFilterVisibility(View.GONE);
                        }
                    }

                    @Override
                    public int getMode() {
                        return searchFeatureType;
                    }
                });
                currentFragment = fragment;

                // A feature type of 1 hands the intent barcode to the fragment and skips category
                // loading and the image-search toggle. The fragment reads the type later through
                // getMode, so it always sees the current field value.
                if (searchFeatureType == 1) {
                    viewBinding.search.searchEdit.setHint(R.string.search_filter);
                    fragment.setBarcode(barcode);
                } else {
                    setupDefaultSearch();
                    refreshImageSearchVisibility();
                }
                break;
            case BATCH_PRINT_LABEL:
                currentFragment = new BatchPrintLabelFragment();
                adjustSearchLayoutMargin();
                setupDefaultSearch();
                break;
            case BATCH_QUOTED_PRICE:
                currentFragment = new QuoteProductMultipleChoiceFragment();
                setupDefaultSearch();
                break;
            default:
                break;
        }

        // Sets the history keyword for this type before loading, so each type reads its own stored
        // history.
        presenter.setKeyword(searchKey);
        presenter.loadSearchHistory();

        // Each fragment placed in currentFragment above must implement ProductPickerListener, or
        // this cast throws.
        productFragment = (ProductPickerListener) currentFragment;
        productFragment.setSearchMode(true);
        KpActivityManager.showFragmentAsync(
                getSupportFragmentManager(), currentFragment, R.id.fragment_container);
    }

    @Override
    protected void initData() {
        // Raises the history limit from 100 to 200 in large-data mode.
        if (FeatureFlags.isLargeDataMode()) {
            maxHistoryCount = 200;
        }

        searchNumber = getIntent().getStringExtra("number");
        barcode = getIntent().getStringExtra("barcode");
        warehouseId = getIntent().getLongExtra("warehouseId", 0L);
        hasSubSheetId = getIntent().getBooleanExtra("has_sub_sheet_id", false);
        stockInventorySheetId = getIntent().getLongExtra("stock_inventory_sheet_id", 0L);
        searchType = (Type) getIntent().getSerializableExtra("search_type");
        // Missing extras fall back to module 1, feature type 0 and ids 0.
        module = getIntent().getIntExtra("module", 1);
        searchFeatureType = getIntent().getIntExtra("search_feature_type", 0);

        deleteHintDialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.delete_search_hint)).build(hostActivity);

        // Gives the presenter the source module and type before initViews asks it to load
        // categories and history.
        presenter.setSourceType(module);
        presenter.setSearchType(searchType);
    }

    /**
     * A click on a normal item fills the search box, which starts a search through the watcher.
     * The delete action asks for confirmation to clear all history.
     */
    private void onHistoryItemClick(String historyItem, boolean delete) {
        if (!delete) {
            setSearchText(historyItem);
            return;
        }

        // 弹框提示是否全部删除历史搜索
        deleteHintDialog.show();
    }

    /**
     * Always shows the keyboard. Select-all is skipped on the first call, so text prefilled from
     * the intent is not highlighted; later resumes with text select it.
     */
    private void selectSearchText() {
        TextInputHelper.showSoftKeyboard(viewBinding.search.searchEdit);
        if (!firstResume && !TextUtils.isEmpty(viewBinding.search.searchEdit.getText().toString())) {
            viewBinding.search.searchEdit.selectAll();
        }
        firstResume = false;
    }

    /**
     * Also runs on back press, so the last non-empty query is added to history when the user
     * leaves.
     */
    private void onSearchEditCleared() {
        if (!TextUtils.isEmpty(searchNumber)) {
            presenter.saveSearchHistory(searchNumber);
        }
    }

    /**
     * History is shown only for SEARCH_PRODUCT and SEARCH_PRODUCT_RECORD, and only when the list
     * is non-empty. The category filter is toggled for every type except SEARCH_PRODUCT and
     * STOCK_COUNT_SEARCH_PRODUCT. Hiding always hides history.
     */
    public void updateViewVisibility(int visible) {
        boolean needShowHistory = searchType == Type.SEARCH_PRODUCT || searchType == Type.SEARCH_PRODUCT_RECORD;
        boolean needShowCategory = !(searchType == Type.SEARCH_PRODUCT || searchType == Type.STOCK_COUNT_SEARCH_PRODUCT);
        if (visible == View.VISIBLE) {
            if (needShowHistory) {
                List<String> historyList = viewBinding.historyView.getHistoryList();
                viewBinding.historyView.setVisibility(historyList != null && !historyList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            if (needShowCategory) {
                viewBinding.categoryFilter.setFilterVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.historyView.setVisibility(View.GONE);
            if (needShowCategory) {
                viewBinding.categoryFilter.setFilterVisibility(View.GONE);
            }
        }
    }

    /**
     * A category hides history and the filter and shows a chip reading the filter label plus the
     * category name. Null removes the chip and restores history and the filter only when the
     * search box is empty. Either way, the value goes to the fragment if it supports filtering.
     */
    private void onCategorySelected(Category category) {
        if (category != null) {
            viewBinding.historyView.setVisibility(View.GONE);
            viewBinding.categoryFilter.setFilterVisibility(View.GONE);
            viewBinding.tvCategoryName.setText(String.format("%s%s", getString(R.string.filter), category.categoryName));
            viewBinding.llCategoryFilter.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llCategoryFilter.setVisibility(View.GONE);
            if (TextUtils.isEmpty(viewBinding.search.searchEdit.getText())) {
                updateViewVisibility(View.VISIBLE);
            }
        }
        if (currentFragment instanceof ProductFilterListener) {
            ((ProductFilterListener) currentFragment).setCategory(category);
        }
        // 焦点移到 etEmpty，同时隐藏键盘
        if (category != null && viewBinding != null) {
            viewBinding.etEmpty.requestFocus();
            TextInputHelper.hideSoftInput(viewBinding.etEmpty);
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the query to history before the screen finishes.
        onSearchEditCleared();
        super.onBackPressed();

        // Uses the same dialog animation as start(), except for the batch label type.
        if (searchType != Type.BATCH_PRINT_LABEL) {
            overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        }
    }

    public void showCategories(List<Category> categories) {
        // Module 10 marks the filter as auxiliary, and the three offline types mark it as offline.
        viewBinding.categoryFilter.setIsAuxiliary(module == 10);
        viewBinding.categoryFilter.setOffline(searchType == Type.OFFLINE_PRODUCT
                || searchType == Type.OFFLINE_MULTIPLE_SELECT_PRODUCT
                || searchType == Type.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT);
        viewBinding.categoryFilter.setCategoryList(categories);
    }

    /**
     * Shows history only when there are entries and the search box is empty, so a query restored
     * on reload keeps the list hidden.
     */
    public void showHistory(List<String> history) {
        viewBinding.historyView.setHistoryList(history);
        viewBinding.historyView
                .setVisibility(!history.isEmpty() && TextUtils.isEmpty(viewBinding.search.searchEdit.getText())
                        ? View.VISIBLE
                        : View.GONE);
    }

    /**
     * Reuses a caller-built intent, which may carry the number, barcode or stock extras, or
     * creates a bare one. The screen opens for result with request code 10005.
     */
    public static void start(Intent intent, Activity activity, Type type, int module, boolean needAnim) {
        if (intent == null) {
            intent = new Intent(activity, SearchActivity.class);
        }
        intent.putExtra("search_type", type);
        intent.putExtra("module", module);

        activity.startActivityForResult(intent, 10005);
        if (needAnim) {
            activity.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        }
    }

    public static void start(Intent intent, Activity activity, Type type, int module) {
        start(intent, activity, type, module, true);
    }

    /**
     * Does nothing before the binding exists; otherwise the text change triggers a search through
     * the watcher and the whole text is selected.
     */
    public void setSearchText(String text) {
        if (viewBinding == null) {
            return;
        }
        viewBinding.search.searchEdit.setText(text);
        viewBinding.search.searchEdit.selectAll();
    }

    /**
     * The field keeps a copy of results and goes to the fragment. The local searchKeys, which
     * hides the field, holds the options copy used to fill the popup. The popup gets a fresh copy
     * each time, so its edits do not change these lists.
     */
    public void showSearchKeys(List<SearchKey> options, List<SearchKey> results) {
        searchKeys = SearchKeyUtils.copyKeys(results);
        List<SearchKey> searchKeys = SearchKeyUtils.copyKeys(options);
        if (currentFragment instanceof ProductFilterListener) {
            ((ProductFilterListener) currentFragment).setSearchKeys(this.searchKeys);
        }

        if (keyPopupWindow == null) {
            keyPopupWindow = new MultiSelectListPopupWindow<>(this, searchKeys);
            keyPopupWindow.setListener(this::onSearchKeysSelected);
        }
        keyPopupWindow.setData(SearchKeyUtils.copyKeys(searchKeys));

        // Putting a pending query back into the box fires the watcher, so the search runs with the
        // newly loaded keys.
        if (!TextUtils.isEmpty(searchNumber)) {
            viewBinding.search.searchEdit.setText(searchNumber);
            TextInputHelper.moveCursorToEnd(viewBinding.search.searchEdit);
        }
    }

    /**
     * Stores the keys, pushes them to the fragment, persists them and reruns the current query
     * with them.
     */
    private void onSearchKeysSelected(List<SearchKey> keys) {
        searchKeys = SearchKeyUtils.copyKeys(keys);
        if (currentFragment instanceof ProductFilterListener) {
            ((ProductFilterListener) currentFragment).setSearchKeys(searchKeys);
        }

        // 保存选中的筛选字段
        StringBuilder builder = new StringBuilder();
        // Every key is followed by a comma, so keys "name" and "code" are saved as "name,code,".
        for (SearchKey key : keys) {
            builder.append(key.searchKey);
            builder.append(",");
        }
        DataManager.getInstance().saveUserString("local.product.attr.switch", builder.toString());
        if (!TextUtils.isEmpty(searchNumber)) {
            productFragment.search(searchNumber);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 延迟弹出键盘并选中输入内容
        if (searchType != Type.BATCH_PRINT_LABEL) {
            addDisposable(TaskDispatcher.getInstance()
                    .scheduleOnMain(this::selectSearchText, maxHistoryCount));
        }
    }

    /**
     * Closes the screen first, then shows the toast.
     */
    public void onInitFailed() {
        finish();
        showToastMessage("初始化搜索数据失败，请稍后重试!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拍照搜索/选择相册
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (data == null) {
            return;
        }

        // Only result code 1004 carries the picked media list under "extra_result_items", and an
        // empty list is not searched.
        if (resultCode == 1004) {
            ArrayList<MediaItem> items = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            if (items != null && !items.isEmpty()) {
                presenter.searchByImage(items, module);
            }
        }
    }

    /**
     * A matchStatus of 0 shows a not-found toast. Otherwise the first picked image is shown as the
     * query thumbnail, if there is one, and the product goes to the fragment. A null product is
     * ignored.
     */
    public void onProductMatched(ProductExtend product, ArrayList<MediaItem> items) {
        if (product != null) {
            if (product.matchStatus == 0) {
                showToastRes(R.string.not_found_product);
            } else {
                if (items != null && !items.isEmpty()) {
                    viewBinding.search.groupSearchImage.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", items.get(0).path, viewBinding.search.ivSearchImage);
                }
                productFragment.setMatchedProduct(product);
            }
        }
    }

    /**
     * With needCamera, access requires both media and camera permission; without it, media
     * permission is enough. For example, needCamera true with media granted and camera denied
     * gives false, and the explanation dialog is shown.
     */
    private void checkPermissionAndPick(boolean needCamera) {
        SpUtil.getDefaultPreferences().edit().putBoolean("ai_order_clicked", true).apply();

        boolean hasMediaPermission = PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.getMediaPermissions());
        boolean granted = needCamera && hasMediaPermission
                ? PermissionDialogHelper.hasPermissions(hostActivity, new String[]{"android.permission.CAMERA"})
                : hasMediaPermission;

        if (granted) {
            openImagePicker(needCamera);
        } else {
            ChooseDialog.builder(hostActivity)
                    .setTitle(R.string.apply_for_permission)
                    .setMessage(R.string.media_permission_hint)
                    .setOnConfirmListener(dialog -> onPermissionGranted(needCamera, dialog))
                    .setOnCancelListener(SearchActivity::onPermissionDialogDismissed)
                    .show();
        }
    }

    /**
     * The dialog argument is not used here; confirming goes on to the runtime permission request.
     */
    private void onPermissionGranted(boolean needCamera, Dialog dialog) {
        openImagePicker(needCamera);
    }

    private static void onPermissionDialogDismissed(Dialog dialog) {
    }

    /**
     * Requests media permission through whichever FragmentActivity the activity manager finds
     * usable, and returns silently if there is none.
     */
    private void openImagePicker(boolean needCamera) {
        FragmentActivity activity = KpActivityManager.getInstance().findUsableFragmentActivity();
        if (activity == null) {
            return;
        }

        PermissionRequester.with(activity)
                .permissions(PermissionUtils.PermissionGroup.getMediaPermissions())
                .request((allGranted, granted, denied) -> onMediaPermissionResult(needCamera, allGranted, granted, denied));
    }

    /**
     * When all permissions are granted, the picker is set to one image, with no crop and no
     * multi-select, and opens the camera when needCamera is true. Otherwise a storage error toast
     * is shown.
     */
    private void onMediaPermissionResult(boolean needCamera, boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            CameraHelper config = CameraHelper.getInstance();
            config.setSelectLimit(1);
            config.setCrop(false);
            config.setMultiMode(false);
            config.open(hostActivity, needCamera);
        } else {
            ToastUtil.showShortToast(R.string.external_storage_error);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_search) {
            onBackPressed();
        } else if (id == R.id.iv_cancel) {
            onCategorySelected(null);
        } else if (id == R.id.iv_drop) {
            if (keyPopupWindow != null) {
                keyPopupWindow.show(this, viewBinding.search.getRoot());
            }
        } else if (id == R.id.iv_scan) {
            // The local module shadows the field. Field 1 maps to 35, 2 maps to 36, and any other
            // value maps to 1. Offline types use the offline scanner instead.
            int module = 1;
            if (searchType == Type.OFFLINE_PRODUCT || searchType == Type.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT
                    || searchType == Type.OFFLINE_MULTIPLE_SELECT_PRODUCT) {
                QrCodeManager.startOfflineScan(this);
            } else {
                if (this.module == 1) {
                    module = 35;
                } else if (this.module == 2) {
                    module = 36;
                }
                QrCodeManager.startScan(this, module, this::handleScanResult);
            }
            // The scan entry (event 20) is reported only while the app config is not initialized
            // and a product manager exists.
            if (!AppConfig.isInitialized() && managerRegistry.getCustomerManager() != null) {
                managerRegistry.getCustomerManager().reportEvent(20);
            }
        } else if (id == R.id.cl_image_search) {
            // When the thumbnail is visible, a tap clears the image search and its matched
            // product; otherwise it starts the permission and picker flow with the camera.
            if (viewBinding.search.groupSearchImage.getVisibility() == View.VISIBLE) {
                viewBinding.search.groupSearchImage.setVisibility(View.GONE);
                productFragment.setMatchedProduct(null);
            } else {
                checkPermissionAndPick(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the whole query on the auto-repeat event with repeat count 2 while delete is
        // held. The key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getRepeatCount() == 2) {
            viewBinding.search.searchEdit.setText("");
        }
        return super.onKeyDown(keyCode, event);
    }
}
