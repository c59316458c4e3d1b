/*
 * Contract for a component that injects the finance template list activity's fields.
 */
package com.cytatix.operator.biz.print.template;

public interface FinanceTemplateListInjector {
    void injectFinanceTemplateList(FinanceTemplateListActivity abstractInjector);
}
