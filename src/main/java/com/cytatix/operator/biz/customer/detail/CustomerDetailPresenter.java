/*
 * Presenter for the customer detail screen. Most actions show a toast, call a shop manager
 * obtained from DIProvider with a Callback, and register the returned handle through
 * addDisposable2. Results flow back to the CustomerDetailActivity view, and most paths hide the
 * keyboard. reloadCustomer is the shared refresh: it loads the customer into the view, or sends
 * the view back on failure. Between attachView and onDestroy the presenter is registered on the
 * default EventBus, so customer and company events can trigger reloads or close the screen.
 */
package com.cytatix.operator.biz.customer.detail;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerDetailPresenter extends BasePresenter<CustomerDetailActivity> {

  // Error codes for an already existing phone number or e-mail
  private final List<Integer> duplicateErrorCodes = Arrays.asList(
    230014, 230016);

  /**
   * ApiException.wrap turns the Throwable into an exception whose code drives the switch. 230014
   * and 230016 show the phone_is_exist and email_is_exist strings. Five other codes show the
   * server message from getMsg, and any other code shows nothing.
   */
  private void handleRequestError(Throwable throwable) {
    ApiException exception = ApiException.wrap(throwable);
    switch (exception.getCode()) {
      case 230014:
        view.showErrorDialog(view.getString(R.string.phone_is_exist));
        break;
      case 230016:
        view.showErrorDialog(view.getString(R.string.email_is_exist));
        break;
      case 100005:
      case 210028:
      case 210029:
      case 210045:
      case 210104:
        view.showErrorDialog(exception.getMsg());
        break;
      default:
        break;
    }
  }

  /**
   * The update goes through updateCustomer with false and null as its extra arguments. The view
   * gets onResult only when showHomeLoading is true: true on success, false on error.
   */
  public void saveCustomer(Customer customer, boolean showHomeLoading) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager()
      .getSaleManager()
      .updateCustomer(customer, false, null, new Callback<VoidResp>() {
        @Override public void onSuccess(VoidResp result) {
          view.hideKeyboard();
          if (showHomeLoading) {
            view.onResult(true);
          }
        }

        @Override public void onError(Throwable t) {
          view.hideKeyboard();
          if (showHomeLoading) {
            view.onResult(false);
          }
        }
      }));
  }

  /**
   * Runs the same update with showHomeLoading false, so on either outcome the view only has its
   * keyboard hidden.
   */
  public void saveCustomerSilently(Customer customer) {
    saveCustomer(customer, false);
  }

  /**
   * The customer argument is used only for its customerId, to reload after the debt order is
   * cleared.
   */
  public void clearDebt(ClearDebtOrderRequest request, Customer customer) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager().getPurchaseManager().clearDebtOrder(request, new Callback<VoidResp>() {
      @Override public void onSuccess(VoidResp result) {
        // The refetch waits 2000 ms and is run on the main thread by TaskDispatcher.
        TaskDispatcher.getInstance().scheduleOnMain(() -> reloadCustomerDelayed(customer), 2000L);
      }

      private void reloadCustomerDelayed(Customer customer) {
        reloadCustomer(customer.customerEntity.customerId);
      }

      @Override public void onError(Throwable t) {
        view.hideKeyboard();
        // Only the codes listed in handleRequestError reach the user as a dialog.
        handleRequestError(t);
      }
    }));
  }

  /**
   * shopVisible is passed back to the view on both outcomes: updateCloudSwitch on success,
   * setCloudSwitchChecked on failure.
   */
  public void setCustomerState(long customerId, int shopVisible) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager()
      .getSaleManager()
      .setVisitCloudSwitch(customerId, shopVisible, new Callback<VoidResp>() {
        @Override public void onSuccess(VoidResp result) {
          view.hideKeyboard();
          view.updateCloudSwitch(shopVisible);
        }

        @Override public void onError(Throwable t) {
          view.hideKeyboard();
          view.setCloudSwitchChecked(shopVisible);
        }
      }));
  }

  /**
   * customerId is not sent with the request. It only selects which customer to reload after
   * saveGuestPrice succeeds, and on error the view is not refreshed.
   */
  public void adjustCustomerBalance(long customerId, long accountId, long shopId, double adjustBalance) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager()
      .getSaleManager()
      .saveGuestPrice(accountId, shopId, adjustBalance, new Callback<VoidResp>() {
        @Override public void onSuccess(VoidResp result) {
          reloadCustomer(customerId);
        }

        @Override public void onError(Throwable t) {
          view.hideKeyboard();
        }
      }));
  }

  /**
   * addCustomer2 receives duplicateErrorCodes and true along with the customer. Failures go
   * through handleRequestError, which has a dialog for each duplicate code.
   */
  public void verifyCustomer(Customer customer) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager()
      .getSaleManager()
      .addCustomer2(customer, duplicateErrorCodes, true, new Callback<Customer>() {
        @Override public void onSuccess(Customer customer1) {
          view.hideKeyboard();
        }

        @Override public void onError(Throwable throwable) {
          view.hideKeyboard();
          handleRequestError(throwable);
        }
      }));
  }

  /**
   * Fetches one customer by id. Success replaces the view's data via loadCustomer, and failure
   * calls goBack, so a failed reload leaves the screen.
   */
  public void reloadCustomer(long customerId) {
    view.showToast("");
    addDisposable2(DIProvider.getShopManager()
      .getSaleManager()
      .fetchCustomers(customerId, new Callback<Customer>() {
        @Override public void onSuccess(Customer customer) {
          view.hideKeyboard();
          view.loadCustomer(customer);
        }

        @Override public void onError(Throwable throwable) {
          view.hideKeyboard();
          view.goBack();
        }
      }));
  }

  /**
   * Registering here and unregistering in onDestroy bound the time during which the two Subscribe
   * methods below can run.
   */
  @Override public void attachView(CustomerDetailActivity view) {
    super.attachView(view);
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * index selects the case. 1 with selected set retitles the bar and reloads. 2 reloads only when
   * event.customerId equals the shown customer's id, so an event for id 42 reloads only while
   * customer 42 is shown. 3 closes the activity, and other values are ignored.
   */
  @Subscribe public void onCustomerUpdate(CorporationManager.CustomerEvent event) {
    if (event.index == 1 && event.selected) {
      view.setTopBarTitle(view.getResources().getString(R.string.customer_detail));
      reloadCustomer(event.customerId);
    } else if (event.index == 2 && event.customerId == view.customer.customerEntity.customerId) {
      reloadCustomer(event.customerId);
    } else if ((event.index) == 3) {
      view.finishActivity();
    }
  }

  /**
   * On a match between the event's companyId and the shown customer's customerId, that customer is
   * reloaded.
   */
  @Subscribe public void onCustomerCompanyUpdate(CorporationManager.CompanyDeletedEvent event) {
    if (event.companyId == view.customer.customerEntity.customerId) {
      reloadCustomer(view.customer.customerEntity.customerId);
    }
  }

  /**
   * Passes true to loadPayTypes, and only the success path touches the view.
   */
  public void loadPayTypes() {
    addDisposable2(DIProvider.getShopManager().getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
      @Override public void onSuccess(List<PayType> list) {
        view.setPayTypes(list);
      }

      @Override public void onError(Throwable t) {

      }
    }));
  }

  /**
   * Points come from the finance manager rather than the sale manager, and only a success reaches
   * the view.
   */
  public void loadCustomerPoint(long customerId) {
    addDisposable2(DIProvider.getShopManager()
      .getFinanceManager()
      .fetchCustomerPoint(customerId, new Callback<CustomerPoint>() {
        @Override public void onSuccess(CustomerPoint customerPoint) {
          view.showCustomerPoint(customerPoint);
        }

        @Override public void onError(Throwable t) {

        }
      }));
  }
}
