/*
 * View callbacks the auto-print template presenter drives: a loading message, templates grouped as
 * a list of lists, or an empty state.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

public interface AutoPrintTemplateView extends BaseView {
    void showLoading(String msg);

    /**
     * 显示模板
     */
    void showTemplates(List<List<PrintTemplate>> templates);

    /**
     * 显示空布局
     */
    void showEmptyView();
}
