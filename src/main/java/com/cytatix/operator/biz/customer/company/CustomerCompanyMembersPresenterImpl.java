/*
 * Drives the company members screen by calling sale manager operations and handing results to the
 * view, with each request's disposable held by the base presenter. loadMembers and
 * loadMemberStatistics send add and remove member requests and only hide the keyboard afterwards,
 * while removeMember fetches the member list with statistics and, on success, chains into
 * loadCustomers for the recommended members. A default EventBus subscription, made in attachView
 * and dropped in onDestroy, reruns that fetch when a matching company event arrives.
 */
package com.cytatix.operator.biz.customer.company;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerCompanyMembersPresenterImpl extends BasePresenter<CompanyMembersView> implements
    CompanyMembersPresenter {

  @Inject
  CustomerCompanyMembersPresenterImpl() {
  }

  @Override
  public void attachView(CompanyMembersView view) {
    super.attachView(view);
    EventBus.getDefault().register(this);
  }

  @Override
  public void loadMembers(long customerId, long corporationId, long companyId) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getSaleManager()
        .addCompanyMember2(customerId, corporationId, companyId, new Callback<VoidResp>() {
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
   * The two requests are chained: the recommended list is loaded only after the members succeed,
   * and with this method's customerId, not corporationId.
   */
  @Override
  public void removeMember(long customerId, long corporationId) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getSaleManager()
        .loadCompanyMembers(customerId, corporationId,
            new Callback<ApiRespExtendList<Customer, CompanyMembersStatistics>>() {
              @Override
              public void onSuccess(
                  ApiRespExtendList<Customer, CompanyMembersStatistics> result) {
                view.showMembersWithStatistics(result.data, result.extend);
                loadCustomers(customerId);
              }

              @Override
              public void onError(Throwable t) {
                view.hideKeyboard();
                // On failure the view is told the list is empty.
                view.onLoadEmpty();
              }
            }));
  }

  @Subscribe
  public void onCustomerCompanyUpdate(CorporationManager.CompanyDeletedEvent event) {
    // Only type 2 events whose companyId equals the view's customer id react. The list is reloaded
    // like the screen's first load: relaId (the company) first, then the customer.
    if (event.companyId == view.getCustomerId() && event.type == 2) {
      removeMember(event.relaId, event.companyId);
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Calls removeCompanyMember2 with the same three ids; as in loadMembers, only the keyboard
   * reacts to the outcome.
   */
  @Override
  public void loadMemberStatistics(long customerId, long corporationId, long companyId) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getSaleManager()
        .removeCompanyMember2(customerId, corporationId, companyId, new Callback<VoidResp>() {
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
   * Fetches recommended members for the given id and replaces the view's list; on error
   * showMembers is not called and only the keyboard is hidden.
   */
  public void loadCustomers(long corporationId){
    addDisposable2(DIProvider.getShopManager().getSaleManager().loadRecommendCompanyMembers(corporationId, new Callback<List<Customer>>() {
      @Override
      public void onSuccess(List<Customer> customers) {
        view.hideKeyboard();
        view.showMembers(customers);
      }

      @Override
      public void onError(Throwable throwable) {
        view.hideKeyboard();
      }
    }));
  }
}
