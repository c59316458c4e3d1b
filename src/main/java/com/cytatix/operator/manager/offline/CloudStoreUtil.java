/*
 * Holds one process-wide registry of five Presenter components, keyed by class, and hands them out
 * by type. getInstance lazily builds the singleton as an OfflineManager, whose construction fills
 * the map from ComponentFactory. destroy calls onDestroy on every component, drops the map and
 * sets the destroyed flag. startAll refreshes device-info, cache, push and string-cache state,
 * rebuilds the map if destroy cleared it, then calls onPause on each component. Between destroy
 * and startAll the map is null, so getComponent and isAllReady throw NullPointerException.
 */
package com.cytatix.operator.manager.offline;

import app.callback.Presenter;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.manager.RealmCacheStore;
import com.cytatix.operator.manager.RemoteStringCache;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class CloudStoreUtil {

    private Map<Class<?>, Presenter> components;
    /**
     * Initialized inline, so it is already set when the constructor calls initComponents; each
     * get() builds new component instances.
     */
    private Provider<Map<Class<?>, Presenter>> componentFactory = new CloudStoreUtil.ComponentFactory();

    private static volatile CloudStoreUtil instance;

    /**
     * Double-checked locking: the volatile field makes the object built inside the lock visible to
     * threads that skip the lock, and the first caller fixes the concrete type as OfflineManager.
     */
    public static CloudStoreUtil getInstance() {
        if (instance == null) {
            synchronized (CloudStoreUtil.class) {
                if (instance == null) {
                    instance = new OfflineManager();
                }
            }
        }
        return instance;
    }


    CloudStoreUtil() {
        initComponents();
    }

    private void initComponents() {
        components = componentFactory.get();
        destroyed = false;
    }


    /**
     * Volatile so isDestroyed, which is not synchronized, sees the value written by destroy or
     * initComponents.
     */
    private volatile boolean destroyed;

    public synchronized void destroy() {
        if (components != null) {
            for (Presenter presenter : components.values()) {
                presenter.onDestroy();
            }
        }
        components = null;
        destroyed = true;
    }

    public synchronized void startAll() {
        // Device info is enabled only when the session flag equals 1; any other value, including
        // 0, disables it.
        DeviceInfo.setEnabled(SessionManager.getInstance().getSession().getDeviceInfoFlag() == 1);
        RealmCacheStore.getInstance().sync();
        PushManager.getInstance().init();
        RemoteStringCache.getInstance().clear();
        if (components == null) {
            initComponents();
        }
        for (Presenter presenter : components.values()) {
            presenter.onPause();//恢复Presenter
        }
    }

    /**
     * 获取组件
     */
    public <T extends Presenter> T getComponent(Class<T> clazz) {
        // Looks up by exact class key; an unregistered class gives null, since cast passes null
        // through, while a stored value of another type throws ClassCastException.
        return clazz.cast(components.get(clazz));
    }

    public CommonManager getAccountComponent() {
        return getComponent(CommonManager.class);
    }


    public OfflineCorpManager getProfileComponent() {
        return getComponent(OfflineCorpManager.class);
    }


    /**
     * The value stored under the OfflineOrderManager key is an OfflineSaleManager, so this returns
     * that object typed as OfflineOrderManager.
     */
    public OfflineOrderManager getSettingsComponent() {
        return getComponent(OfflineOrderManager.class);
    }


    public PrintManager getSyncComponent() {
        return getComponent(PrintManager.class);
    }


    public OfflineProductManager getPrintComponent() {
        return getComponent(OfflineProductManager.class);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 所有核心模块组件是否加载完成
     */
    public boolean isAllReady() {
        for (Presenter presenter : components.values()) {
            if (!presenter.isReady()) {
                return false;
            }
        }
        return true;
    }

    private static class ComponentFactory implements Provider<Map<Class<?>, Presenter>> {

        @Override
        public Map<Class<?>, Presenter> get() {

            Map<Class<?>, Presenter> components = new HashMap<>();
            components.put(
                    OfflineCorpManager.class,
                    new OfflineCorpManager()
            );

            components.put(
                    OfflineProductManager.class,
                    new OfflineProductManager()
            );

            // Registered under the OfflineOrderManager key, not its own class, so
            // getComponent(OfflineSaleManager.class) returns null.
            components.put(
                    OfflineOrderManager.class,
                    new OfflineSaleManager()
            );

            components.put(
                    PrintManager.class,
                    new PrintManager()
            );

            components.put(
                    CommonManager.class,
                    new CommonManager()
            );

            return components;
        }
    }
}
