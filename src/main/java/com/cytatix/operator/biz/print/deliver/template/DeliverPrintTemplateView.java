/*
 * View callbacks for the delivery template screen: show a flat list of templates, or show an empty
 * state.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

public interface DeliverPrintTemplateView extends BaseView {

    /**
     * 显示模板
     */
    void showTemplates(List<PrintTemplate> templates);

    /**
     * 显示空布局
     */
    void showEmptyView();
}
