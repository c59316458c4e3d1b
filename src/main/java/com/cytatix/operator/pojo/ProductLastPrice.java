/*
 * Holds the latest sale details of one product, such as the sale unit, price unit, chosen price,
 * cost and time, along with per-SKU price ranges and per-SKU latest sales, and turns them into a
 * price label. getSaleSectionPrice either formats the single selectPrice or, for SKU-extended
 * products, takes the first skuSales entry as the latest sale. It then finds the skuUnitPrices
 * entry with the same price-unit index and asks that entry for its min~max range. SkuProductSale
 * serves its stored values to callers through LastPriceSpec.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.NumberFormatUtils;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.resource.StringResourceIds;

import selection.LastPriceSpec;
import selection.SkuNameResolver;

public class ProductLastPrice {

    ///销售单位rule  （例如  1箱（40包）每包2瓶（2250ml/瓶） ）
    public String unitName;//最后一次销售单位名称
    public int unitIndex;//单位索引
    public double unitQuantity;//销售数量
    public double unitRatio;//销售单位换算比例
    public String auxiliaryUnitName;//最后一次辅助单位名称
    public double auxiliaryQuantity;//辅助单位数量
    public String priceUnitName;//最后一次价格单位名称
    public int priceUnitIndex;//价格单位索引
    public double priceUnitRatio;//价格单位换算比例
    //最后一次选择的价格和类型
    public double selectPrice;//最后一次选择的价格
    public long lastPriceTypeId;//最后一次选择的价格类型
    public String priceName;

    public double price;//最后一次自定义价格
    public long productId;//商品id
    /**
     * Read only by getSaleSectionPrice, which searches it for the entry whose lastPriceUnitIndex
     * matches the latest SKU sale.
     */
    public List<SkuUnitPrices> skuUnitPrices = new ArrayList<>();//规格单位销售价格范围
    /**
     * getSaleSectionPrice treats index 0 as the most recent sale, so the order of this list
     * decides which price unit is shown.
     */
    public List<SkuProductSale> skuSales = new ArrayList<>();//规格最近销售信息

    public double lastCost;//最后一次成本
    public double lastQuantity;//最后一次数量
    public long saleTime;//最后一次销售时间

    public double totalQuantity;//当前总数量
    public long customerId;//最后销售客户id

    //获取分区销售的价格（当全部销售价相同，会显示全部销售价）
    public String getSaleSectionPrice(boolean isExtendSku, int decimalLimit) {
        String strSectionPrice = "";
        if (!isExtendSku) {
            strSectionPrice = NumberFormatUtils.format(this.selectPrice, decimalLimit);
        } else {
            boolean isMatchPriceUnit = false;
            if (!skuSales.isEmpty()) {
                SkuProductSale sale0 = skuSales.get(0);//最近一次销售
                for (SkuUnitPrices prices : skuUnitPrices) {
                    // The break keeps the first matching entry, so any later entry with the same
                    // unit index is ignored.
                    if (prices.lastPriceUnitIndex == sale0.lastPriceUnitIndex) {
                        isMatchPriceUnit = true;
                        //匹配到价格单位，取该单位的价格或价格范围
                        strSectionPrice = prices.getUnitPriceRange(decimalLimit);
                        break;
                    }
                }
            }
            // This covers both an empty skuSales and a price unit found in no skuUnitPrices entry.
            if (!isMatchPriceUnit) {
                strSectionPrice = NumberFormatUtils.format(this.selectPrice, decimalLimit);
            }
        }


        return strSectionPrice;
    }

    /**
     * Lowest and highest selected sale price recorded for one price unit.
     */
    public static class SkuUnitPrices {
        public int lastPriceUnitIndex;//最近一次的价格单位索引
        public double lastMaxSaleSelectPrice;//最近一次销售的最高售价
        public double lastMinSaleSelectPrice;//最近一次销售的最低售价

        //得到价格或者价格范围
        public String getUnitPriceRange(int decimalLimit) {
            String strPrice;
            // Uses exact double equality. For min 3.5 and max 3.5 it gives one formatted value,
            // and for min 3.5 and max 4 it gives both values joined by a tilde.
            if (lastMinSaleSelectPrice == lastMaxSaleSelectPrice) {
                strPrice = NumberFormatUtils.formatValue(lastMinSaleSelectPrice, decimalLimit);
            } else {
                strPrice = String.format("%s~%s", NumberFormatUtils.formatValue(lastMinSaleSelectPrice, decimalLimit)
                        , NumberFormatUtils.formatValue(lastMaxSaleSelectPrice, decimalLimit));
            }
            return strPrice;
        }
    }

    /**
     * Latest sale of one SKU, served to callers through LastPriceSpec.
     */
    public static class SkuProductSale implements LastPriceSpec {
        public long skuId;//规格ID
        public String skuName;//规格名称
        public int lastUnitIndex;//最近一次销售单位索引
        public String lastUnitName;//最近销售单位名称
        public double lastUnitQuantity;//最近销售数量
        public double lastUnitRatio;//最近销售单位换算比例
        public String auxiliaryUnitName;//最后一次辅助单位名称

        public double auxiliaryQuantity;//辅助单位数量
        public int lastPriceUnitIndex;//最近销售价格单位索引
        public String lastPriceUnitName;//最近销售价格单位名称
        public double lastPriceUnitRatio;//最近销售价格单位换算比例
        public long lastPriceTypeId;//最近一次销售  选择的价格类型
        public double lastSalePrice;//售价
        public double lastSaleSelectPrice;//售价   当前选择的价格
        public double lastCost;//成本
        public long lastPriceTime;//最后一次此规格销售时间

        @Override
        public String getSkuName(Product product) {
            // Resolves the current SKU name from the product. If the result is null or empty, it
            // falls back to the stored skuName with the localized "deleted" string in parentheses,
            // which needs the context held by AppConfig.
            String strSkuName = SkuNameResolver.resolve(skuId, product);
            if (TextUtils.isEmpty(strSkuName)) {
                strSkuName = String.format("%s(%s)", skuName, AppConfig.getInstance().getContext().getString(StringResourceIds.deleted));
            }
            return strSkuName;
        }

        @Override
        public double getLastPrice() {
            // Returns the selected price, lastSaleSelectPrice, not lastSalePrice.
            return lastSaleSelectPrice;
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


}
