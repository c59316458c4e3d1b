package com.cytatix.operator.biz.staff.add;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;

import java.util.ArrayList;
import java.util.List;

import selection.ResultCallback;

public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter> implements View.OnClickListener
{
    // 是否是新增员工
    private boolean isAddMode = true;
    private boolean enabled = true;

    // 是否是精简模式
    private boolean isSimpleMode;
    private boolean isRefundAllowed = false;
    private String account;
    private String originalWarehouseNames;
    private Staff staff;
    private List<Store> stores;
    private List<Warehouse> warehouses;


    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    
    /**
     * This only hides sections. When isSimpleMode is false, every view keeps its current
     * visibility, so calling it never re-shows anything.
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

    
    /**
     * These rows appear only when order receiving is checked and the small receive authority is
     * not selected.
     */
    private void refreshReceiveAuthority()
    {
        //接单权限
        binding.llUpdateReceiveTime.setVisibility(binding.cbOrderReceive.isChecked() && !binding.ivSmallReceiveAuthority.isSelected() ? View.VISIBLE : View.GONE);
        // The refund row additionally requires isRefundAllowed.
        binding.llRefund.setVisibility(isRefundAllowed && binding.cbOrderReceive.isChecked() && !binding.ivSmallReceiveAuthority.isSelected() ? View.VISIBLE : View.GONE);
        binding.llOrderReceiveUpdateHandler.setVisibility(binding.cbOrderReceive.isChecked() && !binding.ivSmallReceiveAuthority.isSelected() ? View.VISIBLE : View.GONE);
    }

    
    private void setRepairOrderPermissions(boolean checked)
    {
        binding.permissionRepairOrder.cbRepairOrder.setChecked(checked);
        binding.permissionRepairOrder.cbRepairOrderEdit.setChecked(checked);
        binding.permissionRepairOrder.cbRepairOrderCancel.setChecked(checked);
        binding.permissionRepairOrder.cbRepairReceiveOrderInvalid.setChecked(checked);
        // Call this after all four boxes are set so that it reads their new states.
        updateRepairOrderPermission();
    }

    
    private void showMinusStockTypeDialog()
    {
        List<SimpleSelectBean> data = new ArrayList<>();
        // Exactly one of the two items is preselected, chosen by whether the text view is
        // selected.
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
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<SimpleSelectBean>) this::onMinusStockTypeSelected);
        dialog.show();
    }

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
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<SimpleSelectBean>) this::onOrderTypeSelected);
        dialog.show();
    }

    private void showPricePermissionDialog()
    {
        // priceTypes starts as an empty list, never null, so the dialog always receives a list.
        MultipleChoiceDialog choiceDialog = new MultipleChoiceDialog<>(hostActivity,
                getString(R.string.set_price_permission), priceTypes, getString(R.string.all)
        );
        // The callback receives a raw List, and setPriceTypes must accept that type.
        choiceDialog.setOnResultCallback((ResultCallback<List>) this::setPriceTypes);
        choiceDialog.show();
    }

    private boolean hasActiveStores()
    {
        boolean result = false;
        for (Store store : stores) {
            // A store counts as active unless its status equals exactly 2; this is an equality
            // test, not a bit test. An empty list gives false, and stores must not be null.
            if (store.storeStatus != 2) {
                result = true;
                break;
            }
        }
        return result;
    }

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

    private boolean hasActiveWarehouse()
    {
        boolean result = false;
        for (Warehouse warehouse : warehouses) {
            // A warehouse counts as active when bit 2 of its status is clear. An empty list gives
            // false, and warehouses must not be null.
            if ((warehouse.warehouseStatus & 2L) == 0L) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void showCustomerPhoneDialog()
    {
        List<SimpleSelectBean> data = new ArrayList<>();
        data.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone), 8L, !binding.ivViewCustomerPhone.isSelected()));
        // Both options carry the value 8, so the selection handler cannot tell them apart by that
        // value alone.
        data.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone_encryption), 8L,
                binding.ivViewCustomerPhone.isSelected()
        ));
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, data,
                getString(R.string.choose_customer_phone_authority), R.style.BottomDialog
        );
        dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<SimpleSelectBean>) this::onViewCustomerPhoneSelected);
        dialog.show();
    }

    private void fillStaffInfo()
    {
        binding.etName.setText(staff.staffName);
        // Bit 1 of staffStatus marks the staff as disabled; enabled is true only when it is clear.
        // For example, staffStatus 6 (bits 2 and 4) gives enabled true, while 7 gives false.
        enabled = (staff.staffStatus & 1L) == 0L;

        // Null or empty names become "", so the views and the trimmed copies taken from them below
        // are never null.
        binding.tvStaffWarehouse.setText(TextUtils.isEmpty(staff.warehourseNames) ? "" : staff.warehourseNames);
        binding.tvStaffStore.setText(TextUtils.isEmpty(staff.storeNames) ? "" : staff.storeNames);
        // Both values are read back from the views after the empty-to-"" mapping, so each is at
        // worst an empty string.
        account = binding.tvStaffStore.getText().toString().trim();
        originalWarehouseNames = binding.tvStaffWarehouse.getText().toString().trim();

        // The verified layout applies only when editing and bit 2 (phone) or bit 4 (email) is set.
        // It shows each verified contact in its own locked field and also locks the name. In add
        // mode, and for unverified staff, control falls to the else branch.
        if (!isAddMode && (
                (staff.staffStatus & 2L) != 0L || (staff.staffStatus & 4L) != 0L)) {
            // Check both bits before either single bit, because the single-bit branches would
            // otherwise catch staffStatus 6 and show only one contact.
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
            // There is a single account field, which shows the phone and falls back to the email
            // when the phone is null or empty.
            binding.setAccount.setText(!TextUtils.isEmpty(staff.staffPhone) ? staff.staffPhone : staff.staffEmail);
            KeyboardUtils.moveCursorToEnd(binding.etName);
        }
    }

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
}
