/*
 * Assigns a DeliverPrintTemplatePresenter and a PrintManager to a DeliverPrintTemplateActivity's
 * fields. injectMembers draws one value from each Provider and hands it to the matching static
 * setter, presenter first.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliverPrintTemplateActivity_MembersInjector implements MembersInjector<DeliverPrintTemplateActivity> {
  private final Provider<DeliverPrintTemplatePresenter> presenterProvider;
  private final Provider<PrintManager> managerProvider;

  public DeliverPrintTemplateActivity_MembersInjector(Provider<DeliverPrintTemplatePresenter> presenterProvider, Provider<PrintManager> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(DeliverPrintTemplateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectManager(instance, managerProvider.get());
  }



    public static void injectPresenter(DeliverPrintTemplateActivity instance, DeliverPrintTemplatePresenter presenter) {
        instance.deliverPrintTemplatePresenter = presenter;
    }

    /**
     * Both setters assign the activity's fields directly, so those fields must remain visible to
     * this package. Either setter can also be used alone to inject one dependency.
     */
    public static void injectManager(DeliverPrintTemplateActivity instance, PrintManager manager) {
        instance.printManager = manager;
    }


}
