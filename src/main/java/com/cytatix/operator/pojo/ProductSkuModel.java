/*
 * One SKU of a product: its spec and elements, costs, prices by type and unit, barcodes, storage
 * locations, stocks and batch stock. Fields marked for fastjson to skip hold local data.
 * initSkuUnitPriceMap and initSkuUnitBarcodeMap build the per-unit maps from priceList and
 * skuBarcodes; the maps stay null until these run and must be rebuilt after those lists change.
 * getTotalStock caches the summed available stock in totalStock. Through ItemObjectHolder the SKU
 * exposes its elements list as its item object.
 */
package com.cytatix.operator.pojo;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;

import com.alibaba.fastjson.annotation.JSONField;

import menu.ItemObjectHolder;

public class ProductSkuModel extends ItemObjectHolder<List<Element>> {
    public long skuId;
    public long specId;
    public String specName;//规格名称
    public String skuNo;
    public List<Element> elements = new ArrayList<>();
    public List<ProductMultiCostModel> productMultiCost = new ArrayList<>();
    public double cost;//优先采购价
    public double purchasePrice;//采购价
    public List<PriceList> priceList = new ArrayList<>();
    public List<Barcode> skuBarcodes = new ArrayList<>();
    public List<Long> storageLocationIds = new ArrayList<>();
    public List<StorageLocation> locationList = new ArrayList<>();//规格绑定的货位信息
    public double limitPrice;
    public int salesCommissionsType;//0-按金额；1-按百分比;
    public double salesCommissions;

    /**
     * Skipped by fastjson in both directions, like each field below marked the same way, so it is
     * filled locally and not sent.
     */
    @JSONField(serialize = false, deserialize = false)
    public List<Stocks> stocks = new ArrayList<>();
    @JSONField(serialize = false, deserialize = false)
    public Map<Integer, List<PriceList>> skuUnitPriceMaps;//显示价格
    @JSONField(serialize = false, deserialize = false)
    public List<PriceList> canInputPriceList = new ArrayList<>();//所有各个单位的价格，用于输入
    private Double totalStock;
    @JSONField(serialize = false, deserialize = false)
    public Map<Integer, List<Barcode>> skuUnitBarcodeMaps;//条码数据，用于复用
    @JSONField(serialize = false, deserialize = false)
    public List<ProBatchStockEntity> batchStockList = new ArrayList<>();

    /**
     * Returns true as soon as any SKU that contains an element with the same elementId has any
     * stock entry other than zero. It uses raw stock, not stock minus lockStock, so a negative
     * stock also counts. Example: a SKU with that element and stocks 0 and -2 returns true.
     */
    public static boolean checkForStock(List<ProductSkuModel> list,Element element){
        for (ProductSkuModel sku : list) {
            boolean hasFlavor = false;
            for (Element tmp : sku.elements) {
                if (tmp.elementId == element.elementId) {
                    hasFlavor = true;
                    break;
                }
            }
            if (hasFlavor) {
                for (Stocks sto : sku.stocks) {
                    if (sto.stock != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Computed once and cached. Later changes to stocks are not reflected, and the result stays
     * null (and is retried on each call) while stocks is null or empty. Example: entries (stock
     * 10, lock 2) and (stock 5, lock 0) give 13.0.
     */
    public Double getTotalStock() {
        if (totalStock == null) {
            if (stocks != null && !stocks.isEmpty()) {
                totalStock = stocks.stream().mapToDouble(Stocks::getAvailableStock).sum();
            }
        }
        return totalStock;
    }

    /**
     * Groups priceList by unitIndex, then sorts each group ascending by priceTypeCode, so within a
     * unit cost (0) comes after the negative codes and the supply price (999) comes last.
     */
    public void initSkuUnitPriceMap() {
        skuUnitPriceMaps = Stream.of(priceList).collect(Collectors.groupingBy(pl -> pl.unitIndex));
        //各单位的价格按价格类型排序
        Stream.of(skuUnitPriceMaps).forEach(entry -> Collections.sort(entry.getValue(), (pl1, pl2) -> Integer.compare(pl1.priceTypeCode, pl2.priceTypeCode)));
    }

    /**
     * Groups skuBarcodes by unitIndex, with no sorting.
     */
    public void initSkuUnitBarcodeMap() {
        skuUnitBarcodeMaps = Stream.of(skuBarcodes).collect(Collectors.groupingBy(barcode -> barcode.unitIndex));
    }

    public long getSpecId() {
        return specId;
    }

    @Override
    public List<Element> setUpItemObject() {
        return elements;
    }

    @Override
    public void obtainItemObject(List<Element> object) {
        this.elements = object;
    }

    // 0-成本 -1 限定零售价 -2 自定义 -3-协定售价 -4-协定利率 -5 采购价 999-供货价
    public interface OtherPriceTypeCode {
        int COST = 0;
        int LIMIT_PRICE = -1;
        int FIXED_AMOUNT = -2;
        int FIXED_SALE_PROPORTION = -3;
        int FIXED_PROFIT_PROPORTION = -4;
        int PURCHASE_PRICE = -5;
        /**
         * The only positive code besides 0, so sorting by code places it after every other kind
         * listed here.
         */
        int SUPPLY_PRICE = 999;
    }

    /**
     * One price for one price type and unit index. strPrice is skipped by both Gson and fastjson,
     * and the first two constructors leave it null.
     */
    public static class PriceList {
        public long priceTypeId;
        public String name;
        public int priceTypeCode;
        public int unitIndex;
        public double price;
        public long sysVersion;


        @Expose(serialize = false, deserialize = false)
        @JSONField(serialize = false, deserialize = false)
        public String strPrice;

        public PriceList() {
        }

        public PriceList(int priceTypeCode, int unitIndex, String name, double price) {
            this.priceTypeCode = priceTypeCode;
            this.unitIndex = unitIndex;
            this.name = name;
            this.price = price;
        }

        public PriceList(int priceTypeCode, int unitIndex, String name, double price, String strPrice) {
            this.priceTypeCode = priceTypeCode;
            this.unitIndex = unitIndex;
            this.name = name;
            this.price = price;
            this.strPrice = strPrice;
        }
    }

    /**
     * Stock of one SKU in one warehouse, in main and auxiliary units, each with a locked part.
     */
    public static class Stocks {
        public double stock;
        public double lockStock;
        public double auxiliaryStock;
        public double lockAuxiliaryStock;
        public long warehouseId;
        public long version;

        public Stocks() {
        }

        /**
         * Lock amounts and version stay zero.
         */
        public Stocks(double stock, double auxiliaryStock,long warehouseId) {
            this.stock = stock;
            this.warehouseId = warehouseId;
            this.auxiliaryStock = auxiliaryStock;
        }

        /**
         * Available stock is stock minus lockStock, for example 10 - 3 = 7. It goes negative if
         * more is locked than held.
         */
        public double getAvailableStock() {
            return stock - lockStock;
        }

        public double getAvailableAuxStock() {
            return auxiliaryStock - lockAuxiliaryStock;
        }
    }
}
