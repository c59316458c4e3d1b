/*
 * Sets the apiManager field of a StockOrderPlacingPresenter to the ManagerRegistry from its
 * provider, asking the provider once per injectMembers call; injectRepository does the same with a
 * value passed in directly.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PresenterFieldInjector implements MembersInjector<StockOrderPlacingPresenter> {
  private final Provider<ManagerRegistry> repositoryProvider;

  public PresenterFieldInjector(Provider<ManagerRegistry> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(StockOrderPlacingPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(StockOrderPlacingPresenter instance,
                                      ManagerRegistry repository) {
    instance.apiManager = repository;
  }
}
