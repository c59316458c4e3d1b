/*
 * Copies a CorporationManager and a WorkOrderCommonRemarkPresenter from their providers into a
 * WorkOrderCommonRemarkActivity's manager and remarkPresenter fields.
 */
package com.cytatix.operator.biz.more.setting.workorder;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkOrderCommonRemarkActivityMembersInjector implements MembersInjector<WorkOrderCommonRemarkActivity> {
  private final Provider<CorporationManager> managerProvider;
  private final Provider<WorkOrderCommonRemarkPresenter> presenterProvider;

  public WorkOrderCommonRemarkActivityMembersInjector(Provider<CorporationManager> managerProvider, Provider<WorkOrderCommonRemarkPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WorkOrderCommonRemarkActivity instance) {
    // Each injection calls get() once per provider; whether that returns a new or a shared object
    // depends on the provider's scope.
    injectCorpDataManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without a provider; it writes
   * the manager field.
   */
  public static void injectCorpDataManager(WorkOrderCommonRemarkActivity instance, CorporationManager manager) {
    instance.manager = manager;
  }

  public static void injectPresenter(WorkOrderCommonRemarkActivity instance,
      WorkOrderCommonRemarkPresenter presenter) {
    instance.remarkPresenter = presenter;
  }
}
