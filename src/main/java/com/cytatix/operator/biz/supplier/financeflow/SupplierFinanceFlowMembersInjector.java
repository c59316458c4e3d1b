package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * The static setters write the activity's injected fields directly, so those fields must stay
 * visible to this package.
 */
public final class SupplierFinanceFlowMembersInjector implements MembersInjector<SupplierFinanceFlowActivity> {

    public static void setPresenter(SupplierFinanceFlowActivity instance, FinanceFlowPresenter presenter) {
        instance.presenter161 = presenter;
    }

    public static void setManager(SupplierFinanceFlowActivity instance, SessionManager manager) {
        instance.sessionManager = manager;
    }
}
