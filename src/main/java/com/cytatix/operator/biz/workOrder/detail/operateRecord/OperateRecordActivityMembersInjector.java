/*
 * Injects the operation-record presenter into an OperateRecordActivity by asking the provider once
 * and writing the activity's field directly.
 */
package com.cytatix.operator.biz.workOrder.detail.operateRecord;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OperateRecordActivityMembersInjector implements MembersInjector<OperateRecordActivity> {
  private final Provider<OperateRecordPresenterImpl> presenterProvider;

  public OperateRecordActivityMembersInjector(Provider<OperateRecordPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OperateRecordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Writes operateRecordPresenter directly; public and static, so it can also be called without
     * an injector.
     */
    public static void injectPresenter(OperateRecordActivity productAdjustManageActivity, OperateRecordPresenterImpl presenter) {
        productAdjustManageActivity.operateRecordPresenter = presenter;
    }
}
