/*
 * View callbacks for the cloud label template list: either an empty state or a list of
 * LabelPrintTemplate items.
 */
package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import java.util.List;

public interface CloudLabelTemplateListView extends BaseView {
    void showEmpty();

    void showTemplates(List<LabelPrintTemplate> templates);
}
