package com.cytatix.operator.manager;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpBarcodeSetting;
import com.cytatix.operator.pojo.CorpMultiPriceLastEntity;
import com.cytatix.operator.pojo.CorpRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.pojo.ProcessRouteDetail;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.ShippingConfig;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.Properties;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.RealmOrderCache;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import settings.CorporationCacheProvider;
import stream.ResponseSource;

// Requests corporation, customer and process data from the remote API and
// hands each response to the given callback.
public class CorporationManager extends BasePresenter {

    private Corporation corporation;
    private CorporationSetting corporationSetting;
    private List<CorpAttr> corpAttrs;

    private int pageSize;
    /**
     * This is three-state: null means the woTaskMerge flag has not been resolved yet.
     * isWoTaskMerge writes it once, and because the field is public, other code can reset it to
     * null to force a fresh scan.
     */
    public Boolean corpAttrsLoaded;
    private final PageLoader<StoreCode> storeCodePager;

    /**
     * Each getter looks up the manager from SessionManager2 at call time, so the values follow
     * whichever manager the session holds at that moment. Nothing is cached here.
     */
    public static class CorpSettingProvider implements CorporationCacheProvider {
        @Override
        public CorporationSetting getCorporationSetting3() {
            return corporationSettingOf(SessionManager2.getInstance().getCorporationManager());
        }

        @Override
        public ProductSetting getProductSetting3() {
            return productSettingOf(SessionManager2.getInstance().getCorporationManager());
        }

        @Override
        public Corporation getCorporation3() {
            return corporationOf(SessionManager2.getInstance().getCorporationManager());
        }
    }

    public Disposable deletePayType(long payTypeId, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("payTypeId", payTypeId);


        return ApiServiceHolder.get().delPayType(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onPayTypeDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomer(long customerId, boolean printQuery, Callback<Customer> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("printQuery", printQuery);


        return ApiServiceHolder.get().getCustomer(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onCustomerLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadServiceFeeList(Callback<List<ServiceFee>> callback) {
        Map<String, Object> map = new HashMap<>();


        return ApiServiceHolder.get().getServiceFeeList(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(list -> onServiceFeesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable updateProcess2(ProdProcess process, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("processId", process.getProcessId());
        map.put("processName", process.getProcessName());
        map.put("price", process.getPrice());
        map.put("processFlag", process.getProcessFlag());


        return ApiServiceHolder.get().updateProcess(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable addAssociatedSupplier2(long upperCorpId, Callback<Long> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("upperCorpId", upperCorpId);


        return ApiServiceHolder.get().addAssociatedSupplier(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onAssociatedSupplierAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable removeSupplierFromProcess(long processId, List<Long> relations, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("processId", processId);
        map.put("relations", relations);


        return ApiServiceHolder.get().delSupplierForProcess(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomerAddresses(long customerId, Callback<List<CustomerAddressBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);


        return ApiServiceHolder.get().getCustomerAddressList(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(list -> deliverListPayload(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable loadServiceOrderDetail(long orderId, boolean clearScanFlag, Callback<ApiResp<ServiceOrder>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // mini is always sent as false, whatever the caller wants.
        map.put("mini", Boolean.FALSE);
        map.put("clearScanFlag", clearScanFlag);
        return ApiServiceHolder.get().getServiceOrderDetail(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onServiceOrderLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable sortProcess(long processId, int beforeSequenceNo, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("processId", processId);
        map.put("beforeSequenceNo", beforeSequenceNo);
        return ApiServiceHolder.get().processSort(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable updateProcessRoute2(long routeId, String routeName, List<Long> processIds, String remarks, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", CorpInfoHolder.get().getCorpId());
        map.put("routeId", routeId);
        map.put("routeName", routeName);
        // A null processIds is replaced by an empty list, so the request always carries a list for
        // processIds.
        map.put("processIds", processIds == null ? new ArrayList<>() : processIds);
        map.put("remarks", remarks);


        return ApiServiceHolder.get().updateProcessRoute(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> postBooleanResult(callback, resp), new SimpleErrorConsumer(callback));
    }


    /**
     * This mutates the caller's Category: when isDefault is true, type is set to 1 and stays that
     * way on the caller's object afterwards. When isDefault is false, type is left as the caller
     * set it, not reset.
     */
    public Disposable addCategory2(Category category, boolean isDefault, Callback<VoidResp> callback) {
        if (isDefault) {
            category.type = 1;
        }
        return ApiServiceHolder.get().addCategory(category)
                .j(applySchedulersTransformer())
                .X(resp -> onCategoryAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteCategory(long categoryId, long sysVersion, boolean isDefault, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("sysVersion", sysVersion);
        // The type key is only present for default categories. For ordinary ones it is left out of
        // the request entirely rather than sent as another value.
        if (isDefault) {
            map.put("type", 1);
        }

        return ApiServiceHolder.get().delCategory(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onCategoryDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomerCompany(long companyId, Callback<CustomerCompany> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);


        return ApiServiceHolder.get().getCustomerCompany(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> deliverCustomerCompany(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The result is cached in corpAttrsLoaded only once a "woTaskMerge" entry is found, so later
     * changes to corpAttrs are ignored until that field is set back to null. With no matching
     * entry, or with corpAttrs null, this returns null and scans again on the next call, so
     * callers that unbox the result to boolean will throw.
     */
    public Boolean isWoTaskMerge() {
        if (corpAttrsLoaded == null && corpAttrs != null) {
            for (CorpAttr attr : corpAttrs) {
                if ("woTaskMerge".equals(attr.attrKey)) {
                    // Only a status of exactly 1 counts as on. Any other value, such as 0 or 2,
                    // stores false. The break means the first matching entry wins over any later
                    // duplicates.
                    corpAttrsLoaded = attr.status == 1 ? true : false;
                    break;
                }
            }
        }
        return corpAttrsLoaded;
    }

    /**
     * Unlike the other requests, this one names its schedulers directly instead of going through
     * applySchedulersTransformer. A change to that transformer therefore does not reach this call.
     */
    public Disposable loadCorpBarcodeSetting(Callback<CorpBarcodeSetting> callback) {
        HashMap<String, Object> map = new HashMap<>();
        return ApiServiceHolder.get().queryCorpBarcodeSetting(KpOperatorApiManager.create(map))
                .b0(Schedulers.b())
                .L(AndroidSchedulers.mainThread())
                .X(resp -> deliverBarcodeSetting(callback, resp), new SimpleErrorConsumer(callback));

    }

    public Disposable updateProductAttrs(List<ProductSetting.Attr> attrs, Callback<VoidResp> callback) {
        Map<String, Object> map = ParamMapHolder.get();
        map.put("attrList", attrs);


        return ApiServiceHolder.get().updateProductAttr(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onSettingSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * corpId is not sent to the server. It is only handed to notifyRelaAdded after the request
     * succeeds.
     */
    public Disposable addCompanyMember2(long companyId, long customerId, long corpId, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("customerId", customerId);


        return ApiServiceHolder.get().addCompanyMember(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> notifyRelaAdded(corpId, companyId, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteCustomerAddress2(long customerId, long addressId, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("addressId", addressId);


        return ApiServiceHolder.get().deleteCustomerAddress(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onCustomerAddressDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomerIds(CustomerPageRequest request, Callback<List<Long>> callback) {

        // The request object is sent as the body unchanged.
        return ApiServiceHolder.get().getCustomerIdList(request)
                .j(applySchedulersTransformer())
                .X(resp -> deliverRawList(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadShippingConfig(Callback<ShippingConfig> callback) {
        Map<String, Object> map = ParamMapHolder.get();


        return ApiServiceHolder.get().getShippingConfig(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onShippingConfigLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Unlike isWoTaskMerge, this rereads corpAttrs on every call and never returns null. It is
     * false when the list is null, when the key is missing, or when status is anything but 1.
     */
    public boolean isWoCompletedWithoutStock() {
        if (corpAttrs == null) {
            return false;
        }

        for (CorpAttr attr : corpAttrs) {
            if ("woCompletedWithoutStock".equals(attr.attrKey)) {
                return attr.status == 1 ? true : false;
            }
        }
        return false;
    }

    public Disposable loadMultiPriceLast(Callback<List<CorpMultiPriceLastEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", CorpInfoHolder.get().getCorpId());


        return ApiServiceHolder.get().queryCorporationMultiPriceLast(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(list -> onMultiPriceLastLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable addMultiCost(String costName, Callback<Long> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", CorpInfoHolder.get().getCorpId());
        map.put("costName", costName);


        return ApiServiceHolder.get().addCorporationMultiCost(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onMultiCostAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteCustomerCategory2(CustomerCategory category, Callback<Boolean> callback) {


        // The category object itself is sent as the request body, with no parameter map built
        // around it.
        return ApiServiceHolder.get().deleteCustomerCategory(category)
                .j(applySchedulersTransformer())
                .X(resp -> onCustomerCategoryDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadSpec(long specId, Callback<List<Spec>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("specId", specId);


        return ApiServiceHolder.get().getSpecForId(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(resp -> onSpecsLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * This has the same rules as isWoCompletedWithoutStock: it is not cached, the first matching
     * key wins, and a null list, a missing key or a status other than 1 all give false.
     */
    public boolean isWoMultiSku() {
        if (corpAttrs == null) {
            return false;
        }
        for (CorpAttr attr : corpAttrs) {
            if ("woMultiSku".equals(attr.attrKey)) {
                return attr.status == 1 ? true : false;
            }
        }
        return false;
    }

    public Disposable loadCustomerCategories(long corpId, Callback<List<CustomerCategory>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);


        return ApiServiceHolder.get().queryCustomerCategory(KpOperatorApiManager.create(map))
                .j(applySchedulersTransformer())
                .X(list -> onCustomerCategoriesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Void handlers like this one drop the server's response and hand VoidResp.DEFAULT to the
     * callback, so callers never see the response body. This variant tolerates a null callback.
     */
    private static void onCustomerAddressDeleted(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * There is no null check here, unlike onCustomerAddressDeleted, so the callback must not be
     * null.
     */
    private static void onSubmitted(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * A null resp.data passes through the cast as null and is handed on as null. Data of any other
     * type makes the cast throw ClassCastException.
     */
    private void onCustomerCategoryDeleted(Callback callback, ApiResp resp) throws Exception {
        Boolean data = (Boolean) resp.data;
        notifyCallback(callback, data);
    }

    private static void onProcessRouteLoaded(Callback callback, ApiResp resp) throws Exception {
        // There is no null check, so the callback must not be null. A response whose data is not a
        // ProcessRouteDetail makes the cast throw ClassCastException.
        callback.onSuccess((ProcessRouteDetail) resp.data);
    }

    private void onWoFlagLoaded(Callback callback, ApiResp resp) throws Exception {
        Boolean data = (Boolean) resp.data;
        notifyCallback(callback, data);
    }

    private static void onAssociatedSupplierAdded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((Long) resp.data);
        }
    }

    private static void onCategoryUpdated(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void onCustomerListLoaded(Callback callback, ApiRespList resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * The page list response is received and nothing is done with it.
     */
    private static void onPageListIgnored(ApiRespPageList resp) throws Exception {
    }

    private static void onCategoryAdded(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void onProcessVoidAck(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void onCustomerAddressesLoaded(Callback callback, ApiRespList listResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(listResp.data);
        }
    }

    private void onFlagSaved(Callback callback, ApiResp resp) throws Exception {
        Boolean data = (Boolean) resp.data;
        notifyCallback(callback, data);
    }

    private static void onSupplierRemoved(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }

    }

    private static void onServiceFeeTemplateLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((ServiceFeeTemplate) resp.data);
        }
    }

    private void onMultiCostAdded(Callback callback, ApiResp resp) throws Exception {
        Long data = (Long) resp.data;
        notifyCallback(callback, data);
    }

    private static void onCategoryLoaded(Callback callback, ApiResp resp) throws Exception {
        // There is no null check, so the callback must not be null.
        callback.onSuccess((Category) resp.data);
    }

    private static void onConfirmed(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * This passes the whole response rather than resp.data, matching the ApiResp<ServiceOrder>
     * callback type used by loadServiceOrderDetail.
     */
    private static void onServiceOrderLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private static void onAccepted(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }

    }

    /**
     * There is no null check, so loadShippingConfig must be given a non-null callback.
     */
    private static void onShippingConfigLoaded(Callback callback, ApiResp resp) throws Exception {
        callback.onSuccess((ShippingConfig) resp.data);
    }

    private static void onApplied(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void onCommitted(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onSpecsLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((List) resp.data);
        }
    }

    // Chains a fresh corporation setting request after a void response.
    private ResponseSource requestCorporationSetting(ApiVoidResp resp) throws Exception {
        return ApiServiceHolder.get().getCorporationSetting(KpOperatorApiManager.create(new HashMap<>()));
    }

    private void onRequestFinished(Callback callback, ApiVoidResp voidResp) throws Exception {
        notifyCallback(callback, voidResp);
    }

    private static void onListReceived(Callback callback, ApiRespList resp) throws Exception {
        callback.onSuccess(resp.data);
    }

    private static void onProcessed(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }

    }

    private static void onCommonResponseLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((CommonResponse) resp.data);
        }
    }

    private static void onCorpLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((CorpRes) resp.data);
        }
    }

    private static void onCompleted(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void onDestroyCheckLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((DestroyDataCheckRes) resp.data);
        }
    }

    private static Iterable toIterable(ApiRespList listResp) throws Exception {
        return listResp.data;
    }

    private void onSwitchSaved(Callback callback, ApiResp resp) throws Exception {
        Boolean data = (Boolean) resp.data;
        notifyCallback(callback, data);
    }

    private void onRequestDone(Callback callback, ApiVoidResp voidResp) throws Exception {
        notifyCallback(callback, voidResp);
    }

    private static void onIntLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((Integer) resp.data);
        }
    }

    /**
     * This returns false only when nonNull is true and bit 0 of staffStatus is set. For example,
     * staffStatus 3 gives 3 & 1 = 1, so false, while 2 gives 0, so true. Because of short-circuit
     * evaluation, staff is never dereferenced when nonNull is false, so it may be null then.
     */
    private static boolean isStaffEnabled(boolean nonNull, Staff staff) throws Exception {
        if (nonNull && (staff.staffStatus & 1L) != 0L) {
            return false;
        }
        return true;
    }

    private static void onFinished(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onSucceeded(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * The constant is the receiver of equals, so a null key gives false instead of throwing.
     */
    private static boolean isKpUrlProperty(Properties p) {
        return "kp.url".equals(p.key);
    }

    /**
     * This is true only while bit value 4 is clear. For example, status 5 gives 5 & 4 = 4, so
     * false, and status 3 gives 3 & 4 = 0, so true. Other bits do not affect the result.
     */
    private static boolean isWarehouseActive(Warehouse warehouse) {
        return (warehouse.warehouseStatus & 4L) == 0L;
    }

    private static void onIdReturned(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((Long) resp.data);
        }
    }

    private static void onItemsLoaded(Callback callback, ApiRespList resp) throws Exception {
        callback.onSuccess(resp.data);

    }

    private static void onStoreCodeLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((StoreCode) resp.data);
        }
    }

    private static void onHandled(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onRecordsLoaded(Callback callback, ApiRespList resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void onStoreLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((Store) resp.data);
        }
    }

    /**
     * This saves the customer given by the caller, not anything taken from resp. Used as a success
     * handler, it only runs after the void request succeeds.
     */
    private static void cacheCustomer(Customer customer, ApiVoidResp resp) throws Exception {
        RealmOrderCache.Companion.getInstance().saveCustomer(customer);
    }

    /**
     * The whole extended list response is delivered, not just its data.
     */
    private static void onExtendListLoaded(Callback callback, ApiRespExtendList resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private static void onStored(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onChangeDone(Callback callback, ApiVoidResp voidResp) throws Exception {
        notifyCallback(callback, voidResp);
    }

    private void onBooleanResult(Callback callback, ApiResp resp) throws Exception {
        notifyCallback(callback, (Boolean) resp.data);
    }

    private static void onEntriesLoaded(Callback callback, ApiRespList resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void onListDataLoaded(Callback callback, ApiResp resp) throws Exception {
        callback.onSuccess((List) resp.data);
    }

    private static void onWritten(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onExecuted(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }

    }

    private static void onTradeCollectLoaded(Callback callback, ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((SupplierTradeCollect) resp.data);
        }
    }

    private static void onAcknowledged(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void onRowsLoaded(Callback callback, ApiRespList resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void onSettled(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onScanQrCodeLoaded(Callback callback, ApiResp resp) throws Exception {
        notifyCallback(callback, (CustomerUnionSupplierScanQrCodeResp) resp.data);
    }

    private static void onPerformed(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }
}
