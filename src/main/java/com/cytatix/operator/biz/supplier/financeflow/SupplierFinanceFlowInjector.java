package com.cytatix.operator.biz.supplier.financeflow;

/**
 * This is implemented by the activity's component. injectOnce casts generatedComponent() to this type to inject
 * the activity.
 */
public interface SupplierFinanceFlowInjector {
    void injectActivity(SupplierFinanceFlowActivity activity);
}
