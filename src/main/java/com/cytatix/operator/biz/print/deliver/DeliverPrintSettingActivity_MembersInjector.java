/*
 * Assigns a DeliverPrintSettingPresenter and a PrintManager to a DeliverPrintSettingActivity's
 * fields. injectMembers takes one value from each Provider and passes it to the matching static
 * setter, presenter first.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliverPrintSettingActivity_MembersInjector implements MembersInjector<DeliverPrintSettingActivity> {
  private final Provider<DeliverPrintSettingPresenter> presenterProvider;
  private final Provider<PrintManager> manager2Provider;

  public DeliverPrintSettingActivity_MembersInjector(Provider<DeliverPrintSettingPresenter> presenterProvider, Provider<PrintManager> manager2Provider) {
    this.presenterProvider = presenterProvider;
    this.manager2Provider = manager2Provider;
  }

  @Override
  public void injectMembers(DeliverPrintSettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectManager(instance, manager2Provider.get());
  }



    public static void injectPresenter(DeliverPrintSettingActivity instance, DeliverPrintSettingPresenter presenter) {
        instance.deliverPrintSettingPresenter = presenter;
    }

    /**
     * The manager comes from manager2Provider but is stored in the activity's printManager field.
     * Both setters write fields directly, so those fields must stay visible to this package.
     */
    public static void injectManager(DeliverPrintSettingActivity instance, PrintManager manager2) {
        instance.printManager = manager2;
    }


}
