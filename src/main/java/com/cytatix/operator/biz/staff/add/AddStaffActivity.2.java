package com.cytatix.operator.biz.staff.add;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for adding or editing a staff member. isAddMode picks which presenter call saveStaff ends
 * with; the same authority bits are built either way.
 */
public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter> implements View
        .OnClickListener {

    /**
     * Supplies the department and branch switches and getCorporationSetting2(), whose
     * departmentFlag and liveFlag affect the group 5 bits.
     */
    @Inject
    CorporationManager accountManager;

    /**
     * When false, saveStaff submits through submitStaffAuth instead of submitStaffInfo, and the
     * status bits 2 and 4 can skip account parsing.
     */
    private boolean isAddMode = true;
    /**
     * Controls status bit 1 and every create-order and work-order bit in saveStaff; false clears
     * those bits instead of reading the checkboxes.
     */
    private boolean enabled = true;
    /**
     * Must be set before saveStaff runs; its fields and authorities are changed in place.
     */
    private Staff staff;

    private boolean isRefundAllowed = false;
    /**
     * Gates the whole of authority group 12: when false, no staff of a role other than 1 gets any
     * of its bits.
     */
    private boolean hasMinorWorkOrder = false;
    /**
     * Must be set before saveStaff; isUltimate() decides whether some warehouse and stock bits in
     * groups 3 and 5 are kept.
     */
    private Corporation corporation;

    /**
     * Price tiers shown for selection. When the price-type text is not "all", at least one must be
     * selected, so an empty list always fails that check.
     */
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();


    /**
     * Validates the form, writes name, contact and status into staff, rebuilds every authority
     * value from the checkboxes, then submits. Checks run in order and stop at the first failure
     * with a toast. Name, phone, email and status are written before the permission checks, so a
     * later failure returns with those fields already changed.
     */
    private void saveStaff() {
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.input_name_hint);
            return;
        }
        String phone = binding.setPhone.getText();
        String email = binding.setEmail.getText();
        String account = binding.setAccount.getText();

        if (!isAddMode && ((staff.staffStatus & 2L) != 0L || (staff.staffStatus & 4L) != 0L)) {
            //编辑时状态含 2 或 4 位，直接保存手机号和邮箱
            staff.staffPhone = phone;
            staff.staffEmail = email;
        } else {
            // This check must stay before the next one. With the status bits clear, an account
            // that is all digits must be 11 long: "12345" is refused, "12345678901" becomes the
            // phone. Otherwise it must contain "@" to become the email. An empty account leaves
            // phone and email unchanged.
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
        // Bit 1 of staffStatus is set for a disabled staff member and cleared for an enabled one.
        // ~1 widens to a long with all other bits set, so nothing else changes: status 5 becomes 4
        // when enabled, and 4 becomes 5 when disabled.
        staff.staffStatus = enabled ? staff.staffStatus & ~1 : staff.staffStatus | 1;
        // Role 1 is exempt from needing a main module. Every other role must have sales,
        // statistics or warehouse switched on.
        if (staff.role != 1 && !binding.scSale.isChecked() && !binding.scStatistics.isChecked() &&
                !binding.scWarehouse.isChecked()) {
            showToastRes(R.string.must_open_a_big_model_hint1);
            return;
        }
        if (binding.scFund.isChecked() && (!binding.cbPayFlow.isChecked() && !binding.cbIncomeFlow.isChecked() &&
                !binding.cbAllFlow.isChecked())) {
            showToastRes(R.string.fund_open_hint);
            return;
        }
        // Checked only when both department and branch are enabled. Then at least one store or one
        // warehouse must be active.
        if (accountManager.isDepartmentEnabled() && accountManager.isBranchEnabled() && !hasActiveStores() &&
                !hasActiveWarehouse()) {
            showToastRes(R.string.warehouse_and_store_open_hint);
            return;
        }
        if (binding.scWarehouse.isChecked() && (!binding.cbInStock.isChecked() && !binding.cbDelivery.isChecked() &&
                !binding.cbTransfer.isChecked())) {
            showToastRes(R.string.warehouse_open_hint);
            return;
        }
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
                // Posted so the scroll runs after the toast and any pending layout.
                binding.scrollView.post(this::scrollToBottom);
                return;
            }
        }


        // aui keeps this authority's value from before the reset. It is reassigned on each pass,
        // so case 7 sees its own old value, not another group's.
        long aui = 0;
        for (Authority authority : staff.authorities) {
            aui = authority.authorityValue;
            // Every value is rebuilt from zero. A bit not set below ends up cleared, and a group
            // code with no case here is saved as 0.
            authority.authorityValue = 0;
            switch (authority.authorityGroupCode) {
                case 5:
                    if (staff.role == 1) {
                        // Fixed set for role 1. With departmentFlag bit 0x20 the value is 114626 |
                        // 0x4000 = 131010.
                        authority.authorityValue = 114626L;
                        if ((accountManager.getCorporationSetting2().departmentFlag & 0x20L) != 0L) {
                            authority.authorityValue |= 0x4000L;
                        }
                    } else {
                        // Each mask passed below is a single bit. The in-stock, delivery, transfer
                        // and inventory bits also need the warehouse switch, so unchecking it
                        // drops them all.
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

                    // Runs for role 1 too. It clears the in-stock, delivery, transfer and
                    // warehouse bits set above: 114626 becomes 110914 when not ultimate.
                    if (!corporation.isUltimate()) {
                        authority.authorityValue = authority.authorityValue & ~0x80L & ~0x200L & ~0x400L & ~0x800L;
                    }

                    // Clears the scLive bit, which is also part of the role 1 value, when the
                    // corporation setting has no live flag.
                    if (accountManager.getCorporationSetting2().liveFlag == 0) {
                        authority.authorityValue &= ~0x10000L;
                    }
                    break;
                case 4:
                    if (staff.role == 1) {
                        // Fixed set for role 1. The break skips the price-tier bits below, so they
                        // are not touched.
                        authority.authorityValue = 8128127L;
                        break;
                    }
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

                    authority.authorityValue = setBitMask(binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked(), authority.authorityValue, 262144L);
                    //可查看供应商
                    authority.authorityValue = setBitMask(binding.permissionSupplierFlow.cbViewProductSupplier.isChecked(), authority.authorityValue, 524288L);
                    //可查看客户进货流水
                    authority.authorityValue = setBitMask(binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.isChecked() && binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked(), authority.authorityValue, 1048576L);
                    //可查看供应商进货流水
                    authority.authorityValue = setBitMask(binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.isChecked() && binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked(), authority.authorityValue, 2097152L);


                    // The six tier bits do not depend on cbPrice; they are set here even with
                    // price viewing off.
                    if (binding.tvPriceType.getText().equals(getString(R.string.all))) {
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 4096L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 8192L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 16384L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 32768L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 65536L);
                        authority.authorityValue = setBitMask(true, authority.authorityValue, 131072L);
                    } else {
                        // Tier code n maps to bit 4096 << (n - 1): code 3 gives 16384. Codes
                        // outside 1 to 6 set nothing, and a tier missing from the list keeps its
                        // bit at 0.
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
                        // No break follows. For role 1 the create-order bit and the non-ultimate
                        // mask below still apply on top of this value.
                        authority.authorityValue = 1015759L;
                    } else {
                        authority.authorityValue = setBitMask(binding.cbLookOtherOrder.isChecked() && binding.scSale.isChecked(), authority
                                .authorityValue, 1L);
                        authority.authorityValue = setBitMask(binding.cbViewCustomer.isChecked() && binding.scSale.isChecked(), authority
                                .authorityValue, 2L);
                        authority.authorityValue = setBitMask(binding.cbEditOrder.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = setBitMask(binding.cbUpdatePrice.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 512L);
                        // Negative stock is split by tvMinusStockType: selected gives bit 1024
                        // here, unselected gives bit 524288 in group 11.
                        authority.authorityValue = setBitMask(binding.cbMinusStock.isChecked() && binding.scSale.isChecked() &&
                                        binding.tvMinusStockType.isSelected(),
                                authority.authorityValue, 1024L);
                        // Not tied to the sales switch, unlike the bits around it.
                        authority.authorityValue = setBitMask(binding.cbEditCustomer.isChecked(), authority.authorityValue, 2048L);

                        // With the small-receive option, bit 32768 replaces bit 8, so at most one
                        // of the two is set. The related refund and receive-edit bits in group 7
                        // need the small-receive option off.
                        if (binding.cbOrderReceive.isChecked() && binding.ivSmallReceiveAuthority.isSelected()) {
                            authority.authorityValue = setBitMask(false, authority.authorityValue, 8L);
                            authority.authorityValue = setBitMask(binding.scSale.isChecked(), authority.authorityValue, 32768L);
                        } else {
                            authority.authorityValue = setBitMask(binding.cbOrderReceive.isChecked() && binding.scSale.isChecked(),
                                    authority.authorityValue, 8L);
                            authority.authorityValue = setBitMask(false, authority.authorityValue, 32768L);
                        }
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
                        authority.authorityValue = setBitMask(binding.cbEditFlow.isChecked() && binding.scFund.isChecked() && binding.cbAllFlow.isChecked
                                        (),
                                authority.authorityValue, 131072L);

                        authority.authorityValue = setBitMask(binding.cbInvalidFlow.isChecked() && binding.scFund.isChecked() && binding
                                        .cbAllFlow.isChecked(),
                                authority.authorityValue, 262144L);

                        authority.authorityValue = setBitMask(binding.cbViewOtherFlow.isChecked() && binding.scFund.isChecked(), authority
                                .authorityValue, 524288L);
                    }
                    if (this.enabled) {
                        // Create-order is split by tvOrderType: selected gives bit 32 in this
                        // group, unselected gives bit 32768 in group 7. Role 1 does not need the
                        // sales switch.
                        authority.authorityValue = setBitMask(staff.role == 1
                                ? binding.cbCreateOrder.isChecked() && binding.tvOrderType.isSelected()
                                : binding.cbCreateOrder.isChecked() && binding.scSale.isChecked()
                                && binding.tvOrderType.isSelected(), authority.authorityValue, 32L);
                    } else {
                        authority.authorityValue &= ~0x20L;
                    }
                    // Drops the confirm-stock and pay-money bits, both of which depend on
                    // warehouse in-stock above.
                    if (!corporation.isUltimate()) {
                        authority.authorityValue = authority.authorityValue & ~0x40L & ~0x100L;
                    }
                    break;
                case 7:
                    // Role 1 keeps whatever bits it already had in this group, unlike role 1 in
                    // the other groups, which get fixed values.
                    if (staff.role == 1) {
                        //在原有权限值上叠加固定权限位
                        authority.authorityValue = setBitMask(binding.cbIgnoreLimitPrice2.isChecked(),
                                0x1000000L | (aui | 1L | 2L | 4L | 0x10L | 0x20L | 0x40L | 0x100L
                                        | 0x200L | 0x200000L | 0x400000L | 0x800000L), 128L);
                    } else {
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
                        authority.authorityValue = setBitMask(binding.ivViewCustomerPhone.isSelected(),
                                authority.authorityValue, 8L);
                        // Needs only cbInventory; the warehouse switch is not checked here.
                        authority.authorityValue = setBitMask(binding.cbDelInventoryOrder.isChecked()
                                && binding.cbInventory.isChecked(), authority.authorityValue, 16L);
                        authority.authorityValue = setBitMask(binding.cbRefund.isChecked()
                                && binding.scSale.isChecked() && binding.cbOrderReceive.isChecked()
                                && !binding.ivSmallReceiveAuthority.isSelected(), authority.authorityValue, 32L);
                        authority.authorityValue = setBitMask(binding.cbVisitorsPrice.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 64L);
                        authority.authorityValue = setBitMask(binding.cbIgnoreLimitPrice.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 128L);
                        authority.authorityValue = setBitMask(binding.cbUpdateOrderTime.isChecked()
                                && binding.scSale.isChecked(), authority.authorityValue, 512L);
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
                        // 32767 sets every bit from 1 to 16384. Bit 32768 is left out.
                        authority.authorityValue = 32767L;
                        break;
                    }
                    // Every statistics bit needs this switch. Rank and monitor sub-bits also need
                    // their parent checkbox.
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
                    // Uses 32768, outside the numeric order of its neighbours.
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
                        // No break follows, so the work-order bits below are still added for role
                        // 1.
                        authority.authorityValue = 59279L;
                    } else {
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
                        // Inverted: the bit is set when the box is unchecked.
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
                        authority.authorityValue = setBitMask(binding.cbMinusStock.isChecked()
                                && binding.scSale.isChecked() && !binding.tvMinusStockType.isSelected(),
                                authority.authorityValue, 524288L);
                        // Inverted like bit 65536 above.
                        authority.authorityValue = setBitMask(!binding.cbMultiPriceSetting.isChecked(),
                                authority.authorityValue, 1048576L);
                        authority.authorityValue = setBitMask(binding.cbNotLoginShopAdmin.isChecked(),
                                authority.authorityValue, 2097152L);
                    }
                    if (this.enabled) {
                        // Bits 16 and 32 are exclusive through tvWorkOrderType. The edit-completed
                        // and actual-over-planned bits need the selected type.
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
                        // Role 1 gets the work-order price bit whenever work orders are on,
                        // whatever cbWorkOrderPrice says.
                        if (staff.role == 1 && binding.cbWorkOrder.isChecked()) {
                            authority.authorityValue = setBitMask(true, authority.authorityValue, 64L);
                        }
                    } else {
                        // Only the type bits and the two type-specific bits are cleared. The price
                        // and print bits stay as computed.
                        authority.authorityValue = authority.authorityValue & ~0x10L & ~0x20L & ~0x1000000L
                                & ~0x2000000L;
                    }
                    break;
                case 12: {
                    authority.authorityValue = 0L;
                    if (staff.role == 1) {
                        // 15 sets all four repair-order bits.
                        authority.authorityValue = 15L;
                        break;
                    }
                    // Every bit in this group needs this flag. The edit, cancel and invalid bits
                    // also need their own checkbox.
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
                // Group codes not listed keep the 0 from the reset.
                default:

                    break;
            }
        }

        // Reached only after every check has passed and all authorities are rebuilt.
        showErrorCode(R.string.saving);
        if (isAddMode) {
            presenter.submitStaffInfo(staff);
        } else {
            presenter.submitStaffAuth(staff);
        }
    }


}
