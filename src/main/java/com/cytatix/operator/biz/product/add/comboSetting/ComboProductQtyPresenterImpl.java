/*
 * Loads the product for the combo quantity screen and builds the warehouse list that screen
 * offers. loadProduct asks the customer manager for the product and reports back through the view:
 * a product goes to onProductLoaded, while a null result or an error calls onClose. getWarehouses
 * takes the sale manager's list and, when branches are enabled, appends each warehouse's stock to
 * its name and puts an all-warehouses entry first.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import app.callback.Callback;

import app.config.AppConfig;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StockFlagChecker;

import java.util.List;

import javax.inject.Inject;

public class ComboProductQtyPresenterImpl extends BasePresenter<ComboProductQtyView> implements ComboProductQtyPresenter {

    @Inject
    StockFlagChecker stockRepository;
    @Inject
    ManagerRegistry userManager;

    @Override
    public void loadProduct(long productId) {
        view.showErrorCode(R.string.loading);
        addDisposable2(userManager.getCustomerManager().loadProductNoFilter(productId, new Callback<Product>() {
            @Override
            public void onSuccess(Product result) {
                // The keyboard is hidden on every success, before the null check.
                view.hideKeyboard();
                if (result == null) {
                    view.onClose();
                } else {
                    view.onProductLoaded(result);
                }
            }

            @Override
            public void onError(Throwable ex) {
                view.onClose();
            }
        }));
    }

    @Override
    public List<Warehouse> getWarehouses(Product product, double[] productStocks, int unit) {
        List<Warehouse> warehouseList = userManager.getSaleManager().getWarehouses(true);
        if (userManager.getSaleManager().isBranchEnabled()) {
            Warehouse allWarehouse = new Warehouse();
            allWarehouse.warehouseId = 0;
            // productStocks is read only in this branch, and it must then be non-null with at
            // least one element; the first element is the all-warehouses stock.
            double allStock = productStocks[0];
            allWarehouse.warehouseName = String.format("%s:  %s",
                    AppConfig.getInstance().getResources().getString(R.string.all_warehouse),
                    ProductUtils.formatProductQuantity(allStock, product, unit));
            for (Warehouse warehouse : warehouseList) {
                double stockTotal = 0;
                // Sums the stock this warehouse holds across all SKUs, and the break takes only
                // the first matching entry for each SKU. For example, two SKUs holding 3 and 4 in
                // the same warehouse give a total of 7.
                for (ProductSkuModel productSkuModel : product.productSkuModels) {
                    for (ProductSkuModel.Stocks itemStock : productSkuModel.stocks) {
                        if (warehouse.warehouseId == itemStock.warehouseId) {
                            stockTotal = DoubleUtil.add2(stockTotal, itemStock.stock);
                            break;
                        }
                    }
                }
                // Overwrites warehouseName on the objects returned by getWarehouses(true).
                warehouse.warehouseName = String.format("%s:  %s", warehouse.warehouseName,
                        ProductUtils.formatProductQuantity(stockTotal, product, unit));
            }
            // Inserted at index 0, which makes it the activity's default choice.
            warehouseList.add(0, allWarehouse);
        }
        return warehouseList;
    }

    @Inject
    ComboProductQtyPresenterImpl() {

    }
}
