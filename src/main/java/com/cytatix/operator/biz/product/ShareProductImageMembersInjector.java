package com.cytatix.operator.biz.product;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters that assign the injected managers straight to the fragment's package-private
 * fields. Each call overwrites the current value.
 */
public final class ShareProductImageMembersInjector implements MembersInjector<ShareProductImageFragment> {

  public static void injectUserInfoManager(ShareProductImageFragment instance,
      CorpDataManager userInfoManager) {
    instance.userInfoManager = userInfoManager;
  }

  public static void injectProductReportManager(ShareProductImageFragment instance,
      ProductManager productReportManager) {
    instance.productReportManager = productReportManager;
  }

  public static void injectStaffManager(ShareProductImageFragment instance,
      SessionManager staffManager) {
    instance.staffManager = staffManager;
  }
}
