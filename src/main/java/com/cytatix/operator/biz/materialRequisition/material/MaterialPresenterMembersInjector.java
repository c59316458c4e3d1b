/*
 * Static setters that each write one dependency into a field of AccessoryCartPresenterImpl.
 * Several field names differ from their types: accessoryManager holds a CorporationManager,
 * cartManager holds a ProductManager, and syncHelper holds a SessionManager. Code reading those
 * fields gets these types, not what the names suggest. Every field must be visible from this
 * package.
 */
package com.cytatix.operator.biz.materialRequisition.material;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.MaterialManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.request.AccessoryCartPageRequest;

import dagger.MembersInjector;

public final class MaterialPresenterMembersInjector implements MembersInjector<AccessoryCartPresenterImpl> {
  @Override
  public void injectMembers(AccessoryCartPresenterImpl instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectAccessoryManager(AccessoryCartPresenterImpl instance,
      CorporationManager accessoryManager) {
    instance.accessoryManager = accessoryManager;
  }

  public static void injectMaterialManager(AccessoryCartPresenterImpl instance,
      MaterialManager materialManager) {
    instance.materialManager = materialManager;
  }

  public static void injectCartManager(AccessoryCartPresenterImpl instance,
      ProductManager cartManager) {
    instance.cartManager = cartManager;
  }

  /**
   * The presenter receives its AccessoryCartPageRequest from outside instead of building one
   * itself.
   */
  public static void injectPageRequest(AccessoryCartPresenterImpl instance,
      AccessoryCartPageRequest pageRequest) {
    instance.pageRequest = pageRequest;
  }

  public static void injectSyncHelper(AccessoryCartPresenterImpl instance,
      SessionManager syncHelper) {
    instance.syncHelper = syncHelper;
  }
}
