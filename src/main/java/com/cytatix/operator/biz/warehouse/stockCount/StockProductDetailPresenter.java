/*
 * Backs a product's stock-count detail screen. It holds the InventoryProduct being counted, a
 * scanned barcode, three Element slots and the StockCountItem rows built from them, and it turns
 * per-batch quantities into an update request. loadProductDetail sets product, and updateElement,
 * scrollToPendingBatch, submitStockCount and resolveScanTarget read it, so they need a loaded
 * product. resolveScanTarget uses the barcode to fill the slots and set pendingScroll, and
 * scrollToPendingBatch later scrolls to the matching row and focuses it. Remote calls pass their
 * handles to addDisposable2 and report to StockProductDetailView.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.UpdateInventoryBatchReq;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 盘点明细
 */
public class StockProductDetailPresenter extends BasePresenter<StockProductDetailView> implements StockCountPresenterContract {
    @Inject
    ManagerRegistry dataManager;
    @Inject
    ProductManager inventoryManager;
    
    /**
     * Decimal places for formatting quantities, read from corp settings once, when the presenter
     * is built.
     */
    public int precision = CorpSettingUtils.getProductSettingCount();
    public InventoryProduct product;
    /**
     * Set by resolveScanTarget when a scan points to a row, and cleared by scrollToPendingBatch
     * once it scrolls.
     */
    public boolean pendingScroll = false;
    /**
     * TextUtils.isEmpty treats null and empty alike, so either one skips matching in
     * resolveScanTarget.
     */
    public String barcode;
    public List<Element> elements = new ArrayList<>();
    /**
     * This same list object goes to the StockCountItem helpers, and then the view is told to
     * refresh.
     */
    public List<StockCountItem> rowItems = new ArrayList<>();

    @Inject
    StockProductDetailPresenter() {
        // Three placeholder slots are needed because resolveScanTarget overwrites slots by index
        // with set, which needs existing entries.
        elements.add(new Element());
        elements.add(new Element());
        elements.add(new Element());
    }

    /**
     * Recomputes the rows for the changed element from the current product and slots, then
     * redraws.
     */
    public void updateElement(Element element) {
        StockCountItem.refreshSkuRows(rowItems, product, elements, element);
        view.refreshList();
    }

    /**
     * Builds the rows from the given item rather than from the product field.
     */
    public void updateProductItems(InventoryProduct item) {
        StockCountItem.buildRows(rowItems, item, elements);
        view.refreshList();
    }

    /**
     * Caches the product's SKU models under a fixed local key. The product info is shown only
     * after caching succeeds; a failure just hides the keyboard.
     */
    private void submitToStockFlow(Product product) {
        view.showToast("");
        addDisposable2(inventoryManager.cacheSkuModels("local.big_data.sku_model.to_stock_flow", product.productSkuModels, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideKeyboard();
                view.showProductInfo(product);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public void scrollToPendingBatch(RecyclerView recyclerView) {
        // no row is focused while batch flag 2 is set
        boolean hasBatchStatus = (product.batchStatus & 2L) != 0L;
        // Does nothing until rows exist and leaves pendingScroll set, so a later call after the
        // rows load still performs the scroll. The flag is cleared first, so each request scrolls
        // once.
        if (pendingScroll && !hasBatchStatus && !rowItems.isEmpty()) {
            pendingScroll = false;
            int index = StockCountItem.findMatchingRowIndex(rowItems, elements);
            recyclerView.scrollToPosition(index);
            // Focus is posted so it runs after the scroll lays out the row; findViewByPosition
            // returns null for a row that has not been laid out yet.
            recyclerView.post(() -> focusUnitInput(recyclerView, index));
        }
    }

    /**
     * Focuses the first unit field of the row at index and selects its text, so typing replaces
     * the text. It returns silently if the row view or the field is missing.
     */
    private static void focusUnitInput(RecyclerView recyclerView, int index) {
        View view = recyclerView.getLayoutManager().findViewByPosition(index);
        if (view != null) {
            EditText et = view.findViewById(R.id.et_unit1);
            if (et != null) {
                // requestFocus is skipped when the field already has focus, but selectAll still
                // runs.
                if (!et.isFocused()) {
                    et.requestFocus();
                }
                et.selectAll();
            }
        }
    }

    /**
     * Returns false without sending anything when no product is loaded, or when every batch has
     * all five unit quantities null. Otherwise it sends one request with an entry per batch across
     * all SKUs, and it returns true before the reply arrives.
     */
    public boolean submitStockCount() {
        if (product == null) {
            return false;
        }
        
        UpdateInventoryProductReq request = new UpdateInventoryProductReq();
        request.productId = product.productId;
        request.remark = product.remark;
        request.stockInventorySheetId = product.stockInventorySheetId;
        List<UpdateInventoryBatchReq> batchReqs = new ArrayList<>();
        boolean hasQuantity = false;
        for (InventoryProductSku sku : product.inventoryProductSkuList) {
            for (InventoryProductBatch b : sku.inventoryProductBatchDataList) {
                UpdateInventoryBatchReq req = new UpdateInventoryBatchReq();
                req.stockInventorySheetSkuId = b.stockInventorySheetSkuId;
                req.skuId = sku.skuId;
                req.batchId = b.batchId;
                req.unit1Quantity = b.unit1Quantity;
                req.unit2Quantity = b.unit2Quantity;
                req.unit3Quantity = b.unit3Quantity;
                req.unit4Quantity = b.unit4Quantity;
                req.unit5Quantity = b.unit5Quantity;
                req.auxiliaryUnitQuantity = b.auxiliaryUnitQuantity;
                // baseUnitQuantity is derived from the five unit amounts using the product's unit
                // list. The auxiliary quantity is sent as stored and never sets hasQuantity.
                req.baseUnitQuantity = ProductUtils.sumUnitAmounts(product.unitList, req.unit1Quantity, req.unit2Quantity, req.unit3Quantity, req.unit4Quantity, req.unit5Quantity);
                batchReqs.add(req);
                // One non-null unit in any batch is enough to submit. For example, a batch with
                // unit2Quantity 3 next to an all-null batch still sends both, the second with null
                // quantities.
                if (b.unit1Quantity != null || b.unit2Quantity != null || b.unit3Quantity != null || b.unit4Quantity != null || b.unit5Quantity != null) {
                    hasQuantity = true;
                }
            }
        }
        if (!hasQuantity) {
            ToastUtil.showShortToast(R.string.inventory_prod_qty_null_err);
            return false;
        }
        request.list = batchReqs;

        view.showErrorCode(R.string.loading);
        addDisposable2(dataManager.getSyncManager().updateInventoryProduct2(request, new Callback<Long>() {
            @Override
            public void onSuccess(Long data) {
                // The success event carries the submitted product object, and then the screen
                // switches to the empty view.
                TaskDispatcher.getInstance().post(new StockManager.InventoryProductEvent(product));
                view.showEmptyView();
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
        return true;
    }

    /**
     * Uses the product argument, not the field. Success closes the page; failure shows the empty
     * view.
     */
    public void completeStockCount(long orderId, InventoryProduct product) {
        view.showErrorCode(R.string.loading);
        addDisposable2(dataManager.getSyncManager().delInventoryProduct2(orderId, product.productId, new Callback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet order) {
                view.close();
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.showEmptyView();
                view.hideKeyboard();
            }
        }));
    }

    public void loadProductById(long pid) {
        view.showErrorCode(R.string.loading);
        // Loads the product without filtering and then chains into submitToStockFlow. The keyboard
        // is hidden before the second call starts.
        addDisposable2(inventoryManager.loadProductNoFilter(pid, new Callback<Product>() {
            @Override
            public void onSuccess(Product data) {
                view.hideKeyboard();
                submitToStockFlow(data);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public void loadProductDetail(long id, long pid) {
        view.showErrorCode(R.string.loading);
        // addInventoryProduct2 returns the product for this sheet, and it becomes the product
        // field that the other methods read.
        addDisposable2(dataManager.getSyncManager().addInventoryProduct2(id, pid, new Callback<InventoryProduct>() {
            @Override
            public void onSuccess(InventoryProduct data) {
                product = data;
                view.showInventoryProduct(data);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                // ApiException.wrap gives the throwable a code to compare; any other code only
                // hides the keyboard.
                ApiException e = ApiException.wrap(t);
                // these error codes close the page
                if (e.getCode() == 380054 || e
                        .getCode() == 380049) {
                    view.close();
                } else {
                    view.hideKeyboard();
                }

            }
        }));
    }

    /**
     * Sums base quantities over every batch of every SKU and writes the total into
     * data.unit1Quantity, so this call changes data. For example, two batches whose unit amounts
     * convert to 4 and 6 give 10. The precision parameter is used here instead of the field.
     */
    public String getStockText(Context context, InventoryProduct data, int precision) {
        double count1 = 0;
        for (InventoryProductSku sku : data.inventoryProductSkuList) {
            for (InventoryProductBatch batch : sku.inventoryProductBatchDataList) {
                count1 += ProductUtils.sumUnitAmounts(data.unitList, batch.unit1Quantity, batch.unit2Quantity, batch.unit3Quantity, batch.unit4Quantity, batch.unit5Quantity);
            }
        }
        data.unit1Quantity = count1;

        double count2 = 0;
        String text2 = "";
        // The auxiliary total is computed and stored only when an auxiliary unit name exists;
        // otherwise text2 stays empty in the result.
        if (!TextUtils.isEmpty(data.auxiliaryUnitName)) {
            for (InventoryProductSku sku : data.inventoryProductSkuList) {
                for (InventoryProductBatch batch : sku.inventoryProductBatchDataList) {
                    // A null auxiliary quantity adds nothing.
                    if (batch.auxiliaryUnitQuantity != null) {
                        count2 += batch.auxiliaryUnitQuantity;
                    }
                }
            }
            data.auxiliaryUnitQuantity = count2;
            text2 = String.format(
                    context.getString(R.string.stock_count_product_assist_stock),
                    NumberFormatUtils.format(count2, precision),
                    data.auxiliaryUnitName);
        }
        return String.format(
                context.getString(R.string.stock_count_product_all_stock),
                ProductUtils.formatQuantityWithUnits(count1, data.unitList, precision),
                text2);
    }

    public void resolveScanTarget() {
        // Without a barcode, neither the slots nor pendingScroll change.
        if (!TextUtils.isEmpty(barcode)) {
            // status flag 0x100: match the barcode against the SKU models
            if ((product.productStatus & 0x100) != 0) {
                int index = 0;
                ProductSkuModel model = null;
                if (product.productSkuModels != null && !product.productSkuModels.isEmpty()) {
                    for (ProductSkuModel skuModel : product.productSkuModels) {
                        if (skuModel.skuBarcodes != null && !skuModel.skuBarcodes.isEmpty()) {
                            for (Barcode skuBarcode : skuModel.skuBarcodes) {
                                if (barcode.equals(skuBarcode.barcodeValue)) {
                                    model = skuModel;
                                    // This break leaves only the inner loop, so later models are
                                    // still checked, and the last model with a matching barcode
                                    // wins.
                                    break;
                                }
                            }
                        }
                    }
                }
                if (model != null) {
                    // Copies the model's elements into the slots in reverse order, so elements a,
                    // b, c become slots c, b, a. The model can have at most three elements,
                    // because set only replaces existing indices.
                    for (int i = model.elements.size() - 1; i >= 0; i--) {
                        elements.set(index, model.elements.get(i));
                        index++;
                    }
                    pendingScroll = true;
                }
            } else if (product.productSkuType == 0) {
                pendingScroll = true;
            }
        }

    }
}
