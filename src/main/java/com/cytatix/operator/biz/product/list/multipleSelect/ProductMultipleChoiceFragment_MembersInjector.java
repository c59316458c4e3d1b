/*
 * Dagger members injector for ProductMultipleChoiceFragment that fills its dataManager and
 * injectedPresenter fields. Each injectMembers call asks each provider once, the manager first and
 * then the presenter. The static methods let either field be set on its own.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductMultipleChoiceFragment_MembersInjector implements MembersInjector<ProductMultipleChoiceFragment> {
  private final Provider<ManagerRegistry> managerProvider;
  private final Provider<ProductMultipleChoicePresenter> presenterProvider;

  public ProductMultipleChoiceFragment_MembersInjector(Provider<ManagerRegistry> managerProvider, Provider<ProductMultipleChoicePresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductMultipleChoiceFragment instance) {
    // Order matters only if a provider has side effects; the manager is always requested before
    // the presenter.
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectManager(ProductMultipleChoiceFragment instance, ManagerRegistry manager) {
    // Writes the field directly, so the field must be visible from this package.
    instance.dataManager = manager;
  }

  public static void injectPresenter(ProductMultipleChoiceFragment instance,
      ProductMultipleChoicePresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
