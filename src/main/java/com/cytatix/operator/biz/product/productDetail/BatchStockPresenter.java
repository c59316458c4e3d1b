/*
 * Drives a batch stock screen for one product in one warehouse. Edits, deletions and stock updates
 * go through the ProductManager, and each success leads back to a reload. loadProductBatchPage
 * fetches the product first and, only when the lowest bit of its batchStatus is set, fills the
 * shared stockPage query and hands it to loadStockPage. loadStockPage lazily creates one pager
 * with one registered ViewOption, and keeps requesting pages until getHasMore is false. The
 * resetFilters flag is set by editBatchStock and consumed by the next product load, which then
 * clears the stock filters.
 */
package com.cytatix.operator.biz.product.productDetail;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchStockPresenter extends BasePresenter<StockDetailView> {

    private final ProductManager stockManager;

    /**
     * Query shared by product loads, deletion reloads and getStockPage; it stays null until the
     * first load sets it.
     */
    private ProductBatchStockPage2 stockPage;
    /**
     * The pager and the ViewOption registered on it are created together on the first
     * loadStockPage call and reused afterwards; onDestroy unregisters pageResult.
     */
    private ViewOption<ProBatchStockEntity> pageResult;
    private PageLoader<ProBatchStockEntity> pager;
    /**
     * Set only by editBatchStock, and cleared on save failure, when the product's batchStatus
     * lowest bit is clear, or when the reset is applied.
     */
    private boolean resetFilters;

    @Inject
    BatchStockPresenter(ProductManager stockManager) {
        this.stockManager = stockManager;
    }

    public void editBatchStock(EditBatchStockRequest request, long warehouseId) {
        // Set before saving so the product load in saveBatchStock's success path clears the
        // filters; calling saveBatchStock directly leaves the flag as it is.
        resetFilters = true;
        saveBatchStock(request, warehouseId);
    }

    public void deleteBatchStocks(List<Long> proBatchStockIds) {
        view.showToast("");
        addDisposable2(stockManager.deleteProductBatchStock2(proBatchStockIds, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // Reloads with the current query and its filters instead of refetching the
                // product.
                loadStockPage(stockPage);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    public void saveBatchStock(EditBatchStockRequest updateEntity, long warehouseId) {
        view.showToast("");
        addDisposable2(stockManager.editBatchStock2(updateEntity, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                loadProductBatchPage(updateEntity.productId, warehouseId);
            }

            @Override
            public void onError(Throwable e) {
                // Cleared so a failed edit cannot reset filters on some later reload.
                resetFilters = false;
                view.hideKeyboard();
            }
        }));
    }

    public void loadProductBatchPage(long productId, long warehouseId) {
        view.showToast("");
        addDisposable2(stockManager.loadProductNoFilter(productId, new Callback<Product>() {
            @Override
            public void onSuccess(Product product) {
                // With the lowest bit clear, only the product is shown and no batch query runs.
                // Example: batchStatus 2 gives 2 & 1 = 0 and takes this branch, while 3 gives 1
                // and loads batches.
                if ((product.batchStatus & 0x1) == 0) {
                    resetFilters = false;
                    view.hideKeyboard();
                    view.setProduct(product);
                } else {
                    view.setProduct(product);
                    // Reusing the object keeps gtStock, ltZeroStock and eqZeroStock across reloads
                    // unless the reset below clears them.
                    if (stockPage == null) {
                        stockPage = new ProductBatchStockPage2();
                    }
                    stockPage.orderStrategy = 3;
                    // Lists are replaced rather than appended to, so the query targets exactly
                    // this one product and warehouse.
                    stockPage.productIds = new ArrayList<>();
                    stockPage.warehouseIds = new ArrayList<>();
                    stockPage.productIds.add(productId);
                    stockPage.warehouseIds.add(warehouseId);
                    stockPage.pageSize = 500;
                    stockPage.neqStock = 0.00D;
                    // The flag is consumed here, so only the first product load after
                    // editBatchStock nulls the four stock filters, including the neqStock just
                    // set.
                    if (resetFilters) {
                        resetFilters = false;
                        stockPage.neqStock = null;
                        stockPage.gtStock = null;
                        stockPage.ltZeroStock = null;
                        stockPage.eqZeroStock = null;
                        view.resetBatchFilter();
                    }
                    loadStockPage(stockPage);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onDataError();
            }
        }));
    }

    public void loadStockPage(ProductBatchStockPage2 stockPage) {
        this.stockPage = stockPage;
        // Pager and ViewOption are created on the first call only, bound to the query passed at
        // that time; later calls only restart loading.
        if (pager == null) {
            pager = stockManager.getProductBatchStockNotSkuPager();
            pageResult = pager.addViewOption(stockPage, new Callback<ViewOption<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(ViewOption<ProBatchStockEntity> proBatchStockEntityViewOption) {
                    // The view receives data only from a result whose getHasMore is false; until
                    // then the next page is requested instead.
                    if (proBatchStockEntityViewOption.getHasMore()) {
                        addDisposable2(pager.loadNextPageOf(pageResult));
                    } else {
                        view.hideKeyboard();
                        view.setBatchStocks(proBatchStockEntityViewOption.data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.hideKeyboard();
                    view.onDataError();
                }
            });
        }
        // Every call, including the first, restarts loading from the first page.
        addDisposable2(pager.reloadFirst(pageResult));
    }

    public void editStock(EditStockRequest request, long warehouseId) {
        view.showToast("");
        addDisposable2(stockManager.updateStockByRequest(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // Goes through the full product load, so the batchStatus check decides again
                // whether batches reload; resetFilters is not set on this path.
                loadProductBatchPage(request.productId, warehouseId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageResult is non-null only after loadStockPage has created pager, so pager is set
        // whenever this branch runs.
        if (pageResult != null) {
            pager.delViewOption(pageResult);
        }
    }

    public ProductBatchStockPage2 getStockPage() {
        return stockPage;
    }
}
