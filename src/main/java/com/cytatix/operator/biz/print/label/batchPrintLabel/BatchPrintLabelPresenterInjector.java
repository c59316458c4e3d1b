/*
 * Fills the presenter's two manager fields from providers, printer first and then product; the
 * static setters let callers set one field at a time.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BatchPrintLabelPresenterInjector implements MembersInjector<BatchPrintLabelPresenterImpl> {
    private final Provider<PrintManager> printerRepositoryProvider;
    private final Provider<ProductManager> productRepositoryProvider;

    public BatchPrintLabelPresenterInjector(Provider<PrintManager> printerRepositoryProvider,
        Provider<ProductManager> productRepositoryProvider) {
        this.printerRepositoryProvider = printerRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public void injectMembers(BatchPrintLabelPresenterImpl instance) {
        // Neither setter reads the other field, so their order has no effect.
        injectPrinterRepository(instance, printerRepositoryProvider.get());
        injectProductRepository(instance, productRepositoryProvider.get());
    }

    public static void injectPrinterRepository(BatchPrintLabelPresenterImpl instance,
        PrintManager printerRepository) {
        // Direct field writes, so both fields must not be private.
        instance.printerRepository = printerRepository;
    }

    public static void injectProductRepository(BatchPrintLabelPresenterImpl instance,
        ProductManager productRepository) {
        instance.productRepository = productRepository;
    }
}
