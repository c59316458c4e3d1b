package com.cytatix.operator.biz.delivery.express.select.deliveryman;

import dagger.MembersInjector;

/**
 * Gives every injected activity its own new SelectDeliverymanPresenter, which needs no
 * dependencies.
 */
public final class SelectDeliverymanActivityMembersInjector implements MembersInjector<SelectDeliverymanActivity> {
  @Override
  public void injectMembers(SelectDeliverymanActivity instance) {
    injectPresenter(instance, new SelectDeliverymanPresenter());
  }

  public static void injectPresenter(SelectDeliverymanActivity instance, SelectDeliverymanPresenter presenter) {
    instance.presenter = presenter;
  }
}
