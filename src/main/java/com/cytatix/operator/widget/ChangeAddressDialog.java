/*
 * Bottom sheet for editing a delivery address: receiver name, phone, street text and an area line,
 * with the customer's saved addresses listed as one-tap presets. It works on the Customer.Address
 * object passed in and not on a copy, so presets, the area flow and confirm all write into that
 * same object, which the caller also holds. Choosing an area goes out through
 * OnAddressActionListener.onChooseArea, and refreshAddress is the way back in: it swaps in an
 * address object and redraws the area and street text. Confirm hands the edited object to
 * onConfirm and leaves the sheet open. The field views exist only after onCreate, so
 * refreshAddress and the click handlers depend on the dialog having been shown.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.ChangeOrderAddressAdapter;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

import java.util.List;

public class ChangeAddressDialog extends BaseDialog {
  private Context context;
  /**
   * Working address that every handler mutates in place; refreshAddress may replace it with a
   * different object.
   */
  private Customer.Address address;
  /**
   * Saved addresses; must be non-null because onCreate calls isEmpty on it, and positions from the
   * list view index straight into it.
   */
  private List<CustomerAddressBean> addressList;
  private EditText nameEdit;
  private EditText phoneEdit;
  private EditText addressEdit;
  private TextView areaView;
  private OnAddressActionListener listener;

  public ChangeAddressDialog(Context context, Customer.Address address,
      List<CustomerAddressBean> addressList, int width) {
    super(context, width);
    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.layout_of_change_address);
    setCancelable(true);
    this.context = context;
    this.address = address;
    this.addressList = addressList;
  }

  /**
   * Only the street text is required; name and phone may be blank. The street text is checked and
   * stored untrimmed, so text made only of spaces passes, while name and phone are trimmed before
   * they are written into the address.
   */
  private void onConfirmClick(View v) {
    String address = addressEdit.getText().toString();
    if (TextUtils.isEmpty(address)) {
      ToastUtil.showShortToast(R.string.please_input_receive_address);
      return;
    }
    this.address.address = address;
    this.address.name = nameEdit.getText().toString().trim();
    this.address.phone = phoneEdit.getText().toString().trim();

    // The dialog stays open after confirming; closing it is left to the listener.
    if (listener != null) {
      listener.onConfirm(this.address);
    }
  }

  /**
   * Name is trimmed and null becomes an empty field; phone loses every whitespace run, including
   * the full-width U+3000 space, so "138 0000 1111" becomes "13800001111" and null becomes "".
   */
  private void fillReceiverInfo(String name, String phone) {
    nameEdit.setText(TextUtils.isEmpty(name) ? "" : trimOrEmpty(name));
    phoneEdit.setText(removeWhitespace(phone));
  }

  /**
   * The typed street text is saved into the address before it goes out, so it is still there when
   * the caller hands the object back through refreshAddress; with no listener the tap does
   * nothing.
   */
  private void onAreaClick(View v) {
    if (listener != null) {
      address.address = addressEdit.getText().toString();
      listener.onChooseArea(address);
    }
  }

  /**
   * Copies the tapped preset's street plus its country, province, city and district ids and names
   * into the working address, then redraws the area line and street field and fills name and phone
   * from the preset; the cursor moves to the end so typing continues after the copied text.
   */
  private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
    address.address = addressList.get(position).address;
    address.countryId = addressList.get(position).countryId;
    address.country = addressList.get(position).countryName;
    address.provinceId = addressList.get(position).provinceId;
    address.province = addressList.get(position).provinceName;
    address.cityId = addressList.get(position).cityId;
    address.city = addressList.get(position).cityName;
    address.districtId = addressList.get(position).districtId;
    address.district = addressList.get(position).districtName;
    areaView.setText(address.getArea());
    addressEdit.setText(address.address);
    TextInputHelper.moveCursorToEnd(addressEdit);
    fillReceiverInfo(addressList.get(position).name, addressList.get(position).phone);
  }

  /**
   * Name and phone fields are left as they are, and confirm will write them into this new object.
   */
  public void refreshAddress(Customer.Address address) {
    this.address = address;
    areaView.setText(address.getArea());
    addressEdit.setText(this.address.address);
    TextInputHelper.moveCursorToEnd(addressEdit);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    findViewById(R.id.iv_cancel).setOnClickListener(this::onCloseClick);
    findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

    // Views are looked up here, and each field is filled from the address as passed to the
    // constructor.
    nameEdit = findViewById(R.id.et_receive_name);
    phoneEdit = findViewById(R.id.et_receive_phone);
    fillReceiverInfo(address.name, address.phone);

    addressEdit = findViewById(R.id.et_address);
    addressEdit.setText(address.address);
    TextInputHelper.moveCursorToEnd(addressEdit);

    areaView = findViewById(R.id.tv_area);
    areaView.setText(address.getArea());
    findViewById(R.id.rl_choose_area).setOnClickListener(this::onAreaClick);

    RecyclerView addressListView = findViewById(R.id.rv_address);
    // With no saved addresses the preset list is removed from the layout; otherwise it becomes a
    // vertical list whose item taps reach onAddressItemClick with the adapter position.
    if (addressList.isEmpty()) {
      addressListView.setVisibility(View.GONE);
    } else {
      addressListView.setVisibility(View.VISIBLE);
      BaseQuickAdapter adapter = new ChangeOrderAddressAdapter(R.layout.item_of_order_change_address,
          addressList);
      addressListView.setLayoutManager(new LinearLayoutManager(context));
      addressListView.setHasFixedSize(true);
      addressListView.setItemAnimator(new DefaultItemAnimator());
      addressListView.addItemDecoration(new ListDividerDecoration(0, true));
      addressListView.setAdapter(adapter);
      adapter.setOnItemClickListener((adapter1, view, position) -> {
        onAddressItemClick(adapter1, view, position);
      });
    }

    findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
  }

  private String removeWhitespace(String str) {
    return str != null ? str.replaceAll("[\\s\\u3000]+", "") : "";
  }

  private String trimOrEmpty(String str) {
    return str == null ? "" : str.trim();
  }

  private void onCancelClick(View v) {
    dismiss();
  }

  private void onCloseClick(View v) {
    dismiss();
  }

  public void setOnAddressActionListener(OnAddressActionListener listener) {
    this.listener = listener;
  }

  public interface OnAddressActionListener {

    void onConfirm(Customer.Address address);

    void onChooseArea(Customer.Address address);
  }
}
