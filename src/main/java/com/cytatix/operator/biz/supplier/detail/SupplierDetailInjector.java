/*
 * Contract the generated component is cast to so that HiltBindingActivity can inject a
 * SupplierDetailActivity.
 */
package com.cytatix.operator.biz.supplier.detail;

public interface SupplierDetailInjector {

    void injectActivity(SupplierDetailActivity activity);
}
