/*
 * Single-method hook for injecting dependencies into a PrintTemplateListActivity.
 */
package com.cytatix.operator.biz.print.template;

public interface PrintTemplateListActivityInjector {
  void inject(PrintTemplateListActivity printTemplateListActivity);
}
