/*
 * Writes the activity's injected fields: injectMembers takes one instance from each provider and
 * passes it to the static setters, which assign supplierFinanceFlowPresenter and sessionManager
 * directly. The setters are public and static, so either field can also be set on its own.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierFinanceFlowMembersInjector implements MembersInjector<SupplierFinanceFlowActivity> {
    private final Provider<FinanceFlowPresenter> presenterProvider;
    private final Provider<SessionManager> managerProvider;

    public SupplierFinanceFlowMembersInjector(Provider<FinanceFlowPresenter> presenterProvider,
                                              Provider<SessionManager> managerProvider) {
        this.presenterProvider = presenterProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(SupplierFinanceFlowActivity instance) {
        // Each call invokes get() again, so whether instances are shared depends on the providers'
        // scopes.
        setPresenter(instance, presenterProvider.get());
        setManager(instance, managerProvider.get());
    }

    public static void setPresenter(SupplierFinanceFlowActivity instance, FinanceFlowPresenter presenter) {
        instance.supplierFinanceFlowPresenter = presenter;
    }

    public static void setManager(SupplierFinanceFlowActivity instance, SessionManager manager) {
        instance.sessionManager = manager;
    }
}
