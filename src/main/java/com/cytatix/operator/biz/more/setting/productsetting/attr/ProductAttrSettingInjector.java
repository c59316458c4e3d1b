/*
 * Entry point the generated component implements so the Hilt base activity can inject a
 * ProductAttrSettingActivity by casting its component to this type.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

public interface ProductAttrSettingInjector {
  void inject(ProductAttrSettingActivity productAttrSettingActivity);
}
