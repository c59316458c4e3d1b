package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Writes corpManager directly, so that field on EditCustomerActivity must stay visible in this
 * package.
 */
public final class EditCustomerMembersInjector implements MembersInjector<EditCustomerActivity> {

  public static void injectCustomerManager(EditCustomerActivity instance,
                                           CorporationManager customerManager) {
    instance.corpManager = customerManager;
  }
}
