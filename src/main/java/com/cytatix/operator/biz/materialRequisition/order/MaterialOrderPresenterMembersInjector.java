/*
 * Fills a MaterialOrderListPresenter's material manager field and corporation manager field,
 * material manager first, taking each from its provider when injectMembers runs.
 */
package com.cytatix.operator.biz.materialRequisition.order;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.MaterialManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MaterialOrderPresenterMembersInjector implements MembersInjector<MaterialOrderListPresenter> {
  private final Provider<MaterialManager> materialManagerProvider;
  private final Provider<CorporationManager> managerProvider;

  public MaterialOrderPresenterMembersInjector(Provider<MaterialManager> materialManagerProvider, Provider<CorporationManager> managerProvider) {
    this.materialManagerProvider = materialManagerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(MaterialOrderListPresenter instance) {
    injectMaterialManager(instance, materialManagerProvider.get());
    injectManager(instance, managerProvider.get());
  }

    /**
     * The static setters assign fields directly, so they also work on an instance from
     * MaterialOrderPresenterFactory.newInstance() before it is used.
     */
    public static void injectMaterialManager(MaterialOrderListPresenter instance, MaterialManager materialManager) {
        instance.materialManager = materialManager;
    }

    public static void injectManager(MaterialOrderListPresenter instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }
}
