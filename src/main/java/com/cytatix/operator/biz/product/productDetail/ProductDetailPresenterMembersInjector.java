/*
 * Assigns the two field-injected dependencies of an existing ProductDetailPresenter, taking fresh
 * values from its providers on each injectMembers call. Each static helper sets one field and is
 * also used by ProductDetailPresenterFactory after it constructs the presenter.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailPresenterMembersInjector implements MembersInjector<ProductDetailPresenter> {
    private final Provider<ManagerRegistry> remoteManagerProvider;
    private final Provider<PrintManager> labelPrinterManagerProvider;

    public ProductDetailPresenterMembersInjector(Provider<ManagerRegistry> remoteManagerProvider,
                                                 Provider<PrintManager> labelPrinterManagerProvider) {
        this.remoteManagerProvider = remoteManagerProvider;
        this.labelPrinterManagerProvider = labelPrinterManagerProvider;
    }

    @Override
    public void injectMembers(final ProductDetailPresenter instance) {
        injectRemoteManager(instance, remoteManagerProvider.get());
        injectLabelPrinterManager(instance, labelPrinterManagerProvider.get());
    }

    /**
     * Writes the field directly; calling it again replaces the earlier registry.
     */
    public static void injectRemoteManager(final ProductDetailPresenter instance,
                                           final ManagerRegistry remoteManager) {
        instance.remoteManager = remoteManager;
    }

    /**
     * Sets only the print manager, which both label printing methods and the error path of
     * syncProduct use.
     */
    public static void injectLabelPrinterManager(final ProductDetailPresenter instance,
                                                 final PrintManager labelPrinterManager) {
        instance.labelPrinterManager = labelPrinterManager;
    }
}
