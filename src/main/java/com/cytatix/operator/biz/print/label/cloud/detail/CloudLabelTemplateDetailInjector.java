/*
 * Hilt's base activity casts its generated component to this to inject
 * CloudLabelTemplateDetailActivity.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

public interface CloudLabelTemplateDetailInjector {
    void injectMembers(CloudLabelTemplateDetailActivity cls);
}
