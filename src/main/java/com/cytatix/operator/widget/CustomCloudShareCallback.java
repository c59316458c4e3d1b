/*
 * First stage of the custom-cloud share: when the code id request succeeds, it asks the fragment's
 * presenter for cloud info and chains a CloudInfoShareCallback carrying itself and the response.
 */
package com.cytatix.operator.widget;

import app.callback.Callback;

import android.graphics.Bitmap;

import com.cytatix.operator.R;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;

class CustomCloudShareCallback implements Callback<FlowerCodeIdResp> {
    final ShareStoreCodeFragment fragment;
    final String text;
    final Bitmap bitmap;

    CustomCloudShareCallback(ShareStoreCodeFragment fragment, String text, Bitmap bitmap) {
        this.fragment = fragment;
        this.text = text;
        this.bitmap = bitmap;
    }

    @Override
    public void onSuccess(FlowerCodeIdResp resp) {
        // Registered with the fragment so this request is disposed along with its view.
        fragment.addDisposable(ShareStoreCodeFragment.getPresenter(fragment).loadCustomCloudInfo(new CloudInfoShareCallback(this, resp)));
    }

    @Override
    public void onError(Throwable t) {
        fragment.showToastRes(R.string.get_flowercode_failed);
    }
}
