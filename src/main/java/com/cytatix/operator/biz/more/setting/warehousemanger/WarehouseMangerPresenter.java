/*
 * Presenter for the warehouse management screen: each method starts one SaleManager request
 * obtained through DIProvider, registers the returned handle with addDisposable, and answers
 * through calls on the view. stopWarehouse only asks the server whether a warehouse can be
 * stopped, then either asks the user to confirm or shows the server's refusal. submitWarehouse
 * sends status changes and, on success, reloads the list through loadWarehouses. A failed load
 * leaves the screen.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NoOpHelper;

import java.util.List;

public class WarehouseMangerPresenter extends BasePresenter<WarehouseMangerActivity> {

    /**
     * Nothing is changed on the server here; on success the view's confirmStopWarehouse receives
     * warehouseId, targetId, a formatted title and data.count.
     */
    public void stopWarehouse(final String warehouseName, final long warehouseId, final long targetId) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().checkStopWarehouse(warehouseId, new Callback<CloseWarehouseResp>() {
                    @Override
                    public void onSuccess(CloseWarehouseResp data) {
                        view.hideKeyboard();
                        // Both branches share the title built from stop_warehouse_format with
                        // warehouseName; data.result picks between confirmation and a one-button
                        // dialog holding data.msg.
                        if (data.result) {
                            view.confirmStopWarehouse(warehouseId, targetId,
                                    String.format(view.getString(R.string.stop_warehouse_format), warehouseName), data.count);
                        } else {
                            view.showOneButtonDialog(String.format(view.getString(R.string.stop_warehouse_format), warehouseName), data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed check only calls hideKeyboard and shows no message.
                        view.hideKeyboard();
                    }
                })
        );
    }

    public void loadWarehouses() {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().loadWarehouses(new Callback<List<Warehouse>>() {
            @Override
            public void onSuccess(List<Warehouse> data) {
                view.hideKeyboard();
                view.setWarehouses(data);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                // Without a list the screen is left through goBack rather than staying empty.
                view.goBack();
            }
        }));
    }

    public void submitWarehouse(final long warehouseId, long openWarehouseId, long closeWarehouseId, final String name) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().updateWarehouseStatus(warehouseId, openWarehouseId, closeWarehouseId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                // A warehouseId of 0 skips the hint; for example warehouseId 5 shows
                // stop_warehouse_hint and then reloads.
                if (warehouseId != 0) {
                    view.showOneButtonDialog("", view.getString(R.string.stop_warehouse_hint));
                }
                NoOpHelper.trackPageEnd("Set_EnterpriseManagement_WarehouseSubmit");
                // hideKeyboard is not called on this path; the callbacks of loadWarehouses call it
                // instead.
                loadWarehouses();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                // wrap gives any throwable the code and message read below.
                ApiException e = ApiException.wrap(throwable);
                // Only a nonzero warehouseId with code 150046 shows the server message; every
                // other failure ends after hideKeyboard.
                if (warehouseId != 0 && e.getCode() == 150046) {
                    view.showOneButtonDialog(String.format(view.getString(R.string.stop_warehouse_format), name), e.getMsg());
                }
            }
        }));
    }
}
