/*
 * Fills a MarketingActivity's apiManager field with the value from the provider when the injection
 * framework calls injectMembers.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MarketingActivity_MembersInjector implements MembersInjector<MarketingActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public MarketingActivity_MembersInjector(Provider<KpOperatorApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(MarketingActivity instance) {
    // Asks the provider for a value on each call, so whether activities share one manager depends
    // on how the provider is bound.
    injectApiManager(instance, apiManagerProvider.get());
  }

    /**
     * Static, so the assignment can be made without an injector instance; it writes the activity's
     * field directly.
     */
    public static void injectApiManager(MarketingActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
