/*
 * Fills a DataSecurityActivity's two manager fields from providers, through Dagger's
 * MembersInjector contract.
 */
package com.cytatix.operator.biz.more.setting.dataSecurity;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataSecurityMembersInjector implements MembersInjector<DataSecurityActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<ProductManager> securityManagerProvider;

  public DataSecurityMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<ProductManager> securityManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.securityManagerProvider = securityManagerProvider;
  }

  @Override
  public void injectMembers(DataSecurityActivity instance) {
    // get() is called on each provider for every injection, so whether the activity gets a new or
    // a shared instance depends on the provider.
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectSecurityManager(instance, securityManagerProvider.get());
  }

    /**
     * The static setters let callers set one field with a ready value, without going through the
     * providers.
     */
    public static void injectCorporationManager(DataSecurityActivity instance, CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    /**
     * The ProductManager from securityManagerProvider is stored in the activity's productManager
     * field.
     */
    public static void injectSecurityManager(DataSecurityActivity instance, ProductManager securityManager) {
        instance.productManager = securityManager;
    }
}
