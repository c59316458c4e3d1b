/*
 * Fills MaterialOrderOperateFragment's presenter from a Provider. injectMembers asks the provider
 * for an instance on every run and passes it to the static injectPresenter, which does the
 * assignment.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail.operate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MaterialOrderOperateFragment_MembersInjector implements MembersInjector<MaterialOrderOperateFragment>{
  private final Provider<MaterialOrderOperatePresenter> presenterProvider;

  public MaterialOrderOperateFragment_MembersInjector(Provider<MaterialOrderOperatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MaterialOrderOperateFragment instance) {
    // Calls get() once per injection, so whether fragments share one presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Writes the field directly, so materialOrderOperatePresenter must stay reachable from this package, not private.
   */
  public static void injectPresenter(MaterialOrderOperateFragment instance, MaterialOrderOperatePresenter presenter) {
    instance.materialOrderOperatePresenter = presenter;
  }
}
