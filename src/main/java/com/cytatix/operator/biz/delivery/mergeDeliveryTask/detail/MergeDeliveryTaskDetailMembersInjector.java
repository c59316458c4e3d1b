/*
 * Sets the detail activity's registry and presenter fields, calling get on each provider every
 * time injectMembers runs.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MergeDeliveryTaskDetailMembersInjector implements MembersInjector<MergeDeliveryTaskDetailActivity> {
  private final Provider<ManagerRegistry> managerProvider;
  private final Provider<MergeDeliveryTaskDetailPresenter> presenterProvider;

  public MergeDeliveryTaskDetailMembersInjector(Provider<ManagerRegistry> managerProvider, Provider<MergeDeliveryTaskDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MergeDeliveryTaskDetailActivity instance) {
    // The registry is set before the presenter. The static setters can also fill a single field
    // directly, without a provider.
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


    public static void injectManager(MergeDeliveryTaskDetailActivity activity, ManagerRegistry manager) {
        activity.taskManager = manager;
    }

    public static void injectPresenter(MergeDeliveryTaskDetailActivity activity, MergeDeliveryTaskDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
