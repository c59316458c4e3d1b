/*
 * Fills the two @Inject fields of QuoteProductMultipleChoicePresenter. Providers for the registry
 * and the session manager are held from construction and queried on each injectMembers call,
 * registry first. The static setters assign each field directly, so they depend on being in the
 * presenter's package.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QuoteProductMultipleChoicePresenter_MembersInjector implements MembersInjector<QuoteProductMultipleChoicePresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  private final Provider<SessionManager> cartManagerProvider;

  public QuoteProductMultipleChoicePresenter_MembersInjector(
      Provider<ManagerRegistry> dataManagerProvider,
      Provider<SessionManager> cartManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(QuoteProductMultipleChoicePresenter instance) {
    // Both providers are queried per call, so repeated injection may assign new instances unless
    // the providers are scoped.
    injectDataManager(instance, dataManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static void injectDataManager(QuoteProductMultipleChoicePresenter instance,
      ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectCartManager(QuoteProductMultipleChoicePresenter instance,
      SessionManager cartManager) {
    instance.cartManager = cartManager;
  }
}
