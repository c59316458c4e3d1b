/*
 * Sets a SearchActivity's injected presenter and managerRegistry fields. injectMembers takes one
 * value from each provider, the presenter first and then the registry. It passes each value to a
 * static setter that assigns the field directly. The setters can also be called alone with
 * ready-made values.
 */
package com.cytatix.operator.biz.search;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<ManagerRegistry> productManagerProvider;

  public SearchActivityMembersInjector(Provider<SearchPresenter> presenterProvider,
      Provider<ManagerRegistry> productManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.injectedPresenter = presenter;
  }

  public static void injectProductManager(SearchActivity instance, ManagerRegistry productManager) {
    instance.managerRegistry = productManager;
  }
}
