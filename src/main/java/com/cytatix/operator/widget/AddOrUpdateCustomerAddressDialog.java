/*
 * Lets the user add or edit a customer's receiving address. Its fields are filled from the given
 * address in onCreate. On save the input is trimmed, written back into that same address object
 * and passed to the listener. Area selection is handed to the listener, which can supply the
 * chosen address through setAddress. The save handler does not dismiss the dialog; only cancel
 * closes it here.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.TextInputHelper;

public class AddOrUpdateCustomerAddressDialog extends BaseDialog {

    private Customer.Address address;

    private TextView areaText;

    /**
     * Used on save to load the toast message.
     */
    private Context context;

    private OnAddressActionListener addressListener;

    /**
     * When false, a new address cannot be unchecked as default.
     */
    private boolean canSetDefault;

    /**
     * Prefills the name and phone, for new addresses only.
     */
    private String defaultName;

    private String defaultPhone;

    public AddOrUpdateCustomerAddressDialog(@NonNull Context context, Customer.Address address, boolean canSetDefault, String defaultName, String defaultPhone) {
        this(context, 0, address, canSetDefault, defaultName, defaultPhone);
    }

    /**
     * The window background and content are set here so the views exist by onCreate. The address
     * is kept by reference and changed on save.
     */
    public AddOrUpdateCustomerAddressDialog(Context context, int themeResId, Customer.Address address, boolean canSetDefault, String defaultName, String defaultPhone) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_of_add_or_update_customer_address);
        this.address = address;
        this.context = context;

        this.canSetDefault = canSetDefault;
        this.defaultName = defaultName;
        this.defaultPhone = defaultPhone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A positive id marks an existing address and selects the edit title.
        boolean isUpdate = address.addressId > 0;
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(isUpdate ? R.string.edit_receive_address : R.string.add_receive_address);

        areaText = findViewById(R.id.tv_area);
        areaText.setText(address.getArea());

        LinearLayout defaultLayout = findViewById(R.id.ll_default);
        ImageView checkBox = findViewById(R.id.iv_default);
        // The toggle is hidden for an address that is already default, so it cannot be unset in
        // this dialog.
        defaultLayout.setVisibility(address.isDefault == 1 ? View.GONE : View.VISIBLE);
        defaultLayout.setOnClickListener(v -> toggleSelected(checkBox, v));
        checkBox.setSelected(address.isDefault == 1);

        // A new address that may not be chosen as default is forced to be the default
        if (address.addressId == 0 && !canSetDefault) {
            defaultLayout.setEnabled(false);
            checkBox.setSelected(true);
        }

        EditText nameEdit = findViewById(R.id.et_receive_name);
        // An existing address with no name stays empty; only a new one falls back to defaultName.
        // The phone below follows the same rule and also loses all whitespace.
        String name = TextUtils.isEmpty(address.name) ? (isUpdate ? "" : defaultName) : address.name;
        name = TextUtils.isEmpty(name) ? "" : name.trim();
        nameEdit.setText(name);
        TextInputHelper.moveCursorToEnd(nameEdit);
        TextInputHelper.limitInputLength(nameEdit, 20);

        EditText phoneEdit = findViewById(R.id.et_receive_phone);
        String phone = TextUtils.isEmpty(address.phone) ? (isUpdate ? "" : defaultPhone) : address.phone;
        phoneEdit.setText(removeWhitespace(phone));
        TextInputHelper.moveCursorToEnd(phoneEdit);
        TextInputHelper.limitInputLength(phoneEdit, 20);

        EditText addressEdit = findViewById(R.id.et_address);
        addressEdit.setText(address.address);
        TextInputHelper.moveCursorToEnd(addressEdit);
        TextInputHelper.limitInputLength(addressEdit, 200);

        findViewById(R.id.rl_choose_area).setOnClickListener(this::onChooseAreaClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            onSaveClick(addressEdit, checkBox, nameEdit, phoneEdit, v);
        });

    }

    private String removeWhitespace(String str) {
        // Removes whitespace and full-width spaces anywhere in the string, e.g. "12 34 56" becomes
        // "123456"; null or empty gives "".
        return TextUtils.isEmpty(str) ? "" : str.replaceAll("[\\s\\u3000]+", "");
    }

    /**
     * Must run after onCreate, since areaText is assigned there. Later saves write into the
     * replacement object.
     */
    public void setAddress(Customer.Address select) {
        this.address = select;
        areaText.setText(select.getArea());
    }

    /**
     * An empty trimmed detail address aborts with a toast and leaves the address unchanged.
     * Otherwise each field is trimmed and stored, with the default check box saved as 1 or 0.
     */
    private void onSaveClick(EditText addressEdit, ImageView checkBox, EditText nameEdit, EditText phoneEdit, View v) {
        String address = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToastText(context.getString(R.string.please_input_detail_address));
            return;
        }
        this.address.isDefault = checkBox.isSelected() ? 1 : 0;
        this.address.name = nameEdit.getText().toString().trim();
        this.address.phone = phoneEdit.getText().toString().trim();
        this.address.address = addressEdit.getText().toString().trim();
        if (addressListener != null) {
            addressListener.onSave(this.address);
        }
    }


    private static void toggleSelected(ImageView imageView, View v) {
        imageView.setSelected(!imageView.isSelected());
    }

    /**
     * Passes the current address object to the listener for area selection.
     */
    private void onChooseAreaClick(View v) {
        if (this.addressListener != null) {
            addressListener.onChooseArea(address);
        }
    }

    private void onCancelClick(View v) {
        this.dismiss();
    }

    public void setOnAddressActionListener(OnAddressActionListener listener) {
        this.addressListener = listener;
    }

    public interface OnAddressActionListener {
        void onSave(Customer.Address address);

        void onChooseArea(Customer.Address address);
    }


}
