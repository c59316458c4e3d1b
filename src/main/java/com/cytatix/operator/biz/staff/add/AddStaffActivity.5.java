package com.cytatix.operator.biz.staff.add;

import android.view.View;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter> implements View.OnClickListener {
    @Inject
    CorporationManager accountManager;
    private Corporation corporation;
    private Staff staff;
    private boolean isAddMode = true;//true:添加模式，false:编辑模式
    private boolean enabled = true;//true:启用，false:停用
    private boolean adminMode = false;

    private boolean hasBasicModule = false;//是否含基础模块
    private boolean hasMinorWorkOrder = false;//是否含小票工单
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    /******************************* 界面显示逻辑 ***********************************/
    /**
     * 更新门店相关信息
     */
    private void updateStaffStoreVisibility() {
        // The store row is never shown for role 1 or for a disabled staff.
        if (enabled && staff.role != 1 && accountManager.isMultiStoreEnabled()) {
            mBinding.llStaffStore.setVisibility(View.VISIBLE);
        } else {
            mBinding.llStaffStore.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化老板权限列表
     */
    private void initBossPermissionList() {
        List<Integer> settingMenuIds = mPresenter.buildSettingMenuIds(hasBasicModule);
        BossPermissionAdapter bossPermissionAdapter = new BossPermissionAdapter(R.layout.item_of_boss_permission,
                settingMenuIds);
        // The same span count goes to the decoration, so the spacing matches the three grid
        // columns.
        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, spanCount);
        mBinding.llBossPermission.rvBossPermission.setLayoutManager(gridLayoutManager);
        mBinding.llBossPermission.rvBossPermission.setHasFixedSize(true);
        mBinding.llBossPermission.rvBossPermission.setItemAnimator(new DefaultItemAnimator());
        mBinding.llBossPermission.rvBossPermission.addItemDecoration(new SpaceItemDecoration(0, 0, spanCount));
        mBinding.llBossPermission.rvBossPermission.setAdapter(bossPermissionAdapter);
    }

    /**
     * 更新仓库相关信息
     */
    private void updateStaffWarehouseVisibility() {
        // Needs multi-warehouse, an ultimate corporation and the basic module, besides an enabled
        // staff that is not role 1.
        if (enabled && staff.role != 1 && accountManager.isMultiWarehouseEnabled()
                && accountManager.getCurrentCorporation().isUltimate()
                && hasBasicModule) {
            mBinding.llStaffWarehouse.setVisibility(View.VISIBLE);
        } else {
            mBinding.llStaffWarehouse.setVisibility(View.GONE);
        }
    }

    /**
     * 更新下单权限相关信息
     */
    private void updateCreateOrderViews() {
        boolean hasActiveStore = hasActiveStores();
        //存在门店且开启销售权限都可见
        mBinding.llCreateOrder.setVisibility(
                hasActiveStore && enabled && (mBinding.scSale.isChecked() || staff.role == 1)
                        && this.corporation.isUltimate() ? View.VISIBLE : View.GONE);
        // Needs an active store. In add mode it starts checked only for a staff whose notBoss() is
        // false; in edit mode it is checked if order bit 32 or extended order bit 32768 is set.
        mBinding.cbCreateOrder.setChecked(hasActiveStore
                && ((isAddMode && !staff.notBoss()) || (!isAddMode && (staff.hasOrderAuthority(32L)
                || staff.hasOrderExtendAuthority(32768L)))));

        //下单权限限价
        List<Authority> authorities = staff.authorities.stream().filter(AddStaffActivity::isGroup7Authority)
                .collect(Collectors.toList());
        // The ignore-limit-price box is only loaded in edit mode when the staff holds a group-7
        // authority; otherwise its current state is kept.
        if (!isAddMode && !authorities.isEmpty()) {
            mBinding.cbIgnoreLimitPrice2.setChecked(staff.hasOrderExtendAuthority(128L));
        }
    }

    /**
     * 判断门店和仓库同时为不可见时，隐藏布局
     */
    private void updateStoreAndWarehouseVisibility() {
        // The outer layout hides only when both rows are GONE; INVISIBLE counts as shown. Call it
        // after both rows are updated.
        if (mBinding.llStaffWarehouse.getVisibility() == View.GONE
                && mBinding.llStaffStore.getVisibility() == View.GONE) {
            mBinding.llStoreAndWarehouse.setVisibility(View.GONE);
        } else {
            mBinding.llStoreAndWarehouse.setVisibility(View.VISIBLE);
        }
    }

    private void updateViewsByRole() {
        boolean hasActiveStore = hasActiveStores();
        boolean hasActiveWarehouse = hasActiveWarehouse();
        // These defaults are reset on every call, before the role branch runs.
        setWorkOrderFlagVisible(false);
        int roleStringId;
        setMinusStockVisible(true);
        // A null staff is treated as role 1, so the role 5/7 branch below can read staff.role
        // without a null check; the helpers that read staff directly are guarded separately
        // further down.
        int role = this.staff == null ? 1 : this.staff.role;
        switch (role) {
            case 2:
                roleStringId = R.string.boss;
                mBinding.llCustomer.setVisibility(View.VISIBLE);
                mBinding.llProductAndComm.setVisibility(View.VISIBLE);
                mBinding.scSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llMinusStock.setVisibility(this.corporation.isUltimate() && hasBasicModule ? View.VISIBLE : View.GONE);
                // With multi-warehouse on and no active warehouse, warehouse and stock editing are
                // hidden even when the basic module is present.
                if (accountManager.isMultiWarehouseEnabled() && staff != null && !hasActiveWarehouse) {
                    mBinding.llWarehouse.setVisibility(View.GONE);
                    mBinding.llEditStock.setVisibility(View.GONE);
                } else {
                    mBinding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                    mBinding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                }
                // Delivery needs an ultimate corporation and bit 128 of productFlag.
                mBinding.llDelivery.setVisibility(this.corporation.isUltimate() && (accountManager.getProductSetting().productFlag & 128) != 0 ? View.VISIBLE : View.GONE);
                mBinding.scStatistics.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llStatisticsDetail.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                // Rebate needs cloud and bit 32 of departmentFlag.
                mBinding.scRebate.setVisibility(accountManager.getCorpInfo().isHasCloud() && (accountManager.getCorpSetting().departmentFlag & 32) != 0 ? View.VISIBLE : View.GONE);
                mBinding.llFund.setVisibility(View.VISIBLE);
                // Any non-zero liveFlag turns live on.
                mBinding.scLive.setVisibility(accountManager.getCorpInfo().isHasCloud() && accountManager.getCorpSetting().liveFlag != (byte) 0 ? View.VISIBLE : View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.VISIBLE);
                if (!isAddMode && staff != null) {
                    // A logged-in role 2 editing another role 2 cannot change that staff's role.
                    if (DIProvider.getLoginManager().getLoginStaff().role == 2 && staff.role == 2) {
                        mBinding.sjRole.setEnabled(false);
                        mBinding.sjRole.setRightIconVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                roleStringId = R.string.admin;
                mBinding.llProductAndComm.setVisibility(View.GONE);
                mBinding.llCustomer.setVisibility(View.GONE);
                mBinding.scSale.setVisibility(View.GONE);
                mBinding.llSale.setVisibility(View.GONE);
                mBinding.llWarehouse.setVisibility(View.GONE);
                mBinding.scStatistics.setVisibility(View.GONE);
                mBinding.llStatisticsDetail.setVisibility(View.GONE);
                mBinding.scRebate.setVisibility(View.GONE);
                mBinding.scLive.setVisibility(View.GONE);
                mBinding.llFund.setVisibility(View.GONE);
                mBinding.llAuxiliary.setVisibility(View.GONE);
                mBinding.llPurchase.setVisibility(View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.GONE);
                mBinding.llIgnoreLimitPrice2.setVisibility(CorporationManager.getInstance().limitPriceEnabled ? View.VISIBLE : View.GONE);

                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                mBinding.simpleTextActionBar.setTitle(R.string.admin_info);
                mBinding.tvHint.setVisibility(View.VISIBLE);
                mBinding.tvHint.setText(R.string.admin_hint);
                mBinding.etName.setEnabled(false);
                mBinding.setAccount.getEditText().setEnabled(false);
                mBinding.setPhone.getEditText().setEnabled(false);
                mBinding.setEmail.getEditText().setEnabled(false);
                mBinding.sjRole.setEnabled(false);
                mBinding.sjRole.setRightIconVisibility(View.GONE);
                // Nothing in this method sets adminMode back to false, so once set it stays set.
                adminMode = true;
                break;
            case 5:
            case 7:
                // Roles 5 and 7 share one layout; only the role label differs.
                roleStringId = staff.role == 7 ? R.string.deliveryman : R.string.warehouse;
                mBinding.llCustomer.setVisibility(View.VISIBLE);
                mBinding.llProductAndComm.setVisibility(View.VISIBLE);
                mBinding.scSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llMinusStock.setVisibility(this.corporation.isUltimate() && hasBasicModule ? View.VISIBLE : View.GONE);
                if (accountManager.isMultiWarehouseEnabled() && staff != null && !hasActiveWarehouse) {
                    mBinding.llWarehouse.setVisibility(View.GONE);
                    mBinding.llEditStock.setVisibility(View.GONE);
                } else {
                    mBinding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                    mBinding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                }

                mBinding.llDelivery.setVisibility(this.corporation.isUltimate() && (accountManager.getProductSetting().productFlag & 128) != 0 ? View.VISIBLE : View.GONE);
                mBinding.scStatistics.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                // Roles 4, 5 and 7 never see statistics detail, even when the statistics switch is
                // shown.
                mBinding.llStatisticsDetail.setVisibility(View.GONE);
                mBinding.scRebate.setVisibility(accountManager.getCorpInfo().isHasCloud() && (accountManager.getCorpSetting().departmentFlag & 32) != 0 ? View.VISIBLE : View.GONE);
                mBinding.llFund.setVisibility(View.VISIBLE);
                mBinding.scLive.setVisibility(accountManager.getCorpInfo().isHasCloud() && accountManager.getCorpSetting().liveFlag != (byte) 0 ? View.VISIBLE : View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;
            case 3:
                roleStringId = R.string.manager;
                mBinding.llCustomer.setVisibility(View.VISIBLE);
                mBinding.llProductAndComm.setVisibility(View.VISIBLE);
                mBinding.scSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llMinusStock.setVisibility(this.corporation.isUltimate() && hasBasicModule ? View.VISIBLE : View.GONE);
                if (accountManager.isMultiWarehouseEnabled() && staff != null && !hasActiveWarehouse) {
                    mBinding.llWarehouse.setVisibility(View.GONE);
                    mBinding.llEditStock.setVisibility(View.GONE);
                } else {
                    mBinding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                    mBinding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                }

                mBinding.llDelivery.setVisibility(this.corporation.isUltimate() && (accountManager.getProductSetting().productFlag & 128) != 0 ? View.VISIBLE : View.GONE);
                mBinding.scStatistics.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llStatisticsDetail.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.scRebate.setVisibility(accountManager.getCorpInfo().isHasCloud() && (accountManager.getCorpSetting().departmentFlag & 32) != 0 ? View.VISIBLE : View.GONE);
                mBinding.llFund.setVisibility(View.VISIBLE);
                mBinding.scLive.setVisibility(accountManager.getCorpInfo().isHasCloud() && accountManager.getCorpSetting().liveFlag != (byte) 0 ? View.VISIBLE : View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;
            case 4:
                roleStringId = R.string.employee;
                mBinding.llCustomer.setVisibility(View.VISIBLE);
                mBinding.llProductAndComm.setVisibility(View.VISIBLE);
                mBinding.scSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llMinusStock.setVisibility(corporation.isUltimate() && hasBasicModule ? View.VISIBLE : View.GONE);
                if (accountManager.isMultiWarehouseEnabled() && staff != null && !hasActiveWarehouse) {
                    mBinding.llWarehouse.setVisibility(View.GONE);
                    mBinding.llEditStock.setVisibility(View.GONE);
                } else {
                    mBinding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                    mBinding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                }

                mBinding.llDelivery.setVisibility(corporation.isUltimate() && (accountManager.getProductSetting().productFlag & 128) != 0 ? View.VISIBLE : View.GONE);
                mBinding.scStatistics.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llStatisticsDetail.setVisibility(View.GONE);
                mBinding.scRebate.setVisibility(accountManager.getCorpInfo().isHasCloud() && (accountManager.getCorpSetting().departmentFlag & 32) != 0 ? View.VISIBLE : View.GONE);
                mBinding.llFund.setVisibility(View.VISIBLE);
                mBinding.scLive.setVisibility(accountManager.getCorpInfo().isHasCloud() && accountManager.getCorpSetting().liveFlag != (byte) 0 ? View.VISIBLE : View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;
            // Unknown roles get only a label; every section keeps the visibility it already had.
            default:
                roleStringId = R.string.employee;
                break;
        }
        // Runs after the switch so a disabled staff hides these sections whatever the role branch
        // set; moving it above the switch would let the branch show them again.
        if (!enabled) {
            mBinding.llProductAndComm.setVisibility(View.GONE);
            mBinding.llCustomer.setVisibility(View.GONE);
            mBinding.scSale.setVisibility(View.GONE);
            mBinding.llCreateOrder.setVisibility(View.GONE);
            mBinding.llSale.setVisibility(View.GONE);
            mBinding.llWarehouse.setVisibility(View.GONE);
            mBinding.scStatistics.setVisibility(View.GONE);
            mBinding.llStatisticsDetail.setVisibility(View.GONE);
            mBinding.scRebate.setVisibility(View.GONE);
            mBinding.scLive.setVisibility(View.GONE);
            mBinding.llStaffWarehouse.setVisibility(View.GONE);
            mBinding.llBossPermission.getRoot().setVisibility(View.GONE);
            mBinding.llFund.setVisibility(View.GONE);
        }

        // The three helpers read staff.role without a null check, so they only run for a non-null
        // staff. They run in this order because updateStoreAndWarehouseVisibility reads the
        // visibility the first two just set.
        if (staff != null) {
            updateStaffWarehouseVisibility();
            updateStaffStoreVisibility();
            updateStoreAndWarehouseVisibility();
            // Roles 2 and 3 get the normal order type; every other role gets draft.
            setCustomerPhoneVisible(role == 2 || role == 3);
        }

        mBinding.llWorkOrder.setVisibility(enabled && hasMinorWorkOrder ? View.VISIBLE : View.GONE);//小票类工单权限
        // Must follow the llWorkOrder update above, because updateRepairOrderPermission reads that
        // row's visibility.
        updateRepairOrderPermission();
        mBinding.llCloudShow.setVisibility(accountManager.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        // A disabled staff shows the disabled label instead of its role.
        mBinding.sjRole.setSettingText(enabled ? roleStringId : R.string.disable);
        hideRestrictedSections();
    }

    private void updateEditCostVisibility() {
        boolean checked = mBinding.cbCost.isChecked();
        mBinding.llEditCost.setVisibility(checked ? View.VISIBLE : View.GONE);
        // The edit-cost row and box follow the cost box both ways: checking cost also checks edit
        // cost.
        mBinding.cbEditCost.setChecked(checked);
    }

    private void setMinusStockVisible(boolean isAll) {
        mBinding.tvMinusStockType.setSelected(isAll);
        mBinding.tvMinusStockType.setText(isAll ? R.string.order_type_all : R.string.order_type_draft);
    }

    private void onSaleSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        // Sale may be switched off only while statistics or warehouse is on; if all three would be
        // off and the sale switch is visible, it is forced back on.
        boolean shouldCheck = mBinding.scStatistics.isChecked()//打开经营数据
                || mBinding.scWarehouse.isChecked()//打开仓库
                || isChecked;//打开销售以后
        if (shouldCheck) {
            if (isChecked) {
                mBinding.llCreateOrder.setVisibility(this.corporation.isUltimate() ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(View.VISIBLE);
                mBinding.cbPrice.setChecked(true);//同步销售查询/可用权限
            } else {
                mBinding.llCreateOrder.setVisibility(View.GONE);
                mBinding.llSale.setVisibility(View.GONE);
            }
        } else if (mBinding.scSale.getVisibility() == View.VISIBLE) {
            //当以下2个开关都关闭时，不允许关闭销售
            showToastRes(R.string.must_open_a_big_model_hint1);
            mBinding.scSale.setChecked(true);
        }
    }

    private void setCustomerPhoneVisible(boolean isAll) {
        mBinding.tvOrderType.setSelected(isAll);
        mBinding.tvOrderType.setText(isAll ? R.string.order_type_normal : R.string.order_type_draft);
    }

    private void onCustomerEditChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            // Unchecking the parent also clears its sub-options, so none stay set while their row
            // is hidden.
            mBinding.cbCustomerUpdateQuote.setChecked(false);
            mBinding.cbCustomerUpdateHandler.setChecked(false);
            mBinding.llEditCustomerDetail.setVisibility(View.GONE);
        } else {
            mBinding.llEditCustomerDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes the shared PriceType objects in place, then refreshes the summary text from them.
     */
    private void setAllPriceTypesSelected(boolean isSelected) {
        priceTypes.forEach((priceType) -> {
            priceType.setSelected(isSelected);
        });
        updatePriceTypeText();
    }

    private void onOrderEditChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            // Same rule as customer edit: unchecking clears every sub-option before the detail row
            // is hidden.
            mBinding.cbOrderUpdateHandler.setChecked(false);
            mBinding.permissionEditOrder.cbSettledOrderNotEdit.setChecked(false);
            mBinding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked(false);
            mBinding.llEditOrderDetail.setVisibility(View.GONE);
        } else {
            mBinding.llEditOrderDetail.setVisibility(View.VISIBLE);
        }
    }

    private void updatePriceTypeText() {
        // anyMatch is false on an empty list, so no price types shows "all", just like all
        // selected; otherwise only the selected ones are listed.
        if (priceTypes.stream().anyMatch(
                AddStaffActivity::isPriceTypeUnselected)) {
            StringBuilder builder = new StringBuilder();
            priceTypes.stream().forEach((priceType) -> {
                appendSelectedPriceType(builder, priceType);
            });
            mBinding.tvPriceType.setText(builder);
        } else {
            mBinding.tvPriceType.setText(R.string.all);
        }
    }

    private void onInvalidOrderChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            // Same rule for invalidating orders: the sub-options are cleared before the row is
            // hidden.
            mBinding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked(false);
            mBinding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.setChecked(false);
            mBinding.llInvalidOrderDetail.setVisibility(View.GONE);
        } else {
            mBinding.llInvalidOrderDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 计算更新维修单权限的入口、状态与可见性
     */
    private void updateRepairOrderPermission() {
        // The repair section shows only for an enabled, non-role-1 staff whose work-order row is
        // visible and checked.
        boolean isBoss = enabled && hasMinorWorkOrder && (mBinding.llWorkOrder.getVisibility() == View.VISIBLE)
                && mBinding.cbWorkOrder.isChecked() && (staff != null && staff.role != 1);
        mBinding.permissionRepairOrder.getRoot().setVisibility(isBoss ? View.VISIBLE : View.GONE);
        if (!isBoss) {
            // Clears the repair permission whenever its section is hidden, so a hidden option
            // never stays checked.
            mBinding.permissionRepairOrder.cbRepairOrder.setChecked(false);
        }
        // Reads the root visibility set just above, so it has to run after it.
        updateRepairOrderDetailVisibility();
    }

    /**
     * 根据“维修单”复选框状态更新维修单下所属子权限的可见性
     */
    private void updateRepairOrderDetailVisibility() {
        boolean show = mBinding.permissionRepairOrder.getRoot().getVisibility() == View.VISIBLE
                && mBinding.permissionRepairOrder.cbRepairOrder.isChecked();
        mBinding.permissionRepairOrder.llRepairOrderDetail.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
