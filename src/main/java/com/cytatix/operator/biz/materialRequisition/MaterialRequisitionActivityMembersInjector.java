/*
 * Static helper that stores an injected MaterialManager in MaterialRequisitionActivity's
 * materialManager field, which must therefore be visible from this package.
 */
package com.cytatix.operator.biz.materialRequisition;

import com.cytatix.operator.manager.MaterialManager;

import dagger.MembersInjector;

public final class MaterialRequisitionActivityMembersInjector implements MembersInjector<MaterialRequisitionActivity> {
  @Override
  public void injectMembers(MaterialRequisitionActivity instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectMaterialManager(MaterialRequisitionActivity instance,
      MaterialManager materialManager) {
    instance.materialManager = materialManager;
  }
}
