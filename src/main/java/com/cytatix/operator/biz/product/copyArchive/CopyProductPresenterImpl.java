/*
 * Passes a FastCpBatchCpProductRequest to one of two customer manager calls and forwards the
 * message string from a successful reply to CopyProductView, registering each subscription through
 * addDisposable2 from BasePresenter.
 */
package com.cytatix.operator.biz.product.copyArchive;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;

import javax.inject.Inject;

public class CopyProductPresenterImpl extends BasePresenter<CopyProductView>
        implements CopyProductPresenter {


    /**
     * Takes no dependencies, so CopyProductPresenter_Factory builds it with a plain constructor
     * call.
     */
    @Inject
    CopyProductPresenterImpl() {
    }

    /**
     * Sends the single request object to getMultiPriceMessage2 despite the parameter name.
     */
    @Override
    public void updateCopyProducts(FastCpBatchCpProductRequest list) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getCustomerManager()
                .getMultiPriceMessage2(list, new Callback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        // On success the view gets the message first, and the keyboard is hidden
                        // afterwards.
                        view.onUpdateSuccess(message);
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only hideKeyboard runs: no message reaches the view, and the
                        // Throwable is not passed on from here.
                        view.hideKeyboard();
                    }
                }));
    }

    @Override
    public void batchCopyProducts(FastCpBatchCpProductRequest request) {
        view.showToast("");
        // Same flow as updateCopyProducts, but through batchCpProduct2, with success going to
        // onBatchCopySuccess.
        addDisposable2(DIProvider.getShopManager().getCustomerManager()
                .batchCpProduct2(request, new Callback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        view.onBatchCopySuccess(o);
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are handled as in updateCopyProducts, and the Throwable goes no
                        // further than this callback.
                        view.hideKeyboard();
                    }
                }));
    }
}
