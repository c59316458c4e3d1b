/*
 * A Dagger members injector that fills the fragment's two @Inject fields, ManagerRegistry and
 * CommonShoppingCartPresenter, from providers. Each injectMembers call takes one value from each
 * provider.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommonShoppingCartFragmentMembersInjector implements MembersInjector<CommonShoppingCartFragment> {
  private final Provider<ManagerRegistry> managerProvider;
  private final Provider<CommonShoppingCartPresenter> presenterProvider;

  public CommonShoppingCartFragmentMembersInjector(Provider<ManagerRegistry> managerProvider, Provider<CommonShoppingCartPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CommonShoppingCartFragment instance) {
    // The two fields do not depend on each other, so the order does not matter; createPresenter
    // returns commonPresenter, so injection must come before it.
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Static, so generated components can set the field without building an injector.
     */
    public static void injectManager(CommonShoppingCartFragment instance, ManagerRegistry manager) {
        instance.shoppingCartManager = manager;
    }

    public static void injectPresenter(CommonShoppingCartFragment instance, CommonShoppingCartPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
