/*
 * Injects three fields of a DeliveryOperationPresenter from providers. dataManager receives a
 * ManagerRegistry, stockManager a ProductManager, and userManager a SessionManager. injectMembers
 * fetches one value per provider and assigns them in that order through the static setters.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliveryOperationHelper_MembersInjector implements MembersInjector<DeliveryOperationPresenter> {
  private final Provider<ManagerRegistry> managerProvider;
  private final Provider<ProductManager> productManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public DeliveryOperationHelper_MembersInjector(Provider<ManagerRegistry> managerProvider, Provider<ProductManager> productManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    this.managerProvider = managerProvider;
    this.productManagerProvider = productManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(DeliveryOperationPresenter instance) {
    // Providers are queried one at a time. An exception from a later provider leaves the earlier
    // fields already assigned.
    injectManager(instance, managerProvider.get());
    injectSettingsManager(instance, productManagerProvider.get());
    injectRepositoryManager(instance, sessionManagerProvider.get());
  }


    public static void injectManager(DeliveryOperationPresenter deliveryOperationHelper, ManagerRegistry manager) {
        deliveryOperationHelper.dataManager = manager;
    }

    public static void injectSettingsManager(DeliveryOperationPresenter deliveryOperationHelper, ProductManager productManager) {
        // Despite the method name, this stores the ProductManager in stockManager.
        deliveryOperationHelper.stockManager = productManager;
    }

    public static void injectRepositoryManager(DeliveryOperationPresenter deliveryOperationHelper, SessionManager sessionManager) {
        // Stores the SessionManager in userManager, despite the method name.
        deliveryOperationHelper.userManager = sessionManager;
    }
}
