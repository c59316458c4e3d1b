package com.cytatix.operator.biz.staff.add;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import java.util.List;

import javax.inject.Inject;

// This file is an excerpt of the class below: the click handling and the permission
// toggles, plus a few small helpers. Members it calls that live in other parts of the class:
//   private void saveStaff()
//   private void refreshReceiveAuthority()
//   private void showMinusStockTypeDialog()
//   private void showOrderTypeDialog()
//   private void showPricePermissionDialog()
//   private void showReceiveAuthorityDialog()
//   private void showCustomerPhoneDialog()
//   private void showWorkOrderTypeDialog()
//   private void setMinusStockVisible(boolean visible)
//   private void setCustomerPhoneVisible(boolean visible)
//   private void setAllPriceTypesSelected(boolean selected)
//   private void updateRepairOrderPermission()
//   private void updateRepairOrderDetailVisibility()
//   private void onRoleSelected(int resultCode, Intent data)
//   private void onWarehouseSelected(int resultCode, Intent data)
//   private void onStoreSelected(String storeIds, int resultCode, Intent data)
//   public void onBackPressed()
public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter> implements View.OnClickListener {
    private Staff staff;
    private List<Warehouse> warehouses;
    private List<Store> stores;
    /**
     * This starts true, so onStart reloads nothing until it is set to false.
     */
    protected boolean initialized = true;
    private boolean isStatisticsChecked = false;
    /**
     * This gates the create-order toggle and which position the role picker opens on.
     */
    private boolean enabled = true;
    /**
     * Compared with maxCount when deciding whether the role picker opens while editing is
     * disabled.
     */
    private int currentCount;
    private int maxCount;
    private boolean adminMode = false;
    private boolean isRefundAllowed = false;
    @Inject
    CorporationManager accountManager;
    private Corporation corporation;

    @Override
    protected AddStaffPresenter createPresenter() {
        return new AddStaffPresenter();
    }

    @Override
    protected ActivityAddStaffBinding createBinding() {
        return ActivityAddStaffBinding.inflate(getLayoutInflater());
    }

    /**
     * Most rows simply flip their checkbox. Parent rows also clear their children when turned off,
     * and some rows open dialogs or choosers instead of toggling. Ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Turning all-flow off hides its detail panel and clears edit and invalid flow, so no
            // child stays granted under an unchecked parent. Turning it on restores neither child.
            case R.id.ll_all_flow:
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
            case R.id.ll_create_order:
                // While enabled is false, clicking this row leaves create-order unchanged.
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
                // refreshReceiveAuthority is called after the toggle so it works from the new
                // checkbox state.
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
                // The ids are captured when the row is clicked. The callback gets the ids as they
                // were when the chooser opened, even if staff.storeIds is reassigned before the
                // result comes back.
                String storeIds = staff.storeIds;
                Intent intent = new Intent(hostActivity, ChooseStoreActivity.class);
                // The store list is passed to the chooser in serialized form under the key
                // "storeList".
                intent.putExtra("storeList", SerializeUtils.serialize(stores));
                ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, (resCode, data) -> onStoreSelected(storeIds, resCode, data));
                break;
            case R.id.ll_staff_warehouse:
                intent = new Intent(hostActivity, ChooseWarehouseActivity.class);
                // The warehouse list is passed in serialized form under the key "warehouseList";
                // the result goes to onWarehouseSelected.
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
                // The role picker opens when editing is enabled, or else when currentCount exceeds
                // maxCount. In every other case the call-service dialog is shown and no role can
                // be picked.
                if (enabled || currentCount > maxCount) {
                    intent = new Intent(hostActivity, SelectStaffTypeActivity.class);
                    // When editing is disabled, position 6 is preselected instead of the staff's
                    // own role.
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
            // Unchecking delivery also clears view-other-delivery-order and hides the detail
            // panel. Checking delivery only shows the panel and leaves that child unchecked.
            case R.id.ll_delivery:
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
                // The price-type dialog is only offered while the price permission is checked;
                // otherwise the click does nothing.
                if (binding.cbPrice.isChecked()) {
                    showPricePermissionDialog();
                }
                break;
            case R.id.ll_del_product:
                binding.cbDelProduct.setChecked(!binding.cbDelProduct.isChecked());
                break;
            // Unchecking cost also clears pay money, keeping the rule that pay money needs cost.
            // Checking cost again does not restore pay money.
            case R.id.ll_cost:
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
                // Pay money can only be granted while cost is granted. Together with the ll_cost
                // branch, which clears it, pay money never stays checked without cost.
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
                // While the sale switch is on, the price box cannot be toggled in either
                // direction; a hint is shown instead.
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
            // checked is read after the toggle, so it is the new state. Edit and invalid transfer
            // are cleared only when transfer goes off.
            case R.id.ll_transfer:
                binding.cbTransfer.setChecked(!binding.cbTransfer.isChecked());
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
            // Turning in-stock off clears its dependent boxes and hides their panel. Pay money is
            // cleared here as well as by the cost row, so either parent being off revokes it.
            // Turning in-stock on restores none of them.
            case R.id.ll_in_stock:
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
            // Both info icons open the same hint dialog.
            case R.id.iv_ignore_limit_price:
            case R.id.iv_ignore_limit_price2:
                ChooseDialog.builder(this)
                        .showLeftButton()
                        .setContent(R.string.ignore_limit_price_hint)
                        .setRightButtonText(getString(R.string.iknow))
                        .show();
                break;
            case R.id.ll_ignore_limit_price:
                binding.cbIgnoreLimitPrice.setChecked(!binding.cbIgnoreLimitPrice.isChecked());
                break;
            case R.id.ll_ignore_limit_price2:
                binding.cbIgnoreLimitPrice2.setChecked(!binding.cbIgnoreLimitPrice2.isChecked());
                break;
            case R.id.ll_rank:
                // Visibility is computed from the state before the toggle on the next line, so
                // GONE goes with currently checked. Swapping these two lines would invert the
                // detail panel.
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
                // The work-order detail panel is shown only when work order is checked and
                // staff.role is not 1. updateRepairOrderPermission runs after the toggle so it
                // sees the new state.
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
                if (checked || binding.cbWorkOrderPrintReplenishmentOrder.isChecked()) {
                    binding.cbWorkOrderPrintOrder.setChecked(checked);
                }
                break;
            // This mirrors the print-order rule. A click that would clear this box while the
            // print-order box is also clear is ignored. For example, with this box checked and the
            // other unchecked, checked becomes false and nothing changes.
            case R.id.ll_work_order_print_replenishment_order:
                checked = !binding.cbWorkOrderPrintReplenishmentOrder.isChecked();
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
                // As with the rank row, visibility is read before the checkbox flips, so the
                // condition is inverted. Keep this line above the setChecked call or flip the
                // condition.
                binding.llMonitorDetail.setVisibility(binding.cbMonitor.isChecked() ? View.GONE : View.VISIBLE);
                binding.cbMonitor.setChecked(!binding.cbMonitor.isChecked());
                break;
            case R.id.ll_repair_order:
                binding.permissionRepairOrder.cbRepairOrder.setChecked(!binding.permissionRepairOrder.cbRepairOrder.isChecked());
                // The detail visibility is refreshed after the toggle so it reflects the new
                // repair-order state.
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
        super.onStart();
        // The corporation is reloaded only when initialized has been cleared and
        // isStatisticsChecked is set. The flag is reset on every start, so each time it is set
        // causes at most one reload.
        if (!initialized && isStatisticsChecked) {
            presenter.loadCorporation();
        }
        isStatisticsChecked = false;
    }

    public void finishWithoutConfirm() {
        // adminMode is set before onBackPressed runs, so that call already sees true.
        adminMode = true;
        onBackPressed();
    }

    /**
     * This is a static setter so code holding the activity can change adminMode without an
     * instance method.
     */
    static void setAdminMode(AddStaffActivity activity, boolean adminMode) {
        activity.adminMode = adminMode;
    }

    public void setCorporation2(Corporation corporation2) {
        corporation = corporation2;
    }

    /**
     * This matches only authorities whose group code is exactly 7.
     */
    private static boolean isGroup7Authority(Authority authority) {
        return authority.authorityGroupCode == 7;
    }

    /**
     * The loaded object is ignored and the staff is saved; any exception from saveStaff propagates
     * to the caller.
     */
    private void onDataLoaded(Object object) throws Exception {
        this.saveStaff();
    }

    // Sets or clears the given bits in the mask
    private long setBitMask(boolean bl, long bitmask, long bitType) {
        // For example, with bitmask 0b0101 and bitType 0b0010, setting gives 0b0111. Clearing with
        // bitType 0b0100 gives 0b0001. Bits outside bitType are never changed, and a bitType of
        // zero returns the mask unchanged.
        if (bl) {
            return bitmask | bitType;
        }
        return bitmask & ~bitType;
    }

    /**
     * Checking or unchecking this box selects or deselects every price type to match; the button
     * argument is unused.
     */
    private void onInventoryChecked(CompoundButton button, boolean checked) {
        setAllPriceTypesSelected(checked);
    }

    /**
     * Fires on every change of the work-order box; only the repair-order permission is recomputed.
     */
    private void onWorkOrderChecked(CompoundButton button, boolean checked) {
        updateRepairOrderPermission();
    }

    private void onRepairOrderChecked(CompoundButton button, boolean checked) {
        updateRepairOrderDetailVisibility();
    }

    /**
     * This scrolls the form to its last row.
     */
    private void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * This matches only authorities whose group code is exactly 12.
     */
    private static boolean isGroup12Authority(Authority authority) {
        return authority.authorityGroupCode == 12;
    }

    /**
     * Only the first option, position 0, shows the minus-stock section; any other position hides
     * it.
     */
    private void onFirstOptionSelected(int position, SimpleSelectBean bean) {
        setMinusStockVisible(position == 0);
    }

    /**
     * Only position 0 shows the customer-phone section; any other position hides it.
     */
    private void onSecondOptionSelected(int position, SimpleSelectBean bean) {
        setCustomerPhoneVisible(position == 0);
    }

    /**
     * This is true for a price type that is not selected, so it can be used directly as a filter
     * predicate.
     */
    private static boolean isPriceTypeUnselected(ProductSetting.PriceType priceType) {
        return !priceType.getSelected();
    }

    /**
     * Reloading here only hides the keyboard; no data is fetched.
     */
    public void reloadData() {
        this.hideKeyboard();
    }
}
