/*
 * Keeps warehouse pickers for Activities and Fragments in step. Each host registers under a string
 * key. All registrations for a key share one warehouse list and one current selection, and each
 * registration has its own popup and selector callback. A choice made in a popup passes through an
 * optional confirm listener and the in/out rule for the two allot keys, then reaches every
 * registration for the key and is persisted. Background EventBus events reload the matching lists,
 * and the list and UI updates are posted to the main thread.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Singleton
public class WarehouseDialog implements LifecycleObserver {

    @Inject
    TransferManager warehouseManager;

    /**
     * Tells whether this object is subscribed on EventBus; it changes only inside the synchronized
     * registerBus and unregisterBus.
     */
    private boolean registered = false;

    /**
     * Number of bound lifecycles that are created and not yet destroyed.
     */
    private int boundLifecycles = 0;

    /**
     * 注册keys
     */
    private Map<Object, List<String>> registeredKeys = new ConcurrentHashMap<>();

    /**
     * 注册的列表
     */
    private Map<String, List<WarehouseSelectParams>> callbacksByKey = new ConcurrentHashMap<>();

    /**
     * Each list is shared by every popup for its key. Reloads replace the contents of that same
     * list object rather than the object itself, so existing popups see the new data.
     */
    private Map<String, List<Warehouse>> warehousesByKey = new ConcurrentHashMap<>();

    /**
     * A key is absent when nothing is chosen, since ConcurrentHashMap rejects null values.
     */
    private Map<String, Warehouse> selectedByKey = new ConcurrentHashMap<>();

    /**
     * List swaps and UI updates go through this handler because reloads run on EventBus background
     * threads.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    WarehouseDialog() {
    }

    private void dispatchViewClick(Object host, String key, View anchor) {
        List<String> keys = registeredKeys.get(host);
        // Clicks for a key this host never registered are ignored; otherwise every popup of this
        // host for the key is shown at the anchor.
        if (keys == null || !keys.contains(key)) {
            return;
        }
        List<WarehouseSelectParams> registrations = callbacksByKey.get(key);
        for (WarehouseSelectParams registered : registrations) {
            if (registered.getHost() == host) {
                registered.getWarehousePopup().show(registered.getActivity(), anchor);
            }
        }
    }

    private void removeRegistration(Object host, String key) {
        List<WarehouseSelectParams> registrations = callbacksByKey.get(key);
        Iterator<WarehouseSelectParams> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            WarehouseSelectParams registration = iterator.next();
            if (registration.getHost() == host) {
                // The registration is marked not ready before removal, so finishUpdate calls
                // already posted for it do nothing.
                registration.ready = false;
                iterator.remove();
            }
        }
    }

    private synchronized void registerBus() {
        // Every ON_CREATE is counted, but the subscription happens only once.
        boundLifecycles++;
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    private synchronized void unregisterBus() {
        // The count drops only while subscribed, and the bus is left when it reaches zero.
        // Example: two created activities give a count of 2; the first destroy leaves 1 and stays
        // subscribed, and the second unsubscribes.
        if (registered && --boundLifecycles == 0) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
    }


    /**
     * Drops the list and selection of every key with no registrations left, so the next
     * registration for that key loads its list again.
     */
    private void pruneInactiveSelections() {
        Iterator<Map.Entry<String, List<Warehouse>>> entries = warehousesByKey.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, List<Warehouse>> next = entries.next();
            List<WarehouseSelectParams> params = callbacksByKey.get(next.getKey());
            if (params == null || params.size() == 0) {
                entries.remove();
                selectedByKey.remove(next.getKey());
            }
        }
    }

    private void applyInitialSelection(WarehouseSelectParams params, Warehouse selectWarehouse) {
        if (selectWarehouse != null) {
            selectedByKey.put(params.getTitle(), selectWarehouse);
        }

        // The selector receives the choice, which may be null, together with the size of the key's
        // list.
        params.getSelector().accept(selectWarehouse, warehousesByKey.get(params.getTitle()).size());
    }

    private void selectWarehouse(String key, Warehouse warehouse) {
        // Only the two allot keys have a rule. An in warehouse equal to the out one is refused; an
        // out warehouse equal to the in one clears the in choice and is still applied.
        switch (key) {
            case "local.allot.warehouse_in":
                if (rejectIfSameAsOut(warehouse)) return;
                break;
            case "local.allot.warehouse_out":
                if (clearIfSameAsIn(warehouse))
                    return;
                break;
        }
        selectedByKey.put(key, warehouse);
        List<WarehouseSelectParams> params = callbacksByKey.get(key);
        for (WarehouseSelectParams registration : params) {
            registration.getSelector().accept(warehouse, warehousesByKey.get(key).size());
        }
        // The id is saved as a string under the key itself.
        DataManager.getInstance().saveString(key, String.valueOf(warehouse.warehouseId), false);
    }

    private WarehouseSelectParams createRegistration(Object host, String key, ValueCallback2<Warehouse, Integer> callback, WarehouseConfirmListener confirmListener) {
        Activity hostActivity = null;
        // A Fragment supplies its current activity, which is null when it is not attached.
        if (host instanceof Fragment) {
            hostActivity = ((Fragment) host).getActivity();
        } else if (host instanceof Activity) {
            hostActivity = (Activity) host;
        }
        List<Warehouse> warehouseDatas = warehousesByKey.get(key);
        // The list is loaded only for the first registration of a key; later registrations share
        // the same list object.
        if (warehouseDatas == null) {
            warehouseDatas = loadWarehouses(key);
            warehousesByKey.put(key, warehouseDatas);
        }

        final SelectListPopup<Warehouse> warehousePopup = new SelectListPopup<>(hostActivity, warehouseDatas);
        WarehouseSelectParams selectParams = new WarehouseSelectParams(key, host, warehousePopup, callback, confirmListener);
        warehousePopup.setSelectListener((position, data) -> onWarehouseChosen(confirmListener, key, selectParams, position, data));
        // The initial choice comes from TransferManager.selectWarehouse over the loaded list.
        applyInitialSelection(selectParams, pickWarehouse(warehouseDatas, key));
        return selectParams;
    }

    /**
     * 移仓时转入仓库不能选择与转出仓库相同的
     */
    private boolean rejectIfSameAsOut(Warehouse data) {
        Warehouse warehouse = selectedByKey.get("local.allot.warehouse_out");
        if (warehouse != null && warehouse.warehouseId == data.warehouseId) {
            // After the toast, the current in choice (or -1 when there is none) is written back
            // and the in key is reloaded.
            ToastUtil.showShortToast(R.string.plz_reset_warehouse);
            setSelectedWarehouse("local.allot.warehouse_in", selectedByKey.get("local.allot.warehouse_in"));
            return true;
        }
        return false;
    }

    /**
     * 移仓时转出仓库选择与转入相同情况，清除转入仓库选择
     */
    private boolean clearIfSameAsIn(Warehouse warehouse) {
        Warehouse inWarehouse = selectedByKey.get("local.allot.warehouse_in");
        if (inWarehouse != null && inWarehouse.warehouseId == warehouse.warehouseId) {
            clearSelection("local.allot.warehouse_in");
        }
        // Always returns false, so selectWarehouse goes on to apply the out choice after clearing
        // the in one.
        return false;
    }

    private void onWarehouseChosen(WarehouseConfirmListener confirmListener, String key, WarehouseSelectParams selectParams, int position, Warehouse data) {
        // With a confirm listener, the choice is handed over with a SelectionRestoreCallback and
        // applied only when that callback's execute runs; without one it is applied at once.
        if (confirmListener != null) {
            confirmListener.onWarehouseSelected(data, new SelectionRestoreCallback(this, key, data, selectParams));
        } else {
            selectWarehouse(key, data);
        }
    }

    private static void finishUpdate(WarehouseSelectParams params, Warehouse warehouse, List<Warehouse> warehouseData) {
        // ready is false once the host has unregistered, so updates posted earlier for it are
        // dropped.
        if (params.ready) {
            params.getWarehousePopup().refresh();
            params.getSelector().accept(warehouse, warehouseData.size());
        }
    }

    /**
     * 清除key已选的仓库
     */
    private void clearSelection(String key) {
        Warehouse selected = selectedByKey.get(key);
        if (selected != null) {
            selectedByKey.remove(key);
        }
        // Stores -1 under the key and reloads it through selectWarehouseId; this only has an
        // effect if the key's list is loaded.
        setSelectedWarehouse(key, null);
    }

    private synchronized void refreshForType(int type) {
        for (Map.Entry<String, List<Warehouse>> entry : warehousesByKey.entrySet()) {
            // Only keys whose TransferManager direction equals type are reloaded: type 1 comes
            // from ConfirmState and type 2 from WarehouseChangedEvent.
            if (warehouseManager.getWarehouseDirection(entry.getKey()) == type) {
                reloadKey(entry.getKey(), entry.getValue());
            }
        }

        // Queued after every update that reloadKey posted, so the conflict check sees the
        // refreshed lists.
        mainHandler.post(this::clearConflictingIn);
    }

    /**
     * 重新获取key的仓库数据
     */
    private void reloadKey(String key, List<Warehouse> warehouseData) {
        // Loading runs on the calling thread, usually an EventBus background thread; only the swap
        // into the shared list is posted to the main thread.
        List<Warehouse> fresh = loadWarehouses(key);
        mainHandler.post(() -> {
            warehouseData.clear();
            warehouseData.addAll(fresh);
        });
        List<WarehouseSelectParams> params = callbacksByKey.get(key);
        // The selection is recomputed from the fresh list at once, so selectedByKey can change
        // before the posted list swap runs.
        Warehouse selectWarehouse = pickWarehouse(fresh, key);
        if (selectWarehouse != null) {
            selectedByKey.put(key, selectWarehouse);
        } else {
            selectedByKey.remove(key);
        }
        if (params != null) {
            for (WarehouseSelectParams param : params) {
                // Each registration is refreshed later on the main thread with the new choice and
                // the list size at that moment.
                mainHandler.post(() -> finishUpdate(param, selectWarehouse, warehouseData));
            }
        }
    }

    public synchronized void selectWarehouseId(String key, long warehouseId) {
        List<Warehouse> warehouseData = warehousesByKey.get(key);
        // Keys whose list was never loaded are ignored; otherwise the id is saved with saveObject
        // and the key is reloaded.
        if (warehouseData != null) {
            DataManager.getInstance().saveObject(key, warehouseId, false);
            reloadKey(key, warehouseData);
        }
    }

    /**
     * 注销某个类对仓库的引用
     */
    public void unregister(Object host) {
        synchronized (this) {
            // Removes only this host's registrations from each of its keys; keys that no host
            // still uses are then pruned.
            List<String> keys = registeredKeys.get(host);
            if (keys != null) {
                for (String key : keys) {
                    removeRegistration(host, key);
                }
            }
            registeredKeys.remove(host);
            pruneInactiveSelections();
        }
    }

    /**
     * 如果转出仓库与转入仓库相同，清除转入仓库选择
     */
    public void clearConflictingIn() {
        Warehouse in = selectedByKey.get("local.allot.warehouse_in");
        Warehouse out = selectedByKey.get("local.allot.warehouse_out");
        // Clears the in choice only when both allot choices exist and share an id.
        if (in != null && out != null) {
            if (in.warehouseId == out.warehouseId) {
                clearSelection("local.allot.warehouse_in");
            }
        }
    }

    /**
     * 注册具有指定key的仓库SelectListPopup
     *
     * @param selector         选中仓库更新ui的回调
     * @param confirmListener  仓库选择确认回调，为null时直接应用选择，否则调用{@link WarehouseConfirmListener.ConfirmCallback#execute()}后应用
     */
    public void registerWithConfirm(Object host, String key, ValueCallback2<Warehouse, Integer> selector, WarehouseConfirmListener confirmListener) {
        // A null host also fails here, since null is neither an Activity nor a Fragment.
        if (!(host instanceof Activity) && !(host instanceof Fragment)) {
            throw new RuntimeException("register type must activity or fragment");
        }
        synchronized (this) {
            List<String> fd_keys = registeredKeys.get(host);
            if (fd_keys == null) {
                fd_keys = new ArrayList<>();
                registeredKeys.put(host, fd_keys);
            }
            // A second registration of the same key by the same host is ignored, and its first
            // selector and listener stay in place.
            if (fd_keys.contains(key)) {
                return;
            }
            // createRegistration already calls the selector once with the initial choice before
            // the registration is stored.
            WarehouseSelectParams params = createRegistration(host, key, selector, confirmListener);
            List<WarehouseSelectParams> paramsList = callbacksByKey.get(key);
            if (paramsList == null) {
                paramsList = new ArrayList<>();
                callbacksByKey.put(key, paramsList);
            }
            paramsList.add(params);
            fd_keys.add(key);
        }
    }

    public void register(Object host, String key, ValueCallback2<Warehouse, Integer> selector) {
        registerWithConfirm(host, key, selector, null);
    }

    // 供SelectionRestoreCallback访问
    static Map<String, Warehouse> getSelectedMap(WarehouseDialog dialog) {
        // Returns the live map, so callers read and change the dialog's own state.
        return dialog.selectedByKey;
    }

    static Map<String, List<Warehouse>> getWarehousesMap(WarehouseDialog dialog) {
        return dialog.warehousesByKey;
    }

    static void applySelection(WarehouseDialog dialog, String key, Warehouse warehouse) {
        dialog.selectWarehouse(key, warehouse);
    }

    private Warehouse pickWarehouse(List<Warehouse> allData, String type) {
        return warehouseManager.selectWarehouse(allData, type);
    }

    private List<Warehouse> loadWarehouses(String type) {
        return warehouseManager.getWarehouseList(type);
    }

    public void setSelectedWarehouse(String key, Warehouse selectedWarehouse) {
        // A null warehouse is stored as id -1.
        selectWarehouseId(key, selectedWarehouse == null ? -1 : selectedWarehouse.warehouseId);
    }

    public void postViewClick(Object host, String key, View anchor) {
        // Showing the popup is deferred to the main thread.
        mainHandler.post(() -> dispatchViewClick(host, key, anchor));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void dataChange(CorporationManager.ConfirmState state) {
        refreshForType(1);
    }

    /**
     * 注册FragmentActivity生命周期回调
     */
    public void bindLifecycle(FragmentActivity host) {
        // Each bound activity adds one to the EventBus count on create and removes one on destroy.
        host.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        registerBus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregisterBus();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void staffDataChange(CorporationManager.WarehouseChangedEvent state) {
        refreshForType(2);
    }
}
