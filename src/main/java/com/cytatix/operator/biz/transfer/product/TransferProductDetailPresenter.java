/*
 * Presenter for the transfer product screen. Most methods start an asynchronous call through a
 * manager, register it with addDisposable2 and report back through ProductTransferView. Products
 * load either by order line or by plain product id. A barcode lookup leads to a save, and a
 * successful save or removal ends with the view leaving the screen. Batch stock paging keeps a
 * pager, a query page and a registered view option across calls, and onDestroy releases them.
 */
package com.cytatix.operator.biz.transfer.product;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class TransferProductDetailPresenter extends BasePresenter<ProductTransferView> {

    @Inject
    TransferManager warehouseManager;



    public void updateTransferProduct(ProductExtend newProduct, ProductExtend extend, String barcode) {
        // Nothing happens, not even the saving hint, when buildOrderItem returned null or an item
        // without an order line entity.
        if (newProduct != null && newProduct.transferOrderProductEntity != null) {
            // A non-empty remark goes into the recent-items list under a fixed key before the
            // request, so it is kept even if the save fails.
            saveProductRemark(newProduct.transferOrderProductEntity.productRemark);
            view.showErrorCode(R.string.saving);
            addDisposable2(DIProvider.getShopManager().getTaskManager().updateOrderProduct(newProduct, new Callback<UpdateTransferOrderProductResp>() {
                @Override
                public void onSuccess(UpdateTransferOrderProductResp result) {
                    view.showProductStock(extend, barcode);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure, scanning is turned back on and the error is passed to
                    // ApiException.wrap; extend and barcode are dropped.
                    view.showTransferSuccess();
                    view.hideKeyboard();
                    ApiException.wrap(e);
                }
            }));
        }
    }
    private static void saveRemarkToCache(String remark) {
        DataManager.getInstance().addRecentItem("local.order.transfer.placing.productRemark", remark, false);
    }
    private void saveProductRemark(String remark) {
        CallbackUtils.ifNotEmpty(remark, TransferProductDetailPresenter::saveRemarkToCache);
    }

    /**
     * When the user may view stock, each warehouse name is rewritten in place as "name:  stock"
     * plus the auxiliary amount and unit in parentheses. For each SKU only the first stock entry
     * matching the warehouse counts, and the totals are summed across SKUs.
     */
    public List<Warehouse> getWarehouseStocks(ProductExtend productExtend, int decimalType) {
        List<Warehouse> warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
        if (DIProvider.getSettingsHelper().canViewStock()) {
            boolean needAuxiliary = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
            for (Warehouse warehouse : warehouses) {
                double stock = 0;
                double auxiliaryStock = 0;
                for (ProductSkuModel model : productExtend.product.productSkuModels) {
                    for (ProductSkuModel.Stocks stocks : model.stocks) {
                        if (warehouse.warehouseId == stocks.warehouseId) {
                            // Two SKUs holding 2 and 3 at this warehouse give a stock of 5.
                            stock = DoubleUtil.add2(stock, stocks.stock);
                            auxiliaryStock = DoubleUtil.add2(auxiliaryStock, stocks.auxiliaryStock);
                            break;
                        }
                    }
                }

                String auxiliaryStr = needAuxiliary ? String.format("(%s%s)", NumberFormatUtils.formatNumber(auxiliaryStock, decimalType), productExtend.product.auxiliaryUnitName) : "";
                warehouse.warehouseName = String.format("%s:  %s%s", warehouse.warehouseName, ProductUtils.formatStock(stock, productExtend.product, decimalType), auxiliaryStr);
            }
        }
        return warehouses;
    }



    /**
     * The pager, query page and registered result are created together on first use and then
     * reused until onDestroy unregisters the result.
     */
    private PageLoader<ProBatchStockEntity> batchStockCall;
    private ProductBatchStockPage batchStockPage;
    private ViewOption<ProBatchStockEntity> batchStockResult;

    public void loadBatchStock(ProductExtend productExtend) {
        // Rebuilds only when a piece is missing, unregistering any old result first so the pager
        // does not keep two callbacks.
        if (batchStockCall == null || batchStockPage == null) {
            if (batchStockCall != null && batchStockResult != null) {
                batchStockCall.delViewOption(batchStockResult);
            }

            batchStockCall = DIProvider.getShopManager().getCustomerManager().getProductBatchStockPager();
            batchStockPage = new ProductBatchStockPage();
            batchStockResult = batchStockCall.addViewOption(batchStockPage, new Callback<ViewOption<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(ViewOption<ProBatchStockEntity> result) {
                    view.showBatchStocks(result.data);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }

        // Query fields are reset on every call: gtStock 0, page size 1000, this product and its
        // first SKU, so the product needs at least one SKU.
        batchStockPage.gtStock = 0D;
        batchStockPage.pageSize = 1000;
        batchStockPage.productId = productExtend.product.productId;
        batchStockPage.skuId = productExtend.product.productSkuModels.get(0).skuId;
        // The value-4 bit picks strategy 2, otherwise 0. For example, batchStatus 5 gives 2 and
        // batchStatus 1 gives 0.
        if ((productExtend.product.batchStatus & 4L) != 0) {
            batchStockPage.orderStrategy = 2;
        } else {
            batchStockPage.orderStrategy = 0;
        }

        Warehouse warehouse = warehouseManager.getDefaultOutWarehouse();
        // With no default out-warehouse, warehouseId keeps the value from an earlier call, because
        // the page object is reused.
        if (warehouse != null) {
            batchStockPage.warehouseId = warehouse.warehouseId;
        }

        batchStockCall.reloadFirst(batchStockResult);
    }


    public void loadProduct(long productId, boolean isTransferOrder) {
        view.showErrorCode(R.string.loading);
        // true loads by order line id and returns a full ProductExtend; false loads a bare
        // Product, which the view puts into its own ProductExtend. Either error leaves the screen.
        if (isTransferOrder) {
            addDisposable2(DIProvider.getShopManager().getTaskManager().refreshProduct2(productId, new Callback<ProductExtend>() {
                @Override
                public void onSuccess(ProductExtend result) {
                    view.showProduct(result);
                }

                @Override
                public void onError(Throwable e) {
                    view.showEmpty();
                }
            }));
        } else {
            addDisposable2(DIProvider.getShopManager().getCustomerManager().loadProductNoFilter(productId, new Callback<Product>() {
                @Override
                public void onSuccess(Product product) {
                    view.showProductInfo(product);
                }

                @Override
                public void onError(Throwable e) {
                    view.showEmpty();
                }
            }));
        }
    }

    public void loadProductByBarcode(String text) {
        view.showErrorCode(R.string.loading);
        addDisposable2(DIProvider.getShopManager().getCustomerManager().searchProductByBarcode2(text, 3, new Callback<ProductExtend>() {
        @Override
        public void onSuccess(ProductExtend result) {
            view.hideKeyboard();
            // The view gets the product with the scanned text and saves the current line first; on
            // error only scanning is turned back on.
            view.showProductWithName(result, text);
        }

        @Override
        public void onError(Throwable e) {
            view.showTransferSuccess();
            view.hideKeyboard();
        }
    }));
    }



    public void removeTransferProduct(long transferOrderProductId) {
        view.showErrorCode(R.string.saving);

        addDisposable2(DIProvider.getShopManager().getTaskManager().deleteOrderProduct(transferOrderProductId, new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart transferCart) {
                // Success shows a toast and leaves the screen; failure only hides the keyboard.
                view.hideKeyboard();
                ToastUtil.showShortToast(R.string.save_succeed);
                view.showEmpty();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }



    @Inject
    TransferProductDetailPresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // batchStockResult is only set together with batchStockCall, so the pager is not null
        // here. Unregistering keeps a late page from reaching a destroyed view.
        if (batchStockResult != null) {
            batchStockCall.delViewOption(batchStockResult);
        }

    }

    public void loadProductIndex(long transferOrderProductId) {
        // Errors are ignored, which leaves the view's index unchanged.
        addDisposable2(warehouseManager.getProductIndex(transferOrderProductId, new Callback<Integer>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSuccess(Integer index) {
                view.showCount(index);
            }
        }));

    }
}
