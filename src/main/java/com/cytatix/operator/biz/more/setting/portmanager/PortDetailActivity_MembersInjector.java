package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public final class PortDetailActivity_MembersInjector implements MembersInjector<PortDetailActivity> {
    /**
     * Assigns the injected presenter straight into the activity's presenter field.
     */
    public static void injectPresenter(PortDetailActivity instance, PortDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
