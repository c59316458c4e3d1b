/*
 * Declares the single call a component uses to inject a DeliverPrintTemplateActivity.
 */
package com.cytatix.operator.biz.print.deliver.template;

public interface DeliverPrintTemplateInjector {
    void inject(DeliverPrintTemplateActivity activity);
}
