/*
 * Presents the offline product list: it fetches products for a filter request, searches by keyword
 * and saves items to the offline cart, pushing results to the attached view. From construction
 * until onDestroy it listens on the default EventBus for two cart events. A sync event reloads the
 * current request when it is sorted by price; otherwise both events just tell the view the cart
 * changed. Each load stamps the request with a price index that getDefaultPriceIndex derives from
 * the cart's customer, a cached remote override and the enabled price types.
 */
package com.cytatix.operator.biz.offline.product;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.RemoteStringCache;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.NumberUtils;

import app.callback.Callback;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 离线商品列表的 Presenter
 */
public class OfflineProductPresenterImpl extends BasePresenter<OfflineProductView> implements OfflineProductPresenter {
    /**
     * Set by OfflineProductPresenterMembersInjector after construction, so none of these may be
     * used from the constructor.
     */
    @Inject
    OfflineOrderManager cartManager;
    @Inject
    OfflineProductManager offlineProductManager;
    @Inject
    OfflineCorpManager offlineDataManager;

    //当前筛选条件
    private OfflineProductRequest request;

    @Inject
    OfflineProductPresenterImpl() {
        // Every instance registers here, so onDestroy must run to release it from the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadProducts(OfflineProductRequest request) {
        this.request = request;
        // Overwrites the caller's priceIndex on every load, so any value set by the caller is
        // replaced.
        request.priceIndex = getDefaultPriceIndex();
        addDisposable(offlineProductManager.fetchProducts(request, new Callback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                view.showProducts(products);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));


    }

    @Override
    public void searchProducts(String key) {
        // Runs synchronously on the calling thread and hands the keyword back to the view with the
        // results.
        List<Product> products = offlineProductManager.getProductsByKeyword(key);
        view.showSearchResult(products, key);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 购物车商品改变事件
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartUpdateEvent event) {
        // EventBus dispatches by parameter type, so this overload receives only CartUpdateEvent,
        // never CartSyncEvent.
        view.onCartChanged();
    }

    /**
     * Starts from the cart customer's default index, replaced by the cached shoppingCartPriceIndex
     * when that string is non-empty. It keeps that index only if an enabled price type has it;
     * otherwise the first enabled type wins. Example: with enabled indices 2 and 3, a default of 3
     * gives 3 and a default of 5 gives 2. With no enabled type, the default is returned as is.
     */
    public int getDefaultPriceIndex() {
        int defaultIndex = cartManager.getShoppingCart().offlineSaleEntity.customerDefaultPriceIndex;
        List<ProductSetting.PriceType> priceTypeList =
                com.cytatix.operator.utils.CorpSettingUtils.getProductSetting().priceTypeAuthorityList();
        String shoppingCartPriceIndex = RemoteStringCache.getInstance().get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(shoppingCartPriceIndex)) {
            defaultIndex = NumberUtils.parseInt(shoppingCartPriceIndex);
        }
        ProductSetting.PriceType firstAvailablePriceType = null;
        boolean hasMatch = false;
        // Disabled types count neither for the match nor for the fallback; the loop stops at the
        // first match.
        for (int i = 0; i < priceTypeList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypeList.get(i);
            if (priceType.priceTypeStatus) {
                if (firstAvailablePriceType == null) {
                    firstAvailablePriceType = priceType;
                }
                if (priceType.index == defaultIndex) {
                    hasMatch = true;
                }
                if (hasMatch) {
                    break;
                }
            }
        }
        return !hasMatch && firstAvailablePriceType != null ? firstAvailablePriceType.index : defaultIndex;
    }

    /**
     * 本地购物车信息改变事件，按价格排序时重新加载商品列表
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartSyncEvent event) {
        // Reloading runs loadProducts again, which recomputes priceIndex from the updated cart
        // before fetching; before the first load, request is null and only the view is told.
        if (request != null && request.sortKey.equals("price")) {
            loadProducts(request);
        } else {
            view.onCartChanged();
        }
    }

    @Override
    public void addToCart(OfflineProductExtend item, int clickType) {
        addDisposable(cartManager.saveProductAsync(item, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart shoppingCart) {

            }

            @Override
            public void onError(Throwable e) {
                // The clickType given to addToCart is passed back unchanged.
                view.showAddToCartError(clickType);
            }
        }));
    }
}
