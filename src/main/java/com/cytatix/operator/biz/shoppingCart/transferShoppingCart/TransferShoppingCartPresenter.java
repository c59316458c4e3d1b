/*
 * Drives the transfer shopping cart screen. It sends cart and product operations to
 * TransferManager and ProductManager and reports progress and results to the attached
 * TransferCartView. Products are paged through a PageLoader that the first loadProducts call sets
 * up with the injected pageRequest. While attached, it listens on EventBus for cart and product
 * changes, patching the loaded page in place when it can and reloading the current page otherwise.
 * attachView subscribes and onDestroy unsubscribes and releases the page view option, so the two
 * calls must be paired.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DelayUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferShoppingCartPresenter extends BasePresenter<TransferCartView> {

    @Inject
    TransferShoppingCartPageRequest pageRequest;

    @Inject
    TransferManager warehouseManager;

    @Inject
    ProductManager productManager;

    @Inject
    CorporationManager settingManager;

    @Inject
    SessionManager pageSettingManager;

    /**
     * Both are created lazily by loadProducts. Until then onProductUpdate skips the search and
     * reloads.
     */
    private PageLoader<ProductExtend> pager;
    /**
     * Holds the loaded rows; onProductUpdate edits its data list directly, and showProducts reads
     * its hasMore flag.
     */
    private ViewOption<ProductExtend> pageResult;

    private void applyPageResult(ViewOption<ProductExtend> pageResult) {
        // Detaches from the pager the view option that loadProducts registered.
        pager.delViewOption(pageResult);
    }

    private void showProducts(List<ProductExtend> list) {
        // Uses the hasMore flag of the current page result, so it only works after loadProducts
        // has set pageResult.
        view.showProducts(list, pageResult.getHasMore());
    }

    /**
     * Clears the cart and lets the caller's ConfirmCallback decide what follows: success runs
     * execute and failure runs cancel. With a SelectionRestoreCallback, this means a new warehouse
     * is applied only after a successful clear, and a failure puts the previous selection back.
     */
    public void fetchCartAndRun(WarehouseConfirmListener.ConfirmCallback callback) {
        view.showToast("");
        addDisposable(warehouseManager.clearCart(new Callback<TransferCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                callback.cancel();
            }

            @Override
            public void onSuccess(TransferCart data) {
                view.hideKeyboard();
                callback.execute();
            }
        }));
    }

    public void deleteTransferCart(long warehouseTransferId) {
        view.showToast("");
        // On success the view shows its empty state; on failure handleError decides the reaction.
        addDisposable(warehouseManager.checkTransferCartValid(warehouseTransferId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }

            @Override
            public void onSuccess(ApiVoidResp response) {
                view.hideKeyboard();
                view.showEmpty();
            }
        }));
    }

    private void handleError(Throwable e) {
        ApiException apiException = ApiException.wrap(e);
        // Only two codes get a reaction: 410003 shows the server message and reloads the current
        // page, and 410022 dismisses the dialog. Any other code is ignored here.
        switch (apiException.getCode()) {
            case 410003:
                view.showSuccess(apiException.getMsg());
                loadProducts(true);
                break;
            case 410022:
                view.dismissDialog();
                break;
        }
    }

    public void setFromWarehouse(Warehouse warehouse) {
        // A null warehouse stores 0 in the page request.
        pageRequest.fromWarehouseId = warehouse == null ? 0 : warehouse.warehouseId;
    }

    public void applySortOption(ListSelectBean data, boolean isSortAction) {
        // Nothing is sent unless this is a sort action with a chosen option. The option's subtitle
        // is the sort key; a sort type of 2 is sent as 1, and any other type as 0.
        if (isSortAction && data != null) {
            view.showErrorCode(R.string.saving);
            boolean ascending = data.getSortType() == 2;
            addDisposable(warehouseManager.sortCart(data.getSubtitle(), ascending ? 1 : 0, new Callback<TransferCart>() {
                @Override
                public void onError(Throwable e) {
                    view.hideKeyboard();
                    // A failed sort clears the products shown.
                    view.clearProducts();
                }

                @Override
                public void onSuccess(TransferCart data) {
                    view.hideKeyboard();
                }
            }));
        }
    }

    public List<ListSelectBean> buildSortOptions() {
        // Order: creation time, which is the only option enabled explicitly, then product name and
        // category, then product attributes, then storage location. Index 0 is the fallback
        // selection below.
        List<ListSelectBean> options = new ArrayList<>();
        ListSelectBean data = new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time)
                , "createTime", false);
        data.setEnabled(true);
        options.add(data);
        data = new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false);
        options.add(data);
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));

        ProductSetting setting = settingManager.getProductSetting2();
        for (ProductSetting.Attr attr : setting.attrList) {
            // 体积和重量不支持排序
            if (attr.attrKey.equals("productVolume") || attr.attrKey.equals("productWeight")) {
                continue;
            }
            // Disabled attributes are skipped; each enabled one sorts by its attrKey and is
            // labelled with attrKeyValue.
            if (attr.attrStatus) {
                data = new ListSelectBean(attr.attrKeyValue, attr.attrKey, false);
                options.add(data);
            }
        }

        if (CorpSettingUtils.isUltimateDepartment()) {
            data = new ListSelectBean(KpApp.getAppResources().getString(R.string.storage_location), "productLocation", false);
            options.add(data);
        }

        String curSortKey = warehouseManager.getSortKey();
        boolean hasSelected = false;
        // Marks the first option whose subtitle equals the stored key. A stored direction of 1 is
        // shown as 2 and any other value as 1, and only sortable options get a direction.
        if (curSortKey != null) {
            for (ListSelectBean item : options) {
                if (item.getSubtitle().equals(curSortKey)) {
                    item.setSelected(true);
                    if (item.isSortable()) {
                        item.setSortDirection(warehouseManager.getSortDirection() == 1 ? 2 : 1);
                    }
                    hasSelected = true;
                    break;
                }
            }
        }

        // With no stored key, or a key that is no longer offered (for example a disabled
        // attribute), creation time is selected with direction 2.
        if (!hasSelected) {
            data = options.get(0);
            data.setSelected(true);
            data.setSortDirection(2);
        }
        return options;
    }

    public void saveTransferCart() {
        view.showErrorCode(R.string.saving);
        addDisposable(warehouseManager.resetCart(new Callback<TransferCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }

            @Override
            public void onSuccess(TransferCart data) {
                view.hideKeyboard();
            }
        }));
    }

    public void checkoutCart() {
        // Validation runs with a null callback, so its outcome is not reported to the view here.
        addDisposable(warehouseManager.validateWholeCart(null));
    }

    public void updateProductQuantity(final int position, ProductExtend oper) {
        // Success needs no handling here; on failure showCount is called for the row position
        // before handleError runs.
        addDisposable(warehouseManager.updateOrderProduct(oper, new Callback<UpdateTransferOrderProductResp>() {
            @Override
            public void onError(Throwable e) {
                view.showCount(position);
                handleError(e);
            }

            @Override
            public void onSuccess(UpdateTransferOrderProductResp data) {
            }
        }));
    }

    public void removeTransferProduct(long transferOrderProductId) {
        view.showErrorCode(R.string.saving);
        addDisposable(warehouseManager.deleteOrderProduct(transferOrderProductId, new Callback<TransferCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.showLoading();
            }

            @Override
            public void onSuccess(TransferCart data) {
                view.hideKeyboard();
            }
        }));
    }

    public void loadProducts(boolean hasData) {
        // The first call obtains the pager and registers pageRequest with it. Later calls reuse
        // both, so this presenter registers only one view option.
        if (pager == null) {
            pager = warehouseManager.getProductPager();
            pageResult = pager.addViewOption(pageRequest, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onError(Throwable e) {
                    view.finishPage();
                }

                @Override
                public void onSuccess(ViewOption<ProductExtend> data) {
                    view.showProducts(data.data, data.getHasMore());
                }
            });
        }
        // A stored request size replaces the page size only when it is positive; zero or less
        // keeps the current value.
        if (pageSettingManager.getRequestSize() > 0) {
            pageRequest.pageSize = pageSettingManager.getRequestSize();
        }
        // hasData true reloads the current page; false loads the next one.
        addDisposable(hasData ? pager.reloadCurrent() : pager.loadNextPage());
    }

    public void searchProduct(String barcode) {
        view.showErrorCode(R.string.loading);
        // On success the found product and the scanned barcode go to showProductError; the
        // keyboard is hidden in both outcomes.
        addDisposable(productManager.searchProductByBarcode2(barcode, 3,
                new Callback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend data) {
                        view.showProductError(data, barcode);
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

    @Inject
    TransferShoppingCartPresenter() {
    }

    @Override
    public void attachView(TransferCartView view) {
        super.attachView(view);
        // EventBus throws if the same subscriber registers twice, so attachView must not run again
        // before onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageResult is still null if no product page was ever requested, and then the release is
        // skipped.
        DelayUtils.ifNotNull(pageResult, pageResult -> applyPageResult(pageResult));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTransferCartUpdate(TransferManager.CartChangeEvent event) {
        // The summary always updates. notify (show the cart) takes precedence over force (reload the products).
        view.showCartSummary(event.cart);
        if (event.notify) {
            view.showCart(event.cart);
        } else if (event.force) {
            loadProducts(true);
        }
    }

    @Subscribe
    public void onProductUpdate(TransferManager.ProductChangeEvent event) {
        // The summary is refreshed from the manager's snapshot whatever the event type.
        view.showCartSummary(warehouseManager.getCartSnapshot());

        boolean found = false;
        // Type 1 never patches the page. For other types, the loaded rows are searched by
        // transferOrderProductId, skipping null rows and rows without a transfer order product.
        if (event.type != 1 && pageResult != null) {
            for (int index = 0; index < pageResult.data.size(); index++) {
                ProductExtend productExtend = pageResult.data.get(index);
                if (productExtend == null) {
                    continue;
                }
                TransferOrderProduct transferOrderProduct = productExtend.transferOrderProductEntity;
                if (transferOrderProduct != null && transferOrderProduct.transferOrderProductId == event.productId) {
                    // Type 3 removes the matching row and redraws the list; any other type
                    // replaces the row at its index. Example: a type-3 event for id 42 found at
                    // index 5 drops index 5 and shows the shorter list with the current hasMore
                    // flag.
                    if (event.type != 3) {
                        view.updateProduct(event.product, index);
                    } else {
                        pageResult.data.remove(index);
                        DelayUtils.ifNotNull(pageResult.data, data -> showProducts(data));
                    }
                    found = true;
                    break;
                }
            }
        }

        // If the product is not on the loaded page, or no page exists yet, the current page is
        // reloaded; on first use this also creates the pager.
        if (!found) {
            loadProducts(true);
        }
    }
}
