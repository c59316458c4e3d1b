/*
 * Assigns the detail activity's presenter, CorporationManager and LabelPrintTemplate provider
 * fields through static helpers. The instance method injectMembers assigns nothing itself.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudLabelTemplateDetailActivity_MembersInjector implements MembersInjector<CloudLabelTemplateDetailActivity> {
  @Override
  public void injectMembers(CloudLabelTemplateDetailActivity instance) {
    // Fields are set through the static methods below.
  }

  /**
   * The CloudLabelPrintPresenter argument is stored in the field named
   * cloudLabelTemplateDetailPresenter.
   */
  public static void injectPresenter(CloudLabelTemplateDetailActivity instance,
      CloudLabelPrintPresenter cloudLabelPrintPresenter) {
    instance.cloudLabelTemplateDetailPresenter = cloudLabelPrintPresenter;
  }

  public static void injectManager(CloudLabelTemplateDetailActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  /**
   * Stores the Provider itself, so the activity obtains a LabelPrintTemplate only when it calls
   * get().
   */
  public static void injectTemplateProvider(CloudLabelTemplateDetailActivity instance,
      Provider<LabelPrintTemplate> templateProvider) {
    instance.labelPrintTemplateProvider = templateProvider;
  }
}
