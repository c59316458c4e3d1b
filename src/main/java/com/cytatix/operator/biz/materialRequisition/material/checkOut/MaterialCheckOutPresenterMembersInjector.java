/*
 * Static setters that give MaterialCheckOutPresenter its CorporationManager and MaterialManager.
 * injectAccessoryManager writes the corporationManager field despite its name. The activity's
 * injector sets its own corporationManager separately, so the activity and its presenter each hold
 * a reference.
 */
package com.cytatix.operator.biz.materialRequisition.material.checkOut;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.MaterialManager;

import dagger.MembersInjector;

public final class MaterialCheckOutPresenterMembersInjector implements MembersInjector<MaterialCheckOutPresenter> {
  @Override
  public void injectMembers(MaterialCheckOutPresenter instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectAccessoryManager(MaterialCheckOutPresenter instance,
      CorporationManager accessoryManager) {
    instance.corporationManager = accessoryManager;
  }

  public static void injectMaterialManager(MaterialCheckOutPresenter instance,
      MaterialManager materialManager) {
    instance.materialManager = materialManager;
  }
}
