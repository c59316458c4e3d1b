/*
 * Edits a bit mask of check-out display options and three handler titles, then sends both to the
 * server through CorporationManager. initViews loads the stored mask into the checkboxes and the
 * saved titles into three text fields. Row clicks toggle checkboxes, and row clicks and title
 * edits mark the screen changed. Leaving goes through onBackPressed, which calls saveSettings
 * until exitConfirmed is set. An unchanged screen closes at once; a changed one is validated,
 * folded back into the mask and sent, and the screen closes when the request returns, whether it
 * succeeded or failed.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCheckOutSettingBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.SimpleTextWatcher;

import javax.inject.Inject;

public class CheckOutSettingActivity extends InjectableCheckOutSettingActivity<ActivityCheckOutSettingBinding>
        implements View.OnClickListener {

    // Bits of StaffGenericEntity.contentDisplayFlag
    private static final int CHECK_OUT_FREIGHT = 0x1;
    private static final int CHECK_OUT_REMARK = 0x2;
    private static final int CHECK_OUT_WAREHOUSE = 0x4;
    private static final int CHECK_OUT_STORE = 0x8;
    private static final int CHECK_OUT_HANDLER = 0x10;
    private static final int CHECK_OUT_ORDER_DATE = 0x20;
    private static final int CHECK_OUT_DELIVERY_DATE = 0x40;
    private static final int CHECK_OUT_RECEIVE_ADDRESS = 0x80;
    private static final int CHECK_OUT_HANDLER_DOCUMENT = 0x100;
    private static final int CHECK_OUT_HANDLER_SHIPPER = 0x200;
    private static final int CHECK_OUT_HANDLER_DRIVER = 0x400;
    private static final int CHECK_OUT_PURCHASE_ORDER_LABEL = 0x800;
    /**
     * These are thirteen distinct bits, 0x1 through 0x1000. saveSettings touches only these bits,
     * so any other bit in the stored flag passes through unchanged.
     */
    private static final int CHECK_OUT_RECEIVE_HANDLER = 0x1000;

    /**
     * Working copy of the mask: it is loaded in initViews, then rewritten bit by bit in
     * saveSettings before being sent.
     */
    private int contentFlags;
    @Inject
    CorporationManager shopManager;
    @Inject
    StockFlagChecker warehouseUtils;
    /**
     * Set by any row click or title edit. While it is false, leaving skips the save request
     * entirely.
     */
    private boolean changed;
    /**
     * Once this is true, onBackPressed lets the activity close instead of trying to save again.
     */
    private boolean exitConfirmed;

    /**
     * Opens the keyboard on the field and selects all its text, so typing replaces the title.
     * Select-all-on-focus keeps that behaviour whenever the field regains focus.
     */
    private static void selectAllText(EditText editText, View v) {
        TextInputHelper.showSoftKeyboard(editText);
        editText.selectAll();
        editText.setSelectAllOnFocus(true);
    }

    /** Posted after the check-out settings have been saved. */
    public static class CheckOutSettingEvent {

    }

    /**
     * Saves the screen, then closes it through onBackPressed with exitConfirmed set. An unchanged
     * screen closes without a request. If any title is empty, a toast is shown and the screen
     * stays open.
     */
    private void saveSettings() {
        if (!changed) {
            exitConfirmed = true;
            onBackPressed();
            return;
        }

        // Only emptiness blocks saving here. The duplicate-name warning from the text watcher does
        // not stop a save.
        String documentTitle = binding.etHandlerDocument.getText().toString();
        String shipperTitle = binding.etHandlerShipper.getText().toString();
        String driverTitle = binding.etHandlerDriver.getText().toString();
        if (TextUtils.isEmpty(documentTitle) || TextUtils.isEmpty(shipperTitle) || TextUtils.isEmpty(driverTitle)) {
            ToastUtil.showShortToast(R.string.custom_field_empty_tip);
            return;
        }

        showErrorCode(R.string.saving);
        // Each checkbox sets or clears only its own bit. Example: a loaded mask of 0x3 (freight
        // and remark) with freight now unchecked gives 0x3 & ~0x1 = 0x2. Rows hidden in initViews
        // keep the checkbox state loaded from the mask, so their bits are sent back as they were.
        if (binding.cbFreight.isChecked()) {
            contentFlags |= CHECK_OUT_FREIGHT;
        } else {
            contentFlags &= ~CHECK_OUT_FREIGHT;
        }
        if (binding.cbRemark.isChecked()) {
            contentFlags |= CHECK_OUT_REMARK;
        } else {
            contentFlags &= ~CHECK_OUT_REMARK;
        }
        if (binding.cbWarehouse.isChecked()) {
            contentFlags |= CHECK_OUT_WAREHOUSE;
        } else {
            contentFlags &= ~CHECK_OUT_WAREHOUSE;
        }
        if (binding.cbStore.isChecked()) {
            contentFlags |= CHECK_OUT_STORE;
        } else {
            contentFlags &= ~CHECK_OUT_STORE;
        }
        if (binding.cbHandler.isChecked()) {
            contentFlags |= CHECK_OUT_HANDLER;
        } else {
            contentFlags &= ~CHECK_OUT_HANDLER;
        }
        if (binding.cbReceiveHandler.isChecked()) {
            contentFlags |= CHECK_OUT_RECEIVE_HANDLER;
        } else {
            contentFlags &= ~CHECK_OUT_RECEIVE_HANDLER;
        }
        if (binding.cbOrderDate.isChecked()) {
            contentFlags |= CHECK_OUT_ORDER_DATE;
        } else {
            contentFlags &= ~CHECK_OUT_ORDER_DATE;
        }
        if (binding.cbDeliveryDate.isChecked()) {
            contentFlags |= CHECK_OUT_DELIVERY_DATE;
        } else {
            contentFlags &= ~CHECK_OUT_DELIVERY_DATE;
        }
        if (binding.cbReceiveAddress.isChecked()) {
            contentFlags |= CHECK_OUT_RECEIVE_ADDRESS;
        } else {
            contentFlags &= ~CHECK_OUT_RECEIVE_ADDRESS;
        }
        if (binding.cbHandlerDocument.isChecked()) {
            contentFlags |= CHECK_OUT_HANDLER_DOCUMENT;
        } else {
            contentFlags &= ~CHECK_OUT_HANDLER_DOCUMENT;
        }
        if (binding.cbHandlerShipper.isChecked()) {
            contentFlags |= CHECK_OUT_HANDLER_SHIPPER;
        } else {
            contentFlags &= ~CHECK_OUT_HANDLER_SHIPPER;
        }
        if (binding.cbHandlerDriver.isChecked()) {
            contentFlags |= CHECK_OUT_HANDLER_DRIVER;
        } else {
            contentFlags &= ~CHECK_OUT_HANDLER_DRIVER;
        }
        if (binding.cbPurchaseOrderLabel.isChecked()) {
            contentFlags |= CHECK_OUT_PURCHASE_ORDER_LABEL;
        } else {
            contentFlags &= ~CHECK_OUT_PURCHASE_ORDER_LABEL;
        }

        // The mask and the three titles are sent together in one call, and the callback decides
        // how the screen closes.
        addDisposable(shopManager.saveCheckOutConfig(contentFlags, documentTitle, shipperTitle, driverTitle, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                // Posts a CheckOutSettingEvent on TaskDispatcher and sets RESULT_OK before
                // closing, so the caller can tell that the save succeeded.
                TaskDispatcher.getInstance().post(new CheckOutSettingEvent());
                hideKeyboard();
                // This must be set before onBackPressed; otherwise that call would go back into
                // saveSettings and send another request.
                exitConfirmed = true;
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                exitConfirmed = true;
                onBackPressed();
            }
        }));
    }

    @Override
    protected void initViews() {
        // The store row stays visible only when CorpSettingUtils reports its offline flag, and the
        // warehouse row only when StockFlagChecker reports its module flag. Hidden rows get no
        // clicks, so their bits cannot change on this screen.
        if (!CorpSettingUtils.isOfflineFlagSet()) {
            binding.llStore.setVisibility(View.GONE);
            binding.lineStore.setVisibility(View.GONE);
        }

        if (!warehouseUtils.isModuleFlag1Enabled()) {
            binding.llWarehouse.setVisibility(View.GONE);
            binding.lineWarehouse.setVisibility(View.GONE);
        }

        binding.llFreight.setOnClickListener(this);
        binding.llRemark.setOnClickListener(this);
        binding.llWarehouse.setOnClickListener(this);
        binding.llStore.setOnClickListener(this);
        binding.llHandler.setOnClickListener(this);
        binding.llReceiveHandler.setOnClickListener(this);
        binding.llOrderDate.setOnClickListener(this);
        binding.llDeliveryDate.setOnClickListener(this);
        binding.llReceiveAddress.setOnClickListener(this);
        binding.llHandlerDocument.setOnClickListener(this);
        binding.llHandlerShipper.setOnClickListener(this);
        binding.llHandlerDriver.setOnClickListener(this);
        binding.llPurchaseOrderLabel.setOnClickListener(this);

        // contentFlags starts from the stored mask, so bits this screen does not own are kept when
        // it saves.
        contentFlags = shopManager.getStaffGenericEntity().contentDisplayFlag;
        StaffGenericEntity staffGenericEntity = shopManager.getStaffGenericEntity();
        binding.etHandlerDocument.setText(staffGenericEntity.creatorTitle);
        binding.etHandlerShipper.setText(staffGenericEntity.shipperTitle);
        binding.etHandlerDriver.setText(staffGenericEntity.driverTitle);
        // The watchers are attached only after the setText calls above, so loading the saved
        // titles neither sets changed nor raises toasts. Each field is paired with the other two
        // so that any of them can detect a duplicate.
        setupHandlerField(binding.etHandlerDocument, binding.ivHandlerDocument, binding.etHandlerShipper, binding.etHandlerDriver);
        setupHandlerField(binding.etHandlerShipper, binding.ivHandlerShipper, binding.etHandlerDocument, binding.etHandlerDriver);
        setupHandlerField(binding.etHandlerDriver, binding.ivHandlerDriver, binding.etHandlerDocument, binding.etHandlerShipper);

        // setChecked does not fire the row click listeners, so loading the checkboxes leaves
        // changed false.
        binding.cbFreight.setChecked((contentFlags & CHECK_OUT_FREIGHT) != 0);
        binding.cbRemark.setChecked((contentFlags & CHECK_OUT_REMARK) != 0);
        binding.cbWarehouse.setChecked((contentFlags & CHECK_OUT_WAREHOUSE) != 0);
        binding.cbStore.setChecked((contentFlags & CHECK_OUT_STORE) != 0);
        binding.cbHandler.setChecked((contentFlags & CHECK_OUT_HANDLER) != 0);
        binding.cbReceiveHandler.setChecked((contentFlags & CHECK_OUT_RECEIVE_HANDLER) != 0);
        binding.cbOrderDate.setChecked((contentFlags & CHECK_OUT_ORDER_DATE) != 0);
        binding.cbDeliveryDate.setChecked((contentFlags & CHECK_OUT_DELIVERY_DATE) != 0);
        binding.cbReceiveAddress.setChecked((contentFlags & CHECK_OUT_RECEIVE_ADDRESS) != 0);
        binding.cbHandlerDocument.setChecked((contentFlags & CHECK_OUT_HANDLER_DOCUMENT) != 0);
        binding.cbHandlerShipper.setChecked((contentFlags & CHECK_OUT_HANDLER_SHIPPER) != 0);
        binding.cbHandlerDriver.setChecked((contentFlags & CHECK_OUT_HANDLER_DRIVER) != 0);
        binding.cbPurchaseOrderLabel.setChecked((contentFlags & CHECK_OUT_PURCHASE_ORDER_LABEL) != 0);
    }

    /**
     * Wires one title field: every edit marks the screen changed. It warns by toast when the text
     * is empty, equals the default handler title string, or equals either other title. The
     * warnings do not block the edit, and saveSettings rechecks only emptiness.
     */
    public void setupHandlerField(EditText etField, ImageView selectAll, EditText etOtherField1, EditText etOtherField2) {
        etField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                changed = true;
                String titleName = s.toString();
                if (TextUtils.isEmpty(titleName)) {
                    ToastUtil.showShortToast(R.string.custom_field_empty_tip);
                } else if (titleName.equals(hostActivity.getString(R.string.handler_person)) ||
                        titleName.equals(etOtherField1.getText().toString()) ||
                        titleName.equals(etOtherField2.getText().toString())) {
                    ToastUtil.showShortToast(R.string.name_exist);
                }
            }
        });
        TextInputHelper.limitInputLength(etField, 10);
        // The icon beside the field selects the field's whole text for replacement.
        selectAll.setOnClickListener(v -> selectAllText(etField, v));
    }

    @Override
    public void onBackPressed() {
        if (exitConfirmed) {
            super.onBackPressed();
        } else {
            saveSettings();
        }
    }

    @Override
    public void onClick(View v) {
        // This is set before the switch. Each case flips only its own checkbox, and the matching
        // bit is written later by saveSettings.
        changed = true;
        switch (v.getId()) {
            case R.id.ll_freight:
                binding.cbFreight.setChecked(!binding.cbFreight.isChecked());
                break;
            case R.id.ll_remark:
                binding.cbRemark.setChecked(!binding.cbRemark.isChecked());
                break;
            case R.id.ll_warehouse:
                binding.cbWarehouse.setChecked(!binding.cbWarehouse.isChecked());
                break;
            case R.id.ll_store:
                binding.cbStore.setChecked(!binding.cbStore.isChecked());
                break;
            case R.id.ll_handler:
                binding.cbHandler.setChecked(!binding.cbHandler.isChecked());
                break;
            case R.id.ll_receive_handler:
                binding.cbReceiveHandler.setChecked(!binding.cbReceiveHandler.isChecked());
                break;
            case R.id.ll_order_date:
                binding.cbOrderDate.setChecked(!binding.cbOrderDate.isChecked());
                break;
            case R.id.ll_delivery_date:
                binding.cbDeliveryDate.setChecked(!binding.cbDeliveryDate.isChecked());
                break;
            case R.id.ll_receive_address:
                binding.cbReceiveAddress.setChecked(!binding.cbReceiveAddress.isChecked());
                break;
            case R.id.ll_handler_document:
                binding.cbHandlerDocument.setChecked(!binding.cbHandlerDocument.isChecked());
                break;
            case R.id.ll_handler_shipper:
                binding.cbHandlerShipper.setChecked(!binding.cbHandlerShipper.isChecked());
                break;
            case R.id.ll_handler_driver:
                binding.cbHandlerDriver.setChecked(!binding.cbHandlerDriver.isChecked());
                break;
            case R.id.ll_purchase_order_label:
                binding.cbPurchaseOrderLabel.setChecked(!binding.cbPurchaseOrderLabel.isChecked());
                break;
        }
    }

    @Override
    protected ActivityCheckOutSettingBinding createBinding() {
        return ActivityCheckOutSettingBinding.inflate(getLayoutInflater());
    }
}
