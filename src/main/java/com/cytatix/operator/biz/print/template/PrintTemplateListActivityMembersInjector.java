/*
 * Fills PrintTemplateListActivity's corporationManager field with a CorporationManager taken from
 * the provider each time injectMembers runs. The static injectSpecManager does the same assignment
 * with a given instance.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintTemplateListActivityMembersInjector implements MembersInjector<PrintTemplateListActivity> {
  private final Provider<CorporationManager> specManagerProvider;

  public PrintTemplateListActivityMembersInjector(Provider<CorporationManager> specManagerProvider) {
    this.specManagerProvider = specManagerProvider;
  }

  @Override
  public void injectMembers(PrintTemplateListActivity instance) {
    injectSpecManager(instance, specManagerProvider.get());
  }

  public static void injectSpecManager(PrintTemplateListActivity instance,
      CorporationManager specManager) {
    // This is a direct field write, so corporationManager must stay non-private.
    instance.corporationManager = specManager;
  }
}
