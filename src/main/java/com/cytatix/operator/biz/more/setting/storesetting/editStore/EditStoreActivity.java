/*
 * Lets the user add a new store or edit an existing one, then submits it through
 * EditStorePresenter. initData reads the store id from the intent, and initView uses it to choose
 * between asking the presenter to load that store (which arrives through showStore) and taking a
 * fresh store from DataManager. Both routes fill the form in fillStoreInfo. The store object is
 * shared state: the area and warehouse pickers write into it directly, and saveStore copies the
 * text fields in just before submitting. If the enabled status differs from the loaded one, a
 * confirmation dialog sits between saving and the presenter call.
 */
package com.cytatix.operator.biz.more.setting.storesetting.editStore;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.widget.SwitchCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.staff.add.ChooseWarehouseActivity;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.TipDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import java.util.List;
import java.util.regex.Pattern;

public class EditStoreActivity extends BasePerfectActivity {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.se_location)
    SettingEditItem seLocation;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.switch_compat_enable)
    SwitchCompat switchCompatEnable;
    @BindView(R.id.et_acronym)
    EditText etAcronym;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.se_store_name)
    SettingEditItem seStoreName;

    /**
     * Id taken from the launching intent; -1 means no id was passed, so a new store is being
     * added.
     */
    private long storeId;
    /**
     * Form model; in edit mode it stays null until showStore receives the loaded store, which is
     * why saveStore returns early on null.
     */
    private Store store;

    /**
     * Status the store had when it was shown, compared in saveStore to decide whether a
     * confirmation is needed; it stays 0 for a new store because fillStoreInfo only sets it for an
     * existing one.
     */
    private int originalStatus;

    // Displays lowercase letters as uppercase
    private ReplacementTransformationMethod upperCaseMethod = new ReplacementTransformationMethod() {
        // Each character of this string is replaced by the character at the same index of
        // upperCase, so 'a' is shown as 'A'. Only the display changes: getText still returns what
        // was typed, so saveStore stores the abbreviation in the case it was typed in.
        private String lowerCase = "abcdefghijklmnopqrstuvwxyz";
        private String upperCase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        @Override
        protected char[] getOriginal() {
            return lowerCase.toCharArray();
        }

        @Override
        protected char[] getReplacement() {
            return upperCase.toCharArray();
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EditStorePresenter newPresenter() {
        return new EditStorePresenter();
    }

    @Override
    protected void initData() {
        // The -1 fallback is what initView tests to choose add mode.
        storeId = getIntent().getLongExtra("store_id", -1L);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_store);
        immersionBar.keyboardEnable(true).init();
        // The store name input accepts only CJK ideographs, letters and digits; see
        // limitInputChars.
        limitInputChars(seStoreName.getEditText());

        if (storeId != -1L) {
            ((EditStorePresenter) presenter).loadStore(Long.valueOf(storeId));
        } else {
            // Without an id the form is filled at once from a locally created store, with no load
            // step.
            store = DataManager.getInstance().createStore();
            fillStoreInfo();
        }
    }

    private void fillStoreInfo() {

        // A null storeId marks a store that has never been saved: the enable row is hidden and the
        // switch is forced on, so saveStore will give it status 0.
        if (store.storeId == null) {
            topBar.setTitle(R.string.add_store);
            llEnable.setVisibility(View.GONE);
            switchCompatEnable.setChecked(true);
        } else {
            topBar.setTitle(R.string.edit_store);
            // Status 1 hides the enable toggle, and saveStore never overwrites status 1, so such a
            // store cannot be enabled or stopped from this screen.
            llEnable.setVisibility(store.storeStatus == 1 ? View.GONE : View.VISIBLE);
            seStoreName.setText(store.storeName);
            etAcronym.setText(store.storeAbbr);
            seLocation.setText(store.storeAddr);
            tvWarehouse.setText(store.warehourseName);

            // The switch is on for every status except 2, the stopped state.
            switchCompatEnable.setChecked(store.storeStatus != 2);

            // The four area names are joined with single spaces into one line, the same way
            // onAreaSelected shows them.
            tvArea.setText(StringUtils.join(" ", new String[]{store.countryName, store.provinceName, store.cityName, store.districtName}));

            originalStatus = store.storeStatus;
        }
    }

    @Override
    protected void bindListeners() {
        etAcronym.setTransformationMethod(upperCaseMethod);
        // The top bar's right action is the save button.
        topBar.setRightOnClickListener(v -> saveStore());
    }

    /**
     * Copies the three text fields into the store, maps the switch to a status, and then either
     * submits right away or asks for confirmation first.
     */
    private void saveStore() {
        if (store == null) {
            return;
        }
        store.storeName = seStoreName.getText();
        store.storeAbbr = etAcronym.getText().toString();
        store.storeAddr = seLocation.getText();

        // Status 1 is kept as is; otherwise the switch maps on to 0 and off to 2. For example, a
        // loaded store with status 2 whose switch is turned on becomes 0, which differs from
        // originalStatus 2 and so triggers confirmStatusChange.
        if (store.storeStatus != 1) {
            store.storeStatus = switchCompatEnable.isChecked() ? 0 : 2;
        }

        if (originalStatus != store.storeStatus) {
            confirmStatusChange();
        } else {
            ((EditStorePresenter) presenter).submitStore(store);
        }
    }

    /**
     * Opens this screen for a result; the callback sees RESULT_OK only when goBack ran, and
     * initView treats an id read back as -1 as a new store.
     */
    public static void start(Activity context, Long id, ActivityResultHelper.ActivityResultCallback callback) {
        Intent intent = new Intent(context, EditStoreActivity.class);
        intent.putExtra("store_id", id);
        ActivityResultHelper.with(context).startForResult(intent, callback);
    }

    /**
     * One handler serves both rows and tells them apart by view id.
     */
    @OnClick({R.id.rl_area, R.id.rl_warehouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area:
                openAreaPicker();
                break;
            case R.id.rl_warehouse:
                openWarehousePicker();
                break;
        }
    }

    /**
     * Seeds the area dialog with the store's current area so it opens on that choice; the pick
     * comes back through onAreaSelected.
     */
    private void openAreaPicker() {
        SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
        Customer.Address address = new Customer.Address();
        address.countryId = store.countryId;
        address.country = store.countryName;
        address.provinceId = store.provinceId;
        address.province = store.provinceName;
        address.cityId = store.cityId;
        address.city = store.cityName;
        address.districtId = store.districtId;
        address.district = store.districtName;


        fragment.setAddress(address);
        fragment.setOnAreaSelectListener((data, tag) -> onAreaSelected(data, tag));
        fragment.show(getSupportFragmentManager(), "address");
    }

    private void openWarehousePicker() {
        Intent intent = new Intent(activity, ChooseWarehouseActivity.class);
        // The current warehouses are passed as a serialized byte array, the same form the result
        // is read back in.
        intent.putExtra("warehouseList", SerializeUtils.serialize(store.warehouseList));
        intent.putExtra("is_hidden_stop_warehouse", true);
        intent.putExtra("selectWarehouseTitle", getString(R.string.select_delivery_warehouse));
        ActivityResultHelper.with(activity).startForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the picked list replaces the contents of the store's existing list
                // instead of swapping the reference. The presenter is then given the store before
                // the label reads warehourseName, and a null or empty name shows as blank.
                List warehouseList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("warehouseList"));
                store.warehouseList.clear();
                store.warehouseList.addAll(warehouseList);

                ((EditStorePresenter) presenter).updateWarehouseName(store);

                tvWarehouse.setText(TextUtils.isEmpty(store.warehourseName) ? "" : store.warehourseName);
            }
        });
    }

    /**
     * A null address means nothing was picked, so the store keeps its old area.
     */
    private void onAreaSelected(Customer.Address address, String tag) {
        if (address != null) {
            store.countryId = address.countryId;
            store.countryName = address.country;
            store.provinceId = address.provinceId;
            store.provinceName = address.province;
            store.cityId = address.cityId;
            store.cityName = address.city;
            store.districtId = address.districtId;
            store.districtName = address.district;

            tvArea.setText(StringUtils.join(" ", new String[]{store.countryName, store.provinceName, store.cityName, store.districtName}));
        }
    }

    private void confirmStatusChange() {
        // Status 0 here means the switch was turned on, so the enable prompt is used; any other
        // changed status gets the stop prompt. The store name is passed to String.format as the
        // argument.
        String message = store.storeStatus == 0 ? getString(R.string.confirm_enable_store) : getString(R.string.confirm_stop_store);
        message = String.format(message, store.storeName);
        // The presenter is called only from the confirm listener, so the store is not submitted
        // unless the user confirms.
        ChooseDialog.create(this).setContent(message).setOnConfirmListener(dialog -> ((EditStorePresenter) presenter).submitStore(store)).show();
    }

    /**
     * Sets RESULT_OK before leaving so the caller of start knows the store changed; finishActivity
     * leaves without setting a result.
     */
    public void goBack() {
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    public void finishActivity() {
        onBackPressed();
    }

    /**
     * Replaces the form model and refills the form; in edit mode this is the call that makes
     * saveStore do anything.
     */
    public void showStore(Store store) {
        this.store = store;
        fillStoreInfo();
    }

    public void showError(int messageRes) {
        TipDialog.Builder builder = new TipDialog.Builder();
        builder.setContent(getString(messageRes));

        TipDialog dialog = builder.build(this);
        // Error text is left-aligned rather than using the dialog's default gravity.
        dialog.setContentGravity(Gravity.START);
        dialog.show();
    }

    /**
     * Installs a single filter, replacing any filters the view had. Each inserted chunk passes
     * whole or is dropped whole: typing 'a' passes, but pasting 'ab-1' inserts nothing because of
     * the '-'. A deletion has an empty source, which fails the '+' pattern, but returning "" for
     * an empty insertion still lets the deletion happen.
     */
    public void limitInputChars(EditText et) {
        // Only Chinese characters, letters and digits may be entered
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (Pattern.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$", source)) {
                return null;
            } else return "";
        };
        et.setFilters(new InputFilter[]{inputFilter});
    }
}
