/*
 * Sets HaveCorporationLoginActivity's presenter field from a provider, taking a fresh get() on
 * each injectMembers call.
 */
package com.cytatix.operator.biz.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveCorporationLoginMembersInjector implements MembersInjector<HaveCorporationLoginActivity> {
    private final Provider<HaveCorporationLoginPresenter> presenterProvider;

    public HaveCorporationLoginMembersInjector(Provider<HaveCorporationLoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HaveCorporationLoginActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must stay reachable from this package.
     */
    public static void injectPresenter(HaveCorporationLoginActivity instance, HaveCorporationLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
