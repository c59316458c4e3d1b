/*
 * Fills the presenter field of ContractListActivity: injectMembers takes a fresh value from the
 * provider and hands it to the static injectPresenter, which writes the field directly.
 */
package com.cytatix.operator.biz.bulletin.contract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractListMembersInjector implements MembersInjector<ContractListActivity> {

    private final Provider<ContractListPresenter> presenterProvider;

    public ContractListMembersInjector(Provider<ContractListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ContractListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes a package-private field, so this class must stay in the activity's package.
     */
    public static void injectPresenter(ContractListActivity instance, ContractListPresenter presenter) {
        instance.injectedPresenter = presenter;
    }
}
