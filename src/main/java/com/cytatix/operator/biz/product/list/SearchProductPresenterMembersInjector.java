/*
 * Sets the ManagerRegistry field of SearchProductPresenterImpl. injectMembers reads the provider
 * on each call and passes the value to the static setter.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchProductPresenterMembersInjector implements MembersInjector<SearchProductPresenterImpl> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public SearchProductPresenterMembersInjector(Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(SearchProductPresenterImpl instance) {
    // The field must be set before any presenter method that uses dataManager is called.
    injectDataManager(instance, dataManagerProvider.get());
  }

    public static void injectDataManager(SearchProductPresenterImpl instance, ManagerRegistry dataManager) {
        instance.dataManager = dataManager;
    }
}
