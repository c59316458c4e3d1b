/*
 * Presenter contract bound to AutoPrintTemplateView that adds one call to request the templates.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.base.Presenter;

public interface AutoPrintTemplatePresenterContract extends Presenter<AutoPrintTemplateView> {
    /**
     * 获取模板
     */
    void onTemplateRequested();
}
