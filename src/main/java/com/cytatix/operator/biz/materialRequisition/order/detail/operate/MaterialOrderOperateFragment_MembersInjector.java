package com.cytatix.operator.biz.materialRequisition.order.detail.operate;

import dagger.MembersInjector;

public final class MaterialOrderOperateFragment_MembersInjector implements MembersInjector<MaterialOrderOperateFragment>{

  /**
   * Writes the field directly, so presenter must stay reachable from this package, not private.
   */
  public static void injectPresenter(MaterialOrderOperateFragment instance, MaterialOrderOperatePresenter presenter) {
    instance.presenter = presenter;
  }
}
