/*
 * Callbacks that StockCountPresenter uses to show results. They cover sheets, paged inventory
 * products, scan and barcode outcomes, staff and warehouse lists, saved, closed or finished
 * sheets, and page-loading or save failures. The presenter passes the server reply straight
 * through, along with flags and barcodes it received from its own caller.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;

import java.util.List;

public interface StockCountView extends BaseView {
    void showSheet(InventorySheet inventorySheet);

    void showProductPage(List<InventoryProduct> datas, InventoryProductExt ext, boolean isRefresh);

    void showSheetProduct(InventorySheet inventorySheet, InventoryProduct inventoryProduct);


    /**
     * exist receives the Boolean from existRelationProduct2, and value carries the scanned
     * barcode.
     */
    void showScanCheckResult(boolean exist, final ScanCodeAddProductResp productResp, String value);

    void showSavedSheet(InventorySheet model, boolean otherSheet);

    void onSheetClosed();

    void finishPageLoading();

    void showBarcodeError(String value);

    void showProductDetail(InventoryProduct inventoryProduct, String value);

    void showSheetFinished();

    void showStaffList(List<Staff> data, boolean showCreate);

    /**
     * StockCountPresenter.loadWarehouses passes its refresh flag in as showCreate.
     */
    void showWarehouseList(List<Warehouse> data, boolean showCreate);

    void showScanAddProduct(ScanCodeAddProductResp productResp, String value);

    void showSaveError();
}
