/*
 * Supplies FinanceTemplateListActivity with a PrintManager. injectMembers draws one instance from
 * the provider and passes it to the static helper, which can also be called with an instance
 * already at hand.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the PrintManager field of FinanceTemplateListActivity. The field is set directly, so it
 * must not be private.
 */
public final class FinanceTemplateListActivityMembersInjector implements MembersInjector<FinanceTemplateListActivity> {
  private final Provider<PrintManager> printTemplateManagerProvider;

  public FinanceTemplateListActivityMembersInjector(Provider<PrintManager> printTemplateManagerProvider) {
    this.printTemplateManagerProvider = printTemplateManagerProvider;
  }

  @Override
  public void injectMembers(FinanceTemplateListActivity instance) {
    // get() runs on every injectMembers call; whether the same PrintManager comes back depends on
    // the provider.
    injectPrintTemplateManager(instance, printTemplateManagerProvider.get());
  }

  public static void injectPrintTemplateManager(FinanceTemplateListActivity instance,
      PrintManager printTemplateManager) {
    instance.templateManager = printTemplateManager;
  }
}
