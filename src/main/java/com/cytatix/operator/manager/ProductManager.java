/*
 * Acts as the product-side presenter. Most public methods build a parameter map or request object
 * and call the matching endpoint on apiProvider. They pass the stream through
 * applySchedulersTransformer and give resp.data, or the fixed VoidResp.DEFAULT, to the caller's
 * Callback, with errors sent to a SimpleErrorConsumer wrapping that callback. Many successful
 * writes then post ProductEvent, ProductIdEvent, ProductListChangedEvent, ComboChangedEvent or
 * AccessoryChangedEvent for subscribers elsewhere. A set of PageLoader instances, some held in
 * fields and shared and some built fresh per call, wraps the paged list endpoints and fills
 * warehouse and storage-location fields on the request. The manager also keeps in-memory state for
 * a combo product being edited (keyed by skuId) and for accessories (keyed by productId), each as
 * a list plus a LongSparseArray index that share the same instances, and filters already loaded
 * lists by keyword or barcode without calling the server.
 */
package com.cytatix.operator.manager;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;
import app.config.AppConfig;
import selection.SelectableItem;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.LongSparseArray;

import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.CombineSkuRes;
import com.cytatix.operator.pojo.ComboProductData;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.GetSearchShareProductIdResp;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Procedure;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductImageSearchReq;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.ProductSupplierRecord;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.pojo.SearchProductRes;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.pojo.SubPriceEntity;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.SetCopySettingModel;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.request.AiProductReq;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.request.ProductRfidBatchDeleteReq;
import com.cytatix.operator.remote.model.request.ProductRfidBindReq;
import com.cytatix.operator.remote.model.request.ProductRfidClearReq;
import com.cytatix.operator.remote.model.request.ProductRfidPageRequest;
import com.cytatix.operator.remote.model.request.ProductVoiceReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.ReportReq;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.request.StorageLocationBatchDeleteRequest;
import com.cytatix.operator.remote.model.request.StorageLocationBindQrCodeRequest;
import com.cytatix.operator.remote.model.request.StorageLocationIdRequest;
import com.cytatix.operator.remote.model.request.StorageLocationPageRequest;
import com.cytatix.operator.remote.model.request.StorageLocationProductRequest;
import com.cytatix.operator.remote.model.request.StorageLocationQrCodeExportRequest;
import com.cytatix.operator.remote.model.request.StorageLocationQrCodeRequest;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.AiProductQuota;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.ProductRfidResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ProductManager extends BasePresenter {

    /**
     * The product being worked on and its list position. setCurrentProduct sets both together, and
     * clearCombo resets them to null and 0. Inside this class only clearCombo reads
     * currentProduct, and only to test it for null, so what the two values mean is decided by the
     * code that sets them.
     */
    public Product currentProduct;
    public int currentPosition;

    /**
     * Combo sub-products in insertion order, with comboSkuMap indexing the same SubProduct
     * instances by skuId. Both start null and are created lazily by addComboFromExtend or
     * setComboSubProducts. removeComboSku and updateComboQuantity dereference them directly, so
     * one of the creating methods must run before either of those is called.
     */
    private List<SubProduct> comboSubProducts = null;
    private LongSparseArray<SubProduct> comboSkuMap = null;
    /**
     * Accessories chosen for the current edit, in order, with accessoryMap indexing the same
     * instances by productId. Both start null. upsertAccessory, addAccessory and setAccessories
     * create the map. getAccessory and removeAccessory dereference accessoryMap directly, so one
     * of those creators must run first.
     */
    private List<SubAccessories> accessoryList = null;
    private LongSparseArray<SubAccessories> accessoryMap = null;

    /**
     * Event for product writes. Type 1 is posted after the three add calls, the combo sku query
     * and the assembly-stock load. Type 2 follows updates, shelving, batch updates, recycling, the
     * sku stock load and the category name query. Type 3 follows deletion. productId is filled
     * only where the handler has the id at hand; otherwise it is 0.
     */
    public static class ProductEvent {
        public int type;
        public long productId;

        /**
         * Shorthand for an event whose productId is 0. Listeners cannot tell from such an event
         * which product changed, only what kind of write happened.
         */
        public ProductEvent(int type) {
            this(type, 0L);
        }

        public ProductEvent(int type, long productId) {
            this.type = type;
            this.productId = productId;
        }
    }

    /**
     * Posted after stock edits from batchUpdateStock, editBatchStock2 and updateStockByRequest,
     * carrying the edited product's id. In each of those handlers it is posted before the caller's
     * callback runs, so listeners see the change first.
     */
    public static class ProductIdEvent {
        public long productId;

        public ProductIdEvent() {
        }

        public ProductIdEvent(long productId) {
            this.productId = productId;
        }
    }

    /**
     * Returns the accessory stored under this productId, or null when there is none. The map is
     * not created here, so upsertAccessory, addAccessory or setAccessories must have run at least
     * once before this is called.
     */
    public SubAccessories getAccessory(long productId) {
        return accessoryMap.get(productId);
    }

    /**
     * Marker event with no payload. It is posted by addComboFromExtend, removeComboSku,
     * updateComboQuantity, and setComboSubProducts when given a non-null list. clearCombo changes
     * the same state without posting it.
     */
    public static class ComboChangedEvent {
    }

    /**
     * Marker event posted by addAccessory, by removeAccessory only when something was actually
     * removed, and by setAccessories for a non-null list. upsertAccessory and clearAccessories
     * change the same state without posting it.
     */
    public static class AccessoryChangedEvent {
    }

    /**
     * Marker event posted after a storage-location update. It is also posted after products are
     * bound to or unbound from a location, in those two cases only when the server answers true.
     */
    public static class ProductListChangedEvent {

    }

    /**
     * Used as the map step on product detail responses so that initSkuUnitPriceMap has already run
     * on the product before any callback sees it. resp.data is dereferenced, so a response without
     * data throws inside the stream and reaches the error consumer instead of onSuccess.
     */
    private static Product initProductFromResp(ApiResp<Product> resp) throws Exception {
        Product product = resp.data;
        product.initSkuUnitPriceMap();
        return product;
    }

    /**
     * Picks one of the shared field pagers by list type. 2 gives stockPager, 3 transferPager, 10
     * accessoryPager and 11 repairPager; every other value, 1 included, falls back to
     * productPager. These are fields, so all callers asking for the same type get the same loader
     * instance.
     */
    public PageLoader<ProductExtend> pagerByType(int type) {
        PageLoader<ProductExtend> pager = productPager;
        if (type == 2) {
            pager = stockPager;
        } else if (type == 3) {
            pager = transferPager;
        } else if (type == 10) {
            pager = accessoryPager;
        } else if (type == 11) {
            pager = repairPager;
        }
        return pager;
    }

    /**
     * Builds a new PageLoader on every call, so each caller gets its own instance. Unlike the
     * field pagers, it sends the request exactly as given, with no warehouse ids or
     * storage-location flag filled in. Its onPageFetched override does nothing with the page.
     */
    public PageLoader<ProductExtend> getOverStockPager() {
        return new PageLoader<ProductExtend>("ProductManager") {
            @Override
            public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
                return apiProvider.get().getOverStockPageList(request);
            }

            @Override
            protected void onPageFetched(ViewOption<ProductExtend> page, ApiRespPageList<ProductExtend> resp) {

            }
        };
    }

    /**
     * Same shape as getOverStockPager but against the out-of-stock list endpoint: a fresh loader
     * per call, the request passed through as is, and no post-fetch work.
     */
    public PageLoader<ProductExtend> getOutOfStockPager() {
        return new PageLoader<ProductExtend>("ProductManager") {
            @Override
            public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
                return apiProvider.get().getOutOfStockPageList(request);
            }

            @Override
            protected void onPageFetched(ViewOption<ProductExtend> page, ApiRespPageList<ProductExtend> resp) {
            }
        };
    }

    /**
     * Main product list pager, returned by pagerByType for type 1 and any unmapped type. Each
     * request is cast to ProductPageRequest, so callers must pass that subtype or the cast throws.
     * It fills sumStockWarehouseIds and, for ultimate departments, sets getStorageLocation before
     * sending.
     */
    private final PageLoader<ProductExtend> productPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            ProductPageRequest req = (ProductPageRequest) request;

            // The flag passed to getStockWarehouseIds is true only when the request's module is 1
            // and the corp has minor work orders. Any other module, or a corp without minor work
            // orders, passes false. The other list pagers take getDefaultStockWarehouseIds instead
            // and ignore the module.
            req.sumStockWarehouseIds = ManagerRegistry.getInstance().getSaleManager().
                    getStockWarehouseIds(req.module == 1 && CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder());
            if (CorpSettingUtils.isUltimateDepartment()) {
                req.getStorageLocation = true;
            }
            return apiProvider.get().getProductPageList(req);
        }

        @Override
        protected void onPageFetched(ViewOption<ProductExtend> page, ApiRespPageList<ProductExtend> resp) {
            // Calls getTotalQty once on each fetched row that carries a saleProduct and discards
            // the returned value. Rows whose saleProduct is null are skipped.
            for (ProductExtend extend : page.data) {
                if (extend.saleProduct != null) {
                    extend.saleProduct.getTotalQty();
                }
            }
        }
    };

    /**
     * Shared storage-location pager exposed by getStorageLocationPager. Requests must be
     * StorageLocationPageRequest because of the cast. Nothing is added to the request before it is
     * sent.
     */
    private final PageLoader<StorageLocation> storageLocationPager = new PageLoader<StorageLocation>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<StorageLocation>> requestPage(PageRequest request) {
            return apiProvider.get().getStorageLocationPageList((StorageLocationPageRequest) request);
        }
    };

    public PageLoader<StorageLocation> getStorageLocationPager() {
        return storageLocationPager;
    }

    /**
     * Returns a fresh pager per call for batch stock pages. The request must be a
     * ProductBatchStockPage, and there is no post-fetch work.
     */
    public PageLoader<ProBatchStockEntity> getProductBatchStockPager() {
        return new PageLoader<ProBatchStockEntity>("ProductManager") {
            @Override
            public io.reactivex.Observable<ApiRespPageList<ProBatchStockEntity>> requestPage(PageRequest request) {
                return apiProvider.get().getProductBatchStockPageList((ProductBatchStockPage) request);
            }

            @Override
            protected void onPageFetched(ViewOption<ProBatchStockEntity> page, ApiRespPageList<ProBatchStockEntity> resp) {
            }
        };
    }

    /**
     * Fresh pager per call for the not-sku batch stock endpoint. Its request type is
     * ProductBatchStockPage2, and passing a ProductBatchStockPage here would fail the cast.
     */
    public PageLoader<ProBatchStockEntity> getProductBatchStockNotSkuPager() {
        return new PageLoader<ProBatchStockEntity>("ProductManager") {
            @Override
            public io.reactivex.Observable<ApiRespPageList<ProBatchStockEntity>> requestPage(PageRequest request) {
                return apiProvider.get().getProductBatchStockPageListNotSku((ProductBatchStockPage2) request);
            }

            @Override
            protected void onPageFetched(ViewOption<ProBatchStockEntity> page, ApiRespPageList<ProBatchStockEntity> resp) {
            }
        };
    }

    // 工序列表分页
    public PageLoader<Procedure> getProcedurePager() {
        // Passes the base PageRequest straight to procedureList, so it needs no cast and fills no
        // fields. A new instance is built on each call.
        return new PageLoader<Procedure>("ProductManager") {
            @Override
            public io.reactivex.Observable<ApiRespPageList<Procedure>> requestPage(PageRequest request) {
                return apiProvider.get().procedureList(request);
            }
        };
    }

    /**
     * Shared RFID pager exposed through getRfidPager. Requests must be ProductRfidPageRequest.
     */
    private final PageLoader<ProductRfidResp> rfidPager = new PageLoader<ProductRfidResp>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductRfidResp>> requestPage(PageRequest request) {
            return apiProvider.get().queryProductRfidPageList((ProductRfidPageRequest) request);
        }
    };

    /**
     * Stock list pager, reached by pagerByType(2). It prepares the request like productPager,
     * except that warehouse ids always come from getDefaultStockWarehouseIds whatever the module.
     * Fetched rows get no getTotalQty pass.
     */
    private final PageLoader<ProductExtend> stockPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            ProductPageRequest req = (ProductPageRequest) request;
            req.sumStockWarehouseIds = ManagerRegistry.getInstance().getSaleManager().getDefaultStockWarehouseIds();
            if (CorpSettingUtils.isUltimateDepartment()) {
                req.getStorageLocation = true;
            }
            return apiProvider.get().getStockProductPageList(req);
        }
    };

    /**
     * Transfer list pager, reached by pagerByType(3). It prepares the request exactly as
     * stockPager does, then calls the transfer endpoint.
     */
    private final PageLoader<ProductExtend> transferPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            ProductPageRequest req = (ProductPageRequest) request;
            req.sumStockWarehouseIds = ManagerRegistry.getInstance().getSaleManager().getDefaultStockWarehouseIds();

            if (CorpSettingUtils.isUltimateDepartment()) {
                req.getStorageLocation = true;
            }
            return apiProvider.get().getTransferProductPageList(req);
        }
    };

    // 辅助材料商品列表
    private final PageLoader<ProductExtend> accessoryPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            // Same preparation as stockPager, sent to the accessory list endpoint. This is the
            // loader that pagerByType(10) returns.
            ProductPageRequest req = (ProductPageRequest) request;
            req.sumStockWarehouseIds = ManagerRegistry.getInstance().getSaleManager().getDefaultStockWarehouseIds();

            if (CorpSettingUtils.isUltimateDepartment()) {
                req.getStorageLocation = true;
            }
            return apiProvider.get().getAccessoryProductPageList(req);
        }
    };

    // 维修商品列表
    private final PageLoader<ProductExtend> repairPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            // Same preparation as stockPager, sent to the repair list endpoint. This is the loader
            // that pagerByType(11) returns.
            ProductPageRequest req = (ProductPageRequest) request;
            req.sumStockWarehouseIds = ManagerRegistry.getInstance().getSaleManager().getDefaultStockWarehouseIds();

            if (CorpSettingUtils.isUltimateDepartment()) {
                req.getStorageLocation = true;
            }
            return apiProvider.get().getRepairProductPageList(req);
        }
    };

    // 商品补货列表
    public PageLoader<ReStock> getReplenishmentPager() {
        // A new replenishment pager per call. The request must be a ReplenishmentProductRequest.
        return new PageLoader<ReStock>("ProductManager") {
            @Override
            public io.reactivex.Observable<ApiRespPageList<ReStock>> requestPage(PageRequest request) {
                return apiProvider.get().getReplenishmentList((ReplenishmentProductRequest) request);
            }
        };
    }

    // 商品历史记录
    private final PageLoader<ProductExtend> recordPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            // Product history rows. Requests must be ProductRecordPageRequest, and as in
            // productPager, each fetched row with a saleProduct gets getTotalQty called once.
            return apiProvider.get().getProductRecordPageList((ProductRecordPageRequest) request);
        }

        @Override
        protected void onPageFetched(ViewOption<ProductExtend> page, ApiRespPageList<ProductExtend> resp) {
            for (ProductExtend extend : page.data) {
                if (extend.saleProduct != null) {
                    extend.saleProduct.getTotalQty();
                }
            }
        }
    };

    // 库存变更记录
    private final PageLoader<ProductExtend> stockRecordPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            // Stock change history uses the same request type as recordPager, but a different
            // endpoint and no post-fetch step.
            return apiProvider.get().getStockProductRecordPageList((ProductRecordPageRequest) request);
        }
        @Override
        protected void onPageFetched(ViewOption<ProductExtend> page, ApiRespPageList<ProductExtend> resp) {
        }
    };

    /**
     * type 1 returns the product history pager, and every other value returns the stock change
     * history pager. Both are shared fields.
     */
    public PageLoader<ProductExtend> getRecordPager(int type) {
        boolean isProductRecord = type == 1;
        return isProductRecord ? recordPager : stockRecordPager;
    }

    // 商品回收站
    private final PageLoader<ProductRecycle> recyclePager = new PageLoader<ProductRecycle>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductRecycle>> requestPage(PageRequest request) {
            // Recycle-bin pager. The request must be a ProductPageRequest and is sent without any
            // field filling.
            return apiProvider.get().getProductRecyclePageList((ProductPageRequest) request);
        }
    };

    /**
     * Returns the shared lastBuyPager field rather than building a new loader.
     */
    public PageLoader<ProductExtend> getLastBuyPager() {
        return lastBuyPager;
    }

    private final PageLoader<ProductExtend> lastBuyPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            // Fills the default warehouse ids but, unlike the stock pagers, never sets
            // getStorageLocation. After fetch, each row with a saleProduct gets getTotalQty, as in
            // productPager.
            ProductPageRequest req = (ProductPageRequest) request;
            req.sumStockWarehouseIds = ManagerRegistry.getInstance().getSaleManager().getDefaultStockWarehouseIds();
            return apiProvider.get().getLastBuyProductPageList(req);
        }

        @Override
        protected void onPageFetched(ViewOption<ProductExtend> page, ApiRespPageList<ProductExtend> resp) {
            for (ProductExtend extend : page.data) {
                if (extend.saleProduct != null) {
                    extend.saleProduct.getTotalQty();
                }
            }
        }
    };

    public PageLoader<ProductRecycle> getRecyclePager() {
        return recyclePager;
    }

    public PageLoader<ProductRfidResp> getRfidPager() {
        return rfidPager;
    }

    // 商品分类列表接口
    public Disposable initProductFilterDefault(boolean hasType,
                                               Callback<ProductSearchCategoryList> callback) {
        // Passes null as upperCorpId, so initProductFilter2 puts a corpId key with a null value
        // into the map.
        return initProductFilter2(null, hasType, callback);
    }

    /**
     * corpId is always put, even when null. type 1 is added only when hasType is true. The
     * response's data goes straight to the callback.
     */
    public Disposable initProductFilter2(Long upperCorpId, boolean hasType,
                                         Callback<ProductSearchCategoryList> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", upperCorpId);
        if (hasType) {
            params.put("type", 1);
        }
        return apiProvider.get().initProductFilter(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductFilterInit(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onProductFilterInit(Callback<ProductSearchCategoryList> callback,
                                            ApiResp<ProductSearchCategoryList> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 商品分页合计
    public Disposable loadProductPageSum(int type, ProductPageRequest req, Callback<ProductSum> callback) {
        // Chooses the sum endpoint by list type, matching pagerByType for 2, 3 and 11. Type 10 and
        // every other value use the general product sum endpoint. Each branch returns its own
        // Disposable.
        if (type == 2) {
            return apiProvider.get().getProductPageSumForStock(req).compose(applySchedulersTransformer())
                    .subscribe(resp -> onStockPageSum(callback, resp), new SimpleErrorConsumer(callback));
        }
        if (type == 3) {
            return apiProvider.get().getProductPageSumForTransfer(req).compose(applySchedulersTransformer())
                    .subscribe(resp -> onTransferPageSum(callback, resp), new SimpleErrorConsumer(callback));
        }
        if (type == 11) {
            return apiProvider.get().getRepairProductPageSum(req).compose(applySchedulersTransformer())
                    .subscribe(resp -> onRepairPageSum(callback, resp), new SimpleErrorConsumer(callback));
        }
        return apiProvider.get().getProductPageSum(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onProductPageSum(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Each of these four sum handlers hands resp.data to the callback unchanged. They differ only
     * in which endpoint fed them.
     */
    private static void onStockPageSum(Callback<ProductSum> callback, ApiResp<ProductSum> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    private static void onTransferPageSum(Callback<ProductSum> callback, ApiResp<ProductSum> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    private static void onRepairPageSum(Callback<ProductSum> callback, ApiResp<ProductSum> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    private static void onProductPageSum(Callback<ProductSum> callback, ApiResp<ProductSum> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 加载商品详情
    public Disposable loadProduct(long id, boolean sysBarCodeFilter, long customerId, final Callback<Product> callback) {
        // Assembles the detail query. productId, sysBarCodeFilter and interfaceVersion 1 are
        // always sent; customerId only when it is non-zero; smallWorkOrder true only when the corp
        // has minor work orders. For example, id 42 with customer 0 sends three keys, or four when
        // minor work orders are on.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", id);
        params.put("sysBarCodeFilter", sysBarCodeFilter);
        params.put("interfaceVersion", 1);
        if (customerId != 0) {
            params.put("customerId", customerId);
        }
        if (ManagerRegistry.getInstance().getSaleManager().getCorpRead().isHasMinorWorkOrder()) {
            params.put("smallWorkOrder", true);
        }
        // The map step runs initProductFromResp before delivery, so callers get a product whose
        // sku unit price map is ready. The callback receives the Product itself, not the response
        // wrapper.
        return apiProvider.get().getProduct(KpOperatorApiManager.create(params)).map(ProductManager::initProductFromResp).compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }
    /***
     * 以下一系列重载方法供带某特定属性的调用商品详情的方法的调用
     */

    //不含客户信息
    public Disposable loadProductNoFilter(long id, final Callback<Product> callback) {
        // Neither barcode filter nor customer: delegates with sysBarCodeFilter false, and
        // loadProductWithFilter then passes customerId 0, so no customerId key is sent.
        return loadProductWithFilter(id, false, callback);
    }

    public Disposable loadProductWithFilter(long id, boolean sysBarCodeFilter, final Callback<Product> callback) {
        return loadProduct(id, sysBarCodeFilter, 0, callback);
    }

    /**
     * Customer-specific detail with the barcode filter off. A customerId of 0 behaves exactly like
     * loadProductNoFilter.
     */
    public Disposable loadProductWithCustomer(long id, long customerId, final Callback<Product> callback) {
        return loadProduct(id, false, customerId, callback);
    }

    // 查询修改商品信息接口
    public Disposable queryModifyProduct2(ProductPageRequest req,
                                          Callback<ProductExtend> callback) {
        // Unlike the other requests here, the schedulers are named explicitly: the call runs on
        // the io scheduler and results arrive on the Android main thread. The result then goes
        // through notifyCallback rather than a direct onSuccess.
        return apiProvider.get().queryModifyProduct(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> onProductExtendLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Delivers only resp.data, and posts no event.
     */
    private void onProductExtendLoaded(Callback<ProductExtend> callback,
                                       ApiResp<ProductExtend> resp) throws Exception {
        notifyCallback(callback, resp.data);
    }

    /**
     * 按当前购物车获取商品扩展信息
     */
    public Disposable loadProductExtend(long productId, Callback<ProductExtend> callback) {
        // Reads the purchase cart through getCartCopy. The request therefore carries that cart's
        // id and customer id as they are when this method runs.
        Map<String, Object> params = new HashMap<>();
        ShoppingCart shoppingCart = ManagerRegistry.getInstance().getPurchaseManager().getCartCopy();
        params.put("cartId", shoppingCart.cartId);
        params.put("customerId", shoppingCart.customerId);
        params.put("productId", productId);
        params.put("interfaceVersion", 1);
        return apiProvider.get().getProductExtend(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onProductExtend(callback, resp),new SimpleErrorConsumer(callback));
    }

    public Disposable loadCpProduct(long upperCorpId, long productId, boolean sysBarCodeFilter,
                                    Callback<ApiRespExt<Product, List<ProductSetting.Attr>>> callback) {
        // Loads a product from an upper corp. The callback receives the whole ApiRespExt,
        // including its attribute list, after initSkuPriceMap has filled the sku price map on
        // data.
        Map<String, Object> params = new HashMap<>();
        params.put("upperCorpId", upperCorpId);
        params.put("productId", productId);
        params.put("sysBarCodeFilter", sysBarCodeFilter);
        params.put("interfaceVersion", 1);
        return apiProvider.get().getCpProduct(KpOperatorApiManager.create(params))
                .map(resp -> initSkuPriceMap(resp))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Prepares data's sku unit price map, then returns the same response object. Its raw
     * ApiRespExt return type lets it serve as the map step in loadCpProduct; a response without
     * data throws here and takes the error path.
     */
    private static ApiRespExt initSkuPriceMap(ApiRespExt<Product, List<ProductSetting.Attr>> respExt) throws Exception {
        Product product = respExt.data;
        product.initSkuUnitPriceMap();
        return respExt;
    }

    private static void onProductExtend(Callback<ProductExtend> callback,
                                 ApiResp<ProductExtend> resp) throws Exception {
        callback.onSuccess(resp.data);
    }
    // 保存商品前校验商品名称是否已存在
    public Disposable checkProductNameExists2(CheckProductNameAndNumber req,
                                              Callback<Boolean> callback) {
        // 同名规则为1时不做校验，直接返回false
        if (CorpSettingUtils.getCorpSettingRead().getSameProductRule() == 1) {
            if (callback != null) {
                callback.onSuccess(false);
            }
            // This branch returns null instead of a Disposable, so callers that keep or dispose
            // the result must check for null. The callback has already been answered synchronously
            // with false by the time this returns.
            return null;
        }
        // For any other rule value the server is asked. Its Boolean answer reaches the callback
        // only when the callback is non-null.
        return apiProvider.get().checkProductNameExists(req).compose(applySchedulersTransformer())
                .subscribe(resp -> onNameChecked(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Null-safe delivery: a null callback simply drops the answer.
     */
    private static void onNameChecked(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * Sends the batch-copy request and returns the server's String data unchanged, with no event.
     */
    public Disposable getMultiPriceMessage2(@retrofit2.http.Body FastCpBatchCpProductRequest reqData , Callback<String> callback) {
        return apiProvider.get().getMultiPriceMessage(reqData).compose(applySchedulersTransformer())
                .subscribe(resp -> onMultiPriceMessage(callback, resp),new SimpleErrorConsumer(callback));
    }

    private static void onMultiPriceMessage(Callback<String> callback, ApiResp<String> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 新增商品
    public Disposable addProduct2(Product product, Callback<Long> callback) {
        // The id the server assigns to the new product goes to the callback. Then ProductEvent
        // type 1 is posted with productId 0, so listeners learn that a product was added but not
        // which one.
        Disposable disposable = apiProvider.get().addProduct(product).compose(applySchedulersTransformer())
                .subscribe(resp -> onProductAdded(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private void onProductAdded(Callback<Long> callback, ApiResp<Long> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        postEvent(new ProductEvent(1));
    }

    // 新增多规格商品
    public Disposable addSpecProduct2(Product product, Callback<Long> callback) {
        // Spec products use their own endpoint but finish the same way: the new id goes to the
        // callback, then ProductEvent type 1 is posted.
        Disposable disposable = apiProvider.get().addSpecProduct(product)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSpecProductAdded(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private void onSpecProductAdded(Callback<Long> callback, ApiResp<Long> resp) throws Exception {
        callback.onSuccess(resp.data);
        postEvent(new ProductEvent(1));
    }

    // 新增组合商品
    public Disposable addComboProduct2(Product product, Callback<Long> callback) {
        // Combo products are sent as the whole Product. Completion mirrors addProduct2: a null
        // callback is allowed, and ProductEvent type 1 is posted either way.
        return apiProvider.get().addComboProduct(product).compose(applySchedulersTransformer()).subscribe(resp -> onComboProductAdded(callback, resp),
        new SimpleErrorConsumer(callback));
    }

    private void onComboProductAdded(Callback<Long> callback, ApiResp<Long> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        postEvent(new ProductEvent(1));
    }

    // 更新商品
    public Disposable updateProduct2(final Product product, Callback<VoidResp> callback) {
        // The product is final so the success handler can read its productId. ProductEvent type 2
        // then carries that id, whereas updateComboProduct2 posts type 2 with productId 0.
        Disposable disposable = apiProvider.get().updateProduct(product).compose(applySchedulersTransformer())
        .subscribe(resp -> onProductUpdated(callback, product, resp),
        new SimpleErrorConsumer(callback));
        return disposable;
    }

    /**
     * The server reply is not read: the callback always gets the shared VoidResp.DEFAULT, and the
     * event is posted after the callback returns.
     */
    private void onProductUpdated(Callback callback, Product product, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductEvent(2, product.productId));
    }

    // 更新组合商品
    public Disposable updateComboProduct2(final Product product, Callback<VoidResp> callback) {
        Disposable disposable = apiProvider.get().updateComboProduct(product)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onComboUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    /**
     * Same completion as onProductUpdated, but the event carries productId 0, because the product
     * is not passed to this handler.
     */
    private void onComboUpdated(Callback callback, ApiVoidResp resp) throws Exception {
            callback.onSuccess(VoidResp.DEFAULT);
            postEvent(new ProductEvent(2));
    }

    // 商品上下架
    public Disposable updateProductOnLine2(long productId, boolean shelves,
                                           Callback<VoidResp> callBack) {
        // shelves, true or false, is sent with the product id. On success the callback gets
        // VoidResp.DEFAULT, then ProductEvent type 2 is posted for that same product id.
        Map<String, Object> params = new HashMap<>();
        params.put("shelves", shelves);
        params.put("productId", productId);
        Disposable disposable = apiProvider.get().updateProductOnLine(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductShelved(callBack, productId, resp),
                        new SimpleErrorConsumer(callBack));
        return disposable;
    }

    private void onProductShelved(Callback callback, long productId, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductEvent(2, productId));
    }

    // 获取商品供应商记录
    public Disposable loadProductSupplier(long productId, Callback<ProductSupplierRecord> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // The cart id comes from the sync manager's stock cart copy, not from the purchase cart
        // that loadProductExtend reads.
        params.put("cartId", ManagerRegistry.getInstance().getSyncManager().copyShoppingCart().cartId);
        return apiProvider.get().getProductSupplier(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSupplierRecord(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onSupplierRecord(Callback<ProductSupplierRecord> callback, ApiResp<ProductSupplierRecord> resp) throws Exception {
        callback.onSuccess(resp.data);
    }
    /**
     * 批量供货或取消供货
     *
     * @param batchProductReq 批量操作商品的请求
     */
    public Disposable supplyOrCancelProduct2(BatchProductRequest batchProductReq, Callback<SupplyOrCancelProductRes> callback) {
        // Returns the server's result for the batch unchanged. No event is posted after supplying
        // or cancelling.
        return apiProvider.get().supplyOrCancelProduct(batchProductReq)
                .compose(applySchedulersTransformer()).subscribe(resp -> onSupplyCancelled(callback, resp),new SimpleErrorConsumer(callback));
    }

    private static void onSupplyCancelled(Callback<SupplyOrCancelProductRes> callback, ApiResp<SupplyOrCancelProductRes> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * 根据offerId获取商品详情
     */
    public Disposable getProductDetail2(long offerId, Callback<AiProduct> callback) {
        // Looks a product up by offerId and returns the AiProduct data. A null callback is
        // allowed.
        Map<String, Object> params = new HashMap<>();
        params.put("offerId", offerId);
        return apiProvider.get().getProductDetail(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onProductDetail(callback, resp),new SimpleErrorConsumer(callback));
    }


    private static void onProductDetail(Callback<AiProduct> callback, ApiResp<AiProduct> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * After handing the returned product list to the callback, if there is one, posts ProductEvent
     * type 2 with productId 0.
     */
    public Disposable batchRecycleProduct2(BatchProductPageReq req, Callback<List<Product>> callback) {
        return apiProvider.get().batchRecycleProduct(req).compose(applySchedulersTransformer()).subscribe(resp -> onProductListLoaded(callback, resp),new SimpleErrorConsumer(callback));
    }

    private void onProductListLoaded(Callback<List<Product>> callback, ApiResp<List<Product>> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        postEvent(new ProductEvent(2));
    }

    // 批量操作商品
    public Disposable batchUpdateProducts2(BatchProductRequest batchProductReq, Callback<VoidResp> callback) {
        // 存放当前corpId
        batchProductReq.corpId = sessionProvider.get().getCorpId();
        // The request is changed before sending: its corpId is overwritten with the session's, so
        // any corpId the caller set is replaced. On success, ProductEvent type 2 with productId 0
        // follows the callback.
        return apiProvider.get().batchUpdateProducts(batchProductReq)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onBatchUpdated(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductEvent(2));
    }

    // 批量修改商品库存
    public Disposable batchUpdateStock(List<ProductStock> stocks, long productId, String remark,
                                       Callback<VoidResp> callback) {
        // remark is put only when it is non-empty; productId and the stocks list are always put.
        // On success, ProductIdEvent is posted before the callback runs.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        params.put("productId", productId);
        params.put("stocks", stocks);
        return apiProvider.get().batchUpdateStock(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStockBatchUpdated(productId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Order matters to listeners: the event goes out first, then the callback, if any, gets
     * VoidResp.DEFAULT.
     */
    private void onStockBatchUpdated(long productId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new ProductIdEvent(productId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    // 批量操作前校验商品
    public Disposable checkProductForBatch2(BatchProductRequest batchProductReq,
                                            Callback<CheckBatchUpdateProduct> callback) {
        // Server-side check run before a batch update. Its result goes to the callback and no
        // event is posted.
        return apiProvider.get().checkProductForBatch(batchProductReq)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchChecked(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onBatchChecked(Callback<CheckBatchUpdateProduct> callback, ApiResp<CheckBatchUpdateProduct> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    //删除商品接口
    public Disposable deleteProduct2(long productId, Callback<VoidResp> callback) {
        // Deletion posts ProductEvent type 3 carrying the deleted id, after the callback has
        // received VoidResp.DEFAULT.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        return apiProvider.get().deleteProduct(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductDeleted(callback, productId, resp),
                        new SimpleErrorConsumer(callback));
    }

    private void onProductDeleted(Callback<VoidResp> callback, long productId, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductEvent(3, productId));
    }

    /**
     * Unlike the other void calls here, the raw ApiVoidResp is handed to the callback, and no
     * event is posted.
     */
    public Disposable repairProductStock2(long productId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        return apiProvider.get().repairProductStock(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess,
                        new SimpleErrorConsumer(callback));
    }

    // 编辑批次库存
    public Disposable editBatchStock2(EditBatchStockRequest req, Callback<VoidResp> callBack) {
        // On completion, ProductIdEvent is posted for req.productId, then the callback, if any,
        // gets VoidResp.DEFAULT.
        return apiProvider.get().editBatchStock(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchStockEdited(req, callBack, resp),
                        new SimpleErrorConsumer(callBack));
    }

    private void onBatchStockEdited(EditBatchStockRequest req, Callback callback, ApiVoidResp resp) throws Exception {
        postEvent(new ProductIdEvent(req.productId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    // 查询商品价格
    public Disposable batchQueryPrice2(long productId, Callback<List<SubPriceEntity>> callback) {
        // The endpoint takes a list of ids. This method wraps the single productId, so productIds
        // is always a one-element list here.
        Map<String, Object> params = new HashMap<>();
        List<Long> list = new ArrayList<>();
        list.add(productId);
        params.put("productIds", list);
        return apiProvider.get().batchQueryPrice(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchPriceLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onBatchPriceLoaded(Callback<List<SubPriceEntity>> callback, ApiResp<List<SubPriceEntity>> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 根据名称匹配商品
    public Disposable productMatchName2(ProductVoiceReq productParam,
                                        Callback<SearchProductRes> callback) {
        // Name matching for a voice search request. The SearchProductRes is passed on unchanged.
        return apiProvider.get().productMatchName(productParam)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductNameMatched(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onProductNameMatched(Callback<SearchProductRes> callback, ApiResp<SearchProductRes> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 获取多商品分享图片
    public Disposable shareProductImages(List<Long> productIds, Callback<WebPrintBase64Res> callback) {
        // staffId and productIds are always sent. Only fast-version corps add the current price
        // selection: a PriceType adds priceTypeId, a CustomerTag adds its tagId as customerTagId
        // plus its priceTypeId, and a null selection adds nothing.
        Map<String, Object> params = paramsProvider.get();
        params.put("staffId", sessionProvider.get().getStaffId());
        params.put("productIds", productIds);
        if (CorpSettingUtils.getCorpInfo().isFastVersion()) {
            SelectableItem selectedItem = getSelectedPriceType();
            if (selectedItem instanceof ProductSetting.PriceType) {
                params.put("priceTypeId", ((ProductSetting.PriceType) selectedItem).priceTypeId);
            } else if (selectedItem instanceof CustomerTag) {
                CustomerTag customerTag = (CustomerTag) selectedItem;
                params.put("customerTagId", customerTag.tagId);
                params.put("priceTypeId", customerTag.priceTypeId);
            }
        }
        return apiProvider.get().getMultiProductShareImage(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onMultiProductShareImage(callback, resp),
                        new SimpleErrorConsumer(callback));
    }


    private static void onMultiProductShareImage(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    // 获取当前选中的价格类型或客户标签
    public SelectableItem getSelectedPriceType() {
// 商品价格或商品标签
        List<SelectableItem> itemList = new ArrayList<>();
// 1.根据企业设置获取商品的价格类型列表
        List<ProductSetting.PriceType> priceTypes = ManagerRegistry.getInstance().getSaleManager().getProductSetting().priceTypeAuthorityList();
// 2.获取客户的默认价格类型及购物车的价格类型
        ShoppingCart shoppingCart = ManagerRegistry.getInstance().getPurchaseManager().getCartCopy();
        // The price index starts from the cart's customer default, and a non-empty cached
        // shoppingCartPriceIndex overrides it. For example, default 1 with a cached value of "2"
        // gives index 2.
        int shoppingCartPriceIndex = (int) shoppingCart.customerDefaultPriceIndex;
        String cartPrice = RemoteStringCache.getInstance().get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(cartPrice)) {
            shoppingCartPriceIndex = NumberUtils.parseInt(cartPrice);
        }
        // A cached shoppingCartPriceTagId wins. Failing that, a cached price index on its own
        // forces the tag to 0. Only when neither is cached does the cart's customerTagId stay. So
        // a cached price "2" with no cached tag gives tag 0, even if the customer's tag is 55.
        long shoppingCartTagId = shoppingCart.customerTagId;
        String shoppingCartTagIdStr = RemoteStringCache.getInstance().get("shoppingCartPriceTagId", false);
        if (!TextUtils.isEmpty(shoppingCartTagIdStr)) {
            shoppingCartTagId = NumberUtils.parseLong(shoppingCartTagIdStr);
        }else if (!TextUtils.isEmpty(cartPrice)) {
            // 如果没有购物车的pricetag ，切换了价格体系，就不使用之前的客户默认priceTag
            shoppingCartTagId = 0;
        }
        // 3.设置价格体系信息，判断是否被选中
        boolean hasSet = false;
        // Disabled price types are skipped entirely, neither added to the list nor deselected.
        // With tag 0, each enabled type is selected exactly when its index equals the chosen one,
        // and hasSet records any match. With a non-zero tag, every enabled type is deselected so a
        // tag can be chosen.
        for (int i = 0, size = priceTypes.size(); i < size; i++) {
            ProductSetting.PriceType priceType = priceTypes.get(i);
            if (!priceType.priceTypeStatus) {
                continue;
            }
            if (shoppingCartTagId == 0) {
                hasSet = hasSet || priceType.index == shoppingCartPriceIndex;
                priceType.setSelected(priceType.index == shoppingCartPriceIndex);
            } else {
                priceType.setSelected(false);
            }
            itemList.add(priceType);
        }
        // 获取标签列表，通过与客户默认的标签与客户选择的价格列表做匹配，设置是否被选中
        if ((ManagerRegistry.getInstance().getSaleManager().getCustomerConfig().customerFlag & 8L) != 0) {
            List<CustomerTag> customerTag = ManagerRegistry.getInstance().getSaleManager().getCustomerTags();
            if (customerTag != null && !customerTag.isEmpty()) {
                if (!hasSet) { // 价格类型未选中时匹配标签
                    for (CustomerTag tag : customerTag) {
                        if (shoppingCartTagId == tag.tagId) {
                            tag.setSelected(true);
                            hasSet = true;
                            break;
                        }
                    }
                }
                itemList.addAll(customerTag);
            }
        }
        // When nothing matched, the first item becomes selected: an enabled price type if any
        // exists, otherwise the first tag. Example: indexes 0 and 1 enabled, cached index 5 and
        // tag 0 give no match, so index 0 is chosen.
        if (!hasSet) { // 如果选择的都不存在，则设置第一个
            itemList.get(0).setSelected(true);
        }
        SelectableItem selectableItem = null;
        // Returns the first selected item in list order, price types before tags, or null when no
        // item is flagged.
        for (SelectableItem item : itemList) {
            if (item.getSelected()) {
                selectableItem = item;
                break;
            }
        }
        return selectableItem;
    }

    // 获取分享商品id
    public Disposable getShareProductId2(BatchProductRequest reqParam, Callback<GetSearchShareProductIdResp> callback) {
        // Overwrites the request's corpId with the session's before sending, as
        // batchUpdateProducts2 does.
        reqParam.corpId = sessionProvider.get().getCorpId();
        Disposable disposable = apiProvider.get().getShareProductId(reqParam)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onShareProductId(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private static void onShareProductId(Callback<GetSearchShareProductIdResp> callback, ApiResp<GetSearchShareProductIdResp> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 获取派发商品分享图片
    public Disposable getPaifaShareImage(List<Long> productIds, String shareType, boolean iSCn, Callback<WebPrintBase64Res> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("staffId", sessionProvider.get().getStaffId());
        // productIds is sent only when non-null and non-empty. shareType is always sent.
        if (productIds != null && !productIds.isEmpty()) {
            params.put("productIds", productIds);
        }
        params.put("shareType", shareType);
        // Despite its name, iSCn is the English choice: ShareH5Presenter passes btn_en's checked state.
        params.put("language", iSCn ? "en_US" : "zh_CN");
        return apiProvider.get().getPaifaProductShareImage(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onPaifaShareImage(callback, resp),
                        new SimpleErrorConsumer(callback));
    }


    private static void onPaifaShareImage(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * The request carries the image URL and the session corp id, plus cart context chosen by
     * orderType. 1 adds the sale cart's id and customer, 2 the stock cart's id and supplier, and 3
     * the transfer cart's id, each with its own endpoint. Any other value uses the sale endpoint
     * with no cart fields.
     */
    public Disposable searchProductByImage(String imageUrl, int orderType, final Callback<ProductExtend> callback) {
        ProductImageSearchReq req = new ProductImageSearchReq();
        req.imageUrl = imageUrl;
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        Disposable disposable;
        io.reactivex.Observable<ApiResp<ProductExtend>> observable;
        if (orderType == 1) {
            ShoppingCartRead cartManager = ManagerRegistry.getInstance().getPurchaseManager().getCartRead();
            req.cartId = cartManager.getCartId();
            req.customerId = cartManager.getCustomerId();
            observable = apiProvider.get().imageSearchForSale(req);
        } else if (orderType == 2) {
            StockShoppingCart cartManager = ManagerRegistry.getInstance().getSyncManager().copyShoppingCart();
            req.cartId = cartManager.cartId;
            req.supplierId = cartManager.supplierId;
            observable = apiProvider.get().imageSearchForStock(req);
        } else if (orderType == 3) {
            req.cartId = ManagerRegistry.getInstance().getTaskManager().getTransferCart().cartId;
            observable = apiProvider.get().imageSearchForTransfer(req);
        } else {
            observable = apiProvider.get().imageSearchForSale(req);
        }
        disposable = observable.compose(applySchedulersTransformer()).subscribe(resp -> onImageSearchResult(callback, resp),new SimpleErrorConsumer(callback));
        return disposable;
    }


    private static void onImageSearchResult(Callback<ProductExtend> callback, ApiResp<ProductExtend> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    /**
     * Maps an event code to a single counter in a fresh report item. Codes 0 to 9 each set one
     * field to 1, code 10 sets saleOrderRecord and its detail type to 1, and any other code sends
     * an item with no counter set. The upload starts at once, and its Disposable is not kept.
     */
    public void reportScanEvent(int eventType) {
        AiProductReportReq.ReportItem item = new AiProductReportReq.ReportItem();
        switch (eventType) {
            case 0:
                item.photograph = 1;
                break;
            case 1:
                item.uploadPic = 1;
                break;
            case 2:
                item.scanCode = 1;
                break;
            case 3:
                item.successPhotograph = 1;
                break;
            case 4:
                item.successAli = 1;
                break;
            case 5:
                item.successKp = 1;
                break;
            case 6:
                item.switchProduct = 1;
                break;
            case 7:
                item.clear = 1;
                break;
            case 8:
                item.shoppingPhotoGraph = 1;
                break;
            case 9:
                item.cartBulletinClickScanCode = 1;
                break;
            case 10:
                item.saleOrderRecord = 1;
                item.saleOrderRecordDetailType = 1;
                break;
            default:
                break;
        }
        uploadScanReport2(item);
    }

    /**
     * Wraps one item in a new request after stamping the session corp id on the item. The callback
     * is local and only logs, so callers of this method get nothing back except the Disposable.
     */
    public Disposable uploadScanReport2(AiProductReportReq.ReportItem item) {
        AiProductReportReq req = new AiProductReportReq();
        item.corpId = sessionProvider.get().getCorpId();
        req.items.add(item);
        Callback callback = new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Log.i("ProductManager", "上报结果：" + result);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("ProductManager", "上报失败：" +  e.getLocalizedMessage());
            }
        };
        Disposable disposable = apiProvider.get().uploadScanReport(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onScanReported(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    /**
     * The response body is not read: the logging callback receives null, so a successful upload
     * logs a null result.
     */
    private static void onScanReported(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }


    /**
     * Fire-and-forget with no callback. staffId, time and corpId are filled in by uploadReport2.
     */
    public Disposable reportEvent(int eventType) {
        ReportReq.ReportProperties properties = new ReportReq.ReportProperties();
        properties.setEventType(eventType);
        return uploadReport2(properties, null);
    }

    public Disposable uploadReport2(ReportReq.ReportProperties properties, Callback<VoidResp> callback) {
        // A staffId of 0 is treated as unset and replaced by the session staff id; any other value
        // passed in is kept.
        if (properties.getStaffId() == 0) {
            properties.setStaffId(SessionManager.getInstance().getStaffId());
        }
        ReportReq req = new ReportReq();
        req.setProperties(properties);
        req.setTime(System.currentTimeMillis());
        req.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        Map<String, Object> params = new HashMap<>();
        // The whole ReportReq is serialised to JSON, turned into bytes with the platform default
        // charset, and Base64-encoded with NO_WRAP. The server therefore receives a single data
        // field holding one line with no line breaks.
        String json = JsonHelper.getInstance().toJson(req);
        params.put("data", Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
        Disposable disposable = apiProvider.get().uploadReport(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onReportUploaded(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }



    private static void onReportUploaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }
    /**
     * Sends storage-location usage counts in the same Base64-wrapped JSON shape as uploadReport2,
     * but built from plain maps. distinct_id is the staff id, and properties hold the scan, search
     * and delete counts plus AppConfig's target API as source.
     */
    public Disposable reportStorageLocationStats(int scanNum, int searchNum, int delNum) {
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("scan_product", scanNum);
        eventProperties.put("search_product", searchNum);
        eventProperties.put("del_product", delNum);
        eventProperties.put("source", AppConfig.getInstance().getTargetApi());

        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("distinct_id", SessionManager.getInstance().getStaffId());
        reportMap.put("corpId", SessionManager.getInstance().getSession().getCorpId());
        reportMap.put("time", System.currentTimeMillis());
        reportMap.put("event", "kp7_app.storage_location");
        reportMap.put("properties", eventProperties);

        Map<String, Object> request = new HashMap<>();
        String json = JsonHelper.getInstance().toJson(reportMap);
        request.put("data", Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));

        // There is no caller callback here. Success is ignored by onEventReported, and errors go
        // to a SimpleErrorConsumer built with a null callback.
        Disposable disposable = apiProvider.get().uploadReport(KpOperatorApiManager.create(request))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onEventReported(resp),
                        new SimpleErrorConsumer(null, false));
        return disposable;
    }
    private static void onEventReported(ApiResp resp) throws Exception {
    }

    public Disposable resetStockZeroFlow2(Callback<Boolean> callback) {
        // The call needs no parameters, but an empty map is still wrapped by
        // KpOperatorApiManager.create. The server's Boolean goes to the callback, if any.
        Map<String, Object> params = new HashMap<>();

        Disposable disposable = apiProvider.get().resetStockZeroFlow(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStockZeroReset(callback, resp),
                        new SimpleErrorConsumer(callback));

        return disposable;
    }

    private static void onStockZeroReset(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    // 根据图片识别商品
    public Disposable findProductFromImage(String imageBase64, long cartId, long customerId,Callback<ProductExtend> callback) {
        // The image travels as Base64 in the request body, together with a fixed productNumber,
        // the session corp id, and the caller's cart and customer ids.
        AiProductReq req = new AiProductReq();
        req.imageBase64 = imageBase64;
        req.productNumber = 8;
        req.corpId = sessionProvider.get().getCorpId();
        req.cartId = cartId;
        req.customerId = customerId;
        Disposable disposable = apiProvider.get().findProductFromImgV2(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onImageSearchProduct(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }
    private static void onImageSearchProduct(Callback<ProductExtend> callback, ApiResp<ProductExtend> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    public Disposable loadAiProduct(final Callback<ProductExtend> callback) {
        // fromCallable runs the cache read inside the stream, so reading and clearing the cached
        // product happen on subscription. If loadObject yields null, RxJava rejects the null value
        // and the callback gets an error instead of onSuccess.
        Disposable disposable = io.reactivex.Observable.fromCallable(ProductManager::loadAiProductCache)
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess,
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    public Disposable saveAiProduct(ProductExtend productExtend, final Callback<VoidResp> callback) {
        // Writes the product into the single AI product cache slot, then the callback gets
        // VoidResp.DEFAULT.
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> ProductManager.saveAiProductCache(productExtend))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess,
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    /**
     * Inserts or replaces by productId without posting AccessoryChangedEvent. If either container
     * is null, both are recreated empty. An existing entry is replaced in place, keeping list
     * order, while a new one is appended. The map always ends up pointing at the new instance, so
     * list and map keep sharing instances.
     */
    public void upsertAccessory(SubAccessories accessory) {
        if (accessoryMap == null || accessoryList == null) {
            accessoryMap = new LongSparseArray<>();
            accessoryList = new ArrayList<>();
        }
        SubAccessories newAccessory = accessoryMap.get(accessory.productId);
        if (newAccessory != null) {
            for (int i = 0; i < accessoryList.size(); i++) {
                if (accessoryList.get(i).productId == accessory.productId) {
                    accessoryList.set(i, accessory);
                    break;
                }
            }
        } else {
            accessoryList.add(accessory);
        }
        accessoryMap.put(accessory.productId, accessory);
    }

    public void removeAccessory(long productId) {
        // list.remove works on the instance found in the map. Every add path stores the same
        // object in both containers, so that element is what leaves the list. The event is posted
        // only when something was removed.
        SubAccessories accessory = accessoryMap.get(productId);
        if (accessory != null) {
            accessoryMap.remove(productId);
            accessoryList.remove(accessory);
            postEvent(new AccessoryChangedEvent());
        }
    }

    // 获取商品库存
    public Disposable loadProductStock(long productId, long warehouseId, Callback<ProductStock> callback) {
        Map<String, Object> map = new HashMap<>();
        // A warehouseId of 0 means all warehouses returned by getWarehouses(true), and any other
        // value restricts the query to that one. When no warehouses come back, an empty array is
        // sent.
        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("productId", productId);
        List<Long> warehouseIds = new ArrayList<>();
        if (warehouseId == 0) {
            List<Warehouse> warehouseList = ManagerRegistry.getInstance().getSaleManager().getWarehouses(true);
            if (warehouseList != null && !warehouseList.isEmpty()) {
                for (Warehouse warehouse : warehouseList) {
                    warehouseIds.add(warehouse.warehouseId);
                }
            }
        } else {
            warehouseIds.add(warehouseId);
        }
        map.put("warehouseIds", warehouseIds.toArray());
        Disposable disposable = apiProvider.get().getProductStock(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer()).subscribe(resp -> onProductStock(callback, resp), new SimpleErrorConsumer(callback));
        return disposable;
    }

    private static void onProductStock(Callback<ProductStock> callback, ApiResp<ProductStock> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 获取商品规格库存
    public Disposable loadProductSkuStock(ProductSKuStockReq req, Callback<List<ProductSkuStock>> callback) {
        return apiProvider.get().getProductSkuStock(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSkuStockLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Delivers the sku stock rows, then posts ProductEvent type 2 with productId 0.
     */
    private void onSkuStockLoaded(Callback<List<ProductSkuStock>> callback, ApiRespList<ProductSkuStock> resp) throws Exception {
        callback.onSuccess(resp.data);
        postEvent(new ProductEvent(2));
    }

    // 获取组合商品组装库存
    public Disposable loadCombineAssemblyStock(long productId, Callback<List<ProductSkuStock>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        return apiProvider.get().getCombineAssemblyStock(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAssemblyStockLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Posts ProductEvent type 1 after delivering the assembly stock rows, whether or not a
     * callback was given.
     */
    private void onAssemblyStockLoaded(Callback<List<ProductSkuStock>> callback, ApiRespList<ProductSkuStock> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        postEvent(new ProductEvent(1));
    }

    /**
     * Like upsertAccessory, except that every list entry with the same productId is replaced,
     * because the loop does not stop at the first match, and AccessoryChangedEvent is posted at
     * the end.
     */
    public void addAccessory(SubAccessories accessory) {
        if (accessoryMap == null || accessoryList == null) {
            accessoryMap = new LongSparseArray<>();
            accessoryList = new ArrayList<>();
        }
        SubAccessories newAccessory = accessoryMap.get(accessory.productId);
        if (newAccessory == null) {
            accessoryList.add(accessory);
        } else {
            for (int i = 0; i < accessoryList.size(); i++) {
                if (accessoryList.get(i).productId == accessory.productId) {
                    accessoryList.set(i, accessory);
                }
            }
        }
        accessoryMap.put(accessory.productId, accessory);
        postEvent(new AccessoryChangedEvent());
    }

    /**
     * Builds a new SubAccessories from a product's identity, attributes, media, units and cost
     * price. imageList and unitList are assigned by reference, so the result shares those lists
     * with the product. productSkuModels is read without a null check. skuId comes from the first
     * sku model; with no models it keeps the new object's default.
     */
    public SubAccessories toSubAccessories(Product product) {
        SubAccessories subAccessories = new SubAccessories();
        subAccessories.productId = product.productId;
        subAccessories.productNo = product.productNo;
        subAccessories.productName = product.productName;
        subAccessories.productAttr1 = product.productAttr1;
        subAccessories.productAttr2 = product.productAttr2;
        subAccessories.productAttr3 = product.productAttr3;
        subAccessories.productAttr4 = product.productAttr4;
        subAccessories.productAttr5 = product.productAttr5;
        subAccessories.productAttr6 = product.productAttr6;
        subAccessories.productAttr7 = product.productAttr7;
        subAccessories.productAttr8 = product.productAttr8;
        subAccessories.attrList = AttrUtils.copyAttrList(product.attrList);
        subAccessories.video = product.video;
        subAccessories.imageList = product.imageList;
        subAccessories.unitList = product.unitList;
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(product)) {
            subAccessories.auxiliaryUnitName = product.auxiliaryUnitName;
        } else {
            // The auxiliary unit name is copied only when the corp setting enables auxiliary units
            // for this product; otherwise it is the empty string.
            subAccessories.auxiliaryUnitName = "";
        }
        subAccessories.productCostPrice = product.productCostPrice;
        if (!product.productSkuModels.isEmpty()) {
            subAccessories.skuId = product.productSkuModels.get(0).skuId;
        }
        return subAccessories;
    }


    // 获取复制商品设置
    public Disposable loadCopySetting(long targetCorpId, Callback<CpProductSettingEntity> callback) {
        // Starts from the map that paramsProvider supplies and adds the target corp id.
        Map<String, Object> params = paramsProvider.get();
        params.put("corpId", targetCorpId);
        return apiProvider.get().getCopySetting(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCopySettingLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }
    private static void onCopySettingLoaded(Callback<CpProductSettingEntity> callback, ApiResp<CpProductSettingEntity> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable loadSpecDetail(long specId, Callback<SpecDetail> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("specId", specId);
        return apiProvider.get().getCorpSpecListById(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSpecDetailLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onSpecDetailLoaded(Callback<SpecDetail> callback, ApiResp<SpecDetail> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable loadCorpSpecs(Callback<List<Spec>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getCorpSpecList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCorpSpecsLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }
    private static void onCorpSpecsLoaded(Callback<List<Spec>> callback, ApiRespList<Spec> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 启用或停用规格
    public Disposable updateSpecStatus(long specId, boolean stop, Callback<Boolean> callback) {
        // stop is sent as given alongside specId. The server's Boolean answer goes to the
        // callback, and no event is posted.
        Map<String, Object> params = new HashMap<>();
        params.put("specId", specId);
        params.put("stop", stop);
        return apiProvider.get().optSpecStatus(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSpecStatusUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onSpecStatusUpdated(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable fastCpProductList2(@retrofit2.http.Body FastCpProductRequest req, Callback<ApiRespExtPageList<CopyProduct, CopyProductExt>> callback) {
        // Unlike most calls here, the callback receives the entire paged response, including its
        // ext part, not only data.
        return apiProvider.get().fastCpProductList(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCopyProductList(callback, resp),
                        new SimpleErrorConsumer(callback));
    }
    private static void onCopyProductList(Callback<ApiRespExtPageList<CopyProduct, CopyProductExt>> callback, ApiRespExtPageList<CopyProduct, CopyProductExt> resp) throws Exception {
        callback.onSuccess(resp);
    }

    // 查询分类下的商品数量
    public Disposable getCategoryProductCount2(Category category, boolean hasType, Callback<List<Category>> callback) {
        // Reads categoryId and categoryLevel from the given category. type 1 is added only when
        // hasType is true, as in initProductFilter2.
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", category.categoryId);
        params.put("categoryLevel", category.categoryLevel);
        if (hasType) {
            params.put("type", 1);
        }
        return apiProvider.get().getCategoryProductCount(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCategoryCount(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onCategoryCount(Callback<List<Category>> callback, ApiRespList<Category> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 按名称查询分类
    public Disposable queryCategoryByName(String categoryName, boolean hasType, Callback<List<Category>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryName", categoryName);
        if (hasType) {
            params.put("type", 1);
        }
        return apiProvider.get().queryCategoryName(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCategoryQueried(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Delivers the matching categories, then posts ProductEvent type 2 with productId 0.
     */
    private void onCategoryQueried(Callback<List<Category>> callback, ApiRespList<Category> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        postEvent(new ProductEvent(2));
    }

    // 获取上级企业的分类列表
    public Disposable loadUpperCorpCategories(long targetCorpId, long categoryId,
                                              Callback<List<Category>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("upperCorpId", targetCorpId);
        params.put("categoryId", categoryId);
        return apiProvider.get().getUpperCorpCategoryList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onUpperCorpCategories(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onUpperCorpCategories(Callback<List<Category>> callback, ApiRespList<Category> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable batchCpProduct2(@retrofit2.http.Body FastCpBatchCpProductRequest req, Callback<String> callback) {
        // The server's String result is passed to the callback as is, and no event is posted.
        return apiProvider.get().batchCpProduct(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchCpProduct(callback, resp),
                        new SimpleErrorConsumer(callback));
    }
    private static void onBatchCpProduct(Callback<String> callback, ApiResp<String> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 绑定rfid接口
    public Disposable bindRfid(ProductRfidBindReq req, Callback<Boolean> callback) {
        // All three RFID calls stamp the session corp id on the request before sending, replacing
        // whatever it held.
        req.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        Disposable disposable = apiProvider.get().bindProductRfid(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onRfidBound(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private static void onRfidBound(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable batchDeleteRfid(ProductRfidBatchDeleteReq req, Callback<Boolean> callback) {
        req.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        Disposable disposable = apiProvider.get().batchDeleteProductRfid(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onRfidBatchDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private static void onRfidBatchDeleted(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable clearRfidByProduct(ProductRfidClearReq req, Callback<Boolean> callback) {
        req.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        Disposable disposable = apiProvider.get().clearProductRfidByProduct(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onRfidCleared(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private static void onRfidCleared(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable saveProductIdOfferId2(String offerId, long productId,
                                            Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("imageBase64", offerId);
        return apiProvider.get().saveProductIdOfferId(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onOfferIdSaved(callback, resp),
                        new SimpleErrorConsumer(callback));
    }
    private static void onOfferIdSaved(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    public Disposable batchDeleteStorageLocations2(StorageLocationBatchDeleteRequest request, Callback<Boolean> callback) {
        // Sets the session corp id on the request before sending. A null callback is allowed, and
        // no event is posted.
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        Disposable disposable = apiProvider.get().batchDeleteStorageLocations(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchStorageDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }
    private static void onBatchStorageDeleted(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }
    // 根据二维码查询库位
    public Disposable queryStorageLocationByQrCode2(StorageLocationQrCodeRequest request,
                                                    Callback<StorageLocation> callback) {
        return apiProvider.get().queryStorageLocationByQrCode(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStorageLocationQrLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onStorageLocationQrLoaded(Callback<StorageLocation> callback, ApiResp<StorageLocation> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 导出库位二维码
    public Disposable exportStorageLocationQrCode2(StorageLocationQrCodeExportRequest request, Callback<String> callback) {
        return apiProvider.get().exportStorageLocationQrCode(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onQrCodeExported(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onQrCodeExported(Callback<String> callback, ApiResp<String> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    public Disposable updateStorageLocation2(StorageLocation storageLocation, Callback<Boolean> callback) {
        // Stamps the session corp id, then on success delivers the Boolean and posts
        // ProductListChangedEvent whatever its value.
        storageLocation.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        Disposable disposable = apiProvider.get().updateStorageLocation(storageLocation)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStorageLocationUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private void onStorageLocationUpdated(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
        postEvent(new ProductListChangedEvent());
    }

    public Disposable searchProductForInventory2(SearchProductForInventoryPage request, Callback<List<ProductExtend>> callback) {
        // Only the data list of the page response reaches the callback; everything else in the
        // page response is dropped.
        return apiProvider.get().searchProductForInventory(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onInventoryPageLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onInventoryPageLoaded(Callback<List<ProductExtend>> callback, ApiRespPageList<ProductExtend> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable getFindProductQuota2(Callback<AiProductQuota> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", sessionProvider.get().getCorpId());
        return apiProvider.get().getFindProductQuota(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onFindQuota(callback, resp),
                        new SimpleErrorConsumer(callback));
    }
    private static void onFindQuota(Callback<AiProductQuota> callback, ApiResp<AiProductQuota> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    public Disposable copyProductById2(long upperCorpId, long productId, boolean selfOrOpen,
                                       Callback<Boolean> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("productId", upperCorpId);
        params.put("corpProductId", productId);
        // clear is 1 when selfOrOpen is true and 0 otherwise.
        params.put("clear", selfOrOpen ? 1 : 0);
        return apiProvider.get().copyProductById(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductCopied(callback, resp),
                        new SimpleErrorConsumer(callback));
    }
    private static void onProductCopied(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable setCopySetting2(@retrofit2.http.Body SetCopySettingModel reqData, Callback<VoidResp> callback) {
        return apiProvider.get().setCopySetting(reqData)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCopySettingSet(callback, resp),
                        new SimpleErrorConsumer(callback));
    }
    private static void onCopySettingSet(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    // 按订单类型扫码查询商品
    public Disposable searchProductByBarcode2(String barcode, int orderType, Callback<ProductExtend> callback) {
        // barcode and interfaceVersion 1 are common to every branch; everything else depends on
        // orderType.
        Map<String, Object> params = new HashMap<>();
        params.put("barcode", barcode);
        params.put("interfaceVersion", 1);
        io.reactivex.Observable<ApiResp<ProductExtend>> observable = null;
        Disposable disposable;
        // Types 1 and 7 share the sale endpoint and the purchase cart. combineType is 0 for 1 and
        // 1 for 7, alongside the cart's id and customer id.
        if (orderType == 1 || orderType == 7) {
            ShoppingCart cart = ManagerRegistry.getInstance().getPurchaseManager().getCartCopy();
            params.put("combineType", orderType == 1 ? 0 : 1);
            params.put("cartId", cart.cartId);
            params.put("customerId", cart.customerId);
            observable = apiProvider.get().searchProductByBarcode(KpOperatorApiManager.create(params));
        } else if (orderType == 2) {
            StockShoppingCart stockCart = ManagerRegistry.getInstance().getSyncManager().copyShoppingCart();
            params.put("cartId", stockCart.cartId);
            params.put("supplierId", stockCart.supplierId);
            // The static StockManager.accessoryOrder flag adds accessoryScan 1, so the stock
            // search is told this is an accessory purchase order.
            if (StockManager.accessoryOrder) { //辅助材料申购单
                params.put("accessoryScan", 1);
            }
            observable = apiProvider.get().searchStockProductByBarcode(KpOperatorApiManager
                    .create(params));
        } else if (orderType == 6) {
            // Type 6 uses the sale endpoint with only the barcode and version, with no cart or
            // customer.
            observable = apiProvider.get().searchProductByBarcode(KpOperatorApiManager.create(params));
        } else if (orderType == 3) {
            params.put("cartId", ManagerRegistry.getInstance().getTaskManager().getTransferCart().cartId);
            observable = apiProvider.get().searchTransferProductByBarcode(KpOperatorApiManager.create(params));

        } else if (orderType == 10) {
            params.put("cartId", ManagerRegistry.getInstance().getMaterialManager().getCartId());
            observable = apiProvider.get().searchAccessoryProductByBarcode(KpOperatorApiManager
                    .create(params));
        } else if (orderType == 11) {
            // getCartIdOrZero lets the repair search run with cartId 0 when there is no repair
            // cart id.
            params.put("cartId", ManagerRegistry.getInstance().getRepairManager().getCartIdOrZero());
            observable = apiProvider.get().searchRepairProductByBarcode(KpOperatorApiManager.create
                    (params));
        }
        Callback<ProductExtend> callBack = callback;
        disposable = observable.compose(applySchedulersTransformer())
                .subscribe(resp -> onScanResult(callBack, resp),
                        new SimpleErrorConsumer(callBack));
        return disposable;
    }

    /**
     * Runs getTotalQty on the sale product when there is one, then passes the whole ProductExtend.
     * resp.data is dereferenced, so a response without data throws here and goes to the error
     * path.
     */
    private static void onScanResult(Callback<ProductExtend> callback, ApiResp<ProductExtend> resp) throws Exception {
        if(resp.data.saleProduct != null) {
            resp.data.saleProduct.getTotalQty();
        }
        callback.onSuccess(resp.data);
    }

    public Disposable filterProducts(String constraint, boolean isBarcodeCon,
                                     List<ProductExtend> result,
                                     Callback<List<ProductExtend>> callback) {
        // An empty or null constraint returns the input list synchronously through the callback,
        // together with a Disposable that is already disposed, so there is nothing to cancel.
        if (TextUtils.isEmpty(constraint)) {
            callback.onSuccess(result);
            return Disposables.disposed();
        } else {
            constraint = constraint.toLowerCase();
        }
        // The lowercased constraint is copied into a new local because the lambda below needs an
        // effectively final variable.
        String finalConstraint = constraint;
        // Observable.just wraps the list already in memory. The map step builds a new filtered
        // list, leaving the input list as it was.
        Disposable disposable = io.reactivex.Observable.just(result)
                .map(list -> filterExtendList(finalConstraint, isBarcodeCon, list))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess,
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private List<ProductExtend> filterExtendList(String constraint, boolean isBarcodeCon,
                                                 List<ProductExtend> list) throws Exception {
        return list.stream().filter(item -> matchesExtend(constraint, isBarcodeCon, item))
                .collect(Collectors.toList());
    }

    private boolean matchesExtend(String constraint, boolean isBarcodeCon, ProductExtend productExtend) {
        return matchesKeyword(productExtend.product, constraint, isBarcodeCon);
    }
    // 过滤盘点任务商品
    public Disposable filterStockPartProducts(String constraint, boolean isBarcodeCon, List<StockPartTaskProductExtend> result,
                                              Callback<List<StockPartTaskProductExtend>> callback) {
        // Same flow as filterProducts, applied to stock-part task rows and matching on each row's
        // product.
        if (TextUtils.isEmpty(constraint)) {
            callback.onSuccess(result);
            return Disposables.disposed();
        } else {
            constraint = constraint.toLowerCase();
        }
        String finalConstraint = constraint;
        Disposable disposable = io.reactivex.Observable.just(result)
                .map(list -> filterStockPartList(finalConstraint, isBarcodeCon, list))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess,
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    private List<StockPartTaskProductExtend> filterStockPartList(String constraint, boolean isBarcodeCon, List<StockPartTaskProductExtend> list) throws Exception {
        return list.stream().filter(item -> matchesStockPartTask(constraint, isBarcodeCon, item))
                .collect(Collectors.toList());
    }

    private boolean matchesStockPartTask(String constraint, boolean isBarcodeCon, StockPartTaskProductExtend productExtend) {
        return matchesKeyword(productExtend.product, constraint, isBarcodeCon);
    }

    /**
     * The constraint must already be lowercased; both filter entry points ensure this. Each field
     * is lowercased before a substring test. Barcode mode checks barcodes only. Otherwise the
     * order is name, number, the eight attributes, brand, manufacturer and lastly barcodes,
     * stopping at the first hit. Example: "ab" matches productNo "XAB-1" at the number step.
     */
    private boolean matchesKeyword(Product product, String constraint, boolean isBarcodeCon) {
        if (isBarcodeCon) {
            return matchesBarcode(product, constraint);
        }
        // productName is read without a null check, so every product filtered in keyword mode
        // needs a name. The other fields may be null and then simply do not match.
        boolean matches = product.productName.toLowerCase().contains(constraint);
        if (!matches) {
            matches = product.productNo != null && product.productNo.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productAttr1 != null && product.productAttr1.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productAttr2 != null && product.productAttr2.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productAttr3 != null && product.productAttr3.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productAttr4 != null && product.productAttr4.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productAttr5 != null && product.productAttr5.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productAttr6 != null && product.productAttr6.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productAttr7 != null && product.productAttr7.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productAttr8 != null && product.productAttr8.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productBrand != null && product.productBrand.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = product.productManufacturer != null && product.productManufacturer.toLowerCase().contains(constraint);
        }
        if (!matches) {
            matches = matchesBarcode(product, constraint);
        }
        return matches;
    }

    // 按商品状态位0x100选择匹配规格条码或单位条码
    private boolean matchesBarcode(Product product, String constraint) {
        boolean matches = false;
        // With the bit set, only sku barcodes are searched; otherwise only unit barcodes. The
        // break leaves just the inner loop, so later models or units are still walked, but matches
        // stays true once it is set.
        if ((product.productStatus & 0x100L) != 0) {
            for (ProductSkuModel model : product.productSkuModels) {
                for (Barcode barcode : model.skuBarcodes) {
                    if (barcode.barcodeValue.toLowerCase().contains(constraint)) {
                        matches = true;
                        break;
                    }
                }
            }
        } else {
            for (Product.Unit unit : product.unitList) {
                for (Barcode barcode : unit.barcodeList) {
                    if (barcode.barcodeValue.toLowerCase().contains(constraint)) {
                        matches = true;
                        break;
                    }
                }
            }
        }
        return matches;
    }

    /**
     * The key names a single slot, so each save replaces the previously cached AI product.
     */
    private static VoidResp saveAiProductCache(ProductExtend product) throws Exception {
        DataManager.getInstance().saveObject("local.big_data.ai_product", product, false);
        return VoidResp.DEFAULT;
    }

    /**
     * Reads the cached product, then writes null under the same key, so the slot is cleared after
     * one read.
     */
    private static ProductExtend loadAiProductCache() throws Exception {
        ProductExtend productExtend = DataManager.getInstance().loadObject("local.big_data.ai_product", ProductExtend.class, false);
        DataManager.getInstance().saveString("local.big_data.ai_product", null, false);
        return productExtend;
    }

    public Disposable loadSkuModels(String remoteKey, Callback<List<ProductSkuModel>> callback) {
        return io.reactivex.Observable.fromCallable(() -> loadSkuModelsFromCache(remoteKey)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Loads the sku list cached under remoteKey, then overwrites that key with an empty list
     * before returning, so the cached list is handed out once. cacheSkuModels is the writing side.
     */
    private static List<ProductSkuModel> loadSkuModelsFromCache(String remoteKey) throws Exception {
        List<ProductSkuModel> skuModels = DataManager.getInstance().loadTypedList(remoteKey, ProductSkuModel.class, false);
        List<ProductSkuModel> defSkuModels = new ArrayList<>();
        DataManager.getInstance().saveJsonList(remoteKey, defSkuModels, false);
        return skuModels;
    }

    /**
     * Saves the caller's sku list under remoteKey for a later loadSkuModels, then the callback
     * gets VoidResp.DEFAULT.
     */
    public Disposable cacheSkuModels(String remoteKey, List<ProductSkuModel> defSkuModels, Callback<VoidResp> callback) {
        return io.reactivex.Observable.fromCallable(() -> ProductManager.saveSkuCache(remoteKey, defSkuModels)).compose(applySchedulersTransformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    private static VoidResp saveSkuCache(String remoteKey, List<ProductSkuModel> defSkuModels) throws Exception {
        DataManager.getInstance().saveJsonList(remoteKey, defSkuModels, false);
        return VoidResp.DEFAULT;
    }

    /**
     * 新增规格值
     *
     * @param specId         规格id
     * @param specGroupId    规格组id
     * @param specGroupType  规格组类型
     * @param specElementIds 规格值名称
     * @param addSkuStatus   是否添加到商品
     */
    public Disposable addSpecGroupElement2(long specId, long specGroupId, int specGroupType, String specElementIds, boolean addSkuStatus, Callback<SpecElement> callback) {
        // specElementIds is sent as elementName and addSkuStatus as addToProduct. The created
        // SpecElement comes back through the callback.
        Map<String, Object> params = new HashMap<>();
        params.put("specId", specId);
        params.put("specGroupId", specGroupId);
        params.put("elementName", specElementIds);
        params.put("specGroupType", specGroupType);
        params.put("addToProduct", addSkuStatus);
        return apiProvider.get().addSpecGroupElement(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onSpecElement(callback, resp),new SimpleErrorConsumer(callback));
    }

    private static void onSpecElement(Callback<SpecElement> callback, ApiResp<SpecElement> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable syncProductToMes(Product product, Callback<VoidResp> callback) {
        // Starts from the map that paramsProvider supplies and adds only the product id.
        Map<String, Object> commonParams = paramsProvider.get();
        commonParams.put("productId", product.productId);
        return apiProvider.get().productSyncToMes(KpOperatorApiManager.create(commonParams))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductSyncedToMes(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onProductSyncedToMes(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Only spec.specId is sent. No event is posted, and the callback gets VoidResp.DEFAULT.
     */
    public Disposable deleteSpec(Spec spec, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("specId", spec.specId);
        return apiProvider.get().deleteSpecInfo(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onSpecDeleted(callback, resp),new SimpleErrorConsumer(callback));
    }

    private static void onSpecDeleted(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    public Disposable editSpecInfo(SpecDetail specDetail, Callback<SpecDetail> callback) {
        return apiProvider.get().specInfoEdit(specDetail).compose(applySchedulersTransformer()).subscribe(resp -> onSpecDetailEdited(callback, resp),new SimpleErrorConsumer(callback));
    }

    private static void onSpecDetailEdited(Callback<SpecDetail> callback, ApiResp<SpecDetail> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 根据id查询库位
    public Disposable queryStorageLocationById2(StorageLocationIdRequest request, Callback<StorageLocation> callback) {
        return apiProvider.get().queryStorageLocationById(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onStorageLocationLoaded(callback, resp),new SimpleErrorConsumer(callback));
    }
    private static void onStorageLocationLoaded(Callback<StorageLocation> callback, ApiResp<StorageLocation> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 查询其他商品中的相同条码
    public Disposable loadSameBarcodeProducts(long productId, String barcode, Callback<List<Barcode>> callback) {
        // 同名规则为1时不做校验，直接返回空列表
        if (CorpSettingUtils.getCorpSettingRead().getSameProductRule() == 1) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
            // As in checkProductNameExists2, this branch returns null instead of a Disposable,
            // after answering the callback with an empty list.
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // The current product's id goes in excludeProductId, and the barcode goes in barcodeValue.
        map.put("excludeProductId", productId);
        map.put("barcodeValue", barcode);
        return apiProvider.get().getSameBarcodeByOtherProduct(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onSameBarcodes(callback, resp),new SimpleErrorConsumer(callback));
    }
    private static void onSameBarcodes(Callback<List<Barcode>> callback, ApiRespList<Barcode> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    // 获取补货状态
    public Disposable loadReplenishmentStatus(Callback<Boolean> callback) {
        // The call needs no parameters, so an empty map is wrapped.
        return apiProvider.get().getReplenishmentStatus(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onReplenishmentStatus(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onReplenishmentStatus(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    public Disposable queryProductsByStorageLocation2(StorageLocationProductRequest request,
                                                      Callback<List<Product>> callback) {
        return apiProvider.get().queryProductsByStorageLocation(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onProductsByStorageLoaded(callback, resp),new SimpleErrorConsumer(callback));
    }
    private static void onProductsByStorageLoaded(Callback<List<Product>> callback, ApiResp<List<Product>> resp) throws Exception {
        callback.onSuccess(resp.data);
    }
    public Disposable unbindProductsFromStorageLocation2(StorageLocationProductRequest request, Callback<Boolean> callback) {
        Disposable disposable = apiProvider.get().unbindProductsFromStorageLocation(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductsUnbound(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }


    private void onProductsUnbound(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
        // The event is posted only when the server answers exactly true. false or null still
        // reaches the callback but posts nothing.
        if (Boolean.TRUE.equals(resp.data)) {
            postEvent(new ProductListChangedEvent());
        }
    }

    public Disposable bindProductsToStorageLocation2(StorageLocationProductRequest request, Callback<Boolean> callback) {
        Disposable disposable = apiProvider.get().bindProductsToStorageLocation(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductsBound(callback, resp),
                        new SimpleErrorConsumer(callback));
        return disposable;
    }

    public Disposable createStorageLocation2(StorageLocation storageLocation, Callback<Long> callback) {
        return apiProvider.get().createStorageLocation(storageLocation).compose(applySchedulersTransformer())
                .subscribe(resp -> onStorageLocationCreated(callback, resp),new SimpleErrorConsumer(callback));
    }


    private static void onStorageLocationCreated(Callback<Long> callback, ApiResp<Long> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    public Disposable bindStorageLocationQrCode2(StorageLocationBindQrCodeRequest request,
                                                 Callback<Long> callback) {
        return apiProvider.get().bindStorageLocationQrCode(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStorageBound(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onStorageBound(Callback<Long> callback, ApiResp<Long> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }
    private void onProductsBound(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        callback.onSuccess(resp.data);
        // Same rule as onProductsUnbound: the callback always runs, and ProductListChangedEvent
        // follows only for a true answer.
        if (Boolean.TRUE.equals(resp.data)) {
            postEvent(new ProductListChangedEvent());
        }
    }
    // 根据条码查询商品
    public Disposable getProductByBarcode2(String barcode, Callback<ProductEntityVo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("barcode", barcode);
        return apiProvider.get().getProductByBarcode(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> onProductByBarcode(callback, resp),new SimpleErrorConsumer(callback));
    }

    private static void onProductByBarcode(Callback<ProductEntityVo> callback, ApiResp<ProductEntityVo> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 获取商品id列表
    public Disposable loadProductIdList(ProductPageRequest request, Callback<List<Long>> callback) {
        return apiProvider.get().getProductIdList(request).compose(applySchedulersTransformer())
                .subscribe(resp -> onProductIdsLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    private static void onProductIdsLoaded(Callback<List<Long>> callback, ApiResp<List<Long>> resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    // 查询组合商品规格
    public Disposable queryComboSku(long productId, Callback<List<CombineSkuRes>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        return apiProvider.get().queryComboSku(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onComboSkuLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Posts ProductEvent type 1 after delivering the combo skus, whether or not a callback was
     * given.
     */
    private void onComboSkuLoaded(Callback<List<CombineSkuRes>> callback, ApiRespList<CombineSkuRes> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        postEvent(new ProductEvent(1));
    }

    /**
     * Merges the sub-products in extend.comboProductData into the combo state by skuId. Example:
     * with skus 7 and 8 held and details for 8 and 9, sku 8 is replaced at its list position and 9
     * is appended, giving 7, 8, 9. ComboChangedEvent is posted once, after the loop.
     */
    public void addComboFromExtend(ProductExtend extend) {
        // If either container is null, both are recreated empty, so the list and the map always
        // start out together.
        if (comboSkuMap == null || comboSubProducts == null) {
            comboSkuMap = new LongSparseArray<>();
            comboSubProducts = new ArrayList<>();
        }
        Iterator<SubProduct> iterator = extend.comboProductData.details.iterator();
        while (iterator.hasNext()) {
            SubProduct subProduct = iterator.next();
            // 新的子商品加入列表，已存在的用新选择的替换
            if (comboSkuMap.get(subProduct.skuId) == null) {
                comboSubProducts.add(subProduct);
            } else {
                for (int j = 0; j < comboSubProducts.size(); j++) {
                    if (comboSubProducts.get(j).skuId == subProduct.skuId) {
                        comboSubProducts.set(j, subProduct);
                    }
                }
            }
            comboSkuMap.put(subProduct.skuId, subProduct);
        }
        postEvent(new ComboChangedEvent());
    }

    // 从组合商品列表中删除对应的商品
    public void removeComboSku(long skuId) {
        // Removes the sku from the map and every list entry with that skuId, then posts
        // ComboChangedEvent. Both containers must already exist.
        comboSkuMap.remove(skuId);
        Iterator<SubProduct> it = comboSubProducts.iterator();
        while (it.hasNext()) {
            SubProduct gestureItem = it.next();
            if (gestureItem.skuId == skuId) {
                it.remove();
            }
        }
        postEvent(new ComboChangedEvent());
    }

    // 汇总该商品在组合商品中已选的子商品
    public ComboProductData buildComboData(Product res, boolean ifVerifyShow) {

        // With ifVerifyShow true, the result is never null but may have no details. With false, it
        // stays null unless at least one sub-product matches.
        ComboProductData comboData = null;
        if (ifVerifyShow) {
            comboData = new ComboProductData();
        }
        // Nothing is collected until the combo map exists. Products with sku models match through
        // the map by each model's skuId; products without models match by productId against the
        // list. Example: models 7 and 8 with chosen quantities 2 and 1.5 add two details and 3.5
        // to totalQty.
        if (comboSkuMap != null) {
            if (!res.productSkuModels.isEmpty()) {
                for (ProductSkuModel model : res.productSkuModels) {
                    SubProduct orderDetailSku = comboSkuMap.get(model.skuId);
                    if (orderDetailSku != null) {
                        if (comboData == null) {
                            comboData = new ComboProductData();
                        }
                        comboData.details.add(orderDetailSku);
                        // DoubleUtil.add2 accumulates each matched quantity into totalQty instead
                        // of plain double addition.
                        comboData.totalQty = DoubleUtil.add2(comboData.totalQty, orderDetailSku.quantity);
                    }
                }
            } else if (comboSubProducts != null) {
                for (SubProduct subProduct : comboSubProducts) {
                    if (res.productId == subProduct.productId) {
                        if (comboData == null) {
                            comboData = new ComboProductData();
                        }
                        comboData.details.add(subProduct);
                        comboData.totalQty = DoubleUtil.add2(comboData.totalQty, subProduct.quantity);
                    }
                }
            }
        }
        return comboData;
    }

    // 批量删除批次库存
    public Disposable deleteProductBatchStock2(List<Long> batchStockIds, Callback<VoidResp> callback) {
        // Starts from the map that paramsProvider supplies and adds the list of batch stock ids to
        // delete. The callback, if any, gets VoidResp.DEFAULT.
        Map<String, Object> params = paramsProvider.get();
        params.put("batchStockIds", batchStockIds);
        return apiProvider.get().deleteProductBatchStock(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBatchStockDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    private static void onBatchStockDeleted(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Creates an empty list if none exists yet but leaves accessoryMap untouched, so getAccessory
     * still needs one of the add methods to have run.
     */
    public List<SubAccessories> getAccessories() {
        if (accessoryList == null) {
            accessoryList = new ArrayList<>();
        }
        // 返回辅助材料列表的深度复制
        return SerializeUtils.deepCopy(accessoryList);
    }

    /**
     * The given list itself becomes accessoryList, so later changes the caller makes to that list
     * show up here. Each item is indexed in the map, then AccessoryChangedEvent is posted. A null
     * list sets accessoryList to null and posts nothing.
     */
    public void setAccessories(List<SubAccessories> subAccessories) {
        accessoryList = subAccessories;
        if (accessoryMap == null) {
            accessoryMap = new LongSparseArray<>();
        }
        if (subAccessories != null) {
            for (SubAccessories item : subAccessories) {
                accessoryMap.put(item.productId, item);
            }
            postEvent(new AccessoryChangedEvent());
        }
    }

    /**
     * Empties both containers in place, without nulling them and without posting an event, so
     * later adds reuse the same objects.
     */
    public void clearAccessories() {
        if (accessoryMap != null) {
            accessoryMap.clear();
        }
        if (accessoryList != null) {
            accessoryList.clear();
        }
    }

    // 修改库存
    public Disposable updateStockByRequest(EditStockRequest request, Callback<VoidResp> callback) {
        return apiProvider.get().updateStock(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStockRequestUpdated(request, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * ProductIdEvent is posted before the callback, as in the other stock edits.
     */
    private void onStockRequestUpdated(EditStockRequest request, Callback callback, ApiVoidResp resp) throws Exception {
        postEvent(new ProductIdEvent(request.productId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }
    // 获取组合子商品列表
    public List<SubProduct> getComboSubProducts() {
        // Creates the list lazily; comboSkuMap is left as it is.
        if (comboSubProducts == null) {
            comboSubProducts = new ArrayList<>();
        }
        // 返回组合子商品列表的深度复制
        return SerializeUtils.deepCopy(comboSubProducts);
    }

    // 设置组合商品列表
    public void setComboSubProducts(List<SubProduct> subProducts) {
        // Takes the caller's list as the combo list by reference. Each item gets initCostPrice
        // before being indexed by skuId. The map is created when first needed and is added to, not
        // cleared. A null list nulls comboSubProducts and posts no event.
        comboSubProducts = subProducts;
        if (subProducts != null) {
            for (SubProduct item : subProducts) {
                item.initCostPrice();
                if (comboSkuMap == null) {
                    comboSkuMap = new LongSparseArray<>();
                }
                comboSkuMap.put(item.skuId, item);
            }
            postEvent(new ComboChangedEvent());
        }
    }

    // 修改组合子商品数量
    public void updateComboQuantity (long skuId, double quantity){
        // Sets the quantity on the map entry and on the first list entry with that skuId; when
        // both hold the same instance, as the add paths ensure, the same object is written twice.
        // ComboChangedEvent is posted even when the sku is unknown.
        SubProduct sku = comboSkuMap.get(skuId);
        if (sku != null) {
            sku.quantity = quantity;
        }
        for (SubProduct subProduct : comboSubProducts) {
            if (subProduct.skuId == skuId) {

                subProduct.quantity = quantity;
                break;
            }
        }
        postEvent(new ComboChangedEvent());
    }

    //清空组合商品
    public void clearCombo() {
        // Empties the combo containers in place. When a current product was set, it resets
        // currentProduct to null and currentPosition to 0. No event is posted.
        if (comboSkuMap != null) {
            comboSkuMap.clear();
        }
        if (comboSubProducts != null) {
            comboSubProducts.clear();
        }
        if (currentProduct != null) {
            currentProduct = null;
            currentPosition = 0;
        }
    }

    // 设置当前操作的商品
    public void setCurrentProduct(Product product, int position) {
        // Stores the product and its position together; clearCombo later resets both.
        this.currentProduct = product;
        this.currentPosition = position;
    }
}
