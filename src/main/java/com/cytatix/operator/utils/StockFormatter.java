package com.cytatix.operator.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;

import java.util.List;

import app.logger.AppLog;

/**
 * Product texts of the product lists (stock and quantities in the product's units, prices,
 * attributes) and the choice among several products that match one scanned barcode.
 */
public class StockFormatter {

    /** Receives the outcome of the scan-result choice. */
    public interface ScanResultCallback {
        void onResult(boolean cancelled, double quantity, ProductExtend productExtend);
    }

    /** A quantity in base units written in the product's units, e.g. "2box3pcs". */
    public static String format(double quantity, Product product, int scale) {
        return ProductUtils.formatProductQuantity(quantity, product, scale);
    }

    public static String formatQuantity(double quantity, Product product, int scale) {
        return ProductUtils.formatProductQuantity(quantity, product, scale);
    }

    public static String formatStock(Product product, int scale) {
        return ProductUtils.getProductStockText(product, scale);
    }

    public static String formatAttributes(Product product) {
        return ProductUtils.getProductAttrsDisplay(product);
    }

    public static int getDefaultPriceIndex(Product.Unit unit) {
        return ProductUtils.getDefaultPriceIndex(unit);
    }

    /** The chosen sale price of the detail. */
    public static String formatDetailPrice(Product product, SaleOrderData.Detail detail, int scale) {
        return detail == null ? "" : NumberFormatUtils.format(detail.selectPrice, scale);
    }

    /** The purchase price per quantity unit (scaled when price and quantity units differ). */
    public static String formatStockOrderPrice(StockOrderProduct stockOrderProduct, int scale) {
        if (stockOrderProduct == null) {
            return "";
        }
        try {
            double ratio = 1;
            if (stockOrderProduct.priceUnitIndex != stockOrderProduct.quantityUnitIndex) {
                ratio = DoubleUtil.divide2(stockOrderProduct.quantityUnitRatio, stockOrderProduct.priceUnitRatio);
            }
            return stockOrderProduct.getSaleSectionPrice(false, ratio, scale);
        } catch (Exception e) {
            AppLog.logException(e);
            return "";
        }
    }

    /**
     * Lets the user pick one of the products that match the barcode; the pick is reported with a
     * quantity of 0 (the screen adds its default quantity), backing out reports cancelled.
     */
    public static void showScanResultDialog(Activity activity, List<ProductExtend> products, String barcode,
                                            int precision, boolean fromSale, ScanResultCallback callback) {
        if (activity == null || products == null || products.isEmpty()) {
            if (callback != null) {
                callback.onResult(true, 0, null);
            }
            return;
        }
        if (products.size() == 1) {
            if (callback != null) {
                callback.onResult(false, 0, products.get(0));
            }
            return;
        }
        String[] names = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            Product p = products.get(i).product;
            String stock = p == null ? "" : formatStock(p, precision);
            names[i] = (p == null ? "" : ProductUtils.getProductDisplayName(p)) + (stock.isEmpty() ? "" : "  " + stock);
        }
        final boolean[] picked = {false};
        new AlertDialog.Builder(activity)
                .setTitle(barcode)
                .setItems(names, (dialog, which) -> {
                    picked[0] = true;
                    if (callback != null) {
                        callback.onResult(false, 0, products.get(which));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(dialog -> {
                    if (!picked[0] && callback != null) {
                        callback.onResult(true, 0, null);
                    }
                })
                .show();
    }
}
