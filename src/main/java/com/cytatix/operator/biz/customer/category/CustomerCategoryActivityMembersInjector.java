/*
 * Assigns CustomerCategoryActivity.presenter a new presenter built on a fresh CorporationManager;
 * injectPresenter does the plain field assignment and can be called on its own.
 */
package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class CustomerCategoryActivityMembersInjector implements MembersInjector<CustomerCategoryActivity> {
  @Override
  public void injectMembers(CustomerCategoryActivity instance) {
    injectPresenter(instance, CustomerCategoryPresenterFactory.newInstance(new CorporationManager()));
  }

  public static void injectPresenter(CustomerCategoryActivity instance,
      CustomerCategoryPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
