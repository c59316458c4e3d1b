package com.cytatix.operator.biz.more.setting.workorder;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

/**
 * Static setters write package-private fields directly. The AppConfig goes into
 * stockPermissionUtil, and the WorkOrderAttrPresenter goes into workOrderManagePresenter.
 */
public final class WorkOrderManageActivityMembersInjector implements MembersInjector<WorkOrderManageActivity> {
  public static void injectManager(WorkOrderManageActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  public static void injectConfig(WorkOrderManageActivity instance,
      AppConfig stockPermissionUtil) {
    instance.stockPermissionUtil = stockPermissionUtil;
  }

  public static void injectPresenter(WorkOrderManageActivity instance,
      WorkOrderAttrPresenter workOrderManagePresenter) {
    instance.workOrderManagePresenter = workOrderManagePresenter;
  }
}
