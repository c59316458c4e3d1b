/*
 * Fills BatchPriceLimitActivity's package-private presenter field through Dagger's MembersInjector
 * contract, drawing one presenter from the provider on each injectMembers call.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BatchPriceLimitActivityMembersInjector implements MembersInjector<BatchPriceLimitActivity> {
    private final Provider<BatchPriceLimitPresenter> presenterProvider;

    public BatchPriceLimitActivityMembersInjector(Provider<BatchPriceLimitPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BatchPriceLimitActivity instance) {
        // The static injectPresenter does the assignment, so it can also be called directly with a
        // presenter in hand.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(BatchPriceLimitActivity instance, BatchPriceLimitPresenter presenter) {
        instance.presenter = presenter;
    }
}
