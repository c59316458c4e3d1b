/*
 * Fills ChooseLoginActivity's apiManager and chooseLoginPresenter fields from two providers.
 * injectMembers draws one value from each provider per call and writes it through the matching
 * static setter. Those setters can also be called directly with ready-made values.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets apiManager and presenter on ChooseLoginActivity. The ChooseLoginPresenter goes into the
 * activity's injected chooseLoginPresenter field, which createPresenter returns.
 */
public final class ChooseLoginMembersInjector implements MembersInjector<ChooseLoginActivity> {
    private final Provider<KpOperatorApiManager> apiManagerProvider;
    private final Provider<ChooseLoginPresenter> loginPresenterProvider;

    public ChooseLoginMembersInjector(Provider<KpOperatorApiManager> apiManager, Provider<ChooseLoginPresenter> loginPresenter) {
        this.apiManagerProvider = apiManager;
        this.loginPresenterProvider = loginPresenter;
    }

    /**
     * The API manager is written before the presenter, and each injection calls get() again rather
     * than reusing an earlier value.
     */
    @Override
    public void injectMembers(ChooseLoginActivity instance) {
        injectApiManager(instance, this.apiManagerProvider.get());
        injectLoginPresenter(instance, this.loginPresenterProvider.get());
    }

    /**
     * The setters assign fields directly, so the fields must stay visible to this package.
     */
    public static void injectApiManager(ChooseLoginActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectLoginPresenter(ChooseLoginActivity instance, ChooseLoginPresenter loginPresenter) {
        instance.chooseLoginPresenter = loginPresenter;
    }
}
