package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.remote.KpOperatorApiManager;

import javax.inject.Inject;

/**
 * The shop decoration page of the cloud store (decorationUrl with the session's parameters).
 */
public class CloudDecorationActivity extends CloudWebActivityBase {

    @Inject
    KpOperatorApiManager apiManager;

    @Override
    protected void injectInto(Object component) {
        ((CloudDecorationInjector) component).injectCloudDecorationActivity(this);
    }

    @Override
    protected String buildUrl() {
        return apiManager.getShopDecorationUrl();
    }
}
