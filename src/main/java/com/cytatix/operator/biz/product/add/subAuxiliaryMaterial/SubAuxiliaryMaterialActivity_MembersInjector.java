package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial;

import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

/**
 * Assigns the activity's fields directly. For this to work, dataManager, productManager and
 * presenter must stay non-private and non-final.
 */
public final class SubAuxiliaryMaterialActivity_MembersInjector implements MembersInjector<SubAuxiliaryMaterialActivity> {
  public static void injectDataManager(SubAuxiliaryMaterialActivity instance,
      SessionManager2 dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectProductManager(SubAuxiliaryMaterialActivity instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectPresenter(SubAuxiliaryMaterialActivity instance,
      SubAuxiliaryMaterialPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
