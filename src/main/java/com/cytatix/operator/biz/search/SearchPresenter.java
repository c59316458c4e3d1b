/*
 * Drives the product search screen. The view sets the keyword, source type and search type, and
 * the other methods read those fields, so the setters must run first. Category filters come from
 * the customer manager or the offline manager; the presenter adds fixed entries and hands the list
 * and search keys to the view. History lives in DataManager under the keyword. Image search
 * compresses and uploads the first picked image, then asks for a matching product. Each async
 * request is registered through addDisposable2.
 */
package com.cytatix.operator.biz.search;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.SearchKeyUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.lzy.imagepicker.bean.MediaItem;

import app.callback.Callback;

import dagger.Lazy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索页逻辑层
 */
public class SearchPresenter extends BasePresenter<SearchActivity> {

    /**
     * Each Lazy creates its manager on first get(). For example, the upload manager is made only
     * when an image search runs.
     */
    @Inject
    Lazy<ManagerRegistry> productManager;
    @Inject
    Lazy<FileUploadManager> fileUploadManager;
    @Inject
    Lazy<OfflineProductManager> offlineManager;

    /**
     * Set by setSourceType. A value of 10 sends true to initProductFilterDefault, and the value is
     * reused as selectType when that request rebuilds the categories.
     */
    private int sourceType;
    private String keyword;
    private SearchActivity.Type searchType;

    @Inject
    public SearchPresenter() {}

    /**
     * 产品是否可以组合
     */
    private boolean hasComboProduct() {
        // True when bit 0x1000 of the product flag is set, or when the corp allows at least one
        // combined product.
        return (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x1000L) != 0
                || CorpSettingUtils.getCorpSettingRead().getCombineProductCount() > 0;
    }

    /**
     * Adds fixed filter entries to the given list in place, so the list must be mutable, then
     * shows it. The entries differ from server categories by their ids: negative, 0, 1, 2 or 64.
     */
    private void buildCategoryList(List<Category> categories, int selectType) {
        if (searchType == SearchActivity.Type.STOCK_COUNT_SEARCH_PRODUCT) {
            Category categoryNoStock = new Category();
            categoryNoStock.categoryName = KpApp.getAppResources().getString(R.string.no_inventory);
            categoryNoStock.categoryId = -12L;
            categories.add(0, categoryNoStock);

            Category categoryAll = new Category();
            categoryAll.categoryName = KpApp.getAppResources().getString(R.string.all_category);
            categoryAll.categoryId = -4L;
            // Both inserts go at index 0, so All (-4) ends up first and No inventory (-12) second,
            // ahead of the server categories. Unclassified, Stock more, Stock less and, with
            // cloud, Recommended are then appended.
            categories.add(0, categoryAll);

            // 未分类
            Category categoryIsNull = new Category();
            categoryIsNull.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
            categoryIsNull.categoryId = -1L;
            categories.add(categoryIsNull);

            // 库存多
            Category categoryStockMore = new Category();
            categoryStockMore.categoryName = KpApp.getAppResources().getString(R.string.stock_more);
            categoryStockMore.categoryId = -3L;
            categories.add(categoryStockMore);

            // 库存少
            Category categoryStockLess = new Category();
            categoryStockLess.categoryName = KpApp.getAppResources().getString(R.string.stock_less);
            categoryStockLess.categoryId = -2L;
            categories.add(categoryStockLess);

            // 推荐产品
            if (CorpSettingUtils.getCorpInfo().isHasCloud()) {
                Category categoryRecomond = new Category();
                categoryRecomond.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
                categoryRecomond.categoryId = 2L;
                categories.add(categoryRecomond);
            }
        } else {
            // 未分类
            Category categoryIsNull = new Category();
            categoryIsNull.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
            categoryIsNull.categoryId = -1L;
            categories.add(categoryIsNull);

            // Multi-select cart, stock and the three offline types get only Unclassified.
            if (searchType != SearchActivity.Type.SHOPPING_CART_MULTIPLE_SELECT && searchType != SearchActivity.Type.STOCK && searchType != SearchActivity.Type.OFFLINE_PRODUCT
                    && searchType != SearchActivity.Type.OFFLINE_MULTIPLE_SELECT_PRODUCT && searchType != SearchActivity.Type.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT) {
                // 组合产品
                if ((selectType == 1 || selectType == 6) && hasComboProduct()) {
                    Category categoryAll = new Category();
                    categoryAll.categoryName = KpApp.getAppResources().getString(R.string.combo_product);
                    categoryAll.categoryId = 64L;
                    categories.add(categoryAll);
                }

                // 商城在线和商城下线
                if ((selectType == 1 || selectType == 6) && CorpSettingUtils.getCorpInfo().isHasCloud()) {
                    Category categoryOnline = new Category();
                    categoryOnline.categoryName = KpApp.getAppResources().getString(R.string.store_online);
                    categoryOnline.categoryId = 1L;
                    Category categoryOffline = new Category();
                    categoryOffline.categoryName = KpApp.getAppResources().getString(R.string.store_offline);
                    categoryOffline.categoryId = 0L;
                    // Online is appended before offline, so the two always show in that order.
                    categories.add(categoryOnline);
                    categories.add(categoryOffline);
                }

                // 推荐产品
                if (CorpSettingUtils.getCorpInfo().isHasCloud()) {
                    Category categoryRecomond = new Category();
                    categoryRecomond.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
                    categoryRecomond.categoryId = 2L;
                    categories.add(categoryRecomond);
                }

                // 库存多
                Category categoryStockMore = new Category();
                categoryStockMore.categoryName = KpApp.getAppResources().getString(R.string.stock_more);
                categoryStockMore.categoryId = -3L;
                categories.add(categoryStockMore);

                // 库存少
                Category categoryStockLess = new Category();
                categoryStockLess.categoryName = KpApp.getAppResources().getString(R.string.stock_less);
                categoryStockLess.categoryId = -2L;
                categories.add(categoryStockLess);
            }
        }

        view.showCategories(categories);
    }

    private void showSearchKeys(ProductSearchCategoryList categoryList) {
        // The user's saved attribute switch string is matched against the server's product state
        // list. A null categoryList sends null as that list.
        String productStateList = DataManager.getInstance().loadUserString("local.product.attr.switch");
        List<SearchKey> searchKeys = SearchKeyUtils.selectByKeywords(categoryList != null ? categoryList.productStateList : null, productStateList);
        // The selected keys are passed with the full list as the view's initial selection.
        List<SearchKey> init = SearchKeyUtils.copySelectedKeys(searchKeys);
        view.showSearchKeys(searchKeys, init);
    }

    private boolean shouldShowHistory() {
        // History applies only to the two product search types, and only while the
        // product_search_show_history preference is true. The preference counts as true when
        // unset.
        return (searchType == SearchActivity.Type.SEARCH_PRODUCT || searchType == SearchActivity.Type.SEARCH_PRODUCT_RECORD)
                && SpUtil.getDefaultPreferences().getBoolean("product_search_show_history", true);
    }

    /**
     * 加载符合条件的缓存的列表
     */
    public void loadSearchHistory() {
        if (shouldShowHistory()) {
            // Entries are grouped by keyword, so setKeyword must be called before loading, saving
            // or clearing.
            view.showHistory(DataManager.getInstance().loadList(keyword, false));
        }
    }

    /**
     * 保存搜索历史
     */
    public void saveSearchHistory(String itemName) {
        if (shouldShowHistory()) {
            // The current keyword picks the history group and itemName becomes the entry. Nothing
            // is saved for other search types or when history is switched off.
            DataManager.getInstance().addRecentItem(keyword, itemName, false);
        }
    }

    public void searchByImage(final ArrayList<MediaItem> mediaItems, int type) {
        // The searching message is shown before any work starts, and the callbacks below only hide
        // the keyboard.
        view.showErrorCode(R.string.ai_searching);
        // Only the first picked image is used. An empty list throws IndexOutOfBoundsException
        // before any upload.
        File compressFile = new File(mediaItems.get(0).path);

        // compressFile is evaluated on the calling thread as an argument, before the upload to the
        // image_search directory begins.
        addDisposable2(fileUploadManager.get().uploadFileToDir("image_search", fileUploadManager.get().compressFile(compressFile),
                new Callback<String>() {
                    @Override
                    public void onSuccess(String imageUrl) {
                        // The match request starts only after the upload returns a URL. It is
                        // registered on its own so it can be disposed separately.
                        addDisposable2(productManager.get().getCustomerManager().searchProductByImage(imageUrl, type, new Callback<ProductExtend>() {
                            @Override
                            public void onSuccess(ProductExtend productExtend) {
                                view.hideKeyboard();
                                view.onProductMatched(productExtend, mediaItems);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Upload and match failures both just hide the keyboard, so the
                                // view's onProductMatched runs only on success.
                                view.hideKeyboard();
                            }
                        }));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                    }
                }));
    }

    public void loadProductSearchCategories(final boolean updateCategories) {
        // Passes whether the source type is 10. With updateCategories false only the search keys
        // are refreshed.
        addDisposable2(productManager.get().getCustomerManager().initProductFilterDefault(sourceType == 10,
                new Callback<ProductSearchCategoryList>() {
                    @Override
                    public void onSuccess(ProductSearchCategoryList categoryList) {
                        if (updateCategories) {
                            // The server's category list is changed in place before it is shown.
                            buildCategoryList(categoryList.categoryList, sourceType);
                        }
                        showSearchKeys(categoryList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onInitFailed();
                    }
                }));
    }

    public void loadOfflineCategories() {
        addDisposable2(offlineManager.get().fetchChildCategories(null, new Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> categories) {
                // The fixed entries are added to a deep copy instead of the list the offline
                // manager returned.
                List<Category> copyCategories = SerializeUtils.deepCopy(categories);
                // selectType 0 means no combo or store entries. The offline search types also skip
                // every entry except Unclassified.
                buildCategoryList(copyCategories, 0);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSearchType(SearchActivity.Type searchType) {
        this.searchType = searchType;
    }

    /**
     * 清除保存的缓存
     */
    public void clearSearchHistory() {
        // Unlike load and save, clearing is not gated by shouldShowHistory and runs for any search
        // type.
        DataManager.getInstance().removeCache(keyword, false);
    }
}
