/*
 * Sets a TransactionFlowFragment's presenter field. injectMembers creates a new
 * FinanceFlowPresenter through the factory on each call instead of using a provider.
 */
package com.cytatix.operator.biz.customer.financeflow;

import dagger.MembersInjector;

public final class TransactionFlowFragmentMembersInjector implements
        MembersInjector<TransactionFlowFragment> {
    public static void injectPresenter(TransactionFlowFragment instance, FinanceFlowPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(TransactionFlowFragment instance) {
        injectPresenter(instance, FinanceFlowPresenterFactory.create());
    }
}
