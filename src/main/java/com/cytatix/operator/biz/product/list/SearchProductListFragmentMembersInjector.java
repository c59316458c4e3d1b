package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchProductListFragmentMembersInjector implements MembersInjector<SearchProductListFragment> {
  private final Provider<SessionManager2> dataManagerProvider;

  public SearchProductListFragmentMembersInjector(Provider<SessionManager2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(SearchProductListFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

    /**
     * Writes the fragment's package-visible dataManager field directly.
     */
    public static void injectDataManager(SearchProductListFragment instance, SessionManager2 dataManager) {
        instance.managerRegistry = dataManager;
    }
}
