/*
 * Dagger members injector for AddProductActivity. The constructor stores four providers, and
 * injectMembers takes one instance from each, in a fixed order, and writes it into a field of the
 * activity through the matching static setter. The static setters can also be called on their own
 * to fill a single field, for example from a component that already holds the value.
 */
package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.AppConfig;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddProductActivityInjector implements MembersInjector<AddProductActivity> {
  private final Provider<CorporationManager> primaryManagerProvider;
  private final Provider<ManagerRegistry> secondaryManagerProvider;
  private final Provider<AddProductPresenter> unitHelperProvider;
  private final Provider<AppConfig> priceHelperProvider;

  public AddProductActivityInjector(Provider<CorporationManager> primaryManagerProvider,
                                    Provider<ManagerRegistry> secondaryManagerProvider,
                                    Provider<AddProductPresenter> unitHelperProvider,
                                    Provider<AppConfig> priceHelperProvider) {
    this.primaryManagerProvider = primaryManagerProvider;
    this.secondaryManagerProvider = secondaryManagerProvider;
    this.unitHelperProvider = unitHelperProvider;
    this.priceHelperProvider = priceHelperProvider;
  }

  @Override
  public void injectMembers(AddProductActivity instance) {
    // Each provider's get() is called once per injection, so whether the activity gets a shared or
    // a fresh instance depends on how that provider is scoped.
    injectPrimaryManager(instance, primaryManagerProvider.get());
    injectSecondaryManager(instance, secondaryManagerProvider.get());
    injectUnitHelper(instance, unitHelperProvider.get());
    injectPriceHelper(instance, priceHelperProvider.get());
  }

  public static void injectPrimaryManager(AddProductActivity instance,
                                          CorporationManager primaryManager) {
    // The CorporationManager is stored in userManager2; the plain userManager field receives the
    // ManagerRegistry instead.
    instance.userManager2 = primaryManager;
  }

  public static void injectSecondaryManager(AddProductActivity instance,
                                            ManagerRegistry secondaryManager) {
    instance.userManager = secondaryManager;
  }

  public static void injectUnitHelper(AddProductActivity instance, AddProductPresenter helper) {
    // The AddProductPresenter ends up in the activity's productPresenter field.
    instance.productPresenter = helper;
  }

  public static void injectPriceHelper(AddProductActivity instance, AppConfig helper) {
    // The AppConfig is stored in the activity's permissionHelper field.
    instance.permissionHelper = helper;
  }
}
