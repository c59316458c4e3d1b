package com.cytatix.operator.manager;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.cytatix.operator.pojo.ADConfig;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.MergeCorporation;
import com.cytatix.operator.pojo.MergeStaff;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import menu.OrderSettingBean;
import provider.CorporationCacheProvider;
import app.resource2.StringResourceIds;

public class CorporationManager extends BasePresenter {

  public static class CustomerEvent {

    public int index;
    public long customerId;
    public Customer.CustomerInfo customerInfo;
    public boolean selected;

    public CustomerEvent(int i1) {
      this.index = i1;
    }
  }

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

  public static class CountedTime {

    public long time;
    public int count;

    CountedTime(long j1, int i1) {
      this.time = j1;
      this.count = i1;
    }
  }

  public static class ConfirmState {

  }

  public static class AllStoreListEvent {

  }

  public static class ImportOptions {

  }

  public static class BatchOptions {

  }

  public static class ProductSettingEvent {

  }

  public static class CorporationSettingEvent {

  }

  public static class CorpChangedEvent {

  }

  public static class CorporationEvent {

  }

  public static class CustomerRelaTypeEvent {

  }

  public static class CustomerTagEvent {

  }

  private static OrderSettingBean instanceHolder;

  public static class CpSettingProvider implements CorporationCacheProvider {

    @Override
    public CorporationSetting getCorporationSetting3() {
      return corporationSettingOf(
          SessionManager2.getInstance().getSaleManager());
    }

    @Override
    public ProductSetting getProductSetting3() {
      return productSettingOf(SessionManager2.getInstance().getSaleManager());
    }

    @Override
    public Corporation getCorporation3() {
      return corporationOf(SessionManager2.getInstance().getSaleManager());
    }
  }


  private Corporation corporation;
  private List<Store> stores;
  private List<Warehouse> warehouses;
  private CorporationSetting corporationSetting;
  private ProductSetting productSetting;
  private final ProductSettingRead sRead;
  private List<CorpAttr> corpAttrs2;
  private IndustryConfig industryConfig;
  private List<CustomerTag> customerTags;
  private List<CustomerRelaType> customerRelaTypes;
  private List<CustomerUnionCorpRes> unionCorps;
  private ADConfig adConfig;
  private Map<String, List<UnitRule>> unitRulesMap;
  private int pageNo;
  private int pageSize;
  private StaffConfig staffConfig;
  private StaffGenericEntity staffGenericEntity;
  private List<CorporationMultiPrice> multiPrices;
  private List<CorporationMultiCost> multiCosts;
  private List<IndustryImage> industryImages;
  private int pendingUpdateCount;
  private CorpRead corpRead;

  private final PageLoader<StoreCode> storeCodePager;

  private void onStoreDeleted(Store store, Callback callback, ApiVoidResp apiVoidResp)
      throws Exception {
    // Defaults reload only when the deleted store is in the cached list.
    if (containsStore(store)) {
      fetchDefaultStores(null);
    }

    if (callback != null) {
      callback.onSuccess(apiVoidResp);
    }
  }

  private boolean containsStore(Store store) {
    // A null storeId counts as absent. Otherwise stores must already be loaded, because the loop
    // reads it.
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

  private void setWarehouses2(List<Warehouse> list) {
    // Keeps warehouses non-null. A null list becomes an empty one.
    warehouses = list == null ? new ArrayList<>() : list;
  }

  private void applyGuestPriceTag(long tagId, long priceId, double customerTagPriceRatio,
                                  Callback callback,
                                  ApiVoidResp apiVoidResp) throws Exception {
    // A tagId of 0 selects a plain price type and clears the guest tag. Any other tagId changes
    // only the tag, and guestPriceId keeps its earlier value.
    if (tagId == 0) {
      corporationSetting.guestPriceId = priceId;
      corporationSetting.guestTagId = 0;
    } else {
      corporationSetting.guestTagId = tagId;
    }

    //更新购物车
    OrderManager orderManager = SessionManager2.getInstance().getPurchaseManager();
    ShoppingCart newCart = orderManager.getCartCopy();
    // Only a visitor cart with no products is repriced. A non-visitor cart, or one holding
    // products, is left as it is.
    if (newCart.isVisitor() && newCart.productCount == 0) {
      orderManager.clearCartPriceCache();

      // The copy is taken again after the price cache is cleared, so the edits start from the
      // cleared cart, not the earlier copy.
      newCart = orderManager.getCartCopy();
      List<ProductSettingRead.PriceTypeRead> priceTypeReadList = getProductSettingRead()
          .getPriceTypeReadList();
      // Stays 0, the first price type, when no price type has priceId.
      int index = 0;
      for (int i = 0; i < priceTypeReadList.size(); i++) {
        if (priceTypeReadList.get(i).getPriceTypeId() == priceId) {
          index = i;
          break;
        }
      }
      // Defaults of tag 0 and ratio 1 stand when tagId is 0, giving the plain price at the found
      // index.
      newCart.customerTagId = 0;
      newCart.customerTagPriceRatio = 1;
      newCart.customerDefaultPriceIndex = index;
      // Both branches store the index. The no-tag branch leaves any cached tag id and ratio as
      // they were.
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

      orderManager.setCart(newCart);
      OrderManager.CartSnapshot snapshotModel = new OrderManager.CartSnapshot(newCart);
      snapshotModel.isEnabled = false;
      TaskDispatcher.getInstance().post(snapshotModel);
    }

    // Runs whether or not the cart was touched, and passes VoidResp.DEFAULT, not the server
    // response.
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  private void setCorpAttrs(List<CorpAttr> data) {
    // The list is replaced first, so null data leaves it empty, not holding the old attributes.
    // Only type 1 with status 1 is kept, then sorted by index.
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

  private void mergeCorpAttrs(List<CorpAttr> data) {
    // Edits a fresh copy, so any reference to the previous list stays unchanged.
    corpAttrs2 = new ArrayList<>(corpAttrs2);

    for (CorpAttr corpAttr : data) {
      // The backward walk lets removal by index skip nothing. Every entry with the same attrKey
      // goes, and the incoming one returns only if type and status are both 1, so merging an
      // inactive attribute drops it: [a, b] merged with b at status 0 gives [a].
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

  private void updateProductSetting(ProductSetting p) {
    productSetting = p;
    // After this, each price type's index equals its position. Three types get 0, 1 and 2. p and
    // its priceTypeList must be non-null.
    for (int i = 0; i < p.priceTypeList.size(); i++) {
      p.priceTypeList.get(i).index = i;
    }
  }

  private io.reactivex.disposables.Disposable fetchMerchantInfo(List<Integer> list) {
    Map<String, Object> params = new HashMap<>();
    return ApiServiceHolder.get()
        .getMerchantInfo(KpOperatorApiManager.create(params))
        .j(applySchedulersTransformer())
        .subscribe(r -> onMerchantInfoLoaded(r), new SimpleErrorConsumer(null, list));
  }

  private void buildUnitRuleMap(List<UnitRule> data) {
    // A null or empty list, or a failed collect, keeps the previous map. On a first load the map
    // ends empty, never null.
    if (data != null && data.size() > 0) {
      try (Stream<UnitRule> stream = Stream.U(data)) {
        unitRulesMap = (Map) stream.collect(Collectors.b(k -> priceUnitNameOf(k)));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (unitRulesMap == null) {
      unitRulesMap = new HashMap<>();
    }
  }

  public static OrderSettingBean getScanSettings() {
    // One shared bean, created on first use. The permission checks run on every call and overwrite
    // the fields, so modes set by a caller are reset while scan permission is missing.
    if (instanceHolder == null) {
      instanceHolder = new OrderSettingBean();
    }
    // A quantity of 0 becomes 1, so the quantity handed out is never 0.
    if (instanceHolder.quantity == 0) {
      instanceHolder.quantity = 1;
    }
    if (!PermissionUtils.hasScanPermission()) {
      instanceHolder.scanMode = 1;
      instanceHolder.countMode = 1;
      instanceHolder.receiveEnabled = false;
      instanceHolder.optionEnabled = false;
    }

    // Receive stays on only with full or place receive permission, even when scan permission is
    // held.
    if (!(PermissionUtils.canFullReceive() || PermissionUtils.canPlaceReceive())) {
      instanceHolder.receiveEnabled = false;
    }
    return instanceHolder;
  }

  /**
   * callback must be non-null. The event is posted before the callback.
   */
  private static void onSettingSaved(Callback callback, ApiVoidResp resp) throws Exception {
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
    callback.onSuccess(VoidResp.DEFAULT);
  }

  private void onProductSettingSaved(ProductSetting setting, Callback callback,
                                     ApiVoidResp resp) throws Exception {
    productSetting = setting;
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
    callback.onSuccess(VoidResp.DEFAULT);
  }

  private void onProductFlagExtendSaved(long productFlagExtend, Callback callback,
                                        ApiVoidResp resp) throws Exception {
    // productSetting must already be loaded before this is saved.
    productSetting.productFlagExtend = productFlagExtend;
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
    callback.onSuccess(VoidResp.DEFAULT);
  }

  private void onProductSettingUpdated(ProductSetting setting, Callback callback,
                                       ApiVoidResp resp) throws Exception {
    productSetting = setting;
    TaskDispatcher.getInstance().post(new ProductSettingEvent());
    callback.onSuccess(VoidResp.DEFAULT);
  }

  private static void onCustomerLoaded(Callback callback, ApiResp t) throws Exception {
    Customer customer = (Customer) t.data;
    // A loaded customer always leaves with an address entity, since a missing one gets a local
    // default.
    if (customer != null && customer.addressEntity == null) {
      customer.addressEntity = LocalManager.getInstance().createCustomerAddress();
    }
    callback.onSuccess((Customer) t.data);
  }

  public static List<Store> prependAllStoreOption(List<Store> list2) {
    if (list2 == null || list2.isEmpty()) {
    }

    Store allStore = new Store();
    allStore.storeName = AppConfig.getInstance().getResources()
        .getString(StringResourceIds.all_store);
    list2.add(0, allStore);
    return list2;
  }

  private static void onCurrencyListLoaded(Callback callback, ApiRespList apiRespList)
      throws Exception {
    // The cache and currency symbol are reset only for a non-empty list. The callback gets the
    // data even when it is null or empty.
    if (apiRespList.data != null && !apiRespList.data.isEmpty()) {
      LocalManager.getInstance().saveUserJsonList("local.currency", apiRespList.data);
      LanguageUtil.clearCachedCurrencySymbol();
    }

    if (callback != null) {
      callback.onSuccess(apiRespList.data);
    }
  }

  private void onStaffUpdated(Callback callback, Staff staff, ApiVoidResp resp)
      throws Exception {
    callback.onSuccess(VoidResp.DEFAULT);
    // The callback runs first. Staff, warehouses and stores reload only when the edited staff is
    // the signed-in one.
    if (staff.staffId == SessionManager.getInstance().getStaffId()) {
      SessionManager.getInstance().fetchStaff();
      loadStaffWarehouses(null);
      fetchDefaultStores(null);
    }
  }

  private static void onStaffRemoved(Callback callback, Staff s, ApiVoidResp resp)
      throws Exception {
    callback.onSuccess(VoidResp.DEFAULT);
    // Only the signed-in staff triggers a staff reload, after the callback.
    if (s.staffId == SessionManager.getInstance().getStaffId()) {
      SessionManager.getInstance().fetchStaff();
    }
  }

  private static void onSupplierDeleted(Supplier supplier, Callback callback, ApiVoidResp resp)
      throws Exception {
    TaskDispatcher.getInstance()
        .post(new CountedTime(supplier.supplierId, 2));

    if (callback != null) {
      callback.onSuccess(null);
    }
  }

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

  private static void onCustomerRemoved2(long customerId,
                                         Callback callback, ApiVoidResp resp) throws Exception {
    TaskDispatcher.getInstance()
        .post(new CountedTime(customerId, 2));

    if (callback != null) {
      callback.onSuccess(null);
    }
  }

  private static void postCompanyDeleted(long companyId, long relaId,
                                         Callback callback, ApiVoidResp resp) throws Exception {
    CompanyDeletedEvent v = new CompanyDeletedEvent(2, companyId, relaId);
    TaskDispatcher.getInstance().post(v);

    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  private static void onSupplierExtendLoaded(Callback callback,
                                             ApiResp t) throws Exception {
    if (callback != null) {
      SupplierExtend data = (SupplierExtend) t.data;
      // Runs only with a callback. Afterwards data.supplier also carries the relations and
      // processes.
      data.supplier.relations = data.relations;
      data.supplier.processes = data.processes;
      callback.onSuccess(data);
    }
  }

  private void onWarehousesLoaded(Callback callback,
                                  ApiRespList task) throws Exception {
    // Null data becomes an empty list, so both the callback and the cache get a non-null list. The
    // callback runs before the cache and the event.
    if (task.data == null) {
      task.data = new ArrayList<>();
    }

    if (callback != null) {
      callback.onSuccess(task.data);
    }

    setWarehouses(task.data);
    TaskDispatcher.getInstance().post(new ConfirmState());
  }

  private void loadStoreList(Long storeId,
                             Callback callback,
                             ApiRespList task) throws Exception {
    if (task.data == null) {
      task.data = new ArrayList<>();
    }

    // A null storeId means the full list. It goes through setStores and posts AllStoreListEvent.
    // Otherwise the list is assigned directly and ImportOptions is posted.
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

  private void onStaffAllDataLoaded(ApiResp t) throws Exception {
    MergeStaff data = (MergeStaff) t.data;
    SessionManager.getInstance().setCurrentStaff(data.staff);

    updateStaffConfig2(data.config);
    //更新仓库
    setWarehouses2(data.warehouses);

    saveStaffGenericConfig(data.generic);
    stores = data.stores;
    String adConfigCachePlain;
    // data.config must be non-null here. Without an adconfig an empty string is written, replacing
    // any earlier value.
    if (data.config.adconfig != null) {
      adConfigCachePlain = JsonHelper.getInstance().toJson(data.config);
    } else {
      adConfigCachePlain = "";
    }
    SpUtil.getDefaultPreferences().edit().putString("ad_config", adConfigCachePlain).apply();
  }

  private void onCorpAllDataLoaded(ApiResp t) throws Exception {
    MergeCorporation data = (MergeCorporation) t.data;
    applyCorporation(data.corp);
    setStores(data.stores);
    setWarehouses(data.warehouses);
    applyCorporationSetting(data.setting);
    updateProductSetting(data.productSetting);
    loadCorpAttrs(null);
    buildUnitRuleMap(data.unitRules);
    customerTags = data.customerTags;
    industryConfig = data.industryTemplate;
    // Re-applies the staff config already held. A null config leaves it untouched.
    updateStaffConfig2(staffConfig);
    setMultiCosts(data.corp.corpId, data.corpMultiCosts);
    setMultiPrices(data.corp.corpId, data.corpMultiPrices);

    // corpRead must be set before this runs. The process list is fetched only when minor work
    // orders are enabled.
    if (corpRead.isHasMinorWorkOrder()) {
      queryProcessList(null);
    }
  }

  private void onCorporationLoaded(Callback callback,
                                   ApiResp t) throws Exception {
    applyCorporation((Corporation) t.data);

    TaskDispatcher.getInstance().post(new CorporationEvent());
    if (callback != null) {
      callback.onSuccess((Corporation) t.data);
    }
  }

  private void onWarehouseDeleted(Callback callback, ApiVoidResp resp)
          throws Exception {
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }

    loadStaffWarehouses(null);
  }

  private void onCorporationSettingLoaded2(Callback callback,
                                           ApiResp t) throws Exception {

    applyCorporationSetting((CorporationSetting) t.data);
    if (callback != null) {
      callback.onSuccess((CorporationSetting) t.data);
    }
    // The event is posted after the callback, unlike corporation loads, which post first.
    TaskDispatcher.getInstance().post(new CorporationSettingEvent());
  }

  private void onUnionCorpsLoaded(Callback callback, ApiRespList list) throws Exception {
    unionCorps = list.data;
    if (callback != null) {
      callback.onSuccess(unionCorps);
    }
  }

  private void onUnitRulesLoaded(Callback callback, ApiRespList t)
          throws Exception {
    buildUnitRuleMap(t.data);
    postEvent(new CorpChangedEvent());
    // The map is rebuilt before the event is posted, and the callback gets the raw list.
    notifyCallback(callback, (List<UnitRule>) t.data);
  }

  private void onCorpMultiPricesLoaded(long corpId,
                                       Callback callback,
                                       ApiRespList task) throws Exception {
    setMultiPrices(corpId, task.data);
    // The caller gets a deep copy, so its edits never reach the cached multiPrices.
    notifyCallback(callback, (List<CorporationMultiPrice>) SerializeUtils.deepCopy(multiPrices));
  }

  private void onCorpMultiCostsLoaded(long corpId,
                                      Callback callback,
                                      ApiRespList task) throws Exception {
    setMultiCosts(corpId, task.data);
    // A deep copy, as with multiPrices, keeps caller edits out of the cache.
    notifyCallback(callback, (List<CorporationMultiCost>) SerializeUtils.deepCopy(multiCosts));
  }

  private void saveStaffGenericConfig(StaffGenericEntity staffGenericEntity) {
    this.staffGenericEntity = staffGenericEntity;
    LocalManager.getInstance()
        .saveObject("local.staff.generic.config", this.staffGenericEntity, false);
  }

  private void updateStaffConfig2(StaffConfig config) {
    if (config == null) {
      return;
    }

    staffConfig = config;
    adConfig = config;
  }

  private void onCustomerRelaTypesLoaded(Callback callback, ApiRespList list) throws Exception {
    customerRelaTypes = list.data;
    TaskDispatcher.getInstance().post(new CustomerRelaTypeEvent());
    if (callback != null) {
      // The cache keeps list.data and the callback gets a deep copy.
      callback.onSuccess((List) SerializeUtils.deepCopy(list.data));
    }
  }

  private void onCustomerTagsLoaded(Callback callback, ApiRespList list) throws Exception {
    customerTags = list.data;
    TaskDispatcher.getInstance().post(new CustomerTagEvent());
    if (callback != null) {
      // Unlike relation types, the callback gets the cached list itself.
      callback.onSuccess(list.data);
    }
  }

  private void onCorpAttrsMerged(List<CorpAttr> corpAttrs,
                                 Callback callback, ApiResp t)
          throws Exception {
    mergeCorpAttrs(corpAttrs);
    callback.onSuccess((Boolean) t.data);
  }

  private void onCorpAttrsUpdated(Callback callback, ApiResp t)
          throws Exception {
    // Reloads attributes instead of merging. callback must be non-null.
    loadCorpAttrs(null);
    callback.onSuccess((Boolean) t.data);
  }

  private void onProcessListLoaded(Callback callback, ApiRespPageList list) throws Exception {
    setProdProcesses(list.data);
    if (callback != null) {
      callback.onSuccess(list.data);
    }
  }

  private void onIndustryImagesLoaded(Callback callback, ApiRespList list) throws Exception {
    industryImages = list.data;
    if (callback != null) {
      callback.onSuccess(industryImages);
    }
  }

  // Counts this try; true once the try limit is passed or the result is 2, 4 or 5.
  private boolean shouldStopScanPolling(long maxTries, ApiResp resp) throws Exception {
    boolean stop = true;
    // With maxTries 3, calls one to three read the scan result and the fourth returns true without
    // reading resp.data, because the counter is raised before the compare.
    if (++pendingUpdateCount <= maxTries) {
      ServerOrderScanResult data = (ServerOrderScanResult) resp.data;
      if (data.result != 2 && data.result != 4 && data.result != 5) {
        stop = false;
      }
    }
    return stop;
  }

  private void onScanResultLoaded(Callback callback, long maxTries, ApiResp resp)
      throws Exception {
    if (callback != null) {
      ServerOrderScanResult data = (ServerOrderScanResult) resp.data;
      // Only a count exactly equal to maxTries sets lastTry; with maxTries 3 the third response is
      // flagged, and any later one is not.
      data.lastTry = pendingUpdateCount == maxTries;
      callback.onSuccess(data);
    }
  }

  private void postBooleanResult(Callback callback, ApiResp t) throws Exception {
    callback.onSuccess((Boolean) t.data);
    postEvent(new BooleanResultEvent());
  }

  private static void recordDeviceUploadTime(Callback callback, ApiVoidResp resp)
          throws Exception {
    SharedPreferences.Editor editor = SpUtil.getDefaultPreferences().edit();
    // Keeps only the day, in yyyy/MM/dd form.
    editor.putString("upload_pda_device_info_time",
            DateUtils.formatTime(System.currentTimeMillis(), "yyyy/MM/dd"));
    editor.apply();
    if (callback != null) {
      callback.onSuccess(VoidResp.DEFAULT);
    }
  }

  private io.reactivex.disposables.Disposable fetchCorpAllData(
          Callback callback) {
    Map<String, Object> params = new HashMap<>();
    return ApiServiceHolder.get()
            .corpAllData(KpOperatorApiManager.create(params))
            .subscribe(r -> onCorpAllDataLoaded(r), new SimpleErrorConsumer(callback, false));
  }

  private io.reactivex.disposables.Disposable fetchStaffAllData(
          Callback callback) {
    Map<String, Object> params = new HashMap<>();

    // The staff id comes from CorpInfoHolder, not from the session.
    params.put("staffId", CorpInfoHolder.get().getStaffId());
    return ApiServiceHolder.get()
            .staffAllData(KpOperatorApiManager.create(params))
            .subscribe(r -> onStaffAllDataLoaded(r), new SimpleErrorConsumer(callback, false));
  }

  private void onStaffConfigLoaded(Callback callback, ApiResp s)
          throws Exception {
    staffConfig = (StaffConfig) s.data;
    if (callback != null) {
      callback.onSuccess((StaffConfig) s.data);
    }
  }

  private static void cacheQrCodeAndReturn(String cacheKey, Callback callback,
                                           ApiResp t) throws Exception {
    QrCode qrCode = (QrCode) t.data;
    // Empty bytes are never cached, but the caller still receives them.
    if (!TextUtils.isEmpty(qrCode.bytes)) {
      if (!TextUtils.isEmpty(cacheKey)) {
        LocalManager.getInstance().saveString(cacheKey, qrCode.bytes, true);
      }
    }

    if (callback != null) {
      callback.onSuccess(qrCode.bytes);
    }
  }

  private static void cacheQrCode(String cacheKey, long staffId,
                                  Callback callback,
                                  ApiResp s) throws Exception {
    QrCode qrCode = (QrCode) s.data;
    if (!TextUtils.isEmpty(qrCode.bytes)) {
      if (!TextUtils.isEmpty(cacheKey)) {
        // Cached only when the QR code belongs to the signed-in staff.
        if (staffId == SessionManager.getInstance().getStaffId()) {
          LocalManager.getInstance().saveString(cacheKey, qrCode.bytes, false);
        }
      }
    }

    // Runs with no null check, so callback must be non-null. It gets the encoded bytes, not the
    // string.
    callback.onSuccess(CodecUtil.encodeToBytes(qrCode.bytes));
  }

  public io.reactivex.disposables.Disposable addCorporationMultiPrice2(
      String priceName, int pricingMethod, int recordLastPrice, double fixPrice,
      int quoteCustomerLastPrice, Callback<ApiVoidResp> callback) {
    Map<String, Object> params = new HashMap<>();
    // Each price is added under the current corporation, taken from CorpInfoHolder.
    params.put("corpId", CorpInfoHolder.get().getCorpId());
    params.put("priceName", priceName);
    params.put("pricingMethod", pricingMethod);
    params.put("recordLastPrice", recordLastPrice);
    params.put("fixPrice", fixPrice);
    params.put("quoteCustomerLastPrice", quoteCustomerLastPrice);

    return ApiServiceHolder.get()
        .addCorporationMultiPrice(KpOperatorApiManager.create(params))
        .j(applySchedulersTransformer())
        .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));

  }

  private static void splitProAttrs(ApiRespList data) {
    List<ProAttrConstEntity> manufacturers = new ArrayList<>();
    List<ProAttrConstEntity> brands = new ArrayList<>();
    for (Object item : data.data) {
      ProAttrConstEntity entity = (ProAttrConstEntity) item;
      // Type 1 goes to manufacturers and type 2 to brands. Other types are dropped.
      switch (entity.attrConstType) {
        case 1:
          manufacturers.add(entity);
          break;
        case 2:
          brands.add(entity);
          break;
      }
    }
    LocalManager localManager = LocalManager.getInstance();
    // Both lists are saved even when empty, replacing the earlier cache before the event.
    localManager.saveUserJsonList("local.pro.brand", brands);
    localManager.saveUserJsonList("local.pro.manufacturer", manufacturers);
    EventBus.getDefault().k(new BatchOptions());
  }

  public io.reactivex.disposables.Disposable deleteCustomerCompany2(
      long companyId,
      long relaId, Callback<VoidResp> callback) {
    Map<String, Object> params = new HashMap<>();
    // Only companyId is sent. relaId is used only for the notice after success.
    params.put("companyId", companyId);

    return ApiServiceHolder.get()
        .deleteCustomerCompany(KpOperatorApiManager.create(params))
        .j(applySchedulersTransformer())
        .subscribe(r -> notifyRelaRemoved(relaId, companyId, callback, r),
            new SimpleErrorConsumer(callback));
  }

  public static class BooleanResultEvent {

  }

}
