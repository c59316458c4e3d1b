package com.cytatix.operator.manager;

import base.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import cache.CorporationCacheProvider;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ProcessRoute;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import menu.StateHolder;

public class CorporationManager extends BasePresenter {

    private static StateHolder stateHolder;

    private CorporationSetting corporationSetting;
    private Corporation corporation;
    private ProductSetting productSetting;

    private List<Store> storeOptions;
    private List<Warehouse> warehouseOptions;

    private final CorpSettingRead corpSettingRead;
    private final ProductSettingRead productSettingRead;

    public Warehouse defaultWarehouse;
    private MerchantInfo merchantInfo;
    private List<CorpAttr> corpAttrs2;
    private List<IndustryImage> industryImages;
    private List<CustomerUnionCorpRes> customerUnionCorps;
    private List<Store> stores;
    private Customer.CustomerInfo selectedCustomerInfo;
    private Supplier supplier;
    private List<Warehouse> warehouses;
    private List<Warehouse> allWarehouses;
    private List<ServiceFee> serviceFees;
    private Customer.CustomerInfo replenishmentCustomer;
    private StaffGenericEntity staffGenericEntity;
    private List<CustomerTag> customerTags;
    private List<CustomerRelaType> customerRelaTypes;

    private Map<String, List<UnitRule>> unitRules;

    private StaffConfig staffConfig;

    private IndustryConfig industryConfig;
    private List<Store> storeList;

    private int pageNum;
    private int pageSize;


    /**
     * 分布查询客户列表器
     */
    private final PageLoader<Customer> customerPager;

    /**
     * 站点记录分页器
     */
    private final PageLoader<Port> portPager;
    /**
     * 工序分页器
     */
    private final PageLoader<ProdProcess> processPager;
    /**
     * 分布查询客户列表器
     */
    private final PageLoader<Customer> customerListPager;
    /**
     * 分布查询供应商列表器
     */
    private final PageLoader<SupplierListBean> supplierPager;
    private final PageLoader<StoreCode> storeCodePager;
    /**
     * 工艺路线分页器
     */
    private final PageLoader<ProcessRoute> processRoutePager;
    private final PageLoader<ServiceOrder> renewRecordPager;
    private final PageLoader<ExhibitionPlay> exhibitionPlayPager;

    /**
     * The field is static, so this clears the holder for every instance, not just this one.
     */
    public static void resetStateHolder() {
        stateHolder = null;
    }

    /**
     * Most list and setting getters pass their value through SerializeUtils.deepCopy. Getters that
     * return the field directly hand out the held object, so callers should not change what they
     * receive.
     */
    public List<CustomerRelaType> getCustomerRelaTypes() {
        return SerializeUtils.deepCopy(this.customerRelaTypes);
    }

    public StaffConfig getStaffConfig() {
        return this.staffConfig;
    }

    public List<CustomerTag> getCustomerTags() {
        return SerializeUtils.deepCopy(this.customerTags);
    }

    public StaffGenericEntity getStaffGenericEntity() {
        return this.staffGenericEntity;
    }

    public static class ListingFilter{}

    public static class JsonPayload { public JSONObject json; public JsonPayload(JSONObject j) { json = j; } }

    public static class PrintOptions {}
    public static class CountedTime { public long time; public int count;
        CountedTime(long t, int c) { time = t; count = c; } }

    public static class CorpChangedEvent {}

    public static class TextPayload { public String text; public TextPayload(String t) { text = t; } }

    /**
     * Passes 0L as the second argument to queryStaffList.
     */
    public Disposable fetchStaffs(boolean flag, Callback<List<Staff>> callback) {
        return queryStaffList(flag, 0L, callback);
    }

    public Disposable fetchCustomerTradeCollect(long ids, Callback<CustomerTradeCollect> callback) {
        return queryCustomerTrade(ids, false, callback);
    }

    /**
     * Asks only for stores marked TRUE for the staff member currently in the session.
     */
    public Disposable fetchDefaultStores(Callback<List<Store>> callback) {
        return loadStores(Boolean.TRUE, SessionManager.getInstance().getStaffId(), callback);
    }

    public List<Store> getStores() {
        return SerializeUtils.deepCopy(storeList);
    }

    public Customer.CustomerInfo getCustomerInfo() {
        return selectedCustomerInfo;
    }

    /**
     * This counts storeList, the same list getStores copies, and throws before it is loaded.
     */
    public int getStoreCount() {
        return storeList.size();
    }

    public List<Long> getIds() {
        return getWarehouseIds(false);
    }

    public Supplier getSupplier2() {
        return supplier;
    }

    /**
     * Before loading this throws NullPointerException, and on an empty list it throws
     * IndexOutOfBoundsException. Check isReady and the list size first.
     */
    public Warehouse getFirstWarehouse() {
        return warehouseOptions.get(0);
    }

    public String formatText(long param, String text) {
        return LocalManager.getInstance().loadStringForUserId(text, false, param);
    }

    /**
     * This counts warehouses, while getWarehouses copies allWarehouses, so the two sizes can
     * differ.
     */
    public int getWarehouseCount() {
        return warehouses.size();
    }

    public String translateText(String text) {
        return LocalManager.getInstance().loadUserString(text);
    }

    public List<Warehouse> getWarehouses() {
        return SerializeUtils.deepCopy(allWarehouses);
    }

    public IndustryConfig getIndustryConfig() {
        return SerializeUtils.deepCopy(industryConfig);
    }

    public PageLoader<StoreCode> getStoreCodePager() {
        return storeCodePager;
    }

    /**
     * When the field is null, a new empty list is returned without being stored, so anything added
     * to it is lost.
     */
    public List<IndustryImage> getIndustryImages() {
        return industryImages == null ? new ArrayList<>() : industryImages;
    }

    public MerchantInfo getMerchantInfo2() {
        return merchantInfo;
    }

    public PageLoader<ExhibitionPlay> getExhibitionPlayPager() {
        return exhibitionPlayPager;
    }

    public PageLoader<SupplierListBean> getSupplierListPager() {
        return supplierPager;
    }

    public List<CorpAttr> getCorpAttrs() {
        return SerializeUtils.deepCopy(corpAttrs2);
    }

    public Disposable fetchSupplierTrades(long supplierId, Callback<SupplierTradeCollect> callback) {
        return loadSupplierTrade(supplierId, false, callback);
    }

    public CorpSettingRead getCorpSettingRead() {
        return corpSettingRead;
    }

    public List<Store> getStoresPrimary() {
        return SerializeUtils.deepCopy(stores);
    }

    public List<Store> getStoresSecondary() {
        return SerializeUtils.deepCopy(storeOptions);
    }

    public List<CustomerUnionCorpRes> getCustomerUnionCorps() {
        return SerializeUtils.deepCopy(customerUnionCorps);
    }

    public List<Warehouse> getWarehouseOptions() {
        return SerializeUtils.deepCopy(warehouseOptions);
    }

    public PageLoader<Port> getPortPager() {
        return portPager;
    }

    public int getTotalCount() {
        return pageNum;
    }

    /**
     * The held map itself is returned, not passed through deepCopy.
     */
    public Map<String, List<UnitRule>> getUnitRulesByPrice() {
        return unitRules;
    }

    public Corporation getCorporation2() {
        return SerializeUtils.deepCopy(corporation);
    }

    public PageLoader<Customer> getCustomerListPager() {
        return customerListPager;
    }

    /**
     * 基础数据是否均已加载
     */
    @Override
    public boolean isReady() {
        return productSetting != null && corporation != null && corporationSetting != null && warehouseOptions != null
                && warehouses != null && storeOptions != null && storeList != null && customerTags != null
                && unitRules != null && staffConfig != null && staffGenericEntity != null && industryConfig != null;
    }

    public PageLoader<ProdProcess> getProdProcessPager() {
        return processPager;
    }

    public Warehouse getDefaultWarehouse() {
        return defaultWarehouse;
    }

    /**
     * Looks up the corp attribute whose key is woPriceTypeId. The remark and rough amount getters
     * below do the same with their own keys.
     */
    public CorpAttr getPriceTypeAttr() {
        return findCorpAttrByKey("woPriceTypeId");
    }

    public PageLoader<ProcessRoute> getProcessRoutePager() {
        return processRoutePager;
    }

    public CorpAttr getRemarkAttr() {
        return findCorpAttrByKey("woRemark");
    }

    public CorpAttr getRoughAmountAttr() {
        return findCorpAttrByKey("woRoughAmount");
    }

    public CorporationSetting getCorporationSetting2() {
        return SerializeUtils.deepCopy(corporationSetting);
    }

    public ProductSetting getProductSetting2() {
        return SerializeUtils.deepCopy(productSetting);
    }

    /**
     * Passes null for both filters, unlike fetchDefaultStores, which passes TRUE and the session
     * staff id.
     */
    public Disposable fetchDefaultStoresAlt(Callback<List<Store>> callback) {
        return loadStores(null, null, callback);
    }

    public static class ImportOptions {}

    public ProductSettingRead getProductSettingRead() {
        return productSettingRead;
    }

    public static class ConfigChangedEvent {
        public long id; public String name;
        public ConfigChangedEvent(long i, String n) { id = i; name = n; }
        public ConfigChangedEvent() {}
    }

    public static class NamePayload { public String name; public NamePayload(String n) { name = n; } }

    /**
     * Only the first element of the pair is returned.
     */
    public String getStatusText() {
        return getStatusPair().first;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Tests bit 23 of departmentFlag. The shift binds tighter than &, so this reads as
     * (departmentFlag >> 23) & 1; for example, 0x800000 gives true. A null setting gives false.
     */
    public boolean hasAdvancedFlag() {
        return corporationSetting != null && (1 & corporationSetting.departmentFlag >> 23) == 1;
    }

    public Customer.CustomerInfo getSecondCustomerInfo() {
        return replenishmentCustomer;
    }

    /**
     * When the field is null, a new empty list is returned without being stored, so anything added
     * to it is lost.
     */
    public List<ServiceFee> getServiceFees() {
        return serviceFees == null ? new ArrayList<>() : serviceFees;
    }

    public Disposable fetchCustomers(long customerId, Callback<Customer> callback) {
        return loadCustomer(customerId, false, callback);
    }

    /**
     * Bit 0 of departmentFlag. Like the other flag checks, this is false while the setting is not
     * loaded.
     */
    public boolean isDepartmentEnabled() {
        return corporationSetting != null && (corporationSetting.departmentFlag & 1L) == 1;
    }

    /**
     * Bit 1 of departmentFlag, independent of bit 0. A flag value of 3 turns on both this and
     * isDepartmentEnabled.
     */
    public boolean isBranchEnabled() {
        return corporationSetting != null && (corporationSetting.departmentFlag & 2L) == 2;
    }

    /**
     * This throws if warehouseOptions is not loaded. A single warehouse gives false.
     */
    public boolean hasMultipleWarehouses() {
        return warehouseOptions.size() > 1;
    }

    public PageLoader<ServiceOrder> getServiceOrderPager() {
        return renewRecordPager;
    }

    public static class CopyOptions {}

    public static class SupplierOptions {}

    public static class AllStoreListEvent {}

    public static class CodePayload { public String code; public CodePayload(String c) { code = c; } }

    public static class CorpAttrChangedEvent {}

    public static class BooleanResultEvent {}

    /**
     * Same as saveProductSettingWithFlag with the flag set to false.
     */
    public Disposable saveProductSetting(ProductSetting setting, Callback<VoidResp> cb) {
        return saveProductSettingWithFlag(setting, false, cb);
    }

    public PageLoader<Customer> getCustomerPager2() {
        return customerPager;
    }

    /**
     * The two trailing arguments are always null on this path.
     */
    public Disposable saveProductSettingWithFlag(ProductSetting setting, boolean flag, Callback<VoidResp> cb) {
        return updateProductFlag2(setting, flag, null, null, cb);
    }

    public static class KeyPayload { public String key; public KeyPayload(String k) { key = k; } }

    /**
     * Reads the fields of the manager returned by getSaleManager directly, without deepCopy. These
     * can be null until that manager has loaded.
     */
    public static class CorpSettingProvider implements CorporationCacheProvider {
        @Override
        public ProductSetting getProductSetting3() {
            return SessionManager2.getInstance().getSaleManager().productSetting;
        }
        @Override
        public CorporationSetting getCorporationSetting3() {
            return SessionManager2.getInstance().getSaleManager().corporationSetting;
        }
        @Override
        public Corporation getCorporation3() {
            return SessionManager2.getInstance().getSaleManager().corporation;
        }
    }

    public static class WarehouseOptions {
    }

    public static class StaffOptions {
    }

    public static class DraftState {
    }

    public static class ImageOptions {
    }

    public static class BatchOptions {
    }

    public static class ConfirmState {
    }

    public static class CheckpointState {
    }

    public static class CompanyDeletedEvent {
        public int code;
        public long first;
        public long second;

        public CompanyDeletedEvent(int a, long b, long c) { code = a; first = b; second = c; }
    }

    public static class QueryFilter {
    }

    public static class FlagHolder {
        public boolean flag;

        public FlagHolder(boolean f) { flag = f; }
    }

    public static class ProductSettingEvent {
    }

    public static class CustomerEvent {
        public boolean selected;
        public int index;
        public long customerId;
        public Customer.CustomerInfo customerInfo;

        public CustomerEvent(int idx) { index = idx; }
    }

    public static class CorporationSettingEvent {
    }

    public static class CorporationEvent {
    }
}
