/*
 * Sets the ManagerRegistry of SearchProductListFragment. injectMembers reads the provider each
 * time and passes the value to the static setter.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchProductListFragmentMembersInjector implements MembersInjector<SearchProductListFragment> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public SearchProductListFragmentMembersInjector(Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(SearchProductListFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

    public static void injectDataManager(SearchProductListFragment instance, ManagerRegistry dataManager) {
        // The parameter is named dataManager, but it fills the fragment's managerRegistry field.
        instance.managerRegistry = dataManager;
    }
}
