/*
 * Screen that lists a customer's delivery addresses and lets the user add, edit or delete them.
 * The customer arrives serialized in the intent's "customer" extra, and the list is filled from
 * it. Each action goes through the injected presenter, which calls back into refreshAddressList
 * with a freshly fetched customer. Pressing back returns the possibly updated customer under the
 * same key.
 */
package com.cytatix.operator.biz.customer.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaskDispatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.databinding.ActivityCustomerAddressBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddOrUpdateCustomerAddressDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新增/修改客户的收货地址
 */
public class CustomerAddressActivity extends
    HiltInjectedMvpActivity<ActivityCustomerAddressBinding, CustomerAddressPresenter>
    implements CustomerAddressView {
  //收货地址
  private List<Customer.Address> addressList;
  //外部传入的客户
  private Customer customer;
  //客户地址列表的适配器
  private CustomerAddressAdapter adapter;
  /**
   * Holds the id of the default address seen by the last refresh. A value of 0 means none, and a
   * change to it posts a customer event.
   */
  private long defaultAddressId = 0;

  /**
   * createPresenter returns this field, so it is null if the presenter is requested before
   * injection.
   */
  @Inject
  CustomerAddressPresenterImpl customerAddressPresenter;

  //修改或添加客户收货地址的弹窗dialog
  private AddOrUpdateCustomerAddressDialog addressDialog;

  @Override
  protected void initData() {
    super.initData();
    addressList = new ArrayList<>();
    Intent intent = getIntent();
    // Later steps dereference customer directly, so the intent must carry this extra.
    customer = (Customer) SerializeUtils
        .deserialize(intent.getByteArrayExtra("customer"));
  }

  @Override
  protected void initViews() {
    adapter = new CustomerAddressAdapter(R.layout.item_of_customer_address, addressList);
    // When customerEntity is null, the adapter is given no name or phone.
    Customer.CustomerInfo customerEntity = customer.customerEntity;
    if (customerEntity != null) {
      adapter.setCustomerInfo(customerEntity.customerName, customerEntity.customerPhone);
    }
    binding.rvAddress.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvAddress.addItemDecoration(
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.rvAddress.setItemAnimator(new DefaultItemAnimator());
    binding.rvAddress.setHasFixedSize(true);
    binding.rvAddress.setAdapter(adapter);
    // The initial fill passes flag false, so the held customer is kept. It still posts a customer
    // event if a default address exists whose id is not 0.
    refreshAddressList(customer, false);
  }

  @Override
  protected void afterInit() {
    super.afterInit();
    //添加客户收货地址
    binding.topBar.getRightRelativeLayout().setOnClickListener(this::onTopBarRightClick);
    adapter.setOnItemChildClickListener(this::onAddressChildClick);
  }

  @Override
  protected CustomerAddressPresenter createPresenter() {
    return customerAddressPresenter;
  }

  /**
   * 弹出添加或修改客户收货地址窗口
   */
  @Override
  public void showAddAddressDialog() {
    // A new address starts as non-default and carries the customer's corpId and customerId, so
    // customerEntity must be set at this point.
    Customer.Address address = new Customer.Address();
    Customer.CustomerInfo customerInfo = customer.customerEntity;
    address.corpId = customerInfo.corpId;
    address.customerId = customerInfo.customerId;
    address.isDefault = 0;
    showAddressDialog(address);
  }

  private void showAddressDialog(Customer.Address address) {
    Customer.CustomerInfo customerInfo = customer.customerEntity;
    addressDialog = new AddOrUpdateCustomerAddressDialog(hostActivity, address,
        !addressList.isEmpty(), customerInfo.customerName, customerInfo.customerPhone);
    addressDialog.setOnAddressActionListener(new AddOrUpdateCustomerAddressDialog.OnAddressActionListener() {
      @Override
      public void onSave(Customer.Address address) {
        presenter.addOrUpdateCustomerAddress(address);
      }

      @Override
      public void onChooseArea(Customer.Address address) {
        SelectAreaDialogFragment dialog = new SelectAreaDialogFragment();
        //如果不是编辑客户地址，获取缓存的地址信息
        Customer.Address localAddress = DataManager
            .getInstance().loadObject("local.customer.add.address", Customer.Address.class, false);
        // The cached address is used only when the current address has no country and a cache
        // entry exists; otherwise the picker starts from the address being edited.
        dialog.setAddress(
            TextUtils.isEmpty(address.country) && localAddress != null ? localAddress : address);
        dialog.setAddressListener((area, formattedAddress) -> {
          // A null area leaves both the address and the cache unchanged. Otherwise the eight area
          // fields are copied onto this dialog's address, which is cached under the same key and
          // set back into the open dialog.
          if (area != null) {
            address.countryId = area.countryId;
            address.country = area.country;
            address.provinceId = area.provinceId;
            address.province = area.province;
            address.cityId = area.cityId;
            address.city = area.city;
            address.districtId = area.districtId;
            address.district = area.district;
            //把修改了的地址保存起来
            DataManager.getInstance().saveObject("local.customer.add.address", address, false);
            addressDialog.setAddress(address);
          }
        });
        dialog.show(getSupportFragmentManager(), "address");
      }
    });
    addressDialog.show();
  }

  /**
   * 刷新收货地址列表
   */
  @Override
  public void refreshAddressList(Customer customer, boolean flag) {
    // When flag is true, the held customer is replaced, so later actions and the back result use
    // the fetched data.
    if (flag) {
      this.customer = customer;
    }
    if (customer.addressList == null || customer.addressList.isEmpty()) {
      //客户没有收货地址，则重置默认地址id为0
      defaultAddressId = 0;
      addressList.clear();
      adapter.notifyDataSetChanged();
    } else {
      for (Customer.Address address : customer.addressList) {
        //默认地址变化时通知客户更新
        if (address.isDefault == 1 && defaultAddressId != address.addressId) {
          CorporationManager.CustomerEvent event = new CorporationManager.CustomerEvent(2);
          event.customerId = this.customer.customerEntity.customerId;
          event.selected = false;
          TaskDispatcher.getInstance().post(event);

          //刷新默认地址id
          defaultAddressId = address.addressId;
          break;
        }
      }
      // addressList is the list the adapter was built with, so it is refilled in place rather than
      // reassigned.
      addressList.clear();
      addressList.addAll(customer.addressList);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected ActivityCustomerAddressBinding createBinding() {
    return ActivityCustomerAddressBinding.inflate(getLayoutInflater());
  }

  /**
   * The add dialog opens only if the presenter's check returns an empty message.
   */
  private void onTopBarRightClick(View view) {
    //检查客户信息，再新增客户收货地址
    presenter.checkAddressDeletable(customer.customerEntity.customerId);
  }

  private void onAddressChildClick(BaseQuickAdapter adapter, View v, int position) {
    int id = v.getId();
    if (id == R.id.tv_edit) {
      //修改客户的收货地址
      showAddressDialog(SerializeUtils.<Customer.Address>deepCopy(addressList.get(position)));
    } else if (id == R.id.tv_delete) {
      //删除客户的收货地址
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
          .setMessage(getString(R.string.delete_customer_address_hint))
          .setConfirmText(getString(R.string.confirm_delete1))
          .create(hostActivity);
      dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
        @Override
        public void onConfirm(View view) {
          // The address id is read from addressList when the user confirms, not when the dialog
          // was built.
          presenter.deleteAddress(customer.customerEntity.customerId,
              addressList.get(position).addressId);
        }

        @Override
        public void onCancel(View view) {
        }
      });
      dialog.show();
    }
  }

  @Override
  public void dismissAddressDialog() {
    // Does nothing if no dialog has been created or if it is already hidden.
    if (addressDialog != null && addressDialog.isShowing()) {
      addressDialog.dismiss();
    }
  }

  @Override
  public void onBackPressed() {
    // The customer may have been replaced by a refresh and is serialized under the key that
    // initData reads.
    Intent intent = new Intent();
    intent.putExtra("customer", SerializeUtils.serialize(customer));
    setResult(RESULT_OK, intent);
    super.onBackPressed();
  }
}
