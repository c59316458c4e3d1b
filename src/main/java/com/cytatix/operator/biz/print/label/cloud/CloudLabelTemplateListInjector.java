/*
 * Hilt's base activity casts its generated component to this to inject
 * CloudLabelTemplateListActivity.
 */
package com.cytatix.operator.biz.print.label.cloud;

public interface CloudLabelTemplateListInjector {
    void injectMembers(CloudLabelTemplateListActivity cls);
}
