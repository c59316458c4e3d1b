package com.cytatix.operator.manager;

import android.util.Pair;
import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import provider.CorporationCacheProvider;
import com.cytatix.operator.pojo.ADConfig;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.Decode;
import com.cytatix.operator.pojo.DecodeKey;
import com.cytatix.operator.pojo.DownloadTaskListRes;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ProcessRouteDetail;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SerializeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads and caches corporation-level data and settings, and wraps the related update requests.
 * Each request returns its Disposable so the caller can cancel it.
 */
public class CorporationManager extends BasePresenter {

    private List<CorporationMultiCost> multiCosts;
    // corp id the cached multi costs belong to
    private long multiCostId;
    private List<CorporationMultiPrice> multiPrices;
    // corp id the cached multi prices belong to
    private long multiPriceId;
    private List<ProdProcess> prodProcesses;
    private List<CorpAttr> corpAttrs;
    private List<Store> stores;
    private CorporationSetting corporationSetting;
    private StaffGenericEntity staffGenericEntity;
    private ADConfig adConfig;
    private int mode;
    private final PageLoader<StoreCode> storeCodePager;
    private final PageLoader<ProdProcess> processPager;
    private int requestCount;
    private int pendingUpdateCount;

    /**
     * The corp id is captured before the request is sent. The result is then tagged with the corp
     * it was asked for, even if the current corp changes while the request is in flight.
     */
    public Disposable loadMultiCosts(Callback<List<CorporationMultiCost>> callback) {
        final long corpId = CorpInfoHolder.get().getCorpId();
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return ApiServiceHolder
                .get()
                .getCorporationMultiCostList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(o -> onCorpMultiCostsLoaded(corpId, callback, o), new SimpleErrorConsumer(callback));
    }

    /**
     * Creates an empty list on first use, so deepCopy always receives a list. Callers get a copy,
     * never the cached list itself.
     */
    public List<ProdProcess> getProdProcesses() {
        if (prodProcesses == null) {
            prodProcesses = new ArrayList<>();
        }
        return SerializeUtils.deepCopy(prodProcesses);
    }

    public Disposable loadWarehouseStaffs(long warehouseId, Callback<List<Staff>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("warehouseId", warehouseId);
        return ApiServiceHolder
                .get()
                .getWarehouseStaffList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(staffRespList -> deliverListData(callback, staffRespList), new SimpleErrorConsumer(callback));
    }

    /**
     * Edits a deep copy of the cached entity, so the cache stays unchanged unless the server
     * accepts the update. The new values are passed to saveStaffGenericConfig, which handles the
     * response.
     */
    public Disposable saveCheckOutConfig(int displayFlag, final String creatorTitle, final String shipperTitle, final String driverTitle, final Callback<ApiVoidResp> callback) {
        StaffGenericEntity config = SerializeUtils.deepCopy(staffGenericEntity);
        config.contentDisplayFlag = displayFlag;
        config.creatorTitle = creatorTitle;
        config.shipperTitle = shipperTitle;
        config.driverTitle = driverTitle;

        return ApiServiceHolder.get()
                .updateCheckOutConfig(config)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> saveStaffGenericConfig(displayFlag, creatorTitle, shipperTitle, driverTitle, callback, resp),
                        new SimpleErrorConsumer(callback));

    }

    /**
     * The tag list goes only to the error consumer. The request itself carries the flag and the
     * current corp id.
     */
    public Disposable checkProductFlag(final long flag, final List<Integer> tag, final Callback<ApiResp<CheckProductFlagResp>> callback) {
        ProductFlagSettingReq params = new ProductFlagSettingReq();
        params.productFlag = flag;
        params.corpId = CorpInfoHolder.get().getCorpId();
        return ApiServiceHolder.get()
                .checkForBatch(params)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> forwardCheckProductFlag(callback, resp),
                        new SimpleErrorConsumer(callback, tag));
    }

    /**
     * Returns an empty list when the cache is missing or was loaded for another corp. Otherwise it
     * returns a deep copy, so callers can edit the list without touching the cache.
     */
    public List<CorporationMultiCost> getMultiCosts() {
        if (multiCostId != CorpInfoHolder.get().getCorpId()) {
            return new ArrayList<>();
        }
        return multiCosts == null ? new ArrayList<>() : SerializeUtils.deepCopy(multiCosts);
    }

    /**
     * Saves the copy order flag, then fetches the corporation settings on the io scheduler. The
     * callback receives the refreshed settings on the main thread.
     */
    public Disposable updateCopyOrderFlag(long flag, Callback<CorporationSetting> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("copyOrderFlag", flag);

        return ApiServiceHolder
                .get()
                .updateCopyOrderFlagSetting(KpOperatorApiManager.create(map))
                .subscribeOn(ioScheduler)
                .flatMap(apiBaseResp ->
                        fetchCorporationSetting(apiBaseResp)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onCorporationSettingLoaded(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Fills in the current corp id on the caller's params before sending.
     */
    public Disposable checkModule(ModuleSettingReq params, Callback<ApiVoidResp> callback) {
        params.corpId = CorpInfoHolder.get().getCorpId();
        return ApiServiceHolder
                .get()
                .checkForModule(params)
                .compose(applySchedulersTransformer())
                .subscribe(response -> forwardVoid(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable loadMultiPrices(Callback<List<CorporationMultiPrice>> callback) {
        final long corpId = CorpInfoHolder.get().getCorpId();
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return ApiServiceHolder
                .get()
                .getCorporationMultiPriceList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onCorpMultiPricesLoaded(corpId, callback, respList), new SimpleErrorConsumer(callback));
    }

    /**
     * The route is looked up within the current corp.
     */
    public Disposable loadProcessRoute(long processRouteId, Callback<ProcessRouteDetail> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", CorpInfoHolder.get().getCorpId());
        map.put("routeId", processRouteId);
        return ApiServiceHolder
                .get()
                .getProcessRoute(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> onProcessRouteLoaded(callback, response), new SimpleErrorConsumer(callback));
    }

    public Disposable updateCorporation(Corporation corporation, Callback<CorpRes> callback) {
        return ApiServiceHolder
                .get()
                .updateCorporation(corporation)
                .compose(applySchedulersTransformer())
                .subscribe(corpRes -> onCorpLoaded(callback, corpRes), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns true if either the brand or the manufacturer attribute is enabled. An empty
     * attribute list gives false.
     */
    public boolean hasBrandOrManufacturerAttr() {
        boolean hasBrand = false;
        List<ProductSettingRead.AttrRead> attrReadList = CorpSettingUtils.getProductSettingRead().getAttrReadList();
        for (ProductSettingRead.AttrRead read : attrReadList) {
            if ((read.getAttrKey().equals("productBrand") || read.getAttrKey().equals("productManufacturer")) && read
                    .getAttrStatus()) {
                hasBrand = true;
                break;
            }
        }
        return hasBrand;
    }

    /**
     * Same rules as getMultiCosts: empty for another corp or no cache, otherwise a deep copy.
     */
    public List<CorporationMultiPrice> getMultiPrices() {
        if (multiPriceId != CorpInfoHolder.get().getCorpId()) {
            return new ArrayList<>();
        }
        return multiPrices == null ? new ArrayList<>() : SerializeUtils.deepCopy(multiPrices);
    }

    /**
     * The cost is renamed within the current corp. The callback receives a Boolean built by
     * onMultiCostUpdated.
     */
    public Disposable updateMultiCost(long costId, String name, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", CorpInfoHolder.get().getCorpId());
        map.put("costId", costId);
        map.put("costName", name);
        return ApiServiceHolder
                .get()
                .updateCorporationMultiCost(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> onMultiCostUpdated(callback, response), new SimpleErrorConsumer(callback));
    }

    /**
     * Starts polling the server for the result of an order scan. The number of expected tasks is
     * the transfer count split into pages of 3, rounded up; polling repeats until isScanDone
     * reports completion for that count.
     */
    public Disposable scanOrder(long orderId, long type, long transCount, Callback<ServerOrderScanResult> callback) {
        // Reset before polling starts so counts from an earlier scan do not carry into this one.
        pendingUpdateCount = 0;
        long pageSize = 3;
        // Ceiling division without floating point. For example, transCount 7 gives remain 1 and
        // count 2, so taskCount is 3. transCount 6 gives 2, and transCount 0 gives 0.
        long remain = transCount % pageSize;
        long count = transCount / pageSize;
        count = remain > 0 ? count + 1 : count;
        // Copied into a final local so the takeUntil and subscribe lambdas can capture it.
        final long taskCount = count;
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        return ApiServiceHolder
                .get()
                .getServerOrderScanResult(KpOperatorApiManager.create(map))
                .subscribeOn(ioScheduler)
                .repeatWhen(objectObservable -> awaitWithTimeout(3, objectObservable))
                .takeUntil((Predicate<ServerOrderScanResult>) serverOrderScanResult -> isScanDone(taskCount,
                        serverOrderScanResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serverScanData -> onScanResult(callback, taskCount, serverScanData),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable loadCorporationSetting(Callback<CorporationSetting> callback) {
        HashMap<String, Object> requestBody = new HashMap<>();
        return ApiServiceHolder
                .get()
                .getCorporationSetting(KpOperatorApiManager
                        .create(requestBody))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onCorporationSettingFetched(callback, respList), new SimpleErrorConsumer(callback));
    }

    public Disposable loadProductSetting(Callback<ProductSetting> callback) {
        HashMap<String, Object> requestBody = new HashMap<>();
        return ApiServiceHolder
                .get()
                .getProductSetting(KpOperatorApiManager
                        .create(requestBody))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onProductSettingLoaded(callback, respList), new SimpleErrorConsumer(callback));
    }

    /**
     * The parameter names differ from the request keys: rateVal is sent as fixPrice, and
     * useForCustomerTradingPrice as quoteCustomerLastPrice. The raw response goes straight to the
     * callback.
     */
    public Disposable updateMultiPrice(long multiPriceId, String multiPriceName, int pricingMethod, int recordLastPrice, double rateVal,
            int useForCustomerTradingPrice, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", CorpInfoHolder.get().getCorpId());
        map.put("multiPriceId", multiPriceId);
        map.put("priceName", multiPriceName);
        map.put("pricingMethod", pricingMethod);
        map.put("recordLastPrice", recordLastPrice);
        map.put("fixPrice", rateVal);
        map.put("quoteCustomerLastPrice", useForCustomerTradingPrice);
        return ApiServiceHolder
                .get()
                .updateCorporationMultiPrice(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable checkStopWarehouse(long warehouseId, Callback<CloseWarehouseResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("warehouseId", warehouseId);
        return ApiServiceHolder.get()
                .checkStopWarehouse(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverCloseWarehouse(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The first element is the attribute name and the second is whether status equals 1. When
     * attributes are not loaded or the key is absent, the result is (null, false).
     */
    public Pair<String, Boolean> getSecondaryUnitNamePair() {
        String unitName = null;
        boolean enable = false;
        if (corpAttrs != null) {
            for (CorpAttr attr : corpAttrs) {
                if ("woSecondaryUnitName".equals(attr.attrKey)) {
                    enable = attr.status == 1;
                    unitName = attr.attrName;
                    break;
                }
            }
        }
        return new Pair<>(unitName, enable);
    }

    public Disposable updateNumberDim(CorporationSetting params, Callback<VoidResp> callback) {
        return ApiServiceHolder.get().updateCorporationNumberDim(params).compose(applySchedulersTransformer())
                .subscribe(response -> onNumberDimUpdated(callback, response), new SimpleErrorConsumer(callback));
    }

    public Disposable checkUnitRuleCount(Callback<CheckAddUnitRuleResp> callback) {
        return ApiServiceHolder.get().checkUnitRuleCount(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> forwardUnitRuleCheck(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Clears sort choices that cannot be used with the enabled cloud store flags, then saves. The
     * settings are read back in the same chain, and the callback receives the server's copy. The
     * caller's params object is modified in place.
     */
    public Disposable updateCorporationSetting(CorporationSetting params, Callback<CorporationSetting> callback) {
        // With bit 2 set, sort values 2 and 3 fall back to 1.
        if ((params.cloudStoreFlag & 2L) != 0) {
            if (params.cloudProductSort == 3 || params.cloudProductSort == 2) {
                params.cloudProductSort = 1;
            }
        }
        // With bit 0x20 set, sort values 4 and 5 fall back to 1. The two checks are independent,
        // so both may apply.
        if ((params.cloudStoreFlag & 0x20L) != 0) {
            if (params.cloudProductSort == 5 || params.cloudProductSort == 4) {
                params.cloudProductSort = 1;
            }
        }
        // The update and the follow-up read run on the io scheduler. Only the final result is
        // moved to the main thread.
        return ApiServiceHolder.get().updateCorporationSetting(params)
                .subscribeOn(ioScheduler)
                .flatMap(response -> requestCorporationSetting(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onCorporationSettingUpdated(params, callback, resp),
                        new SimpleErrorConsumer(callback));

    }

    public Disposable loadCurrencies(Callback<List<Currency>> callback) {
        return ApiServiceHolder.get()
                .getCurrencyList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCurrencyListLoaded(callback, resp),
                        new SimpleErrorConsumer(callback, false));
    }

    public Disposable inviteSupplier(final long traderId, Callback<InviteSupplierRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeCorpId", traderId);
        return ApiServiceHolder.get().inviteSupplier(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverInviteSupplier(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable requestLiveTrial(Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        return ApiServiceHolder.get().liveTrial(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> deliverVoidDefault(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends a single key/value pair. A successful response is passed to refreshCorporationSetting.
     */
    public Disposable updateCorporationSettingExtend(String key, Object value, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);

        return ApiServiceHolder.get().updateCorporationSettingExtend(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer()).subscribe(resp -> refreshCorporationSetting(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Overwrites the corp id on the caller's params with the current corp before sending.
     */
    public Disposable updateCloudProductAttr(CorpCloudProductAttrReq params, Callback<ApiVoidResp> callback) {
        params.corpId = CorpInfoHolder.get().getCorpId();
        return ApiServiceHolder.get().cloudAttrUpdate(params)
                .compose(applySchedulersTransformer())
                .subscribe(response -> onCloudAttrUpdated(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomCloudInfo(Callback<CustomCloudInfo> callback) {
        return ApiServiceHolder.get()
                .getCustomCloudInfo(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverCloudInfo(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadRecommendCompanyMembers(long spaceId, Callback<List<Customer>> callback) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("companyId", spaceId);
        return ApiServiceHolder
                .get()
                .getRecommendCompanyMember(KpOperatorApiManager
                        .create(requestBody))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onCustomerListLoaded(callback, respList), new SimpleErrorConsumer(callback));
    }

    /**
     * cacheCustomer runs in doOnNext on the io thread, before the main-thread notification. Any
     * listener that reacts to the callback therefore sees the cached customer already updated.
     */
    public Disposable updateCustomer(Customer customer, boolean isSelected, List<Integer> tagIds, Callback<VoidResp> callback) {
        return ApiServiceHolder.get().updateCustomer(customer).subscribeOn(ioScheduler).doOnNext(resp -> cacheCustomer(customer, resp)).observeOn(AndroidSchedulers
                .mainThread()).subscribe(resp -> notifyCustomerUpdated(isSelected, customer, callback, resp), new SimpleErrorConsumer(callback, tagIds));

    }

    /**
     * Uses the corp id passed in, not the current corp.
     */
    public Disposable countTradersAndProducts(long corpId, Callback<TradersAndProductsResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return ApiServiceHolder
                .get()
                .countTradersAndProducts(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> forwardTraders(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Builds the lookup for an order with the current staff id, then delegates to
     * loadCustomCodeId.
     */
    public Disposable loadCustomCodeIdByOrder(long orderId, Callback<FlowerCodeIdResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("staffId", SessionManager.getInstance().getStaffId());
        map.put("orderId", orderId);
        return loadCustomCodeId(map, callback);

    }

    public Disposable loadRenewPorts(Callback<List<Port>> callback) {
        return ApiServiceHolder
                .get()
                .getRenewPortList(KpOperatorApiManager
                        .create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onRenewPortsLoaded(callback, respList), new SimpleErrorConsumer(callback));
    }


    public Disposable loadDownloadTasks(Callback<DownloadTaskListRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getInstance().getStaffId());
        return ApiServiceHolder
                .get()
                .loadDownloadTaskList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverDownloadTasks(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Fills in the current corp id on the caller's params before sending. The response then goes
     * through onModuleUpdated, not straight to the callback.
     */
    public Disposable updateModule(ModuleSettingReq params, Callback<ApiVoidResp> callback) {
        params.corpId = CorpInfoHolder.get().getCorpId();
        return ApiServiceHolder
                .get()
                .updateForModule(params)
                .compose(applySchedulersTransformer())
                .subscribe(response -> onModuleUpdated(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable saveCustomerCategory(CustomerCategory category, Callback<CustomerCategory> callback) {

        return ApiServiceHolder
                .get()
                .createOrUpdateCustomerCategory(category)
                .compose(applySchedulersTransformer())
                .subscribe(response -> forwardCustomerCategory(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * True only when department flag bit 0x10000000 is set, the cached costs belong to the current
     * corp and are non-empty, and costCalculationType is 1. The settings field is read last, so it
     * is only dereferenced once the earlier conditions hold.
     */
    public boolean isMultiCostEnabled() {
        return (getCorpSettingRead().getDepartmentFlag() & 0x10000000L) != 0
                && multiCostId == CorpInfoHolder.get().getCorpId() && multiCosts != null && !multiCosts.isEmpty() && corporationSetting.costCalculationType == 1;
    }

    public Disposable loadCustomCodeId(Map<String, Object> map, Callback<FlowerCodeIdResp> callback) {

        return ApiServiceHolder.get()
                .getCustomCodeId(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverFlowerCodeId(callback, response),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * There is no caller callback. The result is stored through storeIndustryConfig, and errors go
     * to a consumer given null.
     */
    public Disposable loadCorpTemplate() {
        return ApiServiceHolder.get()
                .getCorpTemplate(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(this::storeIndustryConfig, new SimpleErrorConsumer(null));
    }

    /**
     * A salePriceId of 0 sends priceId as guestPriceId and sets guestTagId to 0. Any other value
     * sends only guestTagId, with no guestPriceId. Both ids and priceVal are passed on to
     * applyGuestPriceTag.
     */
    public Disposable saveGuestPrice(final long priceId, final long salePriceId, double priceVal, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        if (salePriceId == 0) {
            map.put("guestPriceId", priceId);
            map.put("guestTagId", 0);
        } else {
            map.put("guestTagId", salePriceId);
        }

        return ApiServiceHolder
                .get()
                .updateGuestPrice(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> applyGuestPriceTag(salePriceId, priceId, priceVal, callback, response),
                        new SimpleErrorConsumer(callback));
    }


    public Disposable decodeScene(String scene, Callback<Decode> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("scene", scene);
        return ApiServiceHolder
                .get()
                .decode(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverDecode(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * The request uses fixed page, kpVersion and width values. path and customerStoreId are not
     * sent; they are used only when handling the returned bytes.
     */
    public Disposable loadQrCode(String scene, String path,
            long customerStoreId, Callback<byte[]> callback) {

        Map<String, Object> map = new HashMap<>();

        map.put("page", "pages/main/index");
        map.put("kpVersion", "7");
        map.put("scene", scene);
        map.put("width", 0);

        return ApiServiceHolder.get()
                .getQrCode(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(responseBody -> cacheQrCode(path, customerStoreId, callback, responseBody),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * True only when department flag bit 0x20000000 is set and the cached prices belong to the
     * current corp and are non-empty.
     */
    public boolean hasMultiPrices() {
        return (getCorpSettingRead().getDepartmentFlag() & 0x20000000L) != 0
                && multiPriceId == CorpInfoHolder.get().getCorpId() && multiPrices != null && !multiPrices.isEmpty();
    }

    public Disposable fetchDecodeKey(String key, Callback<DecodeKey> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        return ApiServiceHolder
                .get()
                .decodeKey(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverDecodeKey(callback, response), new SimpleErrorConsumer(callback));
    }

    public Disposable loadServiceFeeTemplate(long serviceFeeConfigId, Callback<ServiceFeeTemplate> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", serviceFeeConfigId);
        return ApiServiceHolder
                .get()
                .getServeFeeTemplate(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> onServiceFeeTemplateLoaded(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Only fromCustomerId is passed to the success handler, because that customer no longer exists
     * after the merge.
     */
    public Disposable mergeCustomer(final long fromCustomerId, final long toCustomerId, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromCustomerId", fromCustomerId);
        map.put("toCustomerId", toCustomerId);
        return ApiServiceHolder
                .get()
                .mergeCustomer(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> onCustomerUpdated(fromCustomerId, callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updatePayType(PayType payType, Callback<VoidResp> callback) {
        return ApiServiceHolder
                .get()
                .updatePayType(payType)
                .compose(applySchedulersTransformer())
                .subscribe(response -> onPayTypeUpdated(callback, response),
                        new SimpleErrorConsumer(callback));

    }

    /**
     * Each getter looks up the manager from the registry when called, so it always reads the
     * manager's current state.
     */
    public static class CorpSettingProvider implements CorporationCacheProvider {

        @Override
        public CorporationSetting getCorporationSetting3() {
            return corporationSettingOf(ManagerRegistry.getInstance().getCorporationManager());
        }

        @Override
        public ProductSetting getProductSetting3() {
            return productSettingOf(ManagerRegistry.getInstance().getCorporationManager());
        }

        @Override
        public Corporation getCorporation3() {
            return corporationOf(ManagerRegistry.getInstance().getCorporationManager());
        }
    }

}
