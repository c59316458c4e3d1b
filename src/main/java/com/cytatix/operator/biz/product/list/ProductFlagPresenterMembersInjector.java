package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductFlagPresenterMembersInjector implements MembersInjector<ProductFlagPresenterImpl> {
  private final Provider<SessionManager2> dataManagerProvider;

  public ProductFlagPresenterMembersInjector(Provider<SessionManager2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductFlagPresenterImpl instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

    /**
     * Writes the package-visible field directly. checkFlag fails if this has not run.
     */
    public static void injectDataManager(ProductFlagPresenterImpl instance, SessionManager2 dataManager) {
        instance.dataManager = dataManager;
    }
}
