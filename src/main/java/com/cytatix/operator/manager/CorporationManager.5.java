package com.cytatix.operator.manager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.remote.model.request.UnitCodeInfoReq;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.logger.AppLog;
import app.rx.RxObservable;
import app.provider.CorporationCacheProvider;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司信息管理
 */
public class CorporationManager extends BasePresenter {
    /**
     * Cached corporation; onStart sets it to null, so readers such as loadUnitCodeInfo need it
     * loaded again after every onStart.
     */
    private Corporation corporation;
    private ProductSetting productSetting;
    private CorporationSetting corporationSetting;
    private List<Store> stores;
    private List<Warehouse> warehouseOptions;
    private List<Warehouse> warehouses;
    private List<Store> secondaryStores;
    private List<CorporationMultiCost> multiCosts;
    /**
     * Reset to 0 in onStart together with multiCosts.
     */
    private long multiCostId;
    private List<CorporationMultiPrice> multiPrices;
    /**
     * Reset to 0 in onStart together with multiPrices.
     */
    private long multiPriceId;
    private List<CustomerTag> customerTags;
    private Map<String, List<UnitRule>> unitRules;
    private List<CorpAttr> corpAttrs;
    private IndustryConfig industryConfig;
    private StaffConfig staffConfig;
    private StaffGenericEntity staffGenericEntity;
    private int primaryCount;
    private int secondaryCount;
    private final PageLoader<SupplierListBean> supplierPager;
    private final PageLoader<StoreCode> storeCodePager;

    private CorpRead corpRead;
    private CorpSettingProvider corpDataProvider;

    /**
     * Held weakly, so the customer pager lives only while some caller keeps a strong reference to
     * it.
     */
    private WeakReference<PageLoader<Customer>> customerListRef;

    /**
     * Builds reload tasks without running them. Corp-wide caches and staff-scoped caches go into
     * separate tasks, and each task is given the fields it refreshes. The staff task also gets the
     * current staff from SessionManager.
     */
    public List<Runnable> collectSyncTasks(Callback<?> callback) {
        List<Runnable> tasks = new ArrayList<>();
        addRunnableIfNonNull(tasks, () -> loadCorpData(callback),
                corporation, corporationSetting, productSetting,
                warehouseOptions, stores, customerTags, unitRules, industryConfig);
        addRunnableIfNonNull(tasks, () -> loadStaffData(callback),
                staffConfig, staffGenericEntity, secondaryStores, warehouses,
                SessionManager.getInstance().getCurrentStaff());
        return tasks;
    }

    public Disposable listStoresForStaff(Callback<List<Store>> callback) {
        return apiProvider.get().queryStoreStaffWarehouse(KpOperatorApiManager.create(paramMapHolder.get()))
                .compose(applySchedulersTransformer()).subscribe(list -> onStaffStoresLoaded(callback, list),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * tradeVersion is sent as "sysVersion". The operator's id and name come from SessionManager's
     * staff copy at call time.
     */
    public Disposable cancelServiceOrder2(long orderId, long tradeVersion, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("sysVersion", tradeVersion);
        params.put("staffId", SessionManager.getInstance().getStaffCopy().staffId);
        params.put("staffName", SessionManager.getInstance().getStaffCopy().staffName);
        return apiProvider.get().cancelServiceOrder(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onServiceOrderCancelled(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCompanyMembers(long corpId, long customerId,
                                         Callback<ApiRespExtendList<Customer, CompanyMembersStatistics>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", corpId);
        params.put("currentCustomerId", customerId);
        return apiProvider.get().getCompanyMembers(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(list -> onExtendListLoaded(callback, list),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * A null doUse or staffId leaves that key out of the request instead of sending null. staffId
     * is also passed to loadStoreList with the result.
     */
    public Disposable loadStores(Boolean doUse, Long staffId, Callback<List<Store>> callback) {
        Map<String, Object> params = new HashMap<>();
        if (doUse != null) {
            params.put("doUse", doUse);
        }
        if (staffId != null) {
            params.put("staffId", staffId);
        }

        return apiProvider.get().getStoreList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(list -> loadStoreList(staffId, callback, list),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable cancelSupply2(long supplierId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        return apiProvider.get().cancelSupply(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(o -> onSupplyCancelled(supplierId, callback, o),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Returns null until corpAttrs has been loaded, and also when no key matches. If keys repeat,
     * the first match in list order wins. key must be non-null because equals is called on it.
     */
    public CorpAttr findCorpAttrByKey(String key) {
        if (corpAttrs == null) {
            return null;
        }
        for (CorpAttr corpAttr : corpAttrs) {
            if (key.equals(corpAttr.attrKey)) {
                return corpAttr;
            }
        }
        return null;
    }

    public Disposable loadSupplier(long supplierId, Callback<SupplierExtend> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        // queryRelation is added only when the corp has minor work orders; otherwise the key is
        // absent.
        if (CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
            params.put("queryRelation", true);
        }
        return apiProvider.get().getSupplier(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(supplierExtend -> onSupplierExtendLoaded(callback, supplierExtend),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable changeBindHandPerson2(long qrCodeId, long staffId, long showType, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("qrcodeBundleId", qrCodeId);
        params.put("defaultHandleStaff", staffId);
        params.put("showPage", showType);
        return apiProvider.get().changeBindHandPerson(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(o -> onHandPersonChanged(callback, o), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCorpAttrs(Callback<List<CorpAttr>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getCorpAttrList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(list -> onCorpAttrsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable checkAddCustomerAddress2(long customerId, Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        return apiProvider.get().checkAddCustomerAddress(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(reply -> deliverCommonResponse(callback, reply),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Built on first use and reused after that. The provider is created only if none exists yet,
     * so an existing provider is kept.
     */
    public CorpRead getCorpRead() {
        if (corpRead == null) {
            if (corpDataProvider == null) {
                corpDataProvider = new CorpSettingProvider();
            }
            corpRead = new CorpRead(corpDataProvider);
        }
        return corpRead;
    }

    public Disposable checkAddCustomerTag2(Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().checkAddCustomerTag(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(reply -> deliverCommonReply(callback, reply),
                        new SimpleErrorConsumer(callback));
    }

    private List<CorpAttr> corpAttrs2;

    public Disposable loadSupplierTrade(long supplierId, boolean queryMaxClearData, Callback<SupplierTradeCollect> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        params.put("queryMaxClearData", queryMaxClearData);
        return apiProvider.get().getSupplierTrade(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(response -> onTradeCollectLoaded(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Reads corporation data from SessionManager2's sale manager on every call, so each result
     * follows the current session rather than the state when this provider was created.
     */
    public static class CorpSettingProvider implements CorporationCacheProvider {

        @Override
        public CorporationSetting getCorporationSetting3() {
            return CorporationManager.corporationSettingOf(SessionManager2.getInstance().getSaleManager());
        }

        @Override
        public ProductSetting getProductSetting3() {
            return CorporationManager.productSettingOf(SessionManager2.getInstance().getSaleManager());
        }

        @Override
        public Corporation getCorporation3() {
            return CorporationManager.corporationOf(SessionManager2.getInstance().getSaleManager());
        }
    }

    public Disposable setVisitCloudSwitch(long corpId, int type, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", corpId);
        params.put("visitCloudSwitchType", type);
        return apiProvider.get().setVisitCloud(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(o -> onVisitCloudSet(callback, o), new SimpleErrorConsumer(callback));
    }

    /**
     * Clears corp-level caches for a new start. customerTags, unitRules, industryConfig,
     * staffConfig and staffGenericEntity are not touched here and keep their values.
     */
    @Override
    public void onStart() {
        corporation = null;
        productSetting = null;
        corporationSetting = null;
        stores = null;
        warehouseOptions = null;

        warehouses = null;

        secondaryStores = null;

        multiCosts = null;
        multiCostId = 0;

        multiPrices = null;
        multiPriceId = 0;

        corpAttrs = null;
        // corpAttrs2 becomes an empty list rather than null, while corpAttrs goes back to null.
        corpAttrs2 = new ArrayList<>();

        clearSharedHelper();
    }

    public Disposable checkCanUseFastStock(Callback<ValidateResult> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().checkCanUseFastStockManger(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(result -> deliverValidateResult(callback, result),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * The list is flattened on the background scheduler, then filtered on the main thread. toList
     * always emits a single list, which is empty when every pay type is filtered out.
     */
    public Disposable loadPayTypes(boolean dropUnActive, Callback<List<PayType>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getPayTypeList(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler).flatMapIterable(list -> iterableOfList(list))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(type -> isPayTypeEnabled(dropUnActive, type)).toList()
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable loadUniCorpList(Callback<List<CustomerUnionCorpRes>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getUniCorpList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(list -> onUniCorpListLoaded(callback, list),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateSupplierSetting(SettingSupplier setting, Callback<Boolean> callback) {
        return apiProvider.get().settingSupplier(setting).compose(applySchedulersTransformer())
                .subscribe(o -> onWoFlagLoaded(callback, o), new SimpleErrorConsumer(callback));
    }

    @Override
    public void onPause() {
        // Only staff with sale permission trigger a customer refresh when pausing.
        if (PermissionUtils.canSale()) {
            refreshCustomers();
        }
    }

    /**
     * ignoredCodes goes to the error consumer, not into the request.
     */
    public Disposable checkCancelSupply2(long supplierId, List<Integer> ignoredCodes, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        return apiProvider.get().checkCancelSupply(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(o -> deliverNullVoid(callback, o),
                        new SimpleErrorConsumer(callback, ignoredCodes));
    }

    /**
     * Same pipeline as loadPayTypes, but every result passes through isPayTypeActive and there is
     * no flag to switch the filter off.
     */
    public Disposable loadAllPayTypes(Callback<List<PayType>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getPayTypeListAll(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler).flatMapIterable(list -> iterableOfAllPayTypes(list))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(type -> isPayTypeActive(type))
                .toList()
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable loadUniSupplierCorpList(Callback<List<CustomerUnionCorpRes>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getUniSupplierCorpList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(customerUnionCorpRes -> onCustomerUnionLoaded(callback, customerUnionCorpRes),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * preSort is sent as "beforePriceSort". corpId is read from corpInfoHolder when the call is
     * made.
     */
    public Disposable sortMultiPrice(long multiPriceId, int preSort, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", corpInfoHolder.get().getCorpId());
        params.put("multiPriceId", multiPriceId);
        params.put("beforePriceSort", preSort);
        return apiProvider.get().sortCorporationMultiPrice(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Background preloads: each gets a null callback and the returned Disposables are dropped, so
     * none of these requests can be cancelled from here.
     */
    @Override
    public void onPause2() {
        preloadCorpData(null);
        fetchMerchantInfo(Collections.singletonList(220006));
        loadServiceFeeList(null);
        loadIndustryImages(null);
        queryCustomerRelaTypes(null);
        loadUniSupplierCorpList(null);
        loadAppProperties();
        // Null type loads the attribute constants of every type.
        loadProAttrConsts(null, null);
    }

    /**
     * category must be non-null. Supplier categories are checked with type 1; for others the type
     * key is left out.
     */
    public Disposable checkCategoryReference2(Category category, boolean isSupplier, Callback<ValidateResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", category.categoryId);
        params.put("categoryName", category.categoryName);
        if (isSupplier) {
            params.put("type", 1);
        }
        return apiProvider.get().checkCategoryReference(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(result -> deliverValidateOutcome(callback, result), new SimpleErrorConsumer(callback));
    }

    /**
     * ignoredCodes goes to the error consumer, not into the request.
     */
    public Disposable loadPhoneLocation(String phoneNumber, List<Integer> ignoredCodes, Callback<PhoneLocation> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);

        return apiProvider.get().getPhoneLocation(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(phoneLocation -> deliverPhoneLocation(callback, phoneLocation),
                        new SimpleErrorConsumer(callback, ignoredCodes));
    }


    public Disposable switchCustomerRebate2(long customerId, int type, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("sitchType", type);
        return apiProvider.get().switchCustomerRebate(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable checkCloseCustomerTag2(Callback<Integer> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().checkCloseCustomerTag(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(reply -> deliverInteger(callback, reply), new SimpleErrorConsumer(callback));
    }

    /**
     * With corpId 0 no request is made: the method logs, returns null and never calls the
     * callback. Callers must accept a null Disposable.
     */
    public Disposable loadWarehouses(Callback<List<Warehouse>> callback) {
        if (corpInfoHolder.get().getCorpId() == 0) {
            AppLog.logError("CorporationManager", "getCorpWarehouseList corpId == 0");
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getWarehouseList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(list -> onWarehousesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable loadPortDetail(long portId, Callback<Port> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("portId", portId);
        return apiProvider.get().getPortDetail(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(port -> deliverPort(callback, port), new SimpleErrorConsumer(callback));
    }

    public Disposable loadUnitCodeInfo(String qrCodeContent, long storeCorpId,
                                       Callback<CustomerUnionSupplierScanQrCodeResp> callback) {
        UnitCodeInfoReq req = new UnitCodeInfoReq();
        req.qrCodeContent = qrCodeContent;
        req.storeCorpId = storeCorpId;
        // Needs corporation loaded; the supplier side of the scan is always the current
        // corporation.
        req.supplierCorpId = corporation.corpId;
        return apiProvider.get().getUnitCodeInfo(req).compose(applySchedulersTransformer())
                .subscribe(supplierScanQrCodeResp -> onScanQrCodeLoaded(callback, supplierScanQrCodeResp),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * 刷新客户列表第一页
     */
    public void refreshCustomers() {
        // Starts from DataManager's request and overrides paging: first page only, 20 rows, newest
        // by createTime, for the current corpId.
        CustomerPageRequest request = DataManager.getInstance().createCustomerPageRequest();
        request.pageNum = 1;
        request.pageSize = 20;
        request.corpId = corpInfoHolder.get().getCorpId();
        request.sortKey = "createTime";

        // Results are cached on the background scheduler before switching to the main thread.
        // Errors go to a consumer with no callback, and the Disposable is not kept.
        apiProvider.get().getCustomerPageList(request).subscribeOn(scheduler).doOnNext(res -> cacheSyncedCustomers(res))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onPageListIgnored(response), new SimpleErrorConsumer(null, false));
    }

    /**
     * Only index is set by the constructor; the other fields are filled in afterwards.
     */
    public static class CustomerEvent {
        public Customer.CustomerInfo customerInfo;
        public int index;
        public boolean selected;
        public long customerId;

        public CustomerEvent(int index) {
            this.index = index;
        }
    }

    public Disposable checkCustomerNoExist(long customerId, String customerNo, Callback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("customerNo", customerNo);

        return apiProvider.get().checkCustomerNoExit(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(b -> deliverBooleanFlag(callback, b),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable loadUnitRules(Callback<List<UnitRule>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getUnitRuleList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(list -> onUnitRulesLoaded(callback, list),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable syncProductEntry2(Callback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().syncProductEntry(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(ok -> onFlagSaved(callback, ok), new SimpleErrorConsumer(callback));
    }

    /**
     * customer and its customerEntity must be non-null. ignoredCodes goes to the error consumer.
     */
    public Disposable checkDeleteCustomer2(Customer customer, List<Integer> ignoredCodes, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customer.customerEntity.customerId);
        return apiProvider.get().checkDeleteCustomer(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(reply -> onDeleteCustomerChecked(callback, reply), new SimpleErrorConsumer(callback, ignoredCodes));
    }

    /**
     * The deep copy is what gets prepended to, so the cached warehouseOptions list itself stays
     * unchanged.
     */
    public List<Warehouse> getCorpWarehouses() {
        return prependAllWarehouse(SerializeUtils.deepCopy(warehouseOptions));
    }

    public Disposable unbindPort(long portId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("portId", portId);
        // The operator id and name come from staffHolder at call time.
        params.put("operatorId", staffHolder.get().staffId);
        params.put("operatorName", staffHolder.get().staffName);
        return apiProvider.get().unBindPort(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(o -> notifyConfigChanged(callback, o), new SimpleErrorConsumer(callback));
    }

    public Disposable checkDeleteProAttrConst2(int type, String value, Callback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("attrConstType", type);
        params.put("attrConstValue", value);
        return apiProvider.get().checkDeleteProAttrConst(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(i -> deliverIntegerAsBoolean(callback, i), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCorporation(Callback<Corporation> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getCorporation(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(corporation1 -> onCorporationLoaded(callback, corporation1),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable loadPriceRatioSetting(Callback<PriceRatioSettingResp> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getPriceRatioSetting(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(resp -> deliverPriceRatio(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * A new loader is created when none exists yet or the previous one has been collected. Paging
     * state lives in the loader, so it is lost once callers drop their reference.
     */
    public PageLoader<Customer> getCustomerPager() {
        if (customerListRef == null || customerListRef.get() == null) {
            customerListRef = new WeakReference<>(new PageLoader<Customer>("CorporationManager") {
                @Override
                public RxObservable<ApiRespPageList<Customer>> requestPage(PageRequest request) {
                    // The cast assumes that requests reaching this loader are CustomerPageRequest.
                    return CorporationManager.this.apiProvider.get().getVisitAndCustomerList((CustomerPageRequest) request);
                }
            });
        }
        return customerListRef.get();
    }

    /**
     * For supplier categories this sets type to 1 on the caller's own object before sending it.
     * Non-supplier calls leave the existing type as it is.
     */
    public Disposable updateCategory2(Category category, boolean isSupplier, Callback<Category> callback) {
        if (isSupplier) {
            category.type = 1;
        }
        return apiProvider.get().updateCategory(category).compose(applySchedulersTransformer())
                .subscribe(category1 -> onCategoryLoaded(callback, category1),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * ignoredCodes goes to the error consumer, not into the request.
     */
    public Disposable checkDeleteSupplier2(long supplierId, List<Integer> ignoredCodes, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        return apiProvider.get().checkDeleteSupplier(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(reply -> onDeleteSupplierChecked(callback, reply),
                        new SimpleErrorConsumer(callback, ignoredCodes));
    }

    /**
     * A null constType leaves the filter key out.
     */
    public Disposable loadProAttrConsts(Integer constType, Callback<List<ProAttrConstEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        if (constType != null) {
            params.put("attrConstType", constType);
        }
        return apiProvider.get().getProAttrConstList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(result -> saveListAndCallback(callback, result),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateCategoryList2(List<Category> categoryList, boolean isSupplier, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("list", categoryList);
        params.put("parentId", categoryList.size());
        if (isSupplier) {
            params.put("type", 1);
        }
        return apiProvider.get().updateCategoryList(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(reply -> onCategoryListUpdated(callback, reply),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable checkForAuxiliary2(long productFlag
            , List<Integer> ignoredCodes, Callback<ApiResp<CheckProductFlagResp>> callback) {
        ProductFlagSettingReq req = new ProductFlagSettingReq();
        req.productFlag = productFlag;
        // corpId is read from corpInfoHolder when the request is built.
        req.corpId = corpInfoHolder.get().getCorpId();

        return apiProvider.get().checkForAuxiliary(req).compose(applySchedulersTransformer()).subscribe(resp -> forwardResp(callback, resp),
                new SimpleErrorConsumer(callback));
    }

}
