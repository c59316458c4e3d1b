package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

/**
 * Static setters that assign injected values straight into PayOrderActivity fields.
 */
public final class PayOrderActivity_MembersInjector implements MembersInjector<PayOrderActivity> {
    public static void injectRouter(PayOrderActivity instance, com.cytatix.operator.base.SessionEventHandler router) {
        // The value passed as router is stored in shopAuthChecker.
        instance.shopAuthChecker = router;
    }

    public static void injectPresenter(PayOrderActivity instance, PayOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
