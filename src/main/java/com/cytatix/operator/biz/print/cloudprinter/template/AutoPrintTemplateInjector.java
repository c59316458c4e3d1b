/*
 * Declares the single call a component uses to inject an AutoPrintTemplateActivity.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

public interface AutoPrintTemplateInjector {
    void inject(AutoPrintTemplateActivity activity);
}
