/*
 * Runs the edit screen's network calls through the sale manager and reports results back to the
 * activity held as view. Loading chains two requests: staff are fetched, sorted and trimmed,
 * handed to the view, and only in edit mode are the warehouse's assigned staff fetched next to
 * mark selections. Each request's disposable is registered with addDisposable.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Collections;
import java.util.List;

public class EditWarehousePresenter extends BasePresenter<EditWarehouseActivity> {

    public void addWarehouse(String warehouseName, long warehouseId, List<Long> chosenStaffIds) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().addWarehouse(warehouseName, warehouseId, chosenStaffIds, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only error code 150044 opens a dialog with the server message; any
                // other error just calls hideKeyboard.
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(throwable);
                if (apiException.getCode() == 150044) {
                    view.showErrorDialog(apiException.getMsg());
                }
            }
        }));
    }

    /**
     * Sends the renamed copy with the chosen staff ids; a failure only calls hideKeyboard and
     * shows nothing.
     */
    public void updateWarehouse(Warehouse warehouse, List<Long> chosenStaffIds) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().updateWarehouseName(
            warehouse, chosenStaffIds, new Callback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp data) {
                    view.onUpdateSucceed();
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideKeyboard();
                }
            }));
    }

    /**
     * Fetches staff, then orders them by role ascending and, within one role, by createTime newest
     * first.
     */
    public void loadStaffs() {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                // e.g. (role, createTime) pairs (2,100), (1,50), (1,80) sort to (1,80), (1,50),
                // (2,100), so the entry removed below is the newest staff of the lowest role.
                Collections.sort(staffs, (o1, o2) -> {
                    if (o1.role != o2.role) {
                        return Integer.compare(o1.role, o2.role);
                    }
                    return Long.compare(o2.createTime, o1.createTime);
                });
                // drop the first entry after sorting by role
                if (!staffs.isEmpty()) {
                    staffs.remove(0);
                }
                view.addStaffs(staffs);
                // Edit mode needs a second request for the warehouse's assigned staff; add mode
                // calls hideKeyboard here because addStaffs has already preselected rows.
                if (view.warehouse != null) {
                    loadWarehouseStaff(view.warehouse.warehouseId);
                } else {
                    view.hideKeyboard();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed staff load closes the screen.
                view.hideKeyboard();
                view.onBackPressed();
            }
        }));
    }

    /**
     * Passes the warehouse's assigned staff to selectStaff, which matches them by staffId; a
     * failure here also closes the screen.
     */
    public void loadWarehouseStaff(long warehouseId) {
        addDisposable(DIProvider.getShopManager().getSaleManager().loadWarehouseStaffs(warehouseId, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                view.hideKeyboard();
                view.selectStaff(staffs);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.onBackPressed();
            }
        }));
    }
}
