/*
 * Fills the three injected fields of SubAuxiliaryMaterialActivity from Dagger providers.
 * injectMembers takes one instance from each provider and hands it to the matching static setter,
 * which writes it straight into the activity's field. Each static setter can also be called on its
 * own to set just that one field.
 */
package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial;

import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubAuxiliaryMaterialActivity_MembersInjector implements MembersInjector<SubAuxiliaryMaterialActivity> {
  private final Provider<ManagerRegistry> dataManagerProvider;
  private final Provider<ProductManager> productManagerProvider;
  private final Provider<SubAuxiliaryMaterialPresenterImpl> presenterProvider;

  public SubAuxiliaryMaterialActivity_MembersInjector(Provider<ManagerRegistry> dataManagerProvider, Provider<ProductManager> productManagerProvider, Provider<SubAuxiliaryMaterialPresenterImpl> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SubAuxiliaryMaterialActivity instance) {
    // Each get() asks its provider again, so whether a later injection receives the same registry,
    // manager or presenter depends on that provider's scope. The fields are set in this order:
    // registry, product manager, presenter.
    injectDataManager(instance, dataManagerProvider.get());
    injectProductManager(instance, productManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(SubAuxiliaryMaterialActivity instance,
      ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectProductManager(SubAuxiliaryMaterialActivity instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectPresenter(SubAuxiliaryMaterialActivity instance,
      SubAuxiliaryMaterialPresenterImpl presenter) {
    instance.subAuxiliaryMaterialPresenter = presenter;
  }
}
