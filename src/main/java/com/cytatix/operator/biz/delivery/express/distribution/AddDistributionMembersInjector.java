package com.cytatix.operator.biz.delivery.express.distribution;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the activity's addDistributionPresenter from its provider. The field must not be private for
 * the static setter to reach it.
 */
public final class AddDistributionMembersInjector implements MembersInjector<AddDistributionActivity> {
    private final Provider<DistributionPresenter> presenterProvider;

    public AddDistributionMembersInjector(Provider<DistributionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AddDistributionActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AddDistributionActivity instance, DistributionPresenter presenter) {
        instance.addDistributionPresenter = presenter;
    }
}
