/*
 * Sets the presenter field of a SpecDeliveryOperationActivity to a SpecDeliveryOperationPresenter.
 * injectMembers takes a fresh value from the provider each time it runs, and that field is the
 * only one injected.
 */
package com.cytatix.operator.biz.delivery.operation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpecDeliveryOperationActivity_MembersInjector implements MembersInjector<SpecDeliveryOperationActivity> {
  private final Provider<SpecDeliveryOperationPresenter> specDeliveryOperationPresenterProvider;

  public SpecDeliveryOperationActivity_MembersInjector(Provider<SpecDeliveryOperationPresenter> specDeliveryOperationPresenterProvider) {
    this.specDeliveryOperationPresenterProvider = specDeliveryOperationPresenterProvider;
  }

  @Override
  public void injectMembers(SpecDeliveryOperationActivity instance) {
    // The presenter is only stored here; it is not bound to the activity as its view.
    injectPresenter(instance, specDeliveryOperationPresenterProvider.get());
  }


    /**
     * Stores the presenter in the field presenter.
     */
    public static void injectPresenter(SpecDeliveryOperationActivity specDeliveryOperationActivity, SpecDeliveryOperationPresenter specDeliveryOperationPresenter) {
        specDeliveryOperationActivity.presenter = specDeliveryOperationPresenter;
    }
}
