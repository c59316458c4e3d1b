/*
 * Builds an in-memory snapshot of a company's offline data and serves it to callers. loadCorpData
 * reads the synced company config and custom flow types through DataManager. It then reads
 * customers, customer tags, staff, stores and warehouses from Realm records, derives the filtered
 * lists, resolves the current staff member's own stores and warehouses, and finally sets ready.
 * Each onPause posts that reload to the inherited handler. Many getters return deep copies via
 * SerializeUtils so callers cannot change the held lists, while getVisitor, getStaff and
 * findCustomerById hand out the held objects themselves.
 */
package com.cytatix.operator.manager.offline;

import android.text.TextUtils;

import app.callback.Callback;
import app.entity.CacheRecord;
import app.entity.StoreRecord;
import app.entity.SyncOption;
import app.entity.SyncToken;
import app.entity.WarehouseRecord;
import app.logger.AppLog;

import provider.CorporationCacheProvider;

import com.annimon.stream.Stream;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SerializeUtils;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

public class OfflineCorpManager extends OfflineBaseManager {
    private static String TAG = "OfflineCorpManager";
    /**
     * Titles of the stored brand entries, filled by loadCorpData.
     */
    private final List<String> brands;
    private final List<String> manufacturers;
    private Corporation corporation;
    private CorporationSetting corporationSetting;
    private int pricePrecision;
    private int qualityPrecision;
    /**
     * Written only at the end of loadCorpData and read by isReady; volatile so a reader on another
     * thread sees the write.
     */
    private volatile boolean ready = false;
    //游客
    private Customer visitor;
    /**
     * Non-visitor customers, newest modification first once loadCorpData sorts them;
     * searchCustomers and findCustomerById read this list directly.
     */
    private List<Customer> customers;
    private List<CustomerTag> customerTags;
    private List<PayType> payTypes;
    private List<Staff> staffs;
    /**
     * Every store read from Realm, unfiltered.
     */
    private List<Store> stores;
    /**
     * Stores whose status is not STORE_DISCONTINUED; getFirstEnabledStore, hasMultipleStores and
     * the staff store lookup all read this list.
     */
    private List<Store> allStores;
    /**
     * Warehouses without the DISABLE status bit; the staff warehouse lookup,
     * getFirstEnabledWarehouse and hasMultipleWarehouses read this list.
     */
    private List<Warehouse> warehouses;
    /**
     * Every warehouse read from Realm; getWarehouseList returns a copy of it.
     */
    private List<Warehouse> allWarehouses;
    /**
     * Warehouses named in the current staff's warehourseIds, resolved against warehouses in the
     * order of the ids.
     */
    private List<Warehouse> staffWarehouses;
    private List<Store> staffStores;
    /**
     * Current staff member, picked from the loaded staff records by session staff id; never null
     * once loadStaffs has run.
     */
    private Staff staff;
    private List<CorpAttr> corpAttrs = new ArrayList<>();
    private ProductSetting productSetting;
    private List<CustomFlowType> customFlowTypes;
    /**
     * Shared by the three read helpers; it answers from OfflineManager's profile component rather
     * than from this object's fields.
     */
    private CorpDataProvider settingProvider;
    private CorpRead corpRead;
    private CorpSettingRead corpSettingRead;
    private ProductSettingRead productSettingRead;

    /**
     * Creates the three read helpers over one CorpDataProvider; the data fields stay empty until
     * loadCorpData runs.
     */
    public OfflineCorpManager() {
        settingProvider = new CorpDataProvider();
        corpRead = new CorpRead(settingProvider);
        corpSettingRead = new CorpSettingRead(settingProvider);
        productSettingRead = new ProductSettingRead(settingProvider);

        manufacturers = new ArrayList<>();
        brands = new ArrayList<>();
    }

    /**
     * Replaces corpAttrs with the attributes whose type and status are both 1, passed through
     * AttrUtils.sortAttrsByIndex; a null input yields an empty list rather than keeping the old
     * one.
     */
    private void filterCorpAttrs(List<CorpAttr> attrList) {
        List<CorpAttr> filtered = new ArrayList<>();
        if (attrList == null) {
            corpAttrs = filtered;
            return;
        }
        for (CorpAttr c : attrList) {
            if (c.type == 1 && c.status == 1) {
                filtered.add(c);
            }
        }

        corpAttrs = AttrUtils.sortAttrsByIndex(filtered);
    }

    /**
     * Parses each SyncOption record's data into a Customer. A visitor is kept out of the returned
     * list, stored in visitor and given a fresh empty address; if several records are visitors,
     * the last one read is kept. The Realm is closed by try-with-resources once parsing ends.
     */
    private List<Customer> readCustomers() {
        List<Customer> customers = new ArrayList<>();
        Realm realm = openRealm();
        try (Realm tmp = realm) {
            RealmResults<SyncOption> rs = tmp
                    .where(SyncOption.class)
                    .findAll();
            AppLog.logInfo(TAG, "Customer list size:" + rs.size());
            for (SyncOption s : rs) {
                Customer c = parseObject(s.getData(), Customer.class);
                if (c.isVisitor()) {
                    visitor = c;
                    c.addressEntity = new Customer.Address();
                } else {
                    customers.add(c);
                }
            }
        }
        return customers;
    }

    /**
     * Without the order authority checked with 2, only customers whose handler id equals the
     * current staff's id remain, so staff must already be set by loadStaffs.
     */
    private List<Customer> filterByStaff(List<Customer> customerList) {
        //高级授权下的客户
        if (AuthorityUtils.isOrderAllowed(2L)) {
            return customerList;
        }
        return Stream.of(customerList).filter(c -> isHandledByMe(c)).toList();
    }

    /**
     * A null or empty query returns the held customers list itself, not a copy; otherwise it
     * returns a new list of matches in the same newest-first order.
     */
    private List<Customer> searchCustomers(String query) {
        return TextUtils.isEmpty(query) ? customers : Stream.of(customers)
                .filter(c -> matchesCustomer(query, c)).toList();
    }

    /**
     * Parses every SyncToken record into a CustomerTag, keeping Realm's result order.
     */
    private List<CustomerTag> loadCustomerTags() {
        List<CustomerTag> l = new ArrayList<CustomerTag>();
        Realm realm = openRealm();
        try (Realm tmp = realm) {
            RealmResults<SyncToken> rs = tmp
                    .where(SyncToken.class)
                    .findAll();
            AppLog.logInfo(TAG, "customerTag list size:" + rs.size());
            for (SyncToken t : rs) {
                CustomerTag tag = parseObject(t.getData(), CustomerTag.class);
                l.add(tag);
            }
        }
        return l;
    }

    /**
     * Orders by modifyTime descending: with r at 5 and l at 9, Long.compare(9, 5) is 1, so r sorts
     * after l and newer customers come first.
     */
    private static int compareByModifyTime(Customer r, Customer l) {
        return Long.compare(l.customerEntity.modifyTime,r.customerEntity.modifyTime);
    }

    /**
     * Returns every staff record and, as a side effect, sets staff to the record whose staffId
     * equals the session's; with duplicate ids the last match wins.
     */
    private List<Staff> loadStaffs() {
        List<Staff> l = new ArrayList<>();
        Staff found = null;
        Realm realm = openRealm();
        try (Realm tmp = realm) {
            RealmResults<CacheRecord> rs = tmp
                    .where(CacheRecord.class)
                    .findAll();
            AppLog.logInfo(TAG, "Staff list size:" + rs.size());
            for (CacheRecord t : rs) {
                Staff s = parseObject(t.getData(), Staff.class);
                l.add(s);
                // If no record matches the session staff id, a blank Staff is used.
                if (s.staffId == SessionManager.getInstance().getStaffId()) {
                    found = s;
                }
            }
        }
        this.staff = found == null ? new Staff() : found;
        return l;
    }

    /**
     * Parses every WarehouseRecord into a Warehouse, unfiltered; status filters are applied by the
     * caller.
     */
    private List<Warehouse> loadWarehouses() {
        List<Warehouse> l = new ArrayList<Warehouse>();
        Realm realm = openRealm();
        try (Realm tmp = realm) {
            RealmResults<WarehouseRecord> rs = tmp
                    .where(WarehouseRecord.class)
                    .findAll();
            AppLog.logInfo(TAG, "Warehouse list size:" + rs.size());
            for (WarehouseRecord t : rs) {
                l.add(parseObject(t.getData(), Warehouse.class));
            }
        }
        return l;
    }

    /**
     * Parses every StoreRecord into a Store, unfiltered; status filters are applied by the caller.
     */
    private List<Store> loadStores() {
        List<Store> l = new ArrayList<Store>();
        Realm realm = openRealm();
        try (Realm tmp = realm) {
            RealmResults<StoreRecord> rs = tmp
                    .where(StoreRecord.class)
                    .findAll();
            AppLog.logInfo(TAG, "Store list size:" + rs.size());
            for (StoreRecord t : rs) {
                l.add(parseObject(t.getData(), Store.class));
            }
        }
        return l;
    }

    /**
     * Rebuilds all held data. The order matters: warehouses and stores are filtered before staff
     * is loaded, because staffWarehouses and staffStores are resolved by looking ids up in
     * warehouses and allStores. filterByStaff later relies on staff as well. ready is set last, so
     * isReady is only true once every field is filled.
     */
    private void loadCorpData() {
        CorpSyncResp config = readCorpConfig();

        // Corporation and setting come straight from the config; the two precisions below read the
        // setting, so it has to be present.
        corporation = config.corporation;
        corporationSetting = config.setting;
        customFlowTypes = readCustomFlowTypes();

        pricePrecision = corporationSetting.pricePrecision;
        qualityPrecision = corporationSetting.qualityPrecision;
        customers = readCustomers();
        Collections.sort(customers,(a,b) ->compareByModifyTime(a, b));
        payTypes = filterPayTypes(config.payType);
        productSetting = buildProductSetting(config);

        filterCorpAttrs(config.productAttrList);

        // Only the titles of the stored manufacturer and brand entries are kept.
        List<ProAttrConstEntity> manus = DataManager.getInstance().loadUserJsonList("local.pro.manufacturer", ProAttrConstEntity.class);
        List<ProAttrConstEntity> brands = DataManager.getInstance().loadUserJsonList("local.pro.brand", ProAttrConstEntity.class);
        for (ProAttrConstEntity e : manus) {
            manufacturers.add(e.getTitle());
        }
        for (ProAttrConstEntity e : brands) {
            this.brands.add(e.getTitle());
        }

        allWarehouses = loadWarehouses();
        // warehouses drops entries with the DISABLE bit; allStores drops stores whose status
        // equals STORE_DISCONTINUED.
        warehouses = filterWarehousesByStatus(allWarehouses, Warehouse.Status.DISABLE);
        stores = loadStores();
        allStores = filterStoresByStatus(stores, Store.StoreStatus.STORE_DISCONTINUED);

        staffs = loadStaffs();
        customerTags = loadCustomerTags();
        if (this.staff == null) {
            this.staff = new Staff();
        }
        // The resolved staff, blank or not, is pushed to the session before its id lists are used.
        SessionManager.getInstance().setStaffSafely(staff);
        // warehourseIds is a comma-separated id list: "3,7" splits into "3" and "7", and each
        // token becomes the warehouses entries whose id prints as that string. Ids missing from
        // warehouses, disabled ones included, therefore drop out.
        this.staffWarehouses = TextUtils.isEmpty(this.staff.warehourseIds) ? new ArrayList<>() : Stream.of(this.staff.warehourseIds.split(","))
                .flatMap(i -> filterWarehouseById(i))
                .toList();

        // storeIds resolves the same way against allStores, so discontinued stores drop out.
        this.staffStores = TextUtils.isEmpty(this.staff.storeIds) ? new ArrayList<>() : Stream.of(this.staff.storeIds.split(",")).flatMap(i -> filterStoreById(i))
                .toList();

        ready = true;
    }

    /**
     * Copies lists and flags from the config and numbers each price type by position, so a
     * three-entry priceTypeList gets indexes 0, 1 and 2. The lists are shared with config rather
     * than copied, so the index writes land on the config's objects.
     */
    private ProductSetting buildProductSetting(CorpSyncResp config) {
        ProductSetting p = new ProductSetting();
        p.attrList = config.attrList;
        p.priceTypeList = config.priceTypeList;
        p.productFlag = config.setting.productFlag;
        p.showFlag = config.showFlag;
        for (int i = 0; i < p.priceTypeList.size(); i++) {
            p.priceTypeList.get(i).index = i;
        }
        return p;
    }

    /**
     * Case-sensitive substring match over company name, customer name, number, phone, remark, the
     * main address and every entry of addressList; a single hit is enough.
     */
    private static boolean matchesCustomer(String query, Customer c) {
        return (c.customerEntity.companyName != null && c.customerEntity.companyName.contains(query)) ||
            c.customerEntity.customerName.contains(query) ||
            (c.customerEntity.customerNo != null && c.customerEntity.customerNo.contains(query)) ||
            (c.customerEntity.customerPhone != null && c.customerEntity.customerPhone.contains(query)) ||
            (c.customerEntity.remark != null && c.customerEntity.remark.contains(query)) ||
            (c.addressEntity != null && c.addressEntity.getAddress() != null && c.addressEntity.getAddress().contains(query)) ||
            (c.addressList != null && Stream.of(c.addressList).anyMatch(y -> addressContains(query, y)));
    }

    /**
     * Keeps only pay types with the ENABLE bit set, in their original order.
     */
    private List<PayType> filterPayTypes(List<PayType> model) {
        return Stream.of(model).filter(t -> isPayTypeEnabled(t)).toList();
    }

    private static boolean isPayTypeEnabled(PayType p) {
        return (p.payTypeStatus & PayType.Status.ENABLE) != 0L;
    }
    /**
     * Works on a deep copy, so the held tags are untouched. Price indexes 0 to 5 need product
     * permission bits 4096 up to 131072, each double the previous, so index 2 needs 16384. Tags
     * with any other price index are left out unless all extended authority is held.
     */
    public List<CustomerTag> getPermittedCustomerTags() {
        List<CustomerTag> customerTags = SerializeUtils.deepCopy(this.customerTags);
        if (AuthorityUtils.hasAllExtendedAuthority()) {
            return customerTags;
        }
        List<CustomerTag> tagList = new ArrayList<>();
        // each price index needs its own product permission
        for (CustomerTag customerTag : customerTags) {
            switch (customerTag.priceIndex) {
                case 0:
                    if (AuthorityUtils.hasProductPermission(4096L)) {
                        tagList.add(customerTag);
                    }
                    break;

                case 1:
                    if (AuthorityUtils.hasProductPermission(8192L)) {
                        tagList.add(customerTag);
                    }
                    break;

                case 2:
                    if (AuthorityUtils.hasProductPermission(16384L)) {
                        tagList.add(customerTag);
                    }
                    break;

                case 3:
                    if (AuthorityUtils.hasProductPermission(32768L)) {
                        tagList.add(customerTag);
                    }
                    break;

                case 4:
                    if (AuthorityUtils.hasProductPermission(65536L)) {
                        tagList.add(customerTag);
                    }
                    break;

                case 5:
                    if (AuthorityUtils.hasProductPermission(131072L)) {
                        tagList.add(customerTag);
                    }
                    break;

            }
        }
        return tagList;
    }

    /**
     * Exact status match, not a bit test as for warehouses.
     */
    private static boolean isStoreEnabled(Store store) {
        return store.storeStatus == Store.StoreStatus.DEFAULT_STORE_ENABLED;
    }

    public Corporation getCorporation() {
        return SerializeUtils.deepCopy(corporation);
    }

    public CorporationSetting getCorporationSetting() {
        return SerializeUtils.deepCopy(corporationSetting);
    }

    /**
     * Linear search of the non-visitor customers that returns the held object, or null if none
     * matches, so the visitor is never found here.
     */
    public Customer findCustomerById(final long id) {
        return Stream.of(customers).filter(c -> matchesCustomerId(id, c))
            .findFirst()
            .orElse(null);
    }

    public List<CustomerTag> getCustomerTags() {
        return SerializeUtils.deepCopy(customerTags);
    }

    public Customer getVisitor() {
        return visitor;
    }

    /**
     * Searches allStores, which already excludes discontinued stores, for the first store with the
     * default-enabled status.
     */
    public Store getFirstEnabledStore() {
        return Stream.of(allStores).filter(s -> isStoreEnabled(s)).findFirstOrElse(null);
    }

    /**
     * Searches warehouses, already free of DISABLE, for the first warehouse with the DEFAULT bit.
     */
    public Warehouse getFirstEnabledWarehouse() {
        return Stream.of(warehouses).filter(w -> isWarehouseEnabled(w)).findFirstOrElse(null);
    }

    /**
     * Multi-store mode (DepartmentFlag.MULTI_STORE) of the synced setting.
     */
    public boolean isOfflineFlagSet() {
        return corporationSetting != null
            && (corporationSetting.departmentFlag & CorporationSetting.DepartmentFlag.MULTI_STORE) != 0;
    }

    /**
     * Multi-warehouse mode (DepartmentFlag.MULTI_WAREHOUSE) of the synced setting.
     */
    public boolean isOnlineFlagSet() {
        return corporationSetting != null
            && (corporationSetting.departmentFlag & CorporationSetting.DepartmentFlag.MULTI_WAREHOUSE) != 0;
    }

    public List<CorpAttr> getCorpAttrs() {
        return SerializeUtils.deepCopy(corpAttrs);
    }

    public List<PayType> getPayTypes() {
        return SerializeUtils.deepCopy(payTypes);
    }

    public int getPricePrecision() {
        return pricePrecision;
    }

    public ProductSetting getProductSetting() {
        return SerializeUtils.deepCopy(productSetting);
    }

    public int getQualityPrecision() {
        return qualityPrecision;
    }

    public Staff getStaff() {
        return staff;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * Only the current staff's stores, not every store.
     */
    public List<Store> getStores() {
        return SerializeUtils.deepCopy(staffStores);
    }

    public List<Warehouse> getWarehouses() {
        return SerializeUtils.deepCopy(staffWarehouses);
    }

    public List<Warehouse> getWarehouses(boolean onlyStaffWarehouse) {
        // With true, staff warehouses carrying the PENDING bit are dropped; with false, every
        // staff warehouse is returned. Either way the caller gets a deep copy.
        return onlyStaffWarehouse ? SerializeUtils.deepCopy(filterWarehousesByStatus(staffWarehouses, Warehouse.Status.PENDING)) : getWarehouses();
    }

    /** All staff warehouses when isAll, else only the usable ones (see getWarehouses(boolean)). */
    public List<Warehouse> getWarehousesByFlag(boolean isAll) {
        return getWarehouses(!isAll);
    }

    /**
     * The only getter that exposes warehouses outside the staff's own list, disabled ones
     * included.
     */
    public List<Warehouse> getWarehouseList() {
        return SerializeUtils.deepCopy(allWarehouses);
    }

    private static boolean isWarehouseEnabled(Warehouse warehouse) {
        return (warehouse.warehouseStatus & Warehouse.Status.DEFAULT) != 0L;
    }

    /**
     * Keeps warehouses that share no bit with blockStatus: with blockStatus 4, status 6 gives 4 &
     * 6 = 4 and is dropped, while status 3 gives 0 and is kept. Returns the held objects, not
     * copies.
     */
    public List<Warehouse> filterWarehousesByStatus(List<Warehouse> warehouses, int blockStatus) {
        return Stream.of(warehouses).filter(w -> excludesWarehouseStatus(blockStatus, w))
            .toList();
    }

    private static boolean excludesWarehouseStatus(int blockStatus, Warehouse w) {
        return (blockStatus & w.warehouseStatus) == 0L;
    }

    /**
     * Recreated on demand if cleared, reusing the one provider; the constructor already sets all
     * three helpers.
     */
    public CorpRead getCorpRead() {
        if (corpRead == null) {
            if (settingProvider == null) {
                settingProvider = new CorpDataProvider();
            }
            corpRead = new CorpRead(settingProvider);
        }
        return corpRead;
    }

    public CorpSettingRead getCorpSettingRead() {
        if (corpSettingRead == null) {
            if (settingProvider == null) {
                settingProvider = new CorpDataProvider();
            }
            corpSettingRead = new CorpSettingRead(settingProvider);
        }
        return corpSettingRead;
    }

    public ProductSettingRead getProductSettingRead() {
        if (productSettingRead == null) {
            if (settingProvider == null) {
                settingProvider = new CorpDataProvider();
            }
            productSettingRead = new ProductSettingRead(settingProvider);
        }
        return productSettingRead;
    }

    /**
     * Counts non-discontinued stores across the company, not only the staff's.
     */
    public boolean hasMultipleStores() {
        return allStores.size() > 1;
    }

    /**
     * Counts warehouses without DISABLE across the company, not only the staff's.
     */
    public boolean hasMultipleWarehouses() {
        return warehouses.size() > 1;
    }

    /**
     * searchCustomers runs on the calling thread, because its result is computed before
     * Observable.just is called; the staff filter and delivery follow the threading set by
     * schedulerTransformer. The returned Disposable lets the caller drop the callback.
     */
    public Disposable queryCustomers(String keyword, Callback<List<Customer>> callback) {
        return Observable.just(searchCustomers(keyword))
            .map(y -> filterByStaff(y))
            .compose(schedulerTransformer())
            .subscribe(y -> callback.onSuccess(y), throwable -> callback.onError(throwable));
    }

    private static boolean matchesCustomerId(long id, Customer c) {
        return c.customerEntity.customerId == id;
    }

    private static boolean addressContains(String query, Customer.Address s) {
        return s.getAddress() != null && s.getAddress().contains(query);
    }

    private boolean isHandledByMe(Customer c) {
        return c.customerEntity.handlerStaffId == staff.staffId;
    }

    /**
     * Keeps stores whose status is anything but blockStatus; this is an exact comparison, unlike
     * the warehouse bit test.
     */
    private List<Store> filterStoresByStatus(List<Store> stores, int blockStatus) {
        return Stream.of(stores).filter(store -> isStoreStatusNot(blockStatus, store))
            .toList();
    }

    private static boolean isStoreStatusNot(int blockStatus, Store store) {
        return store.storeStatus != blockStatus;
    }

    private Stream<Warehouse> filterWarehouseById(final String id) {
        return Stream.of(warehouses).filter(s -> matchesWarehouseId(id, s));
    }

    /**
     * Compares as strings, so a token with a space, such as " 7" from "3, 7", matches nothing.
     */
    private static boolean matchesWarehouseId(String id, Warehouse warehouse) {
        return id.equals(String.valueOf(warehouse.warehouseId));
    }

    private Stream<Store> filterStoreById(final String id) {
        return Stream.of(allStores).filter(s -> matchesStoreId(id, s));
    }

    private static boolean matchesStoreId(String id, Store store) {
        return id.equals(String.valueOf(store.storeId));
    }

    /**
     * Reads the config object DataManager holds under the offline corp config key.
     */
    private CorpSyncResp readCorpConfig() {
        return DataManager.getInstance().loadUserObject("local.offline.corp.config", CorpSyncResp.class);
    }

    private List<CustomFlowType> readCustomFlowTypes() {
        return DataManager.getInstance().loadUserJsonList("local.offline.corp.custom.flow", CustomFlowType.class);
    }

    /**
     * Returns the first custom flow type whose flowTag is 1, or null.
     */
    public CustomFlowType getDefaultFlowType() {
        if (customerTags == null) {
            return null;
        }
        return customFlowTypes.stream().filter(f -> isDefaultFlow(f)).findFirst().orElse(null);
    }

    private static boolean isDefaultFlow(CustomFlowType f) {
        return f.flowTag == 1L;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posting the reload to the inherited handler makes loadCorpData run on that handler's
        // thread rather than inside onPause.
        handler.post(() -> loadCorpData());
    }

    /**
     * Plain mutable holder for one string.
     */
    public static class TextHolder {
        public String text;

        public TextHolder() {
        }

        public TextHolder(String text) {
            this.text = text;
        }
    }

    /**
     * Holder for one boolean flag.
     */
    public static class FlagHolder {
        public boolean enabled;

        public FlagHolder(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class Placeholder {
    }

    /**
     * Answers from OfflineManager's profile component on every call, so the read helpers see that
     * component's current values, not this manager's copies.
     */
    public static class CorpDataProvider implements CorporationCacheProvider {
        @Override
        public CorporationSetting getCorporationSetting() {
            return OfflineManager.getInstance().getProfileComponent().corporationSetting;
        }

        @Override
        public ProductSetting getProductSetting() {
            return OfflineManager.getInstance().getProfileComponent().productSetting;
        }

        @Override
        public Corporation getCorporation() {
            return OfflineManager.getInstance().getProfileComponent().corporation;
        }
    }
}
