/*
 * Dagger MembersInjector for QRCodePayActivity. Each injectMembers call takes one fresh get from
 * each of the three Providers, in the order presenter, corporation manager, print manager, and
 * writes each result into the activity's package-visible field of the same type. The static
 * helpers each set a single field, so one dependency can be assigned without the others. The
 * constructor only stores the providers; nothing is fetched until injectMembers runs.
 */
package com.cytatix.operator.biz.order.pay.qrcode;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QRCodePayActivityMembersInjector implements MembersInjector<QRCodePayActivity> {
  private final Provider<QRCodePayPresenter> qRCodePayPresenterProvider;
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<PrintManager> printManagerProvider;

  public QRCodePayActivityMembersInjector(Provider<QRCodePayPresenter> qRCodePayPresenterProvider, Provider<CorporationManager> corporationManagerProvider, Provider<PrintManager> printManagerProvider) {
    this.qRCodePayPresenterProvider = qRCodePayPresenterProvider;
    this.corporationManagerProvider = corporationManagerProvider;
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(QRCodePayActivity instance) {
    injectQRCodePayPresenter(instance, qRCodePayPresenterProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
  }


  public static void injectQRCodePayPresenter(QRCodePayActivity activity,
      QRCodePayPresenter qRCodePayPresenter) {
    activity.qRCodePayPresenter = qRCodePayPresenter;
  }

  public static void injectCorporationManager(QRCodePayActivity activity,
      CorporationManager corporationManager) {
    activity.corporationManager = corporationManager;
  }

  public static void injectPrintManager(QRCodePayActivity activity, PrintManager printManager) {
    activity.printManager = printManager;
  }
}
