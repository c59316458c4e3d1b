/*
 * Sets the OrderManager field on an already built presenter. The injector holds a provider and
 * resolves it at injection time, so constructing the presenter and injecting its members are
 * separate steps that must happen in that order.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudOrderMultipleSelectPresenterImplMembersInjector implements MembersInjector<CloudOrderMultipleSelectPresenterImpl> {

    @Override
    public void injectMembers(CloudOrderMultipleSelectPresenterImpl instance) {
        // The provider is asked again on every injection, so what each presenter receives depends
        // on that provider's scope.
        injectOrderManager(instance, orderManager.get());
    }

    private final Provider<OrderManager> orderManager;

    public CloudOrderMultipleSelectPresenterImplMembersInjector(Provider<OrderManager> orderManager) {
        this.orderManager = orderManager;
    }

    /**
     * Writes the field directly, which works because the field is package-private and this class
     * is in the same package.
     */
    public static void injectOrderManager(CloudOrderMultipleSelectPresenterImpl instance, OrderManager orderManager) {
        instance.orderManager = orderManager;
    }

}
