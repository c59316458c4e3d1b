/*
 * Declares the single hook through which a settle detail activity receives its injected members.
 */
package com.cytatix.operator.biz.customer.settle;

public interface SettleDetailComponent {
    void inject(SettleDetailActivity activity);
}
