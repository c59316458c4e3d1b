/*
 * Holds the app's business managers: one Presenter instance per class, keyed by that class and
 * created by ManagerMapProvider. The registry is a lazily created singleton and fills the map in
 * its constructor. The typed getters all go through findManager. Lifecycle methods fan a call out
 * to every registered presenter under the registry's lock, while destroy and resetAll tear the set
 * down and rebuild it. dispatchCommand maps integer command ids to reloads on the corporation and
 * print managers or to posted events.
 */
package com.cytatix.operator.manager;

import app.callback.Presenter;
import app.callback.TaskDispatcher;

import app.config.AppConfig;

import app.logger.AppLog;

import com.cytatix.operator.manager.offline.OfflineSyncLoader;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.LiveDataCache;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * 各业务模块管理器的注册表
 */
public class ManagerRegistry {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * registry to other threads.
     */
    private static volatile ManagerRegistry instance;

    /**
     * Set to null by destroy; until reinitialize rebuilds it, findManager returns null for every
     * class.
     */
    private Map<Class<?>, Presenter> managers;

    /**
     * Each get() call creates a fresh map with new presenter instances, so every rebuild replaces
     * the previous managers.
     */
    private Provider<Map<Class<?>, Presenter>> managersProvider = new ManagerMapProvider();

    /**
     * Captured once in the constructor; logAppStatus derives uptime from it.
     */
    private long startTime;

    private ManagerRegistry() {
        startTime = System.currentTimeMillis();
        initManagers();
    }

    /**
     * Calls queryCustomerRelaTypes only when bit 19 of the cloud store flag is set. A flag
     * containing 524288 (1 << 19) triggers the call; a flag of 0 does not.
     */
    private void applyCloudStoreFlag() {
        long flag = CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag();
        if ((flag & (1L << 19)) != 0) {
            getSaleManager().queryCustomerRelaTypes(null);
        }
    }

    public static ManagerRegistry getInstance() {
        if (instance == null) {
            synchronized (ManagerRegistry.class) {
                if (instance == null) {
                    instance = new ManagerRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the whole map, then applies the app locale's language code to LocaleManager.
     */
    private void initManagers() {
        managers = managersProvider.get();
        LocaleManager.getInstance().setLanguage(LanguageUtils.getAppLocale().getLanguage());
    }

    /**
     * Calls onDestroy on each presenter, drops the map and asks offline sync to stop. Calling it
     * again is harmless because of the null check.
     */
    public synchronized void destroy() {
        if (managers != null) {
            for (Presenter presenter : managers.values()) {
                presenter.onDestroy();
            }
        }
        managers = null;
        OfflineSyncLoader.getInstance().requestStop();
    }

    public <T extends Presenter> T findManager(Class<T> clazz) {
        // The field is read once into a local variable, so a concurrent destroy cannot null it
        // between the check and the lookup. It returns null when the registry is destroyed or the
        // class is not registered.
        Map<Class<?>, Presenter> current = managers;
        if (current != null) {
            return clazz.cast(current.get(clazz));
        }
        return null;
    }

    /**
     * The order matters: API config, network release, schema sync and push init run first. The map
     * is then rebuilt if destroy cleared it, because the loop below assumes a non-null map. Each
     * presenter then receives onPause, and finally caches are cleared and offline sync flags are
     * refreshed before a sync is requested.
     */
    public void reinitialize() {
        synchronized (this) {
            KpOperatorApiManager.getInstance().config();
            NetworkManager.getInstance().release();
            SyncSchemaManager.getInstance().sync();
            PushManager.getInstance().init();
            if (managers == null) {
                initManagers();
            }
            for (Presenter presenter : managers.values()) {
                presenter.onPause();
            }
            RemoteStringCache.getInstance().clear();
            OfflineSyncLoader.getInstance().updateSyncFlags();
            OfflineSyncLoader.getInstance().requestSync();
            LiveDataCache.instance.clearCache();
        }
    }

    /**
     * Destroys every current presenter, builds a fresh set, restarts the session worker thread and
     * stops offline sync.
     */
    public void resetAll() {
        synchronized (this) {
            for (Presenter presenter : managers.values()) {
                presenter.onDestroy();
            }
            initManagers();
            SessionManager.getInstance().initWorkerThread();
            OfflineSyncLoader.getInstance().requestStop();
        }
    }

    /**
     * Calls onStart on every registered presenter while holding the registry lock.
     */
    public void pauseManagers() {
        synchronized (this) {
            for (Presenter presenter : managers.values()) {
                presenter.onStart();
            }
        }
    }

    public void logAppStatus() {
        AppLog.logInfoArgs("DataManager",
                "app status ver %s(build %s) uptime %dmin database size %s",
                AppConfig.getInstance().getVersionName(),
                AppConfig.getInstance().getVersionCode(),
                (System.currentTimeMillis()-startTime)/1000/60,
                new File(FileManager.getAppDataDir()+"/files/corp_"+ SessionManager.getInstance().getSession().getCorpId()).length());
    }

    /**
     * Ids without a case, such as 14 or anything above 16, fall to default and do nothing.
     */
    public void dispatchCommand(int commandId) {
        switch (commandId) {
            case 1:
                SessionManager.getInstance().fetchStaff();
                getSaleManager().loadStaffWarehouses(null);
                getSaleManager().fetchDefaultStores(null);
                break;
            case 2:
                getSaleManager().loadCorporation(null);
                break;
            case 3:
                getSaleManager().loadCorporationSetting(null);
                break;
            case 4:
                // The cloud-store switches live in the corporation setting.
                getSaleManager().loadCorporationSetting(null);
                applyCloudStoreFlag();
                break;
            case 5:
                getCashManager().loadRemoteTemplates();
                break;
            case 6:
                getSaleManager().loadWarehouses(null);
                getSaleManager().loadStaffWarehouses(null);
                break;
            case 7:
                getSaleManager().fetchDefaultStoresAlt(null);
                getSaleManager().fetchDefaultStores(null);
                break;
            case 8:
                getSaleManager().queryCustomerTags(null);
                applyCloudStoreFlag();
                break;
            case 9:
                getSaleManager().loadCorpAttrs(null);
                break;
            case 10:
                getCashManager().getCloudTemplateList(true, null);
                break;
            case 11:
                getSaleManager().loadCurrencies(null);
                break;
            case 12:
                TaskDispatcher.getInstance().post(new CorporationManager.FlagHolder(true));
                break;
            case 13:
                TaskDispatcher.getInstance().post(new CorporationManager.FlagHolder(false));
                break;
            case 15:
                TaskDispatcher.getInstance().post(new PushManager.ShopOpenEvent());
                break;
            case 16:
                getInstance().getSaleManager().loadProductSetting(null);
                break;
            default:
                break;
        }
    }

    /**
     * Calls onStop on each presenter; for DeliveryManager that can start its two-hour delivery
     * order sync.
     */
    public void resumeManagers() {
        synchronized (this) {
            for (Presenter presenter : managers.values()) {
                presenter.onStop();
            }
        }
    }

    public CommonManager getFinanceManager() {
        return findManager(CommonManager.class);
    }

    public CorporationManager getSaleManager() {
        return findManager(CorporationManager.class);
    }

    public DeliveryManager getDeliveryManager() {
        return findManager(DeliveryManager.class);
    }

    public FileUploadManager getStockManager() {
        return findManager(FileUploadManager.class);
    }

    public FinanceManager getProductManager() {
        return findManager(FinanceManager.class);
    }

    public MaterialManager getMaterialManager() {
        return findManager(MaterialManager.class);
    }

    public OrderManager getPurchaseManager() {
        return findManager(OrderManager.class);
    }

    public PrintManager getCashManager() {
        return findManager(PrintManager.class);
    }

    public ProductManager getCustomerManager() {
        return findManager(ProductManager.class);
    }

    public RepairManager getRepairManager() {
        return findManager(RepairManager.class);
    }

    public StatisticManager getReportManager() {
        return findManager(StatisticManager.class);
    }

    public StockManager getSyncManager() {
        return findManager(StockManager.class);
    }

    public TransferManager getTaskManager() {
        return findManager(TransferManager.class);
    }

    /**
     * Registers 13 presenters, DeliveryManager among them. Any class missing from this map makes
     * its getter return null.
     */
    private static class ManagerMapProvider implements Provider<Map<Class<?>, Presenter>> {
        @Override
        public Map<Class<?>, Presenter> get() {
            Map<Class<?>, Presenter> map = new HashMap<>();
            map.put(CorporationManager.class, new CorporationManager());
            map.put(ProductManager.class, new ProductManager());
            map.put(PrintManager.class, new PrintManager());
            map.put(FileUploadManager.class, new FileUploadManager());
            map.put(CommonManager.class, new CommonManager());
            map.put(OrderManager.class, new OrderManager());
            map.put(StockManager.class, new StockManager());
            map.put(TransferManager.class, new TransferManager());
            map.put(FinanceManager.class, new FinanceManager());
            map.put(StatisticManager.class, new StatisticManager());
            map.put(DeliveryManager.class, new DeliveryManager());
            map.put(MaterialManager.class, new MaterialManager());
            map.put(RepairManager.class, new RepairManager());
            return map;
        }
    }
}
