/*
 * Fills the two manager fields of the finance preview activity from their providers. injectMembers
 * takes one instance from each provider and hands it to the static setters, which write straight
 * into the activity's fields, so those fields must be reachable from this package. The finance
 * manager lands in financeFlowManager and the print manager in printTemplateManager.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinancePreviewTemplateActivity_MembersInjector
        implements MembersInjector<FinancePreviewTemplateActivity> {
  private final Provider<FinanceManager> templateManagerProvider;
  private final Provider<PrintManager> printTemplateManagerProvider;

  public FinancePreviewTemplateActivity_MembersInjector(Provider<FinanceManager> templateManagerProvider, Provider<PrintManager> printTemplateManagerProvider) {
    this.templateManagerProvider = templateManagerProvider;
    this.printTemplateManagerProvider = printTemplateManagerProvider;
  }

  @Override
  public void injectMembers(FinancePreviewTemplateActivity instance) {
    // Each injectMembers call asks the providers again, so every injection receives whatever the
    // provider yields at that moment.
    injectTemplateManager(instance, templateManagerProvider.get());
    injectPrintManager(instance, printTemplateManagerProvider.get());
  }


    public static void injectTemplateManager(FinancePreviewTemplateActivity instance, FinanceManager templateManager) {
        instance.financeFlowManager = templateManager;
    }

    public static void injectPrintManager(
            FinancePreviewTemplateActivity instance, PrintManager printTemplateManager) {
        instance.printTemplateManager = printTemplateManager;
    }
}
