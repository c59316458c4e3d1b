/*
 * Presenter for the customer tag screen. It runs each user action as a CorporationManager request
 * and reports the result to the view. Each method calls view.showToast before the request and
 * hands the request's returned handle to addDisposable2. Most callbacks call view.hideKeyboard
 * before updating the view. A successful save or delete leads to loadTags, so the list is reloaded
 * from the server rather than changed locally.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class CustomerTagPresenterImpl extends BasePresenter<CustomerTagView> implements CustomerTagPresenter {
    /**
     * Source of every request; set once by the injected constructor.
     */
    private CorporationManager manager;

    @Inject
    CustomerTagPresenterImpl(CorporationManager manager) {
        this.manager = manager;
    }

    @Override
    public void checkCloseTag(CorporationSetting corporationSetting) {
        view.showToast("");
        addDisposable2(manager.checkCloseCustomerTag2(new Callback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                view.hideKeyboard();
                // A positive result blocks closing, so the reason is shown and the switch goes
                // back. Zero or less leads to the close confirmation, carrying the prepared
                // setting.
                if (data > 0) {
                    view.showMessage(view.getContext2().getString(R.string.can_not_close_customer_tag_hint));
                    view.refreshSwitch();
                } else {
                    view.showCloseConfirm(corporationSetting);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // On failure the switch goes back to the stored state, since the user's toggle was
                // never applied.
                view.refreshSwitch();
            }
        }));
    }

    @Override
    public void checkDeleteTag(CustomerTag tag) {
        view.showToast("");
        addDisposable2(manager.queryCustomerTagUse(tag.tagId, new Callback<CustomerTagUseRes>() {
            @Override
            public void onSuccess(CustomerTagUseRes customerTagUseRes) {
                view.hideKeyboard();
                // The usage result decides the dialog text in showDeleteConfirm.
                view.showDeleteConfirm(tag, customerTagUseRes);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void deleteTag(long tagId) {
        view.showToast("");
        addDisposable2(manager.deleteCustomerTag2(tagId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                // Reloading refreshes the rows and the empty-state text; loadTags's callback then
                // calls hideKeyboard.
                loadTags();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void saveTag(CustomerTag tag) {
        view.showToast("");
        addDisposable2(manager.saveCustomerTag(tag, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                // The reload also closes the open tag dialog through showTags; on error the dialog
                // stays open with the user's input.
                loadTags();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void updateCorporationSetting(CorporationSetting corporationSetting) {
        view.showToast("");
        addDisposable2(manager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                view.hideKeyboard();
                // The setting returned by the server, not the one sent, becomes the view's stored
                // state.
                view.showCorporationSetting(data);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // The switch is reset because the stored setting still holds the old flag.
                view.refreshSwitch();
            }
        }));
    }

    @Override
    public void loadTags() {
        view.showToast("");
        addDisposable2(manager.queryCustomerTags(new Callback<List<CustomerTag>>() {
            @Override
            public void onSuccess(List<CustomerTag> data) {
                view.hideKeyboard();
                view.showTags(data);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void checkBeforeAdd() {
        view.showToast("");
        addDisposable2(manager.checkAddCustomerTag2(new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                view.hideKeyboard();
                // An empty msg means adding is allowed; any text is shown as the reason it is not.
                if (TextUtils.isEmpty(data.msg)) {
                    view.showAddDialog();
                } else {
                    view.showMessage(data.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }
}
