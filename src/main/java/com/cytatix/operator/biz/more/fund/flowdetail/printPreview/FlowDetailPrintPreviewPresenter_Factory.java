/*
 * Builds FlowDetailPrintPreviewPresenter through its no-argument constructor; each get returns a
 * new instance and sets none of its fields.
 */
package com.cytatix.operator.biz.more.fund.flowdetail.printPreview;

import javax.inject.Provider;

public final class FlowDetailPrintPreviewPresenter_Factory implements Provider {
  @Override
  public FlowDetailPrintPreviewPresenter get() {
    return newInstance();
  }

  public static FlowDetailPrintPreviewPresenter newInstance() {
    return new FlowDetailPrintPreviewPresenter();
  }
}
