/*
 * Dagger MembersInjector for PayStatusActivity. Each injectMembers call takes one fresh get from
 * each Provider, the presenter first and then the print manager, and writes them into the
 * activity's package-visible fields. The static helpers each set a single field, so one dependency
 * can be assigned without the other.
 */
package com.cytatix.operator.biz.order.pay.paystatus;

import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayStatusActivityMembersInjector implements MembersInjector<PayStatusActivity> {
  private final Provider<QRCodePayPresenter> qRCodePayPresenterProvider;
  private final Provider<PrintManager> printManagerProvider;

  public PayStatusActivityMembersInjector(Provider<QRCodePayPresenter> qRCodePayPresenterProvider, Provider<PrintManager> printManagerProvider) {
    this.qRCodePayPresenterProvider = qRCodePayPresenterProvider;
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(PayStatusActivity instance) {
    injectQRCodePayPresenter(instance, qRCodePayPresenterProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
  }


  public static void injectQRCodePayPresenter(PayStatusActivity activity,
      QRCodePayPresenter qRCodePayPresenter) {
    activity.qRCodePayPresenter = qRCodePayPresenter;
  }

  public static void injectPrintManager(PayStatusActivity activity, PrintManager printManager) {
    activity.printManager = printManager;
  }
}
