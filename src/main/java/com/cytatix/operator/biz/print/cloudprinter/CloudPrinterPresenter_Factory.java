/*
 * Supplies CloudPrinterPresenter instances: get builds a new presenter each time through the
 * package-private constructor. Its @Inject fields are assigned separately by
 * CloudPrinterPresenter_MembersInjector.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import javax.inject.Provider;

public final class CloudPrinterPresenter_Factory implements Provider<CloudPrinterPresenter> {

  @Override
  public CloudPrinterPresenter get() {
    return newInstance();
  }

    public static CloudPrinterPresenter newInstance() {
    return new CloudPrinterPresenter();
  }
}
