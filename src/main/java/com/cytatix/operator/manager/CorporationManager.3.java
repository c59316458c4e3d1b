package com.cytatix.operator.manager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import cache.CorporationCacheProvider;
import app.config.AppConfig;
import app.logger.AppLog;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpBarcodeSetting;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PDADeviceInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.ShippingConfig;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BatchDeleteSupplier;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request method returns its Disposable. Results and errors are delivered through the
 * callback, and errors always go through SimpleErrorConsumer.
 */
public class CorporationManager extends BasePresenter {

    private final PageLoader<StoreCode> storeCodePager;
    private final PageLoader<SupplierListBean> supplierPager;
    private int pageSize;
    private final ProductSettingRead productSettingRead;

    private Corporation corporation;
    private CorporationSetting corporationSetting;
    private List<CorpAttr> corpAttrs;
    private int pendingUpdateCount;

    public Disposable queryCustomerSum(CustomerPageRequest request, final Callback<CustomerSum> callback) {
        return apiServiceHolder.get().getCustomerPageSum(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverCustomerSum(callback, resp), new SimpleErrorConsumer(callback));
    }

    @Deprecated
    public Disposable querySpecList(final Callback<List<Spec>> callback) {
        HashMap<String, Object> param = new HashMap<>();
        return apiServiceHolder.get().getSpecList(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onListResultK(callback, list), new SimpleErrorConsumer(callback));
    }

    public boolean isSampleOrderEnabled() {
        // With no attributes loaded yet, the feature reads as off. Only the first entry with a
        // matching key counts, and only a status of exactly 1 turns the feature on.
        if (corpAttrs == null) {
            return false;
        }
        boolean isEnabled = false;
        for (CorpAttr corpAttr : corpAttrs) {
            if ("woSampleOrder".equals(corpAttr.attrKey)) {
                if (corpAttr.status == 1) {
                    isEnabled = true;
                }
                // Stops at the first matching key whatever its status, so later duplicates of the
                // same key never override it.
                break;
            }
        }
        return isEnabled;
    }

    public Disposable queryProcessList(final Callback<List<ProdProcess>> callback) {
        PageRequest param = new PageRequest();
        param.corpId = SessionManager.getInstance().getSession().getCorpId();
        param.pageNum = 1;
        // Only the first page of 100 is requested. Processes past the hundredth are never
        // delivered to the callback.
        param.pageSize = 100;
        return apiServiceHolder.get().processList(param)
                .compose(applySchedulersTransformer())
                .subscribe(list -> onProductPageLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductFlag2(final ProductSetting productSetting, boolean forceExWarehouse, String account, String code,
                                         final Callback<VoidResp> callback) {
        Map<String, Object> param = paramMapHolder.get();
        param.put("corpSettingId", productSetting.corpSettingId);
        param.put("productFlag", productSetting.productFlag);
        param.put("sysVersion", productSetting.sysVersion);
        param.put("minNumStep", productSetting.minNumStep);
        param.put("forceExWarehouse", forceExWarehouse);
        // Null and empty strings are treated alike: the key is left out of the request rather than
        // sent blank.
        if (!TextUtils.isEmpty(account)) {
            param.put("account", account);
        }
        if (!TextUtils.isEmpty(code)) {
            param.put("code", code);
        }
        return apiServiceHolder.get().updateProductFlag(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> saveProductSetting(productSetting, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addCustomer2(Customer customer, List<Integer> ignoredErrorCodes, boolean continueAdd,
                                  Callback<Customer> callback) {
        // A sysSequence of 0 means no sequence has been assigned yet. A customer that already has
        // one, for example on a retry, keeps it, so the same sequence is sent again. The address
        // always gets the same value as the customer entity.
        if (customer.customerEntity.sysSequence == 0) {
            customer.customerEntity.sysSequence = DataManager.getInstance().nextSequenceId(ModelType.CUSTOMER);
            customer.addressEntity.sysSequence = customer.customerEntity.sysSequence;
        }
        // cacheCustomer runs in doOnNext on the background scheduler, before the switch to the
        // main thread. The customer is therefore cached off the UI thread and is already in the
        // cache when the callback runs.
        return apiServiceHolder.get().addCustomer(customer).subscribeOn(scheduler)
                .doOnNext(resp -> cacheCustomer(resp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onCustomerSaved(continueAdd, callback, resp),
                        new SimpleErrorConsumer(callback, ignoredErrorCodes));
    }

    public Disposable deleteCustomerTag2(long tagId, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("tagId", tagId);
        return apiServiceHolder.get().deleteCustomerTag(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCategoryUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryCustomerRelaTypes(final Callback<List<CustomerRelaType>> callback) {
        HashMap<String, Object> param = new HashMap<>();
        return apiServiceHolder.get().getCustomerRelaTypeList(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onCustomerRelaTypesLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable queryStaff(long staffId, final Callback<Staff> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", staffId);
        return apiServiceHolder.get().getStaff(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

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
                // First match wins: later entries with the same key are ignored even if their
                // status is 1.
                break;
            }
        }
        return isEnabled;
    }

    public Disposable querySettingSupplier2(long supplierCorpId, final Callback<SettingSupplier> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("supplierCorpId", supplierCorpId);
        return apiServiceHolder.get().querySettingSupplier(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverSettingSupplier(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductFlagExtend(final long productFlagExtend, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        // The whole extend flag value is sent as given. Merging individual bits is up to the
        // caller.
        param.put("productFlagExtend", productFlagExtend);
        return apiServiceHolder.get().updateCorporationSettingExtend(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> saveProductFlagExtend(productFlagExtend, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveCustomerAddress(Customer.Address address, final Callback<VoidResp> callback) {
        return apiServiceHolder.get().addOrUpdateCustomerAddress(address)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onVoidAckJ(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteDownloadTasks(List<Long> taskIds, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("taskIds", taskIds);
        // The staff id always comes from the current session, not from the caller.
        param.put("staffId", SessionManager.getInstance().getStaffId());
        return apiServiceHolder.get().deleteDownloadTask(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onProcessVoidAck(callback, resp), new SimpleErrorConsumer(callback));
    }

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
                // The first entry with this key decides. A status other than 1 returns false even
                // if a later duplicate is enabled.
                break;
            }
        }
        return isEnabled;
    }

    public Disposable queryStoreStaff2(long storeId, final Callback<List<Staff>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", storeId);
        return apiServiceHolder.get().queryStoreStaff(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(list -> deliverListC(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductPrice2(final ProductSetting productSetting, final Callback<VoidResp> callback) {
        Map<String, Object> param = paramMapHolder.get();
        param.put("priceTypeList", productSetting.priceTypeList);
        return apiServiceHolder.get().updateProductPrice(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> saveProductSettingAndNotify(productSetting, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveCustomerCompany(CustomerCompany customerCompany, long linkCompanyId, final Callback<VoidResp> callback) {
        // linkCompanyId is not sent to the server. It is used only once the save succeeds.
        return apiServiceHolder.get().addOrUpdateCustomerCompany(customerCompany)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> notifyCompanyLinked(customerCompany, linkCompanyId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable deleteAttrConst(long attrConstId, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("attrConstId", attrConstId);
        return apiServiceHolder.get().deleteProAttrConst(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onSupplierRemoved(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable querySupplierByProcess2(long procId, final Callback<List<Supplier>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("processId", procId);
        // Non-boss staff add a restricting flag of 1. For a boss the key is omitted entirely
        // rather than sent as 0.
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            param.put("onlyBossVisibleSupplier", 1);
        }
        return apiServiceHolder.get().querySupplierByProcess(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverRawListB(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateRemotePrint2(boolean working, int count, final Callback<CommonResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        // The boolean is sent as 1 or 0 under the key "force". The count goes out under
        // "printFlag", and the current staff id under "remotePrints".
        param.put("force", working ? 1 : 0);
        param.put("printFlag", count);
        param.put("remotePrints", staffHolder.get().staffId);
        return apiServiceHolder.get().updateRemotePrint(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverCommonResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveCustomerTag(CustomerTag customerTag, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("priceRatio", customerTag.priceRatio);
        param.put("priceTypeId", customerTag.priceTypeId);
        param.put("tagName", customerTag.tagName);

        // A tagId of 0 or less is not sent, which makes the request a create. A positive id is
        // sent so the existing tag is addressed.
        if (customerTag.tagId > 0) {
            param.put("tagId", customerTag.tagId);
        }
        return apiServiceHolder.get().addOrUpdateCustomerTag(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onVoidAckL(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteProcess2(long procId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("processId", procId);
        return apiServiceHolder.get().deleteProcess(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable queryCustomerTags(final Callback<List<CustomerTag>> callback) {
        HashMap<String, Object> param = new HashMap<>();
        return apiServiceHolder.get().getCustomerTagList(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(list -> onCustomerTagsLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    public Disposable queryStaffList(final boolean queryLockStaff, long enableFlag, final Callback<List<Staff>> callback) {
        Map<String, Object> param = new HashMap<>();
        // enableFlag is sent as "filterFlag". queryLockStaff is not sent and only affects the
        // filter applied locally after the response.
        param.put("filterFlag", enableFlag);
        // Each staff entry is flattened, filtered one by one on the main thread, then gathered
        // back into a single list. If nothing passes the filter, the callback still receives an
        // empty list rather than an error.
        return apiServiceHolder.get().getStaffList(KpOperatorApiManager.create(param))
                .subscribeOn(scheduler)
                .flatMapIterable(list -> toIterable(list))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(staff -> isStaffEnabled(queryLockStaff, staff))
                .toList()
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable addCategoryRecursive(RecursiveAddCategoryRequest request, boolean isRootCategory,
                                          final Callback<Category> callback) {
        // Changes the caller's request object: a root category always has its type forced to 1.
        // Otherwise the type is left as the caller set it.
        if (isRootCategory) {
            request.type = 1;
        }
        return apiServiceHolder.get().recursiveAddCategory(request)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverCategory(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateShippingConfig2(ShippingConfig config, final Callback<Boolean> callback) {
        // Overwrites the caller's config with the session's corpId, so any corpId set by the
        // caller is ignored.
        config.setCorpId(sessionHolder.get().getCorpId());
        return apiServiceHolder.get().updateShippingConfig(config)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverBoolean(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveSpec(Spec spec, final Callback<VoidResp> callback) {
        return apiServiceHolder.get().addOrUpdateSpec(spec)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onVoidAckM(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteProcessRoute2(long routeId, final Callback<Boolean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("corpId", sessionHolder.get().getCorpId());
        param.put("routeId", routeId);
        return apiServiceHolder.get().deleteProcessRoute(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onFlagSaved2(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryCustomerTagUse(long tagId, final Callback<CustomerTagUseRes> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("tagId", tagId);
        return apiServiceHolder.get().getCustomerTagUse(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverTagUse(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable relevanceJointMall2(long unionCorpId, long customerId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("unionCorpId", unionCorpId);
        param.put("customerId", customerId);
        // Reads corporation.corpId directly, so the corporation field must be loaded before this
        // is called. Otherwise building the request throws a NullPointerException.
        param.put("supplierCorpId", corporation.corpId);
        return apiServiceHolder.get().relevanceJointMall(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> forwardVoidB(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaffWithWorkOrderAuth(Staff staff, final Callback<VoidResp> callback) {
        // Only ever sets the flag to true. Without the minor work order feature, the caller's
        // existing value is sent unchanged.
        if (getCorpRead().isHasMinorWorkOrder()) {
            staff.checkWorkOrderAuth = true;
        }
        return apiServiceHolder.get().updateStaff(staff)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffRemovedAndRefresh(callback, staff, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveUnitRule(String priceUnitName, String quantityUnitName, long id, Callback<ApiVoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("priceUnitName", priceUnitName);
        param.put("quantityUnitName", quantityUnitName);
        // The id is sent as "ruleId" alongside both unit names on every call.
        param.put("ruleId", id);
        return apiServiceHolder.get().addOrUpdateUnitRule(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onVoidResultN(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteStaff2(Staff current, Staff replacement, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        // The acting staff comes from the session. Both current and replacement must be non-null,
        // since their ids are read directly.
        param.put("operateStaffId", SessionManager.getInstance().getStaffId());
        param.put("staffId", current.staffId);
        param.put("takeOverStaffId", replacement.staffId);
        return apiServiceHolder.get().deleteStaff(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onVoidAckH(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable removeCompanyMember2(long companyId, long customerId, long primaryCompanyId,
                                           final Callback<VoidResp> callback) {
        // primaryCompanyId is not part of the request. It is passed only to the success handler.
        HashMap<String, Object> param = new HashMap<>();
        param.put("companyId", companyId);
        param.put("customerId", customerId);
        return apiServiceHolder.get().removeCompanyMember(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> postCompanyDeleted(primaryCompanyId, companyId, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaffVoiceBroadcast(int flag, final Callback<StaffConfig> callback) {
        Map<String, Object> param = new HashMap<>();
        // Only the logged-in staff's own config is changed. There is no parameter for another
        // staff id.
        param.put("staffId", sessionHolder.get().getStaffId());
        param.put("voiceBroadcast", flag);
        return apiServiceHolder.get().updateStaffConfig(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffConfigLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addPayType2(PayType payType, final Callback<VoidResp> callback) {
        return apiServiceHolder.get().addPayType(payType)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onVoidAckO(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteSupplier(final long supplierId, List<Integer> ignoredErrorCodes, final Callback<VoidResp> callback) {
        BatchDeleteSupplier item = new BatchDeleteSupplier();
        // A single delete goes through the batch endpoint, with the id converted to a string
        // inside a one-element list.
        item.supplierIds.add(String.valueOf(supplierId));
        return apiServiceHolder.get().batchDeleteSupplier(item)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCustomerRemoved(supplierId, callback, resp),
                        new SimpleErrorConsumer(callback, ignoredErrorCodes));
    }

    public Disposable queryCustomerTrade(long customerId, boolean isSupplier, final Callback<CustomerTradeCollect> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("customerId", customerId);
        // The isSupplier flag is sent under the key "queryMaxClearData".
        param.put("queryMaxClearData", isSupplier);
        return apiServiceHolder.get().getCustomerTrade(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> deliverTradeCollect(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveCorpBarcodeSetting2(CorpBarcodeSetting corpBarcodeSetting, final Callback<VoidResp> callback) {
        // The corpId always comes from the session and replaces whatever the caller put on the
        // setting object.
        corpBarcodeSetting.setCorpId(sessionHolder.get().getCorpId());
        // Unlike its neighbours, this method names the io and main-thread schedulers directly
        // instead of using applySchedulersTransformer.
        return apiServiceHolder.get().saveCorpBarcodeSetting(corpBarcodeSetting)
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
        return apiServiceHolder.get().updateStaff(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onStaffRemoved(callback, staff, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addProcess2(String procName, double unitPrice, int wage, Callback<ApiVoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("processName", procName);
        param.put("price", unitPrice);
        param.put("processFlag", wage);
        return apiServiceHolder.get().addProcess(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public Disposable deleteTourist2(long touristId, final Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", touristId);
        return apiServiceHolder.get().deleteTourist(KpOperatorApiManager.create(param))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onVoidAckJ8(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Collects hardware identifiers and MAC addresses, which is why HardwareIds is suppressed. The
     * two MAC reads each sit in their own try block, so a failure in one is only logged. The other
     * read and the upload still go ahead, with the failed field left unset.
     */
    @SuppressLint({"HardwareIds", "CommitPrefEdits"})
    public Disposable savePdaDeviceInfo(final Callback<VoidResp> callback) {
        PDADeviceInfo pdaDeviceInfo = new PDADeviceInfo();
        pdaDeviceInfo.setOs(Build.DISPLAY);
        pdaDeviceInfo.setHardwarePlatform(Build.HARDWARE);
        pdaDeviceInfo.setMeid1(DeviceInfo.getMeid1());
        pdaDeviceInfo.setImei1(DeviceInfo.getImei1());

        pdaDeviceInfo.setDeviceSn(DeviceInfo.getSerialNumber());
        pdaDeviceInfo.setDeviceTime(System.currentTimeMillis());
        pdaDeviceInfo.setDeviceName(DeviceInfo.getDeviceName());
        pdaDeviceInfo.setDeviceModel(DeviceInfo.getDeviceModel());
        // The API level is sent as a decimal string, for example "30" for API level 30.
        pdaDeviceInfo.setAndroidVersion(String.valueOf(Build.VERSION.SDK_INT));
        pdaDeviceInfo.setCorpId(SessionManager.getInstance().getSession().getCorpId());

        // Estimated boot time as wall-clock milliseconds: device time minus the time since boot,
        // which includes deep sleep. For example, a device time of 10,000,000 and an elapsed
        // realtime of 3,600,000 give 6,400,000. This line must stay after setDeviceTime, or
        // getDeviceTime has nothing to subtract from.
        pdaDeviceInfo.setLaunchTime(pdaDeviceInfo.getDeviceTime() - SystemClock.elapsedRealtime());

        //WIFI MAC地址
        try {
            Context context = AppConfig.getInstance().getContext();
            if (context != null) {
                // The WifiManager is taken from the application context rather than the caller's
                // context, so the system service never holds on to an Activity.
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        String macAddress = wifiInfo.getMacAddress();
                        // Only a non-empty address is recorded. A null or empty value leaves the
                        // field unset instead of sending an empty string.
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
            // The default adapter is null on devices without Bluetooth, and then no address is
            // sent.
            if (adapter != null) {
                String bluetoothMac = adapter.getAddress();
                // As with the Wi-Fi address, a null or empty Bluetooth address leaves the field
                // unset.
                if (!TextUtils.isEmpty(bluetoothMac)) {
                    pdaDeviceInfo.setBluetoothMac(bluetoothMac);
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return apiServiceHolder.get().savePDADeviceInfo(pdaDeviceInfo)
                .compose(applySchedulersTransformer())
                .subscribe(resp -> recordDeviceUploadTime(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Each getter reads through SessionManager2's current sale manager on every call, so results
     * follow whichever session is active at that moment.
     */
    public static class CorpSettingProvider implements CorporationCacheProvider {
        @Override
        public CorporationSetting getCorporationSetting3() {
            return corporationSettingOf(SessionManager2.getInstance().getSaleManager());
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
}
