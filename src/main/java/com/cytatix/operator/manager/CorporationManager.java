package com.cytatix.operator.manager;

import android.text.TextUtils;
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
import app.resource.StringResourceIds;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import selection.ActionCallback;
import android.content.SharedPreferences;
import com.annimon.stream.Collectors;
import com.cytatix.operator.pojo.MergeCorporation;
import com.cytatix.operator.pojo.MergeStaff;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpUtil;
import org.greenrobot.eventbus.EventBus;
import app.callback.BasePresenter;
import menu.OrderSettingBean;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorpBarcodeSetting;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PDADeviceInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.ShippingConfig;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.remote.model.request.BatchDeleteSupplier;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.DeviceInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.pojo.ProcessSupplier;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.request.AddWarehouse;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.PropertiesRequest;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import java.nio.ByteBuffer;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.remote.model.request.UnitCodeInfoReq;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import java.util.Collections;
import android.util.Pair;
import com.cytatix.operator.pojo.CorpRes;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.Decode;
import com.cytatix.operator.pojo.DecodeKey;
import com.cytatix.operator.pojo.DownloadTaskListRes;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.pojo.ProcessRouteDetail;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import io.reactivex.functions.Predicate;
import com.cytatix.operator.pojo.CorpMultiPriceLastEntity;
import com.cytatix.operator.pojo.CustomerAddressBean;
import io.reactivex.ObservableSource;
import org.json.JSONObject;

public class CorporationManager extends BasePresenter {

  /**
   * Serves the corporation, its setting and its product setting from whatever manager
   * ManagerRegistry's getSaleManager returns, looked up again on every call. A replaced manager is
   * therefore seen at once, and each getter yields null while that manager is null. The plain
   * getters and the ones ending in 3 read the same fields.
   */
  public static class CorpSettingProvider implements CorporationCacheProvider {
    @Override
    public CorporationSetting getCorporationSetting() {
      return corporationSettingOf(ManagerRegistry.getInstance().getSaleManager());
    }

    @Override
    public ProductSetting getProductSetting() {
      return productSettingOf(ManagerRegistry.getInstance().getSaleManager());
    }

    @Override
    public Corporation getCorporation() {
      return corporationOf(ManagerRegistry.getInstance().getSaleManager());
    }

    @Override
    public CorporationSetting getCorporationSetting3() {
      return corporationSettingOf(
          ManagerRegistry.getInstance().getSaleManager());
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

  /**
   * Posted through postEvent after each company attribute load in onCorpAttrsLoaded. It carries no
   * data, so listeners read the attribute getters again.
   */
  public static class CorpAttrChangedEvent {
  }

  /**
   * Posted after unit rules load and after the boolean and long save handlers; it has no fields,
   * so listeners reread the manager's state.
   */
  public static class CorpChangedEvent {
  }

  /**
   * Posted by onCorporationSettingSaved when the saved cloudStoreFlag lacks bit 0x80000; with that
   * bit set, the relation types reload instead and CustomerRelaTypeEvent follows.
   */
  public static class CustomerRelaTypeChangedEvent {
  }

  /**
   * Type of the static stateHolder, which resetStateHolder and clearSharedHelper set back to null;
   * it has no fields.
   */
  public static class DraftState {
  }

  /** type: 1 新增, 2 修改, 3 删除 */
  public static class CompanyChangedEvent {
    /**
     * onCompanyUpdated posts type 2 and onCompanyDeleted type 3; ownerId and companyId are stored
     * exactly as the handler received them.
     */
    public int type;
    public long ownerId;
    public long companyId;

    public CompanyChangedEvent(int type, long ownerId, long companyId) {
      this.type = type;
      this.ownerId = ownerId;
      this.companyId = companyId;
    }
  }

  /**
   * onConfigSaved posts this through the no-argument constructor, so id is 0 and name null there;
   * the two-argument constructor fills both.
   */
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

  /**
   * Posted by onWarehousesLoaded, and only while SessionManager has a current staff.
   */
  public static class WarehouseChangedEvent {
  }

  /**
   * onItemRemoved posts the cancelled supplier's id with type 3, and onItemsCleared posts id 0
   * with type 1. The constructor is package-private, so only code in this package builds one.
   */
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
    /**
     * The constructor's argument is stored in index, which serves as the event type.
     * onCustomerChanged and onCustomerUpdated overwrite it after construction, so the final value
     * is the one set last.
     */
    public int index;

    public CustomerEvent(int type) {
      this.index = type;
    }
  }

  /**
   * Posted after product settings are loaded, saved or updated; listeners read getProductSetting
   * again.
   */
  public static class ProductSettingEvent {
  }

  /**
   * Posted by onProductSettingLoaded only when the UNIT_RULE bit of productFlag differs between
   * the old and the new product setting.
   */
  public static class ProductFlagChangedEvent {
  }

  public static class KeyPayload {
    public String key;

    public KeyPayload(String key) {
      this.key = key;
    }
  }

  private static RealmCacheStore cacheStore;
  /**
   * The signed-in staff's warehouses, set by loadStaffWarehouses and by the staff bulk load. The
   * stock, count and id helpers below read this list rather than the company-wide one.
   */
  private List<Warehouse> warehouses;
  /**
   * Every company warehouse including disabled ones, as last passed to setWarehouses;
   * getWarehouses() returns it through deepCopy.
   */
  private List<Warehouse> allWarehouses;
  /**
   * Set by the company bulk load and by queryCustomerTags; getCustomerTags filters it by price
   * permission before returning it.
   */
  private List<CustomerTag> customerTags;
  private List<CustomerRelaType> customerRelaTypes;
  private List<CustomerUnionCorpRes> customerUnionCorps;
  /**
   * Unit rules grouped by priceUnitName, built by buildUnitRuleMap. After the first build it is
   * never null, only empty when no rules came.
   */
  private Map<String, List<UnitRule>> unitRules;
  /**
   * Served only while multiCostId equals the session's corpId, so a list loaded for another
   * company reads as empty after a switch.
   */
  private List<CorporationMultiCost> multiCosts;
  private long multiCostId;
  /**
   * Paired with multiPriceId in the same way as multiCosts with multiCostId; getMultiPrices and
   * hasMultiPrices compare the id with the session's corpId.
   */
  private List<CorporationMultiPrice> multiPrices;
  private long multiPriceId;
  private IndustryConfig industryConfig;
  private List<ProdProcess> prodProcesses;
  private List<CorpAttr> corpAttrs;
  /**
   * Picked by setWarehouses from the non-disabled company warehouses; it stays null until one has
   * the DEFAULT bit or is a work-order backup warehouse. The field is public, so it can also be
   * read directly.
   */
  public Warehouse defaultWarehouse;
  /**
   * Set by setStores, by loadStoreList and by the staff bulk load; storeOptions, the subset that
   * is not discontinued, is recomputed only by setStores.
   */
  private List<Store> stores;
  private List<Store> allStores;
  private List<Store> storeOptions;
  /**
   * Weak reference to the pager that getCustomerPager builds; once nothing else holds the pager it
   * is collected and the next call builds a new one.
   */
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

  /**
   * Set to the same object as staffConfig by updateStaffConfig.
   */
  private ADConfig adConfig;
  /**
   * Company warehouses without the DISABLE bit, recomputed by setWarehouses; getCorpWarehouses
   * prefixes them with an "all" entry.
   */
  private List<Warehouse> warehouseOptions;
  private CorpSettingProvider corpDataProvider = new CorpSettingProvider();
  /**
   * Not final so that getCorpRead can rebuild it if it is ever null.
   */
  private CorpRead corpRead = new CorpRead(corpDataProvider);
  private final CorpSettingRead corpSettingRead = new CorpSettingRead(corpDataProvider);
  private final ProductSettingRead productSettingRead = new ProductSettingRead(corpDataProvider);
  /**
   * Decimal places of prices, 2 until setCorporationSetting copies the setting's pricePrecision;
   * qualityPrecision below works the same way for quantities.
   */
  private int pricePrecision = 2;
  private int qualityPrecision = 2;
  /**
   * Active type-1 attributes sorted by index, rebuilt by setCorpAttrs and patched by
   * mergeCorpAttrs; corpAttrs holds the type-0 ones that the wo* checks read.
   */
  private List<CorpAttr> corpAttrs2 = new ArrayList<>();
  /**
   * Cache of isWoTaskMerge's answer. Null means not yet worked out, and onCorpAttrsLoaded resets
   * it so the next call reads the fresh list; it also stays null when no woTaskMerge attribute
   * exists.
   */
  public Boolean corpAttrsLoaded = null;

  // <editor-fold desc="客户">
  private final PageLoader<Customer> customerPager =
      new PageLoader<Customer>("CorporationManager") {
        // Casts to CustomerPageRequest, so this loader must always be paged with that request
        // type.
        @Override
        public Observable<ApiRespPageList<Customer>> requestPage(PageRequest request) {
          return apiProvider.get().getCustomerPageList((CustomerPageRequest) request);
        }

        // Runs on every loaded page. Before returning the page it refreshes selectedCustomerInfo
        // and replenishmentCustomer from extend, and a missing key leaves the earlier value in
        // place.
        @Override
        protected ApiRespPageList<Customer> filterPage(
            ViewOption<Customer> viewOption, ApiRespPageList<Customer> resp) {
          // 解析并缓存游客客户
          Object tourist = resp.extend.get("tourist");
          // The extend value arrives as a loosely typed object, so it is written to JSON and read
          // back to obtain a typed CustomerInfo.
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

          // When the server reports the search index degraded and this is the first page (nextTime
          // still null), locally cached customers matching the search text are merged with the
          // server rows by id.
          if (viewOption.isDegradeElasticsearch()
              && ((CustomerPageRequest) viewOption.request).nextTime == null) {
            List<Customer> cachedCustomers =
                RealmOrderCache.Companion.getInstance().searchCustomers(viewOption.request.searchText);
            resp.data = ListMerger.instance.mergeById(cachedCustomers, resp.data);
          }
          return resp;
        }
      };

  private final PageLoader<Customer> visitorPager =
      new PageLoader<Customer>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<Customer>> requestPage(PageRequest request) {
          // Casts to VisitorPageRequest; the visitor record screen pages through
          // customerListPager, which is this same loader.
          return apiProvider.get().getVisitorPageList((VisitorPageRequest) request);
        }

        // extend maps timestamp strings to visitor counts. Each key becomes an MM-dd day, and each
        // row gets its visit day in that format and that day's count, or 0. Example: a key falling
        // on 03-14 with value "5" gives every row visited on 03-14 customerCount 5. When two keys
        // fall on the same day, the one iterated later wins.
        @Override
        protected ApiRespPageList<Customer> filterPage(
            ViewOption<Customer> viewOption, ApiRespPageList<Customer> resp) {
          // 按日期汇总访客数，extend 的 key 为时间戳
          Map<String, String> countByDate = new HashMap<>();
          Map<String, Object> extend = resp.extend;
          if (extend != null) {
            for (String key : extend.keySet()) {
              try {
                // Besides non-numeric keys, a value that is not a String throws ClassCastException
                // here and is skipped by the same catch.
                countByDate.put(DateUtils.formatTime(Long.parseLong(key), "MM-dd"),
                    (String) resp.extend.get(key));
              } catch (Exception ignored) {
                // 非时间戳的 key 直接跳过
              }
            }
          }
          for (Customer customer : resp.data) {
            customer.dateStr = DateUtils.formatTime(customer.visitTime, "MM-dd");
            // The stored count must be an integer string, since Integer.parseInt reads it.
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
        public Observable<ApiRespPageList<SupplierListBean>> requestPage(PageRequest request) {
          return apiProvider.get().getSupplierList((SupplierPageRequest) request);
        }

        // The supplier kept here is what getSupplier2 returns; notifyTouristCleared sets it back
        // to null after a supplier is added.
        @Override
        protected ApiRespPageList<SupplierListBean> filterPage(
            ViewOption<SupplierListBean> viewOption, ApiRespPageList<SupplierListBean> resp) {
          // 解析并缓存游客的临时供应商
          Object tourist = resp.extend.get("tourist");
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
        public Observable<ApiRespPageList<StoreCode>> requestPage(PageRequest request) {
          return apiProvider.get().getStoreCodeList(request);
        }
      };

  // 查询船运港口
  private final PageLoader<Port> portPager =
      new PageLoader<Port>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<Port>> requestPage(PageRequest request) {
          // The session's corpId overwrites whatever corpId the request carried, on every page;
          // the renewal record and live show pagers below do the same.
          request.corpId = sessionProvider.get().getCorpId();
          return apiProvider.get().getPortList(request);
        }
      };

  // 续费记录
  private final PageLoader<ServiceOrder> renewRecordPager =
      new PageLoader<ServiceOrder>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<ServiceOrder>> requestPage(PageRequest request) {
          request.corpId = sessionProvider.get().getCorpId();
          return apiProvider.get().getRenewRecord(request);
        }
      };

  // 附近直播
  private final PageLoader<ExhibitionPlay> exhibitionPlayPager =
      new PageLoader<ExhibitionPlay>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<ExhibitionPlay>> requestPage(PageRequest request) {
          // Must be paged with a NearLiveRequest, which this cast requires.
          NearLiveRequest nearLiveRequest = (NearLiveRequest) request;
          nearLiveRequest.corpId = sessionProvider.get().getCorpId();
          return apiProvider.get().getNearLive(nearLiveRequest);
        }
      };

  // 工序分页
  private final PageLoader<ProdProcess> processPager =
      new PageLoader<ProdProcess>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<ProdProcess>> requestPage(PageRequest request) {
          return apiProvider.get().processList(request);
        }
      };

  // 工艺线分页
  private final PageLoader<ProcessRoute> processRoutePager =
      new PageLoader<ProcessRoute>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<ProcessRoute>> requestPage(PageRequest request) {
          // Must be paged with a ProcessRoutePageRequest; its corpId is replaced with the
          // session's company.
          ProcessRoutePageRequest processRoutePageRequest = (ProcessRoutePageRequest) request;
          processRoutePageRequest.corpId = sessionProvider.get().getCorpId();
          return apiProvider.get().processRouteList(processRoutePageRequest);
        }
      };

  private int pendingRequestCount = 0;
  /**
   * Counts the polls of the current scanOrder run; scanOrder sets it to 0 and
   * shouldStopScanPolling raises it by one per reply.
   */
  private int pendingUpdateCount = 0;

  /**
   * When the list is present, it is written to the local customer cache on a background task; the
   * callback gets the data at once, without waiting for that write.
   */
  private static void onCacheableListLoaded(Callback callback, ApiRespList resp) throws Exception {
    if (resp.data != null) {
      TaskDispatcher.getInstance().runInBackground(() -> cacheList(resp));
    }
    if (callback != null) {
      callback.onSuccess(resp.data);
    }
  }

  /**
   * Posts a type-3 CompanyChangedEvent and then reports VoidResp.DEFAULT; deleteCustomerCompany2
   * passes its relaId in the ownerId slot.
   */
  private static void onCompanyDeleted(long ownerId, long companyId, Callback callback,
      ApiVoidResp resp) throws Exception {
    CompanyChangedEvent event = new CompanyChangedEvent(3, ownerId, companyId);
    TaskDispatcher.getInstance().post(event);
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  /**
   * Only a change in the UNIT_RULE bit between the old and the new productFlag posts
   * ProductFlagChangedEvent, and nothing is posted on the first load, when no old setting exists.
   * Example: old flag with UNIT_RULE set, new flag without it, posts the event. The new setting is
   * then stored with its price types numbered, attributes reload, the callback runs, and
   * ProductSettingEvent is posted last.
   */
  private void onProductSettingLoaded(Callback callback, ApiResp resp) throws Exception {
    ProductSetting oldSetting = productSetting;
    if (oldSetting != null
        && (oldSetting.productFlag & ProductSetting.ProductFlag.UNIT_RULE) != (ProductSetting.ProductFlag.UNIT_RULE & ((ProductSetting) resp.data).productFlag)) {
      postEvent(new ProductFlagChangedEvent());
    }
    updateProductSetting((ProductSetting) resp.data);
    // Attributes reload asynchronously; the callback below does not wait for them.
    loadCorpAttrs(null);
    if (callback != null) {
      callback.onSuccess((ProductSetting) resp.data);
    }
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
  }

  /**
   * Logs how many customers came (0 for a null list) and writes the list to the local customer
   * cache; refreshCustomers runs this in doOnNext on the worker scheduler.
   */
  private static void onCustomersSynced(ApiRespPageList resp) throws Exception {
    List data = resp.data;
    AppLog.logMessage("LocalCacheHelper",
        "\u540c\u6b65\u7684\u5ba2\u6237\u6570\u636e:" + (data != null ? data.size() : 0));
    RealmOrderCache.Companion.getInstance().saveCustomers(resp.data);
  }

  /**
   * Posts a type-2 CompanyChangedEvent after a member is added; addCompanyMember2 passes its
   * corpId as ownerId.
   */
  private static void onCompanyUpdated(long ownerId, long companyId, Callback callback,
      ApiVoidResp resp) throws Exception {
    CompanyChangedEvent event = new CompanyChangedEvent(2, ownerId, companyId);
    TaskDispatcher.getInstance().post(event);
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  /**
   * The callback runs first, then an empty ConfigChangedEvent is posted; unbindPort uses this.
   */
  private static void onConfigSaved(Callback callback, ApiVoidResp resp) throws Exception {
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
    TaskDispatcher.getInstance().post(new ConfigChangedEvent());
  }

  /**
   * The callback is called without a null check, so callers must pass one; CorpChangedEvent is
   * posted after it.
   */
  private void onSaveBooleanResult(Callback callback, ApiResp resp) throws Exception {
    callback.onSuccess((Boolean) resp.data);
    postEvent(new CorpChangedEvent());
  }

  /**
   * Keeps the list for getServiceFees, which returns the held list itself.
   */
  private void onServiceFeesLoaded(Callback callback, ApiRespList resp) throws Exception {
    serviceFees = resp.data;
    if (callback != null) {
      callback.onSuccess(serviceFees);
    }
  }

  /**
   * Runs in doOnNext on the worker scheduler, before the main-thread subscriber, so the new
   * customer is in the local cache before listeners hear of it. A createTime of 0 is stamped with
   * the device clock first.
   */
  private static void cacheCustomer(ApiResp resp) throws Exception {
    Customer customer = (Customer) resp.data;
    Customer.CustomerInfo customerEntity = customer.customerEntity;
    if (customerEntity != null && customerEntity.createTime == 0L) {
      customerEntity.createTime = System.currentTimeMillis();
    }
    RealmOrderCache.Companion.getInstance().saveCustomer(customer);
  }

  /**
   * Posts a type-1 CustomerEvent with the new customer's id and whether it should be selected; the
   * callback must not be null.
   */
  private static void onCustomerAdded(boolean selected, Callback callback, ApiResp resp)
      throws Exception {
    CustomerEvent event = new CustomerEvent(1);
    event.selected = selected;
    event.customerId = ((Customer) resp.data).customerEntity.customerId;
    TaskDispatcher.getInstance().post(event);
    callback.onSuccess((Customer) resp.data);
  }

  /**
   * Posts a type-3 ItemChangedEvent with the given id; the callback receives null rather than
   * VoidResp.DEFAULT.
   */
  private static void onItemRemoved(long id, Callback callback, ApiVoidResp resp)
      throws Exception {
    TaskDispatcher.getInstance().post(new ItemChangedEvent(id, 3));
    if (callback != null) {
      callback.onSuccess(null);
    }
  }

  /**
   * The held entity takes the saved flag and titles only here, after the server accepted them, and
   * is then stored locally under the key saveStaffGenericConfig uses. saveCheckOutConfig sends a
   * separate object, so a failed request leaves the held entity as it was. staffGenericEntity must
   * already be loaded.
   */
  private void onStaffGenericConfigSaved(int contentDisplayFlag, String creatorTitle,
      String shipperTitle, String driverTitle, Callback callback, ApiVoidResp resp)
      throws Exception {
    StaffGenericEntity entity = staffGenericEntity;
    entity.contentDisplayFlag = contentDisplayFlag;
    entity.creatorTitle = creatorTitle;
    entity.shipperTitle = shipperTitle;
    entity.driverTitle = driverTitle;
    DataManager.getInstance().saveObject("local.staff.generic.config", staffGenericEntity, false);
    if (callback != null) {
      callback.onSuccess(resp);
    }
  }

  /**
   * A companyId above 0 means an existing company was edited (type 2), otherwise a new one was
   * added (type 1). The event's companyId field receives ownerId and its relaId the saved
   * company's id. Example: a new company with id 0 and owner 7 posts type 1, companyId 7, relaId
   * 0.
   */
  private static void onCompanySaved(CustomerCompany company, long ownerId, Callback callback,
      ApiVoidResp resp) throws Exception {
    long companyId = company.companyId;
    CompanyDeletedEvent event = new CompanyDeletedEvent(companyId > 0L ? 2 : 1, ownerId, companyId);
    TaskDispatcher.getInstance().post(event);
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  /**
   * Used after updateCopyOrderFlag. It stores the reloaded setting in the field and hands it on,
   * and the callback must not be null.
   */
  private void onCorporationSettingLoaded(Callback callback, ApiResp resp) throws Exception {
    corporationSetting = (CorporationSetting) resp.data;
    callback.onSuccess(corporationSetting);
  }

  /**
   * Replaces the session's current staff and posts StaffLoggedInEvent even without a callback;
   * preProcessAuthority runs only when there is a callback to receive the staff.
   */
  private static void onStaffLoaded(Callback callback, ApiResp resp) throws Exception {
    SessionManager.getInstance().setCurrentStaff((Staff) resp.data);
    TaskDispatcher.getInstance().post(new SessionManager.StaffLoggedInEvent());
    if (callback != null) {
      ((Staff) resp.data).preProcessAuthority();
      callback.onSuccess((Staff) resp.data);
    }
  }

  /**
   * A null list becomes an empty one; storeOptions drops the stores whose status equals
   * STORE_DISCONTINUED.
   */
  private void setStores(List<Store> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    stores = list;
    storeOptions = filterStoresByStatus(list, Store.StoreStatus.STORE_DISCONTINUED);
  }

  /**
   * Takes the company warehouse list. allWarehouses keeps it whole and warehouseOptions drops
   * those with the DISABLE bit. Example: options [A (status 0), B (DEFAULT), C (work-order
   * backup)] give B, or C when the minor work order plugin is on.
   */
  private void setWarehouses(List<Warehouse> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    // Only the filtered options are scanned. The first one with status bit 1 (Status.DEFAULT) is
    // the default warehouse; if none has it, the earlier default stays.
    warehouseOptions = filterWarehousesByStatus(list, Warehouse.Status.DISABLE);
    allWarehouses = list;
    for (Warehouse warehouse : warehouseOptions) {
      if ((warehouse.warehouseStatus & Warehouse.Status.DEFAULT) != 0L) {
        defaultWarehouse = warehouse;
        break;
      }
    }
    // With work orders on, the first work-order backup warehouse replaces the default chosen
    // above; when none is a backup, that default stays.
    if (CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
      for (Warehouse warehouse : warehouseOptions) {
        if (warehouse.isWorkOrderBackupWarehouse()) {
          defaultWarehouse = warehouse;
          return;
        }
      }
    }
  }

  /**
   * Inserts an "all warehouses" entry with id 0 at index 0 and returns the same list, so the list
   * passed in must be mutable.
   */
  public static List<Warehouse> addAllWarehouseOption(List<Warehouse> list) {
    Warehouse warehouse = new Warehouse();
    warehouse.warehouseName =
        AppConfig.getInstance().getContext().getString(StringResourceIds.all_warehouse);
    warehouse.warehouseId = 0L;
    list.add(0, warehouse);
    return list;
  }

  /**
   * Null data becomes an empty list before the callback or the field sees it. The callback runs
   * before warehouses is replaced. The event is posted only when a current staff exists, so loads
   * before sign-in post nothing.
   */
  private void onWarehousesLoaded(Callback callback, ApiRespList resp) throws Exception {
    if (resp.data == null) {
      resp.data = new ArrayList<>();
    }
    if (callback != null) {
      callback.onSuccess(resp.data);
    }
    warehouses = resp.data;
    if (SessionManager.getInstance().getCurrentStaff() != null) {
      TaskDispatcher.getInstance().post(new WarehouseChangedEvent());
    }
  }

  /**
   * flatMap step of updateCopyOrderFlag: the void reply is ignored and a fresh setting request
   * with empty parameters is returned.
   */
  private ObservableSource reloadCorporationSetting(ApiVoidResp resp) throws Exception {
    HashMap<String, Object> map = new HashMap<>();
    return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(map));
  }

  /**
   * Copies the logo and name into the session, which is then saved; the corporation must not be
   * null.
   */
  private void setCorporation(Corporation corporation) {
    this.corporation = corporation;
    sessionProvider.get().setCorpLogo(corporation.corpLogo);
    sessionProvider.get().setCorpName(corporation.corpName);
    SessionManager.getInstance().saveSession();
  }

  /**
   * The callback must not be null; CorpChangedEvent is posted after it runs.
   */
  private void onSaveLongResult(Callback callback, ApiResp resp) throws Exception {
    callback.onSuccess((Long) resp.data);
    postEvent(new CorpChangedEvent());
  }

  /**
   * Finds the first property keyed "kp.url" and hands its value to the API manager as its other
   * white URL list. A null reply, a null list, a missing property or a null value changes nothing.
   */
  private static void applyWhiteUrlList(ApiRespList resp) throws Exception {
    if (resp != null) {
      List<Properties> data = resp.data;
      if (data != null) {
        Properties properties =
            Stream.of(data).filter(item -> isKpUrlProperty(item)).findFirst().orElse(null);
        if (properties != null && properties.value != null) {
          KpOperatorApiManager.getInstance().setOtherWhiteUrlList(properties.value);
        }
      }
    }
  }

  /**
   * Runs with the setting fetched again after the save. The offline sync loader is invalidated,
   * the fetched setting stored and the shared scan settings dropped. If the sent cloudStoreFlag
   * has bit 0x80000, the relation types reload (posting CustomerRelaTypeEvent); otherwise
   * CustomerRelaTypeChangedEvent is posted at once. The callback must not be null.
   */
  private void onCorporationSettingSaved(CorporationSetting setting, Callback callback,
      ApiResp resp) throws Exception {
    OfflineSyncLoader.getInstance().invalidate();
    corporationSetting = (CorporationSetting) resp.data;
    resetCachedSettings();
    // The test reads the setting the caller sent, not the one the server returned.
    if ((setting.cloudStoreFlag & 0x80000L) != 0L) {
      queryCustomerRelaTypes(null);
    } else {
      TaskDispatcher.getInstance().post(new CustomerRelaTypeChangedEvent());
    }
    callback.onSuccess((CorporationSetting) resp.data);
  }

  /**
   * Tags the list with the company it was loaded for; a null list becomes empty.
   */
  private void setMultiCosts(long id, List<CorporationMultiCost> list) {
    multiCostId = id;
    multiCosts = list == null ? new ArrayList<>() : list;
  }

  /**
   * The setting reloads in the background (posting CorporationSettingEvent when it arrives) while
   * the callback is told of success at once; the callback must not be null.
   */
  private void onSettingUpdated(Callback callback, ApiVoidResp resp) throws Exception {
    loadCorporationSetting(null);
    callback.onSuccess(VoidResp.DEFAULT);
  }

  private void setMultiPrices(long id, List<CorporationMultiPrice> list) {
    multiPriceId = id;
    multiPrices = list == null ? new ArrayList<>() : list;
  }

  /**
   * Drops the shared scan settings, then stores the setting and copies its price and quantity
   * precision. CurrencyUtils refreshes only when both the old and the new setting exist and
   * currencyType differs, so the first load never refreshes. Example: currencyType 1 replaced by 2
   * refreshes. The setting must not be null, since its precision fields are read.
   */
  private void setCorporationSetting(CorporationSetting setting) {
    resetCachedSettings();
    CorporationSetting oldSetting = corporationSetting;
    boolean currencyChanged = oldSetting != null && setting != null
        && oldSetting.currencyType != setting.currencyType;
    corporationSetting = setting;
    pricePrecision = setting.pricePrecision;
    qualityPrecision = setting.qualityPrecision;
    if (currencyChanged) {
      CurrencyUtils.refresh();
    }
  }

  /**
   * Posts ItemChangedEvent with id 0 and type 1; the callback receives null.
   */
  private static void onItemsCleared(Callback callback, ApiVoidResp resp) throws Exception {
    TaskDispatcher.getInstance().post(new ItemChangedEvent(0L, 1));
    if (callback != null) {
      callback.onSuccess(null);
    }
  }

  /**
   * The code text is cached under cacheKey only while the staff captured when the request was made
   * is still the signed-in one, so a reply arriving after a staff switch is not stored. The
   * callback gets CodecUtil.encodeToBytes of the text.
   */
  private static void onQrCodeLoaded(String cacheKey, long staffId, Callback callback,
      ApiResp resp) throws Exception {
    // 仅缓存当前员工的二维码
    if (!TextUtils.isEmpty(((QrCode) resp.data).bytes) && !TextUtils.isEmpty(cacheKey)
        && staffId == SessionManager.getInstance().getStaffId()) {
      DataManager.getInstance().saveString(cacheKey, ((QrCode) resp.data).bytes, false);
    }
    callback.onSuccess(CodecUtil.encodeToBytes(((QrCode) resp.data).bytes));
  }

  /**
   * removed gives index 3 with no customerInfo; otherwise index 2 carries the customer's entity.
   * customer.customerEntity must be set in both cases.
   */
  private static void onCustomerChanged(boolean removed, Customer customer, Callback callback,
      ApiVoidResp resp) throws Exception {
    CustomerEvent event = new CustomerEvent(2);
    if (removed) {
      event.index = 3;
    } else {
      event.index = 2;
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
    // A null varargs array counts as missing as well. Example from collectSyncTasks: with every
    // company field loaded but unitRules null, the company bulk load is queued; with all of them
    // present nothing is added.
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
      // The action is wrapped, not run; the caller decides when the queued tasks run.
      runnables.add(action::call);
    }
  }

  /**
   * Splits the reply: type-0 attributes go to corpAttrs, which the wo* checks and
   * findCorpAttrByKey read, and active type-1 ones go to corpAttrs2 through setCorpAttrs. A null
   * reply leaves corpAttrs empty rather than null. corpAttrsLoaded is cleared so isWoTaskMerge
   * reads the new list.
   */
  private void onCorpAttrsLoaded(Callback callback, ApiResp resp) throws Exception {
    corpAttrs = new ArrayList<>();
    Object data = resp.data;
    if (data != null) {
      for (CorpAttr attr : (List<CorpAttr>) data) {
        if (attr.type == 0) {
          corpAttrs.add(attr);
        }
      }
    }
    setCorpAttrs((List) resp.data);
    corpAttrsLoaded = null;
    postEvent(new CorpAttrChangedEvent());
    if (callback != null) {
      callback.onSuccess((List) resp.data);
    }
  }

  /**
   * Posted with type 2 by postCompanyDeleted after a member is removed, and with type 1 or 2 by
   * onCompanySaved.
   */
  public static class CompanyDeletedEvent {

    public int type;
    public long companyId;
    public long relaId;

    public CompanyDeletedEvent(int type, long companyId, long relaId) {
      this.type = type;
      this.companyId = companyId;
      this.relaId = relaId;
    }
  }

  /**
   * Posted on supplier changes: onSupplierDeleted and onSupplierDeletedById put the supplier id in
   * time and 2 in count, and notifyTouristCleared posts time 0 with count 1.
   */
  public static class CountedTime {

    public long time;
    public int count;

    CountedTime(long time, int count) {
      this.time = time;
      this.count = count;
    }
  }

  public static class ConfirmState {

  }

  /**
   * Posted by loadStoreList when the full store list was loaded (no staff id).
   */
  public static class AllStoreListEvent {

  }

  /**
   * Posted by loadStoreList when the stores of one staff member were loaded.
   */
  public static class ImportOptions {

  }

  /**
   * Posted on the default EventBus by splitProAttrs once both brand and manufacturer caches are
   * written.
   */
  public static class BatchOptions {

  }

  /**
   * Posted by onCorporationSettingLoaded2 after its callback runs.
   */
  public static class CorporationSettingEvent {

  }

  /**
   * Posted by onCorporationLoaded once the corporation and the session's name and logo are
   * updated.
   */
  public static class CorporationEvent {

  }

  /**
   * Posted by onCustomerRelaTypesLoaded before its callback runs.
   */
  public static class CustomerRelaTypeEvent {

  }

  /**
   * Posted by onCustomerTagsLoaded before its callback runs.
   */
  public static class CustomerTagEvent {

  }

  /**
   * Shared scan and order settings that getScanSettings builds on first use; static, so every
   * instance reads the same bean until clearSharedHelper drops it.
   */
  private static OrderSettingBean instanceHolder;

  /**
   * Used by saveStore. When the saved store is among the staff's stores, the staff's default
   * stores reload; a store without an id is never among them, so it skips the reload. The callback
   * receives the raw response.
   */
  private void onStoreDeleted(Store store, Callback callback, ApiVoidResp apiVoidResp)
      throws Exception {
    if (containsStore(store)) {
      fetchDefaultStores(null);
    }

    if (callback != null) {
      callback.onSuccess(apiVoidResp);
    }
  }

  /**
   * Matches by storeId with equals; stores must already be loaded, since the loop reads it.
   */
  private boolean containsStore(Store store) {
    if (store.storeId == null) {
      return false;
    }

    for (Store other : stores) {
      if (store.storeId.equals(other.storeId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A null list becomes an empty one, so countWarehouses and getWarehouseIds see an empty list
   * rather than null.
   */
  private void setStaffWarehouses(List<Warehouse> list) {
    warehouses = list == null ? new ArrayList<>() : list;
  }

  /**
   * Mirrors the saved guest price into the held setting: tagId 0 sets the price id and clears the
   * tag, any other tagId replaces only the tag. The cart is rebuilt only when it is a visitor cart
   * with no products, so a cart that already holds products keeps its prices. corporationSetting
   * must be loaded.
   */
  private void applyGuestPriceTag(long tagId, long priceId, double customerTagPriceRatio,
                                  Callback callback,
                                  ApiVoidResp apiVoidResp) throws Exception {
    if (tagId == 0) {
      corporationSetting.guestPriceId = priceId;
      corporationSetting.guestTagId = 0;
    } else {
      corporationSetting.guestTagId = tagId;
    }

    //更新购物车
    OrderManager orderManager = ManagerRegistry.getInstance().getPurchaseManager();
    ShoppingCart newCart = orderManager.getCartCopy();
    // The cart's price cache is cleared before a fresh copy is taken, so the rebuilt cart starts
    // without earlier prices.
    if (newCart.isVisitor() && newCart.productCount == 0) {
      orderManager.clearCartPriceCache();

      newCart = orderManager.getCartCopy();
      List<ProductSettingRead.PriceTypeRead> priceTypeReadList = getProductSettingRead()
          .getPriceTypeReadList();
      int index = 0;
      // Finds where priceId sits among the product price types; when none matches, index stays 0,
      // the first price type. Example: type ids [11, 12, 13] with priceId 13 give index 2.
      for (int i = 0; i < priceTypeReadList.size(); i++) {
        if (priceTypeReadList.get(i).getPriceTypeId() == priceId) {
          index = i;
          break;
        }
      }
      newCart.customerTagId = 0;
      newCart.customerTagPriceRatio = 1;
      newCart.customerDefaultPriceIndex = index;
      // A plain price stores only the index; a tag also stores the tag id and its ratio, and the
      // cart takes both.
      if (tagId == 0) {
        RemoteStringCache.getInstance()
            .store("shoppingCartPriceIndex", index + "", false);
      } else {
        RemoteStringCache.getInstance()
            .store("shoppingCartPriceIndex", index + "", false);
        RemoteStringCache.getInstance()
            .store("shoppingCartPriceTagId", tagId + "", false);
        RemoteStringCache.getInstance()
            .store("shoppingCartPriceTagRatio", customerTagPriceRatio + "", false);

        newCart.customerTagId = tagId;
        newCart.customerTagPriceRatio = customerTagPriceRatio;
      }

      // The rebuilt cart replaces the current one, and a snapshot of it is posted with isEnabled
      // false.
      orderManager.setCart(newCart);
      OrderManager.CartSnapshot snapshotModel = new OrderManager.CartSnapshot(newCart);
      snapshotModel.isEnabled = false;
      TaskDispatcher.getInstance().post(snapshotModel);
    }

    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  /**
   * Keeps only attributes with type 1 and status 1, sorted by index; null data leaves an empty
   * list.
   */
  private void setCorpAttrs(List<CorpAttr> data) {
    corpAttrs2 = new ArrayList<>();

    if (data == null) {
      return;
    }

    for (CorpAttr corpAttr : data) {
      if (corpAttr.type == 1 && corpAttr.status == 1) {
        corpAttrs2.add(corpAttr);
      }
    }
    corpAttrs2 = AttrUtils.sortAttrsByIndex(corpAttrs2);
  }

  /**
   * Applies saved attributes without a reload: each incoming key first removes every entry with
   * the same key, then the incoming one is added back only when it is type 1 and active. Example:
   * held [a, b], incoming b with status 0, gives [a]. Held entries must have a non-null attrKey.
   */
  private void mergeCorpAttrs(List<CorpAttr> data) {
    corpAttrs2 = new ArrayList<>(corpAttrs2);

    for (CorpAttr corpAttr : data) {
      for (int i = corpAttrs2.size() - 1; i >= 0; i--) {
        if (corpAttrs2.get(i).attrKey.equals(corpAttr.attrKey)) {
          corpAttrs2.remove(i);
        }
      }
      if (corpAttr.type == 1 && corpAttr.status == 1) {
        corpAttrs2.add(corpAttr);
      }
    }
    corpAttrs2 = AttrUtils.sortAttrsByIndex(corpAttrs2);
  }

  /**
   * Stores the setting and numbers its price types 0, 1, 2, … in list order. The setting and its
   * priceTypeList must not be null.
   */
  private void updateProductSetting(ProductSetting p) {
    productSetting = p;
    for (int i = 0; i < p.priceTypeList.size(); i++) {
      p.priceTypeList.get(i).index = i;
    }
  }

  /**
   * Loads merchant info into merchantInfo with no callback; the list goes to SimpleErrorConsumer
   * in the slot the other methods use for ignored error codes, and onPause passes 220006.
   */
  private io.reactivex.disposables.Disposable fetchMerchantInfo(List<Integer> list) {
    Map<String, Object> params = new HashMap<>();
    return apiProvider.get()
        .getMerchantInfo(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(r -> onMerchantInfoLoaded(r), new SimpleErrorConsumer(null, list));
  }

  /**
   * Groups rules by priceUnitName. Null or empty input keeps the previous map, or creates an empty
   * one the first time, and a failure while grouping is printed and also keeps the old map.
   * Example: (kg→box), (kg→bag), (m→roll) give {kg: 2 rules, m: 1 rule}.
   */
  private void buildUnitRuleMap(List<UnitRule> data) {
    if (data != null && data.size() > 0) {
      try (Stream<UnitRule> stream = Stream.of(data)) {
        unitRules = (Map) stream.collect(Collectors.groupingBy(k -> priceUnitNameOf(k)));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (unitRules == null) {
      unitRules = new HashMap<>();
    }
  }

  /**
   * Builds the bean once and reuses it until clearSharedHelper drops it. The permission checks
   * below run on every call, but they only switch options off, so turning them back on needs a
   * rebuild.
   */
  public static OrderSettingBean getScanSettings() {
    if (instanceHolder == null) {
      instanceHolder = new OrderSettingBean();
      // Built from the company's sale settings (the saleOrderFlag bits SaleSettingActivity saves)
      // and the scan type: this device's own when it keeps one, else the company's.
      CorpSettingRead setting = CorpSettingUtils.getCorpSettingRead();
      // Example: flag 0x4009 (bits 0x4000, 8 and 1) sets lastPriceFirst, autoReceivable and
      // autoUseCustomerBalance and leaves the other three false.
      long flag = setting.getSaleOrderFlag();
      instanceHolder.lastPriceFirst = (flag & 1L) != 0;
      instanceHolder.autoReceivable = (flag & 8L) != 0;
      instanceHolder.limitedPrice = (flag & 64L) != 0;
      instanceHolder.lastPriceOverCost = (flag & 0x80L) != 0;
      instanceHolder.lastPriceUnit = (flag & 0x100L) != 0;
      instanceHolder.autoUseCustomerBalance = (flag & 0x4000L) != 0;
      if (setting.getOrProductNum() != 0) { // 0: none set, the quantity stays 1
        instanceHolder.defaultQty = setting.getOrProductNum();
      }
      // The device value falls back to the company's scan type when none was saved, so device-only
      // mode without a stored type still follows the company.
      boolean deviceOnly = SpUtil.getDefaultPreferences().getBoolean("sale_order_scan_only_this_device", false);
      instanceHolder.scanType = instanceHolder.saleOrderScanType = deviceOnly
          ? SpUtil.getDefaultPreferences().getInt("local_sale_order_scan_type", setting.getSaleOrderScan())
          : setting.getSaleOrderScan();
    }
    // A quantity of 0 becomes 1.
    if (instanceHolder.quantity == 0) {
      instanceHolder.quantity = 1;
    }
    // Without scan permission, scan and count modes are forced to 1 and the receive and option
    // toggles off.
    if (!PermissionUtils.hasScanPermission()) {
      instanceHolder.scanMode = 1;
      instanceHolder.countMode = 1;
      instanceHolder.receiveEnabled = false;
      instanceHolder.optionEnabled = false;
    }

    // Receiving also needs the full or the place receive permission.
    if (!(PermissionUtils.canFullReceive() || PermissionUtils.canPlaceReceive())) {
      instanceHolder.receiveEnabled = false;
    }
    return instanceHolder;
  }

  /**
   * Used by updateProductAttrs; the held product setting is not changed, so listeners of
   * ProductSettingEvent see the old attributes until the next load. The callback must not be null.
   */
  private static void onSettingSaved(Callback callback, ApiVoidResp resp) throws Exception {
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
    callback.onSuccess(VoidResp.DEFAULT);
  }

  /**
   * The server reply carries no data, so the object the caller sent becomes the held setting as it
   * is; its price types are not renumbered here.
   */
  private void onProductSettingSaved(ProductSetting setting, Callback callback,
                                     ApiVoidResp resp) throws Exception {
    productSetting = setting;
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
    callback.onSuccess(VoidResp.DEFAULT);
  }

  /**
   * Writes the new extend flags into the held setting, which must already be loaded.
   */
  private void onProductFlagExtendSaved(long productFlagExtend, Callback callback,
                                        ApiVoidResp resp) throws Exception {
    productSetting.productFlagExtend = productFlagExtend;
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
    callback.onSuccess(VoidResp.DEFAULT);
  }

  /**
   * Used by updateProductPrice2; the caller's object, with its new priceTypeList, becomes the held
   * setting.
   */
  private void onProductSettingUpdated(ProductSetting setting, Callback callback,
                                       ApiVoidResp resp) throws Exception {
    productSetting = setting;
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
    callback.onSuccess(VoidResp.DEFAULT);
  }

  /**
   * A customer without an address gets a fresh address object from DataManager; a null customer is
   * passed on unchanged. The callback must not be null.
   */
  private static void onCustomerLoaded(Callback callback, ApiResp t) throws Exception {
    Customer customer = (Customer) t.data;
    if (customer != null && customer.addressEntity == null) {
      customer.addressEntity = DataManager.getInstance().createCustomerAddress();
    }
    callback.onSuccess((Customer) t.data);
  }

  /**
   * Adds a store named "all stores" with no id at the front and returns the same list, which must
   * be non-null and mutable.
   */
  public static List<Store> prependAllStoreOption(List<Store> stores) {
    if (stores == null || stores.isEmpty()) {
    }

    Store allStore = new Store();
    allStore.storeName = AppConfig.getInstance().getResources()
        .getString(StringResourceIds.all_store);
    stores.add(0, allStore);
    return stores;
  }

  /**
   * Only a non-empty list replaces the local currency cache and clears the cached currency symbol;
   * an empty or null reply keeps the old cache but is still handed on.
   */
  private static void onCurrencyListLoaded(Callback callback, ApiRespList apiRespList)
      throws Exception {
    if (apiRespList.data != null && !apiRespList.data.isEmpty()) {
      DataManager.getInstance().saveUserJsonList("local.currency", apiRespList.data);
      LanguageUtil.clearCachedCurrencySymbol();
    }

    if (callback != null) {
      callback.onSuccess(apiRespList.data);
    }
  }

  /**
   * The callback runs first. When the edited staff is the signed-in one, the session's staff, the
   * staff's warehouses and the default stores reload so changed rights take effect.
   */
  private void onStaffUpdated(Callback callback, Staff staff, ApiVoidResp resp)
      throws Exception {
    callback.onSuccess(VoidResp.DEFAULT);
    if (staff.staffId == SessionManager.getInstance().getStaffId()) {
      SessionManager.getInstance().fetchStaff();
      loadStaffWarehouses(null);
      fetchDefaultStores(null);
    }
  }

  /**
   * Used by updateStaffInfo; when the edited staff is the signed-in one, the session refetches it.
   * The callback must not be null.
   */
  private static void onStaffRemoved(Callback callback, Staff s, ApiVoidResp resp)
      throws Exception {
    callback.onSuccess(VoidResp.DEFAULT);
    if (s.staffId == SessionManager.getInstance().getStaffId()) {
      SessionManager.getInstance().fetchStaff();
    }
  }

  /**
   * Used by updateSupplier; posts CountedTime with the supplier's id and 2, and the callback
   * receives null.
   */
  private static void onSupplierDeleted(Supplier supplier, Callback callback, ApiVoidResp resp)
      throws Exception {
    TaskDispatcher.getInstance()
        .post(new CountedTime(supplier.supplierId, 2));

    if (callback != null) {
      callback.onSuccess(null);
    }
  }

  /**
   * Used by mergeCustomer: an index-3 event for fromCustomerId tells listeners that customer is
   * gone.
   */
  private static void onCustomerUpdated(long customerId,
                                        Callback callback, ApiVoidResp resp) throws Exception {
    CustomerEvent v = new CustomerEvent(2);
    v.index = 3;
    v.customerId = customerId;
    TaskDispatcher.getInstance().post(v);

    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  /**
   * Used by deleteSupplier; same notice as onSupplierDeleted, built from the id alone.
   */
  private static void onSupplierDeletedById(long supplierId,
                                         Callback callback, ApiVoidResp resp) throws Exception {
    TaskDispatcher.getInstance()
        .post(new CountedTime(supplierId, 2));

    if (callback != null) {
      callback.onSuccess(null);
    }
  }

  /**
   * removeCompanyMember2 passes its primaryCompanyId as companyId and the company the member left
   * as relaId.
   */
  private static void postCompanyDeleted(long companyId, long relaId,
                                         Callback callback, ApiVoidResp resp) throws Exception {
    CompanyDeletedEvent v = new CompanyDeletedEvent(2, companyId, relaId);
    TaskDispatcher.getInstance().post(v);

    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  /**
   * Copies relations and processes onto the supplier object before the whole SupplierExtend is
   * handed on; without a callback nothing is touched.
   */
  private static void onSupplierExtendLoaded(Callback callback,
                                             ApiResp t) throws Exception {
    if (callback != null) {
      SupplierExtend data = (SupplierExtend) t.data;
      data.supplier.relations = data.relations;
      data.supplier.processes = data.processes;
      callback.onSuccess(data);
    }
  }

  /**
   * storeId here is the staffId that loadStores was given. Without it, setStores runs (also
   * rebuilding storeOptions) and AllStoreListEvent is posted; with it, only stores is replaced and
   * ImportOptions is posted. Null data becomes an empty list before either branch.
   */
  private void loadStoreList(Long storeId,
                             Callback callback,
                             ApiRespList task) throws Exception {
    if (task.data == null) {
      task.data = new ArrayList<>();
    }

    if (storeId == null) {
      setStores(task.data);
      TaskDispatcher.getInstance().post(new AllStoreListEvent());
    } else {
      stores = task.data;
      TaskDispatcher.getInstance().post(new ImportOptions());
    }
    if (callback != null) {
      callback.onSuccess(task.data);
    }
  }

  /**
   * Applies the staff bulk reply: session staff, staff config (skipped when null), warehouses,
   * generic config (saved locally) and stores. The whole config is saved as JSON under "ad_config"
   * when it has an adconfig, otherwise an empty string. data.config must not be null, since
   * adconfig is read from it.
   */
  private void onStaffAllDataLoaded(ApiResp t) throws Exception {
    MergeStaff data = (MergeStaff) t.data;
    SessionManager.getInstance().setCurrentStaff(data.staff);

    updateStaffConfig(data.config);
    //更新仓库
    setStaffWarehouses(data.warehouses);

    saveStaffGenericConfig(data.generic);
    stores = data.stores;
    String adConfigCachePlain;
    if (data.config.adconfig != null) {
      adConfigCachePlain = JsonHelper.getInstance().toJson(data.config);
    } else {
      adConfigCachePlain = "";
    }
    SpUtil.getDefaultPreferences().edit().putString("ad_config", adConfigCachePlain).apply();
  }

  /**
   * Applies the company bulk reply in order: corporation (with the session's name and logo),
   * stores, warehouses, setting, product setting, an attribute reload, unit rules, tags and the
   * industry template. The held staff config is applied again, which does nothing while it is
   * null. The multi cost and price lists are tagged with the loaded corp's id, and with minor work
   * orders the process list loads as well.
   */
  private void onCorpAllDataLoaded(ApiResp t) throws Exception {
    MergeCorporation data = (MergeCorporation) t.data;
    setCorporation(data.corp);
    setStores(data.stores);
    setWarehouses(data.warehouses);
    setCorporationSetting(data.setting);
    updateProductSetting(data.productSetting);
    loadCorpAttrs(null);
    buildUnitRuleMap(data.unitRules);
    customerTags = data.customerTags;
    industryConfig = data.industryTemplate;
    updateStaffConfig(staffConfig);
    setMultiCosts(data.corp.corpId, data.corpMultiCosts);
    setMultiPrices(data.corp.corpId, data.corpMultiPrices);

    if (corpRead.isHasMinorWorkOrder()) {
      queryProcessList(null);
    }
  }

  private void onCorporationLoaded(Callback callback,
                                   ApiResp t) throws Exception {
    // Stores the corporation and updates the session's logo and name before CorporationEvent is
    // posted.
    setCorporation((Corporation) t.data);

    TaskDispatcher.getInstance().post(new CorporationEvent());
    if (callback != null) {
      callback.onSuccess((Corporation) t.data);
    }
  }

  /** After a warehouse is added, renamed or deleted: callback first, then the staff's warehouses reload. */
  private void onWarehouseChanged(Callback callback, ApiVoidResp resp)
          throws Exception {
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }

    loadStaffWarehouses(null);
  }

  /**
   * Goes through setCorporationSetting, so precision, currency and the shared scan settings follow
   * the new setting before the callback runs.
   */
  private void onCorporationSettingLoaded2(Callback callback,
                                           ApiResp t) throws Exception {

    setCorporationSetting((CorporationSetting) t.data);
    if (callback != null) {
      callback.onSuccess((CorporationSetting) t.data);
    }
    TaskDispatcher.getInstance().post(new CorporationSettingEvent());
  }

  /**
   * Used by loadUniSupplierCorpList; the list is kept for getCustomerUnionCorps.
   */
  private void onUnionCorpsLoaded(Callback callback, ApiRespList list) throws Exception {
    customerUnionCorps = list.data;
    if (callback != null) {
      callback.onSuccess(customerUnionCorps);
    }
  }

  /**
   * The rule map is rebuilt before CorpChangedEvent is posted, so listeners read the new grouping.
   */
  private void onUnitRulesLoaded(Callback callback, ApiRespList t)
          throws Exception {
    buildUnitRuleMap(t.data);
    postEvent(new CorpChangedEvent());
    notifyCallback(callback, (List<UnitRule>) t.data);
  }

  /**
   * corpId was captured when the request was made, so a reply for a company the session has since
   * left is tagged with that company and getMultiPrices hides it.
   */
  private void onCorpMultiPricesLoaded(long corpId,
                                       Callback callback,
                                       ApiRespList task) throws Exception {
    setMultiPrices(corpId, task.data);
    notifyCallback(callback, (List<CorporationMultiPrice>) SerializeUtils.deepCopy(multiPrices));
  }

  /**
   * Same tagging as for multi prices, read by getMultiCosts and isMultiCostEnabled.
   */
  private void onCorpMultiCostsLoaded(long corpId,
                                      Callback callback,
                                      ApiRespList task) throws Exception {
    setMultiCosts(corpId, task.data);
    notifyCallback(callback, (List<CorporationMultiCost>) SerializeUtils.deepCopy(multiCosts));
  }

  /**
   * Stored under local.staff.generic.config, the key onStaffGenericConfigSaved also writes.
   */
  private void saveStaffGenericConfig(StaffGenericEntity staffGenericEntity) {
    this.staffGenericEntity = staffGenericEntity;
    DataManager.getInstance()
        .saveObject("local.staff.generic.config", this.staffGenericEntity, false);
  }

  /**
   * A null config keeps the held one; the same object is kept as adConfig.
   */
  private void updateStaffConfig(StaffConfig config) {
    if (config == null) {
      return;
    }

    staffConfig = config;
    adConfig = config;
  }

  /**
   * CustomerRelaTypeEvent is posted before the callback, which receives the list through
   * SerializeUtils.deepCopy.
   */
  private void onCustomerRelaTypesLoaded(Callback callback, ApiRespList list) throws Exception {
    customerRelaTypes = list.data;
    TaskDispatcher.getInstance().post(new CustomerRelaTypeEvent());
    if (callback != null) {
      callback.onSuccess((List) SerializeUtils.deepCopy(list.data));
    }
  }

  /**
   * CustomerTagEvent is posted before the callback, which gets the list just stored.
   */
  private void onCustomerTagsLoaded(Callback callback, ApiRespList list) throws Exception {
    customerTags = list.data;
    TaskDispatcher.getInstance().post(new CustomerTagEvent());
    if (callback != null) {
      callback.onSuccess(list.data);
    }
  }

  /**
   * upsertCorpAttrs forced every attribute to type 1, so the list can be merged into corpAttrs2
   * without a reload. The callback must not be null.
   */
  private void onCorpAttrsMerged(List<CorpAttr> corpAttrs,
                                 Callback callback, ApiResp t)
          throws Exception {
    mergeCorpAttrs(corpAttrs);
    callback.onSuccess((Boolean) t.data);
  }

  /**
   * upsertCorpAttr sends the attribute with its own type, so the list is reloaded rather than
   * merged.
   */
  private void onCorpAttrsUpdated(Callback callback, ApiResp t)
          throws Exception {
    loadCorpAttrs(null);
    callback.onSuccess((Boolean) t.data);
  }

  /*
   * Plain deliverers for the requests that keep nothing in this manager: each hands the response
   * data (VoidResp.DEFAULT for a void reply) to the callback, when there is one.
   */
  private static <T> void onProductPageLoaded(Callback<List<T>> callback, ApiRespPageList<T> page) {
    if (callback != null) callback.onSuccess(page.data);
  }

  private static <T> void onMultiPriceLastLoaded(Callback<List<T>> callback, ApiRespList<T> list) {
    if (callback != null) callback.onSuccess(list.data);
  }

  private static <T> void onProcessSuppliersLoaded(Callback<T> callback, ApiResp<T> resp) {
    if (callback != null) callback.onSuccess(resp.data);
  }

  private static <T> void deliverDownloadTasks(Callback<T> callback, ApiResp<T> resp) {
    if (callback != null) callback.onSuccess(resp.data);
  }

  private static <T> void deliverDecode(Callback<T> callback, ApiResp<T> resp) {
    if (callback != null) callback.onSuccess(resp.data);
  }

  private static <T> void deliverDecodeKey(Callback<T> callback, ApiResp<T> resp) {
    if (callback != null) callback.onSuccess(resp.data);
  }

  private static <T> void deliverBarcodeSetting(Callback<T> callback, ApiResp<T> resp) {
    if (callback != null) callback.onSuccess(resp.data);
  }

  private static void deliverVoidDefaultD(Callback<VoidResp> callback, ApiVoidResp resp) {
    if (callback != null) callback.onSuccess(VoidResp.DEFAULT);
  }

  /**
   * Goes through setProdProcesses, which posts ListingFilter before the callback runs.
   */
  private void onProcessListLoaded(Callback callback, ApiRespPageList list) throws Exception {
    setProdProcesses(list.data);
    if (callback != null) {
      callback.onSuccess(list.data);
    }
  }

  /**
   * Kept for getIndustryImages before the callback receives it.
   */
  private void onIndustryImagesLoaded(Callback callback, ApiRespList list) throws Exception {
    industryImages = list.data;
    if (callback != null) {
      callback.onSuccess(industryImages);
    }
  }

  // Counts this try; true once the try limit is passed or the result is 2, 4 or 5.
  private boolean shouldStopScanPolling(long maxTries, ApiResp resp) throws Exception {
    // Example with maxTries 2: a first reply with result 1 continues, a second with result 1
    // continues, and the third stops because the count 3 is above 2. A result of 2, 4 or 5 stops
    // at once. takeUntil still emits the reply that stops it.
    boolean stop = true;
    if (++pendingUpdateCount <= maxTries) {
      ServerOrderScanResult data = (ServerOrderScanResult) resp.data;
      if (data.result != 2 && data.result != 4 && data.result != 5) {
        stop = false;
      }
    }
    return stop;
  }

  /**
   * lastTry marks the reply whose poll count equals maxTries.
   */
  private void onScanResultLoaded(Callback callback, long maxTries, ApiResp resp)
      throws Exception {
    if (callback != null) {
      ServerOrderScanResult data = (ServerOrderScanResult) resp.data;
      data.lastTry = pendingUpdateCount == maxTries;
      callback.onSuccess(data);
    }
  }

  /**
   * The callback must not be null; BooleanResultEvent is posted after it.
   */
  private void postBooleanResult(Callback callback, ApiResp t) throws Exception {
    callback.onSuccess((Boolean) t.data);
    postEvent(new BooleanResultEvent());
  }

  /**
   * Stores today's date as yyyy/MM/dd under upload_pda_device_info_time before the callback runs.
   */
  private static void recordDeviceUploadTime(Callback callback, ApiVoidResp resp)
          throws Exception {
    SharedPreferences.Editor editor = SpUtil.getDefaultPreferences().edit();
    editor.putString("upload_pda_device_info_time",
            DateUtils.formatTime(System.currentTimeMillis(), "yyyy/MM/dd"));
    editor.apply();
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  /**
   * Sends the company bulk request with empty parameters. Unlike most requests here it does not
   * compose applySchedulersTransformer, and the result goes only to onCorpAllDataLoaded; the
   * callback is used only on failure.
   */
  private io.reactivex.disposables.Disposable fetchCorpAllData(
          Callback callback) {
    Map<String, Object> params = new HashMap<>();
    return apiProvider.get()
            .corpAllData(KpOperatorApiManager.create(params))
            .subscribe(r -> onCorpAllDataLoaded(r), new SimpleErrorConsumer(callback, false));
  }

  /**
   * Sends the staff bulk request; as with the company one, no scheduler transformer is composed
   * and the callback is used only on failure.
   */
  private io.reactivex.disposables.Disposable fetchStaffAllData(
          Callback callback) {
    Map<String, Object> params = new HashMap<>();

    // The staff id comes from sessionProvider, not from the session.
    params.put("staffId", sessionProvider.get().getStaffId());
    return apiProvider.get()
            .staffAllData(KpOperatorApiManager.create(params))
            .subscribe(r -> onStaffAllDataLoaded(r), new SimpleErrorConsumer(callback, false));
  }

  /**
   * Used after the voice broadcast switch; the reply replaces the held staff config, not adConfig.
   */
  private void onStaffConfigLoaded(Callback callback, ApiResp s)
          throws Exception {
    staffConfig = (StaffConfig) s.data;
    if (callback != null) {
      callback.onSuccess((StaffConfig) s.data);
    }
  }

  /**
   * Used by getQrCode, with the route as cache key: saveString gets true as its third argument
   * here, false in cacheQrCode, and the callback receives the text rather than bytes. An empty
   * route means nothing is cached.
   */
  private static void cacheQrCodeAndReturn(String cacheKey, Callback callback,
                                           ApiResp t) throws Exception {
    QrCode qrCode = (QrCode) t.data;
    if (!TextUtils.isEmpty(qrCode.bytes)) {
      if (!TextUtils.isEmpty(cacheKey)) {
        DataManager.getInstance().saveString(cacheKey, qrCode.bytes, true);
      }
    }

    if (callback != null) {
      callback.onSuccess(qrCode.bytes);
    }
  }

  /**
   * loadQrCode passes its customerStoreId as staffId, so the text is cached under path only when
   * that value equals the signed-in staff id. The callback must not be null.
   */
  private static void cacheQrCode(String cacheKey, long staffId,
                                  Callback callback,
                                  ApiResp s) throws Exception {
    QrCode qrCode = (QrCode) s.data;
    if (!TextUtils.isEmpty(qrCode.bytes)) {
      if (!TextUtils.isEmpty(cacheKey)) {
        if (staffId == SessionManager.getInstance().getStaffId()) {
          DataManager.getInstance().saveString(cacheKey, qrCode.bytes, false);
        }
      }
    }

    callback.onSuccess(CodecUtil.encodeToBytes(qrCode.bytes));
  }

  /**
   * The callback receives the raw void response; the held multiPrices list is unchanged until
   * loadMultiPrices runs again.
   */
  public io.reactivex.disposables.Disposable addCorporationMultiPrice2(
      String priceName, int pricingMethod, int recordLastPrice, double fixPrice,
      int quoteCustomerLastPrice, Callback<ApiVoidResp> callback) {
    Map<String, Object> params = new HashMap<>();
    // Each price is added under the current corporation, taken from sessionProvider.
    params.put("corpId", sessionProvider.get().getCorpId());
    params.put("priceName", priceName);
    params.put("pricingMethod", pricingMethod);
    params.put("recordLastPrice", recordLastPrice);
    params.put("fixPrice", fixPrice);
    params.put("quoteCustomerLastPrice", quoteCustomerLastPrice);

    return apiProvider.get()
        .addCorporationMultiPrice(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));

  }

  /**
   * attrConstType 1 goes to manufacturers and 2 to brands; other types are dropped. Both local
   * caches are rewritten, possibly with empty lists, and BatchOptions is posted on the default
   * EventBus rather than through TaskDispatcher. Example: [1:A, 2:B, 2:C] gives manufacturers [A]
   * and brands [B, C].
   */
  private static void splitProAttrs(ApiRespList data) {
    List<ProAttrConstEntity> manufacturers = new ArrayList<>();
    List<ProAttrConstEntity> brands = new ArrayList<>();
    for (Object item : data.data) {
      ProAttrConstEntity entity = (ProAttrConstEntity) item;
      switch (entity.attrConstType) {
        case 1:
          manufacturers.add(entity);
          break;
        case 2:
          brands.add(entity);
          break;
      }
    }
    DataManager localManager = DataManager.getInstance();
    localManager.saveUserJsonList("local.pro.brand", brands);
    localManager.saveUserJsonList("local.pro.manufacturer", manufacturers);
    EventBus.getDefault().post(new BatchOptions());
  }

  /**
   * relaId becomes the event's ownerId; only companyId is sent to the server.
   */
  public io.reactivex.disposables.Disposable deleteCustomerCompany2(
      long companyId,
      long relaId, Callback<VoidResp> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("companyId", companyId);

    return apiProvider.get()
        .deleteCustomerCompany(KpOperatorApiManager.create(params))
        .compose(applySchedulersTransformer())
        .subscribe(r -> onCompanyDeleted(relaId, companyId, callback, r),
            new SimpleErrorConsumer(callback));
  }

  /**
   * Posted by postBooleanResult after its callback runs.
   */
  public static class BooleanResultEvent {

  }

    public Disposable queryCustomerSum(CustomerPageRequest request, final Callback<CustomerSum> callback) {
        return apiProvider.get().getCustomerPageSum(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    @Deprecated
    public Disposable querySpecList(final Callback<List<Spec>> callback) {
        HashMap<String, Object> param = new HashMap<>();
        return apiProvider.get().getSpecList(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onRowsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Looks at the first type-0 attribute keyed woSampleOrder; only status 1 gives true. It
     * returns false before attributes load or when the attribute is absent.
     */
    public boolean isSampleOrderEnabled() {
        if (corpAttrs == null) {
            return false;
        }
        boolean isEnabled = false;
        for (CorpAttr corpAttr : corpAttrs) {
            if ("woSampleOrder".equals(corpAttr.attrKey)) {
                if (corpAttr.status == 1) {
                    isEnabled = true;
                }
                break;
            }
        }
        return isEnabled;
    }

    /**
     * Asks for page 1 with 100 rows, so at most 100 processes are held; corpId comes from
     * SessionManager's session.
     */
    public Disposable queryProcessList(final Callback<List<ProdProcess>> callback) {
        PageRequest param = new PageRequest();
        param.corpId = SessionManager.getInstance().getSession().getCorpId();
        param.pageNum = 1;
        param.pageSize = 100;
        return apiProvider.get().processList(param)
                .compose(applySchedulersTransformer())
                .subscribe(list -> onProcessListLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * The base map from paramsProvider is filled in place; account and code are added only when
     * non-empty. On success the caller's object becomes the held product setting.
     */
    public Disposable updateProductFlag2(final ProductSetting productSetting, boolean forceExWarehouse, String account, String code,
                                         final Callback<VoidResp> callback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("corpSettingId", productSetting.corpSettingId);
        param.put("productFlag", productSetting.productFlag);
        param.put("sysVersion", productSetting.sysVersion);
        param.put("minNumStep", productSetting.minNumStep);
        param.put("forceExWarehouse", forceExWarehouse);
        if (!TextUtils.isEmpty(account)) {
            param.put("account", account);
        }
        if (!TextUtils.isEmpty(code)) {
            param.put("code", code);
        }
        return apiProvider.get().updateProductFlag(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductSettingSaved(productSetting, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * A new customer (sysSequence 0) gets the next local customer sequence, which its address also
     * takes, so addressEntity must be set then. The reply is cached on the worker thread before a
     * type-1 CustomerEvent is posted on the main thread.
     */
    public Disposable addCustomer2(Customer customer, List<Integer> ignoredErrorCodes, boolean continueAdd,
                                  Callback<Customer> callback) {
        if (customer.customerEntity.sysSequence == 0) {
            customer.customerEntity.sysSequence = DataManager.getInstance().nextSequenceId(ModelType.CUSTOMER);
            customer.addressEntity.sysSequence = customer.customerEntity.sysSequence;
        }
        return apiProvider.get().addCustomer(customer).subscribeOn(scheduler)
                .doOnNext(resp -> cacheCustomer(resp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onCustomerAdded(continueAdd, callback, resp),
                        new SimpleErrorConsumer(callback, ignoredErrorCodes));
    }

    /**
     * Only the callback is told; the held tags are not reloaded here.
     */
    public Disposable deleteCustomerTag2(long tagId, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("tagId", tagId);
        return apiProvider.get().deleteCustomerTag(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCategoryUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The reply replaces the held relation types and posts CustomerRelaTypeEvent, with or without
     * a callback.
     */
    public Disposable queryCustomerRelaTypes(final Callback<List<CustomerRelaType>> callback) {
        HashMap<String, Object> param = new HashMap<>();
        return apiProvider.get().getCustomerRelaTypeList(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onCustomerRelaTypesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * onStaffSaved prepares the staff's authority fields but leaves the session's current staff
     * alone.
     */
    public Disposable queryStaff(long staffId, final Callback<Staff> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", staffId);
        return apiProvider.get().getStaff(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Same rule as isSampleOrderEnabled, for the woShowLastOrder attribute.
     */
    public boolean isLastOrderShown() {
        if (corpAttrs == null) {
            return false;
        }
        boolean isEnabled = false;
        for (CorpAttr corpAttr : corpAttrs) {
            if ("woShowLastOrder".equals(corpAttr.attrKey)) {
                if (corpAttr.status == 1) {
                    isEnabled = true;
                }
                break;
            }
        }
        return isEnabled;
    }

    public Disposable querySettingSupplier2(long supplierCorpId, final Callback<SettingSupplier> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("supplierCorpId", supplierCorpId);
        return apiProvider.get().querySettingSupplier(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * On success the flags are written into the held product setting, which must be loaded by
     * then.
     */
    public Disposable updateProductFlagExtend(final long productFlagExtend, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("productFlagExtend", productFlagExtend);
        return apiProvider.get().updateCorporationSettingExtend(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductFlagExtendSaved(productFlagExtend, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveCustomerAddress(Customer.Address address, final Callback<VoidResp> callback) {
        return apiProvider.get().addOrUpdateCustomerAddress(address)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The signed-in staff's id is sent with the task ids.
     */
    public Disposable deleteDownloadTasks(List<Long> taskIds, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("taskIds", taskIds);
        param.put("staffId", SessionManager.getInstance().getStaffId());
        return apiProvider.get().deleteDownloadTask(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProcessVoidAck(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Same rule as isSampleOrderEnabled, for the woUseLastPrice attribute.
     */
    public boolean isUseLastPriceEnabled() {
        if (corpAttrs == null) {
            return false;
        }
        boolean isEnabled = false;
        for (CorpAttr corpAttr : corpAttrs) {
            if ("woUseLastPrice".equals(corpAttr.attrKey)) {
                if (corpAttr.status == 1) {
                    isEnabled = true;
                }
                break;
            }
        }
        return isEnabled;
    }

    public Disposable queryStoreStaff2(long storeId, final Callback<List<Staff>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", storeId);
        return apiProvider.get().queryStoreStaff(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onRowsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends priceTypeList on top of paramsProvider's base map; on success the caller's setting
     * becomes the held one.
     */
    public Disposable updateProductPrice2(final ProductSetting productSetting, final Callback<VoidResp> callback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("priceTypeList", productSetting.priceTypeList);
        return apiProvider.get().updateProductPrice(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProductSettingUpdated(productSetting, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * linkCompanyId is passed on as the event's owner id, and the company's own id decides between
     * add and edit.
     */
    public Disposable saveCustomerCompany(CustomerCompany customerCompany, long linkCompanyId, final Callback<VoidResp> callback) {
        return apiProvider.get().addOrUpdateCustomerCompany(customerCompany)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCompanySaved(customerCompany, linkCompanyId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Only the callback is told; the local brand and manufacturer caches are not reloaded here.
     */
    public Disposable deleteAttrConst(long attrConstId, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("attrConstId", attrConstId);
        return apiProvider.get().deleteProAttrConst(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSupplierRemoved(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Non-boss staff add onlyBossVisibleSupplier=1 to the request; batchQuerySupplierByProcess
     * does the same.
     */
    public Disposable querySupplierByProcess2(long procId, final Callback<List<Supplier>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("processId", procId);
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            param.put("onlyBossVisibleSupplier", 1);
        }
        return apiProvider.get().querySupplierByProcess(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * working is sent as force 1 or 0, count as printFlag, and the staff id from staffProvider as
     * remotePrints.
     */
    public Disposable updateRemotePrint2(boolean working, int count, final Callback<CommonResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("force", working ? 1 : 0);
        param.put("printFlag", count);
        param.put("remotePrints", staffProvider.get().staffId);
        return apiProvider.get().updateRemotePrint(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCommonResponseLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * tagId is sent only when above 0, so a tag with id 0 is created rather than updated; the tags
     * reload after success.
     */
    public Disposable saveCustomerTag(CustomerTag customerTag, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("priceRatio", customerTag.priceRatio);
        param.put("priceTypeId", customerTag.priceTypeId);
        param.put("tagName", customerTag.tagName);

        if (customerTag.tagId > 0) {
            param.put("tagId", customerTag.tagId);
        }
        return apiProvider.get().addOrUpdateCustomerTag(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCustomerTagSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteProcess2(long procId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("processId", procId);
        return apiProvider.get().deleteProcess(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable queryCustomerTags(final Callback<List<CustomerTag>> callback) {
        HashMap<String, Object> param = new HashMap<>();
        return apiProvider.get().getCustomerTagList(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onCustomerTagsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Flattens the reply, drops staff whose staffStatus has bit 1 when queryLockStaff is true, and
     * collects the rest, so the callback receives one filtered list. enableFlag is sent as
     * filterFlag.
     */
    public Disposable queryStaffList(final boolean queryLockStaff, long enableFlag, final Callback<List<Staff>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("filterFlag", enableFlag);
        return apiProvider.get().getStaffList(KpOperatorApiManager.create(param))
                .subscribeOn(scheduler)
                .flatMapIterable(list -> toIterable(list))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(staff -> isStaffEnabled(queryLockStaff, staff))
                .toList()
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * A root category is sent with type 1.
     */
    public Disposable addCategoryRecursive(RecursiveAddCategoryRequest request, boolean isRootCategory,
                                          final Callback<Category> callback) {
        if (isRootCategory) {
            request.type = 1;
        }
        return apiProvider.get().recursiveAddCategory(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateShippingConfig2(ShippingConfig config, final Callback<Boolean> callback) {
        // The session's corpId is written into the caller's config before sending.
        config.setCorpId(sessionProvider.get().getCorpId());
        return apiProvider.get().updateShippingConfig(config)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBooleanResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveSpec(Spec spec, final Callback<VoidResp> callback) {
        return apiProvider.get().addOrUpdateSpec(spec)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteProcessRoute2(long routeId, final Callback<Boolean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("corpId", sessionProvider.get().getCorpId());
        param.put("routeId", routeId);
        return apiProvider.get().deleteProcessRoute(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBooleanResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryCustomerTagUse(long tagId, final Callback<CustomerTagUseRes> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("tagId", tagId);
        return apiProvider.get().getCustomerTagUse(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * supplierCorpId comes from the held corporation, which must be loaded.
     */
    public Disposable relevanceJointMall2(long unionCorpId, long customerId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("unionCorpId", unionCorpId);
        param.put("customerId", customerId);
        param.put("supplierCorpId", corporation.corpId);
        return apiProvider.get().relevanceJointMall(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * With minor work orders, checkWorkOrderAuth is set on the caller's staff before sending;
     * addStaff does the same.
     */
    public Disposable updateStaffWithWorkOrderAuth(Staff staff, final Callback<VoidResp> callback) {
        if (getCorpRead().isHasMinorWorkOrder()) {
            staff.checkWorkOrderAuth = true;
        }
        return apiProvider.get().updateStaff(staff)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffUpdated(callback, staff, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * id is sent as ruleId; after success the rule map reloads through onUnitRulesChanged.
     */
    public Disposable saveUnitRule(String priceUnitName, String quantityUnitName, long id, Callback<ApiVoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("priceUnitName", priceUnitName);
        param.put("quantityUnitName", quantityUnitName);
        param.put("ruleId", id);
        return apiProvider.get().addOrUpdateUnitRule(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onUnitRulesChanged(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The signed-in staff is sent as operator, and replacement's id as the staff taking over.
     */
    public Disposable deleteStaff2(Staff current, Staff replacement, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("operateStaffId", SessionManager.getInstance().getStaffId());
        param.put("staffId", current.staffId);
        param.put("takeOverStaffId", replacement.staffId);
        return apiProvider.get().deleteStaff(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable removeCompanyMember2(long companyId, long customerId, long primaryCompanyId,
                                           final Callback<VoidResp> callback) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("companyId", companyId);
        param.put("customerId", customerId);
        return apiProvider.get().removeCompanyMember(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> postCompanyDeleted(primaryCompanyId, companyId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * The signed-in staff id comes from sessionProvider; the reply replaces the held staff config.
     */
    public Disposable updateStaffVoiceBroadcast(int flag, final Callback<StaffConfig> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", sessionProvider.get().getStaffId());
        param.put("voiceBroadcast", flag);
        return apiProvider.get().updateStaffConfig(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffConfigLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addPayType2(PayType payType, final Callback<VoidResp> callback) {
        return apiProvider.get().addPayType(payType)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The single id is sent as a string inside the batch delete request; ignoredErrorCodes go to
     * the error consumer.
     */
    public Disposable deleteSupplier(final long supplierId, List<Integer> ignoredErrorCodes, final Callback<VoidResp> callback) {
        BatchDeleteSupplier item = new BatchDeleteSupplier();
        item.supplierIds.add(String.valueOf(supplierId));
        return apiProvider.get().batchDeleteSupplier(item)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSupplierDeletedById(supplierId, callback, resp),
                        new SimpleErrorConsumer(callback, ignoredErrorCodes));
    }

    /**
     * isSupplier is sent as queryMaxClearData.
     */
    public Disposable queryCustomerTrade(long customerId, boolean isSupplier, final Callback<CustomerTradeCollect> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("customerId", customerId);
        param.put("queryMaxClearData", isSupplier);
        return apiProvider.get().getCustomerTrade(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Schedules on io and the main thread directly instead of applySchedulersTransformer; the
     * session's corpId is written into the caller's object first.
     */
    public Disposable saveCorpBarcodeSetting2(CorpBarcodeSetting corpBarcodeSetting, final Callback<VoidResp> callback) {
        corpBarcodeSetting.setCorpId(sessionProvider.get().getCorpId());
        return apiProvider.get().saveCorpBarcodeSetting(corpBarcodeSetting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> deliverVoidDefaultD(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaffInfo(final Staff staff, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("staffAvatar", staff.staffAvatar);
        param.put("staffId", staff.staffId);
        param.put("staffName", staff.staffName);
        param.put("staffSex", staff.staffSex);
        param.put("sysStatus", staff.sysStatus);
        param.put("sysVersion", staff.sysVersion);
        return apiProvider.get().updateStaff(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffRemoved(callback, staff, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * wage is sent as processFlag and unitPrice as price.
     */
    public Disposable addProcess2(String procName, double unitPrice, int wage, Callback<ApiVoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("processName", procName);
        param.put("price", unitPrice);
        param.put("processFlag", wage);
        return apiProvider.get().addProcess(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable deleteTourist2(long touristId, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", touristId);
        return apiProvider.get().deleteTourist(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    @SuppressLint({"HardwareIds", "CommitPrefEdits"})
    public Disposable savePdaDeviceInfo(final Callback<VoidResp> callback) {
        PDADeviceInfo pdaDeviceInfo = new PDADeviceInfo();
        pdaDeviceInfo.setOs(Build.DISPLAY);
        pdaDeviceInfo.setHardwarePlatform(Build.HARDWARE);
        pdaDeviceInfo.setMeid1(DeviceInfo.getMeid());
        pdaDeviceInfo.setImei1(DeviceInfo.getImei2());

        pdaDeviceInfo.setDeviceSn(DeviceInfo.getSnNo());
        pdaDeviceInfo.setDeviceTime(System.currentTimeMillis());
        pdaDeviceInfo.setDeviceName(DeviceInfo.getDeviceName());
        pdaDeviceInfo.setDeviceModel(DeviceInfo.getModel());
        pdaDeviceInfo.setAndroidVersion(String.valueOf(Build.VERSION.SDK_INT));
        pdaDeviceInfo.setCorpId(SessionManager.getInstance().getSession().getCorpId());

        // Boot time estimate: wall-clock time minus milliseconds since boot. Example: deviceTime
        // 10,000,000 and elapsedRealtime 4,000,000 give launchTime 6,000,000.
        pdaDeviceInfo.setLaunchTime(pdaDeviceInfo.getDeviceTime() - SystemClock.elapsedRealtime());

        //WIFI MAC地址
        try {
            Context context = AppConfig.getInstance().getContext();
            if (context != null) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        String macAddress = wifiInfo.getMacAddress();
                        if (!TextUtils.isEmpty(macAddress)) {
                            pdaDeviceInfo.setWlanMac(macAddress);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }

        //蓝牙MAC地址
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                String bluetoothMac = adapter.getAddress();
                if (!TextUtils.isEmpty(bluetoothMac)) {
                    pdaDeviceInfo.setBluetoothMac(bluetoothMac);
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return apiProvider.get().savePDADeviceInfo(pdaDeviceInfo)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> recordDeviceUploadTime(callback, resp), new SimpleErrorConsumer(callback));
    }

    // Packs the ids as 8-byte values and encodes the bytes as text.
    public String encodeIds(List<Long> ids) {
        // Example: [5, 7] gives 16 bytes in ByteBuffer's default big-endian order before encoding.
        // The ids must not be null, since putLong unboxes them.
        ByteBuffer bb = ByteBuffer.allocate(ids.size() * 8);
        for (Long id : ids)
            bb.putLong(id);
        return CodecUtil.encodeUrlSafe(bb.array());
    }

    public static class ListingFilter {
    }

    /**
     * Kept through SerializeUtils.deepCopy, and ListingFilter is posted so lists that show
     * processes refresh.
     */
    public void setProdProcesses(List<ProdProcess> prodProcesses) {
        this.prodProcesses = SerializeUtils.deepCopy(prodProcesses);
        postEvent(new ListingFilter());
    }

    /**
     * Sends paramsProvider's base map; the reply lands in warehouses after the callback runs.
     */
    public Disposable loadStaffWarehouses(Callback<List<Warehouse>> callback) {
        return apiProvider.get().getStaffWarehouseOnlyStart(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onWarehousesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable getUpperLowerShareUrl(long corpId, Callback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return apiProvider.get().upperLowerShareUrl(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadUpperCorpList(Callback<List<UpperCorpEntity>> callback) {
        return apiProvider.get().upperCorpList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onRowsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable loadIndustryImages(Callback<List<IndustryImage>> callback) {
        return apiProvider.get().getIndustryImage(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onIndustryImagesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Asks only for the kp.url property of the session's company, with no callback.
     */
    public Disposable loadAppProperties() {
        PropertiesRequest request = new PropertiesRequest();
        List<String> keys = new ArrayList<>();
        keys.add("kp.url");
        request.keys = keys;
        request.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get().getAppProperties(request)
                .compose(applySchedulersTransformer())
                .subscribe(list -> applyWhiteUrlList(list), new SimpleErrorConsumer(null));
    }

    public Disposable deleteUnitRule(long ruleId, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        return apiProvider.get().deleteUnitRule(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onUnitRulesChanged(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getCloudAttrList(Callback<List<ProAttrEntity>> callback) {
        HashMap<String, Object> map = new HashMap<>();

        return apiProvider.get().getCloudAttrList(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(list -> onRowsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * After success the local brand and manufacturer caches reload for all types.
     */
    public Disposable saveProAttrConst(int constType, String constValue, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("attrConstType", constType);
        map.put("attrConstValue", constValue);
        return apiProvider.get().saveProAttrConst(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProAttrConstSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable validateAssociatedSupplier(long upperCorpId, Callback<CommonResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("upperCorpId", upperCorpId);
        return apiProvider.get().validateAssociatedSupplier(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCommonResponseLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable setAssociatedSupplier(long supplierId, long upperCorpId, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("supplierId", supplierId);
        map.put("upperCorpId", upperCorpId);
        return apiProvider.get().setAssociatedSupplier(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The session's corpId is written into the caller's object before sending.
     */
    public Disposable setPriceRatioSetting(PriceRatioSettingResp resp, Callback<VoidResp> callback) {
        resp.corpId = SessionManager.getInstance().getSession().getCorpId();
        return apiProvider.get().setPriceRatioSetting(resp)
                .compose(applySchedulersTransformer())
                .subscribe(voidResp -> onAcknowledged(callback, voidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * type is sent as sysSequence; after success the staff's warehouses reload.
     */
    public Disposable addWarehouse(String warehouseName, long type, List<Long> staffIdList, Callback<VoidResp> callback) {
        AddWarehouse addWarehouse = new AddWarehouse();
        addWarehouse.corpId = sessionProvider.get().getCorpId();
        addWarehouse.warehouseName = warehouseName;
        addWarehouse.sysSequence = type;
        addWarehouse.staffIds = staffIdList;
        return apiProvider.get().addWarehouse(addWarehouse).compose(applySchedulersTransformer()).subscribe(resp -> onWarehouseChanged(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * type 1 marks a status change (updateWarehouseName sends 0), and toWarehouseId is added only
     * when above 0.
     */
    public Disposable updateWarehouseStatus(long toWarehouseId, long warehouseId, long status, Callback<VoidResp> callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        updateWarehouse.type = 1L;
        updateWarehouse.corpId = sessionProvider.get().getCorpId();
        updateWarehouse.warehouseId = warehouseId;
        updateWarehouse.warehouseStatus = status;
        if (toWarehouseId > 0) {
            updateWarehouse.toWarehouseId = toWarehouseId;
        }
        return apiProvider.get().updateWarehouseStatus(updateWarehouse).compose(applySchedulersTransformer())
                .subscribe(resp -> onWarehouseChanged(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addServiceOrder(AddServiceOrderReq addSericeOrder, Callback<Long> callback) {
        return apiProvider.get().addServiceOrder(addSericeOrder).compose(applySchedulersTransformer())
                .subscribe(resp -> onIdReturned(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getFlowerCodeId(FlowerCodeIdReq req, Callback<FlowerCodeIdResp> callback) {
        return apiProvider.get().getFlowCodeId(req)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable destroyData(String content, String type, int isContainCompanyInfo, long startTime, long endTime, Callback<com.cytatix.operator.remote.model.response.CommonResponse> callback) {
        // The map comes from paramsProvider and is filled in place, so the base parameters it
        // already holds travel with these keys.
        Map<String, Object> map = paramsProvider.get();
        // An account containing "@" is sent as type 2, anything else as type 1. Example: "x@y"
        // gives 2, a digit string gives 1.
        map.put("type", !type.contains("@") ? 1 : 2);
        map.put("code", content);
        map.put("account", type);
        map.put("endTime", endTime);
        map.put("startTime", startTime);
        map.put("destroyType", isContainCompanyInfo);

        return apiProvider.get().destroyData(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCommonResponseLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * startTime and endTime are added to paramsProvider's base map, filled in place.
     */
    public Disposable checkDestroyData(long startTime, long endTime, Callback<DestroyDataCheckRes> callback) {
        Map<String, Object> map = paramsProvider.get();
        map.put("endTime", endTime);
        map.put("startTime", startTime);

        return apiProvider.get().destroyDataCheck(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onDestroyCheckLoaded(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable getDownloadTaskDoingCount(Callback<Integer> callback) {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("staffId", SessionManager.getInstance().getStaffId());

        return apiProvider.get().downloadTaskDoingCount(KpOperatorApiManager.create(queryParams))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onIntLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Non-boss staff add onlyBossVisibleSupplier=1, as in querySupplierByProcess2.
     */
    public Disposable batchQuerySupplierByProcess(List<Long> processIds, Callback<List<ProcessSupplier>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("processIds", processIds);
        if (SessionManager.getInstance().getStaffRead().notBoss()) params.put("onlyBossVisibleSupplier", 1);
        return apiProvider.get().batchQuerySupplierByProcess(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProcessSuppliersLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addSupplierForProcess(long processId, List<Long> supplierIds, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("processId", processId);
        params.put("supplierIds", supplierIds);
        return apiProvider.get().addSupplierForProcess(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable cancelAccount(String corpName, long staffId, String code, String account, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", corpName);
        map.put("corpId", staffId);
        map.put("account", code);
        map.put("staffName", account);
        return apiProvider.get()
                .cancelAccount(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> onAcknowledged(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * The staff id is captured here, before the request, so onQrCodeLoaded can tell whether the
     * signed-in staff changed before the reply came.
     */
    public Disposable getMiniProgramQrCode(String scene, long corpId, String fileName, Callback<byte[]> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_WECHAT_APP_ID");
        map.put("page", "pages/main/index");
        map.put("scene", scene);
        map.put("width", 0);
        final long staffId = SessionManager.getInstance().getStaffId();
        return apiProvider.get().getQrCode(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onQrCodeLoaded(fileName, staffId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * An empty route gives the index page with kpVersion 7, any other the route page with
     * kpVersion 71; scene is added only when qrType is non-empty. route also serves as the cache
     * key.
     */
    public Disposable getQrCode(String route, String qrType, Callback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(route)) {
            map.put("page", "pages/main/index");
            map.put("kpVersion", "7");
        } else {
            map.put("page", "pages/main/route");
            map.put("kpVersion", "71");
        }
        if (!TextUtils.isEmpty(qrType)) {
            map.put("scene", qrType);
        }
        map.put("width", 0);

        return apiProvider.get().getQrCode(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> cacheQrCodeAndReturn(route, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * After success the held tourist supplier is cleared and a supplier-added notice is posted.
     */
    public Disposable addSupplier(Supplier supplier, Callback<VoidResp> callback) {
        return apiProvider.get().addSupplier(supplier).compose(applySchedulersTransformer())
                .subscribe(resp -> notifyTouristCleared(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * ignoreCodeList goes to the error consumer; success posts CountedTime with the supplier's id
     * and 2.
     */
    public Disposable updateSupplier(Supplier supplier, List<Integer> ignoreCodeList, Callback<VoidResp> callback) {
        return apiProvider.get().updateSupplier(supplier)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSupplierDeleted(supplier, callback, resp), new SimpleErrorConsumer(callback, ignoreCodeList));
    }

    /**
     * With minor work orders, the caller's staff is marked for the work-order authority check
     * before sending.
     */
    public Disposable addStaff(Staff staff, Callback<VoidResp> callback) {
        if (getCorpRead().isHasMinorWorkOrder()) {
            staff.checkWorkOrderAuth = true;
        }
        return apiProvider.get().addStaff(staff).compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable batchDeleteMultiPrice(List<Long> priceRuleIdList, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("multiPriceIds", priceRuleIdList);
        return apiProvider.get().batchDeleteCorporationMultiPrice(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * After success the multi cost list reloads and the callback gets the reply's flag.
     */
    public Disposable batchDeleteMultiCost(List<Long> priceRuleIdList, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("costIds", priceRuleIdList);
        return apiProvider.get().batchDeleteCorporationMultiCost(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onMultiCostsChanged(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Forces type 1 on every attribute sent, changing the caller's objects, so mergeCorpAttrs can
     * keep the active ones in corpAttrs2 without a reload.
     */
    public Disposable upsertCorpAttrs(List<CorpAttr> corpAttrs, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();

        for (CorpAttr corpAttr : corpAttrs) {
            corpAttr.type = 1;
        }
        map.put("attrList", corpAttrs);
        return apiProvider.get().upsertCorpAttr(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCorpAttrsMerged(corpAttrs, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * The attribute keeps its own type, which is why success reloads the list instead of merging.
     */
    public Disposable upsertCorpAttr(CorpAttr corpAttr, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();

        List<CorpAttr> list = new ArrayList<>();
        list.add(corpAttr);
        map.put("attrList", list);
        return apiProvider.get().upsertCorpAttr(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onCorpAttrsUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * type 0 marks a rename and warehousePushType is 1; after success the staff's warehouses
     * reload.
     */
    public Disposable updateWarehouseName(Warehouse warehouse, List<Long> staffIdList, Callback<VoidResp> callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        updateWarehouse.type = 0L;
        updateWarehouse.corpId = sessionProvider.get().getCorpId();
        updateWarehouse.warehouseId = warehouse.warehouseId;
        updateWarehouse.warehouseName = warehouse.warehouseName;
        updateWarehouse.warehousePushType = 1L;
        updateWarehouse.staffIds = staffIdList;

        return apiProvider.get().updateWarehouseName(updateWarehouse)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onWarehouseChanged(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getStoreCode(String account, List<Integer> ignoreCodeList, Callback<StoreCode> callback) {
        Map<String, Object> params = new HashMap<>();

        params.put("code", account);
        return apiProvider.get().getStoreCode(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStoreCodeLoaded(callback, resp), new SimpleErrorConsumer(callback, ignoreCodeList));
    }

    public Disposable bindStoreCode(String code, long companyId, long staffId, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();

        map.put("code", code);
        map.put("defaultHandleStaff", companyId);
        map.put("showPage", staffId);
        map.put("corpName", sessionProvider.get().getCorpName());
        return apiProvider.get().bindStoreCode(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getCategoryList(long id, boolean isCategory, Callback<List<Category>> callback) {
        Map<String, Object> map = new HashMap<>();

        map.put("categoryId", id);

        // Supplier categories are requested with type 1.
        if (isCategory) {
            map.put("type", 1);
        }

        return apiProvider.get().getCategoryList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onRowsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Encodes the session's corp, the root and, when non-zero, the current and parent corps.
     * Example: session 10, root 20, current 0 and parent 30 give [10, 20, 30], 24 bytes, sent as
     * the QR scene.
     */
    public Disposable getCorpQrCode(long rootCorpId, long currentCorpId, long parentCorpId, String fileName, Callback<byte[]> callback) {
        List<Long> list = new ArrayList<>();
        list.add(sessionProvider.get().getCorpId());
        list.add(rootCorpId);
        if (currentCorpId != 0) {
            list.add(currentCorpId);
        }
        if (parentCorpId != 0) {
            list.add(parentCorpId);
        }
        return getMiniProgramQrCode(encodeIds(list), rootCorpId, fileName, callback);
    }

    /**
     * After success onStoreDeleted reloads the default stores when the saved store is one of the
     * staff's.
     */
    public Disposable saveStore(Store store, Callback<ApiVoidResp> callback) {
        return apiProvider.get().saveStore(store).compose(applySchedulersTransformer())
                .subscribe(resp -> onStoreDeleted(store, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * A null process list is sent as an empty list; the callback receives the new route's id.
     */
    public Disposable addProcessRoute(String routeName, List<Long> processes, String remark, Callback<Long> callback) {
        Map<String, Object> map = new HashMap<>();

        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("routeName", routeName);
        map.put("processIds", processes == null ? new ArrayList<>() : processes);
        map.put("remarks", remark);
        return apiProvider.get().addProcessRoute(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onIdReturned(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable getStoreDetail(Long storeId, Callback<Store> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        return apiProvider.get().getStoreDetail(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onStoreLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable validateStoreCount(Callback<ApiVoidResp> callback) {
        return apiProvider.get().validateStoreCount(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverResp(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Full access sees every tag. Otherwise priceIndex 0 to 5 needs the permission bits 4096 to
     * 131072, each double the last, and any other index is dropped. Example: priceIndex 2 needs
     * 16384.
     */
    public List<CustomerTag> getCustomerTags() {
        List<CustomerTag> tags = SerializeUtils.deepCopy(customerTags);
        if (PermissionUtils.hasFullAccess()) {
            return tags;
        }
        List<CustomerTag> result = new ArrayList<>();
        for (CustomerTag tag : tags) {
            // Each price index is visible only with its own permission flag.
            long permission;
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

    /**
     * isActive counts the staff warehouses without the PENDING bit, otherwise all of them; 0
     * before they load.
     */
    public int countWarehouses(boolean isActive) {
        if (warehouses == null) return 0;
        if (isActive) {
            return (int) warehouses.stream().filter(warehouse -> isWarehouseActive(warehouse)).count();
        }
        return warehouses.size();
    }

    /**
     * Active means without the PENDING bit; the active branch needs warehouses to be loaded.
     */
    public List<Warehouse> getWarehouses(boolean isActive) {
        if (isActive) {
            List<Warehouse> worklist = filterWarehousesByStatus(warehouses, Warehouse.Status.PENDING);
            return SerializeUtils.deepCopy(worklist);
        }
        return SerializeUtils.deepCopy(warehouses);
    }

    /**
     * The ids of the warehouses whose stock is summed: the active ones, with the work-order
     * warehouses only when asked for (getDefaultStockWarehouseIds leaves them out).
     */
    public List<Long> getStockWarehouseIds(boolean withWorkOrderWarehouses) {
        return getWarehouseIds(!withWorkOrderWarehouses);
    }

    /** The warehouses of getStockWarehouseIds (the held objects, not copies). */
    public List<Warehouse> getStockWarehouses(boolean withWorkOrderWarehouses) {
        List<Warehouse> result = new ArrayList<>();
        if (warehouses != null) {
            for (Warehouse warehouse : filterWarehousesByStatus(warehouses, Warehouse.Status.PENDING)) {
                if (withWorkOrderWarehouses || !warehouse.isWorkOrderWarehouse()) {
                    result.add(warehouse);
                }
            }
        }
        return result;
    }

    /**
     * The warehouses whose stock is summed in product lists: the staff's active warehouses
     * without the work-order ones.
     */
    public List<Long> getDefaultStockWarehouseIds() {
        return getWarehouseIds(true);
    }

    /**
     * noOrderWarehouse true also drops work-order warehouses; the list is empty before the staff
     * warehouses load.
     */
    public List<Long> getWarehouseIds(boolean noOrderWarehouse) {
        List<Long> warehouseIds = new ArrayList<>();
        if (warehouses != null) {
            List<Warehouse> worklist = filterWarehousesByStatus(warehouses, Warehouse.Status.PENDING);
            for (Warehouse warehouse : worklist) {
                if (!noOrderWarehouse) {
                    warehouseIds.add(warehouse.warehouseId);
                } else if (!warehouse.isWorkOrderWarehouse()) {
                    warehouseIds.add(warehouse.warehouseId);
                }
            }
        }
        return warehouseIds;
    }

    /**
     * Keeps items having none of the exceptStatus bits. Example: status 0b101 is dropped by
     * exceptStatus 0b100 but kept for 0b010.
     */
    public List<Warehouse> filterWarehousesByStatus(List<Warehouse> list, int exceptStatus) {
        List<Warehouse> result = new ArrayList<>();
        for (Warehouse item : list) {
            if ((item.warehouseStatus & exceptStatus) == 0) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns the first store whose status equals DEFAULT_STORE_ENABLED exactly; stores must be
     * loaded.
     */
    public Store findActiveStore() {
        for (Store store : stores) {
            if (store.storeStatus == Store.StoreStatus.DEFAULT_STORE_ENABLED) {
                return store;
            }
        }
        return null;
    }

    /**
     * Compares the status for equality, unlike the bitmask test on warehouses.
     */
    public List<Store> filterStoresByStatus(List<Store> list, int deleteStatus) {
        List<Store> result = new ArrayList<>();
        for (Store s : list) {
            if (s.storeStatus != deleteStatus) {
                result.add(s);
            }
        }
        return result;
    }
    /**
     * Stores the signed-in staff may use, from listStoresForStaff; collectSyncTasks treats null as
     * not loaded.
     */
    private List<Store> secondaryStores;
    private int primaryCount;
    private int secondaryCount;

    /**
     * Returns at most two tasks without running them: the company bulk load when any company field
     * is missing, and the staff bulk load when any staff field or the current staff is missing. An
     * empty list means everything is loaded.
     */
    public List<Runnable> collectSyncTasks(Callback<?> callback) {
        List<Runnable> tasks = new ArrayList<>();
        addRunnableIfMissing(tasks, () -> fetchCorpAllData(callback),
                corporation, corporationSetting, productSetting,
                warehouseOptions, stores, customerTags, unitRules, industryConfig);
        addRunnableIfMissing(tasks, () -> fetchStaffAllData(callback),
                staffConfig, staffGenericEntity, secondaryStores, warehouses,
                SessionManager.getInstance().getCurrentStaff());
        return tasks;
    }

    public Disposable listStoresForStaff(Callback<List<Store>> callback) {
        return apiProvider.get().queryStoreStaffWarehouse(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(applySchedulersTransformer()).subscribe(list -> onStaffStoresLoaded(callback, list),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * The staff id and name come from SessionManager's staff copy.
     */
    public Disposable cancelServiceOrder2(long orderId, long tradeVersion, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("sysVersion", tradeVersion);
        params.put("staffId", SessionManager.getInstance().getStaffCopy().staffId);
        params.put("staffName", SessionManager.getInstance().getStaffCopy().staffName);
        return apiProvider.get().cancelServiceOrder(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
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
     * doUse and staffId are sent only when non-null, and staffId also decides whether the reply
     * replaces the full store state (see loadStoreList).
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

    /**
     * After success a type-3 ItemChangedEvent with the supplier id is posted.
     */
    public Disposable cancelSupply2(long supplierId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        return apiProvider.get().cancelSupply(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(o -> onItemRemoved(supplierId, callback, o),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Searches only type-0 attributes; key must not be null, since equals is called on it.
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
        // With minor work orders the request asks for relations too, which onSupplierExtendLoaded
        // copies onto the supplier.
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
                .compose(applySchedulersTransformer()).subscribe(o -> onAcknowledged(callback, o), new SimpleErrorConsumer(callback));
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
                .compose(applySchedulersTransformer()).subscribe(reply -> onCommonResponseLoaded(callback, reply),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Both fields start non-null, so the rebuild runs only if corpRead is ever set to null.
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
                .compose(applySchedulersTransformer()).subscribe(reply -> onCommonResponseLoaded(callback, reply),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable loadSupplierTrade(long supplierId, boolean queryMaxClearData, Callback<SupplierTradeCollect> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        params.put("queryMaxClearData", queryMaxClearData);
        return apiProvider.get().getSupplierTrade(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(response -> onTradeCollectLoaded(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable setVisitCloudSwitch(long corpId, int type, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", corpId);
        params.put("visitCloudSwitchType", type);
        return apiProvider.get().setVisitCloud(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(o -> onAcknowledged(callback, o), new SimpleErrorConsumer(callback));
    }

    /**
     * Clears only these company-level fields and the shared scan settings; tags, unit rules, staff
     * config, industry config and the other fields keep their values.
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
        corpAttrs2 = new ArrayList<>();

        clearSharedHelper();
    }

    public Disposable checkCanUseFastStock(Callback<ValidateResult> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().checkCanUseFastStockManger(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(result -> deliverData(callback, result),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * dropUnActive false passes every pay type; true keeps only those with the ENABLE bit.
     */
    public Disposable loadPayTypes(boolean dropUnActive, Callback<List<PayType>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getPayTypeList(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler).flatMapIterable(list -> toIterable(list))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(type -> isPayTypeEnabled(dropUnActive, type)).toList()
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable loadUniCorpList(Callback<List<CustomerUnionCorpRes>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getUniCorpList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(list -> onRowsLoaded(callback, list),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateSupplierSetting(SettingSupplier setting, Callback<Boolean> callback) {
        return apiProvider.get().settingSupplier(setting).compose(applySchedulersTransformer())
                .subscribe(o -> onWoFlagLoaded(callback, o), new SimpleErrorConsumer(callback));
    }

    @Override
    public void onStop() {
        // Only staff with sale permission trigger a customer refresh on the periodic resume.
        if (PermissionUtils.canSale()) {
            refreshCustomers();
        }
    }

    public Disposable checkCancelSupply2(long supplierId, List<Integer> ignoredCodes, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        return apiProvider.get().checkCancelSupply(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(o -> deliverNullVoid(callback, o),
                        new SimpleErrorConsumer(callback, ignoredCodes));
    }

    /**
     * Keeps only pay types with the ENABLE bit, whatever the server returns.
     */
    public Disposable loadAllPayTypes(Callback<List<PayType>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getPayTypeListAll(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler).flatMapIterable(list -> toIterable(list))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(type -> isPayTypeActive(type))
                .toList()
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable loadUniSupplierCorpList(Callback<List<CustomerUnionCorpRes>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getUniSupplierCorpList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(customerUnionCorpRes -> onUnionCorpsLoaded(callback, customerUnionCorpRes),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * preSort is sent as "beforePriceSort". corpId is read from sessionProvider when the call is
     * made.
     */
    public Disposable sortMultiPrice(long multiPriceId, int preSort, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", sessionProvider.get().getCorpId());
        params.put("multiPriceId", multiPriceId);
        params.put("beforePriceSort", preSort);
        return apiProvider.get().sortCorporationMultiPrice(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Starts both bulk loads and the background lists, none with a callback; merchant info passes
     * 220006 to its error consumer. The returned disposables are not kept.
     */
    @Override
    public void onPause() {
        preloadCorpData(null);
        fetchMerchantInfo(Collections.singletonList(220006));
        loadServiceFeeList(null);
        loadIndustryImages(null);
        queryCustomerRelaTypes(null);
        loadUniSupplierCorpList(null);
        loadAppProperties();
        loadProAttrConsts(null, null);
    }

    public Disposable checkCategoryReference2(Category category, boolean isSupplier, Callback<ValidateResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", category.categoryId);
        params.put("categoryName", category.categoryName);
        // Supplier categories are checked with type 1.
        if (isSupplier) {
            params.put("type", 1);
        }
        return apiProvider.get().checkCategoryReference(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(result -> deliverData(callback, result), new SimpleErrorConsumer(callback));
    }

    public Disposable loadPhoneLocation(String phoneNumber, List<Integer> ignoredCodes, Callback<PhoneLocation> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);

        return apiProvider.get().getPhoneLocation(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(phoneLocation -> deliverData(callback, phoneLocation),
                        new SimpleErrorConsumer(callback, ignoredCodes));
    }


    /**
     * type is sent under the key sitchType.
     */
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
                .compose(applySchedulersTransformer()).subscribe(reply -> onIntLoaded(callback, reply), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns null without a request when no company is in the session, so callers must accept a
     * null Disposable.
     */
    public Disposable loadWarehouses(Callback<List<Warehouse>> callback) {
        if (sessionProvider.get().getCorpId() == 0) {
            AppLog.logError("CorporationManager", "getCorpWarehouseList corpId == 0");
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getWarehouseList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(list -> {
                    setWarehouses(list.data); // the company's warehouses (the staff's own come from loadStaffWarehouses)
                    if (callback != null) callback.onSuccess(list.data);
                }, new SimpleErrorConsumer(callback));
    }

    public Disposable loadPortDetail(long portId, Callback<Port> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("portId", portId);
        return apiProvider.get().getPortDetail(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(port -> deliverData(callback, port), new SimpleErrorConsumer(callback));
    }

    /**
     * supplierCorpId comes from the held corporation, which must be loaded.
     */
    public Disposable loadUnitCodeInfo(String qrCodeContent, long storeCorpId,
                                       Callback<CustomerUnionSupplierScanQrCodeResp> callback) {
        UnitCodeInfoReq req = new UnitCodeInfoReq();
        req.qrCodeContent = qrCodeContent;
        req.storeCorpId = storeCorpId;
        req.supplierCorpId = corporation.corpId;
        return apiProvider.get().getUnitCodeInfo(req).compose(applySchedulersTransformer())
                .subscribe(supplierScanQrCodeResp -> onScanQrCodeLoaded(callback, supplierScanQrCodeResp),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * 刷新客户列表第一页
     */
    public void refreshCustomers() {
        // Fetches the newest 20 customers sorted by createTime and saves them in the local cache
        // on the worker thread. The main-thread handler does nothing, and errors reach the error
        // consumer with no callback.
        CustomerPageRequest request = DataManager.getInstance().createCustomerPageRequest();
        request.pageNum = 1;
        request.pageSize = 20;
        request.corpId = sessionProvider.get().getCorpId();
        request.sortKey = "createTime";

        apiProvider.get().getCustomerPageList(request).subscribeOn(scheduler).doOnNext(res -> onCustomersSynced(res))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onPageListIgnored(response), new SimpleErrorConsumer(null, false));
    }

    public Disposable checkCustomerNoExist(long customerId, String customerNo, Callback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("customerNo", customerNo);

        // The callback gets the reply's boolean; no state is kept.
        return apiProvider.get().checkCustomerNoExit(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer()).subscribe(b -> onBooleanResult(callback, b),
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

    public Disposable checkDeleteCustomer2(Customer customer, List<Integer> ignoredCodes, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customer.customerEntity.customerId);
        return apiProvider.get().checkDeleteCustomer(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(reply -> onAcknowledged(callback, reply), new SimpleErrorConsumer(callback, ignoredCodes));
    }

    /**
     * Non-disabled company warehouses, headed by the "all" entry with id 0.
     */
    public List<Warehouse> getCorpWarehouses() {
        return addAllWarehouseOption(SerializeUtils.deepCopy(warehouseOptions));
    }

    /**
     * Success also posts an empty ConfigChangedEvent.
     */
    public Disposable unbindPort(long portId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("portId", portId);
        // The operator id and name come from staffProvider at call time.
        params.put("operatorId", staffProvider.get().staffId);
        params.put("operatorName", staffProvider.get().staffName);
        return apiProvider.get().unBindPort(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(o -> onConfigSaved(callback, o), new SimpleErrorConsumer(callback));
    }

    /**
     * The server's count arrives as a boolean through deliverIntegerAsBoolean.
     */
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
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the pager still held elsewhere, or builds a new one after it has been collected. It
     * pages visitors and customers together, unlike customerPager.
     */
    public PageLoader<Customer> getCustomerPager() {
        PageLoader<Customer> loader = customerListRef == null ? null : customerListRef.get();
        if (loader == null) {
            loader = new PageLoader<Customer>("CorporationManager") {
                @Override
                public Observable<ApiRespPageList<Customer>> requestPage(PageRequest request) {
                    return CorporationManager.this.apiProvider.get().getVisitAndCustomerList((CustomerPageRequest) request);
                }
            };
            customerListRef = new WeakReference<>(loader);
        }
        return loader;
    }

    public Disposable updateCategory2(Category category, boolean isSupplier, Callback<Category> callback) {
        // Supplier categories are sent with type 1, set on the caller's object.
        if (isSupplier) {
            category.type = 1;
        }
        return apiProvider.get().updateCategory(category).compose(applySchedulersTransformer())
                .subscribe(category1 -> onCategoryLoaded(callback, category1),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable checkDeleteSupplier2(long supplierId, List<Integer> ignoredCodes, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        return apiProvider.get().checkDeleteSupplier(KpOperatorApiManager.create(params)).compose(applySchedulersTransformer())
                .subscribe(reply -> onAcknowledged(callback, reply),
                        new SimpleErrorConsumer(callback, ignoredCodes));
    }

    /**
     * A null constType loads every type; splitProAttrs then rewrites both local caches before the
     * callback runs.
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
                .subscribe(reply -> onCategoryUpdated(callback, reply),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable checkForAuxiliary2(long productFlag
            , List<Integer> ignoredCodes, Callback<ApiResp<CheckProductFlagResp>> callback) {
        ProductFlagSettingReq req = new ProductFlagSettingReq();
        req.productFlag = productFlag;
        // corpId is read from sessionProvider when the request is built.
        req.corpId = sessionProvider.get().getCorpId();

        return apiProvider.get().checkForAuxiliary(req).compose(applySchedulersTransformer()).subscribe(resp -> deliverResp(callback, resp),
                new SimpleErrorConsumer(callback));
    }
    private int mode;
    private int requestCount;

    /**
     * corpId is captured before the request so the reply is tagged with the company it was loaded
     * for.
     */
    public Disposable loadMultiCosts(Callback<List<CorporationMultiCost>> callback) {
        final long corpId = sessionProvider.get().getCorpId();
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return apiProvider
                .get()
                .getCorporationMultiCostList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(o -> onCorpMultiCostsLoaded(corpId, callback, o), new SimpleErrorConsumer(callback));
    }

    /**
     * A null list becomes an empty held list before it goes through deepCopy.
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
        return apiProvider
                .get()
                .getWarehouseStaffList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(staffRespList -> onRowsLoaded(callback, staffRespList), new SimpleErrorConsumer(callback));
    }

    /**
     * Edits the object SerializeUtils.deepCopy returns and sends that; the held entity changes
     * only in onStaffGenericConfigSaved. staffGenericEntity must be loaded.
     */
    public Disposable saveCheckOutConfig(int displayFlag, final String creatorTitle, final String shipperTitle, final String driverTitle, final Callback<ApiVoidResp> callback) {
        StaffGenericEntity config = SerializeUtils.deepCopy(staffGenericEntity);
        config.contentDisplayFlag = displayFlag;
        config.creatorTitle = creatorTitle;
        config.shipperTitle = shipperTitle;
        config.driverTitle = driverTitle;

        return apiProvider.get()
                .updateCheckOutConfig(config)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffGenericConfigSaved(displayFlag, creatorTitle, shipperTitle, driverTitle, callback, resp),
                        new SimpleErrorConsumer(callback));

    }

    /**
     * tag goes to the error consumer as its ignored codes; the callback gets the whole response.
     */
    public Disposable checkProductFlag(final long flag, final List<Integer> tag, final Callback<ApiResp<CheckProductFlagResp>> callback) {
        ProductFlagSettingReq params = new ProductFlagSettingReq();
        params.productFlag = flag;
        params.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get()
                .checkForBatch(params)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverResp(callback, resp),
                        new SimpleErrorConsumer(callback, tag));
    }

    /**
     * Yields an empty list when the held list was loaded for another company or not loaded yet.
     */
    public List<CorporationMultiCost> getMultiCosts() {
        if (multiCostId != sessionProvider.get().getCorpId()) {
            return new ArrayList<>();
        }
        return multiCosts == null ? new ArrayList<>() : SerializeUtils.deepCopy(multiCosts);
    }

    /**
     * Two requests chained on the worker scheduler: the update, then a fresh setting fetch whose
     * reply goes to onCorporationSettingLoaded. A failure in either reaches the error consumer.
     */
    public Disposable updateCopyOrderFlag(long flag, Callback<CorporationSetting> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("copyOrderFlag", flag);

        return apiProvider
                .get()
                .updateCopyOrderFlagSetting(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMap(apiBaseResp ->
                        reloadCorporationSetting(apiBaseResp)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onCorporationSettingLoaded(callback, (ApiResp) response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable checkModule(ModuleSettingReq params, Callback<ApiVoidResp> callback) {
        params.corpId = sessionProvider.get().getCorpId();
        return apiProvider
                .get()
                .checkForModule(params)
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverResp(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable loadMultiPrices(Callback<List<CorporationMultiPrice>> callback) {
        final long corpId = sessionProvider.get().getCorpId();
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return apiProvider
                .get()
                .getCorporationMultiPriceList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onCorpMultiPricesLoaded(corpId, callback, respList), new SimpleErrorConsumer(callback));
    }

    public Disposable loadProcessRoute(long processRouteId, Callback<ProcessRouteDetail> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("routeId", processRouteId);
        return apiProvider
                .get()
                .getProcessRoute(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> onProcessRouteLoaded(callback, response), new SimpleErrorConsumer(callback));
    }

    /**
     * The held corporation is not updated; the callback receives the server's CorpRes.
     */
    public Disposable updateCorporation(Corporation corporation, Callback<CorpRes> callback) {
        return apiProvider
                .get()
                .updateCorporation(corporation)
                .compose(applySchedulersTransformer())
                .subscribe(corpRes -> onCorpLoaded(callback, corpRes), new SimpleErrorConsumer(callback));
    }

    /**
     * Reads CorpSettingUtils' product setting reader, not this manager's productSettingRead; true
     * when productBrand or productManufacturer is switched on.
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
     * Yields an empty list when the held list belongs to another company or is not loaded.
     */
    public List<CorporationMultiPrice> getMultiPrices() {
        if (multiPriceId != sessionProvider.get().getCorpId()) {
            return new ArrayList<>();
        }
        return multiPrices == null ? new ArrayList<>() : SerializeUtils.deepCopy(multiPrices);
    }

    public Disposable updateMultiCost(long costId, String name, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("costId", costId);
        map.put("costName", name);
        return apiProvider
                .get()
                .updateCorporationMultiCost(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> onMultiCostsChanged(callback, response), new SimpleErrorConsumer(callback));
    }

    /**
     * Polls the scan result every 3 seconds after each completed request. taskCount is transCount
     * divided by 3, rounded up. Example: 7 gives 2 remainder 1, so 3 polls; 6 gives 2; 0 gives 0,
     * so the first reply stops. Each reply reaches the callback until polling stops.
     */
    public Disposable scanOrder(long orderId, long type, long transCount, Callback<ServerOrderScanResult> callback) {
        pendingUpdateCount = 0;
        long pageSize = 3;
        long remain = transCount % pageSize;
        long count = transCount / pageSize;
        count = remain > 0 ? count + 1 : count;
        final long taskCount = count;
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        return apiProvider
                .get()
                .getServerOrderScanResult(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .repeatWhen(objectObservable -> awaitWithTimeout(3, objectObservable))
                .takeUntil((Predicate<ApiResp<ServerOrderScanResult>>) resp -> shouldStopScanPolling(taskCount,
                        resp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serverScanData -> onScanResultLoaded(callback, taskCount, serverScanData),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * The reply goes through setCorporationSetting, so precision and currency follow it, and
     * CorporationSettingEvent is posted after the callback.
     */
    public Disposable loadCorporationSetting(Callback<CorporationSetting> callback) {
        HashMap<String, Object> requestBody = new HashMap<>();
        return apiProvider
                .get()
                .getCorporationSetting(KpOperatorApiManager
                        .create(requestBody))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onCorporationSettingLoaded2(callback, respList), new SimpleErrorConsumer(callback));
    }

    /**
     * The reply goes through onProductSettingLoaded, which also reloads attributes and may post
     * ProductFlagChangedEvent.
     */
    public Disposable loadProductSetting(Callback<ProductSetting> callback) {
        HashMap<String, Object> requestBody = new HashMap<>();
        return apiProvider
                .get()
                .getProductSetting(KpOperatorApiManager
                        .create(requestBody))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onProductSettingLoaded(callback, respList), new SimpleErrorConsumer(callback));
    }

    /**
     * rateVal is sent as fixPrice and useForCustomerTradingPrice as quoteCustomerLastPrice; the
     * held multiPrices are unchanged.
     */
    public Disposable updateMultiPrice(long multiPriceId, String multiPriceName, int pricingMethod, int recordLastPrice, double rateVal,
            int useForCustomerTradingPrice, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("multiPriceId", multiPriceId);
        map.put("priceName", multiPriceName);
        map.put("pricingMethod", pricingMethod);
        map.put("recordLastPrice", recordLastPrice);
        map.put("fixPrice", rateVal);
        map.put("quoteCustomerLastPrice", useForCustomerTradingPrice);
        return apiProvider
                .get()
                .updateCorporationMultiPrice(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable checkStopWarehouse(long warehouseId, Callback<CloseWarehouseResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("warehouseId", warehouseId);
        return apiProvider.get()
                .checkStopWarehouse(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Yields (null, false) when attributes are not loaded or woSecondaryUnitName is absent; enable
     * is true only for status 1.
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

    /**
     * After success the setting reloads in the background while the callback hears at once.
     */
    public Disposable updateNumberDim(CorporationSetting params, Callback<VoidResp> callback) {
        return apiProvider.get().updateCorporationNumberDim(params).compose(applySchedulersTransformer())
                .subscribe(response -> onSettingUpdated(callback, response), new SimpleErrorConsumer(callback));
    }

    public Disposable checkUnitRuleCount(Callback<CheckAddUnitRuleResp> callback) {
        return apiProvider.get().checkUnitRuleCount(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Normalises the sort before sending: with BLANK_PRICE, sorts 2 and 3 fall back to 1; with
     * BLANK_SALES, sorts 4 and 5 do. Example: BLANK_SALES set and sort 5 sends 1. The caller's
     * params are changed in place.
     */
    public Disposable updateCorporationSetting(CorporationSetting params, Callback<CorporationSetting> callback) {
        if ((params.cloudStoreFlag & CorporationSetting.CloudStoreFlag.BLANK_PRICE) != 0) {
            if (params.cloudProductSort == 3 || params.cloudProductSort == 2) {
                params.cloudProductSort = 1;
            }
        }
        if ((params.cloudStoreFlag & CorporationSetting.CloudStoreFlag.BLANK_SALES) != 0) {
            if (params.cloudProductSort == 5 || params.cloudProductSort == 4) {
                params.cloudProductSort = 1;
            }
        }
        // After the update, flatMap fetches the setting again and onCorporationSettingSaved stores
        // that reply.
        return apiProvider.get().updateCorporationSetting(params)
                .subscribeOn(scheduler)
                .flatMap(response -> requestCorporationSetting(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onCorporationSettingSaved(params, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));

    }

    /**
     * Errors go to the error consumer with false as its flag, as for the bulk loads.
     */
    public Disposable loadCurrencies(Callback<List<Currency>> callback) {
        return apiProvider.get()
                .getCurrencyList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCurrencyListLoaded(callback, resp),
                        new SimpleErrorConsumer(callback, false));
    }

    public Disposable inviteSupplier(final long traderId, Callback<InviteSupplierRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeCorpId", traderId);
        return apiProvider.get().inviteSupplier(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable requestLiveTrial(Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        return apiProvider.get().liveTrial(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends one key and value; after success the setting reloads.
     */
    public Disposable updateCorporationSettingExtend(String key, Object value, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);

        return apiProvider.get().updateCorporationSettingExtend(KpOperatorApiManager.create(map)).compose(applySchedulersTransformer()).subscribe(resp -> onSettingUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The session's corpId is written into the caller's params before sending.
     */
    public Disposable updateCloudProductAttr(CorpCloudProductAttrReq params, Callback<ApiVoidResp> callback) {
        params.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get().cloudAttrUpdate(params)
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverResp(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomCloudInfo(Callback<CustomCloudInfo> callback) {
        return apiProvider.get()
                .getCustomCloudInfo(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadRecommendCompanyMembers(long spaceId, Callback<List<Customer>> callback) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("companyId", spaceId);
        return apiProvider
                .get()
                .getRecommendCompanyMember(KpOperatorApiManager
                        .create(requestBody))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onCustomerListLoaded(callback, respList), new SimpleErrorConsumer(callback));
    }

    /**
     * The customer as sent is saved in the local cache on the worker thread before a type-2
     * CustomerEvent is posted; tagIds goes to the error consumer in the slot other methods use for
     * ignored error codes.
     */
    public Disposable updateCustomer(Customer customer, boolean isSelected, List<Integer> tagIds, Callback<VoidResp> callback) {
        return apiProvider.get().updateCustomer(customer).subscribeOn(scheduler).doOnNext(resp -> cacheCustomer(customer, resp)).observeOn(AndroidSchedulers
                .mainThread()).subscribe(resp -> notifyCustomerUpdated(isSelected, customer, callback, resp), new SimpleErrorConsumer(callback, tagIds));

    }

    public Disposable countTradersAndProducts(long corpId, Callback<TradersAndProductsResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return apiProvider
                .get()
                .countTradersAndProducts(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverData(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Asks with type 4 and the signed-in staff's id for the given order.
     */
    public Disposable loadCustomCodeIdByOrder(long orderId, Callback<FlowerCodeIdResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("staffId", SessionManager.getInstance().getStaffId());
        map.put("orderId", orderId);
        return loadCustomCodeId(map, callback);

    }

    public Disposable loadRenewPorts(Callback<List<Port>> callback) {
        return apiProvider
                .get()
                .getRenewPortList(KpOperatorApiManager
                        .create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(respList -> onRowsLoaded(callback, respList), new SimpleErrorConsumer(callback));
    }


    public Disposable loadDownloadTasks(Callback<DownloadTaskListRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getInstance().getStaffId());
        return apiProvider
                .get()
                .loadDownloadTaskList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverDownloadTasks(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * After success the corporation setting reloads through onModuleUpdated.
     */
    public Disposable updateModule(ModuleSettingReq params, Callback<ApiVoidResp> callback) {
        params.corpId = sessionProvider.get().getCorpId();
        return apiProvider
                .get()
                .updateForModule(params)
                .compose(applySchedulersTransformer())
                .subscribe(response -> onModuleUpdated(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable saveCustomerCategory(CustomerCategory category, Callback<CustomerCategory> callback) {

        return apiProvider
                .get()
                .createOrUpdateCustomerCategory(category)
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverData(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Needs all of: department flag bit 0x10000000, a cost list tagged with the current company
     * and non-empty, and costCalculationType 1. corporationSetting must be loaded once the earlier
     * checks pass.
     */
    public boolean isMultiCostEnabled() {
        return (getCorpSettingRead().getDepartmentFlag() & 0x10000000L) != 0
                && multiCostId == sessionProvider.get().getCorpId() && multiCosts != null && !multiCosts.isEmpty() && corporationSetting.costCalculationType == 1;
    }

    /**
     * Multi-price (department flag bit 0x20000000) is switched on for the corp.
     */
    public boolean isMultiPriceEnabled() {
        return (getCorpSettingRead().getDepartmentFlag() & 0x20000000L) != 0;
    }

    public Disposable loadCustomCodeId(Map<String, Object> map, Callback<FlowerCodeIdResp> callback) {

        return apiProvider.get()
                .getCustomCodeId(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverData(callback, response),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * Stores the reply in industryConfig with no callback.
     */
    public Disposable loadCorpTemplate() {
        return apiProvider.get()
                .getCorpTemplate(KpOperatorApiManager.create(new HashMap<>()))
                .compose(applySchedulersTransformer())
                .subscribe(this::storeIndustryConfig, new SimpleErrorConsumer(null));
    }

    /**
     * salePriceId 0 saves a plain price and clears the tag; otherwise only the tag is saved.
     * priceVal becomes the cart's tag ratio in applyGuestPriceTag.
     */
    public Disposable saveGuestPrice(final long priceId, final long salePriceId, double priceVal, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        if (salePriceId == 0) {
            map.put("guestPriceId", priceId);
            map.put("guestTagId", 0);
        } else {
            map.put("guestTagId", salePriceId);
        }

        return apiProvider
                .get()
                .updateGuestPrice(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> applyGuestPriceTag(salePriceId, priceId, priceVal, callback, response),
                        new SimpleErrorConsumer(callback));
    }


    public Disposable decodeScene(String scene, Callback<Decode> callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("scene", scene);
        return apiProvider
                .get()
                .decode(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverDecode(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Always asks for the index page with kpVersion 7; path is the cache key and customerStoreId
     * is compared with the signed-in staff id in cacheQrCode.
     */
    public Disposable loadQrCode(String scene, String path,
            long customerStoreId, Callback<byte[]> callback) {

        Map<String, Object> map = new HashMap<>();

        map.put("page", "pages/main/index");
        map.put("kpVersion", "7");
        map.put("scene", scene);
        map.put("width", 0);

        return apiProvider.get()
                .getQrCode(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(responseBody -> cacheQrCode(path, customerStoreId, callback, responseBody),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Needs department flag bit 0x20000000 and a non-empty price list tagged with the current
     * company.
     */
    public boolean hasMultiPrices() {
        return (getCorpSettingRead().getDepartmentFlag() & 0x20000000L) != 0
                && multiPriceId == sessionProvider.get().getCorpId() && multiPrices != null && !multiPrices.isEmpty();
    }

    public Disposable fetchDecodeKey(String key, Callback<DecodeKey> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        return apiProvider
                .get()
                .decodeKey(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> deliverDecodeKey(callback, response), new SimpleErrorConsumer(callback));
    }

    public Disposable loadServiceFeeTemplate(long serviceFeeConfigId, Callback<ServiceFeeTemplate> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", serviceFeeConfigId);
        return apiProvider
                .get()
                .getServeFeeTemplate(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> onServiceFeeTemplateLoaded(callback, response),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * After success an index-3 CustomerEvent for fromCustomerId is posted.
     */
    public Disposable mergeCustomer(final long fromCustomerId, final long toCustomerId, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromCustomerId", fromCustomerId);
        map.put("toCustomerId", toCustomerId);
        return apiProvider
                .get()
                .mergeCustomer(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(response -> onCustomerUpdated(fromCustomerId, callback, response),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updatePayType(PayType payType, Callback<VoidResp> callback) {
        return apiProvider
                .get()
                .updatePayType(payType)
                .compose(applySchedulersTransformer())
                .subscribe(response -> onAcknowledged(callback, response),
                        new SimpleErrorConsumer(callback));

    }

    public Disposable deletePayType(long payTypeId, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("payTypeId", payTypeId);


        return apiProvider.get().delPayType(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAcknowledged(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * onCustomerLoaded fills in an empty address when the customer has none.
     */
    public Disposable loadCustomer(long customerId, boolean printQuery, Callback<Customer> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("printQuery", printQuery);


        return apiProvider.get().getCustomer(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCustomerLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The reply is kept for getServiceFees before the callback runs.
     */
    public Disposable loadServiceFeeList(Callback<List<ServiceFee>> callback) {
        Map<String, Object> map = new HashMap<>();


        return apiProvider.get().getServiceFeeList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onServiceFeesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable updateProcess2(ProdProcess process, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("processId", process.getProcessId());
        map.put("processName", process.getProcessName());
        map.put("price", process.getPrice());
        map.put("processFlag", process.getProcessFlag());


        return apiProvider.get().updateProcess(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable addAssociatedSupplier2(long upperCorpId, Callback<Long> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("upperCorpId", upperCorpId);


        return apiProvider.get().addAssociatedSupplier(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onAssociatedSupplierAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable removeSupplierFromProcess(long processId, List<Long> relations, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("processId", processId);
        map.put("relations", relations);


        return apiProvider.get().delSupplierForProcess(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomerAddresses(long customerId, Callback<List<CustomerAddressBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);


        return apiProvider.get().getCustomerAddressList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onRowsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * mini is always false; the callback receives the whole response, not only its data.
     */
    public Disposable loadServiceOrderDetail(long orderId, boolean clearScanFlag, Callback<ApiResp<ServiceOrder>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("mini", Boolean.FALSE);
        map.put("clearScanFlag", clearScanFlag);
        return apiProvider.get().getServiceOrderDetail(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onServiceOrderLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable sortProcess(long processId, int beforeSequenceNo, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("processId", processId);
        map.put("beforeSequenceNo", beforeSequenceNo);
        return apiProvider.get().processSort(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable updateProcessRoute2(long routeId, String routeName, List<Long> processIds, String remarks, Callback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("routeId", routeId);
        map.put("routeName", routeName);
        map.put("processIds", processIds == null ? new ArrayList<>() : processIds);
        map.put("remarks", remarks);


        // After success BooleanResultEvent is posted.
        return apiProvider.get().updateProcessRoute(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> postBooleanResult(callback, resp), new SimpleErrorConsumer(callback));
    }


    public Disposable addCategory2(Category category, boolean isDefault, Callback<VoidResp> callback) {
        // A default category is sent with type 1, set on the caller's object.
        if (isDefault) {
            category.type = 1;
        }
        return apiProvider.get().addCategory(category)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCategoryAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteCategory(long categoryId, long sysVersion, boolean isDefault, Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("sysVersion", sysVersion);
        if (isDefault) {
            map.put("type", 1);
        }

        return apiProvider.get().delCategory(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCategoryUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomerCompany(long companyId, Callback<CustomerCompany> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);


        return apiProvider.get().getCustomerCompany(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns null until attributes are loaded and include woTaskMerge; the answer is then cached
     * until the next load. Example: woTaskMerge with status 1 gives and caches TRUE, with status 0
     * FALSE.
     */
    public Boolean isWoTaskMerge() {
        if (corpAttrsLoaded == null && corpAttrs != null) {
            for (CorpAttr attr : corpAttrs) {
                if ("woTaskMerge".equals(attr.attrKey)) {
                    corpAttrsLoaded = attr.status == 1 ? true : false;
                    break;
                }
            }
        }
        return corpAttrsLoaded;
    }

    public Disposable loadCorpBarcodeSetting(Callback<CorpBarcodeSetting> callback) {
        HashMap<String, Object> map = new HashMap<>();
        return apiProvider.get().queryCorpBarcodeSetting(KpOperatorApiManager.create(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> deliverBarcodeSetting(callback, resp), new SimpleErrorConsumer(callback));

    }

    /**
     * attrList is added to paramsProvider's base map; the held product setting is not changed.
     */
    public Disposable updateProductAttrs(List<ProductSetting.Attr> attrs, Callback<VoidResp> callback) {
        Map<String, Object> map = paramsProvider.get();
        map.put("attrList", attrs);


        return apiProvider.get().updateProductAttr(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSettingSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * corpId becomes the event's ownerId.
     */
    public Disposable addCompanyMember2(long companyId, long customerId, long corpId, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("customerId", customerId);


        return apiProvider.get().addCompanyMember(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCompanyUpdated(corpId, companyId, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteCustomerAddress2(long customerId, long addressId, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("addressId", addressId);


        return apiProvider.get().deleteCustomerAddress(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCustomerAddressDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCustomerIds(CustomerPageRequest request, Callback<List<Long>> callback) {

        return apiProvider.get().getCustomerIdList(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverData(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadShippingConfig(Callback<ShippingConfig> callback) {
        Map<String, Object> map = paramsProvider.get();


        return apiProvider.get().getShippingConfig(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onShippingConfigLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Looks at the first type-0 attribute keyed woCompletedWithoutStock; only status 1 gives true.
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
        map.put("corpId", sessionProvider.get().getCorpId());


        return apiProvider.get().queryCorporationMultiPriceLast(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onMultiPriceLastLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable addMultiCost(String costName, Callback<Long> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", sessionProvider.get().getCorpId());
        map.put("costName", costName);


        return apiProvider.get().addCorporationMultiCost(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onMultiCostAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteCustomerCategory2(CustomerCategory category, Callback<Boolean> callback) {


        return apiProvider.get().deleteCustomerCategory(category)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCustomerCategoryDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadSpec(long specId, Callback<List<Spec>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("specId", specId);


        return apiProvider.get().getSpecForId(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSpecsLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Same rule for the woMultiSku attribute.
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


        return apiProvider.get().queryCustomerCategory(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onRowsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    private static void onCustomerAddressDeleted(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void onSubmitted(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private void onCustomerCategoryDeleted(Callback callback, ApiResp resp) throws Exception {
        Boolean data = (Boolean) resp.data;
        notifyCallback(callback, data);
    }

    private static void onProcessRouteLoaded(Callback callback, ApiResp resp) throws Exception {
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
        callback.onSuccess((Category) resp.data);
    }

    private static void onConfirmed(Callback callback, ApiVoidResp resp) throws Exception {
        callback.onSuccess(VoidResp.DEFAULT);
    }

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
    private ObservableSource requestCorporationSetting(ApiVoidResp resp) throws Exception {
        return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(new HashMap<>()));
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

    /**
     * Lets flatMapIterable walk the list inside the reply.
     */
    private static <T> Iterable<T> toIterable(ApiRespList<T> listResp) throws Exception {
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
     * With nonNull true, staff whose staffStatus has bit 1 are dropped; with false everyone
     * passes.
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

    private static boolean isKpUrlProperty(Properties p) {
        return "kp.url".equals(p.key);
    }

    /**
     * Active means the PENDING bit is clear, the same test getWarehouses(true) uses.
     */
    private static boolean isWarehouseActive(Warehouse warehouse) {
        return (warehouse.warehouseStatus & Warehouse.Status.PENDING) == 0L;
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
     * The update reply has no data, so the customer as sent is what goes to the local cache.
     */
    private static void cacheCustomer(Customer customer, ApiVoidResp resp) throws Exception {
        RealmOrderCache.Companion.getInstance().saveCustomer(customer);
    }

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

    /**
     * Void replies reach the callback as VoidResp.DEFAULT; used by most save and delete requests.
     */
    private static void onAcknowledged(Callback callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * The list reply's data goes to the callback as it is, null included.
     */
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

    // <editor-fold desc="subscribe helpers">

    /**
     * Hands resp.data to the callback. A null callback is skipped, so background loads may pass
     * null.
     */
    private static <T> void deliverData(Callback<T> callback, ApiResp<T> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * Hands the whole response, not only its data, to the callback (used where the callback type
     * is the response type itself, e.g. Callback<ApiVoidResp>).
     */
    private static <R> void deliverResp(Callback<R> callback, R resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    /**
     * The check passed: the callback gets null, as with the other delete notices in this class.
     */
    private static void deliverNullVoid(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * The server answers with a count; any non-zero value (including a negative one) gives true,
     * and a missing value gives false.
     */
    private static void deliverIntegerAsBoolean(Callback<Boolean> callback, ApiResp<Integer> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data != null && resp.data != 0);
        }
    }

    /**
     * A staff member read for display or editing. Only the authority fields are prepared; the
     * session's current staff is not replaced (see onStaffLoaded for that).
     */
    private static void onStaffSaved(Callback<Staff> callback, ApiResp<Staff> resp) throws Exception {
        if (callback != null) {
            if (resp.data != null) {
                resp.data.preProcessAuthority();
            }
            callback.onSuccess(resp.data);
        }
    }

    /**
     * The stores the signed-in staff may use; kept as secondaryStores and passed on.
     */
    private void onStaffStoresLoaded(Callback<List<Store>> callback, ApiRespList<Store> resp) throws Exception {
        secondaryStores = resp.data == null ? new ArrayList<>() : resp.data;
        notifyCallback(callback, resp.data);
    }

    /**
     * Brand and manufacturer constants are split into their local caches before the callback runs.
     */
    private static void saveListAndCallback(Callback<List<ProAttrConstEntity>> callback,
                                            ApiRespList<ProAttrConstEntity> resp) throws Exception {
        if (resp.data != null) {
            splitProAttrs(resp);
        }
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * A saved constant changes the cached brand/manufacturer lists, so all types are reloaded.
     */
    private void onProAttrConstSaved(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        notifyCallback(callback, VoidResp.DEFAULT);
        loadProAttrConsts(null, null);
    }

    /**
     * A tag was added or changed: the callback runs, then the cached tags reload (posting
     * CustomerTagEvent).
     */
    private void onCustomerTagSaved(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        notifyCallback(callback, VoidResp.DEFAULT);
        queryCustomerTags(null);
    }

    /**
     * A unit rule was saved or deleted: the response goes to the callback and the rule map reloads.
     */
    private void onUnitRulesChanged(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        notifyCallback(callback, resp);
        loadUnitRules(null);
    }

    /**
     * A module switch changes the corporation setting, which is reloaded after the callback.
     */
    private void onModuleUpdated(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        notifyCallback(callback, resp);
        loadCorporationSetting(null);
    }

    /**
     * A multi cost was renamed or deleted: the cached list reloads and the callback gets the flag.
     */
    private void onMultiCostsChanged(Callback<Boolean> callback, ApiResp<Boolean> resp) throws Exception {
        loadMultiCosts(null);
        notifyCallback(callback, resp.data);
    }

    /**
     * A customer was edited (type 2). The event carries the new entity and whether the customer
     * is the one selected for the order.
     */
    private static void notifyCustomerUpdated(boolean selected, Customer customer, Callback<VoidResp> callback,
                                              ApiVoidResp resp) throws Exception {
        CustomerEvent event = new CustomerEvent(2);
        event.selected = selected;
        event.customerInfo = customer.customerEntity;
        event.customerId = customer.customerEntity.customerId;
        TaskDispatcher.getInstance().post(event);
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Once a supplier is saved, the temporary (tourist) supplier taken from the supplier list is
     * dropped; the next supplier page sets it again when the server still returns one.
     */
    private void notifyTouristCleared(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        supplier = null;
        // type 1: a supplier was added, the supplier list goes back to its newest-first order
        TaskDispatcher.getInstance().post(new CountedTime(0, 1));
        notifyCallback(callback, VoidResp.DEFAULT);
    }

    /**
     * Kept for getMerchantInfo2; no callback or event follows.
     */
    private void onMerchantInfoLoaded(ApiResp<MerchantInfo> resp) throws Exception {
        merchantInfo = resp.data;
    }

    private void storeIndustryConfig(ApiResp<IndustryConfig> resp) throws Exception {
        industryConfig = resp.data;
    }

    /**
     * The grouping key of buildUnitRuleMap, so rules sharing a price unit land in one entry.
     */
    private static String priceUnitNameOf(UnitRule rule) {
        return rule.priceUnitName;
    }

    /**
     * Used by repeatWhen: each completed poll is repeated after the given number of seconds.
     */
    private static ObservableSource<?> awaitWithTimeout(int seconds, Observable<Object> completions) {
        return completions.delay(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Bit 0 of payTypeStatus marks an enabled pay type.
     */
    private static boolean isPayTypeActive(PayType type) {
        return (type.payTypeStatus & PayType.Status.ENABLE) != 0L;
    }

    /**
     * With dropUnActive false every pay type passes; otherwise only enabled ones.
     */
    private static boolean isPayTypeEnabled(boolean dropUnActive, PayType type) {
        return !dropUnActive || isPayTypeActive(type);
    }

    /**
     * Customer lists loaded from the server are kept in the local customer cache.
     */
    private static void cacheList(ApiRespList resp) {
        RealmOrderCache.Companion.getInstance().saveCustomers(resp.data);
    }

    /**
     * Loads the corporation-wide data and the signed-in staff's data in one go each.
     */
    private void preloadCorpData(Callback<?> callback) {
        fetchCorpAllData(callback);
        fetchStaffAllData(callback);
    }

    /**
     * The scan settings (sale order scan type and the like) are part of the corporation setting,
     * so the shared holders are dropped whenever the setting is replaced.
     */
    private void resetCachedSettings() {
        clearSharedHelper();
    }

    /**
     * Drops the shared scan settings bean (see getScanSettings) and the state holder, so they are
     * built again from the current settings and permissions: after the device's scan type is
     * saved, when the session is cleared by a push, and on a new start. Both are static, so this
     * applies to every instance.
     */
    public static void clearSharedHelper() {
        instanceHolder = null;
        resetStateHolder();
    }

    /**
     * Null-tolerant readers for CorpSettingProvider, returning null when ManagerRegistry has no
     * manager.
     */
    private static CorporationSetting corporationSettingOf(CorporationManager manager) {
        return manager == null ? null : manager.corporationSetting;
    }

    private static ProductSetting productSettingOf(CorporationManager manager) {
        return manager == null ? null : manager.productSetting;
    }

    private static Corporation corporationOf(CorporationManager manager) {
        return manager == null ? null : manager.corporation;
    }
    // </editor-fold>

    private static DraftState stateHolder;
    /**
     * 分布查询客户列表器
     */
    // The visitor record screen pages with a VisitorPageRequest, which the visitor pager serves.
    private final PageLoader<Customer> customerListPager = visitorPager;

    /**
     * Called by clearSharedHelper, so every instance sees the cleared holder.
     */
    public static void resetStateHolder() {
        stateHolder = null;
    }

    public List<CustomerRelaType> getCustomerRelaTypes() {
        return SerializeUtils.deepCopy(this.customerRelaTypes);
    }

    public StaffConfig getStaffConfig() {
        return this.staffConfig;
    }

    public StaffGenericEntity getStaffGenericEntity() {
        return this.staffGenericEntity;
    }

    public static class JsonPayload { public JSONObject json; public JsonPayload(JSONObject j) { json = j; } }

    public static class PrintOptions {}

    public static class TextPayload { public String text; public TextPayload(String t) { text = t; } }

    /**
     * Sends enableFlag 0.
     */
    public Disposable fetchStaffs(boolean flag, Callback<List<Staff>> callback) {
        return queryStaffList(flag, 0L, callback);
    }

    /**
     * Sends queryMaxClearData false.
     */
    public Disposable fetchCustomerTradeCollect(long ids, Callback<CustomerTradeCollect> callback) {
        return queryCustomerTrade(ids, false, callback);
    }

    /**
     * Sends doUse true and the signed-in staff's id, so the reply replaces only stores and posts
     * ImportOptions.
     */
    public Disposable fetchDefaultStores(Callback<List<Store>> callback) {
        return loadStores(Boolean.TRUE, SessionManager.getInstance().getStaffId(), callback);
    }

    public List<Store> getStores() {
        return SerializeUtils.deepCopy(stores);
    }

    /**
     * The tourist customer taken from the last customer page, or null when none was returned yet.
     */
    public Customer.CustomerInfo getCustomerInfo() {
        return selectedCustomerInfo;
    }

    /**
     * This counts stores, the same list getStores copies, and throws before it is loaded.
     */
    public int getStoreCount() {
        return stores.size();
    }

    /**
     * Ids of all active staff warehouses, work-order ones included.
     */
    public List<Long> getIds() {
        return getWarehouseIds(false);
    }

    public Supplier getSupplier2() {
        return supplier;
    }

    /**
     * warehouseOptions must be loaded and non-empty.
     */
    public Warehouse getFirstWarehouse() {
        return warehouseOptions.get(0);
    }

    public String formatText(long param, String text) {
        return DataManager.getInstance().loadStringForUserId(text, false, param);
    }

    /**
     * Counts the staff's warehouses; they must be loaded.
     */
    public int getWarehouseCount() {
        return warehouses.size();
    }

    public String translateText(String text) {
        return DataManager.getInstance().loadUserString(text);
    }

    /**
     * All company warehouses, disabled ones included, through deepCopy.
     */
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
     * The held list itself, or a new empty list before it loads.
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

    /**
     * Active type-1 attributes sorted by index, through deepCopy.
     */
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

    /**
     * The stores that are not discontinued, as recomputed by setStores.
     */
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

    /** Decimal places of prices and amounts, as getMoneyScale; its callers format money with it. */
    public int getTotalCount() {
        return pricePrecision;
    }

    /**
     * The held map itself; null before buildUnitRuleMap first runs.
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
        // Needs the company bulk fields and the staff bulk fields (staffConfig,
        // staffGenericEntity, warehouses) to be non-null.
        return productSetting != null && corporation != null && corporationSetting != null && warehouseOptions != null
                && warehouses != null && storeOptions != null && stores != null && customerTags != null
                && unitRules != null && staffConfig != null && staffGenericEntity != null && industryConfig != null;
    }

    public PageLoader<ProdProcess> getProdProcessPager() {
        return processPager;
    }

    public Warehouse getDefaultWarehouse() {
        return defaultWarehouse;
    }

    /**
     * Searches the type-0 attributes only, like the remark and rough amount lookups below.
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

    public Disposable fetchDefaultStoresAlt(Callback<List<Store>> callback) {
        return loadStores(null, null, callback);
    }

    public ProductSettingRead getProductSettingRead() {
        return productSettingRead;
    }

    /**
     * The product settings as held (not a copy; see getProductSetting2), null until loaded.
     */
    public ProductSetting getProductSetting() {
        return productSetting;
    }

    public static class NamePayload { public String name; public NamePayload(String n) { name = n; } }

    /**
     * The secondary unit name from woSecondaryUnitName, or null when that attribute is absent.
     */
    public String getStatusText() {
        return getSecondaryUnitNamePair().first;
    }

    /** Decimal places of quantities, as getQtyScale; its callers format quantities with it. */
    public int getPageSize() {
        return qualityPrecision;
    }

    /**
     * Reads bit 23 of departmentFlag (value 8388608). Example: 0x800001 gives true.
     */
    public boolean hasAdvancedFlag() {
        return corporationSetting != null && (1 & corporationSetting.departmentFlag >> 23) == 1;
    }

    public Customer.CustomerInfo getSecondCustomerInfo() {
        return replenishmentCustomer;
    }

    public List<ServiceFee> getServiceFees() {
        return serviceFees == null ? new ArrayList<>() : serviceFees;
    }

    public Disposable fetchCustomers(long customerId, Callback<Customer> callback) {
        return loadCustomer(customerId, false, callback);
    }

    /**
     * Bit 0 of departmentFlag (value 1); false while the setting is not loaded.
     */
    public boolean isDepartmentEnabled() {
        return corporationSetting != null && (corporationSetting.departmentFlag & 1L) == 1;
    }

    /**
     * Bit 1 of departmentFlag (value 2); false while the setting is not loaded.
     */
    public boolean isBranchEnabled() {
        return corporationSetting != null && (corporationSetting.departmentFlag & 2L) == 2;
    }

    /**
     * Bit 2 (value 4) of departmentFlag: the company runs several stores. False while the setting
     * is not loaded.
     */
    public boolean isMultiStore() {
        return corporationSetting != null && (corporationSetting.departmentFlag & 4L) == 4;
    }

    /**
     * Multi-store mode (DepartmentFlag.MULTI_STORE, bit 0): orders, customers and receipts carry
     * a store. False while the setting is not loaded.
     */
    public boolean isOfflineFlagSet() {
        return corporationSetting != null
                && (corporationSetting.departmentFlag & CorporationSetting.DepartmentFlag.MULTI_STORE) != 0;
    }

    /**
     * Multi-warehouse mode (DepartmentFlag.MULTI_WAREHOUSE, bit 1): orders carry a warehouse.
     * False while the setting is not loaded.
     */
    public boolean isOnlineFlagSet() {
        return corporationSetting != null
                && (corporationSetting.departmentFlag & CorporationSetting.DepartmentFlag.MULTI_WAREHOUSE) != 0;
    }

    /**
     * The corporation as held (not a copy; see getCorporation2), null until loaded.
     */
    public Corporation getCorporation() {
        return corporation;
    }

    /**
     * Whether sale-order lines show their work order progress: read from the corporation held now
     * (its minor work order plugin), null while the corporation is not loaded.
     */
    public Boolean isOrderWorkOrderEnabled() {
        Corporation current = corporation;
        return current == null ? null : current.isHasMinorWorkOrder();
    }

    /**
     * The corporation setting as held (not a copy; see getCorporationSetting2), null until loaded.
     */
    public CorporationSetting getCorporationSetting() {
        return corporationSetting;
    }

    /**
     * The customer options (customerFlag and the other customer switches) live in the corporation
     * setting, so this is the held setting.
     */
    public CorporationSetting getCustomerConfig() {
        return corporationSetting;
    }

    /**
     * The store the signed-in staff works in: the first active one of the staff's stores, or null
     * while none is loaded.
     */
    public Store getStore() {
        return stores == null ? null : findActiveStore();
    }

    /**
     * Decimal places of quantities: the setting's qualityPrecision, 2 until a setting is applied.
     */
    public int getQtyScale() {
        return qualityPrecision;
    }

    /**
     * Decimal places of prices and amounts: the setting's pricePrecision, 2 until a setting is
     * applied.
     */
    public int getMoneyScale() {
        return pricePrecision;
    }

    /** All warehouses when isAll, else only the active ones (see getWarehouses(boolean)). */
    public List<Warehouse> getWarehousesByFlag(boolean isAll) {
        return getWarehouses(!isAll);
    }

    /**
     * More than one non-disabled company warehouse; warehouseOptions must be loaded.
     */
    public boolean hasMultipleWarehouses() {
        return warehouseOptions.size() > 1;
    }

    /**
     * The pager over renewal records for the session's company.
     */
    public PageLoader<ServiceOrder> getServiceOrderPager() {
        return renewRecordPager;
    }

    public static class CopyOptions {}

    public static class SupplierOptions {}

    public static class CodePayload { public String code; public CodePayload(String c) { code = c; } }

    /**
     * Sends forceExWarehouse false and no account or code.
     */
    public Disposable saveProductSetting(ProductSetting setting, Callback<VoidResp> cb) {
        return saveProductSettingWithFlag(setting, false, cb);
    }

    /**
     * The pager whose pages also refresh the tourist and replenishment customers.
     */
    public PageLoader<Customer> getCustomerPager2() {
        return customerPager;
    }

    public Disposable saveProductSettingWithFlag(ProductSetting setting, boolean flag, Callback<VoidResp> cb) {
        return updateProductFlag2(setting, flag, null, null, cb);
    }

    public static class WarehouseOptions {
    }

    public static class StaffOptions {
    }

    public static class ImageOptions {
    }

    public static class CheckpointState {
    }

    public static class QueryFilter {
    }

    public static class FlagHolder {
        /** true: the company edition was upgraded; false: it was downgraded. */
        public boolean upgrade;

        public FlagHolder(boolean f) { upgrade = f; }
    }
}
