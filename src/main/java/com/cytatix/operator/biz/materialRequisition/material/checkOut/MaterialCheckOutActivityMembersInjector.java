/*
 * Static setters that write a CorporationManager and a MaterialCheckOutPresenter into
 * MaterialCheckOutActivity. injectAccessoryManager sets the corporationManager field despite its
 * name. Both fields must be visible from this package.
 */
package com.cytatix.operator.biz.materialRequisition.material.checkOut;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class MaterialCheckOutActivityMembersInjector implements MembersInjector<MaterialCheckOutActivity> {
  @Override
  public void injectMembers(MaterialCheckOutActivity instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectAccessoryManager(MaterialCheckOutActivity instance,
      CorporationManager accessoryManager) {
    instance.corporationManager = accessoryManager;
  }

  public static void injectPresenter(MaterialCheckOutActivity instance,
      MaterialCheckOutPresenter presenter) {
    instance.materialCheckOutPresenter = presenter;
  }
}
