/*
 * Provider that builds a new ProductSettingPresenter on each get, leaving its productManager field
 * for the members injector to fill.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import javax.inject.Provider;

public final class ProductSettingPresenterFactory implements Provider<ProductSettingPresenter> {
  @Override
  public ProductSettingPresenter get() {
    return newInstance();
  }

  public static ProductSettingPresenter newInstance() {
    return new ProductSettingPresenter();
  }
}
