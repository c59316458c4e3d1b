/*
 * Sets a CopyProductListFragment's listPresenter from a provider. injectMembers fetches one
 * presenter per call, and the static injectPresenter performs the assignment.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductListFragmentMembersInjector implements MembersInjector<CopyProductListFragment> {
    private final Provider<CopyProductListPresenter> presenterProvider;

    public CopyProductListFragmentMembersInjector(Provider<CopyProductListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CopyProductListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Replaces whatever presenter listPresenter held before.
     */
    public static void injectPresenter(CopyProductListFragment instance, CopyProductListPresenter presenter) {
        instance.listPresenter = presenter;
    }

}
