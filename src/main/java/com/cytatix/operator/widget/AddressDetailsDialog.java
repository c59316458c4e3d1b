/*
 * Bottom-sheet dialog for editing a customer address: the street text is typed in, and the area is
 * picked through SelectAreaDialogFragment. The picker hands back an address object that replaces
 * the held one. Confirm copies the typed text into the current address object and passes it to the
 * listener without dismissing the dialog. Cancel closes the dialog without writing anything.
 */
package com.cytatix.operator.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.TextInputHelper;

public class AddressDetailsDialog extends BaseDialog {
    private final OnAddressConfirmListener listener;
    private TextView areaText;
    private EditText addressInput;
    private Customer.Address address;

    public AddressDetailsDialog(FragmentActivity context, Customer.Address address,
                                OnAddressConfirmListener listener) {
        super(context, R.style.BottomDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_address_details);
        this.address = address;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this::onCancel);
        addressInput = findViewById(R.id.et_address);
        TextInputHelper.moveCursorToEnd(addressInput);
        areaText = findViewById(R.id.tv_area);
        findViewById(R.id.rl_choose_area).setOnClickListener(this::onChooseArea);
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(this::onConfirm);
        // A null street is shown as empty text.
        addressInput.setText(address.address == null ? "" : address.address);
        areaText.setText(address.getArea());
    }

    private void onCancel(View view) {
        dismiss();
    }

    private void onChooseArea(View view) {
        openAreaPicker();
    }

    /**
     * The picked address replaces the held reference, so at confirm the typed street is written
     * onto the picker's object.
     */
    private void onAreaChosen(Customer.Address address, String selectedArea) {
        this.address = address;
        areaText.setText(address.getArea());
    }

    private void openAreaPicker() {
        SelectAreaDialogFragment addressDialog = new SelectAreaDialogFragment();
        addressDialog.setAddress(address);
        addressDialog.setAddressListener(this::onAreaChosen);
        // The picker needs a fragment manager, so this relies on the dialog's context being the
        // FragmentActivity given to the constructor.
        FragmentActivity activity = (FragmentActivity) context;
        addressDialog.show(activity.getSupportFragmentManager(), "address");
    }

    private void onConfirm(View view) {
        // Empty input is stored as an empty string; no validation happens before the listener is
        // called.
        address.address = addressInput.getText().toString();
        listener.onAddressConfirmed(address);
    }

    public interface OnAddressConfirmListener {
        void onAddressConfirmed(Customer.Address address);
    }
}
