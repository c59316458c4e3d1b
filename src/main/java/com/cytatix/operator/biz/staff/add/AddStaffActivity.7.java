package com.cytatix.operator.biz.staff.add;

import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter> implements View.OnClickListener {

    @Inject
    CorpDataManager accountManager;
    private boolean isAddMode = true;
    // Set once the user has confirmed leaving the page
    private boolean exitConfirmed = false;
    private boolean isSimpleMode;
    private int currentCount;
    private int maxCount;

    private List<Store> stores;
    private List<Warehouse> warehouses;

    private long staffId;

    private boolean hasBasicModule = false;
    private boolean hasPayModule = false;
    private boolean hasInventoryFlag = false;
    private boolean isRefundAllowed = false;
    private boolean hasMinorWorkOrder = false;

    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    @Override
    protected void afterInit() {
        // A single click handler (this activity) serves every permission row listed. The switches
        // and checkboxes get separate change listeners below.
        setClickListeners(this, binding.sjRole, binding.llAddProduct, binding.llEditProduct,
                binding.llDelProduct, binding.llEditOrder, binding.llViewOrder,
                binding.llOrderReceive, binding.llViewCustomer, binding.llPrintSetting,
                binding.llCreateOrder, binding.ivNotice, binding.llCloudShow, binding.llConfirmStock,
                binding.llEditStock, binding.llCost, binding.llEditCost, binding.ivCostHint, binding.llPayMoney,
                binding.llStaffWarehouse, binding.llUpdatePrice, binding.llMinusStock, binding.llMinusStockType,
                binding.llInStock,
                binding.llDelivery, binding.llTransfer, binding.ivStaffWarehouse, binding.ivStaffStore,
                binding.llStaffStore, binding.llEditCustomer, binding.llPayFlow, binding.llIncomeFlow,
                binding.llOrderStatistics, binding.llPrice, binding.llPcImportAndExport, binding.llProfit,
                binding.llSmallReceiveAuthority, binding.llAllFlow, binding.llEditFlow, binding.llInvalidFlow,
                binding.llInvalidOrder, binding.llDeleteCustomer, binding.llArrearageAllowOrder,
                binding.ivRemarkHint, binding.llRemark, binding.llSalesCommissions, binding.llViewOtherDeliveryOrder,
                binding.llViewCustomerPhone, binding.llSum, binding.llFlow, binding.llRank,
                binding.llRankStore, binding.llRankProduct, binding.llRankCustomer, binding.llRankAchievement,
                binding.llMonitor, binding.llMonitorCustomerRemind, binding.llInventoryProfitAndLoss,
                binding.llOrderLoss,
                binding.llOrderDiscount, binding.llProductOutOfStock, binding.llProductBacklog,
                binding.llProductExpire, binding.llJointMall, binding.llReimbursementToRemind,
                binding.llInventory,
                binding.llDelInventoryOrder, binding.llRefund, binding.llVisitorsPrice,
                binding.ivIgnoreLimitPrice, binding.llIgnoreLimitPrice, binding.ivIgnoreLimitPrice2,
                binding.llIgnoreLimitPrice2, binding.llDeleteDraft, binding.llUpdateOrderTime,
                binding.llCustomerFinance, binding.llCustomerSettlement, binding.llCustomerTimeLimit,
                binding.llOrderType, binding.llViewCustomerDebtRecord, binding.llStockEdit,
                binding.llStockInvalid, binding.llTransferEdit, binding.llTransferInvalid,
                binding.llOrderUpdateHandler, binding.llUpdateReceiveTime, binding.llCustomerUpdateQuote,
                binding.llCustomerUpdateHandler, binding.llPriceType, binding.permissionSupplierFlow.permissionFlowDetail.llProStockFlow,
                binding.llViewOtherFlow, binding.llOrderReceiveUpdateHandler, binding.llWorkOrder,
                binding.llWorkOrderType, binding.llWorkOrderPrice,
                //辅助核算权限、采购单权限
                binding.llAuxiliary, binding.llPurchase, binding.llConfirmInventoryOrder,
                binding.llMergeInventoryOrder, binding.llWorkOrderPrintOrder,
                binding.llWorkOrderPrintReplenishmentOrder,
                //客户充值、退款权限
                binding.llCustomerRecharge, binding.llCustomerRefund,
                //确认采购单
                binding.llConfirmPurchaseOrder,
                //任务单/工单权限
                binding.llWorkOrderEditCompleted, binding.llWorkOrderActualGtPlanned,
                //维修单
                binding.permissionRepairOrder.llRepairOrder, binding.permissionRepairOrder.llRepairOrderEdit,
                binding.permissionRepairOrder.llRepairOrderCancel,
                binding.permissionRepairOrder.llRepairReceiveOrderInvalid,
                binding.permissionEditOrder.llSettledOrderNotEdit,
                binding.permissionEditOrder.permissionEditMonthLimit.llOnlyEditCurrentMonthOrder,
                binding.permissionInvalidOrder.llSettledOrderNotInvalid,
                binding.permissionInvalidOrder.permissionInvalidMonthLimit.llOnlyInvalidCurrentMonthOrder,
                binding.permissionSupplierFlow.permissionFlowDetail.llStockFlowCustomer,
                binding.permissionSupplierFlow.permissionFlowDetail.llStockFlowSupplier, binding.permissionSupplierFlow.llViewProductSupplier,
                binding.llMultiPriceSetting, binding.llNotLoginShopAdmin,
                binding.llInnerImage);

        // The action bar's right button, labelled Save, triggers saving.
        binding.simpleTextActionBar.setRightOnClickListener(v -> onSaveClicked(v));
        binding.scSale.setOnCheckedChangeListener(this::onSaleSwitchChanged);
        binding.scWarehouse.setOnCheckedChangeListener(this::onWarehouseSwitchChanged);
        binding.scStatistics.setOnCheckedChangeListener(this::onStatisticsSwitchChanged);
        binding.scFund.setOnCheckedChangeListener(this::onFundSwitchChanged);
        binding.cbInventoryProfitAndLoss.setOnCheckedChangeListener(this::onInventoryProfitLossChanged);
        binding.cbOrderLoss.setOnCheckedChangeListener(this::onOrderLossChanged);
        binding.cbCost.setOnCheckedChangeListener(this::onCostSwitchChanged);
        binding.cbInventory.setOnCheckedChangeListener(this::onInventoryOrderChanged);
        binding.cbViewCustomerDebtRecord.setOnCheckedChangeListener(this::onCustomerDebtRecordChanged);
        binding.cbEditCustomer.setOnCheckedChangeListener(this::onCustomerEditChanged);
        binding.cbEditOrder.setOnCheckedChangeListener(this::onOrderEditChanged);
        binding.cbInvalidOrder.setOnCheckedChangeListener(this::onInvalidOrderChanged);
        binding.cbPrice.setOnCheckedChangeListener(this::onPriceChanged);
        binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.setOnCheckedChangeListener(this::onStockFlowChanged);
        binding.cbWorkOrder.setOnCheckedChangeListener(this::onWorkOrderChecked);
        binding.permissionRepairOrder.cbRepairOrder.setOnCheckedChangeListener(this::onRepairOrderChecked);
    }

    @Override
    public void onBackPressed() {
        // The first back press only asks for confirmation. Leaving happens on the second pass,
        // after the user confirms, and the dialog text depends on whether a staff member is being
        // added or edited.
        if (!exitConfirmed) {
            TwoButtonDialog alertPopWin = new TwoButtonDialog.Builder().setContent(getString(isAddMode ? R.string.cancel_add_staff : R.string.exit_hint)).build(this);
            alertPopWin.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    // The repeated onBackPressed call below only reaches the exit branch if
                    // setExitConfirmed has made exitConfirmed true. Otherwise the dialog would
                    // open again.
                    setExitConfirmed(AddStaffActivity.this, true);

                    onBackPressed();
                }

                // Cancelling leaves the page open and exitConfirmed false, so the next back press
                // asks again.
                @Override
                public void onCancelClick(View view) {

                }
            });
            alertPopWin.show();
        } else {
            // The staff manager's edit state is cleared only on a confirmed exit, so a cancelled
            // dialog keeps it.
            DIProvider.getInstance().getStaffManager().clearEditState();
            super.onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        // keyboardEnable lets the immersion bar resize the layout for the soft keyboard, so
        // focused inputs stay visible.
        immersionBar.keyboardEnable(true).init();
        binding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_staff : R.string.edit_staff);
        binding.simpleTextActionBar.setRightText(R.string.save, R.color.black);

        // The department setting controls both this hint and the store ranking row further down.
        binding.tvViewOrderHint.setVisibility(accountManager.isDepartmentEnabled() ? View.VISIBLE : View.GONE);

        // Name, email, phone and account inputs are all capped at 40 characters.
        TextInputHelper.limitInputLength(binding.etName, 40);
        TextInputHelper.limitInputLength(binding.setEmail.getEditText(), 40);
        TextInputHelper.limitInputLength(binding.setPhone.getEditText(), 40);
        TextInputHelper.limitInputLength(binding.setAccount.getEditText(), 40);

        // A missing role extra defaults to 4. Only role 1 changes the views here.
        if (getIntent().getIntExtra("staff_role", 4) == 1) {
            updateViewsByRole();
        }
        // Both pay rows follow hasPayModule, so they always appear or disappear together.
        binding.llPayFlow.setVisibility(hasPayModule ? View.VISIBLE : View.GONE);

        binding.llPayMoney.setVisibility(hasPayModule ? View.VISIBLE : View.GONE);
        binding.llRankStore.setVisibility(accountManager.isDepartmentEnabled() ? View.VISIBLE : View.GONE);
        binding.llIgnoreLimitPrice.setVisibility(CorpDataManager.getScanSettings().limitPriceEnabled ? View.VISIBLE : View.GONE);
        // This row shows only when bit 0x80000 is set in productFlag. Other bits do not affect it.
        binding.llSalesCommissions.setVisibility((accountManager.getProductSettingRead().getProductFlag()
                & 0x80000L) != 0L ? View.VISIBLE : View.GONE);

        // This row is tied to bit 0x20000000 of departmentFlag, a different bit from the inventory
        // check below.
        binding.llMultiPriceSetting.setVisibility((accountManager.getCorporationSetting2().departmentFlag
                & 0x20000000L) != 0L ? View.VISIBLE : View.GONE);

        // This flag is computed here rather than in initData. It is valid only after initViews has
        // run.
        hasInventoryFlag = (accountManager.getCorporationSetting2().departmentFlag
                & 0x20000L) != 0L;

        // The inventory entry and its detail rows are always shown or hidden together.
        if (hasInventoryFlag) {
            binding.llInventory.setVisibility(View.VISIBLE);
            binding.llInventoryOrderDetail.setVisibility(View.VISIBLE);
        } else {
            binding.llInventory.setVisibility(View.GONE);
            binding.llInventoryOrderDetail.setVisibility(View.GONE);
        }
        //是否具备供应商流水权限
        binding.permissionSupplierFlow.permissionFlowDetail.llProStockFlow.setVisibility(
            isSimpleMode || !accountManager.getCorpRead().isUltimate() ? View.GONE : View.VISIBLE);
        refreshStockFlowVisibility();
        adjustHintTextSize();
        initBossPermissionList();
        CorporationSetting corpSetting = CorpSettingUtils.getCorporationSetting();
        // Bits 2 and 4 of customerFlag are tested separately. A customerFlag of 6 shows both the
        // finance row and the settlement row.
        binding.llCustomerFinance.setVisibility((corpSetting.customerFlag & 2L) != 0L ? View.VISIBLE : View.GONE);
        binding.llCustomerSettlement.setVisibility((corpSetting.customerFlag & 4L) != 0L ? View.VISIBLE : View.GONE);
        binding.llAuxiliary.setVisibility(CorpSettingUtils.isDepartmentFlag2000KEnabled() ? View.VISIBLE : View.GONE);
        binding.llPurchase.setVisibility(CorpSettingUtils.isDepartmentFlag4000KEnabled() ? View.VISIBLE : View.GONE);
        presenter.loadStaff(staffId);
    }

    @Override
    protected void initData() {
        isSimpleMode = accountManager.getCorpRead().isFastVersion();
        stores = new ArrayList<>();
        warehouses = new ArrayList<>();
        // These values are read in initViews (title, pay rows, simple-mode checks, loadStaff).
        // They must be set before initViews runs.
        isAddMode = getIntent().getBooleanExtra("addStaff", true);
        // This is -1 when the intent carries no staff id, which is the case when adding a new
        // staff member.
        staffId = getIntent().getLongExtra("staff_id", -1L);
        // Module bits are independent. Bit 1 marks the basic module and bit 2 marks the pay
        // module, so a moduleFlag of 3 enables both.
        hasBasicModule = (accountManager.getCorporationSetting2().moduleFlag & 1) != 0;
        hasPayModule = (accountManager.getCorporationSetting2().moduleFlag & 2) != 0;
        isRefundAllowed = accountManager.getCorpSettingRead().isOpenScanPay();

        currentCount = getIntent().getIntExtra("nowStaffCount", 0);
        maxCount = DIProvider.getInstance().getSettingManager().getCorpSetting().orderFlagSettingEntity.maxStaffCount;
        hasMinorWorkOrder = accountManager.getCorpRead().isHasMinorWorkOrder();
        List<ProductSetting.PriceType> priceTypesList = CorpSettingUtils.getProductSettingRead().getPriceTypeRealList();
        // Only price types with priceTypeStatus true are kept, and each is reset to unselected
        // first. The field list is not cleared here, so calling this again would add the same
        // types a second time.
        for (int i = 0; i < priceTypesList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypesList.get(i);
            if (priceType.priceTypeStatus) {
                priceType.setSelected(false);
                priceTypes.add(priceType);
            }
        }
    }
}
