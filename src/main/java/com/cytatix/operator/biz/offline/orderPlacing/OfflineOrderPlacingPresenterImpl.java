/*
 * Presenter that loads and saves the offline order line for one product. loadProduct builds the
 * extend from the stored line, or a new one, plus a product lookup, then shows it on the main
 * thread. saveOrder and saveDraftOrder start async store calls whose success reports back through
 * view.onSaveFinished. searchProducts does a synchronous keyword lookup and passes the result to
 * view.refreshProductList. Both managers are field-injected, so no method works before they are
 * set.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.Callback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class OfflineOrderPlacingPresenterImpl extends BasePresenter<OfflineOrderPlacingView> implements OfflineOrderPlacingPresenter {

    @Inject
    OfflineOrderPlacingPresenterImpl() {

    }

    /**
     * Both manager fields are null after the constructor.
     * OfflineOrderPlacingPresenterMembersInjector is what sets them.
     */
    @Inject
    OfflineOrderManager offlineManager;
    @Inject
    OfflineProductManager productManager;

    @Override
    public void loadProduct(String productId) {
        // buildProductExtend runs when loadProduct is called, on the caller's thread, because its
        // value is the argument of just. The chain then waits 50 ms and delivers the extend to the
        // view on the main thread.
        addDisposable2(Observable.just(buildProductExtend(productId))
                .subscribeOn(Schedulers.io())
                // 延迟 50 毫秒后在主线程展示
                .delay(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLoadedProduct));
    }

    private void showLoadedProduct(OfflineProductExtend product) throws Exception {
        view.showProductExtend(product);
    }

    private OfflineProductExtend buildProductExtend(String productId) {
        OfflineProductExtend productExtend;
        // A stored line is used through its deepCopy result rather than the stored object. If
        // nothing is stored, the line starts empty.
        OfflineProductExtend extend = offlineManager.findProductExtend(productId);
        if (extend == null) {
            productExtend = new OfflineProductExtend();
        } else {
            productExtend = SerializeUtils.deepCopy(extend);
            if (productExtend.product != null) {
                // The stored product's id replaces the requested one. For example, a lookup by "A"
                // whose stored product has productId 7 then calls findProduct("7", true).
                productId = String.valueOf(productExtend.product.productId);
            }
        }
        Product product = productManager.findProduct(productId, true);
        productExtend.product = product;
        product.initSkuUnitPriceMap();

        return productExtend;
    }

    @Override
    public void saveOrder(OfflineProductExtend productExtend, List<Product> productList, String keyword) {
        // The product is replaced by a fresh lookup of the same id before saving, so
        // productExtend.product must not be null.
        productExtend.product = productManager.getProductById(productExtend.product.productId, true);
        addDisposable2(offlineManager.saveProductAsync(productExtend, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart extendList) {
                // Reported as a non-draft save, so the view only shows a toast if productList is
                // null.
                view.onSaveFinished(false, productList, keyword);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void saveProductRemark(String remark) {
        // The remark is recorded under a fixed key for this screen.
        DataManager.getInstance().addRecentItem("local.order.placing.productRemark", remark, false);
    }

    /**
     * The lookup runs on the caller's thread. The activity passes the list and keyword on to its
     * order handler.
     */
    public void searchProducts(String keyword) {
        List<Product> productList = productManager.getProductsByKeyword(keyword);
        view.refreshProductList(productList, keyword);
    }

    /**
     * Removes the line through removeProductAsync, then reports draft=true, so the activity shows
     * the success toast and leaves.
     */
    public void saveDraftOrder(OfflineProductExtend productExtend) {
        addDisposable2(offlineManager.removeProductAsync(productExtend, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart extendList) {
                view.onSaveFinished(true, null, null);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
