package com.cytatix.operator.manager.offline;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.RemoteStringCache;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.offline.error.OfflineException;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CityEntity;
import com.cytatix.operator.pojo.CountryEntity;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.DistrictEntity;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProvinceEntity;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.OfflineRespExt;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JoinUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;

import app.entity.RealmSaleOrder;
import app.entity.SyncCounter;
import app.entity.SyncFlag;
import app.entity.SyncLog;
import app.entity.SyncQueue;
import app.entity.SyncStamp;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import app.logger.AppLog;

import io.reactivex.Observable;

import com.cytatix.operator.R;

import menu.OrderSettingBean;

import util.ComparatorFactory;

public class OfflineOrderManager extends OfflineBaseManager {

    /**
     * 购物车缓存key
     */
    private static final String OFFLINE_SHOPPING_CART_KEY = "local.offline.order.shopping.cart";

    private final int type = 2;

    /**
     * 购物车缓存
     */
    private OfflineShoppingCart cart;

    /**
     * Indexes the same OfflineProductExtend objects that cart.productExtends holds, keyed by eid.
     * Whenever the list is replaced or bulk-edited, rebuildExtendMap must run, or lookups and the
     * eid de-duplication in initProductExtend see lines that are gone.
     */
    private Map<String, OfflineProductExtend> productExtendMap = new HashMap<>();

    /**
     * Volatile so that the write made by initCart on the handler is seen by isReady callers on
     * other threads; it is set last, after the cart and the index are in place.
     */
    private volatile boolean ready = false;

    /**
     * 购物车修改事件
     */
    public static class CartSyncEvent {
    }

    /**
     * Posted by postCartEvent(1) after edits to individual cart lines, while CartSyncEvent is
     * posted for state 0 when the whole cart is reset, loaded from an order or given a new
     * customer.
     */
    public static class CartUpdateEvent {
    }

    /**
     * Posted after a stored order is written or deleted, so order lists can reload; cart edits
     * post the cart events instead.
     */
    public static class OrderDataChangedEvent {

    }

    /**
     * Returns the persisted cart when DataManager has one. Otherwise it loops until the profile
     * component reports both a visitor and customer tags, because createCart applies the visitor
     * as the customer and applyCustomer reads the tag list whenever the customer has a tag id;
     * only then does it build a fresh cart.
     */
    private OfflineShoppingCart loadCart() {
        OfflineShoppingCart cart = DataManager.getInstance().loadObject(OFFLINE_SHOPPING_CART_KEY, OfflineShoppingCart.class, false);
        if (cart == null) {
            // 等待默认客户和客户标签加载完成
            while (true) {
                if (OfflineManager.getInstance().getProfileComponent().getVisitor() == null ||
                        OfflineManager.getInstance().getProfileComponent().getCustomerTags() == null) {
                    continue;
                }
                break;
            }
            return createCart();
        }
        return cart;
    }

    /**
     * 是否已经完全准备好了
     *
     * @return 是否准备好了
     */
    @Override
    public boolean isReady() {
        // Becomes true only at the end of initCart, after the cart has been loaded, its totals
        // recomputed and productExtendMap rebuilt.
        return ready;
    }

    /**
     * 添加商品到购物车
     *
     * @param req 添加参数
     * @return 订阅对象
     */
    public Disposable addProductsAsync(BatchOrderReq req, Callback<VoidResp> callback) {
        // Same shape as the other *Async methods: addProducts runs inside fromCallable on the
        // scheduler from schedulerTransformer, the VoidResp goes to callback.onSuccess, and a
        // thrown OfflineException goes through the offline error consumer to the callback. The
        // returned Disposable lets the caller cancel delivery.
        return Observable.fromCallable(() -> addProducts(req))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    //添加商品到购物车
    private VoidResp addProducts(BatchOrderReq batchOrderReq) throws OfflineException {
        // Every id is checked before the cart is touched, so one bad id leaves the cart unchanged:
        // null list or an unknown product gives invalid_id, status bit 4 gives the
        // multiple-specification error, and a product already in the cart gives the in-cart error.
        // The cap counts lines after the add: 195 lines plus 6 new gives 201, which is rejected,
        // while 194 plus 6 is allowed. createExtends can still throw on the price limit, and it
        // also runs before anything is added.
        List<Long> productIds = batchOrderReq.ids;
        if (productIds == null) {
            throw createException(-1, R.string.invalid_id);
        }
        for (Long productId : productIds) {
            Product product = OfflineManager.getInstance().getPrintComponent().getProductById(productId, false);
            if (product == null) {
                throw createException(-1, R.string.invalid_id);
            }
            if (hasFlag(product.productStatus, 4)) {
                throw createException(-1, R.string.orders_for_multiple_specifications_are_not_allowed);
            }
            if (containsProduct(product.productId)) {
                throw createException(-1, R.string.the_product_in_shoppingcart);
            }
        }

        List<Product> products = OfflineManager.getInstance().getPrintComponent().getProducts(productIds);
        if (cart.productExtends.size() + products.size() > 200) {
            throw createException(-1, R.string.offline_shopping_cart_max_product);
        }
        List<OfflineProductExtend> productExtends = createExtends(batchOrderReq, products);

        for (OfflineProductExtend extend : productExtends) {
            cart.productExtends.add(extend);
            productExtendMap.put(extend.eid, extend);
        }

        // Operation 0 adds the new lines' amount, quantity, cost and count to the cart totals; it
        // runs after the lines are appended because it also rebuilds unitAggregate from the whole
        // cart.
        adjustCartTotals(productExtends, 0);
        postCartEvent(1);
        return VoidResp.DEFAULT;
    }

    private boolean containsProduct(long productId) {
        // initProductExtend starts each eid as the product id text, so the map usually answers at
        // once; the list scan by saleProduct.productId also catches lines whose eid got a suffix
        // such as "123_0".
        OfflineProductExtend ext = findProductExtend(String.valueOf(productId));
        if (ext != null) {
            return true;
        }
        return cart.productExtends.stream().anyMatch(e -> e.saleProduct.productId == productId);
    }

    /**
     * 获取购物车
     *
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable getCartAsync(Callback<OfflineShoppingCart> callback) {
        // Observable.just captures the cart reference at call time and emits that live object, so
        // the callback receives the shared cart rather than a snapshot. Errors go straight to
        // callback.onError instead of the offline error consumer.
        return Observable.just(cart)
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, throwable -> callback.onError(throwable));
    }


    /**
     * 在购物车里面查询商品
     *
     * @param productName 商品名称
     * @param categoryId  分类筛选
     * @param callback    回调
     * @return 订阅对象
     */
    public Disposable searchProductsAsync(String productName, long categoryId, Callback<List<OfflineProductExtend>> callback) {
        // The line list is captured when the method is called. A categoryId of 0 skips category
        // filtering and -1 keeps only lines with no category (see matchesProductCategory); an
        // empty name keeps every line, otherwise String.contains does a case-sensitive substring
        // match on the product name.
        return Observable.just(cart.productExtends)
                .map(e -> filterByCategoryId(e, categoryId))
                .flatMapIterable(e -> e)
                .filter(offlineProductExtend -> TextUtils.isEmpty(productName) || offlineProductExtend.product.productName.contains(productName))
                .compose(schedulerTransformer())
                .toList()
                .subscribe(callback::onSuccess,
                        SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * 修改订单的地址，仅修改订单的地址，不修改客户的默认地址
     *
     * @param orderId         订单id
     * @param customerAddress 地址
     * @param callback        回调
     * @return 订阅对象
     */
    public Disposable updateAddressAsync(long orderId, String customerAddress,  Callback<VoidResp> callback) {
        // Passing zero for all four region ids makes updateCustomerAddress leave the country,
        // province, city and district names empty, so only the free-text address remains on the
        // order.
        return updateCustomerAddressAsync(orderId, customerAddress, 0L, 0L, 0L, 0L, callback);
    }

    public Disposable updateCustomerAddressAsync(long orderId, String customerAddress, long customerCountryId, long customerProvinceId, long customerCityId, long customerDistrictId, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> updateCustomerAddress(orderId, customerAddress, customerCountryId, customerProvinceId, customerCityId, customerDistrictId))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Rewrites the address on a stored order. It captures the old address text, clears the four
     * region names, stores the new ids and address, then fills each region name whose id is
     * non-zero from its Realm row (SyncFlag for country, SyncStamp for province, SyncCounter for
     * city, SyncQueue for district), parsed and localised with the current locale code. A missing
     * row leaves that name empty. The change is logged as operation type 14 with before and after
     * text.
     */
    private VoidResp updateCustomerAddress(long orderId, String customerAddress,long customerCountryId,long customerProvinceId,long customerCityId,long customerDistrictId) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            OfflineSaleEntity entity = coll.getSaleEntity();
            String beforeAddress;
            //指定国家时修改前的地址带上国家名
            if (customerCountryId == 17230L){
                beforeAddress = JoinUtils.joinAll(entity.customerCountry,entity.customerProvince, entity.customerCity, entity.customerDistrict, entity.customerAddress);
            }else{
                beforeAddress = JoinUtils.joinAll(entity.customerProvince, entity.customerCity, entity.customerDistrict, entity.customerAddress);
            }
            // The names are blanked before the lookups so that a zero id, or an id with no stored
            // row, ends with an empty name instead of the previous order's value.
            entity.customerCity = "";
            entity.customerDistrict ="";
            entity.customerCountry = "";
            entity.customerProvince = "";
            entity.customerCityId =customerCityId;
            entity.customerCountryId =customerCountryId;
            entity.customerProvinceId =customerProvinceId;
            entity.customerDistrictId =customerDistrictId;
            entity.customerAddress = customerAddress;
            String language = LanguageUtils.getLocaleCode();
            if (customerCountryId !=0){
                SyncFlag syncFlag = realm.where(SyncFlag.class).equalTo("id",customerCountryId).findFirst();
                if (syncFlag!=null){
                    CountryEntity countryEntity = parseObject(syncFlag.getData(),CountryEntity.class);
                    entity.customerCountry = countryEntity.getLanguageName(language);
                }
            }

            if (customerProvinceId !=0){
                SyncStamp syncStamp = realm.where(SyncStamp.class).equalTo("id",customerProvinceId).findFirst();
                if (syncStamp!=null){
                    ProvinceEntity provinceEntity = parseObject(syncStamp.getData(),ProvinceEntity.class);
                    entity.customerProvince = provinceEntity.getLanguageName(language);

                }
            }
            if (customerCityId !=0){
                SyncCounter syncCounter = realm.where(SyncCounter.class).equalTo("id",customerCityId).findFirst();
                if (syncCounter!=null){
                    CityEntity cityEntity = parseObject(syncCounter.getData(),CityEntity.class);
                    entity.customerCity = cityEntity.getLanguageName(language);
                }
            }
            if (customerDistrictId !=0){
                SyncQueue syncQueue = realm.where(SyncQueue.class).equalTo("id",customerDistrictId).findFirst();
                if (syncQueue!=null){
                    DistrictEntity districtEntity = parseObject(syncQueue.getData(), DistrictEntity.class);
                    entity.customerDistrict = districtEntity.getLanguageName(language);
                }
            }
            String afterAddress =entity.customerAddress;
            OperationRecord record = createOperationRecord(entity, 14, "");
            OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
            subOperation.beforeAddress = beforeAddress;
            subOperation.afterAddress = afterAddress;
            record.subOperations.add(subOperation);
            List<OperationRecord> records = coll.getOperations();
            // Operation lists are kept newest first, so each new record is inserted at index 0.
            records.add(0, record);
            coll.update(RealmOrderCollection.createBuilder()
                    .saleEntity(entity)
                    .operations(records)
                    .build());
        }
        return VoidResp.DEFAULT;
    }

    /**
     * 获取单位聚合  1瓶1袋
     *
     * @return 聚合后的单位字串
     */
    public String buildUnitAggregate(OfflineShoppingCart cart) {
        // Builds a compact quantity summary from each line's first detail unit name and its
        // saleProduct.totalQty. Lines with the same unit name are summed, keeping the highest
        // unitIndex, and lines without a unit name are pooled and appended last. Named groups come
        // out by unitIndex from high to low, with no separator. Example with precision 2: 2 box
        // (index 1), 3.5 bottle (index 0) and 1 box give "3box3.5bottle". The result is cut to its
        // first 1000 characters.
        Map<String, SaleOrderData.Detail> unitDetailMap = new HashMap<>();
        SaleOrderData.Detail noUnitDetail = null;
        for (OfflineProductExtend extend : cart.productExtends) {
            SaleOrderData saleOrderData = extend.saleProduct;
            // Each cart line must hold at least one detail; an empty details list throws
            // IndexOutOfBoundsException here.
            SaleOrderData.Detail firstDetail = saleOrderData.details.get(0);
            String unitName = firstDetail.unitName;
            //单位名为空的商品合并为一项，单位序号取第一个商品的
            if (TextUtils.isEmpty(unitName)) {
                if (noUnitDetail == null) {
                    noUnitDetail = new SaleOrderData.Detail();
                    noUnitDetail.quantity = saleOrderData.totalQty;
                    noUnitDetail.unitName = unitName;
                    noUnitDetail.unitIndex = firstDetail.unitIndex;
                } else {
                    noUnitDetail.quantity = DoubleUtil.add2(noUnitDetail.quantity, saleOrderData.totalQty);
                }
                continue;
            }
            SaleOrderData.Detail detail = unitDetailMap.get(unitName);
            if (detail == null) {
                // The first detail is copied because the group's quantity and unitIndex are
                // overwritten below, and writing them onto the line's own detail would change the
                // cart.
                detail = (SaleOrderData.Detail) SerializeUtils.deepCopy(firstDetail);
                detail.quantity = saleOrderData.totalQty;
                unitDetailMap.put(unitName, detail);
            } else {
                detail.quantity = DoubleUtil.add2(detail.quantity, saleOrderData.totalQty);
                if (firstDetail.unitIndex > detail.unitIndex) {
                    detail.unitIndex = firstDetail.unitIndex;
                }
            }
        }
        StringBuilder unitAggregateStrBuilder = new StringBuilder();
        int placesAfterDecimalPoint = OfflineManager.getInstance().getProfileComponent().getQualityPrecision();
        // Sorting by unitIndex in reverse puts the highest index first; groups with equal indexes
        // keep the HashMap's iteration order.
        List<SaleOrderData.Detail> details = unitDetailMap.values().stream().sorted(Comparator.comparingDouble((SaleOrderData.Detail detail) -> getUnitIndexValue(detail)).reversed()).collect(Collectors.toList());
        for (SaleOrderData.Detail detail : details) {
            appendQuantity(unitAggregateStrBuilder, placesAfterDecimalPoint, detail);
        }
        if (noUnitDetail != null) {
            appendQuantity(unitAggregateStrBuilder, placesAfterDecimalPoint, noUnitDetail);
        }
        String unitAggregateStr = unitAggregateStrBuilder.toString();
        if (org.apache.commons.lang.StringUtils.isNotEmpty(unitAggregateStr)) {
            if (unitAggregateStr.length() > 1000) {
                return unitAggregateStr.substring(0, 1000);
            }
        }
        return unitAggregateStr;
    }

    /**
     * Rounds HALF_UP to the quality precision, drops trailing zeros and prints without an
     * exponent, then appends the unit name. With precision 2, 2.345 gives "2.35" and 30.0 gives
     * "30"; toPlainString is needed because stripTrailingZeros alone would print 30 as 3E+1.
     */
    private static void appendQuantity(StringBuilder unitAggregateStrBuilder, int placesAfterDecimalPoint, SaleOrderData.Detail sku) {
        unitAggregateStrBuilder.append(BigDecimal.valueOf(sku.quantity)
                .setScale(placesAfterDecimalPoint, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString());
        unitAggregateStrBuilder.append(sku.unitName);
    }

    /**
     * 根据id获取扩展信息，若没有，返回null
     *
     * @param eid 本地构建Id
     * @return 订单商品扩展信息
     */
    public OfflineProductExtend findProductExtend(String eid) {
        // Reads productExtendMap only, so the answer is null for an eid the map has not been
        // rebuilt to include.
        return productExtendMap.get(eid);
    }

    /**
     * This and getOfflineShoppingCart return the same live cart object, which later edits, loads
     * and resets change or replace.
     */
    public OfflineShoppingCart getShoppingCart() {
        return cart;
    }

    public OfflineShoppingCart getOfflineShoppingCart() {
        return cart;
    }

    /**
     * 获取离线订单
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable getOfflineOrderAsync(long orderId, Callback<OfflineOrder> callback) {
        return Observable.fromCallable(() -> loadOfflineOrder(orderId))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * loadOrderCollection throws invalid_id when either the SyncLog row or the RealmSaleOrder row
     * is missing, and the Realm instance closes when the try block ends.
     */
    private OfflineOrder loadOfflineOrder(long orderId) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            return coll.getOfflineOrder(false);
        }
    }

    /**
     * 重置购物车
     *
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable resetCartAsync(Callback<OfflineShoppingCart> callback) {
        return Observable.fromCallable(this::resetAndGetCart)
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * 重置
     *
     * @return 购物车
     */
    private OfflineShoppingCart resetAndGetCart() throws Exception {
        resetCart();
        return cart;
    }

    /**
     * Steps in order: a fresh cart with the visitor as customer, an index rebuilt from its empty
     * list so old eids stop resolving, the cached price preferences cleared, then a sync event
     * that also queues saving the empty cart.
     */
    private void resetCart() {
        cart = createCart();
        rebuildExtendMap();
        clearCartPrefs();
        postCartEvent(0);
    }

    /**
     * 保存产品
     *
     * @param product  商品
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable saveProductAsync(OfflineProductExtend product, Callback<OfflineShoppingCart> callback) {
        return Observable.fromCallable(() -> saveProduct(product))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    //保存产品
    private OfflineShoppingCart saveProduct(OfflineProductExtend product) throws OfflineException {
        // Rejects the line when its price is below the limit. With auxiliary units enabled, each
        // detail's quantity and auxiliary quantity must not have opposite signs: 2 and -1 is
        // rejected, while 2 and 0 passes because zero has no sign.
        if (isBelowLimitPrice(product)) {
            throw createException(-1, R.string.price_limit_hint);
        }
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(product.product)) {
            for (OrderDetailSku sku : product.saleProduct.details) {
                double quantity = sku.quantity;
                double auxQuantity = sku.auxiliaryQuantity;
                if ((quantity > 0 && auxQuantity < 0) || (quantity < 0 && auxQuantity > 0)) {
                    throw createException(-1, R.string.input_aux_qty_hint);
                }
            }
        }
        // The product is replaced with the result of SerializeUtils.deepCopy before
        // productSkuModels is set to null further down, so that clearing touches this line's copy.
        product.product = SerializeUtils.deepCopy(product.product);
        // An existing line is matched by eid in the list, and the object the map held before is
        // used as the old side of the total difference. The caller therefore has to pass a new
        // instance: if the stored object itself was edited and passed back, old and new values are
        // equal and the cart totals stay unchanged. When the eid is not in the list, nothing is
        // replaced and only the event is posted.
        if (product.eid != null) {
            //已存在的商品
            product.saleProduct.getTotalQty();
            product.amount = calculateAmount(product);
            // Quantity must be computed before calculateCost, because for products without bit 128
            // the cost is the line cost times product.quantity.
            product.quantity = computeQuantity(product, product.saleProduct.totalQty);
            product.cost = calculateCost(product);
            product.saleProduct.modifyTime = System.currentTimeMillis();
            updatePriceRange(product);
            for (int i = 0; i < cart.productExtends.size(); i++) {
                if (product.eid.equals(cart.productExtends.get(i).eid)) {
                    OfflineProductExtend old = productExtendMap.put(product.eid, product);
                    cart.productExtends.set(i, product);
                    updateTotalsForReplacement(product, old);
                    break;
                }
            }
            // SKU models are dropped after the price range and cost have used them;
            // isBelowLimitPrice and modifyPrice fetch them again from the print component when
            // needed.
            product.product.productSkuModels = null;
        } else {
            // A new line is refused when the cart already has exactly 200 lines, the same cap
            // addProducts applies.
            if (cart.productExtends.size() == 200) {
                throw createException(-1, R.string.offline_shopping_cart_max_product);
            }
            initProductExtend(product);
            cart.productExtends.add(product);
            productExtendMap.put(product.eid, product);
            updateTotalsForProduct(product, 0);
        }
        postCartEvent(1);
        return cart;
    }

    /**
     * Returns true when a line's selling price is below its limit. Free lines and a disabled
     * price-limit setting never count. For status bit 128, each detail is matched to its SKU by
     * skuId; the first detail with no matching SKU ends the check as not below. The limit is
     * limitPrice, or cost when limitPrice is 0, multiplied by priceUnitRatio when the price unit
     * index is above 0. Example: limit 0, cost 4, ratio 12 gives 48, and a price of 45 is below
     * it. Other products use only the first detail and the product's limit or cost price.
     */
    private boolean isBelowLimitPrice(OfflineProductExtend extend) {
        if (extend.saleProduct.isFree()) {
            return false;
        }
        OrderSettingBean orderSetting = CorporationManager.getScanSettings();
        Product product = extend.product;
        if (!orderSetting.priceLimitEnabled) {
            return false;
        }
        if (hasFlag(product.productStatus, 128)) {
            List<ProductSkuModel> productSkuModels = product.productSkuModels;
            // Cart lines have their SKU models cleared by initProductExtend and saveProduct, so
            // the product is fetched again with SKU data before the per-SKU comparison.
            if (productSkuModels == null || productSkuModels.isEmpty()) {
                product = OfflineManager.getInstance().getPrintComponent().getProductById(product.productId, true);
            }
            for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                ProductSkuModel sku = product.productSkuModels.stream().filter(s -> matchesSkuForLimit(detail, s)).findFirst().orElse(null);
                if (sku == null) {
                    return false;
                }
                double limitPrice = sku.limitPrice;
                if (limitPrice == 0) {
                    limitPrice = sku.cost;
                }
                if (detail.priceUnitIndex > 0) {
                    limitPrice = DoubleUtil.multiply2(limitPrice, detail.priceUnitRatio);
                }
                if (limitPrice > detail.selectPrice) {
                    return true;
                }
            }
            return false;
        }
        SaleOrderData.Detail detail = extend.saleProduct.details.get(0);
        double limit = extend.product.productLimitPrice;
        if (limit == 0) {
            limit = extend.product.productCostPrice;
        }
        double unitLimit = detail.priceUnitIndex > 0 ? DoubleUtil.multiply2(limit, detail.priceUnitRatio) : limit;
        // The comparison is strict, so a price exactly equal to the limit passes.
        return detail.selectPrice < unitLimit;
    }

    /**
     * 选择价格类型，修改价格
     *
     * @param req      数据
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable modifyPriceAsync(OfflineModifySaleProductPriceReq req, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> modifyPrice(req))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Applies a new price to each line whose eid is known and skips unknown eids. Type 2 takes the
     * price from the product's price list for req.priceTypeId and multiplies it by req.percent,
     * for example 10 times 0.9 gives 9; any other type sets selectPrice to req.price. Each line's
     * amount is recomputed and the sum of the changes goes onto the cart amount, for example 3
     * units from 10 down to 9 gives -3. Quantity and cost totals are not touched.
     */
    private VoidResp modifyPrice(OfflineModifySaleProductPriceReq req) {
        double diff = 0;
        for (String id : req.ids) {
            OfflineProductExtend product = productExtendMap.get(id);
            if (product == null) {
                continue;
            }
            double oldAmount = product.amount;
            List<SaleOrderData.Detail> details = product.saleProduct.details;
            double price = 0;
            String priceName = "";
            if (hasFlag(product.product.productStatus, 128)) {
                for (SaleOrderData.Detail detail : details) {
                    if (req.type == 2) {
                        // SKU data is fetched fresh with getProductById(…, true) because cart
                        // lines hold no SKU models. When the SKU or its price entry for the
                        // detail's unit is missing, finishPriceChange records the work done so far
                        // and returns, so the remaining details and ids keep their old prices.
                        ProductSkuModel sku = OfflineManager.getInstance().getPrintComponent().getProductById(product.product.productId, true).productSkuModels.stream().filter(s -> s.skuId == detail.skuId).findFirst().orElse(null);
                        if (sku == null) {
                            return finishPriceChange(product, oldAmount, diff);
                        }
                        ProductSkuModel.PriceList priceList = sku.priceList.stream().filter(p -> p.unitIndex == detail.unitIndex && p.priceTypeId == req.priceTypeId).findFirst().orElse(null);
                        if (priceList == null) {
                            return finishPriceChange(product, oldAmount, diff);
                        }
                        detail.price = priceList.price;
                        detail.priceTypeId = req.priceTypeId;
                        detail.priceName = req.priceName;
                        detail.selectPrice = DoubleUtil.multiply2(detail.price, req.percent);
                    } else {
                        detail.selectPrice = req.price;
                    }
                }
            } else {
                if (req.type == 2) {
                    // For products without bit 128 the price entry comes from the unit matching
                    // the first detail's unitIndex; when none matches, a new Product.Unit.Price
                    // supplies its default price and name.
                    Product.Unit.Price unitPrice = product.product.unitList.stream()
                            .filter(u -> u.unitIndex == details.get(0).unitIndex)
                            .flatMap(u -> u.priceList.stream())
                            .filter(p -> p.priceTypeId == req.priceTypeId)
                            .findFirst()
                            .orElse(new Product.Unit.Price());
                    price = unitPrice.price;
                    priceName = unitPrice.name;
                }

                for (SaleOrderData.Detail detail : details) {
                    if (req.type == 2) {
                        detail.price = price;
                        detail.priceTypeId = req.priceTypeId;
                        detail.priceName = priceName;
                        detail.selectPrice = DoubleUtil.multiply2(price, req.percent);
                    } else {
                        detail.selectPrice = req.price;
                    }
                }
            }
            product.amount = calculateAmount(product);
            double difference = DoubleUtil.subtract2(product.amount, oldAmount);
            diff = DoubleUtil.add2(diff,difference);
            updatePriceRange(product);
        }
        cart.offlineSaleEntity.amount = DoubleUtil.addScaled(2,cart.offlineSaleEntity.amount,diff);
        postCartEvent(1);
        return VoidResp.DEFAULT;
    }

    /**
     * Adds the current line's change to the difference gathered from earlier ids, applies it to
     * the cart amount and posts the update, giving the same totals as a normal finish but covering
     * only the lines handled so far.
     */
    private VoidResp finishPriceChange(OfflineProductExtend product, double oldAmount, double diff) {
        product.amount = calculateAmount(product);
        updatePriceRange(product);
        double total = DoubleUtil.add2(diff, DoubleUtil.subtract2(product.amount, oldAmount));
        cart.offlineSaleEntity.amount = DoubleUtil.addScaled(2, cart.offlineSaleEntity.amount, total);
        postCartEvent(1);
        return VoidResp.DEFAULT;
    }

    /**
     * 删除购物车商品
     *
     * @param ids      商品索引
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable deleteProductsAsync(List<String> ids, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> deleteProducts(ids))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    private VoidResp deleteProducts(List<String> ids) throws OfflineException {
        removeProductsByIds(ids);
        return VoidResp.DEFAULT;
    }

    /**
     * Unknown ids are dropped before counting. When the cart is editing a saved order (orderId not
     * 0, as loadOrderForModify leaves it) and the request would remove every line, it throws code
     * -2 so an existing order is never emptied. The index is rebuilt after removeAll, then
     * operation 1 subtracts the removed lines' totals and rebuilds the unit summary.
     */
    private void removeProductsByIds(List<String> ids) throws OfflineException {
        List<OfflineProductExtend> products = ids.stream().map(this::findExtendById).filter(e -> e != null).collect(Collectors.toList());
        if (cart.offlineSaleEntity.orderId != 0 && products.size() == cart.productExtends.size()) {
            throw createException(-2, R.string.can_not_delete_all);
        }
        cart.productExtends.removeAll(products);
        rebuildExtendMap();
        adjustCartTotals(products, 1);
        postCartEvent(1);
    }

    private OfflineProductExtend findExtendById(String eid) {
        return productExtendMap.get(eid);
    }

    /**
     * 加载订单到购物车，数量取反
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable loadOrderForEditAsync(long orderId, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> loadOrderForEdit(orderId))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * 加载订单到购物车，正数的数量取反
     *
     * @param orderId 订单id
     * @return 加载结果
     */
    private VoidResp loadOrderForEdit(long orderId) throws OfflineException {
        // Replaces the cart with the order's lines and sale entity for a return: after the flip,
        // each line's totalQty and totalAuxQty are the sums of its details, for example detail
        // quantities 3 and -1 become -3 and -1 with totalQty -4. resetSaleEntity then clears the
        // order's identity and payment state so saving creates a new order, and recalculateTotals
        // recomputes the cart totals because the quantities changed.
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            cart.productExtends = coll.getProducts();
            cart.offlineSaleEntity = coll.getSaleEntity();
            for (OfflineProductExtend ext : cart.productExtends) {
                double totalQty = 0;
                double totalAuxQty = 0;
                for (OrderDetailSku detail : ext.saleProduct.details) {
                    if (detail.quantity > 0) {
                        detail.quantity = DoubleUtil.negate2(detail.quantity);
                    }
                    if (detail.auxiliaryQuantity > 0) {
                        detail.auxiliaryQuantity = DoubleUtil.negate2(detail.auxiliaryQuantity);
                    }
                    totalQty = DoubleUtil.add2(detail.quantity, totalQty);
                    totalAuxQty = DoubleUtil.add2(detail.auxiliaryQuantity, totalAuxQty);
                }
                ext.saleProduct.totalQty = totalQty;
                ext.saleProduct.totalAuxQty = totalAuxQty;
            }
            resetSaleEntity(cart.offlineSaleEntity);
            rebuildExtendMap();
            recalculateTotals();
            clearCartPrefs();
            postCartEvent(0);
            return VoidResp.DEFAULT;
        }
    }

    /**
     * 加载订单，编辑购物车数据
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable loadOrderForModifyAsync(long orderId, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> loadOrderForModify(orderId))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * 加载订单，编辑购物车数据
     *
     * @param orderId 订单id
     * @return 加载结果
     */
    private VoidResp loadOrderForModify(long orderId) throws OfflineException {
        // Loads an order into the cart for editing while keeping its orderId, so the later save
        // goes through updateOrder. A non-draft order (status bit 1 clear) with a negative
        // receivable cannot be edited; drafts always load. The stored totals are used as they are,
        // without recalculation.
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            OfflineSaleEntity entity = coll.getSaleEntity();
            if (!hasFlag(entity.orderStatus, 1)) {
                if (entity.receivable < 0) {
                    throw createException(-1, R.string.return_order_cant_not_edit);
                }
            }
            cart.productExtends = coll.getProducts();
            cart.offlineSaleEntity = coll.getSaleEntity();
            rebuildExtendMap();
            clearCartPrefs();
            postCartEvent(0);
            return VoidResp.DEFAULT;
        }
    }

    /**
     * 检查低于限价的商品
     *
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable checkPriceLimitAsync(Callback<VoidResp> callback) {
        return Observable.fromCallable(this::checkPriceLimitTask)
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * 检查购物车商品是否低于限价，低于则抛出异常
     */
    private VoidResp checkPriceLimitTask() throws Exception {
        return checkPriceLimit(cart.productExtends);
    }

    /**
     * Throws on the first line below its limit; lines earlier in the list have already been
     * checked and are unchanged.
     */
    private VoidResp checkPriceLimit(List<OfflineProductExtend> products) throws OfflineException {
        for (OfflineProductExtend product : products) {
            if (isBelowLimitPrice(product)) {
                throw createException(-1, R.string.price_limit_hint);
            }
        }
        return VoidResp.DEFAULT;
    }

    /**
     * 清空缓存
     */
    public void clearCartPrefs() {
        // Empties the three price-related cache entries by storing empty strings; it runs whenever
        // the cart is reset, filled from an order or given a new customer.
        RemoteStringCache.getInstance().store("shoppingCartPriceIndex", "", false);
        RemoteStringCache.getInstance().store("shoppingCartPriceTagId", "", false);
        RemoteStringCache.getInstance().store("shoppingCartPriceTagRatio", "", false);
    }

    /**
     * 加载订单
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable loadOrderAsync(long orderId, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> loadOrder(orderId))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Copies a stored order into the cart as the basis of a new one: identity, status and payment
     * fields are cleared, while lines, customer and the stored totals are kept without
     * recalculation.
     */
    private VoidResp loadOrder(long orderId) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            cart.productExtends = coll.getProducts();
            cart.offlineSaleEntity = coll.getSaleEntity();
            resetSaleEntity(cart.offlineSaleEntity);
            rebuildExtendMap();
            clearCartPrefs();
            postCartEvent(0);
            return VoidResp.DEFAULT;
        }
    }

    /**
     * 保存购物车到缓存
     */
    private void saveCartToStorage() {
        // Runs on the handler, queued by postCartEvent, and writes whatever cart object is current
        // at that moment.
        DataManager.getInstance().saveObject(OFFLINE_SHOPPING_CART_KEY, cart, false);
    }

    /**
     * 添加订单
     *
     * @param orderExtend 订单
     * @return 订阅对象
     */
    public Disposable addOrderAsync(OfflineSaleEntity orderExtend, AddSaleOrderReq addSaleOrderReq, Callback<Long> callback) {
        AppLog.logInfo("OfflineOrderManager", "add order");
        return Observable.fromCallable(() -> addOrder(orderExtend, addSaleOrderReq))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * The cart is reset only after saveNewOrder returns, so a failure leaves the lines in place;
     * validateCartForOrder may already have pruned zero-quantity lines by then.
     */
    private Long addOrder(OfflineSaleEntity orderEntity, AddSaleOrderReq addSaleOrderReq) throws Exception {
        long orderId = saveNewOrder(orderEntity, addSaleOrderReq);
        resetCart();
        AppLog.logInfo("OfflineOrderManager", "add order success orderId: " + orderId);
        return orderId;
    }

    /**
     * 修改订单
     *
     * @param orderExtend 订单信息
     * @param callback    回调
     * @return 订阅索引
     */
    public Disposable updateOrderAsync(OfflineSaleEntity orderExtend, AddSaleOrderReq addSaleOrderReq, Callback<Long> callback) {
        AppLog.logInfo("OfflineOrderManager", "update order");
        return Observable.fromCallable(() -> updateOrder(orderExtend, addSaleOrderReq))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * 修改订单
     *
     * @param orderExtend 订单信息
     * @return 修改结果
     */
    private Long updateOrder(OfflineSaleEntity orderExtend, AddSaleOrderReq addSaleOrderReq) throws Exception {
        // Same order as addOrder: the stored order is updated first and the cart is reset only
        // when that succeeds.
        updateOrderRecord(orderExtend.orderId, orderExtend, addSaleOrderReq);
        resetCart();
        AppLog.logInfo("OfflineOrderManager", "update order success orderId: " + orderExtend.orderId);
        return orderExtend.orderId;
    }

    /**
     * 获取订单操作记录
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable getOperationsAsync(long orderId, Callback<List<OperationRecord>> callback) {
        return Observable.fromCallable(() -> loadOperations(orderId))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    private List<OperationRecord> loadOperations(long orderId) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            return coll.getOperations();
        }
    }

    /**
     * 修改备注
     *
     * @param orderId  订单id
     * @param text     内容
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable updateRemarkAsync(long orderId, String text, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> updateRemarkTask(orderId, text))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    private VoidResp updateRemarkTask(long orderId, String text) throws Exception {
        return updateRemark(orderId, text);
    }

    /**
     * Public and synchronous when called directly: it sets the remark, prepends operation type 12
     * carrying the remark text, writes both back and posts the order-changed event.
     */
    public VoidResp updateRemark(long orderId, String remarkContent) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            OfflineSaleEntity entity = coll.getSaleEntity();
            List<OperationRecord> operations = coll.getOperations();
            entity.remark = remarkContent;
            operations.add(0, createOperationRecord(entity, 12, remarkContent));
            coll.update(RealmOrderCollection.createBuilder()
                    .saleEntity(entity)
                    .operations(operations)
                    .build());
            postOrderChanged();
            return VoidResp.DEFAULT;
        }
    }

    /**
     * 获取收款流水
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable getFinanceFlowsAsync(long orderId, Callback<List<FinanceFlow>> callback) {
        return Observable.fromCallable(() -> loadFinanceFlows(orderId))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess,
                        SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Keeps only flows created with flowType 1, the type recordPaymentTask, refundOrder and the
     * received-amount flows use; receivable and discount flows (flowType 0) are left out.
     */
    private List<FinanceFlow> loadFinanceFlows(long orderId) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            return coll.getFinanceFlows()
                    .stream()
                    .filter(e -> e.flowType == 1)
                    .collect(Collectors.toList());
        }
    }

    /**
     * 更新打印次数
     *
     * @param orderId   订单id
     * @param isPlusOne 是否+1
     */
    public void updatePrintCount(long orderId, boolean isPlusOne) {
        // Synchronous. It raises or lowers printCount by one and logs operation type 17 with the
        // device name and sub-type 11 for an increase or 12 for a decrease. An unknown order id
        // raises OfflineException in loadOrderCollection, which is caught, so the call then
        // changes nothing.
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            OfflineSaleEntity entity = coll.getSaleEntity();
            if (isPlusOne) {
                entity.printCount++;
            } else {
                entity.printCount--;
            }
            OperationRecord record = createOperationRecord(entity, 17, getString2(R.string.print_sale_order));
            OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
            subOperation.content = SessionManager.getInstance().getDevice().name;
            subOperation.type = isPlusOne ? 11 : 12;
            record.subOperations.add(subOperation);
            List<OperationRecord> records = coll.getOperations();
            records.add(0, record);
            coll.update(RealmOrderCollection.createBuilder()
                    .saleEntity(entity)
                    .operations(records)
                    .build());
        } catch (OfflineException e) {
            // ignore
        }
    }

    /**
     * 删除订单
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable deleteOrderAsync(long orderId, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> deleteOrderTask(orderId))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    private VoidResp deleteOrderTask(long orderId) throws Exception {
        return deleteOrder(orderId);
    }

    /**
     * Only drafts (status bit 1) can be deleted; any other order raises can_not_delete.
     */
    private VoidResp deleteOrder(long orderId) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            if (!hasFlag(coll.getOrder().orderStatus, 1)) {
                throw createException(-1, R.string.can_not_delete);
            }
            coll.delete();
            postOrderChanged();
        }
        return VoidResp.DEFAULT;
    }


    /**
     * 汇总订单数据
     *
     * @return 汇总结果
     */
    private OfflineOrderExtent calculateOrderExtent(List<Order> orders, int orderStatus) {
        // The stream is sequential, so reduce mutates the single identity OfflineOrderExtent
        // through accumulateOrder; the combiner is only used by parallel streams.
        return orders.stream().reduce(
                new OfflineOrderExtent(),
                (orderExtent, order) -> accumulateOrder(orderStatus, orderExtent, order),
                (orderExtent, orderExtent1) -> mergeOrderExtent(orderExtent, orderExtent1)
        );
    }

    /**
     * Counts orders and sums receivable and quantity. Debt is the sum of receivable minus
     * received, for example 100-60 and 50-50 give 40, except that with status filter 1 it is set
     * to 0 for every order.
     */
    private static OfflineOrderExtent accumulateOrder(int orderStatus, OfflineOrderExtent orderExtent, Order order) {
        orderExtent.orderCount++;
        orderExtent.receivable = DoubleUtil.add2(order.receivable, orderExtent.receivable);
        orderExtent.quantity = DoubleUtil.add2(order.quantity, orderExtent.quantity);
        orderExtent.debt = orderStatus == 1 ? 0 : DoubleUtil.add2(DoubleUtil.subtract2(order.receivable, order.received), orderExtent.debt);
        return orderExtent;
    }

    private static OfflineOrderExtent mergeOrderExtent(OfflineOrderExtent orderExtent, OfflineOrderExtent orderExtent1) {
        return null;
    }

    /**
     * 查询本地订单
     *
     * @param orderStatus 订单状态
     * @param keyword     关键字
     * @param callback    回调
     * @return 订阅对象
     */
    public Disposable queryOrdersAsync(int orderStatus, String keyword, Callback<OfflineRespExt<List<Order>, OfflineOrderExtent>> callback) {
        // Querying and building the summary both run on the scheduler; the summary is built from
        // the filtered and sorted list the callback receives.
        return Observable.fromCallable(() -> queryOrdersTask(orderStatus, keyword))
                .map(list -> buildOrderResponse(orderStatus, list))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess,
                        SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    private List<Order> queryOrdersTask(int orderStatus, String keyword) throws Exception {
        return queryOrders(orderStatus, keyword);
    }

    private OfflineRespExt<List<Order>, OfflineOrderExtent> buildOrderResponse(int orderStatus, List<Order> result) throws Exception {
        return new OfflineRespExt<>(result, this.calculateOrderExtent(result, orderStatus));
    }

    /**
     * Reads every SyncLog row into memory, parses each JSON into an Order, filters by status and
     * keyword, then sorts by completeStatusTime with the newest first.
     */
    private List<Order> queryOrders(int orderStatus, String keyword) {
        try (Realm realm = openRealm()) {
            return realm.where(SyncLog.class)
                    .findAll()
                    .stream()
                    .map(e -> parseObject(e.getJson(), Order.class))
                    .filter(e -> matchesStatus(orderStatus, e))
                    .filter(e -> matchesSearch(keyword, e))
                    .sorted(Comparator.comparingLong((Order t) -> t.completeStatusTime).reversed())
                    .collect(Collectors.toList());
        }
    }

    /**
     * 在购物车中直接删除商品
     *
     * @param product  指定商品
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable removeProductAsync(OfflineProductExtend product, Callback<OfflineShoppingCart> callback) {
        return Observable.fromCallable(() -> removeProductForCart(product))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    private OfflineShoppingCart removeProductForCart(OfflineProductExtend product) throws Exception {
        removeProduct(product);
        return cart;
    }

    /**
     * 数量设置
     *
     * @param eids     执行的商品索引
     * @param quantity 设置之后的数量
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable setBatchQuantityAsync(List<String> eids, double quantity, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> setBatchQuantity(eids, quantity))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Checks every known eid before changing anything, so one line with status bit 4 rejects the
     * whole batch.
     */
    private VoidResp setBatchQuantity(List<String> eids, double quantity) throws Exception {
        for (String e : eids) {
            OfflineProductExtend product = productExtendMap.get(e);
            if (product != null) {
                if (hasFlag(product.product.productStatus, 4)) {
                    throw createException(-1, R.string.orders_for_multiple_specifications_are_not_allowed);
                }
            }
        }
        applyQuantityToSelected(eids, quantity);
        return VoidResp.DEFAULT;
    }

    /**
     * Sets the first detail's quantity and the line's totalQty to the new value; other details
     * keep theirs, but amount is recomputed over all details. The line changes are summed into the
     * cart totals: price 3 with quantity 2 going to 5 moves the amount from 6 to 15, adding 9.
     * Unknown eids are skipped.
     */
    private void applyQuantityToSelected(List<String> eids, double quantity) {
        double diff = 0;
        double qty = 0;
        double cost = 0;
        for (String e : eids) {
            OfflineProductExtend product = productExtendMap.get(e);
            if (product == null) {
                //为空继续循环
                continue;
            }
            double oldAmount = product.amount;
            double oldQuantity = product.quantity;
            double oldCost = product.cost;
            SaleOrderData data = product.saleProduct;
            OrderDetailSku sku = data.details.get(0);
            data.totalQty = quantity;
            sku.quantity = quantity;
            product.amount = calculateAmount(product);
            product.quantity = computeQuantity(product, data.totalQty);
            product.cost = calculateCost(product);
            double amountDiff = DoubleUtil.subtract2(product.amount, oldAmount);
            diff = DoubleUtil.add2(diff, amountDiff);
            double quantityDiff = DoubleUtil.subtract2(product.quantity, oldQuantity);
            qty = DoubleUtil.add2(qty, quantityDiff);
            double costDiff = DoubleUtil.subtract2(product.cost, oldCost);
            cost = DoubleUtil.add2(cost, costDiff);
        }
        cart.offlineSaleEntity.amount = DoubleUtil.addScaled(2,diff,cart.offlineSaleEntity.amount);
        cart.offlineSaleEntity.quantity = DoubleUtil.add2(qty, cart.offlineSaleEntity.quantity);
        cart.offlineSaleEntity.totalCost = DoubleUtil.addScaled(2,cost, cart.offlineSaleEntity.totalCost);
        postCartEvent(1);
    }

    /**
     * 收款
     *
     * @param flow     收付款信息
     * @param callback 回调
     * @return 订阅对象
     */
    public Disposable recordPaymentAsync(long storeId, String storeName, long orderId, OrderFinanceReq flow, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> recordPaymentTask(storeId, storeName, orderId, flow))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    /**
     * Adds a payment flow (flowType 1) and raises received by its amount. A non-zero discount also
     * adds a negative flowType 0 flow with mark 4, lowers receivable, raises discountAmount and
     * logs operation 13. Tag bit 2 ends set when received and receivable differ: receivable 100
     * with a payment of 70 and discount 10 gives 70 against 90, so the bit is set; a payment of 90
     * with discount 10 clears it.
     */
    private VoidResp recordPaymentTask(long storeId, String storeName, long orderId, OrderFinanceReq flow) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            //保留两位小数
            flow.discountAmount = DoubleUtil.roundTo(flow.discountAmount, 2);
            OfflineSaleEntity entity = coll.getSaleEntity();
            List<FinanceFlow> flows = coll.getFinanceFlows();
            List<OperationRecord> records = coll.getOperations();
            flows.add(0, createFinanceFlow(flow, storeId, storeName, flow.amount, 0, 1));
            entity.received = DoubleUtil.add2(entity.received, flow.amount);
            if (flow.discountAmount != null && flow.discountAmount != 0) {
                // Inserted at index 0 after the payment flow, so the discount flow is listed
                // before it.
                flows.add(0, createFinanceFlow(flow, storeId, storeName, DoubleUtil.negate2(flow.discountAmount), 4, 0));
                entity.receivable = DoubleUtil.subtract2(entity.receivable, flow.discountAmount );
                entity.discountAmount = DoubleUtil.add2(entity.discountAmount, flow.discountAmount);
                records.add(0, createOperationRecord(entity, 13, String.valueOf(flow.discountAmount)));
            }
            entity.orderTag = entity.received != entity.receivable ? setFlag(entity.orderTag, 2) : clearFlag(entity.orderTag, 2);
            coll.update(RealmOrderCollection.createBuilder()
                    .saleEntity(entity)
                    .financeFlows(flows)
                    .operations(records)
                    .build());
            postOrderChanged();
        }
        return VoidResp.DEFAULT;
    }

    /**
     * 执行退款操作
     *
     * @param req 退款信息
     * @param callback 回调
     * @return 订阅对象
     */

    public Disposable refundOrderAsync(OrderRefundReq req, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> refundOrderTask(req))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    private VoidResp refundOrderTask(OrderRefundReq req) throws OfflineException {
        return refundOrder(req);
    }

    /**
     * Records a refund as a flowType 1 flow with the negated amount and lowers received by the
     * amount, for example 90 received and a refund of 20 leaves 70. Tag bit 2 is recomputed the
     * same way as for payments; no operation record is added.
     */
    private VoidResp refundOrder(OrderRefundReq req) throws OfflineException {
        try (Realm realm = openRealm()) {
            RealmOrderCollection coll = loadOrderCollection(realm, req.orderId);
            OfflineSaleEntity entity = coll.getSaleEntity();
            List<FinanceFlow> flows = coll.getFinanceFlows();
            flows.add(0, createFinanceFlow(req.financeFlow, req.storeId, req.storeName, DoubleUtil.negate2(req.financeFlow.amount), 0, 1));
            entity.received = DoubleUtil.add2(entity.received, DoubleUtil.negate2(req.financeFlow.amount));
            entity.orderTag = entity.received != entity.receivable ? setFlag(entity.orderTag, 2) : clearFlag(entity.orderTag, 2);
            coll.update(RealmOrderCollection.createBuilder()
                    .saleEntity(entity)
                    .financeFlows(flows)
                    .build());
            postOrderChanged();
            return VoidResp.DEFAULT;
        }
    }

    /**
     * Spreads the order-level difference between amount and receivable over every detail. The
     * ratio is (receivable − otherReceivable) / amount. Per detail, the price per base unit is
     * selectPrice / priceUnitRatio, scaled by the ratio, minus detail cost, times quantity ×
     * unitRatio. Example: amount 200, receivable 180, other 0 gives 0.9; 24 per box of 12 is 2 per
     * piece, 1.8 after scaling; cost 1.5 and 2 boxes (24 pieces) give a profit of 7.2.
     */
    private void calculateProfit(OfflineSaleEntity entity, OfflineShoppingCart cart) {
        double otherReceivable = entity.orderExtendEntity != null ? entity.orderExtendEntity.otherReceivable : 0;
        double ratio = DoubleUtil.divide2(
                DoubleUtil.subtract2(entity.receivable, otherReceivable),
                entity.amount
        );
        for (OfflineProductExtend ext : cart.productExtends) {
            for (SaleOrderData.Detail detail : ext.saleProduct.details) {
                double money = DoubleUtil.divide2(detail.selectPrice, detail.priceUnitRatio);
                money = DoubleUtil.multiply2(money, ratio);
                double total = DoubleUtil.multiply2(detail.quantity, detail.unitRatio);
                detail.profit = DoubleUtil.multiply2(DoubleUtil.subtract2(money, detail.cost), total);
            }
        }
    }

    /**
     * Order numbers are "L", the last three digits of the staff id and a 14-digit timestamp to the
     * second. The loop builds a new number until no RealmSaleOrder has it; since the timestamp
     * only changes each second, a clash repeats until the clock moves on.
     */
    private String generateOrderNum() {
        String userIdStr = String.valueOf(OfflineManager.getInstance().getProfileComponent().getStaff().staffId);
        userIdStr = userIdStr.substring(userIdStr.length() - 3);
        String orderNo = buildOrderNumber(userIdStr);
        try (Realm realm = openRealm()) {
            while (true) {
                RealmSaleOrder saleOrder = realm.where(RealmSaleOrder.class)
                        .equalTo("orderNo", orderNo)
                        .findFirst();
                if (saleOrder == null) {
                    return orderNo;
                }
                orderNo = buildOrderNumber(userIdStr);
            }
        }
    }

    private String buildOrderNumber(String orderStaffStr) {
        return "L" + orderStaffStr + DateUtils.formatDate(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss");
    }

    /**
     * Draws new ids until none matches an existing RealmSaleOrder id.
     */
    private long generateOrderId() {
        long id = generateTimeId();
        try (Realm realm = openRealm()) {
            while (true) {
                RealmSaleOrder saleOrder = realm.where(RealmSaleOrder.class)
                        .equalTo("id", id)
                        .findFirst();
                if (saleOrder == null) {
                    return id;
                }
                id = generateTimeId();
            }
        }
    }

    /**
     * Appends a random 4-digit number, 1000 to 9999, to the millisecond clock: a 13-digit clock
     * gives a 17-digit id, well within the range of long.
     */
    private long generateTimeId() {
        String r = String.valueOf((int) ((Math.random() * 9 + 1) * 1000));
        return Long.parseLong(System.currentTimeMillis() + r);
    }

    /*-------------------------------------case handle--------------------------------*/

    private RealmOrderCollection loadOrderCollection(Realm realm, long orderId) throws OfflineException {
        // An order needs both its SyncLog row and its RealmSaleOrder row. A SyncLog without a
        // matching RealmSaleOrder is deleted in its own transaction before invalid_id is thrown,
        // so the order list, which reads SyncLog, stops showing it.
        SyncLog syncLog = realm.where(SyncLog.class)
                .equalTo("id", orderId)
                .findFirst();
        if (syncLog == null) {
            throw createException(-1, R.string.invalid_id);
        }
        RealmSaleOrder saleOrder = realm.where(RealmSaleOrder.class)
                .equalTo("id", orderId)
                .findFirst();
        if (saleOrder == null) {
            //不存在详单
            realm.beginTransaction();
            syncLog.deleteFromRealm();
            //保存并结束事务
            realm.commitTransaction();
            throw createException(-1, R.string.invalid_id);
        }
        return new RealmOrderCollection(syncLog, saleOrder, realm);
    }

    /**
     * Reads cart.offlineSaleEntity first, so the cart must exist, but the later assignment from
     * the profile's corp replaces that corpId. operationId is the millisecond clock followed by a
     * random number from 100 to 999.
     */
    private OperationRecord createOperationRecord(OfflineSaleEntity entity, int operationType, String remark) {
        OperationRecord record = new OperationRecord();
        Staff staff = OfflineManager.getInstance().getProfileComponent().getStaff();
        record.corpId = cart.offlineSaleEntity.corpId;
        record.createTime = System.currentTimeMillis();
        record.operatorId = staff.staffId;
        record.operatorName = staff.staffName;
        record.orderId = entity.orderId;
        record.orderNum = entity.orderNum;
        record.orderStatus = entity.orderStatus;
        record.operationType = operationType;
        record.content = remark;
        record.operationId = Long.parseLong(System.currentTimeMillis() + String.valueOf((int) ((Math.random() * 9 + 1) * 100)));
        record.corpId = OfflineManager.getInstance().getProfileComponent().getCorpRead().getCorpId();
        return record;
    }

    /**
     * Rewrites a stored order from the cart. validateCartForOrder prunes the cart and sets tag
     * bits first, then the sub-operations are diffed from the stored lines against the cart.
     * Drafts only get the edit record, profit and the new lines; non-drafts also update delivery
     * status, finance flows and received. A draft being submitted without an order number gets one
     * from generateOrderNum.
     */
    private void updateOrderRecord(long orderId, OfflineSaleEntity orderExtend, AddSaleOrderReq addSaleOrderReq) throws OfflineException {
        try (Realm realm = openRealm()) {
            validateCartForOrder(orderExtend, addSaleOrderReq);
            OrderFinanceReq orderFinanceReq = addSaleOrderReq.financeFlow;
            RealmOrderCollection coll = loadOrderCollection(realm, orderId);
            boolean inDrafts = hasFlag(orderExtend.orderStatus, 1);
            List<OperationRecord> records = coll.getOperations();
            OperationRecord record = createOperationRecord(orderExtend, 4, getString2(R.string.edit_order));
            record.subOperations = buildSubOperations(coll.getProducts());
            OfflineSaleEntity oldOrderExtend = coll.getSaleEntity();
            List<FinanceFlow> financeFlows = coll.getFinanceFlows();
            boolean needDelivery = hasFlag(OfflineManager.getInstance().getProfileComponent().getProductSetting().productFlag, 128);
            // Tag bit 1 marks an order with any line of negative base quantity;
            // matchesStatusFilter case 4 selects it.
            orderExtend.orderTag = hasNegativeQuantityProduct(cart.productExtends) ? setFlag(orderExtend.orderTag, 1) :
                    clearFlag(orderExtend.orderTag, 1);
            int deliveryMode = coll.getDeliveryMode();
            if (!inDrafts) {
                // When the stored order's deliveryStatus is not yet 2: with delivery not required
                // (product setting bit 128 clear), status bit 4 is set, and with bit 4 set the
                // delivery status becomes 2 and, when delivery is required, the mode becomes 1.
                if (oldOrderExtend.deliveryStatus != 2) {
                    if (!needDelivery) {
                        orderExtend.orderStatus = setFlag(orderExtend.orderStatus, 4);
                    }
                    if (hasFlag(orderExtend.orderStatus, 4)) {
                        orderExtend.deliveryStatus = 2;
                        deliveryMode = needDelivery ? 1 : deliveryMode;
                    }
                }
                // A changed receivable adds an adjustment flow (mark 1, flowType 0) of the
                // difference and a type 4 sub-operation, for example 100 raised to 120 records 20.
                if (oldOrderExtend.receivable != orderExtend.receivable) {
                    double changeAmount = DoubleUtil.subtract2(orderExtend.receivable, oldOrderExtend.receivable);
                    financeFlows.add(createFinanceFlow(orderFinanceReq, orderExtend.storeId, orderExtend.storeName, changeAmount, 1, 0));
                    OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
                    subOperation.type = 4;
                    subOperation.amount = changeAmount;
                    record.subOperations.add(subOperation);
                }
                if (orderFinanceReq != null) {
                    if (orderFinanceReq.amount != 0) {
                        financeFlows.add(createFinanceFlow(orderFinanceReq, orderExtend.storeId, orderExtend.storeName, orderFinanceReq.amount, 1, 1));
                    }
                    // The new payment is added to the received amount stored on the old order, so
                    // the value the edited entity carried in is replaced.
                    orderExtend.received = DoubleUtil.add2(oldOrderExtend.received, orderFinanceReq.amount);
                    double otherReceivable = oldOrderExtend.orderExtendEntity == null ? 0 : oldOrderExtend.orderExtendEntity.otherReceivable;
                    // A changed other-receivable is described in a type 13 sub-operation: built
                    // from the "newly" and bracket resources plus the new amount when the old
                    // value was 0, otherwise the bracketed flow type name, the old amount and the
                    // change-to text with the new amount.
                    if (otherReceivable != orderFinanceReq.otherReceivable) {
                        CustomFlowType customFlowType = OfflineManager.getInstance().getProfileComponent().getDefaultFlowType();
                        OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
                        subOperation.type = 13;
                        StringBuilder builder = new StringBuilder();
                        if (otherReceivable == 0) {
                            builder.append(String.format("%s%s", getString2(R.string.newly),
                                    String.format(getString2(R.string.fully_formed_bracket_format), customFlowType.flowTypeName)));
                            builder.append(NumberFormatUtils.format(Double.valueOf(orderFinanceReq.otherReceivable), 2));
                        } else {
                            builder.append(String.format(getString2(R.string.fully_formed_bracket_format),
                                    customFlowType.flowTypeName));
                            builder.append(NumberFormatUtils.format(Double.valueOf(otherReceivable), 2));
                            builder.append(String.format(getString2(R.string.change_to_format),
                                    NumberFormatUtils.format(Double.valueOf(orderFinanceReq.otherReceivable), 2)));
                        }
                        subOperation.beforeContent = builder.toString();
                        record.subOperations.add(subOperation);
                    }
                }
                updateOtherReceivableFlow(financeFlows, orderExtend, addSaleOrderReq.financeFlow, false);
                orderExtend.orderTag = orderExtend.received != orderExtend.receivable ? setFlag(orderExtend.orderTag, 2) : clearFlag(orderExtend.orderTag, 2);
            }
            records.add(0, record);
            orderExtend.modifyTime = System.currentTimeMillis();
            String orderNum = orderExtend.orderNum;
            if (!inDrafts && TextUtils.isEmpty(orderNum)) {
                orderNum = generateOrderNum();
            }
            orderExtend.orderNum = orderNum;
            calculateProfit(orderExtend, cart);
            // The warehouse is stored on the collection only when delivery is required; otherwise
            // 0 is written.
            long currentWarehouseId = needDelivery ? orderExtend.warehouseId : 0;
            coll.update(RealmOrderCollection.createBuilder()
                    .operations(records)
                    .products(cart.productExtends)
                    .saleEntity(orderExtend)
                    .financeFlows(financeFlows)
                    .warehouseId(currentWarehouseId)
                    .deliveryMode(deliveryMode)
                    .orderNo(orderNum)
                    .build());
            postOrderChanged();
        }
    }

    private void postOrderChanged() {
        postEvent(new OrderDataChangedEvent());
    }

    /*-------------------------------------self use--------------------------------*/

    private void recalculateTotals() {
        double amount = 0;
        double totalCost = 0;
        double quantity = 0;
        for (OfflineProductExtend ext : cart.productExtends) {
            SaleOrderData data = ext.saleProduct;
            double amountPart = calculateAmount(ext);
            double quantityPart = computeQuantity(ext, data.totalQty);
            ext.quantity = quantityPart;
            ext.amount = amountPart;
            ext.cost = calculateCost(ext);
            amount = DoubleUtil.add2(amountPart, amount);
            quantity = DoubleUtil.add2(quantityPart, quantity);
            totalCost = DoubleUtil.add2(ext.cost, totalCost);
        }
        cart.offlineSaleEntity.totalCost = DoubleUtil.addScaled(2,0, totalCost);
        cart.offlineSaleEntity.amount = DoubleUtil.addScaled(2,0, amount);
        cart.offlineSaleEntity.quantity = quantity;
        cart.offlineSaleEntity.productCount = cart.productExtends.size();
    }

    private void updateTotalsForReplacement(OfflineProductExtend extend, OfflineProductExtend old) {
        applyProductDiff(Collections.singletonList(extend), Collections.singletonList(old));
    }

    /**
     * news and olds are paired by index and must have the same length; for each pair the new minus
     * old amount, quantity and cost are added to the cart totals, for example amount 15 replacing
     * 6 adds 9. unitAggregate is then rebuilt from the whole cart.
     */
    private void applyProductDiff(List<OfflineProductExtend> news, List<OfflineProductExtend> olds) {
        double diff = 0;
        double qty = 0;
        double cost = 0;
        for (int i = 0; i < news.size(); i++) {
            double low = DoubleUtil.subtract2(news.get(i).amount, olds.get(i).amount);
            diff = DoubleUtil.add2(low, diff);
            double lowQuantity = DoubleUtil.subtract2(news.get(i).quantity, olds.get(i).quantity);
            qty = DoubleUtil.add2(lowQuantity, qty);
            double low1 = DoubleUtil.subtract2(news.get(i).cost, olds.get(i).cost);
            cost = DoubleUtil.add2(low1, cost);
        }
        cart.offlineSaleEntity.amount = DoubleUtil.addScaled(2,diff, cart.offlineSaleEntity.amount);
        cart.offlineSaleEntity.quantity = DoubleUtil.add2(qty, cart.offlineSaleEntity.quantity);
        cart.offlineSaleEntity.totalCost = DoubleUtil.addScaled(2,cost, cart.offlineSaleEntity.totalCost);
        cart.offlineSaleEntity.unitAggregate = buildUnitAggregate(cart);
    }

    /**
     * The line is found by eid in the map, and the map's object is removed from the list, so a
     * copy passed by the caller still works. An unknown eid changes nothing and posts no event.
     */
    private void removeProduct(OfflineProductExtend product) {
        OfflineProductExtend target = productExtendMap.remove(product.eid);
        if (target != null) {
            cart.productExtends.remove(target);
            updateTotalsForProduct(target, 1);
            postCartEvent(1);
        }
    }

    private void updateTotalsForProduct(OfflineProductExtend target, int operation) {
        adjustCartTotals(Collections.singletonList(target), operation);
    }

    /**
     * 重建扩展类 map集合，方便查询
     */
    private void rebuildExtendMap() {
        // The map is cleared first so that removed lines stop resolving; if two lines shared an
        // eid, the later one would win.
        productExtendMap.clear();
        for (OfflineProductExtend ext : cart.productExtends) {
            productExtendMap.put(ext.eid, ext);
        }
    }

    /**
     * Builds an empty cart stamped with the corp id and creation time, an empty sort key with
     * direction 1, and the profile's visitor as customer. applyCustomer is told not to post,
     * because postCartEvent would queue saving this.cart, which is not yet the new cart.
     */
    private OfflineShoppingCart createCart() {
        OfflineShoppingCart cart = new OfflineShoppingCart();
        cart.offlineSaleEntity.corpId = OfflineManager.getInstance().getProfileComponent().getCorpRead().getCorpId();
        cart.offlineSaleEntity.createTime = System.currentTimeMillis();
        cart.offlineSaleEntity.sortKey = "";
        cart.offlineSaleEntity.sortDirection = 1;
        applyCustomer(cart, OfflineManager.getInstance().getProfileComponent().getVisitor(), false);
        return cart;
    }

    private String joinElementNames(List<Element> elements) {
        return elements.stream().map(e -> e.elementName).collect(Collectors.joining());
    }

    /**
     * Keeps only lines with some non-zero detail, throwing when none remain or when no default
     * custom flow type exists; both checks come before the cart is changed. Zero details are then
     * stripped and the pruned list replaces the cart's. freeProductQuantity rounds the sum of free
     * lines' totalQty, so 1.5 and 2 give 4. discountAmount is amount − (receivable −
     * otherReceivable): 200, 190 and 10 give 20. Tag bits 32, 16 and 8 mark a non-zero
     * other-receivable, any free line and any bit-128 product.
     */
    private void validateCartForOrder(OfflineSaleEntity orderExtend, AddSaleOrderReq addSaleOrderReq) throws OfflineException {
        List<OfflineProductExtend> list = this.cart.productExtends.stream().filter(e -> hasAnyQuantity(e)).collect(Collectors.toList());
        if (list.size() == 0) {
            throw createException(-1, R.string.shopping_cart_have_not_product);
        }
        CustomFlowType flowType = OfflineManager.getInstance().getProfileComponent().getDefaultFlowType();
        if (flowType == null) {
            throw createException(-1, R.string.no_custom_type);
        }
        list.stream().forEach(e -> removeZeroDetails(e));
        cart.productExtends = list;
        cart.offlineSaleEntity.productCount = list.size();
        cart.offlineSaleEntity.freeProductQuantity = (int) Math.round(list.stream().filter(e -> isFreeProduct(e)).map(e -> getTotalQty(e)).reduce(0d, DoubleUtil::add2));
        // The distribution info is created when missing, so the code after validation, including
        // updateOtherReceivableFlow, can read orderExtendEntity without a null check.
        orderExtend.orderExtendEntity = orderExtend.orderExtendEntity == null ? new DistributionInfo() : orderExtend.orderExtendEntity;
        DistributionInfo delivery = orderExtend.orderExtendEntity;
        delivery.expectedDeliveryTime = addSaleOrderReq.expectedDeliveryTime;
        delivery.otherReceivable = addSaleOrderReq.financeFlow == null ? 0 : addSaleOrderReq.financeFlow.otherReceivable;
        delivery.batchDeliveryType = addSaleOrderReq.batchDeliveryType;
        orderExtend.discountAmount = DoubleUtil.subtract2(orderExtend.amount, DoubleUtil.subtract2(orderExtend.receivable, delivery.otherReceivable));
        orderExtend.orderTag = delivery.otherReceivable != 0 ? setFlag(orderExtend.orderTag, 32) : clearFlag(orderExtend.orderTag, 32);
        boolean hasMultiSpec = false;
        boolean hasFree = false;
        for (OfflineProductExtend e : cart.productExtends) {
            if (!hasMultiSpec && hasFlag(e.product.productStatus, 128)) {
                hasMultiSpec = true;
            }
            if (!hasFree && e.saleProduct.isFree()) {
                hasFree = true;
            }
        }
        orderExtend.orderTag = hasFree ? setFlag(orderExtend.orderTag, 16) : clearFlag(orderExtend.orderTag, 16);
        orderExtend.orderTag = hasMultiSpec ? setFlag(orderExtend.orderTag, 8) : clearFlag(orderExtend.orderTag, 8);
    }

    private static void removeZeroDetails(OfflineProductExtend e) {
        e.saleProduct.details = e.saleProduct.details.stream().filter(m -> hasQuantity(m)).collect(Collectors.toList());
    }

    /**
     * The comparison is exact and sign-blind, so negative quantities from return orders count as
     * present and survive pruning.
     */
    private static boolean hasQuantity(OrderDetailSku detail) {
        return detail.quantity != 0;
    }

    private static boolean isFreeProduct(OfflineProductExtend e) {
        return e.saleProduct.isFree();
    }

    private static Double getTotalQty(OfflineProductExtend f) {
        return f.saleProduct.totalQty;
    }

    private static boolean hasAnyQuantity(OfflineProductExtend e) {
        return e.saleProduct.details.stream().anyMatch(m -> hasNonZeroQuantity(m));
    }

    private static boolean hasNonZeroQuantity(OrderDetailSku m) {
        return m.quantity != 0;
    }

    private boolean hasNegativeQuantityProduct(List<OfflineProductExtend> productExtends) {
        // Uses each line's base quantity, which the cart helpers computed earlier, not the raw
        // detail quantities.
        return productExtends.stream().anyMatch(e -> e.quantity < 0);
    }

    /**
     * Refuses to add when exactly 500 sale orders are stored. A draft gets an empty order number
     * and a generated one kept in draftKey; a submitted order gets the number and a null draftKey,
     * and operation type 1 or 2 records which. Without required delivery, a missing warehouse
     * falls back to the first enabled warehouse. The ids on both new Realm objects are set before
     * update and copyToRealmOrUpdate, which persists them.
     */
    private long saveNewOrder(OfflineSaleEntity orderEntity, AddSaleOrderReq addSaleOrderReq) throws OfflineException {
        try (Realm realm = openRealm()) {
            int orderCount = realm.where(RealmSaleOrder.class)
                    .findAll()
                    .size();
            if (orderCount == 500) {
                throw createException(-1, R.string.order_max_num_hint);
            }
            validateCartForOrder(orderEntity, addSaleOrderReq);
            OrderFinanceReq orderFinanceReq = addSaleOrderReq.financeFlow;
            long orderId = generateOrderId();
            boolean inDrafts = hasFlag(orderEntity.orderStatus, 1);
            String orderNum = !inDrafts ? generateOrderNum() : "";
            String pendingPreDefined = inDrafts ? generateOrderNum() : null;
            RealmOrderCollection coll = new RealmOrderCollection(new SyncLog(), new RealmSaleOrder(), realm);
            orderEntity.source = 1;
            orderEntity.orderId = orderId;
            orderEntity.orderNum = orderNum;
            orderEntity.draftKey = pendingPreDefined;
            orderEntity.createTime = System.currentTimeMillis();
            orderEntity.modifyTime = System.currentTimeMillis();
            List<FinanceFlow> flows = new ArrayList<>();
            int op = inDrafts ? 1 : 2;
            OperationRecord record = createOperationRecord(orderEntity, op, getString2(inDrafts ? R.string.save_draft_order : R.string.submit_order));
            List<OperationRecord> operationRecords = new ArrayList<>();
            operationRecords.add(0, record);
            boolean needDelivery = hasFlag(OfflineManager.getInstance().getProfileComponent().getProductSetting().productFlag, 128);
            if (needDelivery) {
                orderEntity.deliveryType = 1;
            }
            orderEntity.orderTag = hasNegativeQuantityProduct(cart.productExtends) ? setFlag(orderEntity.orderTag, 1) : clearFlag(orderEntity.orderTag, 1);
            if (!needDelivery) {
                if (orderEntity.warehouseId == 0 || TextUtils.isEmpty(orderEntity.warehouseName)) {
                    Warehouse warehouse = OfflineManager.getInstance().getProfileComponent().getFirstEnabledWarehouse();
                    orderEntity.warehouseId = warehouse.warehouseId;
                    orderEntity.warehouseName = warehouse.warehouseName;
                }
            }
            int deliveryMode = 0;
            if (!inDrafts) {
                //非草稿且无需发货时直接设置为已提交
                if (!needDelivery) {
                    orderEntity.orderStatus = setFlag(orderEntity.orderStatus, 4);
                }
                // With status bit 4 set, delivery status is 2 and mode 1 when delivery is
                // required; otherwise the mode stays 0.
                if (hasFlag(orderEntity.orderStatus, 4)) {
                    orderEntity.deliveryStatus = 2;
                    deliveryMode = needDelivery ? 1 : 0;
                }
                double totalReceivable = orderEntity.receivable;
                if (totalReceivable != 0 || orderEntity.discountAmount != 0) {
                    //应收和优惠都为0不走这里
                    flows.add(createFinanceFlow(orderFinanceReq, orderEntity.storeId, orderEntity.storeName, totalReceivable, 0, 0));
                }
                // received is set to this payment alone, since a new order has none before; a zero
                // payment sets received but adds no flow.
                if (orderFinanceReq != null) {
                    orderEntity.received = orderFinanceReq.amount;
                    if (orderFinanceReq.amount != 0) {
                        flows.add(createFinanceFlow(orderFinanceReq, orderEntity.storeId, orderEntity.storeName, orderFinanceReq.amount, 0, 1));
                    }
                }
                updateOtherReceivableFlow(flows, orderEntity, addSaleOrderReq.financeFlow, true);
                orderEntity.orderTag = orderEntity.received != orderEntity.receivable ? setFlag(orderEntity.orderTag, 2) : clearFlag(orderEntity.orderTag, 2);
            }
            calculateProfit(orderEntity, cart);
            coll.saleOrder.setId(orderId);
            coll.order.setId(orderId);
            long currentWarehouseId = 0;
            if (needDelivery) {
                currentWarehouseId = orderEntity.warehouseId;
            }

            coll.update(RealmOrderCollection.createBuilder()
                    .orderNo(orderNum)
                    .financeFlows(flows)
                    .products(cart.productExtends)
                    .saleEntity(orderEntity)
                    .warehouseId(currentWarehouseId)
                    .operations(operationRecords)
                    .deliveryMode(deliveryMode)
                    .build());
            coll.copyToRealmOrUpdate();
            postOrderChanged();
            return orderId;
        }
    }

    /**
     * Keeps one finance flow for the order's other-receivable amount, identified by the default
     * custom flow type's flowType. New orders get a mark-0 flow only when the amount is non-zero.
     * On edits: no flow and a zero amount do nothing; a zero amount removes the first matching
     * flow; an equal amount leaves it; otherwise a mark-1 flow is added or the existing one is
     * re-marked 1. The flow then takes the request's pay type, customType 1 and the amount, so
     * flow must be non-null on those paths.
     */
    private void updateOtherReceivableFlow(List<FinanceFlow> flows, OfflineSaleEntity orderExtend, OrderFinanceReq flow, boolean newOrder) {
        CustomFlowType customFlowType = OfflineManager.getInstance().getProfileComponent().getDefaultFlowType();
        FinanceFlow otherFlow = null;
        if (newOrder) {
            if (orderExtend.orderExtendEntity.otherReceivable == 0) {
                return;
            }
            otherFlow = createFinanceFlow(flow, orderExtend.storeId, orderExtend.storeName, 0, 0, customFlowType.flowType);
            flows.add(otherFlow);
        } else {
            List<FinanceFlow> list = flows.stream().filter(f -> matchesFlowType(customFlowType, f)).collect(Collectors.toList());
            if (orderExtend.orderExtendEntity.otherReceivable == 0 && list.isEmpty()) {
                return;
            }
            if (!list.isEmpty()) {
                otherFlow = list.get(0);
            }
            if (orderExtend.orderExtendEntity.otherReceivable == 0) {
                flows.remove(otherFlow);
                return;
            }
            if (otherFlow != null && otherFlow.amount == orderExtend.orderExtendEntity.otherReceivable) {
                return;
            }
            if (otherFlow == null) {
                otherFlow = createFinanceFlow(flow, orderExtend.storeId, orderExtend.storeName, 0, 1, customFlowType.flowType);
                flows.add(otherFlow);
            } else {
                otherFlow.orderMark = 1;
            }
        }
        otherFlow.payTypeName = flow.payTypeName;
        otherFlow.payTypeId = flow.payTypeId;
        otherFlow.customType = 1;
        otherFlow.flowTypeName = customFlowType.flowTypeName;
        otherFlow.amount = orderExtend.orderExtendEntity.otherReceivable;
    }

    /**
     * mark is stored as orderMark and flowType as flowType. A null request gives pay type 0, an
     * empty pay type name and a null remark. Each flow gets a random UUID, confirmStatus 0 and the
     * current staff as follower.
     */
    private FinanceFlow createFinanceFlow(OrderFinanceReq flow, long storeId, String storeName, double amount, int mark, int flowType) {
        FinanceFlow financeFlow = new FinanceFlow();
        financeFlow.corpId = OfflineManager.getInstance().getProfileComponent().getCorpRead().getCorpId();
        financeFlow.financeId = UUID.randomUUID().toString();
        financeFlow.createTime = System.currentTimeMillis();
        financeFlow.amount = amount;
        financeFlow.flowType = flowType;
        financeFlow.orderMark = mark;
        financeFlow.payTypeId = flow == null ? 0 : flow.payTypeId;
        financeFlow.payTypeName = flow == null ? "" : flow.payTypeName;
        financeFlow.storeId = storeId;
        financeFlow.storeName = storeName;
        financeFlow.remark = flow == null ? null : flow.remark;
        Staff staff = OfflineManager.getInstance().getProfileComponent().getStaff();
        financeFlow.followId = staff.staffId;
        financeFlow.followName = staff.staffName;
        financeFlow.confirmStatus = 0;
        return financeFlow;
    }

    /**
     * For products with status bit 128 the range covers every detail, so prices 5, 3 and 8 give
     * min 3 and max 8; other products use the first detail's price for both.
     */
    private void updatePriceRange(OfflineProductExtend extend) {
        double min = extend.saleProduct.details.get(0).selectPrice;
        double max = extend.saleProduct.details.get(0).selectPrice;
        if (hasFlag(extend.product.productStatus, 128)) {
            for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                if (detail.selectPrice < min) {
                    min = detail.selectPrice;
                }
                if (detail.selectPrice > max) {
                    max = detail.selectPrice;
                }
            }
        }
        extend.saleProduct.maxPrice = max;
        extend.saleProduct.minPrice = min;
    }

    /**
     * Clears what ties the entity to a stored order (id, number, status, tags, received, discount,
     * delivery, draft key, print count, extension data), so the next save creates a new order,
     * while customer, lines' totals and warehouse carry over.
     */
    private void resetSaleEntity(OfflineSaleEntity saleEntity) {
        saleEntity.received = 0;
        saleEntity.orderId = 0;
        saleEntity.orderNum = "";
        saleEntity.orderStatus = 0;
        saleEntity.orderTag = 0;
        saleEntity.createTime = System.currentTimeMillis();
        saleEntity.discountAmount = 0;
        saleEntity.orderId = 0;
        saleEntity.remark = null;
        saleEntity.deliveryRatio = 0;
        saleEntity.deliveryStatus = 0;
        saleEntity.deliveryType = 0;
        saleEntity.draftKey = null;
        saleEntity.printCount = 0;
        saleEntity.unitAggregate = null;
        saleEntity.orderExtendEntity = null;
        saleEntity.freeProductQuantity = 0;
    }

    /**
     * Builds one line per product with a single detail in the product's default unit. The price
     * comes from that unit's price list for req.priceTypeId, with fresh default objects when the
     * unit or price is missing; priceType 1 multiplies it by req.percent, otherwise req.price is
     * used. With the limit enabled, limit 0 and cost 2 in a unit with index 1 and ratio 6 give 12,
     * so a price of 11 throws and no line is built.
     */
    private List<OfflineProductExtend> createExtends(BatchOrderReq req, List<Product> products) throws OfflineException {
        List<OfflineProductExtend> finals = new ArrayList<>();
        OrderSettingBean orderSetting = CorporationManager.getScanSettings();
        for (int i = 0; i < products.size(); i++) {
            Product p = products.get(i);
            OfflineProductExtend ext = new OfflineProductExtend();
            ext.product = SerializeUtils.deepCopy(p);
            SaleOrderData data = DataManager.getInstance().createSaleOrderData();
            data.productId = p.productId;
            data.cost = p.productCostPrice;
            data.totalQty = req.quantity;
            Product.Unit unit = p.unitList.stream().filter(u -> u.unitIndex == p.productDefaultUnitIndex).findFirst().orElse(new Product.Unit());
            Product.Unit.Price price = unit.priceList.stream().filter(pr -> pr.priceTypeId == req.priceTypeId).findFirst().orElse(new Product.Unit.Price());
            SaleOrderData.Detail detail = new SaleOrderData.Detail();
            if (req.priceType == 1) {
                detail.selectPrice = DoubleUtil.multiply2(price.price, req.percent);
            } else {
                detail.selectPrice = req.price;
            }
            if (orderSetting.priceLimitEnabled) {
                double limit = p.productLimitPrice == 0 ? p.productCostPrice : p.productLimitPrice;
                if (unit.unitIndex > 0) {
                    //不为最小单位的时候修改限价
                    limit = DoubleUtil.multiply2(limit, unit.unitRatio);
                }
                if (detail.selectPrice < limit) {
                    throw createException(-1, R.string.price_limit_hint);
                }
            }
            List<ProductSkuModel> productSkuModels = p.productSkuModels;
            if (productSkuModels != null && productSkuModels.size() > 0) {
                // The first SKU's id is used when the product has SKU models; otherwise skuId
                // keeps its default.
                detail.skuId = p.productSkuModels.get(0).skuId;
            }
            detail.price = price.price;
            detail.priceUnitIndex = p.productDefaultUnitIndex;
            detail.priceTypeId = req.priceTypeId;
            detail.priceUnitRatio = unit.unitRatio;
            detail.priceName = price.name;
            detail.unitIndex = p.productDefaultUnitIndex;
            detail.unitName = unit.unitName;
            detail.unitRatio = unit.unitRatio;
            detail.quantity = req.quantity;
            detail.elements = new ArrayList<>();
            List<SaleOrderData.Detail> details = new ArrayList<>();
            details.add(detail);
            data.details = details;
            ext.saleProduct = data;
            initProductExtend(ext);
            finals.add(ext);
        }
        return finals;
    }

    /**
     * State 0 posts CartSyncEvent and 1 posts CartUpdateEvent; any other value posts no event. In
     * every case the save is queued on the handler, so it runs after the current change is
     * complete.
     */
    private void postCartEvent(int state) {
        if (state == 0) {
            postEvent(new CartSyncEvent());
        } else if (state == 1) {
            postEvent(new CartUpdateEvent());
        }
        handler.post(this::saveCartToStorage);
    }

    /**
     * The eid starts as the product id, and while it is taken a suffix is appended to the growing
     * string: "123" taken gives "123_0", and if that is taken too, "123_0_1". The line's amount,
     * quantity and cost are computed, the price range is set before SKU models are dropped, and
     * the sort field for the first category's level (1, 2 or 3) gets its categorySort; the others
     * stay at Integer.MAX_VALUE, as do all three when no category matches.
     */
    private void initProductExtend(OfflineProductExtend extend) {
        String eid = String.valueOf(extend.product.productId);
        int i = 0;
        while (this.productExtendMap.get(eid) != null) {
            eid = (eid + "_" + i++);
        }
        extend.eid = eid;
        extend.saleProduct.productId = extend.product.productId;
        extend.saleProduct.corpId = OfflineManager.getInstance().getProfileComponent().getCorpRead().getCorpId();
        extend.saleProduct.getTotalQty();
        extend.amount = calculateAmount(extend);
        extend.quantity = computeQuantity(extend, extend.saleProduct.totalQty);
        extend.cost = calculateCost(extend);
        long createTime = System.currentTimeMillis();
        extend.createTime = createTime;
        extend.saleProduct.createTime = createTime;
        List<Category> categories = extend.product.categoryList;
        extend.saleProduct.levelCategorySort1 = Integer.MAX_VALUE;
        extend.saleProduct.levelCategorySort2 = Integer.MAX_VALUE;
        extend.saleProduct.levelCategorySort3 = Integer.MAX_VALUE;
        updatePriceRange(extend);
        extend.product.productSkuModels = null;
        List<Category> sortedCategories = OfflineManager.getInstance().getPrintComponent().getCategories();
        // categoryList must be non-null; an empty list leaves all three sort fields at
        // Integer.MAX_VALUE.
        if (categories.isEmpty()) {
            return;
        }
        long categoryId = categories.get(0).categoryId;
        Category category = null;
        for (int j = 0; j < sortedCategories.size(); j++) {
            if (categoryId == sortedCategories.get(j).categoryId) {
                category = sortedCategories.get(j);
                break;
            }
        }
        if (category == null) {
            return;
        }
        if (category.categoryLevel == 1) {
            extend.saleProduct.levelCategorySort1 = category.categorySort;
        }
        if (category.categoryLevel == 2) {
            extend.saleProduct.levelCategorySort2 = category.categorySort;
        }
        if (category.categoryLevel == 3) {
            extend.saleProduct.levelCategorySort3 = category.categorySort;
        }
    }

    private OperationRecord.SubOperation buildSubOperation(SaleOrderData.Detail newDetail, SaleOrderData.Detail oldDetail, OfflineProductExtend extend) {
        return buildSubOperationDetail(newDetail, oldDetail, extend, false);
    }

    /**
     * Returns null when both details are null, or when an update keeps the same quantity and unit.
     * baseQuantity is in base units: for an update the new quantity times its ratio minus the old
     * one, so 2 boxes of 12 becoming 30 pieces gives 6. In edit mode a removed detail's quantity
     * is negated and every record is type 3; outside edit mode a new detail is type 1 and a
     * removed one type 2. Unit slots 1 to 4 fill unit2 to unit5 with name and ratio, and slot 0 or
     * any later slot sets only unit1Name.
     */
    private OperationRecord.SubOperation buildSubOperationDetail(SaleOrderData.Detail newDetail, SaleOrderData.Detail oldDetail, OfflineProductExtend extend, boolean isEditAction) {
        if (newDetail == null && oldDetail == null) {
            return null;
        }
        boolean isInsertAction = oldDetail == null;
        boolean isUpdateAction = newDetail != null && oldDetail != null;
        if (isUpdateAction && newDetail.quantity == oldDetail.quantity && newDetail.unitIndex == oldDetail.unitIndex) {
            return null;
        }
        SaleOrderData.Detail detail = isInsertAction || isUpdateAction ? newDetail : oldDetail;
        OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
        subOperation.product = extend.product.productName + joinElementNames(detail.elements);
        subOperation.unitIndex = detail.unitIndex;
        subOperation.baseQuantity = isUpdateAction ? DoubleUtil.subtract2(DoubleUtil.multiply2(newDetail.quantity, getUnitRatio(extend.product, newDetail.unitIndex)), DoubleUtil.multiply2(oldDetail.quantity, getUnitRatio(extend.product, oldDetail.unitIndex))) : DoubleUtil.multiply2(detail.quantity, getUnitRatio(extend.product, subOperation.unitIndex));
        if (isEditAction && !isUpdateAction && !isInsertAction) {
            subOperation.baseQuantity = DoubleUtil.negate2(subOperation.baseQuantity);
        }
        boolean insert = isInsertAction && !isEditAction;
        boolean modify = isUpdateAction || isEditAction;
        // 1 新增商品，3 修改商品，2 删除商品
        subOperation.type = insert ? 1 : (modify ? 3 : 2);
        for (int i = 0; i < extend.product.unitList.size(); i++) {
            Product.Unit unit = extend.product.unitList.get(i);
            switch (i) {
                case 1:
                    subOperation.unit2Ratio = unit.unitRatio;
                    subOperation.unit2Name = unit.unitName;
                    break;
                case 2:
                    subOperation.unit3Ratio = unit.unitRatio;
                    subOperation.unit3Name = unit.unitName;
                    break;
                case 3:
                    subOperation.unit4Ratio = unit.unitRatio;
                    subOperation.unit4Name = unit.unitName;
                    break;
                case 4:
                    subOperation.unit5Ratio = unit.unitRatio;
                    subOperation.unit5Name = unit.unitName;
                    break;
                default:
                    subOperation.unit1Name = unit.unitName;
                    break;
            }
        }
        return subOperation;
    }

    /**
     * Diffs the stored lines against the cart by eid. A new eid yields a type 1 record per detail.
     * For a known eid, details are matched by buildOfflineId: unmatched new ones are edit-mode
     * inserts, matched pairs are updates (null when unchanged, so skipped), and leftover old ones
     * are edit-mode removals with negative quantity. Stored lines whose eid is gone from the cart
     * yield type 2 records.
     */
    private List<OperationRecord.SubOperation> buildSubOperations(List<OfflineProductExtend> extends1) {
        List<OfflineProductExtend> olds = extends1;
        List<OperationRecord.SubOperation> details = new ArrayList<>();
        Map<String, OfflineProductExtend> map = new HashMap<>();
        for (int i = 0; i < olds.size(); i++) {
            map.put(olds.get(i).eid, olds.get(i));
        }
        for (OfflineProductExtend newExt : cart.productExtends) {
            OfflineProductExtend oldExt = map.get(newExt.eid);
            if (oldExt == null) {
                for (SaleOrderData.Detail newDetail : newExt.saleProduct.details) {
                    details.add(this.buildSubOperation(newDetail, null, newExt));
                }
            } else {
                Map<String, SaleOrderData.Detail> skuMap = new HashMap<>();
                for (int i = 0; i < oldExt.saleProduct.details.size(); i++) {
                    String offlineId = buildOfflineId(oldExt.saleProduct.details.get(i));
                    // The key is also written onto the old detail so that skuMap.remove can drop
                    // it by offlineId once it is matched.
                    oldExt.saleProduct.details.get(i).offlineId = offlineId;
                    skuMap.put(offlineId, oldExt.saleProduct.details.get(i));
                }
                for (SaleOrderData.Detail newSaleOrderSku : newExt.saleProduct.details) {
                    SaleOrderData.Detail oldSaleOrderSku = skuMap.get(buildOfflineId(newSaleOrderSku));
                    if (oldSaleOrderSku == null) {
                        details.add(this.buildSubOperationDetail(newSaleOrderSku, null, newExt, true));
                    } else {
                        OperationRecord.SubOperation subOperation = this.buildSubOperation(newSaleOrderSku, oldSaleOrderSku, newExt);
                        if (subOperation != null) {
                            details.add(subOperation);
                        }
                        skuMap.remove(oldSaleOrderSku.offlineId);
                    }
                }
                Collection<SaleOrderData.Detail> deleted = skuMap.values();
                for (SaleOrderData.Detail delete : deleted) {
                    details.add(this.buildSubOperationDetail(null, delete, oldExt, true));
                }
                map.remove(oldExt.eid);
            }
        }

        Collection<OfflineProductExtend> deleted = map.values();
        for (OfflineProductExtend delete : deleted) {
            for (SaleOrderData.Detail detail : delete.saleProduct.details) {
                details.add(this.buildSubOperation(null, detail, delete));
            }
        }
        return details;
    }

    /**
     * An index past the end of unitList gives 0, so a quantity in an unknown unit counts as zero
     * base units.
     */
    private double getUnitRatio(Product product, int unitIndex) {
        if (unitIndex >= product.unitList.size()) {
            return 0;
        }
        return product.unitList.get(unitIndex).unitRatio;
    }

    /**
     * Element ids are sorted numerically and joined with commas, so elements 30 and 7 give "7,30"
     * in either order; a detail without elements gives an empty key, shared by all such details.
     */
    private String buildOfflineId(SaleOrderData.Detail detail) {
        return detail.elements.stream().map(e -> e.elementId).sorted(Long::compare).map(String::valueOf).collect(Collectors.joining(","));
    }

    private long setFlag(long value, int flag) {
        return value | flag;
    }

    private boolean hasFlag(long productStatus, int flag) {
        return (productStatus & flag) != 0;
    }

    /**
     * The int flag is widened to long before the AND, so ~2 becomes all ones except bit 1 and the
     * upper 32 bits of the value are kept: 0b1011 with flag 2 gives 0b1001.
     */
    private long clearFlag(long orderTag, int flag) {
        return orderTag & (~flag);
    }

    /**
     * Loads the cart, recomputes its totals from the lines, rebuilds the index and only then sets
     * ready, so isReady never reports a cart whose index is not yet built.
     */
    private void initCart() {
        this.cart = loadCart();
        recalculateTotals();
        rebuildExtendMap();
        this.ready = true;
    }

    private boolean matchesStatus(int status, Order e) {
        return matchesStatusFilter(status, e);
    }

    private List<OfflineProductExtend> filterByCategoryId(List<OfflineProductExtend> extends1, long categoryId) {
        if (categoryId == 0) {
            return extends1;
        }
        return extends1.stream().filter(e -> matchesProductCategory(categoryId, e)).collect(Collectors.toList());
    }

    /**
     * Filters 0 to 5 mean: non-drafts; drafts; tag bit 2, set when received and receivable differ;
     * non-drafts not yet delivered; tag bit 1, set when a line has negative quantity; delivery
     * status 2. Any other value matches nothing.
     */
    private boolean matchesStatusFilter(int orderStatus, Order e) {
        boolean inDrafts = hasFlag(e.orderStatus, 1);
        switch (orderStatus) {
            case 0:
                return !inDrafts;
            case 1:
                return inDrafts;
            case 2:
                return hasFlag(e.orderTag, 2);
            case 3:
                return !inDrafts && e.deliveryStatus == 0;
            case 4:
                return hasFlag(e.orderTag, 1);
            case 5:
                return e.deliveryStatus == 2;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.post(this::initCart);
    }

    /**
     * The sort key and direction are stored on the sale entity, so they are saved with the cart
     * and reused by later sorts.
     */
    public void updateSort(String sortKey, int sortDirection) {
        cart.offlineSaleEntity.sortKey = sortKey;
        cart.offlineSaleEntity.sortDirection = sortDirection;
        sortProducts();
        postCartEvent(1);
    }

    private void sortProducts() {
        // Collections.sort is stable, so sorting first with the default comparator and then with
        // the chosen one leaves lines that tie on the chosen key in default order.
        Collections.sort(cart.productExtends, ComparatorFactory.create("", 0));
        Collections.sort(cart.productExtends, ComparatorFactory.create(cart.offlineSaleEntity.sortKey, cart.offlineSaleEntity.sortDirection));
    }

    private static boolean matchesFlowType(CustomFlowType customFlowType, FinanceFlow f) {
        return f.flowType == customFlowType.flowType;
    }

    private static boolean matchesCategoryId(long categoryId, Category category) {
        return category.categoryId == categoryId;
    }

    private static boolean matchesProductCategory(long categoryId, OfflineProductExtend e) {
        // -1 selects lines without categories; any other id matches a line having a category with
        // that id.
        return (categoryId == -1 && e.product.categoryList.isEmpty()) || e.product.categoryList.stream().anyMatch(c -> matchesCategoryId(categoryId, c));
    }

    private static double getUnitIndexValue(SaleOrderData.Detail detail) {
        return detail.unitIndex;
    }

    /**
     * Copies the customer's identity, contact and address fields onto the cart's sale entity. When
     * the customer has a tag id and the profile has a tag with that id, its price ratio and price
     * index replace the customer's default price index; with no matching tag, the customer's index
     * stays and the tag price ratio keeps whatever value it had. The cached price preferences are
     * cleared, and a sync event is posted only when changed is true.
     */
    private void applyCustomer(OfflineShoppingCart cart, Customer customer, boolean changed) {
        OfflineSaleEntity entity = cart.offlineSaleEntity;
        entity.customerId = customer.customerEntity.customerId;
        entity.customerAddress = customer.addressEntity.address;
        entity.customerCity = customer.addressEntity.city;
        entity.customerCityId = customer.addressEntity.cityId;
        entity.customerCompany = customer.customerEntity.companyName;
        entity.customerCountry = customer.addressEntity.country;
        entity.customerCountryId = customer.addressEntity.countryId;
        entity.customerName = customer.customerEntity.customerName;
        entity.customerDefaultPriceIndex = (int) customer.customerEntity.defaultPriceTpye;
        entity.customerDistrict = customer.addressEntity.district;
        entity.customerDistrictId = customer.addressEntity.districtId;
        entity.customerProvince = customer.addressEntity.province;
        entity.customerProvinceId = customer.addressEntity.provinceId;
        entity.customerStatus = customer.customerEntity.customerStatus;
        entity.customerPhone = customer.customerEntity.customerPhone;
        entity.customerEmail = customer.customerEntity.customerEmail;
        entity.customerTagId = customer.customerEntity.customerTagId;
        if (entity.customerTagId != 0) {
            List<CustomerTag> tags = OfflineManager.getInstance().getProfileComponent().getCustomerTags();
            for (CustomerTag tag : tags) {
                if (tag.tagId == customer.customerEntity.customerTagId) {
                    cart.offlineSaleEntity.customerTagPriceRatio = tag.priceRatio;
                    cart.offlineSaleEntity.customerDefaultPriceIndex = tag.priceIndex;
                    break;
                }
            }
        }
        clearCartPrefs();
        if (changed) {
            postCartEvent(0);
        }
    }

    public void applyCustomerToCart(Customer customer) {
        applyCustomer(cart, customer, true);
    }

    /**
     * 订单编辑地址
     *
     * @param orderId         订单id
     * @param customerAddress 地址
     * @return 数据
     */
    private VoidResp updateCustomerAddressTask(long orderId, String customerAddress) throws Exception {
        return updateCustomerAddress(orderId, customerAddress, 0, 0, 0, 0);
    }

    private static boolean matchesSkuForLimit(SaleOrderData.Detail detail, ProductSkuModel sku) {
        return sku.skuId == detail.skuId;
    }

    /**
     * The keyword is trimmed and lower-cased. orderNum and customerName are lower-cased
     * unguarded, so they must be non-null on every order; a null remark does not match.
     */
    private static boolean matchesSearch(String keyword, Order order) {
        if (TextUtils.isEmpty(keyword)) {
            return true;
        }
        String s = keyword.trim().toLowerCase();
        return order.orderNum.toLowerCase().contains(s)
                || order.customerName.toLowerCase().contains(s)
                || (order.remark != null && order.remark.toLowerCase().contains(s));
    }

    /**
     * Base quantity is totalQty times the ratio of the first detail's unit, for example 3 in a
     * unit with ratio 12 gives 36; a line whose details use different units is still converted
     * with the first detail's unit only.
     */
    private double computeQuantity(OfflineProductExtend extend, double totalQty) {
        SaleOrderData.Detail firstDetail = extend.saleProduct.details.get(0);
        double ratio = getUnitRatio(extend.product, firstDetail.unitIndex);
        return DoubleUtil.multiply2(ratio, totalQty);
    }

    /**
     * Sums selectPrice times quantity over the details. When a detail's unit index is above its
     * price unit index, the quantity is first converted into price units by the ratio of the two
     * units: 2 boxes of ratio 12 priced per piece (ratio 1) at 0.5 become 24 × 0.5 = 12.
     */
    private double calculateAmount(OfflineProductExtend extend) {
        Product product = extend.product;
        double amount = 0;
        for (SaleOrderData.Detail detail : extend.saleProduct.details) {
            double price = detail.selectPrice;
            double quantity = detail.quantity;
            if (detail.priceUnitIndex != detail.unitIndex) {
                Product.Unit unit = product.unitList.get(detail.unitIndex);
                if (detail.unitIndex > detail.priceUnitIndex) {
                    quantity = DoubleUtil.multiply2(quantity, DoubleUtil.divide2(unit.unitRatio, product.unitList.get(detail.priceUnitIndex).unitRatio));
                }
            }
            amount = DoubleUtil.add2(DoubleUtil.multiply2(price, quantity), amount);
        }
        return amount;
    }

    /**
     * For products with status bit 128 the cost is the sum of each detail's cost times its base
     * quantity, and minCost and maxCost track the detail costs. Otherwise the line cost is copied
     * onto every detail and multiplied by the line's base quantity, so the caller must set
     * quantity before calling, as saveProduct, initProductExtend and recalculateTotals do.
     */
    private double calculateCost(OfflineProductExtend extend) {
        Product product = extend.product;
        double totalPrice = 0;
        SaleOrderData sale = extend.saleProduct;
        if (hasFlag(product.productStatus, 128)) {
            sale.minCost = sale.maxCost = sale.details.get(0).cost;
            for (SaleOrderData.Detail detail : sale.details) {
                double ratio = getUnitRatio(extend.product, detail.unitIndex);
                double totalQuantity = DoubleUtil.multiply2(ratio, detail.quantity);
                totalPrice += DoubleUtil.multiply2(totalQuantity, detail.cost);
                if (sale.minCost > detail.cost) {
                    sale.minCost = detail.cost;
                }
                if (sale.maxCost < detail.cost) {
                    sale.maxCost = detail.cost;
                }
            }
        } else {
            sale.minCost = sale.maxCost = extend.saleProduct.cost;
            for (SaleOrderData.Detail detail : sale.details) {
                detail.cost = sale.cost;
            }
            totalPrice = DoubleUtil.multiply2(extend.saleProduct.cost, extend.quantity);
        }
        return totalPrice;
    }

    // operation: 0 添加，1 删除
    private void adjustCartTotals(List<OfflineProductExtend> extends1, int operation) {
        // Sums the given lines' amount, quantity, cost and count, then adds them (0) or subtracts
        // them (1); any other operation leaves the totals alone. unitAggregate is rebuilt from the
        // whole cart in every case, so callers must add or remove the lines before calling.
        double amount = 0;
        double quantity = 0;
        int productCount = 0;
        double totalCost = 0;
        for (OfflineProductExtend ext : extends1) {
            amount = DoubleUtil.add2(ext.amount, amount);
            quantity = DoubleUtil.add2(ext.quantity, quantity);
            totalCost = DoubleUtil.add2(ext.cost, totalCost);
            productCount++;
        }
        switch (operation) {
            case 0:
                cart.offlineSaleEntity.amount = DoubleUtil.addScaled(2,amount, cart.offlineSaleEntity.amount);
                cart.offlineSaleEntity.quantity = DoubleUtil.add2(quantity, cart.offlineSaleEntity.quantity);
                cart.offlineSaleEntity.totalCost = DoubleUtil.addScaled(2,totalCost, cart.offlineSaleEntity.totalCost);
                cart.offlineSaleEntity.productCount += productCount;
                break;
            case 1:
                cart.offlineSaleEntity.amount = DoubleUtil.subtractScaled(2,cart.offlineSaleEntity.amount, amount);
                cart.offlineSaleEntity.quantity = DoubleUtil.subtract2(cart.offlineSaleEntity.quantity, quantity);
                cart.offlineSaleEntity.totalCost = DoubleUtil.subtractScaled(2,cart.offlineSaleEntity.totalCost, totalCost);
                cart.offlineSaleEntity.productCount -= productCount;
                break;
            default:
                break;
        }
        cart.offlineSaleEntity.unitAggregate = buildUnitAggregate(cart);

    }


}
