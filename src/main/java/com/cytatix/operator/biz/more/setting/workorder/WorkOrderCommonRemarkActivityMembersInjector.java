package com.cytatix.operator.biz.more.setting.workorder;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Static setters assign the fields directly, so manager and presenter must stay non-private and in
 * this package.
 */
public final class WorkOrderCommonRemarkActivityMembersInjector implements MembersInjector<WorkOrderCommonRemarkActivity> {
  public static void injectManager(WorkOrderCommonRemarkActivity instance, CorporationManager manager) {
    instance.manager = manager;
  }

  public static void injectPresenter(WorkOrderCommonRemarkActivity instance,
      WorkOrderCommonRemarkPresenter presenter) {
    instance.presenter = presenter;
  }
}
