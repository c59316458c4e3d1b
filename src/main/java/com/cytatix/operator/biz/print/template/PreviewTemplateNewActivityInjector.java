/*
 * Single-method hook for injecting dependencies into a PreviewTemplateNewActivity.
 */
package com.cytatix.operator.biz.print.template;

public interface PreviewTemplateNewActivityInjector {
  void inject(PreviewTemplateNewActivity previewTemplateNewActivity);
}
