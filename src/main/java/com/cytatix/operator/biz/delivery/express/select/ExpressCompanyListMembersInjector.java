/*
 * Members injector that sets the activity's expressSelectPresenter from its provider. Each
 * injectMembers call takes one get() result and writes the non-private field through the static
 * setter, which generated code can also call directly.
 */
package com.cytatix.operator.biz.delivery.express.select;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExpressCompanyListMembersInjector implements MembersInjector<ExpressCompanyListActivity> {
    private final Provider<ExpressSelectPresenter> presenterProvider;

    public ExpressCompanyListMembersInjector(Provider<ExpressSelectPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ExpressCompanyListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ExpressCompanyListActivity instance, ExpressSelectPresenter presenter) {
        instance.expressSelectPresenter = presenter;
    }
}
