/*
 * Supplies presenters: each get() makes a new BindCloudPrinterPresenterImpl whose injected fields
 * are still unset.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import javax.inject.Provider;

public final class BindCloudPresenterFactory implements Provider<BindCloudPrinterPresenterImpl> {
  @Override
  public BindCloudPrinterPresenterImpl get() {
    return newInstance();
  }

  public static BindCloudPrinterPresenterImpl newInstance() {
    return new BindCloudPrinterPresenterImpl();
  }
}
