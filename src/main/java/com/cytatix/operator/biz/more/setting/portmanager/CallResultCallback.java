/*
 * Callback for the call push request sent from the port manager screen: on success it shows the
 * call_hint1 toast on the held activity, and on error it does nothing.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.R;
import com.cytatix.operator.remote.model.ApiVoidResp;

import app.callback.Callback;

class CallResultCallback implements Callback<ApiVoidResp> {
    final PortManagerActivity activity;

    CallResultCallback(PortManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiVoidResp response) {
        activity.showToastRes(R.string.call_hint1);
    }

    @Override
    public void onError(Throwable t) {
    }
}
