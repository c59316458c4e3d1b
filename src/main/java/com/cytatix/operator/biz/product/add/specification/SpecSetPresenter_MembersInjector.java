/*
 * Injects the ProductManager field of a SpecSetPresenter: injectMembers takes one manager from
 * specManagerProvider and passes it to injectSpecManager, which assigns the field directly. Used
 * together with SpecSetPresenter_Factory, this gives a presenter that can make requests.
 */
package com.cytatix.operator.biz.product.add.specification;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecSetPresenter_MembersInjector implements MembersInjector<SpecSetPresenter> {
  @Override
  public void injectMembers(SpecSetPresenter instance) {
    injectSpecManager(instance, specManagerProvider.get());
  }

  public static void injectSpecManager(SpecSetPresenter instance, ProductManager specManager) {
    instance.specManager = specManager;
  }

  private final Provider<ProductManager> specManagerProvider;

  private SpecSetPresenter_MembersInjector(Provider<ProductManager> specManagerProvider) {
    this.specManagerProvider = specManagerProvider;
  }
}
