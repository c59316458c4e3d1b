/*
 * Dagger members injector for SwitchCorporationActivity. It fills two package-visible fields, the
 * print manager and the switch presenter, and takes each value from its provider on every call.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SwitchCorporationActivity_MembersInjector implements MembersInjector<SwitchCorporationActivity> {
  /**
   * The provider's name differs from the field's name, but this provider feeds the activity's
   * printManager field.
   */
  private final Provider<PrintManager> printManager2Provider;
  private final Provider<SwitchCorporationPresenter> switchCorporationPresenterProvider;

  public SwitchCorporationActivity_MembersInjector(Provider<PrintManager> printManager2Provider, Provider<SwitchCorporationPresenter> switchCorporationPresenterProvider) {
    this.printManager2Provider = printManager2Provider;
    this.switchCorporationPresenterProvider = switchCorporationPresenterProvider;
  }

  @Override
  public void injectMembers(SwitchCorporationActivity instance) {
    // The print manager is assigned first and the presenter second; the two assignments don't
    // depend on each other.
    injectPrintManager(instance, printManager2Provider.get());
    injectPresenter(instance, switchCorporationPresenterProvider.get());
  }

    /**
     * The static setters write the fields directly, so printManager and switchCorporationPresenter
     * must stay non-private.
     */
    public static void injectPrintManager(SwitchCorporationActivity switchCorporationActivity, PrintManager printManager2) {
        switchCorporationActivity.printManager = printManager2;
    }

    public static void injectPresenter(SwitchCorporationActivity switchCorporationActivity, SwitchCorporationPresenter switchCorporationPresenter) {
        switchCorporationActivity.switchCorporationPresenter = switchCorporationPresenter;
    }
}
