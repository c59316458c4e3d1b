/*
 * Drives the add/edit staff screen. It builds the list of setting menu string ids, loads a staff
 * record and then the corporation into the view, and submits staff edits. loadStaff always
 * finishes by calling loadCorporation, so the corporation is applied after the staff is bound. The
 * view's initialized flag picks setCorporation for the first successful load and setCorporation2
 * for later ones. Load failures close the screen, while submit failures ask the view to reload.
 * Every request is registered through addDisposable2.
 */
package com.cytatix.operator.biz.staff.add;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NoOpHelper;

import java.util.ArrayList;
import java.util.List;

public class AddStaffPresenter extends BasePresenter<AddStaffActivity> {

    /**
     * 构建设置菜单项，参数决定是否包含库存相关的菜单项
     */
    public List<Integer> buildSettingMenuIds(boolean accessZeroStock) {
        List<Integer> menuIds = new ArrayList<>();
        menuIds.add(R.string.staff_manager);
        menuIds.add(R.string.corporation_info);

        // The cloud check runs twice, adding two items in total. For example, cloud on with
        // accessZeroStock false gives 12 ids, both on gives 14, and neither gives 10.
        if (CorpSettingUtils.getCorpInfo().isHasCloud()) {
            menuIds.add(R.string.cloud_store_setting);
        }
        menuIds.add(R.string.shop_product_setting);
        menuIds.add(R.string.order_placing_setting);
        if (accessZeroStock) {
            menuIds.add(R.string.stock_order_placing_setting);
            menuIds.add(R.string.stock_setting);
        }
        menuIds.add(R.string.receive_money_way);
        menuIds.add(R.string.cost_way);
        menuIds.add(R.string.decimal_setting);
        menuIds.add(R.string.recover_product);
        menuIds.add(R.string.crush_order);
        menuIds.add(R.string.crush_all_data);
        if (CorpSettingUtils.getCorpInfo().isHasCloud()) {
            menuIds.add(R.string.store_code_bind);
        }
        return menuIds;
    }

    /**
     * 加载店铺信息
     */
    public void loadCorporation() {
        if (!view.initialized) {
            // Shown only on loads after the first one, since the first successful load clears
            // initialized.
            view.showToast("");
        }
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadCorporation(new Callback<Corporation>() {
            @Override
            public void onSuccess(Corporation corporation) {
                view.hideKeyboard();
                // The first success binds through setCorporation and clears the flag, so any later
                // call, for example from loadStaff again, goes to setCorporation2.
                if (view.initialized) {
                    view.initialized = false;
                    view.setCorporation(corporation);
                } else {
                    view.setCorporation2(corporation);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // A failed corporation load closes the screen with no confirmation prompt.
                view.finishWithoutConfirm();
            }
        }));
    }

    /**
     * 加载员工详情并给页面填充数据
     */
    public void loadStaff(long staffId) {
        view.showToast("");
        // -1 marks a new staff member. A blank record is made locally and its authority is
        // pre-processed before binding, and no query is sent.
        if (staffId == -1) {
            Staff staff = DataManager.getInstance().createStaff();
            staff.preProcessAuthority();
            view.bindStaff(staff);
            loadCorporation();
        } else {
            addDisposable2(DIProvider.getShopManager().getSaleManager().queryStaff(staffId, new Callback<Staff>() {
                @Override
                public void onSuccess(Staff staff) {
                    view.bindStaff(staff);
                    // The corporation is loaded only after the queried staff is bound. On error it
                    // is never loaded.
                    loadCorporation();
                }

                @Override
                public void onError(Throwable e) {
                    view.finishWithoutConfirm();
                }
            }));
        }
    }

    /**
     * 提交员工信息
     */
    public void submitStaffInfo(Staff staff) {
        addDisposable2(DIProvider.getShopManager().getSaleManager().addStaff(staff, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // This tracking call fires only on a successful add.
                NoOpHelper.trackPageEnd("Set_StaffManagement_Submit");
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen stays open and reloads rather than closing.
                view.reloadData();
            }
        }));
    }

    /**
     * Saves the staff through the work-order-auth update call. Unlike submitStaffInfo, it records
     * no tracking event.
     */
    public void submitStaffAuth(Staff staff) {
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateStaffWithWorkOrderAuth(staff, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                view.reloadData();
            }
        }));
    }
}
