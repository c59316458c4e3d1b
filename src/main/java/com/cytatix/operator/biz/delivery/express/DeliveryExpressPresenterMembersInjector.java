/*
 * Dagger members injector that fills the presenter's three injected fields from their providers.
 * injectMembers takes one value from each provider per call, in field order, and hands it to a
 * static setter. The setters are public and static, so generated code can inject without an
 * injector instance. They write the fields directly, which needs those fields to be non-private
 * and in the same package.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeliveryExpressPresenterMembersInjector implements MembersInjector<DeliveryExpressPresenter> {
  private final Provider<DeliveryManager> orderExpressManagerProvider;
  private final Provider<OrderManager> expressApiManagerProvider;
  private final Provider<SessionManager> userSessionManagerProvider;

  public DeliveryExpressPresenterMembersInjector(Provider<DeliveryManager> orderExpressManagerProvider,
      Provider<OrderManager> expressApiManagerProvider,
      Provider<SessionManager> userSessionManagerProvider) {
    this.orderExpressManagerProvider = orderExpressManagerProvider;
    this.expressApiManagerProvider = expressApiManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public void injectMembers(DeliveryExpressPresenter instance) {
    // Field names and types differ here: orderExpressManager takes a DeliveryManager and
    // expressApiManager takes an OrderManager.
    injectOrderExpressManager(instance, orderExpressManagerProvider.get());
    injectExpressApiManager(instance, expressApiManagerProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
  }

  public static void injectOrderExpressManager(DeliveryExpressPresenter instance,
      DeliveryManager orderExpressManager) {
    instance.orderExpressManager = orderExpressManager;
  }

  public static void injectExpressApiManager(DeliveryExpressPresenter instance, OrderManager expressApiManager) {
    instance.expressApiManager = expressApiManager;
  }

  public static void injectUserSessionManager(DeliveryExpressPresenter instance,
      SessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }
}
