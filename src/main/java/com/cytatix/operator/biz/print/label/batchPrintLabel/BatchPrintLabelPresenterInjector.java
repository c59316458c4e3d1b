package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

/**
 * Static setters for the presenter's two injected managers. They write the package-visible fields
 * directly, so those fields cannot be private.
 */
public final class BatchPrintLabelPresenterInjector implements MembersInjector<BatchPrintLabelPresenterImpl> {
    public static void injectPrinterRepository(BatchPrintLabelPresenterImpl instance,
        PrintManager2 printerRepository) {
        instance.printerRepository = printerRepository;
    }

    public static void injectProductRepository(BatchPrintLabelPresenterImpl instance,
        ProductManager productRepository) {
        instance.productRepository = productRepository;
    }
}
