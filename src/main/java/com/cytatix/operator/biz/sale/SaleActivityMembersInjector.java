package com.cytatix.operator.biz.sale;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * The static setters write package-private fields directly, which is why those fields are not
 * private.
 */
public final class SaleActivityMembersInjector implements MembersInjector<SaleActivity> {
  public static void injectDataManager(SaleActivity instance, ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserManager(SaleActivity instance, SessionManager userManager) {
    instance.userManager = userManager;
  }
}
