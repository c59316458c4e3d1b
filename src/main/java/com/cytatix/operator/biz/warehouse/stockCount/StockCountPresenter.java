/*
 * Drives the stock-count sheet screens by sending sheet, product, scan, staff and warehouse
 * requests and reporting each outcome to the StockCountView held in view. Most public methods
 * start a callback-based call, pass its returned handle to addDisposable2, and on success hand the
 * server data to a matching show method; failure paths mostly just end page loading or hide the
 * keyboard. State kept between calls is the last shown product page number and a filter option
 * list built on first use. Some calls go through the injected dataManager and others through
 * ManagerRegistry.getInstance() or DIProvider, so dataManager must be injected before the methods
 * that read it.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selection.SelectOption;

public class StockCountPresenter extends BasePresenter<StockCountView> {

    /**
     * Left null by the constructor; StockCountPresenter_MembersInjector assigns it.
     */
    @Inject
    ManagerRegistry dataManager;

    /**
     * Last product page handed to the view. It is reset to 1 by a refresh, and a non-refresh load
     * moves it to the page that was actually shown.
     */
    protected int pageNum = 1;
    /**
     * Null until getFilterItems first runs; that call builds the list, and later calls reuse it.
     */
    protected List<SelectOption> filterItems = null;

    @Inject
    StockCountPresenter() {
    }

    /**
     * Asks createInventoryOrder2 for the current inventory sheet and shows it. On error it ends
     * page loading and also hides loading, which loadSheetDetail does not do.
     */
    public void loadCurrentSheet() {
        addDisposable2(dataManager.getSyncManager().createInventoryOrder2(new Callback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet data) {
                view.showSheet(data);
                view.finishPageLoading();
            }

            @Override
            public void onError(Throwable t) {
                view.finishPageLoading();
                view.hideLoading();
            }
        }));
    }

    /**
     * Fetches one sheet by id and shows it. Unlike loadCurrentSheet, an error only ends page
     * loading.
     */
    public void loadSheetDetail(long id) {
        addDisposable2(dataManager.getSyncManager().getInventorySheetDetail(id, new Callback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet data) {
                view.showSheet(data);
                view.finishPageLoading();
            }

            @Override
            public void onError(Throwable t) {
                view.finishPageLoading();
            }
        }));
    }

    /**
     * The loading string is shown through showErrorCode before the call. otherSheet is not sent to
     * the server; it is only passed back to showSavedSheet with the returned sheet.
     */
    public void saveSheet(InventorySheet inventorySheet, boolean otherSheet) {
        view.showErrorCode(R.string.loading);
        addDisposable2(dataManager.getSyncManager().updateInventoryOrder2(inventorySheet, new Callback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet data) {
                view.showSavedSheet(data, otherSheet);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.showSaveError();
            }
        }));
    }

    /**
     * Sends the sheet to inventoryProfitDeal2, and only a successful reply reports the sheet as
     * closed. A failure hides the keyboard without showing any error.
     */
    public void deleteSheet(InventorySheet inventorySheet) {
        view.showErrorCode(R.string.loading);
        addDisposable2(dataManager.getSyncManager().inventoryProfitDeal2(inventorySheet, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.onSheetClosed();
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Returns the first option from getFilterItems, the one created selected with count 0 and
     * position -1. The cast holds because every entry built there is a ListSelectBean.
     */
    public ListSelectBean getDefaultFilter() {
        List<SelectOption> data = getFilterItems();
        return (ListSelectBean) data.get(0);
    }

    /**
     * Builds three options once, in this order: a selected entry with count 0 and position -1, an
     * unselected entry with count -1, and an unselected entry with count 1. Labels are read
     * through view.getContext2(), so the first call needs an attached view.
     */
    public List<SelectOption> getFilterItems() {
        if (filterItems == null) {
            filterItems = new ArrayList<>();
            ListSelectBean statusBean = new ListSelectBean(view.getContext2().getString(R.string.stock_count_item_filter), true);
            statusBean.setEnabled(true);
            statusBean.setCount(0);
            statusBean.setPosition(-1);
            filterItems.add(statusBean);
            statusBean = new ListSelectBean(view.getContext2().getString(R.string.stock_count_item_loss), false);
            statusBean.setEnabled(true);
            statusBean.setCount(-1);
            filterItems.add(statusBean);
            statusBean = new ListSelectBean(view.getContext2().getString(R.string.stock_count_item_profit), false);
            statusBean.setEnabled(true);
            statusBean.setCount(1);
            filterItems.add(statusBean);
        }
        return filterItems;
    }

    public void loadInventoryProducts(long sheetId, int profitType, int sortType, boolean refresh) {
        // A refresh asks for page 1; otherwise it asks for the page after pageNum. For example,
        // pageNum 3 with refresh false requests page 4.
        int page = refresh ? 1 : pageNum + 1;
        InventoryProductPageRequest req = new InventoryProductPageRequest();
        req.profitType = profitType;
        req.profitSortType = sortType;
        req.stockInventorySheetId = sheetId;
        req.pageNum = page;
        addDisposable2(dataManager.getSyncManager().getInventoryProductPageList(req, new Callback<ApiRespExtendList<InventoryProduct, InventoryProductExt>>() {
            @Override
            public void onSuccess(ApiRespExtendList<InventoryProduct, InventoryProductExt> data) {
                // Drops a later page whose number already equals pageNum, so a second reply for
                // page 4 arriving after pageNum became 4 is not shown twice. The dropped reply
                // also skips finishPageLoading. Page 1 is never dropped.
                if (page != 1 && pageNum == page) {
                    return;
                }
                pageNum = page;
                // isRefresh is true only when page 1 was shown.
                view.showProductPage(data.data, data.extend, pageNum == 1);
                view.finishPageLoading();
            }

            @Override
            public void onError(Throwable t) {
                view.finishPageLoading();
            }
        }));
    }

    /**
     * Uses the ManagerRegistry singleton instead of the injected dataManager. The barcode is only
     * passed through to the view.
     */
    public void loadInventoryProduct(long sheetId, long productId, String barcode) {
        view.showErrorCode(R.string.loading);
        addDisposable2(ManagerRegistry.getInstance().getSyncManager().getInventoryProductDetail(sheetId, productId, new Callback<InventoryProduct>() {
            @Override
            public void onSuccess(InventoryProduct data) {
                view.showProductDetail(data, barcode);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Calls delInventoryProduct2 for this product's id on the sheet through the singleton
     * registry. It shows the returned sheet together with the same product object that was passed
     * in.
     */
    public void loadSheetByProduct(long sheetId, InventoryProduct product) {
        view.showErrorCode(R.string.loading);
        addDisposable2(ManagerRegistry.getInstance().getSyncManager().delInventoryProduct2(sheetId, product.productId, new Callback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet data) {
                view.showSheetProduct(data, product);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }


    /**
     * Asks existRelationProduct2 whether resp's product is linked to the sheet and hands the
     * answer, resp and the barcode to showScanCheckResult. On error the barcode is reported, as
     * scanBarcode does.
     */
    public void confirmScanProduct(long inventorySheetId, ScanCodeAddProductResp resp, String barcode) {
        view.showErrorCode(R.string.loading);
        addDisposable2(dataManager.getSyncManager().existRelationProduct2(inventorySheetId, resp.productId, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                view.showScanCheckResult(data, resp, barcode);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.showBarcodeError(barcode);
            }
        }));
    }

    /**
     * Calls delInventoryOrder2 through the singleton. The Boolean it returns is ignored, so any
     * successful reply leads to showSheetFinished.
     */
    public void completeSheet(long sheetId) {
        view.showErrorCode(R.string.loading);
        addDisposable2(ManagerRegistry.getInstance().getSyncManager().delInventoryOrder2(sheetId, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                view.showSheetFinished();
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Reads the warehouse list as a direct return value from the sale manager, with no callback or
     * disposable. The refresh flag goes into the view's showCreate parameter.
     */
    public void loadWarehouses(boolean refresh) {
        List<Warehouse> warehouses = dataManager.getSaleManager().getWarehouses(true);
        view.showWarehouseList(warehouses, refresh);
    }


    /**
     * The paging values are fixed: 20 per page, and page 1 of matched products with a size of
     * 1000. The request carries the sheet, warehouse and product ids together with the barcode.
     */
    public void scanBarcode(String barcode, long inventorySheetId, long warehouseId, long productId) {
        view.showErrorCode(R.string.loading);
        ScanCodeAddProductReq req = new ScanCodeAddProductReq();
        req.stockInventorySheetId = inventorySheetId;
        req.productId = productId;
        req.warehouseId = warehouseId;
        req.barcode = barcode;
        req.pageSize = 20;
        req.matchProductPageNum = 1;
        req.matchProductPageSize = 1000;
        addDisposable2(dataManager.getSyncManager().scanCodeAddProduct2(req, new Callback<ScanCodeAddProductResp>() {
            @Override
            public void onSuccess(ScanCodeAddProductResp data) {
                view.showScanAddProduct(data, barcode);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.showBarcodeError(barcode);
            }
        }));
    }

    /**
     * Staff come from DIProvider.getShopManager() rather than dataManager, and showCreate is only
     * passed through to showStaffList.
     */
    public void loadStaffs(boolean showCreate) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> data) {
                view.showStaffList(data, showCreate);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();

            }
        }));
    }
}
