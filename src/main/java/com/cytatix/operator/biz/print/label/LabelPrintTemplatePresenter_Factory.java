/*
 * Provider that builds a new LabelPrintTemplatePresenter on each get; its injected fields stay
 * unset until a members injector fills them.
 */
package com.cytatix.operator.biz.print.label;

import javax.inject.Provider;

public final class LabelPrintTemplatePresenter_Factory implements Provider {

    @Override
    public LabelPrintTemplatePresenter get() {
        return newInstance();
    }

    public static LabelPrintTemplatePresenter newInstance() {
        return new LabelPrintTemplatePresenter();
    }
}
