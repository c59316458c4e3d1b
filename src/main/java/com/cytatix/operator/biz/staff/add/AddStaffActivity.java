package com.cytatix.operator.biz.staff.add;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CloudStoreUtil;
import com.cytatix.operator.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Add/edit screen for a staff member. The role presets here write checkbox states straight into
 * the binding, and later steps read those states back, so the order in which boxes are set
 * matters.
 */
public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter> implements View.OnClickListener {
    protected boolean initialized = true;

    /**
     * Injected. applyRolePermissions calls it without a null check, so injection must be done
     * before any preset is applied.
     */
    @Inject
    CorpDataManager accountManager;

    private boolean isStatisticsChecked = false;
    private boolean isAddMode = true;

    private boolean enabled = true;

    private boolean adminMode = false;

    private boolean hasBasicModule = false;
    private boolean hasPayModule = false;
    private boolean hasInventoryFlag = false;
    private boolean isRefundAllowed = false;
    private boolean hasMinorWorkOrder = false;

    /**
     * Starts as an empty list, never null.
     */
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    private long staffId;
    private Staff staff;
    private Corporation corporation;
    private List<Store> stores;
    private List<Warehouse> warehouses;
    private boolean isSimpleMode;

    private int maxCount;
    private int currentCount;

    private String account;
    private String originalWarehouseNames;

    /**
     * Shrinks the hints of the account and phone inputs to 10sp for language types 3, 4 and 5.
     */
    private void adjustHintTextSize() {
        // Zero means the hints are left as they are. Every language type other than 3, 4 and 5
        // keeps its default hint size.
        int textSize = 0;
        switch (LanguageUtil.getLanguageType()) {
            case 3:
            case 5:
            case 4:
                textSize = 10;
                break;
        }
        if (0 != textSize) {
            CharSequence accountHint = binding.setAccount.getEditText().getHint();
            SpannableStringBuilder accountText = new SpannableStringBuilder(accountHint);
            // The span covers the whole hint, so every character shrinks. With the dip flag true
            // the size is in density-independent pixels, so 10 becomes 20 physical pixels on a
            // 2.0-density screen. The hint must be non-null, because length() is called on it. It
            // must also be non-empty, because setSpan rejects a zero-length
            // SPAN_EXCLUSIVE_EXCLUSIVE span.
            accountText.setSpan(new AbsoluteSizeSpan(textSize, true), 0, accountHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Setting the styled copy as the hint is what applies the size. The builder alone
            // changes nothing on screen.
            binding.setAccount.getEditText().setHint(accountText);

            // The phone hint gets the same treatment and has the same non-null, non-empty
            // precondition.
            CharSequence phoneHint = binding.setPhone.getEditText().getHint();
            SpannableStringBuilder phoneText = new SpannableStringBuilder(phoneHint);
            phoneText.setSpan(new AbsoluteSizeSpan(textSize, true), 0, phoneHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.setPhone.getEditText().setHint(phoneText);
        }
    }

    /**
     * Presets the permission checkboxes and detail sections according to the staff's role.
     */
    private void applyRolePermissions() {
        // False only when branches are enabled and no warehouse is active. With branches off it is
        // always true, and hasActiveWarehouse is not even called. Example: branch on and no active
        // warehouse gives false; branch off gives true.
        boolean warehouseEnabled = !(accountManager.isBranchEnabled() && !hasActiveWarehouse());
        // Same rule for stores: false only when departments are enabled and no store is active.
        // Every store- or warehouse-gated box below reads these two values, so they are computed
        // once, before the switch.
        boolean storeEnabled = !(accountManager.isDepartmentEnabled() && !hasActiveStores());

        // Role 2 gets the auxiliary box; every other role has it cleared. The purchase boxes and
        // their detail section are touched only when the CloudStoreUtil flag is on. Otherwise they
        // keep their current state for every role.
        if (staff.role == 2) {
            binding.cbAuxiliary.setChecked(true);
            if (CloudStoreUtil.isDepartmentFlag4000KEnabled()) {
                binding.cbPurchase.setChecked(true);
                binding.cbConfirmPurchaseOrder.setChecked(true);
                binding.llPurchaseDetail.setVisibility(View.VISIBLE);
            }
        } else {
            binding.cbAuxiliary.setChecked(false);
            if (CloudStoreUtil.isDepartmentFlag4000KEnabled()) {
                binding.cbPurchase.setChecked(false);
                binding.cbConfirmPurchaseOrder.setChecked(false);
                binding.llPurchaseDetail.setVisibility(View.GONE);
            }
        }
        // Checked for role 2 only. Every other role has it cleared, including role values with no
        // case below.
        binding.cbMultiPriceSetting.setChecked(staff.role == 2);
        // Cleared for every role before the switch, and no case sets these two again.
        binding.cbWorkOrderEditCompleted.setChecked(false);
        binding.cbWorkOrderActualGtPlanned.setChecked(false);

        // Roles 2, 3, 4, 5 and 7 have presets. Any other role value matches no case, so its boxes
        // keep whatever they held and only the common steps after the switch run.
        switch (staff.role) {
            // Roles 5 and 7 share one preset. They differ only where staff.role is tested inside
            // it: in-stock, confirm-stock, view-other-delivery and inventory.
            case 5:
            case 7:
                binding.scStatistics.setChecked(false);
                binding.scSale.setChecked(storeEnabled);
                binding.scWarehouse.setChecked(warehouseEnabled);
                binding.scFund.setChecked(false);
                binding.scRebate.setChecked(false);
                binding.scLive.setChecked(false);
                binding.cbLookOtherOrder.setChecked(false);
                binding.cbViewCustomer.setChecked(false);
                binding.cbEditCustomer.setChecked(false);
                binding.cbCustomerUpdateQuote.setChecked(false);
                binding.cbCustomerUpdateHandler.setChecked(false);
                binding.llEditCustomerDetail.setVisibility(View.GONE);
                binding.cbDeleteCustomer.setChecked(false);
                binding.cbArrearageAllowOrder.setChecked(false);
                binding.cbDeleteDraft.setChecked(false);
                binding.cbEditOrder.setChecked(false);
                binding.llEditOrderDetail.setVisibility(View.GONE);
                binding.cbOrderUpdateHandler.setChecked(false);
                binding.permissionEditOrder.cbSettledOrderNotEdit.setChecked(false);
                binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked(false);
                binding.cbInvalidOrder.setChecked(false);
                binding.llInvalidOrderDetail.setVisibility(View.GONE);
                binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked(false);
                binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.setChecked(false);

                binding.cbUpdatePrice.setChecked(storeEnabled);
                binding.cbMinusStock.setChecked(storeEnabled);

                binding.cbOrderReceive.setChecked(false);
                binding.cbUpdateReceiveTime.setChecked(false);
                binding.cbOrderReceiveUpdateHandler.setChecked(false);
                // Every preset resets receive authority to the full option, with the
                // small-authority icon unselected.
                binding.ivSmallReceiveAuthority.setSelected(false);
                binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                binding.cbProfit.setChecked(false);
                binding.llWarehouseDetail.setVisibility(warehouseEnabled ? View.VISIBLE : View.GONE);
                // Role 7 never gets in-stock or confirm-stock from this preset, even when a
                // warehouse is available.
                binding.cbInStock.setChecked(staff.role != 7 && warehouseEnabled);
                binding.llInStockDetail.setVisibility(warehouseEnabled ? View.VISIBLE : View.GONE);
                binding.cbConfirmStock.setChecked(staff.role != 7 && warehouseEnabled);
                binding.cbPayMoney.setChecked(false);
                // Needs all three conditions: warehouseEnabled, an ultimate corporation, and bit
                // 0x80 of productFlag. corporation and the product setting are dereferenced here,
                // so both must already be loaded.
                binding.cbDelivery.setChecked(warehouseEnabled && corporation.isUltimate() && (0x80L & accountManager.getProductSetting2().productFlag) != 0L);
                // Reads the delivery box set on the line above, so it must stay after it. Role 7
                // never gets this box.
                binding.cbViewOtherDeliveryOrder.setChecked(7 != staff.role && binding.cbDelivery.isChecked());
                binding.llDeliveryDetail.setVisibility(warehouseEnabled && binding.cbDelivery.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbTransfer.setChecked(warehouseEnabled);
                // Of roles 5 and 7, only role 5 gets inventory.
                binding.cbInventory.setChecked(warehouseEnabled && staff.role == 5);
                binding.cbDelInventoryOrder.setChecked(false);
                binding.cbConfirmInventoryOrder.setChecked(false);
                binding.cbMergeInventoryOrder.setChecked(false);
                binding.cbRefund.setChecked(false);
                binding.cbVisitorsPrice.setChecked(false);
                binding.cbIgnoreLimitPrice.setChecked(false);
                // Reads cbInventory set above. Moving this line earlier would size the section
                // from the previous state. The section also needs hasInventoryFlag.
                binding.llDelInventoryOrder.setVisibility(hasInventoryFlag && warehouseEnabled && binding.cbInventory.isChecked() ? View.VISIBLE : View.GONE);

                // For roles 5 and 7, product add, edit and delete and cost are checked whether or
                // not stores or warehouses are available.
                binding.cbAddProduct.setChecked(true);
                binding.cbEditProduct.setChecked(true);
                binding.cbDelProduct.setChecked(true);
                binding.cbJointMall.setChecked(false);
                binding.cbCloudShow.setChecked(false);
                binding.cbEditStock.setChecked(warehouseEnabled);
                binding.cbCost.setChecked(true);
                binding.cbPrice.setChecked(storeEnabled);
                binding.cbSalesCommissions.setChecked(false);
                binding.cbRemark.setChecked(false);
                binding.cbInnerImage.setChecked(false);

                binding.permissionSupplierFlow.cbViewProductSupplier.setChecked(false);
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked(false);
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked(false);
                // Roles 5 and 7 get no fund, flow or customer-finance boxes, and the matching
                // detail sections are hidden.
                binding.llFundDetail.setVisibility(View.GONE);
                binding.cbPayFlow.setChecked(false);
                binding.cbIncomeFlow.setChecked(false);
                binding.cbViewOtherFlow.setChecked(false);
                binding.cbAllFlow.setChecked(false);
                binding.llAllFlowDetail.setVisibility(View.GONE);
                binding.cbEditFlow.setChecked(false);
                binding.cbInvalidFlow.setChecked(false);
                binding.cbPrintSetting.setChecked(false);
                binding.cbOrderStatistics.setChecked(false);
                binding.cbPcImportAndExport.setChecked(false);
                binding.cbUpdateOrderTime.setChecked(false);
                binding.cbCustomersFinance.setChecked(false);
                binding.cbCustomerSettlement.setChecked(false);
                binding.cbCustomerTimeLimit.setChecked(false);
                binding.cbViewCustomerDebtRecord.setChecked(false);
                binding.cbCustomerRecharge.setChecked(false);
                binding.cbCustomerRefund.setChecked(false);
                binding.llViewCustomerDebtRecordDetail.setVisibility(View.GONE);

                binding.cbSum.setChecked(false);
                binding.cbFlow.setChecked(false);
                binding.cbRank.setChecked(false);
                binding.cbRankStore.setChecked(false);
                binding.cbRankProduct.setChecked(false);
                binding.cbRankCustomer.setChecked(false);
                binding.cbRankAchievement.setChecked(false);
                binding.cbMonitor.setChecked(false);
                binding.cbMonitorCustomerRemind.setChecked(false);
                binding.cbInventoryProfitAndLoss.setChecked(false);
                binding.cbOrderLoss.setChecked(false);
                binding.cbOrderDiscount.setChecked(false);
                binding.cbReimbursementToRemind.setChecked(false);
                binding.cbProductOutOfStock.setChecked(false);
                binding.cbProductBacklog.setChecked(false);
                binding.cbProductExpire.setChecked(false);
                binding.llRankDetail.setVisibility(View.GONE);
                binding.llMonitorDetail.setVisibility(View.GONE);

                binding.cbStockEdit.setChecked(false);
                binding.cbStockInvalid.setChecked(false);
                binding.cbTransferEdit.setChecked(false);
                binding.cbTransferInvalid.setChecked(false);
                binding.llTransferDetail.setVisibility(warehouseEnabled ? View.VISIBLE : View.GONE);

                // The work-order section is shown and its main box checked for roles 5 and 7,
                // while price and print-order inside it stay cleared.
                binding.cbWorkOrder.setChecked(true);
                binding.cbWorkOrderPrice.setChecked(false);
                binding.cbWorkOrderPrintOrder.setChecked(false);
                binding.cbWorkOrderPrintReplenishmentOrder.setChecked(true);
                binding.llWorkOrderDetail.setVisibility(View.VISIBLE);

                // Every role except 2 passes false here.
                setRepairOrderPermissions(false);
                // Only roles 2 and 3 get the customer phone shown.
                setCustomerPhoneVisible(false);
                break;
            // Role 3: statistics, sale, customer and report boxes follow storeEnabled. The
            // warehouse side is off whatever warehouseEnabled is, and the fund switch is on.
            case 3:
                binding.scStatistics.setChecked(storeEnabled);
                binding.scSale.setChecked(storeEnabled);
                binding.scWarehouse.setChecked(false);
                binding.scFund.setChecked(true);
                binding.scRebate.setChecked(false);
                binding.scLive.setChecked(false);
                binding.cbLookOtherOrder.setChecked(storeEnabled);
                binding.cbViewCustomer.setChecked(storeEnabled);
                binding.cbEditCustomer.setChecked(storeEnabled);
                binding.cbCustomerUpdateQuote.setChecked(storeEnabled);
                binding.cbCustomerUpdateHandler.setChecked(storeEnabled);
                binding.llEditCustomerDetail.setVisibility(storeEnabled ? View.VISIBLE : View.GONE);
                binding.cbDeleteCustomer.setChecked(storeEnabled);
                binding.cbArrearageAllowOrder.setChecked(storeEnabled);
                binding.cbDeleteDraft.setChecked(false);
                binding.cbEditOrder.setChecked(false);
                binding.llEditOrderDetail.setVisibility(View.GONE);
                binding.cbOrderUpdateHandler.setChecked(false);
                binding.permissionEditOrder.cbSettledOrderNotEdit.setChecked(false);
                binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked(false);
                binding.cbInvalidOrder.setChecked(false);
                binding.llInvalidOrderDetail.setVisibility(View.GONE);
                binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked(false);
                binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.setChecked(false);

                binding.cbUpdatePrice.setChecked(storeEnabled);
                binding.cbMinusStock.setChecked(storeEnabled);

                binding.cbOrderReceive.setChecked(storeEnabled);
                binding.cbUpdateReceiveTime.setChecked(storeEnabled);
                binding.cbOrderReceiveUpdateHandler.setChecked(storeEnabled);
                binding.ivSmallReceiveAuthority.setSelected(false);
                binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                binding.cbProfit.setChecked(false);
                binding.llWarehouseDetail.setVisibility(View.GONE);
                binding.cbInStock.setChecked(false);
                binding.llInStockDetail.setVisibility(View.GONE);
                binding.cbConfirmStock.setChecked(false);
                binding.cbPayMoney.setChecked(false);
                binding.cbDelivery.setChecked(false);
                binding.cbViewOtherDeliveryOrder.setChecked(false);
                binding.llDeliveryDetail.setVisibility(View.GONE);
                binding.cbTransfer.setChecked(false);
                binding.cbInventory.setChecked(false);
                binding.cbDelInventoryOrder.setChecked(false);
                binding.cbConfirmInventoryOrder.setChecked(false);
                binding.cbMergeInventoryOrder.setChecked(false);
                binding.llDelInventoryOrder.setVisibility(View.GONE);
                binding.cbRefund.setChecked(false);
                binding.cbVisitorsPrice.setChecked(false);
                binding.cbIgnoreLimitPrice.setChecked(false);

                binding.cbAddProduct.setChecked(true);
                binding.cbEditProduct.setChecked(true);
                binding.cbDelProduct.setChecked(true);
                binding.cbJointMall.setChecked(true);
                binding.cbCloudShow.setChecked(true);
                binding.cbEditStock.setChecked(false);
                binding.cbCost.setChecked(false);
                binding.cbPrice.setChecked(true);
                binding.cbSalesCommissions.setChecked(false);
                binding.cbRemark.setChecked(false);
                binding.cbInnerImage.setChecked(false);

                binding.permissionSupplierFlow.cbViewProductSupplier.setChecked(true);
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked(false);
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked(false);
                // Role 3 sees the fund detail with pay, income and view-other flow checked.
                // All-flow, edit-flow and invalidate-flow stay cleared.
                binding.llFundDetail.setVisibility(View.VISIBLE);
                binding.cbPayFlow.setChecked(true);
                binding.cbIncomeFlow.setChecked(true);
                binding.cbViewOtherFlow.setChecked(true);
                binding.cbAllFlow.setChecked(false);
                binding.llAllFlowDetail.setVisibility(View.GONE);
                binding.cbEditFlow.setChecked(false);
                binding.cbInvalidFlow.setChecked(false);
                binding.cbPrintSetting.setChecked(true);
                binding.cbOrderStatistics.setChecked(true);
                binding.cbPcImportAndExport.setChecked(true);
                binding.cbUpdateOrderTime.setChecked(true);
                binding.cbCustomersFinance.setChecked(false);
                binding.cbCustomerSettlement.setChecked(false);
                binding.cbCustomerTimeLimit.setChecked(false);
                binding.cbViewCustomerDebtRecord.setChecked(false);
                binding.cbCustomerRecharge.setChecked(true);
                binding.cbCustomerRefund.setChecked(true);
                binding.llViewCustomerDebtRecordDetail.setVisibility(View.GONE);

                binding.cbSum.setChecked(storeEnabled);
                binding.cbFlow.setChecked(storeEnabled);
                binding.cbRank.setChecked(storeEnabled);
                binding.cbRankStore.setChecked(storeEnabled);
                binding.cbRankProduct.setChecked(storeEnabled);
                binding.cbRankCustomer.setChecked(storeEnabled);
                binding.cbRankAchievement.setChecked(storeEnabled);
                binding.cbMonitor.setChecked(storeEnabled);
                binding.cbMonitorCustomerRemind.setChecked(storeEnabled);
                binding.cbInventoryProfitAndLoss.setChecked(storeEnabled);
                binding.cbOrderLoss.setChecked(storeEnabled);
                binding.cbOrderDiscount.setChecked(storeEnabled);
                binding.cbReimbursementToRemind.setChecked(storeEnabled);
                binding.cbProductOutOfStock.setChecked(storeEnabled);
                binding.cbProductBacklog.setChecked(storeEnabled);
                binding.cbProductExpire.setChecked(storeEnabled);
                binding.llRankDetail.setVisibility(storeEnabled ? View.VISIBLE : View.GONE);
                binding.llMonitorDetail.setVisibility(storeEnabled ? View.VISIBLE : View.GONE);

                binding.cbStockEdit.setChecked(false);
                binding.cbStockInvalid.setChecked(false);
                binding.cbTransferEdit.setChecked(false);
                binding.cbTransferInvalid.setChecked(false);
                binding.llTransferDetail.setVisibility(View.GONE);

                binding.cbWorkOrder.setChecked(false);
                binding.cbWorkOrderPrice.setChecked(false);
                binding.cbWorkOrderPrintOrder.setChecked(true);
                binding.cbWorkOrderPrintReplenishmentOrder.setChecked(true);
                binding.llWorkOrderDetail.setVisibility(View.GONE);

                setRepairOrderPermissions(false);
                setCustomerPhoneVisible(true);
                break;
            // Role 4 has the narrowest preset. The only boxes left checked are sale, update-price
            // and minus-stock (when stores are available), add-product, price and print-order.
            case 4:
                binding.scStatistics.setChecked(false);
                binding.scSale.setChecked(storeEnabled);
                binding.scWarehouse.setChecked(false);
                binding.scFund.setChecked(false);
                binding.scRebate.setChecked(false);
                binding.scLive.setChecked(false);
                binding.cbLookOtherOrder.setChecked(false);
                binding.cbViewCustomer.setChecked(false);
                binding.cbEditCustomer.setChecked(false);
                binding.cbCustomerUpdateQuote.setChecked(false);
                binding.cbCustomerUpdateHandler.setChecked(false);
                binding.llEditCustomerDetail.setVisibility(View.GONE);
                binding.cbDeleteCustomer.setChecked(false);
                binding.cbArrearageAllowOrder.setChecked(false);
                binding.cbDeleteDraft.setChecked(false);
                binding.cbEditOrder.setChecked(false);
                binding.llEditOrderDetail.setVisibility(View.GONE);
                binding.cbOrderUpdateHandler.setChecked(false);
                binding.permissionEditOrder.cbSettledOrderNotEdit.setChecked(false);
                binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked(false);
                binding.cbInvalidOrder.setChecked(false);
                binding.llInvalidOrderDetail.setVisibility(View.GONE);
                binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked(false);
                binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.setChecked(false);

                binding.cbUpdatePrice.setChecked(storeEnabled);
                binding.cbMinusStock.setChecked(storeEnabled);

                binding.cbOrderReceive.setChecked(false);
                binding.cbUpdateReceiveTime.setChecked(false);
                binding.cbOrderReceiveUpdateHandler.setChecked(false);
                binding.ivSmallReceiveAuthority.setSelected(false);
                binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                binding.cbProfit.setChecked(false);
                binding.llWarehouseDetail.setVisibility(View.GONE);
                binding.cbInStock.setChecked(false);
                binding.llInStockDetail.setVisibility(View.GONE);
                binding.cbConfirmStock.setChecked(false);
                binding.cbPayMoney.setChecked(false);
                binding.cbDelivery.setChecked(false);
                binding.cbViewOtherDeliveryOrder.setChecked(false);
                binding.llDeliveryDetail.setVisibility(View.GONE);
                binding.cbTransfer.setChecked(false);
                binding.cbInventory.setChecked(false);
                binding.cbDelInventoryOrder.setChecked(false);
                binding.cbConfirmInventoryOrder.setChecked(false);
                binding.cbMergeInventoryOrder.setChecked(false);
                binding.llDelInventoryOrder.setVisibility(View.GONE);
                binding.cbRefund.setChecked(false);
                binding.cbVisitorsPrice.setChecked(false);
                binding.cbIgnoreLimitPrice.setChecked(false);

                binding.cbAddProduct.setChecked(true);
                binding.cbEditProduct.setChecked(false);
                binding.cbDelProduct.setChecked(false);
                binding.cbJointMall.setChecked(false);
                binding.cbCloudShow.setChecked(false);
                binding.cbEditStock.setChecked(false);
                binding.cbCost.setChecked(false);
                binding.cbPrice.setChecked(true);
                binding.cbSalesCommissions.setChecked(false);
                binding.cbRemark.setChecked(false);
                binding.cbInnerImage.setChecked(false);

                binding.permissionSupplierFlow.cbViewProductSupplier.setChecked(false);
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked(false);
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked(false);
                binding.llFundDetail.setVisibility(View.GONE);
                binding.cbPayFlow.setChecked(false);
                binding.cbIncomeFlow.setChecked(false);
                binding.cbViewOtherFlow.setChecked(false);
                binding.cbAllFlow.setChecked(false);
                binding.llAllFlowDetail.setVisibility(View.GONE);
                binding.cbEditFlow.setChecked(false);
                binding.cbInvalidFlow.setChecked(false);
                binding.cbPrintSetting.setChecked(false);
                binding.cbOrderStatistics.setChecked(false);
                binding.cbPcImportAndExport.setChecked(false);
                binding.cbUpdateOrderTime.setChecked(false);
                binding.cbCustomersFinance.setChecked(false);
                binding.cbCustomerSettlement.setChecked(false);
                binding.cbCustomerTimeLimit.setChecked(false);
                binding.cbViewCustomerDebtRecord.setChecked(false);
                binding.cbCustomerRecharge.setChecked(false);
                binding.cbCustomerRefund.setChecked(false);
                binding.llViewCustomerDebtRecordDetail.setVisibility(View.GONE);

                binding.cbSum.setChecked(false);
                binding.cbFlow.setChecked(false);
                binding.cbRank.setChecked(false);
                binding.cbRankStore.setChecked(false);
                binding.cbRankProduct.setChecked(false);
                binding.cbRankCustomer.setChecked(false);
                binding.cbRankAchievement.setChecked(false);
                binding.cbMonitor.setChecked(false);
                binding.cbMonitorCustomerRemind.setChecked(false);
                binding.cbInventoryProfitAndLoss.setChecked(false);
                binding.cbOrderLoss.setChecked(false);
                binding.cbOrderDiscount.setChecked(false);
                binding.cbReimbursementToRemind.setChecked(false);
                binding.cbProductOutOfStock.setChecked(false);
                binding.cbProductBacklog.setChecked(false);
                binding.cbProductExpire.setChecked(false);
                binding.llRankDetail.setVisibility(View.GONE);
                binding.llMonitorDetail.setVisibility(View.GONE);

                binding.cbStockEdit.setChecked(false);
                binding.cbStockInvalid.setChecked(false);
                binding.cbTransferEdit.setChecked(false);
                binding.cbTransferInvalid.setChecked(false);
                binding.llTransferDetail.setVisibility(View.GONE);

                binding.cbWorkOrder.setChecked(false);
                binding.cbWorkOrderPrice.setChecked(false);
                binding.cbWorkOrderPrintOrder.setChecked(true);
                binding.cbWorkOrderPrintReplenishmentOrder.setChecked(false);
                binding.llWorkOrderDetail.setVisibility(View.GONE);

                setRepairOrderPermissions(false);
                setCustomerPhoneVisible(false);
                break;
            // Role 2 has the broadest preset. Store- and warehouse-gated boxes follow their flags,
            // and almost everything else is checked.
            case 2:
                binding.scStatistics.setChecked(storeEnabled);
                binding.scSale.setChecked(storeEnabled);
                binding.scWarehouse.setChecked(warehouseEnabled);
                binding.scFund.setChecked(true);
                // Rebate follows bit 0x20 of departmentFlag. Example: departmentFlag 0x21 checks
                // it; 0x01 clears it.
                binding.scRebate.setChecked((accountManager.getCorporationSetting2().departmentFlag & 0x20L) != 0L);
                // Any nonzero liveFlag counts as on.
                binding.scLive.setChecked(accountManager.getCorporationSetting2().liveFlag != 0);
                binding.cbLookOtherOrder.setChecked(storeEnabled);
                binding.cbViewCustomer.setChecked(storeEnabled);
                binding.cbEditCustomer.setChecked(storeEnabled);
                binding.cbCustomerUpdateQuote.setChecked(storeEnabled);
                binding.cbCustomerUpdateHandler.setChecked(storeEnabled);
                binding.llEditCustomerDetail.setVisibility(storeEnabled ? View.VISIBLE : View.GONE);
                binding.cbDeleteCustomer.setChecked(storeEnabled);
                binding.cbArrearageAllowOrder.setChecked(storeEnabled);
                binding.cbEditOrder.setChecked(storeEnabled);
                binding.llEditOrderDetail.setVisibility(storeEnabled ? View.VISIBLE : View.GONE);
                binding.cbOrderUpdateHandler.setChecked(storeEnabled);
                // Even for role 2, the settled-order and current-month limits on edit and
                // invalidate start cleared.
                binding.permissionEditOrder.cbSettledOrderNotEdit.setChecked(false);
                binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked(false);
                binding.cbInvalidOrder.setChecked(storeEnabled);
                binding.llInvalidOrderDetail.setVisibility(storeEnabled ? View.VISIBLE : View.GONE);
                binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked(false);
                binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.setChecked(false);
                binding.cbDeleteDraft.setChecked(storeEnabled);
                binding.cbOrderReceive.setChecked(storeEnabled);
                binding.cbUpdateReceiveTime.setChecked(storeEnabled);
                binding.cbOrderReceiveUpdateHandler.setChecked(storeEnabled);
                binding.ivSmallReceiveAuthority.setSelected(false);
                binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                binding.cbProfit.setChecked(storeEnabled);
                binding.cbUpdatePrice.setChecked(storeEnabled);
                binding.cbMinusStock.setChecked(storeEnabled);
                binding.llWarehouseDetail.setVisibility(warehouseEnabled ? View.VISIBLE : View.GONE);
                binding.cbInStock.setChecked(warehouseEnabled);
                binding.llInStockDetail.setVisibility(warehouseEnabled ? View.VISIBLE : View.GONE);
                binding.cbConfirmStock.setChecked(warehouseEnabled);
                binding.cbPayMoney.setChecked(warehouseEnabled);
                binding.cbDelivery.setChecked(warehouseEnabled && corporation.isUltimate() && (0x80L & accountManager.getProductSetting2().productFlag) != 0L);
                // Copies the delivery box set on the line above, so it must stay after it. Unlike
                // the role 5/7 preset, no role is excluded here.
                binding.cbViewOtherDeliveryOrder.setChecked(binding.cbDelivery.isChecked());
                binding.llDeliveryDetail.setVisibility(warehouseEnabled && binding.cbDelivery.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbTransfer.setChecked(warehouseEnabled);
                binding.cbInventory.setChecked(warehouseEnabled);
                binding.cbDelInventoryOrder.setChecked(warehouseEnabled);
                binding.cbConfirmInventoryOrder.setChecked(warehouseEnabled);
                binding.cbMergeInventoryOrder.setChecked(warehouseEnabled);
                // Reads the inventory box set above and also needs hasInventoryFlag.
                binding.llDelInventoryOrder.setVisibility(hasInventoryFlag && warehouseEnabled && binding.cbInventory.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbRefund.setChecked(true);
                binding.cbVisitorsPrice.setChecked(true);
                binding.cbIgnoreLimitPrice.setChecked(false);

                binding.cbAddProduct.setChecked(true);
                binding.cbEditProduct.setChecked(true);
                binding.cbDelProduct.setChecked(true);
                binding.cbJointMall.setChecked(true);
                binding.cbCloudShow.setChecked(true);
                binding.cbEditStock.setChecked(warehouseEnabled);
                binding.cbCost.setChecked(true);
                binding.cbPrice.setChecked(true);
                binding.cbSalesCommissions.setChecked(true);
                binding.cbRemark.setChecked(true);
                binding.cbInnerImage.setChecked(true);

                binding.permissionSupplierFlow.cbViewProductSupplier.setChecked(true);
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked(true);
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked(true);
                // Runs once the three supplier-flow boxes are set. The common steps after the
                // switch call it again, after the product stock-flow box.
                refreshStockFlowVisibility();
                binding.llFundDetail.setVisibility(View.VISIBLE);
                binding.cbPayFlow.setChecked(true);
                binding.cbIncomeFlow.setChecked(true);
                binding.cbViewOtherFlow.setChecked(true);
                binding.cbAllFlow.setChecked(true);
                binding.llAllFlowDetail.setVisibility(View.VISIBLE);
                binding.cbEditFlow.setChecked(true);
                binding.cbInvalidFlow.setChecked(true);
                binding.cbPrintSetting.setChecked(true);
                binding.cbOrderStatistics.setChecked(true);
                binding.cbPcImportAndExport.setChecked(true);
                binding.cbUpdateOrderTime.setChecked(true);
                binding.cbCustomersFinance.setChecked(true);
                binding.cbCustomerSettlement.setChecked(true);
                binding.cbCustomerTimeLimit.setChecked(true);
                binding.cbViewCustomerDebtRecord.setChecked(true);
                binding.llViewCustomerDebtRecordDetail.setVisibility(View.VISIBLE);
                binding.cbCustomerRecharge.setChecked(true);
                binding.cbCustomerRefund.setChecked(true);

                binding.cbSum.setChecked(storeEnabled);
                binding.cbFlow.setChecked(storeEnabled);
                binding.cbRank.setChecked(storeEnabled);
                binding.cbRankStore.setChecked(storeEnabled);
                binding.cbRankProduct.setChecked(storeEnabled);
                binding.cbRankCustomer.setChecked(storeEnabled);
                binding.cbRankAchievement.setChecked(storeEnabled);
                binding.cbMonitor.setChecked(storeEnabled);
                binding.cbMonitorCustomerRemind.setChecked(storeEnabled);
                binding.cbInventoryProfitAndLoss.setChecked(storeEnabled);
                binding.cbOrderLoss.setChecked(storeEnabled);
                binding.cbOrderDiscount.setChecked(storeEnabled);
                binding.cbReimbursementToRemind.setChecked(storeEnabled);
                binding.cbProductOutOfStock.setChecked(storeEnabled);
                binding.cbProductBacklog.setChecked(storeEnabled);
                binding.cbProductExpire.setChecked(storeEnabled);
                binding.llRankDetail.setVisibility(storeEnabled ? View.VISIBLE : View.GONE);
                binding.llMonitorDetail.setVisibility(storeEnabled ? View.VISIBLE : View.GONE);

                binding.cbStockEdit.setChecked(warehouseEnabled);
                binding.cbStockInvalid.setChecked(warehouseEnabled);
                binding.cbTransferEdit.setChecked(warehouseEnabled);
                binding.cbTransferInvalid.setChecked(warehouseEnabled);
                // Reads cbTransfer, so it must stay after the transfer box is set. In the role 5/7
                // preset this section depends on warehouseEnabled alone.
                binding.llTransferDetail.setVisibility(warehouseEnabled && binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);

                binding.cbWorkOrder.setChecked(true);
                binding.cbWorkOrderPrice.setChecked(true);
                binding.cbWorkOrderPrintOrder.setChecked(true);
                binding.cbWorkOrderPrintReplenishmentOrder.setChecked(true);
                binding.llWorkOrderDetail.setVisibility(View.VISIBLE);

                setRepairOrderPermissions(true);
                setCustomerPhoneVisible(true);
                break;
        }

        // Checked for every role, including role values with no case above. The visibility refresh
        // follows so that it sees this state.
        binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.setChecked(true);
        refreshStockFlowVisibility();
        binding.cbNotLoginShopAdmin.setChecked(false);
        // The minus-stock option is made visible for every role.
        setMinusStockVisible(true);
        // Runs after every receive-related box has been set, so it works from the preset values.
        refreshReceiveAuthority();
        // Price types follow the price box as the switch left it. For a role with no case, that is
        // the box's earlier state. This must stay after the switch.
        setAllPriceTypesSelected(binding.cbPrice.isChecked());
        // The last step, after the matched case has called setRepairOrderPermissions.
        updateRepairOrderPermission();
    }

}
