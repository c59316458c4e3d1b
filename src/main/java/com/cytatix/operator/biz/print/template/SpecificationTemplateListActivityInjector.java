/*
 * Single-method hook for injecting dependencies into a SpecificationTemplateListActivity.
 */
package com.cytatix.operator.biz.print.template;

public interface SpecificationTemplateListActivityInjector {
  void inject(SpecificationTemplateListActivity specificationTemplateListActivity);
}
