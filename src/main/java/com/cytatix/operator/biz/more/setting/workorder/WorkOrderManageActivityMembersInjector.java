/*
 * Injects WorkOrderManageActivity from three providers it holds since construction. injectMembers
 * takes one value from each provider and passes it to the matching static setter. The order is
 * corporation manager, then stock checker, then presenter.
 */
package com.cytatix.operator.biz.more.setting.workorder;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write package-private fields directly. The StockFlagChecker goes into
 * stockPermissionUtil, and the WorkOrderAttrPresenter goes into workOrderManagePresenter.
 */
public final class WorkOrderManageActivityMembersInjector implements MembersInjector<WorkOrderManageActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<StockFlagChecker> stockPermissionUtilProvider;
  private final Provider<WorkOrderAttrPresenter> workOrderManagePresenterProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public WorkOrderManageActivityMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<StockFlagChecker> stockPermissionUtilProvider, Provider<WorkOrderAttrPresenter> workOrderManagePresenterProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.stockPermissionUtilProvider = stockPermissionUtilProvider;
    this.workOrderManagePresenterProvider = workOrderManagePresenterProvider;
  }

  @Override
  public void injectMembers(WorkOrderManageActivity instance) {
    // The three setters write separate fields, so no step depends on another having run first.
    injectCorpDataManager(instance, corporationManagerProvider.get());
    injectStockFlagChecker(instance, stockPermissionUtilProvider.get());
    injectPresenter(instance, workOrderManagePresenterProvider.get());
  }

  /**
   * Can be called directly with an already obtained value, bypassing the providers.
   */
  public static void injectCorpDataManager(WorkOrderManageActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  public static void injectStockFlagChecker(WorkOrderManageActivity instance,
      StockFlagChecker stockPermissionUtil) {
    instance.stockPermissionUtil = stockPermissionUtil;
  }

  public static void injectPresenter(WorkOrderManageActivity instance,
      WorkOrderAttrPresenter workOrderManagePresenter) {
    // Each call overwrites the field with whatever presenter is passed in, including null.
    instance.workOrderManagePresenter = workOrderManagePresenter;
  }
}
