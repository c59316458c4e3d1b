/*
 * Single-method hook for injecting dependencies into an AddTemplateActivity.
 */
package com.cytatix.operator.biz.print.template;

public interface AddTemplateActivityInjector {
  void inject(AddTemplateActivity addTemplateActivity);
}
