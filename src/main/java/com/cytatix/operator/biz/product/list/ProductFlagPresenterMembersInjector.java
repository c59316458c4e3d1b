/*
 * Sets the ManagerRegistry field of ProductFlagPresenterImpl. injectMembers takes the value from
 * its provider at call time, and the static setter lets other injection code assign it directly.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductFlagPresenterMembersInjector implements MembersInjector<ProductFlagPresenterImpl> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public ProductFlagPresenterMembersInjector(Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductFlagPresenterImpl instance) {
    // The provider is read on each call, so every injection gets whatever the provider supplies at
    // that moment.
    injectDataManager(instance, dataManagerProvider.get());
  }

    /**
     * Writes the package-private field directly, which is why this class sits in the same package.
     */
    public static void injectDataManager(ProductFlagPresenterImpl instance, ManagerRegistry dataManager) {
        instance.dataManager = dataManager;
    }
}
