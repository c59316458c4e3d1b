package com.cytatix.operator.manager;

import android.text.TextUtils;
import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import provider.CorporationCacheProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.pojo.ProcessSupplier;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.request.AddWarehouse;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.PropertiesRequest;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import io.reactivex.disposables.Disposable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request method returns the Disposable for its subscription, and the caller is responsible
 * for disposing it. Results and errors reach the caller only through the given Callback.
 */
public class CorporationManager extends BasePresenter {
    private List<Warehouse> warehouses;
    private List<CustomerTag> customerTags;
    private List<ProdProcess> prodProcesses;
    private List<Store> stores;
    private final PageLoader<StoreCode> storeCodePager;
    private CorporationSetting corporationSetting;
    private int pageNum;
    private int pageSize;

    /**
     * Each getter looks up the sale manager through the registry on every call, so it reflects
     * whatever that manager holds at that moment.
     */
    public static class CorpSettingProvider implements CorporationCacheProvider {
        @Override
        public CorporationSetting getCorporationSetting3() {
            return corporationSettingOf(ManagerRegistry.getInstance().getSaleManager());
        }

        @Override
        public ProductSetting getProductSetting3() {
            return productSettingOf(ManagerRegistry.getInstance().getSaleManager());
        }

        @Override
        public Corporation getCorporation3() {
            return corporationOf(ManagerRegistry.getInstance().getSaleManager());
        }
    }

    // Packs the ids as 8-byte values and encodes the bytes as text.
    public String encodeIds(List<Long> ids) {
        // Each id takes exactly 8 bytes, so 3 ids fill a 24-byte buffer, and an empty list encodes
        // a zero-length array. ByteBuffer writes big-endian by default. A null element in the list
        // throws on unboxing.
        ByteBuffer bb = ByteBuffer.allocate(ids.size() * 8);
        for (Long id : ids)
            bb.putLong(id);
        return CodecUtil.encodeUrlSafe(bb.array());
    }

    /**
     * Carries no data. Posting it only signals that the process list used for listing filters has
     * changed.
     */
    public static class ListingFilter {
    }

    public void setProdProcesses(List<ProdProcess> prodProcesses) {
        this.prodProcesses = SerializeUtils.deepCopy(prodProcesses);
        // The event is posted after the field is replaced, so listeners that react to it read the
        // new process list.
        postEvent(new ListingFilter());
    }

    public Disposable loadStaffWarehouses(Callback<List<Warehouse>> callback) {
        return apiServiceHolder.get().getStaffWarehouseOnlyStart(KpOperatorApiManager.create(paramMapHolder.get()))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onStaffListLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable getUpperLowerShareUrl(long corpId, Callback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return apiServiceHolder.get().upperLowerShareUrl(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> forwardString(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadUpperCorpList(Callback<List<UpperCorpEntity>> callback) {
        return apiServiceHolder.get().upperCorpList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onUpperCorpListLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable loadIndustryImages(Callback<List<IndustryImage>> callback) {
        return apiServiceHolder.get().getIndustryImage(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onIndustryImagesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Only the "kp.url" property is requested. The result is applied through applyOtherWhiteUrls,
     * and errors go to a consumer with no callback, so no caller hears about a failure.
     */
    public Disposable loadAppProperties() {
        PropertiesRequest request = new PropertiesRequest();
        List<String> keys = new ArrayList<>();
        keys.add("kp.url");
        request.keys = keys;
        request.corpId = corpInfoHolder.get().getCorpId();
        return apiServiceHolder.get().getAppProperties(request)
                .compose(applySchedulersTransformer())
                .subscribe(list -> applyOtherWhiteUrls(list), new SimpleErrorConsumer(null));
    }

    public Disposable deleteUnitRule(long ruleId, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        return apiServiceHolder.get().deleteUnitRule(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onUnitRuleDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getCloudAttrList(Callback<List<ProAttrEntity>> callback) {
        HashMap<String, Object> map = new HashMap<>();

        return apiServiceHolder.get().getCloudAttrList(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(list -> onCloudAttrsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable saveProAttrConst(int constType, String constValue, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("attrConstType", constType);
        map.put("attrConstValue", constValue);
        return apiServiceHolder.get().saveProAttrConst(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProAttrConstSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable validateAssociatedSupplier(long upperCorpId, Callback<CommonResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("upperCorpId", upperCorpId);
        return apiServiceHolder.get().validateAssociatedSupplier(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAssociatedSupplierValidated(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable setAssociatedSupplier(long supplierId, long upperCorpId, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("supplierId", supplierId);
        map.put("upperCorpId", upperCorpId);
        return apiServiceHolder.get().setAssociatedSupplier(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAssociatedSupplierSet(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable setPriceRatioSetting(PriceRatioSettingResp resp, Callback<VoidResp> callback) {
        // Whatever corpId the caller put on resp is overwritten with the session's corporation id.
        // This mutates the passed object.
        resp.corpId = SessionManager.getInstance().getSession().getCorpId();
        return apiServiceHolder.get().setPriceRatioSetting(resp)
                .compose(applySchedulersTransformer())
                .subscribe(voidResp -> onPriceRatioSettingSaved(callback, voidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable addWarehouse(String warehouseName, long type, List<Long> staffIdList, Callback<VoidResp> callback) {
        AddWarehouse addWarehouse = new AddWarehouse();
        addWarehouse.corpId = corpInfoHolder.get().getCorpId();
        addWarehouse.warehouseName = warehouseName;
        // The type argument is sent as sysSequence.
        addWarehouse.sysSequence = type;
        addWarehouse.staffIds = staffIdList;
        return apiServiceHolder.get().addWarehouse(addWarehouse).compose(applySchedulersTransformer()).subscribe(resp -> onWarehouseAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateWarehouseStatus(long toWarehouseId, long warehouseId, long status, Callback<VoidResp> callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        // Type 1 marks a status change. updateWarehouseName sends the same request object with
        // type 0.
        updateWarehouse.type = 1L;
        updateWarehouse.corpId = corpInfoHolder.get().getCorpId();
        updateWarehouse.warehouseId = warehouseId;
        updateWarehouse.warehouseStatus = status;
        // toWarehouseId is set only when it is positive. With 0 or a negative value the request
        // carries the field's default.
        if (toWarehouseId > 0) {
            updateWarehouse.toWarehouseId = toWarehouseId;
        }
        return apiServiceHolder.get().updateWarehouseStatus(updateWarehouse).compose(applySchedulersTransformer())
                .subscribe(resp -> onWarehouseDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addServiceOrder(AddServiceOrderReq addSericeOrder, Callback<Long> callback) {
        return apiServiceHolder.get().addServiceOrder(addSericeOrder).compose(applySchedulersTransformer())
                .subscribe(resp -> onServiceOrderAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getFlowerCodeId(FlowerCodeIdReq req, Callback<FlowerCodeIdResp> callback) {
        return apiServiceHolder.get().getFlowCodeId(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onFlowerCodeIdLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable destroyData(String content, String type, int isContainCompanyInfo, long startTime, long endTime, Callback<com.cytatix.operator.remote.model.response.CommonResponse> callback) {
        // The map comes from paramMapHolder and is filled in place, so the base parameters it
        // already holds travel with these keys.
        Map<String, Object> map = paramMapHolder.get();
        // An account containing '@' is sent as type 2, and any other account as type 1. The
        // account string must be non-null.
        map.put("type", !type.contains("@") ? 1 : 2);
        map.put("code", content);
        map.put("account", type);
        map.put("endTime", endTime);
        map.put("startTime", startTime);
        map.put("destroyType", isContainCompanyInfo);

        return apiServiceHolder.get().destroyData(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCommonResponseLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable checkDestroyData(long startTime, long endTime, Callback<DestroyDataCheckRes> callback) {
        // Same base parameter map as destroyData, with only the time range added.
        Map<String, Object> map = paramMapHolder.get();
        map.put("endTime", endTime);
        map.put("startTime", startTime);

        return apiServiceHolder.get().destroyDataCheck(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onDestroyCheckLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable getDownloadTaskDoingCount(Callback<Integer> callback) {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("staffId", SessionManager.getInstance().getStaffId());

        return apiServiceHolder.get().downloadTaskDoingCount(KpOperatorApiManager.create(queryParams))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onIntLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable batchQuerySupplierByProcess(List<Long> processIds, Callback<List<ProcessSupplier>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("processIds", processIds);
        // For any staff who is not the boss, the request is limited to suppliers marked
        // boss-visible. For the boss, the flag is omitted.
        if (SessionManager.getInstance().getStaffRead().notBoss()) params.put("onlyBossVisibleSupplier", 1);
        return apiServiceHolder.get().batchQuerySupplierByProcess(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProcessSuppliersLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addSupplierForProcess(long processId, List<Long> supplierIds, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("processId", processId);
        params.put("supplierIds", supplierIds);
        return apiServiceHolder.get().addSupplierForProcess(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable cancelAccount(String corpName, long staffId, String code, String account, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", corpName);
        map.put("corpId", staffId);
        map.put("account", code);
        map.put("staffName", account);
        return apiServiceHolder.get()
                .cancelAccount(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> onAccountCancelled(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getMiniProgramQrCode(String scene, long corpId, String fileName, Callback<byte[]> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_WECHAT_APP_ID");
        map.put("page", "pages/main/index");
        map.put("scene", scene);
        map.put("width", 0);
        return apiServiceHolder.get().getQrCode(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onQrCodeLoaded(fileName, corpId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable getQrCode(String route, String qrType, Callback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        // An empty or null route requests the main index page with kpVersion "7". Any route
        // switches to the route page with kpVersion "71".
        if (TextUtils.isEmpty(route)) {
            map.put("page", "pages/main/index");
            map.put("kpVersion", "7");
        } else {
            map.put("page", "pages/main/route");
            map.put("kpVersion", "71");
        }
        // The scene key is left out entirely when qrType is empty, rather than sent empty.
        if (!TextUtils.isEmpty(qrType)) {
            map.put("scene", qrType);
        }
        map.put("width", 0);

        return apiServiceHolder.get().getQrCode(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> cacheQrCodeAndReturn(route, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addSupplier(Supplier supplier, Callback<VoidResp> callback) {
        return apiServiceHolder.get().addSupplier(supplier).compose(applySchedulersTransformer())
                .subscribe(resp -> notifyTouristCleared(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateSupplier(Supplier supplier, List<Integer> ignoreCodeList, Callback<VoidResp> callback) {
        return apiServiceHolder.get().updateSupplier(supplier)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSupplierDeleted(supplier, callback, resp), new SimpleErrorConsumer(callback, ignoreCodeList));
    }

    public Disposable addStaff(Staff staff, Callback<VoidResp> callback) {
        // This mutates the caller's Staff. The flag is only ever set to true here and is never
        // cleared.
        if (getCorpRead().isHasMinorWorkOrder()) {
            staff.checkWorkOrderAuth = true;
        }
        return apiServiceHolder.get().addStaff(staff).compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable batchDeleteMultiPrice(List<Long> priceRuleIdList, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpInfoHolder.get().getCorpId());
        map.put("multiPriceIds", priceRuleIdList);
        return apiServiceHolder.get().batchDeleteCorporationMultiPrice(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable batchDeleteMultiCost(List<Long> priceRuleIdList, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpInfoHolder.get().getCorpId());
        map.put("costIds", priceRuleIdList);
        return apiServiceHolder.get().batchDeleteCorporationMultiCost(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onMultiCostDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable upsertCorpAttrs(List<CorpAttr> corpAttrs, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();

        // Every element of the caller's list is set to type 1 before sending. The same mutated
        // list is later handed to onCorpAttrsMerged.
        for (CorpAttr corpAttr : corpAttrs) {
            corpAttr.type = 1;
        }
        map.put("attrList", corpAttrs);
        return apiServiceHolder.get().upsertCorpAttr(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCorpAttrsMerged(corpAttrs, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable upsertCorpAttr(CorpAttr corpAttr, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();

        // Unlike upsertCorpAttrs, the single attribute is sent with whatever type the caller set.
        List<CorpAttr> list = new ArrayList<>();
        list.add(corpAttr);
        map.put("attrList", list);
        return apiServiceHolder.get().upsertCorpAttr(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCorpAttrsUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateWarehouseName(Warehouse warehouse, List<Long> staffIdList, Callback<VoidResp> callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        // Type 0 marks a name and staff change, as opposed to type 1 for a status change.
        updateWarehouse.type = 0L;
        updateWarehouse.corpId = corpInfoHolder.get().getCorpId();
        updateWarehouse.warehouseId = warehouse.warehouseId;
        updateWarehouse.warehouseName = warehouse.warehouseName;
        updateWarehouse.warehousePushType = 1L;
        updateWarehouse.staffIds = staffIdList;

        return apiServiceHolder.get().updateWarehouseName(updateWarehouse)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onWarehouseRenamed(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getStoreCode(String account, List<Integer> ignoreCodeList, Callback<StoreCode> callback) {
        Map<String, Object> params = new HashMap<>();

        params.put("code", account);
        return apiServiceHolder.get().getStoreCode(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStoreCodeLoaded(callback, resp), new SimpleErrorConsumer(callback, ignoreCodeList));
    }

    public Disposable bindStoreCode(String code, long companyId, long staffId, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();

        map.put("code", code);
        map.put("defaultHandleStaff", companyId);
        map.put("showPage", staffId);
        map.put("corpName ",corpInfoHolder.get().getCorpName());
        return apiServiceHolder.get().bindStoreCode(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onStoreCodeBound(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getCategoryList(long id, boolean isCategory, Callback<List<Category>> callback) {
        Map<String, Object> map = new HashMap<>();

        map.put("categoryId", id);

        // The type key is sent only for category queries. Otherwise the request carries categoryId
        // alone.
        if (isCategory) {
            map.put("type", 1);
        }

        return apiServiceHolder.get().getCategoryList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onCategoriesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Builds the id list for the mini-program scene in a fixed order: this corporation's id, then
     * rootCorpId, then currentCorpId and parentCorpId, each only when non-zero. That gives 2 to 4
     * ids (16 to 32 bytes before encoding). When currentCorpId is 0 and parentCorpId is not, the
     * parent id takes the third slot.
     */
    public Disposable getCorpQrCode(long rootCorpId, long currentCorpId, long parentCorpId, String fileName, Callback<byte[]> callback) {
        List<Long> list = new ArrayList<>();
        list.add(corpInfoHolder.get().getCorpId());
        list.add(rootCorpId);
        if (currentCorpId != 0) {
            list.add(currentCorpId);
        }
        if (parentCorpId != 0) {
            list.add(parentCorpId);
        }
        return getMiniProgramQrCode(encodeIds(list), rootCorpId, fileName, callback);
    }

    public Disposable saveStore(Store store, Callback<ApiVoidResp> callback) {
        return apiServiceHolder.get().saveStore(store).compose(applySchedulersTransformer())
                .subscribe(resp -> onStoreDeleted(store, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addProcessRoute(String routeName, List<Long> processes, String remark, Callback<Long> callback) {
        Map<String, Object> map = new HashMap<>();

        map.put("corpId", corpInfoHolder.get().getCorpId());
        map.put("routeName", routeName);
        // A null process list is sent as an empty list, so the key is always present.
        map.put("processIds", processes == null ? new ArrayList<>() : processes);
        map.put("remarks", remark);
        return apiServiceHolder.get().addProcessRoute(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onIdSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getStoreDetail(Long storeId, Callback<Store> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        return apiServiceHolder.get().getStoreDetail(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onStoreLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable validateStoreCount(Callback<ApiVoidResp> callback) {
        return apiServiceHolder.get().validateStoreCount(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStoreCountValidated(callback, resp), new SimpleErrorConsumer(callback));
    }

    public List<CustomerTag> getCustomerTags() {
        List<CustomerTag> tags = SerializeUtils.deepCopy(customerTags);
        // Full access skips the per-tag checks and returns every tag.
        if (PermissionUtils.hasFullAccess()) {
            return tags;
        }
        List<CustomerTag> result = new ArrayList<>();
        for (CustomerTag tag : tags) {
            // Each price index is visible only with its own permission flag.
            long permission;
            // The flags run from 4096 up to 131072, one bit higher per index: index 2 maps to
            // 16384, which is 4096 << 2. Any priceIndex outside 0..5 matches no case and the tag
            // is never returned.
            switch (tag.priceIndex) {
                case 0:
                    permission = 4096L;
                    break;
                case 1:
                    permission = 8192L;
                    break;
                case 2:
                    permission = 16384L;
                    break;
                case 3:
                    permission = 32768L;
                    break;
                case 4:
                    permission = 65536L;
                    break;
                case 5:
                    permission = 131072L;
                    break;
                default:
                    continue;
            }
            if (PermissionUtils.hasPermission(permission)) {
                result.add(tag);
            }
        }
        return result;
    }

    public int countWarehouses(boolean isActive) {
        // A list that was never set counts as zero warehouses rather than throwing.
        if (warehouses == null) return 0;
        if (isActive) {
            return (int) warehouses.stream().filter(warehouse -> isWarehouseActive(warehouse)).count();
        }
        return warehouses.size();
    }

    public List<Warehouse> getWarehouses(boolean isActive) {
        // The active view drops warehouses whose status has the bit for 4 set. The warehouse list
        // must already be set here, because the filter iterates it without a null check.
        if (isActive) {
            List<Warehouse> worklist = filterWarehousesByStatus(warehouses, 4);
            return SerializeUtils.deepCopy(worklist);
        }
        return SerializeUtils.deepCopy(warehouses);
    }

    public List<Long> getWarehouseIds(boolean noOrderWarehouse) {
        List<Long> warehouseIds = new ArrayList<>();
        // With no warehouse list, this returns an empty list. Warehouses whose status has the bit
        // for 4 set are always skipped.
        if (warehouses != null) {
            List<Warehouse> worklist = filterWarehousesByStatus(warehouses, 4);
            for (Warehouse warehouse : worklist) {
                // When noOrderWarehouse is true, work-order warehouses are also left out. When it
                // is false, every remaining warehouse id is returned.
                if (!noOrderWarehouse) {
                    warehouseIds.add(warehouse.warehouseId);
                } else if (!warehouse.isWorkOrderWarehouse()) {
                    warehouseIds.add(warehouse.warehouseId);
                }
            }
        }
        return warehouseIds;
    }

    public List<Warehouse> filterWarehousesByStatus(List<Warehouse> list, int exceptStatus) {
        List<Warehouse> result = new ArrayList<>();
        for (Warehouse item : list) {
            // exceptStatus is a bit mask, not a value. With 4, a status of 5 (4|1) is dropped and
            // a status of 1 or 2 is kept. Any status with that bit set is excluded, whatever the
            // other bits are.
            if ((item.warehouseStatus & exceptStatus) == 0) {
                result.add(item);
            }
        }
        return result;
    }

    public Store findActiveStore() {
        // Returns the first store with status 1 in list order, or null if none matches. The stores
        // field must be non-null.
        for (Store store : stores) {
            if (store.storeStatus == 1) {
                return store;
            }
        }
        return null;
    }

    public List<Store> filterStoresByStatus(List<Store> list, int deleteStatus) {
        List<Store> result = new ArrayList<>();
        for (Store s : list) {
            // Unlike the warehouse filter, this compares for equality, so only a status exactly
            // equal to deleteStatus is dropped.
            if (s.storeStatus != deleteStatus) {
                result.add(s);
            }
        }
        return result;
    }

}
