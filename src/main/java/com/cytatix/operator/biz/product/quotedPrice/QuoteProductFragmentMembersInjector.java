/*
 * Fills the two @Inject fields of QuoteProductMultipleChoiceFragment from providers held for the
 * injector's lifetime. Each injectMembers call queries the presenter provider first, then the
 * registry provider. The static setters assign one field at a time.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QuoteProductFragmentMembersInjector implements MembersInjector<QuoteProductMultipleChoiceFragment> {
  private final Provider<QuoteProductMultipleChoicePresenter> presenterProvider;

  private final Provider<ManagerRegistry> cartManagerProvider;

  public QuoteProductFragmentMembersInjector(Provider<QuoteProductMultipleChoicePresenter> presenterProvider,
      Provider<ManagerRegistry> cartManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(QuoteProductMultipleChoiceFragment instance) {
    // Providers are asked again on every call, so whether instances are shared depends on how each
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static void injectPresenter(QuoteProductMultipleChoiceFragment instance,
      QuoteProductMultipleChoicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(QuoteProductMultipleChoiceFragment instance,
      ManagerRegistry cartManager) {
    instance.cartManager = cartManager;
  }
}
