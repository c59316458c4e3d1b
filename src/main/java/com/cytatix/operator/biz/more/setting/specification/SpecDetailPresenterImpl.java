/*
 * Presenter that saves an edited spec detail through the injected dataManager. It shows a toast,
 * registers the request with addDisposable, and then reports success with the returned detail, or
 * failure, to SpecDetailView.
 */
package com.cytatix.operator.biz.more.setting.specification;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.SpecDetail;

import javax.inject.Inject;

public class SpecDetailPresenterImpl extends BasePresenter<SpecDetailView> implements SpecDetailPresenter{

    @Inject
    ProductManager dataManager;

    @Inject
    public SpecDetailPresenterImpl() {
    }

    public void saveSpecDetail(SpecDetail specDetail) {
        view.showToast("");
        // Dereferences specDetail without a check, so the argument must be non-null; the caller's
        // element list is cleared in place.
        specDetail.specElements = null;
        addDisposable(dataManager.editSpecInfo(specDetail, new Callback<SpecDetail>() {

            @Override
            public void onSuccess(SpecDetail data) {
                view.hideKeyboard();
                view.showSaveSuccess(data);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.showSaveError();
            }
        }));
    }
}
