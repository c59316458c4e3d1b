/*
 * Screen for adding or editing one staff member. It shows the name, account and role, lets the
 * user toggle many permission switches and checkboxes, and turns them into bit masks on the
 * staff's Authority entries. initData reads intent extras and corporation settings. initViews sets
 * the rows driven by settings and asks the presenter for the staff. bindStaff must run before
 * setCorporation, which fills the form and then either applies role defaults (add) or decodes the
 * stored masks (edit). Listeners from afterInit and child-screen callbacks keep the rows in step,
 * and saveStaff validates, encodes each authority group and submits through the presenter.
 */
package com.cytatix.operator.biz.staff.add;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.LanguageUtil;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import android.text.TextUtils;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import selection.ResultCallback;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import java.util.stream.Collectors;
import android.content.Intent;
import app.logger.AppLog;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.TwoButtonDialog;
import android.view.Gravity;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;

/**
 * The fields below are shared by the load path, the listeners and the save path. staff is edited
 * in place. stores and warehouses hold the current selection and are mirrored into staff's
 * comma-separated id and name fields. priceTypes holds the price-level choices that saveStaff maps
 * to group 4 bits. The flags read from corporation settings decide which rows exist at all.
 */
public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter> implements View.OnClickListener {
    /**
     * Read only in onStart. The corporation reload there needs this to be false while
     * isStatisticsChecked is true.
     */
    protected boolean initialized = true;

    @Inject
    CorporationManager accountManager;

    /**
     * Cleared at the end of every onStart, so it can trigger at most one corporation reload per
     * start.
     */
    private boolean isStatisticsChecked = false;
    /**
     * Comes from the addStaff intent extra and defaults to true. It picks submitStaffInfo over
     * submitStaffAuth on save, applyRolePermissions over bindStaffAuthorities in setCorporation,
     * the screen title and the wording of the exit dialog.
     */
    private boolean isAddMode = true;

    /**
     * True while the staff is not disabled. fillStaffInfo derives it from staffStatus bit 1 (clear
     * means enabled), role choice 6 sets it false, and saveStaff writes it back into that bit.
     * When it is false, updateViewsByRole hides most permission sections and saveStaff clears the
     * create-order and work-order bits.
     */
    private boolean enabled = true;

    /**
     * When true, onBackPressed closes without the confirm dialog. It is set for the admin role in
     * updateViewsByRole, after a successful save, by finishWithoutConfirm, and from the dialog's
     * confirm button through setAdminMode.
     */
    private boolean adminMode = false;

    /**
     * Bit 1 of moduleFlag. It gates the warehouse, edit-stock and minus-stock rows, the staff
     * warehouse row and the menu ids passed to the boss permission list.
     */
    private boolean hasBasicModule = false;
    /**
     * Bit 2 of moduleFlag. initViews uses it to show or hide the pay-flow and pay-money rows.
     */
    private boolean hasPayModule = false;
    /**
     * Set in initViews from departmentFlag 0x20000. When false, the stock-count rows are hidden, a
     * stored stock-count bit is not shown as checked, and the delete-stock-count row stays hidden.
     */
    private boolean hasInventoryFlag = false;
    /**
     * From isOpenScanPay. When false, the refund row stays hidden and a stored refund bit is not
     * shown as checked.
     */
    private boolean isRefundAllowed = false;
    /**
     * Turns on the work-order row and the repair-order block. saveStaff writes the repair-order
     * bits of group 12 only when it is true.
     */
    private boolean hasMinorWorkOrder = false;

    /**
     * Holds only the active price types, filled in initData with their selection cleared. Their
     * selection drives group 4 bits 4096 to 131072 and the price-type label.
     * showPricePermissionDialog replaces the whole list with the dialog's result.
     */
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    /**
     * From the staff_id extra, -1 when absent. It is passed to presenter.loadStaff and compared
     * with the signed-in staff in onSaveSucceed.
     */
    private long staffId;
    private Staff staff;
    private Corporation corporation;
    /**
     * Selected stores; staff.storeIds and storeNames are rebuilt from it after a pick. The list is
     * created in initData, so hasActiveStores and the loops over it need initData to have run
     * first.
     */
    private List<Store> stores;
    /**
     * Selected warehouses. updateWarehouseText keeps staff.warehourseIds and warehourseNames in
     * step with this list.
     */
    private List<Warehouse> warehouses;
    /**
     * True for the fast corporation version. hideRestrictedSections then hides the store,
     * warehouse, statistics, fund and several other rows, and initViews hides the stock-flow row.
     */
    private boolean isSimpleMode;

    /**
     * Staff limit read from the corporation in initData. The role row opens for a disabled staff
     * only while currentCount exceeds it.
     */
    private int maxCount;
    private int currentCount;

    /**
     * Holds the store names that fillStaffInfo showed, as the name stands. onSaveSucceed compares
     * the current store label with it to decide on the restart flag.
     */
    private String account;
    /**
     * Warehouse names that fillStaffInfo showed. A change to them for the signed-in staff sets the
     * restart flag when saving succeeds.
     */
    private String originalWarehouseNames;

    /**
     * Shrinks the hints of the account and phone inputs to 10sp for language types 3, 4 and 5.
     */
    private void adjustHintTextSize() {
        // Zero means no resize. Language types other than 3, 4 and 5 leave both hints as they are.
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
            // The span covers the whole hint, from 0 to its length. The second argument makes the
            // size density-independent, so 10 is scaled by the screen density rather than taken as
            // raw pixels.
            accountText.setSpan(new AbsoluteSizeSpan(textSize, true), 0, accountHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.setAccount.getEditText().setHint(accountText);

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
        // Only false when branch mode is on and no warehouse is active. With branch mode off it
        // stays true even with an empty warehouse list. storeEnabled follows the same rule for
        // department mode and stores. Both gate most of the defaults below, so a role never gets
        // store or warehouse rights that the selection cannot back.
        boolean warehouseEnabled = !(accountManager.isBranchEnabled() && !hasActiveWarehouse());
        boolean storeEnabled = !(accountManager.isDepartmentEnabled() && !hasActiveStores());

        // Role 2 gets the auxiliary box; every other role has it cleared. The purchase boxes and
        // their detail section are touched only when the CorpSettingUtils flag is on. Otherwise they
        // keep their current state for every role.
        if (staff.role == 2) {
            binding.cbAuxiliary.setChecked(true);
            if (CorpSettingUtils.isDepartmentFlag4000KEnabled()) {
                binding.cbPurchase.setChecked(true);
                binding.cbConfirmPurchaseOrder.setChecked(true);
                binding.llPurchaseDetail.setVisibility(View.VISIBLE);
            }
        } else {
            binding.cbAuxiliary.setChecked(false);
            if (CorpSettingUtils.isDepartmentFlag4000KEnabled()) {
                binding.cbPurchase.setChecked(false);
                binding.cbConfirmPurchaseOrder.setChecked(false);
                binding.llPurchaseDetail.setVisibility(View.GONE);
            }
        }
        // Role 2 gets this box checked. saveStaff stores its inverse, so role 2 leaves group 11
        // bit 1048576 clear while every other role's save sets it.
        binding.cbMultiPriceSetting.setChecked(staff.role == 2);
        // The two operate-only work-order boxes start unchecked for each role that reaches this
        // method; bindStaffAuthorities is where stored values for them are read back.
        binding.cbWorkOrderEditCompleted.setChecked(false);
        binding.cbWorkOrderActualGtPlanned.setChecked(false);

        // Roles 5 and 7, 3, 4 and 2 each have a preset. Any other role, such as 1, skips the
        // switch and gets only the common steps after it, so its boxes keep their current state.
        switch (staff.role) {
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

                // Update price and minus stock follow storeEnabled for roles 5 and 7, while every
                // other sales box is cleared.
                binding.cbUpdatePrice.setChecked(storeEnabled);
                binding.cbMinusStock.setChecked(storeEnabled);

                binding.cbOrderReceive.setChecked(false);
                binding.cbUpdateReceiveTime.setChecked(false);
                binding.cbOrderReceiveUpdateHandler.setChecked(false);
                binding.ivSmallReceiveAuthority.setSelected(false);
                binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                binding.cbProfit.setChecked(false);
                binding.llWarehouseDetail.setVisibility(warehouseEnabled ? View.VISIBLE : View.GONE);
                // Role 7 differs from role 5 here: no in-stock or confirm-stock by default, no
                // view of other delivery orders, and no stock count.
                binding.cbInStock.setChecked(staff.role != 7 && warehouseEnabled);
                binding.llInStockDetail.setVisibility(warehouseEnabled ? View.VISIBLE : View.GONE);
                binding.cbConfirmStock.setChecked(staff.role != 7 && warehouseEnabled);
                binding.cbPayMoney.setChecked(false);
                // Delivery needs warehouseEnabled, the ultimate corporation and product flag bit
                // 0x80. The next two lines read the result of this line, so they must stay after
                // it.
                binding.cbDelivery.setChecked(warehouseEnabled && corporation.isUltimate() && (0x80L & accountManager.getProductSetting2().productFlag) != 0L);
                binding.cbViewOtherDeliveryOrder.setChecked(7 != staff.role && binding.cbDelivery.isChecked());
                binding.llDeliveryDetail.setVisibility(warehouseEnabled && binding.cbDelivery.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbTransfer.setChecked(warehouseEnabled);
                binding.cbInventory.setChecked(warehouseEnabled && staff.role == 5);
                binding.cbDelInventoryOrder.setChecked(false);
                binding.cbConfirmInventoryOrder.setChecked(false);
                binding.cbMergeInventoryOrder.setChecked(false);
                binding.cbRefund.setChecked(false);
                binding.cbVisitorsPrice.setChecked(false);
                binding.cbIgnoreLimitPrice.setChecked(false);
                // Visible only when the stock-count feature is on and the box was just checked,
                // which in this case means role 5 with warehouseEnabled true.
                binding.llDelInventoryOrder.setVisibility(hasInventoryFlag && warehouseEnabled && binding.cbInventory.isChecked() ? View.VISIBLE : View.GONE);

                // Product add, edit and delete and cost are switched on for roles 5 and 7
                // regardless of store or warehouse state.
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

                // Roles 5 and 7 start with work orders on, the detail shown, and only
                // replenishment printing checked.
                binding.cbWorkOrder.setChecked(true);
                binding.cbWorkOrderPrice.setChecked(false);
                binding.cbWorkOrderPrintOrder.setChecked(false);
                binding.cbWorkOrderPrintReplenishmentOrder.setChecked(true);
                binding.llWorkOrderDetail.setVisibility(View.VISIBLE);

                // Clears all four repair-order boxes and then recomputes the repair block, which
                // stays hidden if the feature or work-order box does not allow it.
                setRepairOrderPermissions(false);
                setCustomerPhoneVisible(false);
                break;
            case 3:
                // Role 3 preset: store-gated statistics, sales, customer and receive rights, fund
                // on with pay, income and other-flow, product rights except stock and cost, and no
                // warehouse rights.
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
                // Fund detail is shown for role 3 because the fund switch was turned on above and
                // its three flow boxes are checked.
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

                // Every statistics sub-item for role 3 follows storeEnabled, so with no active
                // store in department mode the whole statistics block starts empty.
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

                // Role 3 starts with work orders off but both print options checked, so turning
                // work orders on later keeps at least one print option.
                binding.cbWorkOrder.setChecked(false);
                binding.cbWorkOrderPrice.setChecked(false);
                binding.cbWorkOrderPrintOrder.setChecked(true);
                binding.cbWorkOrderPrintReplenishmentOrder.setChecked(true);
                binding.llWorkOrderDetail.setVisibility(View.GONE);

                setRepairOrderPermissions(false);
                setCustomerPhoneVisible(true);
                break;
            case 4:
                // Role 4 preset: only the sale switch (when stores allow it), update price, minus
                // stock, add product and price, with order printing checked.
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
            case 2:
                // Role 2 preset: the widest set, with store-dependent rights following
                // storeEnabled and warehouse-dependent rights following warehouseEnabled, plus
                // fund, finance, work-order and repair-order rights.
                binding.scStatistics.setChecked(storeEnabled);
                binding.scSale.setChecked(storeEnabled);
                binding.scWarehouse.setChecked(warehouseEnabled);
                binding.scFund.setChecked(true);
                // Uses the same departmentFlag bit 0x20 that saveStaff checks when adding 0x4000
                // to role 1's group 5 mask.
                binding.scRebate.setChecked((accountManager.getCorporationSetting2().departmentFlag & 0x20L) != 0L);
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
                // Pay money follows warehouseEnabled for role 2 alone; the other presets clear it.
                binding.cbPayMoney.setChecked(warehouseEnabled);
                binding.cbDelivery.setChecked(warehouseEnabled && corporation.isUltimate() && (0x80L & accountManager.getProductSetting2().productFlag) != 0L);
                binding.cbViewOtherDeliveryOrder.setChecked(binding.cbDelivery.isChecked());
                binding.llDeliveryDetail.setVisibility(warehouseEnabled && binding.cbDelivery.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbTransfer.setChecked(warehouseEnabled);
                binding.cbInventory.setChecked(warehouseEnabled);
                binding.cbDelInventoryOrder.setChecked(warehouseEnabled);
                binding.cbConfirmInventoryOrder.setChecked(warehouseEnabled);
                binding.cbMergeInventoryOrder.setChecked(warehouseEnabled);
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
                // Refreshes the customer and supplier stock-flow rows. It runs again after the
                // switch because cbProStockFlow is set only there.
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
                // Unlike the role 5 and 7 preset, the transfer detail here also needs cbTransfer,
                // which was set from warehouseEnabled above.
                binding.llTransferDetail.setVisibility(warehouseEnabled && binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);

                // Role 2 gets every work-order option checked, including price.
                binding.cbWorkOrder.setChecked(true);
                binding.cbWorkOrderPrice.setChecked(true);
                binding.cbWorkOrderPrintOrder.setChecked(true);
                binding.cbWorkOrderPrintReplenishmentOrder.setChecked(true);
                binding.llWorkOrderDetail.setVisibility(View.VISIBLE);

                setRepairOrderPermissions(true);
                setCustomerPhoneVisible(true);
                break;
        }

        // Steps from here on run for every role, including roles with no preset.
        binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.setChecked(true);
        refreshStockFlowVisibility();
        binding.cbNotLoginShopAdmin.setChecked(false);
        // Selects the all-orders minus-stock type, so saveStaff encodes minus stock as group 3 bit
        // 1024 rather than group 11 bit 524288.
        setMinusStockVisible(true);
        refreshReceiveAuthority();
        // Each price type follows the price box. When all are selected the label becomes the all
        // text, which saveStaff treats as all six price bits.
        setAllPriceTypesSelected(binding.cbPrice.isChecked());
        // Runs last so the repair block sees the final work-order box.
        updateRepairOrderPermission();
    }


    /**
     * Checks the form, writes name, contact and status into staff, rebuilds every authority value
     * from the widgets and submits. A failed check shows a toast and returns before the authority
     * loop, but name, phone, email and status may already have been written into staff by then.
     */
    private void saveStaff() {
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.input_name_hint);
            return;
        }
        // The three inputs are read up front; which of them counts depends on the verified-status
        // branch below.
        String phone = binding.setPhone.getText();
        String email = binding.setEmail.getText();
        String account = binding.setAccount.getText();

        // In edit mode, status bits 2 and 4 are the ones fillStaffInfo uses to show the separate,
        // locked phone and email fields, and their values are stored as they are. Otherwise the
        // single account input is parsed.
        if (!isAddMode && ((staff.staffStatus & 2L) != 0L || (staff.staffStatus & 4L) != 0L)) {
            //编辑时状态含 2 或 4 位，直接保存手机号和邮箱
            staff.staffPhone = phone;
            staff.staffEmail = email;
        } else {
            // Digits-only input must be exactly 11 characters. For example 12345 is rejected here,
            // an 11-digit string goes to staffPhone, name@host goes to staffEmail, and abc is
            // rejected as neither. An empty account changes neither field.
            if (!TextUtils.isEmpty(account) && NumberUtils.isDigitsOnly(account) && account.length() != 11) {
                showToastRes(R.string.please_input_right_phone);
                return;
            }
            if (!TextUtils.isEmpty(account) && NumberUtils.isDigitsOnly(account) && account.length() == 11) {
                staff.staffPhone = account;
            } else if (!TextUtils.isEmpty(account) && !account.contains("@")) {
                showToastRes(R.string.please_input_right_account);
                return;
            } else if (!TextUtils.isEmpty(account) && account.contains("@")) {
                staff.staffEmail = account;
            }

        }

        staff.staffName = name;
        boolean enabled = this.enabled;
        // Bit 1 is the disabled flag: with staffStatus 6, enabling keeps 6 and disabling gives 7.
        // Other bits are untouched.
        staff.staffStatus = enabled ? staff.staffStatus & ~1 : staff.staffStatus | 1;
        // Every role except 1 needs at least one of sale, statistics or warehouse switched on.
        if (staff.role != 1 && !binding.scSale.isChecked() && !binding.scStatistics.isChecked() &&
                !binding.scWarehouse.isChecked()) {
            showToastRes(R.string.must_open_a_big_model_hint1);
            return;
        }
        // An open fund switch needs at least one of pay flow, income flow or all flow.
        if (binding.scFund.isChecked() && (!binding.cbPayFlow.isChecked() && !binding.cbIncomeFlow.isChecked() &&
                !binding.cbAllFlow.isChecked())) {
            showToastRes(R.string.fund_open_hint);
            return;
        }
        // Rejected only when both department and branch modes are on and there is neither an
        // active store nor an active warehouse.
        if (accountManager.isDepartmentEnabled() && accountManager.isBranchEnabled() && !hasActiveStores() &&
                !hasActiveWarehouse()) {
            showToastRes(R.string.warehouse_and_store_open_hint);
            return;
        }
        // An open warehouse switch needs in-stock, delivery or transfer.
        if (binding.scWarehouse.isChecked() && (!binding.cbInStock.isChecked() && !binding.cbDelivery.isChecked() &&
                !binding.cbTransfer.isChecked())) {
            showToastRes(R.string.warehouse_open_hint);
            return;
        }
        // Inside statistics, an open rank needs at least one rank kind and an open monitor at
        // least one monitor item.
        if (binding.scStatistics.isChecked()) {
            if (binding.cbRank.isChecked() && (!binding.cbRankStore.isChecked() && !binding.cbRankProduct.isChecked
                    () && !binding.cbRankCustomer.isChecked() && !binding.cbRankAchievement.isChecked())) {
                showToastRes(R.string.rank_open_hint);
                return;
            }
            if (binding.cbMonitor.isChecked() && (!binding.cbMonitorCustomerRemind.isChecked() &&
                    !binding.cbInventoryProfitAndLoss.isChecked() &&
                    !binding.cbOrderLoss.isChecked() &&
                    !binding.cbOrderDiscount.isChecked() &&
                    !binding.cbReimbursementToRemind.isChecked() &&
                    !binding.cbProductOutOfStock.isChecked() &&
                    !binding.cbProductBacklog.isChecked() &&
                    !binding.cbProductExpire.isChecked())) {
                showToastRes(R.string.monitor_open_hint);
                return;
            }
        }

        // The label equals the all text when every type is selected, so this loop only runs for
        // partial selections. When none is selected the label is empty and the check fails with a
        // hint.
        if (binding.cbPrice.isChecked() && !binding.tvPriceType.getText().equals(getString(R.string.all))) {
            //查看价格时，是否勾选了价格档位
            boolean hasSelectedPriceType = false;
            for (ProductSetting.PriceType priceType : priceTypes) {
                if (priceType.getSelected()) {
                    hasSelectedPriceType = true;
                    break;
                }
            }
            if (!hasSelectedPriceType) {
                showToastRes(R.string.set_price_permission_hint);
                // Posted so the scroll runs on a later pass of the main thread's queue, after the
                // current click handling finishes.
                binding.scrollView.post(this::scrollToBottom);
                return;
            }
        }


        // Holds the authority's value before this save. Only the role 1 branch of group 7 uses it,
        // to keep earlier bits.
        long aui = 0;
        for (Authority authority : staff.authorities) {
            aui = authority.authorityValue;
            // Each value starts from zero, so any bit a branch does not set ends cleared. Group 7
            // for role 1 is the only branch that brings old bits back.
            authority.authorityValue = 0;
            // Groups 3, 4, 5, 7, 8, 11 and 12 are encoded; any other group code is left at zero.
            switch (authority.authorityGroupCode) {
                case 5:
                    if (staff.role == 1) {
                        // Role 1 takes a fixed mask, plus 0x4000 when departmentFlag bit 0x20 is
                        // set.
                        authority.authorityValue = 114626L;
                        if ((accountManager.getCorporationSetting2().departmentFlag & 0x20L) != 0L) {
                            authority.authorityValue |= 0x4000L;
                        }
                    } else {
                        // Other roles get one bit per switch. The in-stock, delivery, transfer and
                        // stock-count bits also need the warehouse switch, so turning it off drops
                        // them even if their boxes stay checked.
                        authority.authorityValue = setBitMask(binding.cbPrintSetting.isChecked(), authority
                                .authorityValue, 2L);
                        authority.authorityValue = setBitMask(binding.scStatistics.isChecked(), authority.authorityValue, 64L);
                        authority.authorityValue = setBitMask((binding.cbInStock.isChecked() && binding.scWarehouse.isChecked()), authority
                                .authorityValue, 128L);
                        authority.authorityValue = setBitMask(binding.scSale.isChecked(), authority.authorityValue, 256L);
                        authority.authorityValue = setBitMask((binding.cbDelivery.isChecked() && binding.scWarehouse.isChecked()), authority
                                .authorityValue, 512L);
                        authority.authorityValue = setBitMask((binding.cbTransfer.isChecked() && binding.scWarehouse.isChecked()), authority
                                .authorityValue, 1024L);
                        authority.authorityValue = setBitMask((binding.cbInventory.isChecked() && binding.scWarehouse.isChecked()), authority
                                .authorityValue, 131072L);
                        authority.authorityValue = setBitMask(binding.scWarehouse.isChecked(),
                                authority.authorityValue, 2048L);

                        authority.authorityValue = setBitMask(binding.scFund.isChecked(),
                                authority.authorityValue, 4096L);

                        authority.authorityValue = setBitMask(binding.cbOrderStatistics.isChecked(),
                                authority.authorityValue, 8192L);

                        authority.authorityValue = setBitMask(binding.scRebate.isChecked(),
                                authority.authorityValue, 16384L);

                        //Pc端允许导入导出
                        authority.authorityValue = setBitMask(binding.cbPcImportAndExport.isChecked(), authority.authorityValue,
                                32768L);

                        authority.authorityValue = setBitMask(binding.scLive.isChecked(), authority.authorityValue,
                                65536L);
                    }

                    // Without the ultimate corporation the in-stock, delivery, transfer and
                    // warehouse-switch bits (128, 512, 1024, 2048) are cleared. This runs after
                    // both branches, so it applies to role 1 too.
                    if (!corporation.isUltimate()) {
                        authority.authorityValue = authority.authorityValue & ~0x80L & ~0x200L & ~0x400L & ~0x800L;
                    }

                    // The live bit 65536 set from scLive is dropped whenever liveFlag is zero.
                    if (accountManager.getCorporationSetting2().liveFlag == 0) {
                        authority.authorityValue &= ~0x10000L;
                    }
                    break;
                case 4:
                    if (staff.role == 1) {
                        // Role 1 takes a fixed mask and leaves before the product and price-type
                        // bits.
                        authority.authorityValue = 8128127L;
                        break;
                    }
                    // Product rights, cost, price, remark, commissions and inner image map one box
                    // to one bit with no parent switch.
                    authority.authorityValue = setBitMask(binding.cbAddProduct.isChecked(), authority.authorityValue, 1L);
                    authority.authorityValue = setBitMask(binding.cbEditProduct.isChecked(), authority.authorityValue, 2L);
                    authority.authorityValue = setBitMask(binding.cbDelProduct.isChecked(), authority.authorityValue, 4L);

                    authority.authorityValue = setBitMask(binding.cbJointMall.isChecked(), authority.authorityValue, 2048L);
                    authority.authorityValue = setBitMask(binding.cbCloudShow.isChecked(), authority.authorityValue, 8L);

                    authority.authorityValue = setBitMask(binding.cbEditStock.isChecked(), authority.authorityValue, 16L);

                    authority.authorityValue = setBitMask(binding.cbCost.isChecked(), authority.authorityValue, 32L);

                    authority.authorityValue = setBitMask(binding.cbPrice.isChecked(), authority.authorityValue, 64L);

                    authority.authorityValue = setBitMask(binding.cbRemark.isChecked(), authority.authorityValue, 512L);

                    authority.authorityValue = setBitMask(binding.cbSalesCommissions
                            .isChecked(), authority.authorityValue, 1024L);

                    authority.authorityValue = setBitMask(binding.cbInnerImage.isChecked(), authority.authorityValue, 4194304L);

                    // The customer and supplier stock-flow bits also need cbProStockFlow, so
                    // unchecking it clears all three bits while the supplier-view bit stays
                    // independent.
                    authority.authorityValue = setBitMask(binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked(), authority.authorityValue, 262144L);
                    //可查看供应商
                    authority.authorityValue = setBitMask(binding.permissionSupplierFlow.cbViewProductSupplier.isChecked(), authority.authorityValue, 524288L);
                    //可查看客户进货流水
                    authority.authorityValue = setBitMask(binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.isChecked() && binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked(), authority.authorityValue, 1048576L);
                    //可查看供应商进货流水
                    authority.authorityValue = setBitMask(binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.isChecked() && binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked(), authority.authorityValue, 2097152L);


                    // The all label sets bits 4096 through 131072 at once. Otherwise price type
                    // code n maps to bit 1 << (n + 11): code 1 to 4096, code 3 to 16384, code 6 to
                    // 131072. Codes outside 1 to 6 add nothing.
                    if (binding.tvPriceType.getText().equals(getString(R.string.all))) {
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 4096L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 8192L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 16384L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 32768L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 65536L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 131072L);
                    } else {
                        for (ProductSetting.PriceType priceType : priceTypes) {
                            switch (priceType.priceTypeCode) {
                                case 1:
                                    authority.authorityValue = setBitMask(priceType.getSelected(), authority.authorityValue, 4096L);
                                    break;
                                case 2:
                                    authority.authorityValue = setBitMask(priceType.getSelected(), authority.authorityValue, 8192L);
                                    break;
                                case 3:
                                    authority.authorityValue = setBitMask(priceType.getSelected(), authority.authorityValue, 16384L);
                                    break;
                                case 4:
                                    authority.authorityValue = setBitMask(priceType.getSelected(), authority.authorityValue, 32768L);
                                    break;
                                case 5:
                                    authority.authorityValue = setBitMask(priceType.getSelected(), authority.authorityValue, 65536L);
                                    break;
                                case 6:
                                    authority.authorityValue = setBitMask(priceType.getSelected(), authority.authorityValue, 131072L);
                                    break;
                                default:
                                    break;

                            }

                        }
                    }
                    break;
                case 3:
                    if (staff.role == 1) {
                        // Role 1 takes a fixed mask. The create-order bit and the non-ultimate
                        // mask after this if-else still apply to it.
                        authority.authorityValue = 1015759L;
                    } else {
                        // Sales items need the sale switch; edit customer (2048) does not.
                        authority.authorityValue = setBitMask(binding.cbLookOtherOrder.isChecked() && binding.scSale.isChecked(), authority
                                .authorityValue, 1L);
                        authority.authorityValue = setBitMask(binding.cbViewCustomer.isChecked() && binding.scSale.isChecked(), authority
                                .authorityValue, 2L);
                        authority.authorityValue = setBitMask(binding.cbEditOrder.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = setBitMask(binding.cbUpdatePrice.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 512L);
                        // Minus stock lands here only for the all-orders type. The draft type is
                        // stored in group 11 bit 524288 instead, so at most one of the two is set.
                        authority.authorityValue = setBitMask(binding.cbMinusStock.isChecked() && binding.scSale.isChecked() &&
                                        binding.tvMinusStockType.isSelected(),
                                authority.authorityValue, 1024L);
                        authority.authorityValue = setBitMask(binding.cbEditCustomer.isChecked(), authority.authorityValue, 2048L);

                        // Receive rights use one of two bits. Small receive sets 32768 and clears
                        // 8; full receive sets 8 when receive is checked and clears 32768. With
                        // receive unchecked both end cleared.
                        if (binding.cbOrderReceive.isChecked() && binding.ivSmallReceiveAuthority.isSelected()) {
                            authority.authorityValue = setBitMask(false, authority.authorityValue, 8L);
                            authority.authorityValue = setBitMask(binding.scSale.isChecked(), authority.authorityValue, 32768L);
                        } else {
                            authority.authorityValue = setBitMask(binding.cbOrderReceive.isChecked() && binding.scSale.isChecked(),
                                    authority.authorityValue, 8L);
                            authority.authorityValue = setBitMask(false, authority.authorityValue, 32768L);
                        }
                        // Confirm stock and pay money need the warehouse switch and in-stock as
                        // well as their own boxes.
                        authority.authorityValue = setBitMask(binding.cbConfirmStock.isChecked() && binding.scWarehouse.isChecked() &&
                                        binding.cbInStock.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = setBitMask(binding.cbPayMoney.isChecked() && binding.scWarehouse.isChecked() &&
                                        binding.cbInStock.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = setBitMask(binding.cbPayFlow.isChecked() && binding.scFund.isChecked(), authority.authorityValue, 4096L);
                        authority.authorityValue = setBitMask(binding.cbIncomeFlow.isChecked() && binding.scFund.isChecked(), authority
                                .authorityValue, 8192L);

                        authority.authorityValue = setBitMask(binding.cbProfit.isChecked() && binding.scSale.isChecked(), authority
                                .authorityValue, 16384L);
                        authority.authorityValue = setBitMask(binding.cbAllFlow.isChecked() && binding.scFund.isChecked(), authority
                                .authorityValue, 65536L);
                        // Edit flow and invalid flow need all flow on top of the fund switch.
                        authority.authorityValue = setBitMask(binding.cbEditFlow.isChecked() && binding.scFund.isChecked() && binding.cbAllFlow.isChecked
                                        (),
                                authority.authorityValue, 131072L);

                        authority.authorityValue = setBitMask(binding.cbInvalidFlow.isChecked() && binding.scFund.isChecked() && binding
                                        .cbAllFlow.isChecked(),
                                authority.authorityValue, 262144L);

                        authority.authorityValue = setBitMask(binding.cbViewOtherFlow.isChecked() && binding.scFund.isChecked(), authority
                                .authorityValue, 524288L);
                    }
                    // Create order writes group 3 bit 32 for the normal order type (tvOrderType
                    // selected) and group 7 bit 32768 for the draft type, so at most one is set.
                    // Role 1 skips the sale-switch condition. A disabled staff gets the bit
                    // cleared.
                    if (this.enabled) {
                        authority.authorityValue = setBitMask(staff.role == 1
                                ? binding.cbCreateOrder.isChecked() && binding.tvOrderType.isSelected()
                                : binding.cbCreateOrder.isChecked() && binding.scSale.isChecked()
                                && binding.tvOrderType.isSelected(), authority.authorityValue, 32L);
                    } else {
                        authority.authorityValue &= ~0x20L;
                    }
                    // Non-ultimate corporations lose the confirm-stock (64) and pay-money (256)
                    // bits.
                    if (!corporation.isUltimate()) {
                        authority.authorityValue = authority.authorityValue & ~0x40L & ~0x100L;
                    }
                    break;
                case 7:
                    // Bit 128 is then set or cleared from the second ignore-limit-price box,
                    // whatever it held before.
                    if (staff.role == 1) {
                        //在原有权限值上叠加固定权限位
                        authority.authorityValue = setBitMask(binding.cbIgnoreLimitPrice2.isChecked(),
                                0x1000000L | (aui | 1L | 2L | 4L | 0x10L | 0x20L | 0x40L | 0x100L
                                        | 0x200L | 0x200000L | 0x400000L | 0x800000L), 128L);
                    } else {
                        // Most items need the sale switch. Phone display (8), stock-count delete
                        // (16), the finance items and the edit-customer items follow their own
                        // parent boxes instead.
                        authority.authorityValue = setBitMask(binding.cbDeleteCustomer.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 1L);
                        authority.authorityValue = setBitMask(binding.cbArrearageAllowOrder.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 1024L);
                        authority.authorityValue = setBitMask(binding.cbDeleteDraft.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 256L);
                        authority.authorityValue = setBitMask(binding.cbInvalidOrder.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 2L);
                        authority.authorityValue = setBitMask(binding.cbViewOtherDeliveryOrder.isChecked()
                                && binding.scWarehouse.isChecked() && binding.cbDelivery.isChecked(),
                                authority.authorityValue, 4L);
                        // Bit 8 is set when the encrypted-phone option was chosen, since that
                        // choice marks ivViewCustomerPhone selected.
                        authority.authorityValue = setBitMask(binding.ivViewCustomerPhone.isSelected(),
                                authority.authorityValue, 8L);
                        authority.authorityValue = setBitMask(binding.cbDelInventoryOrder.isChecked()
                                && binding.cbInventory.isChecked(), authority.authorityValue, 16L);
                        // Refund needs full receive; with small receive chosen the refund bit is
                        // cleared.
                        authority.authorityValue = setBitMask(binding.cbRefund.isChecked()
                                && binding.scSale.isChecked() && binding.cbOrderReceive.isChecked()
                                && !binding.ivSmallReceiveAuthority.isSelected(), authority.authorityValue, 32L);
                        authority.authorityValue = setBitMask(binding.cbVisitorsPrice.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 64L);
                        authority.authorityValue = setBitMask(binding.cbIgnoreLimitPrice.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 128L);
                        authority.authorityValue = setBitMask(binding.cbUpdateOrderTime.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 512L);
                        // The debt-record box (1048576) gates finance (4096) and settlement
                        // (8192). The time limit (16384) stands alone.
                        authority.authorityValue = setBitMask(binding.cbViewCustomerDebtRecord.isChecked()
                                && binding.cbCustomersFinance.isChecked(), authority.authorityValue, 4096L);
                        authority.authorityValue = setBitMask(binding.cbViewCustomerDebtRecord.isChecked()
                                && binding.cbCustomerSettlement.isChecked(), authority.authorityValue, 8192L);
                        authority.authorityValue = setBitMask(binding.cbCustomerTimeLimit.isChecked(),
                                authority.authorityValue, 16384L);
                        authority.authorityValue = setBitMask(binding.cbViewCustomerDebtRecord.isChecked(),
                                authority.authorityValue, 1048576L);
                        authority.authorityValue = setBitMask(binding.cbEditOrder.isChecked()
                                && binding.scSale.isChecked() && binding.cbOrderUpdateHandler.isChecked(),
                                authority.authorityValue, 2097152L);
                        authority.authorityValue = setBitMask(binding.cbOrderReceive.isChecked()
                                && binding.scSale.isChecked() && !binding.ivSmallReceiveAuthority.isSelected()
                                && binding.cbUpdateReceiveTime.isChecked(), authority.authorityValue, 4194304L);
                        authority.authorityValue = setBitMask(binding.cbOrderReceive.isChecked()
                                && binding.scSale.isChecked() && !binding.ivSmallReceiveAuthority.isSelected()
                                && binding.cbOrderReceiveUpdateHandler.isChecked(), authority.authorityValue, 33554432L);
                        authority.authorityValue = setBitMask(binding.cbEditCustomer.isChecked()
                                && binding.cbCustomerUpdateQuote.isChecked(), authority.authorityValue, 8388608L);
                        authority.authorityValue = setBitMask(binding.cbEditCustomer.isChecked()
                                && binding.cbCustomerUpdateHandler.isChecked(), authority.authorityValue, 16777216L);
                    }
                    // Draft-type create-order bit; the normal type is group 3 bit 32.
                    if (this.enabled) {
                        authority.authorityValue = setBitMask(staff.role == 1
                                ? binding.cbCreateOrder.isChecked() && !binding.tvOrderType.isSelected()
                                : binding.cbCreateOrder.isChecked() && binding.scSale.isChecked()
                                && !binding.tvOrderType.isSelected(), authority.authorityValue, 32768L);
                    } else {
                        authority.authorityValue &= ~0x8000L;
                    }
                    break;
                case 8: {
                    if (staff.role == 1) {
                        authority.authorityValue = 32767L;
                        break;
                    }
                    // Every statistics bit needs the statistics switch. Rank and monitor items
                    // also need their parent box.
                    boolean checked = binding.scStatistics.isChecked();
                    authority.authorityValue = setBitMask(checked && binding.cbSum.isChecked(),
                            authority.authorityValue, 1L);
                    authority.authorityValue = setBitMask(checked && binding.cbFlow.isChecked(),
                            authority.authorityValue, 2L);
                    authority.authorityValue = setBitMask(checked && binding.cbRank.isChecked(),
                            authority.authorityValue, 4L);
                    authority.authorityValue = setBitMask(checked && binding.cbRank.isChecked()
                            && binding.cbRankStore.isChecked(), authority.authorityValue, 8L);
                    authority.authorityValue = setBitMask(checked && binding.cbRank.isChecked()
                            && binding.cbRankProduct.isChecked(), authority.authorityValue, 16L);
                    authority.authorityValue = setBitMask(checked && binding.cbRank.isChecked()
                            && binding.cbRankCustomer.isChecked(), authority.authorityValue, 32L);
                    authority.authorityValue = setBitMask(checked && binding.cbRank.isChecked()
                            && binding.cbRankAchievement.isChecked(), authority.authorityValue, 64L);
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked(),
                            authority.authorityValue, 128L);
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked()
                            && binding.cbMonitorCustomerRemind.isChecked(), authority.authorityValue, 256L);
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked()
                            && binding.cbInventoryProfitAndLoss.isChecked(), authority.authorityValue, 512L);
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked()
                            && binding.cbOrderLoss.isChecked(), authority.authorityValue, 1024L);
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked()
                            && binding.cbOrderDiscount.isChecked(), authority.authorityValue, 2048L);
                    // Reimbursement reminders use bit 32768, outside the 4096 to 16384 run used by
                    // the stock reminders below.
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked()
                            && binding.cbReimbursementToRemind.isChecked(), authority.authorityValue, 32768L);
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked()
                            && binding.cbProductOutOfStock.isChecked(), authority.authorityValue, 4096L);
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked()
                            && binding.cbProductBacklog.isChecked(), authority.authorityValue, 8192L);
                    authority.authorityValue = setBitMask(checked && binding.cbMonitor.isChecked()
                            && binding.cbProductExpire.isChecked(), authority.authorityValue, 16384L);
                    break;
                }
                case 11:
                    if (staff.role == 1) {
                        // Role 1 takes a fixed mask. Unlike groups 4 and 8 there is no break, so
                        // the work-order bits below are still applied on top of it.
                        authority.authorityValue = 59279L;
                    } else {
                        // Stock edit and invalid need in-stock and the warehouse switch; transfer
                        // edit and invalid need transfer and the warehouse switch.
                        authority.authorityValue = setBitMask(binding.cbStockEdit.isChecked()
                                && binding.cbInStock.isChecked() && binding.scWarehouse.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = setBitMask(binding.cbStockInvalid.isChecked()
                                && binding.cbInStock.isChecked() && binding.scWarehouse.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = setBitMask(binding.cbTransferEdit.isChecked()
                                && binding.cbTransfer.isChecked() && binding.scWarehouse.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = setBitMask(binding.cbTransferInvalid.isChecked()
                                && binding.cbTransfer.isChecked() && binding.scWarehouse.isChecked(),
                                authority.authorityValue, 8L);
                        // Auxiliary and purchase need the warehouse switch; confirm purchase needs
                        // the purchase box.
                        authority.authorityValue = setBitMask(binding.cbAuxiliary.isChecked()
                                && binding.scWarehouse.isChecked(), authority.authorityValue, 128L);
                        authority.authorityValue = setBitMask(binding.cbPurchase.isChecked()
                                && binding.scWarehouse.isChecked(), authority.authorityValue, 256L);
                        authority.authorityValue = setBitMask(binding.cbConfirmPurchaseOrder.isChecked()
                                && binding.cbPurchase.isChecked(), authority.authorityValue, 32768L);
                        authority.authorityValue = setBitMask(binding.cbConfirmInventoryOrder.isChecked()
                                && binding.cbInventory.isChecked(), authority.authorityValue, 512L);
                        authority.authorityValue = setBitMask(binding.cbMergeInventoryOrder.isChecked()
                                && binding.cbInventory.isChecked(), authority.authorityValue, 1024L);
                        authority.authorityValue = setBitMask(binding.cbCustomerRecharge.isChecked(),
                                authority.authorityValue, 8192L);
                        authority.authorityValue = setBitMask(binding.cbCustomerRefund.isChecked(),
                                authority.authorityValue, 16384L);
                        // Stored inverted: a checked edit-cost box clears bit 65536 and an
                        // unchecked one sets it. bindStaffAuthorities reads it back the same way.
                        authority.authorityValue = setBitMask(!binding.cbEditCost.isChecked(),
                                authority.authorityValue, 65536L);
                        authority.authorityValue = setBitMask(binding.cbEditOrder.isChecked()
                                && binding.scSale.isChecked()
                                && binding.permissionEditOrder.cbSettledOrderNotEdit.isChecked(),
                                authority.authorityValue, 131072L);
                        authority.authorityValue = setBitMask(binding.cbEditOrder.isChecked()
                                && binding.scSale.isChecked()
                                && binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.isChecked(),
                                authority.authorityValue, 4194304L);
                        authority.authorityValue = setBitMask(binding.cbInvalidOrder.isChecked()
                                && binding.scSale.isChecked()
                                && binding.permissionInvalidOrder.cbSettledOrderNotInvalid.isChecked(),
                                authority.authorityValue, 262144L);
                        authority.authorityValue = setBitMask(binding.cbInvalidOrder.isChecked()
                                && binding.scSale.isChecked()
                                && binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.isChecked(),
                                authority.authorityValue, 8388608L);
                        // Draft-type minus stock; the all type is group 3 bit 1024.
                        authority.authorityValue = setBitMask(binding.cbMinusStock.isChecked()
                                && binding.scSale.isChecked() && !binding.tvMinusStockType.isSelected(),
                                authority.authorityValue, 524288L);
                        // Also inverted: a checked multi-price box clears 1048576.
                        authority.authorityValue = setBitMask(!binding.cbMultiPriceSetting.isChecked(),
                                authority.authorityValue, 1048576L);
                        authority.authorityValue = setBitMask(binding.cbNotLoginShopAdmin.isChecked(),
                                authority.authorityValue, 2097152L);
                    }
                    // View only sets bit 16, operate sets bit 32, and operate also allows the
                    // edit-completed (16777216) and actual-over-planned (33554432) bits. Price and
                    // both print bits need only the work-order box.
                    if (this.enabled) {
                        authority.authorityValue = setBitMask(binding.cbWorkOrder.isChecked()
                                && !binding.tvWorkOrderType.isSelected(), authority.authorityValue, 16L);
                        authority.authorityValue = setBitMask(binding.cbWorkOrder.isChecked()
                                && binding.tvWorkOrderType.isSelected(), authority.authorityValue, 32L);
                        authority.authorityValue = setBitMask(binding.cbWorkOrder.isChecked()
                                && binding.cbWorkOrderPrice.isChecked(), authority.authorityValue, 64L);
                        authority.authorityValue = setBitMask(binding.cbWorkOrder.isChecked()
                                && binding.cbWorkOrderPrintOrder.isChecked(), authority.authorityValue, 2048L);
                        authority.authorityValue = setBitMask(binding.cbWorkOrder.isChecked()
                                && binding.cbWorkOrderPrintReplenishmentOrder.isChecked(),
                                authority.authorityValue, 4096L);
                        authority.authorityValue = setBitMask(binding.cbWorkOrder.isChecked()
                                && binding.tvWorkOrderType.isSelected()
                                && binding.cbWorkOrderEditCompleted.isChecked(), authority.authorityValue, 16777216L);
                        authority.authorityValue = setBitMask(binding.cbWorkOrder.isChecked()
                                && binding.tvWorkOrderType.isSelected()
                                && binding.cbWorkOrderActualGtPlanned.isChecked(), authority.authorityValue, 33554432L);
                        // Role 1 with work orders on always gets the price bit 64.
                        if (staff.role == 1 && binding.cbWorkOrder.isChecked()) {
                            authority.authorityValue = setBitMask(true, authority.authorityValue, 64L);
                        }
                    } else {
                        // A disabled staff gets no work-order bits from this group; the view,
                        // operate and both operate-only bits are also masked out of whatever the
                        // branch above produced.
                        authority.authorityValue = authority.authorityValue & ~0x10L & ~0x20L & ~0x1000000L
                                & ~0x2000000L;
                    }
                    break;
                case 12: {
                    // Role 1 gets all four repair bits, 15.
                    authority.authorityValue = 0L;
                    if (staff.role == 1) {
                        authority.authorityValue = 15L;
                        break;
                    }
                    // All four repair bits need the staff enabled, the minor work-order feature,
                    // the work-order box and the main repair box. Edit, cancel and receive-invalid
                    // each add their own box on top.
                    boolean repairOrderEnabled = this.enabled && hasMinorWorkOrder && binding.cbWorkOrder.isChecked()
                            && binding.permissionRepairOrder.cbRepairOrder.isChecked();
                    authority.authorityValue = setBitMask(repairOrderEnabled, authority.authorityValue, 1L);
                    authority.authorityValue = setBitMask(repairOrderEnabled
                            && binding.permissionRepairOrder.cbRepairOrderEdit.isChecked(), authority.authorityValue, 2L);
                    authority.authorityValue = setBitMask(repairOrderEnabled
                            && binding.permissionRepairOrder.cbRepairOrderCancel.isChecked(), authority.authorityValue, 4L);
                    authority.authorityValue = setBitMask(repairOrderEnabled
                            && binding.permissionRepairOrder.cbRepairReceiveOrderInvalid.isChecked(),
                            authority.authorityValue, 8L);
                    break;
                }
                default:

                    break;
            }
        }

        // Passes the saving string to showErrorCode, then sends the whole staff: new staff through
        // submitStaffInfo, existing staff through submitStaffAuth.
        showErrorCode(R.string.saving);
        if (isAddMode) {
            presenter.submitStaffInfo(staff);
        } else {
            presenter.submitStaffAuth(staff);
        }
    }

    
    /**
     * Does nothing unless isSimpleMode. It runs at the end of bindStaffAuthorities and
     * updateViewsByRole, so its hiding wins over visibility set earlier in those methods. Hidden
     * rows keep their check state, so saveStaff still encodes whatever they hold.
     */
    private void hideRestrictedSections()
    {
        if (isSimpleMode) {
            binding.llStoreAndWarehouse.setVisibility(View.GONE);
            binding.scStatistics.setVisibility(View.GONE);
            binding.llStatisticsDetail.setVisibility(View.GONE);
            binding.llMonitor.setVisibility(View.GONE);
            binding.llMonitorDetail.setVisibility(View.GONE);
            binding.llArrearageAllowOrder.setVisibility(View.GONE);
            binding.llVisitorsPrice.setVisibility(View.GONE);
            binding.llWarehouse.setVisibility(View.GONE);
            binding.llDelivery.setVisibility(View.GONE);
            binding.llDeliveryDetail.setVisibility(View.GONE);
            binding.llTransfer.setVisibility(View.GONE);
            binding.llTransferDetail.setVisibility(View.GONE);
            binding.llInventory.setVisibility(View.GONE);
            binding.llDelInventoryOrder.setVisibility(View.GONE);
            binding.llViewCustomerDebtRecord.setVisibility(View.GONE);
            binding.llViewCustomerDebtRecordDetail.setVisibility(View.GONE);
            binding.llViewCustomerDebtRecordDetail.setVisibility(View.GONE);
            binding.llCloudShow.setVisibility(View.GONE);
            binding.llEditStock.setVisibility(View.GONE);
            binding.llFund.setVisibility(View.GONE);
            binding.scRebate.setVisibility(View.GONE);
            binding.scLive.setVisibility(View.GONE);
        }
    }

    
    private void refreshReceiveAuthority()
    {
        //接单权限
        binding.llUpdateReceiveTime.setVisibility(binding.cbOrderReceive.isChecked() && !binding.ivSmallReceiveAuthority.isSelected() ? View.VISIBLE : View.GONE);
        // The update-time, refund and receive-handler rows show only for full receive on a checked
        // receive box; refund also needs isRefundAllowed.
        binding.llRefund.setVisibility(isRefundAllowed && binding.cbOrderReceive.isChecked() && !binding.ivSmallReceiveAuthority.isSelected() ? View.VISIBLE : View.GONE);
        binding.llOrderReceiveUpdateHandler.setVisibility(binding.cbOrderReceive.isChecked() && !binding.ivSmallReceiveAuthority.isSelected() ? View.VISIBLE : View.GONE);
    }

    
    /**
     * Sets all four repair boxes to one value. updateRepairOrderPermission may then uncheck the
     * main box again when the block is not available.
     */
    private void setRepairOrderPermissions(boolean checked)
    {
        binding.permissionRepairOrder.cbRepairOrder.setChecked(checked);
        binding.permissionRepairOrder.cbRepairOrderEdit.setChecked(checked);
        binding.permissionRepairOrder.cbRepairOrderCancel.setChecked(checked);
        binding.permissionRepairOrder.cbRepairReceiveOrderInvalid.setChecked(checked);
        updateRepairOrderPermission();
    }

    
    /**
     * Offers all orders first and draft second, preselected from tvMinusStockType. The long values
     * match the bits saveStaff writes for each type (group 3 bit 1024, group 11 bit 524288).
     * onFirstOptionSelected turns position 0 into the all type.
     */
    private void showMinusStockTypeDialog()
    {
        List<SimpleSelectBean> data = new ArrayList<>();
        data.add(new SimpleSelectBean(
                getString(R.string.order_type_all),
                1024L,
                binding.tvMinusStockType.isSelected()
        ));
        data.add(new SimpleSelectBean(
                getString(R.string.order_type_draft),
                524288L,
                !binding.tvMinusStockType.isSelected()
        ));
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, data,
                getString(R.string.choose_minus_stock_type), R.style.BottomDialog
        );
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<SimpleSelectBean>) this::onFirstOptionSelected);
        dialog.show();
    }

    /**
     * Offers normal and draft order types. The values mirror the create-order bits (group 3 bit
     * 32, group 7 bit 32768). onSecondOptionSelected turns position 0 into normal.
     */
    private void showOrderTypeDialog()
    {
        List<SimpleSelectBean> data = new ArrayList<>();
        data.add(new SimpleSelectBean(
                getString(R.string.order_type_normal),
                32L,
                binding.tvOrderType.isSelected()
        ));
        data.add(new SimpleSelectBean(
                getString(R.string.order_type_draft),
                32768L,
                !binding.tvOrderType.isSelected()
        ));
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, data,
                getString(R.string.choose_order_type), R.style.BottomDialog
        );
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<SimpleSelectBean>) this::onSecondOptionSelected);
        dialog.show();
    }

    /**
     * The dialog gets the current priceTypes and the all text. Its result list replaces priceTypes
     * through setPriceTypes.
     */
    private void showPricePermissionDialog()
    {
        MultipleChoiceDialog choiceDialog = new MultipleChoiceDialog<>(hostActivity,
                getString(R.string.set_price_permission), priceTypes, getString(R.string.all)
        );
        choiceDialog.setOnResultCallback((ResultCallback<List>) this::setPriceTypes);
        choiceDialog.show();
    }

    /**
     * True as soon as one store has a status other than 2; an empty list gives false. Example:
     * statuses 2, 2, 1 give true from the third store.
     */
    private boolean hasActiveStores()
    {
        boolean result = false;
        for (Store store : stores) {
            if (store.storeStatus != 2) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Full receive is position 0 and small receive position 1; the values match group 3 bits 8 and
     * 32768.
     */
    private void showReceiveAuthorityDialog()
    {
        List<SimpleSelectBean> data = new ArrayList<>();
        data.add(new SimpleSelectBean(getString(R.string.full_receive_authority), 8L, !binding.ivSmallReceiveAuthority.isSelected()));
        data.add(new SimpleSelectBean(getString(R.string.small_receive_authority), 32768L, binding.ivSmallReceiveAuthority.isSelected()));
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, data,
                getString(R.string.choose_receive_authority), R.style.BottomDialog
        );
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<SimpleSelectBean>) this::onSmallReceiveAuthoritySelected);
        dialog.show();
    }

    /**
     * True as soon as one warehouse has status bit 2 clear; an empty list gives false. Example:
     * statuses 2, 3 and 1 give true from the third warehouse.
     */
    private boolean hasActiveWarehouse()
    {
        boolean result = false;
        for (Warehouse warehouse : warehouses) {
            if ((warehouse.warehouseStatus & 2L) == 0L) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Both options carry value 8, so only the position matters. onViewCustomerPhoneSelected marks
     * the icon selected for position 1, the encrypted view, which saveStaff stores as group 7 bit
     * 8.
     */
    private void showCustomerPhoneDialog()
    {
        List<SimpleSelectBean> data = new ArrayList<>();
        data.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone), 8L, !binding.ivViewCustomerPhone.isSelected()));
        data.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone_encryption), 8L,
                binding.ivViewCustomerPhone.isSelected()
        ));
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, data,
                getString(R.string.choose_customer_phone_authority), R.style.BottomDialog
        );
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<SimpleSelectBean>) this::onViewCustomerPhoneSelected);
        dialog.show();
    }

    /**
     * Fills the name and contact inputs and captures the store and warehouse labels that
     * onSaveSucceed later compares against. Verified staff get read-only name and contact fields.
     */
    private void fillStaffInfo()
    {
        binding.etName.setText(staff.staffName);
        // Status bit 1 set means disabled: 0 or 6 give enabled, 1 or 7 give disabled.
        enabled = (staff.staffStatus & 1L) == 0L;

        binding.tvStaffWarehouse.setText(TextUtils.isEmpty(staff.warehourseNames) ? "" : staff.warehourseNames);
        binding.tvStaffStore.setText(TextUtils.isEmpty(staff.storeNames) ? "" : staff.storeNames);
        // Both labels are captured trimmed so onSaveSucceed compares against the same text the
        // labels show.
        account = binding.tvStaffStore.getText().toString().trim();
        originalWarehouseNames = binding.tvStaffWarehouse.getText().toString().trim();

        // In edit mode, bit 2 or 4 shows separate, locked phone and email fields with the verified
        // label: both bits show both, bit 2 alone shows phone, bit 4 alone shows email. Otherwise
        // one account input shows the phone, or the email when the phone is empty.
        if (!isAddMode && (
                (staff.staffStatus & 2L) != 0L || (staff.staffStatus & 4L) != 0L)) {
            if ((staff.staffStatus & 2L) != 0L && (staff.staffStatus & 4L) != 0L) {
                binding.setAccount.setVisibility(View.GONE);
                binding.setPhone.setVisibility(View.VISIBLE);
                binding.setEmail.setVisibility(View.VISIBLE);
                binding.setPhone.setText(staff.staffPhone);
                binding.setEmail.setText(staff.staffEmail);
                binding.etName.setEnabled(false);
                binding.setEmail.getEditText().setEnabled(false);
                binding.setPhone.getEditText().setEnabled(false);
                binding.tvVerified.setVisibility(View.VISIBLE);
            } else if ((2L & staff.staffStatus) != 0L) {
                binding.setAccount.setVisibility(View.GONE);
                binding.setPhone.setVisibility(View.VISIBLE);
                binding.setEmail.setVisibility(View.GONE);
                binding.setPhone.setText(staff.staffPhone);
                binding.etName.setEnabled(false);
                binding.setPhone.getEditText().setEnabled(false);
                binding.tvVerified.setVisibility(View.VISIBLE);
            } else if ((staff.staffStatus & 4L) != 0L) {
                binding.setAccount.setVisibility(View.GONE);
                binding.setPhone.setVisibility(View.GONE);
                binding.setEmail.setVisibility(View.VISIBLE);
                binding.setEmail.setText(staff.staffEmail);
                binding.etName.setEnabled(false);
                binding.setEmail.getEditText().setEnabled(false);
                binding.tvVerified.setVisibility(View.VISIBLE);
            }
            KeyboardUtils.moveCursorToEnd(binding.etName);
        } else {
            binding.setAccount.setVisibility(View.VISIBLE);
            binding.setPhone.setVisibility(View.GONE);
            binding.setEmail.setVisibility(View.GONE);
            binding.setAccount.setText(!TextUtils.isEmpty(staff.staffPhone) ? staff.staffPhone : staff.staffEmail);
            KeyboardUtils.moveCursorToEnd(binding.etName);
        }
    }

    /**
     * View only is position 0 with value 16 and operate is position 1 with value 32, matching the
     * group 11 bits. onWorkOrderTypeSelected treats position 1 as operate.
     */
    private void showWorkOrderTypeDialog()
    {
        List<SimpleSelectBean> data = new ArrayList<>();
        data.add(new SimpleSelectBean(getString(R.string.only_view), 16L, !binding.tvWorkOrderType.isSelected()));
        data.add(new SimpleSelectBean(getString(R.string.operate), 32L, binding.tvWorkOrderType.isSelected()));
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, data,
                getString(R.string.choose_work_order_type), R.style.BottomDialog
        );
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<SimpleSelectBean>) this::onWorkOrderTypeSelected);
        dialog.show();
    }

    /**
     * Decodes stored masks into the widgets, mirroring saveStaff's bit layout. Role 1 reads only
     * the create-order type and the work-order bits. Roles 2, 3, 4, 5 and 7 decode every group.
     * Other roles decode nothing but still go through hideRestrictedSections.
     */
    private void bindStaffAuthorities() {
        if (staff.role == 1) {
            for (Authority authority : staff.authorities) {
                if (authority.authorityGroupCode == 7) {
                    // Group 7 bit 15 (32768) is the draft create-order bit, so a set bit selects
                    // the draft type.
                    boolean phoneAuth = (authority.authorityValue & 1L << 15) != 0;
                    setCustomerPhoneVisible(!phoneAuth);
                }
                if (authority.authorityGroupCode == 11) {
                    // Group 11 bit 4 (16) is view only and bit 5 (32) operate. Either one checks
                    // the work-order box, and bit 5 picks operate.
                    boolean workOrdersVisit = (authority.authorityValue & 1L << 4) != 0;
                    boolean workOrdersMaterialVisit = (authority.authorityValue & 1L << 5) != 0;
                    binding.cbWorkOrder.setChecked(workOrdersVisit || workOrdersMaterialVisit);
                    setWorkOrderFlagVisible(workOrdersMaterialVisit);
                }
            }
        } else if (staff.role == 3 ||
                staff.role == 4
                || staff.role == 5
                || staff.role == 2 || staff.role == 7) {
            for (Authority authority : staff.authorities) {
                switch (authority.authorityGroupCode) {
                    case 3:
                        // Bits read here are the ones saveStaff writes for group 3, e.g. 1 other
                        // orders, 2 view customer, 4 edit order, 2048 edit customer.
                        binding.cbLookOtherOrder.setChecked((1L & authority.authorityValue) != 0L);
                        binding.cbViewCustomer.setChecked((1L << 1 & authority.authorityValue) != 0L);
                        binding.cbEditCustomer.setChecked((1L << 11 & authority.authorityValue) != 0L);
                        binding.llEditCustomerDetail.setVisibility(binding.cbEditCustomer.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbEditOrder.setChecked((1L << 2 & authority.authorityValue) != 0L);
                        binding.llEditOrderDetail.setVisibility(binding.cbEditOrder.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbUpdatePrice.setChecked((1L << 9 & authority.authorityValue) != 0L);

                        // When the other common authority 1 << 19 is present, minus stock is shown
                        // checked with the draft type, whatever group 3 bit 10 holds. That value
                        // equals the group 11 bit saveStaff uses for draft-type minus stock.
                        boolean totalStockMinus = staff.hasOtherCommonAuthority(1L << 19);
                        binding.cbMinusStock.setChecked((1L << 10 & authority.authorityValue) != 0 || totalStockMinus);
                        setMinusStockVisible(!totalStockMinus);

                        // Full receive bit 8 wins when both are set. A value with only 32768 gives
                        // small receive, and neither gives an unchecked box with the full label.
                        if ((1L << 3 & authority.authorityValue) != 0L) {
                            binding.cbOrderReceive.setChecked(true);
                            binding.ivSmallReceiveAuthority.setSelected(false);
                            binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                        } else if ((1L << 15 & authority.authorityValue) != 0L) {
                            binding.cbOrderReceive.setChecked(true);
                            binding.ivSmallReceiveAuthority.setSelected(true);
                            binding.tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
                        } else {
                            binding.cbOrderReceive.setChecked(false);
                            binding.ivSmallReceiveAuthority.setSelected(false);
                            binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                        }

                        refreshReceiveAuthority();
                        binding.cbConfirmStock.setChecked((1L << 6 & authority.authorityValue) != 0L);
                        binding.cbPayMoney.setChecked((1L << 8 & authority.authorityValue) != 0L);
                        binding.cbPayFlow.setChecked((1L << 12 & authority.authorityValue) != 0L);
                        binding.cbIncomeFlow.setChecked((1L << 13 & authority.authorityValue) != 0L);
                        binding.cbProfit.setChecked((1L << 14 & authority.authorityValue) != 0L);
                        // The all-flow detail follows bit 16 directly, so it is set before
                        // cbAllFlow itself.
                        binding.llAllFlowDetail.setVisibility((1L << 16 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.cbAllFlow.setChecked((1L << 16 & authority.authorityValue) != 0L);
                        binding.cbEditFlow.setChecked((1L << 17 & authority.authorityValue) != 0L);
                        binding.cbInvalidFlow.setChecked((1L << 18 & authority.authorityValue) != 0L);
                        binding.cbViewOtherFlow.setChecked((1L << 19 & authority.authorityValue) != 0L);
                        break;
                    case 4:
                        binding.cbAddProduct.setChecked((1L & authority.authorityValue) != 0L);
                        binding.cbEditProduct.setChecked((1L << 1 & authority.authorityValue) != 0L);
                        binding.cbDelProduct.setChecked((1L << 2 & authority.authorityValue) != 0L);
                        binding.cbJointMall.setChecked((1L << 11 & authority.authorityValue) != 0L);
                        binding.cbCloudShow.setChecked((1L << 3 & authority.authorityValue) != 0L);
                        binding.cbEditStock.setChecked((1L << 4 & authority.authorityValue) != 0L);
                        binding.cbCost.setChecked((1L << 5 & authority.authorityValue) != 0L);
                        binding.cbPrice.setChecked((1L << 6 & authority.authorityValue) != 0L);
                        binding.cbRemark.setChecked((1L << 9 & authority.authorityValue) != 0L);
                        binding.cbInnerImage.setChecked((1L << 22 & authority.authorityValue) != 0L);
                        binding.cbSalesCommissions.setChecked((1L << 10 & authority.authorityValue) != 0L);
                        binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.setChecked((1L << 18 & authority.authorityValue) != 0L);
                        refreshStockFlowVisibility();
                        binding.permissionSupplierFlow.cbViewProductSupplier.setChecked((1L << 19 & authority.authorityValue) != 0L);
                        binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked((1L << 20 & authority.authorityValue) != 0L);
                        binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked((1L << 21 & authority.authorityValue) != 0L);
                        // Price type code n is read from bit n + 11, the inverse of saveStaff's
                        // mapping. Types outside 1 to 6 keep their current selection.
                        for (ProductSetting.PriceType type : priceTypes) {
                            switch (type.priceTypeCode) {
                                case 1:
                                    type.setSelected((1L << 12 & authority.authorityValue) != 0L);
                                    break;
                                case 2:
                                    type.setSelected((1L << 13 & authority.authorityValue) != 0L);
                                    break;
                                case 3:
                                    type.setSelected((1L << 14 & authority.authorityValue) != 0L);
                                    break;
                                case 4:
                                    type.setSelected((1L << 15 & authority.authorityValue) != 0L);
                                    break;
                                case 5:
                                    type.setSelected((1L << 16 & authority.authorityValue) != 0L);
                                    break;
                                case 6:
                                    type.setSelected((1L << 17 & authority.authorityValue) != 0L);
                                    break;
                            }
                        }
                        // Rebuilds the price label from the selections just read, so it shows the
                        // all text when the bit for every listed type was set.
                        updatePriceTypeText();
                        break;
                    case 11:
                        binding.cbStockEdit.setChecked((1L & authority.authorityValue) != 0L);
                        binding.cbStockInvalid.setChecked((1L << 1 & authority.authorityValue) != 0L);
                        binding.cbTransferEdit.setChecked((1L << 2 & authority.authorityValue) != 0L);
                        binding.cbTransferInvalid.setChecked((1L << 3 & authority.authorityValue) != 0L);
                        // This and the edit-cost, edit-order and invalid-order visibilities below
                        // read cbTransfer, cbCost, cbEditOrder and cbInvalidOrder, which other
                        // groups set, so they reflect those boxes as they stand when group 11 is
                        // reached in the list.
                        binding.llTransferDetail.setVisibility(binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);
                        boolean workOrdersVisit = (authority.authorityValue & 1L << 4) != 0;
                        boolean workOrdersMaterialVisit = (authority.authorityValue & 1L << 5) != 0;
                        binding.cbWorkOrder.setChecked(workOrdersVisit || workOrdersMaterialVisit);
                        binding.llWorkOrderDetail.setVisibility(binding.cbWorkOrder.isChecked() ? View.VISIBLE : View.GONE);
                        // Sets the type label and print rows and, for view only, clears the two
                        // operate-only boxes.
                        setWorkOrderFlagVisible(workOrdersMaterialVisit);
                        binding.cbWorkOrderPrice.setChecked((authority.authorityValue & 1L << 6) != 0);
                        binding.cbWorkOrderPrintOrder.setChecked((authority.authorityValue & 1L << 11) != 0);
                        binding.cbWorkOrderPrintReplenishmentOrder.setChecked((authority.authorityValue & 1L << 12) != 0);
                        binding.cbWorkOrderEditCompleted.setChecked((authority.authorityValue & 1L << 24) != 0);
                        binding.cbWorkOrderActualGtPlanned.setChecked((authority.authorityValue & 1L << 25) != 0);
                        // Runs after the two operate-only boxes were read from bits 24 and 25, so
                        // a view-only staff ends with them cleared and hidden.
                        setWorkOrderDetailVisible(binding.tvWorkOrderType.isSelected());
                        binding.cbAuxiliary.setChecked((authority.authorityValue & 1L << 7) != 0);
                        binding.cbPurchase.setChecked((authority.authorityValue & 1L << 8) != 0);
                        // The purchase detail needs both the purchase box and the purchase row,
                        // which initViews hides when the 4000K department flag is off.
                        binding.llPurchaseDetail.setVisibility(binding.cbPurchase.isChecked() && binding.llPurchase.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                        //gone if the purchase authority is close
                        binding.cbConfirmPurchaseOrder.setChecked((authority.authorityValue & 1L << 15) != 0);
                        binding.cbConfirmInventoryOrder.setChecked((authority.authorityValue & 1L << 9) != 0);
                        binding.cbMergeInventoryOrder.setChecked((authority.authorityValue & 1L << 10) != 0);
                        binding.cbCustomerRecharge.setChecked((authority.authorityValue & 1L << 13) != 0);
                        binding.cbCustomerRefund.setChecked((authority.authorityValue & 1L << 14) != 0);
                        // Inverted: the edit-cost box is checked when bit 16 (65536) is clear.
                        binding.cbEditCost.setChecked((authority.authorityValue & 1L << 16) == 0L);
                        binding.llEditCost.setVisibility(binding.cbCost.isChecked() ? View.VISIBLE : View.GONE);

                        binding.permissionEditOrder.cbSettledOrderNotEdit.setChecked((authority.authorityValue & 1L << 17) != 0L);
                        binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked((authority.authorityValue & 1L << 22) != 0L);
                        binding.llEditOrderDetail.setVisibility(binding.cbEditOrder.isChecked() ? View.VISIBLE : View.GONE);

                        binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked((authority.authorityValue & 1L << 18) != 0L);
                        binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.setChecked((authority.authorityValue & 1L << 23) != 0L);
                        binding.llInvalidOrderDetail.setVisibility(binding.cbInvalidOrder.isChecked() ? View.VISIBLE : View.GONE);
                        // Inverted like edit cost: checked when bit 20 (1048576) is clear.
                        binding.cbMultiPriceSetting.setChecked((authority.authorityValue & 1L << 20) == 0L);

                        binding.cbNotLoginShopAdmin.setChecked((authority.authorityValue & 1L << 21) != 0L);
                        break;
                    case 8:
                        binding.cbSum.setChecked((1L & authority.authorityValue) != 0L);
                        binding.cbFlow.setChecked((1L << 1 & authority.authorityValue) != 0L);
                        binding.cbRank.setChecked((1L << 2 & authority.authorityValue) != 0L);
                        binding.llRankDetail.setVisibility(binding.cbRank.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbRankStore.setChecked((1L << 3 & authority.authorityValue) != 0L);
                        binding.cbRankProduct.setChecked((1L << 4 & authority.authorityValue) != 0L);
                        binding.cbRankCustomer.setChecked((1L << 5 & authority.authorityValue) != 0L);
                        binding.cbRankAchievement.setChecked((1L << 6 & authority.authorityValue) != 0L);
                        binding.cbMonitor.setChecked((1L << 7 & authority.authorityValue) != 0L);
                        binding.llMonitorDetail.setVisibility(binding.cbMonitor.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbMonitorCustomerRemind.setChecked((1L << 8 & authority.authorityValue) != 0L);
                        binding.cbInventoryProfitAndLoss.setChecked((1L << 9 & authority.authorityValue) != 0L);
                        binding.cbOrderLoss.setChecked((1L << 10 & authority.authorityValue) != 0L);
                        binding.cbOrderDiscount.setChecked((1L << 11 & authority.authorityValue) != 0L);
                        binding.cbReimbursementToRemind.setChecked((1L << 15 & authority.authorityValue) != 0L);
                        binding.cbProductOutOfStock.setChecked((1L << 12 & authority.authorityValue) != 0L);
                        binding.cbProductBacklog.setChecked((1L << 13 & authority.authorityValue) != 0L);
                        binding.cbProductExpire.setChecked((1L << 14 & authority.authorityValue) != 0L);
                        break;
                    case 7:
                        binding.cbDeleteCustomer.setChecked((1L & authority.authorityValue) != 0L);
                        binding.cbArrearageAllowOrder.setChecked((1L << 10 & authority.authorityValue) != 0L);
                        binding.cbDeleteDraft.setChecked((1L << 8 & authority.authorityValue) != 0L);
                        binding.cbInvalidOrder.setChecked((1L << 1 & authority.authorityValue) != 0L);
                        binding.llInvalidOrderDetail.setVisibility(binding.cbInvalidOrder.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbDelInventoryOrder.setChecked((1L << 4 & authority.authorityValue) != 0L);
                        // The refund box stays unchecked when refunds are not allowed, even if bit
                        // 5 is stored.
                        binding.cbRefund.setChecked(isRefundAllowed && (1L << 5 & authority.authorityValue) != 0L);
                        binding.cbVisitorsPrice.setChecked((1L << 6 & authority.authorityValue) != 0L);
                        binding.cbIgnoreLimitPrice.setChecked((1L << 7 & authority.authorityValue) != 0L);
                        binding.cbUpdateOrderTime.setChecked((1L << 9 & authority.authorityValue) != 0L);
                        binding.cbCustomersFinance.setChecked((1L << 12 & authority.authorityValue) != 0L);
                        binding.cbCustomerSettlement.setChecked((1L << 13 & authority.authorityValue) != 0L);
                        binding.cbCustomerTimeLimit.setChecked((1L << 14 & authority.authorityValue) != 0L);
                        binding.cbViewCustomerDebtRecord.setChecked((1L << 20 & authority.authorityValue) != 0L);
                        binding.llViewCustomerDebtRecordDetail.setVisibility(binding.cbViewCustomerDebtRecord.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbViewOtherDeliveryOrder.setChecked((1L << 2 & authority.authorityValue) != 0L);
                        // Bit 3 (8) set selects the encrypted phone view and its label; clear
                        // selects the plain view.
                        if ((1L << 3 & authority.authorityValue) == 0L) {
                            binding.ivViewCustomerPhone.setSelected(false);
                            binding.tvViewCustomerPhone.setText(R.string.view_other_customer_phone);
                        } else {
                            binding.ivViewCustomerPhone.setSelected(true);
                            binding.tvViewCustomerPhone.setText(R.string.view_other_customer_phone_encryption);
                        }
                        // Bit 15 (32768) set picks the draft order type, clear picks normal.
                        setCustomerPhoneVisible((1L << 15 & authority.authorityValue) == 0L);
                        binding.cbOrderUpdateHandler.setChecked((1L << 21 & authority.authorityValue) != 0L);
                        binding.llEditOrderDetail.setVisibility(binding.cbEditOrder.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbUpdateReceiveTime.setChecked((1L << 22 & authority.authorityValue) != 0L);
                        binding.cbOrderReceiveUpdateHandler.setChecked((1L << 25 & authority.authorityValue) != 0L);
                        binding.cbCustomerUpdateQuote.setChecked((1L << 23 & authority.authorityValue) != 0L);
                        binding.cbCustomerUpdateHandler.setChecked((1L << 24 & authority.authorityValue) != 0L);
                        binding.llEditCustomerDetail.setVisibility(binding.cbEditCustomer.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 5:
                        binding.cbPrintSetting.setChecked((1L << 1 & authority.authorityValue) != 0L);
                        binding.cbOrderStatistics.setChecked((1L << 13 & authority.authorityValue) != 0L);
                        binding.scStatistics.setChecked((1L << 6 & authority.authorityValue) != 0L);
                        // The statistics detail also needs the staff enabled.
                        binding.llStatisticsDetail.setVisibility(binding.scStatistics.isChecked() && enabled ? View.VISIBLE : View.GONE);
                        binding.scWarehouse.setChecked((1L << 11 & authority.authorityValue) != 0L);
                        binding.llWarehouseDetail.setVisibility((1L << 11 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.cbInStock.setChecked((1L << 7 & authority.authorityValue) != 0L);
                        binding.llInStockDetail.setVisibility((1L << 7 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.cbDelivery.setChecked((1L << 9 & authority.authorityValue) != 0L);
                        binding.llDeliveryDetail.setVisibility((1L << 9 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.cbTransfer.setChecked((1L << 10 & authority.authorityValue) != 0L);
                        // The stock-count box needs hasInventoryFlag as well as bit 17.
                        binding.cbInventory.setChecked(hasInventoryFlag && (1L << 17 & authority.authorityValue) != 0L);
                        binding.llDelInventoryOrder.setVisibility(hasInventoryFlag && binding.cbInventory.isChecked() ? View.VISIBLE : View.GONE);
                        binding.scSale.setChecked((1L << 8 & authority.authorityValue) != 0L);
                        // Create order shows only for an enabled staff of an ultimate corporation
                        // with the sale bit; the sale block below also needs an active store.
                        if (enabled && corporation.isUltimate() && (1L << 8 & authority.authorityValue) != 0L) {
                            binding.llCreateOrder.setVisibility(View.VISIBLE);
                        } else {
                            binding.llCreateOrder.setVisibility(View.GONE);
                        }
                        binding.llSale.setVisibility(hasActiveStores() && enabled && (1L << 8 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.scFund.setChecked((1L << 12 & authority.authorityValue) != 0L);
                        binding.llFundDetail.setVisibility((1L << 12 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.scRebate.setChecked((1L << 14 & authority.authorityValue) != 0L);
                        binding.cbPcImportAndExport.setChecked((1L << 15 & authority.authorityValue) != 0L);
                        binding.scLive.setChecked((1L << 16 & authority.authorityValue) != 0L);
                        break;
                }
            }


            // Repair boxes come from staff.hasRepairOrderFlag with values 1, 2, 4 and 8. The block
            // is then recomputed, which unchecks the main box when the block is not available.
            binding.permissionRepairOrder.cbRepairOrder.setChecked(staff.hasRepairOrderFlag(1L));
            binding.permissionRepairOrder.cbRepairOrderEdit.setChecked(staff.hasRepairOrderFlag(1L << 1));
            binding.permissionRepairOrder.cbRepairOrderCancel.setChecked(staff.hasRepairOrderFlag(1L << 2));
            binding.permissionRepairOrder.cbRepairReceiveOrderInvalid.setChecked(staff.hasRepairOrderFlag(1L << 3));
            updateRepairOrderPermission();
        }
        hideRestrictedSections();
    }

    /******************************* 界面显示逻辑 ***********************************/
    /**
     * 更新门店相关信息
     */
    private void updateStaffStoreVisibility() {
        // Shows the store row for an enabled, non-admin staff in multi-store mode.
        if (enabled && staff.role != 1 && accountManager.isMultiStore()) {
            mBinding.llStaffStore.setVisibility(View.VISIBLE);
        } else {
            mBinding.llStaffStore.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化老板权限列表
     */
    private void initBossPermissionList() {
        // Menu ids come from the presenter for hasBasicModule and are shown in a three-column
        // grid. The decoration gets the same span count so spacing matches the columns.
        List<Integer> settingMenuIds = mPresenter.buildSettingMenuIds(hasBasicModule);
        BossPermissionAdapter bossPermissionAdapter = new BossPermissionAdapter(R.layout.item_of_boss_permission,
                settingMenuIds);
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
        // The warehouse row needs an enabled non-admin staff, branch mode, the ultimate
        // corporation and the basic module.
        if (enabled && staff.role != 1 && accountManager.isBranchEnabled()
                && accountManager.getCorporation().isUltimate()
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
        // Create order shows for an enabled staff with an active store in an ultimate corporation,
        // when sale is on or the staff is role 1.
        boolean hasActiveStore = hasActiveStores();
        //存在门店且开启销售权限都可见
        mBinding.llCreateOrder.setVisibility(
                hasActiveStore && enabled && (mBinding.scSale.isChecked() || staff.role == 1)
                        && this.corporation.isUltimate() ? View.VISIBLE : View.GONE);
        // In add mode the box starts checked when notBoss() is false. In edit mode it reflects
        // group 3 bit 32 or group 7 bit 32768. Without an active store it is unchecked either way.
        mBinding.cbCreateOrder.setChecked(hasActiveStore
                && ((isAddMode && !staff.notBoss()) || (!isAddMode && (staff.hasOrderAuthority(32L)
                || staff.hasOrderExtendAuthority(32768L)))));

        //下单权限限价
        List<Authority> authorities = staff.authorities.stream().filter(AddStaffActivity::isGroup7Authority)
                .collect(Collectors.toList());
        // The second ignore-limit-price box is loaded only when editing a staff with a group 7
        // authority; otherwise it keeps its current state.
        if (!isAddMode && !authorities.isEmpty()) {
            mBinding.cbIgnoreLimitPrice2.setChecked(staff.hasOrderExtendAuthority(128L));
        }
    }

    /**
     * 判断门店和仓库同时为不可见时，隐藏布局
     */
    private void updateStoreAndWarehouseVisibility() {
        // Reads the store and warehouse rows' visibility, so it must run after both are updated.
        // Both gone hides the wrapper.
        if (mBinding.llStaffWarehouse.getVisibility() == View.GONE
                && mBinding.llStaffStore.getVisibility() == View.GONE) {
            mBinding.llStoreAndWarehouse.setVisibility(View.GONE);
        } else {
            mBinding.llStoreAndWarehouse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the role label and section visibility. A null staff counts as role 1, which is what
     * initViews gets when opened with staff_role 1 before the staff is loaded.
     */
    private void updateViewsByRole() {
        boolean hasActiveStore = hasActiveStores();
        boolean hasActiveWarehouse = hasActiveWarehouse();
        // Resets the work-order type to view only and the minus-stock type to all before the role
        // branch.
        setWorkOrderFlagVisible(false);
        int roleStringId;
        setMinusStockVisible(true);
        int role = this.staff == null ? 1 : this.staff.role;
        switch (role) {
            case 2:
                roleStringId = R.string.boss;
                mBinding.llCustomer.setVisibility(View.VISIBLE);
                mBinding.llProductAndComm.setVisibility(View.VISIBLE);
                mBinding.scSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llMinusStock.setVisibility(this.corporation.isUltimate() && hasBasicModule ? View.VISIBLE : View.GONE);
                if (accountManager.isBranchEnabled() && staff != null && !hasActiveWarehouse) {
                    mBinding.llWarehouse.setVisibility(View.GONE);
                    mBinding.llEditStock.setVisibility(View.GONE);
                } else {
                    mBinding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                    mBinding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                }
                mBinding.llDelivery.setVisibility(this.corporation.isUltimate() && (accountManager.getProductSetting().productFlag & 128) != 0 ? View.VISIBLE : View.GONE);
                mBinding.scStatistics.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llStatisticsDetail.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.scRebate.setVisibility(accountManager.getCorpRead().isHasCloud() && (accountManager.getCorporationSetting().departmentFlag & 32) != 0 ? View.VISIBLE : View.GONE);
                mBinding.llFund.setVisibility(View.VISIBLE);
                mBinding.scLive.setVisibility(accountManager.getCorpRead().isHasCloud() && accountManager.getCorporationSetting().liveFlag != (byte) 0 ? View.VISIBLE : View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.VISIBLE);
                if (!isAddMode && staff != null) {
                    // A boss editing another boss's account cannot change that staff's role.
                    if (DIProvider.getStaffManager().getCurrentStaff().role == 2 && staff.role == 2) {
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
                // Role 1 hides most permission sections and locks name, contact fields and role.
                // The second ignore-limit-price row follows the scan settings' limit-price switch.
                mBinding.llIgnoreLimitPrice2.setVisibility(CorporationManager.getScanSettings().limitPriceEnabled ? View.VISIBLE : View.GONE);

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
                // Admins leave without the confirm dialog in onBackPressed.
                adminMode = true;
                break;
            case 5:
            case 7:
                // Reads staff.role directly. Reaching this case implies a non-null staff, since a
                // null one maps to role 1.
                roleStringId = staff.role == 7 ? R.string.deliveryman : R.string.warehouse;
                mBinding.llCustomer.setVisibility(View.VISIBLE);
                mBinding.llProductAndComm.setVisibility(View.VISIBLE);
                mBinding.scSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llMinusStock.setVisibility(this.corporation.isUltimate() && hasBasicModule ? View.VISIBLE : View.GONE);
                if (accountManager.isBranchEnabled() && staff != null && !hasActiveWarehouse) {
                    mBinding.llWarehouse.setVisibility(View.GONE);
                    mBinding.llEditStock.setVisibility(View.GONE);
                } else {
                    mBinding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                    mBinding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                }

                mBinding.llDelivery.setVisibility(this.corporation.isUltimate() && (accountManager.getProductSetting().productFlag & 128) != 0 ? View.VISIBLE : View.GONE);
                mBinding.scStatistics.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                // Roles 5, 7 and 4 keep the statistics detail hidden here even with an active
                // store.
                mBinding.llStatisticsDetail.setVisibility(View.GONE);
                mBinding.scRebate.setVisibility(accountManager.getCorpRead().isHasCloud() && (accountManager.getCorporationSetting().departmentFlag & 32) != 0 ? View.VISIBLE : View.GONE);
                mBinding.llFund.setVisibility(View.VISIBLE);
                mBinding.scLive.setVisibility(accountManager.getCorpRead().isHasCloud() && accountManager.getCorporationSetting().liveFlag != (byte) 0 ? View.VISIBLE : View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;
            case 3:
                roleStringId = R.string.manager;
                mBinding.llCustomer.setVisibility(View.VISIBLE);
                mBinding.llProductAndComm.setVisibility(View.VISIBLE);
                mBinding.scSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llMinusStock.setVisibility(this.corporation.isUltimate() && hasBasicModule ? View.VISIBLE : View.GONE);
                if (accountManager.isBranchEnabled() && staff != null && !hasActiveWarehouse) {
                    mBinding.llWarehouse.setVisibility(View.GONE);
                    mBinding.llEditStock.setVisibility(View.GONE);
                } else {
                    mBinding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                    mBinding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                }

                mBinding.llDelivery.setVisibility(this.corporation.isUltimate() && (accountManager.getProductSetting().productFlag & 128) != 0 ? View.VISIBLE : View.GONE);
                mBinding.scStatistics.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llStatisticsDetail.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.scRebate.setVisibility(accountManager.getCorpRead().isHasCloud() && (accountManager.getCorporationSetting().departmentFlag & 32) != 0 ? View.VISIBLE : View.GONE);
                mBinding.llFund.setVisibility(View.VISIBLE);
                mBinding.scLive.setVisibility(accountManager.getCorpRead().isHasCloud() && accountManager.getCorporationSetting().liveFlag != (byte) 0 ? View.VISIBLE : View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;
            case 4:
                roleStringId = R.string.employee;
                mBinding.llCustomer.setVisibility(View.VISIBLE);
                mBinding.llProductAndComm.setVisibility(View.VISIBLE);
                mBinding.scSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llSale.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llMinusStock.setVisibility(corporation.isUltimate() && hasBasicModule ? View.VISIBLE : View.GONE);
                if (accountManager.isBranchEnabled() && staff != null && !hasActiveWarehouse) {
                    mBinding.llWarehouse.setVisibility(View.GONE);
                    mBinding.llEditStock.setVisibility(View.GONE);
                } else {
                    mBinding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                    mBinding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
                }

                mBinding.llDelivery.setVisibility(corporation.isUltimate() && (accountManager.getProductSetting().productFlag & 128) != 0 ? View.VISIBLE : View.GONE);
                mBinding.scStatistics.setVisibility(hasActiveStore ? View.VISIBLE : View.GONE);
                mBinding.llStatisticsDetail.setVisibility(View.GONE);
                mBinding.scRebate.setVisibility(accountManager.getCorpRead().isHasCloud() && (accountManager.getCorporationSetting().departmentFlag & 32) != 0 ? View.VISIBLE : View.GONE);
                mBinding.llFund.setVisibility(View.VISIBLE);
                mBinding.scLive.setVisibility(accountManager.getCorpRead().isHasCloud() && accountManager.getCorporationSetting().liveFlag != (byte) 0 ? View.VISIBLE : View.GONE);
                mBinding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;
            default:
                roleStringId = R.string.employee;
                break;
        }
        // A disabled staff hides every permission section regardless of role.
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

        // The store, warehouse and order-type updates need the staff, so they are skipped before
        // it is loaded.
        if (staff != null) {
            updateStaffWarehouseVisibility();
            updateStaffStoreVisibility();
            updateStoreAndWarehouseVisibility();
            // Roles 2 and 3 default to the normal order type, others to draft.
            setCustomerPhoneVisible(role == 2 || role == 3);
        }

        // The work-order row needs an enabled staff and the minor work-order feature; the repair
        // block is recomputed right after since it reads this row.
        mBinding.llWorkOrder.setVisibility(enabled && hasMinorWorkOrder ? View.VISIBLE : View.GONE);//小票类工单权限
        updateRepairOrderPermission();
        mBinding.llCloudShow.setVisibility(accountManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // A disabled staff shows the disable text instead of the role name.
        mBinding.sjRole.setSettingText(enabled ? roleStringId : R.string.disable);
        hideRestrictedSections();
    }

    /**
     * Edit cost follows cost: visibility and check state both copy it, so turning cost on also
     * checks edit cost.
     */
    private void updateEditCostVisibility() {
        boolean checked = mBinding.cbCost.isChecked();
        mBinding.llEditCost.setVisibility(checked ? View.VISIBLE : View.GONE);
        mBinding.cbEditCost.setChecked(checked);
    }

    /**
     * True selects the all-orders type and label, false the draft type. saveStaff reads the
     * selection to pick group 3 bit 1024 or group 11 bit 524288.
     */
    private void setMinusStockVisible(boolean isAll) {
        mBinding.tvMinusStockType.setSelected(isAll);
        mBinding.tvMinusStockType.setText(isAll ? R.string.order_type_all : R.string.order_type_draft);
    }

    /**
     * Sale can be turned off while statistics or warehouse is on. Turning it on shows the sale
     * rows and checks price, which selects every price type when price was unchecked before. If
     * all three would be off and the sale switch is visible, it is turned back on with a toast,
     * which re-enters this listener with isChecked true.
     */
    private void onSaleSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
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

    /**
     * Sets the create-order type: true selects normal (group 3 bit 32 on save), false draft (group
     * 7 bit 32768).
     */
    private void setCustomerPhoneVisible(boolean isAll) {
        mBinding.tvOrderType.setSelected(isAll);
        mBinding.tvOrderType.setText(isAll ? R.string.order_type_normal : R.string.order_type_draft);
    }

    /**
     * Unchecking edit customer also clears its quote and handler sub-items and hides them.
     */
    private void onCustomerEditChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            mBinding.cbCustomerUpdateQuote.setChecked(false);
            mBinding.cbCustomerUpdateHandler.setChecked(false);
            mBinding.llEditCustomerDetail.setVisibility(View.GONE);
        } else {
            mBinding.llEditCustomerDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every price type to one value and refreshes the label.
     */
    private void setAllPriceTypesSelected(boolean isSelected) {
        priceTypes.forEach((priceType) -> {
            priceType.setSelected(isSelected);
        });
        updatePriceTypeText();
    }

    /**
     * Unchecking edit order clears the handler, settled-order and current-month limits.
     */
    private void onOrderEditChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            mBinding.cbOrderUpdateHandler.setChecked(false);
            mBinding.permissionEditOrder.cbSettledOrderNotEdit.setChecked(false);
            mBinding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked(false);
            mBinding.llEditOrderDetail.setVisibility(View.GONE);
        } else {
            mBinding.llEditOrderDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the all text when no type is unselected, which includes an empty list. Otherwise joins
     * the selected names with the 、 separator. Example: A unselected, B and C selected gives B、C;
     * none selected gives an empty label.
     */
    private void updatePriceTypeText() {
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

    /**
     * Unchecking invalid order clears its settled-order and current-month limits.
     */
    private void onInvalidOrderChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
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
        // The repair block needs an enabled non-admin staff, the minor work-order feature, a
        // visible work-order row and its box checked. Otherwise it is hidden and the main repair
        // box unchecked. Sub-boxes keep their state but are not saved without the main box.
        boolean isBoss = enabled && hasMinorWorkOrder && (mBinding.llWorkOrder.getVisibility() == View.VISIBLE)
                && mBinding.cbWorkOrder.isChecked() && (staff != null && staff.role != 1);
        mBinding.permissionRepairOrder.getRoot().setVisibility(isBoss ? View.VISIBLE : View.GONE);
        if (!isBoss) {
            mBinding.permissionRepairOrder.cbRepairOrder.setChecked(false);
        }
        updateRepairOrderDetailVisibility();
    }

    /**
     * 根据“维修单”复选框状态更新维修单下所属子权限的可见性
     */
    private void updateRepairOrderDetailVisibility() {
        // Sub-items show only while the repair block is visible and its main box is checked.
        boolean show = mBinding.permissionRepairOrder.getRoot().getVisibility() == View.VISIBLE
                && mBinding.permissionRepairOrder.cbRepairOrder.isChecked();
        mBinding.permissionRepairOrder.llRepairOrderDetail.setVisibility(show ? View.VISIBLE : View.GONE);
    }

	/**
	 * Listener on cbProStockFlow, registered in afterInit.
	 */
	private void onStockFlowChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			// Unchecking clears the sub-permissions as well
			binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked(false);
			binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked(false);
		}
		refreshStockFlowVisibility();
	}

	/**
	 * Called after a warehouse pick. staff.warehourseIds is read before updateWarehouseText
	 * overwrites it, so the method can tell a first selection from a change.
	 */
	private void refreshWarehouseVisibility() {
		String warehourseIds = staff.warehourseIds;
		updateWarehouseText();
		// Without an active warehouse the warehouse views are hidden and their switches turned off
		if (!hasActiveWarehouse()) {
			binding.llWarehouse.setVisibility(View.GONE);
			binding.llEditStock.setVisibility(View.GONE);
			// Switch to off
			binding.scWarehouse.setChecked(false);
			binding.cbInStock.setChecked(false);
			binding.cbConfirmStock.setChecked(false);

			binding.cbPayMoney.setChecked(false);
			binding.cbDelivery.setChecked(false);
			binding.cbTransfer.setChecked(false);
			binding.cbInventory.setChecked(false);
			binding.cbEditStock.setChecked(false);
		} else {
			binding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
			binding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
			// Warehouses were empty before and are set now: reapply the role's permissions
			if (TextUtils.isEmpty(warehourseIds) && !TextUtils.isEmpty(staff.warehourseIds)) {
				applyRolePermissions();
			}
		}
	}

	/**
	 * Joins names and ids with commas in list order: warehouses A (3) and B (7) give A,B and 3,7.
	 * An empty list gives empty strings. The results overwrite the staff fields and the label.
	 */
	private void updateWarehouseText() {
		// Update warehouse ID and name
		StringBuilder names = new StringBuilder();
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < warehouses.size(); i++) {
			Warehouse warehouse = warehouses.get(i);
			names.append(warehouse.warehouseName);
			ids.append(warehouse.warehouseId);
			if (i != warehouses.size() - 1) {
				names.append(",");
				ids.append(",");
			}
		}
		staff.warehourseIds = ids.toString();
		staff.warehourseNames = names.toString();
		binding.tvStaffWarehouse.setText(staff.warehourseNames);
	}

	private void refreshStockFlowVisibility() {
		// The customer and supplier sub-permissions show only while the stock flow option is checked and visible
		boolean proStockFlowChecked = binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked()
				&& binding.permissionSupplierFlow.permissionFlowDetail.llProStockFlow.getVisibility() == View.VISIBLE;
		binding.permissionSupplierFlow.permissionFlowDetail.llStockFlowCustomer
				.setVisibility(proStockFlowChecked ? View.VISIBLE : View.GONE);
		binding.permissionSupplierFlow.permissionFlowDetail.llStockFlowSupplier
				.setVisibility(proStockFlowChecked ? View.VISIBLE : View.GONE);
	}

	/**
	 * When statistics is hidden, warehouse can be turned off with all three modules off and no
	 * toast, and the detail visibility is then left as it was.
	 */
	private void onWarehouseSwitchChanged(CompoundButton buttonView, boolean isChecked) {
		// At least one of sale, warehouse and statistics must stay on
		if (!binding.scSale.isChecked() && !binding.scStatistics.isChecked() && !isChecked) {
			if (binding.scStatistics.getVisibility() == View.VISIBLE) {
				showToastRes(R.string.must_open_a_big_model_hint1);
				binding.scWarehouse.setChecked(true);
			}
		} else {
			if (isChecked) {
				binding.llWarehouseDetail.setVisibility(View.VISIBLE);
			} else {
				binding.llWarehouseDetail.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the edit-completed and actual-over-planned rows only for operate. View only also
	 * clears both boxes, so saveStaff never sees them checked.
	 */
	private void setWorkOrderDetailVisible(boolean operateFlag) {
		binding.llWorkOrderEditCompleted.setVisibility(operateFlag ? View.VISIBLE : View.GONE);
		binding.llWorkOrderActualGtPlanned.setVisibility(operateFlag ? View.VISIBLE : View.GONE);
		if (!operateFlag) {
			binding.cbWorkOrderEditCompleted.setChecked(false);
			binding.cbWorkOrderActualGtPlanned.setChecked(false);
		}
	}

	/**
	 * The detail follows isChecked as passed to this call and stays hidden in the fast version.
	 */
	private void onStatisticsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
		// At least one of sale, warehouse and statistics must stay on
		if (!binding.scSale.isChecked() && !binding.scWarehouse.isChecked() && !isChecked && binding.scStatistics.getVisibility() == View.VISIBLE) {
			showToastRes(R.string.must_open_a_big_model_hint1);
			binding.scStatistics.setChecked(true);
		}
		if (isChecked && !isSimpleMode) {
			binding.llStatisticsDetail.setVisibility(View.VISIBLE);
		} else {
			binding.llStatisticsDetail.setVisibility(View.GONE);
		}
	}

	/**
	 * True means operate: selects the type label and shows both print rows and the operate-only
	 * rows.
	 */
	private void setWorkOrderFlagVisible(boolean operateFlag) {
		binding.tvWorkOrderType.setSelected(operateFlag);
		binding.tvWorkOrderType.setText(operateFlag ? R.string.operate : R.string.only_view);
		binding.llWorkOrderPrintOrder.setVisibility(operateFlag ? View.VISIBLE : View.GONE);
		binding.llWorkOrderPrintReplenishmentOrder.setVisibility(operateFlag ? View.VISIBLE : View.GONE);
		setWorkOrderDetailVisible(operateFlag);
	}

	/**
	 * Shows fund detail while the fund switch is on; the boxes inside keep their state either way.
	 */
	private void onFundSwitchChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			binding.llFundDetail.setVisibility(View.VISIBLE);
		} else {
			binding.llFundDetail.setVisibility(View.GONE);
		}
	}

	/**
	 * View only drops the first work-order warehouse from the selection; operate adds every
	 * work-order warehouse from the sale manager when the selection has none. Both paths rebuild
	 * the staff warehouse fields. The removal loop breaks right after the remove, so the for-each
	 * does not advance over the changed list.
	 */
	private void updateWorkOrderWarehouses(boolean operateFlag) {
		if (!operateFlag) {
			// View only: remove the first work order warehouse from the selected warehouses
			for (Warehouse warehouse : warehouses) {
				if (warehouse.isWorkOrderWarehouse()) {
					warehouses.remove(warehouse);
					break;
				}
			}
			// Update warehouse text
			updateWarehouseText();
		} else {
			// When choosing to operate, if there is no work order warehouse in the warehouse list, you need to add the work order warehouse
			boolean hasWorkRoomWarehouseInList = false;
			for (Warehouse warehouse : warehouses) {
				if (warehouse.isWorkOrderWarehouse()) {
					hasWorkRoomWarehouseInList = true;
					break;
				}
			}
			if (!hasWorkRoomWarehouseInList) {
				// Add work order warehouse to warehouse list
				for (Warehouse warehouse : DIProvider.getShopManager().getSaleManager().getWarehouses()) {
					if (warehouse.isWorkOrderWarehouse()) {
						warehouses.add(warehouse);
					}
				}
			}
			// Update warehouse text
			updateWarehouseText();
		}
	}

	// Inventory profits and losses
	private void onInventoryProfitLossChanged(CompoundButton buttonView, boolean isChecked) {
		// Requires the cost permission
		if (isChecked && !binding.cbCost.isChecked()) {
			// Reverting inside the listener fires it again with false, which does nothing further.
			binding.cbInventoryProfitAndLoss.setChecked(false);
			showToastRes(R.string.inventory_profit_and_loss_hint);
		}
	}

	// Order Loss
	private void onOrderLossChanged(CompoundButton buttonView, boolean isChecked) {
		// Requires the cost permission
		if (isChecked && !binding.cbCost.isChecked()) {
			// As with inventory profit and loss, the revert re-enters with false and stops there.
			binding.cbOrderLoss.setChecked(false);
			showToastRes(R.string.order_loss_hint);
		}
	}

	/**
	 * Turning cost off is undone with a toast while a loss item is on and statistics is visible;
	 * with statistics hidden the loss items are cleared instead. Either way edit cost is then
	 * synced with cost.
	 */
	private void onCostSwitchChanged(CompoundButton buttonView, boolean isChecked) {
		// Cost must stay on while order loss or inventory profit and loss is checked
		if (!isChecked) {
			if (binding.scStatistics.getVisibility() == View.VISIBLE) {
				if (binding.cbOrderLoss.isChecked() && binding.cbInventoryProfitAndLoss.isChecked()) {
					binding.cbCost.setChecked(true);
					showToastRes(R.string.chose_cost_hint);
				} else if (binding.cbOrderLoss.isChecked()) {
					binding.cbCost.setChecked(true);
					showToastRes(R.string.chose_cost_hint1);
				} else if (binding.cbInventoryProfitAndLoss.isChecked()) {
					binding.cbCost.setChecked(true);
					showToastRes(R.string.chose_cost_hint2);
				}
			} else {
				binding.cbOrderLoss.setChecked(false);
				binding.cbOrderLoss.setChecked(false);
				binding.cbInventoryProfitAndLoss.setChecked(false);
			}
		}
		updateEditCostVisibility();
	}

	/**
	 * Unchecking stock count clears delete, confirm and merge, and hides their rows.
	 */
	private void onInventoryOrderChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			binding.cbDelInventoryOrder.setChecked(false);
			binding.cbConfirmInventoryOrder.setChecked(false);
			binding.cbMergeInventoryOrder.setChecked(false);
			binding.llInventoryOrderDetail.setVisibility(View.GONE);
		} else {
			binding.llInventoryOrderDetail.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Listener on the debt-record box: unchecking it clears finance and settlement and hides them.
	 */
	private void onCustomerFinanceChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			binding.cbCustomersFinance.setChecked(false);
			binding.cbCustomerSettlement.setChecked(false);
			binding.llViewCustomerDebtRecordDetail.setVisibility(View.GONE);
		} else {
			binding.llViewCustomerDebtRecordDetail.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Handles the role screen's result, accepted only with code 10006 and data. Position 6
	 * disables the staff and keeps the old role. Any other position becomes the new role and its
	 * defaults are reapplied. Example: picking 3 with no warehouse chosen adds the first warehouse
	 * option with status bit 1 and, with no store, the first primary store with status 1.
	 */
	private void onRoleSelected(int resultCode, Intent data) {
		if (resultCode == 10006 && data != null) {
			// A missing extra falls back to 4.
			int selectedPosition = data.getIntExtra("selected_position", 4);
			if (selectedPosition == 6) {
				enabled = false;
				binding.cbCreateOrder.setChecked(false);
			} else {
				enabled = true;
				staff.role = selectedPosition;
				// Roles 2 and 3 get the first active warehouse and store when none is chosen
				if (selectedPosition == 2 || selectedPosition == 3) {
					if (warehouses.isEmpty()) {
						for (Warehouse warehouse : accountManager.getWarehouseOptions()) {
							if ((warehouse.warehouseStatus & 1L) != 0L) {
								staff.warehourseNames = warehouse.warehouseName;
								staff.warehourseIds = String.valueOf(warehouse.warehouseId);
								warehouses.add(warehouse);
								binding.tvStaffWarehouse.setText(warehouse.warehouseName);
								break;
							}
						}
					}
					if (stores.isEmpty()) {
						for (Store store : accountManager.getStoresPrimary()) {
							if (store.storeStatus == 1) {
								staff.storeNames = store.storeName;
								staff.storeIds = String.valueOf(store.storeId);
								stores.add(store);
								binding.tvStaffStore.setText(store.storeName);
								break;
							}
						}
					}
				}
				// Runs after any default store and warehouse were added, so the active checks
				// inside see the new selection.
				applyRolePermissions();
			}
			// Both refreshes run for every accepted result, including disabling.
			updateViewsByRole();
			updateCreateOrderViews();
		}
	}

	/**
	 * Replaces the selection with the list returned by the warehouse screen; other result codes
	 * leave it unchanged.
	 */
	private void onWarehouseSelected(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			List<Warehouse> warehouseList = (List<Warehouse>) SerializeUtils.deserialize(data.getByteArrayExtra("warehouseList"));
			warehouses.clear();
			warehouses.addAll(warehouseList);
			refreshWarehouseVisibility();
		}
	}

	/**
	 * oldStoreId is staff.storeIds as it was when the store screen opened. An empty one followed
	 * by a non-empty selection reapplies the role defaults.
	 */
	private void onStoreSelected(String oldStoreId, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			List<Store> storeList = (List<Store>) SerializeUtils.deserialize(data.getByteArrayExtra("storeList"));
			stores.clear();
			stores.addAll(storeList);
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < stores.size(); i++) {
				stringBuilder.append(stores.get(i).storeName);
				if (i != stores.size() - 1) {
					stringBuilder.append(",");
				}
			}
			staff.storeNames = stringBuilder.toString();
			// storeIds is joined with commas from each Store's string form.
			staff.storeIds = TextUtils.join(",", stores);
			binding.tvStaffStore.setText(staff.storeNames);
			// Without an active store the sales and statistics views are hidden and their permissions cleared
			if (!hasActiveStores()) {
				// With no active store, every sales and statistics switch and sub-item is hidden
				// or cleared so saveStaff writes no sales rights.
				binding.scSale.setVisibility(View.GONE);
				binding.llCreateOrder.setVisibility(View.GONE);
				binding.llSale.setVisibility(View.GONE);
				binding.scStatistics.setVisibility(View.GONE);
				binding.llStatisticsDetail.setVisibility(View.GONE);
				binding.scSale.setChecked(false);
				binding.scStatistics.setChecked(false);
				binding.cbCreateOrder.setChecked(false);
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
				binding.cbOrderReceive.setChecked(false);
				binding.cbUpdateReceiveTime.setChecked(false);
				binding.cbOrderReceiveUpdateHandler.setChecked(false);
				binding.cbInvalidOrder.setChecked(false);
				binding.llInvalidOrderDetail.setVisibility(View.GONE);
				binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked(false);

				// Reset the receive authority to full
				binding.ivSmallReceiveAuthority.setSelected(false);
				binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
				binding.cbProfit.setChecked(false);
				binding.cbUpdatePrice.setChecked(false);
				binding.cbIgnoreLimitPrice.setChecked(false);
				binding.cbMinusStock.setChecked(false);
				setMinusStockVisible(true);
				binding.cbUpdateOrderTime.setChecked(false);
			} else {
				binding.scSale.setVisibility(View.VISIBLE);
				binding.llSale.setVisibility(View.VISIBLE);
				binding.scStatistics.setVisibility(View.VISIBLE);
				// Statistics is switched back on only for roles 2 and 3.
				binding.scStatistics.setChecked(staff.role == 2 || staff.role == 3);
				// Stores were empty before and are set now: reapply the role's permissions
				if (TextUtils.isEmpty(oldStoreId) && !TextUtils.isEmpty(staff.storeIds)) {
					applyRolePermissions();
					updateCreateOrderViews();
				}
			}
		}
	}

	/**
	 * Replaces the list with the dialog's result rather than copying selections, so saveStaff
	 * later reads the new objects.
	 */
	private void setPriceTypes(List<ProductSetting.PriceType> selectedPriceTypes) {
		priceTypes = selectedPriceTypes;
		updatePriceTypeText();
	}

	/**
	 * Position 0 is full receive; any other is small receive.
	 */
	private void onSmallReceiveAuthoritySelected(int selected, SimpleSelectBean item) {
		if (selected == 0) {
			binding.ivSmallReceiveAuthority.setSelected(false);
			binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
		} else {
			binding.ivSmallReceiveAuthority.setSelected(true);
			binding.tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
		}
		refreshReceiveAuthority();
	}

	/**
	 * Position 0 is the plain phone view. The label is taken from the chosen item.
	 */
	private void onViewCustomerPhoneSelected(int selected, SimpleSelectBean item) {
		binding.ivViewCustomerPhone.setSelected(selected != 0);
		binding.tvViewCustomerPhone.setText(item.getTitle());
	}

	/**
	 * Position 1 is operate; the type label and the warehouse selection are both updated.
	 */
	private void onWorkOrderTypeSelected(int selected, SimpleSelectBean item) {
		setWorkOrderFlagVisible(selected == 1);
		updateWorkOrderWarehouses(selected == 1);
	}

	/**
	 * Adds the separator only when the builder already holds text, so the first name has none.
	 */
	private static void appendSelectedPriceType(StringBuilder builder, ProductSetting.PriceType priceType) {
		if (priceType.getSelected()) {
			if (!TextUtils.isEmpty(builder.toString())) {
				builder.append("、");
			}
			builder.append(priceType.priceTypeName);
		}
	}

	/**
	 * Called after a successful save; shows a toast and returns RESULT_OK to the caller.
	 */
	public void onSaveSucceed() {
		hideKeyboard();
		showToastRes(R.string.save_succeed);
		Intent intent = new Intent();
		// Saving the current account with changed stores or warehouses needs a restart
		if (SessionManager.getInstance().getCurrentStaff().staffId == staffId) {
			// Compares the current labels with the text captured in fillStaffInfo.
			if (!TextUtils.equals(binding.tvStaffWarehouse.getText(), originalWarehouseNames) || !TextUtils.equals(binding.tvStaffStore.getText(), account)) {
				AppLog.e("kpdev", "\u95e8\u5e97\u548c\u4ed3\u5e93\u4fe1\u606f\u6709\u66f4\u65b0");
				// Need to restart
				intent.putExtra("restart_flag", true);
			}
		}
		setResult(RESULT_OK, intent);
		// Set so the onBackPressed below skips the confirm dialog.
		adminMode = true;
		onBackPressed();
	}

	/**
	 * Stores the loaded staff and builds the starting store and warehouse selection;
	 * setCorporation must follow to fill the form. A null staff closes the screen without
	 * confirmation.
	 */
	public void bindStaff(Staff staff) {
		if (staff == null) {
			finishWithoutConfirm();
			return;
		}
		if (staff.role != 1) {
			// Add authority 12 when none of the staff's authorities matches
			if (staff.authorities != null && staff.authorities.stream().noneMatch(authority -> isGroup12Authority(authority))) {
				staff.authorities.add(DataManager.getInstance().createAuthority(12));
			}
		}
		// Get store and warehouse data
		List<Warehouse> warehouseList = accountManager.getWarehouses();
		List<Store> storeList = accountManager.getStoresPrimary();
		this.staff = staff;
		// Add account logic
		if (isAddMode) {
			if (!accountManager.isBranchEnabled()) {
				// Default to the first warehouse that has neither status bit 2 nor bit 4 set
				for (Warehouse warehouse : warehouseList) {
					if ((warehouse.warehouseStatus & 2L) == 0L && (warehouse.warehouseStatus & 4L) == 0L) {
						warehouses.add(warehouse);
						this.staff.warehourseIds = String.valueOf(warehouse.warehouseId);
						this.staff.warehourseNames = warehouse.warehouseName;
						break;
					}
				}
			}

			if (!accountManager.isDepartmentEnabled()) {
				// Default to the first store with status 0 or 1
				for (Store store : storeList) {
					if (store.storeStatus == 0 || store.storeStatus == 1) {
						stores.add(store);
						this.staff.storeIds = String.valueOf(store.storeId);
						this.staff.storeNames = store.storeName;
						break;
					}
				}
			}
			return;
		}
		// Edit account logic
		if (!TextUtils.isEmpty(staff.warehourseIds)) {
			String[] warehoures = this.staff.warehourseIds.split(",");
			for (String wareId : warehoures) {
				long warehousId = Long.parseLong(wareId);
				for (Warehouse warehouse : warehouseList) {
					if (warehousId == warehouse.warehouseId) {
						warehouses.add(warehouse);
					}
				}
			}
		}

		// Stores are matched the same way against the primary store list.
		if (!TextUtils.isEmpty(this.staff.storeIds)) {
			String[] stores = this.staff.storeIds.split(",");
			for (String storeId : stores) {
				long storeIdFromStaff = Long.parseLong(storeId);
				for (Store store : storeList) {
					if (storeIdFromStaff == store.storeId.longValue()) {
						this.stores.add(store);
					}
				}
			}
		}
	}

	/**
	 * Must follow bindStaff, since each step reads staff. The corporation is stored first because
	 * the view updates call isUltimate on it.
	 */
	public void setCorporation(Corporation corporation) {
		this.corporation = corporation;
		fillStaffInfo();
		updateViewsByRole();
		// New staff get the role's permissions, existing staff their own
		if (isAddMode) {
			applyRolePermissions();
		} else {
			bindStaffAuthorities();
		}
		updateCreateOrderViews();
	}

    @Override
    protected void afterInit() {
        // Wires every clickable row to onClick, the save button to saveStaff and the change
        // listeners. Once registered, later setChecked calls also fire these listeners, so presets
        // and decoding that run afterwards go through them.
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

        binding.simpleTextActionBar.setRightOnClickListener(v -> saveStaff());
        binding.scSale.setOnCheckedChangeListener(this::onSaleSwitchChanged);
        binding.scWarehouse.setOnCheckedChangeListener(this::onWarehouseSwitchChanged);
        binding.scStatistics.setOnCheckedChangeListener(this::onStatisticsSwitchChanged);
        binding.scFund.setOnCheckedChangeListener(this::onFundSwitchChanged);
        binding.cbInventoryProfitAndLoss.setOnCheckedChangeListener(this::onInventoryProfitLossChanged);
        binding.cbOrderLoss.setOnCheckedChangeListener(this::onOrderLossChanged);
        binding.cbCost.setOnCheckedChangeListener(this::onCostSwitchChanged);
        binding.cbInventory.setOnCheckedChangeListener(this::onInventoryOrderChanged);
        binding.cbViewCustomerDebtRecord.setOnCheckedChangeListener(this::onCustomerFinanceChanged);
        binding.cbEditCustomer.setOnCheckedChangeListener(this::onCustomerEditChanged);
        binding.cbEditOrder.setOnCheckedChangeListener(this::onOrderEditChanged);
        binding.cbInvalidOrder.setOnCheckedChangeListener(this::onInvalidOrderChanged);
        // The price box drives every price type's selection through onInventoryChecked.
        binding.cbPrice.setOnCheckedChangeListener(this::onInventoryChecked);
        binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.setOnCheckedChangeListener(this::onStockFlowChanged);
        binding.cbWorkOrder.setOnCheckedChangeListener(this::onWorkOrderChecked);
        binding.permissionRepairOrder.cbRepairOrder.setOnCheckedChangeListener(this::onRepairOrderChecked);
    }

    @Override
    public void onBackPressed() {
        // Without adminMode, back asks for confirmation. With it, the corporation state holder is
        // reset and the screen closes.
        if (!adminMode) {
            TwoButtonDialog alertPopWin = new TwoButtonDialog.Builder().setContent(getString(isAddMode ? R.string.cancel_add_staff : R.string.exit_hint)).build(this);
            alertPopWin.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    // The repeated onBackPressed call below only reaches the exit branch if
                    // setAdminMode has made adminMode true. Otherwise the dialog would
                    // open again.
                    setAdminMode(AddStaffActivity.this, true);

                    onBackPressed();
                }

                // Cancelling leaves the page open and adminMode false, so the next back press
                // asks again.
                @Override
                public void onCancelClick(View view) {

                }
            });
            alertPopWin.show();
        } else {
            CorporationManager.resetStateHolder();
            super.onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        immersionBar.keyboardEnable(true).init();
        // Sets the title, length limits and setting-driven rows, then asks the presenter for the
        // staff. It reads hasPayModule and isSimpleMode, so initData must have run first.
        binding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_staff : R.string.edit_staff);
        binding.simpleTextActionBar.setRightTextRes(R.string.save, R.color.black);

        binding.tvViewOrderHint.setVisibility(accountManager.isDepartmentEnabled() ? View.VISIBLE : View.GONE);

        // Name, email, phone and account inputs are limited to 40 characters.
        TextInputHelper.limitInputLength(binding.etName, 40);
        TextInputHelper.limitInputLength(binding.setEmail.getEditText(), 40);
        TextInputHelper.limitInputLength(binding.setPhone.getEditText(), 40);
        TextInputHelper.limitInputLength(binding.setAccount.getEditText(), 40);

        // An admin opens with updateViewsByRole before any staff is loaded, which takes the role 1
        // path.
        if (getIntent().getIntExtra("staff_role", 4) == 1) {
            updateViewsByRole();
        }
        binding.llPayFlow.setVisibility(hasPayModule ? View.VISIBLE : View.GONE);

        binding.llPayMoney.setVisibility(hasPayModule ? View.VISIBLE : View.GONE);
        binding.llRankStore.setVisibility(accountManager.isDepartmentEnabled() ? View.VISIBLE : View.GONE);
        binding.llIgnoreLimitPrice.setVisibility(CorporationManager.getScanSettings().limitPriceEnabled ? View.VISIBLE : View.GONE);
        binding.llSalesCommissions.setVisibility((accountManager.getProductSettingRead().getProductFlag()
                & 0x80000L) != 0L ? View.VISIBLE : View.GONE);

        binding.llMultiPriceSetting.setVisibility((accountManager.getCorporationSetting2().departmentFlag
                & 0x20000000L) != 0L ? View.VISIBLE : View.GONE);

        // Must be set before setCorporation applies or decodes permissions, since both read it.
        hasInventoryFlag = (accountManager.getCorporationSetting2().departmentFlag
                & 0x20000L) != 0L;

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
        // The hint spans replace the layout's hints only for the three language types handled
        // there.
        adjustHintTextSize();
        initBossPermissionList();
        CorporationSetting corpSetting = CorpSettingUtils.getCorporationSetting();
        // Finance and settlement rows follow customerFlag bits 2 and 4; auxiliary and purchase
        // follow the department flags from CorpSettingUtils.
        binding.llCustomerFinance.setVisibility((corpSetting.customerFlag & 2L) != 0L ? View.VISIBLE : View.GONE);
        binding.llCustomerSettlement.setVisibility((corpSetting.customerFlag & 4L) != 0L ? View.VISIBLE : View.GONE);
        binding.llAuxiliary.setVisibility(CorpSettingUtils.isDepartmentFlag2000KEnabled() ? View.VISIBLE : View.GONE);
        binding.llPurchase.setVisibility(CorpSettingUtils.isDepartmentFlag4000KEnabled() ? View.VISIBLE : View.GONE);
        // Requested last, after every flag and row visibility above is in place.
        presenter.loadStaff(staffId);
    }

    @Override
    protected void initData() {
        // Reads intent extras and corporation settings and creates the selection lists.
        isSimpleMode = accountManager.getCorpRead().isFastVersion();
        stores = new ArrayList<>();
        warehouses = new ArrayList<>();
        isAddMode = getIntent().getBooleanExtra("addStaff", true);
        staffId = getIntent().getLongExtra("staff_id", -1L);
        hasBasicModule = (accountManager.getCorporationSetting2().moduleFlag & 1) != 0;
        hasPayModule = (accountManager.getCorporationSetting2().moduleFlag & 2) != 0;
        isRefundAllowed = accountManager.getCorpSettingRead().isOpenScanPay();

        currentCount = getIntent().getIntExtra("nowStaffCount", 0);
        // The limit is read through the sale manager's corporation; the current count comes from
        // the nowStaffCount extra, default 0.
        maxCount = DIProvider.getShopManager().getSaleManager().getCorporation().orderFlagSettingEntity.maxStaffCount;
        hasMinorWorkOrder = accountManager.getCorpRead().isHasMinorWorkOrder();
        List<ProductSetting.PriceType> priceTypesList = CorpSettingUtils.getProductSettingRead().getPriceTypeRealList();
        // Only active price types are kept, each starting unselected; their order is kept for the
        // label.
        for (int i = 0; i < priceTypesList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypesList.get(i);
            if (priceType.priceTypeStatus) {
                priceType.setSelected(false);
                priceTypes.add(priceType);
            }
        }
    }

    @Override
    protected AddStaffPresenter createPresenter() {
        return new AddStaffPresenter();
    }

    @Override
    protected ActivityAddStaffBinding createBinding() {
        return ActivityAddStaffBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        // Most rows just flip their checkbox. The cases with extra logic keep parent and child
        // rows in step or open a dialog or child screen.
        switch (v.getId()) {
            case R.id.ll_all_flow:
                // Unchecking all flow also clears edit and invalid flow.
                binding.cbAllFlow.setChecked(!binding.cbAllFlow.isChecked());
                binding.llAllFlowDetail.setVisibility(binding.cbAllFlow.isChecked() ? View.VISIBLE : View.GONE);
                if (!binding.cbAllFlow.isChecked()) {
                    binding.cbEditFlow.setChecked(false);
                    binding.cbInvalidFlow.setChecked(false);
                }
                break;
            case R.id.ll_view_customer_debt_record:
                binding.cbViewCustomerDebtRecord.setChecked(!binding.cbViewCustomerDebtRecord.isChecked());
                break;
            case R.id.ll_view_other_delivery_order:
                binding.cbViewOtherDeliveryOrder.setChecked(!binding.cbViewOtherDeliveryOrder.isChecked());
                break;
            case R.id.ll_view_customer:
                binding.cbViewCustomer.setChecked(!binding.cbViewCustomer.isChecked());
                break;
            case R.id.ll_view_order:
                binding.cbLookOtherOrder.setChecked(!binding.cbLookOtherOrder.isChecked());
                break;
            case R.id.ll_edit_customer:
                binding.cbEditCustomer.setChecked(!binding.cbEditCustomer.isChecked());
                break;
            case R.id.ll_delete_customer:
                binding.cbDeleteCustomer.setChecked(!binding.cbDeleteCustomer.isChecked());
                break;
            case R.id.ll_customer_update_handler:
                binding.cbCustomerUpdateHandler.setChecked(!binding.cbCustomerUpdateHandler.isChecked());
                break;
            case R.id.ll_customer_settlement:
                binding.cbCustomerSettlement.setChecked(!binding.cbCustomerSettlement.isChecked());
                break;
            case R.id.ll_customer_recharge:
                binding.cbCustomerRecharge.setChecked(!binding.cbCustomerRecharge.isChecked());
                break;
            case R.id.ll_customer_refund:
                binding.cbCustomerRefund.setChecked(!binding.cbCustomerRefund.isChecked());
                break;
            case R.id.ll_customer_time_limit:
                binding.cbCustomerTimeLimit.setChecked(!binding.cbCustomerTimeLimit.isChecked());
                break;
            case R.id.ll_customer_update_quote:
                binding.cbCustomerUpdateQuote.setChecked(!binding.cbCustomerUpdateQuote.isChecked());
                break;
            case R.id.ll_customer_finance:
                binding.cbCustomersFinance.setChecked(!binding.cbCustomersFinance.isChecked());
                break;
            case R.id.ll_view_other_flow:
                binding.cbViewOtherFlow.setChecked(!binding.cbViewOtherFlow.isChecked());
                break;
            case R.id.ll_flow:
                binding.cbFlow.setChecked(!binding.cbFlow.isChecked());
                break;
            case R.id.ll_edit_flow:
                binding.cbEditFlow.setChecked(!binding.cbEditFlow.isChecked());
                break;
            case R.id.ll_invalid_flow:
                binding.cbInvalidFlow.setChecked(!binding.cbInvalidFlow.isChecked());
                break;
            case R.id.ll_income_flow:
                binding.cbIncomeFlow.setChecked(!binding.cbIncomeFlow.isChecked());
                break;
            case R.id.ll_pay_flow:
                binding.cbPayFlow.setChecked(!binding.cbPayFlow.isChecked());
                break;
            case R.id.ll_view_product_supplier:
                binding.permissionSupplierFlow.cbViewProductSupplier.setChecked(!binding.permissionSupplierFlow.cbViewProductSupplier.isChecked());
                break;
            case R.id.ll_pro_stock_flow:
                binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.setChecked(!binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked());
                break;
            case R.id.ll_stock_flow_customer:
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked(!binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.isChecked());
                break;
            case R.id.ll_stock_flow_supplier:
                binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked(!binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.isChecked());
                break;
            case R.id.ll_view_customer_phone:
                showCustomerPhoneDialog();
                break;
            case R.id.ll_cloud_show:
                binding.cbCloudShow.setChecked(!binding.cbCloudShow.isChecked());
                break;
            // Create order can be toggled only for an enabled staff.
            case R.id.ll_create_order:
                if (enabled) {
                    binding.cbCreateOrder.setChecked(!binding.cbCreateOrder.isChecked());
                }
                break;
            case R.id.ll_edit_order:
                binding.cbEditOrder.setChecked(!binding.cbEditOrder.isChecked());
                break;
            case R.id.ll_order_discount:
                binding.cbOrderDiscount.setChecked(!binding.cbOrderDiscount.isChecked());
                break;
            case R.id.ll_order_receive_update_handler:
                binding.cbOrderReceiveUpdateHandler.setChecked(!binding.cbOrderReceiveUpdateHandler.isChecked());
                break;
            case R.id.ll_order_statistics:
                binding.cbOrderStatistics.setChecked(!binding.cbOrderStatistics.isChecked());
                break;
            case R.id.ll_invalid_order:
                binding.cbInvalidOrder.setChecked(!binding.cbInvalidOrder.isChecked());
                break;
            case R.id.ll_order_update_handler:
                binding.cbOrderUpdateHandler.setChecked(!binding.cbOrderUpdateHandler.isChecked());
                break;
            case R.id.ll_order_loss:
                binding.cbOrderLoss.setChecked(!binding.cbOrderLoss.isChecked());
                break;
            case R.id.ll_sales_commissions:
                binding.cbSalesCommissions.setChecked(!binding.cbSalesCommissions.isChecked());
                break;
            case R.id.ll_sum:
                binding.cbSum.setChecked(!binding.cbSum.isChecked());
                break;
            case R.id.ll_auxiliary:
                binding.cbAuxiliary.setChecked(!binding.cbAuxiliary.isChecked());
                break;
            case R.id.ll_minus_stock:
                binding.cbMinusStock.setChecked(!binding.cbMinusStock.isChecked());
                break;
            case R.id.ll_settled_order_not_edit:
                binding.permissionEditOrder.cbSettledOrderNotEdit.setChecked(!binding.permissionEditOrder.cbSettledOrderNotEdit.isChecked());
                break;
            case R.id.ll_settled_order_not_invalid:
                binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked(!binding.permissionInvalidOrder.cbSettledOrderNotInvalid.isChecked());
                break;
            case R.id.ll_only_edit_current_month_order:
                binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked(!binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.isChecked());
                break;
            case R.id.ll_order_receive:
                binding.cbOrderReceive.setChecked(!binding.cbOrderReceive.isChecked());
                refreshReceiveAuthority();
                break;
            case R.id.ll_order_type:
                showOrderTypeDialog();
                break;
            case R.id.ll_small_receive_authority:
                showReceiveAuthorityDialog();
                break;
            case R.id.iv_notice:
                new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.create_order_auth_hint))
                        .setTitleGravity(Gravity.START)
                        .build(hostActivity)
                        .show();
                break;
            case R.id.iv_remark_hint:
                new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.product_remark_authority_hint))
                        .build(hostActivity)
                        .show();
                break;
            case R.id.ll_refund:
                binding.cbRefund.setChecked(!binding.cbRefund.isChecked());
                break;
            case R.id.ll_product_expire:
                binding.cbProductExpire.setChecked(!binding.cbProductExpire.isChecked());
                break;
            case R.id.ll_product_backlog:
                binding.cbProductBacklog.setChecked(!binding.cbProductBacklog.isChecked());
                break;
            case R.id.ll_product_out_of_stock:
                binding.cbProductOutOfStock.setChecked(!binding.cbProductOutOfStock.isChecked());
                break;
            case R.id.iv_staff_store:
                new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.staff_store_hint))
                        .build(hostActivity)
                        .show();
                break;
            case R.id.ll_staff_store:
                // storeIds is captured before launching so onStoreSelected can compare it with the
                // new selection.
                String storeIds = staff.storeIds;
                Intent intent = new Intent(hostActivity, ChooseStoreActivity.class);
                intent.putExtra("storeList", SerializeUtils.serialize(stores));
                ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, (resCode, data) -> onStoreSelected(storeIds, resCode, data));
                break;
            case R.id.ll_staff_warehouse:
                intent = new Intent(hostActivity, ChooseWarehouseActivity.class);
                intent.putExtra("warehouseList", SerializeUtils.serialize(warehouses));
                ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, (resCode, data) -> onWarehouseSelected(resCode, data));
                break;
            case R.id.iv_staff_warehouse:
                new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.staff_warehouse_hint))
                        .build(hostActivity)
                        .show();
                break;
            case R.id.sj_role:
                // The role screen opens for an enabled staff, or for a disabled one when
                // currentCount is above maxCount; otherwise the service dialog shows. A disabled
                // staff is passed as position 6.
                if (enabled || currentCount > maxCount) {
                    intent = new Intent(hostActivity, SelectStaffTypeActivity.class);
                    intent.putExtra("selected_position", enabled ? staff.role : 6);
                    intent.putExtra("corporation", SerializeUtils.serialize(corporation));
                    ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, (resCode, data) -> onRoleSelected(resCode, data));
                } else {
                    showCallServiceDialog();
                }
                break;
            case R.id.iv_cost_hint:
                new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.cost_hint))
                        .build(hostActivity)
                        .show();
                break;
            case R.id.ll_delivery:
                // Unchecking delivery also clears the other-delivery view and hides its detail.
                if (binding.cbDelivery.isChecked()) {
                    binding.cbDelivery.setChecked(false);
                    binding.cbViewOtherDeliveryOrder.setChecked(false);
                    binding.llDeliveryDetail.setVisibility(View.GONE);
                } else {
                    binding.cbDelivery.setChecked(true);
                    binding.llDeliveryDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_purchase:
                binding.cbPurchase.setChecked(!binding.cbPurchase.isChecked());
                binding.llPurchaseDetail.setVisibility(binding.cbPurchase.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_edit_product:
                binding.cbEditProduct.setChecked(!binding.cbEditProduct.isChecked());
                break;
            case R.id.ll_price_type:
                // The price-type dialog opens only while price is checked.
                if (binding.cbPrice.isChecked()) {
                    showPricePermissionDialog();
                }
                break;
            case R.id.ll_del_product:
                binding.cbDelProduct.setChecked(!binding.cbDelProduct.isChecked());
                break;
            case R.id.ll_cost:
                // Unchecking cost also clears pay money; the cost listener may then turn cost back
                // on.
                if (binding.cbCost.isChecked()) {
                    binding.cbCost.setChecked(false);
                    binding.cbPayMoney.setChecked(false);
                } else {
                    binding.cbCost.setChecked(true);
                }
                break;
            case R.id.ll_edit_cost:
                binding.cbEditCost.setChecked(!binding.cbEditCost.isChecked());
                break;
            case R.id.ll_multi_price_setting:
                binding.cbMultiPriceSetting.setChecked(!binding.cbMultiPriceSetting.isChecked());
                break;
            case R.id.ll_pay_money:
                // Pay money can be toggled only with cost on.
                if (binding.cbCost.isChecked()) {
                    binding.cbPayMoney.setChecked(!binding.cbPayMoney.isChecked());
                } else {
                    showToastRes(R.string.pay_permission_need_cost_permission_hint);
                }
                break;
            case R.id.ll_add_product:
                binding.cbAddProduct.setChecked(!binding.cbAddProduct.isChecked());
                break;
            case R.id.ll_price:
                // Price cannot change while sale is on; a toast explains instead.
                if (binding.scSale.isChecked()) {
                    showToastRes(R.string.please_close_sale_before_close_price);
                } else {
                    binding.cbPrice.setChecked(!binding.cbPrice.isChecked());
                }
                break;
            case R.id.ll_update_price:
                binding.cbUpdatePrice.setChecked(!binding.cbUpdatePrice.isChecked());
                break;
            case R.id.ll_visitors_price:
                binding.cbVisitorsPrice.setChecked(!binding.cbVisitorsPrice.isChecked());
                break;
            case R.id.ll_remark:
                binding.cbRemark.setChecked(!binding.cbRemark.isChecked());
                break;
            case R.id.ll_inventory:
                binding.cbInventory.setChecked(!binding.cbInventory.isChecked());
                break;
            case R.id.ll_transfer:
                binding.cbTransfer.setChecked(!binding.cbTransfer.isChecked());
                // Unchecking transfer clears its edit and invalid boxes.
                boolean checked = binding.cbTransfer.isChecked();
                if (!checked) {
                    binding.cbTransferEdit.setChecked(false);
                    binding.cbTransferInvalid.setChecked(false);
                }
                binding.llTransferDetail.setVisibility(checked ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_transfer_edit:
                binding.cbTransferEdit.setChecked(!binding.cbTransferEdit.isChecked());
                break;
            case R.id.ll_transfer_invalid:
                binding.cbTransferInvalid.setChecked(!binding.cbTransferInvalid.isChecked());
                break;
            case R.id.ll_inventory_profit_and_loss:
                binding.cbInventoryProfitAndLoss.setChecked(!binding.cbInventoryProfitAndLoss.isChecked());
                break;
            case R.id.ll_minus_stock_type:
                showMinusStockTypeDialog();
                break;
            case R.id.ll_in_stock:
                // Unchecking in-stock clears pay money, confirm stock, stock edit and stock
                // invalid.
                if (binding.cbInStock.isChecked()) {
                    binding.cbInStock.setChecked(false);
                    binding.llInStockDetail.setVisibility(View.GONE);
                    binding.cbPayMoney.setChecked(false);
                    binding.cbConfirmStock.setChecked(false);
                    binding.cbStockEdit.setChecked(false);
                    binding.cbStockInvalid.setChecked(false);
                } else {
                    binding.cbInStock.setChecked(true);
                    binding.llInStockDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_confirm_stock:
                binding.cbConfirmStock.setChecked(!binding.cbConfirmStock.isChecked());
                break;
            case R.id.ll_edit_stock:
                binding.cbEditStock.setChecked(!binding.cbEditStock.isChecked());
                break;
            case R.id.ll_stock_edit:
                binding.cbStockEdit.setChecked(!binding.cbStockEdit.isChecked());
                break;
            case R.id.ll_stock_invalid:
                binding.cbStockInvalid.setChecked(!binding.cbStockInvalid.isChecked());
                break;
            case R.id.iv_ignore_limit_price:
            case R.id.iv_ignore_limit_price2:
                ChooseDialog.builder(this)
                        .setContent(R.string.ignore_limit_price_hint)
                        .setRightText(getString(R.string.iknow))
                        .show();
                break;
            case R.id.ll_ignore_limit_price:
                binding.cbIgnoreLimitPrice.setChecked(!binding.cbIgnoreLimitPrice.isChecked());
                break;
            case R.id.ll_ignore_limit_price2:
                binding.cbIgnoreLimitPrice2.setChecked(!binding.cbIgnoreLimitPrice2.isChecked());
                break;
            case R.id.ll_rank:
                // Visibility is set from the state before the toggle: a checked rank becomes
                // hidden.
                binding.llRankDetail.setVisibility(binding.cbRank.isChecked() ? View.GONE : View.VISIBLE);
                binding.cbRank.setChecked(!binding.cbRank.isChecked());
                break;
            case R.id.ll_rank_store:
                binding.cbRankStore.setChecked(!binding.cbRankStore.isChecked());
                break;
            case R.id.ll_rank_achievement:
                binding.cbRankAchievement.setChecked(!binding.cbRankAchievement.isChecked());
                break;
            case R.id.ll_rank_product:
                binding.cbRankProduct.setChecked(!binding.cbRankProduct.isChecked());
                break;
            case R.id.ll_rank_customer:
                binding.cbRankCustomer.setChecked(!binding.cbRankCustomer.isChecked());
                break;
            case R.id.ll_reimbursement_to_remind:
                binding.cbReimbursementToRemind.setChecked(!binding.cbReimbursementToRemind.isChecked());
                break;
            case R.id.ll_not_login_shop_admin:
                binding.cbNotLoginShopAdmin.setChecked(!binding.cbNotLoginShopAdmin.isChecked());
                break;
            case R.id.ll_profit:
                binding.cbProfit.setChecked(!binding.cbProfit.isChecked());
                break;
            case R.id.ll_print_setting:
                binding.cbPrintSetting.setChecked(!binding.cbPrintSetting.isChecked());
                break;
            case R.id.ll_pc_import_and_export:
                binding.cbPcImportAndExport.setChecked(!binding.cbPcImportAndExport.isChecked());
                break;
            case R.id.ll_joint_mall:
                binding.cbJointMall.setChecked(!binding.cbJointMall.isChecked());
                break;
            case R.id.ll_del_inventory_order:
                binding.cbDelInventoryOrder.setChecked(!binding.cbDelInventoryOrder.isChecked());
                break;
            case R.id.ll_work_order:
                binding.cbWorkOrder.setChecked(!binding.cbWorkOrder.isChecked());
                // The work-order detail shows only for non-admin staff; the repair block is
                // recomputed as well.
                binding.llWorkOrderDetail.setVisibility(binding.cbWorkOrder.isChecked() && staff.role != 1
                        ? View.VISIBLE : View.GONE);
                updateRepairOrderPermission();
                break;
            case R.id.ll_work_order_type:
                showWorkOrderTypeDialog();
                break;
            case R.id.ll_work_order_edit_completed:
                binding.cbWorkOrderEditCompleted.setChecked(!binding.cbWorkOrderEditCompleted.isChecked());
                break;
            case R.id.ll_work_order_price:
                binding.cbWorkOrderPrice.setChecked(!binding.cbWorkOrderPrice.isChecked());
                break;
            case R.id.ll_work_order_actual_gt_planned:
                binding.cbWorkOrderActualGtPlanned.setChecked(!binding.cbWorkOrderActualGtPlanned.isChecked());
                break;
            case R.id.ll_work_order_print_order:
                // At least one of the two print options stays checked
                checked = !binding.cbWorkOrderPrintOrder.isChecked();
                // Example: with replenishment unchecked, clicking a checked print order leaves it
                // checked.
                if (checked || binding.cbWorkOrderPrintReplenishmentOrder.isChecked()) {
                    binding.cbWorkOrderPrintOrder.setChecked(checked);
                }
                break;
            case R.id.ll_work_order_print_replenishment_order:
                checked = !binding.cbWorkOrderPrintReplenishmentOrder.isChecked();
                // Mirror rule: replenishment can be unchecked only while print order stays
                // checked.
                if (checked || binding.cbWorkOrderPrintOrder.isChecked()) {
                    binding.cbWorkOrderPrintReplenishmentOrder.setChecked(checked);
                }
                break;
            case R.id.ll_merge_inventory_order:
                binding.cbMergeInventoryOrder.setChecked(!binding.cbMergeInventoryOrder.isChecked());
                break;
            case R.id.ll_confirm_purchase_order:
                binding.cbConfirmPurchaseOrder.setChecked(!binding.cbConfirmPurchaseOrder.isChecked());
                break;
            case R.id.ll_confirm_inventory_order:
                binding.cbConfirmInventoryOrder.setChecked(!binding.cbConfirmInventoryOrder.isChecked());
                break;
            case R.id.ll_monitor_customer_remind:
                binding.cbMonitorCustomerRemind.setChecked(!binding.cbMonitorCustomerRemind.isChecked());
                break;
            case R.id.ll_update_receive_time:
                binding.cbUpdateReceiveTime.setChecked(!binding.cbUpdateReceiveTime.isChecked());
                break;
            case R.id.ll_update_order_time:
                binding.cbUpdateOrderTime.setChecked(!binding.cbUpdateOrderTime.isChecked());
                break;
            case R.id.ll_inner_image:
                binding.cbInnerImage.setChecked(!binding.cbInnerImage.isChecked());
                break;
            case R.id.ll_delete_draft:
                binding.cbDeleteDraft.setChecked(!binding.cbDeleteDraft.isChecked());
                break;
            case R.id.ll_monitor:
                // Like rank, the detail visibility is set from the state before the toggle.
                binding.llMonitorDetail.setVisibility(binding.cbMonitor.isChecked() ? View.GONE : View.VISIBLE);
                binding.cbMonitor.setChecked(!binding.cbMonitor.isChecked());
                break;
            case R.id.ll_repair_order:
                // Toggling the main repair box also shows or hides its sub-items.
                binding.permissionRepairOrder.cbRepairOrder.setChecked(!binding.permissionRepairOrder.cbRepairOrder.isChecked());
                updateRepairOrderDetailVisibility();
                break;
            case R.id.ll_repair_order_edit:
                binding.permissionRepairOrder.cbRepairOrderEdit.setChecked(!binding.permissionRepairOrder.cbRepairOrderEdit.isChecked());
                break;
            case R.id.ll_repair_receive_order_invalid:
                binding.permissionRepairOrder.cbRepairReceiveOrderInvalid.setChecked(!binding.permissionRepairOrder.cbRepairReceiveOrderInvalid.isChecked());
                break;
            case R.id.ll_repair_order_cancel:
                binding.permissionRepairOrder.cbRepairOrderCancel.setChecked(!binding.permissionRepairOrder.cbRepairOrderCancel.isChecked());
                break;
            case R.id.ll_arrearage_allow_order:
                binding.cbArrearageAllowOrder.setChecked(!binding.cbArrearageAllowOrder.isChecked());
                break;
            case R.id.ll_only_invalid_current_month_order:
                binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.setChecked(!binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.isChecked());
                break;
        }
    }

    @Override
    protected void onStart() {
        // Reloads the corporation only when initialized is false and isStatisticsChecked is true.
        // The flag is then cleared, so a later start does not reload again unless it is set once
        // more.
        super.onStart();
        if (!initialized && isStatisticsChecked) {
            presenter.loadCorporation();
        }
        isStatisticsChecked = false;
    }

    public void finishWithoutConfirm() {
        // Sets adminMode first so onBackPressed closes without the confirm dialog.
        adminMode = true;
        onBackPressed();
    }

    static void setAdminMode(AddStaffActivity activity, boolean adminMode) {
        // Static so the confirm dialog's anonymous listener can set the flag on the activity.
        activity.adminMode = adminMode;
    }

    public void setCorporation2(Corporation corporation2) {
        // Stores the corporation without the form refresh that setCorporation runs.
        corporation = corporation2;
    }

    private static boolean isGroup7Authority(Authority authority) {
        // Filter used in updateCreateOrderViews.
        return authority.authorityGroupCode == 7;
    }

    private void onDataLoaded(Object object) throws Exception {
        // Runs saveStaff; the argument is ignored.
        this.saveStaff();
    }

    // Sets or clears the given bits in the mask
    private long setBitMask(boolean bl, long bitmask, long bitType) {
        // Example: with bitmask 5, setting bitType 2 gives 7, and clearing it again gives 5.
        // Clearing a bit that is already clear leaves the mask unchanged.
        if (bl) {
            return bitmask | bitType;
        }
        return bitmask & ~bitType;
    }

    private void onInventoryChecked(CompoundButton button, boolean checked) {
        // Listener on the price box: every price type follows its check state.
        setAllPriceTypesSelected(checked);
    }

    private void onWorkOrderChecked(CompoundButton button, boolean checked) {
        // Listener on the work-order box; recomputes the repair block.
        updateRepairOrderPermission();
    }

    private void onRepairOrderChecked(CompoundButton button, boolean checked) {
        // Listener on the main repair box; updates only the sub-item rows.
        updateRepairOrderDetailVisibility();
    }

    private void scrollToBottom() {
        // Scrolls the form to its end; saveStaff posts it after the price-type hint.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private static boolean isGroup12Authority(Authority authority) {
        // Used by bindStaff to detect a missing group 12 authority.
        return authority.authorityGroupCode == 12;
    }

    private void onFirstOptionSelected(int position, SimpleSelectBean bean) {
        // Position 0 is the all-orders minus-stock type.
        setMinusStockVisible(position == 0);
    }

    private void onSecondOptionSelected(int position, SimpleSelectBean bean) {
        // Position 0 is the normal order type.
        setCustomerPhoneVisible(position == 0);
    }

    private static boolean isPriceTypeUnselected(ProductSetting.PriceType priceType) {
        // True for an unselected type; updatePriceTypeText uses it to choose between the all text
        // and a name list.
        return !priceType.getSelected();
    }

    public void reloadData() {
        // Only hides the keyboard; no data is loaded here.
        this.hideKeyboard();
    }

}
