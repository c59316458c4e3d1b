/*
 * Acts as an empty presenter that also implements BasePresenter2, so it can be injected with no
 * arguments.
 */
package com.cytatix.operator.biz.print.printer;

import javax.inject.Inject;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.base.BaseView;

public final class PrinterViewModel extends BasePresenter<BaseView> implements BasePresenter2<BaseView> {
  @Inject
  public PrinterViewModel() {
    // do nothing
  }
}
