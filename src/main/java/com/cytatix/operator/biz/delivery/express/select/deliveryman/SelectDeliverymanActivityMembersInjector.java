package com.cytatix.operator.biz.delivery.express.select.deliveryman;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

/**
 * Gives every injected activity its own new SelectDeliverymanPresenter, built on the registry's
 * company data manager.
 */
public final class SelectDeliverymanActivityMembersInjector implements MembersInjector<SelectDeliverymanActivity> {
  @Override
  public void injectMembers(SelectDeliverymanActivity instance) {
    injectPresenter(instance, new SelectDeliverymanPresenter(ManagerRegistry.getInstance().getSaleManager()));
  }

  public static void injectPresenter(SelectDeliverymanActivity instance, SelectDeliverymanPresenter presenter) {
    instance.selectDeliverymanPresenter = presenter;
  }
}
