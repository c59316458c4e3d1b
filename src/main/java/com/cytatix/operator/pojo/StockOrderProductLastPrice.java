/*
 * Describes a product's last purchase price for a stock order and turns it into display text. The
 * top level holds product-wide price and unit figures. skuSales holds one last-price record per
 * SKU, and supplierSkuUnitPrices holds min and max prices keyed by price-unit index.
 * getSaleSectionPrice joins these: it reads the first SKU record's price-unit index, looks up the
 * matching unit price range, and falls back to the formatted product price. StockSkuProductSale
 * also serves the LastPriceSpec interface, mostly by returning its own fields.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.config.AppConfig;
import app.resource.StringResourceIds;

import selection.LastPriceSpec;
import selection.ProductSkuNames;

public class StockOrderProductLastPrice {
    public Supplier supplierEntity;
    public String priceUnitName;
    public String auxiliaryUnitName;
    public int priceUnitIndex;
    public double priceUnitRatio;
    public double price;
    public String lastUnitName;
    public int lastUnitIndex;
    public double lastUnitRatio;
    public long lastStockTime;
    public double lastQuantity;
    public double lastUnitQuantity;
    public long productId;
    public double auxiliaryQuantity;
    public double totalQuantity;
    /**
     * Both lists start empty rather than null, so getSaleSectionPrice can call isEmpty and iterate
     * over them directly.
     */
    public List<StockSkuProductSale> skuSales = new ArrayList<>();
    public List<StockSkuUnitPrices> supplierSkuUnitPrices = new ArrayList<>();

    public static class StockSkuProductSale implements LastPriceSpec {
        public long skuId;
        public String skuName;
        public String lastUnitName;
        public int lastUnitIndex;
        public double lastUnitRatio;
        public double lastCost;
        public double lastUnitQuantity;
        public double auxiliaryQuantity;
        public String auxiliaryUnitName;
        public double lastPurchasePrice;
        public double purchaseOrigionPrice;
        public long lastPriceTime;
        public String lastPriceUnitName;
        public int lastPriceUnitIndex;
        public double lastPriceUnitRatio;

        @Override
        public String getSkuName(Product product) {
            // Looks the name up in the current product first. An empty result falls back to the
            // stored skuName followed by the localized deleted label in parentheses, so a SKU
            // removed from the product still shows a name.
            String skuName = ProductSkuNames.findSkuName(skuId, product);
            if (TextUtils.isEmpty(skuName))
                skuName = String.format("%s(%s)", this.skuName, AppConfig.getInstance().getContext().getString(StringResourceIds.deleted));
            return skuName;
        }

        @Override
        public double getLastPrice() {
            return lastPurchasePrice;
        }

        @Override
        public long getLastPriceTime() {
            return lastPriceTime;
        }

        public int getLastPriceUnitIndex() {
            return lastPriceUnitIndex;
        }

        @Override
        public String getLastPriceUnitName() {
            return lastPriceUnitName;
        }

        public double getLastPriceUnitRatio() {
            return lastPriceUnitRatio;
        }

        public int getLastUnitIndex() {
            return lastUnitIndex;
        }

        @Override
        public String getLastUnitName() {
            return lastUnitName;
        }

        @Override
        public double getLastUnitQuantity() {
            return lastUnitQuantity;
        }

        public double getLastUnitRatio() {
            return lastUnitRatio;
        }
    }

    public static class StockSkuUnitPrices {
        public int lastPriceUnitIndex;
        public double lastMinPurchaseSelectPrice;
        public double lastMaxPurchaseSelectPrice;

        public String getSkuUnitPriceRange(int qtyPrecision) {
            // This is an exact double comparison: any difference gives a "min~max" string, while
            // equal values give one formatted number; for example, 4 and 6 at precision 0 give
            // "4~6".
            if (lastMinPurchaseSelectPrice != lastMaxPurchaseSelectPrice) {
                return String.format("%s~%s", NumberFormatUtils.format(Double.valueOf(lastMinPurchaseSelectPrice), qtyPrecision), NumberFormatUtils.format(Double.valueOf(lastMaxPurchaseSelectPrice), qtyPrecision));
            } else {
                return NumberFormatUtils.format(Double.valueOf(lastMinPurchaseSelectPrice), qtyPrecision);
            }
        }
    }

    /**
     * Formats with qtyPrecision even though the values are prices. Without SKU pricing, or with no
     * SKU records, it returns the product price. Otherwise only the first SKU record is consulted.
     * If its lastPriceUnitIndex is 1 and supplierSkuUnitPrices holds entries for indexes 0 and 1,
     * the index-1 range is returned; if no entry matches, the product price is used.
     */
    public String getSaleSectionPrice(boolean useSkuPrice, int qtyPrecision) {
        if (!useSkuPrice) {
            return NumberFormatUtils.format(price, qtyPrecision);
        }
        if (!skuSales.isEmpty()) {
            StockSkuProductSale sale = skuSales.get(0);
            boolean findSuitableSection = false;
            String skuPrice = "";
            // The first match wins, and later entries with the same index are ignored.
            for (StockSkuUnitPrices skuUnitPrice : supplierSkuUnitPrices) {
                if ((skuUnitPrice).lastPriceUnitIndex == sale.lastPriceUnitIndex) {
                    findSuitableSection = true;
                    skuPrice = skuUnitPrice.getSkuUnitPriceRange(qtyPrecision);
                    break;
                }
            }

            if (!findSuitableSection) {
                skuPrice = NumberFormatUtils.format(price, qtyPrecision);
            }
            return skuPrice;
        }
        return NumberFormatUtils.format(price, qtyPrecision);
    }
}
