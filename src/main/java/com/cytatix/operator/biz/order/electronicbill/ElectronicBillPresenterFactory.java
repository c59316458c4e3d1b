/*
 * Provider that builds the bill presenter with its no-argument constructor and leaves its fields
 * for the members injector.
 */
package com.cytatix.operator.biz.order.electronicbill;

import javax.inject.Provider;

public final class ElectronicBillPresenterFactory implements Provider<ElectronicBillPresenter> {
  @Override
  public ElectronicBillPresenter get() {
    return newInstance();
  }

  public static ElectronicBillPresenter newInstance() {
    return new ElectronicBillPresenter();
  }
}
