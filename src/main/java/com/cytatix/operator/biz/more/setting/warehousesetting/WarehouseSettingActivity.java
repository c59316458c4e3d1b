/*
 * Warehouse settings screen that shows a corporation's module, stock-order and available-stock bit
 * flags as switches. Each user toggle becomes a ModuleSettingReq carrying the whole flag with one
 * bit set or cleared, and the presenter saves it. initData must set isUltimate before initViews
 * reads it, and initViews renders the product setting before asking the presenter to reload the
 * corporation setting. renderCorporationSetting is the only place switches are checked in code,
 * and it detaches every listener while doing so. Sub-screens trigger a reload when they return
 * RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import app.callback.TaskDispatcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.StringRes;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.outwarehouseway.OutWarehouseWayActivity;
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.databinding.ActivityInStockSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.utils.IndustryFlagUtil;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selection.SelectableItem;

public class WarehouseSettingActivity
        extends HiltWarehouseSettingActivity<ActivityInStockSettingBinding, WarehouseSettingPresenter>
        implements View.OnClickListener {

    /**
     * Read by renderCorporationSetting for its 0x40 product flag, so it must be set before a
     * corporation setting is rendered, or that render throws NullPointerException.
     */
    private ProductSetting productSetting;
    /**
     * Set once in initData. False hides the cost, outbound-way, supplier and other rows and picks
     * the cloud-warehouse texts.
     */
    private boolean isUltimate;
    private Activity activityContext;
    private CorporationSetting corporationSetting;
    /**
     * Rebuilt on every render with four entries, whose positions match costCalculationType minus
     * one.
     */
    private List<SelectableItem> costWayOptions;

    @Inject
    WarehouseSettingPresenter injectedPresenter;

    @Inject
    ManagerRegistry corpManager;

    @Inject
    StockFlagChecker settingHelper;

    private void onTopBarBackClick(View view) {
        NoOpHelper.trackPageEnd("Set_Warehouse_Return");
        activityContext.finish();
    }

    private void onLockDraftClick(View view) {
        // The row is clicked, not the checkbox, so the checkbox still shows the old state and its
        // negation is the value to save. Bit 4 of availableStockFlag is toggled and 4 is passed as
        // the presenter's type.
        ModuleSettingReq request = buildAvailableStockRequest(4, !binding.cbLockDraft.isChecked());
        presenter.updateAvailableStockFlag(request, 4);
    }

    private void onLockUnShippedClick(View view) {
        // Same pattern for bit 2, and it also passes type 4 to the presenter.
        ModuleSettingReq request = buildAvailableStockRequest(2, !binding.cbLockUnShipped.isChecked());
        presenter.updateAvailableStockFlag(request, 4);
    }

    private void onAvailableStockChanged(CompoundButton buttonView, boolean isChecked) {
        // The master available-stock switch toggles bit 1 and passes presenter type 3.
        presenter.updateAvailableStockFlag(buildAvailableStockRequest(1, isChecked), 3);
    }

    private void onSwitchChanged(int requestType, int stockSettingFlag, CompoundButton buttonView, boolean isChecked) {
        // Only turning off the switch with request type 11 (bit 512) asks for confirmation first.
        // Turning it on, and every other change, is saved at once.
        if (requestType == 11 && !isChecked) {
            showCloseConfirmDialog(R.string.close_hint_title, R.string.close_distribution_hint, stockSettingFlag, isChecked, requestType);
            return;
        }
        saveModuleFlag(stockSettingFlag, isChecked, requestType);
    }

    private void onFlagSwitchChanged(long stockOrderSettingFlag, CompoundButton buttonView, boolean isChecked) {
        // Bit 64 also decides whether the reminder switch for bit 128 is shown, and that
        // visibility is updated before the save.
        if (stockOrderSettingFlag == 64L) {
            updateFastInStockRemindVisibility(isChecked);
        }
        saveStockOrderFlag(isChecked, stockOrderSettingFlag);
    }

    private void saveModuleFlag(int stockSettingFlag, boolean isChecked, int requestType) {
        presenter.handleModuleFlagChange(buildModuleRequest(stockSettingFlag, isChecked), corporationSetting, requestType);
    }

    private void saveStockOrderFlag(boolean isChecked, long stockOrderSettingFlag) {
        long currentFlag = corporationSetting.stockOrderFlag;
        // Sets or clears one bit and keeps the rest. With currentFlag 65, checking 128 gives 193,
        // and unchecking 64 gives ~64 & 65 = 1.
        long nextFlag = isChecked ? stockOrderSettingFlag | currentFlag : ~stockOrderSettingFlag & currentFlag;
        ModuleSettingReq request = new ModuleSettingReq();
        request.stockOrderFlag = nextFlag;
        presenter.saveModuleSettings(request, false);
    }

    private void scrollToSearchedItem() {
        int targetId = SettingScrollHelper.getTargetViewId(this);
        // A target id of -1 means there is nothing to scroll to.
        if (targetId == -1) {
            return;
        }
        SettingScrollHelper.scrollNestedToViewIfVisible(binding.scrollView, findViewById(targetId));
    }

    private void updateFastInStockRemindVisibility(boolean isChecked) {
        binding.scFastInStockRemind.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.lineFastInStockRemind.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void bindSwitch(CompoundButton switchView, int stockSettingFlag, int requestType, boolean removeListener) {
        // With removeListener true the switch loses its listener, so later setChecked calls send
        // nothing. Otherwise the listener is rebound with the flag and request type captured in
        // the lambda.
        if (removeListener) {
            switchView.setOnCheckedChangeListener(null);
            return;
        }
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(requestType, stockSettingFlag, buttonView, isChecked));
    }

    private void bindFlagSwitch(CompoundButton switchView, long stockOrderSettingFlag, boolean removeListener) {
        if (removeListener) {
            switchView.setOnCheckedChangeListener(null);
            return;
        }
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onFlagSwitchChanged(stockOrderSettingFlag, buttonView, isChecked));
    }

    private void showCloseConfirmDialog(@StringRes int titleRes, @StringRes int messageRes, int stockSettingFlag, boolean isChecked, int requestType) {
        // The right button saves the pending change. The left one re-renders the stored setting,
        // which was not updated, so the switch goes back to its saved state.
        ChooseDialog.builder(this)
                .setTitleRes(titleRes)
                .setMessageRes(messageRes)
                .setRightText(getString(R.string.affirm))
                .setLeftListener(dialog -> onChooseConfirm(dialog))
                .setRightListener(dialog -> onCloseDialogConfirmed(stockSettingFlag, isChecked, requestType, dialog))
                .buildAndShow();
    }

    private ModuleSettingReq buildAvailableStockRequest(int stockSettingFlag, boolean isChecked) {
        int currentFlag = corporationSetting.availableStockFlag;
        // The same bit toggle on the int availableStockFlag: with current 3, unchecking bit 2
        // gives 1 and checking bit 4 gives 7. Only availableStockFlag is set in the request.
        int newFlag = isChecked ? stockSettingFlag | currentFlag : ~stockSettingFlag & currentFlag;
        ModuleSettingReq request = new ModuleSettingReq();
        request.availableStockFlag = newFlag;
        return request;
    }

    private ModuleSettingReq buildModuleRequest(int stockSettingFlag, boolean isChecked) {
        int currentFlag = corporationSetting.moduleFlag;
        // Same toggle on moduleFlag. For example, current 1 with bit 512 checked gives 513.
        int newFlag = isChecked ? stockSettingFlag | currentFlag : ~stockSettingFlag & currentFlag;
        ModuleSettingReq request = new ModuleSettingReq();
        request.moduleFlag = newFlag;
        return request;
    }

    private void setSwitchListeners(boolean isRemove) {
        // Every switch on the screen is listed here with its bit and, for module switches, the
        // request type the presenter receives. A switch left out gets no listener at all.
        binding.scAvailableStock.setOnCheckedChangeListener(isRemove ? null : (buttonView, isChecked) -> onAvailableStockChanged(buttonView, isChecked));
        bindFlagSwitch(binding.tbLastPrice, 1L, isRemove);
        bindFlagSwitch(binding.scFastInStock, 64L, isRemove);
        bindFlagSwitch(binding.scFastInStockRemind, 128L, isRemove);
        bindSwitch(binding.scMaster, 1, 1, isRemove);
        bindSwitch(binding.scSupplierManagement, 2, 2, isRemove);
        bindSwitch(binding.scEnteringLogistics, 4, 5, isRemove);
        bindSwitch(binding.scDistribution, 512, 11, isRemove);
        bindSwitch(binding.scCannotSend, 8, 6, isRemove);
        bindSwitch(binding.scExcludeStock, 16, 7, isRemove);
        bindSwitch(binding.scReplenishmentReference, 256, 8, isRemove);
        bindSwitch(binding.scRemindReplenishment, 64, 9, isRemove);
        bindSwitch(binding.scFreebie, 128, 10, isRemove);
    }

    @Override
    protected ActivityInStockSettingBinding createBinding() {
        return ActivityInStockSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WarehouseSettingPresenter createPresenter() {
        // Returns the injected field, so injection must have run before the base class asks for a
        // presenter, or the presenter is null.
        return injectedPresenter;
    }

    @Override
    public void afterInit() {
        // This activity is the click listener for these four rows, which onClick dispatches by id.
        setClickListeners(this, binding.sjiOutWarehouseWay, binding.sjiCalculateCostWay, binding.sjScanType, binding.sjInventoryScanType);
        binding.topBar.setOnClickListener(view -> onTopBarBackClick(view));
        binding.llLockDraft.setOnClickListener(view -> onLockDraftClick(view));
        binding.llLockUnShipped.setOnClickListener(view -> onLockUnShippedClick(view));
    }

    @Override
    public void initViews() {
        if (!isUltimate) {
            binding.sjiCalculateCostWay.setVisibility(View.GONE);
            binding.sjiOutWarehouseWay.setVisibility(View.GONE);
            binding.tvStockHint.setText(getString(R.string.cloud_warehouse_master_switch_tip));
            // For non-ultimate accounts the content stays hidden until renderCorporationSetting
            // makes it visible.
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.sjiCalculateCostWay.setVisibility(View.VISIBLE);
            // The outbound-way row shows only when bit 8 of departmentFlag in the sale manager's
            // corporation setting is set.
            if ((corpManager.getSaleManager().getCorporationSetting2().departmentFlag & 8) != 0) {
                binding.sjiOutWarehouseWay.setVisibility(View.VISIBLE);
            } else {
                binding.sjiOutWarehouseWay.setVisibility(View.GONE);
            }
        }
        // Runs before the reload because renderCorporationSetting, reached after the reload, reads
        // productSetting.
        renderProductSetting(corpManager.getSaleManager().getProductSetting2());
        presenter.reloadCorporationSetting();
    }

    @Override
    public void initData() {
        this.activityContext = this;
        costWayOptions = new ArrayList<>();
        isUltimate = corpManager.getSaleManager().getCorpRead().isUltimate();
    }

    @Override
    public void onClick(View v) {
        // Only the four rows registered in afterInit reach this switch.
        switch (v.getId()) {
            case R.id.sji_out_warehouse_way:
                NoOpHelper.trackPageEnd("Set_Warehouse_OutboundwayClick");
                ActivityLauncher.forActivity(activityContext)
                        .launch(new Intent(activityContext, OutWarehouseWayActivity.class),
                                (resultCode, data) -> onOutWarehouseWayResult(resultCode, data));
                break;
            case R.id.sji_calculate_cost_way:
                NoOpHelper.trackPageEnd("Set_Warehouse_CostcalClick");
                ActivityLauncher.forFragmentActivity(this)
                        .launch(CostSettingActivity.newIntent(this),
                                (resultCode, data) -> onCostSettingResult(resultCode, data));
                break;
            case R.id.sj_scan_type:
                List<ListSelectBean> settingTypes = new ArrayList<>();
                // List order matches stockOrderScan values 0, 1 and 2. The current value is
                // pre-checked, and the chosen position is saved as the new value.
                settingTypes.add(new ListSelectBean(getString(R.string.add_to_stock_cart), corporationSetting.stockOrderScan == 0));
                settingTypes.add(new ListSelectBean(getString(R.string.open_order_placing), corporationSetting.stockOrderScan == 1));
                settingTypes.add(new ListSelectBean(getString(R.string.add_up), corporationSetting.stockOrderScan == 2));
                BottomListDialog<ListSelectBean> bottomListDialog = new BottomListDialog<>(activityContext, settingTypes, getString(R.string.stock_scan_effect), R.style.BottomDialog);
                bottomListDialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<ListSelectBean>) (position, item) -> onScanTypeSelected(position, item));
                bottomListDialog.show();
                break;
            case R.id.sj_inventory_scan_type:
                ActivityLauncher.forFragmentActivity(this)
                        .launch(new Intent(this, InventoryScanTypeActivity.class),
                                (resultCode, data) -> onInventoryScanResult(resultCode, data));
                break;
        }
    }


    public void onOneKeyStorageModeChanged(boolean isOn) {
        NoOpHelper.trackPageEnd("Set_Warehouse_OnekeystorageMod");
        presenter.loadCorporationSetting(isOn);
    }


    public void showErrorDialog(String message) {
        ChooseDialog.builder(this)
                .setTitle2(message)
                .setLeftHidden()
                .setRightListener(dialog -> onErrorDialogConfirm(dialog))
                .setRightText(getString(R.string.iknow))
                .setCancelable(false)
                .buildAndShow();
    }

    public void showCloseHintDialog(ModuleSettingReq moduleSettingBean, int type) {
        ChooseDialog.builder(this)
                .setTitleRes(type == 2 ? R.string.supplier_management_close_hint : isUltimate ? R.string.warehouse_close_hint : R.string.cloud_warehouse_close_hint)
                .setRightListener(dialog -> onCloseConfirm(moduleSettingBean, dialog))
                .setLeftListener(dialog -> onCloseCancel(dialog))
                .setCancelable(false)
                .buildAndShow();
    }

    public void renderProductSetting(ProductSetting setting) {
        this.productSetting = setting;
        // Bit 0x40 of productFlag hides the distribution block outright. Otherwise the block
        // follows the entering-logistics switch.
        if ((productSetting.productFlag & 0x40L) != 0) {
            binding.sjiOutWarehouseWay.setSettingText(R.string.fast_manger_stock);
            binding.clDistribution.setVisibility(View.GONE);
        } else {
            binding.sjiOutWarehouseWay.setSettingText(R.string.detail_manger_stock);
            binding.clDistribution.setVisibility(binding.scEnteringLogistics.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    private void onErrorDialogConfirm(Dialog dialog) {
        presenter.reloadCorporationSetting();
    }

    private void onCloseConfirm(ModuleSettingReq moduleSettingBean, Dialog dialog) {
        presenter.saveModuleSettings(moduleSettingBean, true);
    }

    private void onCloseCancel(Dialog dialog) {
        presenter.reloadCorporationSetting();
    }

    private void onScanTypeSelected(int position, ListSelectBean item) {
        presenter.saveStockOrderScan(corporationSetting, position);
    }

    /**
     * The inventory-scan and cost screens change corporation settings, so their OK result reloads
     * those. Other result codes change nothing.
     */
    private void onInventoryScanResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.reloadCorporationSetting();
        }
    }

    /**
     * The outbound-way screen changes product settings, so its OK result reloads the product
     * setting instead.
     */
    private void onOutWarehouseWayResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadProductSetting();
        }
    }

    private void onCostSettingResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.reloadCorporationSetting();
        }
    }

    private void onChooseConfirm(Dialog dialog) {
        renderCorporationSetting(this.corporationSetting);
    }

    private void onCloseDialogConfirmed(int stockSettingFlag, boolean isChecked, int requestType, Dialog dialog) {
        saveModuleFlag(stockSettingFlag, isChecked, requestType);
    }

    public void finishActivity() {
        onBackPressed();
    }

    public void refreshCorporationSetting() {
        renderCorporationSetting(corporationSetting);
    }

    public void renderCorporationSetting(CorporationSetting setting) {
        // Computed before the field is overwritten, so it is true only when no setting was
        // rendered before.
        boolean isFirstRender = corporationSetting == null;
        corporationSetting = setting;
        // A null setting closes the screen and shows a load error instead of rendering.
        if (corporationSetting == null) {
            onBackPressed();
            showToastRes(R.string.corp_setting_load_error);
            return;
        }
        binding.llContent.setVisibility(View.VISIBLE);
        // Listeners are detached while the switches are being filled in
        setSwitchListeners(true);
        boolean master = settingHelper.isModuleFlag1Set(corporationSetting);
        boolean supplier = settingHelper.isModuleFlag2Set(corporationSetting);
        binding.scMaster.setChecked(master);
        binding.llMaster.setVisibility(master ? View.VISIBLE : View.GONE);
        binding.scSupplierManagement.setChecked(supplier);
        binding.tbLastPrice.setChecked(settingHelper.isStockOrderFlag1Set(corporationSetting));
        binding.scEnteringLogistics.setChecked(settingHelper.isModuleFlag4Set(corporationSetting));
        // Depends on productSetting already being set; the same 0x40 rule as renderProductSetting
        // decides the distribution block.
        boolean isLogisticDistribution = (productSetting.productFlag & 0x40L) != 0;
        binding.clDistribution.setVisibility(binding.scEnteringLogistics.isChecked() && !isLogisticDistribution ? View.VISIBLE : View.GONE);
        binding.scDistribution.setChecked(settingHelper.isModuleFlag512Set(corporationSetting));
        binding.scFastInStock.setChecked(settingHelper.isStockOrderFlag40Set(corporationSetting));
        binding.scFastInStockRemind.setChecked(settingHelper.isStockOrderFlag80Set(corporationSetting));
        // The fast in-stock state just set decides whether the reminder rows show.
        updateFastInStockRemindVisibility(binding.scFastInStock.isChecked());
        binding.llLastPrice.setVisibility(supplier ? View.VISIBLE : View.GONE);
        binding.lineLastPrice.setVisibility(supplier ? View.VISIBLE : View.GONE);
        binding.sjiCalculateCostWay.setVisibility(supplier ? View.VISIBLE : View.GONE);
        boolean availableStock = settingHelper.isAvailableStockFlag1Enabled();
        binding.scAvailableStock.setChecked(availableStock);
        binding.llLockUnShipped.setVisibility(availableStock ? View.VISIBLE : View.GONE);
        binding.llLockDraft.setVisibility(availableStock ? View.VISIBLE : View.GONE);
        binding.line.setVisibility(availableStock ? View.VISIBLE : View.GONE);
        binding.cbLockUnShipped.setChecked(settingHelper.isAvailableStockFlag2Enabled());
        binding.cbLockDraft.setChecked(settingHelper.isAvailableStockFlag4Enabled());
        costWayOptions.clear();
        costWayOptions.add(new ListSelectBean(getString(R.string.cost_product_fixed), false));
        costWayOptions.add(new ListSelectBean(getString(R.string.cost_moving_weighted_average), false));
        costWayOptions.add(new ListSelectBean(getString(R.string.cost_new_put_in_storage), false));
        costWayOptions.add(new ListSelectBean(getString(R.string.cost_volume), false));
        // costCalculationType must be 1 to 4, or the lookup throws IndexOutOfBoundsException. For
        // example, 2 gives index 1, the moving weighted average text.
        binding.sjiCalculateCostWay.setSettingText(costWayOptions.get(setting.costCalculationType - 1).getTitle());
        boolean cannotSend = settingHelper.isModuleFlag8Set(corporationSetting);
        binding.scCannotSend.setVisibility(master ? View.VISIBLE : View.GONE);
        binding.scCannotSend.setChecked(cannotSend);
        binding.scExcludeStock.setChecked(settingHelper.isModuleFlag16Set(corporationSetting));
        binding.scExcludeStock.setVisibility(master ? View.VISIBLE : View.GONE);
        binding.sjScanType.setVisibility(master ? View.VISIBLE : View.GONE);
        // Values 0 and 1 have their own texts; any other value shows the add-up text.
        binding.sjScanType.setSettingText(corporationSetting.stockOrderScan == 0 ? R.string.add_to_stock_cart : corporationSetting.stockOrderScan == 1 ? R.string.open_order_placing : R.string.add_up);
        // Visible only when master is on, bit 0x20000 of departmentFlag is set and common
        // permission 131072 is granted.
        binding.sjInventoryScanType.setVisibility(master && (setting.departmentFlag & 0x20000L) != 0 && PermissionUtils.hasCommonPermission(131072L) ? View.VISIBLE : View.GONE);
        binding.sjInventoryScanType.setSettingText(getString(corporationSetting.inventoryScan == 0 ? R.string.direct_add : R.string.open_inventory_detail));
        binding.scRemindReplenishment.setChecked(settingHelper.isModuleFlag64Enabled());
        binding.scFreebie.setChecked(settingHelper.isModuleFlag128Set(corporationSetting));
        binding.scReplenishmentReference.setChecked(settingHelper.isModuleFlag256Set(corporationSetting));
        // Also requires the cannot-send switch to be off, so it reads the state set just above.
        binding.llRemindReplenishment.setVisibility(master && !binding.scCannotSend.isChecked() && IndustryFlagUtil.isWarehouseSettingEnabled(131072) ? View.VISIBLE : View.GONE);
        binding.llReplenishmentReference.setVisibility(master && IndustryFlagUtil.isWarehouseSettingEnabled(524288) ? View.VISIBLE : View.GONE);
        binding.llFreebie.setVisibility(master && IndustryFlagUtil.isWarehouseSettingEnabled(1048576) ? View.VISIBLE : View.GONE);
        // Runs after everything above, so these rows stay hidden for non-ultimate accounts
        // whatever the flags say.
        if (!isUltimate) {
            updateFastInStockRemindVisibility(false);
            binding.scFastInStock.setVisibility(View.GONE);
            binding.sjiOutWarehouseWay.setVisibility(View.GONE);
            binding.scSupplierManagement.setVisibility(View.GONE);
            binding.llOther.setVisibility(View.GONE);
            binding.tvSupplierManagementHint.setVisibility(View.GONE);
            binding.sjiCalculateCostWay.setVisibility(View.GONE);
        }
        // Only a reload of an already shown setting is announced
        if (!isFirstRender) {
            TaskDispatcher.getInstance().post(new CorporationManager.WarehouseOptions());
        }
        // Listeners come back only once every switch holds the new values.
        setSwitchListeners(false);
        // Scrolling waits until the rows' visibility is final, so the target's position is known.
        scrollToSearchedItem();
    }


    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        // After a successful save the app goes back through DataLoadingActivity's main-activity
        // start.
        DataLoadingActivity.startMainActivity(this);
    }
}
