/*
 * Sets a FinanceTemplateActivity's templateManager field from the PrintManager provider given at
 * construction, asking the provider once per injectMembers call.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class FinanceTemplateActivityMembersInjector implements MembersInjector<FinanceTemplateActivity> {
  private final Provider<PrintManager> templateManagerProvider;

  public FinanceTemplateActivityMembersInjector(Provider<PrintManager> templateManagerProvider) {
    this.templateManagerProvider = templateManagerProvider;
  }

  @Override
  public void injectMembers(FinanceTemplateActivity instance) {
    injectPrintManager(instance, templateManagerProvider.get());
  }

    /**
     * Writes templateManager; static, so it can also be called directly with a ready PrintManager.
     */
    public static void injectPrintManager(FinanceTemplateActivity instance, PrintManager templateManager) {
        instance.templateManager = templateManager;
    }
}
