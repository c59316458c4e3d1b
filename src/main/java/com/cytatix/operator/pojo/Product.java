/*
 * A product record that JSON fills through its public fields. A few helpers keep derived values in
 * step with the nested lists. Stock totals set through setProductStock and updateAuxiliaryStock
 * are copied into the first stocks entry and its first detail, which are created on demand. Extra
 * settings such as the auxiliary unit ratio and the weight display unit are stored as key/value
 * pairs in attrList, using ProductSortKey constants as keys. Status and batch flags are bitmasks
 * tested with AND. The constructor asks DataManager for a first unit, so DataManager must be ready
 * before any Product is built.
 */
package com.cytatix.operator.pojo;

import com.annimon.stream.Stream;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import selection.ElementHolder;
import selection.SelectableItem;

import menu.ValueItem;

public class Product {

    /**
     * Per-warehouse stock entries that fastjson neither reads nor writes, so only code fills them.
     * The stock setters below always work on the entry at index 0.
     */
    @JSONField(deserialize = false, serialize = false)
    public List<ProductStock> stocks = new ArrayList<>();
    /**
     * Fastjson writes this list out but never fills it when reading.
     */
    @JSONField(deserialize = false)
    public List<SubProduct> subProducts = new ArrayList<>();
    public List<Long> processIds;
    public String productNo;
    public String productName;
    public long productId;
    public String detailText;
    public List<Long> storageLocationIds;
    public List<StorageLocation> locationList;

    public double basePrice;
    public List<SubAccessories> subAccessories;
    public long sysSequence;
    public double productCostPrice;
    public long offerId;
    public double productWeight;
    public double productLength;
    public double productWidth;
    public double productHigh;
    /**
     * Index into unitList of the unit whose unitRatio scales freight volume. Read only through
     * getRealVolumeUnit, which caps it at the last index.
     */
    public int volumeUnit;
    public double volumeFreight;
    public int weightUnit;

    // 产品特殊状态，具体参考ProductStatus
    public long productStatus;
    public int productDefaultUnitIndex;
    public double productMoqQty;
    public int productMoqUnitIndex;
    public long createTime;
    public long modifyTime;

    // 隐藏库存
    public Boolean hiddenStock;

    // 销售提成
    public int salesCommissionsType;

    public int customerStatus;

    /**
     * 组合库存形式
     * 0：创建单据时扣除组合库存
     * 1：销售时扣除组合库存
     */
    public int combineStock;

    // 销售提成金额或者比例
    public double salesCommissions;

    //商品品牌
    public String productBrand;
    public String productManufacturer;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;

    public int recommendType;
    /**
     * 公司多个客户关系类型Id
     */
    public List<Long> cusRelaTypeIds = new ArrayList<>();

    public String productRemark;
    public double productLimitPrice;
    public String sellingPoint;
    public List<String> imageList = new ArrayList<>();
    public String video;
    public List<String> detailImageList = new ArrayList<>();
    public List<String> innerImageList = new ArrayList<>();

    public int sourceType;
    public String sourceCorpName;
    public long corpId;
    public List<Category> categoryList = new ArrayList<>();
    public List<Spec> specDetailList = new ArrayList<>();
    /**
     * The constructor seeds one entry here. getFreightCost reads
     * unitList.get(getRealVolumeUnit()), which needs at least one element.
     */
    public List<Unit> unitList = new ArrayList<>();

    // 最小安全库存
    public double alarmStockCount;

    // 产品关联的所有库存总和
    @JSONField(deserialize = false, serialize = false)
    public double productStock;
    // 产品关联的留样库存总和
    @JSONField(deserialize = false, serialize = false)
    public double auxiliaryStock;
    // 锁定留样库存总和
    @JSONField(deserialize = false, serialize = false)
    public double lockAuxiliaryStock;

    public String auxiliaryUnitName;

    /**
     * Subtracted from productStock in getAvailableStock. It is never touched by setProductStock or
     * clearProductStock.
     */
    @JSONField(deserialize = false, serialize = false)
    public double productLockStock;

    public double searchWarehouseStock;

    /**
     * 产品保质期 保质期类型，1:天，2:月，3:年
     */
    public int shelfLifeType;
    public int shelfLife;

    public List<ProductSkuModel> productSkuModels = new ArrayList<>();

    public long batchStatus;

    public Long woSupplierId;

    public List<Long> uniCorpIds = new ArrayList<>();

    public int sysStatus;
    public int sysVersion;

    /**
     * 产品默认的多规格成本价
     */
    public List<ProductMultiCostModel> productMultiCost = new ArrayList<>();

    /**
     * 产品默认的多规格销售价
     */
    public List<ProductMultiPriceModel> productMultiPrice = new ArrayList<>();

    /**
     * Free-form key/value extras. Each getter and setter below acts only on the first entry whose
     * key matches, so duplicate keys after that one are ignored.
     */
    public List<AttrBean> attrList = new ArrayList<>();

    /**
     * 供应商是否开启供货链，false:否，true:是
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean supplyStatus;

    /**
     * 是否同步价格，false:否，true:是
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean supplyPriceChange;
    /**
     * 产品上次同步后有过变动，false:否，true:是
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean syncStatus;

    /**
     * 多规格的子商品信息
     */
    public List<StorageLocationProductSku> skuList;

    /**
     * Requires DataManager to be initialised. Seeds one unit so that unitList.get(0) and
     * getRealVolumeUnit have an entry.
     */
    public Product() {
        unitList.add(DataManager.getInstance().createUnit());
    }

    //计算运费成本
    public double getFreightCost(int digitNumber) {
        // The index is clamped first, so a volumeUnit past the end of unitList falls back to the
        // last unit instead of throwing.
        int volumeUnit = getRealVolumeUnit();
        // Volume times the freight rate, divided by the unit ratio times 1,000,000. For example,
        // 100 x 50 x 20 with volumeFreight 2 and unitRatio 1 gives 200000 / 1000000 = 0.2 before
        // rounding to digitNumber places. A unitRatio of 0 makes the double division yield
        // Infinity or NaN.
        return DoubleUtil.roundTo(productLength * productWidth * productHigh * volumeFreight
                / (unitList.get(volumeUnit).unitRatio * 1000000), digitNumber);
    }

    public int getRealVolumeUnit() {
        // Only the upper bound is clamped. With volumeUnit 3 and two units, this returns min(3, 1)
        // = 1. With one unit, it always returns 0.
        return Math.min(volumeUnit, unitList.size() - 1);
    }

    /**
     * 添加或修改产品库存
     */
    @JSONField(deserialize = false, serialize = false)
    public void setProductStock(double productStock) {
        // The total is stored on the product and then mirrored into the first warehouse entry
        // below. Entries other than index 0 keep their old values.
        this.productStock = productStock;
        // With no entries yet, one is created for the sale manager's default warehouse, so the
        // registry must be able to supply that warehouse here.
        if (stocks.isEmpty()) {
            ProductStock productStockModel = new ProductStock();
            productStockModel.warehouseId = ManagerRegistry.getInstance()
                    .getSaleManager().getDefaultWarehouse().warehouseId;
            stocks.add(productStockModel);
        }

        ProductStock stock = stocks.get(0);
        // A detail is added when the list is empty, so details.get(0) below cannot go out of
        // range.
        if (stock.details.isEmpty()) {
            stock.details.add(new ProductStock.Detail());
        }
        // Warehouse total and first detail get the same value, so both views agree after this
        // call.
        stock.warehouseStock = productStock;
        stock.details.get(0).stock = productStock;
    }

    /**
     * 修改留样库存
     */
    @JSONField(deserialize = false, serialize = false)
    public void updateAuxiliaryStock(double auxiliaryStock) {
        // Follows the same create-on-demand path as setProductStock, but writes the auxiliary
        // figures instead of the main stock.
        this.auxiliaryStock = auxiliaryStock;
        if (stocks.isEmpty()) {
            ProductStock productStockModel = new ProductStock();
            productStockModel.warehouseId = ManagerRegistry.getInstance()
                    .getSaleManager().getDefaultWarehouse().warehouseId;
            stocks.add(productStockModel);
        }

        ProductStock stock = stocks.get(0);
        if (stock.details.isEmpty()) {
            stock.details.add(new ProductStock.Detail());
        }

        stock.auxiliaryStock = auxiliaryStock;
        stock.details.get(0).auxiliaryStock = auxiliaryStock;
    }

    /**
     * Zeroes both totals and every warehouse entry and empties their details, but keeps the
     * entries themselves. The lock totals are left unchanged. A later setProductStock reuses
     * stocks.get(0) and adds a fresh detail.
     */
    public void clearProductStock() {
        this.productStock = 0;
        auxiliaryStock = 0;
        for (ProductStock stock : stocks) {
            stock.warehouseStock = 0;
            stock.auxiliaryStock = 0;
            stock.details.clear();
        }
    }

    /**
     * True if any bit of status is set in productStatus. For example, productStatus 68 (COMBO 64 |
     * MULTI_SPEC 4) with MULTI_SPEC gives 68 & 4 = 4, so true. Passing 0 always gives false.
     */
    public boolean checkProductStatus(int status) {
        return (this.productStatus & status) != 0;
    }

    public String getAuxiliaryUnitRatioValue() {
        String value = "";
        // Returns "" when attrList is null, when no key matches, or when the first matching entry
        // has a null value.
        if (attrList != null) {
            for (AttrBean attr : attrList) {
                if (ProductSortKey.AUXILIARY_UNIT_RATIO.equals(attr.getAttrKey())) {
                    if (attr.getAttrValue() == null) {
                        break;
                    }
                    value = attr.getAttrValue();
                    break;
                }
            }
        }
        return value;
    }

    public double getAuxiliaryUnitRatio() {
        String value = getAuxiliaryUnitRatioValue();
        // The raw string, which may be empty, is handed to NumberParser, so how blank or malformed
        // text becomes a number is decided there.
        return NumberParser.parseDouble(value);
    }

    public void setAuxiliaryUnitRatio(String unitRatio) {
        // attrList may arrive null from JSON, so it is created here before the entry is looked up
        // or added.
        if (attrList == null) {
            attrList = new ArrayList<>();
        }

        AttrBean needAttr = null;
        for (AttrBean attr : attrList) {
            if (ProductSortKey.AUXILIARY_UNIT_RATIO.equals(attr.getAttrKey())) {
                needAttr = attr;
                break;
            }
        }

        if (needAttr == null) {
            // A new entry is appended with id 0 and empty strings when no entry with this key
            // exists yet.
            needAttr = new AttrBean(0, ProductSortKey.AUXILIARY_UNIT_RATIO, "", "");
            attrList.add(needAttr);
        }

        // Null is stored as "" and other input is trimmed, so " 12 " is saved as "12".
        needAttr.setAttrValue(unitRatio == null ? "" : unitRatio.trim());
    }

    public double getAvailableStock() {
        // Plain difference with no floor, so a lock larger than the stock gives a negative result.
        // For example, 5 - 8 = -3.
        return productStock - productLockStock;
    }

    // 留样商品总库存-锁定库存
    public double getAvailableAuxStock() {
        // Same rule as getAvailableStock for the sample stock. The result is negative when the
        // lock exceeds the total.
        return auxiliaryStock - lockAuxiliaryStock;
    }

    public int getWeightUnitShow() {
        int weightUnitShow = 0;
        if (attrList != null) {
            for (AttrBean attr : attrList) {
                if (ProductSortKey.WEIGHT_UNIT_SHOW.equals(attr.getAttrKey())) {
                    try {
                        // Integer.parseInt throws NumberFormatException for null, empty or
                        // non-integer text. All of these fall back to 0, as does a missing key.
                        weightUnitShow = Integer.parseInt(attr.getAttrValue());
                    } catch (NumberFormatException numberFormatException) {
                        weightUnitShow = 0;
                    }
                    break;
                }
            }
        }
        return weightUnitShow;
    }

    public AttrBean getSupplierAttrBean() {
        // Null for a missing or empty list and when no entry has the supplier key. Otherwise the
        // first matching entry is returned as is, not a copy.
        if (attrList == null || attrList.isEmpty()) {
            return null;
        }

        for (AttrBean attrBean : attrList) {
            if (ProductSortKey.WO_SUPPLIER_ID.equals(attrBean.getAttrKey())) {
                return attrBean;
            }
        }
        return null;
    }

    /**
     * Same find-or-append pattern as setAuxiliaryUnitRatio. The value is stored as decimal text,
     * which getWeightUnitShow parses back.
     */
    public void setWeightUnitShow(int weightUnitShow) {
        if (attrList == null) {
            attrList = new ArrayList<>();
        }

        AttrBean needAttr = null;
        for (AttrBean attr : attrList) {
            if (ProductSortKey.WEIGHT_UNIT_SHOW.equals(attr.getAttrKey())) {
                needAttr = attr;
                break;
            }
        }

        if (needAttr == null) {
            needAttr = new AttrBean(0, ProductSortKey.WEIGHT_UNIT_SHOW, "", "");
            attrList.add(needAttr);
        }

        needAttr.setAttrValue(String.valueOf(weightUnitShow));
    }

    public String getDisplayWeightUnitText() {
        // Only the value 1 shows "kg". Every other value, including the 0 default for a missing or
        // unreadable entry, shows "g".
        return getWeightUnitShow() == 1 ? "kg" : "g";
    }

    /**
     * 是否隐藏库存
     */
    public boolean isHiddenStock() {
        // A null flag, for example when the field is absent from JSON, counts as not hidden.
        return null != hiddenStock && hiddenStock;
    }

    public String getFirstImage() {
        // Falls back to the video string when there are no images, so the result may be a video
        // reference or null.
        if (imageList != null && !imageList.isEmpty()) {
            return imageList.get(0);
        }
        return video;
    }

    public void initSkuUnitPriceMap() {
        // Delegates to each SKU model in list order. This adds no logic of its own.
        Stream.of(productSkuModels).forEach(ProductSkuModel::initSkuUnitPriceMap);
    }

    /**
     * Mixes two kinds of values. The negative ones are plain codes, not single bits. The shifted
     * ones, plus ONLINE = 1, are bits in productStatus. Because OFFLINE is 0,
     * checkProductStatus(OFFLINE) always returns false.
     */
    public interface ProductStatus {
        int ALL1 = -4;              // 全部,1,2级合并查询
        int ALL2 = -5;              // 全部
        int STOCK_LESS = -2;
        int STOCK_MORE = -3;
        int NONE_SECOND_LEVEL = -6;
        int PRODUCT_SYNC = -8;      // 已同步产品
        int PRODUCT_UN_SYNC = -9;   // 未同步产品
        int NO_INVENTORY = -12;     // 无库存管控
        int BOUGHT = -7;            // 已采购
        int CLOSE = -11;            // 特殊关闭
        int OPEN = -10;             // 特殊开启

        int AUX_UNIT = 1 << 9;                     // 启用辅助单位
        int COMBO = 1 << 6;                        // 组合商品
        int MULTI_SPEC = 1 << 2;                   //多样式规格
        int ONLINE = 1;                             // 上架
        int OFFLINE = 0;                            // 下架
        int RECOMMENDED = 1 << 1;                   // 推荐
        int OTHER_STORE = 1 << 11;                 //其他门店共享
        int JOINT_MALL = 1 << 12;                 //联合商城
        int SPECIAL_PRICE = 1 << 10;               //特价商品
        int MULTI_SPEC_BARCODE = 1 << 8;            //多样式规格条码
        int MULTI_SPEC_PRICE = 1 << 7;          //多样式规格价格区间
        int NO_STOCK_CLOUD_SALE = 1 << 26;          //云销无货（0x4000000）
        int AUTO_SOLD_OUT = 1 << 24;                //云销自动下架（0x1000000）
        int DISABLE_CLOUD_AUTO_DOWN = 1 << 23;      //已经选择云销零库存不自动下架产品（0x800000）
        int PROCESS_CUSTOM_SORT = 1 << 22;          //记录当前产品是否在自定义环节排序中使用过（0x400000）
        int HALF_PRODUCT = 1 << 20;                    //半成品
        int MATERIAL_REQUISITION = 1 << 19;         //领料商品
    }

    public interface CustomerStatus {
        int ALL = 1;   // 全部
        int ASSIGN = 2; // 指定客户
    }

    public interface SalesCommissionsType {
        int FIXED_AMOUNT = 1;  //按订单金额
        int FIXED_SALE_PROPORTION = 2; // 按售价比例
        int FIXED_PROFIT_PROPORTION = 3; // 按利润比例
    }

    /**
     * 组合库存形式
     * 0：创建单据时扣除组合库存
     * 1：销售时扣除组合库存
     */
    public interface CombineStockType {
        int DEDUCTION_BY_CREATE = 0;
        int DEDUCTION_BY_SALE = 1;
    }

    /**
     * 推荐类型 1: 新品 2: 热门 4: 促销
     */
    public interface RecommendType {
        int NEW = 1;          // 新品
        int HOT = 2;          // 热门
        int PROMOTION = 4;    // 促销
    }

    /**
     * 保质期类型
     */
    public interface ShelfLifeType {
        int DAY = 1;//天
        int MONTH = 2;//月
        int YEAR = 3;//年
    }

    /**
     * 批量状态
     */
    public interface BatchStatus {
        /**
         * Bit flags for batchStatus, tested with AND in the same way as productStatus.
         */
        long BATCH_OPEN = 1 << 0;
        long BATCH_NUMBER = 1 << 1;
        long BATCH_DATE = 1 << 2;
    }

    /**
     * 搜索产品时的排序key
     */
    public interface ProductSortKey {

        String SORT_BY_SALES_ORDER = "sort_by_sales_order";

        String CUSTOM_SORT_NUM = "customSortNum";

        String PRODUCT_NAME = "productName";

        String STOCK_QUANTITY = "quantity";

        String CREATE_TIME = "createTime";

        String PRODUCT_NO = "productNo";

        String CATEGORY = "category";

        String CATEGORY_SORT = "categorySort";

        String PRODUCT_LOCATION = "productLocation";
        String AUXILIARY_UNIT_RATIO = "auxiliaryUnitRatio";
        String WO_SUPPLIER_ID = "woSupplierId";
        String WEIGHT_UNIT_SHOW = "weightUnitShow";

        String TOTAL_QTY = "totalQty";
        String TOTAL_AUX_QTY = "totalAuxQty";

        String REMAIN_QUANTITY = "remainQuantity";
        String SELECT_DELIVER_QUANTITY = "selectDeliverQuantity";
        String REAL_DELIVER_QUANTITY = "realDeliverQuantity";
        String QUANTITY = "remainDeliverQuantity";
        String PURCHASE_PRICE = "purchasePrice";
        String SELECT_PRICE = "selectPrice";
        String DISCOUNT_RATIO = "discountRatio";

        String PRODUCT_ATTR1 = "productAttr1";
        String PRODUCT_ATTR2 = "productAttr2";
        String PRODUCT_ATTR3 = "productAttr3";
        String PRODUCT_ATTR4 = "productAttr4";
        String PRODUCT_ATTR5 = "productAttr5";
        String PRODUCT_ATTR6 = "productAttr6";
        String PRODUCT_ATTR7 = "productAttr7";
        String PRODUCT_ATTR8 = "productAttr8";
    }

    /**
     * 加工商品
     */
    public List<ProdProcess> processList;

    /**
     * One unit of measure for the product. It carries a conversion ratio, cost and purchase price
     * ranges, barcodes and prices. For selection lists it shows unitName as its title and reports
     * unitIndex as its object.
     */
    public static class Unit implements SelectableItem, ElementHolder<Long> {
        public long unitId;

        public String unitName;

        public double unitRatio;

        public double maxPurchasePrice;

        public double minPurchasePrice;

        public double minCost;
        public double maxCost;
        public long priceId;

        public double purchasePrice;


        public String getCostRange(int digit) {
            return getCostRange(false, digit);
        }

        /**
         * Picks the cost pair (minCost and maxCost) or, when the flag is set, the purchase-price
         * pair. It returns one formatted number when the pair is equal, otherwise both numbers
         * joined by "~". For example, min 2 and max 5 give the two formatted values with "~"
         * between them.
         */
        public String getCostRange(boolean pruchasePrice, int digit) {
            String costRange;
            if (!pruchasePrice) {
                // Exact double comparison, so values that differ only by rounding still print as a
                // range.
                if (minCost != maxCost) {
                    costRange = String.format("%s~%s", NumberFormatUtils.format(minCost, digit), NumberFormatUtils.format(maxCost, digit));
                } else {
                    costRange = NumberFormatUtils.format(minCost, digit);
                }
            } else {
                if (minPurchasePrice != maxPurchasePrice) {
                    costRange = String.format("%s~%s", NumberFormatUtils.format(minPurchasePrice, digit), NumberFormatUtils.format(maxPurchasePrice, digit));
                } else {
                    costRange = NumberFormatUtils.format(minPurchasePrice, digit);
                }
            }
            return costRange;

        }


        @Expose(serialize = false)
        @JSONField(deserialize = false, serialize = false)
        private boolean isDefault;

        public Unit() {
            // Defaults to an empty name and a ratio of 1, so dividing by unitRatio is well defined
            // for a fresh unit.
            this("", 1);
        }

        public Unit(String unitName, double unitRatio) {
            this.unitName = unitName;
            this.unitRatio = unitRatio;
            barcodeList = new ArrayList<>();
            priceList = new ArrayList<>();
        }

        public long getUnitId() {
            // Returns unitIndex widened to long, not the unitId field. getObject passes this same
            // value on.
            return unitIndex;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public List<Barcode> barcodeList;
        public List<Price> priceList;
        /**
         * Position of this unit type. Price.setUpItemObject pairs a value of the same name with
         * priceTypeId.
         */
        public int unitIndex;//商品单位类型索引
        /**
         * Selection state behind getSelected and setSelected. It is never serialized.
         */
        @JSONField(deserialize = false, serialize = false)
        @Expose(serialize = false)
        public boolean choose;

        @Override
        public String getTitle() {
            return unitName;
        }

        @Override
        public void setTitle(String title) {

        }

        @Override
        public boolean getSelected() {
            return choose;
        }

        @Override
        public void setSelected(boolean selected) {
            choose = selected;
        }

        @Override
        public Long getObject() {
            return getUnitId();
        }

        @Override
        public void setObject(Long aLong) {

        }

        /**
         * 价格实体类
         */
        public static class Price extends ValueItem<List<Long>> implements SelectableItem {

            /**
             * Cached key built by setUpItemObject, or the list passed to obtainItemObject. It is
             * not serialized.
             */
            @JSONField(deserialize = false, serialize = false)
            @Expose(serialize = false)
            private List<Long> longList;
            public double price;
            public double minPrice;
            public double maxPrice;
            public long priceTypeId;    //   价格体系Id
            public String name;         //   价格体系名称
            public int priceTypeCode;   //   价格体系编号
            public int priceTypeStatus; //   价格体系状态
            @Expose(serialize = false)
            @JSONField(deserialize = false, serialize = false)
            public boolean selected;
            @Expose(serialize = false)
            @JSONField(deserialize = false, serialize = false)
            public int unitIndex;

            /**
             * Each bound is multiplied by discountRatio before formatting. For example, 10 and 20
             * at a ratio of 0.8 become the formatted values of 8 and 16 joined by "~".
             */
            public String getPriceRange(double discountRatio, int digit) {
                String priceRange;
                // The equal-or-range choice is made on the undiscounted bounds.
                if (minPrice != maxPrice) {
                    priceRange = String.format("%s~%s", NumberFormatUtils.format(DoubleUtil.multiply2(minPrice, discountRatio), digit), NumberFormatUtils.format(DoubleUtil.multiply2(maxPrice, discountRatio), digit));
                } else {
                    priceRange = NumberFormatUtils.format(DoubleUtil.multiply2(minPrice, discountRatio), digit);
                }
                return priceRange;
            }

            @Override
            public String getTitle() {
                return name;
            }

            @Override
            public void setTitle(String title) {
                name = title;
            }

            @Override
            public boolean getSelected() {
                return selected;
            }

            @Override
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * The value exposed to ValueItem is the single price, not the min or max bounds.
             */
            @Override
            public double getValue() {
                return price;
            }


            /**
             * Builds [unitIndex, priceTypeId] once and then returns the cached list. Changes to
             * either field after the first call are not reflected until obtainItemObject replaces
             * the list.
             */
            @Override
            @JSONField(deserialize = false, serialize = false)
            public List<Long> setUpItemObject() {
                if (longList == null) {
                    longList = new ArrayList<>();
                    longList.add((long) unitIndex);
                    longList.add(priceTypeId);
                }
                return longList;
            }

            /**
             * Replaces the cached key as is, so a later setUpItemObject returns this list
             * unchanged, even if it is null.
             */
            @Override
            @JSONField(deserialize = false, serialize = false)
            public void obtainItemObject(List<Long> list) {
                this.longList = list;
            }
        }
    }


}
