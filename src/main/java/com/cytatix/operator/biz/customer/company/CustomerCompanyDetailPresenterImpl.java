/*
 * Loads and saves one customer company through the sale manager and pushes results to the attached
 * view. Each request's disposable goes to the base presenter, and both callbacks of each request
 * hide the keyboard whether the call succeeds or fails. While attached, the presenter listens on
 * the default EventBus for company events and reacts only to those for the company the view shows.
 */
package com.cytatix.operator.biz.customer.company;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerCompanyDetailPresenterImpl extends BasePresenter<CustomerCompanyDetailView> implements
    CustomerCompanyDetailPresenter {

  @Inject
  CustomerCompanyDetailPresenterImpl() {
  }

  @Override
  public void loadCompany(long companyId) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getSaleManager()
        .loadCustomerCompany(companyId, new Callback<CustomerCompany>() {
          @Override
          public void onSuccess(CustomerCompany company) {
            view.hideKeyboard();
            view.showCompany(company);
          }

          @Override
          public void onError(Throwable t) {
            view.hideKeyboard();
            view.showLoadError();
          }
        }));
  }

  /**
   * The save result is not shown; success and failure both only hide the keyboard.
   */
  @Override
  public void updateCompany(CustomerCompany company, long companyId) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getSaleManager()
        .saveCustomerCompany(company, companyId, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp voidResp) {
            view.hideKeyboard();
          }

          @Override
          public void onError(Throwable t) {
            view.hideKeyboard();
          }
        }));
  }

  /**
   * Type 2 for the shown company reloads it, type 3 marks it as failed to load, and every other
   * type or company is ignored.
   */
  @Subscribe
  public void onCustomerCompanyUpdate(CorporationManager.CompanyDeletedEvent event) {
    if (event.companyId == view.getCompanyId() && event.type == 2) {
      loadCompany(event.companyId);
    } else if (event.companyId == view.getCompanyId() && event.type == 3){
      view.showLoadError();
    }
  }

  @Override
  public void attachView(CustomerCompanyDetailView view) {
    // Registering after super.attachView means the view is set before any event handler can run.
    super.attachView(view);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
