package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.manager.SessionManager2;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets remoteManager after construction; attachView reads it, so injection has to happen before
 * attachView.
 */
public final class TransferCheckOutPresenterMembersInjector implements MembersInjector<TransferCheckOutPresenter> {
    private final Provider<SessionManager2> remoteManagerProvider;

    public TransferCheckOutPresenterMembersInjector(Provider<SessionManager2> remoteManagerProvider) {
        this.remoteManagerProvider = remoteManagerProvider;
    }

    @Override
    public void injectMembers(TransferCheckOutPresenter instance) {
        injectRemoteManager(instance, remoteManagerProvider.get());
    }

    /**
     * Writes the package-private field directly, which only works from the presenter's own
     * package.
     */
    public static void injectRemoteManager(TransferCheckOutPresenter instance, SessionManager2 remoteManager) {
        instance.remoteManager = remoteManager;
    }
}
