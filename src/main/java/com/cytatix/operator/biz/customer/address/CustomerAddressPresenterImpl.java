/*
 * Presenter for the address screen that runs each address request through CorporationManager and
 * reports the results to the view. Every request first calls view.showToast(""), registers its
 * call with addDisposable2, and then calls hideKeyboard in its callbacks. Successful deletes and
 * saves chain into refreshCustomer, which fetches the customer and passes it to refreshAddressList
 * with flag true.
 */
package com.cytatix.operator.biz.customer.address;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

/**
 * 客户收货地址展示presenter的具体实现
 */
public class CustomerAddressPresenterImpl extends BasePresenter<CustomerAddressView> implements
    CustomerAddressPresenter {

  private CorporationManager corporationManager;

  @Inject
  public CustomerAddressPresenterImpl(CorporationManager corporationManager) {
    this.corporationManager = corporationManager;
  }

  /**
   * 添加客户收货地址前，首先检查客户地址
   *
   * @param customerId id
   */
  @Override
  public void checkAddressDeletable(long customerId) {
    view.showToast("");
    addDisposable2(corporationManager.checkAddCustomerAddress2(customerId,
        new Callback<CommonResponse>() {

          @Override
          public void onSuccess(CommonResponse response) {
            view.hideKeyboard();
            // An empty or null message means the add dialog opens; otherwise the message is shown
            // and no dialog opens.
            if (TextUtils.isEmpty(response.msg)) {
              view.showAddAddressDialog();
            } else {
              view.showMessage(response.msg);
            }
          }

          @Override
          public void onError(Throwable t) {
            view.hideKeyboard();
          }
        }));
  }

  /**
   * 删除收货地址的具体实现
   */
  @Override
  public void deleteAddress(long customerId, long addressId) {
    view.showToast("");
    addDisposable2(corporationManager.deleteCustomerAddress2(customerId, addressId, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp resp) {
        // No hideKeyboard call is made here, because the follow-up fetch's callbacks make it.
        refreshCustomer(customerId);
      }

      @Override
      public void onError(Throwable t) {
        view.hideKeyboard();
      }
    }));
  }

  /**
   * 添加或修改收货地址
   */
  @Override
  public void addOrUpdateCustomerAddress(final Customer.Address address) {
    view.showToast("");
    addDisposable2(corporationManager.saveCustomerAddress(address, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp resp) {
        // The dialog is dismissed before the refresh. On error it is left open with the entered
        // data.
        view.dismissAddressDialog();
        refreshCustomer(address.customerId);
      }

      @Override
      public void onError(Throwable t) {
        view.hideKeyboard();
      }
    }));
  }

  /**
   * 刷新该客户信息
   */
  public void refreshCustomer(long customerId) {
    view.showToast("");
    addDisposable2(
        corporationManager.fetchCustomers(customerId, new Callback<Customer>() {
          @Override
          public void onSuccess(Customer customer) {
            view.hideKeyboard();
            // Passing flag true makes the activity replace its held customer with this fetched
            // one.
            view.refreshAddressList(customer, true);
          }

          @Override
          public void onError(Throwable t) {
            view.hideKeyboard();
          }
        }));
  }
}
