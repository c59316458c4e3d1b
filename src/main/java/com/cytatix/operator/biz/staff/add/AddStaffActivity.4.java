package com.cytatix.operator.biz.staff.add;

import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding or editing a staff member, showing each authority bit as a checkbox.
 */
public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter>
        implements View.OnClickListener {

    private Staff staff;
    /**
     * Selection for price type codes 1..6 is overwritten from group 4 when authorities are bound.
     */
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
    /**
     * Gates the inventory checkbox and the delete-inventory row regardless of the stored bits.
     */
    private boolean hasInventoryFlag = false;
    private Corporation corporation;
    /**
     * Gates the refund checkbox regardless of group 7 bit 5.
     */
    private boolean isRefundAllowed = false;
    /**
     * When false, the statistics detail, create-order and sale rows stay hidden.
     */
    private boolean enabled = true;

    /**
     * Copies a staff's authority bitmasks into the permission checkboxes and detail rows. Each
     * Authority holds one group code and a long bitmask, and each bit maps to one option. Requires
     * staff to be non-null.
     */
    private void bindStaffAuthorities() {
        // Role 1 reads only the phone bit of group 7 and the work order bits of group 11. No other
        // checkbox is touched for this role.
        if (staff.role == 1) {
            for (Authority authority : staff.authorities) {
                if (authority.authorityGroupCode == 7) {
                    // Shift binds tighter than &, so this is value & (1L << 15). The long literal
                    // keeps high bits from being truncated to int.
                    boolean phoneAuth = (authority.authorityValue & 1L << 15) != 0;
                    // Group 7 bit 15 set means the phone row is hidden, so visibility is the
                    // negation of the bit. The same rule applies at the group 7 branch below.
                    setCustomerPhoneVisible(!phoneAuth);
                }
                if (authority.authorityGroupCode == 11) {
                    boolean workOrdersVisit = (authority.authorityValue & 1L << 4) != 0;
                    boolean workOrdersMaterialVisit = (authority.authorityValue & 1L << 5) != 0;
                    // The work order box is on if either plain (bit 4) or material (bit 5) access
                    // is set. The material flag row follows bit 5 alone.
                    binding.cbWorkOrder.setChecked(workOrdersVisit || workOrdersMaterialVisit);
                    setWorkOrderFlagVisible(workOrdersMaterialVisit);
                }
            }
        } else if (staff.role == 3 ||
                staff.role == 4
                || staff.role == 5
                || staff.role == 2 || staff.role == 7) {
            // staff.authorities must be non-null here. Unknown group codes are ignored, and for a
            // repeated group code the last entry wins.
            for (Authority authority : staff.authorities) {
                switch (authority.authorityGroupCode) {
                    case 3:
                        binding.cbLookOtherOrder.setChecked((1L & authority.authorityValue) != 0L);
                        binding.cbViewCustomer.setChecked((1L << 1 & authority.authorityValue) != 0L);
                        binding.cbEditCustomer.setChecked((1L << 11 & authority.authorityValue) != 0L);
                        // Edit-customer and edit-order detail rows are also recomputed in group 7
                        // and group 11, so their final state matches the checkbox whatever the
                        // group order.
                        binding.llEditCustomerDetail.setVisibility(binding.cbEditCustomer.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbEditOrder.setChecked((1L << 2 & authority.authorityValue) != 0L);
                        binding.llEditOrderDetail.setVisibility(binding.cbEditOrder.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbUpdatePrice.setChecked((1L << 9 & authority.authorityValue) != 0L);

                        // A common authority (bit 19) outside group 3 forces negative stock on and
                        // hides the row. Group 3 bit 10 alone leaves the row visible and editable.
                        boolean totalStockMinus = staff.hasOtherCommonAuthority(1L << 19);
                        binding.cbMinusStock.setChecked((1L << 10 & authority.authorityValue) != 0 || totalStockMinus);
                        setMinusStockVisible(!totalStockMinus);

                        // Full receive (bit 3) wins over small receive (bit 15). The icon is
                        // selected only in the small-only case, and the text reads "full" whenever
                        // small receive is not granted.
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

                        // Must run after the receive checkbox and icon are set, since it reads
                        // their new state.
                        refreshReceiveAuthority();
                        binding.cbConfirmStock.setChecked((1L << 6 & authority.authorityValue) != 0L);
                        binding.cbPayMoney.setChecked((1L << 8 & authority.authorityValue) != 0L);
                        binding.cbPayFlow.setChecked((1L << 12 & authority.authorityValue) != 0L);
                        binding.cbIncomeFlow.setChecked((1L << 13 & authority.authorityValue) != 0L);
                        binding.cbProfit.setChecked((1L << 14 & authority.authorityValue) != 0L);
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
                        // Called right after cbProStockFlow is set, before the customer and
                        // supplier flow boxes below are updated.
                        refreshStockFlowVisibility();
                        binding.permissionSupplierFlow.cbViewProductSupplier.setChecked((1L << 19 & authority.authorityValue) != 0L);
                        binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked((1L << 20 & authority.authorityValue) != 0L);
                        binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked((1L << 21 & authority.authorityValue) != 0L);
                        // Price type codes 1..6 map to group 4 bits 12..17, i.e. bit = code + 11
                        // (code 3 reads bit 14). Other codes keep their previous selection. The
                        // state is written onto the shared PriceType objects, so
                        // updatePriceTypeText must run after the loop.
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
                        updatePriceTypeText();
                        break;
                    case 11:
                        binding.cbStockEdit.setChecked((1L & authority.authorityValue) != 0L);
                        binding.cbStockInvalid.setChecked((1L << 1 & authority.authorityValue) != 0L);
                        binding.cbTransferEdit.setChecked((1L << 2 & authority.authorityValue) != 0L);
                        binding.cbTransferInvalid.setChecked((1L << 3 & authority.authorityValue) != 0L);
                        // cbTransfer is set from group 5 (bit 10), and group 5 never sets this row
                        // itself. The row therefore follows whatever cbTransfer held when group 11
                        // came up in the list, so the order of authorities matters here.
                        binding.llTransferDetail.setVisibility(binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);
                        boolean workOrdersVisit = (authority.authorityValue & 1L << 4) != 0;
                        boolean workOrdersMaterialVisit = (authority.authorityValue & 1L << 5) != 0;
                        binding.cbWorkOrder.setChecked(workOrdersVisit || workOrdersMaterialVisit);
                        binding.llWorkOrderDetail.setVisibility(binding.cbWorkOrder.isChecked() ? View.VISIBLE : View.GONE);
                        setWorkOrderFlagVisible(workOrdersMaterialVisit);
                        binding.cbWorkOrderPrice.setChecked((authority.authorityValue & 1L << 6) != 0);
                        binding.cbWorkOrderPrintOrder.setChecked((authority.authorityValue & 1L << 11) != 0);
                        binding.cbWorkOrderPrintReplenishmentOrder.setChecked((authority.authorityValue & 1L << 12) != 0);
                        binding.cbWorkOrderEditCompleted.setChecked((authority.authorityValue & 1L << 24) != 0);
                        binding.cbWorkOrderActualGtPlanned.setChecked((authority.authorityValue & 1L << 25) != 0);
                        // Visibility comes from the current selection of tvWorkOrderType, not from
                        // the authority bits.
                        setWorkOrderDetailVisible(binding.tvWorkOrderType.isSelected());
                        binding.cbAuxiliary.setChecked((authority.authorityValue & 1L << 7) != 0);
                        binding.cbPurchase.setChecked((authority.authorityValue & 1L << 8) != 0);
                        // The purchase detail row also needs llPurchase to be visible, so a hidden
                        // purchase section keeps it gone regardless of bit 8.
                        binding.llPurchaseDetail.setVisibility(binding.cbPurchase.isChecked() && binding.llPurchase.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                        //gone if the purchase authority is close
                        binding.cbConfirmPurchaseOrder.setChecked((authority.authorityValue & 1L << 15) != 0);
                        binding.cbConfirmInventoryOrder.setChecked((authority.authorityValue & 1L << 9) != 0);
                        binding.cbMergeInventoryOrder.setChecked((authority.authorityValue & 1L << 10) != 0);
                        binding.cbCustomerRecharge.setChecked((authority.authorityValue & 1L << 13) != 0);
                        binding.cbCustomerRefund.setChecked((authority.authorityValue & 1L << 14) != 0);
                        // Inverted bit: the box is checked when group 11 bit 16 is clear, and
                        // unchecked when it is set.
                        binding.cbEditCost.setChecked((authority.authorityValue & 1L << 16) == 0L);
                        // cbCost is set from group 4 (bit 5), and group 4 never sets llEditCost.
                        // As with the transfer row, the result depends on group 4 coming before
                        // group 11 in the list.
                        binding.llEditCost.setVisibility(binding.cbCost.isChecked() ? View.VISIBLE : View.GONE);

                        binding.permissionEditOrder.cbSettledOrderNotEdit.setChecked((authority.authorityValue & 1L << 17) != 0L);
                        binding.permissionEditOrder.permissionEditMonthLimit.cbOnlyEditCurrentMonthOrder.setChecked((authority.authorityValue & 1L << 22) != 0L);
                        binding.llEditOrderDetail.setVisibility(binding.cbEditOrder.isChecked() ? View.VISIBLE : View.GONE);

                        binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked((authority.authorityValue & 1L << 18) != 0L);
                        binding.permissionInvalidOrder.permissionInvalidMonthLimit.cbOnlyInvalidCurrentMonthOrder.setChecked((authority.authorityValue & 1L << 23) != 0L);
                        binding.llInvalidOrderDetail.setVisibility(binding.cbInvalidOrder.isChecked() ? View.VISIBLE : View.GONE);
                        // Inverted like cbEditCost: the box is checked only when group 11 bit 20
                        // is clear.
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
                        // Refund shows as granted only when refunds are allowed for this screen,
                        // even if bit 5 is set.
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
                        // Bit 3 only switches between the plain and the encrypted "view other
                        // customer phone" wording.
                        if ((1L << 3 & authority.authorityValue) == 0L) {
                            binding.ivViewCustomerPhone.setSelected(false);
                            binding.tvViewCustomerPhone.setText(R.string.view_other_customer_phone);
                        } else {
                            binding.ivViewCustomerPhone.setSelected(true);
                            binding.tvViewCustomerPhone.setText(R.string.view_other_customer_phone_encryption);
                        }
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
                        // The statistics detail stays hidden when the screen is not enabled, even
                        // with bit 6 set.
                        binding.llStatisticsDetail.setVisibility(binding.scStatistics.isChecked() && enabled ? View.VISIBLE : View.GONE);
                        binding.scWarehouse.setChecked((1L << 11 & authority.authorityValue) != 0L);
                        binding.llWarehouseDetail.setVisibility((1L << 11 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.cbInStock.setChecked((1L << 7 & authority.authorityValue) != 0L);
                        binding.llInStockDetail.setVisibility((1L << 7 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.cbDelivery.setChecked((1L << 9 & authority.authorityValue) != 0L);
                        binding.llDeliveryDetail.setVisibility((1L << 9 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.cbTransfer.setChecked((1L << 10 & authority.authorityValue) != 0L);
                        // Inventory needs hasInventoryFlag as well as bit 17, and the
                        // delete-inventory row repeats that condition.
                        binding.cbInventory.setChecked(hasInventoryFlag && (1L << 17 & authority.authorityValue) != 0L);
                        binding.llDelInventoryOrder.setVisibility(hasInventoryFlag && binding.cbInventory.isChecked() ? View.VISIBLE : View.GONE);
                        binding.scSale.setChecked((1L << 8 & authority.authorityValue) != 0L);
                        // corporation must be non-null whenever a group 5 authority is present,
                        // since it is dereferenced here. The create-order row needs all three of
                        // enabled, an ultimate corporation and sale bit 8.
                        if (enabled && corporation.isUltimate() && (1L << 8 & authority.authorityValue) != 0L) {
                            binding.llCreateOrder.setVisibility(View.VISIBLE);
                        } else {
                            binding.llCreateOrder.setVisibility(View.GONE);
                        }
                        // The sale row needs active stores as well as enabled and bit 8, while
                        // scSale above reflects bit 8 alone.
                        binding.llSale.setVisibility(hasActiveStores() && enabled && (1L << 8 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.scFund.setChecked((1L << 12 & authority.authorityValue) != 0L);
                        binding.llFundDetail.setVisibility((1L << 12 & authority.authorityValue) != 0L ? View.VISIBLE : View.GONE);
                        binding.scRebate.setChecked((1L << 14 & authority.authorityValue) != 0L);
                        binding.cbPcImportAndExport.setChecked((1L << 15 & authority.authorityValue) != 0L);
                        binding.scLive.setChecked((1L << 16 & authority.authorityValue) != 0L);
                        break;
                }
            }


            // Repair order permissions come from a separate flag set on staff rather than from a
            // group bitmask. They are applied once after the loop, and updateRepairOrderPermission
            // must follow them.
            binding.permissionRepairOrder.cbRepairOrder.setChecked(staff.hasRepairOrderFlag(1L));
            binding.permissionRepairOrder.cbRepairOrderEdit.setChecked(staff.hasRepairOrderFlag(1L << 1));
            binding.permissionRepairOrder.cbRepairOrderCancel.setChecked(staff.hasRepairOrderFlag(1L << 2));
            binding.permissionRepairOrder.cbRepairReceiveOrderInvalid.setChecked(staff.hasRepairOrderFlag(1L << 3));
            updateRepairOrderPermission();
        }
        // Runs for every role, including those that skipped binding above.
        hideRestrictedSections();
    }
}
