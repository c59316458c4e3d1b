/*
 * Runs EditCustomerActivity's remote customer operations through the sale manager obtained from
 * DIProvider. Each request is registered with addDisposable2, and each completion hides the
 * keyboard before updating the view. Most failures go to handleError, which turns known API codes
 * into dialogs, a toast or finishing the screen. The shared ignoredErrorCodes list is passed with
 * the add, delete-check and enable/disable requests. verifyCredential and lookupPhoneLocation do
 * not call handleError on failure.
 */
package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.callback.Callback;

public class EditCustomerPresenter extends BasePresenter<EditCustomerActivity> {

    // Error codes that handleError shows to the user itself
    private List<Integer> ignoredErrorCodes = Arrays.asList(230014, 230015, 230016);

    /**
     * ignoreErrors is forwarded unchanged to addCustomer2 together with the shared code list. On
     * success, the Customer returned by the server, not the argument, is passed to
     * onAddCustomerSuccess.
     */
    public void updateCustomer(Customer customer, boolean ignoreErrors) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .addCustomer2(customer, ignoredErrorCodes, ignoreErrors, new Callback<Customer>() {
                    @Override
                    public void onSuccess(Customer data) {
                        view.hideKeyboard();
                        view.onAddCustomerSuccess(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        handleError(throwable);
                    }
                }));
    }


    /**
     * Saving continues only when the check returns false. True shows the no-exist dialog instead.
     * A failed check only hides the keyboard, so it neither saves nor shows a dialog.
     */
    public void verifyCredential(long customerId, String credential) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().checkCustomerNoExist(customerId, credential, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean noExist) {
                if (noExist) {
                    view.hideKeyboard();
                    view.showCustomerNoExistDialog();
                } else {
                    view.saveCustomerData();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }


    /**
     * A successful check sends no deletion request here. It only opens a confirmation dialog with
     * the customer_have_order_delete_confirm text.
     */
    public void deleteCustomer(Customer customer) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().checkDeleteCustomer2(customer, ignoredErrorCodes, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideKeyboard();
                view.showConfirmDialog(view.getString(R.string.customer_have_order_delete_confirm));
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                handleError(throwable);
            }
        }));
    }


    /**
     * ApiException.wrap gives every throwable a code to switch on. Codes not listed are dropped
     * with no feedback. For example, a failure carrying 230016 opens the email_is_exist dialog,
     * while 230015 shows the server's own message.
     */
    public void handleError(Throwable throwable) {
        ApiException e = ApiException.wrap(throwable);
        switch (e.getCode()) {
            case 230076:
                view.finishWithCode(e.getCode());
                break;
            case 230014:
                view.showErrorDialog(view.getString(R.string.phone_is_exist));
                break;
            case 230016:
                view.showErrorDialog(view.getString(R.string.email_is_exist));
                break;
            case 230015:
                view.showErrorDialog(e.getMsg());
                break;
            case 370001:
                view.showToastMessage(e.getToastMsg());
                break;
            default:
                break;
        }
    }


    /**
     * The same updateCustomer call as disableCustomer, but with true. Success closes the screen
     * here, whereas disabling reports onEditCustomerSuccess and stays open.
     */
    public void enableCustomer(Customer customer) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateCustomer(customer, true, ignoredErrorCodes, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideKeyboard();
                view.finishActivity();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                handleError(throwable);
            }
        }));
    }

    public void disableCustomer(Customer customer) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateCustomer(customer, false, ignoredErrorCodes, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideKeyboard();
                view.onEditCustomerSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                handleError(throwable);
            }
        }));
    }

    /**
     * Uses its own ignore list instead of the shared one. Errors are swallowed, so a failed lookup
     * leaves the address fields untouched.
     */
    public void lookupPhoneLocation(String phone) {
        List<Integer> ignoreErrorCodes = Arrays.asList(310002, 250004);
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadPhoneLocation(phone, ignoreErrorCodes, new Callback<PhoneLocation>() {
            @Override
            public void onSuccess(PhoneLocation result) {
                view.fillAddressFromLocation(result);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }


    /**
     * On failure the screen is left through onBackPressed, so the handler dialog never opens
     * without a staff list.
     */
    public void loadStaffList() {
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> data) {
                view.hideKeyboard();
                // Collections.sort reorders the returned list in place, in ascending role order.
                // Staff with role 1 come before staff with role 3.
                Collections.sort(data, (staff, member) -> compareByRole(staff, member));
                view.showHandlerPersonDialog(data);
            }

            // Integer.compare is used instead of subtracting the roles, so very large or negative
            // role values cannot overflow and flip the order.
            private int compareByRole(Staff staff, Staff member) {
                return Integer.compare(staff.role, member.role);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.onBackPressed();
            }
        }));
    }
}
