/*
 * Presenter contract bound to DeliverPrintTemplateView that adds one call to request the
 * templates.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.base.Presenter;

public interface DeliverPrintTemplatePresenterContract extends Presenter<DeliverPrintTemplateView> {

    /**
     * 获取模板
     */
    void onTemplateRequested();
}
