/*
 * Handles the server reply to the save started by addElement. Success closes the add dialog and
 * reloads the spec through the activity. Failure hides loading and closes the dialog.
 */
package com.cytatix.operator.biz.product.add.specification;

import app.callback.Callback;

import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

class SaveSpecCallback implements Callback<VoidResp> {
    final ChooseSpecificationActivity activity;

    SaveSpecCallback(ChooseSpecificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(VoidResp result) {
        ChooseSpecificationActivity.getEditDialog(this.activity).dismiss();
        this.activity.reloadSpecFromServer();
    }

    @Override
    public void onError(Throwable t) {
        this.activity.hideLoading();
        ChooseSpecificationActivity.getEditDialog(this.activity).dismiss();
        ApiException apiException = ApiException.wrap(t);
        // Only this error code shows the server's message in a dialog; any other failure just
        // closes the add dialog without further feedback.
        if (apiException.getCode() == 200051) {
            ChooseSpecificationActivity.showErrorDialog(this.activity, apiException.getMsg());
        }
    }
}
