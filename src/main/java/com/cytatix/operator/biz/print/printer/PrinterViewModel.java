package com.cytatix.operator.biz.print.printer;

import javax.inject.Inject;

import com.cytatix.operator.base.BasePresenter;

public final class PrinterViewModel extends BasePresenter<Object> {
  @Inject
  public PrinterViewModel() {
    // do nothing
  }
}
