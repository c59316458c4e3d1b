package com.cytatix.operator.biz.order.pay.paystatus;

import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;
import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

/**
 * The static setters write the fields directly, so PayStatusActivity must keep qRCodePayPresenter
 * and printManager non-private.
 */
public final class PayStatusActivityMembersInjector implements MembersInjector<PayStatusActivity> {

  public static void injectQRCodePayPresenter(PayStatusActivity activity,
      QRCodePayPresenter qRCodePayPresenter) {
    activity.qRCodePayPresenter = qRCodePayPresenter;
  }

  public static void injectPrintManager(PayStatusActivity activity, PrintManager2 printManager) {
    activity.printManager = printManager;
  }
}
