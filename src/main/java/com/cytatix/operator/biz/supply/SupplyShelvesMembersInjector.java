/*
 * Dagger members injector that fills SupplyShelvesActivity's apiManager field. injectMembers calls
 * the provider once per injection and passes the result to the static setter. That setter can also
 * be called on its own to assign a given instance.
 */
package com.cytatix.operator.biz.supply;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupplyShelvesMembersInjector implements MembersInjector<SupplyShelvesActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public SupplyShelvesMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(SupplyShelvesActivity instance) {
    // Each call asks the provider for an instance instead of holding one.
    injectApiManager(instance, apiManagerProvider.get());
  }


    public static void injectApiManager(SupplyShelvesActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
