/*
 * Sends the edit screen's actions to the sale manager and reports the outcomes to the view. The
 * save and remove actions first call view.showToast with an empty string, then register the
 * request through addDisposable2. On success they hide the keyboard and report created, updated or
 * removed. On error they only hide the keyboard. The phone lookup passes its result to
 * showPhoneLocation and ignores errors.
 */
package com.cytatix.operator.biz.customer.company;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class EditCustomerCompanyPresenterImpl extends BasePresenter<EditCustomerCompanyView>
    implements EditCustomerCompanyPresenter {

  @Inject
  EditCustomerCompanyPresenterImpl() {}

  @Override
  public void saveCompany(CustomerCompany customerCompany) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getSaleManager().saveCustomerCompany(customerCompany,
        customerCompany.createCustomerId, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp result) {
            view.hideKeyboard();
            view.onCompanyCreated();
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
          }
        }));
  }

  @Override
  public void saveCompanyToCustomer(CustomerCompany customerCompany, long customerId) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getSaleManager().saveCustomerCompany(customerCompany,
        customerId, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp result) {
            view.hideKeyboard();
            view.onCompanyUpdated();
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
          }
        }));
  }

  @Override
  public void queryPhoneLocation(String phone) {
    // The same two flag values go with every lookup.
    List<Integer> flagList = Arrays.asList(310002, 250004);
    addDisposable2(DIProvider.getShopManager().getSaleManager().loadPhoneLocation(phone, flagList,
        new Callback<PhoneLocation>() {
          @Override
          public void onSuccess(PhoneLocation result) {
            view.showPhoneLocation(result);
          }

          @Override
          public void onError(Throwable e) {
          }
        }));
  }

  @Override
  public void removeCompanyMember(long companyId, long customerId) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getSaleManager()
        .removeCompanyMember2(companyId, customerId, companyId, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp result) {
            view.hideKeyboard();
            view.onCompanyRemoved();
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
          }
        }));
  }
}
