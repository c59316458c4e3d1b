/*
 * Hosts a ProductListFragment2 for product search and turns text, search keys and category choices
 * into one shared ProductPageRequest. onStart finds the child list once, reads customer and
 * selection extras from the activity intent, fills cart fields per module in applyCartParams, then
 * signals readyListener. setSearchKeys, onSearchTextChanged, setCategory and onProductSelected all
 * edit that same request and push it to the list. Text that arrives before setup is kept in
 * searchText. setCategory and onProductSelected use listFragment and pageRequest directly, so they
 * assume initListFragment has already run.
 */
package com.cytatix.operator.biz.product.list;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import selection.ProductFilterListener;
import selection.ProductPickerListener;

public class SearchProductListFragment extends HiltSearchProductListFragment implements ProductFilterListener, ProductPickerListener {
    private ProductListFragment2 listFragment;
    private Category category;
    private boolean selectProduct;
    private long customerId;
    /**
     * Holds the non-empty key strings from setSearchKeys. syncSearchKeys copies them into the
     * request, so later edits here do not alter a list already handed over.
     */
    private List<String> searchKeys = new ArrayList<>();
    private ProductPageRequest pageRequest;
    /**
     * When true, a host that is not SearchActivity still gets the keyboard listener, with auto
     * print turned off.
     */
    private boolean forceSearch;
    private String searchText;
    @Inject
    ManagerRegistry managerRegistry;

    /**
     * Called at the end of the first initListFragment, after the request has been prepared.
     */
    private ReadyListener readyListener;

    public interface ReadyListener {
        void onReady();
    }

    private void syncSearchKeys() {
        // Does nothing until applyCartParams creates the request. applyCartParams calls this
        // again, so keys set earlier are not lost.
        if (pageRequest != null) {
            pageRequest.searchKey = new ArrayList<>(searchKeys);
        }
    }

    /**
     * Clears every category-related filter on the existing request and sets one filter from the
     * category id; text, keys and cart fields are kept. Ids above 100 become categoryIds and -1 is
     * copied into category. Other ids pick a filter: for example, -3 sets stockStatus 1, 0 sets
     * closeFlag 1 and 64 sets combineType 2. Any other id up to 100 leaves only the reset.
     * pageRequest must already exist.
     */
    private ProductPageRequest buildRequest(Category category) {
        pageRequest.categoryIds.clear();
        pageRequest.category = 0L;
        pageRequest.openFlag = 0L;
        pageRequest.closeFlag = 0L;
        pageRequest.stockStatus = 0;
        // combineType is reset to 0 for modules 1 and 6 and to 1 otherwise; only category 64
        // changes it again below.
        pageRequest.combineType = (listFragment.getModule() == 1
                || listFragment.getModule() == 6) ? 0 : 1;
        if (category != null) {
            long categoryId = category.categoryId;
            if (categoryId > 100L) {
                pageRequest.category = 1L;
                pageRequest.categoryIds.add(categoryId);
            } else if (categoryId != -1L) {
                switch ((int) categoryId) {
                    case -3:
                        pageRequest.stockStatus = 1;
                        break;
                    case -2:
                        pageRequest.stockStatus = -1;
                        break;
                    case 0:
                        pageRequest.closeFlag = 1L;
                        break;
                    case 1:
                        pageRequest.openFlag = 1L;
                        break;
                    case 2:
                        pageRequest.openFlag = 2L;
                        break;
                    case 64:
                        pageRequest.combineType = 2;
                        break;
                }
            } else {
                pageRequest.category = categoryId;
            }
        }
        return pageRequest;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_product_list, container, false);
    }

    public void setForceSearch(boolean forceSearch) {
        this.forceSearch = forceSearch;
    }

    private void initListFragment() {
        if (listFragment == null) {
            listFragment = (ProductListFragment2) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
            // The print flag follows whether the host is SearchActivity. Keyboard listening is
            // enabled for SearchActivity or when forceSearch is set.
            boolean isSearchActivity = getActivity() instanceof SearchActivity;
            listFragment.setPrintFlag(isSearchActivity);
            if (isSearchActivity || forceSearch) {
                listFragment.setupKeyboardListener();
                if (!isSearchActivity) {
                    listFragment.setAutoPrintEnabled(false);
                }
            }
            // A missing customer_id gives 0, which applyCartParams treats as no customer filter.
            customerId = requireActivity().getIntent().getLongExtra("customer_id", 0);
            selectProduct = getActivity().getIntent().getBooleanExtra("select_Product", false);
            // applyCartParams needs listFragment, so it runs only after the lookup above.
            applyCartParams();

            if (readyListener != null){
                readyListener.onReady();
            }
        }
    }

    //初始化页面参数
    private void applyCartParams() {
        // The request is created only on the first call; later calls reuse it and overwrite the
        // fields below.
        if (pageRequest == null) {
            pageRequest = new ProductPageRequest();
            pageRequest.combineType = (listFragment.getModule() == 1
                    || listFragment.getModule() == 6) ? 0 : 1;
        }
        if (listFragment.getModule() == 10) {
            pageRequest.fromBizType = 2;
        }
        if (customerId != 0L) {
            // Afterwards uniCorpIds holds only this customer id, whether or not the list existed
            // before.
            if (pageRequest.uniCorpIds != null) {
                pageRequest.uniCorpIds.clear();
            } else {
                pageRequest.uniCorpIds = new ArrayList<>();
            }
            pageRequest.uniCorpIds.add(customerId);
        }

        //标记当前是搜索界面
        pageRequest.enableSearch = true;
        // Copies any keys gathered before setup into the request.
        syncSearchKeys();
        switch (listFragment.getModule()) {
            case 1:
                ShoppingCart shoppingCart = managerRegistry.getPurchaseManager().getShoppingCart();
                pageRequest.cartId = shoppingCart.cartId;
                // A visitor cart sends customer 0 instead of its customerId.
                pageRequest.customerId = shoppingCart.isVisitor() ? 0L : shoppingCart.customerId;
                break;
            case 2:
                StockShoppingCart stockShoppingCart = managerRegistry.getSyncManager().copyShoppingCart();
                pageRequest.cartId = stockShoppingCart.cartId;
                pageRequest.supplierId = stockShoppingCart.isDefaultSupplier() ? 0L : stockShoppingCart.supplierId;
                // For module 2, fromBizType becomes 2 when StockManager.accessoryOrder is on and
                // null otherwise.
                pageRequest.fromBizType = StockManager.accessoryOrder ? Integer.valueOf(2) : null;
                break;
            case 3:
                TransferCart transferCart = managerRegistry.getTaskManager().getTransferCart();
                pageRequest.cartId = transferCart.cartId;
                break;
            case 11:
                RepairCartEntity repairCartEntity = DIProvider.getShopManager().getRepairManager().getCurrentCartCopy();
                // Without a current repair cart, cartId keeps whatever value it already held.
                if (repairCartEntity != null) {
                    pageRequest.cartId = repairCartEntity.getCartId();
                }
                break;
            case 10: // 配件出库
                // fromBizType 2 was already set above for module 10; this case also adds the
                // material cart id.
                pageRequest.fromBizType = 2;
                pageRequest.cartId = DIProvider.getShopManager().getMaterialManager().getCartId();
                break;
            default:
                break;
        }
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        // The second argument is true unless the host was opened with select_Product set.
        listFragment.prepareRequest(pageRequest, !activity.getIntent().getBooleanExtra("select_Product", false));
    }

    @Override
    public void onProductSelected(ProductExtend selected) {
        // Picking a product updates the request's image-search fields. With exactly one included
        // id, the picked item is shown directly without a reload; otherwise the list reloads with
        // the updated request.
        pageRequest.updateSearchImageParameter(selected);
        List<Long> includeIds = pageRequest.includeIds;
        if (includeIds != null && includeIds.size() == 1) {
            listFragment.onDataLoaded(Collections.singletonList(selected), false, 1, true);
        } else {
            listFragment.prepareRequest(pageRequest, true);
        }
    }

    @Override
    public void setSearchKeys(List<SearchKey> searchKeyList) {
        // Keys are replaced, not merged: blank keys are dropped, and a null list clears all keys.
        searchKeys.clear();
        if (searchKeyList != null) {
            for (SearchKey searchKey : searchKeyList) {
                if (!TextUtils.isEmpty(searchKey.searchKey)) {
                    searchKeys.add(searchKey.searchKey);
                }
            }
        }
        syncSearchKeys();
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Stored even before setup, so setCategory can replay it later.
        searchText = text;
        // Before setup, only the text is kept and nothing is sent to the list.
        if (pageRequest == null || listFragment == null) {
            return;
        }
        pageRequest.searchText = text;
        // Category -7 runs a new request built from the purchase cart's customer and cart ids plus
        // the text and current keys, instead of pageRequest.
        if (category != null && category.categoryId == -7L) {
            ShoppingCart shoppingCart = managerRegistry.getPurchaseManager().getShoppingCart();
            ProductPageRequest cartListRequest = new ProductPageRequest();
            cartListRequest.customerId = shoppingCart.customerId;
            cartListRequest.cartId = shoppingCart.cartId;
            cartListRequest.searchText = text;
            cartListRequest.searchKey = pageRequest.searchKey;
            cartListRequest.enableSearch = true;
            listFragment.setSearchRequest(cartListRequest, true);
        } else {
            listFragment.setRequest(pageRequest);
        }
    }

    public void setPrintFlag(boolean printFlag) {

    }

    /** Both listener interfaces search by text; it goes to onSearchTextChanged. */
    @Override
    public void search(String text) {
        onSearchTextChanged(text);
    }

    @Override
    public void clear() {
        // With a category selected the text becomes an empty string, otherwise null. setCategory
        // later tests searchText with isEmpty, which treats both the same way.
        if (getCategory() != null) {
            onSearchTextChanged("");
        } else {
            onSearchTextChanged(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initListFragment();
    }

    @Override
    public void setCategory(Category category) {
        // There are three paths. Category -7 replays the stored text through the cart search. A
        // null category with no select mode and no text resets the filters and shows an empty
        // list. Anything else rebuilds the filters and reloads. For example, a null category while
        // searchText is "abc" falls through to the reload with all category filters cleared.
        this.category = category;
        if (category != null) {
            if (category.categoryId == -7L) {
                onSearchTextChanged(searchText);
                return;
            }
        } else if (!selectProduct && TextUtils.isEmpty(searchText)) {
            pageRequest = buildRequest(null);
            listFragment.onDataLoaded(null, false, 0d, true);
            return;
        }
        pageRequest = buildRequest(category);
        listFragment.refreshListData(pageRequest);
        if (category != null) {
            // The print scene is reapplied only when a real category is chosen.
            listFragment.applyPrintScene();
        }
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    @Override
    public Category getCategory() {
        return category;
    }
}
