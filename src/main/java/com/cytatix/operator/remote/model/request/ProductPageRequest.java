/*
 * Paged product search request with many filter, sort and statistic fields, plus helpers that fill
 * it for a barcode scan and from image-search results. createScanCodeRequest reads a cart from the
 * manager chosen by createOrderType, so that cart must be available. updateSearchImageParameter
 * rewrites includeIds from a ProductExtend match. SortKey and SearchKey hold string constants;
 * SearchKey.BARCODE is the one the scan helper puts into searchKey.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class ProductPageRequest extends PageRequest {

    public interface SortKey {
        String PRICE = "price";
        String STOCK = "productStock";
        String AVAILABLE_STOCK = "sellableStock";
        String MODIFY_TIME = "modifyTime";
        String CREATE_TIME = "createTime";
        String ORDER_NUM = "orderNum";
        String CUS_ORDER_NUM = "cusOrderNum";
        String SALE_NUM = "saleNum";
        String PRICE1 = "price1";
        String PRICE2 = "price2";
        String PRICE3 = "price3";
        String PRICE4 = "price4";
        String PRICE5 = "price5";
        String PRICE6 = "price6";
        String SCORE = "score";
    }

    public interface SearchKey {
        String PRODUCT_NAME = "productName";
        String PRODUCT_NO = "productNo";

        String BARCODE = "barcode";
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
     * Uses createOrderType 1, the branch that reads the purchase manager's shopping cart.
     */
    public static ProductPageRequest createScanCodeRequest(String barcode) {
        return createScanCodeRequest(barcode, 1);
    }

    /**
     * Builds a search of page size 20 that matches barcode against the barcode key only, with
     * onScan, enableSearch and statisticsData on and both flags at 0. createOrderType picks the
     * cart: 1 is the purchase cart, with customerId 0 for a visitor; 2 is the sync manager's stock
     * cart with its supplierId; 3 is the transfer cart; 10 sets fromBizType 2 with no cart; 11 is
     * the repair cart id or zero. Any other value leaves cartId at 0.
     */
    public static ProductPageRequest createScanCodeRequest(String barcode, int createOrderType) {
        ProductPageRequest scanCodeRequest = new ProductPageRequest();
        scanCodeRequest.openFlag = 0;
        scanCodeRequest.closeFlag = 0;
        scanCodeRequest.pageSize = 20;
        scanCodeRequest.onScan = true;
        scanCodeRequest.enableSearch = true;

        if (createOrderType == 1) {
            ShoppingCart shoppingCart = ManagerRegistry.getInstance().getPurchaseManager().getShoppingCart();
            scanCodeRequest.cartId = shoppingCart.cartId;
            scanCodeRequest.customerId = shoppingCart.isVisitor() ? 0 : shoppingCart.customerId;
        } else if (createOrderType == 2) {
            StockShoppingCart shoppingCart = ManagerRegistry.getInstance().getSyncManager().copyShoppingCart();
            scanCodeRequest.cartId = shoppingCart.cartId;
            scanCodeRequest.supplierId = shoppingCart.supplierId;
        } else if (createOrderType == 3) {
            scanCodeRequest.cartId = ManagerRegistry.getInstance().getTaskManager().getTransferCart().cartId;
        } else if (createOrderType == 10) {
            scanCodeRequest.fromBizType = 2;
        } else if (createOrderType == 11) {
            scanCodeRequest.cartId = ManagerRegistry.getInstance().getRepairManager().getCartIdOrZero();
        }
        // Wrapped in a new ArrayList because Collections.singletonList is immutable, so later code
        // can still add or remove keys.
        scanCodeRequest.searchKey = new ArrayList<>(Collections.singletonList(SearchKey.BARCODE));
        scanCodeRequest.searchText = barcode;
        scanCodeRequest.statisticsData = true;
        return scanCodeRequest;

    }


    public long requestTime;
    public int module;
    public long staffId;
    public double discountPrice;
    /**
     * 是否扫码，扫码只搜索编码
     */
    public boolean onScan = false;
    public long customerId;
    public long supplierId;
    public String sortDirection = "DESC";


    public String sortKey;
    /**
     * These collections start as empty lists, so callers can add to them directly; includeIds,
     * excludeIds and the other list fields without an initializer stay null until set.
     */
    public List<Long> categoryIds = new ArrayList<>();
    public boolean statisticsData = false;
    public int priceType;
    public long category;
    public long productId;
    public List<String> searchKey;

    //异步库存 固定传版本1

    public int interfaceVersion = 1;
    public boolean statisticsProduct = false;
    public List<String> productBrand = new ArrayList<>();
    public List<String> productManufacturer = new ArrayList<>();

    /**
     * -1 表示不处理   1 仅带出购物车商品数据   0 过滤掉已加入购物车商品
     */
    public int includeCartProduct = -1;
    public int bargainPrice;
    /**
     * 1 查询上架 ，2 下架，5，删除，传空表示搜索冻结
     */
    private int supplyStatus = 1;
    public long openFlag;
    public long closeFlag;
    /**
     * Boxed filters default to null, which keeps unset apart from 0 or false.
     */
    public Integer batchStatus;
    public Integer costStatus;
    //从哪种业务来
    public Integer fromBizType;

    //1.可售 2.不可售 3.所有
    public int auxiliaryUnit;

    //搜索条件组合方式，1,2,3 分别代表并集，交集，全部并集，默认为0，等同与1
    public int combineType;

    //加工商品状态，保持与semi_status一致
    public Integer semiStatus;

    /**
     * Written through JsonHelper.BooleanSerializer instead of Gson's default boolean handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean enableSearch;

    public Boolean hasProcess;

    public List<Long> processIds;

    /**
     * 向上同步
     */
    public Integer syncStatus;

    /**
     * 需要查找的商品
     */
    public List<Long> includeIds;
    public List<Long> excludeIds;

    /**
     * 设置的最小库存，最小的大于等于
     */
    public Double minStock;

    /**
     * 设置的最大库存，最大的小于等于
     */
    public Double maxStock;

    /**
     * 库存状态，见产品统计模块里面的定义
     * 1--冻结库存
     * 2--可用库存
     * 3--预警库存
     */
    public int stockStatus;

    /**
     * 最低可售库存
     */
    public Double minSellableStock;

    /**
     * 最高可售库存
     */
    public Double maxSellableStock;

    public Integer recommendType;

    public Double minPrice;

    public Double maxPrice;

    /**
     * 非必填，带出客户属性相关分类的客户ID
     */
    public List<Long> cusRelaTypeIds;

    /**
     * uni_supply 0 普通商品 1 不是普通商品
     */
    public int uniSupply;
    /**
     * 联营品牌是否搜索联营商品（0：搜索自营品牌，1：搜索联营品牌，2：搜所有品牌）
     */
    public int unionMall;

    public List<Long> uniCorpIds;
    public List<Long> uniSourceCorpIds;

    /**
     * Filled by createScanCodeRequest from the cart chosen by createOrderType, and left at 0 when
     * no cart applies.
     */
    public long cartId;

    public Long stockInventorySheetId;

    public long warehouseId;

    /**
     * 按库位id搜索
     */
    public List<Long> locationIds;

    /**
     * 按加工状态搜索(0 无限制，1成品，2加工中)
     */
    public Integer woSupplierStatus;

    /**
     * 按照加工类型搜索
     */
    public Long woSupplierId;

    public List<Long> sumStockWarehouseIds;

    public List<Integer> sourceType = new ArrayList<>();

    public Boolean queryInventoryProduct;

    //1=订单单，2=订单云单, 默认订单单
    public int listDb = 1;

    public Long nextTime = null;

    public List<String> listDbExcludeIds  = null;

    //库位是否需要返回对应的商品关联库位信息
    public Boolean getStorageLocation;

    /**
     * Accessor pair for locationIds; the field is also public, so both routes reach the same list.
     */
    public List<Long> getLocationIds() {
        return locationIds;
    }

    public void setLocationIds(List<Long> locationIds) {
        this.locationIds = locationIds;
    }

    /**
     * A null productExtend clears includeIds entirely, and a matchStatus of 0 leaves it untouched.
     * Status 1 limits the search to the single matched product; any other status uses
     * productIdList.
     */
    public void updateSearchImageParameter(ProductExtend productExtend) {
        //针对图搜
        if (productExtend != null) {
            if (productExtend.matchStatus != 0) {
                List<Long> list = new ArrayList<>();
                if (productExtend.matchStatus == 1) {
                    // With matchStatus 1, productExtend.product is read, so it must be non-null.
                    list.add(productExtend.product.productId);
                } else if (productExtend.productIdList != null && !productExtend.productIdList.isEmpty()) {
                    list.addAll(productExtend.productIdList);
                }
                // With a status other than 1 and a null or empty productIdList, list is empty, so
                // includeIds ends up empty rather than null. Status 2 with ids [5, 9] gives
                // includeIds [5, 9].
                if (includeIds == null) {
                    includeIds = new ArrayList<>();
                }
                // Clears before adding, so earlier ids are replaced rather than merged; the
                // existing list object is reused.
                includeIds.clear();
                includeIds.addAll(list);
            }
        } else {
            includeIds = null;
        }
    }
}
