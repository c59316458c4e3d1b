/*
 * Presenter for the product search and stock-count screens. It builds request objects, passes them
 * to managers reached through ManagerRegistry, and forwards each callback result to
 * SearchProductView. Each asynchronous call is registered with addDisposable2 from BasePresenter.
 * Paged product lists use a PageLoader that is set up on the first loadProductPage call, together
 * with a ViewOption bound to the view; later calls either reload the first page or fetch the next
 * one, and onDestroy removes that ViewOption. The scan, search, confirm and detail calls hide the
 * keyboard on both success and error.
 */
package com.cytatix.operator.biz.product.list;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;

import java.util.List;

import javax.inject.Inject;

public class SearchProductPresenterImpl extends BasePresenter<SearchProductView> implements SearchProductPresenter {

    /**
     * Pager from the customer manager; it is created together with the view option in
     * loadProductPage and reused after that.
     */
    private PageLoader<ProductExtend> pagingHelper;
    /**
     * The request the pager was first bound with; it becomes non-null together with pagingHelper
     * on the first call.
     */
    private ProductPageRequest lastPageRequest;
    /**
     * The view option registered with pagingHelper; its request is replaced on each reload, and it
     * is removed in onDestroy.
     */
    private ViewOption<ProductExtend> pagingResult;

    @Inject
    ManagerRegistry dataManager;

    @Inject
    public SearchProductPresenterImpl() {
    }

    @Override
    public void scanBarcode(String barcode, long stockInventorySheetId, long warehouseId, long productId) {
        // An empty oldData marks a plain barcode scan; showScanResult receives it back unchanged.
        scanCodeAddProduct(barcode, "", stockInventorySheetId, warehouseId, productId);
    }

    @Override
    public void scanBarcodeByName(String barcode, long stockInventorySheetId, long warehouseId, long productId) {
        // Passes the barcode as oldData as well, so showScanResult gets the scanned text back on
        // this path.
        scanCodeAddProduct(barcode, barcode, stockInventorySheetId, warehouseId, productId);
    }

    @Override
    public void searchProductForInventory(final String keyword, long warehouseId) {
        // The loading text is shown through showErrorCode using the loading string resource.
        view.showErrorCode(R.string.loading);
        SearchProductForInventoryPage req = new SearchProductForInventoryPage();
        // The corporation id comes from the current session, so a session must exist before a
        // search.
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        req.warehouseId = warehouseId;
        req.searchText = keyword;
        // Always asks for the first page of up to 60 items; this method never requests later
        // pages.
        req.pageNum = 1;
        req.pageSize = 60;
        addDisposable2(dataManager.getCustomerManager().searchProductForInventory2(req, new Callback<List<ProductExtend>>() {
            @Override
            public void onSuccess(List<ProductExtend> productExtends) {
                view.showSearchResult(productExtends, keyword);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.close();
            }
        }));
    }

    @Override
    public void confirmProduct(long warehouseId, long productId, final Object item, final String oldData) {
        view.showToast("");
        // Asks the sync manager whether a relation exists for this warehouse and product; item and
        // oldData are only carried through to onConfirmResult.
        addDisposable2(dataManager.getSyncManager().existRelationProduct2(warehouseId, productId, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // aBoolean is unboxed into a boolean parameter, so a null result would throw here.
                view.onConfirmResult(aBoolean, item, oldData);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void loadInventoryProduct(long warehouseId, long productId) {
        view.showErrorCode(R.string.loading);
        // Uses the static ManagerRegistry instance rather than the injected dataManager field.
        addDisposable2(ManagerRegistry.getInstance().getSyncManager().getInventoryProductDetail(warehouseId, productId, new Callback<InventoryProduct>() {
            @Override
            public void onSuccess(InventoryProduct inventoryProduct) {
                view.showInventoryProduct(inventoryProduct);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void loadCategories() {
        addDisposable2(dataManager.getCustomerManager().initProductFilterDefault(false, new Callback<ProductSearchCategoryList>() {
            @Override
            public void onSuccess(ProductSearchCategoryList categories) {
                // Guards against a null view when the callback arrives, in both branches.
                if (view != null) {
                    view.showCategories(categories.categoryList);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.showCategoriesError();
                }
            }
        }));
    }

    @Override
    public void loadProductPage(ProductPageRequest req, boolean isReLoad) {
        // A null request is ignored and leaves any existing pager as it is.
        if (req == null) {
            return;
        }

        // Pager and view option are built only once; after that both fields stay set, and only the
        // code below this block runs.
        if (pagingHelper == null || lastPageRequest == null) {
            //释放上一次
            if (pagingHelper != null && pagingResult != null) {
                // Removes an earlier view option before a new one is made, so it does not stay
                // registered with the old pager.
                pagingHelper.delViewOption(pagingResult);
            }
            lastPageRequest = req;
            //首次查询初始化PageList
            pagingHelper = dataManager.getCustomerManager().pagerByType(2);
            // Each loaded page is passed to the view together with its has-next flag.
            pagingResult = pagingHelper.addViewOption(lastPageRequest, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> option) {
                    view.stopLoading();
                    view.showProducts(option.data, option.getHasNext());
                }

                @Override
                public void onError(Throwable t) {
                    if (view != null) {
                        view.stopLoading();
                    }
                }
            });
        }
        // These changes apply to req. Example: a call with request A and true binds A and reloads
        // with it; a later call with B and false changes B's fields, but loadNextPage takes no
        // request, so B is passed nowhere.
        req.pageSize = 60;
        req.requestTime = System.currentTimeMillis();
        // A reload clears nextTime and listDbExcludeIds on the new request and makes it the view
        // option's request before the first page is fetched again.
        if (isReLoad) {
            req.nextTime = null;
            req.listDbExcludeIds = null;
            pagingResult.request = req;
            addDisposable2(pagingHelper.reloadFirst(pagingResult));
        } else {
            addDisposable2(pagingHelper.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pagingResult is only set together with pagingHelper, so the helper is non-null here.
        if (pagingResult != null) {
            pagingHelper.delViewOption(pagingResult);
        }
    }

    /**
     * Shared by both scan entry points; oldData is only echoed back to showScanResult.
     */
    public void scanCodeAddProduct(final String barcode, final String oldData, long stockInventorySheetId, long warehouseId, long productId){
        view.showErrorCode(R.string.loading);
        ScanCodeAddProductReq req = new ScanCodeAddProductReq();
        req.stockInventorySheetId = stockInventorySheetId;
        req.productId = productId;
        req.warehouseId = warehouseId;
        req.barcode = barcode;
        // The page sizes are fixed: 20 per page, and up to 1000 matching products on the first
        // match page.
        req.pageSize = 20;
        req.matchProductPageNum = 1;
        req.matchProductPageSize = 1000;
        addDisposable2(dataManager.getSyncManager().scanCodeAddProduct2(req, new Callback<ScanCodeAddProductResp>() {
            @Override
            public void onSuccess(ScanCodeAddProductResp scanCodeAddProductResp) {
                view.showScanResult(scanCodeAddProductResp, oldData);
                view.hideKeyboard();
            }

            // A failed scan closes the screen once the keyboard is hidden.
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.close();
            }
        }));
    }
}
