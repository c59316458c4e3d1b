/*
 * Finishes a custom-cloud share: given the cloud info, it sends a mini program card that combines
 * the earlier code id with the caption, image and fragment state kept by the first-stage callback.
 */
package com.cytatix.operator.widget;

import app.callback.Callback;

import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;

import wechat.WeChatApi;

class CloudInfoShareCallback implements Callback<CustomCloudInfo> {
    final CustomCloudShareCallback customCloudCallback;
    final FlowerCodeIdResp resp;

    CloudInfoShareCallback(CustomCloudShareCallback customCloudCallback, FlowerCodeIdResp resp) {
        this.customCloudCallback = customCloudCallback;
        this.resp = resp;
    }

    /**
     * The notice is read from the fragment at send time, so it reflects any setting reloaded after
     * the share began.
     */
    @Override
    public void onSuccess(CustomCloudInfo result) {
        // 添加微信原始 id 并分享到自定义云
        WeChatApi.getInstance().shareMiniProgramCard(resp.codeId, result.miniOriginalId, customCloudCallback.text, ShareStoreCodeFragment.getCorporationSetting(customCloudCallback.fragment).cloudStoreNotice, customCloudCallback.bitmap);
    }

    @Override
    public void onError(Throwable t) {
    }
}
