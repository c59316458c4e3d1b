/*
 * Fills the remoteManager field of TransferCheckOutPresenter from a ManagerRegistry provider;
 * injectMembers fetches one registry per call and passes it to the static setter.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TransferCheckOutPresenterMembersInjector implements MembersInjector<TransferCheckOutPresenter> {
    private final Provider<ManagerRegistry> remoteManagerProvider;

    public TransferCheckOutPresenterMembersInjector(Provider<ManagerRegistry> remoteManagerProvider) {
        this.remoteManagerProvider = remoteManagerProvider;
    }

    @Override
    public void injectMembers(TransferCheckOutPresenter instance) {
        injectRemoteManager(instance, remoteManagerProvider.get());
    }

    /**
     * Assigns the package-visible field directly, so the presenter needs no setter.
     */
    public static void injectRemoteManager(TransferCheckOutPresenter instance, ManagerRegistry remoteManager) {
        instance.remoteManager = remoteManager;
    }
}
