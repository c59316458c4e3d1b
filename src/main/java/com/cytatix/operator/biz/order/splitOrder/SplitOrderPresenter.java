/*
 * Presenter for the split-order screen. It loads every product line of an order through the order
 * manager's pager, filters the loaded list by keyword in the background, and submits the selected
 * quantities as a draft split order. loadOrderDetails registers its pager view option only on the
 * first call and reloads it on every call, and onDestroy removes that option. saveDraftSplitOrder
 * turns SplitOrderItem selections into SaleOrderData with zero-quantity lines removed. Results
 * reach the view through its callbacks, such as loadProductStates, showProductList and
 * showSplitSuccess.
 */
package com.cytatix.operator.biz.order.splitOrder;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.model.request.DraftSplitOrderReq;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SplitOrderPresenter extends BasePresenter<SplitOrderActivity> {

    @Inject
    OrderManager orderManager;

    private PageLoader<ProductExtend> productPager;
    private ViewOption<ProductExtend> pagerRequest;

    @Inject
    public SplitOrderPresenter() {
    }

    /**
     * Load all order products using PageLoader with viewAll=true.
     */
    public void loadOrderDetails(long orderId) {
        // The pager and its view option are created once per presenter, so later calls reuse
        // pagerRequest and the same callback.
        if (productPager == null) {
            productPager = orderManager.getProductQueuePager();
            OrderDetailPageRequest request = new OrderDetailPageRequest();
            request.orderId = orderId;
            request.viewAll = true;
            pagerRequest = productPager.addViewOption(request, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> result) {
                    view.hideKeyboard();
                    view.loadProductStates(result.data);
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideKeyboard();
                    view.showEmptyImage();
                }
            });
        }
        view.showToast("");
        // Reloads even when the pager already exists, so a second call refreshes the list through
        // the callback registered the first time.
        addDisposable2(productPager.reloadFirst(pagerRequest));
    }

    /**
     * Save split order to server
     */
    public void saveDraftSplitOrder(long orderId, long sysVersion, List<SplitOrderItem> items) {
        DraftSplitOrderReq req = new DraftSplitOrderReq();
        req.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        req.orderId = orderId;
        req.sysVersion = sysVersion;
        // The list is built before any request, so an empty selection is caught locally and
        // nothing is sent.
        req.saleProductList = buildSaleProducts(items);
        if (req.saleProductList.isEmpty()) {
            view.showChooseProductToast();
            return;
        }
        view.showToast("");
        addDisposable2(orderManager.draftSplitOrder2(req, new Callback<Long>() {
            @Override
            public void onSuccess(Long result) {
                view.hideKeyboard();
                // A null or zero id counts as no split created, so the view is dismissed; any
                // other id goes to showSplitSuccess.
                if (result == null || result == 0) {
                    view.onSplitDismissed();
                } else {
                    view.showSplitSuccess(result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.onSplitDismissed();
            }
        }));
    }

    /**
     * Unselected items and items without a saleProduct are skipped. Example: with two selected
     * items, one whose details all have quantity and aux quantity 0 and one with a detail of
     * quantity 3, only the second is sent, and within it any batch with quantity 0 or less is
     * dropped.
     */
    private List<SaleOrderData> buildSaleProducts(List<SplitOrderItem> items) {
        List<SaleOrderData> saleProductList = new ArrayList<>();
        for (SplitOrderItem item : items) {
            if (!item.selected) continue;
            SaleOrderData saleProductData = item.item.saleProduct;
            if (saleProductData == null) continue;
            // Details and batches are removed from the object returned by deepCopy, not from
            // item.item.saleProduct directly.
            SaleOrderData itemCopy = SerializeUtils.deepCopy(saleProductData);
            Iterator<SaleOrderData.Detail> detailIterator = itemCopy.details.iterator();
            while (detailIterator.hasNext()) {
                SaleOrderData.Detail detail = detailIterator.next();
                // A detail is kept when either quantity is positive; for example, quantity 0 with
                // auxiliaryQuantity 2 survives.
                if (detail.quantity <= 0 && detail.auxiliaryQuantity <= 0) {
                    detailIterator.remove();
                } else if (detail.batchDetails != null) {
                    // Batches are pruned only for kept details, and pruning looks only at each
                    // batch's own quantity.
                    detail.batchDetails.removeIf(SplitOrderPresenter::hasNoQuantity);
                }
            }
            // An item whose details were all removed is left out of the request.
            if (itemCopy.details.isEmpty()) continue;
            itemCopy.getTotalQty();
            saleProductList.add(itemCopy);
        }
        return saleProductList;
    }

    private static boolean hasNoQuantity(SaleOrderData.SaleProductBatchDetailEntity detail) {
        return detail.quantity <= 0;
    }

    @Override
    public void onDestroy() {
        // Both checks are needed because loadOrderDetails may never have been called before
        // destruction.
        if (productPager != null && pagerRequest != null) {
            productPager.delViewOption(pagerRequest);
        }
        super.onDestroy();
    }

    /**
     * Filter products by keyword (background thread)
     */
    public void searchProducts(List<ProductExtend> list, String queryString) {
        // Filtering runs off the main thread, and filterProducts posts the result back to the main
        // thread.
        TaskDispatcher.getInstance().runInBackground(() -> filterProducts(queryString, list));
    }

    private void filterProducts(String query, List<ProductExtend> products) {
        List<ProductExtend> result = new ArrayList<>();
        // An empty or null query shows the input list itself, unfiltered.
        if (!TextUtils.isEmpty(query)) {
            // The query is lowercased once here, and containsKeyword lowercases each field, so
            // matching ignores case.
            String lowerQuery = query.toLowerCase();
            for (ProductExtend product : products) {
                // When a query is given, entries without a Product are skipped.
                if (product.product != null && matchesProduct(product.product, lowerQuery)) {
                    result.add(product);
                }
            }
        } else {
            result = products;
        }
        // An effectively final copy is needed for the lambda because result may be reassigned
        // above.
        List<ProductExtend> finalResult = result;
        TaskDispatcher.getInstance().runOnMain(() -> showProducts(finalResult));
    }

    private void showProducts(List<ProductExtend> products) {
        view.showProductList(products);
    }

    /**
     * A null or empty field never matches. Otherwise the field matches when its lowercased text or
     * its lowercased pinyin, joined with no separator, contains the query.
     */
    private boolean containsKeyword(String source, String query) {
        if (TextUtils.isEmpty(source)) return false;
        return source.toLowerCase().contains(query)
                || Pinyin.toPinyin(source, "").toLowerCase().contains(query);
    }

    /**
     * A product matches when any of its name, number or eight attribute fields contains the query.
     */
    private boolean matchesProduct(Product product, String query) {
        return containsKeyword(product.productName, query)
                || containsKeyword(product.productNo, query)
                || containsKeyword(product.productAttr1, query)
                || containsKeyword(product.productAttr2, query)
                || containsKeyword(product.productAttr3, query)
                || containsKeyword(product.productAttr4, query)
                || containsKeyword(product.productAttr5, query)
                || containsKeyword(product.productAttr6, query)
                || containsKeyword(product.productAttr7, query)
                || containsKeyword(product.productAttr8, query);
    }
}
