/*
 * Bottom sheet for entering a delivery address as plain text, prefilled with the current address
 * and offering up to two saved addresses as shortcuts. Tapping a shortcut copies its text into the
 * edit field; confirm checks the field is not empty and hands the text to OnAddressSelectListener
 * without closing the sheet. The views are held only as locals captured by the lambdas in
 * onCreate, so the click handlers receive them as parameters.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

import java.util.List;

public class ChangeOrderAddressDialog extends BaseDialog {

  private String address;
  private List<CustomerAddressBean> addressList;
  private OnAddressSelectListener listener;

  public ChangeOrderAddressDialog(Context context, String address,
      List<CustomerAddressBean> addressList, int width) {
    super(context, width);
    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.layout_of_change_order_address);
    setCancelable(true);
    this.address = address;
    this.addressList = addressList;
  }

  /**
   * An empty field shows a toast and stops; text of only spaces is not empty, so it is passed on
   * unchanged.
   */
  private void onConfirmClick(EditText addressEdit, View v) {
    String address = addressEdit.getText().toString();
    if (TextUtils.isEmpty(address)) {
      ToastUtil.showShortToast(R.string.please_input_receive_address);
      return;
    }
    if (listener != null) {
      listener.onAddressSelected(address);
    }
  }

  /**
   * Static because it works only on the views handed in; the cursor moves to the end so the user
   * can keep typing after the copied address.
   */
  private static void onAddress1Click(EditText addressEdit, TextView address1View, View v) {
    addressEdit.setText(address1View.getText().toString());
    TextInputHelper.moveCursorToEnd(addressEdit);
  }

  private static void onAddress2Click(EditText addressEdit, TextView address2View, View v) {
    addressEdit.setText(address2View.getText().toString());
    TextInputHelper.moveCursorToEnd(addressEdit);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    EditText addressEdit = findViewById(R.id.et_address);
    addressEdit.setText(address);
    TextInputHelper.moveCursorToEnd(addressEdit);

    TextView address1View = findViewById(R.id.tv_address1);
    TextView address2View = findViewById(R.id.tv_address2);
    View address1Layout = findViewById(R.id.ll_address1);
    address1Layout
        .setOnClickListener(v -> onAddress1Click(addressEdit, address1View, v));
    View address2Layout = findViewById(R.id.ll_address2);
    address2Layout
        .setOnClickListener(v -> onAddress2Click(addressEdit, address2View, v));

    // With two or more saved addresses only the first two are offered; with one, the second row is
    // removed; with none, both rows are removed. Listeners were set on both rows above regardless,
    // since a GONE row cannot be tapped.
    if (addressList.size() >= 2) {
      address1Layout.setVisibility(View.VISIBLE);
      address2Layout.setVisibility(View.VISIBLE);
      address1View.setText(addressList.get(0).getAddress());
      address2View.setText(addressList.get(1).getAddress());
    } else if (addressList.size() == 1) {
      address1Layout.setVisibility(View.VISIBLE);
      address2Layout.setVisibility(View.GONE);
      address1View.setText(addressList.get(0).getAddress());
    } else {
      address1Layout.setVisibility(View.GONE);
      address2Layout.setVisibility(View.GONE);
    }

    // The edit field is read at click time, so the text includes any shortcut taps and typing made
    // since onCreate.
    findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(addressEdit, v));
  }

  private void onCancelClick(View v) {
    dismiss();
  }

  public void setOnAddressSelectListener(OnAddressSelectListener listener) {
    this.listener = listener;
  }

  public interface OnAddressSelectListener {

    void onAddressSelected(String address);
  }
}
