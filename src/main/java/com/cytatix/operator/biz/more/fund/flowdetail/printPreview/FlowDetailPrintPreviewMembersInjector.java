package com.cytatix.operator.biz.more.fund.flowdetail.printPreview;

import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters that assign each dependency straight into the activity's fields. Those fields
 * must stay visible from this package for these to compile.
 */
public final class FlowDetailPrintPreviewMembersInjector implements MembersInjector<FlowDetailPrintPreviewActivity> {

  public static void injectPresenter(FlowDetailPrintPreviewActivity instance,
      FlowDetailPrintPreviewPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite the method name, this sets the printManager field.
   */
  public static void injectPrintConfig(FlowDetailPrintPreviewActivity instance,
      PrintManager2 printManager) {
    instance.printManager = printManager;
  }

  public static void injectDataManager(FlowDetailPrintPreviewActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
