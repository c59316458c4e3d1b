/*
 * Sends the supplier add, update and delete requests through the shop's sale manager and reports
 * the results to EditSupplierActivity. Each request first calls view.showToast and registers the
 * returned handle with addDisposable2. On success it hides the keyboard and calls a view method
 * that leaves the screen. A delete takes two requests: a successful checkDeleteSupplier2 makes the
 * view ask for confirmation, then deleteSupplierById does the delete. Errors from add and update
 * go through handleRequestError, and errors from either delete request go through
 * handleDeleteError.
 */
package com.cytatix.operator.biz.supplier.edit;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EditSupplierPresenter extends BasePresenter<EditSupplierActivity> {

    /**
     * Passed with both delete requests. 230028 is also the only code that handleDeleteError reacts
     * to.
     */
    private List<Integer> ignoredErrorCodes = Collections.singletonList(230028);

    @Inject
    EditSupplierPresenter() {
    }

    /**
     * Static entry point the callbacks use to reach handleRequestError on a given presenter.
     */
    static void dispatchError(final EditSupplierPresenter widget, Throwable e) {
        widget.handleRequestError(e);
    }

    /**
     * Maps each error code to a response. 370001 shows a toast, 370013 and 370014 show a dialog
     * that closes the screen, and 370015 shows the message and then closes. Any other code only
     * hides the keyboard.
     */
    private void handleRequestError(Throwable e) {
        view.hideKeyboard();
        ApiException apiEx = ApiException.wrap(e);
        if (apiEx.getCode() == 370001) {
            view.showToastMessage(apiEx.getMsg());
        } else if (apiEx.getCode() == 370013 || apiEx.getCode() == 370014) {
            view.showOneButtonDialog(apiEx.getMsg(), true);
        } else if (apiEx.getCode() == 370015) {
            view.finishWithMessage(apiEx.getMsg());
        }
    }

    /**
     * 新增供应商
     *
     * @param supplier 供应商
     */
    public void addSupplier(Supplier supplier) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().addSupplier(supplier, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.onSaveSuccessAndExit();
            }

            @Override
            public void onError(Throwable e) {
                EditSupplierPresenter.dispatchError(EditSupplierPresenter.this, e);
            }
        }));
    }

    public void deleteSupplier(long supplierId) {
        view.showToast("");
        addDisposable2(
                DIProvider.getShopManager().getSaleManager().checkDeleteSupplier2(supplierId, ignoredErrorCodes, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp o) {
                        view.hideKeyboard();
                        // Even when the check succeeds, the user is still asked to confirm, with
                        // the have_order_delete_confirm text.
                        view.showDeleteConfirm(view.getString(R.string.have_order_delete_confirm));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        handleDeleteError(e);
                    }
                }));
    }

    /**
     * Code 230028 shows its message in a dialog that does not close the screen; any other error
     * shows nothing here.
     */
    public void handleDeleteError(Throwable e) {
        ApiException apiEx = ApiException.wrap(e);
        if (apiEx.getCode() == 230028) {
            view.showOneButtonDialog(apiEx.getMsg(), false);
        }
    }

    public void deleteSupplierById(long supplierId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().deleteSupplier(supplierId, ignoredErrorCodes, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.onDeleteSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleDeleteError(e);
            }
        }));
    }

    public void updateSupplier(Supplier supplier) {
        view.showToast("");
        // These three codes are passed with the update. They are the same codes that
        // handleRequestError answers with a dialog or by closing the screen.
        List<Integer> ignoredCodeList = new ArrayList<>();
        ignoredCodeList.add(370013);
        ignoredCodeList.add(370014);
        ignoredCodeList.add(370015);
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateSupplier(supplier, ignoredCodeList, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.onSaveSuccessWithResult();
            }

            @Override
            public void onError(Throwable e) {
                EditSupplierPresenter.dispatchError(EditSupplierPresenter.this, e);
            }
        }));
    }
}
