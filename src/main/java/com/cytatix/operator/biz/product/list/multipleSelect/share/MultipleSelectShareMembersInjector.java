/*
 * Sets a ProductMultipleSharePresenter's settingManager and productManager fields through static
 * helpers, one field per call.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class MultipleSelectShareMembersInjector implements MembersInjector<ProductMultipleSharePresenter> {

  /**
   * Does nothing to the instance; only the static helpers below assign fields.
   */
  @Override
  public void injectMembers(ProductMultipleSharePresenter instance) {
  }

  public static void injectManager(ProductMultipleSharePresenter instance, CorporationManager manager) {
    instance.settingManager = manager;
  }

  public static void injectProductManager(ProductMultipleSharePresenter instance, ProductManager productManager) {
    instance.productManager = productManager;
  }
}
