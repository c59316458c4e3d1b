package com.cytatix.operator.manager;

import android.text.TextUtils;

import callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.cytatix.operator.manager.offline.OfflineSyncLoader;
import com.cytatix.operator.pojo.ADConfig;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ProcessRoute;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.ProcessRoutePageRequest;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.Properties;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.CurrencyUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.ListMerger;
import com.cytatix.operator.utils.RealmOrderCache;
import app.config.AppConfig;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logger.AppLog;

import provider.CorporationCacheProvider;

import app.resource2.StringResourceIds;

import rx.RxObservable;
import rx.RxSource;

import selection.ActionCallback;

import menu.CacheStore;

public class CorporationManager extends BasePresenter {

  /**
   * Each getter reads the registry's current manager on every call, so readers see the latest
   * values rather than a copy taken at construction.
   */
  public static class CorporationCacheImpl implements CorporationCacheProvider {
    @Override
    public CorporationSetting getCorporationSetting() {
      return ManagerRegistry.getInstance().getCorporationManager().corporationSetting;
    }

    @Override
    public ProductSetting getProductSetting() {
      return ManagerRegistry.getInstance().getCorporationManager().productSetting;
    }

    @Override
    public Corporation getCorporation() {
      return ManagerRegistry.getInstance().getCorporationManager().corporation;
    }
  }

  public static class CorpAttrChangedEvent {
  }

  public static class CorpChangedEvent {
  }

  public static class CustomerRelaTypeChangedEvent {
  }

  public static class DraftState {
  }

  /** type: 1 新增, 2 修改, 3 删除 */
  public static class CompanyChangedEvent {
    public int type;
    public long ownerId;
    public long companyId;

    public CompanyChangedEvent(int type, long ownerId, long companyId) {
      this.type = type;
      this.ownerId = ownerId;
      this.companyId = companyId;
    }
  }

  public static class ConfigChangedEvent {
    public long id;
    public String name;

    public ConfigChangedEvent() {
    }

    public ConfigChangedEvent(long id, String name) {
      this.id = id;
      this.name = name;
    }
  }

  public static class WarehouseChangedEvent {
  }

  public static class ItemChangedEvent {
    public long id;
    public int type;

    ItemChangedEvent(long id, int type) {
      this.id = id;
      this.type = type;
    }
  }

  /** type: 1 新增, 2 修改, 3 删除 */
  public static class CustomerEvent {
    public long customerId;
    public boolean selected;
    public Customer.CustomerInfo customerInfo;
    public int type;

    public CustomerEvent(int type) {
      this.type = type;
    }
  }

  public static class ProductSettingEvent {
  }

  public static class ProductFlagChangedEvent {
  }

  public static class KeyPayload {
    public String key;

    public KeyPayload(String key) {
      this.key = key;
    }
  }

  private static CacheStore cacheStore;
  private List<Warehouse> warehouses;
  private List<Warehouse> allWarehouses;
  private List<CustomerTag> customerTags;
  private List<CustomerRelaType> customerRelaTypes;
  private List<CustomerUnionCorpRes> customerUnionCorps;
  private Map<String, List<UnitRule>> unitRules;
  private List<CorporationMultiCost> multiCosts;
  private long multiCostId;
  private List<CorporationMultiPrice> multiPrices;
  private long multiPriceId;
  private IndustryConfig industryConfig;
  private List<ProdProcess> prodProcesses;
  private List<CorpAttr> corpAttrs;
  public Warehouse defaultWarehouse;
  private List<Store> stores;
  private List<Store> allStores;
  private List<Store> storeOptions;
  private WeakReference<PageLoader<Customer>> customerListRef;
  private ProductSetting productSetting;
  private Corporation corporation;
  private CorporationSetting corporationSetting;
  private MerchantInfo merchantInfo;
  private StaffConfig staffConfig;
  private StaffGenericEntity staffGenericEntity;
  private List<ServiceFee> serviceFees;
  private List<IndustryImage> industryImages;

  /** 代客下单选择的客户信息 */
  private Customer.CustomerInfo selectedCustomerInfo;

  /** 采购单选中的供应商 */
  private Supplier supplier;

  /** 补货单选中的客户 */
  private Customer.CustomerInfo replenishmentCustomer;

  private ADConfig adConfig;
  private List<Warehouse> warehouseOptions;
  private CorporationCacheImpl corpDataProvider = new CorporationCacheImpl();
  /**
   * This field must stay declared after corpDataProvider, because field initializers run in order
   * and a reordering would hand these readers a null provider.
   */
  private CorpRead corpRead = new CorpRead(corpDataProvider);
  private final CorpSettingRead corpSettingRead = new CorpSettingRead(corpDataProvider);
  private final ProductSettingRead productSettingRead = new ProductSettingRead(corpDataProvider);
  /**
   * These precisions default to 2 until a corporation setting is applied.
   */
  private int pricePrecision = 2;
  private int qualityPrecision = 2;
  private List<CorpAttr> corpAttrs2 = new ArrayList<>();
  public Boolean corpAttrsLoaded = null;

  // <editor-fold desc="客户">
  private final PageLoader<Customer> customerPager =
      new PageLoader<Customer>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<Customer>> requestPage(PageRequest request) {
          return apiProvider.get().getCustomerPageList((CustomerPageRequest) request);
        }

        @Override
        protected ApiRespPageList<Customer> filterPage(
            ViewOption<Customer> viewOption, ApiRespPageList<Customer> resp) {
          // 解析并缓存游客客户
          Object tourist = resp.extend.get("tourist");
          // The extend values are untyped, so they are round-tripped through JSON to get a
          // CustomerInfo. When the key is absent, the previously cached customer is kept.
          String json = tourist != null ? JsonHelper.getInstance().toJson(tourist) : null;
          if (!TextUtils.isEmpty(json)) {
            selectedCustomerInfo =
                JsonHelper.getInstance().fromJson(json, Customer.CustomerInfo.class);
          }
          // 解析并缓存补货客户
          Object replenishment = resp.extend.get("replenishment");
          json = replenishment != null ? JsonHelper.getInstance().toJson(replenishment) : null;
          if (!TextUtils.isEmpty(json)) {
            replenishmentCustomer =
                JsonHelper.getInstance().fromJson(json, Customer.CustomerInfo.class);
          }

          // Local cache results are merged only on the first page, where nextTime is null, and
          // only when search is degraded. Merging into later pages would repeat the cached
          // entries.
          if (viewOption.isDegradeElasticsearch()
              && ((CustomerPageRequest) viewOption.request).nextTime == null) {
            List<Customer> cachedCustomers =
                RealmOrderCache.Companion.getInstance().searchCustomers(viewOption.request.searchText);
            resp.data = ListMerger.INSTANCE.mergeById(cachedCustomers, resp.data);
          }
          return resp;
        }
      };

  private final PageLoader<Customer> visitorPager =
      new PageLoader<Customer>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<Customer>> requestPage(PageRequest request) {
          return apiProvider.get().getVisitorPageList((VisitorPageRequest) request);
        }

        @Override
        protected ApiRespPageList<Customer> filterPage(
            ViewOption<Customer> viewOption, ApiRespPageList<Customer> resp) {
          // 按日期汇总访客数，extend 的 key 为时间戳
          Map<String, String> countByDate = new HashMap<>();
          Map<String, Object> extend = resp.extend;
          if (extend != null) {
            for (String key : extend.keySet()) {
              try {
                // A key that is not a number, or a value that is not a String, throws here and
                // that entry is skipped.
                countByDate.put(DateUtils.format(Long.parseLong(key), "MM-dd"),
                    (String) resp.extend.get(key));
              } catch (Exception ignored) {
                // 非时间戳的 key 直接跳过
              }
            }
          }
          for (Customer customer : resp.data) {
            customer.dateStr = DateUtils.format(customer.visitTime, "MM-dd");
            // A day with no entry counts as 0. A count string that is not an integer throws out of
            // filterPage.
            customer.customerCount = countByDate.get(customer.dateStr) == null
                ? 0 : Integer.parseInt(countByDate.get(customer.dateStr));
          }
          return resp;
        }
      };
  // </editor-fold>

  // <editor-fold desc="供应商">
  private final PageLoader<SupplierListBean> supplierPager =
      new PageLoader<SupplierListBean>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<SupplierListBean>> requestPage(PageRequest request) {
          return apiProvider.get().getSupplierList((SupplierPageRequest) request);
        }

        @Override
        protected ApiRespPageList<SupplierListBean> filterPage(
            ViewOption<SupplierListBean> viewOption, ApiRespPageList<SupplierListBean> resp) {
          // 解析并缓存游客的临时供应商
          Object tourist = resp.extend.get("tourist");
          // The previously cached supplier is kept when the response has no tourist entry.
          String json = tourist != null ? JsonHelper.getInstance().toJson(tourist) : null;
          if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            supplier = gson.fromJson(json, Supplier.class);
          }
          return resp;
        }
      };
  // </editor-fold>

  private final PageLoader<StoreCode> storeCodePager =
      new PageLoader<StoreCode>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<StoreCode>> requestPage(PageRequest request) {
          return apiProvider.get().getStoreCodeList(request);
        }
      };

  // 查询船运港口
  private final PageLoader<Port> portPager =
      new PageLoader<Port>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<Port>> requestPage(PageRequest request) {
          // corpId is always taken from the session, replacing any value the caller set.
          request.corpId = sessionProvider.get().getCorpId();
          return apiProvider.get().getPortList(request);
        }
      };

  // 续费记录
  private final PageLoader<ServiceOrder> renewRecordPager =
      new PageLoader<ServiceOrder>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<ServiceOrder>> requestPage(PageRequest request) {
          request.corpId = sessionProvider.get().getCorpId();
          return apiProvider.get().getRenewRecord(request);
        }
      };

  // 附近直播
  private final PageLoader<ExhibitionPlay> exhibitionPlayPager =
      new PageLoader<ExhibitionPlay>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<ExhibitionPlay>> requestPage(PageRequest request) {
          NearLiveRequest nearLiveRequest = (NearLiveRequest) request;
          nearLiveRequest.corpId = sessionProvider.get().getCorpId();
          return apiProvider.get().getNearLive(nearLiveRequest);
        }
      };

  // 工序分页
  private final PageLoader<ProdProcess> processPager =
      new PageLoader<ProdProcess>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<ProdProcess>> requestPage(PageRequest request) {
          return apiProvider.get().processList(request);
        }
      };

  // 工艺线分页
  private final PageLoader<ProcessRoute> processRoutePager =
      new PageLoader<ProcessRoute>("CorporationManager") {
        @Override
        public RxObservable<ApiRespPageList<ProcessRoute>> requestPage(PageRequest request) {
          ProcessRoutePageRequest processRoutePageRequest = (ProcessRoutePageRequest) request;
          processRoutePageRequest.corpId = sessionProvider.get().getCorpId();
          return apiProvider.get().processRouteList(processRoutePageRequest);
        }
      };

  private int pendingRequestCount = 0;
  private int pendingUpdateCount = 0;

  /**
   * Local caching is queued in the background only for non-null data. The callback receives the
   * data even when it is null.
   */
  private static void onCacheableListLoaded(Callback callback, ApiRespList resp) throws Exception {
    if (resp.data != null) {
      // This work runs off the calling thread, so it may finish after the callback below.
      TaskDispatcher.getInstance().runInBackground(() -> cacheList(resp));
    }
    if (callback != null) {
      callback.onSuccess(resp.data);
    }
  }

  private static void onCompanyDeleted(long ownerId, long companyId, Callback callback,
      ApiVoidResp resp) throws Exception {
    CompanyChangedEvent event = new CompanyChangedEvent(3, ownerId, companyId);
    TaskDispatcher.getInstance().post(event);
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  private void onProductSettingLoaded(Callback callback, ApiResp resp) throws Exception {
    ProductSetting oldSetting = productSetting;
    // Bit 0x800 of productFlag is compared between the old and new setting before
    // updateProductSetting runs. The event is posted only when that bit flips, so the first load,
    // with no old setting, never posts it.
    if (oldSetting != null
        && (oldSetting.productFlag & 0x800L) != (0x800L & ((ProductSetting) resp.data).productFlag)) {
      postEvent(new ProductFlagChangedEvent());
    }
    updateProductSetting((ProductSetting) resp.data);
    // Corporation attributes are reloaded after every product setting load.
    loadCorpAttrs(null);
    if (callback != null) {
      callback.onSuccess((ProductSetting) resp.data);
    }
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
  }

  private static void onCustomersSynced(ApiRespPageList resp) throws Exception {
    List data = resp.data;
    AppLog.write("LocalCacheHelper",
        "\u540c\u6b65\u7684\u5ba2\u6237\u6570\u636e:" + (data != null ? data.size() : 0));
    RealmOrderCache.Companion.getInstance().saveCustomers(resp.data);
  }

  private static void onCompanyUpdated(long ownerId, long companyId, Callback callback,
      ApiVoidResp resp) throws Exception {
    CompanyChangedEvent event = new CompanyChangedEvent(2, ownerId, companyId);
    TaskDispatcher.getInstance().post(event);
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  private static void onConfigSaved(Callback callback, ApiVoidResp resp) throws Exception {
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
    TaskDispatcher.getInstance().post(new ConfigChangedEvent());
  }

  private void onSaveBooleanResult(Callback callback, ApiResp resp) throws Exception {
    // Callers must pass a non-null callback; it is not checked.
    callback.onSuccess((Boolean) resp.data);
    postEvent(new CorpChangedEvent());
  }

  private void onServiceFeesLoaded(Callback callback, ApiRespList resp) throws Exception {
    serviceFees = resp.data;
    if (callback != null) {
      callback.onSuccess(serviceFees);
    }
  }

  private static void cacheCustomer(ApiResp resp) throws Exception {
    Customer customer = (Customer) resp.data;
    Customer.CustomerInfo customerEntity = customer.customerEntity;
    // A createTime of 0 is stamped with the current time before the customer is stored locally.
    if (customerEntity != null && customerEntity.createTime == 0L) {
      customerEntity.createTime = System.currentTimeMillis();
    }
    RealmOrderCache.Companion.getInstance().saveCustomer(customer);
  }

  private static void onCustomerAdded(boolean selected, Callback callback, ApiResp resp)
      throws Exception {
    CustomerEvent event = new CustomerEvent(1);
    event.selected = selected;
    // The response must carry a non-null customerEntity.
    event.customerId = ((Customer) resp.data).customerEntity.customerId;
    TaskDispatcher.getInstance().post(event);
    callback.onSuccess((Customer) resp.data);
  }

  private static void onItemRemoved(long id, Callback callback, ApiVoidResp resp)
      throws Exception {
    TaskDispatcher.getInstance().post(new ItemChangedEvent(id, 3));
    if (callback != null) {
      callback.onSuccess(null);
    }
  }

  private void onStaffGenericConfigSaved(int contentDisplayFlag, String creatorTitle,
      String shipperTitle, String driverTitle, Callback callback, ApiVoidResp resp)
      throws Exception {
    // staffGenericEntity must already be loaded. It is updated in place and then persisted.
    StaffGenericEntity entity = staffGenericEntity;
    entity.contentDisplayFlag = contentDisplayFlag;
    entity.creatorTitle = creatorTitle;
    entity.shipperTitle = shipperTitle;
    entity.driverTitle = driverTitle;
    LocalCacheManager.getInstance().putObject("local.staff.generic.config", staffGenericEntity, false);
    if (callback != null) {
      callback.onSuccess(resp);
    }
  }

  private static void onCompanySaved(CustomerCompany company, long ownerId, Callback callback,
      ApiVoidResp resp) throws Exception {
    long companyId = company.companyId;
    // A positive companyId means an existing company was saved, giving type 2 (modify); otherwise
    // type 1 (add).
    CompanyChangedEvent event = new CompanyChangedEvent(companyId > 0L ? 2 : 1, ownerId, companyId);
    TaskDispatcher.getInstance().post(event);
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  private void onCorporationSettingLoaded(Callback callback, ApiResp resp) throws Exception {
    corporationSetting = (CorporationSetting) resp.data;
    // Callers must pass a non-null callback; it is not checked.
    callback.onSuccess(corporationSetting);
  }

  private static void onStaffLoaded(Callback callback, ApiResp resp) throws Exception {
    StaffManager.getInstance().setStaff((Staff) resp.data);
    TaskDispatcher.getInstance().post(new StaffManager.StaffChangedEvent());
    if (callback != null) {
      ((Staff) resp.data).preProcessAuthority();
      callback.onSuccess((Staff) resp.data);
    }
  }

  private void setStores(List<Store> list) {
    if (list == null) {
      // A null list is stored as empty, and storeOptions is derived from the same list.
      list = new ArrayList<>();
    }
    stores = list;
    storeOptions = filterStoresByStatus(list, 2);
  }

  private void setWarehouses(List<Warehouse> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    // Only the filtered options are scanned. The first one with status bit 1 sets the static
    // supplier warehouse id; if none has it, the static keeps its previous value.
    warehouseOptions = filterWarehousesByStatus(list, 2);
    allWarehouses = list;
    for (Warehouse warehouse : warehouseOptions) {
      if ((warehouse.warehouseStatus & 1L) != 0L) {
        Warehouse.SUPPLIER_WAREHOUSE_ID = warehouse.warehouseId;
        break;
      }
    }
    // defaultWarehouse changes only when minor work orders are enabled and a backup warehouse
    // exists; otherwise the earlier default stays.
    if (CorpSettingUtils.getCorpSetting().isHasMinorWorkOrder()) {
      for (Warehouse warehouse : warehouseOptions) {
        if (warehouse.isWorkOrderBackupWarehouse()) {
          defaultWarehouse = warehouse;
          return;
        }
      }
    }
  }

  /**
   * The same list is modified and returned, so it must be mutable. Id 0 marks the synthetic "all
   * warehouses" entry placed first.
   */
  public static List<Warehouse> addAllWarehouseOption(List<Warehouse> list) {
    Warehouse warehouse = new Warehouse();
    warehouse.warehouseName =
        AppConfig.getInstance().getContext().getString(StringResourceIds.all_warehouse);
    warehouse.warehouseId = 0L;
    list.add(0, warehouse);
    return list;
  }

  private void onWarehousesLoaded(Callback callback, ApiRespList resp) throws Exception {
    // A null list becomes empty, so neither the callback nor the warehouses field ever gets null.
    if (resp.data == null) {
      resp.data = new ArrayList<>();
    }
    if (callback != null) {
      callback.onSuccess(resp.data);
    }
    warehouses = resp.data;
    // The change event is posted only once a staff member is present.
    if (StaffManager.getInstance().getStaff() != null) {
      TaskDispatcher.getInstance().post(new WarehouseChangedEvent());
    }
  }

  /**
   * The save response is ignored. This step only chains a fresh settings fetch with an empty
   * parameter map after a void save.
   */
  private RxSource reloadCorporationSetting(ApiVoidResp resp) throws Exception {
    HashMap<String, Object> map = new HashMap<>();
    return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(map));
  }

  private void setCorporation(Corporation corporation) {
    this.corporation = corporation;
    // corporation must be non-null here.
    sessionProvider.get().setCorpLogo(corporation.corpLogo);
    sessionProvider.get().setCorpName(corporation.corpName);
    StaffManager.getInstance().refreshCorporation();
  }

  private void onSaveLongResult(Callback callback, ApiResp resp) throws Exception {
    // Callers must pass a non-null callback; it is not checked.
    callback.onSuccess((Long) resp.data);
    postEvent(new CorpChangedEvent());
  }

  private static void applyWhiteUrlList(ApiRespList resp) throws Exception {
    if (resp != null) {
      List<Properties> data = resp.data;
      if (data != null) {
        // Only the first matching property is used. Null responses or data leave the list
        // unchanged.
        Properties properties =
            Stream.of(data).filter(item -> isWhiteUrlProperty(item)).findFirst().orElse(null);
        if (properties != null && properties.value != null) {
          KpOperatorApiManager.getInstance().setOtherWhiteUrlList(properties.value);
        }
      }
    }
  }

  private void onCorporationSettingSaved(CorporationSetting setting, Callback callback,
      ApiResp resp) throws Exception {
    // The offline sync state is invalidated before the new setting is stored.
    OfflineSyncLoader.getInstance().invalidate();
    corporationSetting = (CorporationSetting) resp.data;
    resetCachedSettings();
    // The flag is read from the setting that was submitted, not from the server response. Bit
    // 0x80000 set reloads the relation types; otherwise only the change event is posted.
    if ((setting.cloudStoreFlag & 0x80000L) != 0L) {
      loadCustomerRelaTypes(null);
    } else {
      TaskDispatcher.getInstance().post(new CustomerRelaTypeChangedEvent());
    }
    callback.onSuccess((CorporationSetting) resp.data);
  }

  private void setMultiCosts(long id, List<CorporationMultiCost> list) {
    multiCostId = id;
    // A null list is stored as an empty list.
    multiCosts = list == null ? new ArrayList<>() : list;
  }

  private void onSettingUpdated(Callback callback, ApiVoidResp resp) throws Exception {
    loadCorporationSetting(null);
    callback.onSuccess(VoidResp.DEFAULT);
  }

  private void setMultiPrices(long id, List<CorporationMultiPrice> list) {
    multiPriceId = id;
    // A null list is stored as an empty list.
    multiPrices = list == null ? new ArrayList<>() : list;
  }

  private void setCorporationSetting(CorporationSetting setting) {
    resetCachedSettings();
    CorporationSetting oldSetting = corporationSetting;
    // The change is computed before corporationSetting is replaced. The first setting ever
    // applied, with no old value, never triggers a currency refresh. A null setting passes this
    // check but then fails on the next lines.
    boolean currencyChanged = oldSetting != null && setting != null
        && oldSetting.currencyType != setting.currencyType;
    corporationSetting = setting;
    pricePrecision = setting.pricePrecision;
    qualityPrecision = setting.qualityPrecision;
    if (currencyChanged) {
      CurrencyUtils.refresh();
    }
  }

  private static void onItemsCleared(Callback callback, ApiVoidResp resp) throws Exception {
    TaskDispatcher.getInstance().post(new ItemChangedEvent(0L, 1));
    if (callback != null) {
      callback.onSuccess(null);
    }
  }

  private static void onQrCodeLoaded(String cacheKey, long staffId, Callback callback,
      ApiResp resp) throws Exception {
    // 仅缓存当前员工的二维码
    if (!TextUtils.isEmpty(((QrCode) resp.data).bytes) && !TextUtils.isEmpty(cacheKey)
        && staffId == StaffManager.getInstance().getStaffId()) {
      LocalCacheManager.getInstance().putString(cacheKey, ((QrCode) resp.data).bytes, false);
    }
    callback.onSuccess(CodecUtil.decode(((QrCode) resp.data).bytes));
  }

  private static void onCustomerChanged(boolean removed, Customer customer, Callback callback,
      ApiVoidResp resp) throws Exception {
    // The constructor type is always overwritten. Removal events carry no customerInfo.
    CustomerEvent event = new CustomerEvent(2);
    if (removed) {
      event.type = 3;
    } else {
      event.type = 2;
      event.customerInfo = customer.customerEntity;
    }
    event.customerId = customer.customerEntity.customerId;
    TaskDispatcher.getInstance().post(event);
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  // 参数为空或其中任一为空时，才把该动作加入待执行列表
  private void addRunnableIfMissing(
      List<Runnable> runnables, ActionCallback action, Object... args) {
    // A null args array, or any null element, queues the action once. For example, (a, null) adds
    // it, (a, b) does not, and an empty argument list does not.
    boolean containsNull = args == null;
    if (args != null) {
      for (Object arg : args) {
        if (arg == null) {
          containsNull = true;
          break;
        }
      }
    }

    if (containsNull) {
      // The action is captured and run later, when the runnables are executed.
      runnables.add(action::call);
    }
  }

  private void onCorpAttrsLoaded(Callback callback, ApiResp resp) throws Exception {
    // corpAttrs keeps only type 0 entries. updateCorpAttrs and the callback still receive the
    // full, unfiltered list.
    corpAttrs = new ArrayList<>();
    Object data = resp.data;
    if (data != null) {
      for (CorpAttr attr : (List<CorpAttr>) data) {
        if (attr.type == 0) {
          corpAttrs.add(attr);
        }
      }
    }
    updateCorpAttrs((List) resp.data);
    // The loaded marker is cleared only after the attributes are replaced, before listeners are
    // notified.
    corpAttrsLoaded = null;
    postEvent(new CorpAttrChangedEvent());
    if (callback != null) {
      callback.onSuccess((List) resp.data);
    }
  }
}
