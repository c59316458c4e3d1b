/*
 * Fills BatchModifyPricePresenter's two injected fields. injectMembers sets settingManager and
 * productManager to newly constructed managers, and each static method assigns one field, so
 * callers can inject them separately. The presenter's methods dereference both managers, so
 * injection must run before they are called.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class BatchModifyPricePresenter_MembersInjector implements MembersInjector<BatchModifyPricePresenter> {
  @Override
  public void injectMembers(BatchModifyPricePresenter instance) {
    injectSettingManager(instance, new CorporationManager());
    injectProductManager(instance, new ProductManager());
  }

  public static void injectSettingManager(BatchModifyPricePresenter instance,
      CorporationManager settingManager) {
    instance.settingManager = settingManager;
  }

  public static void injectProductManager(BatchModifyPricePresenter instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }
}
