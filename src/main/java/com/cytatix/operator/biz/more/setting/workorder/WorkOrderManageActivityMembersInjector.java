package com.cytatix.operator.biz.more.setting.workorder;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write package-private fields directly. The AppConfig goes into
 * stockPermissionUtil, and the WorkOrderAttrPresenter goes into workOrderManagePresenter.
 */
public final class WorkOrderManageActivityMembersInjector implements MembersInjector<WorkOrderManageActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<AppConfig> stockPermissionUtilProvider;
  private final Provider<WorkOrderAttrPresenter> workOrderManagePresenterProvider;

  public WorkOrderManageActivityMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<AppConfig> stockPermissionUtilProvider, Provider<WorkOrderAttrPresenter> workOrderManagePresenterProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.stockPermissionUtilProvider = stockPermissionUtilProvider;
    this.workOrderManagePresenterProvider = workOrderManagePresenterProvider;
  }

  @Override
  public void injectMembers(WorkOrderManageActivity instance) {
    injectManager(instance, corporationManagerProvider.get());
    injectConfig(instance, stockPermissionUtilProvider.get());
    injectPresenter(instance, workOrderManagePresenterProvider.get());
  }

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
