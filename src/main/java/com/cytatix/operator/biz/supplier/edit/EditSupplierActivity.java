/*
 * Screen for adding a new supplier or editing an existing one, where a supplierId of 0 means a new
 * record. initData loads the Supplier passed in the intent, or a fresh one, then initViews fills
 * the form from it and afterInit wires the buttons. Every handler edits that one Supplier object
 * in place. Saving checks the form, copies the text fields and flag bits into the supplier, and
 * hands it to EditSupplierPresenter, which calls the public methods at the bottom to show results
 * or dialogs or to close the screen. Deleting runs a server check first and deletes only after the
 * user confirms.
 */
package com.cytatix.operator.biz.supplier.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity;
import com.cytatix.operator.databinding.ActivityEditSupplierBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierStaff;
import com.cytatix.operator.utils.BitFlagUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 编辑供应商
 */
public class EditSupplierActivity extends EditSupplierBaseActivity<ActivityEditSupplierBinding, EditSupplierPresenter> {

    /**
     * Supplies isHasMinorWorkOrder, which decides whether the work-order section is shown.
     */
    @Inject
    CorporationManager manager;
    /**
     * Returned by createPresenter, so it becomes the presenter used by every request below.
     */
    @Inject
    EditSupplierPresenter editPresenter;

    /**
     * Number of decimal places allowed in the initial debt and balance fields. bindSupplierView
     * reads it, so initData must already have set it, as it must have set supplier.
     */
    private int decimalDigits;
    /**
     * The record that every handler reads and writes. It goes to the server only on save, so edits
     * stay local until then.
     */
    private Supplier supplier;

    /**
     * Expects initData to have set supplier already, because bindSupplierView dereferences it. The
     * length filters cap the inputs at 40, 40, 30, 200 and 200 characters.
     */
    @Override
    protected void initViews() {
        setTheme(R.style.BlueColorSwitchStyle);
        immersionBar.keyboardEnable(true).init();
        binding.seiCompanyName.addInputFilter(new InputFilter.LengthFilter(40));
        binding.seiName.addInputFilter(new InputFilter.LengthFilter(40));//名字不能超过40字符
        binding.seiPhone.addInputFilter(new InputFilter.LengthFilter(30));//供应商电话不超过30字符
        binding.seiAddress.addInputFilter(new InputFilter.LengthFilter(200));//供应商地址不能超过200字符
        binding.seiRemark.addInputFilter(new InputFilter.LengthFilter(200));//供应商备注不能超过200字符

        // For language types 4 and 5 the title gets a maximum width of 440 and a text size of 16.
        // Other languages keep the defaults.
        if (LanguageUtils.getLanguageType() == 4 || LanguageUtils.getLanguageType() == 5) {
            TextView titleView = binding.topBar.getTitleView();
            titleView.setMaxWidth(440);
            titleView.setTextSize(16);
        }
        bindSupplierView();
    }

    @Override
    protected void afterInit() {
        super.afterInit();

        // The top bar's right button saves; onSaveClick only forwards to saveSupplier.
        binding.topBar.setRightOnClickListener(o -> onSaveClick(o));

        binding.scSupplierStatus.setOnCheckedChangeListener((buttonView, isChecked) -> onSupplierStatusChanged(buttonView, isChecked));

        binding.rlArea.setOnClickListener(view -> onAreaClick(view));

        // This only asks the presenter to check the supplier. The real delete happens later, from
        // the confirm button in showDeleteConfirm.
        binding.tvDelete.setOnClickListener(view -> onDeleteClick(view));

        binding.sjiProcess.setOnClickListener(view -> onProcessClick(view));
    }

    private void onDeleteClick(View view) {
        presenter.deleteSupplier(supplier.supplierId);
    }

    /**
     * Falls back to DataManager.createSupplier when the intent carries no serialized supplier,
     * which is how the add case gets its record.
     */
    @Override
    protected void initData() {
        decimalDigits = 2;
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        if (supplier == null) {
            supplier = DataManager.getInstance().createSupplier();
        }
    }

    /**
     * Checked means active: stopStatus becomes 0 when checked and 1 when unchecked, and the label
     * follows that value.
     */
    private void onSupplierStatusChanged(CompoundButton buttonView, boolean isChecked) {
        supplier.stopStatus = isChecked ? 0 : 1;
        if (supplier.stopStatus == 1) {
            binding.scSupplierStatus.setText("");
        } else {
            binding.scSupplierStatus.setText(R.string.enabled);
        }
    }

    /**
     * Copies the supplier's four area levels into a Customer.Address so the picker opens on the
     * current selection. The choice comes back through areaSelectListener.
     */
    private void onAreaClick(View view) {
        SelectAreaDialogFragment areaDialogFragment = new SelectAreaDialogFragment();
        Customer.Address address = new Customer.Address();
        address.countryId = supplier.countryId;
        address.country = supplier.countryName;
        address.provinceId = supplier.provinceId;
        address.province = supplier.provinceName;
        address.cityId = supplier.cityId;
        address.city = supplier.cityName;
        address.districtId = supplier.districtId;
        address.district = supplier.districtName;
        areaDialogFragment.setAddress(address);
        areaDialogFragment.setAddressListener(areaSelectListener);
        areaDialogFragment.show(getSupportFragmentManager(), "address");
    }

    /**
     * Writes the picked ids and names back onto supplier and shows the non-empty names joined by
     * spaces. A null address leaves the supplier and the label unchanged.
     */
    private SelectAreaDialogFragment.OnAddressSelectedListener areaSelectListener = new SelectAreaDialogFragment.OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Customer.Address address, String detailAddress) {
            if (address != null) {
                supplier.countryId = address.countryId;
                supplier.countryName = address.country;
                supplier.provinceId = address.provinceId;
                supplier.provinceName = address.province;
                supplier.cityId = address.cityId;
                supplier.cityName = address.city;
                supplier.districtId = address.districtId;
                supplier.districtName = address.district;
                binding.tvArea.setText(CodecUtil.joinNonEmpty(" ", supplier.countryName, supplier.provinceName, supplier.cityName, supplier.districtName));
            }
        }
    };

    /**
     * Opens the process picker with the current processes; the chosen list returns through
     * onProcessResult.
     */
    private void onProcessClick(View view) {
        ProcessManagerActivity.launcher.start(hostActivity, true, supplier.processes, false, false, (result, data) -> onProcessResult(result, data));
    }

    /**
     * Only an OK result with data replaces supplier.processes, so a cancel keeps the old list. The
     * list arrives as serialized bytes under the key selected_process.
     */
    private void onProcessResult(int result, Intent data) {
        if (result == RESULT_OK && data != null) {
            supplier.processes = (List) SerializeUtils.deserialize(data.getByteArrayExtra("selected_process"));
            refreshProcessesView();
        }
    }

    /**
     * The steps run in order and any failure returns early. The company name is checked first and
     * is the only required text field. Staff rows are checked only while their section is visible.
     * The other fields and flag bits are then copied, and supplierId decides between create and
     * update.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void saveSupplier() {
        String companyName = binding.seiCompanyName.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showMessage(getString(R.string.please_input_company_name));
            return;
        }
        supplier.companyName = companyName;
        if (binding.llStaffInfo.getVisibility() == View.VISIBLE) {
            // If dealSupplierStaff returns false, the save stops and the staff hint is shown.
            if (!supplier.dealSupplierStaff()) {
                showToastRes(R.string.staff_info_hint);
                return;
            }

            // If the relations list is empty at this point, the staff list is redrawn so the view
            // matches the data.
            if (supplier.relations != null && supplier.relations.isEmpty() && binding.rvStaffRecycler.getAdapter() != null) {
                binding.rvStaffRecycler.getAdapter().notifyDataSetChanged();
            }
        }

        supplier.supplierName = binding.seiName.getEditText().getText().toString().trim();
        supplier.supplierPhone = binding.seiPhone.getEditText().getText().toString().trim();
        supplier.address = binding.seiAddress.getEditText().getText().toString().trim();
        supplier.remark = binding.seiRemark.getEditText().getText().toString().trim();
        supplier.workOrderCode = binding.seiReportCode.getEditText().getText().toString().trim();

        // bit 1: visible to the boss only
        if (binding.scOnlyBossView.isChecked()) {
            // Example: a flag of 6 becomes 7 when the switch is checked, and 7 & ~1 gives 6 again
            // when it is unchecked; other bits stay as they were.
            supplier.flag |= 1L;
        } else {
            supplier.flag &= ~1L;
        }
        // bit 2: actual quantity may be greater
        if (binding.llWorkOrderInfo.getVisibility() == View.VISIBLE) {
            // Bit 2 is written only while the work-order section is visible. When the section is
            // hidden, the value already on the supplier is kept.
            if (binding.scActualQtyGreater.isChecked()) {
                supplier.flag |= 2L;
            } else {
                supplier.flag &= ~2L;
            }
        }
        // A supplierId of 0 marks a record that is not yet on the server.
        if (supplier.supplierId == 0) {
            createSupplier();
        } else {
            updateSupplier();
        }
    }

    /**
     * The report-code field is shown only when at least one process is selected.
     */
    private void refreshProcessesView() {
        binding.sjiProcess.setSettingText(supplier.getProcessesStr());
        binding.seiReportCode.setVisibility(supplier.processes != null && !supplier.processes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void updateSupplier() {
        presenter.updateSupplier(supplier);
    }

    /**
     * Initial debt and balance are read only here, because those fields are hidden when an
     * existing supplier is edited.
     */
    private void createSupplier() {
        supplier.initialDebt = NumberUtils.parseDouble(binding.seiInitDebt.getEditText().getText().toString());
        supplier.initialBalance = NumberUtils.parseDouble(binding.seiInitBalance.getEditText().getText().toString());
        presenter.addSupplier(supplier);
    }

    /**
     * A new supplier gets the add title, a status switch that can't be clicked, and decimal
     * filters on the opening amounts. An existing supplier gets its fields filled in with the
     * cursor at the end, and the opening amounts are hidden.
     */
    private void bindSupplierView() {
        if (supplier.supplierId == 0) {
            binding.topBar.setTitle(R.string.add_supplier);
            binding.scSupplierStatus.setClickable(false);
            KeyboardUtils.setDecimalInputFilter(binding.seiInitDebt.getEditText(), 10, decimalDigits);
            KeyboardUtils.setDecimalInputFilter(binding.seiInitBalance.getEditText(), 10, decimalDigits);
        } else {
            binding.topBar.setTitle(R.string.edit_supplier);
            binding.seiCompanyName.getEditText().setText(supplier.companyName);
            KeyboardUtils.moveCursorToEnd(binding.seiCompanyName.getEditText());

            binding.seiName.getEditText().setText(supplier.supplierName);
            KeyboardUtils.moveCursorToEnd(binding.seiName.getEditText());

            binding.seiPhone.getEditText().setText(supplier.supplierPhone);
            KeyboardUtils.moveCursorToEnd(binding.seiPhone.getEditText());

            binding.tvArea.setText(CodecUtil.joinNonEmpty(" ", supplier.countryName, supplier.provinceName, supplier.cityName, supplier.districtName));

            binding.seiAddress.getEditText().setText(supplier.address);
            KeyboardUtils.moveCursorToEnd(binding.seiAddress.getEditText());

            binding.seiRemark.getEditText().setText(supplier.remark);
            KeyboardUtils.moveCursorToEnd(binding.seiRemark.getEditText());

            binding.seiInitDebt.setVisibility(View.GONE);
            binding.seiInitBalance.setVisibility(View.GONE);
        }

        // The status row is hidden when supplierStatus is 3. A stopped supplier shows its stop
        // date formatted as yyyy-MM-dd.
        if (supplier.supplierStatus != 3) {
            binding.lySupplierStatus.setVisibility(View.VISIBLE);
            if (supplier.stopStatus == 1) {
                binding.scSupplierStatus.setChecked(false);
                binding.scSupplierStatus.setText(String.format(getString(R.string.supplier_stop_supplier_date),
                        DateUtils.formatTime(supplier.stopTime, "yyyy-MM-dd")));
            } else {
                binding.scSupplierStatus.setChecked(true);
                binding.scSupplierStatus.setText(R.string.enabled);
            }
        } else {
            binding.lySupplierStatus.setVisibility(View.GONE);
        }

        // The boss-only switch is shown only to staff whose notBoss() is false. Its checked state
        // mirrors bit 1 of flag either way.
        boolean hasRight = !SessionManager.getInstance().getStaffRead().notBoss();
        binding.scOnlyBossView.setVisibility(hasRight ? View.VISIBLE : View.GONE);
        binding.scOnlyBossView.setChecked((supplier.flag & 1L) == 0 ? false : true);

        binding.scActualQtyGreater.setChecked(BitFlagUtil.hasFlagBit2(supplier.flag));

        initWorkOrderInfo();
    }

    /**
     * Runs only when the corporation has minor work orders enabled. It then sets relationChange
     * and shows the report code and processes. If supplier staff is switched on in the settings,
     * it binds an adapter directly to supplier.relations, so adding and deleting rows edit that
     * list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initWorkOrderInfo() {
        boolean isOpenCorp = manager.getCorpRead().isHasMinorWorkOrder();
        binding.llWorkOrderInfo.setVisibility(isOpenCorp ? View.VISIBLE : View.GONE);
        if (isOpenCorp) {
            supplier.relationChange = true;
            binding.seiReportCode.setText(supplier.workOrderCode);
            refreshProcessesView();
            if (!CorpSettingUtils.getCorpSettingRead().isOpenSupplierStaff()) {
                binding.llStaffInfo.setVisibility(View.GONE);
            } else {
                binding.llStaffInfo.setVisibility(View.VISIBLE);
                // A null list is replaced here so that the adapter and onAddStaffClick have a list
                // to change.
                if (supplier.relations == null) {
                    supplier.relations = new ArrayList<>();
                }
                SupplierStaffInfoAdapter adapter = new SupplierStaffInfoAdapter(R.layout.item_add_supplier_staff, supplier.relations);
                binding.rvStaffRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
                binding.rvStaffRecycler.setHasFixedSize(true);
                binding.rvStaffRecycler.setAdapter(adapter);

                binding.rvStaffRecycler.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
                adapter.setOnItemChildClickListener((baseAdapter, view, position) -> onStaffItemChildClick(adapter, baseAdapter, view, position));
                binding.tvAddStaff.setOnClickListener(view -> onAddStaffClick(adapter, view));
            }
        }
    }

    /**
     * Only the delete icon reacts: it removes the row at that position from supplier.relations and
     * redraws the whole list.
     */
    private void onStaffItemChildClick(SupplierStaffInfoAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        if (view.getId() == R.id.iv_del) {
            supplier.relations.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a blank SupplierStaff row for the user to fill in.
     */
    private void onAddStaffClick(SupplierStaffInfoAdapter adapter, View view) {
        supplier.relations.add(new SupplierStaff());
        adapter.notifyDataSetChanged();
    }


    private void onSaveClick(Object o) throws Exception {
        saveSupplier();
    }

    /**
     * Only when exit is true does it set RESULT_OK and leave the screen; otherwise the click does
     * nothing here.
     */
    private void onExitDialogConfirm(boolean exit, View view) {
        if (exit) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    /**
     * When DeviceUtils.FeatureFlags is disabled, every key gets the default handling. Otherwise a
     * save key runs saveSupplier and is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isSaveKey(keyCode)) {
            saveSupplier();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * isFinishOnClick chooses the button text, guide_know or confirm, and whether clicking closes
     * the screen with RESULT_OK.
     */
    public void showOneButtonDialog(String message, boolean isFinishOnClick) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message).setButtonText(getString(isFinishOnClick ? R.string.guide_know : R.string.confirm)).build(hostActivity);
        dialog.setClickListener(v -> onExitDialogConfirm(isFinishOnClick, v));
        dialog.show();
    }

    /**
     * Called by the presenter for error code 370015: it shows the message, then closes the screen
     * with RESULT_OK.
     */
    public void finishWithMessage(String message) {
        showMessage(message);
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Used after an add. Unlike onSaveSuccessWithResult, it goes back without setting a result.
     */
    public void onSaveSuccessAndExit() {
        showMessage(getString(R.string.save_success));
        onBackPressed();
    }

    /**
     * Only the right button acts: it asks the presenter to delete the current supplier.
     */
    public void showDeleteConfirm(String message) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message).build(hostActivity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                presenter.deleteSupplierById(supplier.supplierId);
            }
        });
        dialog.show();
    }

    public void onDeleteSuccess() {
        showMessage(getString(R.string.delete_success));
        onBackPressed();
    }

    /**
     * Used after an update; it sets RESULT_OK before going back.
     */
    public void onSaveSuccessWithResult() {
        showMessage(getString(R.string.save_success));
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected EditSupplierPresenter createPresenter() {
        return editPresenter;
    }

    @Override
    protected ActivityEditSupplierBinding createBinding() {
        return ActivityEditSupplierBinding.inflate(getLayoutInflater());
    }
}
