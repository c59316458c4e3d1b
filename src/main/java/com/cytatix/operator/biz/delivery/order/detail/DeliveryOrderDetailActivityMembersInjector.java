/*
 * Hands five dependencies to a DeliveryOrderDetailActivity as a Dagger MembersInjector. The
 * constructor only stores five Providers. injectMembers later calls get() on each one and passes
 * the result to a matching static setter, which writes one activity field. The static setters can
 * also be called on their own, without an injector instance, to set a single field.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeliveryOrderDetailActivityMembersInjector implements MembersInjector<DeliveryOrderDetailActivity> {
    @Override
    public void injectMembers(DeliveryOrderDetailActivity instance) {
        // Each call resolves all five providers again, in the order CorporationManager,
        // ManagerRegistry, presenter, SessionManager, StockFlagChecker; whether repeated calls
        // yield the same objects depends on how the providers are bound.
        injectSessionManager(instance, this.settingManager.get());
        injectPreferences(instance, this.preferencesProvider.get());
        injectPresenter(instance, this.deliveryOrderDetailPresenterProvider.get());
        injectDataManager(instance, this.accountManagerProvider.get());
        injectAnalytics(instance, this.roleManagerProvider.get());
    }

    private final Provider<StockFlagChecker> roleManagerProvider;
    private final Provider<CorporationManager> settingManager;
    private final Provider<ManagerRegistry> preferencesProvider;
    private final Provider<DeliveryOrderDetailPresenter> deliveryOrderDetailPresenterProvider;
    private final Provider<SessionManager> accountManagerProvider;

    /**
     * Argument order must stay CorporationManager, ManagerRegistry, presenter, SessionManager,
     * StockFlagChecker to match callers.
     */
    public DeliveryOrderDetailActivityMembersInjector(Provider<CorporationManager> settingManagerProvider,
                                                     Provider<ManagerRegistry> preferencesProvider, Provider<DeliveryOrderDetailPresenter>
                                                             presenterProvider, Provider<SessionManager> accountManagerProvider,
                                                     Provider<StockFlagChecker> roleManagerProvider) {
        // No get() happens here, so nothing is resolved until injectMembers runs.
        this.settingManager = settingManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.deliveryOrderDetailPresenterProvider = presenterProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.roleManagerProvider = roleManagerProvider;
    }

    /**
     * Setters write the activity's fields directly, so those fields must not be private; setter
     * names do not match the field they write, and this one writes settingManager.
     */
    public static void injectSessionManager(DeliveryOrderDetailActivity instance, CorporationManager sessionManager) {
        instance.settingManager = sessionManager;
    }

    public static void injectPreferences(DeliveryOrderDetailActivity instance, ManagerRegistry preferences) {
        instance.shopManager = preferences;
    }

    public static void injectPresenter(DeliveryOrderDetailActivity instance, DeliveryOrderDetailPresenter presenter) {
        instance.deliveryOrderDetailPresenter = presenter;
    }

    public static void injectDataManager(DeliveryOrderDetailActivity instance, SessionManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectAnalytics(DeliveryOrderDetailActivity instance, StockFlagChecker roleManager) {
        instance.roleManager = roleManager;
    }
}
