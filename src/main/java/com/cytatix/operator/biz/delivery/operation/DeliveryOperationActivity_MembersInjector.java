/*
 * Injects three fields of DeliveryOperationActivity from providers. shopManager receives a
 * ManagerRegistry, injectedPresenter a DeliveryOperationPresenter, and featureManager a
 * StockFlagChecker. injectMembers asks each provider for a value and hands it to the matching
 * static setter, in that fixed order.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliveryOperationActivity_MembersInjector implements MembersInjector<DeliveryOperationActivity> {
  private final Provider<ManagerRegistry> managerProvider;
  private final Provider<DeliveryOperationPresenter> deliveryOperationHelperProvider;
  /**
   * Supplies the StockFlagChecker that injectConfigManager writes into featureManager.
   */
  private final Provider<StockFlagChecker> _managerProvider;

  public DeliveryOperationActivity_MembersInjector(Provider<ManagerRegistry> managerProvider, Provider<DeliveryOperationPresenter> deliveryOperationHelperProvider, Provider<StockFlagChecker> _managerProvider) {
    this.managerProvider = managerProvider;
    this.deliveryOperationHelperProvider = deliveryOperationHelperProvider;
    this._managerProvider = _managerProvider;
  }

  @Override
  public void injectMembers(DeliveryOperationActivity instance) {
    // Each get() happens just before its own assignment. If a provider throws, fields set earlier
    // keep their new values and later ones are left untouched.
    injectManager(instance, managerProvider.get());
    injectDeliveryHelper(instance, deliveryOperationHelperProvider.get());
    injectConfigManager(instance, _managerProvider.get());
  }


    public static void injectManager(DeliveryOperationActivity deliveryOperationActivity, ManagerRegistry manager) {
        deliveryOperationActivity.shopManager = manager;
    }

    public static void injectDeliveryHelper(DeliveryOperationActivity deliveryOperationActivity, DeliveryOperationPresenter deliveryOperationHelper) {
        // Only assigns the presenter; nothing here links the activity to it as a view.
        deliveryOperationActivity.injectedPresenter = deliveryOperationHelper;
    }

    public static void injectConfigManager(DeliveryOperationActivity deliveryOperationActivity, StockFlagChecker manager) {
        deliveryOperationActivity.featureManager = manager;
    }
}
