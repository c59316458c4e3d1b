/*
 * Carries out the category screen's server work through CorporationManager and reports results to
 * the view. Each operation calls showToast("") on the view, registers the request with
 * addDisposable2, and calls hideKeyboard in both callbacks. Save and load use the corporation id
 * from the current staff session.
 */
package com.cytatix.operator.biz.customer.category;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CustomerCategory;

import java.util.List;

import javax.inject.Inject;

public class CustomerCategoryPresenterImpl extends BasePresenter<CustomerCategoryView>
    implements
    CustomerCategoryPresenter {

    CorporationManager manager;

    @Inject
    CustomerCategoryPresenterImpl(CorporationManager manager) {
        this.manager = manager;
    }

    @Override
    public void createOrUpdateCustomerCategory(CustomerCategory category) {
        view.showToast("");
        // Stamps the session's corporation id on the category before saving, replacing any value
        // it had.
        category.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        addDisposable2(manager.saveCustomerCategory(category, new Callback<CustomerCategory>() {
            @Override
            public void onSuccess(CustomerCategory result) {
                view.onCategorySaved(result);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                // A failed save is not reported to the view, so the list is not reloaded.
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void deleteCustomerCategory(CustomerCategory category) {
        view.showToast("");
        addDisposable2(manager.deleteCustomerCategory2(category, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.onCategoryDeleted(result);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                // A failed delete is reported as false, and the view reloads anyway.
                view.onCategoryDeleted(false);
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void loadCategories() {
        view.showToast("");
        long corpId = DIProvider.getStaffManager().getSession().getCorpId();
        addDisposable2(manager.loadCustomerCategories(corpId, new Callback<List<CustomerCategory>>() {
            @Override
            public void onSuccess(List<CustomerCategory> result) {
                view.onCategoriesLoaded(result);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load leaves the currently shown list as it is.
                view.hideKeyboard();
            }
        }));
    }
}
