/*
 * Assigns a presenter and a corporation manager to an AutoPrintTemplateActivity's fields.
 * injectMembers draws one value from each Provider and passes it to the matching static setter,
 * presenter first.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AutoPrintTemplateActivity_MembersInjector implements MembersInjector<AutoPrintTemplateActivity> {
  private final Provider<AutoPrintTemplatePresenter> presenterProvider;
  private final Provider<CorporationManager> managerProvider;

  public AutoPrintTemplateActivity_MembersInjector(Provider<AutoPrintTemplatePresenter> presenterProvider, Provider<CorporationManager> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(AutoPrintTemplateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectManager(instance, managerProvider.get());
  }



    /**
     * The setters write the activity's fields directly, so those fields must stay visible to this
     * package. Each setter can also be called on its own to inject a single dependency.
     */
    public static void injectPresenter(AutoPrintTemplateActivity instance, AutoPrintTemplatePresenter presenter) {
        instance.autoPrintTemplatePresenter = presenter;
    }

    public static void injectManager(AutoPrintTemplateActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }


}
