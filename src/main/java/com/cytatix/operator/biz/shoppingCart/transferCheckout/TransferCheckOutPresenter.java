/*
 * Runs the transfer-order checkout screen: it picks a follower for the chosen warehouse, then
 * saves or obsoletes the transfer order. attachView must run first, because it loads the warehouse
 * list, the current staff and the editing cart, and it creates the three caches that the other
 * methods read. loadStaffList fills selectableStaffIds. Until those ids exist, onWarehouseChanged
 * parks the chosen warehouse in pendingWarehouse; after that it fetches or reuses the warehouse's
 * staff list, filters it to selectable ids and marks a default follower. submitTransferOrder
 * copies the form into the transfer cart, builds the request from the cart and sends it.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import app.callback.Callback;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtil;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TransferCheckOutPresenter extends BasePresenter<TransferCheckOutActivity> {

    /**
     * Filled by TransferCheckOutPresenterMembersInjector; attachView dereferences it, so injection
     * has to happen before the view is attached.
     */
    @Inject
    ManagerRegistry remoteManager;

    /**
     * Read once in attachView; isWarehouseValid checks ids only against this list.
     */
    private List<Warehouse> warehouses;
    /**
     * Latest warehouse chosen before selectableStaffIds arrived; a newer choice overwrites it, and
     * loadStaffList loads its staff once the ids come back.
     */
    private Warehouse pendingWarehouse;
    /**
     * Set by markSelectedStaff only in edit mode; while null, the current staff is handed to
     * showOperators as the default.
     */
    private Staff selectedFollower;
    private Staff currentStaff;
    /**
     * Cart taken at attach time; its isEdit flag drives the follower preselection and whether
     * checkoutCart also obsoletes its orderId.
     */
    private TransferCart editingCart;
    // 仓库是否存在缓存
    private LongSparseArray<Boolean> warehouseExistCache;
    // 各仓库对应的跟进人缓存
    private LongSparseArray<List<Staff>> staffListCache;
    // 所有可选择的跟进人id
    private LongSparseArray<Boolean> selectableStaffIds;

    @Inject
    public TransferCheckOutPresenter() {
    }

    @Override
    public void attachView(TransferCheckOutActivity view) {
        super.attachView(view);

        // Everything below has to exist before any other method runs, because the caches are
        // dereferenced without null checks.
        warehouses = remoteManager.getSaleManager().getWarehouses(true);
        warehouseExistCache = new LongSparseArray<>();
        staffListCache = new LongSparseArray<>();
        selectableStaffIds = new LongSparseArray<>();
        currentStaff = DIProvider.getStaffManager().getCurrentStaff();
        editingCart = remoteManager.getTaskManager().getTransferCart();
    }

    /**
     * Memoizes the scan per id. Example: the first call for id 7 walks the warehouse list and
     * stores true or false under 7, and later calls for 7 read that entry without scanning.
     */
    public boolean isWarehouseValid(long warehouseId) {
        if (warehouseExistCache.indexOfKey(warehouseId) < 0) {
            boolean exist = containsWarehouse(warehouseId);
            warehouseExistCache.put(warehouseId, exist);
            return exist;
        } else {
            return warehouseExistCache.get(warehouseId);
        }
    }

    private boolean containsWarehouse(long warehouseId) {
        for (Warehouse warehouse : warehouses) {
            if (warehouse.warehouseId == warehouseId) {
                return true;
            }
        }
        return false;
    }

    public void onWarehouseChanged(Warehouse warehouse) {
        // An empty id set means loadStaffList has not succeeded yet; filtering now would strip
        // every staff member from the list.
        if (selectableStaffIds.size() == 0) {
            // 可选择的跟进人接口未返回, 将仓库缓存, 等待数据返回后直接查询仓库对应跟进人
            pendingWarehouse = warehouse;
        } else if (staffListCache.indexOfKey(warehouse.warehouseId) < 0) {
            // The first visit to a warehouse goes to the network; later visits take the cached,
            // already filtered list.
            loadStaffByWarehouse(warehouse);
        } else {
            List<Staff> staffList = staffListCache.get(warehouse.warehouseId);
            // Re-marks on each switch, because selection flags on cached Staff objects may have
            // been changed since they were stored.
            markSelectedStaff(staffList);
            view.showOperators(staffList, selectedFollower == null ? currentStaff : selectedFollower);
        }
    }

    /**
     * Fetches the warehouse's staff, keeps only selectable ids, caches the filtered list for
     * onWarehouseChanged and shows it with a default selection.
     */
    public void loadStaffByWarehouse(Warehouse warehouse) {
        view.showErrorCode(R.string.loading);
        addDisposable2(remoteManager.getSaleManager().loadWarehouseStaffs(warehouse.warehouseId, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> list) {
                // Filtering mutates the server list in place and has to come before caching and
                // marking, so that only selectable staff are stored and flagged.
                filterStaffList(list);
                staffListCache.put(warehouse.warehouseId, list);
                markSelectedStaff(list);
                view.showOperators(list, selectedFollower == null ? currentStaff : selectedFollower);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // On failure the warehouse is still reported to the view through onWarehouseSaved,
                // without a staff list.
                view.onWarehouseSaved(warehouse);
            }
        }));
    }

    /**
     * 根据所有可选择的跟进人id过滤服务端返回的跟进人数据
     *
     * @param list 服务端返回的跟进人数据
     */
    private void filterStaffList(List<Staff> list) {
        // Removing through the iterator avoids ConcurrentModificationException. Example: ids {3,
        // 5} turn list [3, 4, 5] into [3, 5]. The list has to support remove.
        Iterator<Staff> iterator = list.iterator();
        while (iterator.hasNext()) {
            Staff staff = iterator.next();
            if (selectableStaffIds.indexOfKey(staff.staffId) < 0) {
                iterator.remove();
            }
        }
    }

    /**
     * 标注默认选择的跟进人
     *
     * @param list 跟进人列表
     */
    private void markSelectedStaff(List<Staff> list) {
        // 如果是编辑模式, 则先选择订单上关联的跟进人
        if (editingCart.isEdit()) {
            // Clears every flag, then flags the staff whose id equals the cart's followerId. If
            // none matches, selectedFollower stays null and the block below takes over.
            selectedFollower = null;
            for (int i = 0; i < list.size(); i++) {
                Staff staff = list.get(i);
                staff.setSelected(false);
                if (staff.staffId == editingCart.followerId) {
                    staff.setSelected(true);
                    selectedFollower = staff;
                }
            }
        }

        // 如果编辑模式没有选择到跟进人(没有在可选择的范围内), 或者就是普通模式, 则直接选择登录的人
        if (!editingCart.isEdit() || selectedFollower == null) {
            // Clears every flag and flags the logged-in staff. If that staff member was filtered
            // out, nothing ends up selected.
            for (int i = 0; i < list.size(); i++) {
                Staff staff = list.get(i);
                staff.setSelected(false);
                if (staff.staffId == currentStaff.staffId) {
                    staff.setSelected(true);
                }
            }
        }
    }

    public void loadStaffList() {
        // 加载跟进人
        view.showErrorCode(R.string.loading);
        // Fixed authority value passed unchanged to queryStaffList.
        long authority = 1024L;
        addDisposable2(remoteManager.getSaleManager().queryStaffList(true, authority, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffList) {
                // Records each returned staff id. If the response is empty, the set stays empty
                // and onWarehouseChanged keeps parking warehouses.
                for (int i = 0; i < staffList.size(); i++) {
                    selectableStaffIds.put(staffList.get(i).staffId, true);
                }

                // 处理仓库切换后, selectableStaffIds还未返回, 但是仓库已经切换了的情况
                if (pendingWarehouse != null) {
                    // Replays the warehouse switch that arrived before the ids; by now the ids
                    // exist, so filtering works.
                    loadStaffByWarehouse(pendingWarehouse);
                } else {
                    view.hideKeyboard();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.hideLoading();
            }
        }));
    }

    /**
     * 提交调拨单
     */
    public void submitTransferOrder(Warehouse outWarehouse, Warehouse inWarehouse,
                                    String remark, String remarkImage, int orderStatus, Staff follower) {

        // Both warehouses and a follower are required; if any is missing, a message is shown and
        // nothing is saved or sent.
        if (inWarehouse == null || outWarehouse == null) {
            view.showMessage(view.getString(R.string.plz_select_warehouse));
            return;
        }

        // 跟进人是必添的
        if (follower == null) {
            view.showMessage(view.getString(R.string.please_choose_handler));
            return;
        }

        view.showErrorCode(R.string.saving);
        if (!TextUtils.isEmpty(remark)) {
            // Non-empty remarks are stored as recent items under this key.
            DataManager.getInstance().addRecentItem("local.order.transfer.orderRemark", remark, false);
        }

        // 把订单信息保存到购物车里
        TransferCart transferCart = buildCart(outWarehouse, inWarehouse, remark, remarkImage, follower);

        // 添加调拨订单
        AddTransferOrderReq request = buildAddOrderRequest(orderStatus, transferCart);
        // The third argument is true only for a cart that is not in edit mode. The success
        // result's transferOrderEntity is passed to the view.
        addDisposable2(remoteManager.getTaskManager().saveOrder(request, transferCart, !transferCart.isEdit(), new Callback<AddTransferOrderResp>() {
            @Override
            public void onSuccess(AddTransferOrderResp result) {
                view.hideKeyboard();
                view.onOrderSaved(result.transferOrderEntity);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleApiError(t);
            }
        }));
    }

    /**
     * Asks the task manager to obsolete the order and toasts on success; on error it only calls
     * hideKeyboard and hideLoading.
     */
    public void cancelTransferOrder(long transferOrderId) {
        view.showErrorCode(R.string.loading);
        addDisposable2(remoteManager.getTaskManager().obsoleteOrder(transferOrderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                ToastUtil.showShortToast(R.string.order_is_obsoleted);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.hideLoading();
            }
        }));
    }

    public void checkoutCart() {
        view.showErrorCode(R.string.saving);
        // Resets the cart first. If the cart taken at attach time was being edited, its order is
        // then obsoleted, and cancelTransferOrder ends the loading state.
        addDisposable2(remoteManager.getTaskManager().resetCart(new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart result) {
                view.hideKeyboard();
                if (editingCart.isEdit()) {
                    cancelTransferOrder(editingCart.orderId);
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 本地将购物要保存的信息封装进入TransferCart
     */
    private TransferCart buildCart(Warehouse outWarehouse, Warehouse inWarehouse,
                                   String remark, String remarkImage, Staff follower) {
        // Writes onto the cart returned by getTransferCart. corpId, cartId and orderId are left as
        // they are and are later read by buildAddOrderRequest.
        TransferCart transferCart = DIProvider.getShopManager().getTaskManager().getTransferCart();
        transferCart.followerId = follower.staffId;
        transferCart.followerName = follower.staffName;
        transferCart.fromWarehouseId = outWarehouse.warehouseId;
        transferCart.toWarehouseId = inWarehouse.warehouseId;
        transferCart.toWarehouseName = inWarehouse.warehouseName;
        transferCart.fromWarehouseName = outWarehouse.warehouseName;
        transferCart.remark = remark;
        transferCart.remarkImage = remarkImage;
        // staffId is always the logged-in staff, while followerId is whoever was picked in the
        // form.
        transferCart.staffId = currentStaff.staffId;
        return transferCart;
    }

    /**
     * 封装服务端的请求参数
     */
    private AddTransferOrderReq buildAddOrderRequest(int orderStatus, TransferCart transferCart) {
        // Every field except orderStatus comes from the cart, so buildCart has to run first for
        // the request to carry the form values.
        AddTransferOrderReq addTransferOrderReq = new AddTransferOrderReq();
        addTransferOrderReq.toWarehouseId = transferCart.toWarehouseId;
        addTransferOrderReq.fromWarehouseId = transferCart.fromWarehouseId;
        addTransferOrderReq.remark = transferCart.remark;
        addTransferOrderReq.remarkImage = transferCart.remarkImage;
        addTransferOrderReq.orderStatus = orderStatus;
        addTransferOrderReq.staffId = transferCart.staffId;
        addTransferOrderReq.followerId = transferCart.followerId;
        addTransferOrderReq.followerName = transferCart.followerName;
        addTransferOrderReq.corpId = transferCart.corpId;
        addTransferOrderReq.cartId = transferCart.cartId;
        addTransferOrderReq.orderId = transferCart.orderId;
        return addTransferOrderReq;
    }

    /**
     * 处理接口错误
     *
     * @param e 错误对象
     */
    private void handleApiError(Throwable e) {
        ApiException exception = ApiException.wrap(e);
        // Only code 410003 reloads the cart and shows the server message in a dialog; any other
        // code leaves the view as it is.
        if (exception.getCode() == 410003) {
            DIProvider.getShopManager().getTaskManager().loadCart(null);
            view.showErrorDialog(exception.getMsg());
        }
    }
}
