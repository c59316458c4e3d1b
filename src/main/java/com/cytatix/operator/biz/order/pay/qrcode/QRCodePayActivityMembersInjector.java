package com.cytatix.operator.biz.order.pay.qrcode;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

/**
 * The static setters write the fields directly, so QRCodePayActivity must keep qRCodePayPresenter,
 * corporationManager and printManager non-private and in this package.
 */
public final class QRCodePayActivityMembersInjector implements MembersInjector<QRCodePayActivity> {

  public static void injectQRCodePayPresenter(QRCodePayActivity activity,
      QRCodePayPresenter qRCodePayPresenter) {
    activity.qRCodePayPresenter = qRCodePayPresenter;
  }

  public static void injectCorporationManager(QRCodePayActivity activity,
      CorporationManager corporationManager) {
    activity.corporationManager = corporationManager;
  }

  public static void injectPrintManager(QRCodePayActivity activity, PrintManager2 printManager) {
    activity.printManager = printManager;
  }
}
