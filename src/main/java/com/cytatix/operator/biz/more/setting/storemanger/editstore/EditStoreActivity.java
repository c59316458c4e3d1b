/*
 * Add-or-edit form for one store. The id passed to start selects the mode: -1 creates a blank
 * store locally, and any other id asks the presenter to load the store and return it through
 * setStore. Both paths end in showStoreDetails, which fills the form and records the starting
 * status. The area and warehouse pickers write their results straight into the store object.
 * Saving copies the text fields in, asks for confirmation when the enable status changed, then
 * passes the store to the presenter, whose success call closes the screen with RESULT_OK. Unless
 * both the module flag and the branch setting are on, the warehouse row is hidden and a new store
 * gets the first warehouse.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.staff.add.ChooseWarehouseActivity;
import com.cytatix.operator.databinding.ActivityEditStoreBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class EditStoreActivity extends EditStoreHiltActivity<ActivityEditStoreBinding, EditStorePresenter> implements View.OnClickListener {

    /**
     * -1 means add mode; set in initData before initViews reads it.
     */
    private long storeId;
    /**
     * Null until initViews creates it or setStore receives it; the pickers and saveStore use it
     * without a null check.
     */
    private Store store;
    /**
     * Status at the time the form was filled, compared on save to decide whether to confirm; it
     * stays 0 for a new store.
     */
    private int originalStatus;

    @Inject
    EditStorePresenter editStorePresenter;

    @Inject
    CorporationManager staffManager;

    @Inject
    StockFlagChecker warehouseSwitch;

    // 简称输入时小写字母显示为大写
    private final ReplacementTransformationMethod upperCaseTransform = new ReplacementTransformationMethod() {
        @Override
        protected char[] getOriginal() {
            final String lower = "abcdefghijklmnopqrstuvwxyz";
            return lower.toCharArray();
        }

        @Override
        protected char[] getReplacement() {
            final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            return upper.toCharArray();
        }
    };

    /**
     * A null id is stored as a null extra, which getLongExtra reads back as the default -1.
     */
    public static void start(Activity activity, Long storeId, ActivityLauncher.ResultCallback callback) {
        Intent intent = new Intent(activity, EditStoreActivity.class);
        intent.putExtra("store_id", storeId);
        ActivityLauncher.forActivity(activity).launch(intent, callback);
    }


    @Override
    protected ActivityEditStoreBinding createBinding() {
        return ActivityEditStoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected EditStorePresenter createPresenter() {
        // Returns the injected field, so injection must already be done when the base class calls
        // this.
        return editStorePresenter;
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void initData() {
        storeId = getIntent().getLongExtra("store_id", -1);
    }

    @Override
    protected void afterInit() {
        // rl_area and rl_warehouse are routed to onClick below.
        setClickListeners(this, binding.rlArea, binding.rlWarehouse);
        binding.etAcronym.setTransformationMethod(upperCaseTransform);
        binding.topBar.setRightOnClickListener(this::onSaveClick);
    }

    @Override
    protected void initViews() {
        immersionBar.keyboardEnable(true).init();

        setNameInputFilter(binding.seStoreName.getEditText());

        if (storeId != -1) {
            presenter.loadStore(storeId);
        } else {
            store = DataManager.getInstance().createStore();
            // 条件不满足时直接关联默认仓库
            if (!warehouseSwitch.isModuleFlag1Enabled() || !staffManager.isBranchEnabled()) {
                Warehouse warehouse = staffManager.getFirstWarehouse();
                store.warehourseName = warehouse.warehouseName;
                store.warehourseIds = String.valueOf(warehouse.warehouseId);
            }
            showStoreDetails();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_area:
                openAreaPicker();
                break;
            case R.id.rl_warehouse:
                openWarehousePicker();
                break;
            default:
                break;
        }
    }

    public void setNameInputFilter(EditText editText) {
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) ->
                filterByPattern("^[\\u4e00-\\u9fa5a-zA-Z0-9\\s]+$", source, start, end, dest, dstart, dend);
        editText.setFilters(new InputFilter[]{inputFilter});
    }

    public void onSaveSuccess() {
        NoOpHelper.trackPageEnd("Set_EnterpriseManagement_StoreSubmit");
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void showErrorDialog(int resId) {
        String msg = getString(resId);
        new OneButtonDialog.Builder()
                .setTitle(msg)
                .setTitleGravity(Gravity.START)
                .build(this)
                .show();
    }

    public void showMessageDialog(String message) {
        new OneButtonDialog.Builder()
                .setTitle(message)
                .build(this)
                .show();
    }

    public void setStore(Store store) {
        this.store = store;
        showStoreDetails();
    }


    private void onSaveClick(Object obj) throws Exception {
        saveStore();
    }

    // 输入内容不匹配时丢弃, 匹配时原样保留
    private static CharSequence filterByPattern(String regex, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }

    private void showStoreDetails() {
        // A null storeId marks a new store: the title reads add, the enable row is hidden and the
        // switch is on, so saving sets status 0.
        if (store.storeId == null) {
            binding.topBar.setTitle(R.string.add_store);
            binding.llEnable.setVisibility(View.GONE);
            binding.switchCompatEnable.setChecked(true);
        } else {
            binding.topBar.setTitle(R.string.edit_store);
            // Status 1 hides the enable row, and saveStore also leaves that status unchanged.
            binding.llEnable.setVisibility(store.storeStatus == 1 ? View.GONE : View.VISIBLE);

            binding.seStoreName.setText(store.storeName);
            binding.etAcronym.setText(store.storeAbbr);
            binding.seLocation.setText(store.storeAddr);
            binding.tvWarehouse.setText(store.warehourseName);

            // The switch is on for every status other than 2.
            binding.switchCompatEnable.setChecked(store.storeStatus != 2);

            binding.tvArea.setText(CodecUtil.joinNonEmpty(" ", store.countryName, store.provinceName, store.cityName, store.districtName));
            // Set only in edit mode, so a new store is compared against 0.
            originalStatus = store.storeStatus;
        }
        // Same condition as the default warehouse in initViews; when it holds, the warehouse row
        // and tip are hidden.
        if (!warehouseSwitch.isModuleFlag1Enabled() || !staffManager.isBranchEnabled()) {
            binding.rlWarehouse.setVisibility(View.GONE);
            binding.tvWarehouseTip.setVisibility(View.GONE);
        }
    }

    private void saveStore() {
        store.storeName = binding.seStoreName.getText();
        // The abbreviation is saved as typed; the upper-case transform affects display only.
        store.storeAbbr = binding.etAcronym.getText().toString();
        store.storeAddr = binding.seLocation.getText().toString();
        // 状态为 1 的门店不修改启用状态
        if (store.storeStatus != 1) {
            // Switch on maps to 0 and off maps to 2; e.g. a store loaded with status 0 and
            // switched off becomes 2, which differs from originalStatus and triggers confirmation.
            store.storeStatus = binding.switchCompatEnable.isChecked() ? 0 : 2;
        }
        if (originalStatus != store.storeStatus) {
            confirmStatusChange();
        } else {
            presenter.saveStore(store);
        }
    }

    private void openWarehousePicker() {
        Intent intent = new Intent(hostActivity, ChooseWarehouseActivity.class);
        // The current selection is serialized into the intent, and the list the picker returns
        // replaces it.
        intent.putExtra("warehouseList", SerializeUtils.serialize(store.warehouseList));
        intent.putExtra("is_hidden_stop_warehouse", true);
        intent.putExtra("selectWarehouseTitle", getString(R.string.select_delivery_warehouse));
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onWarehouseSelected);
    }

    private void onWarehouseSelected(int result, Intent intent) {
        if (result == RESULT_OK) {
            // The list is replaced in place, and the presenter then rebuilds the warehouse name
            // and id fields from it.
            List<Warehouse> warehouseList = (List<Warehouse>) SerializeUtils.deserialize(intent.getByteArrayExtra("warehouseList"));
            store.warehouseList.clear();
            store.warehouseList.addAll(warehouseList);
            presenter.joinWarehouseFields(store);
            binding.tvWarehouse.setText(TextUtils.isEmpty(store.warehourseName) ? "" : store.warehourseName);
        }
    }

    private void openAreaPicker() {
        SelectAreaDialogFragment chooseAreaDialogFragment = new SelectAreaDialogFragment();
        Customer.Address address = new Customer.Address();
        // The store's current area is copied into the address handed to the dialog.
        address.countryId = store.countryId;
        address.country = store.countryName;
        address.provinceId = store.provinceId;
        address.province = store.provinceName;
        address.cityId = store.cityId;
        address.city = store.cityName;
        address.districtId = store.districtId;
        address.district = store.districtName;

        chooseAreaDialogFragment.setAddress(address);
        chooseAreaDialogFragment.setAddressListener(this::onAddressSelected);
        chooseAreaDialogFragment.show(getSupportFragmentManager(), "address");
    }

    private void onAddressSelected(Customer.Address address, String addressStr) {
        // A null address leaves the store and the label unchanged.
        if (address != null) {
            store.countryId = address.countryId;
            store.countryName = address.country;
            store.provinceId = address.provinceId;
            store.provinceName = address.province;
            store.cityId = address.cityId;
            store.cityName = address.city;
            store.districtId = address.districtId;
            store.districtName = address.district;

            // The label is rebuilt from the four names joined with a space.
            binding.tvArea.setText(CodecUtil.joinNonEmpty(" ", store.countryName, store.provinceName, store.cityName, store.districtName));
        }
    }

    private void confirmStatusChange() {
        // Status 0 selects the enable message and any other status the stop message; the store
        // name fills the format.
        String msg = String.format(getString(store.storeStatus == 0 ? R.string.confirm_enable_store : R.string.confirm_stop_store), store.storeName);
        ChooseDialog.builder(this)
                .setMessage(msg)
                .setOnConfirmListener(this::confirmAndSave).show();
    }

    /**
     * When the status changed, the save happens only through this confirm listener.
     */
    private void confirmAndSave(Dialog dialog) {
        presenter.saveStore(this.store);
    }
}
