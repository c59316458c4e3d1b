package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchProductPresenterMembersInjector implements MembersInjector<SearchProductPresenterImpl> {
  private final Provider<SessionManager2> dataManagerProvider;

  public SearchProductPresenterMembersInjector(Provider<SessionManager2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(SearchProductPresenterImpl instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

    /**
     * This must run before use, because every presenter method except loadInventoryProduct goes
     * through dataManager.
     */
    public static void injectDataManager(SearchProductPresenterImpl instance, SessionManager2 dataManager) {
        instance.dataManager = dataManager;
    }
}
