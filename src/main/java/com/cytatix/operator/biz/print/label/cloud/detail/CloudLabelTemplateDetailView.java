/*
 * View contract for the template detail screen, adding only finishEditing to BaseView.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.base.BaseView;

public interface CloudLabelTemplateDetailView extends BaseView {
    void finishEditing();
}
