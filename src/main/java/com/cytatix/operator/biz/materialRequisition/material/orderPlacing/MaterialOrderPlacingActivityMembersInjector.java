/*
 * Fills a MaterialOrderPlacingActivity's presenter field and corporation manager field from two
 * providers. injectMembers fetches the presenter first, then the manager. The static setters write
 * the fields directly, so those fields cannot be private.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MaterialOrderPlacingActivityMembersInjector implements MembersInjector<MaterialOrderPlacingActivity> {
  private final Provider<MaterialOrderPlacingPresenter> orderPlacingPresenterProvider;
  private final Provider<CorporationManager> managerProvider;

  public MaterialOrderPlacingActivityMembersInjector(Provider<MaterialOrderPlacingPresenter> orderPlacingPresenterProvider, Provider<CorporationManager> managerProvider) {
    this.orderPlacingPresenterProvider = orderPlacingPresenterProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(MaterialOrderPlacingActivity instance) {
    // Each injectMembers call asks the providers again. Whether that yields a fresh object depends
    // on how they are bound.
    injectPresenter(instance, orderPlacingPresenterProvider.get());
    injectManager(instance, managerProvider.get());
  }

    /**
     * Usable without providers, on an instance built by hand.
     */
    public static void injectPresenter(MaterialOrderPlacingActivity instance, MaterialOrderPlacingPresenter orderPlacingPresenter) {
        instance.materialOrderPlacingPresenter = orderPlacingPresenter;
    }

    public static void injectManager(MaterialOrderPlacingActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }
}
