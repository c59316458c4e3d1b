/*
 * Carries the parameters of one bulk product operation, read and written as JSON through fastjson.
 * The caller picks the operation with updateType, using an UpdateType code. The other fields hold
 * the inputs the different operations need: product ids or a search request, prices, categories,
 * processes and customer filters. PriceReq nests seven ChangePrice entries, and its changePriceWay
 * takes a changePriceWayType code. The nested interfaces list the integer codes these fields
 * accept.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BatchProductRequest {

    public Long woSupplierId;
    public List<ProductCategoryLevelModel> categoryLevelIds;
    public List<ProductMultiPricePriceReq> productMultiPrice;
    public List<ProductMultiCostModel> productMultiCost;
    public double limitPrice;
    /**
     * Holds one UpdateType code naming the bulk operation to run.
     */
    public int updateType;
    public long corpId;
    public List<Long> productIds;
    public ProductPageRequest searchProductRequest;
    public List<Long> uniCorpIds;
    public int batchStatus;
    public double alarmStockCount;
    public int recommendType;
    public int region;
    /**
     * Price adjustment settings, read together with the changePriceWay code inside them.
     */
    public PriceReq priceReq;
    public List<Long> cusRelaTypeIds;
    public double productMoqQty;
    public Integer operationType;

    public List<Long> processIds;
    public int processSortType; // 默认按工序排序和优先定制，0按工序 1自定义排序
    public int combineType;     // 是否合并 0 否 1是 2 按客户合并
    public List<Long> excludeProductIds;
    public Integer customerStatus;	// 客户状态 1:正常 2:不再联系
    public Integer subProductMessage; //0:不是新消息 1：新消息

    /**
     * Describes a price change: changePriceWay holds one changePriceWayType code, preciseDigits
     * holds a digit count, and the seven ChangePrice fields hold one entry each.
     */
    public static class PriceReq {
        /**
         * 调价方式 1、固定比例（%） ，2、固定调整（元）
         *
         * 3、固定调整（元），4、固定价格，5、价格区间调整  {@link changePriceWayType}
         */
        public int changePriceWay;
        public int preciseDigits;

        public ChangePrice changePrice0;
        public ChangePrice changePrice1;
        public ChangePrice changePrice2;
        public ChangePrice changePrice3;
        public ChangePrice changePrice4;
        public ChangePrice changePrice5;
        public ChangePrice changePrice6;

    }

    /**
     * One price entry within PriceReq. fastjson skips every field marked JSONField(serialize =
     * false, deserialize = false) in both directions, so those fields hold client-side values only
     * and never travel in the JSON body.
     */
    public static class ChangePrice {
        public double price;
        /**
         * 单位类型（1、销售单位、2、包装单位、3、最小单位）
         */
        public int priceType;

        /**
         * 调价方式 1 2 4 需要此字段使用
         */
        @JSONField(serialize = false, deserialize = false)
        public int priceIndex;

        /**
         * 调价方式为4的时候 如果是售价的某一层级则需此参数
         */
        @JSONField(serialize = false, deserialize = false)
        public int originalPriceTypeCode;


        /**
         *  永远空  不需要传
         */
        @JSONField(serialize = false, deserialize = false)
        public String inputValue;

        /** 永远空*/
        @JSONField(serialize = false, deserialize = false)
        public String priceTypeName;
        // 源价格名称
        @JSONField(serialize = false, deserialize = false)
        public String basePriceName;
    }

    /**
     * Codes for PriceReq.changePriceWay. Codes 2 and 3 share the same description but have
     * separate constant names, so choose by constant rather than by label.
     */
    public interface changePriceWayType {
        int FIXED_PROPORTION = 1; //1、固定比例（%）
        int FIXED_PRICE_ADD = 2; //2、固定调整(元)
        int FIXED_PRICE_SUB = 3; //3、固定调整(元)
        int FLAT_PRICE = 4; //4、固定价格
        int PRICE_SCALE_SETTING = 5;  //5、价格区间调整
    }

    /**
     * Codes for processSortType; 0 is also the int default, so a field left unset means process
     * order.
     */
    public interface ProcessSortType {
        int PROCESS_ORDER = 0;
        int CUSTOM_ORDER = 1;
    }

    /**
     * Codes for updateType. The values are not contiguous (20 to 25 and 28 are absent) and are not
     * declared in numeric order, so check every entry before adding a code to avoid a clash.
     */
    public interface UpdateType {
        int ONLINE = 1;
        int OFFLINE = 2;
        int RECOMMEND = 3;
        int UNRECOMMEND = 4;
        int MINIMUM = 5;
        int WARNING = 6;
        int NOT_WARNING = 7;
        int CATEGORY = 8;
        int PRICE = 9;
        int DELETE = 10;
        int PRICE_LIMIT = 11;
        int PRICE_PERCENT = 12;
        int OPEN_BATCH = 13;
        int CLOSE_BATCH = 14;
        int SYNC_PRODUCT = 15;
        int CANCEL_SYNC_PRODUCT = 16;
        int OPEN_SPECIAL_PRICE = 17;
        int CANCEL_SPECIAL_PRICE = 18;
        int BUY_PERMISSIONS = 19;
        int AUTO_SOLD_OUT = 33;
        int CANCEL_AUTO_SOLD_OUT = 34;
        int OPEN_DISABLE_CLOUD_AUTO_DOWN = 31;
        int CLOSE_DISABLE_CLOUD_AUTO_DOWN = 32;
        int UPDATE_MULTI_COST = 29;
        int UPDATE_MULTI_PRICE = 30;
        int CHOOSE_PROCESS = 26;
        int CHOOSE_SUPPLIER = 27;
    }


    /**
     * One entry of categoryLevelIds: three category ids and a level number. All are primitives, so
     * ids missing from the JSON read as 0.
     */
    public static class ProductCategoryLevelModel {

        public long categoryId1;
        public long categoryId2;
        public long categoryId3;
        public long categoryLevel;
    }
}
