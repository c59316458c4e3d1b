/*
 * Assigns the presenter and PrintManager fields of CloudLabelTemplateListActivity directly through
 * two static helpers. The instance method injectMembers assigns nothing itself.
 */
package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public final class CloudLabelTemplateListActivity_MembersInjector implements MembersInjector<CloudLabelTemplateListActivity> {
  @Override
  public void injectMembers(CloudLabelTemplateListActivity instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectPresenter(CloudLabelTemplateListActivity instance,
      CloudLabelTemplateListPresenter cloudLabelTemplateListPresenter) {
    instance.cloudLabelTemplateListPresenter = cloudLabelTemplateListPresenter;
  }

  public static void injectManager(CloudLabelTemplateListActivity instance,
      PrintManager printManager) {
    instance.printManager = printManager;
  }
}
