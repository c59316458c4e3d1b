/*
 * Contract for a component that injects the finance preview activity's fields.
 */
package com.cytatix.operator.biz.print.template;

public interface FinancePreviewTemplateInjector {
    void injectFinancePreviewTemplate(FinancePreviewTemplateActivity abstractInjector);
}
