/*
 * Sets SpecificationTemplateListActivity's specManager to a CorporationManager obtained from the
 * provider on each injectMembers call. injectSpecManager performs the assignment for a caller that
 * already holds an instance.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecificationTemplateListActivityMembersInjector implements MembersInjector<SpecificationTemplateListActivity> {
  private final Provider<CorporationManager> specManagerProvider;

  public SpecificationTemplateListActivityMembersInjector(Provider<CorporationManager> specManagerProvider) {
    this.specManagerProvider = specManagerProvider;
  }

  @Override
  public void injectMembers(SpecificationTemplateListActivity instance) {
    injectSpecManager(instance, specManagerProvider.get());
  }

  public static void injectSpecManager(SpecificationTemplateListActivity instance,
      CorporationManager specManager) {
    // Assigns the field directly, which is why specManager must not be private.
    instance.specManager = specManager;
  }
}
