/*
 * Produces ProductDetailPresenter instances in two steps: create calls the empty constructor, then
 * get fills the ManagerRegistry and PrintManager fields through the static helpers of
 * ProductDetailPresenterMembersInjector. Both providers are asked again on each get call.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

public final class ProductDetailPresenterFactory implements Provider {
    private final Provider<ManagerRegistry> remoteManagerProvider;
    private final Provider<PrintManager> labelPrinterManagerProvider;

    public ProductDetailPresenterFactory(Provider<ManagerRegistry> remoteManagerProvider,
                                         Provider<PrintManager> labelPrinterManagerProvider) {
        this.remoteManagerProvider = remoteManagerProvider;
        this.labelPrinterManagerProvider = labelPrinterManagerProvider;
    }

    @Override
    public ProductDetailPresenter get() {
        ProductDetailPresenter instance = create();
        // A presenter from create alone has both fields null, because the constructor takes no
        // arguments.
        ProductDetailPresenterMembersInjector.injectRemoteManager(instance, remoteManagerProvider.get());
        ProductDetailPresenterMembersInjector.injectLabelPrinterManager(instance, labelPrinterManagerProvider.get());
        return instance;
    }

    public static ProductDetailPresenter create() {
        return new ProductDetailPresenter();
    }
}
