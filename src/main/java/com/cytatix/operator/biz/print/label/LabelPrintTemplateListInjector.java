/*
 * Injection entry point through which a component fills the fields of a
 * LabelPrintTemplateListActivity.
 */
package com.cytatix.operator.biz.print.label;

public interface LabelPrintTemplateListInjector {
    void injectActivity(LabelPrintTemplateListActivity activity);
}
